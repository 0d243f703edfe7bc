/*
 * Plays the progress dialog with two other_plainbill ids and request id 2149, then checks that
 * journals and GL vouchers exist under that id. The last step deletes this request's interface
 * vouchers, since a shared list reads them.
 */
package kd.fi.v2.fah.formplugin.eventcenter;

import static kd.fi.v2.fah.formplugin.eventcenter.FahEngineFixture.rows;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import kd.bos.launcher.FormScript;

/** The progress dialog runs the bills' generatevoucher operation in the hub's build mode, under the dialog's request id. */
class ProcessBillDataProgressPluginTest {

    @Test
    void dialogBuildsEventsJournalsAndGLVouchersOfTheBills() throws Exception {
        FahEngineFixture.seed(2141, 2142);
        // The ids arrive as a JSON array string and the request id as a string; the tick advances
        // progress bar progressbarap.
        String shown = FormScript.play("fah_processbilldata_progress", List.of("tick progressbarap 50"),
            Map.of("ids", "[2141,2142]", "entityId", "other_plainbill", "pageId", "p1", "requestId", "2149"));
        assertTrue(shown.contains("progressbarap 100%"), shown);
        // Headers found under 2149 prove the dialog used its own request id; amounts are 100 and
        // 250 at scale ten.
        assertEquals(List.of(Map.of("fsrc_billid", 2141L, "floc_debitamt", new BigDecimal("100.0000000000")),
                Map.of("fsrc_billid", 2142L, "floc_debitamt", new BigDecimal("250.0000000000"))),
            rows("ai", "select fsrc_billid, floc_debitamt from t_fah_ae_headers where frequestid = 2149 order by fsrc_billid"));
        // GL vouchers share their fid with the journal headers, so two joined rows mean one
        // voucher per bill.
        assertEquals(2, rows("ai", "select v.fid from t_gl_voucher v join t_fah_ae_headers h on h.fid = v.fid where h.frequestid = 2149").size());
        // the pending-voucher list (FahUnrecordVoucherListTest) shows every request's interface vouchers
        FahEngineFixture.sql("ai", "delete from t_fah_voucher_if where frequestid = 2149");
    }
}
