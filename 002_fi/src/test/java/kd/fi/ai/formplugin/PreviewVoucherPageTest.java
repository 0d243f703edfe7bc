/*
 * Provides the shared fixture that other voucher tests call. seed writes two plain bills, the org,
 * currency, period, book type, account table, two accounts and an account book, plus one voucher
 * template built as VCHTemplate objects and stored as serialized JSON. The test then scripts the
 * template list to open the template, run previewvoucher on a picked bill and confirm the returned
 * data. It checks the preview page and that no tracker rows were written for the bill type.
 */
package kd.fi.ai.formplugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.launcher.FormScript;
import kd.bos.launcher.Launcher;
import kd.fi.ai.VCHTemplate;
import kd.fi.ai.VchExpireDate;
import kd.fi.ai.VchTplBizGroup;
import kd.fi.ai.VchTplDc;
import kd.fi.ai.VchTplEntry;
import kd.fi.ai.dap.DapCache;

/** From the template editor, a chosen bill's voucher is built by the preview operation and shown on the preview page; nothing is
 * saved, nor by the preview operation run on its own. */
public class PreviewVoucherPageTest {

    static void exec(String route, String sql, Object... params) {
        DB.execute(DBRoute.of(route), sql, params);
    }

    /**
     * Builds a template entry with one direction item and a fixed account: source type fix and
     * hand input off. Both the local and the original amount are taken from the bill's amount
     * field.
     */
    static VchTplEntry entry(String id, String dc, long account) {
        VchTplEntry e = new VchTplEntry();
        e.setId(id);
        VchTplDc d = new VchTplDc();
        d.setDc(dc);
        e.getDcs().getItems().add(d);
        e.getAcctsSet().setSourcetype("fix");
        e.getAcctsSet().setHandinput("0");
        e.getAcctsSet().setConstid(account);
        e.setLocalAmountSet("amount");
        e.setOriAmountSet("amount");
        return e;
    }

