/*
 * Seeds bill 51 with its template, generates its voucher through the operation, then calls the
 * reversal service and reads the tracker and GL tables directly to check the red voucher. The
 * second test first switches the template to merge vouchers, so one reversal must split a shared
 * voucher.
 */
package kd.fi.ai.mservice.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.launcher.Launcher;
import kd.fi.ai.VCHTemplate;
import kd.fi.ai.builder.GLVoucherUnionType;
import kd.fi.ai.dap.DapCache;
import kd.fi.ai.operation.GenerateVoucherOpTest;

/** Reversing a bill's voucher makes a red voucher of the same book type with the amounts negated and flags the tracker. */
class ReverseVoucherServiceImplTest {

    @Test
    @SuppressWarnings("unchecked")
    void voucherIsReversed() throws Exception {
        GenerateVoucherOpTest.seed();
        Launcher.run("operate", List.of("test_srcbill", "generatevoucher", "51"));
        // The arguments are the bill type, the bill ids and an options string holding bookDate.
        // The options are JSON inside JSON, hence the double escaping. A null answer means no
        // error.
        Object error = Launcher.run("service", List.of("IReverseVoucherService", "reverseVoucher",
            "[\"test_srcbill\",[51],\"{\\\"bookDate\\\":\\\"2026-12-20 10:00:00\\\"}\"]"));
        assertNull(error);
        List<Map<String, Object>> trackers = (List<Map<String, Object>>) Launcher.run("sql",
            List.of("ai", "select fvoucherid, freverseflag from t_ai_daptracker where fbilltype = 'test_srcbill' and fsourcebillid = 51 order by fid"));
        // Ordered by fid, the first tracker row is the original voucher, now flagged 1, and the
        // second is the red voucher the reversal added.
        assertEquals(2, trackers.size());
        assertEquals("1", trackers.get(0).get("freverseflag"));
        List<Map<String, Object>> red = (List<Map<String, Object>>) Launcher.run("sql", List.of("gl",
            "select e.flocaldebit, v.fbooktypeid from t_gl_voucherentry e join t_gl_voucher v on v.fid = e.fid where e.faccountid = 9001 and e.fid = "
                + trackers.get(1).get("fvoucherid")));
        // The seeded debit of 100 on account 9001 comes back as -100; compareTo ignores the scale
        // that equals would also check.
        assertEquals(0, new BigDecimal("-100").compareTo((BigDecimal) red.get(0).get("flocaldebit")));
        assertEquals(7201L, ((Number) red.get(0).get("fbooktypeid")).longValue());
    }

    /** One bill of a voucher merged from two bills gets its own red voucher. */
    @Test
    @SuppressWarnings("unchecked")
    void oneBillOfMergedVoucherIsReversed() throws Exception {
        GenerateVoucherOpTest.seed();
        DBRoute ai = DBRoute.of("ai");
        DB.execute(ai, "delete from t_test_srcbill where fid = ?", 52L);
        DB.execute(ai, "insert into t_test_srcbill (fid, fbillno, forgid, fbizdate, famount, fbillstatus) values (?,?,?,?,?,?)",
            52L, "B-52", 5001L, java.sql.Date.valueOf("2026-12-11"), 250, "C");
        VCHTemplate t = VCHTemplate.deserializeFromString(DB.query(ai, "select fxml from t_ai_vchtemplate where fid = ?", new Object[]{801L},
            rs -> rs.next() ? rs.getString(1) : null), Map.of());
        // UnionAll makes template 801 merge the vouchers of several bills. Clearing its cache
        // makes the operation read the changed template rather than a cached copy.
        t.setUnionType(GLVoucherUnionType.UnionAll);
        DB.execute(ai, "update t_ai_vchtemplate set fxml = ? where fid = ?", t.serializeToString().get(VCHTemplate.Key_Json), 801L);
        DapCache.clearTemplateCache(801L);
        Launcher.run("operate", List.of("test_srcbill", "generatevoucher", "51", "52"));
        assertNull(Launcher.run("service", List.of("IReverseVoucherService", "reverseVoucher",
            "[\"test_srcbill\",[51],\"{\\\"bookDate\\\":\\\"2026-12-20 10:00:00\\\"}\"]")));
        List<Map<String, Object>> red = (List<Map<String, Object>>) Launcher.run("sql", List.of("gl",
            "select v.fdebitlocamount from t_gl_voucher v join t_ai_daptracker t on t.fvoucherid = v.fid where t.fbilltype = 'test_srcbill' and t.freverseflag = '1' and v.fdebitlocamount < 0"));
        assertEquals(1, red.size());
        // The merged voucher carries bill 51's 100 and bill 52's 250. Exactly one red voucher of
        // -100 shows that only bill 51's share was reversed.
        assertEquals(0, new BigDecimal("-100").compareTo((BigDecimal) red.get(0).get("fdebitlocamount")));
    }
}
