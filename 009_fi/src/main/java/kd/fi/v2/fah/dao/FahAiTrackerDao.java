/*
 * Static data-access helpers over the two voucher tracking tables, t_ai_daptracker and
 * t_fah_evt_tracker, plus the business-voucher tables in the AI database route. The lookup methods
 * build one SQL statement that UNIONs a query on each tracking table, then group the returned rows
 * in memory, by source bill ID or by bill type. Two write methods delete or re-period business
 * vouchers and their tracker rows in a fixed order of batched statements. queryXlaIds, queryEvtIds
 * and queryBillEntryIds form a chain: each one's result set is the next one's input, leading from
 * bills to ledger headers, to source events, to source bill entries. No state is shared between
 * calls apart from the logger.
 */
package kd.fi.v2.fah.dao;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.db.DB;
import kd.bos.db.SqlBuilder;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.util.CollectionUtils;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.constant.enums.event.EventReverseStatusEnum;
import kd.fi.v2.fah.utils.StringUtils;

/**
* 业务凭证跟踪表相关DAO类
*/
public class FahAiTrackerDao {
    private static final Log logger = LogFactory.getLog(FahAiTrackerDao.class);
    /**
     * 查询是否关联对应的业务凭证
     * @param billType 业务单据标识
     * @param billIds 查询目标单据ID集合
     * @return 具有凭证的单据ID集合
     */
    public static Set<Long> checkHasBuildVoucher(String billType, Collection<Long> billIds){
        // Passing false drops reversed rows, so a bill counts only if it has a non-reversed
        // voucher. The returned key set is a view of the grouping map and holds only bill IDs that
        // matched at least one row.
        Map<Long, Set<Long>> voucherIdAndBillIdsByTracker = getBillIdAndVoucherIdsByTracker(billType, billIds,false);
        return voucherIdAndBillIdsByTracker.keySet();
    }

    /**
     * 获取单据与对应凭证ID信息（同一张单据可能关联多张凭证）
     * @param billType 业务单据标识
     * @param billIds 查询目标单据ID集合
     * @return 单据与对应凭证ID映射信息
     */
    public static Map<Long, Set<Long>> getBillIdAndVoucherIdsByTracker(String billType, Collection<Long> billIds) {
        return getBillIdAndVoucherIdsByTracker(billType, billIds,true);
    }

    /**
     * With containsReverseVch false, both halves of the UNION get the freverseflag filter. Only
     * the event-tracker half is also filtered on fstatus "4". Because plain UNION removes
     * duplicate rows, a (bill, voucher) pair recorded in both tables comes back once.
     */
    private static Map<Long, Set<Long>> getBillIdAndVoucherIdsByTracker(String billType, Collection<Long> billIds, boolean containsReverseVch) {
        SqlBuilder sql = new SqlBuilder();

        // The select list aliases the columns of both tables to the same names, fSrcBillId and
        // fGlVchId, so the row reader below can treat rows from either half of the UNION alike.
        sql.append("select FSOURCEBILLID fSrcBillId, FVOUCHERID fGlVchId from t_ai_daptracker where");
        sql.appendIn(" FSOURCEBILLID ", billIds.toArray());
        sql.append(" and fbilltype =?", new Object[]{billType});
        if (!containsReverseVch){
            // This keeps only rows whose reverse flag equals the DEFAULT code of
            // EventReverseStatusEnum.
            sql.append("and freverseflag =?", new Object[]{EventReverseStatusEnum.DEFAULT.getCode() });
        }

        sql.append(" union ", new Object[]{});

        sql.append(" select distinct FSRC_BILLID fSrcBillId, FGL_HEADER_ID fGlVchId from t_fah_evt_tracker where");
        sql.appendIn(" fsrc_billid ", billIds.toArray());
        sql.append(" and fsrc_billtype =?", new Object[]{billType});
        sql.append(" and fstatus =?", new Object[]{"4"});
        if (!containsReverseVch){
            sql.append("and freverseflag =?", new Object[]{EventReverseStatusEnum.DEFAULT.getCode() });
        }

        Map<Long, Set<Long>> fahAndAiTrackerMap = new HashMap<>();
        try (DataSet dataSet = DB.queryDataSet("DapVoucherUtil.getVoucherIdAndBillIdsByTracker", FAHCommonConstant.AI, sql)) {
            while (dataSet.hasNext()) {
                Row row = dataSet.next();
                // Rows are grouped per bill into a set of voucher IDs. For example, rows (100,1),
                // (100,2) and (101,1) give {100:{1,2}, 101:{1}}.
                fahAndAiTrackerMap.computeIfAbsent(row.getLong("fSrcBillId"), k -> new HashSet<>()).add(row.getLong("fGlVchId"));
            }
        }
        return fahAndAiTrackerMap;
    }


