/*
 * Seeds an ended initialisation for org 100 / book type 200 (a type "0" log row and init rows
 * flagged "1" with open production copies), then plays the reversal dialog twice. The first run
 * must reopen only that book's rows and log the reversal, and the second must change nothing. rows
 * returns each result row's first two columns joined by "|".
 */
package kd.fi.vla.formplugin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.launcher.FormScript;

/** Reversing the initialisation of org 100 / book type 200 reopens its copied init rows and flags their production copies. */
class FahInitBalanceListPluginTest {

    private static final DBRoute FI = DBRoute.of("fi");

    private static List<String> rows(String sql) {
        return DB.query(FI, sql, rs -> {
            List<String> r = new ArrayList<>();
            while (rs.next()) r.add(rs.getString(1) + "|" + rs.getString(2));
            return r;
        });
    }

    @Test
    void rebackInitReopensInitRowsOfTheChosenBook() {
        DB.execute(DBRoute.of("sys"), "delete from t_org_org where fid = ?", 100L);
        DB.execute(DBRoute.of("sys"), "insert into t_org_org (fid, fnumber, fname) values (?, ?, ?)", 100L, "O100", "org");
        DB.execute(DBRoute.of("bd"), "delete from t_bd_accountbookstype where fid = ?", 200L);
        DB.execute(DBRoute.of("bd"), "insert into t_bd_accountbookstype (fid, fnumber, fname) values (?, ?, ?)", 200L, "B200", "book");
        for (String t : new String[]{"t_fah_uj_initbal_log", "t_fah_uj_init", "t_fah_uj_main"}) DB.execute(FI, "delete from " + t);
        // A type "0" log row is what the end of initialisation writes, so it marks the book as
        // ended.
        DB.execute(FI, "insert into t_fah_uj_initbal_log (fid, forgid, fbooktype, ftype, fcreatedate) values (?, ?, ?, ?, ?)",
                1L, 100L, 200L, "0", java.sql.Timestamp.valueOf("2020-01-01 00:00:00"));
        // Row 2 belongs to org 101 and must keep its flag.
        DB.execute(FI, "insert into t_fah_uj_init (fid, forgid, fbooktypeid, fdeleted_flag_ck) values (?, ?, ?, ?), (?, ?, ?, ?)",
                1L, 100L, 200L, "1", 2L, 101L, 200L, "1");
        // Both production rows start unflagged, and each shares its fid with an init row.
        DB.execute(FI, "insert into t_fah_uj_main (fid, fentryid, fdeleted_flag_ck) values (?, ?, ?), (?, ?, ?)", 1L, 1L, "0", 2L, 2L, "0");
        List<String> script = List.of("item rebackinit", "child", "set org 100", "set booktype 200", "click btn_ok");

        FormScript.play("fah_ck_initbalance_list", script);

        // Only the chosen book's init row is reopened to "0".
        assertEquals(List.of("1|0", "2|1"), rows("select fid, fdeleted_flag_ck from t_fah_uj_init order by fid"));
        // The production row with fid 1 is flagged "1", while the row of org 101 stays "0".
        assertEquals(List.of("1|1", "2|0"), rows("select fid, fdeleted_flag_ck from t_fah_uj_main order by fid"));
        // count(*) over () repeats the total on every line, so the result means exactly two log
        // rows, one of type "0" and one of type "1".
        assertEquals(List.of("0|2", "1|2"), rows("select ftype, count(*) over () from t_fah_uj_initbal_log order by ftype"));
        // the book is no longer ended, so a second reversal is refused and changes nothing
        FormScript.play("fah_ck_initbalance_list", script);
        // Still two log rows, so the refused reversal wrote no log.
        assertEquals(2, rows("select ftype, fid from t_fah_uj_initbal_log").size());
    }
}
