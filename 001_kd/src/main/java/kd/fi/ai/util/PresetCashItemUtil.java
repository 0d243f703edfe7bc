package kd.fi.ai.util;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * Holds field and entity name constants for cash flow items, plus superior-org lookups. The
 * private constructor means it cannot be instantiated.
 */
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

    private PresetCashItemUtil() {

    }

    /**
     * useorgId's text must parse as a long, so null throws a NumberFormatException. Collecting
     * into a HashSet removes duplicates but loses the root-first level order.
     */
    public static List<Long> getAllSuperiorOrgIds(Object useorgId, boolean isIncludeCurOrg) {
        long orgid = Long.parseLong(String.valueOf(useorgId));
        Set<Long> ids = new HashSet<>(PresetCashItemUtil.getAllSuperiorOrgIdsOrderByLevel(orgid));
        // With isIncludeCurOrg the org is always present in the result, and without it the org is
        // always absent.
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
        // Unlike the GLUtil version, this one does not append the current org, so it returns only
        // superiors.
        List<Long> ids = new ArrayList<>();
        // Zero means no org, so an empty list is returned without querying.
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
        // Ordered by level, so the root comes first. The current org's own number was dropped from
        // the long number before this query.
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