    /**
     * 根据凭证ID信息 获取凭证关联的单据信息
     * @param voucherId 凭证ID
     * @return 关联的单据信息
     */
    public static Map<String, Set<Long>> getBillTypeAndIdsByVoucherId(Long voucherId) {
        SqlBuilder sql = new SqlBuilder();

        // fGlVchId is selected but never read. It keeps the select list the same shape as the
        // second half of the UNION.
        sql.append("select fbilltype fbilltype, fsourcebillid fSrcBillId, FVOUCHERID fGlVchId from t_ai_daptracker where");
        sql.append(" FVOUCHERID =?", new Object[]{voucherId});

        sql.append(" union ", new Object[]{});

        // Neither half filters on freverseflag, so reversed links are included too. Only this half
        // requires fstatus "4".
        sql.append(" select distinct fsrc_billtype fbilltype, FSRC_BILLID fSrcBillId, FGL_HEADER_ID fGlVchId from t_fah_evt_tracker where");
        sql.append(" FGL_HEADER_ID =?", new Object[]{voucherId});
        sql.append(" and fstatus =?", new Object[]{"4"});



        Map<String, Set<Long>> billTypeAndBillIdMap = new HashMap<>();
        try (DataSet dataSet = DB.queryDataSet("DapVoucherUtil.getVoucherIdByFahAndAiTracker", FAHCommonConstant.AI, sql)) {
            while (dataSet.hasNext()) {
                Row row = dataSet.next();
                // Rows are grouped by bill type into sets of bill IDs. A bill reached through both
                // tables, or through both halves, is stored once.
                billTypeAndBillIdMap.computeIfAbsent(row.getString("fbilltype"), k -> new HashSet<>()).add(row.getLong("fSrcBillId"));
            }
        }
        return billTypeAndBillIdMap;
    }


    /**
     * 根据凭证ID信息 获取凭证关联的单据信息
     * @param vchIds 凭证ID
     * @return 关联的单据信息
     */
    public static Map<String, Set<Long>> getBillTypeAndIdsByVoucherIdSet(Collection<Long> vchIds) {
        SqlBuilder sql = new SqlBuilder();

        // Only type and bill ID are selected, so UNION merges rows that differ only in voucher.
        // Unlike the single-voucher variant, neither half filters on status or reverse flag.
        sql.append("select fbilltype fbilltype, fsourcebillid fSrcBillId from t_ai_daptracker where");
        sql.appendIn(" FVOUCHERID ", vchIds.toArray());

        sql.append(" union ", new Object[]{});

        sql.append(" select distinct fsrc_billtype fbilltype, FSRC_BILLID fSrcBillId from t_fah_evt_tracker where");
        sql.appendIn(" FGL_HEADER_ID ", vchIds.toArray());


        Map<String, Set<Long>> billTypeAndBillIdMap = new HashMap<>();
        try (DataSet dataSet = DB.queryDataSet("DapVoucherUtil.getBillTypeAndIdsByVoucherIdSet", FAHCommonConstant.AI, sql)) {
            while (dataSet.hasNext()) {
                Row row = dataSet.next();
                billTypeAndBillIdMap.computeIfAbsent(row.getString("fbilltype"), k -> new HashSet<>()).add(row.getLong("fSrcBillId"));
            }
        }
        return billTypeAndBillIdMap;
    }

