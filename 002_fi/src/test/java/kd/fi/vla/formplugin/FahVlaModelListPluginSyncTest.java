/*
 * Scripts the value-ledger model list through a publish followed by an initial load, then reads
 * the model table back to see which seeded journal rows arrived. Both tests call seed first. It
 * wipes the structure, model, rule, CDC and journal tables, then rebuilds the same rows, so
 * neither test depends on what ran before. The result is compared as one listagg string ordered by
 * fid, so both the row set and the exact text of each column must match.
 */
package kd.fi.vla.formplugin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.launcher.FormScript;

/** After publishing, the initial load of a value-ledger model copies the universal-journal rows its fetch rule selects into the model table. */
class FahVlaModelListPluginSyncTest {

    private static final DBRoute FI = DBRoute.of("fi");

    @Test
    void publishThenInitialLoadCopiesSelectedJournalRows() {
        // The only condition keeps forgid = 100. Journal rows 1 (org 100, amount 5) and 2 (org
        // 100, amount 7) should therefore be copied, and row 3 (org 200, amount 9) left out.
        seed("{\"filterRow\":[{\"fieldName\":\"forgid\",\"compareType\":\"=\",\"value\":[{\"value\":\"100\"}]}]}");

        // The model row is selected again before the load item. seed dropped t_fah_vla_t11, so the
        // query below can only find that table if the scripted steps created it.
        FormScript.play("fah_vla_model_list", List.of("select 0", "item publish", "select 0", "item synvlamodel"));

        // Each row prints as fid, the rule's transfer direction and the debit amount cast to int.
        // So row 1 becomes "1:l:5", with "l" coming from the rule's ftransdirection.
        assertEquals("1:l:5,2:l:7", DB.query(FI, "select listagg(fid || ':' || ftransdirection || ':' || cast(floc_debitamt as int), ',') within group (order by fid) from t_fah_vla_t11",
                rs -> rs.next() ? rs.getString(1) : null));
    }

    @Test
    void ruleWithoutFilterRowsLoadsEveryJournalRowOfTheGroup() {
        // the filter dialog closed with no condition rows
        seed("{\"filterRow\":[]}");

        // With no condition rows, all three rows of CDC group 500 are expected, including row 3 of
        // org 200.
        FormScript.play("fah_vla_model_list", List.of("select 0", "item publish", "select 0", "item synvlamodel"));
        // Removes registered dimension 901 again after the script, the same way seed does before
        // inserting it. The query below reads only t_fah_vla_t11 and does not touch it.
        DB.execute(FI, "delete from t_fah_ck_reg_dim where fid = ?", 901L);

        assertEquals("1:5,2:7,3:9", DB.query(FI, "select listagg(fid || ':' || cast(floc_debitamt as int), ',') within group (order by fid) from t_fah_vla_t11",
                rs -> rs.next() ? rs.getString(1) : null));
    }

    /** Published structure 7 (forgid, floc_debitamt) and model 11 on table t_fah_vla_t11 with one fetch rule of the given filter expression. */
    private static void seed(String expression) {
        // Every row of these tables is deleted, not just the ids used here, so the seed assumes it
        // owns them.
        for (String t : new String[]{"t_fah_vla_struc", "t_fah_vla_struc_en", "t_fah_vla_model", "t_fah_vla_model_rule", "t_fah_vla_model_rule_tmp", "t_fah_cdc_grptask", "t_fah_uj_main"}) DB.execute(FI, "delete from " + t);
        DB.execute(FI, "delete from t_fah_ck_reg_dim where fid = ?", 901L);
        DB.execute(FI, "drop table if exists t_fah_vla_t11");
        // The structure is seeded with active version 1 and status "4". These are the values
        // FahVlaStrucListPluginTest expects after a structure is published.
        DB.execute(FI, "insert into t_fah_vla_struc (fid, fnumber, factiveversion, flastreleasestatus, fschemeid) values (?, ?, ?, ?, ?)", 7L, "S7", 1, "4", 10000001L);
        DB.execute(FI, "insert into t_fah_vla_struc_en (fentryid, fid, fnumber, fseq, fdatatype, ffieldlength, fprecision, ffieldsrctype, ffielddimtype, fdimcategory) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?), (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                71L, 7L, "forgid", 1, "1", 0, 0, "1", "0", "8", 72L, 7L, "floc_debitamt", 2, "7", 23, 10, "1", "1", "8");
        // Model 11 starts at active version 0 and status "0". fregcktable names the table the load
        // is expected to fill.
        DB.execute(FI, "insert into t_fah_vla_model (fid, fnumber, frefstructureid, fregcktable, factiveversion, fschemeid, fenable, flastreleasestatus, flastcdcgrptaskid) values (?, ?, ?, ?, ?, ?, ?, ?, ?)", 11L, "M11", 7L, "t_fah_vla_t11", 0, 10000001L, "1", "0", 0L);
        // The rule's direction "l" is the value the first test expects in each loaded row's
        // ftransdirection.
        DB.execute(FI, "insert into t_fah_vla_model_rule_tmp (fid, fentryid, fruletype, fseqno, ftransdirection, fexpression, frefsrcfieldid) values (?, ?, ?, ?, ?, ?, ?)",
                11L, 111L, "0", 1, "l", expression, 0L);
        // Dimension 901 registers the source field forgid in the same scheme, 10000001, as the
        // structure and model.
        DB.execute(FI, "insert into t_fah_ck_reg_dim (fid, fdimcategory, fsrcdimnumber, fdimdatatype, fschemeid) values (?, ?, ?, ?, ?)", 901L, "9", "forgid", "4", 10000001L);
        // one completed, VLA-synced event-header CDC group (500) holding three journal rows, two of org 100
        DB.execute(FI, "insert into t_fah_cdc_grptask (fid, fschemeid, fcdctype, fstatus, fvlasyncstatus, freccnt) values (?, ?, ?, ?, ?, ?)", 500L, 10000001L, "9", "4", "4", 3);
        // All three rows are live (fdeleted_flag_ck '0'), booked at the current time and tagged
        // with CDC task 500.
        DB.execute(FI, "insert into t_fah_uj_main (fentryid, fbookeddate, forgid, floc_debitamt, fdeleted_flag_ck, fcdctaskid) values (?, current_timestamp, ?, ?, '0', ?), (?, current_timestamp, ?, ?, '0', ?), (?, current_timestamp, ?, ?, '0', ?)",
                1L, 100L, 5, 500L, 2L, 100L, 7, 500L, 3L, 200L, 9, 500L);
    }
}
