/*
 * Runs the value-ledger detail report for model 11 through a script that picks dimension 501 in
 * the dimension dialog. The expected row count shows how the date range, the deleted flag and the
 * chosen values narrow the table. The shared seed rebuilds the model, its sequence, the table and
 * the dimension registration before each test. Both tests remove registration 501 again after the
 * script.
 */
package kd.fi.vla.formplugin.vlareport;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.launcher.FormScript;

/** The value-ledger detail report lists the model table's live rows in the date range and the dimension values chosen in its dimension dialog. */
class FahVlaDetailQueryReportTest {

    private static final DBRoute FI = DBRoute.of("fi");

    @Test
    void detailReportFiltersByDateDeletedFlagAndDimension() {
        seed();
        // Chooses dimension 501 with the single value 5 in the dialog's first entry row.
        String out = FormScript.play("fah_vla_detail_rpt", List.of("set vladata 11", "set startdate 2024-01-01", "set enddate 2024-01-31", "click vladimdata", "child",
                "add entryentity", "set vladimdata 501 0", "set dimvalue_real [5] 0", "click btn_ok", "parent", "search"));
        DB.execute(FI, "delete from t_fah_ck_reg_dim where fid = ?", 501L);

        // Of the four seeded rows, row 3 is out of range, row 4 is deleted and row 2 has org 6.
        // Only row 1 (org 5, amount 10) is left.
        assertTrue(out.contains("report fah_vla_detail_rpt: 1 rows") && out.contains("fdim_org=5 famount=10.0000000000"), out);
    }

    @Test
    void dimensionWithAllValuesClearedLeavesThatDimensionUnfiltered() {
        seed();
        // The dimension entry is kept, but its value list is set empty.
        String out = FormScript.play("fah_vla_detail_rpt", List.of("set vladata 11", "set startdate 2024-01-01", "set enddate 2024-01-31", "click vladimdata", "child",
                "add entryentity", "set vladimdata 501 0", "set dimvalue_real [] 0", "click btn_ok", "parent", "search"));
        DB.execute(FI, "delete from t_fah_ck_reg_dim where fid = ?", 501L);

        // Rows 1 and 2 remain; famount=20 shows that org 6's row is included.
        assertTrue(out.contains("report fah_vla_detail_rpt: 2 rows") && out.contains("famount=20.0000000000"), out);
    }

    /** Model 11 on table t_fah_vla_t11 with dimension fdim_org (501): January rows 1 (org 5) and 2 (org 6), a March row and a deleted January row. */
    private static void seed() {
        for (String t : new String[]{"t_fah_vla_model", "t_fah_vla_struc_en", "t_fah_vladim_sequence", "t_fah_vladim_sequence_en"}) DB.execute(FI, "delete from " + t);
        DB.execute(FI, "insert into t_fah_vla_model (fid, fnumber, fregcktable, fschemeid, frefstructureid) values (?, ?, ?, ?, ?)", 11L, "M11", "t_fah_vla_t11", 10000001L, 7L);
        // The structure entry ties column fdim_org to registered dimension 501.
        DB.execute(FI, "insert into t_fah_vla_struc_en (fentryid, fid, fnumber, frefsrcfieldid) values (?, ?, ?, ?)", 71L, 7L, "fdim_org", 501L);
        DB.execute(FI, "insert into t_fah_vladim_sequence (fid, fvlamodelid) values (?, ?)", 21L, 11L);
        // The first sequence entry gives the dimension number in upper case while the column and
        // alias are lower case, yet the expected output is labelled fdim_org.
        DB.execute(FI, "insert into t_fah_vladim_sequence_en (fentryid, fid, fseq, fdimnumber, faliasnumber, faliasname) values (?, ?, ?, ?, ?, ?), (?, ?, ?, ?, ?, ?)",
                211L, 21L, 1, "FDIM_ORG", "fdim_org", "org", 212L, 21L, 2, "famount", "famount", "amount");
        DB.execute(FI, "drop table if exists t_fah_vla_t11");
        DB.execute(FI, "create table t_fah_vla_t11 (fid bigint, fbookeddate timestamp, fdeleted_flag_ck varchar(1), fdim_org bigint, famount decimal(23,10))");
        // Row 1 (org 5, 10) and row 2 (org 6, 20) are live and in range. Row 3 (30) is out of
        // range, and row 4 (40) is in range but carries deleted flag "1".
        DB.execute(FI, "insert into t_fah_vla_t11 values (1, '2024-01-10', '0', 5, 10), (2, '2024-01-11', '0', 6, 20), (3, '2024-03-01', '0', 5, 30), (4, '2024-01-12', '1', 5, 40)");
        DB.execute(FI, "delete from t_fah_ck_reg_dim where fid = ?", 501L);
        // Dimension 501 is of data type "1" and refers to base data bos_org.
        DB.execute(FI, "insert into t_fah_ck_reg_dim (fid, fsrcdimnumber, fsrcdimname, fdimdatatype, frefbaseprop) values (?, ?, ?, ?, ?)", 501L, "fdim_org", "org", "1", "bos_org");
    }
}