    /**
     * 根据凭证ID集合 获取凭证关联的单据信息
     * @param billType 单据类型
     * @param vchIds 凭证ID集合
     * @return 索引=单据类型  明细[ (单据ID[0]，凭证ID[1])，(单据ID，凭证ID)]
     */
    public static Map<String, List<Long[]>> getBillToVchRelationDtoByVchIDSet(String billType, Collection<Long> vchIds) {
        SqlBuilder sql = new SqlBuilder();

        sql.append("select fbilltype fbilltype, fsourcebillid fSrcBillId, FVOUCHERID fGlVchId from t_ai_daptracker where");
        sql.appendIn(" FVOUCHERID ", vchIds.toArray());
        // The bill-type filter is added only when billType is non-empty by
        // StringUtils.isNotEmptyEx. It is added to each half separately, so both halves are
        // filtered alike.
        if (StringUtils.isNotEmptyEx(billType)){
            sql.append(" and fbilltype =?", new Object[]{billType});
        }

        sql.append(" union ", new Object[]{});

        sql.append(" select distinct fsrc_billtype fbilltype, FSRC_BILLID fSrcBillId, FGL_HEADER_ID fGlVchId from t_fah_evt_tracker where");
        sql.appendIn(" FGL_HEADER_ID ", vchIds.toArray());
        if (StringUtils.isNotEmptyEx(billType)){
            sql.append(" and fsrc_billtype =?", new Object[]{billType});
        }


        Map<String, List<Long[]>> billTInfoMap = new HashMap<>();
        try (DataSet dataSet = DB.queryDataSet("DapVoucherUtil.getBillToVchRelationDtoByVchIDSet", FAHCommonConstant.AI, sql)) {
            while (dataSet.hasNext()) {
                Row row = dataSet.next();
                // Each row becomes a two-element array, [bill ID, voucher ID], in a list per bill
                // type. A list is used rather than a set because arrays compare by identity, so a
                // set would not remove repeats anyway. Duplicate rows are already removed by the
                // UNION.
                billTInfoMap.computeIfAbsent(row.getString("fbilltype"), k -> new ArrayList<>()).add(new Long[]{row.getLong("fSrcBillId"), row.getLong("fGlVchId")});
            }
        }
        return billTInfoMap;
    }

    /**
     * 根据单据ID集合 获取凭证关联的单据信息
     * @param billType 单据类型
     * @param billIds 单据ID集合
     * @return 索引=单据类型  明细[ (单据ID[0]，凭证ID[1])，(单据ID，凭证ID)]
     */
    public static Map<String, List<Long[]>> getBillToVchReDtoByBillTypeAndIds(String billType, Collection<Long> billIds) {
        SqlBuilder sql = new SqlBuilder();

        // This mirrors getBillToVchRelationDtoByVchIDSet but filters on source bill IDs instead of
        // voucher IDs, with the same optional bill-type filter and no status or reverse-flag
        // filter.
        sql.append("select fbilltype fbilltype, fsourcebillid fSrcBillId, FVOUCHERID fGlVchId from t_ai_daptracker where");
        sql.appendIn(" FSOURCEBILLID ", billIds.toArray());
        if (StringUtils.isNotEmptyEx(billType)){
            sql.append(" and fbilltype =?", new Object[]{billType});
        }

        sql.append(" union ", new Object[]{});

        sql.append(" select distinct fsrc_billtype fbilltype, FSRC_BILLID fSrcBillId, FGL_HEADER_ID fGlVchId from t_fah_evt_tracker where");
        sql.appendIn(" fsrc_billid ", billIds.toArray());
        if (StringUtils.isNotEmptyEx(billType)){
            sql.append(" and fsrc_billtype =?", new Object[]{billType});
        }


        Map<String, List<Long[]>> billTInfoMap = new HashMap<>();
        try (DataSet dataSet = DB.queryDataSet("DapVoucherUtil.getBillToVchReDtoByBillTypeAndIds", FAHCommonConstant.AI, sql)) {
            while (dataSet.hasNext()) {
                Row row = dataSet.next();
                billTInfoMap.computeIfAbsent(row.getString("fbilltype"), k -> new ArrayList<>()).add(new Long[]{row.getLong("fSrcBillId"), row.getLong("fGlVchId")});
            }
        }
        return billTInfoMap;
    }


