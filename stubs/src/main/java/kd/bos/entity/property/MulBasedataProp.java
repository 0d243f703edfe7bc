// Stand-in for the host platform's kd.bos.entity.property.MulBasedataProp: a multi-select base-data field: rows whose fbasedataid references base data.
package kd.bos.entity.property;

import kd.bos.dataentity.metadata.dynamicobject.DynamicCollectionProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;

public class MulBasedataProp extends DynamicCollectionProperty implements IBasedataField, IFieldHandle {
    private static final long serialVersionUID = 1L;
    protected String baseEntityId;
    protected String displayProp;
    protected String editSearchProp;
    protected boolean mustInput;

    public MulBasedataProp() {
    }

    public MulBasedataProp(String name, DynamicObjectType itemType) {
        super(name, itemType);
    }

    public String getBaseEntityId() { return baseEntityId; }

    public void setBaseEntityId(String baseEntityId) { this.baseEntityId = baseEntityId; }

    public void setDisplayProp(String displayProp) { this.displayProp = displayProp; }

    public void setEditSearchProp(String editSearchProp) { this.editSearchProp = editSearchProp; }

    public void setMustInput(boolean mustInput) { this.mustInput = mustInput; }


    @Override
    public kd.bos.dataentity.entity.DynamicObjectCollection createCollection(kd.bos.dataentity.entity.DynamicObject owner) {
        return new kd.bos.dataentity.entity.MulBasedataDynamicObjectCollection(itemType, owner);
    }

}
