/*
 * Exercises the result views of built requests through the shared engine fixture, which seeds
 * bills, builds requests and runs raw SQL. One test opens a request's result form, its event list
 * and one event form; another checks that the request-task list's hyperlinks show only the chosen
 * request's events and event-less bills; the third steps the recalculation wizard through its
 * required fields and filter. Expected counts come from the seeded ids: two bills per built
 * request, two events per org.
 */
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
 * The result of a build request counts its bills and lists its events; an event opens with its source bill, its
 * lines and the journal lines of the selected event line.
 */
class FahGenResultTest {

    @Test
    void eventsOfABuildRequestAreViewable() throws Exception {
        // Seeds bills 2111 and 2112; the build returns the request id that every view below is
        // opened with.
        FahEngineFixture.seed(2111, 2112);
        long requestId = FahEngineFixture.build("2111,2112", false);

        FormView result = FormView.open("fah_gen_result", Map.of("requestId", requestId));
        // successcount is 2 because both seeded bills were built into events.
        assertEquals(2, result.getModel().getValue("successcount"));
        result.clickItem("viewevent", null);
        // lastChild is the event list the viewevent item opened; it holds one event per bill.
        assertEquals(2, ((ListView) result.lastChild()).getBillList().getRows().size());

        // rows returns one map per row keyed by column name; the first event of bill 2111 in this
        // request is opened.
        Object eventId = rows("ai", "select fid from t_fah_event_header where frequestid = " + requestId + " and fsrc_billid = 2111").get(0).get("fid");
        FormView event = FormView.open("fah_event", eventId);
        assertEquals("PB-2111", ((Label) event.getControl("sourcebillnolabelap")).getText());
        assertEquals("Sales event", ((Label) event.getControl("eventruleversion")).getText());
        assertEquals(2, event.getModel().getEntryRowCount("eventlineentry"));
        // compareTo is used because BigDecimal.equals also compares scale, so 100 and a stored
        // 100.0000000000 would differ.
        assertEquals(0, new BigDecimal("100").compareTo((BigDecimal) event.getModel().getValue("oriamount", 0)));
        assertEquals(1, event.getModel().getEntryRowCount("xlaentry"));
    }

    /** The request-task list lists a request's own events and bills without events; an event's number opens the event. */
    @Test
    void requestTaskListOpensTheRequestsOwnEventsAndBills() throws Exception {
        FahEngineFixture.seed(2121, 2122);
        long requestId = FahEngineFixture.build("2121,2122", false);
        FahEngineFixture.seed(2123, 2124);
        // A second request builds only bill 2123, so its events must not appear under the first
        // request.
        long other = FahEngineFixture.build("2123", false);
        // N1 and N2 belong to the first request and N3 to the other, so the first request's
        // no-event list should show two rows.
        FahEngineFixture.sql("ai", "insert into t_fah_task_noevt_bills (fid, frequestid, fsrcbillno) values (2131, " + requestId + ", 'N1'), (2132, "
                + requestId + ", 'N2'), (2133, " + other + ", 'N3')");

        ListView tasks = (ListView) FormView.open("fah_request_task_list");
        // The loop walks the task list until the first request's row; it throws
        // IndexOutOfBoundsException if the request is not listed.
        int row = 0;
        while (tasks.getBillList().getRows().get(row).getLong("id") != requestId) row++;
        tasks.listHyperLinkClick("nogenevtcnt", row);
        // Two rows, N1 and N2; N3 of the other request is excluded.
        assertEquals(2, ((ListView) tasks.lastChild()).getBillList().getRows().size());
        tasks.listHyperLinkClick("processevtcnt", row);
        ListView events = (ListView) tasks.lastChild();
        // Two events, one per bill of the first request; the second request's event is excluded.
        assertEquals(2, events.getBillList().getRows().size());

        events.listHyperLinkClick("billno", 1);
        // The event opened from row 1's number belongs to the first request.
        assertEquals(requestId, events.lastChild().getModel().getValue("requestid"));
    }

    /** The recalculation wizard's next step needs a name and an org, then lists the org's events that match its filter. */
    @Test
    void recalculationWizardListsTheEventsOfItsFilter() throws Exception {
        // The org lives on the sys route, the event headers on the ai route.
        FahEngineFixture.sql("sys", "merge into t_org_org (fid, fnumber, fname, fenable) key (fid) values (2900, 'O2900', 'Org 2900', '1')");
        FahEngineFixture.sql("ai", "merge into t_fah_event_header (fid, fnumber, forgid, fsrc_billno, fcreatestage, fcreatestatus, fbizdatastatus) key (fid)"
                + " values (2901, 'EV2901', 2900, 'PB-2901', '3', '2', '4'), (2902, 'EV2902', 2900, 'PB-2902', '3', '2', '4')");

        FormView wizard = FormView.open("fah_biz_reculc");
        // The first next step has no name or org yet, so the entry stays empty.
        wizard.click("downstep");
        assertEquals(0, wizard.getModel().getEntryRowCount("entryentity"));
        wizard.setFieldValue("name", "R1", -1);
        wizard.setFieldValue("reculcorg", "2900", -1);
        wizard.click("downstep");
        // With name R1 and org 2900 both seeded events are listed.
        assertEquals(2, wizard.getModel().getEntryRowCount("entryentity"));
        // Steps back to the filter page so the bill-number filter can be set; the next step then
        // lists only PB-2902.
        wizard.click("upstep");
        wizard.setFieldValue("billno", "PB-2902", -1);
        wizard.click("downstep");
        assertEquals(1, wizard.getModel().getEntryRowCount("entryentity"));
        assertEquals("PB-2902", wizard.getModel().getValue("billnolist", 0));
    }
}
