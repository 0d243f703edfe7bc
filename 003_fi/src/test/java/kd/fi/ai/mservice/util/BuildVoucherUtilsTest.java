/*
 * Seeds bill 51 and forces the generate-voucher operation to fail after its business voucher is
 * saved. It then checks with a raw query that no business voucher of the test bill type remains.
 */
package kd.fi.ai.mservice.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import kd.bos.launcher.Launcher;
import kd.fi.ai.operation.GenerateVoucherOpTest;

/** A voucher build that fails after its biz voucher was saved is rolled back: no biz voucher stays. */
public class BuildVoucherUtilsTest {

    static int count(String route, String sql) throws Exception {
        return ((List<?>) Launcher.run("sql", List.of(route, sql))).size();
    }

    @Test
    void failedBuildIsRolledBack() throws Exception {
        GenerateVoucherOpTest.seed();
        // an unreadable batch size makes the GL voucher merge fail after the build saved its data
        System.setProperty("dap.daptracker.querybatch", "x");
        try {
            Launcher.run("operate", List.of("test_srcbill", "generatevoucher", "51"));
        } catch (Exception expected) {
            // the failure may reach the caller; what counts is the data left behind
        } finally {
            // Clearing the property in finally keeps the bad batch size from reaching later tests,
            // even when the run throws.
            System.clearProperty("dap.daptracker.querybatch");
        }
        // Seed already removed earlier rows, so any row found here would be left by this failed
        // run.
        assertEquals(0, count("ai", "select fid from t_ai_bizvoucher where fsourcebill = 'test_srcbill'"));
    }
}
