package kd.fi.ai.newapi;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import kd.bos.launcher.Launcher;
import kd.bos.openapi.common.result.CustomApiResult;
import kd.fi.ai.operation.GenerateVoucherOpTest;

/** J8 through the web API POST /ai/buildVoucher: the bills' vouchers are built and their numbers answered. */
class BuildVoucherWebApiTest {

    @Test
    void apiBuildsTheVoucherAndAnswersItsNumber() throws Exception {
        GenerateVoucherOpTest.seed();
        CustomApiResult<?> result = (CustomApiResult<?>) Launcher.run("webapi",
                List.of(BuildVoucherServiceApiHelper.class.getName(), "buildVoucher", "[\"test_srcbill\", [51], {}]"));
        assertTrue(result.getStatus(), result.getMessage());
        assertTrue(String.valueOf(result.getData()).matches("\\{\"51\":\"\\d+:.+\"\\}"), String.valueOf(result.getData()));
    }
}
