package kd.fi.v2.fah.event.mservice.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.launcher.Launcher;
import kd.fi.v2.fah.event.DispatchZoneFieldSettingInfo;
import kd.fi.v2.fah.event.DispatchZoneInfo;
import kd.fi.v2.fah.utils.serialize.FahSerializeHelper;

/**
 * J26: a build request for a registered bill, through the micro-service IBuildXLAAndGLService: the submit task
 * registers the request and its batch, the root task dispatches the bill and finishes the request; with a dispatch
 * scheme, rule and event rule seeded as their stored rows, the matched bill gets its event header and line.
 */
class BuildXLAAndGLServiceImplTest {

    private static void sql(String s) {
        DB.execute(DBRoute.of("ai"), s);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> rows(String s) throws Exception {
        return (List<Map<String, Object>>) Launcher.run("sql", List.of("ai", s));
    }

    /** Cleans the tables, seeds bill 7001, its registration and {@code seed}, and calls the service. */
    private static JSONObject build(Runnable seed) throws Exception {
        for (String t : new String[]{"t_fah_regbill", "t_fah_regbill_en", "t_fah_request_task", "t_fah_task_batch",
                "t_fah_task_batch_en", "t_fah_task_skip_bills", "t_fah_evt_disp_scheme", "t_fah_valmap_type_org",
                "t_fah_evt_disp_rule", "t_fah_evt_disp_en", "t_fah_evt_disp_suben", "t_fah_event_header", "t_fah_event_line",
                "t_fah_evt_gen_rule", "t_fah_biz_class", "t_fah_biz_type", "t_fah_evt_acctrule", "t_fah_task_fail_bills", "t_fah_evtline_gen_rule", "t_fah_dyn_extfld_val", "t_fah_evt_linetype"}) {
            sql("delete from " + t);
        }
        sql("delete from t_test_srcbill where fid = 7001");
        sql("insert into t_test_srcbill (fid, fbillno, forgid, fbizdate, famount, fbillstatus) values (7001, 'B-7001', 100, date '2026-12-01', 50, 'C')");
        sql("insert into t_fah_regbill (fid, fnumber, fenable, fsrcbilltypeid, fsrcbillorgfield, fsrcbillstatusfield, fwritebackplugin)"
                + " values (1, 'R1', '1', 'test_srcbill', 'org', 'billstatus', '')");
        sql("insert into t_fah_regbill_en (fentryid, fid, fsrcbillstatusval, fsrcbilldatefieldnum, fevtstatusfieldnum) values (11, 1, 'C', 'bizdate', '')");
        seed.run();
        return JSON.parseObject((String) Launcher.run("service", List.of("IBuildXLAAndGLService", "buildXLAAndGL",
                "[\"test_srcbill\",[7001],\"{\\\"includeTaskGrp\\\":\\\"[[22,12,13,14],[15,16,17],[18,19]]\\\"}\"]")));
    }

    @Test
    void billWithoutDispatchSchemeIsSkippedAndRequestCompletes() throws Exception {
        JSONObject result = build(() -> { });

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

    @Test
    void billMatchedByDispatchRuleGetsEventHeaderAndLine() throws Exception {
        DispatchZoneInfo zone = new DispatchZoneInfo();
        zone.setIndex("0");
        zone.setZone("test_srcbill");
        zone.setEnable(false);
        DispatchZoneFieldSettingInfo setting = new DispatchZoneFieldSettingInfo();
        setting.add(zone);
        JSONObject result = build(() -> {
            DB.execute(DBRoute.of("ai"), "insert into t_fah_evt_disp_scheme (fid, fnumber, fsourcebill, fenable, fcreateorg, ffieldsetting)"
                    + " values (21, 'D1', 'test_srcbill', '1', 100, ?)", new Object[]{FahSerializeHelper.toJsonString(setting)});
            sql("insert into t_fah_valmap_type_org (fentryid, fmaptypeid, fownorgid) values (22, 21, 100)");
            sql("insert into t_fah_evt_disp_en (fid, fdispatchid, fnumber) values (31, 21, 'G1')");
            sql("insert into t_fah_evt_disp_suben (fentryid, fid, fevtgenruleid, fseq) values (32, 31, 41, 1)");
            sql("insert into t_fah_evt_disp_rule (fid, fdispatchid, forgid, fvaluezone, fdispgrp, fenable, fneedgenevt, feffectdate, fexpiredate, fstatus)"
                    + " values (51, 21, 100, 'test_srcbill', 31, '1', '1', date '2000-01-01', date '2100-01-01', 'C')");
            sql("insert into t_fah_evt_gen_rule (fid, fnumber, fstatus, fenable, fsourcebill, fsourceentry, fbizorg, fbizdate, fbookeddate, fneedacct, feventclassid, feventtypeid)"
                    + " values (41, 'E1', 'C', '1', 'test_srcbill', 'test_srcbill', 'org', 'bizdate', 'bizdate', '1', 61, 62)");
            sql("insert into t_fah_evtline_gen_rule (fentryid, fid, fseq, fentryenable, fevtlinetypeid, famountvsid) values (42, 41, 1, '1', 63, 80)");
            sql("insert into t_fah_dyn_extfld_val (fid, fruleid, fbranchid, fgetvaluetype, ftextvalue) values (81, 41, 80, '1', 'amount')");
            sql("insert into t_fah_evt_linetype (fid, fenable) values (63, '1')");
            sql("insert into t_fah_biz_class (fid, fenable) values (61, '1')");
            sql("insert into t_fah_biz_type (fid, fenable) values (62, '1')");
            sql("insert into t_fah_evt_acctrule (fid, fnumber, fstatus, fenable, feventruleid) values (71, 'A1', 'C', '1', 41)");
        });
        long requestId = result.getLongValue("requestId");
        assertNull(result.get("errorMsg"));
        assertEquals(List.of(), rows("select fsrcbillid from t_fah_task_skip_bills where frequestid = " + requestId));
        assertEquals(List.of(), rows("select fsrcbillid from t_fah_task_fail_bills where frequestid = " + requestId));
        // Rule 51 of scheme 21 sends the bill to event rule 41, which writes its event header and its one line.
        List<Map<String, Object>> header = rows("select fid, fruleid, fdispatchid, fsrc_billid, fsrc_billno, forgid, fevtlinecnt"
                + " from t_fah_event_header where frequestid = " + requestId);
        assertEquals(1, header.size());
        Object headerId = header.get(0).remove("fid");
        assertEquals(Map.of("fruleid", 41L, "fdispatchid", 21L, "fsrc_billid", 7001L, "fsrc_billno", "B-7001", "forgid", 100L, "fevtlinecnt", 1),
                header.get(0));
        assertEquals(List.of(Map.of("flinetypeid", 63L, "famount", new BigDecimal("50.0000000000"))),
                rows("select flinetypeid, famount from t_fah_event_line where fid = " + headerId));
    }
}
