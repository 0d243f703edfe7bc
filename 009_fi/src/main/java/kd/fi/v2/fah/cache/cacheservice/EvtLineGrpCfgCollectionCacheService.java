/*
 * Caches the dimension group value-fetch configuration collection for an event line in the "fah"
 * region, keyed by that line's id. Loading goes through a new BizDimGrpDao, the same DAO that
 * BizDimGrpTypeCfgDTOCacheService uses. Like the other services here, it is built from an
 * IDataCacheEntry and an optional expiry.
 */
package kd.fi.v2.fah.cache.cacheservice;

import kd.fi.bd.cache.cacheservice.AbstractDataCacheService;
import kd.fi.bd.cache.cacheservice.IDataCacheEntry;
import kd.fi.v2.fah.dao.BizDimGrpDao;
import kd.fi.v2.fah.models.event.eventrule.EvtLineDimGrpGetValueCfgCollection;

public class EvtLineGrpCfgCollectionCacheService extends AbstractDataCacheService<EvtLineDimGrpGetValueCfgCollection, Long> {
    public EvtLineGrpCfgCollectionCacheService(IDataCacheEntry cacheEntry, int experiedTime) {
        super(cacheEntry, experiedTime);
    }

    public EvtLineGrpCfgCollectionCacheService(IDataCacheEntry cacheEntry) {
        super(cacheEntry);
    }

    protected Class<EvtLineDimGrpGetValueCfgCollection> getSerializeClass() {
        return EvtLineDimGrpGetValueCfgCollection.class;
    }

    @Override
    protected boolean validateDataModel(EvtLineDimGrpGetValueCfgCollection dataModel) {
        // Validation never rejects a collection.
        return true;
    }

    @Override
    public EvtLineDimGrpGetValueCfgCollection  reloadFromResource(Long evtLineFId, Object... keyParams) {
        // A DAO instance is created for each reload and not kept; keyParams is ignored.
        BizDimGrpDao bizDimGrpDao = new BizDimGrpDao();
        return bizDimGrpDao.getEvtLineDimGrpCfgCollection(evtLineFId);
    }

    public String getCacheRegion() {
        return "fah";
    }
}
