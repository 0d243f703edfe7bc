/*
 * Inserts fixed bills, trackers and vouchers on the ai and gl routes, then runs the unaudit
 * operation of test_autovchbill on bill 61 through Launcher. It then reads back which of the three
 * vouchers remain. Deleting the same ids first lets the test run again on a database that still
 * holds rows from an earlier run.
 */
package kd.fi.ai.dap.opplugin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.launcher.Launcher;

/** Unauditing a bill deletes the GL vouchers its trackers link to, and no voucher of another bill or bill type. */
public class AutoProcessVoucherOpTest {

    /**
     * Runs one statement on the route given by name, binding the parameters in order.
     */
    static void exec(String route, String sql, Object... params) {
        DB.execute(DBRoute.of(route), sql, params);
    }

    @Test
    @SuppressWarnings("unchecked")
    void unauditDeletesLinkedVouchers() throws Exception {
        exec("ai", "delete from t_test_autovchbill where fid in (?,?)", 61L, 62L);
        exec("ai", "delete from t_ai_daptracker where fid between ? and ?", 6101L, 6103L);
        exec("gl", "delete from t_gl_voucher where fid between ? and ?", 6201L, 6203L);
        exec("ai", "insert into t_test_autovchbill (fid, fbillno, fbillstatus) values (?,?,?),(?,?,?)", 61L, "B-61", "C", 62L, "B-62", "C");
        // bill 61 -> voucher 6201; bill 62 -> 6202; bill 61 of another bill type -> 6203
        exec("ai", "insert into t_ai_daptracker (fid, fsourcebillid, fbilltype, fvoucherid) values (?,?,?,?),(?,?,?,?),(?,?,?,?)",
            6101L, 61L, "test_autovchbill", 6201L, 6102L, 62L, "test_autovchbill", 6202L, 6103L, 61L, "other_bill", 6203L);
        exec("gl", "insert into t_gl_voucher (fid, fnumber) values (?,?),(?,?),(?,?)", 6201L, "V1", 6202L, "V2", 6203L, "V3");
        Launcher.run("operate", List.of("test_autovchbill", "unaudit", "61"));
        // The sql command's result is cast to a list of column maps, one per row.
        List<Map<String, Object>> left = (List<Map<String, Object>>) Launcher.run("sql",
            List.of("gl", "select fid from t_gl_voucher where fid between 6201 and 6203 order by fid"));
        // Only 6201 may go: 6202 belongs to bill 62 and 6203 to bill 61 under another bill type,
        // so 6202 and 6203 remain in fid order.
        assertEquals(List.of(6202L, 6203L), left.stream().map(r -> ((Number) r.get("fid")).longValue()).toList());
    }
}
