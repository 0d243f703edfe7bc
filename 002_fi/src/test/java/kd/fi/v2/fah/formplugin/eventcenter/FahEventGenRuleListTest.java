/*
 * Seeds a registered source bill for gl_voucher, an event class, event type and line type, then
 * rule GR25 with one line whose amount and currency value sets point at two value-set rows, all on
 * the ai route. The rule list exports GR25, the rule header and its lines are deleted, and the
 * exported file is uploaded back through the list. The check reads the rule's number and line
 * count from the database. Export must run before the deletes, because its logged "download "
 * entry carries the file handle the upload needs.
 */
package kd.fi.v2.fah.formplugin.eventcenter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import org.junit.jupiter.api.Test;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.mvc.form.FormView;
import kd.bos.mvc.list.ListView;

/** An event rule (its line has no business dimensions: an empty collection) exported from the list as a zip comes back
 * through the list's upload after it was deleted. */
public class FahEventGenRuleListTest {

    /**
     * Runs one statement on the ai route with positional parameters; every seed and cleanup in the
     * test goes through it.
     */
    static void exec(String sql, Object... params) {
        DB.execute(DBRoute.of("ai"), sql, params);
    }

    @Test
    void exportedRuleIsImportedBack() {
        // Merge with key (fid) updates an existing row instead of failing, so reruns reuse these
        // seed rows.
        exec("merge into t_fah_regbill (fid, fnumber, fenable, fsrcbilltypeid, fsrcappid) key (fid) values (?,?,?,?,?)", 2501L, "RB25", "1", "gl_voucher", "gl");
        exec("merge into t_fah_regbill_en (fentryid, fid, fseq, fsrcbilldatefieldnum) key (fentryid) values (?,?,?,?)", 25011L, 2501L, 1, "bizdate");
        exec("merge into t_fah_biz_class (fid, fnumber, fenable) key (fid) values (?,?,?)", 2502L, "C25", "1");
        exec("merge into t_fah_biz_type (fid, fnumber, fenable) key (fid) values (?,?,?)", 2503L, "T25", "1");
        exec("merge into t_fah_evt_linetype (fid, fnumber, fenable) key (fid) values (?,?,?)", 2504L, "L25", "1");
        // Clears any GR25 left by an earlier run, so the plain insert below cannot add a second
        // rule with that number.
        exec("delete from t_fah_evt_gen_rule where fnumber = ?", "GR25");
        exec("insert into t_fah_evt_gen_rule (fid, fnumber, fname, fmasterid, fsourcebill, fsourceentry, fbizorg, fbizdate, fbookeddate, fstatus, fenable,"
                + " fneedacct, feventclassid, feventtypeid) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?)", 2505L, "GR25", "GR25", 2505L, "gl_voucher", "entries", "org",
                "bizdate", "bizdate", "C", "1", "1", 2502L, 2503L);
        // famountvsid 2506 and fcurrencyvsid 2507 match the fbranchid values of the two value-set
        // rows merged next.
        exec("merge into t_fah_evtline_gen_rule (fentryid, fid, fseq, fentryenable, fevtlinetypeid, famountvsid, fcurrencyvsid) key (fentryid)"
                + " values (?,?,?,?,?,?,?)", 25051L, 2505L, 1, "1", 2504L, 2506L, 2507L);
        exec("merge into t_fah_dynextfld_valset (fid, fruleid, fbranchid, fgetvaluetype, ftextvalue) key (fid) values (?,?,?,?,?), (?,?,?,?,?)",
                2506L, 2505L, 2506L, "1", "debitlocal", 2507L, 2505L, 2507L, "1", "currency");

        // Opening the rule list is done only after seeding, so the bill node clicked next already
        // exists.
        ListView list = (ListView) FormView.open("fah_evt_gen_rule_list");
        // The node arguments match fsrcappid "gl" and fsrcbilltypeid "gl_voucher" of the seeded
        // bill, so the list shows rule 2505.
        list.groupNodeClick("gl", "gl_voucher");
        list.selectRows(2505L);
        list.clickItem("tblexport", "export");
        // Null when no download was logged; the assertion then prints the list's dump.
        String url = list.getLog().stream().filter(l -> l.startsWith("download ")).findFirst().orElse(null);
        assertNotNull(url, list.dump());

        // Only the rule header and its line are removed; the value-set rows stay and must be
        // matched again by the import.
        exec("delete from t_fah_evt_gen_rule where fid = ?", 2505L);
        exec("delete from t_fah_evtline_gen_rule where fid = ?", 2505L);
        // Strips the "download " prefix to pass the bare file handle to the import item.
        list.upload("toolbarap", "import", url.substring("download ".length()));
        // The query yields "number/line count", or null without a rule; "GR25/1" means the rule
        // came back with exactly its one line.
        assertEquals("GR25/1", DB.query(DBRoute.of("ai"), "select r.fnumber, (select count(*) from t_fah_evtline_gen_rule l where l.fid = r.fid)"
                + " from t_fah_evt_gen_rule r where r.fnumber = ?", new Object[]{"GR25"}, rs -> rs.next() ? rs.getString(1) + "/" + rs.getInt(2) : null), list.dump());
        // Only the registered bill is removed; the other merged rows stay for later runs.
        exec("delete from t_fah_regbill where fid = ?", 2501L);
    }
}
