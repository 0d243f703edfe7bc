/*
 * Memoizes event rule model configs by rule id, dispatch scheme collections by bill type and
 * dispatch schemes by dispatch id. Each kind is kept in a HashMap stored in the platform
 * ThreadCache under its own key. On a miss, the private loader takes the matching cache service
 * from the FAHBusinessDataCacheMgr singleton and passes it to FahCacheServiceUtil.loadCache along
 * with the key.
 */
package kd.fi.v2.fah.cache.threadcache;

import java.util.HashMap;
import java.util.Map;

import kd.bos.cache.ThreadCache;
import kd.fi.v2.fah.cache.cacheservice.EventDisSchCfgCacheService;
import kd.fi.v2.fah.cache.cacheservice.EventDispatchCfgCacheService;
import kd.fi.v2.fah.cache.cacheservice.EventRuleModelCfgCacheService;
import kd.fi.v2.fah.cache.cacheservice.FAHBusinessDataCacheMgr;
import kd.fi.v2.fah.cache.cacheservice.FahCacheServiceUtil;
import kd.fi.v2.fah.models.event.dispatch.EventDispatchScheme;
import kd.fi.v2.fah.models.event.dispatch.EventDispatchSchemeCollection;
import kd.fi.v2.fah.models.event.eventrule.EventRuleModelCfg;

/**
 * 事件运行过程中的缓存对象
 *
 */
@Deprecated
public class EvtRuleThreadCache {

    // =============  eventRuleModelCfgCacheService

    public static EventRuleModelCfg getEventRuleModelCfgCached(Long ruleId) {
        // The raw cast relies on this key string holding only a map from Long to
        // EventRuleModelCfg, so each method's key string must differ from the others'.
        Map<Long, EventRuleModelCfg> eventRuleModelCfgMap = (Map) ThreadCache.get("EvtRuleThreadCache.getEventRuleModelCfgCached", HashMap::new);
        // computeIfAbsent runs the loader once per rule id; HashMap does not store a null result,
        // so a rule that loads as null is loaded again on every call.
        return eventRuleModelCfgMap.computeIfAbsent(ruleId, k -> getEventRuleModelCfg(ruleId));
    }

    private static EventRuleModelCfg getEventRuleModelCfg(Long ruleId) {
        // The service is fetched on each miss rather than held in a field, so the loader uses
        // whatever the manager returns at that moment.
        EventRuleModelCfgCacheService eventRuleModelCfgCacheService = FAHBusinessDataCacheMgr.getInstance().getEventRuleModelCfgCacheService();
        EventRuleModelCfg eventRuleLineCfg = FahCacheServiceUtil.loadCache(eventRuleModelCfgCacheService, ruleId);
        return eventRuleLineCfg;
    }

    // =============  eventDispatchCfgCacheService

    public static EventDispatchSchemeCollection getEvtDisSchemeCollCfgCached(String billType) {
        Map<String, EventDispatchSchemeCollection> evtDisSchemeCollCfgMap = (Map) ThreadCache.get("EvtRuleThreadCache.getEvtDisSchemeCollCfgCached", HashMap::new);
        // Same pattern keyed by bill type; a null bill type is a legal HashMap key and is loaded
        // and cached like any other.
        return evtDisSchemeCollCfgMap.computeIfAbsent(billType, k -> getEvtDisSchemeCollCfg(billType));


    }

    private static EventDispatchSchemeCollection getEvtDisSchemeCollCfg(String billType) {
        EventDispatchCfgCacheService eventDispatchCfgCacheService = FAHBusinessDataCacheMgr.getInstance().getEventDispatchCfgCacheService();

        EventDispatchSchemeCollection eventDispatchSchemeCollection = FahCacheServiceUtil.loadCache(eventDispatchCfgCacheService, billType);

        return eventDispatchSchemeCollection;
    }

    // =============  eventDisSchCfgCacheService

    public static EventDispatchScheme getEvtDisSchemeCfgCached(Long dispatchId) {
        Map<Long, EventDispatchScheme> evtDisSchemeCfgMap = (Map) ThreadCache.get("EvtRuleThreadCache.getEvtDisSchemeCfgCached", HashMap::new);
        // Keyed by dispatch id, with the same behaviour of retrying a null result on each call.
        return evtDisSchemeCfgMap.computeIfAbsent(dispatchId, k -> getEvtDisSchemeCfg(dispatchId));

    }

    private static EventDispatchScheme getEvtDisSchemeCfg(Long dispatchId) {
        EventDisSchCfgCacheService eventDisSchCfgCacheService = FAHBusinessDataCacheMgr.getInstance().getEventDisSchCfgCacheService();

        EventDispatchScheme eventDispatchScheme = FahCacheServiceUtil.loadCache(eventDisSchCfgCacheService, dispatchId);

        return eventDispatchScheme;
    }
}
