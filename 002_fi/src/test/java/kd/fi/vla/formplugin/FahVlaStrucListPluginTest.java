/*
 * Covers two paths of a value-ledger structure. Publishing from the list moves its draft fields
 * into the released entry table and writes the create-table script. Saving the edit form after
 * deleting an entry row clears that row from the draft table. Each test empties the tables it
 * reads before seeding, so the list's first row is the seeded structure.
 */
package kd.fi.vla.formplugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.launcher.FormScript;
import kd.bos.mvc.form.FormView;

/** Publishing a value-ledger structure copies its draft fields, marks it released and builds its create-table script. */
class FahVlaStrucListPluginTest {

    private static final DBRoute FI = DBRoute.of("fi");

    @Test
    void publishReleasesStructureAndBuildsCreateTableScript() {
        for (String t : new String[]{"t_fah_vla_struc", "t_fah_vla_struc_en", "t_fah_vla_struc_en_tmp", "t_fah_vla_model"}) DB.execute(FI, "delete from " + t);
        // The structure starts unreleased, at version 0 with status "0", and its fields exist only
        // as draft rows.
        DB.execute(FI, "insert into t_fah_vla_struc (fid, fnumber, factiveversion, flastreleasestatus) values (?, ?, ?, ?)", 7L, "S7", 0, "0");
        DB.execute(FI, "insert into t_fah_vla_struc_en_tmp (fentryid, fid, fnumber, fseq, fdatatype, ffieldlength, fprecision) values (?, ?, ?, ?, ?, ?, ?), (?, ?, ?, ?, ?, ?, ?)",
                71L, 7L, "fdim_org", 1, "1", 0, 0, 72L, 7L, "famount", 2, "7", 23, 10);

        FormScript.play("fah_vla_struc_list", List.of("select 0", "item publish"));

        // Expected "4|1|2": status "4", version raised from 0 to 1, and both draft entries counted
        // in t_fah_vla_struc_en.
        assertEquals("4|1|2", DB.query(FI, "select s.flastreleasestatus, s.factiveversion, (select count(*) from t_fah_vla_struc_en e where e.fid = s.fid) from t_fah_vla_struc s",
                rs -> rs.next() ? rs.getString(1) + "|" + rs.getString(2) + "|" + rs.getString(3) : null));
        String ddl = DB.query(FI, "select fcreatescripts from t_fah_vla_struc where fid = ?", new Object[]{7L}, rs -> rs.next() ? rs.getString(1) : null);
        // fbookeddate must appear in the script even though neither field is called that. The
        // script itself is the failure message.
        assertTrue(ddl.contains("fdim_org") && ddl.contains("famount") && ddl.contains("fbookeddate"), ddl);
    }

    @Test
    void savingWithTheAddedFieldRemovedClearsItsDraft() {
        for (String t : new String[]{"t_fah_vla_struc", "t_fah_vla_struc_en_tmp"}) DB.execute(FI, "delete from " + t);
        DB.execute(FI, "insert into t_fah_vla_struc (fid, fnumber, fname) values (?, ?, ?)", 8L, "S8", "S8");
        // Structure 8 has exactly one draft field, famt, with source type "2".
        DB.execute(FI, "insert into t_fah_vla_struc_en_tmp (fentryid, fid, fnumber, fseq, ffieldsrctype, fdatatype) values (?, ?, ?, ?, ?, ?)", 81L, 8L, "famt", 1, "2", "7");

        FormView struc = FormView.open("fah_vla_struc", 8L);
        // Deletes that single entry row, index 0 of entryentity1, before saving.
        struc.getModel().deleteEntryRow("entryentity1", 0);
        struc.clickItem("bar_save", "save");

        // No draft rows may remain for structure 8. The form's dump is shown when they do.
        assertEquals("0", DB.query(FI, "select count(*) from t_fah_vla_struc_en_tmp where fid = ?", new Object[]{8L}, rs -> rs.next() ? rs.getString(1) : null), struc.dump());
    }
}
