/*
 * Keeps one map shared by all threads of the JVM; remove drops an entry by the text of its
 * CacheKey and ignores a null key.
 */
package kd.fi.ai.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * JVM-local cache of the module caches, keyed by the text of a CacheKey ("module|arg|...").
 */
public class LocalCacheHelper {

    /**
     * A ConcurrentHashMap, so removes from several threads need no lock.
     */
    private static final Map<String, Object> CACHE = new ConcurrentHashMap<>();

    private LocalCacheHelper() {
    }

    /**
     * Drops the entry of the key, so the next reader rebuilds it.
     */
    public static void remove(CacheKey key) {
        if (key != null) {
            CACHE.remove(key.toString());
        }
    }
}
