/*
 * Checks the current user's operation data rule on voucher templates by counting the templates
 * that the caller's filters select, with and without the rule added, and treating equal counts as
 * full permission.
 */
package kd.fi.ai.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kd.bos.entity.AppMetadataCache;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.permission.PermissionServiceHelper;

/**
 * 凭证模板数据规则权限: whether the current user's data rule for a permission item of the voucher
 * template lets them act on every template chosen by the filters.
 */
public class VchTempDataRulePermUtil {

    private static final String ENTITY = "ai_vchtemplate";
    private static final String APP = "iep";

    private VchTempDataRulePermUtil() {
    }

    /** True when no data rule applies, or when each template meeting the filters also meets the rule. */
    public static boolean checkOptDataRule(String permItemId, QFilter[] filters) {
        // The rule is looked up per app id, so the app number is resolved to its id first.
        String appId = AppMetadataCache.getAppInfo(APP).getId();
        QFilter rule = PermissionServiceHelper.getOperationRuleFilter(ContextUtil.getUserId(), appId, ENTITY,
                permItemId, new StringBuilder());
        if (rule == null) {
            return true;
        }
        // Works on a copy, so the caller's filter array is left unchanged.
        List<QFilter> ruled = new ArrayList<>(Arrays.asList(filters));
        ruled.add(rule);
        // Two count queries decide the result. For example, 5 templates selected and 5 still
        // selected under the rule gives true, while 4 gives false. No selected templates gives 0
        // == 0, which is true.
        int all = QueryServiceHelper.query(ENTITY, "id", filters).size();
        int allowed = QueryServiceHelper.query(ENTITY, "id", ruled.toArray(new QFilter[0])).size();
        return all == allowed;
    }
}
