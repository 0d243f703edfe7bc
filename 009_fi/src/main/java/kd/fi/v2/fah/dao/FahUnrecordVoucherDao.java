/*
 * Runs read-only SQL lookups on the FAHCommonConstant.AI route. They link interface vouchers in
 * t_fah_voucher_if, general ledger vouchers, event headers, the tracker temp tables and the
 * failed-bill table. Each method binds its values as SqlBuilder parameters and reads the DataSet
 * inside try-with-resources so it is closed. It gathers ids into a fresh set, or into a map
 * grouped by a key. No state is kept between calls. Grouping uses computeIfAbsent, so rows that
 * share a key merge into one set. Several lookups also filter by request id, limiting them to the
 * rows of one processing run.
 */
package kd.fi.v2.fah.dao;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.db.DB;
import kd.bos.db.SqlBuilder;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.utils.StringUtils;

public class FahUnrecordVoucherDao {

    /**
     * 通过凭证id，去查询事件id
     *
     * @param voucherPks 凭证id
     * @param isPreview  预览标志
     * @return 事件id
     */
    public static Set<Long> queryEventByVoucherId(Set<Long> voucherPks, String isPreview) {
        // The ids are resolved inside out: voucher ids match t2.fGL_Header_Id in the tracker temp
        // table, which gives XLA header ids. Those select rows of the accounting-entry header temp
        // table, whose fSrcEventId values pick event headers.
        String sql = "select tm.fid from t_fah_event_header tm " +
                "where tm.fid in (select t1.fSrcEventId from t_fah_ae_headers_tmp t1 " +
                "where t1.fid in (select t2.fXLA_Header_Id from t_fah_evt_tracker_tmp t2 " +
                "where ";
        SqlBuilder sqlBuilder = new SqlBuilder();
        sqlBuilder.append(sql, new Object[0]);
        sqlBuilder.appendIn("t2.fGL_Header_Id", voucherPks.toArray());
        // These two parentheses close the nested IN subqueries opened in the prefix string, so the
        // optional preview filter that follows applies to the outer event header query.
        sqlBuilder.append("))", new Object[0]);
        // When isPreview is null or empty, no preview filter is added and events of both kinds are
        // returned.
        if (StringUtils.isNotEmpty(isPreview)) {
            sqlBuilder.append("and tm.fispreview = ?", new Object[]{isPreview});
        }
        Set<Long> result = new HashSet<>();
        try (DataSet dataSet = DB.queryDataSet("FahUnrecordVoucherDao.queryEventByVoucherId", FAHCommonConstant.AI, sqlBuilder)) {
            while (dataSet.hasNext()) {
                // The set collapses events reached through several vouchers into one id.
                result.add(dataSet.next().getLong("fid"));
            }
        }
        return result;
    }

    /**
     * 通过凭证中间表id获取源单id
     *
     * @param vchpks 凭证中间表id
     * @return 源单id
     */
    public static Set<Long> querySrcBillIdByIfVoucherId(Collection<Long> vchpks) {
        SqlBuilder sb = new SqlBuilder();
        // appendIn turns the ids into a parameterised IN list on fid.
        sb.appendIn("select fsourcebillid from t_fah_voucher_if where fid", vchpks.toArray());
        // Source bill ids shared by several interface vouchers collapse into one entry.
        Set<Long> result = new HashSet<>(1);
        try (DataSet dataSet = DB.queryDataSet("querySrcBillIdByIfVoucherId", FAHCommonConstant.AI, sb)) {
            while (dataSet.hasNext()) {
                result.add(dataSet.next().getLong("fsourcebillid"));
            }
        }
        return result;
    }

