/*
 * Builds an AcctRuleCfg with one group of two lines, serialises it into fcfgjson and drives
 * savenew and publish of fah_acctrule through Launcher. Savenew expands the config into rows in
 * t_fah_evt_acctgroup, t_fah_evt_acctpublicinfo and t_fah_evt_acctline and leaves status A.
 * Publish fails while a line lacks a summary, and only after the config is rewritten with one does
 * it set status C. A second rule for the same event rule 2203 is refused on savenew.
 */
package kd.fi.v2.fah.event.opplugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.launcher.Launcher;
import kd.fi.v2.fah.models.event.acctrule.AcctInfo;
import kd.fi.v2.fah.models.event.acctrule.AcctPurposeCollection;
import kd.fi.v2.fah.models.event.acctrule.AcctRuleCfg;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSetData;
import kd.fi.v2.fah.storage.impl.BaseMutableArrayMapStorage;
import kd.fi.v2.fah.utils.serialize.FahSerializeHelper;

/** Saving an accounting rule writes its groups, public info and lines from its config; publishing sets status C; one rule per event rule. */
public class FahAcctRuleSaveOpTest {

    static void exec(String sql, Object... params) {
        DB.execute(DBRoute.of("ai"), sql, params);
    }

    static String one(String sql, Object... params) {
        return DB.query(DBRoute.of("ai"), sql, params, rs -> rs.next() ? rs.getString(1) : null);
    }

    static OperationResult op(String opKey, String id) throws Exception {
        return (OperationResult) Launcher.run("operate", List.of("fah_acctrule", opKey, id));
    }

    /**
     * Sets the same voucher type, creator, amount and account ids (all 1) and direction "1" on
     * every line. Only the id, the seq and the event line vary, and the event line may be null.
     */
    static AcctInfo info(long id, int seq, Long evtLine) {
        AcctInfo i = new AcctInfo();
        i.setId(id);
        i.setSeq(seq);
        i.setEventLineRuleId(evtLine);
        i.setVoucherType(1L);
        i.setCreator(1L);
        i.setAcctDirection("1");
        i.setAmount(1L);
        i.setAccount(1L);
        return i;
    }

    /**
     * The regex \{ with replaceFirst matches only the first brace, the top-level object's own, so
     * "number":"ar2202" becomes the first property of that object.
     */
    static String json(AcctRuleCfg cfg) {
        return FahSerializeHelper.toJsonString(cfg).replaceFirst("\\{", "{\"number\":\"ar2202\",");
    }

    @Test
    void saveThenPublish() throws Exception {
        // Clears both rule ids and the children of 2202 so the test can run again.
        exec("delete from t_fah_evt_acctrule where fid in (?,?)", 2202L, 2204L);
        for (String t : new String[]{"t_fah_evt_acctgroup", "t_fah_evt_acctpublicinfo", "t_fah_evt_acctline"}) {
            exec("delete from " + t + " where facctruleid = ?", 2202L);
        }
        AcctRuleCfg cfg = new AcctRuleCfg();
        cfg.setId(2202L);
        cfg.setMultiLangName("{\"zh_CN\":\"ar2202\"}");
        cfg.setEventRuleId(2203L);
        // An empty storage of capacity 0 gives the rule no dynamic extract fields.
        cfg.setDynamicExtractFieldCfgs(new BaseMutableArrayMapStorage<>(0, DynamicExtractFieldValueSetData.class, false));
        AcctPurposeCollection group = new AcctPurposeCollection(22021L, "g");
        group.setAcctPurposeId(1L);
        group.add(info(220211L, 0, null));
        group.add(info(220212L, 1, 5L));
        cfg.add(group);
        exec("insert into t_fah_evt_acctrule (fid, fnumber, fname, fstatus, feventruleid, fcfgjson) values (?,?,?,?,?,?)",
                2202L, "ar2202", "ar2202", "A", 2203L, json(cfg));

        OperationResult r = op("savenew", "2202");
        assertTrue(r.isSuccess(), String.valueOf(r.getAllErrorInfo()));
        assertEquals("22021", one("select fid from t_fah_evt_acctgroup where facctruleid = ?", 2202L));
        // The public info row points back to group 22021, the id set on the collection.
        assertEquals("22021", one("select facctgroupid from t_fah_evt_acctpublicinfo where facctruleid = ?", 2202L));
        assertEquals("5", one("select feventlineruleid from t_fah_evt_acctline where facctruleid = ?", 2202L));
        // Savenew leaves the rule at status A. Only a successful publish moves it to C.
        assertEquals("A", one("select fstatus from t_fah_evt_acctrule where fid = ?", 2202L));

        r = op("publish", "2202");
        assertFalse(r.isSuccess());
        // The first error's message must contain the checked text, and the failed publish leaves
        // status A.
        assertTrue(r.getAllErrorInfo().get(0).getMessage().contains("摘要"), r.getAllErrorInfo().get(0).getMessage());
        assertEquals("A", one("select fstatus from t_fah_evt_acctrule where fid = ?", 2202L));
        // The line at index 1 gets summary id 1. Writing the reserialised config back to fcfgjson
        // is what publish then reads.
        group.get(1).setSummary(1L);
        exec("update t_fah_evt_acctrule set fcfgjson = ? where fid = ?", json(cfg), 2202L);
        r = op("publish", "2202");
        assertTrue(r.isSuccess(), String.valueOf(r.getAllErrorInfo()));
        assertEquals("C", one("select fstatus from t_fah_evt_acctrule where fid = ?", 2202L));

        // Rule 2204 names the same event rule 2203 as rule 2202, so its savenew is refused.
        exec("insert into t_fah_evt_acctrule (fid, fnumber, fname, fstatus, feventruleid) values (?,?,?,?,?)", 2204L, "ar2204", "ar2204", "A", 2203L);
        assertFalse(op("savenew", "2204").isSuccess());
    }
}
