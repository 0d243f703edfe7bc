/*
 * Covers two things: the background-task log that a build request writes, and progress pushed
 * through FahTaskStatusPushService. The first test runs a build for a bill with no dispatch
 * scheme, then reads the single log row and its detail rows by the log's fid. The other tests push
 * progress and read it back with waitFor, which polls getStatus because a pushed status may not be
 * visible at once.
 */
package kd.fi.v2.fah.log;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.launcher.Launcher;
import kd.fi.v2.fah.task.FahTaskStatus;
import kd.fi.v2.fah.task.FahTaskStatusPushService;

/**
 * On the data side: a build request leaves its background-task log, ended, with its steps and their errors; the
 * progress of a task is pushed and read back until it completes.
 */
class FahBgTaskLoggerTest {

    private static void sql(String s) {
        DB.execute(DBRoute.of("ai"), s);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> rows(String s) throws Exception {
        return (List<Map<String, Object>>) Launcher.run("sql", List.of("ai", s));
    }

    @Test
    void buildRequestLeavesEndedTaskLogWithItsSteps() throws Exception {
        // The dispatch-scheme table is emptied so the bill has none and a step must log an error.
        // The log tables are emptied so exactly one log exists afterwards.
        for (String t : new String[]{"t_fah_regbill", "t_fah_regbill_en", "t_fah_bgtask_log", "t_fah_bgtask_log_detail", "t_fah_evt_disp_scheme"}) {
            sql("delete from " + t);
        }
        sql("delete from t_test_srcbill where fid = 7005");
        sql("insert into t_test_srcbill (fid, fbillno, forgid, fbizdate, famount, fbillstatus) values (7005, 'B-7005', 100, date '2026-12-01', 50, 'C')");
        sql("insert into t_fah_regbill (fid, fnumber, fenable, fsrcbilltypeid, fsrcbillorgfield, fsrcbillstatusfield, fwritebackplugin)"
                + " values (1, 'R1', '1', 'test_srcbill', 'org', 'billstatus', '')");
        sql("insert into t_fah_regbill_en (fentryid, fid, fsrcbillstatusval, fsrcbilldatefieldnum, fevtstatusfieldnum) values (11, 1, 'C', 'bizdate', '')");

        // The includeTaskGrp option lists the task groups to run, passed as nested arrays inside
        // an escaped JSON string.
        Launcher.run("service", List.of("IBuildXLAAndGLService", "buildXLAAndGL",
                "[\"test_srcbill\",[7005],\"{\\\"includeTaskGrp\\\":\\\"[[22,12,13,14],[15,16,17],[18,19]]\\\"}\"]"));

        List<Map<String, Object>> logs = rows("select fid, ftaskstatus, fcomptime from t_fah_bgtask_log");
        assertEquals(1, logs.size());
        // a step logged an error (the bill has no dispatch scheme), so the log ends as failed
        assertEquals("8", logs.get(0).get("ftaskstatus"));
        // A completion time must be set even though the log ended in failure.
        assertNotNull(logs.get(0).get("fcomptime"));
        List<Map<String, Object>> steps = rows("select fmsg_tag from t_fah_bgtask_log_detail where fid = " + logs.get(0).get("fid"));
        // String.valueOf turns a null tag into "null", so a detail row without a tag fails the
        // match instead of throwing.
        assertTrue(steps.stream().anyMatch(r -> String.valueOf(r.get("fmsg_tag")).contains("单据未配置分流规则")));
    }

    @Test
    void pushedProgressIsReadBackUntilCompleted() throws Exception {
        FahTaskStatusPushService push = new FahTaskStatusPushService("FahBizDataQuery", 81L, 82L);
        // 4 points out of 10 is expected to read back as task status "2"; a later push of 10 out
        // of 10 reads back as "4", with the message and an end time.
        push.updateStatus(10, 4);
        FahTaskStatus status = waitFor(push, 4);
        assertEquals("2", status.getTaskStatus());
        push.updateStatus(10, 10, "done");
        status = waitFor(push, 10);
        assertEquals("4", status.getTaskStatus());
        assertEquals("done", status.getMsg());
        assertNotNull(status.getEnd());
    }

    @Test
    void progressStartedAtZeroPercentIsNotCompleted() throws Exception {
        // as a business-data query reports its start
        FahTaskStatusPushService push = new FahTaskStatusPushService("FahBizDataQuery", 83L);
        // This push passes no total. Zero points reads back as status "0" with no end time.
        push.updateStatus(0, "start");
        FahTaskStatus status = waitFor(push, 0);
        assertEquals("0", status.getTaskStatus());
        assertNull(status.getEnd());
    }

    /**
     * Polls up to 100 times, 20 ms apart (about two seconds), for a status whose complete points
     * equal the given value. A null status or one with other points keeps it waiting; after the
     * last try it fails with an AssertionError.
     */
    private static FahTaskStatus waitFor(FahTaskStatusPushService push, int completePoints) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            FahTaskStatus s = push.getStatus();
            if (s != null && s.getCompletePoints() == completePoints) {
                return s;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no status with " + completePoints + " points");
    }
}