    /**
     * 查询对应关系
     *
     * @param requestId 请求id
     * @param ifVoucherPks 过账凭证id
     * @return 对应关系
     */
    public static Map<Long, Set<Long>> queryVoucherIdAndXlaIdMap(Long requestId, Set<Long> ifVoucherPks) {
        SqlBuilder sb = new SqlBuilder();
        // The request id keeps only tracker rows written by one run; the header filter follows as
        // an AND.
        sb.append("select fGL_Header_Id, fXLA_Header_Id from t_fah_evt_tracker_tmp where fRequestId = ? ", new Object[]{requestId});
        sb.appendIn("and fGL_Header_Id ", ifVoucherPks.toArray());
        Map<Long, Set<Long>> result = new HashMap<>(1);
        try (DataSet dataSet = DB.queryDataSet("queryVoucherIdAndXlaIdMap", FAHCommonConstant.AI, sb)) {
            while (dataSet.hasNext()) {
                Row row = dataSet.next();
                // One voucher header can map to several XLA headers: rows (10,1), (10,2), (11,3)
                // give {10=[1,2], 11=[3]}.
                result.computeIfAbsent(row.getLong("fGL_Header_Id"), o -> new HashSet<>(1)).add(row.getLong("fXLA_Header_Id"));
            }
        }
        return result;
    }

    /**
     * 查询对应关系
     *
     * @param ifVoucherPks 过账凭证id
     * @return 对应关系
     */
    public static Map<Long, Set<Long>> queryVchEntryIDAndXlaEntryIdMap(Long requestId, Set<Long> ifVoucherPks) {
        SqlBuilder sb = new SqlBuilder();
        // Rows are chosen by header id but keyed by line id, so every line of each requested
        // voucher header appears, each with the XLA line ids tracked for it.
        sb.append("select fGL_Line_Id, fXLA_Line_Id from t_fah_evt_tracker_en_tmp where fRequestId = ?", new Object[]{requestId});
        sb.appendIn("and fGL_Header_Id ", ifVoucherPks.toArray());
        Map<Long, Set<Long>> result = new HashMap<>(1);
        try (DataSet dataSet = DB.queryDataSet("queryVchEntryIDAndXlaEntryIdMap", FAHCommonConstant.AI, sb)) {
            while (dataSet.hasNext()) {
                Row row = dataSet.next();
                result.computeIfAbsent(row.getLong("fGL_Line_Id"), o -> new HashSet<>(1))
                        .add(row.getLong("fXLA_Line_Id"));
            }
        }
        return result;
    }

    /**
     * 通过凭证中间表id获取按单据类型归类的单据id
     *
     * @param ifVoucherPks 凭证中间表id
     * @return 按单据类型归类的单据
     */
    public static Map<String, Set<Long>> querySrcBillTypeByIfVchId(Set<Long> ifVoucherPks) {
        SqlBuilder sb = new SqlBuilder();
        sb.appendIn("select fSourcebillId,fSourcebillType from t_fah_voucher_if where fid ", ifVoucherPks.toArray());
        Map<String, Set<Long>> result = new HashMap<>(1);
        try (DataSet dataSet = DB.queryDataSet("querySrcBillTypeByIfVchId", FAHCommonConstant.AI, sb)) {
            while (dataSet.hasNext()) {
                Row row = dataSet.next();
                // Bill ids are grouped under their source bill type string, giving the shape that
                // queryIfVoucherBySrcBillId and queryFailBills take as input.
                result.computeIfAbsent(row.getString("fSourcebillType"), o -> new HashSet<>(1)).add(row.getLong("fSourcebillId"));
            }
        }
        return result;
    }

