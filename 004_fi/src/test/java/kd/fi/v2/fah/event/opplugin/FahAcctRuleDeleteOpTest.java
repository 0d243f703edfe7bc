/*
 * Seeds accounting rule 2201, a posted entry header that uses it, and one row in each of four
 * child tables, then deletes fah_acctrule through Launcher. While the header has status '4', the
 * delete fails and the children remain. Once the header is set to '1', the delete succeeds and
 * removes the rule and every child row.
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

/** Deleting an accounting rule is refused while a posted entry uses it, else removes its child rows too. */
public class FahAcctRuleDeleteOpTest {

    /**
     * The order of these tables matters. The setup loop and count both treat the value set table,
     * at index 3, as linked by fruleid, and the others by facctruleid.
     */
    static final String[] CHILDREN = {"t_fah_evt_acctgroup", "t_fah_evt_acctpublicinfo", "t_fah_evt_acctline", "t_fah_dynextfld_valset"};

    static void exec(String sql, Object... params) {
        DB.execute(DBRoute.of("ai"), sql, params);
    }

    static int count(String table) {
        // Picks the link column from the table name's suffix: fid for the rule table, fruleid for
        // the value set, facctruleid otherwise. The rule id is always 2201.
        String col = table.endsWith("acctrule") ? "fid" : table.endsWith("valset") ? "fruleid" : "facctruleid";
        Integer n = DB.query(DBRoute.of("ai"), "select count(1) from " + table + " where " + col + " = ?", new Object[]{2201L}, rs -> rs.next() ? rs.getInt(1) : 0);
        return n;
    }

    @Test
    void deleteCascadesUnlessQuoted() throws Exception {
        exec("delete from t_fah_evt_acctrule where fid = ?", 2201L);
        exec("delete from t_fah_ae_headers where fid = ?", 2291L);
        exec("insert into t_fah_evt_acctrule (fid, fnumber, fstatus, fenable) values (?,?,?,?)", 2201L, "ar1", "A", "1");
        // Status '4' on this header is what blocks the delete. Later the test sets it to '1' and
        // the delete goes through.
        exec("insert into t_fah_ae_headers (fid, fstatus, facctruleid) values (?,?,?)", 2291L, "4", 2201L);
        for (int i = 0; i < CHILDREN.length; i++) {
            exec("delete from " + CHILDREN[i] + " where fid = ?", 2210L + i);
            // The child ids run from 2210 to 2213, one per table.
            exec("insert into " + CHILDREN[i] + " (fid, " + (i == 3 ? "fruleid" : "facctruleid") + ") values (?,?)", 2210L + i, 2201L);
        }

        OperationResult r = (OperationResult) Launcher.run("operate", List.of("fah_acctrule", "delete", "2201"));
        assertFalse(r.isSuccess());
        // After the refused delete, the first child table is checked as a sample that nothing was
        // removed.
        assertEquals(1, count("t_fah_evt_acctgroup"));

        exec("update t_fah_ae_headers set fstatus = ? where fid = ?", "1", 2291L);
        r = (OperationResult) Launcher.run("operate", List.of("fah_acctrule", "delete", "2201"));
        assertTrue(r.isSuccess(), String.valueOf(r.getMessage()));
        for (String t : CHILDREN) assertEquals(0, count(t), t);
        assertEquals(0, count("t_fah_evt_acctrule"));
    }
}
