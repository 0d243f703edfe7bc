/*
 * Builds voucher templates through the template list and its child editor, then checks what was
 * persisted. seed and the script builders are static because the list and preview tests reuse
 * them. The usual pattern has three steps: seed reference data, assemble one long script from
 * newTemplate, dialog and scenario steps, and play it. Each test then reads t_ai_vchtemplate and
 * deserializes fxml back into a VCHTemplate to inspect the entries.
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
import kd.fi.ai.VchTplEntry;

/** A new voucher template, opened from the template list for a bill, gets a debit and a credit entry through the field
 * dialogs and a submitted voucher status and is saved; reopened from the list, modified (another account, a dimension from the
 * bill, a voucher type) and saved again it stays one record and keeps its status. */
public class VchTemplateEditTest {

    /**
     * All setup statements go through this helper, which runs the given SQL on the named route.
     */
    static void exec(String route, String sql, Object... params) {
        DB.execute(DBRoute.of(route), sql, params);
    }

    /** Org 5001 with a book (type 7201, account table 7301); bill bd_accounttable takes part in voucher generation. */
    static void seed() {
        // The merge statements keyed on fid make the seed repeatable across tests and across the
        // other test classes that call it.
        exec("sys", "merge into t_org_org (fid, fnumber, fname) key (fid) values (?,?,?)", 5001L, "O1", "Org 1");
        exec("bd", "merge into t_bd_accountbookstype (fid, fnumber, fname) key (fid) values (?,?,?)", 7201L, "BT1", "Main");
        exec("bd", "merge into t_bd_accounttable (fid, fnumber, fname) key (fid) values (?,?,?)", 7301L, "AT1", "Accounts");
        exec("gl", "merge into t_gl_accountbook (fid, fnumber, forgid, fbookstypeid, faccounttableid, fenable) key (fid) values (?,?,?,?,?,?)",
            7401L, "BK1", 5001L, 7201L, 7301L, "1");
        // Deleting first keeps config id 901 unique even though seed runs once per test.
        exec("ai", "delete from t_ai_dapconfig where fbillentity = ?", "bd_accounttable");
        exec("ai", "insert into t_ai_dapconfig (fid, fbillentity, fisdap) values (?,?,?)", 901L, "bd_accounttable", "1");
        // Clearing the bill's templates lets each test count rows starting from zero.
        exec("ai", "delete from t_ai_vchtemplate where fsourcebill = ?", "bd_accounttable");
    }

    /** Opens the entry row's field dialog, sets one value there and confirms it. */
    static List<String> dialog(String desc, String key, String value) {
        // The trailing "parent" returns control to the editor, so the next step addresses the
        // entry grid again.
        return List.of("click " + desc, "child", "set " + key + " " + value, "click btnok", "parent");
    }

    /** A debit row (with a condition) and a credit row, each with summary, amount, direction and account from their dialogs. */
    static List<String> newTemplate() {
        // The editor is opened from the bill's list node. One business group is added because the
        // voucher entries are read back from the template's first business group.
        List<String> s = new java.util.ArrayList<>(List.of("node billtree bd_accounttable", "click newvchtemplatebtn", "child",
            "set number VT1", "add bizgroupentry"));
        // Each array holds the entry row index, the direction and the account id: row 0 is a debit
        // ("1") on account 8001, and row 1 a credit ("-1") on account 8002.
        for (String[] row : new String[][] {{"0", "1", "8001"}, {"1", "-1", "8002"}}) {
            s.addAll(List.of("add vchentry", "row vchentry " + row[0]));
            s.addAll(dialog("fexplanationdesc", "fexpression", "billno"));
            s.addAll(dialog("foriamountdesc", "fexpression", "number"));
            s.addAll(dialog("fdcdesc", "fdc", row[1]));
            s.addAll(dialog("faccountdesc", "account", row[2]));
            // Only the debit row gets a data-scope condition, which the saved template later shows
            // as entry 0's expression.
            if ("0".equals(row[0])) s.addAll(dialog("fdatascopedesc", "fexpression", "number<>'X'"));
        }
        // The editor is saved, closed and left, so callers can continue with list steps.
        s.addAll(List.of("item btnsave", "close", "parent"));
        return s;
    }

