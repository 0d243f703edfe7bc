/*
 * Generates in-memory test events with database-issued ids, then turns them into header and line
 * parameter rows for batch inserts. The two methods are meant to be called in that order, and the
 * second one reads the current user from the request context.
 */
package kd.fi.v2.fah.formplugin.devtools.util;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kd.bos.context.RequestContext;
import kd.bos.db.DB;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.formplugin.devtools.pojo.FahEventDto;

/**
 * Test data of the performance tests: generated events and their insert parameters.
 */
public class PerformanceUtil {

    private static final String TEST_BILL_TYPE = "fah_perf_test";

    private PerformanceUtil() {
    }

    /** headSize events with lineSize lines each, with fresh ids. */
    public static List<FahEventDto> getEventDtos(int headSize, int lineSize) {
        List<FahEventDto> events = new ArrayList<>(headSize);
        // Every event takes the organization of the current request.
        long orgId = RequestContext.get().getOrgId();
        Date now = new Date();
        // Ids are requested in one batch per table so they cannot clash with existing rows. One
        // batch is fetched for the headers and one for each event's lines.
        long[] headIds = DB.genLongIds("t_fah_event_header", headSize);
        for (int i = 0; i < headSize; i++) {
            FahEventDto event = new FahEventDto();
            event.setFid(headIds[i]);
            // With headSize 2 and lineSize 3: two events numbered from their ids, bills
            // PERF-BILL-1 and PERF-BILL-2, each with lines of sequence 1 to 3 and amounts 1, 2 and
            // 3.
            event.setNumber("PERF-" + headIds[i]);
            event.setOrgId(orgId);
            event.setSrcBillType(TEST_BILL_TYPE);
            // The source bill id reuses the event id, so every test event points at a distinct
            // bill.
            event.setSrcBillId(headIds[i]);
            event.setSrcBillNo("PERF-BILL-" + (i + 1));
            event.setBizDate(now);
            long[] lineIds = DB.genLongIds("t_fah_event_line", lineSize);
            for (int j = 0; j < lineSize; j++) {
                FahEventDto.Line line = new FahEventDto.Line();
                line.setEntryId(lineIds[j]);
                line.setSeq(j + 1);
                line.setAmount(BigDecimal.valueOf(j + 1L));
                event.getLines().add(line);
            }
            events.add(event);
        }
        return events;
    }

    /**
     * Key: one row per event in the column order of the t_fah_event_header insert of the tests
     * (32 values); value: one row per line (fentryid, fid, fseq, famount).
     */
    public static PairTuple<List<Object[]>, List<Object[]>> generateInsertParams(List<FahEventDto> events) {
        // Header rows match events one to one; line rows number the sum of all line counts, for
        // example 2 events of 3 lines give 6.
        List<Object[]> heads = new ArrayList<>(events.size());
        List<Object[]> lines = new ArrayList<>();
        long userId = RequestContext.get().getCurrUserId();
        Date now = new Date();
        for (FahEventDto e : events) {
            heads.add(new Object[] {e.getFid(), e.getNumber(), e.getOrgId(), "1", 0L, e.getSrcBillType(),
                    e.getSrcBillNo(), e.getSrcBillId(), " ", 0L, 0L, 0L, e.getBizDate(), e.getBizDate(), 0L, 0, 0L, 0,
                    e.getLines().size(), "1", "1", "1", "0", "0", 0L, "0", now, now, userId, userId, 0L, 0});
            for (FahEventDto.Line line : e.getLines()) {
                // The event id links each line row to its header.
                lines.add(new Object[] {line.getEntryId(), e.getFid(), line.getSeq(), line.getAmount()});
            }
        }
        return new PairTuple<>(heads, lines);
    }
}
