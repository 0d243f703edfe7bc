/*
 * build clears the engine tables, seeds bill 7001 with its registration and any extra rows, and
 * calls buildXLAAndGL through the launcher. buildMatched adds a dispatch scheme, rule, event rule
 * and account rule, and accountRule adds bill 7002 with the book, period, accounts and account
 * lines. Tests read results straight from the tables by request id, and settled is used where
 * bills are written back in the background.
 */
package kd.fi.v2.fah.event.mservice.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.launcher.Launcher;
import kd.fi.v2.fah.event.DispatchZoneFieldSettingInfo;
import kd.fi.v2.fah.event.DispatchZoneInfo;
import kd.fi.v2.fah.task.executor.impl.FahSubTaskExecutorImpl;
import kd.fi.v2.fah.utils.serialize.FahSerializeHelper;

/**
 * A build request for registered bills, through the micro-service IBuildXLAAndGLService: the submit task
 * registers the request and its batch, the root task dispatches the bill and finishes the request; with a dispatch
 * scheme, rule and event rule seeded as their stored rows, the matched bill gets its event header and line; with an
 * account rule and its book, period and accounts as well, the events get formal journals, the journals GL vouchers
 * and the bills their posted status; an account of another org keeps the journal temporary and fails the bill.
 */
class BuildXLAAndGLServiceImplTest {