    @Test
    @SuppressWarnings("unchecked")
    void templateIsSavedReopenedAndSavedInPlace() throws Exception {
        seed();
        // Accounts 8001 to 8003 belong to account table 7301, the table of the seeded book; 8003
        // is the account switched in on reopen.
        for (long id = 8001; id <= 8003; id++) {
            exec("bd", "merge into t_bd_account (fid, fnumber, fname, faccounttableid) key (fid) values (?,?,?,?)", id, "A" + id, "Acct", 7301L);
        }
        exec("gl", "merge into t_gl_vouchertype (fid, fnumber, fname) key (fid) values (?,?,?)", 7601L, "JZ", "Transfer");
        exec("bd", "merge into t_bd_asstacttype (fid, fnumber, fname, fvaluetype) key (fid) values (?,?,?,?)", 8101L, "D1", "Dim", "1");
        List<String> script = new java.util.ArrayList<>(newTemplate());
        // indexOf finds the first save, the one inside newTemplate, so the submitted status is set
        // before the template is first stored.
        script.add(script.indexOf("item btnsave"), "set voucherstatus 2");
        // The existing template is reopened from list row 0, made editable with btnmodify, and
        // credit row 1 is selected for the changes below.
        script.addAll(List.of("node billtree bd_accounttable", "set isselecttemp true", "row entryentity 0", "click changevchtemplatebtn",
            "child", "item btnmodify", "row vchentry 1"));
        script.addAll(dialog("faccountdesc", "account", "8003"));
        // The dimension row takes type 8101 and maps it to the bill field number in sub-entry row
        // 0.
        script.addAll(List.of("click fasstdesc", "child", "add asstitemsubentry", "set assttype 8101 0", "set asstbillfield number 0", "click btnok", "parent"));
        script.addAll(List.of("click fvchtypedesc", "child", "add vchgrpentry", "set fvchgroupid 7601 0", "click btnok", "parent"));
        script.add("item btnsave");
        String shown = FormScript.play("ai_vchtemplate_list", script);
        // The saved template is expected to hold the seeded org for both create and use org, and
        // the book's account table 7301.
        assertTrue(shown.contains("success"), shown);
        List<Map<String, Object>> rows = (List<Map<String, Object>>) Launcher.run("sql", List.of("ai",
            "select fnumber, fcreateorgid, fuseorgid, faccttableid, fenable, fxml from t_ai_vchtemplate where fsourcebill = 'bd_accounttable'"));
        assertEquals(1, rows.size(), shown);
        // The values follow the select order, so indexes 0 to 4 are the scalar columns and index 5
        // is fxml.
        List<Object> r = List.copyOf(rows.get(0).values());
        assertEquals(List.of("VT1", 5001L, 5001L, 7301L, "1"), r.subList(0, 5));
        VCHTemplate saved = VCHTemplate.deserializeFromString(String.valueOf(r.get(5)), null);
        assertEquals(7601L, saved.getVchTypesSet().getItems().get(0).getVchGrpId());
        assertTrue(saved.isSubmit());
        List<VchTplEntry> entries = saved.getBizGroups().get(0).getVchEntrys();
        // The script never sets the local amount, yet the saved value is "@autoCal".
        assertEquals(List.of("billno", "number", "@autoCal"), List.of(entries.get(0).getExplanationSet(), entries.get(0).getOriAmountSet(),
            entries.get(0).getLocalAmountSet()));
        assertEquals(List.of("1", "-1"), List.of(entries.get(0).getDcs().getItems().get(0).getDc(), entries.get(1).getDcs().getItems().get(0).getDc()));
        // The debit keeps 8001 and the credit now holds 8003. Together with the single row, this
        // shows the second save updated the same record.
        assertEquals(List.of(8001L, 8003L), List.of(entries.get(0).getAcctsSet().getConstid(), entries.get(1).getAcctsSet().getConstid()));
        assertEquals("number<>'X'", entries.get(0).getDataScope().getExpression());
        assertEquals("number", entries.get(1).getAsst().getItemClassMaps().get(0).getSourceFieldKey());
    }

