// Stand-in for the host platform's kd.bos.dataentity.entity.IDataStorage: storage of an entity's property values.
package kd.bos.dataentity.entity;

import kd.bos.dataentity.metadata.IDataEntityProperty;

public interface IDataStorage {
    Object getLocalValue(IDataEntityProperty property);

    void setLocalValue(IDataEntityProperty property, Object value);

    IDataStorage memberClone();
}