    static void sql(String s) {
        DB.execute(DBRoute.of("ai"), s);
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> rows(String s) throws Exception {
        return (List<Map<String, Object>>) Launcher.run("sql", List.of("ai", s));
    }

    /** The rows of the query once they equal {@code expected}, or after 10 s: the engine writes bills back in the background. */
    static List<Map<String, Object>> settled(String s, List<Map<String, Object>> expected) throws Exception {
        List<Map<String, Object>> now = rows(s);
        // Polls up to 100 times, 100 ms apart. The last rows are returned even when they never
        // match, so the caller's assertion shows what was actually there.
        for (int i = 0; i < 100 && !now.equals(expected); i++) {
            Thread.sleep(100);
            now = rows(s);
        }
        return now;
    }

    /** Cleans the tables, seeds bill 7001, its registration and {@code seed}, and calls the service for the bills. */
    private static JSONObject build(Runnable seed) throws Exception {
        for (String t : new String[]{"t_fah_regbill", "t_fah_regbill_en", "t_fah_request_task", "t_fah_task_batch",
                "t_fah_task_batch_en", "t_fah_task_skip_bills", "t_fah_evt_disp_scheme", "t_fah_valmap_type_org",
                "t_fah_evt_disp_rule", "t_fah_evt_disp_en", "t_fah_evt_disp_suben", "t_fah_event_header", "t_fah_event_line",
                "t_fah_evt_gen_rule", "t_fah_biz_class", "t_fah_biz_type", "t_fah_evt_acctrule", "t_fah_task_fail_bills", "t_fah_evtline_gen_rule", "t_fah_dynextfld_valset", "t_fah_evt_linetype",
                "t_fah_evt_acctgroup", "t_fah_evt_acctpublicinfo", "t_fah_evt_acctline", "t_fah_evt_accountpurpose", "t_fah_evt_tracker"}) {
            sql("delete from " + t);
        }
        sql("delete from t_ai_daptracker where fbilltype = 'test_srcbill'");
        sql("delete from t_test_srcbill where fid in (7001, 7002)");
        sql("insert into t_test_srcbill (fid, fbillno, forgid, fbizdate, famount, fbillstatus) values (7001, 'B-7001', 100, date '2026-12-01', 50, 'C')");
        sql("insert into t_fah_regbill (fid, fnumber, fenable, fsrcbilltypeid, fsrcbillorgfield, fsrcbillstatusfield, fwritebackplugin)"
                + " values (1, 'R1', '1', 'test_srcbill', 'org', 'billstatus', '')");
        // The event status field number is empty here, so only seeds that set it, such as
        // accountRule, get a bill written back.
        sql("insert into t_fah_regbill_en (fentryid, fid, fsrcbillstatusval, fsrcbilldatefieldnum, fevtstatusfieldnum) values (11, 1, 'C', 'bizdate', '')");
        // The seed runs after the base rows, so it can add to them or update them.
        seed.run();
        // The id list comes from the table, giving 7001 alone, or 7001,7002 when the seed added
        // bill 7002.
        String ids = rows("select fid from t_test_srcbill where fid in (7001, 7002) order by fid").stream()
                .map(r -> r.get("fid").toString()).collect(java.util.stream.Collectors.joining(","));
        // The arguments are the bill type, the bill ids and an options string whose includeTaskGrp
        // is itself a JSON array inside a string, hence the layered escaping. The answer is a JSON
        // string.
        return JSON.parseObject((String) Launcher.run("service", List.of("IBuildXLAAndGLService", "buildXLAAndGL",
                "[\"test_srcbill\",[" + ids + "],\"{\\\"includeTaskGrp\\\":\\\"[[22,12,13,14],[15,16,17],[18,19]]\\\"}\"]")));
    }

    @Test
    void billWithoutDispatchSchemeIsSkippedAndRequestCompletes() throws Exception {
        JSONObject result = build(() -> { });

        assertNull(result.get("errorMsg"));
        long requestId = result.getLongValue("requestId");
        // build emptied the request table, so its only row belongs to this call.
        Map<String, Object> request = rows("select * from t_fah_request_task").get(0);
        assertEquals(requestId, ((Number) request.get("fid")).longValue());
        assertEquals("4", request.get("fstatus"));
        assertEquals(1, ((Number) request.get("frequestbillcnt")).intValue());
        assertEquals(7001L, ((Number) rows("select e.fsrcbillid from t_fah_task_batch b join t_fah_task_batch_en e on e.fid = b.fid"
                + " where b.frequestid = " + requestId).get(0).get("fsrcbillid")).longValue());
        List<Map<String, Object>> skipped = rows("select fsrcbillid, fsrcbillno, fmsg_code from t_fah_task_skip_bills where frequestid = " + requestId);
        // The skipped row names bill 7001 with its number and message code 4.
        assertEquals(List.of(Map.of("fsrcbillid", 7001L, "fsrcbillno", "B-7001", "fmsg_code", "4")), skipped);
    }

    @Test
    void billMatchedByDispatchRuleGetsEventHeaderAndLine() throws Exception {
        long requestId = buildMatched(() -> { });
        // Rule 51 of scheme 21 sends the bill to event rule 41, which writes its event header and its one line.
        List<Map<String, Object>> header = rows("select fid, fruleid, fdispatchid, fsrc_billid, fsrc_billno, forgid, fevtlinecnt"
                + " from t_fah_event_header where frequestid = " + requestId);
        assertEquals(1, header.size());
        // The header id is generated, so it is removed before the rest of the row is compared.
        Object headerId = header.get(0).remove("fid");
        assertEquals(Map.of("fruleid", 41L, "fdispatchid", 21L, "fsrc_billid", 7001L, "fsrc_billno", "B-7001", "forgid", 100L, "fevtlinecnt", 1),
                header.get(0));
        // Map equality uses BigDecimal.equals, which also compares scale, so the amount must carry
        // the ten decimals the query yields.
        assertEquals(List.of(Map.of("flinetypeid", 63L, "famount", new BigDecimal("50.0000000000"))),
                rows("select flinetypeid, famount from t_fah_event_line where fid = " + headerId));
    }

    @Test
    void billsWithAccountRuleGetFormalJournalsAndGLVouchersAndArePosted() throws Exception {
        long requestId = buildMatched(() -> accountRule(100));
        // Account rule 71 turns each event into a balanced journal for book 97 (debit cash 301, credit revenue 302), the
        // journals become formal, each is pushed as a GL voucher of its bill's amount, and the bills are written back
        // as posted (1003).
        assertEquals(List.of(), rows("select fsrcbillid from t_fah_task_fail_bills where frequestid = " + requestId));
        assertEquals(List.of(Map.of("fsrc_billid", 7001L, "fbookid", 97L, "floc_debitamt", new BigDecimal("50.0000000000")),
                        Map.of("fsrc_billid", 7002L, "fbookid", 97L, "floc_debitamt", new BigDecimal("80.0000000000"))),
                rows("select fsrc_billid, fbookid, floc_debitamt from t_fah_ae_headers where frequestid = " + requestId + " order by fsrc_billid"));
        // Each GL voucher is found by the id of its formal journal header. Its debit and credit
        // both equal the bill amount, 50 and 80.
        assertEquals(List.of(Map.of("fsourcebill", 7001L, "fdebitlocamount", new BigDecimal("50.0000000000"), "fcreditlocamount", new BigDecimal("50.0000000000")),
                        Map.of("fsourcebill", 7002L, "fdebitlocamount", new BigDecimal("80.0000000000"), "fcreditlocamount", new BigDecimal("80.0000000000"))),
                rows("select v.fsourcebill, v.fdebitlocamount, v.fcreditlocamount from t_gl_voucher v join t_fah_ae_headers h on h.fid = v.fid"
                        + " where h.frequestid = " + requestId + " order by v.fsourcebill"));
        List<Map<String, Object>> posted = List.of(Map.of("fid", 7001L, "fevtstatus", 1003L), Map.of("fid", 7002L, "fevtstatus", 1003L));
        // Write-back runs in the background, so the status is polled until both bills read 1003 or
        // time runs out.
        assertEquals(posted, settled("select fid, fevtstatus from t_test_srcbill where fid in (7001, 7002) order by fid", posted));
    }

    @Test
    void accountOfAnotherOrgKeepsJournalTemporaryAndFailsBill() throws Exception {
        long requestId = buildMatched(() -> accountRule(200));
        // Revenue account 302 is recorded for org 200, not the bills' org 100: the credit lines lose it and are flagged,
        // and the journals stay temporary.
        assertEquals(List.of(Map.of("fsrcbillid", 7001L), Map.of("fsrcbillid", 7002L)),
                rows("select fsrcbillid from t_fah_task_fail_bills where frequestid = " + requestId + " order by fsrcbillid"));
        // The failing lines are all of line type 64, the credit event line that accountRule adds.
        // They carry account 0 because 302 belongs to org 200.
        assertEquals(List.of(Map.of("flinetypeid", 64L, "faccountid", 0L)),
                rows("select distinct l.flinetypeid, l.faccountid from t_fah_ae_lines_tmp l join t_fah_ae_headers_tmp h on h.fid = l.fid"
                        + " where h.frequestid = " + requestId + " and l.fiserror = '1'"));
        assertEquals(List.of(), rows("select fid from t_fah_ae_headers where frequestid = " + requestId));
    }

    @Test
    void dispatchThreadWithNoPoolEndsAndStartsAgain() throws Exception {
        // A start request with no pool registered: its dispatch thread ends, and a later request starts another.
        FahSubTaskExecutorImpl executor = new FahSubTaskExecutorImpl(1, block -> null);
        // The executor has size 1 and a pool lookup that always returns null, so the thread this
        // first start request launches finds no pool.
        assertTrue(executor.requestStartWorkThread());
        boolean startedAgain = false;
        // Polls every 50 ms, up to 100 times, until a further start request is accepted; the test
        // expects this once the first thread has ended.
        for (int i = 0; i < 100 && !startedAgain; i++) {
            Thread.sleep(50);
            startedAgain = executor.requestStartWorkThread();
        }
        assertTrue(startedAgain);
    }

    @Test
    void unbalancedCommonDimensionKeepsJournalTemporaryAndFailsBill() throws Exception {
        long requestId = buildMatched(() -> {
            accountRule(100);
            // book 97 on account table 113, whose common dimension 1 (orgs) must balance: the debit lines carry org 100,
            // the credit lines org 101, so each journal balances in total but not per org
            DB.execute(DBRoute.of("sys"), "merge into t_org_org (fid, fenable) key (fid) values (101, '1')");
            sql("update t_gl_accountbook set faccounttableid = 113 where fid = 97");
            sql("update t_bd_account set faccounttableid = 113 where fid in (301, 302)");
            sql("merge into t_bd_accounttable (fid) key (fid) values (113)");
            sql("merge into t_bd_accounttable_comassist (fentryid, fid, fseq, fvaluesourcetype, fisbalance, fisrequire, faccheck, fvaluesourceid) key (fentryid)"
                    + " values (1131, 113, 1, '1', '1', '0', '0', 'bos_org')");
            sql("update t_fah_evt_acctline set fcomassist = case fid when 94 then 220 else 221 end");
            // Branch 220 gives field 208 the value 100 and branch 221 the value 101, both for
            // common-dimension group 113 at position 1. So the debit carries org 100 and the
            // credit org 101.
            sql("insert into t_fah_dynextfld_valset (fid, fruleid, fbranchid, fgetvaluetype, fdynextfldid, frefpropvalue, ftextvalue, fcomassistgrpid, fgroupseq)"
                    + " values (230, 71, 220, '0', 208, 100, '', 113, 1), (231, 71, 221, '0', 208, 101, '', 113, 1)");
        });
        assertEquals(List.of(Map.of("fsrcbillid", 7001L), Map.of("fsrcbillid", 7002L)),
                rows("select fsrcbillid from t_fah_task_fail_bills where frequestid = " + requestId + " order by fsrcbillid"));
        // No formal journal header is written for the request, so both journals stayed temporary.
        assertEquals(List.of(), rows("select fid from t_fah_ae_headers where frequestid = " + requestId));
    }

    /** Bill 7002 beside 7001, and account rule 71 for book 97: debit cash 301 and credit revenue 302 (of creditOrg). */
    static void accountRule(long creditOrg) {
        // Bill 7002, of org 100 with amount 80, joins bill 7001 so that two journals and two
        // vouchers are built.
        sql("delete from t_test_srcbill where fid = 7002");
        sql("insert into t_test_srcbill (fid, fbillno, forgid, fbizdate, famount, fbillstatus) values (7002, 'B-7002', 100, date '2026-12-05', 80, 'C')");
        // Setting the event status field turns on the write-back that the posted test waits for.
        sql("update t_fah_regbill_en set fevtstatusfieldnum = 'evtstatus'");
        sql("insert into t_fah_evtline_gen_rule (fentryid, fid, fseq, fentryenable, fevtlinetypeid, famountvsid) values (43, 41, 2, '1', 64, 82)");
        sql("insert into t_fah_dynextfld_valset (fid, fruleid, fbranchid, fgetvaluetype, ftextvalue) values (83, 41, 82, '1', 'amount')");
        sql("insert into t_fah_evt_linetype (fid, fenable) values (64, '1')");
        sql("insert into t_fah_evt_accountpurpose (fid, fenable) values (92, '1')");
        // Org 100 is enabled and marked for accounting, and accounting system 95 maps it as
        // business org to itself as accounting org.
        DB.execute(DBRoute.of("sys"), "merge into t_org_org (fid, fenable, fisaccounting) key (fid) values (100, '1', '1')");
        sql("merge into t_bd_accountingsys (fid) key (fid) values (95)");
        sql("merge into t_bd_accountingsys_bizorg (fentryid, fid, fbizorgid, fbizacctorgid) key (fentryid) values (96, 95, 100, 100)");
        sql("delete from t_fah_evt_accountbookcfg");
        // Purpose 92, which group 91 uses, selects book 97.
        sql("insert into t_fah_evt_accountbookcfg (fid, faccountbookid) values (92, 97)");
        // Book 97 has org 100, accounting system 95, current period 98 of period type 99, base
        // currency 1, book type 110, account table 111 and exchange-rate table 112.
        sql("merge into t_gl_accountbook (fid, forgid, faccountingsysid, fcurperiodid, fperiodtypeid, fbasecurrencyid, fbookstypeid, faccounttableid, fexratetableid, fenable, fisbizunit)"
                + " key (fid) values (97, 100, 95, 98, 99, 1, 110, 111, 112, '1', '1')");
        sql("merge into t_bd_currency (fid, fenable) key (fid) values (1, '1')");
        // Period 98 covers the month that holds both bills' business dates.
        sql("merge into t_bd_period (fid, fperiodtypeid, fbegindate, fenddate, fperiodyear, fperiodnumber) key (fid)"
                + " values (98, 99, date '2026-12-01', date '2026-12-31', 2026, 12)");
        sql("merge into t_bd_accounttype (fid, faccounttype) key (fid) values (120, '1')");
        // Cash 301 belongs to org 100 and revenue 302 to creditOrg; both sit in table 111.
        sql("merge into t_bd_account (fid, fnumber, faccounttableid, forgid, faccounttypeid) key (fid) values (301, '1001', 111, 100, 120), (302, '6001', 111, "
                + creditOrg + ", 120)");
        sql("insert into t_fah_evt_acctgroup (fid, facctruleid, facctpurposeid, fdseq) values (91, 71, 92, 1)");
        // The public info takes its voucher type from branch 201 and its creator from branch 202.
        sql("insert into t_fah_evt_acctpublicinfo (fid, facctruleid, facctgroupid, fvouchertype, fcreator) values (93, 71, 91, 201, 202)");
        sql("insert into t_fah_evt_acctline (fid, facctruleid, facctgroupid, fdseq, feventlineruleid, facctdirection, famount, fsummary, faccount, fcurrency)"
                + " values (94, 71, 91, 1, 42, 'DR', 203, 209, 210, 217), (95, 71, 91, 2, 43, 'CR', 203, 209, 211, 217)");
        sql("delete from t_fah_dyn_extfld where fid in (208, 214)");
        sql("insert into t_fah_dyn_extfld (fid, fnumber, fsourcepage, fdatatype, fenable) values (208, 'id', 'test_srcbill', '1', '1'), (214, 'txt', 'test_srcbill', '6', '1')");
        // Traced through: 201 gives voucher type 205, 202 creator 9, 203 the bill field amount,
        // 209 the text S1, 210 account 301, 211 account 302 and 217 currency 1. Fields 208 and 214
        // are the id and text fields inserted above.
        sql("insert into t_fah_dynextfld_valset (fid, fruleid, fbranchid, fgetvaluetype, fdynextfldid, frefpropvalue, ftextvalue) values"
                + " (204, 71, 201, '0', 208, 205, ''), (206, 71, 202, '0', 208, 9, ''), (207, 71, 203, '1', 0, 0, 'amount'), (213, 71, 209, '0', 214, 0, 'S1'),"
                + " (215, 71, 210, '0', 208, 301, ''), (216, 71, 211, '0', 208, 302, ''), (218, 71, 217, '0', 208, 1, '')");
        // Voucher type 205, named by branch 201, is made to exist.
        sql("merge into t_gl_vouchertype (fid) key (fid) values (205)");
    }

    @AfterEach
    void dropBook() {
        sql("delete from t_gl_accountbook where fid = 97"); // other tests expect org 100 to have no book
    }

    /**
     * Seeds the dispatch chain for org 100 and the bill type, then runs build with the extra rows
     * from more. It returns the request id after checking there is no error and no skipped bill.
     */
    static long buildMatched(Runnable more) throws Exception {
        DispatchZoneInfo zone = new DispatchZoneInfo();
        zone.setIndex("0");
        zone.setZone("test_srcbill");
        zone.setEnable(false);
        // The scheme's field setting holds one zone for the bill type and is stored serialized in
        // the scheme row.
        DispatchZoneFieldSettingInfo setting = new DispatchZoneFieldSettingInfo();
        setting.add(zone);
        JSONObject result = build(() -> {
            DB.execute(DBRoute.of("ai"), "insert into t_fah_evt_disp_scheme (fid, fnumber, fsourcebill, fenable, fcreateorg, ffieldsetting)"
                    + " values (21, 'D1', 'test_srcbill', '1', 100, ?)", new Object[]{FahSerializeHelper.toJsonString(setting)});
            sql("insert into t_fah_valmap_type_org (fentryid, fmaptypeid, fownorgid) values (22, 21, 100)");
            sql("insert into t_fah_evt_disp_en (fid, fdispatchid, fnumber) values (31, 21, 'G1')");
            // Dispatch group 31 of scheme 21 sends bills to event rule 41 through its sub-entry.
            sql("insert into t_fah_evt_disp_suben (fentryid, fid, fevtgenruleid, fseq) values (32, 31, 41, 1)");
            // Rule 51 applies to org 100 in the bill type's zone with group 31, effective over a
            // window wide enough for any bill date.
            sql("insert into t_fah_evt_disp_rule (fid, fdispatchid, forgid, fvaluezone, fdispgrp, fenable, fneedgenevt, feffectdate, fexpiredate, fstatus)"
                    + " values (51, 21, 100, 'test_srcbill', 31, '1', '1', date '2000-01-01', date '2100-01-01', 'C')");
            // Event rule 41 reads the org and dates from the bill's org and bizdate fields; its
            // business class 61 and type 62 are enabled below.
            sql("insert into t_fah_evt_gen_rule (fid, fnumber, fstatus, fenable, fsourcebill, fsourceentry, fbizorg, fbizdate, fbookeddate, fneedacct, feventclassid, feventtypeid)"
                    + " values (41, 'E1', 'C', '1', 'test_srcbill', 'test_srcbill', 'org', 'bizdate', 'bizdate', '1', 61, 62)");
            // The rule's first line, of type 63, takes its amount through branch 80 from the bill
            // field amount.
            sql("insert into t_fah_evtline_gen_rule (fentryid, fid, fseq, fentryenable, fevtlinetypeid, famountvsid) values (42, 41, 1, '1', 63, 80)");
            sql("insert into t_fah_dynextfld_valset (fid, fruleid, fbranchid, fgetvaluetype, ftextvalue) values (81, 41, 80, '1', 'amount')");
            sql("insert into t_fah_evt_linetype (fid, fenable) values (63, '1')");
            sql("insert into t_fah_biz_class (fid, fenable) values (61, '1')");
            sql("insert into t_fah_biz_type (fid, fenable) values (62, '1')");
            // Account rule 71 is tied to event rule 41; its groups and lines come from accountRule
            // when a test passes it in more.
            sql("insert into t_fah_evt_acctrule (fid, fnumber, fstatus, fenable, feventruleid) values (71, 'A1', 'C', '1', 41)");
            // more runs inside the same seed, so its rows exist before the service is called.
            more.run();
        });
        long requestId = result.getLongValue("requestId");
        assertNull(result.get("errorMsg"));
        // An empty skip table shows that the dispatch rule matched.
        assertEquals(List.of(), rows("select fsrcbillid from t_fah_task_skip_bills where frequestid = " + requestId));
        return requestId;
    }
}
