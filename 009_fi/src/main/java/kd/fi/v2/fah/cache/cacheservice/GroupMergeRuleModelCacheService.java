/*
 * Caches group-and-merge rule models in the "fah" region, keyed by rule id. Each model is built by
 * FahGroupMergeModelUtil.getGroupAndMergeRuleModel. The key is typed Object, so any value whose
 * toString is a long number works; XLARuleThreadCache reaches this service through
 * FAHBusinessDataCacheMgr.
 */
package kd.fi.v2.fah.cache.cacheservice;

import kd.fi.bd.cache.cacheservice.AbstractDataCacheService;
import kd.fi.bd.cache.cacheservice.IDataCacheEntry;
import kd.fi.v2.fah.models.groupmerge.GroupAndMergeRuleModel;
import kd.fi.v2.fah.util.FahGroupMergeModelUtil;

public class GroupMergeRuleModelCacheService extends AbstractDataCacheService<GroupAndMergeRuleModel, Object> {

    public GroupMergeRuleModelCacheService(IDataCacheEntry cacheEntry) {
        super(cacheEntry);
    }

    public GroupMergeRuleModelCacheService(IDataCacheEntry cacheEntry, int experiedTime) {
        super(cacheEntry, experiedTime);
    }
    @Override
    public GroupAndMergeRuleModel reloadFromResource(Object param, Object... keyParams) {
        // A null key returns null without calling the util.
        if (param != null) {
            // The key is parsed from its text, so 1001L and "1001" both load rule 1001;
            // non-numeric text throws NumberFormatException.
            GroupAndMergeRuleModel result=FahGroupMergeModelUtil.getGroupAndMergeRuleModel(Long.parseLong(param.toString()));
            return  result;
        }
        return null;
    }

    public String getCacheRegion() {
        return "fah";
    }

    protected Class<GroupAndMergeRuleModel> getSerializeClass() {
        return GroupAndMergeRuleModel.class;
    }

    @Override
    protected boolean validateDataModel(GroupAndMergeRuleModel dataModel) {
        // Accepts every model.
        return true;
    }


}
