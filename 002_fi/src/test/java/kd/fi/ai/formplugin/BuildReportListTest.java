/*
 * Two form checks on build reports, both using PreviewVoucherPageTest's seed and its statement
 * helper. The list test inserts a report on the gl route that refers to the seeded period 7101 and
 * book 7401, and reads that report's single line from the played list output. The tip test inserts
 * a report head and one entry on the log route and opens the report form by id.
 */
package kd.fi.ai.formplugin;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import kd.bos.launcher.FormScript;

/** The build report list shows each report with the names of its period, book type and source bill (BuildReportDataProvider). */
public class BuildReportListTest {

    @Test
    void listShowsNames() {
        // seed provides the period, book and book type whose names the report row must show.
        PreviewVoucherPageTest.seed();
        PreviewVoucherPageTest.exec("gl", "delete from t_ai_buildreport where fid = ?", 1891L);
        PreviewVoucherPageTest.exec("gl", "insert into t_ai_buildreport (fid, fperiodid, fbookid, fsourcebill, fsourcebillno, fbuildstate) values (?,?,?,?,?,?)",
            1891L, 7101L, 7401L, "other_plainbill", "PB-18", "0");
        String shown = FormScript.play("ai_buildreport_list", List.of());
        // Cuts the output down to the line of report 1891. The space after the id stops ids such
        // as 18910 from matching.
        String row = shown.substring(shown.indexOf("id=1891 "));
        row = row.substring(0, row.indexOf('\n'));
        // The row shows Main book (the book type's name) as accountbook, and the bill type's name
        // rather than other_plainbill as sourcebill.
        assertTrue(row.contains("accountbook=Main book") && row.contains("period=2026-12") && row.contains("sourcebill=Plain business bill of another app"), row);
    }

    /** The error tip after a build (ShowBuildReportEdit) shows a report of the log store with its messages. */
    @Test
    void errorTipShowsReport() {
        // Clears both the head and its entries, so the form finds exactly one entry row.
        PreviewVoucherPageTest.exec("log", "delete from t_ai_newbuildreporthead where fid = ?", 1892L);
        PreviewVoucherPageTest.exec("log", "delete from t_ai_newbuildreportentry where fbuildreportheadid = ?", 1892L);
        PreviewVoucherPageTest.exec("log", "insert into t_ai_newbuildreporthead (fid, fsourcebill, fsourcebillno, fbuildstate) values (?,?,?,?)", 1892L, "other_plainbill", "PB-19", "1");
        PreviewVoucherPageTest.exec("log", "insert into t_ai_newbuildreportentry (fid, fbuildreportheadid, fmessage, fonlinedoc) values (?,?,?,?)", 1893L, 1892L, "no book", "4 ");
        // Passes the id as the form's parameter. The output must show the head's bill number and
        // its single entry.
        String shown = FormScript.play("ai_newbuildreporthead", List.of(), Map.of("id", 1892L));
        assertTrue(shown.contains("sourcebillno=PB-19") && shown.contains("entryentity=[1 rows]"), shown);
    }
}
