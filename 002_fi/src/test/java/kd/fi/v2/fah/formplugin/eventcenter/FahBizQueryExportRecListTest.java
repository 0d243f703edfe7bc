package kd.fi.v2.fah.formplugin.eventcenter;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.mvc.form.FormView;
import kd.bos.mvc.list.ListView;

/** J32: the list of business-data export records opens with the newest export first. */
class FahBizQueryExportRecListTest {

    @Test
    void exportRecordsListNewestFirst() {
        DB.execute(DBRoute.of("ai"), "delete from t_fah_bizquery_export_rec");
        DB.execute(DBRoute.of("ai"), "insert into t_fah_bizquery_export_rec (fid, fbatchno, ftaskstatus, fcreatedate) values"
                + " (3201, 'B1', '1', timestamp '2026-12-01 10:00:00'), (3202, 'B2', '9', timestamp '2026-12-02 10:00:00')");

        ListView records = (ListView) FormView.open("fah_bizquery_export_rec_list");
        assertEquals(List.of("B2", "B1"), records.getBillList().getRows().stream().map(r -> r.getString("batchno")).collect(Collectors.toList()));
    }
}
