/*
 * Bundles, for one serializable property of a class, the bean descriptor, the backing field and
 * the JSON name. The read and write methods live in the PropertyDescriptor, and customSerialize is
 * computed once from the field's declared type.
 */
package kd.fi.v2.fah.cache.thread;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import kd.fi.v2.fah.serializer.ICustomJsonSerialize;

/**
 * 类的可序列化属性信息缓存：字段、Json属性名、读写方法
 */
public class ClassSerializePropsCache {
    protected final PropertyDescriptor descriptor;
    protected final Field field;
    protected final String fieldName;
    /**
     * 字段类型是否实现ICustomJsonSerialize（需自定义序列化）
     */
    protected final boolean customSerialize;

    public ClassSerializePropsCache(PropertyDescriptor descriptor, Field field, String fieldName) {
        this.descriptor = descriptor;
        this.field = field;
        this.fieldName = fieldName;
        // A null field gives false. Only the declared type is checked, so a field declared as
        // Object gives false even if it holds an ICustomJsonSerialize at run time.
        this.customSerialize = field != null && ICustomJsonSerialize.class.isAssignableFrom(field.getType());
    }

    public Field getField() {
        return field;
    }

    /**
     * Json属性名
     */
    public String getFieldName() {
        return fieldName;
    }

    public boolean isCustomSerialize() {
        return customSerialize;
    }

    public Method getReadMethod() {
        // Null when the property has no getter, as PropertyDescriptor returns.
        return descriptor.getReadMethod();
    }

    public Method getWriteMethod() {
        return descriptor.getWriteMethod();
    }

    public void setReadMethod(Method readMethod) throws IntrospectionException {
        // Replaces the method on the descriptor itself, so everything holding this descriptor sees
        // the change. PropertyDescriptor throws IntrospectionException when the method does not
        // fit the property.
        descriptor.setReadMethod(readMethod);
    }

    public void setWriteMethod(Method writeMethod) throws IntrospectionException {
        descriptor.setWriteMethod(writeMethod);
    }
}
