package kd.fi.ai.mservice.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import kd.bos.launcher.Launcher;
import kd.fi.ai.operation.GenerateVoucherOpTest;

/** J12: reversing a bill's voucher makes a red voucher of the same book type with the amounts negated and flags the tracker. */
class ReverseVoucherServiceImplTest {

    @Test
    @SuppressWarnings("unchecked")
    void voucherIsReversed() throws Exception {
        GenerateVoucherOpTest.seed();
        Launcher.run("operate", List.of("test_srcbill", "generatevoucher", "51"));
        Object error = Launcher.run("service", List.of("IReverseVoucherService", "reverseVoucher",
            "[\"test_srcbill\",[51],\"{\\\"bookDate\\\":\\\"2026-12-20 10:00:00\\\"}\"]"));
        assertNull(error);
        List<Map<String, Object>> trackers = (List<Map<String, Object>>) Launcher.run("sql",
            List.of("ai", "select fvoucherid, freverseflag from t_ai_daptracker where fbilltype = 'test_srcbill' and fsourcebillid = 51 order by fid"));
        assertEquals(2, trackers.size());
        assertEquals("1", trackers.get(0).get("freverseflag"));
        List<Map<String, Object>> red = (List<Map<String, Object>>) Launcher.run("sql", List.of("gl",
            "select e.flocaldebit, v.fbooktypeid from t_gl_voucherentry e join t_gl_voucher v on v.fid = e.fid where e.faccountid = 9001 and e.fid = "
                + trackers.get(1).get("fvoucherid")));
        assertEquals(0, new BigDecimal("-100").compareTo((BigDecimal) red.get(0).get("flocaldebit")));
        assertEquals(7201L, ((Number) red.get(0).get("fbooktypeid")).longValue());
    }
}
