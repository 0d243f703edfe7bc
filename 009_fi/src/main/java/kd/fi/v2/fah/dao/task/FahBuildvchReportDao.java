/*
 * Records build-task failures and looks up source-bill details for failed records in the AI
 * database. updateExceptionInfo marks a request task as failed with its message and stack text,
 * and insertErrorInfo batch-writes per-bill failure rows; both run in a new transaction and log
 * any exception instead of rethrowing it. The three lookup methods map a failed event, entry or
 * voucher id to a tuple of source bill id, dispatch id, bill number and bill type. They split
 * large id lists into batches of 2000 and fill one shared map.
 */
package kd.fi.v2.fah.dao.task;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.FourTuple;
import kd.bos.db.DB;
import kd.bos.db.SqlBuilder;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.util.ExceptionUtils;
import kd.fi.ai.util.DapBuildVoucherCommonUtil;
import kd.fi.bd.util.filter.QFilterBuilder;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.task.status.TaskStatusEnum;

@Deprecated
public class FahBuildvchReportDao {
    private static final Log logger = LogFactory.getLog(FahBuildvchReportDao.class);

    /**
     * 更新request_task表的异常信息
     *
     * @param requestId         requestid
     * @param message           异常信息
     * @param errorStackMessage 异常堆栈信息
     * @return 更新结果
     */
    public static boolean updateExceptionInfo(Long requestId, String message, String errorStackMessage) {
        // Stays false when the update throws, since the exception is caught and only logged.
        boolean result = false;
        String sql = "update t_fah_request_task set fstatus = ?,fmsg_tag = ?,fmsg = ?, fexcuteendtime = ? where fid = ?";
        Object[] param = new Object[5];
        // The stack text goes to fmsg_tag and the short message to fmsg; the parameter order must
        // match the placeholders in the statement above.
        param[0] = TaskStatusEnum.FAILURE.getCodeStringValue();
        param[1] = errorStackMessage;
        param[2] = message;
        param[3] = new Date();
        param[4] = requestId;
        // A new transaction lets the failure status be written on its own, apart from any
        // transaction the caller is in.
        try (TXHandle txHandle = TX.requiresNew()) {
            try {
                result = DB.execute(FAHCommonConstant.AI, sql, param);
            } catch (Exception e) {
                logger.error("--FAH---FahBuildvchReportDao:{}", ExceptionUtils.getExceptionStackTraceMessage(e));
            }
        }
        return result;
    }

    /**
     * 查询事件id对应billid,dispatchid,billno,billtype
     *
     * @param allErrorEventIds 所有错误id
     * @return map
     */
    public static Map<Long, FourTuple<Long, Long, String, String>> queryEventFromSrcIds(List<Long> allErrorEventIds) {
        Map<Long, FourTuple<Long, Long, String, String>> result = new HashMap<>(allErrorEventIds.size());
        // Empty input returns the empty map at once, with no query.
        if (allErrorEventIds.isEmpty()) return result;
        // Batches of at most 2000 ids keep each IN list bounded; for example 4500 ids run as three
        // queries of 2000, 2000 and 500, all adding into the same result map.
        List<List<Long>> splitbatch = DapBuildVoucherCommonUtil.splitbatch(allErrorEventIds, 2000);
        for (List<Long> sp : splitbatch) {
            queryEventFromSrcIds(result, sp);
        }
        return result;
    }

    private static void queryEventFromSrcIds(Map<Long, FourTuple<Long, Long, String, String>> result, List<Long> allErrorEventIds) {
        SqlBuilder sql = new SqlBuilder();
        sql.append("select fsrc_billid,fid,fsrc_billno,fdispatchid,fsrc_billtype from t_fah_event_header where ");
        // Only event headers with status 4 are returned, so an id whose event has another status
        // is simply absent from the map.
        sql.appendIn("fid", allErrorEventIds.toArray()).append(" and fstatus = ?", "4");
        try (DataSet queryDataSet = DB.queryDataSet(FahBuildvchReportDao.class.getName(), FAHCommonConstant.AI, sql)) {
            Iterator<Row> iterator = queryDataSet.iterator();
            while (iterator.hasNext()) {
                Row row = iterator.next();
                Long fsrcBillid = row.getLong("fsrc_billid");
                Long fid = row.getLong("fid");
                Long fdispatchid = row.getLong("fdispatchid");
                String fsrcBillno = row.getString("fsrc_billno");
                String fsrcBilltype = row.getString("fsrc_billtype");
                // The tuple order is bill id, dispatch id, bill number, bill type, which differs
                // from the column order in the select.
                result.put(fid, new FourTuple<>(fsrcBillid, fdispatchid, fsrcBillno, fsrcBilltype));
            }
        }
    }

