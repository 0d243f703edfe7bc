/*
 * Scheduled cleanup of voucher build reports. If the TRUNCATE parameter is "TRUE", both report
 * tables are truncated. Otherwise, ai_buildreport rows older than DaysAgo days are deleted,
 * counted back from the newest report's create time. Months holding many rows are deleted in
 * four-day slices, and any failure is only logged.
 */
package kd.fi.ai.task;

import java.util.Date;
import java.util.Map;

import kd.bos.algo.DataSet;
import kd.bos.context.RequestContext;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.exception.KDException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.schedule.executor.AbstractTask;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.DeleteServiceHelper;
import kd.fi.ai.util.DateUtil;

/**
 * 凭证生成报告 定时清除 节点排程
 *
 */
public class ClearVchReportTask extends AbstractTask {

    private static final DBRoute DBROUTE_FI = DBRoute.of("fi");

    /**
     * 10,000,000: if more rows than this are counted in one month, deletion switches to four-day
     * slices.
     */
    private static final int MAX_COUNT = 1000_0000;

    private static final Log LOGGER = LogFactory.getLog(ClearVchReportTask.class);

    /**
     * Counts report rows whose create time lies in a range, with both bounds included.
     */
    private static final String rangDateCountSql = "select count(*) from t_ai_buildreport where  fcreatetime between  ? and ?;";

    @Override
    public void execute(RequestContext requestContext, Map<String, Object> map) throws KDException {
        try {
            // Only the exact string "TRUE" truncates; any other value, or a missing key, deletes
            // by age.
            if ("TRUE".equals(map.get("TRUNCATE"))) {
                truncateClear();
            } else {
                deleteClear(map);
            }
            LOGGER.info("clear success");
        } catch (Exception e) {
            // Exceptions are logged and not rethrown.
            LOGGER.error(e);
        }
    }

    private void deleteClear(Map<String, Object> map) {
        int dayAgo = getDayAgo(map);
        doAction(dayAgo);
    }

    private void truncateClear() {
        DB.execute(DBROUTE_FI, "truncate table t_ai_buildreport;truncate table t_ai_buildreportentry;");
    }

    private void doAction(int daysAgo) {
        // Oldest and newest createtime; on an empty table, both fall back to now.
        Date minDate = getDate(" createtime asc");
        Date maxDate = getDate(" createtime desc");
        // Span in whole days, never below 15. Example: reports from day 0 to day 40 with DaysAgo
        // 30 give a span of 40, so rows up to day 10 go; with DaysAgo 60, nothing is deleted.
        int daysDiff = Math.max((int) ((maxDate.getTime() - minDate.getTime()) / (1000 * 60 * 60 * 24)), 15);
        if (daysDiff < daysAgo) {
            LOGGER.info(" daysDiff <  daysAgo");
            return;
        }
        // The cutoff is the newest report's time minus daysAgo days, not today minus daysAgo.
        Date endDay = DateUtil.addDay(maxDate, Math.negateExact(Math.abs(daysAgo)));
        LOGGER.info(" Clear up date between {} and {}", minDate, endDay);

        deleteRangVchReport(minDate, endDay);

    }

    /**
     * 默认清理15天前的数据
     */
    private int getDayAgo(Map<String, Object> map) {
        int DaysAgo = 15;
        try {
            // Values below 15 are raised to 15; a missing or non-numeric DaysAgo falls into the
            // catch and keeps 15.
            DaysAgo = Math.max(Integer.parseInt(map.get("DaysAgo").toString()), 15);
            LOGGER.info(" Clean up data before {} days", DaysAgo);
        } catch (Exception e1) {
            LOGGER.info(" default  Clean up data before {} days", DaysAgo);
        }
        return DaysAgo;
    }

    private Date getDate(String orderByStr) {
        DataSet ds = QueryServiceHelper.queryDataSet(this.getClass().getName(),
                "ai_buildreport", "createtime", null, orderByStr, 1);
        // Only the first row of the ordered query is read.
        if (ds.hasNext()) {
            return ds.next().getDate("createtime");
        }
        return new Date();
    }

    private void deleteRangVchReport(Date begin, Date end) {
        // kill recursion
        if (begin.compareTo(end) > 0) {
            return;
        }
        Date rangMonthDate = DateUtil.addMonth(begin, 1);
        Object[] params = new Object[]{begin, rangMonthDate};
        Integer count = DB.query(DBROUTE_FI, rangDateCountSql, params, resultSet -> {
            if (resultSet.next()) {
                return resultSet.getInt(1);
            }
            return 0;
        });
        // A month over the limit is sliced only when at least 32 days remain before the cutoff.
        // The 32 sliced days cover the whole month, so resuming at begin plus one month leaves no
        // gap. Otherwise, the rest of the range goes in a single delete.
        if (count > MAX_COUNT && DateUtil.addDay(begin, 32).compareTo(end) <= 0) {
            deleteMinRangeVchReport(begin);
            deleteRangVchReport(rangMonthDate, end);
        } else {
            deleteVchReport(begin, end);
        }
    }

    private void deleteMinRangeVchReport(Date begin) {
        // Eight slices of four days clear 32 days from begin; adjacent slices share a boundary
        // date.
        for (int i = 0; i < 8; i++) {
            Date end = DateUtil.addDay(begin, 4);
            deleteVchReport(begin, end);
            begin = end;
        }
    }

    private void deleteVchReport(Date begin, Date end) {
        // Both bounds are inclusive, and rows are deleted through the ai_buildreport entity with
        // the count logged.
        QFilter filter = new QFilter("createtime", ">=", begin);
        filter.and(new QFilter("createtime", "<=", end));
        int count = DeleteServiceHelper.delete("ai_buildreport", filter.toArray());
        LOGGER.info("{} ~ {} 删除数据条数:{}", begin, end, count);
    }

}
