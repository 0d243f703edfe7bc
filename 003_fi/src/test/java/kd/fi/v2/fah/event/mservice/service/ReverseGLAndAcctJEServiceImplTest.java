/*
 * Runs the reverse micro-service against the "ai" database through Launcher and checks the rows it
 * leaves. Each test either inserts its own bill and registration or borrows the build helpers of
 * BuildXLAAndGLServiceImplTest to get journals and GL vouchers for bills 7001 and 7002. It then
 * calls reverseGLAndAcctJE with the bill type, a JSON array of bill ids and an option string.
 * Results are read back by request id from the request, skip, voucher, journal-header and
 * source-bill tables.
 */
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
import kd.fi.v2.fah.dao.engine.reverse.ReverseBillDataTaskDaoImpl;

/**
 * Reversing a registered bill through the micro-service IReverseGLAndAcctJEService runs the submit task and the
 * reverse root task with its groups (events, journals, GL, trackers, write-back); a bill with nothing to reverse is
 * recorded as skipped and the request completes; of two built bills, the one whose GL voucher is posted gets a red
 * journal and voucher and the reversed status, the other is refused as not posted; a line whose cash-flow item has
 * no version flags its red journal for manual processing.
 */
class ReverseGLAndAcctJEServiceImplTest {

    /**
     * Runs a statement on the "ai" route and ignores any result; all setup and cleanup goes
     * through here.
     */
    private static void sql(String s) {
        DB.execute(DBRoute.of("ai"), s);
    }

    /**
     * The launcher's "sql" command answers each row as a column-to-value map, and the assertions
     * compare these with Map.of literals, so column names and value types (Long, String,
     * BigDecimal) must match exactly.
     */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> rows(String s) throws Exception {
        return (List<Map<String, Object>>) Launcher.run("sql", List.of("ai", s));
    }

    /** Reverses the bills (a JSON array) red on 2026-12-20 through the micro-service; answers the request id. */
    private static long reverseRed(String bills) throws Exception {
        // The option string is JSON held inside a JSON array, so its quotes are escaped twice,
        // once for Java and once for the outer array; unlike the skip test's request, this one
        // also sets reverseway to "1".
        JSONObject result = JSON.parseObject((String) Launcher.run("service", List.of("IReverseGLAndAcctJEService", "reverseGLAndAcctJE",
                "[\"test_srcbill\"," + bills + ",\"{\\\"create_mode\\\":\\\"[[43],[42],[41],[44],[19]]\\\",\\\"reverseway\\\":\\\"1\\\","
                        + "\\\"reversemode\\\":\\\"a\\\",\\\"bookdate\\\":\\\"2026-12-20\\\"}\"]")));
        // The delete runs only after the service returns; if the launcher call throws, it is
        // skipped.
        sql("delete from t_gl_accountbook where fid = 97"); // other tests expect org 100 to have no book
        // fastjson's getLongValue answers 0 when requestId is absent, and the later queries by
        // request id would then match no rows.
        return result.getLongValue("requestId");
    }

    @Test
    void billWithoutJournalsIsSkippedAndRequestCompletes() throws Exception {
        // Empties registration, request, skip, tracker and journal-header tables so that only this
        // request's rows are found. Bill 7002 is deleted before it is inserted so the insert
        // cannot hit a duplicate key.
        for (String t : new String[]{"t_fah_regbill", "t_fah_regbill_en", "t_fah_request_task", "t_fah_task_skip_bills", "t_fah_evt_tracker", "t_fah_ae_headers"}) {
            sql("delete from " + t);
        }
        sql("delete from t_test_srcbill where fid = 7002");
        sql("insert into t_test_srcbill (fid, fbillno, forgid, fbizdate, famount, fbillstatus) values (7002, 'B-7002', 100, date '2026-12-01', 50, 'C')");
        // Registers test_srcbill with an entry that accepts bill status 'C', takes bizdate as the
        // date field and names no event-status field, so bill 7002 with status 'C' qualifies.
        sql("insert into t_fah_regbill (fid, fnumber, fenable, fsrcbilltypeid, fsrcbillorgfield, fsrcbillstatusfield, fwritebackplugin)"
                + " values (1, 'R1', '1', 'test_srcbill', 'org', 'billstatus', '')");
        sql("insert into t_fah_regbill_en (fentryid, fid, fsrcbillstatusval, fsrcbilldatefieldnum, fevtstatusfieldnum) values (11, 1, 'C', 'bizdate', '')");

        // No journal or GL voucher was ever built for 7002, so the service finds nothing to
        // reverse for it.
        JSONObject result = JSON.parseObject((String) Launcher.run("service", List.of("IReverseGLAndAcctJEService", "reverseGLAndAcctJE",
                "[\"test_srcbill\",[7002],\"{\\\"create_mode\\\":\\\"[[43],[42],[41],[44],[19]]\\\",\\\"reversemode\\\":\\\"a\\\",\\\"bookdate\\\":\\\"2026-12-15\\\"}\"]")));

        // An absent errorMsg means the call succeeded. The request task must then end with status
        // "4" and carry exactly one skip row: bill 7002 with code 53.
        assertNull(result.get("errorMsg"));
        long requestId = result.getLongValue("requestId");
        assertEquals("4", rows("select fstatus from t_fah_request_task where fid = " + requestId).get(0).get("fstatus"));
        assertEquals(List.of(Map.of("fsrcbillid", 7002L, "fmsg_code", "53")),
                rows("select fsrcbillid, fmsg_code from t_fah_task_skip_bills where frequestid = " + requestId));
    }

