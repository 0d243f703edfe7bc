/*
 * Describes a multi-select base-data column whose value is a collection of rows, each holding a
 * reference under the fixed key fbasedataid. _getProperty works on a copy of the stored row type.
 * It finds or creates the fbasedataid reference inside that copy, configures it, and wraps the
 * copy in a MulBasedataProp, which registerEntryProp adds to an entry as a collection property.
 * The designer field and the MulBasedataEdit control carry only the name and display settings.
 */
package kd.fi.v2.fah.element;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityType;
import kd.bos.entity.EntryType;
import kd.bos.entity.property.BasedataProp;
import kd.bos.entity.property.LongProp;
import kd.bos.entity.property.MulBasedataProp;
import kd.bos.entity.property.PKFieldProp;
import kd.bos.entity.property.VarcharProp;
import kd.bos.form.IFormView;
import kd.bos.form.control.Control;
import kd.bos.form.field.MulBasedataEdit;
import kd.bos.metadata.entity.businessfield.MulBasedataField;
import kd.bos.metadata.entity.commonfield.Field;
import kd.fi.v2.fah.utils.FahBaseDataUtils;

public class MulbasedataElement extends FieldElement {

	private static final long serialVersionUID = 22L;
	protected String entityName;
	/**
	 * Consulted only when the row type lacks fbasedataid and a key property must be created. The
	 * value 1 gives a VarcharProp; any other value gives a LongProp.
	 */
	private int idType = 0; // 0 = long, 1 = String

	/**
	 * _getProperty looks up "fbasedataid" in this type. The constructor that takes a
	 * DynamicObjectType supplies it; the empty default gets it in _getProperty.
	 */
	private DynamicObjectType dynamicObjectType = new DynamicObjectType(); 
	public MulbasedataElement(String name, String displayName, String entityName, String parentName) {
		super(name, displayName, parentName);
		this.entityName = entityName;
	}
	
	public MulbasedataElement(String name, String displayName, String entityName, String parentName,DynamicObjectType dynamicObjectType) {
		super(name, displayName, parentName);
		this.entityName = entityName;
		this.dynamicObjectType = dynamicObjectType;
	}

	@Override
	protected Field _getField() {
		MulBasedataField field = new MulBasedataField();
		field.setId(name);
		field.setKey(name);
		field.setDisplayProp("number,name");
		// The field and both properties set mustInput to false, whatever the inherited isMustInput
		// holds.
		field.setMustInput(false);
		return field;
	}

	@Override
	protected MulBasedataProp _getProperty() {
		DynamicObjectType dynamicObjectTypeNew;
		try {
			// Each call configures its own copy of the stored row type. A clone failure is
			// rethrown unchecked because this method declares no checked exception.
			dynamicObjectTypeNew = (DynamicObjectType) this.dynamicObjectType.clone();
		} catch (CloneNotSupportedException e) {
			throw new RuntimeException(e);
		}
		BasedataProp basedataProp = (BasedataProp) dynamicObjectTypeNew.getProperty("fbasedataid");
		if (basedataProp == null) {
			// The empty default row type: the row gets the base-data property and its id property.
			basedataProp = new BasedataProp();
			basedataProp.setName("fbasedataid");
			// The key property is named fbasedataid_id whatever the element's name is. It is
			// registered on the copied row type next to the reference.
			PKFieldProp pkProp = getPkProp();
			basedataProp.setRefIdProp(pkProp);
			dynamicObjectTypeNew.registerComplexProperty(basedataProp);
			dynamicObjectTypeNew.registerSimpleProperty(pkProp);
		}
		// From here on the same settings apply, whether the reference was found in a supplied row
		// type or was just created.
		basedataProp.setBaseEntityId(entityName);
		EntityType subEntityType = FahBaseDataUtils.getSubEntityTypeWithDefaultRefProps(entityName);
		basedataProp.setComplexType(subEntityType);
		basedataProp.setDisplayName(new LocaleString(displayName));
		basedataProp.setDbIgnore(true);
		
		basedataProp.setDisplayProp("number,name");
		basedataProp.setNumberProp("number,name");
		basedataProp.setMustInput(false);

		// The collection property is named after the element, while the reference inside each row
		// keeps the fixed fbasedataid key.
		MulBasedataProp mulBasedataProp = new MulBasedataProp(name, dynamicObjectTypeNew);
		mulBasedataProp.setName(name);
		mulBasedataProp.setBaseEntityId(entityName);
		mulBasedataProp.setDisplayName(new LocaleString(displayName));
		mulBasedataProp.setDisplayProp("number,name");
		mulBasedataProp.setEditSearchProp("number,name");
		mulBasedataProp.setMustInput(false);
		return mulBasedataProp;
	}

	@Override
	public void registerEntryProp(EntryType entryType) {
		MulBasedataProp basedataProp = _getProperty();
		entryType.registerCollectionProperty(basedataProp);
		
	}

	private PKFieldProp getPkProp() {
		PKFieldProp pkProp = (this.idType == 1 ? new VarcharProp() : new LongProp());
		pkProp.setName("fbasedataid" + "_id");
		return pkProp;

	}

	public String getEntityName() {
		return entityName;
	}

	@Override
	public Control getControl(IFormView view) {
		MulBasedataEdit mulBasedataEdit = new MulBasedataEdit();
		mulBasedataEdit.setKey(this.name);
		mulBasedataEdit.setEntryKey(this.parentName);
		mulBasedataEdit.setView(view);
		mulBasedataEdit.setModel(view.getModel());
		return mulBasedataEdit;
	}

	public void setIdType(int idType) {
		this.idType = idType;
	}
	
	public int getIdType() {
		return this.idType;
	}
}