    /**
     * 查询分录id对应billid,dispatchid,billno,billtype
     *
     * @param allErrorXlaIds 所有错误id
     * @return map
     */
    public static Map<Long, FourTuple<Long, Long, String, String>> queryXlaFromSrcIds(List<Long> allErrorXlaIds) {
        Map<Long, FourTuple<Long, Long, String, String>> result = new HashMap<>(allErrorXlaIds.size());
        if (allErrorXlaIds.isEmpty()) return result;
        List<List<Long>> splitbatch = DapBuildVoucherCommonUtil.splitbatch(allErrorXlaIds, 2000);
        for (List<Long> sp : splitbatch) {
            queryXlaFromSrcIds(result, sp);
        }
        return result;
    }

    private static void queryXlaFromSrcIds(Map<Long, FourTuple<Long, Long, String, String>> data, List<Long> allErrorXlaIds) {
        // One placeholder is generated per id, and the ids are bound in the same order when the
        // query runs.
        String ids_str = QFilterBuilder.buildSQLParamHolder(allErrorXlaIds.size());
        String sql = "select a.fsrc_billid as billid,a.fid as fid,b.fdispatchid as dispatchid,b.fsrc_billno as billno,b.fsrc_billtype as billtype from t_fah_ae_headers a " +
                "left join t_fah_event_header b on a.fsrceventid = b.fid " +
                "where a.fid in " + ids_str + " and a.fstatus = '4' and b.fstatus = '4'";
        try (DataSet queryDataSet = DB.queryDataSet(FahBuildvchReportDao.class.getName(), FAHCommonConstant.AI, sql, allErrorXlaIds.toArray())) {
            Iterator<Row> iterator = queryDataSet.iterator();
            while (iterator.hasNext()) {
                Row row = iterator.next();
                Long fsrcBillid = row.getLong("billid");
                Long dispatchid = row.getLong("dispatchid");
                String billno = row.getString("billno");
                String billtype = row.getString("billtype");
                Long fid = row.getLong("fid");
                // Bill id comes from the entry header, while dispatch id, bill number and bill
                // type come from the joined event header.
                data.put(fid, new FourTuple<>(fsrcBillid, dispatchid, billno, billtype));
            }
        }
    }

    /**
     * 查询分录id对应billid,dispatchid,billno,billtype
     *
     * @param allErrorVoucherIds 所有错误id
     * @return map
     */
    public static Map<Long, FourTuple<Long, Long, String, String>> queryVoucherFromSrcIds(List<Long> allErrorVoucherIds) {
        // Voucher ids go through the same entry-header query, so they are matched against
        // t_fah_ae_headers ids.
        return queryXlaFromSrcIds(allErrorVoucherIds);
    }

    /**
     * Each array must hold eight values in the column order of the insert: id, request id, bill
     * type, source bill id, message, message code, dispatch id, source bill number.
     */
    public static void insertErrorInfo(List<Object[]> params) {
        if (params.isEmpty()) return;
        String sql = "insert into t_fah_task_fail_bills(fid, frequestid, fbilltype, fsrcbillid, fmsg, fmsg_code, fdispatchid, fsrcbillno) values (?,?,?,?,?,?,?,?)";
        try (TXHandle txHandle = TX.requiresNew()) {
            try {
                // All rows go in one batch; an exception is logged and swallowed, so the caller is
                // not told the insert failed.
                DB.executeBatch(FAHCommonConstant.AI, sql, params);
            } catch (Exception e) {
                logger.error("--FAH---FahBuildvchReportDao:{}", ExceptionUtils.getExceptionStackTraceMessage(e));
            }
        }
    }
}
