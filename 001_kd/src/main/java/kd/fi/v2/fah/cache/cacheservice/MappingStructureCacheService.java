/*
 * Cache service in region "fah" for the mapping structure of a value-mapping type, keyed by
 * mapping type id. A miss is filled from MappingFlexFieldSearchDao. removeFromCache expects a key
 * built by buildCacheTypeKey for the same id, so the next read reloads the structure from the DAO.
 */
package kd.fi.v2.fah.cache.cacheservice;

import kd.fi.bd.cache.cacheservice.AbstractDataCacheService;
import kd.fi.bd.cache.cacheservice.IDataCacheEntry;
import kd.fi.v2.fah.dao.flex.MappingFlexFieldSearchDao;
import kd.fi.v2.fah.models.mapping.impl.MappingStructureMeta;

/**
 * 值映射类型的映射结构元数据缓存：按映射类型id缓存
 */
public class MappingStructureCacheService extends AbstractDataCacheService<MappingStructureMeta, Long> {

    public MappingStructureCacheService(IDataCacheEntry cacheEntry, int experiedTime) {
        super(cacheEntry, experiedTime);
    }

    public MappingStructureCacheService(IDataCacheEntry cacheEntry) {
        super(cacheEntry);
    }

    @Override
    protected Class<MappingStructureMeta> getSerializeClass() {
        return MappingStructureMeta.class;
    }

    @Override
    public MappingStructureMeta reloadFromResource(Long mapTypeId, Object... keyParams) {
        return MappingFlexFieldSearchDao.queryValueMapStructure(mapTypeId, Boolean.TRUE);
    }

    @Override
    public String buildCacheTypeKey(Long mapTypeId, Object... keyParams) {
        // Adds no logic of its own and keeps the base key format. Keys passed to removeFromCache
        // therefore match the keys used for reads.
        return super.buildCacheTypeKey(mapTypeId, keyParams);
    }

    /**
     * 移除指定缓存Key的缓存数据
     */
    public void removeFromCache(String cacheTypeKey) {
        // Removes the entry straight from the cache entry held by the base class, without building
        // a key.
        cacheEntry.remove(cacheTypeKey);
    }

    @Override
    public String getCacheRegion() {
        return "fah";
    }
}
