/*
 * Instantiates classes that are named by text, through reflection.
 */
package kd.fi.ai.util;

/**
 * Reflection helpers.
 */
public class ClassUtil {

    private ClassUtil() {
    }

    /**
     * Creates an instance of the named class through its no-argument constructor, using the
     * thread's context class loader when there is one.
     */
    public static Object newInstance(String className) throws ReflectiveOperationException {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) {
            loader = ClassUtil.class.getClassLoader();
        }
        // Trimming tolerates spaces around a configured name. Passing true to forName runs static
        // initializers, and a class without a no-argument constructor raises
        // NoSuchMethodException.
        return Class.forName(className.trim(), true, loader).getDeclaredConstructor().newInstance();
    }
}
