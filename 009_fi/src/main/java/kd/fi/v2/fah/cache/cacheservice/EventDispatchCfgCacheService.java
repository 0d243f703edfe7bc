/*
 * Caches the collection of event dispatch schemes for each bill type in the "fah" region. The
 * collection is loaded through the static FahDispatchRuleDaoImpl.getEventDispatchSchemeCollection.
 * Unlike the per-scheme service, its key type is String, so callers look it up by bill type rather
 * than by numeric id.
 */
package kd.fi.v2.fah.cache.cacheservice;

import kd.fi.bd.cache.cacheservice.AbstractDataCacheService;
import kd.fi.bd.cache.cacheservice.IDataCacheEntry;
import kd.fi.v2.fah.dao.config.event.FahDispatchRuleDaoImpl;
import kd.fi.v2.fah.models.event.dispatch.EventDispatchSchemeCollection;

public class EventDispatchCfgCacheService extends AbstractDataCacheService<EventDispatchSchemeCollection, String> {
    public EventDispatchCfgCacheService(IDataCacheEntry cacheEntry, int experiedTime) {
        super(cacheEntry, experiedTime);
    }

    public EventDispatchCfgCacheService(IDataCacheEntry cacheEntry) {
        super(cacheEntry);
    }

    protected Class<EventDispatchSchemeCollection> getSerializeClass() {
        return EventDispatchSchemeCollection.class;
    }

    @Override
    protected boolean validateDataModel(EventDispatchSchemeCollection dataModel) {
        // Returns true for every collection, so nothing the DAO returns is refused.
        return true;
    }

    @Override
    public EventDispatchSchemeCollection  reloadFromResource(String billType, Object... keyParams) {
       // keyParams is not used; the bill type alone picks the collection.
       return FahDispatchRuleDaoImpl.getEventDispatchSchemeCollection(billType);
    }

    public String getCacheRegion() {
        return "fah";
    }
}
