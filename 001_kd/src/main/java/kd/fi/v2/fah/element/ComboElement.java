/*
 * Describes a drop-down column and builds its designer ComboField, its runtime ComboProp and a
 * ComboEdit control. Options come from one of two sources. The four-argument constructor fills a
 * fixed Y/N pair. The other constructors leave both option lists empty and rely on entityName and
 * refFieldNum to copy options from a combo field of another entity. The field path and the
 * property path keep separate lists, items and comboItems. Each builder stores what it looked up,
 * so later calls reuse it instead of reading metadata again.
 */
package kd.fi.v2.fah.element;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.EntryType;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.ValueMapItem;
import kd.bos.entity.property.ComboProp;
import kd.bos.form.IFormView;
import kd.bos.form.control.Control;
import kd.bos.form.field.ComboEdit;
import kd.bos.metadata.dao.MetaCategory;
import kd.bos.metadata.dao.MetadataDao;
import kd.bos.metadata.entity.EntityMetadata;
import kd.bos.metadata.entity.commonfield.ComboField;
import kd.bos.metadata.entity.commonfield.ComboItem;
import kd.bos.metadata.entity.commonfield.Field;
import kd.fi.v2.fah.utils.StringUtils;

public class ComboElement extends FieldElement {

	private static final long serialVersionUID = 1L;
    protected String entityName;
    protected String refFieldNum;
    /**
     * Options for the runtime property. They are filled either by the Y/N constructor or by
     * _getProperty after its first successful metadata lookup.
     */
    protected List<ValueMapItem> comboItems = new LinkedList<>();
    /**
     * Options for the designer field. The Y/N pair uses sequence 0 and 1 and the same values as
     * comboItems, so both paths offer the same choices.
     */
    protected List<ComboItem> items =new ArrayList<>();
    /**
     * Default selection passed to both the field and the property. Constructors that take no
     * defValue keep the empty string.
     */
    String defValue = "";
    
	public ComboElement(String name, String displayName, String parentName, String entityName, String refFieldNum, boolean isMustInput) {
        super(name, displayName, parentName);
        this.entityName = entityName;
        this.refFieldNum = refFieldNum;
        this.isMustInput = isMustInput;
       
    }

    public ComboElement(String name, String displayName, String parentName, boolean isMustInput) {
        super(name, displayName, parentName);
        this.isMustInput = isMustInput;
        this.comboItems.add(new ValueMapItem("", "Y", new LocaleString("Y")));
        this.comboItems.add(new ValueMapItem("", "N", new LocaleString("N")));
        this.items.add(new ComboItem(0, new LocaleString("Y"),"Y"));
        this.items.add(new ComboItem(1, new LocaleString("N"),"N"));
    }
    
    public ComboElement(String name, String displayName, String parentName, String entityName, String refFieldNum, boolean isMustInput,String defValue,boolean isEnable) {
        super(name, displayName, parentName);
        this.entityName = entityName;
        this.refFieldNum = refFieldNum;
        this.isMustInput = isMustInput;
        this.defValue = defValue;
        this.isEnable = isEnable;
       
    }
    
 public ComboElement(String name, String displayName, String parentName, String entityName, String refFieldNum, boolean isMustInput,String defValue,boolean isEnable,boolean isVisible) {
        super(name, displayName, parentName);
        this.entityName = entityName;
        this.refFieldNum = refFieldNum;
        this.isMustInput = isMustInput;
        this.defValue = defValue;
        this.isEnable = isEnable;
        this.isVisible = isVisible;
       
    }
    

    @Override
   public Control getControl(IFormView iFormView) {
        ComboEdit e = new ComboEdit();
        e.setKey(name);
        e.setEntryKey(parentName);
        e.setView(iFormView);
        e.setModel(iFormView.getModel());
        return e;
    }

    @Override
    public void registerEntryProp(EntryType entryType) {
        // The cast holds because _getProperty always returns a ComboProp.
        ComboProp comboProp = (ComboProp)this._getProperty();
        entryType.registerSimpleProperty(comboProp);
    }

    @Override
    protected ComboField _getField() {
    	ComboField field = new ComboField();
       
        // A non-empty list wins over metadata, whether it came from the constructor or a previous
        // call. If either name is empty or the referenced field is not a combo, the field is
        // returned without items.
        if ( !items.isEmpty() ) {
            field.setItems(items);
        } else if(!StringUtils.isEmpty(refFieldNum) && !StringUtils.isEmpty(entityName)) {
            // 从运行时元数据取
            EntityMetadata entityMetadata = (EntityMetadata)MetadataDao.readRuntimeMeta(MetadataDao.getIdByNumber(entityName, MetaCategory.Form), MetaCategory.Entity);
            Field comboField = entityMetadata.getFieldByKey(refFieldNum);
            if ( comboField instanceof ComboField ) {
                // Storing the found items sends the next call into the first branch. An empty
                // result list leaves the lookup to run again on the next call.
                this.items = ((ComboField)comboField).getItems();
                field.setItems(this.items);
            }
        }
        field.setId(this.name);
        field.setKey(this.name);
        field.setMustInput(this.isMustInput);
        field.setDefValue(this.defValue);
        return field;
    }

    @Override
    protected DynamicProperty _getProperty() {
        ComboProp comboProp = new ComboProp();
        // Follows the same order of precedence as _getField, but the lookup goes through the
        // cached runtime entity type instead of the stored design metadata.
        if ( !this.comboItems.isEmpty() ) {
            comboProp.setComboItems(this.comboItems);
        } else if (!StringUtils.isEmpty(this.refFieldNum) && !StringUtils.isEmpty(this.entityName)) {
            // 从运行时元数据中取
            MainEntityType entityType = EntityMetadataCache.getDataEntityType(entityName);
            DynamicProperty comboProperty = entityType.getProperty(this.refFieldNum);
            if ( comboProperty instanceof ComboProp ) {
                this.comboItems = ((ComboProp)comboProperty).getComboItems();
                comboProp.setComboItems(this.comboItems);
            }
        }
        comboProp.setName(this.name);
        comboProp.setDisplayName(new LocaleString(this.displayName));
        comboProp.setDbIgnore(true);
        comboProp.setAlias("");
        comboProp.setMustInput(this.isMustInput);
        comboProp.setDefValue(defValue);
        return comboProp;
    }
}
