/*
 * Runs ClearVchReportTask through the task launcher with DaysAgo set to 30 and checks which build
 * reports remain.
 */
package kd.fi.ai.task;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Timestamp;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.launcher.Launcher;

/** The scheduled purge deletes reports older than DaysAgo (counted back from the newest) and keeps the rest. */
public class ClearVchReportTaskTest {

    @Test
    @SuppressWarnings("unchecked")
    void purgeKeepsRecentReports() throws Exception {
        DB.execute(DBRoute.of("fi"), "delete from t_ai_buildreport", new Object[0]);
        // There are three reports: the newest is report 3, report 2 falls within 30 days before
        // it, and report 1 falls further back.
        DB.execute(DBRoute.of("fi"), "insert into t_ai_buildreport (fid, fcreatetime) values (?,?),(?,?),(?,?)", new Object[]{
            1L, Timestamp.valueOf("2026-09-01 10:00:00"), 2L, Timestamp.valueOf("2026-11-20 10:00:00"), 3L, Timestamp.valueOf("2026-12-10 10:00:00")});
        // The task receives its parameters as a JSON string; DaysAgo is passed as a string value.
        Launcher.run("task", List.of(ClearVchReportTask.class.getName(), "{\"DaysAgo\":\"30\"}"));
        List<Map<String, Object>> left = (List<Map<String, Object>>) Launcher.run("sql", List.of("fi", "select fid from t_ai_buildreport order by fid"));
        // Only the report older than the window is gone; ids are compared as long values whatever
        // numeric type the driver returns.
        assertEquals(List.of(2L, 3L), left.stream().map(r -> ((Number) r.get("fid")).longValue()).toList());
    }
}
