/*
 * Gives out one shared DAO object per requested type, created on the first request and kept in a
 * static map.
 */
package kd.fi.v2.fah.dao;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Shared DAO instances by type. For an interface the implementation named "&lt;interface&gt;Impl"
 * in the same package is used; a class is used as it is. Each type is created once, with its
 * no-argument constructor.
 */
public class DaoFactory {

    private static final Map<Class<?>, Object> INSTANCES = new ConcurrentHashMap<>();

    private DaoFactory() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T getInstance(Class<T> daoClass) {
        // computeIfAbsent creates each instance at most once, even under concurrent calls. A
        // failed creation leaves nothing cached, so the next call tries again.
        return (T) INSTANCES.computeIfAbsent(daoClass, DaoFactory::createInstance);
    }

    private static Object createInstance(Class<?> daoClass) {
        try {
            // Example: interface a.b.FooDao loads a.b.FooDaoImpl through the interface's class
            // loader. A missing class or constructor ends as IllegalStateException.
            Class<?> implClass = daoClass.isInterface()
                    ? Class.forName(daoClass.getName() + "Impl", true, daoClass.getClassLoader())
                    : daoClass;
            return implClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create DAO " + daoClass.getName(), e);
        }
    }
}
