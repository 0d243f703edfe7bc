// Stand-in for the vendor library's kd.fi.bd.cache.cacheservice.IDataCacheService: loads a model by key, through a cache.
package kd.fi.bd.cache.cacheservice;

public interface IDataCacheService<MODEL, PARAM> {
    /** From the cache when present and valid, else from the resource (and then cached). */
    MODEL loadFromCache(PARAM key, Object... keyParams);

    /** From the resource, replacing what the cache holds. */
    MODEL reloadCache(PARAM key, Object... keyParams);

    MODEL reloadFromResource(PARAM key, Object... keyParams);
}
