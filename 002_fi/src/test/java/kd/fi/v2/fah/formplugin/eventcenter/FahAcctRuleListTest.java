package kd.fi.v2.fah.formplugin.eventcenter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import org.junit.jupiter.api.Test;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.mvc.form.FormView;
import kd.bos.mvc.list.ListView;

/** J25: an accounting rule exported from the list as a zip comes back through the list's upload into an emptied database. */
public class FahAcctRuleListTest {

    static void exec(String sql, Object... params) {
        DB.execute(DBRoute.of("ai"), sql, params);
    }

    static String one(String sql, Object... params) {
        return DB.query(DBRoute.of("ai"), sql, params, rs -> rs.next() ? rs.getString(1) : null);
    }

    @Test
    void exportThenImportRestoresRule() {
        exec("delete from t_fah_evt_gen_rule where fid = ?", 2501L);
        exec("delete from t_fah_evt_acctrule where fnumber = ?", "ar_2502");
        exec("delete from t_fah_regbill where fid = ?", 2503L);
        exec("insert into t_fah_regbill (fid, fnumber, fsrcbilltypeid, fenable) values (?,?,?,?)", 2503L, "rb_2503", "ai_event", "1");
        exec("insert into t_fah_evt_gen_rule (fid, fnumber, fname, fmasterid, fstatus, fenable, fsourcebill) values (?,?,?,?,?,?,?)", 2501L, "gr_2501", "gr", 2501L, "C", "1", "ai_event");
        exec("insert into t_fah_evt_acctrule (fid, fnumber, fname, fstatus, fenable, feventruleid) values (?,?,?,?,?,?)", 2502L, "ar_2502", "ar", "C", "1", 2501L);

        ListView list = (ListView) FormView.open("fah_acctrule_list");
        list.selectRows(2502L);
        list.clickItem("export", "export");
        String url = list.getLog().stream().filter(l -> l.startsWith("download ")).findFirst().orElse(null);
        assertNotNull(url, list.dump());

        exec("delete from t_fah_evt_acctrule where fnumber = ?", "ar_2502");
        list.upload("toolbarap", "import", url.substring("download ".length()));
        System.out.println("LOGS " + DB.query(DBRoute.of("ai"), "select fmsg, cast(fmsg_tag as varchar(2000)) from t_fah_bgtask_log_detail", new Object[0], rs -> { StringBuilder b = new StringBuilder(); while (rs.next()) b.append(rs.getString(1)).append(" | ").append(rs.getString(2)).append("\n"); return b.toString(); }));
        assertEquals("2501", one("select feventruleid from t_fah_evt_acctrule where fnumber = ?", "ar_2502"), list.dump());
    }
}
