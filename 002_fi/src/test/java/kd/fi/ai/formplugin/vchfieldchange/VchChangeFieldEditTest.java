/*
 * Saves voucher-change rules through the ai_vchchangefield form and checks which ones were stored.
 * The system property limits the picker to two fields. Each rule script sets the header, picks
 * both rows in the picker and saves. The tables are emptied child-first, so the uniqueness check
 * on rules without an application starts from nothing.
 */
package kd.fi.ai.formplugin.vchfieldchange;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.launcher.FormScript;
import kd.bos.launcher.Launcher;

/** A voucher-change rule picks two fields in the picker and is saved; a second rule for all domains is refused, one for an
 * application is saved. */
public class VchChangeFieldEditTest {

    /**
     * The head steps run after number, name and org and before the picker opens, for example to
     * set an application.
     */
    static List<String> script(String number, String... head) {
        List<String> s = new ArrayList<>(List.of("set number " + number, "set name " + number, "set createorg 5001"));
        for (String h : head) s.add(h);
        // Picker rows 0 and 1 are both selected before btnok, so each saved rule gets two field
        // entries.
        s.addAll(List.of("item addfield", "child", "row entryentity 0", "row entryentity 1", "click btnok", "parent", "item bar_save save"));
        return s;
    }

    @Test
    @SuppressWarnings("unchecked")
    void rulesWithPickedFieldsAreSaved() throws Exception {
        // The modifiable fields are read from this property, and their order matches the entry
        // sequence asserted below.
        System.setProperty("kd.fi.voucher.modifiableFields", "description,attachment");
        DB.execute(DBRoute.of("sys"), "merge into t_org_org (fid, fnumber, fname) key (fid) values (?,?,?)", 5001L, "O1", "Org 1");
        // Entries and application links are deleted before their headers.
        DB.execute(DBRoute.of("ai"), "delete from t_ai_vchchangefieldentry");
        DB.execute(DBRoute.of("ai"), "delete from t_ai_vchchangefield_app");
        DB.execute(DBRoute.of("ai"), "delete from t_ai_vchchangefield");

        assertTrue(FormScript.play("ai_vchchangefield", script("VC1")).contains("operation save: success"));
        // VC2, like VC1, has no application, so it is a second rule for all domains and its save
        // fails.
        String second = FormScript.play("ai_vchchangefield", script("VC2"));
        assertTrue(second.contains("operation save: failed"), second);
        String forApp = FormScript.play("ai_vchchangefield", script("VC3", "set applyapp ai"));
        assertTrue(forApp.contains("operation save: success"), forApp);

        List<Map<String, Object>> rows = (List<Map<String, Object>>) Launcher.run("sql", List.of("ai",
            "select h.fnumber as n, e.fvoucherfield as f from t_ai_vchchangefield h join t_ai_vchchangefieldentry e on e.fid = h.fid order by 1, e.fseq"));
        // The rows are ordered by rule number and entry sequence; VC2 is absent because its save
        // was refused.
        assertEquals("[[VC1, description], [VC1, attachment], [VC3, description], [VC3, attachment]]",
            rows.stream().map(r -> List.copyOf(r.values())).toList().toString());
        assertEquals(List.of("ai"), ((List<Map<String, Object>>) Launcher.run("sql", List.of("ai",
            "select fbasedataid from t_ai_vchchangefield_app"))).stream().map(r -> r.values().iterator().next()).toList());
    }
}
