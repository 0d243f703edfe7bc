/*
 * Keeps one DistributeCache per module in a concurrent map, so every caller of the same module
 * shares one wrapper.
 */
package kd.fi.ai.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kd.bos.entity.cache.AppCache;

/**
 * Hands out the shared cache of a module: the "gl" application's cache, each key prefixed with the
 * module's name and "_" (so the preview page reads "accSys_" + page id + "_perviewvouchernew").
 */
public class CacheHelper {

    private static final String APP_ID = "gl";

    private static final Map<CacheModule, DistributeCache> CACHES = new ConcurrentHashMap<>();

    private CacheHelper() {
    }

    public static DistributeCache getDistributeCache(CacheModule module) {
        // computeIfAbsent makes the wrapper at most once per module even under concurrent calls;
        // the prefix is the enum constant's name, so renaming a constant changes all its keys.
        return CACHES.computeIfAbsent(module, m -> new DistributeCache(AppCache.get(APP_ID), m.name() + "_"));
    }
}
