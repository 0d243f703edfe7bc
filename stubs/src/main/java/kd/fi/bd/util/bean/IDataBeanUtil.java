// Stand-in for the vendor library's kd.fi.bd.util.bean.IDataBeanUtil: classes by name and new instances.
package kd.fi.bd.util.bean;

public final class IDataBeanUtil {
    private IDataBeanUtil() {}

    public static Class<?> getClassByName(String className) {
        try {
            return Class.forName(className, true, Thread.currentThread().getContextClassLoader() != null
                    ? Thread.currentThread().getContextClassLoader() : IDataBeanUtil.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Class not found: " + className, e);
        }
    }

    public static <T> T getClassNewInstance(Class<T> type) {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + type.getName(), e);
        }
    }
}
