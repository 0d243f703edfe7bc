/*
 * Runs the push of pending interface vouchers to GL against real tables on several database
 * routes, then reads the outcome back. The three database-backed push tests call seed first,
 * insert pending vouchers, lines and tracker or journal rows, build a voucher tracker and hand it
 * to push, which wraps it in a job and push context and runs the service the factory returns. GL
 * rows are compared as strings built by rows, one per row with columns joined by a bar. The merge
 * test needs no database, and the report test drives the report context until it writes fail rows.
 */
package kd.fi.v2.fah.voucherprocess.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.fi.v2.fah.constant.enums.event.EventReverseStatusEnum;
import kd.fi.v2.fah.constant.enums.task.BackgroundTaskTypeEnum;
import kd.fi.v2.fah.event.mservice.context.GroupMergeDataContext;
import kd.fi.v2.fah.job.FahJobContext;
import kd.fi.v2.fah.log.FahBgTaskLogger;
import kd.fi.v2.fah.models.context.FahVoucherTrackerContext;
import kd.fi.v2.fah.models.context.GLTaskVoucherPushContext;
import kd.fi.v2.fah.models.groupmerge.GroupAndMergeRuleModel;
import kd.fi.v2.fah.models.xla.GenerateXLAErrorCode;
import kd.fi.v2.fah.models.voucher.FahGLVoucherEntry;
import kd.fi.v2.fah.task.context.BuildVoucherReportInfoContext;
import kd.fi.v2.fah.util.FahUnrecordVoucherUtil;
import kd.fi.v2.fah.voucherprocess.service.VoucherDataProcessFactory;
import kd.fi.v2.fah.voucherprocess.util.VoucherDataProcessUtil;

/**
 * On the data side: confirming a pending voucher, as the pending-voucher list does (tracker, temp data, push context,
 * the factory's push chain), saves and submits a GL voucher with the pending voucher's header and lines.
 */
class GLVoucherDataPushServiceImplTest {

    /**
     * Each test names the route per statement; seeding uses ai, sys, bd and gl.
     */
    private static void sql(String route, String s) {
        DB.execute(DBRoute.of(route), s);
    }

