// Stand-in for the host platform's kd.bos.entity.property.EntryProp: the property holding an entry's rows.
package kd.bos.entity.property;

import kd.bos.dataentity.metadata.dynamicobject.DynamicCollectionProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;

public class EntryProp extends DynamicCollectionProperty {
    private static final long serialVersionUID = 1L;
    public DynamicObjectType _collectionItemPropertyType;

    public EntryProp() {
    }

    public EntryProp(String name, DynamicObjectType itemType) {
        super(name, itemType);
        this._collectionItemPropertyType = itemType;
    }

    @Override
    public void setItemType(DynamicObjectType itemType) {
        super.setItemType(itemType);
        this._collectionItemPropertyType = itemType;
    }


}
