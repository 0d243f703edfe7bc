package kd.fi.ai.cache;

import kd.bos.cache.DistributeSessionlessCache;

/**
 * Text values of one cache module in the shared (distributed) cache. Each module has its own
 * region, so equal keys of two modules do not meet.
 */
public class DistributeCache {

    private final DistributeSessionlessCache cache;

    DistributeCache(DistributeSessionlessCache cache) {
        this.cache = cache;
    }

    public String get(String key) {
        return cache.get(key);
    }

    /**
     * A null value removes the key.
     */
    public void put(String key, String value) {
        if (value == null) {
            cache.remove(key);
        } else {
            cache.put(key, value);
        }
    }

    public void remove(String key) {
        cache.remove(key);
    }
}
