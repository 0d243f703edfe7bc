// Stand-in for the host platform's kd.bos.dataentity.utils.OrmUtils: entity types of Java classes, built once per class.
package kd.bos.dataentity.utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.metadata.clr.DataEntityType;

public final class OrmUtils {
    private static final Map<Class<?>, DataEntityType> TYPES = new ConcurrentHashMap<>();

    private OrmUtils() {
    }

    public static IDataEntityType getDataEntityType(Class<?> cls) {
        DataEntityType t = TYPES.get(cls);
        if (t != null) return t;
        synchronized (TYPES) {
            t = TYPES.get(cls);
            if (t == null) {
                t = new DataEntityType(cls);
                TYPES.put(cls, t);
                t.load();
            }
            return t;
        }
    }
}
