/*
 * Adds a per-thread memo layer over the shared FAH cache services for XLA rule configs, dimension
 * group type configs and group-and-merge rules. Each public getter fetches or creates its own
 * HashMap in ThreadCache under a distinct key. On a miss it calls a private loader, which takes
 * the service from FAHBusinessDataCacheMgr and goes through FahCacheServiceUtil.loadCache.
 * Repeated lookups of one id in the same thread therefore reach the shared cache or the source
 * only once.
 */
package kd.fi.v2.fah.cache.cacheservice;

import java.util.HashMap;
import java.util.Map;

import kd.bos.cache.ThreadCache;
import kd.fi.v2.fah.models.event.eventrule.BizDimGrpTypeCfgDTO;
import kd.fi.v2.fah.models.groupmerge.GroupAndMergeRuleModel;
import kd.fi.v2.fah.models.xla.XLARuleModelConfig;

/**
 * <p>XLA规则线程缓存工具类</p>
 **/

public class XLARuleThreadCache {
    public static XLARuleModelConfig getXLARuleModelConfigCached(Long ruleId) {
        // HashMap::new supplies the map the first time this key is used in the thread; each model
        // type needs its own key string so the maps never mix.
        Map<Long,XLARuleModelConfig> XLARuleModelCfgMap=(Map)ThreadCache.get("XLARuleThreadCache.getXLARuleModelConfigCached", HashMap::new);
        // computeIfAbsent stores nothing when the loader returns null, so a rule that is not found
        // is looked up again on every call.
        return XLARuleModelCfgMap.computeIfAbsent(ruleId, k -> getXLARuleModelCfg(ruleId));

    }
    private static XLARuleModelConfig getXLARuleModelCfg(Long ruleId){
        XLARuleModelConfigCacheService xlaRuleModelConfigCacheService = FAHBusinessDataCacheMgr.getInstance().getXLARuleModelConfigCacheService();
        // Whether the shared cache is read or the config is reloaded is decided inside loadCache
        // by a system parameter.
        XLARuleModelConfig xlaRuleModelConfig = FahCacheServiceUtil.loadCache(xlaRuleModelConfigCacheService, ruleId);
        return xlaRuleModelConfig;
    }

    public static BizDimGrpTypeCfgDTO getBizDimGrpTypeCfgCached(Long dimGrpTypeId) {
        Map<Long, BizDimGrpTypeCfgDTO> bizDimGrpTypeCfgMap = (Map) ThreadCache.get(
                "XLARuleThreadCache.getBizDimGrpTypeCfgCached", HashMap::new);
        // Same pattern as the XLA getter but with a separate map; a null DTO is not memoized
        // either.
        return bizDimGrpTypeCfgMap.computeIfAbsent(dimGrpTypeId, k -> getBizDimGrpTypeCfg(dimGrpTypeId));
    }

    private static BizDimGrpTypeCfgDTO getBizDimGrpTypeCfg(Long dimGrpTypeId) {

        // There is no typed getter for this service, so the generic lookup by class is used.
        BizDimGrpTypeCfgDTOCacheService dataCacheService = FAHBusinessDataCacheMgr.getInstance()
                .getDataCacheService(BizDimGrpTypeCfgDTOCacheService.class);
        BizDimGrpTypeCfgDTO bizDimGrpTypeCfgDTO = FahCacheServiceUtil.loadCache(dataCacheService, dimGrpTypeId);
        return bizDimGrpTypeCfgDTO;
    }


    public static GroupAndMergeRuleModel getGroupAndMergeRuleModelCached(Long ruleId) {
        // This map is separate from the XLA map, so equal ids of the two rule kinds never collide.
        Map<Long, GroupAndMergeRuleModel> GroupAndMergeRuleModelMap = (Map) ThreadCache.get("XLARuleThreadCache.getGroupAndMergeRuleModelCached", HashMap::new);
        return GroupAndMergeRuleModelMap.computeIfAbsent(ruleId, k -> getGroupAndMergeRuleModel(ruleId));
    }

    private static GroupAndMergeRuleModel getGroupAndMergeRuleModel(Long ruleId) {
        GroupMergeRuleModelCacheService dataCacheService = FAHBusinessDataCacheMgr.getInstance().getDataCacheService(GroupMergeRuleModelCacheService.class);
        // If a reload happens, the Long id reaches reloadFromResource as an Object and is parsed
        // back from its text there.
        GroupAndMergeRuleModel groupAndMergeRuleModel= FahCacheServiceUtil.loadCache(dataCacheService, ruleId);
        return groupAndMergeRuleModel;
    }
}
