package kd.fi.v2.fah.formplugin.eventcenter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.launcher.FormScript;

/** J19: an event rule made from its list's bill node gets a line whose amount is a bill field and is saved; the list
 * disables it once (a second disable is refused); saving it again after an edit records the change. */
public class FahEventRulePluginTest {

    static String one(String sql, Object... params) {
        return DB.query(DBRoute.of("ai"), sql, params, rs -> rs.next() ? rs.getString(1) : null);
    }

    @Test
    void ruleMadeFromTheListIsSavedDisabledAndChanged() {
        DB.execute(DBRoute.of("ai"), "delete from t_fah_evt_gen_rule where fnumber = ?", "GR19");
        DB.execute(DBRoute.of("ai"), "merge into t_fah_regbill (fid, fnumber, fenable, fsrcbilltypeid, fsrcappid) key (fid) values (?,?,?,?,?)",
                1901L, "RB19", "1", "other_plainbill", "other");
        DB.execute(DBRoute.of("ai"), "merge into t_fah_regbill_en (fentryid, fid, fseq, fsrcbilldatefieldnum) key (fentryid) values (?,?,?,?)", 19011L, 1901L, 1, "bizdate");
        DB.execute(DBRoute.of("ai"), "merge into t_fah_evt_linetype (fid, fnumber, fenable) key (fid) values (?,?,?)", 1903L, "LT19", "1");
        String shown = FormScript.play("fah_evt_gen_rule_list", List.of("group other_plainbill other", "new", "child", "set number GR19",
                "set name SalesRule", "set sourceentry entryentity", "set needacct true", "set bizdate bizdate", "add evtrule_line",
                "set entry_linetype 1903 0", "row evtrule_line 0", "click entry_amount", "child", "set valsettype 1", "click billfieldtree", "child",
                "node treeviewap entryamount entryentity", "click btnok", "parent", "click btnok", "parent", "item bar_save save", "parent",
                "group other_plainbill other", "filter number GR19", "select 0", "item tbldisable", "item tbldisable"));
        assertTrue(shown.contains("禁用成功。") && shown.contains("规则已禁用，无需禁用。"), shown);
        String id = one("select fid from t_fah_evt_gen_rule where fnumber = ? and fenable = ?", "GR19", "0");
        assertEquals("entryamount", one("select v.ftextvalue from t_fah_evtline_gen_rule l join t_fah_dynextfld_valset v on v.fbranchid = l.famountvsid"
                + " where l.fid = ?", Long.valueOf(id)));

        shown = FormScript.play("fah_evt_gen_rule_list", List.of("group other_plainbill other", "modify " + id, "child", "set name SalesRuleV2",
                "item bar_save save"));
        assertTrue(shown.contains("operation save: success"), shown);
        assertEquals("1", one("select count(*) from t_fah_rule_change_his where fsrcruleid = ?", Long.valueOf(id)));
        for (String t : new String[]{"t_fah_regbill", "t_fah_regbill_en", "t_fah_evt_gen_rule", "t_fah_evtline_gen_rule"})
            DB.execute(DBRoute.of("ai"), "delete from " + t + " where fid in (?, ?)", 1901L, Long.valueOf(id)); // other jobs' tests use the bill
    }
}
