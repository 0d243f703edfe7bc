/*
 * Finds preset cash-flow items for account lines by walking an org's chain of superiors and
 * matching each line's account long number against preset rule keys. batchGetCashFlowItemIds
 * builds the org order from getAllSuperiorOrgIdsOrderByLevel, loads every rule of those orgs for
 * the account table in one query and then matches each line in memory through isParentOrSelf.
 * getAllSuperiorOrgIds reuses the same chain as an unordered list, with or without the org itself.
 * The class holds only constants and static methods, and its private constructor prevents
 * instances.
 */
package kd.fi.ai.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.ext.fi.ai.presetcf.PresetCashFlowItemParam;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.v2.fah.utils.StringUtils;

public class PresetCashItemUtil {
    /**
     * 固定根key值
     */
    public static final String ROOTKEY = "8609760E-EF83-4775-A9FF-CCDEC7C0B689";

    /**
     * 主表字段
     */
    public static final String MAINITEM = "mainitem";
    /**
     * 分录字段
     */
    public static final String SUPPITEM = "suppitem";
    /**
     * key字段
     */
    public static final String FILTERKEY = "filterkey";
    /**
     * 子表ID字段
     */
    public static final String PRESETIDS = "presetids";
    public static final String CREATEORG = "createorg";
    /**
     * 分录 是否为叶子
     */
    public static final String ISLEAF = "isleaf";
    public static final String ID = "id";
    public static final String CASHFLOWITEM_ENTITY = "gl_cashflowitem";
    public static final String ACCOUNT_ENTITY = "bd_accountview";
    public static final String ASSIST_ENTRY = "checkitementry";
    public static final String ASSIST_ITEM = "asstactitem";
    public static final String LONGNUMBER = "longnumber";
    public static final String ASSGRP = "assgrp";

    /******************************************************************
     * 流量项目状态定义
     ******************************************************************/
    /**
     * 现金流量主项状态定义
     */
    public static final String MASTER_ITEM = "1";

    /**
     * 现金流量附表状态定义
     */
    public static final String SCHEDULE_ITEM = "2";

    /**
     * 现金流量补充资料状态定义
     */
    public static final String SUPPLEMENTARY_ITEM = "3";

    /** 现金流量预置规则: per org and account table, the items preset for accounts (filterkey: account long number) */
    public static final String PRESET_ENTITY = "ai_presetcashflowitem";

    private PresetCashItemUtil() {

    }

    /**
     * 批量获取预置的现金流量项目: for each account line the preset main item (item type "1") or
     * supplementary item (other types) of the org, else of its nearest superior org that has one.
     * Among the rules of one org the longest account long number that is the line's account or
     * one of its parents wins; a rule with a direction applies only to lines of that direction.
     * Lines without a preset item are left out.
     */
    public static Map<PresetCashFlowItemParam, Long> batchGetCashFlowItemIds(List<PresetCashFlowItemParam> params,
            long orgId, long acctTableId, long periodId) {
        // Lines without a matching rule get no entry, so callers must handle missing keys.
        Map<PresetCashFlowItemParam, Long> result = new HashMap<>(params.size());
        List<Long> orgIds = getAllSuperiorOrgIdsOrderByLevel(orgId);
        // The chain comes root first; reversing it and putting the org in front gives nearest
        // first, e.g. chain [root, mid] for org leaf becomes [leaf, mid, root].
        Collections.reverse(orgIds);
        orgIds.add(0, orgId);
        List<DynamicObject> rules = new ArrayList<>();
        // A single query fetches the rules of every org in the chain, and the loops below filter
        // them in memory.
        for (DynamicObject rule : QueryServiceHelper.query(PRESET_ENTITY, CREATEORG + "," + FILTERKEY + ",dc," + MAINITEM + "," + SUPPITEM,
                new QFilter[] {new QFilter(CREATEORG, "in", orgIds), new QFilter("accounttable", "=", acctTableId)})) {
            rules.add(rule);
        }
        for (PresetCashFlowItemParam param : params) {
            // Item type "1" reads the main item; any other type, null included, reads the
            // supplementary item.
            String field = MASTER_ITEM.equals(param.getItemType()) ? MAINITEM : SUPPITEM;
            for (Long org : orgIds) {
                DynamicObject best = null;
                for (DynamicObject rule : rules) {
                    String key = rule.getString(FILTERKEY);
                    String dc = rule.getString("dc");
                    // A rule counts only for the org being tried, with a non-zero item in the
                    // chosen field, a key that covers the account and a direction that is blank or
                    // equal to the line's; a strictly longer key is needed to replace the current
                    // best, so on equal lengths the first rule read is kept.
                    if (rule.getLong(CREATEORG) == org && rule.getLong(field) != 0L && isParentOrSelf(key, param.getAcctLongnumber())
                        && (StringUtils.isBlank(dc) || dc.equals(param.getDc()))
                        && (best == null || key.length() > best.getString(FILTERKEY).length())) {
                        best = rule;
                    }
                }
                if (best != null) {
                    result.put(param, best.getLong(field));
                    // The first org with a match decides, so a farther org is never used even if
                    // its key is longer.
                    break;
                }
            }
        }
        return result;
    }

