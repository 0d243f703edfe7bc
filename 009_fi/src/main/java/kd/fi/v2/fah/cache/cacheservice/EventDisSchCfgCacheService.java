/*
 * Caches a single event dispatch scheme in the "fah" region, keyed by its dispatch id. The scheme
 * is loaded through the static FahDispatchRuleDaoImpl.getEventDispatchScheme.
 * EventDispatchCfgCacheService, by contrast, caches the whole scheme collection for a bill type.
 */
package kd.fi.v2.fah.cache.cacheservice;

import kd.fi.bd.cache.cacheservice.AbstractDataCacheService;
import kd.fi.bd.cache.cacheservice.IDataCacheEntry;
import kd.fi.v2.fah.dao.config.event.FahDispatchRuleDaoImpl;
import kd.fi.v2.fah.models.event.dispatch.EventDispatchScheme;

public class EventDisSchCfgCacheService extends AbstractDataCacheService<EventDispatchScheme, Long> {
    public EventDisSchCfgCacheService(IDataCacheEntry cacheEntry, int experiedTime) {
        super(cacheEntry, experiedTime);
    }

    public EventDisSchCfgCacheService(IDataCacheEntry cacheEntry) {
        super(cacheEntry);
    }

    protected Class<EventDispatchScheme> getSerializeClass() {
        return EventDispatchScheme.class;
    }

    @Override
    protected boolean validateDataModel(EventDispatchScheme dataModel) {
        // No model is rejected; whatever the DAO returns is kept.
        return true;
    }

    @Override
    public EventDispatchScheme  reloadFromResource(Long dispatchId, Object... keyParams) {
       // Extra key parameters play no part in the lookup.
       return FahDispatchRuleDaoImpl.getEventDispatchScheme(dispatchId);
    }

    public String getCacheRegion() {
        return "fah";
    }
}
