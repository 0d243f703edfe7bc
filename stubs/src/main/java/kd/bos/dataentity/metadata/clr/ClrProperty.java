// Stand-in internals of the host platform's Java-class entity types: a property backed by a getter and an optional setter.
package kd.bos.dataentity.metadata.clr;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

import kd.bos.dataentity.metadata.IDataEntityProperty;

public abstract class ClrProperty implements IDataEntityProperty {
    private final String name;
    private final Method getter;
    private final Method setter;

    protected ClrProperty(String name, Method getter, Method setter) {
        this.name = name;
        this.getter = getter;
        this.setter = setter;
        getter.setAccessible(true);
        if (setter != null) setter.setAccessible(true);
    }

    @Override
    public String getName() { return name; }

    @Override
    public Class<?> getPropertyType() { return getter.getReturnType(); }

    /** The declared (generic) type a value must have to be set. */
    public Type getGenericType() {
        return setter != null ? setter.getGenericParameterTypes()[0] : getter.getGenericReturnType();
    }

    public boolean hasSetter() { return setter != null; }

    @Override
    public Object getValue(Object entity) {
        try {
            return getter.invoke(entity);
        } catch (IllegalAccessException | InvocationTargetException ex) {
            throw new IllegalStateException("Cannot read " + name + ": " + ex.getMessage(), ex);
        }
    }

    @Override
    public void setValue(Object entity, Object value) {
        if (setter == null) throw new IllegalStateException("Property " + name + " has no setter");
        try {
            setter.invoke(entity, value);
        } catch (IllegalAccessException | InvocationTargetException ex) {
            throw new IllegalStateException("Cannot write " + name + ": " + ex.getMessage(), ex);
        }
    }

    @Override
    public String toString() { return name; }
}