    /**
     * Always queries the gl route, so only GL-side tables can be checked with it.
     */
    private static List<String> rows(String s) {
        return DB.query(DBRoute.of("gl"), s, rs -> {
            List<String> l = new ArrayList<>();
            while (rs.next()) {
                StringBuilder b = new StringBuilder();
                // The column count comes from the result metadata, so the string follows the
                // select list's order.
                for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
                    // BigDecimals are stripped of trailing zeros and printed plainly, so 50.00
                    // compares as "50"; other values use their string form, and a null prints as
                    // "null".
                    b.append(i > 1 ? "|" : "").append(rs.getObject(i) instanceof java.math.BigDecimal ? ((java.math.BigDecimal) rs.getObject(i)).stripTrailingZeros().toPlainString() : rs.getObject(i));
                }
                l.add(b.toString());
            }
            return l;
        });
    }

    /** Clears the pending vouchers, trackers, journals and GL vouchers; org 100, book 200 (type 10) open in period 300, voucher type 400. */
    private static void seed() {
        // Deletes all rows of these tables, not only the test's own, so each test that seeds sees
        // only what it inserts; every delete goes through the ai route.
        for (String t : new String[]{"t_fah_voucher_if", "t_fah_voucherentry_if", "t_gl_openedperiod", "t_fah_evt_tracker_tmp", "t_fah_evt_tracker_en_tmp",
                "t_fah_evt_tracker", "t_fah_evt_tracker_en", "t_fah_ae_headers", "t_fah_ae_headers_tmp", "t_fah_ae_lines_tmp", "t_gl_voucherentry", "t_gl_voucher"}) {
            sql("ai", "delete from " + t);
        }
        // Master data is upserted by fid rather than deleted, so seeding again leaves one row
        // each.
        sql("sys", "merge into t_org_org (fid, fnumber, fname) key (fid) values (100, 'O100', 'Org 100')");
        sql("bd", "merge into t_bd_accountbookstype (fid, fnumber, fname) key (fid) values (10, 'BT10', 'Main')");
        sql("bd", "merge into t_bd_period (fid, fnumber, fname, fbegindate, fenddate, fperiodyear, fperiodnumber) key (fid)"
                + " values (300, '2026-12', '2026-12', date '2026-12-01', date '2026-12-31', 2026, 12)");
        sql("gl", "merge into t_gl_accountbook (fid, fnumber, forgid, fbookstypeid, fcurperiodid, fbasecurrencyid, fenable) key (fid) values (200, 'BK200', 100, 10, 300, 1, '1')");
        sql("gl", "merge into t_gl_vouchertype (fid, fnumber, fname) key (fid) values (400, 'VT1', 'General')");
        // The opened period was cleared above, so this plain insert with fid 1 does not hit a
        // duplicate.
        sql("gl", "insert into t_gl_openedperiod (fid, forgid, fbooktypeid, fperiodid) values (1, 100, 10, 300)");
    }

    /** Pushes the tracker's vouchers to GL as the tracker's request. */
    private static void push(FahVoucherTrackerContext tracker, EventReverseStatusEnum reverseStatus) {
        // The job carries the request id and a logger for the push to use.
        FahJobContext job = new FahJobContext();
        job.setRequestId(tracker.getRequestId());
        job.setFahBgTaskLogger(new FahBgTaskLogger(tracker.getRequestId(), BackgroundTaskTypeEnum.Common_Create_Event));
        // The vouchers to push are exactly the keys of the tracker's voucher-to-journal map.
        GLTaskVoucherPushContext context = new GLTaskVoucherPushContext(new ArrayList<>(tracker.getVoucherIdAndXlaIdMap().keySet()),
                reverseStatus, 100, job);
        // Tracker and report context are set before the service is fetched and run.
        context.setTracker(tracker);
        context.setReportContext(new BuildVoucherReportInfoContext(tracker.getRequestId(), "", BuildVoucherReportInfoContext.ReportBuildType.PUSHGLVOUCHER));
        VoucherDataProcessFactory.getVoucherPushService(context).pushVoucher();
    }

    @Test
    void pendingVoucherIsSavedAndSubmittedToGL() {
        seed();
        // Pending voucher 91 in status '4', balanced at 50 debit and 50 credit in currency 1.
        sql("ai", "insert into t_fah_voucher_if (fid, fstatus, fbooktypeid, forgid, fbookid, fperiodid, ftypeid, fbizdate, fbookeddate, fsourcebilltype,"
                + " fattachments, fdebitlocamount, fcreditlocamount, floccurrency) values (91, '4', 10, 100, 200, 300, 400, date '2026-12-01', date '2026-12-01', 'test_srcbill', 0, 50, 50, 1)");
        sql("ai", "insert into t_fah_voucherentry_if (fid, fentryid, faccountid, fcurrencyid, foriginaldebit, flocaldebit, foriginalcredit, flocalcredit, fentrydc)"
                + " values (91, 911, 500, 1, 50, 50, 0, 0, '1'), (91, 912, 501, 1, 0, 0, 50, 50, '-1')");
        // The temporary tracker ties request 1 and voucher 91 to journal 61 and source bill 7009.
        sql("ai", "insert into t_fah_evt_tracker_tmp (fid, frequestid, fgl_header_id, fxla_header_id, fsrc_billid, fsrc_billtype) values (71, 1, 91, 61, 7009, 'test_srcbill')");
        sql("ai", "insert into t_fah_evt_tracker_en_tmp (fid, fentryid, frequestid, fgl_header_id, fgl_line_id, fxla_header_id, fxla_line_id)"
                + " values (71, 711, 1, 91, 911, 61, 611), (71, 712, 1, 91, 912, 61, 612)");
        sql("ai", "insert into t_fah_ae_headers_tmp (fid, fsrceventid, fsrc_billid, fsrc_billtype, frequestid, fstatus) values (61, 51, 7009, 'test_srcbill', 1, '4')");

        // The tracker is built for request 1 from voucher 91, and its voucher-to-journal map is
        // passed to transTempData before the push.
        FahVoucherTrackerContext tracker = FahUnrecordVoucherUtil.genVoucherTracker(1L, Set.of(91L));
        FahUnrecordVoucherUtil.transTempData(1L, tracker.getVoucherIdAndXlaIdMap());
        push(tracker, EventReverseStatusEnum.DEFAULT);

        // The GL voucher keeps id 91, has bill status B and carries book 200, org 100, period 300,
        // type 400, the source bill type and the 50/50 totals.
        assertEquals(List.of("91|B|200|100|300|400|test_srcbill|50|50"),
                rows("select fid, fbillstatus, fbookid, forgid, fperiodid, fvouchertypeid, fsourcebilltype, fdebitlocamount, fcreditlocamount from t_gl_voucher"));
        // Ordered by account: 500 stays debit with 50, 501 stays credit with 50.
        assertEquals(List.of("500|1|50|0", "501|-1|0|50"), rows("select faccountid, fentrydc, flocaldebit, flocalcredit from t_gl_voucherentry order by faccountid"));
        // After the push the map still holds voucher 91 with journal 61 only.
        assertEquals(Map.of(91L, Set.of(61L)), tracker.getVoucherIdAndXlaIdMap());
    }

    /** A reversal voucher whose lines reverse two different old vouchers is refused; one reversing one old voucher is pushed. */
    @Test
    void reversalVoucherReversingTwoOldVouchersIsNotPushed() {
        seed();
        // Vouchers 92 and 93 carry negative totals, -50 and -20, as reversals do.
        sql("ai", "insert into t_fah_voucher_if (fid, fstatus, fbooktypeid, forgid, fbookid, fperiodid, ftypeid, fbizdate, fbookeddate, fsourcebilltype,"
                + " fattachments, fdebitlocamount, fcreditlocamount, floccurrency) values (92, '4', 10, 100, 200, 300, 400, date '2026-12-01', date '2026-12-01', 'test_srcbill', 0, -50, -50, 1),"
                + " (93, '4', 10, 100, 200, 300, 400, date '2026-12-01', date '2026-12-01', 'test_srcbill', 0, -20, -20, 1)");
        sql("ai", "insert into t_fah_voucherentry_if (fid, fentryid, faccountid, fcurrencyid, foriginaldebit, flocaldebit, foriginalcredit, flocalcredit, fentrydc)"
                + " values (92, 921, 500, 1, -50, -50, 0, 0, '1'), (92, 922, 501, 1, 0, 0, -50, -50, '-1'),"
                + " (93, 931, 500, 1, -20, -20, 0, 0, '1'), (93, 932, 501, 1, 0, 0, -20, -20, '-1')");
        // new journals 62 and 63 (voucher 92) reverse journals 41 and 42, booked on old vouchers 81 and 82; 64 (voucher 93) reverses 43 on 83
        sql("ai", "insert into t_fah_evt_tracker_tmp (fid, frequestid, fgl_header_id, fxla_header_id, fsrc_billid, fsrc_billtype) values"
                + " (72, 2, 92, 62, 7010, 'test_srcbill'), (73, 2, 92, 63, 7011, 'test_srcbill'), (74, 2, 93, 64, 7012, 'test_srcbill')");
        // Voucher 92's two lines come from journals 62 and 63; both of voucher 93's lines come
        // from journal 64.
        sql("ai", "insert into t_fah_evt_tracker_en_tmp (fid, fentryid, frequestid, fgl_header_id, fgl_line_id, fxla_header_id, fxla_line_id)"
                + " values (72, 721, 2, 92, 921, 62, 621), (73, 731, 2, 92, 922, 63, 631), (74, 741, 2, 93, 931, 64, 641), (74, 742, 2, 93, 932, 64, 642)");
        // frelateid links each new journal to the journal it reverses: 62 to 41, 63 to 42, 64 to
        // 43.
        sql("ai", "insert into t_fah_ae_headers (fid, frelateid, fstatus) values (62, 41, '4'), (63, 42, '4'), (64, 43, '4')");
        // The booked trackers map journals 41, 42 and 43 to GL vouchers 81, 82 and 83, so voucher
        // 92 traces back to two old vouchers.
        sql("ai", "insert into t_fah_evt_tracker (fid, fxla_header_id, fgl_header_id) values (51, 41, 81), (52, 42, 82), (53, 43, 83)");

        // Unlike the first test, no temp-data transfer runs before this push.
        push(FahUnrecordVoucherUtil.genVoucherTracker(2L, Set.of(92L, 93L)), EventReverseStatusEnum.REVERSE_EVENT);

        // Only voucher 93 reaches t_gl_voucher, with its -20 debit total.
        assertEquals(List.of("93|-20"), rows("select fid, fdebitlocamount from t_gl_voucher"));
    }

    /** When pending entries are merged, two debit entries give one debit entry of their sum. */
    @Test
    void mergedDebitEntriesStayOnTheDebitSide() {
        FahVoucherTrackerContext tracker = new FahVoucherTrackerContext(3L);
        List<FahGLVoucherEntry> entries = new ArrayList<>();
        // Each pair is an entry id and an amount: 951 with 30, 952 with 20.
        for (long[] e : new long[][]{{951, 30}, {952, 20}}) {
            FahGLVoucherEntry entry = new FahGLVoucherEntry();
            entry.setEntryId(e[0]);
            // Direction 1 puts the entry on the debit side, with credit and quantity zero.
            entry.setDcDirectory(1);
            entry.setOriDebit(java.math.BigDecimal.valueOf(e[1]));
            entry.setLocalDebit(java.math.BigDecimal.valueOf(e[1]));
            entry.setOriCredit(java.math.BigDecimal.ZERO);
            entry.setLocalCredit(java.math.BigDecimal.ZERO);
            entry.setQty(java.math.BigDecimal.ZERO);
            entries.add(entry);
            // Each entry maps to a journal line id 100 higher, 1051 and 1052.
            tracker.getVchEntryIDAndXlaEntryIdMap().put(e[0], Set.of(e[0] + 100));
        }
        GroupMergeDataContext context = new GroupMergeDataContext(new ArrayList<>(), tracker, null);
        // The header cache needs an entry under 95, the same key passed to the merge.
        context.getHeadKeyValueCache().put(95L, new Object[]{100L, 1L, 200L, java.sql.Date.valueOf("2026-12-01")});
        // The merge runs with a default rule model.
        FahGLVoucherEntry merged = VoucherDataProcessUtil.mergeFahVoucherEntry(entries, new GroupAndMergeRuleModel(), context, 95L);
        // 30 plus 20 gives 50 on both debit amounts, with both credits still 0.
        assertEquals(List.of("50", "0", "50", "0"), List.of(merged.getLocalDebit().toPlainString(), merged.getLocalCredit().toPlainString(),
                merged.getOriDebit().toPlainString(), merged.getOriCredit().toPlainString()));
    }

    /** A push that records a journal's error code and another journal's operation message writes a fail row for each. */
    @Test
    void errorCodeAndOperationMessageOfDifferentJournalsAreBothReported() {
        seed();
        // Only request 4's fail rows are cleared, as seed leaves that table alone.
        sql("ai", "delete from t_fah_task_fail_bills where frequestid = 4");
        sql("ai", "delete from t_fah_event_header where fid in (55, 56)");
        sql("ai", "insert into t_fah_event_header (fid, fdispatchid, fsrc_billno, fsrc_billtype, fstatus) values (55, 100, 'SB-1', 'test_srcbill', '4'), (56, 100, 'SB-2', 'test_srcbill', '4')");
        // Journals 65 and 66 point at events 55 and 56 and source bills 7013 and 7014.
        sql("ai", "insert into t_fah_ae_headers (fid, fsrceventid, fsrc_billid, fstatus) values (65, 55, 7013, '4'), (66, 56, 7014, '4')");
        BuildVoucherReportInfoContext report = new BuildVoucherReportInfoContext(4L, "", BuildVoucherReportInfoContext.ReportBuildType.PUSHGLVOUCHER);
        report.genErrorMessage(65L, GenerateXLAErrorCode.COMMON_ERROR);
        report.genBatchErrorMessage(Set.of(66L), "submit refused");
        // Until taskToEnd runs, the expected fail rows are not checked for.
        report.taskToEnd();
        // One row per journal, keyed by its source bill and ordered by bill id, each with its own
        // message code.
        assertEquals(List.of("7013|8", "7014|10"), rows("select fsrcbillid, fmsg_code from t_fah_task_fail_bills where frequestid = 4 order by fsrcbillid"));
    }
}
