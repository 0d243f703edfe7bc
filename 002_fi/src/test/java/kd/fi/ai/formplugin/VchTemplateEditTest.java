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
import kd.fi.ai.VchTplEntry;

/** J1: a new voucher template, opened from the template list for a bill, gets an entry through the expression and formula
 * dialogs and is saved through the save operation. */
public class VchTemplateEditTest {

    static void exec(String route, String sql, Object... params) {
        DB.execute(DBRoute.of(route), sql, params);
    }

    /** Org 5001 with a book (type 7201, account table 7301); bill bd_accounttable takes part in voucher generation. */
    static void seed() {
        exec("sys", "merge into t_org_org (fid, fnumber, fname) key (fid) values (?,?,?)", 5001L, "O1", "Org 1");
        exec("bd", "merge into t_bd_accountbookstype (fid, fnumber, fname) key (fid) values (?,?,?)", 7201L, "BT1", "Main");
        exec("bd", "merge into t_bd_accounttable (fid, fnumber, fname) key (fid) values (?,?,?)", 7301L, "AT1", "Accounts");
        exec("gl", "merge into t_gl_accountbook (fid, fnumber, forgid, fbookstypeid, faccounttableid, fenable) key (fid) values (?,?,?,?,?,?)",
            7401L, "BK1", 5001L, 7201L, 7301L, "1");
        exec("ai", "delete from t_ai_dapconfig where fbillentity = ?", "bd_accounttable");
        exec("ai", "insert into t_ai_dapconfig (fid, fbillentity, fisdap) values (?,?,?)", 901L, "bd_accounttable", "1");
        exec("ai", "delete from t_ai_vchtemplate where fsourcebill = ?", "bd_accounttable");
    }

    @Test
    @SuppressWarnings("unchecked")
    void newTemplateIsSaved() throws Exception {
        seed();
        String shown = FormScript.play("ai_vchtemplate_list", List.of("node billtree bd_accounttable", "click newvchtemplatebtn",
            "child", "set number VT1", "add bizgroupentry", "add vchentry", "row vchentry 0",
            "click fexplanationdesc", "child", "set fexpression billno", "click btnok", "parent",
            "click foriamountdesc", "child", "set fexpression number", "click btnok", "parent", "item btnsave"));
        assertTrue(shown.contains("success"), shown);
        List<Map<String, Object>> rows = (List<Map<String, Object>>) Launcher.run("sql", List.of("ai",
            "select fnumber, fcreateorgid, fuseorgid, faccttableid, fenable, fxml from t_ai_vchtemplate where fsourcebill = 'bd_accounttable'"));
        assertEquals(1, rows.size());
        List<Object> r = List.copyOf(rows.get(0).values());
        assertEquals(List.of("VT1", 5001L, 5001L, 7301L, "1"), r.subList(0, 5));
        VCHTemplate t = VCHTemplate.deserializeFromString(String.valueOf(r.get(5)), null);
        assertEquals("VT1", t.getBillNo());
        VchTplEntry entry = t.getBizGroups().get(0).getVchEntrys().get(0);
        assertEquals(List.of("billno", "number", "@autoCal"), List.of(entry.getExplanationSet(), entry.getOriAmountSet(), entry.getLocalAmountSet()));
    }
}
