/*
 * Exercises the account mapping type list through FormScript. It stores mapping 301 and a template
 * whose only voucher entry refers to it, creates a second mapping from the list, then selects both
 * mappings and deletes them. A final read of the table shows which deletion went through. A second
 * test checks that the factor picker returns the base-data type of the row chosen.
 */
package kd.fi.ai.formplugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.launcher.FormScript;
import kd.bos.launcher.Launcher;
import kd.fi.ai.VCHTemplate;
import kd.fi.ai.VchTplBizGroup;
import kd.fi.ai.VchTplEntry;

/** A mapping type made from the list is saved; the list, searched by use org, shows which template uses a mapping, refuses to delete it, and deletes an unused one;
 * the factor picker returns the chosen base-data type. */
public class AccountMapTypeListTest {

    static void exec(String sql, Object... params) {
        DB.execute(DBRoute.of("ai"), sql, params);
    }

    @Test
    @SuppressWarnings("unchecked")
    void usedMappingIsShownAndKept() throws Exception {
        // Empties the mapping table, so the final read sees only the rows this test made or kept.
        exec("delete from t_ai_accountmaptype");
        exec("delete from t_ai_vchtemplate where fid = ?", 831L);
        exec("insert into t_ai_accountmaptype (fid, fnumber, fname) values (?,?,?)", 301L, "M301", "used");
        // Builds the template in memory and stores it in serialized JSON form, so the reference to
        // mapping 301 is inside fxml rather than in a column.
        VCHTemplate t = new VCHTemplate();
        VchTplBizGroup group = new VchTplBizGroup();
        VchTplEntry entry = new VchTplEntry();
        entry.setSeq(1);
        entry.getAcctsSet().setMappingid(301L);
        group.getVchEntrys().add(entry);
        t.getBizGroups().add(group);
        exec("insert into t_ai_vchtemplate (fid, fnumber, fname, fxml) values (?,?,?,?)", 831L, "T831", "T831",
            t.serializeToString().get(VCHTemplate.Key_Json));

        // "new" opens the edit form, "child" moves the script into it, and "bar_save save" stores
        // M302.
        String made = FormScript.play("ai_accountmaptype_list", List.of("new", "child", "set number M302", "set name unused", "item bar_save save"));
        assertTrue(made.contains("operation save: success"), made);
        // After filtering on use org 5001, the script selects row 0 for tbltemplateconnect, then
        // selects rows 0 and 1 and deletes them together.
        String shown = FormScript.play("ai_accountmaptype_list", List.of("filter useorg.id 5001", "select 0", "item tbltemplateconnect",
            "select 0 1", "item tbldel delete"));
        assertTrue(shown.contains("entryentity=[1 rows]") && !shown.contains("exception"), shown);
        List<Map<String, Object>> rows = (List<Map<String, Object>>) Launcher.run("sql",
            List.of("ai", "select fnumber from t_ai_accountmaptype"));
        // Only M301 remains: the deletion removed the unused M302 and kept the mapping that the
        // template uses.
        assertEquals(List.of(Map.of("fnumber", "M301")), rows, shown);
    }

    @Test
    void factorPickerReturnsChosenBaseDataType() {
        // Picks row 0 of entryentity and confirms; the returned data must carry fbdtype=1.
        String shown = FormScript.play("ai_acctfactorlist", List.of("row entryentity 0", "item btnok"));
        assertTrue(shown.contains("returnData: [{") && shown.contains("fbdtype=1"), shown);
    }
}
