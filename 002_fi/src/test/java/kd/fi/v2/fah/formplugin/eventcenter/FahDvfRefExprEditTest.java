/*
 * The test saves reference field RF21 through the form, with the formula billno written in the
 * formula dialog. It then follows fexprdvfcfgid from the saved row to its value set to find the
 * formula. Next it inserts a value set whose text value is that config id and runs the delete
 * operation directly through Launcher. The delete must fail and the row must remain.
 */
package kd.fi.v2.fah.formplugin.eventcenter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.launcher.FormScript;
import kd.bos.launcher.Launcher;

/** A reference field on a source bill gets its formula from the formula editor and is saved; deleting it is refused while a value set uses it. */
public class FahDvfRefExprEditTest {

    static String one(String sql, Object... params) {
        return DB.query(DBRoute.of("ai"), sql, params, rs -> rs.next() ? rs.getString(1) : null);
    }

    @Test
    void saveWithFormulaThenDeleteGuard() throws Exception {
        DB.execute(DBRoute.of("ai"), "delete from t_fah_dvf_ref_expr where fnumber = ?", "RF21");
        String shown = FormScript.play("fah_dvf_ref_expr", List.of("set number RF21", "set name RF21", "set srcbilltype gl_voucher",
                "set srcbillentry entries", "click expr", "child", "set fexpression billno", "click btnok", "parent", "item bar_save save"));
        assertTrue(shown.contains("operation save: success"), shown);
        String id = one("select fid from t_fah_dvf_ref_expr where fnumber = ? and fsrcbilltype = ?", "RF21", "gl_voucher");
        // fexprdvfcfgid is the id of the value set row that stores the formula.
        String cfg = one("select fexprdvfcfgid from t_fah_dvf_ref_expr where fid = ?", Long.valueOf(id));
        assertEquals("1", one("select fenable from t_fah_dvf_ref_expr where fid = ?", Long.valueOf(id))); // offered to rules only when enabled
        assertTrue(one("select fexpressionvalue from t_fah_dynextfld_valset where fid = ?", Long.valueOf(cfg)).contains("billno"));

        // A value set with get-value type "9" whose text value is the config id counts as a use of
        // the reference field. Its id and branch id are equal.
        DB.execute(DBRoute.of("ai"), "insert into t_fah_dynextfld_valset (fid, fbranchid, fgetvaluetype, ftextvalue) values (?,?,?,?)",
                2101000000003L, 2101000000003L, "9", cfg);
        OperationResult r = (OperationResult) Launcher.run("operate", List.of("fah_dvf_ref_expr", "delete", id));
        // The delete is refused while that use exists, and RF21 is still found under its id.
        assertFalse(r.isSuccess());
        assertEquals("RF21", one("select fnumber from t_fah_dvf_ref_expr where fid = ?", Long.valueOf(id)));
    }
}
