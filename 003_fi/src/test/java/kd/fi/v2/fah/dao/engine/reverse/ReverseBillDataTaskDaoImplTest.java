/*
 * Empties the journal, event and registration tables and seeds two complete chains, each made of a
 * bill, a temporary journal header and line, and an event header and line. It deletes one journal
 * through deleteXlaBy and checks that only its chain is gone and only its bill's status changed.
 */
package kd.fi.v2.fah.dao.engine.reverse;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import kd.bos.cache.ThreadCache;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.launcher.Launcher;

/**
 * On the data side: deleting a pending reversal journal, as the sub-ledger list does, removes the journal and its
 * event in both the temporary and the formal tables and sets the bill back to "posted to GL".
 */
class ReverseBillDataTaskDaoImplTest {

    private static void sql(String s) {
        DB.execute(DBRoute.of("ai"), s);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> rows(String s) throws Exception {
        return (List<Map<String, Object>>) Launcher.run("sql", List.of("ai", s));
    }

    /**
     * Reads count(*) through the alias c and widens any Number to long.
     */
    private static long count(String table, String where) throws Exception {
        return ((Number) rows("select count(*) c from " + table + " where " + where).get(0).get("c")).longValue();
    }

    @Test
    void deletingPendingReversalJournalRemovesItAndResetsBillStatus() throws Exception {
        for (String t : new String[]{"t_fah_regbill", "t_fah_regbill_en", "t_fah_ae_headers_tmp", "t_fah_ae_lines_tmp", "t_fah_ae_headers",
                "t_fah_ae_lines", "t_fah_event_header", "t_fah_event_line"}) {
            sql("delete from " + t);
        }
        // a new request starts with an empty thread cache on the host; drop the registration cached by earlier calls
        ThreadCache.remove("EventGenTaskUtils.getFahRegBillInfoCached");
        sql("delete from t_test_srcbill where fid in (7006, 7007)");
        // Both bills start at status 1005, so a change on 7006 alone shows which bill was reset.
        sql("insert into t_test_srcbill (fid, fbillno, forgid, fbizdate, famount, fbillstatus, fevtstatus) values"
                + " (7006, 'B-7006', 100, date '2026-12-01', 50, 'C', 1005), (7007, 'B-7007', 100, date '2026-12-01', 50, 'C', 1005)");
        // The registration maps the bill type's org, status and date fields, and names evtstatus
        // as the field that receives the event status.
        sql("insert into t_fah_regbill (fid, fnumber, fenable, fsrcbilltypeid, fsrcbillorgfield, fsrcbillstatusfield, fwritebackplugin)"
                + " values (1, 'R1', '1', 'test_srcbill', 'org', 'billstatus', '')");
        sql("insert into t_fah_regbill_en (fentryid, fid, fsrcbillstatusval, fsrcbilldatefieldnum, fevtstatusfieldnum) values (11, 1, 'C', 'bizdate', 'evtstatus')");
        // Journal 61 points to event 51 and bill 7006; journal 62 points to event 52 and bill
        // 7007.
        sql("insert into t_fah_ae_headers_tmp (fid, fsrceventid, fsrc_billid, fsrc_billtype) values (61, 51, 7006, 'test_srcbill'), (62, 52, 7007, 'test_srcbill')");
        sql("insert into t_fah_ae_lines_tmp (fentryid, fid) values (611, 61), (621, 62)");
        sql("insert into t_fah_event_header (fid) values (51), (52)");
        sql("insert into t_fah_event_line (fentryid, fid) values (511, 51), (521, 52)");

        // Only journal 61 is named, so its chain must go and 62's must stay.
        ReverseBillDataTaskDaoImpl.deleteXlaBy(new Object[]{61L});

        assertEquals(0, count("t_fah_ae_headers_tmp", "fid = 61") + count("t_fah_ae_lines_tmp", "fid = 61")
                + count("t_fah_event_header", "fid = 51") + count("t_fah_event_line", "fid = 51"));
        // The 4 is one row each of journal header, journal line, event header and event line for
        // 62.
        assertEquals(4, count("t_fah_ae_headers_tmp", "fid = 62") + count("t_fah_ae_lines_tmp", "fid = 62")
                + count("t_fah_event_header", "fid = 52") + count("t_fah_event_line", "fid = 52"));
        // Bill 7006 moves to 1003, the posted status, while 7007 keeps 1005.
        assertEquals(List.of(Map.of("fid", 7006L, "fevtstatus", 1003L), Map.of("fid", 7007L, "fevtstatus", 1005L)),
                rows("select fid, fevtstatus from t_test_srcbill where fid in (7006, 7007) order by fid"));
    }
}
