/*
 * Seeds registered bill 1801 with a date field entry and event rule 1811 on the same source bill,
 * then runs save, enable and delete of fah_regbill through Launcher. Save copies the bill's date
 * field into the rule's booked date. Enable works once and refuses an already enabled bill. Delete
 * is refused while the bill is enabled and while a rule still uses its source bill, and succeeds
 * only after both are cleared.
 */
package kd.fi.v2.fah.event.opplugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.launcher.Launcher;

/** Saving a registered bill syncs its rules' booked date; enable and delete refuse enabled or ruled bills. */
public class FahRegBillOpTest {

    static void exec(String sql, Object... params) {
        DB.execute(DBRoute.of("ai"), sql, params);
    }

    static String one(String sql, Object... params) {
        return DB.query(DBRoute.of("ai"), sql, params, rs -> rs.next() ? rs.getString(1) : null);
    }

    /**
     * Every operation targets the fixed bill 1801.
     */
    static OperationResult op(String opKey) throws Exception {
        return (OperationResult) Launcher.run("operate", List.of("fah_regbill", opKey, "1801"));
    }

    @Test
    void saveEnableDelete() throws Exception {
        exec("delete from t_fah_regbill where fid = ?", 1801L);
        exec("delete from t_fah_regbill_en where fid = ?", 1801L);
        exec("delete from t_fah_evt_gen_rule where fid = ?", 1811L);
        // The bill type fah_bookdate equals the rule's fsourcebill, which is what ties rule 1811
        // to this bill.
        exec("insert into t_fah_regbill (fid, fnumber, fname, fenable, fsrcbilltypeid) values (?,?,?,?,?)", 1801L, "rb1", "rb1", "0", "fah_bookdate");
        exec("insert into t_fah_regbill_en (fentryid, fid, fseq, fsrcbilldatefieldnum) values (?,?,?,?)", 18011L, 1801L, 1, "bizdate");
        exec("insert into t_fah_evt_gen_rule (fid, fnumber, fsourcebill, fbookeddate) values (?,?,?,?)", 1811L, "gr1", "fah_bookdate", "old");

        assertTrue(op("save").isSuccess());
        // Save replaces the rule's booked date "old" with the entry's date field, bizdate.
        assertEquals("bizdate", one("select fbookeddate from t_fah_evt_gen_rule where fid = ?", 1811L));

        assertTrue(op("enable").isSuccess());
        assertEquals("1", one("select fenable from t_fah_regbill where fid = ?", 1801L));
        // Enabling an enabled bill fails, and deleting it fails too.
        assertFalse(op("enable").isSuccess());
        assertFalse(op("delete").isSuccess());

        exec("update t_fah_regbill set fenable = ? where fid = ?", "0", 1801L);
        // Disabled but still used by rule 1811, the bill is refused deletion and its row stays.
        assertFalse(op("delete").isSuccess());
        assertEquals("rb1", one("select fnumber from t_fah_regbill where fid = ?", 1801L));
        // With the rule gone, nothing blocks the delete, and the bill row is removed.
        exec("delete from t_fah_evt_gen_rule where fid = ?", 1811L);
        OperationResult r = op("delete");
        assertTrue(r.isSuccess(), String.valueOf(r.getMessage()));
        assertEquals(null, one("select fnumber from t_fah_regbill where fid = ?", 1801L));
    }
}
