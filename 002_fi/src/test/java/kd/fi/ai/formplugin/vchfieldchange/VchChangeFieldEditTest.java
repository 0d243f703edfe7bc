package kd.fi.ai.formplugin.vchfieldchange;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.launcher.FormScript;
import kd.bos.launcher.Launcher;

/** J5: a voucher-change rule picks a field in the picker and is saved; a second rule for all domains is refused. */
public class VchChangeFieldEditTest {

    static List<String> script(String number) {
        return List.of("set number " + number, "set name " + number, "set createorg 5001", "item addfield", "child",
            "row entryentity 0", "click btnok", "parent", "item bar_save save");
    }

    @Test
    @SuppressWarnings("unchecked")
    void ruleWithPickedFieldIsSavedOnce() throws Exception {
        DB.execute(DBRoute.of("sys"), "merge into t_org_org (fid, fnumber, fname) key (fid) values (?,?,?)", 5001L, "O1", "Org 1");
        DB.execute(DBRoute.of("ai"), "delete from t_ai_vchchangefieldentry");
        DB.execute(DBRoute.of("ai"), "delete from t_ai_vchchangefield");

        assertTrue(FormScript.play("ai_vchchangefield", script("VC1")).contains("operation save: success"));
        String second = FormScript.play("ai_vchchangefield", script("VC2"));
        assertTrue(second.contains("operation save: failed"), second);

        List<Map<String, Object>> rows = (List<Map<String, Object>>) Launcher.run("sql", List.of("ai",
            "select h.fnumber as n, e.fvoucherfield as f from t_ai_vchchangefield h join t_ai_vchchangefieldentry e on e.fid = h.fid"));
        assertEquals(1, rows.size());
        assertEquals(List.of("VC1", "description"), List.copyOf(rows.get(0).values()));
    }
}
