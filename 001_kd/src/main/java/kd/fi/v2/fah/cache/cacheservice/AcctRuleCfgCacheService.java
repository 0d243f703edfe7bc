/*
 * Caches account rule configurations in the "fah" region, loading a rule from the database by its
 * id on reload and accepting every loaded model as valid.
 */
package kd.fi.v2.fah.cache.cacheservice;

import kd.fi.bd.cache.cacheservice.AbstractDataCacheService;
import kd.fi.bd.cache.cacheservice.IDataCacheEntry;
import kd.fi.v2.fah.dao.event.FahAcctRuleDaoImpl;
import kd.fi.v2.fah.models.event.acctrule.AcctRuleCfg;

public class AcctRuleCfgCacheService extends AbstractDataCacheService<AcctRuleCfg, Object> {
    public AcctRuleCfgCacheService(IDataCacheEntry cacheEntry, int experiedTime) {
        super(cacheEntry, experiedTime);
    }

    public AcctRuleCfgCacheService(IDataCacheEntry cacheEntry) {
        super(cacheEntry);
    }

    protected Class<AcctRuleCfg> getSerializeClass() {
        return AcctRuleCfg.class;
    }

    @Override
    protected boolean validateDataModel(AcctRuleCfg dataModel) {
        return true;
    }

    @Override
    public AcctRuleCfg reloadFromResource(Object pk, Object... keyParams) {
        // pk must be a Long, or the cast throws ClassCastException; keyParams are ignored.
        return FahAcctRuleDaoImpl.loadFromDBById((Long) pk);
    }

    public String getCacheRegion() {
        return "fah";
    }
}
