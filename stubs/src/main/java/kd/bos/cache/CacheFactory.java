// Stand-in for the host platform's kd.bos.cache.CacheFactory: hands out in-memory cache regions and the temp file cache.
package kd.bos.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CacheFactory {
    private static final CacheFactory COMMON = new CacheFactory();
    /**
     * Regions are created on first request and live only in this JVM's memory, so nothing is
     * shared between servers or kept across restarts, as the platform's distributed cache would
     * be.
     */
    private final Map<String, DistributeSessionlessCache> regions = new ConcurrentHashMap<>();
    private final TempFileCache tempFileCache = new TempFileCache();

    public static CacheFactory getCommonCacheFactory() { return COMMON; }

    public DistributeSessionlessCache getDistributeSessionlessCache(String region) {
        return regions.computeIfAbsent(region == null ? "" : region, r -> new MemoryDistributeCache());
    }

    public DistributeSessionlessCache getDistributeSessionlessCache(String region, DistributeCacheHAPolicy policy) {
        return getDistributeSessionlessCache(region);
    }

    public TempFileCache getTempFileCache() { return tempFileCache; }
}
