/*
 * Seeds one structure with two fields and one model on it whose only rule refers to a calc rule,
 * then publishes through the list script. It then checks the model row and the columns of the
 * table it now has. All the tables are emptied first, so model 8 is the only row the list can
 * offer to "select 0".
 */
package kd.fi.vla.formplugin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.launcher.FormScript;

/** Publishing a value-ledger model creates its ledger table from the structure, builds its sync scripts
 *  (the calc rule's FahScript expression compiled to SQL) and marks the model released. */
class FahVlaModelListPluginTest {

    private static final DBRoute FI = DBRoute.of("fi");

    @Test
    void publishCreatesLedgerTableAndReleasesModel() {
        for (String t : new String[]{"t_fah_vla_struc", "t_fah_vla_struc_en", "t_fah_vla_model", "t_fah_vla_model_rule", "t_fah_vla_model_rule_tmp", "t_fah_vla_calc_rule"}) DB.execute(FI, "delete from " + t);
        DB.execute(FI, "delete from t_fah_ck_reg_dim where fid = ?", 5L);
        DB.execute(FI, "drop table if exists t_vla_ck8");
        // The structure is already at active version 1 with status "4", the values a structure
        // publish produces in FahVlaStrucListPluginTest.
        DB.execute(FI, "insert into t_fah_vla_struc (fid, fnumber, factiveversion, flastreleasestatus, fschemeid) values (?, ?, ?, ?, ?)", 7L, "S7", 1, "4", 10000001L);
        DB.execute(FI, "insert into t_fah_vla_struc_en (fentryid, fid, fnumber, fseq, fdatatype, ffieldlength, fprecision) values (?, ?, ?, ?, ?, ?, ?), (?, ?, ?, ?, ?, ?, ?)",
                71L, 7L, "fdim_org", 1, "1", 0, 0, 72L, 7L, "famount", 2, "7", 23, 10);
        DB.execute(FI, "insert into t_fah_vla_model (fid, fnumber, frefstructureid, fregcktable, factiveversion, fschemeid) values (?, ?, ?, ?, ?, ?)", 8L, "M8", 7L, "t_vla_ck8", 0, 10000001L);
        // Rule type "1" links field 72 (famount) to calc rule 9.
        DB.execute(FI, "insert into t_fah_vla_model_rule_tmp (fentryid, fid, fruletype, fseqno, frefsrcfieldid, frefcalcruleid) values (?, ?, ?, ?, ?, ?)", 81L, 8L, "1", 1, 72L, 9L);
        // The calc rule's expression doubles famount.
        DB.execute(FI, "insert into t_fah_vla_calc_rule (fid, fexpression) values (?, ?)", 9L, "{\"expression\":\"famount * 2\"}");
        // Registration 5 puts famount on the dimension list of scheme 10000001.
        DB.execute(FI, "insert into t_fah_ck_reg_dim (fid, fdimcategory, fsrcdimnumber, fdimdatatype, fschemeid) values (?, ?, ?, ?, ?)", 5L, "9", "famount", "7", 10000001L);

        FormScript.play("fah_vla_model_list", List.of("select 0", "item publish"));
        DB.execute(FI, "delete from t_fah_ck_reg_dim where fid = ?", 5L); // its constant field would leak into other models' sync

        // Three checks are joined with "|": status "4", active version raised from 0 to 1, and
        // whether the sync scripts name t_vla_ck8 as regTableNum. String.valueOf turns a null
        // column into "null", so contains yields false instead of throwing.
        assertEquals("4|1|true", DB.query(FI, "select flastreleasestatus, factiveversion, fdatasyncscripts from t_fah_vla_model where fid = ?", new Object[]{8L},
                rs -> rs.next() ? rs.getString(1) + "|" + rs.getString(2) + "|" + String.valueOf(rs.getString(3)).contains("\"regTableNum\":\"t_vla_ck8\"") : null));
        // fbookeddate is expected as a column although no structure field has that name. Names are
        // lowercased on both sides, so the check does not depend on the database's identifier
        // case.
        assertEquals("famount,fbookeddate,fdim_org", DB.query(FI, "select listagg(lower(column_name), ',') within group (order by lower(column_name)) from information_schema.columns where lower(table_name) = 't_vla_ck8' and lower(column_name) in ('fdim_org', 'famount', 'fbookeddate')",
                rs -> rs.next() ? rs.getString(1) : null));
    }
}
