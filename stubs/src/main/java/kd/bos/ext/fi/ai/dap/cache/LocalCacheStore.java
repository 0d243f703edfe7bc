// Stand-in for the host platform's local caches: a JVM-wide map whose entries expire after a fixed time.
package kd.bos.ext.fi.ai.dap.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class LocalCacheStore {
    private static final class Entry {
        final Object value;
        final long expireAt;

        Entry(Object value, long expireAt) {
            this.value = value;
            this.expireAt = expireAt;
        }
    }

    private final Map<LocalCacheKey, Entry> map = new ConcurrentHashMap<>();
    private final long ttlMillis;

    LocalCacheStore(long ttlMillis) { this.ttlMillis = ttlMillis; }

    <T> T get(LocalCacheKey key, Class<T> type) {
        Entry e = map.get(key);
        if (e == null) {
            return null;
        }
        if (e.expireAt <= System.currentTimeMillis()) {
            map.remove(key, e);
            return null;
        }
        return type.isInstance(e.value) ? type.cast(e.value) : null;
    }

    void put(LocalCacheKey key, Object value) {
        if (value == null) {
            map.remove(key);
        } else {
            map.put(key, new Entry(value, System.currentTimeMillis() + ttlMillis));
        }
    }

    void remove(LocalCacheKey key) { map.remove(key); }
}
