/*
 * Static helpers on org function types. checkOrgType tests, with a caller-owned cache, whether an
 * org id holds a function, and getOryTypeNameById turns a function type id into its name.
 */
package kd.fi.ai.mservice.dao;

import java.util.Collections;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.org.OrgUnitServiceHelper;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 组织职能类型: whether an org used as a dimension value holds the business function the dimension
 * asks for.
 */
public class OrgBizTypeDao {

    private static final String ORG_ENTITY = "bos_org";
    private static final String ORG_BIZ_ENTITY = "bos_org_biz";

    private OrgBizTypeDao() {
    }

    /**
     * True unless the dimension's values are orgs with a required function the org lacks. Results
     * are cached by "org@function".
     */
    public static boolean checkOrgType(Map<String, Boolean> orgTypeCache, Object acctItem, String orgFuncNumber, String valueSource) {
        // When no function is asked, the values are not from bos_org, or the value is not a Long
        // id, there is nothing to check.
        if (StringUtils.isBlank(orgFuncNumber) || !ORG_ENTITY.equals(valueSource) || !(acctItem instanceof Long)) {
            return true;
        }
        Long orgId = (Long) acctItem;
        // Key e.g. 100@F1; the service is called only on a cache miss, and the org passes when
        // filterOrgDuty returns it.
        return orgTypeCache.computeIfAbsent(orgId + "@" + orgFuncNumber,
            k -> !OrgUnitServiceHelper.filterOrgDuty(Collections.singletonList(orgId), orgFuncNumber).isEmpty());
    }

    /** Name of the org function type, or its id when it has none. */
    public static String getOryTypeNameById(Long orgTypeId, String billType) {
        if (orgTypeId == null) {
            return "";
        }
        // Queried only when the bos_org_biz entity exists; a missing row or entity falls back to
        // the id as text.
        if (EntityMetadataCache.exists(ORG_BIZ_ENTITY)) {
            DynamicObject row = QueryServiceHelper.queryOne(ORG_BIZ_ENTITY, "name", new QFilter("id", "=", orgTypeId).toArray());
            if (row != null) {
                return row.getString("name");
            }
        }
        return String.valueOf(orgTypeId);
    }
}
