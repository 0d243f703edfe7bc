/*
 * Plays a script on the mapping-structure form and then reads the saved structure back through
 * MappingFlexFieldSearchDao. The script adds a source row CUST in entryentity and a target row in
 * entryentity1 whose code is first typed as "cust" and then replaced by ACCT. The typed "cust"
 * must raise the duplicate-code message even though the source row holds CUST, so the check
 * ignores case. The numbers read back are lower-case, so the structure stores its codes that way.
 */
package kd.fi.v2.fah.formplugin.mapping;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.launcher.FormScript;
import kd.fi.v2.fah.dao.flex.MappingFlexFieldSearchDao;
import kd.fi.v2.fah.models.mapping.impl.MappingStructureMeta;

/** A mapping structure defined on its form refuses a code used twice, is saved with its data positions, and its
 * input and output fields are read back (a lookup by position no longer calls itself). */
public class FahValMapStrucEditTest {

    @Test
    void structureIsSavedAndFoundByPosition() {
        // Removing any earlier MS23 lets the test be rerun and lets the fid query below find the
        // single row saved by this run.
        DB.execute(DBRoute.of("ai"), "delete from t_fah_valmap_struc where fnumber = ?", "MS23");
        String shown = FormScript.play("fah_valmap_struc", List.of("set number MS23", "set name CustomerToAccount", "add entryentity",
                "set attnum CUST 0", "set attname Customer 0", "set attdatatype 6 0", "set flexfieldnum ftxtattr1 0", "add entryentity1",
                "set attnum1 cust 0", "set attnum1 ACCT 0", "set attname1 Account 0", "set attdatatype1 6 0", "set flexfieldnum1 ftxtattr2 0",
                "item bar_save savedonothing"));
        // Passing the whole output as the failure message shows every form message when either
        // expected text is missing.
        assertTrue(shown.contains("当前编码和映射源第“1”行编码重复") && shown.contains("operation savedonothing: success"), shown);
        Long id = DB.query(DBRoute.of("ai"), "select fid from t_fah_valmap_struc where fnumber = ?", new Object[]{"MS23"}, rs -> rs.next() ? rs.getLong(1) : null);
        MappingStructureMeta meta = MappingFlexFieldSearchDao.queryValueMapStructure(id, false);
        // In this structure, group 1 returns the entryentity (source) row and group 0 the
        // entryentity1 (target) row.
        assertEquals("cust/acct", meta.getSortedFlexFieldCfgs(1).get(0).getNumber() + "/" + meta.getSortedFlexFieldCfgs(0).get(0).getNumber());
        // A lookup that recursed without end would throw StackOverflowError, which
        // assertDoesNotThrow turns into a failure.
        assertDoesNotThrow(() -> meta.getFlexFieldCfgByTableFieldNum("ftxtattr1", 1));
    }
}
