// Stand-in for the host platform's kd.bos.dataentity.entity.DataEntityBase: base of entity objects with state and type.
package kd.bos.dataentity.entity;

import kd.bos.dataentity.metadata.IDataEntityType;

public abstract class DataEntityBase {
    public abstract DataEntityState getDataEntityState();

    public abstract IDataEntityType getDataEntityType();

    public abstract Object getPkValue();
}
