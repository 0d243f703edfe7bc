package kd.fi.v2.fah.mservice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;

import org.junit.jupiter.api.Test;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.launcher.Launcher;

/** J13: deleting the vouchers of a bill deletes the GL voucher its tracker points to. */
class DeleteVoucherServiceImplTest {

    @Test
    void voucherOfBillIsDeleted() throws Exception {
        DB.execute(DBRoute.of("ai"), "delete from t_ai_daptracker where fbilltype = ?", new Object[]{"test_srcbill"});
        DB.execute(DBRoute.of("ai"), "insert into t_ai_daptracker (fid, fsourcebillid, fbilltype, fvoucherid, freverseflag) values (?,?,?,?,?)",
            new Object[]{1331L, 31L, "test_srcbill", 931L, "0"});
        DB.execute(DBRoute.of("gl"), "delete from t_gl_voucher where fid = ?", new Object[]{931L});
        DB.execute(DBRoute.of("gl"), "insert into t_gl_voucher (fid, fbillno, fsourcebill, fsourcebilltype, fbillstatus) values (?,?,?,?,?)",
            new Object[]{931L, "V-931", 31L, "test_srcbill", "A"});
        assertNull(Launcher.run("service", List.of("IDeleteVoucherService", "deleteVoucher", "[\"test_srcbill\",[31],\"{}\"]")));
        assertEquals(0, ((List<?>) Launcher.run("sql", List.of("gl", "select fid from t_gl_voucher where fid = 931"))).size());
    }
}
