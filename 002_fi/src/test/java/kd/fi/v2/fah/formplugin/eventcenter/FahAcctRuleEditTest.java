/*
 * Tests seed an event rule, line types, an accounting purpose, a voucher type and an account with
 * exec, then drive forms with FormScript scripts. In these scripts a click that opens a dialog is
 * followed by "child", and closing the dialog with btnok is followed by "parent". The main test
 * builds a whole accounting rule, publishes it too early, fills two lines, then saves and
 * publishes it and reloads it through FahAcctRuleDaoImpl. The other tests open the assist,
 * other-field and extended-field dialogs alone with parameter maps and check the text they show.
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
import kd.fi.v2.fah.dao.event.FahAcctRuleDaoImpl;

/** An accounting rule is built on its form (purpose from the picker, voucher type and account constants, creator,
 * amounts from the bill, summary formula); publish refuses it while lines lack fields, then saves and publishes it. */
public class FahAcctRuleEditTest {

    /**
     * Runs one statement on the named route. The seeds use merge keyed on fid so reruns update
     * rows instead of duplicating them.
     */
    static void exec(String route, String sql, Object... params) {
        DB.execute(DBRoute.of(route), sql, params);
    }

    @Test
    void ruleBuiltOnTheFormIsPublished() {
        // Only rule AR22 is removed, so a rerun can save a fresh rule under the same number.
        exec("ai", "delete from t_fah_evt_acctrule where fnumber = ?", "AR22");
        exec("ai", "merge into t_fah_evt_linetype (fid, fnumber, fenable) key (fid) values (?,?,?), (?,?,?)", 2203L, "LT1", "1", 2204L, "LT2", "1");
        // Event rule 2201 on the entryentity of other_plainbill, with status C and enabled, is the
        // one picked by "set eventrule 2201".
        exec("ai", "merge into t_fah_evt_gen_rule (fid, fnumber, fmasterid, fsourcebill, fsourceentry, fbizorg, fbizdate, fbookeddate, fstatus, fenable, fneedacct)"
                + " key (fid) values (?,?,?,?,?,?,?,?,?,?,?)", 2201L, "GR22", 2201L, "other_plainbill", "entryentity", "org", "bizdate", "bizdate", "C", "1", "1");
        // Two event lines, 2202 for line type 2203 and 2212 for 2204, share amount value set 2205.
        // The published rule is later expected to have two accounting lines.
        exec("ai", "merge into t_fah_evtline_gen_rule (fentryid, fid, fseq, fentryenable, fevtlinetypeid, famountvsid) key (fentryid) values (?,?,?,?,?,?), (?,?,?,?,?,?)",
                2202L, 2201L, 1, "1", 2203L, 2205L, 2212L, 2201L, 2, "1", 2204L, 2205L);
        // Value set 2205 gets its value from the bill field entryamount, the same field the amount
        // dialog picks in the field tree.
        exec("ai", "merge into t_fah_dynextfld_valset (fid, fruleid, fbranchid, fgetvaluetype, ftextvalue) key (fid) values (?,?,?,?,?)", 2205L, 2201L, 2205L, "1", "entryamount");
        exec("ai", "delete from t_fah_evt_accountpurpose where fid = ?", 2206L);
        // The purpose is deleted and inserted again rather than merged, so it always starts with
        // exactly these values.
        exec("ai", "insert into t_fah_evt_accountpurpose (fid, fnumber, fname, fenable) values (?,?,?,?)", 2206L, "AP22", "Statutory", "1");
        exec("gl", "merge into t_gl_vouchertype (fid, fnumber, fname) key (fid) values (?,?,?)", 2207L, "JV", "Journal");
        exec("bd", "merge into t_bd_account (fid, fnumber, fname) key (fid) values (?,?,?)", 2208L, "1122", "Receivables");

        // The header steps pick purpose AP22 from the list, select node 2206 in the purpose tree,
        // set voucher type 2207, and set the creator with value-set type 10. They end with a
        // publish that is expected to fail because no line fields are filled yet.
        List<String> script = new ArrayList<>(List.of("set number AR22", "set name AR22", "set eventrule 2201", "click btn_add", "child",
                "filter number AP22", "select 0", "click btnok", "parent", "node treeviewap 2206 root", "click vouchertype", "child",
                "set basedatainput 2207", "click btnok", "parent", "click fcreator", "child", "set valsettype 10", "click btnok", "parent",
                "item bar_publish publish"));
        for (int row = 0; row < 2; row++) {
            // Row 0 gets direction DR and row 1 gets CR. Each row then takes its amount from the
            // bill field entryamount, account 2208 as a fixed value, and the summary formula
            // billno, each set through nested dialogs.
            script.addAll(List.of("row entryentity " + row, "set acctdirection " + (row == 0 ? "DR" : "CR") + " " + row, "click amount_base", "child",
                    "click amount", "child", "set valsettype 1", "click billfieldtree", "child", "node treeviewap entryamount entryentity",
                    "click btnok", "parent", "click btnok", "parent", "click btnok", "parent", "click account", "child", "set valsettype 0", "click fixfield",
                    "child", "set basedatainput 2208", "click btnok", "parent", "click btnok", "parent", "click summary", "child", "set fexpression billno",
                    "click btnok", "parent"));
        }
        // Saving first gives the rule an id, and the publish that follows is expected to succeed.
        script.addAll(List.of("item bar_save savenew", "item bar_publish publish"));
        String shown = FormScript.play("fah_acctrule", script);
        // The early publish must report the required line fields left empty.
        assertTrue(shown.contains("必录字段“借贷方向,本位币金额,科目,摘要”未填写"), shown);
        assertTrue(shown.contains("operation publish: success"), shown);
        // Expects status C, two accounting lines, and directions DR then CR in line order, joined
        // into one string such as "C/2/DR,CR".
        assertEquals("C/2/DR,CR", DB.query(DBRoute.of("ai"), "select r.fstatus, (select count(*) from t_fah_evt_acctline l where l.facctruleid = r.fid),"
                + " (select listagg(l.facctdirection, ',') within group (order by l.fdseq) from t_fah_evt_acctline l where l.facctruleid = r.fid)"
                + " from t_fah_evt_acctrule r where r.fnumber = ?", new Object[]{"AR22"}, rs -> rs.next() ? rs.getString(1) + "/" + rs.getInt(2) + "/" + rs.getString(3) : null));
        // the rule as loaded again (for its form or a resave) keeps the public info's accounting org
        long ruleId = DB.query(DBRoute.of("ai"), "select fid from t_fah_evt_acctrule where fnumber = ?", new Object[]{"AR22"}, rs -> rs.next() ? rs.getLong(1) : 0L);
        // The accounting org is changed directly in the table, so the reload below can only find 7
        // by reading the public-info row.
        exec("ai", "update t_fah_evt_acctpublicinfo set facctorg = ? where facctruleid = ?", 7L, ruleId);
        // The loaded rule is grouped by purpose id 2206, and the first entry of that group must
        // carry org 7.
        assertEquals(7L, FahAcctRuleDaoImpl.loadFromDBById(ruleId).get(2206L).get(0).getAcctOrg());
        exec("ai", "delete from t_fah_evt_gen_rule where fid = ?", 2201L); // other jobs' tests build events for the bill
        exec("ai", "delete from t_fah_evtline_gen_rule where fid = ?", 2201L);
    }

