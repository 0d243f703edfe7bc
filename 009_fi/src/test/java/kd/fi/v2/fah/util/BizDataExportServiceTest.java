/*
 * Seeds two events, two journal headers and two journal lines on the AI route. Only header 61 has
 * org 100, and both share a booked date inside the queried range. The test queries line ids,
 * exports them, then reads back the single export record and the workbook it points to in the
 * attachment file service.
 */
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
import kd.fi.v2.fah.dao.BizDimDao;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.models.bizdata.BizDataQueryParam;

/**
 * On the data side: as the business-data query page does, journal lines are queried by org and booked date, and the
 * lines found are exported to an xlsx with one row per line (event number, bill number, description, amounts); the
 * export record is marked done.
 */
class BizDataExportServiceTest {

    /**
     * Every statement in this test runs on the AI route.
     */
    private static void sql(String s) {
        DB.execute(FAHCommonConstant.AI, s);
    }

    @Test
    void journalLinesQueriedByOrgAndDateAreExportedToAWorkbook() throws Exception {
        // The export record table is cleared as well, so the later size check counts only this
        // run's export.
        for (String t : new String[]{"t_fah_ae_headers", "t_fah_ae_lines", "t_fah_event_header", "t_fah_event_line", "t_fah_bizquery_export_rec"}) {
            sql("delete from " + t);
        }
        sql("insert into t_fah_event_header (fid, fnumber, fsrc_billno, fcreatestatus) values (51, 'EVT-51', 'B-7008', '2'), (52, 'EVT-52', 'B-7009', '2')");
        sql("insert into t_fah_event_line (fentryid, fid) values (511, 51), (521, 52)");
        sql("insert into t_fah_ae_headers (fid, fsrceventid, fsrc_billid, fsrc_billtype, forgid, fbookeddate, fstatus, freversestatus) values"
                + " (61, 51, 7008, 'test_srcbill', 100, date '2026-12-01', '4', '0'), (62, 52, 7009, 'test_srcbill', 200, date '2026-12-01', '4', '0')");
        sql("insert into t_fah_ae_lines (fentryid, fid, fsrc_eventlineid, fdescription, fori_debit, flocal_debit, fentrydc) values"
                + " (611, 61, 511, 'line one', 50, 50, '1'), (621, 62, 521, 'line two', 70, 70, '1')");

        List<Long> found = BizDimDao.getAeLineIds(new BizDataQueryParam(1L, new Long[]{100L},
                java.sql.Date.valueOf("2026-12-01"), java.sql.Date.valueOf("2026-12-31")));
        assertEquals(List.of(611L), found);
        BizDataExportService service = new BizDataExportService(new ArrayList<>(), new HashSet<>(), "BATCH-1", "page1");
        // toArray gives an Object[] of the Long ids found above.
        service.exportData(found.toArray());

        List<Map<String, Object>> rec = DB.query(FAHCommonConstant.AI, "select ftaskstatus, furl from t_fah_bizquery_export_rec", rs -> {
            List<Map<String, Object>> l = new ArrayList<>();
            while (rs.next()) {
                l.add(Map.of("status", rs.getString(1), "url", rs.getString(2)));
            }
            return l;
        });
        assertEquals(1, rec.size());
        assertEquals("1", rec.get(0).get("status"));
        // Strips the fixed download prefix that the url begins with, leaving the path the
        // attachment file service opens.
        String path = ((String) rec.get(0).get("url")).substring("attachment/download.do?path=".length());
        try (InputStream in = FileServiceFactory.getAttachmentFileService().getInputStream(path); Workbook wb = new XSSFWorkbook(in)) {
            // getLastRowNum is zero-based, so 1 means exactly one header row and one data row.
            assertEquals(1, wb.getSheetAt(0).getLastRowNum());
            List<String> cells = new ArrayList<>();
            // POI's row iterator visits only cells that are actually defined, and toString renders
            // numeric cells as text such as "50.0".
            for (org.apache.poi.ss.usermodel.Cell c : wb.getSheetAt(0).getRow(1)) {
                cells.add(c.toString());
            }
            Row header = wb.getSheetAt(0).getRow(0);
            // getLastCellNum is one past the last cell index; equal values mean the data row is as
            // wide as the header.
            assertEquals(header.getLastCellNum(), wb.getSheetAt(0).getRow(1).getLastCellNum());
            // The check looks for the values anywhere in the row, not in particular columns, and
            // prints the cells if it fails.
            assertEquals(true, cells.contains("EVT-51") && cells.contains("B-7008") && cells.contains("line one"), cells.toString());
        }
    }
}
