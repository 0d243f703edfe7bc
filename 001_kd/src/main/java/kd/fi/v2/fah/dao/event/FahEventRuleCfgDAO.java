/*
 * Static data access for event generation rules and their related configuration: dynamic extension
 * field definitions and value sets, enable switching, rule references from accounting rules, and
 * dimension group lookups. The methods share no state and need no call order. Those that return a
 * DataSet leave closing it to the caller.
 */
package kd.fi.v2.fah.dao.event;

import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.db.DB;
import kd.bos.db.SqlBuilder;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.DeleteServiceHelper;
import kd.fi.ai.util.ContextUtil;
import kd.fi.bd.util.QFBuilder;
import kd.fi.v2.fah.constant.FAHCommonConstant;

public class FahEventRuleCfgDAO {

    /**
     * Used as the algo key for the DataSet query in queryExistBySrcBill.
     */
    private static final String algoKey = "kd.fi.v2.fah.dao.event.FahEventRuleDao";

    public static DynamicObject loadEventRuleDyn(Long id) {
        return BusinessDataServiceHelper.loadSingle(id, "fah_evt_gen_rule");
    }

    /**
     * Tells whether another fah_dyn_extfld with the same source page and number exists. A
     * non-null, non-zero id excludes that record, so saving an existing one does not match itself,
     * while a new one (null or 0) is checked against all.
     */
    public static boolean isExistsSameDynExtFldCfg(Long id, Object sourcepage, String number) {
        QFBuilder qb = new QFBuilder("sourcepage", "=", sourcepage);
        qb.add("number", "=", number);
        if (id != null && !id.equals(0L)) {
            qb.add("id", "!=", id);
        }

        return QueryServiceHelper.exists("fah_dyn_extfld", qb.toArray());
    }

    public static void deleteDynExtFldCfg(String sourcepage, String number) {
        QFBuilder qb = new QFBuilder("sourcepage", "=", sourcepage);
        qb.add("number", "=", number);

        DeleteServiceHelper.delete("fah_dyn_extfld", qb.toArray());
    }

    public static DynamicObject queryDynExtFieldCfg(String sourcePage, String number) {
        QFilter sourcePageF = new QFilter("sourcepage", "=", sourcePage);
        QFilter numberF = new QFilter("number", "=", number);
        // Only enabled configurations (enable = "1") match, and the load goes through the loader's
        // cache.
        QFilter enableF = new QFilter("enable", "=", "1");
        return BusinessDataServiceHelper.loadSingleFromCache("fah_dyn_extfld", new QFilter[]{sourcePageF, numberF, enableF});
    }


    /**
     * Returns null when branchId is null or 0. Otherwise branchid is always filtered, and
     * dynExtfldId and asstid (null or 0 means no filter) and branchSeQ (null means no filter)
     * narrow it further.
     */
    public static Map<Object, DynamicObject> queryDynExtFieldValueSet(Long branchId, Long dynExtfldId, Long asstid, Integer branchSeQ) {
        if (null == branchId || 0L == branchId) {
            return null;
        } else {
            QFilter filter = new QFilter("branchid", "=", branchId);
            if (dynExtfldId != null && !dynExtfldId.equals(0L)) {
                filter.and("dynextfldid", "=", dynExtfldId);
            }

            if (asstid != null && !asstid.equals(0L)) {
                filter.and("asstactid", "=", asstid);
            }

            if (branchSeQ != null) {
                filter.and(new QFilter("branchseq", "=", branchSeQ));
            }

            return BusinessDataServiceHelper.loadFromCache("fah_dyn_extfld_val", filter.toArray());
        }
    }


    public static void deleteDynExtFieldValueSet(Long ruleId) {
        QFilter filter = new QFilter("ruleId", "=", ruleId);
        DeleteServiceHelper.delete("fah_dyn_extfld_val", filter.toArray());
    }

    /**
     * Builds one UPDATE for all ids. "0" also stamps the current user and time as disabler, "1"
     * stamps them as enabler, and any other value changes only fenable.
     */
    public static void switchEnable(List<Object> ids, String enable) {
        SqlBuilder sb = new SqlBuilder();
        sb.append("update t_fah_evt_gen_rule set fenable = ? ", enable);
        if ("0".equals(enable)){
            sb.append(", fdisabledbyid = ? ", ContextUtil.getUserId());
            sb.append(", fdisabledtime = ? ",new Date());
        }else if ("1".equals(enable)){
            sb.append(", fenabledbyid = ? ", ContextUtil.getUserId());
            sb.append(", fenabledtime = ? ", new Date());
        }
        sb.appendIn("where fid ", ids);
        DB.execute(FAHCommonConstant.AI, sb);
    }

    /**
     * Returns the subset of ids whose rule currently has exactly the given enable value; ids
     * without a row are left out.
     */
    public static List<Object> getUpdateablePKs(List<Object> ids, String enable) {
        DynamicObjectCollection query = QueryServiceHelper.query("fah_evt_gen_rule", "id",
                new QFilter[] {new QFilter("enable", "=", enable), new QFilter("id", "in", ids)}
        );
        return query.stream().map(o -> o.get("id")).collect(Collectors.toList());
    }

