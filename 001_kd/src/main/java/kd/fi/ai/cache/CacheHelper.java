package kd.fi.ai.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kd.bos.cache.CacheFactory;

/**
 * Hands out the distributed cache of a module; the region is named after the module.
 */
public class CacheHelper {

    private static final String REGION_PREFIX = "fi-ai-";

    private static final Map<CacheModule, DistributeCache> CACHES = new ConcurrentHashMap<>();

    private CacheHelper() {
    }

    public static DistributeCache getDistributeCache(CacheModule module) {
        return CACHES.computeIfAbsent(module, m -> new DistributeCache(
                CacheFactory.getCommonCacheFactory().getDistributeSessionlessCache(REGION_PREFIX + m.name())));
    }
}
