/*
 * Checks the registered-bill form and list against the ai database. The form part only reads combo
 * items after a source bill is chosen. The list part wipes all registered bills, inserts rb1 on
 * gl_voucher with a date-field entry and rule gr1 using that bill, plus rb2 on fah_request_task
 * without a rule, then disables both. Disabling without a confirm for the unused bill and with one
 * for the used bill is read back as fenable values.
 */
package kd.fi.v2.fah.formplugin.eventcenter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.form.MessageBoxResult;
import kd.bos.form.field.ComboEdit;
import kd.bos.mvc.form.FormView;
import kd.bos.mvc.list.ListView;

/** Choosing a source bill offers its fields; the list shows field names and disables only after a confirm when rules use the bill. */
public class FahRegBillListTest {

    /**
     * Runs one statement on the ai route with positional parameters.
     */
    static void exec(String sql, Object... params) {
        DB.execute(DBRoute.of("ai"), sql, params);
    }

    /**
     * Returns the first column of the first row as text, or null with no row.
     */
    static String one(String sql, Object... params) {
        return DB.query(DBRoute.of("ai"), sql, params, rs -> rs.next() ? rs.getString(1) : null);
    }

    @Test
    void sourceBillFieldsListAndDisable() {
        FormView form = FormView.open("fah_regbill");
        form.setFieldValue("srcbilltype", "gl_voucher", -1);
        // gl_voucher must offer date fields once chosen; the dump is printed on failure.
        assertFalse(((ComboEdit) form.getControl("srcbilldatefieldnum")).getComboItems().isEmpty(), form.dump());
        form.setFieldValue("srcbilltype", "other_plainbill", -1);
        assertEquals(3, ((ComboEdit) form.getControl("srcbillstatusval")).getComboItems().size(), form.dump()); // the bill's statuses

        // Clearing every registered bill leaves only the two inserted below, so the list's first
        // row is expected to be rb1.
        exec("delete from t_fah_regbill");
        exec("delete from t_fah_regbill_en");
        exec("delete from t_fah_evt_gen_rule where fid = ?", 1811000000001L);
        // rb1 uses gl_voucher, which rule gr1 below names; rb2 uses fah_request_task, which no
        // rule names.
        exec("insert into t_fah_regbill (fid, fnumber, fenable, fsrcbilltypeid, fsrcbillorgfield) values (?,?,?,?,?), (?,?,?,?,?)",
                1801000000001L, "rb1", "1", "gl_voucher", "org", 1801000000002L, "rb2", "1", "fah_request_task", "org");
        exec("insert into t_fah_regbill_en (fentryid, fid, fseq, fsrcbilldatefieldnum) values (?,?,?,?)", 1801000000011L, 1801000000001L, 1, "bizdate");
        exec("insert into t_fah_evt_gen_rule (fid, fnumber, fsourcebill) values (?,?,?)", 1811000000001L, "gr1", "gl_voucher");
        ListView list = (ListView) FormView.open("fah_regbill_list");
        // The date-field column shows the display name of gl_voucher's bizdate property, not the
        // field number.
        assertEquals(EntityMetadataCache.getDataEntityType("gl_voucher").getProperty("bizdate").getDisplayName().getLocaleValue(),
                list.getBillList().getRows().get(0).getString("keyfieldentry.srcbilldatefieldnum"), list.dump());

        list.selectRows(1801000000001L, 1801000000002L);
        list.clickItem("tbdisable", null);
        // Before the answer, "1/0": rb2 is disabled at once while rb1 waits for the confirm
        // because gr1 uses its bill.
        assertEquals("1/0", one("select concat(max(case when fid = ? then fenable end), '/', max(case when fid = ? then fenable end)) from t_fah_regbill",
                1801000000001L, 1801000000002L), list.dump());
        // Answering yes to the pending confirm disables rb1 as well.
        list.answer(MessageBoxResult.Yes);
        assertEquals("0", one("select fenable from t_fah_regbill where fid = ?", 1801000000001L), list.dump());
    }
}
