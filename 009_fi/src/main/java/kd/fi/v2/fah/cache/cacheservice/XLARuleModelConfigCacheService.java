/*
 * Caches XLA rule model configurations in the "fah" region, keyed by rule primary key. Each
 * configuration is loaded through FahXLARuleModelUtil.getXLARuleModelConfig. This is the service
 * returned by FAHBusinessDataCacheMgr.getXLARuleModelConfigCacheService and used by
 * XLARuleThreadCache.getXLARuleModelConfigCached.
 */
package kd.fi.v2.fah.cache.cacheservice;

import kd.fi.bd.cache.cacheservice.AbstractDataCacheService;
import kd.fi.bd.cache.cacheservice.IDataCacheEntry;
import kd.fi.v2.fah.models.xla.XLARuleModelConfig;
import kd.fi.v2.fah.util.FahXLARuleModelUtil;

public  class XLARuleModelConfigCacheService extends AbstractDataCacheService<XLARuleModelConfig, Object> {
    public XLARuleModelConfigCacheService(IDataCacheEntry cacheEntry) {
        super(cacheEntry);
    }

    public XLARuleModelConfigCacheService(IDataCacheEntry cacheEntry, int experiedTime) {
        super(cacheEntry, experiedTime);
    }

    public String getCacheRegion() {
        return "fah";
    }

    @Override
    public XLARuleModelConfig reloadFromResource(Object pk, Object... params) {
        // A null pk yields null; params is unused.
        if (pk != null) {
            // Parses pk.toString(), so a Long or a numeric String both work; for example "42"
            // loads config 42, while "abc" throws NumberFormatException.
            return FahXLARuleModelUtil.getXLARuleModelConfig(Long.parseLong(pk.toString()));
        }
        return null;
    }

    protected Class<XLARuleModelConfig> getSerializeClass() {
        return XLARuleModelConfig.class;
    }

    @Override
    protected boolean validateDataModel(XLARuleModelConfig dataModel) {
        // Every config passes validation.
        return true;
    }
}
