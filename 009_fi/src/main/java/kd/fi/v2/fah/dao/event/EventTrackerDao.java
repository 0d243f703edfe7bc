/*
 * Reads the event tracker table to link subledger headers, source bills and request ids with
 * general-ledger vouchers. Each static method builds one SQL statement with SqlBuilder, runs it
 * through DB.queryDataSet on the FAHCommonConstant.AI route, and closes the DataSet with
 * try-with-resources before returning plain maps or ids. Three of the four lookups keep only
 * tracker rows whose fstatus is "4". queryGLVchByXlaIds adds a second query on t_gl_voucher to
 * turn voucher ids into voucher numbers. The class keeps no state, so the methods can be called in
 * any order.
 */
package kd.fi.v2.fah.dao.event;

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
import kd.bos.util.CollectionUtils;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.constant.FAHCommonConstant;

public class EventTrackerDao {
    /**
     * 通过辅助账ids获取总账单号
     *
     * @param xlaIds 辅助账ids
     * @return 辅助账id 与总账单据编号键值对
     */
    public static Map<Long, String> queryGLVchByXlaIds(List<Object> xlaIds) {
        // Null or empty input returns an immutable empty map at once, so callers must not write to
        // that result, and no query with an empty IN list is built.
        if (CollectionUtils.isEmpty(xlaIds)) {
            return Collections.emptyMap();
        }
        SqlBuilder trackerSql = new SqlBuilder();

        trackerSql.append("select tt.fGL_Header_Id vchid,tt.fxla_header_id xlaid from t_fah_evt_tracker tt ")
                .append(" where tt.fstatus = ?", "4").appendIn(" and tt.fxla_header_id",
                        xlaIds);

        // If several tracker rows share one subledger id, put keeps the last row read, so each
        // subledger id maps to exactly one voucher id.
        Map<Long, Long> xlaIdVchIdMap = new HashMap<>(xlaIds.size());

        try (DataSet trackerRows = DB.queryDataSet("queryGLVchId", FAHCommonConstant.AI, trackerSql)) {
            while (trackerRows.hasNext()) {
                Row row = trackerRows.next();
                xlaIdVchIdMap.put(row.getLong("xlaid"), row.getLong("vchid"));
            }
        }

        // Deduplicating the voucher ids keeps the second IN list short: subledger ids 10 and 11
        // that both point at voucher 100 give the single id {100}.
        Set<Long> vchIds = new HashSet<>(xlaIdVchIdMap.values());

        // No matching tracker rows means there is nothing to look up in the voucher table, so the
        // second query is skipped.
        if (CollectionUtils.isEmpty(vchIds)) {
            return Collections.emptyMap();
        }

        SqlBuilder voucherSql = new SqlBuilder();

        voucherSql.append("select tv.fnumber vchnumber,tv.fid vchid from t_gl_voucher tv ")
                .appendIn("where tv.fid", vchIds.toArray());

        Map<Long, String> vchIdNumMap = new HashMap<>(vchIds.size());
        Map<Long, String> xlaIdNumMap = new HashMap<>(xlaIds.size());

        try (DataSet voucherRows = DB.queryDataSet("queryGLVchNumById", FAHCommonConstant.AI, voucherSql)) {
            while (voucherRows.hasNext()) {
                Row row = voucherRows.next();
                vchIdNumMap.put(row.getLong("vchid"), row.getString("vchnumber"));
            }
        }

        // Joins the two maps in memory. A subledger id whose voucher row was not found still
        // appears, with a null number. Continuing the example, voucher 100 numbered V-001 yields
        // {10=V-001, 11=V-001}.
        for (Map.Entry<Long, Long> xlaIdVchId : xlaIdVchIdMap.entrySet()) {
            xlaIdNumMap.put(xlaIdVchId.getKey(), vchIdNumMap.get(xlaIdVchId.getValue()));
        }

        return xlaIdNumMap;
    }