    /** Reopened, the credit row is copied and the debit row deleted from the entry grid; the saved template holds the two credit rows. */
    @Test
    @SuppressWarnings("unchecked")
    void entryRowsCopiedAndDeleted() throws Exception {
        seed();
        for (long id = 8001; id <= 8002; id++) {
            exec("bd", "merge into t_bd_account (fid, fnumber, fname, faccounttableid) key (fid) values (?,?,?,?)", id, "A" + id, "Acct", 7301L);
        }
        List<String> script = new java.util.ArrayList<>(newTemplate());
        // The copied credit row is added to the grid, and deleting row 0 then removes the debit,
        // which leaves two credit rows.
        script.addAll(List.of("node billtree bd_accounttable", "set isselecttemp true", "row entryentity 0", "click changevchtemplatebtn", "child",
            "item btnmodify", "row vchentry 1", "item copyrow copyrow_vchentry", "row vchentry 0", "item delrow delrow_vchentry", "item btnsave"));
        String shown = FormScript.play("ai_vchtemplate_list", script);
        List<Map<String, Object>> rows = (List<Map<String, Object>>) Launcher.run("sql", List.of("ai",
            "select fxml from t_ai_vchtemplate where fsourcebill = 'bd_accounttable'"));
        List<VchTplEntry> entries = VCHTemplate.deserializeFromString(String.valueOf(rows.get(0).get("fxml")), null).getBizGroups().get(0).getVchEntrys();
        // Every remaining entry carries the credit's account and direction.
        assertEquals(List.of(8002L, 8002L), entries.stream().map(e -> e.getAcctsSet().getConstid()).toList(), shown);
        assertEquals(List.of("-1", "-1"), entries.stream().map(e -> e.getDcs().getItems().get(0).getDc()).toList());
    }

    /** A book-type change asks first and is kept off on Cancel; an account-table change answered Yes clears number and description,
     * and the template saves once a new number is given; "new" in the editor starts a second template, which
     * opens again from the list. */
    @Test
    @SuppressWarnings("unchecked")
    void bookTypeAndAccountTableSwitchAsk() throws Exception {
        seed();
        exec("bd", "merge into t_bd_accountbookstype (fid, fnumber, fname) key (fid) values (?,?,?)", 7202L, "BT2", "Second");
        exec("bd", "merge into t_bd_accounttable (fid, fnumber, fname) key (fid) values (?,?,?)", 7302L, "AT2", "Accounts 2");
        List<String> script = new java.util.ArrayList<>(newTemplate());
        // The book-type change is answered Cancel, so the template keeps book type 7201. The
        // account-table change is answered Yes, which clears the number, so VT2 is set before
        // saving. btnnew starts VT3 with its source bill given by hand, and list row 1 is reopened
        // and saved again.
        script.addAll(List.of("node billtree bd_accounttable", "set isselecttemp true", "row entryentity 0", "click changevchtemplatebtn", "child",
            "item btnmodify", "set booktype 7202", "answer Cancel", "set faccttableid 7302", "answer Yes", "set number VT2", "item btnsave",
            "item btnnew", "answer OK", "set fsourcebill bd_accounttable", "set number VT3", "item btnsave", "close", "parent",
            "node billtree bd_accounttable", "row entryentity 1", "click changevchtemplatebtn", "child", "item btnmodify", "item btnsave"));
        String shown = FormScript.play("ai_vchtemplate_list", script);
        // The trace records the Cancel answer under the key switchbooktype; the cast check catches
        // a type failure that does not surface as an exception.
        assertTrue(shown.contains("answer[switchbooktype] Cancel") && !shown.contains("exception") && !shown.contains("cannot be cast"), shown);
        List<Map<String, Object>> rows = (List<Map<String, Object>>) Launcher.run("sql", List.of("ai",
            "select fnumber, faccttableid, fxml from t_ai_vchtemplate where fsourcebill = 'bd_accounttable' order by fnumber"));
        // Two rows are expected, VT2 and VT3; ordering by fnumber puts VT2 first.
        assertEquals(2, rows.size(), shown);
        List<Object> r = List.copyOf(rows.get(0).values());
        assertEquals(List.of("VT2", 7302L), r.subList(0, 2), shown);
        // Only 7201 appears, which confirms the cancelled book-type change was never applied.
        assertEquals(List.of(7201L), VCHTemplate.deserializeFromString(String.valueOf(r.get(2)), null).getBookTypeIds());
    }

