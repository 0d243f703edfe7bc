/*
 * Runs background voucher generation from start to end. It seeds an org, a currency, a period, a
 * book type, an account table, two accounts, an account book and two plain bills across several
 * database routes. It builds a voucher template by scripting the template list form, then starts
 * BuildVoucherTask through the launcher and checks the vouchers through t_ai_daptracker joined to
 * t_gl_voucher. It then drives the progress dialog for two more bills and runs the task again
 * after a second template has been copied in. The steps must run in this order, since each later
 * check reads rows written by the earlier ones.
 */
package kd.bos.launcher;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Date;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;

/** The start's task command starts a task as the host's scheduler does: the background voucher generation, which
 *  waits for its worker through the task's id, runs to its end and makes the bills' vouchers with a template made in
 *  the template form (as README's example does); the task's data holds the operation's result. */
public class TaskStartTest {

    /**
     * Runs one statement on the named route. Each table is written on the same route it is later
     * read back from.
     */
    static void exec(String route, String sql, Object... params) {
        DB.execute(DBRoute.of(route), sql, params);
    }

    /** Opens an entry row's field dialog, sets one value there and confirms it. */
    static List<String> dialog(String desc, String key, String value) {
        // Returns five script lines in order: click the field's description, move into the dialog
        // that opens, set the value, confirm with btnok, and return to the parent form so that the
        // next line acts on the template again.
        return List.of("click " + desc, "child", "set " + key + " " + value, "click btnok", "parent");
    }

