/*
 * Cache service for data model configs in region "fah". On a miss it calls
 * DataModelDaoImpl.loadDataModelCfg with the same key, which is either a version id or a model
 * number.
 */
package kd.fi.v2.fah.cache.cacheservice;

import kd.fi.bd.cache.cacheservice.AbstractDataCacheService;
import kd.fi.bd.cache.cacheservice.IDataCacheEntry;
import kd.fi.v2.fah.dao.datamodel.DataModelDaoImpl;
import kd.fi.v2.fah.models.modeling.impl.DataModelCfg;

/**
 * 扩展数据模型配置缓存：按模型id（Long）或模型编码（String）缓存
 */
public class DataModelCfgCacheService extends AbstractDataCacheService<DataModelCfg, Object> {

    /**
     * FAHDataCacheMgr 通过 (IDataCacheEntry, int) 构造函数反射创建
     */
    public DataModelCfgCacheService(IDataCacheEntry cacheEntry, int experiedTime) {
        super(cacheEntry, experiedTime);
    }

    public DataModelCfgCacheService(IDataCacheEntry cacheEntry) {
        super(cacheEntry);
    }

    @Override
    protected Class<DataModelCfg> getSerializeClass() {
        return DataModelCfg.class;
    }

    @Override
    public DataModelCfg reloadFromResource(Object idOrNumber, Object... keyParams) {
        // A Number key loads that exact version, and a String key loads the newest published
        // version of the number. Any other key type yields null.
        return DataModelDaoImpl.loadDataModelCfg(idOrNumber);
    }

    @Override
    public String getCacheRegion() {
        return "fah";
    }
}
