package kd.fi.v2.fah.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;

import kd.bos.db.DB;
import kd.bos.fileservice.FileServiceFactory;
import kd.fi.v2.fah.constant.FAHCommonConstant;

/**
 * J32 (data side): exporting the journal lines found by a business-data query, as the query page does, writes an
 * xlsx with one row per line (event number, bill number, description, amounts) and marks the export record done.
 */
class BizDataExportServiceTest {

    private static void sql(String s) {
        DB.execute(FAHCommonConstant.AI, s);
    }

    @Test
    void journalLinesAreExportedToAWorkbook() throws Exception {
        for (String t : new String[]{"t_fah_ae_headers", "t_fah_ae_lines", "t_fah_event_header", "t_fah_event_line", "t_fah_bizquery_export_rec"}) {
            sql("delete from " + t);
        }
        sql("insert into t_fah_event_header (fid, fnumber, fsrc_billno) values (51, 'EVT-51', 'B-7008')");
        sql("insert into t_fah_event_line (fentryid, fid) values (511, 51)");
        sql("insert into t_fah_ae_headers (fid, fsrceventid, fsrc_billid, fsrc_billtype, forgid, fbookeddate) values (61, 51, 7008, 'test_srcbill', 100, date '2026-12-01')");
        sql("insert into t_fah_ae_lines (fentryid, fid, fsrc_eventlineid, fdescription, fori_debit, flocal_debit, fentrydc) values (611, 61, 511, 'line one', 50, 50, '1')");

        BizDataExportService service = new BizDataExportService(new ArrayList<>(), new HashSet<>(), "BATCH-1", "page1");
        service.exportData(new Object[]{611L});

        List<Map<String, Object>> rec = DB.query(FAHCommonConstant.AI, "select ftaskstatus, furl from t_fah_bizquery_export_rec", rs -> {
            List<Map<String, Object>> l = new ArrayList<>();
            while (rs.next()) {
                l.add(Map.of("status", rs.getString(1), "url", rs.getString(2)));
            }
            return l;
        });
        assertEquals(1, rec.size());
        assertEquals("1", rec.get(0).get("status"));
        String path = ((String) rec.get(0).get("url")).substring("attachment/download.do?path=".length());
        try (InputStream in = FileServiceFactory.getAttachmentFileService().getInputStream(path); Workbook wb = new XSSFWorkbook(in)) {
            assertEquals(1, wb.getSheetAt(0).getLastRowNum());
            List<String> cells = new ArrayList<>();
            for (org.apache.poi.ss.usermodel.Cell c : wb.getSheetAt(0).getRow(1)) {
                cells.add(c.toString());
            }
            Row header = wb.getSheetAt(0).getRow(0);
            assertEquals(header.getLastCellNum(), wb.getSheetAt(0).getRow(1).getLastCellNum());
            assertEquals(true, cells.contains("EVT-51") && cells.contains("B-7008") && cells.contains("line one"), cells.toString());
        }
    }
}
