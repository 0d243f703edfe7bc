/*
 * Saves event generation rule 1951 twice and checks the change and backup history tables. The
 * first save goes through the operation launcher and the second through an opened form after one
 * field is edited. Each save is expected to add a row to both tables with sequence numbers 1 and
 * 2. The second backup's change info must name the edited value and the backup must hold the
 * rule's number.
 */
package kd.fi.v2.fah.event.opplugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.launcher.Launcher;
import kd.bos.mvc.form.FormView;

/** Saving a changed event rule records a change row and a backup row; the backup names the edited field and the seq no rises per save. */
public class EventRuleChangeHisTest {

    static void exec(String sql, Object... params) {
        DB.execute(DBRoute.of("ai"), sql, params);
    }

    /**
     * Returns the first column of the first row as a string, or null when the query returns no
     * rows.
     */
    static String one(String sql, Object... params) {
        return DB.query(DBRoute.of("ai"), sql, params, rs -> rs.next() ? rs.getString(1) : null);
    }

    @Test
    void changedSaveWritesHistory() throws Exception {
        // Every delete is limited to rule 1951, so reruns start with no history and other rules
        // stay untouched.
        exec("delete from t_fah_evt_gen_rule where fid = ?", 1951L);
        exec("delete from t_fah_evtline_gen_rule where fid = ?", 1951L);
        exec("delete from t_fah_rule_change_his where fsrcruleid = ?", 1951L);
        exec("delete from t_fah_rule_backup_his where fsrcruleid = ?", 1951L);
        // The rule is inserted with status "C" and change flag "1" and uses evtrule_line as its
        // source entry.
        exec("insert into t_fah_evt_gen_rule (fid, fnumber, fmasterid, fstatus, fneedacct, fischange, fsourcebill, fsourceentry) values (?,?,?,?,?,?,?,?)",
                1951L, "gr_1951", 1951L, "C", "0", "1", "fah_evt_gen_rule", "evtrule_line");
        // One entry row is inserted so the rule has a line the change info could mention.
        exec("insert into t_fah_evtline_gen_rule (fentryid, fid, fseq) values (?,?,?)", 19511L, 1951L, 1);

        // This first save carries no edit and is expected to write history sequence 1.
        OperationResult r = (OperationResult) Launcher.run("operate", List.of("fah_evt_gen_rule", "save", "1951"));
        assertTrue(r.isSuccess(), String.valueOf(r.getMessage()));
        FormView v = FormView.open("fah_evt_gen_rule", (Object) 1951L);
        // Setting bookeddate to bizdate in the opened form and saving makes this the second,
        // changed save.
        v.getModel().setValue("bookeddate", "bizdate");
        v.clickItem("bar_save", "save");

        // listagg joins the sequence numbers in order; "1,2" shows one change row per save.
        assertEquals("1,2", one("select listagg(frulebackupseqno, ',') within group (order by frulebackupseqno) from t_fah_rule_change_his where fsrcruleid = ?", 1951L));
        assertEquals("1,2", one("select listagg(frulebackupseqno, ',') within group (order by frulebackupseqno) from t_fah_rule_backup_his where fsrcruleid = ?", 1951L));
        // The tag column is cast to varchar so it can be read as a string.
        String change = one("select cast(fchangeinfo_tag as varchar(4000)) from t_fah_rule_backup_his where fsrcruleid = ? and frulebackupseqno = 2", 1951L);
        // The change info holds the new bizdate value and nothing from the untouched entry row.
        assertTrue(change.contains("\"afterValue\":\"bizdate\"") && !change.contains("evtrule_line1edit"), change);
        // The second backup stores the rule itself, as shown by its number gr_1951.
        assertTrue(one("select frulebackup_tag from t_fah_rule_backup_his where fsrcruleid = ? and frulebackupseqno = 2", 1951L).contains("gr_1951"));
    }
}