    public static void deleteRuleByIds(List<Object> ids) {
        DeleteServiceHelper.delete(EntityMetadataCache.getDataEntityType("fah_evt_gen_rule"), ids.toArray());
    }

    public static List<String> getModelNumberById(List<Object> ids) {
        DynamicObjectCollection query = QueryServiceHelper.query("fah_evt_gen_rule", "number",
                new QFilter[] {new QFilter("id", "in", ids)}
        );
        return query.stream().map(o -> o.getString("number")).collect(Collectors.toList());
    }

    /**
     * Lists the event rule ids among the given ones that fah_acctrule rows point at. There is one
     * entry per referencing row, so an id used twice appears twice.
     */
    public static List<Object> getReferredPKs(List<Object> ids) {
        DynamicObjectCollection query = QueryServiceHelper.query("fah_acctrule", "eventrule",
                new QFilter[] {new QFilter("eventrule", "in", ids)}
        );
        return query.stream().map(o -> o.getLong("eventrule")).collect(Collectors.toList());
    }

    /**
     * Returns the fid of the first link row for the event line type, or null when none exists. The
     * DataSet is closed by try-with-resources.
     */
    public static Long getBizGimId(Long evtLineTypeId) {
        SqlBuilder sql = new SqlBuilder();
        sql.append("select fid from t_fah_dimgrp_type_evtlnk where fbaseDataId=?", evtLineTypeId);
        try(DataSet dataSet = DB.queryDataSet("FahEventRuleCfgDAO.getBizGimId", FAHCommonConstant.AI, sql)) {
            if (dataSet.hasNext()) {
                return dataSet.next().getLong("fid");
            }
        }
        return null;
    }

    /**
     * Loads the entry rows of a business dimension group whose fCustGrpID is 0, ordered by fseq.
     */
    public static DynamicObject[] getDimGrpEntry(Long bizGimId) {
        return BusinessDataServiceHelper.load("fah_biz_dimgrp_en",
                "fid,fseq,fbizdimtypeid,fisenabled,fisrequired,fissysreserved,fDimInnerId",
                new QFilter[] {new QFilter("fid", "=", bizGimId).and(new QFilter("fCustGrpID","=",0))},
                "fseq asc");
    }

    /**
     * Returns null for a null or empty set, so callers must check before iterating. Otherwise it
     * returns one row per dimension group entry with fCustGrpID 0, ordered by entry fseq.
     */
    public static DataSet getAllDimGrp(Set<Long> dimGrpIds) {
        if (dimGrpIds == null || dimGrpIds.isEmpty()) {
            return null;
        }
        SqlBuilder sql = new SqlBuilder();
        sql.append("SELECT dimgrp.fid headid,dimgrp.fnumber headnumber,dimgrp.fnumber headname,dimgrpen.fBizDimTypeNum BizDimTypeNum,asstacttype.fname BizDimTypeName,dimgrpen.fDimInnerId diminnerid FROM t_fah_dimgrp_type dimgrp");
        sql.append("INNER JOIN t_fah_dimgrp_type_en dimgrpen ON dimgrp.fid = dimgrpen.fid \n");
        sql.append("INNER JOIN t_ai_asstacttype asstacttype ON asstacttype.fid = dimgrpen.fBizDimTypeid \n");
        sql.appendIn("where dimgrp.fid ",dimGrpIds.toArray());
        sql.append("and dimgrpen.fCustGrpID  =?",0);
        sql.append("order by dimgrpen.fseq asc");
        return DB.queryDataSet("FahEventRuleCfgDAO.getAllDimGrp", FAHCommonConstant.AI, sql);
    }

    /**
     * Selects the inner dimension ids configured for the given event line entries; the caller must
     * close the returned DataSet.
     */
    public static DataSet getAllEvtLineDimGrp(Set<Long> evtLineIds) {
        SqlBuilder sql = new SqlBuilder();
        sql.append("SELECT fdiminnerid diminnerid FROM t_fah_evtline_dimgrp_cfg  ");
        sql.appendIn("WHERE fEntryId ", evtLineIds.toArray());
        return DB.queryDataSet("FahEventRuleCfgDAO.getAllEvtLineDimGrp", FAHCommonConstant.AI, sql);
    }

    /**
     * Returns which of the given source bill types have at least one event generation rule, using
     * distinct on the group column. The DataSet is closed in finally even if iteration fails.
     */
    public static Set<String> queryExistBySrcBill(Collection<String> srcBillTypes) {
        Set<String> hasSchemeSet = new HashSet<>();
        QFilter qFilter = new QFilter("group", "in", srcBillTypes);
        String selectProperties = "group";
        DataSet rows = QueryServiceHelper.queryDataSet(algoKey, "fah_evt_gen_rule", selectProperties, qFilter.toArray(), null);
        try {
            rows.distinct().forEach(row -> hasSchemeSet.add(row.getString("group")));
        } finally {
            if (rows != null) {
                rows.close();
            }
        }
        return hasSchemeSet;
    }

}
