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

/** J22: a group/merge rule is refused while its enabled rewrite fields have no value, then saved where the voucher merge reads it. */
public class FahGroupMergeRuleEditTest {

    @Test
    void ruleIsSavedForTheMerge() {
        DB.execute(DBRoute.of("ai"), "delete from t_fah_xla_merge_rule where fnumber = ?", "GM22");
        String shown = FormScript.play("fah_groupmerge", List.of("set number GM22", "set name GM22", "set summarytype 3", "set bookdatesummary true",
                "item bar_save save", "set srcfieldenable false 0", "set srcfieldenable false 1", "set srcfieldenable false 3", "item bar_save save"));
        assertTrue(shown.contains("请填写“制单人”的取值设置。") && shown.contains("operation save: success"), shown);
        Long id = DB.query(DBRoute.of("ai"), "select fid from t_fah_xla_merge_rule where fnumber = ?", new Object[]{"GM22"}, rs -> rs.next() ? rs.getLong(1) : null);
        GroupAndMergeRuleModel rule = FahGroupMergeModelUtil.getGroupAndMergeRuleModel(id);
        assertEquals("3/true/4", rule.getMergeType().getCode() + "/" + rule.getGroupDimensionAndReCalField().get(0) + "/" + rule.getParam().length);
    }
}