    /**
     * 删除业务凭证及凭证追踪记录
     * @param orgId 组织ID
     * @param voucherIds 凭证ID集合
     */
    public static void deleteDapTrackerAndBizVch(Long orgId, Collection<Long> voucherIds){
        // Each template has a %1$s slot that String.format fills with the voucher condition. The
        // sub-entry and entry deletes find their rows through subqueries on t_ai_bizvoucher.
        String bizSubSql = "delete from t_ai_bizvouchersubentry where fentryid in (select fentryid from t_ai_bizvoucherentry where fid in (select fid from t_ai_bizvoucher where %1$s ))";
        String bizEntrySql = "delete from t_ai_bizvoucherentry where fid in (select fid from t_ai_bizvoucher where %1$s )";
        String bizBizSql = "delete from t_ai_bizvoucher where %1$s ";

        String traEntrySql = "delete from t_ai_daptrackerentry where fid in (select fid from t_ai_daptracker where %1$s )";
        String traSql = "delete from t_ai_daptracker where %1$s ";

        // One parameter array per voucher is built here and reused for all five batches. The array
        // length therefore has to match the number of ? in the chosen condition: one without an
        // org, two with an org.
        List<Object[]> params = new ArrayList<>(voucherIds.size());
        String columnName = "fglvoucherid = ?";
        String colTraName = "fvoucherid = ?";
        // When orgId is null, no org filter is applied and every matching voucher is deleted
        // whatever its org. Example: orgId 7 and vouchers [11, 12] give params [[7,11],[7,12]] and
        // the condition "forgid = ? and fglvoucherid = ?".
        if (null == orgId){
            for (Long voucherId : voucherIds) {
                params.add(new Object[]{voucherId});
            }
        }else{
            columnName = "forgid = ? and fglvoucherid = ?";
            colTraName = "forgid = ? and fvoucherid = ?";
            for (Long voucherId : voucherIds) {
                params.add(new Object[]{orgId, voucherId});
            }
        }

        // The order matters: children go before parents. The sub-entry and entry deletes locate
        // their rows through the header and tracker tables, so deleting t_ai_bizvoucher or
        // t_ai_daptracker first would leave those child rows unreachable. The business-voucher
        // tables match on fglvoucherid and the tracker tables on fvoucherid.
        DB.executeBatch(FAHCommonConstant.AI, String.format(bizSubSql, columnName ), params);
        DB.executeBatch(FAHCommonConstant.AI, String.format(bizEntrySql, columnName), params);
        DB.executeBatch(FAHCommonConstant.AI, String.format(bizBizSql, columnName ), params);
        DB.executeBatch(FAHCommonConstant.AI, String.format(traEntrySql, colTraName ), params);
        DB.executeBatch(FAHCommonConstant.AI, String.format(traSql, colTraName ), params);
        logger.info("FahAiTrackerDao.deleteDapTrackerAndBizVch end......");
    }

    /**
     * 根据凭证ID更新业务凭证及凭证追踪记录的期间
     * @param dapParams 参数集合，每项为[期间ID, 记账日期, 业务日期, 凭证ID]
     */
    public static void updateBizVchAndTrackerByVchId(List<Object[]> dapParams){
        String bizVoucherSql = "update t_ai_bizvoucher set fperiodid = ?,fbookeddate = ?,fbizdate = ? where fglvoucherid = ?";
        // Each array must be ordered [period ID, booked date, business date, voucher ID] to line
        // up with the four placeholders here.
        DB.executeBatch(FAHCommonConstant.AI, bizVoucherSql, dapParams);

        List<Object[]> trackerList = new ArrayList<>(dapParams.size());
        for (Object[] param : dapParams) {
            // The tracker table only stores the period. The period (index 0) and voucher ID (index
            // 3) are copied into a two-element array, so [p, d1, d2, v] becomes [p, v].
            trackerList.add(new Object[]{param[0], param[3]});
        }
        String dapSql = "update t_ai_daptracker set fperiodid = ? where fvoucherid = ?";
        DB.executeBatch(FAHCommonConstant.AI, dapSql, trackerList);
        logger.info("FahAiTrackerDao.updateBizVchAndTrackerByVchId end......");
    }


    /**
     * 查询追溯表，过滤出有凭证的单据
     * @param billType 单据标识
     * @param billIds 单据ID集合
     * @return 有凭证的单据集合
     */
    public static Set<Long> queryFahTrackerBillIds(String billType, Set<Long> billIds) {
        // Only t_fah_evt_tracker is read, with status "4" and the DEFAULT reverse flag. Unlike
        // checkHasBuildVoucher, links held only in t_ai_daptracker are not found.
        Set<Long> hasVoucherBillIds = new HashSet<>(billIds.size());
        SqlBuilder sql = new SqlBuilder();
        sql.append("select distinct fsrc_billid billid from t_fah_evt_tracker", new Object[0]);
        sql.append(" where fsrc_billtype = ? ", new Object[]{billType});
        sql.append(" and fstatus = ?", new Object[]{"4"});
        sql.append(" and fReverseFlag = ?", new Object[]{EventReverseStatusEnum.DEFAULT.getCode()});
        sql.appendIn(" and fsrc_billid ", billIds.toArray());
        try (DataSet dataSet = DB.queryDataSet(
                "queryFahTrackerBillIds",
                FAHCommonConstant.AI,
                sql)) {
            while (dataSet.hasNext()) {
                Row row = dataSet.next();
                Long billId = row.getLong("billid");
                hasVoucherBillIds.add(billId);
            }
        }

        return hasVoucherBillIds;
    }

