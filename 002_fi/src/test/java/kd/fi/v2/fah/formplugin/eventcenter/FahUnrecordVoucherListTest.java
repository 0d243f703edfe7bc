package kd.fi.v2.fah.formplugin.eventcenter;

import static kd.fi.v2.fah.formplugin.eventcenter.FahEngineFixture.rows;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import kd.bos.mvc.form.FormView;
import kd.bos.mvc.list.ListView;

/**
 * A preview build leaves pending vouchers; the user confirms both in the pending-voucher list, and they are pushed
 * to GL in the background: GL vouchers of the bills' amounts, formal journals and the bills posted.
 */
class FahUnrecordVoucherListTest {

    @Test
    void confirmedPendingVouchersArePushedToGL() throws Exception {
        FahEngineFixture.seed(2131, 2132);
        long requestId = FahEngineFixture.build("2131,2132", true);

        ListView pending = (ListView) FormView.open("fah_unrecord_voucher_list", Map.of("requestId", requestId));
        assertEquals(2, pending.getBillList().getRows().size());
        pending.getBillList().selectRows(new int[]{0, 1});
        pending.clickItem("btn_confirm", null);
        List<Map<String, Object>> posted = List.of(Map.of("fid", 2131L, "fevtstatus", 1003L), Map.of("fid", 2132L, "fevtstatus", 1003L));

        assertEquals(posted, FahEngineFixture.settled("other", "select fid, fevtstatus from t_other_plainbill where fid in (2131, 2132) order by fid", posted));
        assertEquals(List.of(Map.of("fsourcebill", 2131L, "fdebitlocamount", new BigDecimal("100.0000000000")),
                        Map.of("fsourcebill", 2132L, "fdebitlocamount", new BigDecimal("250.0000000000"))),
                rows("ai", "select fsourcebill, fdebitlocamount from t_gl_voucher where fsourcebilltype = 'other_plainbill' and fsourcebill in (2131, 2132) order by fsourcebill"));
        assertEquals(2, rows("ai", "select fid from t_fah_ae_headers where frequestid = " + requestId).size());
    }

    @Test
    void failedTrackerEndsTheProgressAndShowsTheError() throws Exception {
        FahEngineFixture.seed(2133, 2134);
        long requestId = FahEngineFixture.build("2133,2134", true);
        Object[] pendingIds = rows("ai", "select fid from t_fah_voucher_if where frequestid = " + requestId).stream().map(r -> r.get("fid")).toArray();
        try {
            ListView pending = (ListView) FormView.open("fah_unrecord_voucher_list", Map.of("requestId", requestId));
            pending.selectRows(pendingIds);
            // The tracker's line links cannot be read, so the background run fails before the push.
            FahEngineFixture.sql("ai", "alter table t_fah_evt_tracker_en_tmp rename to t_fah_evt_tracker_en_tmp_off");
            FormView progress;
            try {
                pending.clickItem("btn_confirm", null);
                progress = pending.lastChild("fah_xla_vchbuild_progress");
                progress.tick("progress", 10);
            } finally {
                FahEngineFixture.sql("ai", "alter table t_fah_evt_tracker_en_tmp_off rename to t_fah_evt_tracker_en_tmp");
            }

            assertTrue(progress.isClosed(), progress.dump());
            assertTrue(pending.getLog().stream().anyMatch(l -> l.startsWith("error: ") && l.contains("t_fah_evt_tracker_en_tmp")), pending.dump());
        } finally {
            // The other cases of this class expect only their own pending vouchers in the list.
            FahEngineFixture.sql("ai", "delete from t_fah_voucher_if where frequestid = " + requestId);
        }
    }
}
