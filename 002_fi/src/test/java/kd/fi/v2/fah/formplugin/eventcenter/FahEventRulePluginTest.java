/*
 * Drives the event-rule list through scripted UI steps and checks the results directly in the
 * database on the ai route. The first test creates rule GR19 from the other_plainbill node, picks
 * the line's amount from a bill entry field, saves, disables it twice, then reopens and renames
 * it; the second seeds a rule whose line uses a dimension group and sets a dimension's custom
 * value from a head field. Each FormScript.play returns everything the forms showed, which the
 * assertions search for messages and print on failure. The tests read ids back from the database,
 * so each later step depends on the earlier save having been stored.
 */
package kd.fi.v2.fah.formplugin.eventcenter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.launcher.FormScript;

/** An event rule made from its list's bill node gets a line whose amount is a bill field and is saved; the list
 * disables it once (a second disable is refused); saving it again after an edit records the change. */
public class FahEventRulePluginTest {

    /**
     * Returns the first column of the first row as a string, or null with no row; it serves ids
     * and counts alike, so a count comes back as "1".
     */
    static String one(String sql, Object... params) {
        return DB.query(DBRoute.of("ai"), sql, params, rs -> rs.next() ? rs.getString(1) : null);
    }

    @Test
    void ruleMadeFromTheListIsSavedDisabledAndChanged() {
        // Removes GR19 from an earlier run so the new save and the later number filter find only
        // one rule.
        DB.execute(DBRoute.of("ai"), "delete from t_fah_evt_gen_rule where fnumber = ?", "GR19");
        DB.execute(DBRoute.of("ai"), "merge into t_fah_regbill (fid, fnumber, fenable, fsrcbilltypeid, fsrcappid) key (fid) values (?,?,?,?,?)",
                1901L, "RB19", "1", "other_plainbill", "other");
        DB.execute(DBRoute.of("ai"), "merge into t_fah_regbill_en (fentryid, fid, fseq, fsrcbilldatefieldnum) key (fentryid) values (?,?,?,?)", 19011L, 1901L, 1, "bizdate");
        DB.execute(DBRoute.of("ai"), "merge into t_fah_evt_linetype (fid, fnumber, fenable) key (fid) values (?,?,?)", 1903L, "LT19", "1");
        // The child and parent steps enter and leave the dialogs opened by the click before them;
        // the amount comes from entryamount in entryentity, and after the save the script returns
        // to the list, filters GR19 and disables row 0 twice.
        String shown = FormScript.play("fah_evt_gen_rule_list", List.of("group other_plainbill other", "new", "child", "set number GR19",
                "set name SalesRule", "set sourceentry entryentity", "set needacct true", "set bizdate bizdate", "add evtrule_line",
                "set entry_linetype 1903 0", "row evtrule_line 0", "click entry_amount", "child", "set valsettype 1", "click billfieldtree", "child",
                "node treeviewap entryamount entryentity", "click btnok", "parent", "click btnok", "parent", "item bar_save save", "parent",
                "group other_plainbill other", "filter number GR19", "select 0", "item tbldisable", "item tbldisable"));
        // Both messages must appear in the combined output: the first disable succeeds and the
        // second is refused because the rule is already disabled.
        assertTrue(shown.contains("禁用成功。") && shown.contains("规则已禁用，无需禁用。"), shown);
        // The fenable = '0' filter makes id null when the disable was not stored, and Long.valueOf
        // then throws on the null string.
        String id = one("select fid from t_fah_evt_gen_rule where fnumber = ? and fenable = ?", "GR19", "0");
        // Joins the line's famountvsid to the value set's fbranchid; its text value is the bill
        // field picked in the tree.
        assertEquals("entryamount", one("select v.ftextvalue from t_fah_evtline_gen_rule l join t_fah_dynextfld_valset v on v.fbranchid = l.famountvsid"
                + " where l.fid = ?", Long.valueOf(id)));

        // "modify id" opens the stored rule; only its name changes before the save.
        shown = FormScript.play("fah_evt_gen_rule_list", List.of("group other_plainbill other", "modify " + id, "child", "set name SalesRuleV2",
                "item bar_save save"));
        assertTrue(shown.contains("operation save: success"), shown);
        // The count is 1 after both the creating save and this one, so only the edit of an
        // existing rule adds a history row.
        assertEquals("1", one("select count(*) from t_fah_rule_change_his where fsrcruleid = ?", Long.valueOf(id)));
        // Deleting by fid covers both headers and children, since the entry tables carry their
        // parent's fid; line type 1903 is left merged.
        for (String t : new String[]{"t_fah_regbill", "t_fah_regbill_en", "t_fah_evt_gen_rule", "t_fah_evtline_gen_rule"})
            DB.execute(DBRoute.of("ai"), "delete from " + t + " where fid in (?, ?)", 1901L, Long.valueOf(id)); // other jobs' tests use the bill
    }

