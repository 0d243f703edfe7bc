/*
 * Drives the universal-journal sync from the initial-balance list and checks the rows it copies.
 * journal seeds one finished request per call, with its event header and line, an XLA header and
 * line, and a tracker row, all with ids derived from one base. The first test publishes a value
 * model filtered on org 100 and syncs twice, once before the model is loaded and once after. It
 * then checks t_fah_uj_main and the model's own table. The second test links an already synced
 * event to a pending change record and checks that the sync consumes it.
 */
package kd.fi.vla.formplugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.launcher.FormScript;

/** The universal-journal sync copies the journal rows of finished events, its delta sync brings new rows into a loaded model, and a sync with nothing new succeeds. */
class FahInitBalanceListPluginSyncTest {

    private static final DBRoute FI = DBRoute.of("fi");

    /**
     * Returns the first column of the first row, or null when the query finds nothing.
     */
    private static String rows(String sql) {
        return DB.query(FI, sql, rs -> rs.next() ? rs.getString(1) : null);
    }

    /** One finished event request with one event of org {@code org}, its XLA journal line and tracker row. */
    private static void journal(long id, long org, int debit) {
        DB.execute(FI, "insert into t_fah_request_task (fid, ftasktype, fstatus, fcdcstatus, finstanceid) values (?, '3', '4', '0', ' ')", id);
        DB.execute(FI, "insert into t_fah_event_header (fid, frequestid, forgid, fcreatestage, fcreatestatus, fbizdatastatus, fcdcstatus, fstatus, fevtlinecnt) values (?, ?, ?, '3', '2', '4', '0', '4', 1)", id, id, org);
        DB.execute(FI, "insert into t_fah_event_line (fid, fentryid) values (?, ?)", id, id + 1);
        DB.execute(FI, "insert into t_fah_ae_headers (fid, fsrceventid, forgid, fbookeddate, floc_debitamt) values (?, ?, ?, current_timestamp, ?)", id + 2, id, org, debit);
        DB.execute(FI, "insert into t_fah_ae_lines (fid, fentryid, fsrc_eventlineid) values (?, ?, ?)", id + 2, id + 3, id + 1);
        DB.execute(FI, "insert into t_fah_evt_tracker_en (fentryid, fxla_header_id, fxla_line_id) values (?, ?, ?)", id + 4, id + 2, id + 3);
    }

