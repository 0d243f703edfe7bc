/*
 * Tests DisableAiEventApiSerice through the launcher's webapi command, passing one request with an
 * event class number and event numbers. Each test first deletes and re-inserts its own rows on the
 * ai route, so it can run repeatedly. It then checks the ApiResult and reads back fstatus, event
 * blocks or the model table's status with direct queries.
 */
package kd.fi.ai.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.entity.api.ApiResult;
import kd.bos.launcher.Launcher;

/** The web API expires active external data and drops its blocks, unless one of them already has a voucher. */
public class DisableAiEventApiSericeTest {

    static final DBRoute AI = DBRoute.of("ai");

    /**
     * Asks to disable events E1 and E2 of class jc16 in one call. Both calls in the first test
     * send this same request.
     */
    static ApiResult disable() throws Exception {
        return (ApiResult) Launcher.run("webapi", List.of(DisableAiEventApiSerice.class.getName(), "doCustomService",
                "[{\"eventclass\":\"jc16\",\"eventids\":[\"E1\",\"E2\"]}]"));
    }

    /**
     * Returns null when no event row has that id, so a missing row fails the equality check
     * instead of throwing.
     */
    static String status(long id) {
        return DB.query(AI, "select fstatus from t_ai_event where fid = ?", new Object[]{id}, rs -> rs.next() ? rs.getString(1) : null);
    }

    @Test
    void expiresUnlessVouchered() throws Exception {
        // Clears every row these ids may have left from an earlier run, including the tracker row
        // that links event 1612 to a voucher.
        DB.execute(AI, "delete from t_ai_eventclass where fid = ?", 1601L);
        DB.execute(AI, "delete from t_ai_event where fid in (?, ?)", 1611L, 1612L);
        DB.execute(AI, "delete from t_ai_eventblock where feventid = ?", 1611L);
        DB.execute(AI, "delete from t_ai_daptracker where fsourcebillid = ?", 1612L);
        DB.execute(AI, "insert into t_ai_eventclass (fid, fnumber, fname, fmasterid, fappversion) values (?,?,?,?,?)", 1601L, "jc16", "jc16", 1601L, "0");
        for (long i = 1; i <= 2; i++) {
            DB.execute(AI, "insert into t_ai_event (fid, fnumber, feventclassid, forgid, fstatus, fpaging) values (?,?,?,?,?,?)", 1610L + i, "E" + i, 1601L, 1L, "1", "0");
        }
        DB.execute(AI, "insert into t_ai_eventblock (fid, feventid) values (?,?)", 1621L, 1611L);
        // Tracker row that gives event 1612 the voucher 1651. While this row exists, the whole
        // request is refused.
        DB.execute(AI, "insert into t_ai_daptracker (fid, fsourcebillid, fbilltype, fvoucherid) values (?,?,?,?)", 1631L, 1612L, "ai_event", 1651L);

        // The refusal also covers E1: its status stays 1, although only E2 has a voucher.
        assertFalse(disable().getSuccess());
        assertEquals("1", status(1611L));

        // Once the voucher link is gone, the same request succeeds. Both events move from status 1
        // to 2, and E1's block row is deleted.
        DB.execute(AI, "delete from t_ai_daptracker where fsourcebillid = ?", 1612L);
        ApiResult r = disable();
        assertTrue(r.getSuccess(), r.getMessage());
        assertEquals("2", status(1611L));
        assertEquals("2", status(1612L));
        assertEquals(0, (int) DB.query(AI, "select count(1) from t_ai_eventblock where feventid = ?", new Object[]{1611L}, rs -> rs.next() ? rs.getInt(1) : 0));
    }

    /** A new model's data rows are expired only for the events that are expired, not for every number asked for. */
    @Test
    void newModelRowsOfOtherEventsStay() throws Exception {
        DB.execute(AI, "delete from t_ai_eventclass where fid = ?", 1602L);
        DB.execute(AI, "delete from t_ai_event where fid in (?, ?)", 1613L, 1614L);
        // Drops and recreates the model data table, so each run starts with exactly the two rows
        // inserted below.
        DB.execute(AI, "drop table if exists fah_e_jc16n");
        DB.execute(AI, "create table fah_e_jc16n (fid bigint, fnumber varchar(255), fbillstatus varchar(255))");
        // This class differs from jc16 in its number and in fappversion 1, and its data rows are
        // kept in fah_e_jc16n.
        DB.execute(AI, "insert into t_ai_eventclass (fid, fnumber, fname, fmasterid, fappversion) values (?,?,?,?,?)", 1602L, "jc16n", "jc16n", 1602L, "1");
        // N1 is active (status 1) and N2 is already expired (status 2). Both have data rows with
        // fbillstatus C.
        DB.execute(AI, "insert into t_ai_event (fid, fnumber, feventclassid, forgid, fstatus, fpaging) values (?,?,?,?,?,?),(?,?,?,?,?,?)",
            1613L, "N1", 1602L, 1L, "1", "0", 1614L, "N2", 1602L, 1L, "2", "0");
        DB.execute(AI, "insert into fah_e_jc16n (fid, fnumber, fbillstatus) values (?,?,?),(?,?,?)", 1613L, "N1", "C", 1614L, "N2", "C");

        ApiResult r = (ApiResult) Launcher.run("webapi", List.of(DisableAiEventApiSerice.class.getName(), "doCustomService",
                "[{\"eventclass\":\"jc16n\",\"eventids\":[\"N1\",\"N2\"]}]"));
        assertTrue(r.getSuccess(), r.getMessage());
        // Only N1's row changes to E. N2 is named in the request but was not active, so its row
        // keeps C.
        assertEquals("E", DB.query(AI, "select fbillstatus from fah_e_jc16n where fnumber = ?", new Object[]{"N1"}, rs -> rs.next() ? rs.getString(1) : null));
        assertEquals("C", DB.query(AI, "select fbillstatus from fah_e_jc16n where fnumber = ?", new Object[]{"N2"}, rs -> rs.next() ? rs.getString(1) : null));
    }
}
