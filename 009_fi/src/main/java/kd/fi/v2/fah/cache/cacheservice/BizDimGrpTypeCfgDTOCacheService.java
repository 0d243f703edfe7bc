/*
 * Caches business dimension group type configuration DTOs in the shared "fah" region, keyed by
 * dimension group type id. reloadFromResource is the loader this service gives its
 * AbstractDataCacheService base; it reads the DTO through a new BizDimGrpDao. Both constructors
 * only pass the cache entry, and the optional expiry, on to the base class.
 */
package kd.fi.v2.fah.cache.cacheservice;

import kd.fi.bd.cache.cacheservice.AbstractDataCacheService;
import kd.fi.bd.cache.cacheservice.IDataCacheEntry;
import kd.fi.v2.fah.dao.BizDimGrpDao;
import kd.fi.v2.fah.models.event.eventrule.BizDimGrpTypeCfgDTO;

public class BizDimGrpTypeCfgDTOCacheService extends AbstractDataCacheService<BizDimGrpTypeCfgDTO, Long> {
    public BizDimGrpTypeCfgDTOCacheService(IDataCacheEntry cacheEntry, int experiedTime) {
        super(cacheEntry, experiedTime);
    }

    public BizDimGrpTypeCfgDTOCacheService(IDataCacheEntry cacheEntry) {
        super(cacheEntry);
    }

    protected Class<BizDimGrpTypeCfgDTO> getSerializeClass() {
        return BizDimGrpTypeCfgDTO.class;
    }

    @Override
    protected boolean validateDataModel(BizDimGrpTypeCfgDTO dataModel) {
        // Every loaded DTO is accepted as valid.
        return true;
    }

    @Override
    public BizDimGrpTypeCfgDTO  reloadFromResource(Long dimGrpTypeId, Object... keyParams) {
        // keyParams is ignored; only the type id selects the record.
        BizDimGrpDao bizDimGrpDao = new BizDimGrpDao();
        return bizDimGrpDao.getBizDimGrpTypeCfgDTO(dimGrpTypeId);
    }

    public String getCacheRegion() {
        return "fah";
    }
}
