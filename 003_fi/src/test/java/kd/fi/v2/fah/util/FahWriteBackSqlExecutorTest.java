/*
 * Registers test_srcbill with evtstatus as its event-status field and seeds bills 7003 and 7004
 * with different starting statuses. It then runs a build request through IBuildXLAAndGLService and
 * checks each bill's evtstatus and the skip rows.
 */
package kd.fi.v2.fah.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import kd.bos.cache.ThreadCache;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.launcher.Launcher;

/**
 * With an event-status field registered for the bill type, a build request through IBuildXLAAndGLService writes
 * the voucher status back to the source bills: bills taken in are marked "processing"; a bill marked "no need to
 * generate" is left out of the request and keeps its status.
 */
class FahWriteBackSqlExecutorTest {

    private static void sql(String s) {
        DB.execute(DBRoute.of("ai"), s);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> rows(String s) throws Exception {
        return (List<Map<String, Object>>) Launcher.run("sql", List.of("ai", s));
    }

    @Test
    void billStatusIsWrittenBackAndShelvedBillIsLeftOut() throws Exception {
        // Emptying the skip table matters because the query below filters by message code only,
        // not by request id.
        for (String t : new String[]{"t_fah_regbill", "t_fah_regbill_en", "t_fah_request_task", "t_fah_task_skip_bills"}) {
            sql("delete from " + t);
        }
        // a new request starts with an empty thread cache on the host; drop the registration cached by earlier calls
        ThreadCache.remove("EventGenTaskUtils.getFahRegBillInfoCached");
        sql("delete from t_test_srcbill where fid in (7003, 7004)");
        // Both bills have status 'C', org 100 and amount 50; only the starting event status
        // differs, 1000 for 7003 and 1008 for 7004.
        sql("insert into t_test_srcbill (fid, fbillno, forgid, fbizdate, famount, fbillstatus, fevtstatus) values"
                + " (7003, 'B-7003', 100, date '2026-12-01', 50, 'C', 1000), (7004, 'B-7004', 100, date '2026-12-01', 50, 'C', 1008)");
        sql("insert into t_fah_regbill (fid, fnumber, fenable, fsrcbilltypeid, fsrcbillorgfield, fsrcbillstatusfield, fwritebackplugin)"
                + " values (1, 'R1', '1', 'test_srcbill', 'org', 'billstatus', '')");
        // Unlike an entry with an empty event-status field, this one names evtstatus, so the
        // request has a column to write status back to.
        sql("insert into t_fah_regbill_en (fentryid, fid, fsrcbillstatusval, fsrcbilldatefieldnum, fevtstatusfieldnum) values (11, 1, 'C', 'bizdate', 'evtstatus')");

        Launcher.run("service", List.of("IBuildXLAAndGLService", "buildXLAAndGL",
                "[\"test_srcbill\",[7003,7004],\"{\\\"includeTaskGrp\\\":\\\"[[22,12,13,14],[15,16,17],[18,19]]\\\"}\"]"));

        // 7003 moves from 1000 to 1001. 7004 keeps 1008 and is the only bill with skip code 12.
        assertEquals(List.of(Map.of("fid", 7003L, "fevtstatus", 1001L), Map.of("fid", 7004L, "fevtstatus", 1008L)),
                rows("select fid, fevtstatus from t_test_srcbill where fid in (7003, 7004) order by fid"));
        assertEquals(List.of(Map.of("fsrcbillid", 7004L, "fmsg_code", "12")),
                rows("select fsrcbillid, fmsg_code from t_fah_task_skip_bills where fmsg_code = '12'"));
    }
}
