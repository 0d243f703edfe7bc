package kd.fi.v2.fah.getvaluehandle.trackervalue;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;

import org.junit.jupiter.api.Test;

import kd.bos.entity.EntityMetadataCache;
import kd.fi.v2.fah.dto.upstream.botp.BOTPQueryInParam;
import kd.fi.v2.fah.dto.upstream.builder.QueryUpStreamInParamBuilder;
import kd.fi.v2.fah.dto.upstream.service.QueryBOTPBillInfo;

/**
 * The tracker value's upstream lookup: the BOTP query parameter built from the query info.
 */
class UpStreamBillAndXlaQueryTest {

    /** Without a parent entry number, the parameter looks up every entry of the parent bill. */
    @Test
    void botpQueryWithoutParentEntryLooksUpEveryEntryOfTheParentBill() {
        QueryBOTPBillInfo info = QueryUpStreamInParamBuilder.buildQueryBOTPCommonInfo(1L, 2L, 3L,
            "other_plainbill", null, "other_plainbill", null, new Long[]{11L, 12L});
        BOTPQueryInParam param = QueryUpStreamInParamBuilder.buildBOTPQueryParam(info);
        assertEquals(Map.of(EntityMetadataCache.loadTableDefine("other_plainbill", "entryentity").getTableId(), "entryentity"),
            param.getLookupTargetEntityTypes());
    }
}