    @Test
    void dimensionValueIsKeptWithTheLine() {
        for (String sql : new String[]{"merge into t_ai_asstacttype (fid, fnumber, fname, fdatatype, findex) key (fid) values (1921, 'D19', 'Bill number', '3', 1)",
                "merge into t_fah_dimgrp_type (fid, fnumber, fname, fenable, fmasterid) key (fid) values (1922, 'DC19', 'Bill dims', '1', 1922)",
                "merge into t_fah_dimgrp_type_en (fentryid, fid, fseq, fbizdimtypeid, fbizdimtypenum, fisenabled, fdiminnerid) key (fentryid) values (1923, 1922, 1, 1921, 'D19', '1', 1924)",
                "merge into t_fah_evt_linetype (fid, fnumber, fenable) key (fid) values (1925, 'LT19D', '1')",
                "merge into t_fah_evt_gen_rule (fid, fnumber, fname, fmasterid, fsourcebill, fsourceentry, fbizorg, fbizdate, fbookeddate, fstatus, fenable, fneedacct)"
                        + " key (fid) values (1926, 'GR19D', 'DimRule', 1926, 'other_plainbill', 'entryentity', 'org', 'bizdate', 'bizdate', 'C', '1', '1')",
                "merge into t_fah_evtline_gen_rule (fentryid, fid, fseq, fentryenable, fevtlinetypeid, famountvsid, fdimgrptypeid) key (fentryid) values (1927, 1926, 1, '1', 1925, 1928, 1922)",
                "merge into t_fah_dynextfld_valset (fid, fruleid, fbranchid, fgetvaluetype, ftextvalue) key (fid) values (1928, 1926, 1928, '1', 'entryamount')"})
            DB.execute(DBRoute.of("ai"), sql);
        // These opening steps are reused as the prefix of the edit script and alone to reopen the
        // rule afterwards.
        List<String> open = List.of("group other_plainbill other", "modify 1926", "child");
        // A mutable copy is needed because List.of returns an immutable list, on which addAll
        // would throw.
        List<String> script = new java.util.ArrayList<>(open);
        // Selects the first line and its first dimension row, then sets that dimension's custom
        // value to the head field billno.
        script.addAll(List.of("row evtrule_line 0", "row dimextract 0", "click sub_customvalue", "child", "set valsettype 1", "click billfieldtree", "child",
                "node treeviewap billno headField", "click btnok", "parent", "click btnok", "parent", "item bar_save save"));
        String shown = FormScript.play("fah_evt_gen_rule_list", script);
        assertTrue(shown.contains("operation save: success"), shown);
        // The dimension config is keyed by line entry 1927 and inner id 1924 from the group entry;
        // its custom config id joins to the value set holding the field.
        assertEquals("billno", one("select v.ftextvalue from t_fah_evtline_dimgrp_cfg d join t_fah_dynextfld_valset v on v.fbranchid = d.fcustomcfgid"
                + " where d.fentryid = ? and d.fdiminnerid = ?", 1927L, 1924L));
        shown = FormScript.play("fah_evt_gen_rule_list", open);
        // Reopening must show neither the added-business-dimension message nor an exception, so
        // the saved dimension matches the group's dimensions.
        assertTrue(!shown.contains("新增了业务维度") && !shown.contains("exception"), shown);
        // Only the rule and its line are removed; the dimension types, group and line type stay
        // merged.
        DB.execute(DBRoute.of("ai"), "delete from t_fah_evt_gen_rule where fid = ?", 1926L);
        DB.execute(DBRoute.of("ai"), "delete from t_fah_evtline_gen_rule where fid = ?", 1926L);
    }
}
