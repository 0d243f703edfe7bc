/*
 * Runs the save operation of fah_valmap_struc on structures seeded directly in the "ai" database
 * and checks the rows it keeps and the codes it refuses. Each test first clears its own structure
 * id (231 or 232), then writes one header and several t_fah_flex_struc rows and saves through the
 * launcher. Rows with ffieldusagetype "1" are read back as inputs and rows with "0" as outputs. A
 * code shared by an input and an output fails the save, and so do two outputs with the same code.
 * The failure message carries the sequence numbers involved.
 */
package kd.fi.v2.fah.validate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.launcher.Launcher;

/** Saving a mapping structure keeps its input/output rows apart and refuses an output code equal to an input code. */
public class FahValMapStrucSaveOpTest {

    static void exec(String sql, Object... params) {
        DB.execute(DBRoute.of("ai"), sql, params);
    }

    /**
     * Joins the trimmed fattnum values of structure 231 for one usage type in fseq order; "BC"
     * means output B at seq 1, then C at seq 2.
     */
    static String rows(String usage) {
        return DB.query(DBRoute.of("ai"), "select fattnum from t_fah_flex_struc where fid = ? and ffieldusagetype = ? order by fseq",
                new Object[]{231L, usage}, rs -> { StringBuilder b = new StringBuilder(); while (rs.next()) b.append(rs.getString(1).trim()); return b.toString(); });
    }

    @Test
    void saveKeepsRowsAndRefusesInputCodeAmongOutputs() throws Exception {
        exec("delete from t_fah_flex_struc where fid = ?", 231L);
        exec("delete from t_fah_valmap_struc where fid = ?", 231L);
        exec("insert into t_fah_valmap_struc (fid, fnumber, fname) values (?,?,?)", 231L, "S1", "S1");
        String ins = "insert into t_fah_flex_struc (fentryid, fid, fseq, fattnum, ffieldusagetype) values (?,?,?,?,?)";
        // Input A and output B both have fseq 1, because sequence numbers count within each usage
        // type; the save must accept this.
        exec(ins, 2311L, 231L, 1, "A", "1");
        exec(ins, 2312L, 231L, 1, "B", "0");
        exec(ins, 2313L, 231L, 2, "C", "0");

        OperationResult r = (OperationResult) Launcher.run("operate", List.of("fah_valmap_struc", "save", "231"));
        assertTrue(r.isSuccess(), String.valueOf(r.getAllErrorOrValidateInfo()));
        // A successful save leaves the split by usage type exactly as seeded.
        assertEquals("A", rows("1"));
        assertEquals("BC", rows("0"));

        // Adds output A at seq 3, the same code as input A at seq 1.
        exec(ins, 2314L, 231L, 3, "A", "0");
        r = (OperationResult) Launcher.run("operate", List.of("fah_valmap_struc", "save", "231"));
        assertFalse(r.isSuccess());
        String msg = r.getAllErrorOrValidateInfo().get(0).getMessage();
        // Both sequence numbers must appear: 1 for the input row and 3 for the clashing output
        // row.
        assertTrue(msg.contains("1") && msg.contains("3"), msg);
    }

    @Test
    void repeatedOutputCodesAreRefusedWithoutInputRows() throws Exception {
        exec("delete from t_fah_flex_struc where fid = ?", 232L);
        exec("delete from t_fah_valmap_struc where fid = ?", 232L);
        exec("insert into t_fah_valmap_struc (fid, fnumber, fname) values (?,?,?)", 232L, "S2", "S2");
        String ins = "insert into t_fah_flex_struc (fentryid, fid, fseq, fattnum, ffieldusagetype) values (?,?,?,?,?)";
        // Two outputs share code B and there is no input row, so the duplicate check works on
        // outputs alone.
        exec(ins, 2321L, 232L, 1, "B", "0");
        exec(ins, 2322L, 232L, 2, "B", "0");

        OperationResult r = (OperationResult) Launcher.run("operate", List.of("fah_valmap_struc", "save", "232"));
        assertFalse(r.isSuccess());
        String msg = r.getAllErrorOrValidateInfo().get(0).getMessage();
        // Only the sequence number 2 of the later duplicate is asserted.
        assertTrue(msg.contains("2"), msg);
    }
}
