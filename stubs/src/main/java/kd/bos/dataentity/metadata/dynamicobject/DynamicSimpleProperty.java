// Stand-in for the host platform's kd.bos.dataentity.metadata.dynamicobject.DynamicSimpleProperty: a plain-value property.
package kd.bos.dataentity.metadata.dynamicobject;

import kd.bos.dataentity.metadata.ISimpleProperty;

public class DynamicSimpleProperty extends DynamicProperty implements ISimpleProperty {
    private static final long serialVersionUID = 1L;

    protected boolean primaryKey;

    public DynamicSimpleProperty() {
    }

    public DynamicSimpleProperty(String name, Class<?> propertyType, Object defaultValue) {
        super(name, propertyType, defaultValue);
    }

    public DynamicSimpleProperty(String name, Class<?> propertyType, Object defaultValue, boolean isPrimaryKey) {
        super(name, propertyType, defaultValue);
        this.primaryKey = isPrimaryKey;
    }

    @Override
    public boolean isPrimaryKey() { return primaryKey; }

    public void setPrimaryKey(boolean primaryKey) { this.primaryKey = primaryKey; }
}