    /** Plain bills 18 (250.50) and 19 (80.00) of org 100000 with a book, and template 1801: debit 9001, credit 9002. */
    static void seed() {
        // Bills 18 and 19 are deleted and re-inserted, so every run starts from amounts 250.50 and
        // 80 with status C.
        exec("other", "delete from t_other_plainbill where fid in (?,?)", 18L, 19L);
        exec("other", "insert into t_other_plainbill (fid, fbillno, forgid, fbizdate, fbillstatus, fcurrencyid, famount) values (?,?,?,?,?,?,?),(?,?,?,?,?,?,?)",
            18L, "PB-18", 100000L, Date.valueOf("2026-12-10"), "C", 1L, 250.50, 19L, "PB-19", 100000L, Date.valueOf("2026-12-11"), "C", 1L, 80);
        // Removes every tracker row of the bill type. This lets generation build again and lets
        // the preview test count zero rows afterwards.
        exec("ai", "delete from t_ai_daptracker where fbilltype = ?", "other_plainbill");
        exec("sys", "merge into t_org_org (fid, fnumber, fname) key (fid) values (?,?,?)", 100000L, "O1", "Org 1");
        exec("bd", "merge into t_bd_currency (fid, fnumber, fname) key (fid) values (?,?,?)", 1L, "CNY", "CNY");
        exec("bd", "merge into t_bd_period (fid, fnumber, fname, fperiodtypeid, fbegindate, fenddate, fperiodyear, fperiodnumber) key (fid) values (?,?,?,?,?,?,?,?)",
            7101L, "2026-12", "2026-12", 7001L, Date.valueOf("2026-12-01"), Date.valueOf("2026-12-31"), 2026, 12);
        exec("bd", "merge into t_bd_accountbookstype (fid, fnumber, fname) key (fid) values (?,?,?)", 7201L, "BT1", "Main book");
        exec("bd", "merge into t_bd_accounttable (fid, fnumber, fname) key (fid) values (?,?,?)", 7301L, "AT1", "Accounts");
        // Both accounts belong to account table 7301 and org 100000, the same table used by the
        // book and the template.
        for (long acct : new long[]{9001L, 9002L}) {
            exec("bd", "merge into t_bd_account (fid, fmasterid, fnumber, fname, faccounttableid, forgid) key (fid) values (?,?,?,?,?,?)", acct, acct, "A" + acct, "A" + acct, 7301L, 100000L);
        }
        exec("gl", "merge into t_gl_accountbook (fid, fnumber, forgid, fbookstypeid, faccounttableid, fperiodtypeid, fcurperiodid, fbasecurrencyid, fenable) key (fid) values (?,?,?,?,?,?,?,?,?)",
            7401L, "BK1", 100000L, 7201L, 7301L, 7001L, 7101L, 1L, "1");
        // Removes every template of the bill type, so 1801 is the only template found for
        // other_plainbill.
        exec("ai", "delete from t_ai_vchtemplate where fsourcebill = ?", "other_plainbill");
        VCHTemplate t = new VCHTemplate();
        t.setId("1801");
        t.setSourceBill("other_plainbill");
        t.setAcctOrgSet("org");
        VchExpireDate date = new VchExpireDate();
        // One date rule, an expression on bizdate, serves as both the voucher date and the
        // business date.
        date.setSourcetype("exp");
        date.setExp("bizdate");
        t.setVchDateSet2(date);
        t.setBizDateSet2(date);
        VchTplBizGroup group = new VchTplBizGroup();
        group.setId("g1");
        // Entry e1 debits 9001 (direction 1) and e2 credits 9002 (direction -1), both with the
        // bill's amount.
        group.getVchEntrys().add(entry("e1", "1", 9001L));
        group.getVchEntrys().add(entry("e2", "-1", 9002L));
        t.getBizGroups().add(group);
        // Drops any cached copy of template 1801, so the row inserted next is read instead of an
        // earlier run's template.
        DapCache.clearTemplateCache(1801L);
        // The template is enabled with status C, uses org 100000 as its create, owner and use org,
        // and has account table 7301. fxml holds the JSON stored under VCHTemplate.Key_Json.
        exec("ai", "insert into t_ai_vchtemplate (fid, fnumber, fname, fsourcebill, fenable, fcreateorgid, forgid, fuseorgid, fstatus, faccttableid, fxml) values (?,?,?,?,?,?,?,?,?,?,?)",
            1801L, "T1801", "Cash sale", "other_plainbill", "1", 100000L, 100000L, 100000L, "C", 7301L, t.serializeToString().get(VCHTemplate.Key_Json));
    }

    @Test
    void previewPageShowsTheBuiltVoucher() throws Exception {
        seed();
        // Selects the tree node's template row and opens it for change. It then runs
        // previewvoucher, picks bill row 0 in the selection child, and confirms with returndata.
        String shown = FormScript.play("ai_vchtemplate_list", List.of("node billtree other_plainbill", "row entryentity 0",
            "click changevchtemplatebtn", "child", "item previewvoucher", "child", "select 0", "item btnok returndata"));
        // Starts from the preview page's header, so the checks read that form and not the editor
        // shown before it.
        String page = shown.substring(shown.indexOf("form ai_previewvoucher ["));
        // The page must show org 100000, period 7101 and two entries, one debit line and one
        // credit line.
        assertTrue(page.contains("org=100000") && page.contains("period=7101") && page.contains("entries=[2 rows]"), shown);
        // Runs the preview operation on bill 19 by itself. Since seed removed any earlier tracker
        // rows, the query below shows that neither this run nor the page wrote one.
        Launcher.run("operate", List.of("other_plainbill", "previewvoucher", "19"));
        assertEquals(0, ((List<?>) Launcher.run("sql", List.of("ai", "select fid from t_ai_daptracker where fbilltype = 'other_plainbill'"))).size());
    }
}