    /**
     * 通过单据id、类型，联查业务底稿 id
     * @param billType 单据类型
     * @param billIds 单据 ID
     * @return 对应的业务底稿 id 集合
     */
    public static Set<Long> queryXlaIds(String billType, Collection<Long> billIds) {
        // An empty bill type or empty ID collection returns Collections.emptySet(), which is
        // immutable, so callers must not add to the result.
        if (StringUtils.isEmpty(billType)) {
            return Collections.emptySet();
        }
        if (CollectionUtils.isEmpty(billIds)) {
            return Collections.emptySet();
        }

        SqlBuilder tracker_sql = new SqlBuilder();
        tracker_sql.append("select fxla_header_id from t_fah_evt_tracker ", new Object[0]);
        tracker_sql.append(" where fstatus = ?", new Object[]{"4"});
        tracker_sql.append(" and freverseflag = ?", new Object[]{EventReverseStatusEnum.DEFAULT.getCode()});
        tracker_sql.append(" and fsrc_billtype = ?", new Object[]{billType});
        tracker_sql.appendIn(" and fsrc_billid", billIds.toArray());

        // The query has no DISTINCT, but collecting into a HashSet removes repeated header IDs.
        Set<Long> xlaIds = new HashSet<>(8);
        try (DataSet dataSet = DB.queryDataSet(
                "queryXlaIds",
                FAHCommonConstant.AI,
                tracker_sql)) {
            for (Row row : dataSet) {
                Long xlaId = row.getLong("fxla_header_id");
                xlaIds.add(xlaId);
            }
        }

        return xlaIds;
    }

    /**
     * 通过业务底稿 id 查询业务事件 id
     * @param xlaIds 业务底稿 id
     * @return 对应的业务事件
     */
    public static Set<Long> queryEvtIds(Set<Long> xlaIds) {
        // This takes the output of queryXlaIds. It maps ledger header IDs (fid of
        // t_fah_ae_headers) to their fsrceventid values and returns an immutable empty set when
        // there are no inputs.
        if (CollectionUtils.isEmpty(xlaIds)) {
            return Collections.emptySet();
        }

        SqlBuilder tracker_sql = new SqlBuilder();
        tracker_sql.append("select fsrceventid from t_fah_ae_headers ", new Object[0]);
        tracker_sql.appendIn(" where fid", xlaIds.toArray());

        Set<Long> evtIds = new HashSet<>(8);
        try (DataSet dataSet = DB.queryDataSet(
                "queryEvtIds",
                FAHCommonConstant.AI,
                tracker_sql)) {
            for (Row row : dataSet) {
                Long evtId = row.getLong("fsrceventid");
                evtIds.add(evtId);
            }
        }

        return evtIds;
    }

    /**
     * 通过业务事件查询来源单据体 id
     * @param evtIds 业务事件 id
     * @param billEntryNum 来源单据体标识
     * @return 来源单据体 Id
     */
    public static Set<Long> queryBillEntryIds(Set<Long> evtIds, String billEntryNum) {
        // This takes the output of queryEvtIds. Only event headers whose fsourceentry equals
        // billEntryNum are kept, so events of other entry types are ignored even when their IDs
        // are in evtIds.
        if (StringUtils.isEmpty(billEntryNum)) {
            return Collections.emptySet();
        }
        if (CollectionUtils.isEmpty(evtIds)) {
            return Collections.emptySet();
        }

        SqlBuilder tracker_sql = new SqlBuilder();
        tracker_sql.append("select fsourceentryid from t_fah_event_header ", new Object[0]);
        tracker_sql.append(" where fsourceentry = ? ", new Object[]{billEntryNum});
        tracker_sql.appendIn(" and fid", evtIds.toArray());
        Set<Long> billEntryIds = new HashSet<>(8);
        try (DataSet dataSet = DB.queryDataSet(
                "queryBillEntryIds",
                FAHCommonConstant.AI,
                tracker_sql)) {
            for (Row row : dataSet) {
                Long evtId = row.getLong("fsourceentryid");
                billEntryIds.add(evtId);
            }
        }
        return billEntryIds;
    }
}
