// Stand-in for the host platform's kd.bos.dataentity.metadata.clr.CollectionProperty: a list-of-objects property of a Java entity class.
package kd.bos.dataentity.metadata.clr;

import java.lang.reflect.Method;

import kd.bos.dataentity.metadata.ICollectionProperty;
import kd.bos.dataentity.metadata.IDataEntityType;

public class CollectionProperty extends ClrProperty implements ICollectionProperty {
    private final IDataEntityType itemType;

    public CollectionProperty(String name, Method getter, Method setter, IDataEntityType itemType) {
        super(name, getter, setter);
        this.itemType = itemType;
    }

    @Override
    public IDataEntityType getItemType() { return itemType; }
}
