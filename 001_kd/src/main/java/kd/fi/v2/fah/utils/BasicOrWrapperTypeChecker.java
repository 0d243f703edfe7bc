/*
 * Classifies values by type. isPrimitive tests a class against a fixed set of the eight primitive
 * class tokens. isPrimitiveWrapperOrSubtype tests an object's runtime class against Number,
 * Boolean and Character, and isCommonType also accepts null and String.
 */
package kd.fi.v2.fah.utils;

import java.util.HashSet;
import java.util.Set;

/**
 * 基础类型或包装类型的校验
 */
public class BasicOrWrapperTypeChecker {

    private static final Set<Class<?>> PRIMITIVE_TYPES = new HashSet<>(8);

    /**
     * Number covers its subclasses, so BigDecimal or AtomicLong values also count here.
     */
    private static final Class<?>[] WRAPPER_TYPES = new Class<?>[] { Number.class, Boolean.class, Character.class };

    /* 基础类型 */
    static {
        PRIMITIVE_TYPES.add(int.class);
        PRIMITIVE_TYPES.add(boolean.class);
        PRIMITIVE_TYPES.add(byte.class);
        PRIMITIVE_TYPES.add(char.class);
        PRIMITIVE_TYPES.add(short.class);
        PRIMITIVE_TYPES.add(double.class);
        PRIMITIVE_TYPES.add(float.class);
        PRIMITIVE_TYPES.add(long.class);
    }

    public static boolean isPrimitive(Class<?> clazz) {
        return PRIMITIVE_TYPES.contains(clazz);
    }

    public static boolean isPrimitiveWrapperOrSubtype(Object obj) {
        if (null == obj) {
            return false;
        }
        Class<?> clazz = obj.getClass();
        if (clazz.isPrimitive()) {
            return true;
        }

        for (Class<?> wrapperType : WRAPPER_TYPES) {
            if (wrapperType.isAssignableFrom(clazz)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Null counts as common here, while isPrimitiveWrapperOrSubtype returns false for it.
     */
    public static boolean isCommonType(Object obj) {
        if (null == obj) {
            return true;
        }
        if (obj instanceof String) {
            return true;
        }
        return isPrimitiveWrapperOrSubtype(obj);
    }
}
