/*
 * Drives the delete operation of fah_biz_dim_combine against rows written straight into the "ai"
 * database and checks which deletes it refuses. The test first clears, then reseeds, the
 * combination header and entry tables and one event rule whose line points at combination 2401.
 * The order of steps matters. A combination with fissysreserved "1" is refused, and so is one
 * still referenced by a rule line. Only after that line is removed does the delete succeed and
 * take the entry rows with it.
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

/** A business-dimension combination is kept while preset or used by an event rule, else deleted with its entries. */
public class FahBizDimCombineDeleteOpTest {

    /**
     * Runs one statement on the "ai" route with positional parameters; all seeding and cleanup go
     * through here.
     */
    static void exec(String sql, Object... params) {
        DB.execute(DBRoute.of("ai"), sql, params);
    }

    /**
     * Returns the first column of the first row, or null when nothing matches; the final checks
     * use the null to prove rows are gone.
     */
    static String one(String sql, Object... params) {
        return DB.query(DBRoute.of("ai"), sql, params, rs -> rs.next() ? rs.getString(1) : null);
    }

    /**
     * Runs the platform delete operation on one combination id and returns the result, so a
     * refusal shows up as isSuccess false rather than an exception.
     */
    static OperationResult delete(String id) throws Exception {
        return (OperationResult) Launcher.run("operate", List.of("fah_biz_dim_combine", "delete", id));
    }

    @Test
    void deleteGuardedByPresetAndUse() throws Exception {
        // Leftovers of earlier runs are cleared first, so the inserts below never collide on ids.
        exec("delete from t_fah_dimgrp_type where fid in (?,?)", 2401L, 2402L);
        exec("delete from t_fah_dimgrp_type_en where fid = ?", 2401L);
        exec("delete from t_fah_evt_gen_rule where fid = ?", 2411L);
        exec("delete from t_fah_evtline_gen_rule where fid = ?", 2411L);
        exec("insert into t_fah_dimgrp_type (fid, fnumber, fmasterid, fissysreserved) values (?,?,?,?)", 2401L, "dc1", 2401L, "0");
        exec("insert into t_fah_dimgrp_type (fid, fnumber, fmasterid, fissysreserved) values (?,?,?,?)", 2402L, "dc2", 2402L, "1");
        exec("insert into t_fah_dimgrp_type_en (fentryid, fid) values (?,?)", 24011L, 2401L);
        exec("insert into t_fah_evt_gen_rule (fid, fnumber, fname) values (?,?,?)", 2411L, "gr2411", "rule2411");
        // This line row ties rule 2411 to combination 2401 and is what blocks that delete.
        exec("insert into t_fah_evtline_gen_rule (fentryid, fid, fdimgrptypeid) values (?,?,?)", 24111L, 2411L, 2401L);

        // 2402 is refused only for its fissysreserved flag "1"; no rule line references it.
        assertFalse(delete("2402").isSuccess());
        OperationResult r = delete("2401");
        assertFalse(r.isSuccess());
        // The refusal message names the blocking rule as number and name joined by a full-width
        // comma.
        assertTrue(String.valueOf(r.getAllErrorInfo().get(0).getMessage()).contains("gr2411，rule2411"));

        // Dropping the line lifts the block; the header of rule 2411 remains and does not block on
        // its own.
        exec("delete from t_fah_evtline_gen_rule where fid = ?", 2411L);
        r = delete("2401");
        assertTrue(r.isSuccess(), String.valueOf(r.getMessage()));
        assertEquals(null, one("select fid from t_fah_dimgrp_type where fid = ?", 2401L));
        // Entry rows go with their header, while the refused combination 2402 is left untouched.
        assertEquals(null, one("select fid from t_fah_dimgrp_type_en where fid = ?", 2401L));
        assertEquals("dc2", one("select fnumber from t_fah_dimgrp_type where fid = ?", 2402L));
    }
}
