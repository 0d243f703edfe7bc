/*
 * Each test seeds bill 51 and calls the helper's buildVoucher through the launcher's webapi route,
 * reading status, message and data from the CustomApiResult. The last test disables the templates
 * to drive the failure path and checks the build report table.
 */
package kd.fi.ai.newapi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.launcher.Launcher;
import kd.bos.openapi.common.result.CustomApiResult;
import kd.fi.ai.operation.GenerateVoucherOpTest;

/** Through the web API POST /ai/buildVoucher: the bills' vouchers are built and their numbers answered. */
class BuildVoucherWebApiTest {

    @Test
    void apiBuildsTheVoucherAndAnswersItsNumber() throws Exception {
        GenerateVoucherOpTest.seed();
        // The arguments are the bill type, the bill ids and the operation parameters, here an
        // empty object.
        CustomApiResult<?> result = (CustomApiResult<?>) Launcher.run("webapi",
                List.of(BuildVoucherServiceApiHelper.class.getName(), "buildVoucher", "[\"test_srcbill\", [51], {}]"));
        assertTrue(result.getStatus(), result.getMessage());
        // The data is expected as a JSON object keyed by the bill id, whose value is digits, a
        // colon and further text.
        assertTrue(String.valueOf(result.getData()).matches("\\{\"51\":\"\\d+:.+\"\\}"), String.valueOf(result.getData()));
    }

    @Test
    void apiCallWithoutOperationParametersBuildsTheVoucher() throws Exception {
        GenerateVoucherOpTest.seed();
        CustomApiResult<?> result = (CustomApiResult<?>) Launcher.run("webapi",
                List.of(BuildVoucherServiceApiHelper.class.getName(), "buildVoucher", "[\"test_srcbill\", [51], null]"));
        assertTrue(result.getStatus(), result.getMessage());
    }

    @Test
    @SuppressWarnings("unchecked")
    void billWithoutATemplateIsReportedAsFailed() throws Exception {
        GenerateVoucherOpTest.seed();
        DB.execute(DBRoute.of("ai"), "delete from t_ai_buildreport where fsourcebill = ?", new Object[]{"test_srcbill"});
        // With every template of the bill type disabled, the build finds no template for bill 51.
        DB.execute(DBRoute.of("ai"), "update t_ai_vchtemplate set fenable = '0' where fsourcebill = ?", new Object[]{"test_srcbill"});
        CustomApiResult<?> result = (CustomApiResult<?>) Launcher.run("webapi",
                List.of(BuildVoucherServiceApiHelper.class.getName(), "buildVoucher", "[\"test_srcbill\", [51], {}]"));
        assertFalse(result.getStatus());
        // On failure the message, not the data, carries the per-bill JSON, keyed by bill id 51.
        assertTrue(result.getMessage().startsWith("{\"51\":"), result.getMessage());
        // The report row of bill 51 must read build state 1. The report table was emptied first,
        // so this row comes from this call.
        assertEquals("1", ((List<Map<String, Object>>) Launcher.run("sql", List.of("ai",
                "select fbuildstate from t_ai_buildreport where fsourcebill = 'test_srcbill' and fsourcebillid = 51"))).get(0).get("fbuildstate"));
    }
}
