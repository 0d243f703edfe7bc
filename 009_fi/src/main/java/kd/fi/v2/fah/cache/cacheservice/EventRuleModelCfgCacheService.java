/*
 * A cache service for EventRuleModelCfg objects keyed by event rule id. The caching itself lives
 * in AbstractDataCacheService, and this class supplies the loader, the serialize class and the
 * region. Every loaded model is accepted, because validateDataModel always returns true.
 */
package kd.fi.v2.fah.cache.cacheservice;

import kd.fi.bd.cache.cacheservice.AbstractDataCacheService;
import kd.fi.bd.cache.cacheservice.IDataCacheEntry;
import kd.fi.v2.fah.models.event.eventrule.EventRuleModelCfg;
import kd.fi.v2.fah.utils.EventRuleUtils;

/**
 * Caches one EventRuleModelCfg (with its runtime information) per event rule id in the "fah"
 * region, with the key typed as Object (any value whose text is the id).
 */
public class EventRuleModelCfgCacheService extends AbstractDataCacheService<EventRuleModelCfg, Object> {
    /**
     * The manager's reflective registration looks up exactly this (IDataCacheEntry, int)
     * signature.
     */
    public EventRuleModelCfgCacheService(IDataCacheEntry cacheEntry, int experiedTime) {
        super(cacheEntry, experiedTime);
    }

    public EventRuleModelCfgCacheService(IDataCacheEntry cacheEntry) {
        super(cacheEntry);
    }

    protected Class<EventRuleModelCfg> getSerializeClass() {
        return EventRuleModelCfg.class;
    }

    @Override
    protected boolean validateDataModel(EventRuleModelCfg dataModel) {
        return true;
    }

    /**
     * Loads the rule from the database on a miss or a forced reload; null for an unknown rule.
     */
    @Override
    public EventRuleModelCfg reloadFromResource(Object ruleId, Object... keyParams) {
        // The key's text must parse as a long, or Long.parseLong throws NumberFormatException.
        return ruleId == null ? null : EventRuleUtils.loadEventRuleModel(Long.parseLong(ruleId.toString()));
    }

    public String getCacheRegion() {
        return "fah";
    }
}