    @Test
    @SuppressWarnings("unchecked")
    void buildVoucherTaskRunsToItsEnd() throws Exception {
        // merge with key (fid) makes the seeding repeatable: running the test again updates these
        // rows instead of failing on duplicate ids.
        exec("sys", "merge into t_org_org (fid, fnumber, fname) key (fid) values (?,?,?)", 100000L, "O1", "Org 1");
        exec("bd", "merge into t_bd_currency (fid, fnumber, fname) key (fid) values (?,?,?)", 1L, "CNY", "CNY");
        exec("bd", "merge into t_bd_period (fid, fnumber, fname, fperiodtypeid, fbegindate, fenddate, fperiodyear, fperiodnumber) key (fid) values (?,?,?,?,?,?,?,?)",
            7101L, "2026-12", "2026-12", 7001L, Date.valueOf("2026-12-01"), Date.valueOf("2026-12-31"), 2026, 12);
        exec("bd", "merge into t_bd_accountbookstype (fid, fnumber, fname) key (fid) values (?,?,?)", 7201L, "BT1", "Main book");
        exec("bd", "merge into t_bd_accounttable (fid, fnumber, fname) key (fid) values (?,?,?)", 7301L, "AT1", "Accounts");
        exec("bd", "merge into t_bd_account (fid, fmasterid, fnumber, fname, faccounttableid, forgid) key (fid) values (?,?,?,?,?,?),(?,?,?,?,?,?)",
            9001L, 9001L, "A9001", "A9001", 7301L, 100000L, 9002L, 9002L, "A9002", "A9002", 7301L, 100000L);
        exec("gl", "merge into t_gl_accountbook (fid, fnumber, forgid, fbookstypeid, faccounttableid, fperiodtypeid, fcurperiodid, fbasecurrencyid, fenable) key (fid) values (?,?,?,?,?,?,?,?,?)",
            7401L, "BK1", 100000L, 7201L, 7301L, 7001L, 7101L, 1L, "1");
        exec("other", "merge into t_other_plainbill (fid, fbillno, forgid, fbizdate, fbillstatus, famount) key (fid) values (?,?,?,?,?,?),(?,?,?,?,?,?)",
            71L, "PB-71", 100000L, Date.valueOf("2026-12-10"), "C", 100, 72L, "PB-72", 100000L, Date.valueOf("2026-12-11"), "C", 250);
        // Removes every template of the bill type, so the one built below is the only template the
        // task can pick.
        exec("ai", "delete from t_ai_vchtemplate where fsourcebill = ?", "other_plainbill");
        // a new template: voucher date from the bill's booking date, debit 9001 and credit 9002 of the bill's amount
        List<String> script = new ArrayList<>(List.of("node billtree other_plainbill", "set isdap true", "click newvchtemplatebtn", "child",
            "set number PB", "add bizgroupentry"));
        // Each row gives a direction and an account. Direction 1 with account 9001 makes the debit
        // entry, and -1 with 9002 makes the credit entry; both take the bill's amount.
        for (String[] row : new String[][] {{"1", "9001"}, {"-1", "9002"}}) {
            script.add("add vchentry");
            script.addAll(dialog("foriamountdesc", "fexpression", "amount"));
            script.addAll(dialog("fdcdesc", "fdc", row[0]));
            script.addAll(dialog("faccountdesc", "account", row[1]));
        }
        script.add("item btnsave");
        // The template list's output must report success. It is also used as the message of the
        // voucher assertion, so a failed save shows up there.
        String made = FormScript.play("ai_vchtemplate_list", script);
        assertTrue(made.contains("success"), made);
        // The timeout is preemptive: if the task waits forever for its worker, the test fails
        // after 60 seconds instead of hanging. The task id in the output is matched by \S+ below.
        String shown = assertTimeoutPreemptively(Duration.ofSeconds(60), () -> (String) Launcher.run("task",
                List.of("kd.fi.ai.task.BuildVoucherTask", "{\"entityid\":\"other_plainbill\",\"ids\":\"[71,72]\",\"option\":\"{}\"}")));
        assertTrue(shown.matches("task \\S+ done: .*"), shown);
        // Rows are ordered by source bill so they can be compared with a fixed string. Bill 71 of
        // 100 gives a balanced voucher of 100, and bill 72 of 250 gives one of 250.
        List<Map<String, Object>> vouchers = (List<Map<String, Object>>) Launcher.run("sql", List.of("ai", "select v.fsourcebill, v.fdebitlocamount, v.fcreditlocamount"
            + " from t_ai_daptracker t join t_gl_voucher v on v.fid = t.fvoucherid where t.fbilltype = 'other_plainbill' and t.fsourcebillid in (71, 72) order by 1"));
        assertEquals("[{fsourcebill=71, fdebitlocamount=100.0000000000, fcreditlocamount=100.0000000000},"
            + " {fsourcebill=72, fdebitlocamount=250.0000000000, fcreditlocamount=250.0000000000}]", vouchers.toString(), made);
        // the generation wizard's progress dialog: two bills merged into one voucher; it asks the templates of the book's type
        exec("other", "merge into t_other_plainbill (fid, fbillno, forgid, fbizdate, fbillstatus, famount) key (fid) values (?,?,?,?,?,?),(?,?,?,?,?,?)",
            5000000073L, "PB-73", 100000L, Date.valueOf("2026-12-12"), "C", 30, 5000000074L, "PB-74", 100000L, Date.valueOf("2026-12-12"), "C", 45);
        // Passes the page id, the schema count and the schema list as the dialog's custom
        // parameters. The schema asks for both bills of book 7401 and period 7101, with union type
        // UnionAll.
        FormScript.play("ai_buildvch_progress", List.of("tick progressbarap 5"), Map.of("pageId", "p73", "schemaCount", 1, "schemalist",
            "[{\"selectedBooks\":[{\"bizOrgId\":100000,\"bookId\":7401,\"periodId\":7101,\"buildVoucherType\":\"BizAndGLVoucher\",\"selectedSourceBills\":"
            + "[{\"entityNumber\":\"other_plainbill\",\"billIds\":[5000000073,5000000074],\"unionType\":\"UnionAll\"}]}]}]"));
        // Both tracker rows point at one voucher whose debit is 30 + 45 = 75, so grouping by debit
        // gives a single row with a count of 2.
        assertEquals("[{fdebitlocamount=75.0000000000, c=2}]", Launcher.run("sql", List.of("ai", "select v.fdebitlocamount, count(*) c from t_ai_daptracker t"
            + " join t_gl_voucher v on v.fid = t.fvoucherid where t.fsourcebillid in (5000000073, 5000000074) group by v.fdebitlocamount")).toString());
        // the operation hands its result to the task: a second run reports the bill it refused, also with a second template
        // of the bill type (same voucher date and book type)
        exec("ai", "insert into t_ai_vchtemplate (fid, fnumber, fname, fsourcebill, fenable, fxml) select ?, ?, ?, fsourcebill, fenable, fxml"
            + " from t_ai_vchtemplate where fsourcebill = ?", 7301L, "PB2", "PB2", "other_plainbill");
        // The copy inserted just before this reuses the first template's fsourcebill, fenable and
        // fxml under id 7301 and number PB2. Bill 71 already has a voucher from the first run, so
        // this run must report the message checked below.
        String again = (String) Launcher.run("task", List.of("kd.fi.ai.task.BuildVoucherTask", "{\"entityid\":\"other_plainbill\",\"ids\":\"[71]\",\"option\":\"{}\"}"));
        assertTrue(again.contains("对应的单据在全部操作下均已经生成凭证。"), again);
    }
}
