/*
 * Saves group/merge rules through scripted steps on the fah_groupmerge form and reads them back,
 * once through the voucher merge's model loader and once straight from the custom-field table. The
 * first test shows a save refused while enabled rewrite rows lack values, then accepted once those
 * rows are switched off. The second fills the creator row and a custom summary field through their
 * dialogs before one save. Both clear their rule number first so the fnumber lookups find one
 * rule.
 */
package kd.fi.v2.fah.formplugin.eventcenter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.launcher.FormScript;
import kd.fi.v2.fah.models.groupmerge.GroupAndMergeRuleModel;
import kd.fi.v2.fah.util.FahGroupMergeModelUtil;

/** A group/merge rule is refused while its enabled rewrite fields have no value, then saved where the voucher merge reads it. */
public class FahGroupMergeRuleEditTest {

    @Test
    void ruleIsSavedForTheMerge() {
        DB.execute(DBRoute.of("ai"), "delete from t_fah_xla_merge_rule where fnumber = ?", "GM22");
        // The first save is refused; switching off rewrite rows 0, 1 and 3 lets the second save
        // succeed.
        String shown = FormScript.play("fah_groupmerge", List.of("set number GM22", "set name GM22", "set summarytype 3", "set bookdatesummary true",
                "item bar_save save", "set srcfieldenable false 0", "set srcfieldenable false 1", "set srcfieldenable false 3", "item bar_save save"));
        // The output must hold the refusal naming the creator field and the success of the later
        // save.
        assertTrue(shown.contains("请填写“制单人”的取值设置。") && shown.contains("operation save: success"), shown);
        // Null when no rule with that number was saved.
        Long id = DB.query(DBRoute.of("ai"), "select fid from t_fah_xla_merge_rule where fnumber = ?", new Object[]{"GM22"}, rs -> rs.next() ? rs.getLong(1) : null);
        GroupAndMergeRuleModel rule = FahGroupMergeModelUtil.getGroupAndMergeRuleModel(id);
        // Folding merge type code, first group flag and parameter count into one string reports
        // all three in one failure: type 3 from summarytype, true from bookdatesummary, four
        // parameters.
        assertEquals("3/true/4", rule.getMergeType().getCode() + "/" + rule.getGroupDimensionAndReCalField().get(0) + "/" + rule.getParam().length);
    }

    @Test
    void creatorAndCustomSummaryFieldAreSetInTheirDialogs() {
        // User 1 must exist on the sys route because the creator dialog sets basedata 1.
        DB.execute(DBRoute.of("sys"), "merge into t_sec_user (fid, fnumber, fname) key (fid) values (1, 'admin', 'Administrator')");
        DB.execute(DBRoute.of("ai"), "delete from t_fah_xla_merge_rule where fnumber = ?", "GM22C");
        // Row 0's creator is set in the fieldset dialog; the custom merge field dialog adds an
        // other_plainbill row whose nested dialog sets expression billno.
        String shown = FormScript.play("fah_groupmerge", List.of("set number GM22C", "set name GM22C", "set summarytype 3", "set bookdatesummary true",
                "row entryentity 0", "click fieldset", "child", "set basedata 1", "click btnok", "parent", "set srcfieldenable false 1",
                "set srcfieldenable false 3", "click custommergefield", "child", "add entryentity", "set srcbill other_plainbill 0", "row entryentity 0",
                "click customfiled", "child", "set fexpression billno", "click btnok", "parent", "click btnok", "parent", "item bar_save save"));
        assertTrue(shown.contains("operation save: success"), shown);
        // Custom fields share the rule's fid; the query yields the stored expression or null.
        assertEquals("billno", DB.query(DBRoute.of("ai"), "select c.fcustomfield from t_fah_xla_merge_rule r join t_fah_xla_merge_custflds c on c.fid = r.fid"
                + " where r.fnumber = ?", new Object[]{"GM22C"}, rs -> rs.next() ? rs.getString(1) : null), shown);
    }
}
