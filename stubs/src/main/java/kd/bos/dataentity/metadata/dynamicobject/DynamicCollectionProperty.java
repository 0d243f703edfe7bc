// Stand-in for the host platform's kd.bos.dataentity.metadata.dynamicobject.DynamicCollectionProperty: a property holding rows (entries).
package kd.bos.dataentity.metadata.dynamicobject;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.ICollectionProperty;
import kd.bos.dataentity.metadata.IDataEntityType;

public class DynamicCollectionProperty extends DynamicProperty implements ICollectionProperty {
    private static final long serialVersionUID = 1L;

    protected DynamicObjectType itemType;

    public DynamicCollectionProperty() {
        this.propertyType = DynamicObjectCollection.class;
    }

    public DynamicCollectionProperty(String name, DynamicObjectType itemType) {
        super(name, DynamicObjectCollection.class, null);
        this.itemType = itemType;
    }

    @Override
    public DynamicObjectType getItemType() { return itemType; }

    public DynamicObjectType getDynamicCollectionItemPropertyType() { return itemType; }

    public void setItemType(DynamicObjectType itemType) {
        this.itemType = itemType;
        if (itemType != null && itemType.getParent() == null && parent != null) itemType.setParent(parent);
    }

    @Override
    public void setParent(IDataEntityType parent) {
        super.setParent(parent);
        if (itemType != null && itemType.getParent() == null) itemType.setParent(parent);
    }

    /** Builds the empty collection that a new owner gets for this property. */
    public DynamicObjectCollection createCollection(DynamicObject owner) {
        return new DynamicObjectCollection(itemType, owner);
    }
}
