/*
 * Builds a structure, a calculation rule and two models through their forms, seeding the
 * registered dimensions they pick from. The structure is saved and published and its id feeds the
 * rule. The rule's id then feeds both models. M1 filters on a field the structure lacks and must
 * fail to publish, while M2 must publish and carry the rule's expression in its sync scripts. one
 * returns the first column of the first row, binding params in order.
 */
package kd.fi.vla.formplugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.launcher.FormScript;

/** A structure, a calculation rule and a model made in their forms and published (a model with a balance query too); a publish that fails leaves the model unpublished. */
class FahVlaModelEditPluginTest {

    private static final DBRoute FI = DBRoute.of("fi");

    private static String one(String sql, Object... params) {
        return DB.query(FI, sql, params, rs -> rs.next() ? rs.getString(1) : null);
    }

    @Test
    void structureCalcRuleAndModelMadeInFormsArePublished() {
        for (String t : new String[]{"t_fah_vla_struc", "t_fah_vla_struc_en", "t_fah_vla_struc_en_tmp", "t_fah_vla_model", "t_fah_vla_model_rule", "t_fah_vla_model_rule_tmp", "t_fah_vla_calc_rule"}) DB.execute(FI, "delete from " + t);
        // Two dimensions belong to scheme -1 and two to scheme 10000001, and the same ids are
        // removed again at the end.
        DB.execute(FI, "delete from t_fah_ck_reg_dim where fid in (?, ?, ?, ?)", 900001L, 100009L, 1001L, 1002L);
        String dim = "insert into t_fah_ck_reg_dim (fid, fdimcategory, fsrcdimnumber, fsrcdimname, fdimdatatype, ffieldlength, fschemeid) values (?, '9', ?, ?, ?, ?, ?)";
        DB.execute(FI, dim, 900001L, "ftransdirection", "direction", "6", 3, -1L);
        DB.execute(FI, dim, 100009L, "fbookeddate", "booked date", "0", 0, -1L);
        DB.execute(FI, dim, 1001L, "forgid", "org", "4", 0, 10000001L);
        DB.execute(FI, dim, 1002L, "floc_debitamt", "debit", "7", 23, 10000001L);

        // "item addentry" opens a dimension picker in a child form, where "select 0 1" takes the
        // first two rows. "parent" returns to the structure, which then gains its own field
        // fbalance before save and publish.
        FormScript.play("fah_vla_struc", List.of("set number S1", "set name struc", "item addentry", "child", "select 0 1", "item btnok returndata", "parent",
                "add entryentity1", "set fnumber1 fbalance 0", "set fname1 balance 0", "set datatype1 7 0", "set fieldlength1 23 0", "set precision1 10 0",
                "item bar_save save", "click publish"));
        String struc = one("select fid from t_fah_vla_struc where fnumber = ?", "S1");
        // Release status 4 and the three fields, listed in alphabetical order, show that the two
        // picked dimensions and fbalance were published.
        assertEquals("4|fbalance,floc_debitamt,forgid", one("select max(s.flastreleasestatus) || '|' || listagg(e.fnumber, ',') within group (order by e.fnumber) from t_fah_vla_struc s join t_fah_vla_struc_en e on e.fid = s.fid"));

        // The expression is entered in the child dialog opened by expressiondesc, and the rule is
        // saved after returning to the parent.
        FormScript.play("fah_vla_calc_rule", List.of("set number C1", "set name twice", "set struc " + struc, "click expressiondesc", "child", "set fexpression floc_debitamt*2", "click btnok", "parent", "item bar_save save"));
        String calc = one("select fid from t_fah_vla_calc_rule where fnumber = ? and fexpression like ?", "C1", "%floc_debitamt*2%");

        // %s takes the filter's field name, and the trailing 0 is the entry row that receives the
        // filter.
        String filter = "set filterdesc {\"filterRow\":[{\"fieldName\":\"%s\",\"compareType\":\"=\",\"value\":[{\"value\":\"100\"}]}]} 0";
        // fnosuch is not a field of the structure, so publishing M1 must throw.
        String out = FormScript.play("fah_vla_model", List.of("set number M1", "set refstructure " + struc, "add entryentity", "set vladc l 0", String.format(filter, "fnosuch"),
                "set calruleleft " + calc + " 0", "item bar_save save", "item publish"));
        assertTrue(out.contains("exception in item publish"), out);
        // No where clause is needed because M1 is the only model at this point, and its status and
        // active version stay 0.
        assertEquals("0|0", one("select flastreleasestatus || '|' || factiveversion from t_fah_vla_model"));

        // M2 uses a valid filter on forgid and adds a balance query "bal" that uses the same
        // calculation rule.
        FormScript.play("fah_vla_model", List.of("set number M2", "set refstructure " + struc, "add entryentity", "set vladc l 0", String.format(filter, "forgid"),
                "set calruleleft " + calc + " 0", "add entryentity2", "set queryname bal 0", "set calrule " + calc + " 0", "item bar_save save", "item publish"));
        DB.execute(FI, "delete from t_fah_ck_reg_dim where fid in (?, ?, ?, ?)", 900001L, 100009L, 1001L, 1002L);
        // The published sync script contains the rule's expression, uj.floc_debitamt * 2, aliased
        // as the structure field fbalance.
        assertTrue(one("select fdatasyncscripts from t_fah_vla_model where fnumber = ? and flastreleasestatus = '4'", "M2").contains("uj.floc_debitamt * 2 fbalance"));
    }
}
