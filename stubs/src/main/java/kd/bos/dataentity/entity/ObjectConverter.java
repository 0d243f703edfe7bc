// Stand-in for the host platform's kd.bos.dataentity.entity.ObjectConverter: converts a value to a property's type.
package kd.bos.dataentity.entity;

import java.math.BigDecimal;

public final class ObjectConverter {
    private ObjectConverter() {
    }

    /** The value as the given type; null gives null when enableNull, else the type's empty value (0, false, ""). */
    public static Object convert(Object value, Class<?> type, boolean enableNull) {
        if (value == null) {
            if (enableNull || type == null) return null;
            if (type == long.class || type == Long.class) return 0L;
            if (type == int.class || type == Integer.class) return 0;
            if (type == short.class || type == Short.class) return (short) 0;
            if (type == BigDecimal.class) return BigDecimal.ZERO;
            if (type == double.class || type == Double.class) return 0d;
            if (type == boolean.class || type == Boolean.class) return false;
            if (type == String.class) return "";
            return null;
        }
        if (type == null || type.isInstance(value)) return value;
        if (type == long.class || type == Long.class) return DynamicObject.toLong(value);
        if (type == int.class || type == Integer.class) return (int) DynamicObject.toLong(value);
        if (type == BigDecimal.class) return DynamicObject.toDecimal(value);
        if (type == boolean.class || type == Boolean.class) return DynamicObject.toBool(value);
        if (type == String.class) return DynamicObject.toStr(value);
        if (type == java.util.Date.class) return DynamicObject.toDate(value);
        return value;
    }
}
