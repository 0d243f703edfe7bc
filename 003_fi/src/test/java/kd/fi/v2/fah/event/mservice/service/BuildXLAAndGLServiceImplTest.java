package kd.fi.v2.fah.event.mservice.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.launcher.Launcher;

/**
 * J26: a build request for a registered bill, through the micro-service IBuildXLAAndGLService: the submit task
 * registers the request and its batch, the root task dispatches the bill and finishes the request.
 */
class BuildXLAAndGLServiceImplTest {

    private static void sql(String s) {
        DB.execute(DBRoute.of("ai"), s);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> rows(String s) throws Exception {
        return (List<Map<String, Object>>) Launcher.run("sql", List.of("ai", s));
    }

    @Test
    void billWithoutDispatchSchemeIsSkippedAndRequestCompletes() throws Exception {
        for (String t : new String[]{"t_fah_regbill", "t_fah_regbill_en", "t_fah_request_task", "t_fah_task_batch",
                "t_fah_task_batch_en", "t_fah_task_skip_bills", "t_fah_evt_disp_scheme"}) {
            sql("delete from " + t);
        }
        sql("delete from t_test_srcbill where fid = 7001");
        sql("insert into t_test_srcbill (fid, fbillno, forgid, fbizdate, famount, fbillstatus) values (7001, 'B-7001', 100, date '2026-12-01', 50, 'C')");
        sql("insert into t_fah_regbill (fid, fnumber, fenable, fsrcbilltypeid, fsrcbillorgfield, fsrcbillstatusfield, fwritebackplugin)"
                + " values (1, 'R1', '1', 'test_srcbill', 'org', 'billstatus', '')");
        sql("insert into t_fah_regbill_en (fentryid, fid, fsrcbillstatusval, fsrcbilldatefieldnum, fevtstatusfieldnum) values (11, 1, 'C', 'bizdate', '')");

        JSONObject result = JSON.parseObject((String) Launcher.run("service", List.of("IBuildXLAAndGLService", "buildXLAAndGL",
                "[\"test_srcbill\",[7001],\"{\\\"includeTaskGrp\\\":\\\"[[22,12,13,14],[15,16,17],[18,19]]\\\"}\"]")));

        assertNull(result.get("errorMsg"));
        long requestId = result.getLongValue("requestId");
        Map<String, Object> request = rows("select * from t_fah_request_task").get(0);
        assertEquals(requestId, ((Number) request.get("fid")).longValue());
        assertEquals("4", request.get("fstatus"));
        assertEquals(1, ((Number) request.get("frequestbillcnt")).intValue());
        assertEquals(7001L, ((Number) rows("select e.fsrcbillid from t_fah_task_batch b join t_fah_task_batch_en e on e.fid = b.fid"
                + " where b.frequestid = " + requestId).get(0).get("fsrcbillid")).longValue());
        List<Map<String, Object>> skipped = rows("select fsrcbillid, fsrcbillno, fmsg_code from t_fah_task_skip_bills where frequestid = " + requestId);
        assertEquals(List.of(Map.of("fsrcbillid", 7001L, "fsrcbillno", "B-7001", "fmsg_code", "4")), skipped);
    }
}
