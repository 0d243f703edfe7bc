// Stand-in for the host platform's kd.bos.entity.property.BasedataProp: a field referencing one base-data object; the column holds its id (property <name>_id).
package kd.bos.entity.property;

import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicComplexProperty;
import kd.bos.entity.EntityMetadataCache;

public class BasedataProp extends DynamicComplexProperty implements IBasedataField, IFieldHandle {
    private static final long serialVersionUID = 1L;
    protected String baseEntityId;
    protected String displayProp;
    protected String numberProp;
    protected String refIdPropName;
    protected IDataEntityProperty refIdProp;
    protected boolean mustInput;

    public String getBaseEntityId() { return baseEntityId; }

    public void setBaseEntityId(String baseEntityId) { this.baseEntityId = baseEntityId; }

    /** The referenced type, loaded from the metadata on first use (null when kdmeta.json does not describe it). */
    @Override
    public IDataEntityType getComplexType() {
        if (complexType == null && baseEntityId != null && EntityMetadataCache.exists(baseEntityId)) complexType = EntityMetadataCache.getDataEntityType(baseEntityId);
        return complexType;
    }

    public String getDisplayProp() { return displayProp; }

    public void setDisplayProp(String displayProp) { this.displayProp = displayProp; }

    public String getNumberProp() { return numberProp; }

    public void setNumberProp(String numberProp) { this.numberProp = numberProp; }

    private IDataEntityProperty refProp(String name) {
        IDataEntityType t = name == null ? null : getComplexType();
        return t == null ? null : t.getProperties().get(name);
    }

    /** The number property of the referenced type. */
    public IDataEntityProperty getNumbProp() { return refProp(numberProp == null ? "number" : numberProp); }

    /** The first display property of the referenced type. */
    public IDataEntityProperty getDispProp() { return refProp(displayProp == null ? "name" : displayProp.split(",")[0]); }

    public String getRefIdPropName() { return refIdPropName == null ? name + "_id" : refIdPropName; }

    public void setRefIdPropName(String refIdPropName) { this.refIdPropName = refIdPropName; }

    public IDataEntityProperty getRefIdProp() { return refIdProp; }

    public void setRefIdProp(IDataEntityProperty refIdProp) { this.refIdProp = refIdProp; }

    public boolean isMustInput() { return mustInput; }

    public void setMustInput(boolean mustInput) { this.mustInput = mustInput; }

    @Override
    public String getFilterControlType() { return "basedata"; }

}