    @Test
    void commonAssistDialogTakesThePurposeBooks() {
        // Purpose 2209 has one book entry pointing at book 7401.
        exec("ai", "merge into t_fah_evt_accountpurpose (fid, fnumber, fname, fenable) key (fid) values (?,?,?,?)", 2209L, "AP22B", "Books", "1");
        exec("ai", "merge into t_fah_evt_accountpurpose_en (fentryid, fid, fseq, faccountbookid) key (fentryid) values (?,?,?,?)", 2210L, 2209L, 1, 7401L);
        // There are no script steps. The test only checks that the dialog opens with these
        // parameters and shows the purpose without an exception.
        String shown = FormScript.play("fah_comassist_set", List.of(), java.util.Map.of("acctpurposeid", 2209L, "sourceBill", "other_plainbill",
                "entryNumber", "entryentity", "sourcePageId", 2211L));
        assertTrue(shown.contains("acctpurpose=2209") && !shown.contains("exception"), shown);
    }

    @Test
    void otherFieldsDialogReturnsItsFixedRows() {
        // Row 3 gets its value from the head field billno. The empty serialized map means the
        // dialog starts with no other-field settings.
        String shown = FormScript.play("fah_otherfieldset", List.of("row entryentity 3", "click valueset", "child", "set valsettype 1", "click billfieldtree",
                "child", "node treeviewap billno headField", "click btnok", "parent", "click btnok", "parent", "click btnok"), java.util.Map.of(
                "otherFieldvalueSetMap", kd.bos.dataentity.serialization.SerializationUtils.serializeToBase64(new java.util.HashMap<>()),
                "sourceBill", "other_plainbill", "billType", "other_plainbill", "entryNumber", "entryentity", "sourcePageId", 2212L));
        assertTrue(shown.contains("dynFldDesc=billno") && !shown.contains("exception"), shown);
    }

    @Test
    void extendedFieldMadeOnItsFormIsSetInTheRule() {
        // Removes ext22 so the save below creates it anew.
        exec("ai", "delete from t_fah_acctextendfield where fnumber = ?", "ext22");
        String shown = FormScript.play("fah_acctextendfield", List.of("set number ext22", "set name Ext22", "set region head", "set voucherfield description",
                "item bar_save save"));
        assertTrue(shown.contains("operation save: success"), shown);
        // The extended-field dialog opens for the head region, the region under which ext22 was
        // just saved.
        shown = FormScript.play("fah_extendfield_set", List.of("row entryentity 0", "click extendfield", "child", "set valsettype 1", "click billfieldtree",
                "child", "node treeviewap billno headField", "click btnok", "parent", "click btnok", "parent", "click btnok"), java.util.Map.of("region", "head",
                "sourceBill", "other_plainbill", "entryNumber", "entryentity", "sourcePageId", 2213L));
        // The returned text must name billno as the field description and contain no exception.
        assertTrue(shown.contains("dynFldDesc=billno") && !shown.contains("exception"), shown);
    }
}
