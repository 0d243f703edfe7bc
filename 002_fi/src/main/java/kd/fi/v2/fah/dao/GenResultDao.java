/*
 * Reads the outcome of one generation request by direct SQL on the AI database route:
 * request-level statistics, per-reason counts merged across the failed-bill and skipped-bill
 * tables, the bills behind one reason, and the events made for one bill. Each query opens a
 * DataSet in try-with-resources, so it is closed even when row reading fails. The calls are
 * independent and share only the request id, so any order works.
 */
package kd.fi.v2.fah.dao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.db.DB;
import kd.fi.v2.fah.constant.FAHCommonConstant;

/**
 * 生成结果: the statistics of a generation request (t_fah_request_task) and the bills it failed
 * (t_fah_task_fail_bills) or skipped (t_fah_task_skip_bills), with their reasons.
 */
public class GenResultDao {

    /**
     * Algorithm key passed with every query so the data sets can be traced to this class.
     */
    private static final String ALGO_KEY = GenResultDao.class.getName();

    private GenResultDao() {
    }

    /** Creator, times, counts, message, status and task number of the request; empty when unknown. */
    public static Map<String, Object> getStatistic(Long requestId) {
        // Stays empty when no request row exists, so callers must test for missing keys. Only the
        // first row is read.
        Map<String, Object> info = new HashMap<>(16);
        String sql = "select fcreatorid, fexcutestarttime, fexcuteendtime, frequestbillcnt, ffailbillcnt, fnogenevtcnt,"
                + " fmsg, fstatus, fbuildbizdimgrptaskstatus, ftaskno from t_fah_request_task where fid = ?";
        try (DataSet ds = DB.queryDataSet(ALGO_KEY, FAHCommonConstant.AI, sql, new Object[] {requestId})) {
            if (ds.hasNext()) {
                Row row = ds.next();
                // Null counts read as 0 through intOf, so the arithmetic below never unboxes null.
                int count = intOf(row.getInteger("frequestbillcnt"));
                int failCount = intOf(row.getInteger("ffailbillcnt"));
                info.put("creater", row.getLong("fcreatorid"));
                info.put("starttime", row.getDate("fexcutestarttime"));
                info.put("endtime", row.getDate("fexcuteendtime"));
                info.put("count", count);
                // Success is derived rather than stored. For example, 10 requested and 3 failed
                // gives 7; 10 requested and 12 failed is clamped to 0.
                info.put("successcount", Math.max(0, count - failCount));
                info.put("failcount", failCount);
                info.put("nogenevtcnt", intOf(row.getInteger("fnogenevtcnt")));
                info.put("exception", row.getString("fmsg"));
                info.put("status", row.getString("fstatus"));
                info.put("buildBizDimGrpTaskStatus", row.getString("fbuildbizdimgrptaskstatus"));
                info.put("taskno", row.getString("ftaskno"));
            }
        }
        return info;
    }

    /** One map per reason ("fmsg_code") with the number of bills ("errorcount") failed or skipped for it. */
    public static List<Map<String, Object>> getFailureReason(Long requestId) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        // The fail table is read first, so its reason codes come first in the insertion-ordered
        // map, followed by codes seen only among skipped bills.
        for (String table : new String[] {"t_fah_task_fail_bills", "t_fah_task_skip_bills"}) {
            String sql = "select fmsg_code, count(1) cnt from " + table + " where frequestid = ? group by fmsg_code";
            try (DataSet ds = DB.queryDataSet(ALGO_KEY, FAHCommonConstant.AI, sql, new Object[] {requestId})) {
                for (Row row : ds) {
                    // A code present in both tables is summed. For example, 2 failed plus 1
                    // skipped under the same code gives errorcount 3.
                    counts.merge(row.getString("fmsg_code"), intOf(row.getInteger("cnt")), Integer::sum);
                }
            }
        }
        List<Map<String, Object>> result = new ArrayList<>(counts.size());
        counts.forEach((code, cnt) -> {
            Map<String, Object> map = new HashMap<>(2);
            map.put("fmsg_code", code);
            map.put("errorcount", cnt);
            result.add(map);
        });
        return result;
    }

    /** The bills skipped for the reason: billno, billtype, msg, billid. */
    public static List<Map<String, Object>> getSkipMsg(String code, Long requestId) {
        // Skipped bills have no dispatch id, so the query selects a literal 0 and the shared row
        // mapper yields dispatchrule 0.
        return queryBills("select fsrcbillno, fbilltype, fmsg, fsrcbillid, 0 fdispatchid from t_fah_task_skip_bills"
                + " where frequestid = ? and fmsg_code = ? order by fid", code, requestId);
    }

    /** The bills failed for the reason: billno, billtype, dispatchrule, msg, billid. */
    public static List<Map<String, Object>> getFailMsg(String code, Long requestId) {
        return queryBills("select fsrcbillno, fbilltype, fmsg, fsrcbillid, fdispatchid from t_fah_task_fail_bills"
                + " where frequestid = ? and fmsg_code = ? order by fid", code, requestId);
    }

    /** The events the request generated for the bill. */
    public static Set<Long> getEventByRequestId(Long billId, String billType, Long requestId) {
        // Uses a set so a repeated event id appears once, in query order.
        Set<Long> eventIds = new LinkedHashSet<>();
        String sql = "select fid from t_fah_event_header where fsrc_billid = ? and fsrc_billtype = ? and frequestid = ?";
        try (DataSet ds = DB.queryDataSet(ALGO_KEY, FAHCommonConstant.AI, sql, new Object[] {billId, billType, requestId})) {
            for (Row row : ds) {
                eventIds.add(row.getLong("fid"));
            }
        }
        return eventIds;
    }

    /**
     * Shared mapper of the two bill queries. Parameters are bound as requestId then code, matching
     * the placeholder order "frequestid = ? and fmsg_code = ?" that both queries must keep.
     */
    private static List<Map<String, Object>> queryBills(String sql, String code, Long requestId) {
        List<Map<String, Object>> bills = new ArrayList<>();
        try (DataSet ds = DB.queryDataSet(ALGO_KEY, FAHCommonConstant.AI, sql, new Object[] {requestId, code})) {
            for (Row row : ds) {
                Map<String, Object> map = new HashMap<>(8);
                map.put("billno", row.getString("fsrcbillno"));
                map.put("billtype", row.getString("fbilltype"));
                map.put("msg", row.getString("fmsg"));
                map.put("billid", row.getLong("fsrcbillid"));
                map.put("dispatchrule", row.getLong("fdispatchid"));
                bills.add(map);
            }
        }
        return bills;
    }

    /**
     * Turns a null column value into 0.
     */
    private static int intOf(Integer value) {
        return value == null ? 0 : value;
    }
}
