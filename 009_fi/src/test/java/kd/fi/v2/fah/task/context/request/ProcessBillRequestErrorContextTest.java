/*
 * Checks that recording a dispatch failure for several source bills buffers one fail row per bill,
 * each stamped with the request id set beforehand.
 */
package kd.fi.v2.fah.task.context.request;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import kd.fi.v2.fah.constant.enums.event.BillDataProcessErrorCategoryEnum;
import kd.fi.v2.fah.dto.autogen.FahFailBillsDTOs;

/** The failed bills that a request's dispatch records, a row each. */
class ProcessBillRequestErrorContextTest {

    @Test
    void everyFailedBillRowCarriesTheRequestId() {
        ProcessBillRequestErrorContext context = new ProcessBillRequestErrorContext();
        context.setRequestId(77L);

        context.addDispatchFailedBills("other_plainbill", List.of(1L, 2L), BillDataProcessErrorCategoryEnum.LOCK_FAILED, "locked", 5L, 1);

        // The buffer is read directly by column; two bill ids give two rows, so 77 appears twice.
        assertEquals(List.of(77L, 77L), context._failBillBuffer.getColumnAllValues(FahFailBillsDTOs.IDX_RequestId));
        assertEquals(List.of(1L, 2L), context._failBillBuffer.getColumnAllValues(FahFailBillsDTOs.IDX_SrcBillId));
    }
}