    /**
     * 根据辅助账id查询总账单据id
     *
     * @param xlaId 辅助账id
     * @return 总账单据id
     */
    public static Long queryGLVchIdByXlaId(Long xlaId) {
        SqlBuilder sql = new SqlBuilder();
        sql.append("select fgl_header_id from t_fah_evt_tracker where ");
        sql.append("fxla_header_id=?", xlaId);
        sql.append(" and fstatus=?", "4");

        try (DataSet dataSet = DB.queryDataSet("EventDao.queryGLVchIdByXlaId", FAHCommonConstant.AI, sql)) {
            // Only the first row is read, so if several rows match, the one returned depends on
            // database order; when no row matches, the method falls through and returns null.
            if (dataSet.hasNext()) {
                return dataSet.next().getLong("fgl_header_id");
            }
        }
        return null;
    }

    /**
     * Collects each general-ledger header id from the tracker rows of one request, paired with the
     * organization id of the matching voucher row. Repeated header ids collapse to one key, which
     * keeps the last org id read.
     */
    public static Map<Long, Long> queryGLHeaderId(Long requestId) {
        SqlBuilder sqlBuilder = new SqlBuilder();
        sqlBuilder.append(
                "select tracker.fGL_Header_Id fGL_Header_Id,voucher.forgid forgid from ").append("t_fah_evt_tracker");
        sqlBuilder.append("tracker inner join T_GL_VOUCHER voucher on voucher.fid=tracker.fGL_Header_Id").append(
                "where tracker.frequestId=?", requestId);
        Map<Long, Long> gLHeaderIds = new HashMap<>();
        try (DataSet dataSet = DB.queryDataSet("EventDao.queryGLHeaderId", FAHCommonConstant.AI, sqlBuilder)) {
            while (dataSet.hasNext()) {
                Row row = dataSet.next();
                gLHeaderIds.put(row.getLong("fGL_Header_Id"), row.getLong("forgid"));
            }
        }
        return gLHeaderIds;
    }

    /**
     * 通过事件请求id查询成功的事件跟踪表记录，以单据类型为分组维度，按来源系统类型区分需要反写总账与无需反写总账的单据。
     *
     * @param requestId 事件请求id
     * @return Map(单据类型，Map(单据id,{生成成功的凭证id})),Map(单据类型，{无需反写总账的单据id}))
     */
    // CHECKSTYLE:OFF
    public static PairTuple<Map<String, Map<Long, Set<Long>>>, Map<String, Set<Long>>> querySuccessBillTypeAndBillIdsMap(
            long requestId) {
        // The first map groups bill ids and their voucher ids under bill type; the second groups
        // only bill ids under bill type. Both start empty, so a request with no matching rows
        // returns two empty maps, never null.
        Map<String, Map<Long, Set<Long>>> postGlMap = new HashMap<>(8);
        Map<String, Set<Long>> noNeedPostGlMap = new HashMap<>(8);
        SqlBuilder sqlBuilder = new SqlBuilder();
        sqlBuilder
                .append("select fsrc_billtype,fsrc_billid,fgl_header_id,fsrc_systype from t_fah_evt_tracker where");
        sqlBuilder.append("frequestid = ?", requestId);
        sqlBuilder.append(" and fstatus = ?", "4");

        try (DataSet dataSet = DB.queryDataSet("EventTrackerDao.querySuccessBillTypeAndBillIdsMap",
                FAHCommonConstant.AI, sqlBuilder)) {
            while (dataSet.hasNext()) {
                Row row = dataSet.next();
                String billType = row.getString("fsrc_billtype");
                Long billId = row.getLong("fsrc_billid");
                Long vchId = row.getLong("fgl_header_id");
                String srcSysType = row.getString("fsrc_systype");
                // Source system types "0" and "1" go to the post-back map; any other value,
                // including null, goes to the no-post-back map. For example, rows (AP, bill 7,
                // voucher 100, "0") and (AP, bill 7, voucher 101, "1") give {AP={7=[100,101]}},
                // while (AR, bill 9, voucher 102, "2") gives {AR=[9]} in the second map.
                if ("0".equals(srcSysType) || "1".equals
                        (srcSysType)) {
                    Map<Long, Set<Long>> billIdVchIdsMap = postGlMap.computeIfAbsent(
                            billType, k -> new HashMap<>(8));
                    billIdVchIdsMap.computeIfAbsent(billId, k -> new HashSet<>(8)).add(vchId);
                } else {
                    noNeedPostGlMap.computeIfAbsent(billType, k -> new HashSet<>(8)).add(billId);
                }
            }
        }
        return new PairTuple<>(postGlMap, noNeedPostGlMap);
    }
    // CHECKSTYLE:ON
}
