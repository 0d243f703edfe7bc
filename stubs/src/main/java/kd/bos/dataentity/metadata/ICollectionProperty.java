// Stand-in for the host platform's kd.bos.dataentity.metadata.ICollectionProperty: a property holding a list of entities.
package kd.bos.dataentity.metadata;

public interface ICollectionProperty extends IDataEntityProperty {
    IDataEntityType getItemType();
}
