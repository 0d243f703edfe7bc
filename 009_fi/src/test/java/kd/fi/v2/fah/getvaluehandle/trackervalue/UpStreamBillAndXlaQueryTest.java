package kd.fi.v2.fah.getvaluehandle.trackervalue;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.entity.EntityMetadataCache;
import kd.fi.v2.fah.dto.upstream.botp.BOTPQueryInParam;
import kd.fi.v2.fah.dto.upstream.builder.QueryUpStreamInParamBuilder;
import kd.fi.v2.fah.dto.upstream.service.QueryBOTPBillInfo;
import kd.fi.v2.fah.dto.upstream.xla.QueryUpSteamXlaFieldEnum;

/**
 * The tracker value's upstream lookup: the BOTP query parameter built from the query info, and the journal line
 * columns read for a parent bill's entry.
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

    /** Each journal line field reads its own column: source entry, line id, account, assist group, event line. */
    @Test
    void journalLineFieldsReadTheirOwnColumns() {
        DB.execute(DBRoute.of("ai"), "delete from t_fah_ae_lines where fentryid = 611");
        DB.execute(DBRoute.of("ai"), "insert into t_fah_ae_lines (fentryid, faccountid, fassgrpid, fsrc_eventlineid, fsrc_billentryid)"
            + " values (611, 500, 700, 811, 911)");
        List<Long> values = DB.query(DBRoute.of("ai"), "select " + String.join(", ", QueryUpSteamXlaFieldEnum.getQueryDBFields("l."))
            + " from t_fah_ae_lines l where l.fentryid = 611", rs -> {
                List<Long> l = new ArrayList<>();
                rs.next();
                for (QueryUpSteamXlaFieldEnum f : new QueryUpSteamXlaFieldEnum[]{QueryUpSteamXlaFieldEnum.SrcQueryRecId,
                    QueryUpSteamXlaFieldEnum.ParentXlaLineId, QueryUpSteamXlaFieldEnum.ParentXlaAcctId,
                    QueryUpSteamXlaFieldEnum.ParentXlaAsstGrpId, QueryUpSteamXlaFieldEnum.ParentEvtLineId}) {
                    l.add(rs.getLong(f.getIndex() + 1));
                }
                return l;
            });
        assertEquals(List.of(911L, 611L, 500L, 700L, 811L), values);
    }
}
