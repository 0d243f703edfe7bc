// Stand-in for the vendor library's kd.fi.bd.cache.cacheservice.AbstractDataCacheService: models kept as JSON in a cache entry, reloaded on a miss.
package kd.fi.bd.cache.cacheservice;

import java.util.Arrays;

import com.alibaba.fastjson.JSON;

public abstract class AbstractDataCacheService<MODEL, PARAM> implements IDataCacheService<MODEL, PARAM> {
    protected static final int DEFAULT_EXPIRED_TIME = 120;

    protected IDataCacheEntry cacheEntry;
    protected int experiedTime;

    protected AbstractDataCacheService(IDataCacheEntry cacheEntry, int experiedTime) {
        this.cacheEntry = cacheEntry;
        this.experiedTime = experiedTime;
    }

    protected AbstractDataCacheService(IDataCacheEntry cacheEntry) { this(cacheEntry, DEFAULT_EXPIRED_TIME); }

    protected abstract Class<MODEL> getSerializeClass();

    public String getCacheRegion() { return getClass().getSimpleName(); }

    protected boolean validateDataModel(MODEL dataModel) { return dataModel != null; }

    protected boolean isSupportReloadFromResource() { return true; }

    protected String buildCacheTypeKey(PARAM key, Object... keyParams) {
        String k = getCacheRegion() + "|" + getClass().getSimpleName() + "|" + key;
        return keyParams == null || keyParams.length == 0 ? k : k + "|" + Arrays.deepToString(keyParams);
    }

    protected String serializeToString(MODEL model) { return JSON.toJSONString(model); }

    protected MODEL deSerializeToModel(String json) { return JSON.parseObject(json, getSerializeClass()); }

    @Override
    public MODEL loadFromCache(PARAM key, Object... keyParams) {
        String cacheKey = buildCacheTypeKey(key, keyParams);
        String json = cacheEntry.get(cacheKey, String.class);
        if (json != null && !json.isEmpty()) {
            MODEL model = deSerializeToModel(json);
            if (model != null && validateDataModel(model)) {
                return model;
            }
        }
        return reloadCache(key, keyParams);
    }

    @Override
    public MODEL reloadCache(PARAM key, Object... keyParams) {
        String cacheKey = buildCacheTypeKey(key, keyParams);
        MODEL model = reloadFromResource(key, keyParams);
        if (model == null) {
            cacheEntry.remove(cacheKey);
        } else {
            cacheEntry.put(cacheKey, serializeToString(model), experiedTime);
        }
        return model;
    }

    /** Drops the cached model of the key, so the next load reads the resource. */
    public void removeFromCache(PARAM key, Object... keyParams) {
        cacheEntry.remove(buildCacheTypeKey(key, keyParams));
    }
}
