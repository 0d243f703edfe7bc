/*
 * The test uploads a one-byte file to the attachment service and seeds two export records. Record
 * B1 holds a download URL for that file; record B2 has task status 9 and no URL. It then opens the
 * list view, checks the row order by batch number, selects both rows and downloads.
 */
package kd.fi.v2.fah.formplugin.eventcenter;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.fileservice.FileItem;
import kd.bos.fileservice.FileServiceFactory;
import kd.bos.mvc.form.FormView;
import kd.bos.mvc.list.ListView;

/** The list of business-data export records opens with the newest export first; a record's file downloads. */
class FahBizQueryExportRecListTest {

    @Test
    void exportRecordsListNewestFirst() throws Exception {
        String path = FileServiceFactory.getAttachmentFileService().upload(new FileItem("b1.xlsx", "j32/b1.xlsx", new ByteArrayInputStream(new byte[]{1})));
        DB.execute(DBRoute.of("ai"), "delete from t_fah_bizquery_export_rec");
        DB.execute(DBRoute.of("ai"), "insert into t_fah_bizquery_export_rec (fid, fbatchno, ftaskstatus, fcreatedate, furl) values"
                + " (3201, 'B1', '1', timestamp '2026-12-01 10:00:00', ?), (3202, 'B2', '9', timestamp '2026-12-02 10:00:00', null)",
                new Object[]{"attachment/download.do?path=" + path});

        ListView records = (ListView) FormView.open("fah_bizquery_export_rec_list");
        // B2 was created one day after B1, so newest first gives B2 then B1.
        assertEquals(List.of("B2", "B1"), records.getBillList().getRows().stream().map(r -> r.getString("batchno")).collect(Collectors.toList()));

        // B2 failed and has no file: only B1's is saved
        records.getBillList().selectRows(new int[]{0, 1});
        records.clickItem("btn_download", "btn_download");
        // Files are saved under the kd.download.dir property, or under kd-downloads in the temp
        // folder. The saved b1.xlsx must hold exactly the one uploaded byte.
        assertEquals(1, Files.readAllBytes(Paths.get(System.getProperty("kd.download.dir", System.getProperty("java.io.tmpdir") + "/kd-downloads"), "b1.xlsx")).length);
    }
}
