/*
 * Calls buildVoucher with invalid requests and expects a KDBizException each time, before any
 * voucher work starts.
 */
package kd.fi.ai.newapi;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.Test;

import kd.bos.exception.KDBizException;

/** Web API POST /ai/buildVoucher: the request is checked before any voucher is built. */
class BuildVoucherServiceApiHelperTest {

    @Test
    void billTypeAndBillIdsAreRequired() {
        BuildVoucherServiceApiHelper api = new BuildVoucherServiceApiHelper();
        // A bill type of one blank is rejected even though the id list is valid, so blank counts
        // as missing; the message must carry the bill-type text.
        KDBizException noType = assertThrows(KDBizException.class, () -> api.buildVoucher(" ", new ArrayList<>(List.of(1L)), new HashMap<>()));
        assertTrue(noType.getMessage().contains("单据类型不能为空"), noType.getMessage());
        // Once the bill type is valid, an empty id list fails on its own with the bill-id message.
        KDBizException noIds = assertThrows(KDBizException.class, () -> api.buildVoucher("ai_dapbill", new ArrayList<>(), new HashMap<>()));
        assertTrue(noIds.getMessage().contains("单据ID不可为空"), noIds.getMessage());
    }
}