    @Test
    void syncCopiesJournalRowsAndDeltaSyncFillsTheModel() {
        for (String t : new String[]{"t_fah_vla_struc", "t_fah_vla_struc_en", "t_fah_vla_model", "t_fah_vla_model_rule", "t_fah_vla_model_rule_tmp", "t_fah_cdc_grptask", "t_fah_cdc_grptask_en",
                "t_fah_cdc_request_task", "t_fah_cdc_main_status", "t_fah_vla_model_sync_log", "t_fah_uj_main", "t_fah_request_task", "t_fah_event_header", "t_fah_event_line", "t_fah_ae_headers", "t_fah_ae_lines", "t_fah_evt_tracker_en"})
            DB.execute(FI, "delete from " + t);
        DB.execute(FI, "delete from t_fah_ck_reg_dim where fid = ?", 902L);
        // The model's table is dropped so that publishing can create it afresh.
        DB.execute(FI, "drop table if exists t_fah_vla_t12");
        // Registers forgid as a dimension of scheme 10000001, the scheme of the structure and
        // model below.
        DB.execute(FI, "insert into t_fah_ck_reg_dim (fid, fdimcategory, fsrcdimnumber, fdimdatatype, fschemeid) values (?, '9', 'forgid', '4', ?)", 902L, 10000001L);
        DB.execute(FI, "insert into t_fah_vla_struc (fid, fnumber, factiveversion, flastreleasestatus, fschemeid) values (?, ?, ?, ?, ?)", 7L, "S7", 1, "4", 10000001L);
        DB.execute(FI, "insert into t_fah_vla_struc_en (fentryid, fid, fnumber, fseq, fdatatype, ffieldlength, fprecision, ffieldsrctype, ffielddimtype, fdimcategory) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?), (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                71L, 7L, "forgid", 1, "4", 0, 0, "0", "0", "9", 72L, 7L, "floc_debitamt", 2, "7", 23, 10, "0", "0", "9");
        DB.execute(FI, "insert into t_fah_vla_model (fid, fnumber, frefstructureid, fregcktable, fschemeid) values (?, ?, ?, ?, ?)", 12L, "M12", 7L, "t_fah_vla_t12", 10000001L);
        // The rule's filter lets only rows with forgid = 100 into the model.
        DB.execute(FI, "insert into t_fah_vla_model_rule_tmp (fid, fentryid, fruletype, fseqno, ftransdirection, fexpression) values (?, ?, '0', 1, 'l', ?)",
                12L, 121L, "{\"filterRow\":[{\"fieldName\":\"forgid\",\"compareType\":\"=\",\"value\":[{\"value\":\"100\"}]}]}");
        FormScript.play("fah_vla_model_list", List.of("select 0", "item publish"));
        journal(1000L, 100L, 5);
        journal(1100L, 200L, 7);

        String out = FormScript.play("fah_ck_initbalance_list", List.of("item synvoucher"));
        assertTrue(out.contains("同步数据成功"), out);
        // Both orgs reach t_fah_uj_main, keyed by their XLA line ids 1003 and 1103, with debits 5
        // and 7.
        assertEquals("1003:100:5,1103:200:7", rows("select listagg(fentryid || ':' || forgid || ':' || cast(floc_debitamt as int), ',') within group (order by fentryid) from t_fah_uj_main where fdeleted_flag_ck = '0'"));
        // The model is loaded only after the first sync, so row 1203 below can reach its table
        // only through a later delta sync.
        FormScript.play("fah_vla_model_list", List.of("select 0", "item synvlamodel"));
        journal(1200L, 100L, 9);
        FormScript.play("fah_ck_initbalance_list", List.of("item synvoucher"));
        out = FormScript.play("fah_ck_initbalance_list", List.of("item synvoucher")); // nothing new to sync
        // The dimension is removed before the assertions, so a failing assertion cannot leave it
        // behind.
        DB.execute(FI, "delete from t_fah_ck_reg_dim where fid = ?", 902L);

        assertTrue(out.contains("同步数据成功"), out);

        // Row 1103 (org 200) is filtered out, and 1203 arrived through the delta sync after the
        // model was loaded.
        assertEquals("1003:5,1203:9", rows("select listagg(fid || ':' || cast(floc_debitamt as int), ',') within group (order by fid) from t_fah_vla_t12"));
    }

    @Test
    void syncTakesTheChangeRecordOfAReversedEvent() {
        for (String t : new String[]{"t_fah_cdc_grptask", "t_fah_cdc_grptask_en", "t_fah_cdc_request_task", "t_fah_cdc_main_status", "t_fah_cdc_changed_evts", "t_fah_uj_main",
                "t_fah_request_task", "t_fah_event_header", "t_fah_event_line", "t_fah_ae_headers", "t_fah_ae_lines", "t_fah_evt_tracker_en"})
            DB.execute(FI, "delete from " + t);
        journal(2000L, 100L, 4);
        // This first sync copies event 2000 before the event is marked as reversed.
        FormScript.play("fah_ck_initbalance_list", List.of("item synvoucher"));
        // event 2000 is reversed: a pending change record (its own id) and the next request that carries it
        journal(2100L, 100L, 6);
        // The event is moved to request 2100, and change record 9000 names event 2000 as its
        // source and 2100 as its request, with status "0".
        DB.execute(FI, "update t_fah_event_header set frequestid = 2100 where fid = 2000");
        DB.execute(FI, "insert into t_fah_cdc_changed_evts (fid, fsrcrecid, frequestid, fopertype, fstatus) values (9000, 2000, 2100, '1', '0')");

        String out = FormScript.play("fah_ck_initbalance_list", List.of("item synvoucher"));

        assertTrue(out.contains("同步数据成功"), out);
        // After the sync the change record's status is "4".
        assertEquals("4", rows("select fstatus from t_fah_cdc_changed_evts where fid = 9000"));
        // The group task created for scheme -1 and change type "1" starts at source record 2000,
        // the reversed event.
        assertEquals("2000", rows("select fsrcrecid_start from t_fah_cdc_grptask where fschemeid = -1 and fdatachangetype = '1'"));
    }
}
