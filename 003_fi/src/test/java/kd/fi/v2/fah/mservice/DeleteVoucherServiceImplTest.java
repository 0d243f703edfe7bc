/*
 * Seeds data through GenerateVoucherOpTest.seed, runs the generatevoucher operation on bill 51,
 * deletes its vouchers through the IDeleteVoucherService micro-service, then generates again. Each
 * step is checked through t_gl_voucher, t_ai_daptracker and t_ai_bizvoucher.
 */
package kd.fi.v2.fah.mservice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import kd.bos.launcher.Launcher;
import kd.fi.ai.operation.GenerateVoucherOpTest;

/** Deleting the vouchers of a bill deletes its GL voucher and tracker; a rebuild replaces the stale business voucher. */
class DeleteVoucherServiceImplTest {

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> rows(String sql) throws Exception {
        return (List<Map<String, Object>>) Launcher.run("sql", List.of("ai", sql));
    }

    @Test
    void voucherOfBillIsDeletedAndBuiltAgain() throws Exception {
        GenerateVoucherOpTest.seed();
        Launcher.run("operate", List.of("test_srcbill", "generatevoucher", "51"));
        // The first voucher id is taken from the tracker before deletion so that GL voucher can
        // then be looked up by id.
        Object first = rows("select fvoucherid from t_ai_daptracker where fbilltype = 'test_srcbill'").get(0).get("fvoucherid");
        // deleteVoucher is expected to answer null for this bill.
        assertNull(Launcher.run("service", List.of("IDeleteVoucherService", "deleteVoucher", "[\"test_srcbill\",[51],\"{}\"]")));
        assertEquals(0, rows("select fid from t_gl_voucher where fid = " + first).size());
        assertEquals(0, rows("select fid from t_ai_daptracker where fbilltype = 'test_srcbill'").size());
        Launcher.run("operate", List.of("test_srcbill", "generatevoucher", "51"));
        List<Map<String, Object>> trackers = rows("select fvoucherid from t_ai_daptracker where fbilltype = 'test_srcbill'");
        List<Map<String, Object>> biz = rows("select fglvoucherid from t_ai_bizvoucher where fsourcebill = 'test_srcbill'");
        // Wrapping the ids in List.of makes a null id fail with a NullPointerException. The size
        // check then proves the rebuild left exactly one tracker and one business voucher, both
        // naming the same GL voucher.
        assertEquals(List.of(trackers.get(0).get("fvoucherid")), List.of(biz.get(0).get("fglvoucherid")));
        assertEquals(List.of(1, 1), List.of(trackers.size(), biz.size()));
    }
}
