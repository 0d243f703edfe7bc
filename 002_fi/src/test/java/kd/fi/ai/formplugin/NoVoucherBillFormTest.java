/*
 * Runs the excluded-bill flow on the seeded plain bills 18 and 19. It registers the bill type for
 * generation through the template list and excludes both bills with nogenvoucher. It then opens
 * the ai_novoucherbill report, filters it to PB-19 and releases what it lists. The rows left in
 * t_other_plainbill_dapn, and the result of generatevoucher on both bills, show that only PB-19
 * was released.
 */
package kd.fi.ai.formplugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import kd.bos.entity.filter.FilterCondition;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.entity.filter.FilterValue;
import kd.bos.entity.filter.SimpleFilterRow;
import kd.bos.form.MessageBoxResult;
import kd.bos.form.control.FilterGrid;
import kd.bos.launcher.FormScript;
import kd.bos.launcher.Launcher;
import kd.bos.mvc.form.FormView;
import kd.bos.mvc.report.ReportView;

/**
 * Bills put on the excluded list (nogenvoucher) are listed by the report, which finds their bill type itself (its
 * rescan, marked when the bill type was registered), filtered by bill number, and released (backnogenvoucher); generation
 * refuses the bill still excluded and builds the released one.
 */
public class NoVoucherBillFormTest {

    @Test
    @SuppressWarnings("unchecked")
    void excludedBillIsListedAndReleased() throws Exception {
        PreviewVoucherPageTest.seed();
        // Sets isdap on the bill type's tree node, which the report's rescan relies on to find the
        // type.
        FormScript.play("ai_vchtemplate_list", List.of("node billtree other_plainbill", "set isdap true"));
        // Empties the exclusion table, so it holds only the two bills excluded next.
        PreviewVoucherPageTest.exec("other", "delete from t_other_plainbill_dapn");
        Launcher.run("operate", List.of("other_plainbill", "nogenvoucher", "18", "19"));

        ReportView report = (ReportView) FormView.open("ai_novoucherbill");
        SimpleFilterRow row = new SimpleFilterRow();
        row.setFieldName("billno");
        row.setCompareType("=");
        row.getValue().add(new FilterValue("PB-19"));
        FilterCondition condition = new FilterCondition();
        condition.getFilterRow().add(row);
        ((FilterGrid) report.getControl("filtergridap")).SetValue(condition);
        // alldonothing asks for confirmation, and answering Yes releases the bill the report
        // lists.
        report.search().clickItem("alldonothing", "alldonothing").answer(MessageBoxResult.Yes);
        String shown = report.dump();
        assertTrue(shown.contains("report ai_novoucherbill: 1 rows") && shown.contains("sourcebillno=PB-19"), shown);
        List<Map<String, Object>> left = (List<Map<String, Object>>) Launcher.run("sql", List.of("other", "select fsourcebillid from t_other_plainbill_dapn"));
        // Bill 18 was filtered out and stays excluded; PB-19's row is gone.
        assertEquals(List.of(18L), left.stream().map(r -> ((Number) r.get("fsourcebillid")).longValue()).toList());
        OperationResult result = (OperationResult) Launcher.run("operate", List.of("other_plainbill", "generatevoucher", "18", "19"));
        // Generation succeeds only for bill 19. The message checked next is the one reported for
        // the still-excluded bill 18.
        assertEquals(List.of(19L), result.getSuccessPkIds());
        assertEquals("单据已设置为不生成凭证。", result.getMessage());
    }
}
