package kd.fi.ai.formplugin;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import kd.bos.launcher.FormScript;

/** J10: the build report list shows each report with the names of its period, book type and source bill (BuildReportDataProvider). */
public class BuildReportListTest {

    @Test
    void listShowsNames() {
        PreviewVoucherPageTest.seed();
        PreviewVoucherPageTest.exec("gl", "delete from t_ai_buildreport where fid = ?", 1891L);
        PreviewVoucherPageTest.exec("gl", "insert into t_ai_buildreport (fid, fperiodid, fbookid, fsourcebill, fsourcebillno, fbuildstate) values (?,?,?,?,?,?)",
            1891L, 7101L, 7401L, "other_plainbill", "PB-18", "0");
        String shown = FormScript.play("ai_buildreport_list", List.of());
        String row = shown.substring(shown.indexOf("id=1891 "));
        row = row.substring(0, row.indexOf('\n'));
        assertTrue(row.contains("accountbook=Main book") && row.contains("period=2026-12") && row.contains("sourcebill=Plain business bill of another app"), row);
    }
}