    /** A template made in the editor, reopened and saved again with the bill's currency, still builds the bill's voucher; a bill in
     * another currency gets the book's rate. */
    @Test
    @SuppressWarnings("unchecked")
    void reopenedTemplateStillBuilds() throws Exception {
        // Bill 18 is not inserted here but is read below, so it must come from this seed.
        PreviewVoucherPageTest.seed();
        exec("ai", "delete from t_ai_vchtemplate where fsourcebill = ?", "other_plainbill");
        exec("ai", "delete from t_ai_dapconfig where fbillentity = ?", "other_plainbill");
        // other_plainbill gets its own config with fisdap "1" before the list shows it as a node.
        exec("ai", "insert into t_ai_dapconfig (fid, fbillentity, fisdap) values (?,?,?)", 902L, "other_plainbill", "1");
        List<String> script = new java.util.ArrayList<>(List.of("node billtree other_plainbill", "click newvchtemplatebtn", "child",
            "set number PB", "add bizgroupentry"));
        for (String[] row : new String[][] {{"0", "1", "9001"}, {"1", "-1", "9002"}}) {
            script.addAll(List.of("add vchentry", "row vchentry " + row[0]));
            script.addAll(dialog("foriamountdesc", "fexpression", "amount"));
            script.addAll(dialog("fdcdesc", "fdc", row[1]));
            script.addAll(dialog("faccountdesc", "account", row[2]));
        }
        // After the first save the template is reopened and both entry rows get their currency set
        // before saving again.
        script.addAll(List.of("item btnsave", "close", "parent", "node billtree other_plainbill", "row entryentity 0", "click changevchtemplatebtn",
            "child", "item btnmodify", "set foricurrency currency 0", "set foricurrency currency 1", "item btnsave"));
        String shown = FormScript.play("ai_vchtemplate_list", script);
        // Bill 20 in USD takes the book's default rate (the template's default) from the book's rate table.
        exec("bd", "merge into t_bd_currency (fid, fnumber, fname) key (fid) values (?,?,?)", 2L, "USD", "USD");
        exec("bd", "merge into t_bd_exratetable (fid, fnumber, fname) key (fid) values (?,?,?)", 7501L, "ER1", "Rates");
        // The rate row converts currency 2 to currency 1 at 7.1, effective before bill 20's
        // business date.
        exec("bd", "merge into t_bd_exrate_tree (fid, fexctable, forgcur, fcur, fenable, feffectdate, fexcval) key (fid) values (?,?,?,?,?,?,?)",
            7511L, 7501L, 2L, 1L, "1", java.sql.Date.valueOf("2026-12-01"), 7.1);
        // The book's rate table is linked only after the templates are saved, so only voucher
        // building sees it.
        exec("gl", "update t_gl_accountbook set fexratetableid = ? where fid = ?", 7501L, 7401L);
        exec("other", "merge into t_other_plainbill (fid, fbillno, forgid, fbizdate, fbillstatus, fcurrencyid, famount) key (fid) values (?,?,?,?,?,?,?)",
            20L, "PB-20", 100000L, java.sql.Date.valueOf("2026-12-12"), "C", 2L, 50);
        // One generatevoucher operation builds vouchers for bills 18 and 20.
        Launcher.run("operate", List.of("other_plainbill", "generatevoucher", "18", "20"));
        List<Map<String, Object>> rows = (List<Map<String, Object>>) Launcher.run("sql", List.of("ai", "select v.fdebitlocamount from t_ai_daptracker t "
            + "join t_gl_voucher v on v.fid = t.fvoucherid where t.fbilltype = 'other_plainbill' and t.fsourcebillid in (18, 20) order by t.fsourcebillid"));
        // Bill 20 gives 50 × 7.1 = 355.0, while 250.5 is bill 18's amount; the rows are ordered by
        // source bill id.
        assertEquals(List.of(Map.of("fdebitlocamount", new java.math.BigDecimal("250.5000000000")),
            Map.of("fdebitlocamount", new java.math.BigDecimal("355.0000000000"))), rows, shown);
    }
}