    /**
     * 根据源单id反查凭证中间表id集合
     *
     * @param requestId 请求id
     * @param param     源单id归类
     * @return 凭证中间表id集合
     */
    public static Map<String, Set<Long>> queryIfVoucherBySrcBillId(Long requestId, Map<String, Set<Long>> param) {
        SqlBuilder sb = new SqlBuilder();
        int index = 1;
        // The per-type conditions are joined by OR inside one pair of parentheses so the request
        // id filter covers all of them. For example, {A=[1,2], B=[3]} gives "fRequestId = ? and (
        // (fSourcebillType = ? and fsourcebillid in (?,?)) or (fSourcebillType = ? and
        // fsourcebillid in (?)))".
        sb.append("select fid,fSourcebillType from t_fah_voucher_if where fRequestId = ? and (", new Object[]{requestId});
        for (Map.Entry<String, Set<Long>> entry : param.entrySet()) {
            sb.append(" (fSourcebillType = ? ", new Object[]{entry.getKey()})
                    .appendIn(" and fsourcebillid ", entry.getValue().toArray())
                    .append(")", new Object[0]);
            // index counts groups from 1, so " or " goes only between groups and never after the
            // last one.
            if (index < param.size()) {
                sb.append(" or ", new Object[0]);
            }
            index++;
        }
        sb.append(")", new Object[0]);
        Map<String, Set<Long>> result = new HashMap<>(1);
        try (DataSet dataSet = DB.queryDataSet("queryIfVoucherBySrcBillId", FAHCommonConstant.AI, sb)) {
            while (dataSet.hasNext()) {
                Row row = dataSet.next();
                // The result maps each bill type to interface voucher ids, not to source bill ids.
                result.computeIfAbsent(row.getString("fSourcebillType"), o -> new HashSet<>(1)).add(row.getLong("fid"));
            }
        }
        return result;
    }

    /**
     * 查询处理失败的单据
     *
     * @param requestId 请求id
     * @param param     按单据类型归类的源单id
     * @return 处理失败的单据
     */
    public static Map<String, Set<Long>> queryFailBills(Long requestId, Map<String, Set<Long>> param) {
        SqlBuilder sb = new SqlBuilder();
        int index = 1;
        // Same OR-of-groups condition as queryIfVoucherBySrcBillId, applied to the failed-bill
        // table columns.
        sb.append("select fbilltype, fsrcbillid from t_fah_task_fail_bills where fRequestId = ? and (", new Object[]{requestId});
        for (Map.Entry<String, Set<Long>> entry : param.entrySet()) {
            sb.append(" (fbilltype = ? ", new Object[]{entry.getKey()})
                    .appendIn(" and fsrcbillid ", entry.getValue().toArray())
                    .append(")", new Object[0]);
            if (index < param.size()) {
                sb.append(" or ", new Object[0]);
            }
            index++;
        }
        sb.append(")", new Object[0]);
        Map<String, Set<Long>> result = new HashMap<>(1);
        try (DataSet dataSet = DB.queryDataSet("queryFailBills", FAHCommonConstant.AI, sb)) {
            while (dataSet.hasNext()) {
                Row row = dataSet.next();
                // The result has the same bill-type-to-ids shape as param, so a caller can compare
                // it with what it asked for.
                result.computeIfAbsent(row.getString("fbilltype"), o -> new HashSet<>(1)).add(row.getLong("fsrcbillid"));
            }
        }
        return result;
    }

    /**
     * 查询财务凭证是否存在
     *
     * @param ifVchPks 凭证中间表id
     * @return 凭证中间表编号
     */
    public static Set<String> existGlVoucher(Set<Long> ifVchPks) {
        SqlBuilder sql = new SqlBuilder();
        // The join keeps only interface vouchers whose fid also exists in t_gl_voucher, and the
        // result holds their voucher numbers rather than their ids.
        sql.appendIn("select tf.fnumber from t_fah_voucher_if tf join t_gl_voucher tg on tf.fid = tg.fid where tg.fid ", ifVchPks.toArray());
        Set<String> result = new HashSet<>(8);
        try (DataSet dataSet = DB.queryDataSet(
                "kd.fi.v2.fah.dao.FahUnrecordVoucherDao.existGlVoucher",
                FAHCommonConstant.AI,
                sql)) {
            while (dataSet.hasNext()) {
                result.add(dataSet.next().getString("fnumber"));
            }
        }
        return result;
    }

}
