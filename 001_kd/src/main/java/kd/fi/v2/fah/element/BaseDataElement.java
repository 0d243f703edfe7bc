/*
 * Describes one single-select base-data column of an entry and builds three objects from the same
 * name: a designer BasedataField, a runtime BasedataProp tied to a key property, and a
 * BasedataEdit control bound to the view's model. registerEntryProp takes the property path and
 * puts both the reference property and its id property onto an entry type. Each builder call
 * creates new objects, so a change such as setIdType affects only calls made after it.
 */
package kd.fi.v2.fah.element;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.entity.EntityType;
import kd.bos.entity.EntryType;
import kd.bos.entity.property.BasedataProp;
import kd.bos.entity.property.LongProp;
import kd.bos.entity.property.PKFieldProp;
import kd.bos.entity.property.VarcharProp;
import kd.bos.form.IFormView;
import kd.bos.form.control.Control;
import kd.bos.form.field.BasedataEdit;
import kd.bos.metadata.entity.businessfield.BasedataField;
import kd.bos.metadata.entity.commonfield.Field;
import kd.fi.v2.fah.utils.FahBaseDataUtils;

public class BaseDataElement extends FieldElement {
	private static final long serialVersionUID = 22L;

	protected String entityName;
	/**
	 * Read only when the key property is built. The value 1 gives a VarcharProp; any other value,
	 * including the default 0, gives a LongProp.
	 */
	private int idType = 0; // 0 = long, 1 = String

	public BaseDataElement(String name, String displayName, String entityName, String parentName,
			boolean isMustInput, boolean isEnable) {
		super(name, displayName, parentName, isMustInput, isEnable);
		this.entityName = entityName;
	}

	public BaseDataElement(String name, String displayName, String entityName, String parentName) {
		super(name, displayName, parentName);
		this.entityName = entityName;
	}

	@Override
	protected Field _getField() {
		BasedataField field = new BasedataField();
		field.setId(name);
		field.setKey(name);
		field.setName(new LocaleString(name));
		field.setMustInput(isMustInput);
		field.setViewDetail(true);
		// Uses the same display setting as the property and the control, so the designer, runtime
		// and edit views show the same columns.
		field.setDisplayProp("number,name");

		return field;
	}

	@Override
	protected BasedataProp _getProperty() {
		BasedataProp basedataProp = new BasedataProp();
		basedataProp.setName(name);
		basedataProp.setBaseEntityId(entityName);

		// The referenced entity type comes from the shared utility, so the property carries that
		// entity's default reference properties rather than an empty type.
		EntityType subEntityType = FahBaseDataUtils.getSubEntityTypeWithDefaultRefProps(entityName);
		basedataProp.setComplexType(subEntityType);
		basedataProp.setDisplayName(new LocaleString(displayName));
		// dbIgnore with an empty alias, set the same way by every element builder in this package.
		basedataProp.setDbIgnore(true);
		basedataProp.setAlias("");
		basedataProp.setDisplayProp("number,name");
		basedataProp.setNumberProp("number");
		basedataProp.setMustInput(isMustInput);

		PKFieldProp pkProp = getPkProp();
		basedataProp.setRefIdProp(pkProp);
		basedataProp.setRefIdPropName(pkProp.getName());
		return basedataProp;
	}

	/**
	 * Names the id property after the element: for example, name "account" gives "account_id". Its
	 * type follows idType at the moment of the call.
	 */
	private PKFieldProp getPkProp() {
		PKFieldProp pkProp = (this.idType == 1 ? new VarcharProp() : new LongProp());
		pkProp.setName(this.name + "_id");
		return pkProp;

	}

	@Override
	public void registerEntryProp(EntryType entryType) {
		// The id property is read back from the freshly built reference, so the one registered
		// below is the same instance the reference points at.
		BasedataProp basedataProp = _getProperty();
		PKFieldProp refIdProp = (PKFieldProp) basedataProp.getRefIdProp();
		entryType.registerComplexProperty(basedataProp);
		entryType.registerSimpleProperty(refIdProp);
	}

	public String getEntityName() {
		return entityName;
	}

	@Override
	public Control getControl(IFormView view) {
		BasedataEdit basedataEdit = new BasedataEdit();
		basedataEdit.setKey(name);
		basedataEdit.setEntryKey(parentName);
		basedataEdit.setView(view);
		basedataEdit.setModel(view.getModel());
		basedataEdit.setF7MultipleSelect(false);
		basedataEdit.setDisplayProp("number,name");

		basedataEdit.setF7BatchFill(false);
		return basedataEdit;
	}

	public void setIdType(int idType) {
		this.idType = idType;
	}
	
	public int getIdType() {
		return this.idType;
	}
}
