/*
 * Runs the value-ledger balance report for two models that share one hand-built table; only model
 * 13 has a display sequence. The first run expects the single in-range row's balance column. The
 * second run, for model 14, expects an error and no balance column.
 */
package kd.fi.vla.formplugin.vlareport;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.launcher.FormScript;

/** The value-ledger balance report takes its model from the filter and shows the model's balance column; a model without display order is refused. */
class FahVlaBalanceReportEditTest {

    private static final DBRoute FI = DBRoute.of("fi");

    @Test
    void balanceReportShowsTheModelsBalances() {
        for (String t : new String[]{"t_fah_vla_model", "t_fah_vladim_sequence", "t_fah_vladim_sequence_en"}) DB.execute(FI, "delete from " + t);
        // Both models name t_fah_vla_t13, so the only difference between the runs is model 13's
        // sequence row.
        DB.execute(FI, "insert into t_fah_vla_model (fid, fnumber, fregcktable, fschemeid) values (?, ?, ?, ?), (?, ?, ?, ?)", 13L, "M13", "t_fah_vla_t13", 10000001L, 14L, "M14", "t_fah_vla_t13", 10000001L);
        DB.execute(FI, "insert into t_fah_vladim_sequence (fid, fvlamodelid) values (?, ?)", 31L, 13L);
        DB.execute(FI, "insert into t_fah_vladim_sequence_en (fentryid, fid, fseq, fdimnumber, faliasnumber, faliasname) values (?, ?, ?, ?, ?, ?)", 311L, 31L, 1, "fbalance", "fbalance", "balance");
        DB.execute(FI, "drop table if exists t_fah_vla_t13");
        DB.execute(FI, "create table t_fah_vla_t13 (fbookeddate timestamp, fdeleted_flag_ck varchar(1), fbalance decimal(23,10))");
        // Only the row of 100 lies in the date range used below; the row of 60 falls outside it.
        DB.execute(FI, "insert into t_fah_vla_t13 values ('2024-01-10', '0', 100), ('2024-05-01', '0', 60)");
        List<String> dates = List.of("set startdate 2024-01-01", "set enddate 2024-01-31", "search");

        // The same date and search steps are replayed for each model after its vladata is set.
        String out = FormScript.play("fah_vla_balance_rpt", List.of("set vladata 13", dates.get(0), dates.get(1), dates.get(2)));
        // The decimal(23,10) column prints with ten decimals, hence "100.0000000000".
        assertTrue(out.contains("1 rows") && out.contains("fbalance=100.0000000000"), out);
        out = FormScript.play("fah_vla_balance_rpt", List.of("set vladata 14", dates.get(0), dates.get(1), dates.get(2)));
        // Model 14 has no t_fah_vladim_sequence row, so an error line is expected and no fbalance
        // value.
        assertTrue(out.contains("error:") && !out.contains("fbalance="), out);
    }
}