    private static boolean isParentOrSelf(String key, String longNumber) {
        // The character after the key must not be a letter or digit, e.g. key "1001" covers "1001"
        // and "1001.01" but not "10011".
        return StringUtils.isNotBlank(key) && longNumber != null && longNumber.startsWith(key)
            && (longNumber.length() == key.length() || !Character.isLetterOrDigit(longNumber.charAt(key.length())));
    }

    public static List<Long> getAllSuperiorOrgIds(Object useorgId, boolean isIncludeCurOrg) {
        // The org id is parsed from its text form, so a Long or a String id both work.
        long orgid = Long.parseLong(String.valueOf(useorgId));
        // The set removes duplicates, so the returned list does not keep the root-first order.
        Set<Long> ids = new HashSet<>(PresetCashItemUtil.getAllSuperiorOrgIdsOrderByLevel(orgid));
        if (isIncludeCurOrg) {
            ids.add(orgid);
        } else {
            if (ids.contains(orgid)) {
                ids.removeIf(id -> id == orgid);
            }
        }
        return new ArrayList<>(ids);
    }

    /**
     * 查询上级组织id，按级次排序，根组织在前面
     * 
     * @param orgid
     *            组织id
     * @return 组织id集合
     */
    private static List<Long> getAllSuperiorOrgIdsOrderByLevel(long orgid) {
        // Unlike GLUtil's method of the same name, this one never adds the current org: long
        // number "c!e" yields only [id of c], and "a!c!e" yields the ids of a and c in level
        // order.
        List<Long> ids = new ArrayList<>();
        if (orgid == 0) {
            return ids;
        }
        QFilter f2 = new QFilter("view.number", "=", "10");
        QFilter f3 = new QFilter("org", "=", orgid);
        String longNumber = null;
        // 获取当前【组织】的【长名称】，如集团c!销售组织e，则长名称是c!e
        try (DataSet ds = QueryServiceHelper.queryDataSet(PresetCashItemUtil.class.getName(),
            "bos_org_structure","longnumber",
            new QFilter[] {f2, f3}, null)){
            if (ds.hasNext()) {
                Row row = ds.next();
                longNumber = row.getString("longnumber");
            }
        }
        // 校验长名称
        if (longNumber == null || StringUtils.isBlank(longNumber)
            || longNumber.indexOf("!") == 0) {
            return ids;
        }
        // 获取【长名称】里的上级【组织】，如c、e
        String[] numbers = StringUtils.substringBeforeLast(longNumber, "!").split("!");
        // 获取【上级组织】的【组织】，如C、E
        QFilter numberFilter = new QFilter("org.number", "in", numbers);
        // The rows are ordered by level, so the root org comes first.
        try (DataSet ds = QueryServiceHelper.queryDataSet(PresetCashItemUtil.class.getName(),
            "bos_org_structure","org",
            new QFilter[] {f2, numberFilter}, "level")){
            while (ds.hasNext()) {
                Row row = ds.next();
                ids.add(row.getLong("org"));
            }
        }
        return ids;
    }
}
