// Stand-in for the host platform's kd.bos.entity.cache.AppCache: one in-memory cache per application, with expiry.
package kd.bos.entity.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AppCache {
    private static final Map<String, IAppCache> CACHES = new ConcurrentHashMap<>();

    /**
     * Each application's cache lives only in this JVM's memory, unlike the platform's app cache,
     * which servers share.
     */
    public static IAppCache get(String appId) {
        return CACHES.computeIfAbsent(appId, k -> new MemoryCache());
    }

    private static final class MemoryCache implements IAppCache {
        private final Map<String, Object[]> map = new ConcurrentHashMap<>();

        @Override
        public <T> T get(String key, Class<T> type) {
            Object[] e = map.get(key);
            if (e == null) return null;
            if ((long) e[1] > 0 && System.currentTimeMillis() > (long) e[1]) {
                map.remove(key, e);
                return null;
            }
            return type.cast(e[0]);
        }

        @Override
        public void put(String key, Object value) {
            put(key, value, 0);
        }

        @Override
        public void put(String key, Object value, int timeoutSeconds) {
            map.put(key, new Object[]{value, timeoutSeconds > 0 ? System.currentTimeMillis() + timeoutSeconds * 1000L : 0L});
        }

        @Override
        public void remove(String key) {
            map.remove(key);
        }
    }
}
