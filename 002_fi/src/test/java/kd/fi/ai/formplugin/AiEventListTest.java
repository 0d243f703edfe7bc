/*
 * Works with real list and form views opened through FormView. The first test seeds an event, its
 * tracker row, a voucher type and a voucher across the ai and gl routes. It finds the event's row
 * in the list and follows the voucher link into a child form. It then publishes two versions of
 * one data model and checks the class filter's choices. The second test seeds two field groups
 * with one field each plus two error rows, and opens the external-data form in view mode with
 * error display turned on.
 */
package kd.fi.ai.formplugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import kd.bos.bill.BillShowParameter;
import kd.bos.bill.OperationStatus;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.mvc.form.FormView;
import kd.bos.mvc.list.ListView;
import kd.fi.v2.fah.dao.datamodel.DataModelDaoImpl;
import kd.fi.v2.fah.models.modeling.impl.DataModelCfg;

/** The external-data list shows each event's voucher numbers, opens the voucher and offers the newest model versions in its class filter;
 *  an external-data form shows field errors per group. */
public class AiEventListTest {

    @Test
    void listsVoucherNumberAndOpensVoucher() {
        DBRoute ai = DBRoute.of("ai");
        DBRoute gl = DBRoute.of("gl");
        DB.execute(ai, "delete from t_ai_event where fid = ?", 1411L);
        DB.execute(ai, "delete from t_ai_daptracker where fsourcebillid = ?", 1411L);
        DB.execute(ai, "delete from t_ai_eventclass where fid = ?", 1401L);
        DB.execute(gl, "delete from t_gl_voucher where fid = ?", 1451L);
        DB.execute(gl, "delete from t_gl_vouchertype where fid = ?", 1461L);
        DB.execute(ai, "insert into t_ai_eventclass (fid, fnumber, fname, fmasterid, fappversion) values (?,?,?,?,?)", 1401L, "jc14", "jc14", 1401L, "0");
        DB.execute(ai, "insert into t_ai_event (fid, fnumber, feventclassid, forgid, fstatus, fpaging) values (?,?,?,?,?,?)", 1411L, "E1", 1401L, 1L, "1", "0");
        // Tracker row that ties event 1411 to voucher 1451; the list's voucher number for the
        // event comes through this link.
        DB.execute(ai, "insert into t_ai_daptracker (fid, fsourcebillid, fbilltype, fvoucherid, forgid) values (?,?,?,?,?)", 1421L, 1411L, "ai_event", 1451L, 1L);
        // The list cell is checked as JI-V1, which combines this voucher type with voucher number
        // V1.
        DB.execute(gl, "insert into t_gl_vouchertype (fid, fnumber, fname) values (?,?,?)", 1461L, "JI", "JI-");
        DB.execute(gl, "insert into t_gl_voucher (fid, fnumber, fbooktypeid, fvouchertypeid) values (?,?,?,?)", 1451L, "V1", 7L, 1461L);

        ListView list = (ListView) FormView.open("ai_event_list");
        int row = 0;
        while (list.getBillList().getRows().get(row).getLong("id") != 1411L) row++;
        assertEquals("JI-V1", list.getBillList().getRows().get(row).getString("vounchernumber"));

        // Clicking the link opens gl_voucher as the list's last child, loaded with voucher 1451.
        list.listHyperLinkClick("vounchernumber", row);
        assertEquals("gl_voucher", list.lastChild().getFormShowParameter().getFormId());
        assertEquals(1451L, list.lastChild().getModel().getDataEntity().getLong("id"));

        // the class filter offers old classes and the newest published version of a data model only
        long v1 = DataModelDaoImpl.save(new DataModelCfg(null, "jc14m", "JC14M"));
        // v1 is saved and published. next reuses its number, takes v1 as its master id, and is
        // saved and published as v2, so two versions of jc14m exist.
        DataModelDaoImpl.publish(DataModelDaoImpl.loadSingleDataModelById(v1));
        DataModelCfg next = new DataModelCfg(null, "jc14m", "JC14M");
        next.setMasterId(v1);
        long v2 = DataModelDaoImpl.save(next);
        DataModelDaoImpl.publish(DataModelDaoImpl.loadSingleDataModelById(v2));
        // Keeps only the dump line that lists the choices for eventclass.id. If there is no such
        // line, the result is an empty string, which fails the check below.
        String choices = list.filterColumn("eventclass.id").dump().lines()
                .filter(l -> l.contains("filter column eventclass.id")).findFirst().orElse("");
        // The old class 1401 and the newer version v2 must be offered, and the replaced version v1
        // must not.
        assertTrue(choices.contains("1401") && choices.contains(String.valueOf(v2)) && !choices.contains(String.valueOf(v1)), choices);
    }

    @Test
    void extDataFormShowsFieldErrorsPerGroup() {
        DBRoute ai = DBRoute.of("ai");
        // Clears the groups, fields and errors of model 1470 and data 1481, so the inserted rows
        // are the only ones the form reads.
        DB.execute(ai, "delete from t_fah_ext_model_fldgrp where fmodelid = ?", 1470L);
        DB.execute(ai, "delete from t_fah_ext_dataentry where fmodelid = ?", 1470L);
        DB.execute(ai, "delete from t_fah_ext_data_err where fdataid = ?", 1481L);
        for (long g = 1; g <= 2; g++) {
            // Group g gets id 1470 + g and field f{g} gets id 1475 + g. So field 1476 belongs to
            // g1 and field 1477 belongs to g2.
            DB.execute(ai, "insert into t_fah_ext_model_fldgrp (fid, fmodelid, flongnumber, fname, fgrouptype, fseq) values (?,?,?,?,?,?)", 1470L + g, 1470L, "jc14|g" + g, "g" + g, "1", (int) g);
            DB.execute(ai, "insert into t_fah_ext_dataentry (fid, fmodelid, fgroupid, fnumber, fname, fdatatype, fdseq, fenable) values (?,?,?,?,?,?,?,?)", 1475L + g, 1470L, 1470L + g, "f" + g, "F" + g, "1", (int) g, "1");
        }
        // The error with fstatus 0 on field 1476 makes g1 show as failed with its message. The
        // error on 1477 has fstatus 1, and g2 shows as finished.
        DB.execute(ai, "insert into t_fah_ext_data_err (fid, fdataid, ffieldid, fmsg, foriginalvalue, fstatus) values (?,?,?,?,?,?)", 1491L, 1481L, 1476L, "bad f1", "x", "0");
        DB.execute(ai, "insert into t_fah_ext_data_err (fid, fdataid, ffieldid, fmsg, foriginalvalue, fstatus) values (?,?,?,?,?,?)", 1492L, 1481L, 1477L, "old f2", "y", "1");

        BillShowParameter p = new BillShowParameter();
        p.setFormId("fah_et_template");
        p.setPkId(1481L);
        p.setStatus(OperationStatus.VIEW);
        p.setCustomParam("modelId", 1470L);
        p.setCustomParam("showError", "true");
        // The dump must have one line per group: g1 in red with its error message, and g2 in green
        // with no messages.
        String shown = FormView.open(p, null).dump();
        assertTrue(shown.contains("error 失败(red): g1 [bad f1]"), shown);
        assertTrue(shown.contains("finish 成功(green): g2"), shown);
    }
}
