// Stand-in for the host platform's kd.bos.dataentity.metadata.clr.SimpleProperty: a plain-value property read and written through getter/setter.
package kd.bos.dataentity.metadata.clr;

import java.lang.reflect.Method;

import kd.bos.dataentity.metadata.ISimpleProperty;

public class SimpleProperty extends ClrProperty implements ISimpleProperty {
    private final String alias;
    private final int dbType;
    private final boolean primaryKey;

    public SimpleProperty(String name, Method getter, Method setter, String alias, int dbType, boolean primaryKey) {
        super(name, getter, setter);
        this.alias = alias == null || alias.isEmpty() ? name : alias;
        this.dbType = dbType;
        this.primaryKey = primaryKey;
    }

    @Override
    public String getAlias() { return alias; }

    @Override
    public int getDbType() { return dbType; }

    @Override
    public boolean isPrimaryKey() { return primaryKey; }
}
