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
 * scheme, rule and event rule seeded as their stored rows, the matched bill gets its event header and line; with an
 * account rule and its book, period and base data as well, the event gets its XLA journal head and line.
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
                "t_fah_evt_gen_rule", "t_fah_biz_class", "t_fah_biz_type", "t_fah_evt_acctrule", "t_fah_task_fail_bills", "t_fah_evtline_gen_rule", "t_fah_dynextfld_valset", "t_fah_evt_linetype",
                "t_fah_evt_acctgroup", "t_fah_evt_acctpublicinfo", "t_fah_evt_acctline", "t_fah_evt_accountpurpose"}) {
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
        long requestId = buildMatched(() -> { });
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

    @Test
    void eventOfAccountRuleGetsXLAJournalHeadAndLine() throws Exception {
        long requestId = buildMatched(() -> {
            sql("insert into t_fah_evt_accountpurpose (fid, fenable) values (92, '1')");
            DB.execute(DBRoute.of("sys"), "merge into t_org_org (fid, fenable, fisaccounting) key (fid) values (100, '1', '1')");
            DB.execute(DBRoute.of("bd"), "merge into t_bd_accountingsys (fid) key (fid) values (95)");
            DB.execute(DBRoute.of("bd"), "merge into t_bd_accountingsys_bizorg (fentryid, fid, fbizorgid, fbizacctorgid) key (fentryid) values (96, 95, 100, 100)");
            sql("delete from t_fah_evt_accountbookcfg");
            sql("insert into t_fah_evt_accountbookcfg (fid, faccountbookid) values (92, 97)");
            sql("merge into t_gl_accountbook (fid, forgid, faccountingsysid, fcurperiodid, fperiodtypeid, fbasecurrencyid, fbookstypeid, faccounttableid, fexratetableid, fenable, fisbizunit)"
                    + " key (fid) values (97, 100, 95, 98, 99, 1, 110, 111, 112, '1', '1')");
            DB.execute(DBRoute.of("bd"), "merge into t_bd_currency (fid, fenable) key (fid) values (1, '1')");
            DB.execute(DBRoute.of("bd"), "merge into t_bd_period (fid, fperiodtypeid, fbegindate, fenddate, fperiodyear, fperiodnumber) key (fid)"
                    + " values (98, 99, date '2026-12-01', date '2026-12-31', 2026, 12)");
            sql("insert into t_fah_evt_acctgroup (fid, facctruleid, facctpurposeid, fdseq) values (91, 71, 92, 1)");
            sql("insert into t_fah_evt_acctpublicinfo (fid, facctruleid, facctgroupid, fvouchertype, fcreator) values (93, 71, 91, 201, 202)");
            sql("insert into t_fah_evt_acctline (fid, facctruleid, facctgroupid, fdseq, feventlineruleid, facctdirection, famount, fsummary, faccount)"
                    + " values (94, 71, 91, 1, 42, 'DR', 203, 209, 210)");
            sql("delete from t_fah_dyn_extfld where fid in (208, 214)");
            sql("insert into t_fah_dyn_extfld (fid, fnumber, fsourcepage, fdatatype, fenable) values (208, 'id', 'test_srcbill', '1', '1'), (214, 'txt', 'test_srcbill', '6', '1')");
            sql("insert into t_fah_dynextfld_valset (fid, fruleid, fbranchid, fgetvaluetype, fdynextfldid, frefpropvalue, ftextvalue) values"
                    + " (204, 71, 201, '0', 208, 205, ''), (206, 71, 202, '0', 208, 9, ''), (207, 71, 203, '1', 0, 0, 'amount'), (213, 71, 209, '0', 214, 0, 'S1'),"
                    + " (215, 71, 210, '0', 208, 301, '')");
            sql("merge into t_gl_vouchertype (fid) key (fid) values (205)");
        });
        // Account rule 71 turns the event into a journal head for book 97 and a debit line of the event's amount with
        // summary S1; account 301 has no account data, so both stay in the temporary tables, flagged as errors.
        List<Map<String, Object>> head = rows("select fid, facctruleid, fbookid, forgid, fperiodid, ftypeid, fcreatorid, fsrc_billid, floc_debitamt, fiserror"
                + " from t_fah_ae_headers_tmp where frequestid = " + requestId);
        assertEquals(1, head.size());
        Object headId = head.get(0).remove("fid");
        assertEquals(Map.of("facctruleid", 71L, "fbookid", 97L, "forgid", 100L, "fperiodid", 98L, "ftypeid", 205L, "fcreatorid", 9L,
                "fsrc_billid", 7001L, "floc_debitamt", new BigDecimal("50.0000000000"), "fiserror", "1"), head.get(0));
        assertEquals(List.of(Map.of("fentrydc", "1", "flocal_debit", "50.0000000000", "fdescription", "S1", "fiserror", "1")),
                rows("select fentrydc, flocal_debit, fdescription, fiserror from t_fah_ae_lines_tmp where fid = " + headId));
        assertEquals(List.of(), rows("select fid from t_fah_ae_headers where frequestid = " + requestId));
        sql("delete from t_gl_accountbook where fid = 97"); // other tests expect org 100 to have no book
    }

    private static long buildMatched(Runnable more) throws Exception {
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
            sql("insert into t_fah_dynextfld_valset (fid, fruleid, fbranchid, fgetvaluetype, ftextvalue) values (81, 41, 80, '1', 'amount')");
            sql("insert into t_fah_evt_linetype (fid, fenable) values (63, '1')");
            sql("insert into t_fah_biz_class (fid, fenable) values (61, '1')");
            sql("insert into t_fah_biz_type (fid, fenable) values (62, '1')");
            sql("insert into t_fah_evt_acctrule (fid, fnumber, fstatus, fenable, feventruleid) values (71, 'A1', 'C', '1', 41)");
            more.run();
        });
        long requestId = result.getLongValue("requestId");
        assertNull(result.get("errorMsg"));
        assertEquals(List.of(), rows("select fsrcbillid from t_fah_task_skip_bills where frequestid = " + requestId));
        assertEquals(List.of(), rows("select fsrcbillid from t_fah_task_fail_bills where frequestid = " + requestId));
        return requestId;
    }
}
