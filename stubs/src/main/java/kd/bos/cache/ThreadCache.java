// Stand-in for the host platform's kd.bos.cache.ThreadCache: values cached per thread.
package kd.bos.cache;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public final class ThreadCache {
    private static final ThreadLocal<Map<String, Object>> CACHE = ThreadLocal.withInitial(HashMap::new);

    private ThreadCache() {}

    @SuppressWarnings("unchecked")
    public static <T> T get(String key) { return (T) CACHE.get().get(key); }

    @SuppressWarnings("unchecked")
    public static <T> T get(String key, Supplier<?> loader) {
        Map<String, Object> m = CACHE.get();
        if (m.containsKey(key)) {
            return (T) m.get(key);
        }
        Object v = loader.get();
        m.put(key, v);
        return (T) v;
    }

    public static void put(String key, Object value) { CACHE.get().put(key, value); }
    public static boolean exists(String key) { return CACHE.get().containsKey(key); }
    public static void remove(String key) { CACHE.get().remove(key); }
    /** A new request starts with an empty thread cache. */
    public static void clear() { CACHE.get().clear(); }
}
