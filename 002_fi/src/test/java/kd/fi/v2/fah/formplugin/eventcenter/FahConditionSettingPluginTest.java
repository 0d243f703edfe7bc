/*
 * One FormScript play drives the condition form. It sets source bill gl_voucher with entry entries
 * and sets the output target field account. It then adds a node whose first row compares the field
 * edescription, fills branch 0 and saves, which is refused, then fills branch 1 and saves again.
 * Afterwards the test reads the stored id and checks the output table and the join from condition
 * rows to value sets.
 */
package kd.fi.v2.fah.formplugin.eventcenter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.launcher.FormScript;

/** A multi-condition gets its target field, a condition row's field and each branch's value through the dialogs; saving
 * refuses a branch without a value and then stores the condition with its value sets. */
public class FahConditionSettingPluginTest {

    /**
     * Opens the value setting of the given branch row and sets its first extract row from the bill
     * field account in entries. It closes every dialog it opened, so the script ends back on the
     * condition form.
     */
    static List<String> branchValue(int row) {
        return List.of("row entryentity " + row, "click valuesetting_show", "child", "row entryentity 0", "click valueextract_show", "child",
                "set valsettype 1", "click billfieldtree", "child", "node treeviewap account entries", "click btnok", "parent",
                "click btnok", "parent", "item bar_ok save_donothing", "parent");
    }

    @Test
    void conditionWithBranchValuesIsSaved() {
        DB.execute(DBRoute.of("ai"), "delete from t_fah_condition_setting where fnumber = ?", "CS20");
        List<String> script = new ArrayList<>(List.of("set number CS20", "set name CS20", "set srcbill gl_voucher", "set srcentry entries",
                "click targetfield_show", "child", "add entryentity", "set targetfield account 0", "item bar_ok save_donothing", "parent",
                "item btn_addnode", "row entryentity 0", "click fieldname", "child", "node treeviewap edescription entries", "click btnok",
                "parent", "set operator 0 0"));
        script.addAll(branchValue(0));
        script.add("item bar_save save");
        script.addAll(branchValue(1));
        script.add("item bar_save save");
        String shown = FormScript.play("fah_condition_setting", script);
        // The first save fails because the second branch row, index 1, has neither a value nor a
        // next node.
        assertTrue(shown.contains("error: 第2行，取值设置与下一节点编码都未设置。"), shown);
        assertTrue(shown.contains("operation save: success"), shown);
        String id = DB.query(DBRoute.of("ai"), "select fid from t_fah_condition_setting where fnumber = ?", new Object[]{"CS20"}, rs -> rs.next() ? rs.getString(1) : null);
        assertEquals("account", DB.query(DBRoute.of("ai"), "select foutputtargetfield from t_fah_mulcondition_out where fid = ?", new Object[]{Long.valueOf(id)},
                rs -> rs.next() ? rs.getString(1) : null));
        // max(ffield) gives edescription, and the join must find 2 value sets, one for each
        // branch.
        assertEquals("edescription/2", DB.query(DBRoute.of("ai"), "select max(e.ffield), count(v.fid) from t_fah_condition_setting_en e"
                + " join t_fah_dynextfld_valset v on v.fbranchid = e.fvaluesetting where e.fid = ?", new Object[]{Long.valueOf(id)},
                rs -> rs.next() ? rs.getString(1) + "/" + rs.getInt(2) : null));
    }
}
