/*
 * The test seeds two booked-date rules, each with one entry whose JSON value holds an expression
 * and an empty description. It opens the list view and builds one string per row from the number,
 * the rewrite field and the entry's date value.
 */
package kd.fi.v2.fah.formplugin.eventcenter;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.mvc.form.FormView;
import kd.bos.mvc.list.ListView;

/** The booked-date rules list shows each rule with its rewrite field and its date expression's description. */
public class FahBookDateListPluginTest {

    static void exec(String sql, Object... params) {
        DB.execute(DBRoute.of("ai"), sql, params);
    }

    @Test
    void rulesListedWithDateDescription() {
        exec("delete from t_fah_bookdate");
        exec("delete from t_fah_bookdate_en");
        exec("insert into t_fah_bookdate (fid, fnumber, fsrcbilltypeid, frewritefield) values (?,?,?,?), (?,?,?,?)",
                2201L, "BD1", "other_plainbill", "bizdate", 2202L, "BD2", "other_plainbill", "bizdate");
        // Both descriptions are empty objects, so the list is expected to show the expression
        // itself: bizdate for BD1 and bizdate+1 for BD2.
        exec("insert into t_fah_bookdate_en (fentryid, fid, fseq, fbookdatevalue) values (?,?,?,?), (?,?,?,?)",
                22011L, 2201L, 1, "{\"expression\":\"bizdate\",\"description\":{}}", 22021L, 2202L, 1, "{\"expression\":\"bizdate+1\",\"description\":{}}");
        ListView list = (ListView) FormView.open("fah_bookdate_list");
        // Rows are sorted before joining so the check does not depend on the list order. The list
        // dump is printed on failure.
        assertEquals("BD1 bizdate bizdate, BD2 bizdate bizdate+1", list.getBillList().getRows().stream().map(r -> r.getString("number") + " "
                + r.getString("rewritefield") + " " + r.getString("entity.bookdatevalue")).sorted().collect(Collectors.joining(", ")), list.dump());
    }
}
