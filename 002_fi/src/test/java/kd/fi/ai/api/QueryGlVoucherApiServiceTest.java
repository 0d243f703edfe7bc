/*
 * Seeds two tracker rows on route ai that link bills 1701 and 1702 of type jc_bill to vouchers V1
 * and V2 on route gl. The vouchers' book types are 1707 (faccounttype 1) and 1708 (faccounttype
 * 2). The test then calls QueryGlVoucherApiService through the webapi command.
 */
package kd.fi.ai.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.entity.api.ApiResult;
import kd.bos.launcher.Launcher;

/** The web API returns the main-book GL voucher numbers of the given source bills. */
public class QueryGlVoucherApiServiceTest {

    @Test
    void returnsMainBookVoucherNumbers() throws Exception {
        DB.execute(DBRoute.of("ai"), "delete from t_ai_daptracker where fsourcebillid in (?, ?)", 1701L, 1702L);
        DB.execute(DBRoute.of("bd"), "delete from t_bd_accountbookstype where fid in (?, ?)", 1707L, 1708L);
        DB.execute(DBRoute.of("gl"), "delete from t_gl_voucher where fid in (?, ?)", 1751L, 1752L);
        DB.execute(DBRoute.of("bd"), "insert into t_bd_accountbookstype (fid, fnumber, faccounttype) values (?,?,?)", 1707L, "main", "1");
        DB.execute(DBRoute.of("bd"), "insert into t_bd_accountbookstype (fid, fnumber, faccounttype) values (?,?,?)", 1708L, "other", "2");
        for (long i = 1; i <= 2; i++) {
            DB.execute(DBRoute.of("ai"), "insert into t_ai_daptracker (fid, fsourcebillid, fbilltype, fvoucherid) values (?,?,?,?)", 1710L + i, 1700L + i, "jc_bill", 1750L + i);
            // Voucher i gets book type 1706 + i, so V1 belongs to type 1707 and V2 to type 1708.
            DB.execute(DBRoute.of("gl"), "insert into t_gl_voucher (fid, fnumber, fbooktypeid) values (?,?,?)", 1750L + i, "V" + i, 1706L + i);
        }

        ApiResult r = (ApiResult) Launcher.run("webapi", List.of(QueryGlVoucherApiService.class.getName(), "doCustomService",
                "[{\"billtype\":\"jc_bill\",\"sourcebillid\":[1701,1702]}]"));
        assertTrue(r.getSuccess(), r.getMessage());
        // Only bill 1701 appears, mapped to V1, because the voucher under book type 1708 is left
        // out. The result is a list that holds one map from bill id to voucher number.
        assertEquals(List.of(Map.of(1701L, "V1")), r.getData());
    }
}
