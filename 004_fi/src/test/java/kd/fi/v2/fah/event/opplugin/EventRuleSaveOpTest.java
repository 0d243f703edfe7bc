/*
 * Seeds an event rule whose only line is 19011, and an accounting rule 1902 with two lines: one
 * pointing at 19011 and one at 19099, a line the rule does not have. It then saves
 * fah_evt_gen_rule twice through Launcher. The first save, with number bad-1901, is refused and
 * leaves status A. After the number becomes gr_1901, the save succeeds, sets status C and leaves
 * only the accounting line tied to an existing event line.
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

/** Saving an event rule marks it saved and drops accounting lines of event lines it no longer has; bad codes are refused. */
public class EventRuleSaveOpTest {

    static void exec(String sql, Object... params) {
        DB.execute(DBRoute.of("ai"), sql, params);
    }

    static String one(String sql, Object... params) {
        return DB.query(DBRoute.of("ai"), sql, params, rs -> rs.next() ? rs.getString(1) : null);
    }

    @Test
    void saveCleansStaleAcctLines() throws Exception {
        // Deleting the fixed ids first lets the test run again on the same database.
        exec("delete from t_fah_evt_gen_rule where fid = ?", 1901L);
        exec("delete from t_fah_evtline_gen_rule where fid = ?", 1901L);
        exec("delete from t_fah_evt_acctrule where fid = ?", 1902L);
        exec("delete from t_fah_evt_acctline where facctruleid = ?", 1902L);
        exec("insert into t_fah_evt_gen_rule (fid, fnumber, fmasterid, fstatus, fneedacct, fischange) values (?,?,?,?,?,?)", 1901L, "bad-1901", 1901L, "A", "0", "0");
        exec("insert into t_fah_evtline_gen_rule (fentryid, fid, fseq) values (?,?,?)", 19011L, 1901L, 1);
        exec("insert into t_fah_evt_acctrule (fid, fnumber, feventruleid) values (?,?,?)", 1902L, "ar1902", 1901L);
        exec("insert into t_fah_evt_acctline (fid, facctruleid, feventlineruleid) values (?,?,?)", 19021L, 1902L, 19011L);
        exec("insert into t_fah_evt_acctline (fid, facctruleid, feventlineruleid) values (?,?,?)", 19022L, 1902L, 19099L);

        OperationResult r = (OperationResult) Launcher.run("operate", List.of("fah_evt_gen_rule", "save", "1901"));
        assertFalse(r.isSuccess());
        // A refused save changes neither the status nor the accounting lines.
        assertEquals("A", one("select fstatus from t_fah_evt_gen_rule where fid = ?", 1901L));

        exec("update t_fah_evt_gen_rule set fnumber = ? where fid = ?", "gr_1901", 1901L);
        r = (OperationResult) Launcher.run("operate", List.of("fah_evt_gen_rule", "save", "1901"));
        assertTrue(r.isSuccess(), String.valueOf(r.getMessage()));
        assertEquals("C", one("select fstatus from t_fah_evt_gen_rule where fid = ?", 1901L));
        // The lowest remaining fid is 19021, and a count of 1 shows that 19022 is gone.
        assertEquals("19021", one("select fid from t_fah_evt_acctline where facctruleid = ? order by fid", 1902L));
        assertEquals("1", one("select count(1) from t_fah_evt_acctline where facctruleid = ?", 1902L));
    }
}
