/*
 * Drives the voucher-template list form through scripted clicks and checks the resulting rows in
 * the ai database. Each test first calls the edit test's seed so that bill bd_accounttable has a
 * voucher config and no templates. It then inserts the template or event-class rows its scenario
 * needs and plays one script on ai_vchtemplate_list. Finally it reads t_ai_vchtemplate or
 * t_ai_dapconfig through the sql launcher. The trace returned by FormScript.play is passed as the
 * assertion message, so a failing check prints what the form did.
 */
package kd.fi.ai.formplugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.launcher.FormScript;
import kd.bos.launcher.Launcher;
import kd.fi.ai.VCHTemplate;

/** On the template list a bill's template is copied, one template disabled, the other deleted, the disabled one shown by the
 * list's filter and enabled again, and a bill switch saved. */
public class VchTemplateConfigsListPluginTest {

    @Test
    @SuppressWarnings("unchecked")
    void copyDisableDeleteAndBillSetting() throws Exception {
        // The seed deletes every template of bd_accounttable, so the row inserted below is the
        // only one the list shows at first.
        VchTemplateEditTest.seed();
        // An empty template with only its source bill set is serialized so the fxml column holds a
        // value VCHTemplate can read back.
        VCHTemplate t = new VCHTemplate();
        t.setSourceBill("bd_accounttable");
        DB.execute(DBRoute.of("ai"), "insert into t_ai_vchtemplate (fid, fnumber, fname, fsourcebill, fenable, fcreateorgid, forgid, fuseorgid, fstatus, fxml) "
            + "values (?,?,?,?,?,?,?,?,?,?)", 851L, "VT851", "Tpl 851", "bd_accounttable", "1", 5001L, 5001L, 5001L, "C",
            t.serializeToString().get(VCHTemplate.Key_Json));

        // Copy row 0 in a child editor and save it, then go back to the list and reselect the node
        // so the list reloads with both templates. Disable row 0, then delete whatever row is at
        // the top. Finally, filter on enable 0 to list disabled templates and enable the first of
        // them.
        String shown = FormScript.play("ai_vchtemplate_list", List.of("node billtree bd_accounttable", "set isselecttemp true",
            "row entryentity 0", "click copyvchtemplatebtn", "child", "item btnsave", "parent",
            "node billtree bd_accounttable", "row entryentity 0", "item disable", "row entryentity 0", "click delvchtemplatebtn", "answer Yes",
            "filter enable 0", "row entryentity 0", "item enable"));

        // Ordering by fnumber makes the surviving row's position fixed; the size check below
        // expects only one row left after the delete.
        List<Map<String, Object>> rows = (List<Map<String, Object>>) Launcher.run("sql", List.of("ai",
            "select fnumber, fenable from t_ai_vchtemplate where fsourcebill = 'bd_accounttable' order by fnumber"));
        assertEquals(1, rows.size(), shown);
        // The row's values are copied in select order, so index 1 is fenable. Trimming removes any
        // padding a fixed-width column could return.
        assertEquals("1", String.valueOf(List.copyOf(rows.get(0).values()).get(1)).trim(), shown);
        List<Map<String, Object>> cfg = (List<Map<String, Object>>) Launcher.run("sql", List.of("ai",
            "select fisselecttemp from t_ai_dapconfig where fbillentity = 'bd_accounttable'"));
        // The row read here is the config the seed inserted; "set isselecttemp true" on the list
        // must have stored "1" in it.
        assertEquals("1", String.valueOf(cfg.get(0).values().iterator().next()).trim());
    }

    /** On external data: an old event class in its group and a published data model's entity are nodes of the list, and a
     * template made on each is the class's or the entity's. */
    @Test
    @SuppressWarnings("unchecked")
    void templatesOfExternalData() throws Exception {
        VchTemplateEditTest.seed();
        DB.execute(DBRoute.of("ai"), "insert into t_ai_eventgroup (fid, fnumber, fname, flongnumber) values (?,?,?,?)", 861L, "G861", "G861", "G861");
        // Two event classes are inserted. Class 862 has appversion "0" and sits in group 861.
        // Class 863 has appversion "1" and group 0, which is why it appears under a different node
        // key below.
        DB.execute(DBRoute.of("ai"), "insert into t_ai_eventclass (fid, fmasterid, fnumber, fname, fstatus, fappversion, fgroupid) values (?,?,?,?,?,?,?),(?,?,?,?,?,?,?)",
            862L, 862L, "jc862", "JC862", "C", "0", 861L, 863L, 863L, "jc863", "JC863", "C", "1", 0L);
        // The old class is addressed by its class and group node keys, the newer one as
        // fah_e_jc863. Each gets a template created and saved in its own child editor.
        String shown = FormScript.play("ai_vchtemplate_list", List.of("node billtree @ai_eventclass862 @ai_eventgroup861", "set isdap true",
            "click newvchtemplatebtn", "child", "set number T862", "item btnsave", "parent", "node billtree fah_e_jc863", "set isdap true",
            "click newvchtemplatebtn", "child", "set number T863", "item btnsave"));
        List<Map<String, Object>> rows = (List<Map<String, Object>>) Launcher.run("sql", List.of("ai",
            "select fsourcebill, feventclassid from t_ai_vchtemplate where fnumber in ('T862', 'T863') order by fnumber"));
        // Map equality needs the exact column names and Long ids. T862 is tied to class 862 under
        // source bill ai_eventclass, while T863 uses its entity as the source bill and event class
        // id 0.
        assertEquals(List.of(Map.of("fsourcebill", "ai_eventclass", "feventclassid", 862L), Map.of("fsourcebill", "fah_e_jc863", "feventclassid", 0L)), rows, shown);
        assertFalse(shown.contains("exception"), shown);
    }

    /** The switches of an old event class that has no config yet are kept on one config of that class. */
    @Test
    @SuppressWarnings("unchecked")
    void switchesOfEventClassWithoutConfig() throws Exception {
        VchTemplateEditTest.seed();
        DB.execute(DBRoute.of("ai"), "insert into t_ai_eventgroup (fid, fnumber, fname, flongnumber) values (?,?,?,?)", 871L, "G871", "G871", "G871");
        DB.execute(DBRoute.of("ai"), "insert into t_ai_eventclass (fid, fmasterid, fnumber, fname, fstatus, fappversion, fgroupid) values (?,?,?,?,?,?,?)",
            872L, 872L, "jc872", "JC872", "C", "0", 871L);
        // Class 872 has no config row before this script, and two switches are set one after the
        // other.
        String shown = FormScript.play("ai_vchtemplate_list", List.of("node billtree @ai_eventclass872 @ai_eventgroup871",
            "set isselecttemp true", "set onlygetdata true"));
        List<Map<String, Object>> cfg = (List<Map<String, Object>>) Launcher.run("sql", List.of("ai",
            "select fisselecttemp, fonlygetdata from t_ai_dapconfig where feventclassid = 872"));
        // A single-element list proves both switches landed on one new config row rather than two.
        assertEquals(List.of(Map.of("fisselecttemp", "1", "fonlygetdata", "1")), cfg, shown);
    }
}
