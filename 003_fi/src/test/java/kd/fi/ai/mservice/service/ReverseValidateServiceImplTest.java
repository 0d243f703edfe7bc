/*
 * Seeds tracker and business-voucher rows so that each of bills 21 to 24 meets a different check.
 * It then runs the validation service through the launcher and compares the ids it returns.
 */
package kd.fi.ai.mservice.service;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.launcher.Launcher;

/** Pre-check: a bill may be reversed only with an unreversed voucher, a business voucher and debit = credit. */
class ReverseValidateServiceImplTest {

    @Test
    void billsFailingAnyStageAreReturned() throws Exception {
        DBRoute ai = DBRoute.of("ai");
        DB.execute(ai, "delete from t_ai_daptracker where fbilltype = ?", new Object[]{"test_srcbill"});
        // Entries are deleted before their vouchers because the subquery finds the entry rows
        // through the voucher rows. In the other order the entries would be left behind.
        DB.execute(ai, "delete from t_ai_bizvoucherentry where fid in (select fid from t_ai_bizvoucher where fsourcebill = ?)", new Object[]{"test_srcbill"});
        DB.execute(ai, "delete from t_ai_bizvoucher where fsourcebill = ?", new Object[]{"test_srcbill"});
        for (long bill : new long[]{22, 23, 24}) {
            DB.execute(ai, "insert into t_ai_daptracker (fid, fsourcebillid, fbilltype, fvoucherid, freverseflag) values (?,?,?,?,?)",
                new Object[]{1200 + bill, bill, "test_srcbill", 900 + bill, "0"});
        }
        // Bill 21 has no tracker and 22 has no business voucher. Bill 24 has a debit of 100
        // against a credit of 90, so only 23 passes every stage.
        for (long bill : new long[]{23, 24}) {
            DB.execute(ai, "insert into t_ai_bizvoucher (fid, fsourcebill, fsourcebillid, fglvoucherid, fdebitlocamount, fcreditlocamount) values (?,?,?,?,?,?)",
                new Object[]{1300 + bill, "test_srcbill", bill, 900 + bill, 100, bill == 23 ? 100 : 90});
            DB.execute(ai, "insert into t_ai_bizvoucherentry (fentryid, fid, fbelongsbillid) values (?,?,?)", new Object[]{1400 + bill, 1300 + bill, bill});
        }
        Object failed = Launcher.run("service", List.of("IReverseValidateService", "validateReverseCondition", "[\"test_srcbill\",[21,22,23,24]]"));
        assertEquals(Set.of(21L, 22L, 24L), failed);
    }
}
