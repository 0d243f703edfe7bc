/*
 * Seeds org 100, book type 200 and two open init rows, then plays the end-initialisation dialog of
 * the initial-balance list for that org and book. It checks that only the matching row reached
 * t_fah_uj_main, together with the dimension groups that row references. The rows helper renders
 * each result row as its first two columns joined by "|", in query order.
 */
package kd.fi.vla.formplugin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.launcher.FormScript;

/** Ending the initialisation of org 100 / book type 200 copies its open init rows into the production tables. */
class FahInitBalanceEndInitTest {

    private static final DBRoute FI = DBRoute.of("fi");

    /**
     * Two columns are always read, so a single-column query must repeat its column, as the count
     * check below does with "fid, fid".
     */
    private static List<String> rows(String sql) {
        return DB.query(FI, sql, rs -> {
            List<String> r = new ArrayList<>();
            while (rs.next()) r.add(rs.getString(1) + "|" + rs.getString(2));
            return r;
        });
    }

    @Test
    void endInitCopiesOpenInitRowsOfTheChosenBook() {
        DB.execute(DBRoute.of("sys"), "delete from t_org_org where fid = ?", 100L);
        DB.execute(DBRoute.of("sys"), "insert into t_org_org (fid, fnumber, fname) values (?, ?, ?)", 100L, "O100", "org");
        DB.execute(DBRoute.of("bd"), "delete from t_bd_accountbookstype where fid = ?", 200L);
        DB.execute(DBRoute.of("bd"), "insert into t_bd_accountbookstype (fid, fnumber, fname) values (?, ?, ?)", 200L, "B200", "book");
        DB.execute(DBRoute.of("ai"), "delete from t_fah_ck_reg_dim");
        for (String t : new String[]{"t_fah_uj_initbal_log", "t_fah_uj_init", "t_fah_uj_main", "t_fah_dimgrp_flex_init",
                "t_fah_dimgrp_flex", "t_fah_dimgrp_biz_init", "t_fah_dimgrp_biz"}) DB.execute(FI, "delete from " + t);
        // Row 1 (org 100, book 200, flag "0") uses flex groups 11 and 12 and business group 21.
        // Row 2 belongs to org 101 and uses flex group 13 and business group 22, so it is the row
        // that must not be copied.
        DB.execute(FI, "insert into t_fah_uj_init (fid, forgid, fbooktypeid, fdeleted_flag_ck, fassgrpid, fmaincf_assgrpid, fdimgrpvalid,"
                + " fbegindebit_ori, fdescription_line) values (?, ?, ?, ?, ?, ?, ?, ?, ?), (?, ?, ?, ?, ?, ?, ?, ?, ?)",
                1L, 100L, 200L, "0", 11L, 12L, 21L, 5, "a", 2L, 101L, 200L, "0", 13L, 13L, 22L, 7, "b");
        DB.execute(FI, "insert into t_fah_dimgrp_flex_init (fid, fuseddimcnt) values (?, ?), (?, ?), (?, ?)", 11L, 1, 12L, 2, 13L, 3);
        DB.execute(FI, "insert into t_fah_dimgrp_biz_init (fid, fdimgrptypeid, fuseddimcnt) values (?, ?, ?), (?, ?, ?)", 21L, 9L, 1, 22L, 9L, 1);

        FormScript.play("fah_ck_initbalance_list", List.of("item endinit", "child", "set org 100", "set booktype 200", "click btn_ok"));

        // The copy keeps fid 1 as fentryid, moves fbegindebit_ori 5 into fori_debit (read back as
        // 5.0000000000) and fdescription_line "a" into fdescription.
        assertEquals(List.of("1|5.0000000000"), rows("select fentryid, fori_debit from t_fah_uj_main where fid = 1 and fdescription = 'a'"));
        assertEquals(1, rows("select fid, fid from t_fah_uj_main").size());
        // The copied init row is flagged "1" while the other org's row stays "0".
        assertEquals(List.of("1|1", "2|0"), rows("select fid, fdeleted_flag_ck from t_fah_uj_init order by fid"));
        // Only groups 11 (fassgrpid) and 12 (fmaincf_assgrpid) of row 1 are copied, and 13, used
        // only by org 101, is not.
        assertEquals(List.of("11|1", "12|2"), rows("select fid, fuseddimcnt from t_fah_dimgrp_flex order by fid"));
        assertEquals(List.of("21|9"), rows("select fid, fdimgrptypeid from t_fah_dimgrp_biz"));
        // The end writes a single log row of type "0" for org 100.
        assertEquals(List.of("0|100"), rows("select ftype, forgid from t_fah_uj_initbal_log"));
    }
}
