// Stand-in for the host platform's kd.bos.dataentity.metadata.dynamicobject.DynamicProperty: a property whose value lives in a DynamicObject.
package kd.bos.dataentity.metadata.dynamicobject;

import java.io.Serializable;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.IDataEntityType;

public class DynamicProperty implements IDataEntityProperty, Serializable, Cloneable {
    private static final long serialVersionUID = 1L;

    protected String name;
    protected String alias;
    protected Class<?> propertyType = Object.class;
    protected Object defaultValue;
    protected LocaleString displayName;
    protected boolean dbIgnore;
    protected String tableGroup;
    protected boolean enableNull;
    protected int dbType = java.sql.Types.OTHER;
    int ordinal = -1;
    IDataEntityType parent;

    public DynamicProperty() {
    }

    public DynamicProperty(String name, Class<?> propertyType, Object defaultValue) {
        this.name = name;
        this.propertyType = propertyType == null ? Object.class : propertyType;
        this.defaultValue = defaultValue;
    }

    @Override
    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    @Override
    public String getAlias() { return alias; }

    public void setAlias(String alias) { this.alias = alias; }

    @Override
    public Class<?> getPropertyType() { return propertyType; }

    public void setPropertyType(Class<?> propertyType) { this.propertyType = propertyType; }

    @Override
    public Object getDefaultValue() { return defaultValue; }

    public void setDefaultValue(Object defaultValue) { this.defaultValue = defaultValue; }

    @Override
    public LocaleString getDisplayName() { return displayName != null ? displayName : new LocaleString(name); }

    public void setDisplayName(LocaleString displayName) { this.displayName = displayName; }

    @Override
    public boolean isDbIgnore() { return dbIgnore; }

    public void setDbIgnore(boolean dbIgnore) { this.dbIgnore = dbIgnore; }

    @Override
    public int getDbType() { return dbType; }

    public void setDbType(int dbType) { this.dbType = dbType; }

    /** Whether the value may be null (else an unset value reads as the type's empty value). */
    public boolean isEnableNull() { return enableNull; }

    public void setEnableNull(boolean enableNull) { this.enableNull = enableNull; }

    /** Name of the extra table holding this field's column (null: the entity's own table). */
    public String getTableGroup() { return tableGroup; }

    public void setTableGroup(String tableGroup) { this.tableGroup = tableGroup; }

    @Override
    public int getOrdinal() { return ordinal; }

    public void setOrdinal(int ordinal) { this.ordinal = ordinal; }

    @Override
    public IDataEntityType getParent() { return parent; }

    public void setParent(IDataEntityType parent) { this.parent = parent; }

    @Override
    public Object getValue(Object dataEntity) {
        return ((DynamicObject) dataEntity).get(this);
    }

    @Override
    public void setValue(Object dataEntity, Object value) {
        ((DynamicObject) dataEntity).set(this, value);
    }

    /** A shallow copy, not yet attached to a type. */
    @Override
    public Object clone() throws CloneNotSupportedException {
        DynamicProperty c = (DynamicProperty) super.clone();
        c.parent = null;
        return c;
    }

    @Override
    public String toString() { return name; }
}
