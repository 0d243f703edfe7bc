// Stand-in for the vendor library's kd.fi.bd.cache.cacheservice.IDataDistributeCache: a cache entry over an application cache region.
package kd.fi.bd.cache.cacheservice;

import kd.bos.entity.cache.IAppCache;

public class IDataDistributeCache implements IDataCacheEntry {
    protected final IAppCache appCache;

    public IDataDistributeCache(IAppCache appCache) { this.appCache = appCache; }

    public <T> T get(String key, Class<T> type) { return appCache.get(key, type); }
    public void put(String key, String value) { appCache.put(key, value); }
    public void put(String key, String value, int timeoutSeconds) { appCache.put(key, value, timeoutSeconds); }
    public void remove(String key) { appCache.remove(key); }
}
