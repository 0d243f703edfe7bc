package kd.fi.v2.fah.formplugin.eventcenter;

import static kd.fi.v2.fah.formplugin.eventcenter.FahEngineFixture.rows;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigDecimal;
import java.util.Map;

import org.junit.jupiter.api.Test;

import kd.bos.form.control.Label;
import kd.bos.mvc.form.FormView;
import kd.bos.mvc.list.ListView;

/**
 * J29: the result of a build request counts its bills and lists its events; an event opens with its source bill, its
 * lines and the journal lines of the selected event line.
 */
class FahGenResultTest {

    @Test
    void eventsOfABuildRequestAreViewable() throws Exception {
        FahEngineFixture.seed(2111, 2112);
        long requestId = FahEngineFixture.build("2111,2112", false);

        FormView result = FormView.open("fah_gen_result", Map.of("requestId", requestId));
        assertEquals(2, result.getModel().getValue("successcount"));
        result.clickItem("viewevent", null);
        assertEquals(2, ((ListView) result.lastChild()).getBillList().getRows().size());

        Object eventId = rows("ai", "select fid from t_fah_event_header where frequestid = " + requestId + " and fsrc_billid = 2111").get(0).get("fid");
        FormView event = FormView.open("fah_event", eventId);
        assertEquals("PB-2111", ((Label) event.getControl("sourcebillnolabelap")).getText());
        assertEquals("Sales event", ((Label) event.getControl("eventruleversion")).getText());
        assertEquals(2, event.getModel().getEntryRowCount("eventlineentry"));
        assertEquals(0, new BigDecimal("100").compareTo((BigDecimal) event.getModel().getValue("oriamount", 0)));
        assertEquals(1, event.getModel().getEntryRowCount("xlaentry"));
    }
}