    @Test
    void postedVoucherIsReversedRedAndUnpostedIsRefused() throws Exception {
        // buildMatched with account rule 100 builds journals and GL vouchers for 7001 and 7002.
        // settled is given a status query and the rows expected; its answer is ignored here, and
        // reversal starts only once it returns.
        BuildXLAAndGLServiceImplTest.buildMatched(() -> BuildXLAAndGLServiceImplTest.accountRule(100));
        String status = "select fid, fevtstatus from t_test_srcbill where fid in (7001, 7002) order by fid";
        BuildXLAAndGLServiceImplTest.settled(status, List.of(Map.of("fid", 7001L, "fevtstatus", 1003L), Map.of("fid", 7002L, "fevtstatus", 1003L)));
        // Only 7001's GL voucher gets bill status 'C' and posted flag '1'. 7002 keeps its built
        // state, so the service refuses it with skip code 54.
        sql("update t_gl_voucher set fbillstatus = 'C', fispost = '1' where fsourcebilltype = 'test_srcbill' and fsourcebill = 7001");

        long requestId = reverseRed("[7001,7002]");
        // Expects exactly one red voucher, joined to this request's journal headers by fid. It
        // belongs to 7001, has debit local amount -50 at ten decimals and fisreverse '1'.
        // BigDecimal equality also compares scale, so -50 without those decimals would fail.
        assertEquals(List.of(Map.of("fsrcbillid", 7002L, "fmsg_code", "54")),
                rows("select fsrcbillid, fmsg_code from t_fah_task_skip_bills where frequestid = " + requestId));
        assertEquals(List.of(Map.of("fsrc_billid", 7001L, "fdebitlocamount", new BigDecimal("-50.0000000000"), "fisreverse", "1")),
                rows("select h.fsrc_billid, v.fdebitlocamount, v.fisreverse from t_gl_voucher v join t_fah_ae_headers h on h.fid = v.fid"
                        + " where h.frequestid = " + requestId));
        // After reversal, 7001's event status moves from 1003 to 1005 while 7002 stays at 1003;
        // settled's answer must equal these rows.
        List<Map<String, Object>> reversed = List.of(Map.of("fid", 7001L, "fevtstatus", 1005L), Map.of("fid", 7002L, "fevtstatus", 1003L));
        assertEquals(reversed, BuildXLAAndGLServiceImplTest.settled(status, reversed));
    }

    @Test
    void lineWhoseCashFlowItemHasNoVersionFlagsItsReversalJournal() throws Exception {
        BuildXLAAndGLServiceImplTest.buildMatched(() -> BuildXLAAndGLServiceImplTest.accountRule(100));
        BuildXLAAndGLServiceImplTest.settled("select fid, fevtstatus from t_test_srcbill where fid in (7001, 7002) order by fid",
                List.of(Map.of("fid", 7001L, "fevtstatus", 1003L), Map.of("fid", 7002L, "fevtstatus", 1003L)));
        sql("update t_gl_voucher set fbillstatus = 'C', fispost = '1' where fsourcebilltype = 'test_srcbill' and fsourcebill = 7001");
        // The debit line names main cash-flow item 999, which has no version: the red journal needs manual processing.
        sql("update t_fah_ae_lines set fmaincf_itemid = 999 where fori_debit <> 0 and fid in (select fid from t_fah_ae_headers where fsrc_billid = 7001)");

        // The red journal header is read from t_fah_ae_headers_tmp by request id, not from
        // t_fah_ae_headers.
        long requestId = reverseRed("[7001]");
        List<Map<String, Object>> red = rows("select fid, fsrc_billid, fneedmanualprocess from t_fah_ae_headers_tmp where frequestid = " + requestId);
        // Deleting the red journal, as from the journal list, releases the bill that the suspended request still holds.
        ReverseBillDataTaskDaoImpl.deleteXlaBy(red.stream().map(r -> r.remove("fid")).toArray());
        // The cash-flow item is reset before the assertion, so the shared journal lines are
        // restored even when the assertion fails.
        sql("update t_fah_ae_lines set fmaincf_itemid = 0 where fmaincf_itemid = 999");
        assertEquals(List.of(Map.of("fsrc_billid", 7001L, "fneedmanualprocess", "1")), red);
    }
}
