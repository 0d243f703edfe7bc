/*
 * Takes two bills through the engine fixture: build, post and a mode b reversal. The reversal's
 * journals are then worked in list views. One case deletes one bill's journal, pushes the other to
 * GL, and checks the red voucher and both bills' statuses. The other switches between two users
 * that hold different sub-ledger permission items, and checks which one's delete goes through.
 */
package kd.fi.v2.fah.formplugin.eventcenter;

import static kd.fi.v2.fah.formplugin.eventcenter.FahEngineFixture.rows;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import kd.bos.context.RequestContext;
import kd.bos.form.MessageBoxResult;
import kd.bos.mvc.form.FormView;
import kd.bos.mvc.list.ListView;
import kd.bos.permission.api.PermissionService;

/**
 * A reversal kept for review (mode b) leaves red journals of its request; from the request's result the user opens
 * them, deletes one bill's journal (the bill goes back to posted) and generates the red GL voucher of the other (the
 * bill becomes reversed). Deleting them asks for the sub-ledger's delete right, not its reversal right.
 */
class FahSubLedgerListPluginTest {

    /** Bills a and b built, posted and reversed in mode b; returns the reversal's request id. */
    private static long reversedForReview(long a, long b) throws Exception {
        FahEngineFixture.seed(a, b);
        // With false this is not the preview build, so the bills are expected at 1003 afterwards,
        // the status the class comment calls posted.
        FahEngineFixture.build(a + "," + b, false);
        List<Map<String, Object>> posted = List.of(Map.of("fid", a, "fevtstatus", 1003L), Map.of("fid", b, "fevtstatus", 1003L));
        // Its result is not checked here.
        FahEngineFixture.settled("other", "select fid, fevtstatus from t_other_plainbill where fid in (" + a + ", " + b + ") order by fid", posted);
        FahEngineFixture.post(a + "," + b);
        // Mode b keeps the red journals in t_fah_ae_headers_tmp under the returned request id,
        // which the tests filter by.
        return FahEngineFixture.reverse(a + "," + b, "b");
    }

    @Test
    void reviewedReversalJournalsAreDeletedOrPushedToGL() throws Exception {
        long requestId = reversedForReview(2121L, 2122L);

        FormView result = FormView.open("fah_gen_result", Map.of("requestId", requestId));
        // viewxla opens the request's journals as a child list view, which lastChild returns;
        // there is one row per bill.
        result.clickItem("viewxla", null);
        ListView journals = (ListView) result.lastChild();
        assertEquals(2, journals.getBillList().getRows().size());
        // Selects bill 2122's journal by its id in the temporary headers table, so deletexla
        // removes only that one once Yes confirms it.
        journals.selectRows(rows("ai", "select fid from t_fah_ae_headers_tmp where frequestid = " + requestId + " and fsrc_billid = 2122").get(0).get("fid"));
        journals.clickItem("deletexla", null);
        journals.answer(MessageBoxResult.Yes);
        // With 2122's journal gone, generatereversegl acts on 2121's journal, and the second Yes
        // confirms it.
        journals.clickItem("generatereversegl", null);
        journals.answer(MessageBoxResult.Yes);

        // Only 2121 has a GL voucher among the request's formal headers, with a negative debit,
        // the red amount; 2122's deleted journal leaves none.
        assertEquals(List.of(Map.of("fsrc_billid", 2121L, "fdebitlocamount", new BigDecimal("-100.0000000000"))),
                rows("ai", "select h.fsrc_billid, v.fdebitlocamount from t_gl_voucher v join t_fah_ae_headers h on h.fid = v.fid where h.frequestid = " + requestId));
        // 2121 moves to 1005, reversed, while 2122 is back at 1003.
        List<Map<String, Object>> status = List.of(Map.of("fid", 2121L, "fevtstatus", 1005L), Map.of("fid", 2122L, "fevtstatus", 1003L));
        assertEquals(status, FahEngineFixture.settled("other", "select fid, fevtstatus from t_other_plainbill where fid in (2121, 2122) order by fid", status));
    }

    @Test
    void deleteAsksForTheDeleteRight() throws Exception {
        long requestId = reversedForReview(2125L, 2126L);
        String journals = "select fsrc_billid from t_fah_ae_headers_tmp where frequestid = " + requestId + " order by fsrc_billid";
        Object journal = rows("ai", "select fid from t_fah_ae_headers_tmp where frequestid = " + requestId + " and fsrc_billid = 2126").get(0).get("fid");
        // Each user gets one permission item on fah_subledger_tmp. The item each holds decides
        // which of the two deletes below succeeds.
        PermissionService.grant(2125L, 0L, null, "fah_subledger_tmp", "4WMGNZVI=631");
        PermissionService.grant(2126L, 0L, null, "fah_subledger_tmp", "4715e1f1000000ac");
        // The current user is restored in finally, so the switch to 2125 and 2126 does not outlast
        // this test.
        String user = RequestContext.get().getUserId();
        ListView reverser;
        try {
            RequestContext.get().setUserId("2125");
            // is_reverse with the request id opens the list on the reversal's journals, the same
            // set journal was taken from.
            reverser = (ListView) FormView.open("fah_subledger_tmp_list", Map.of("requestid", requestId, "is_reverse", true));
            reverser.selectRows(journal);
            // No answer follows: for user 2125 the outcome checked below is an error in the log,
            // not a prompt.
            reverser.clickItem("deletexla", null);
            RequestContext.get().setUserId("2126");
            ListView deleter = (ListView) FormView.open("fah_subledger_tmp_list", Map.of("requestid", requestId, "is_reverse", true));
            deleter.selectRows(journal);
            deleter.clickItem("deletexla", null);
            // User 2126's delete is confirmed, so only bill 2125's journal is left.
            deleter.answer(MessageBoxResult.Yes);
        } finally {
            RequestContext.get().setUserId(user);
        }

        // The log must hold the error for lacking the sub-ledger's delete right. If the check
        // fails, reverser.dump() is shown.
        assertTrue(reverser.getLog().contains("error: 无“子分类账”的“删除”权限，请联系管理员。"), reverser.dump());
        assertEquals(List.of(Map.of("fsrc_billid", 2125L)), rows("ai", journals));
    }
}
