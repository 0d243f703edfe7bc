/*
 * Wraps the application cache and adds this module's prefix to every key before reading, writing
 * or removing.
 */
package kd.fi.ai.cache;

import kd.bos.entity.cache.IAppCache;

/**
 * Text values of one cache module in the shared cache. Each module's keys carry its own prefix,
 * so equal keys of two modules do not meet.
 */
public class DistributeCache {

    private final IAppCache cache;

    private final String prefix;

    /**
     * Package-private, so wrappers are made only through CacheHelper.
     */
    DistributeCache(IAppCache cache, String prefix) {
        this.cache = cache;
        this.prefix = prefix;
    }

    public String get(String key) {
        return cache.get(prefix + key, String.class);
    }

    /**
     * A null value removes the key.
     */
    public void put(String key, String value) {
        // Because null means removal, put never stores a null value, and a get after put(key,
        // null) sees the same as after remove(key).
        if (value == null) {
            cache.remove(prefix + key);
        } else {
            cache.put(prefix + key, value);
        }
    }

    public void remove(String key) {
        cache.remove(prefix + key);
    }
}
