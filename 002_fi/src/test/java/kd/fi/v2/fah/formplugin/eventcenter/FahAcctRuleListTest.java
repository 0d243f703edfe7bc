/*
 * The test seeds an event rule, a registered bill and an accounting purpose. It builds an
 * AcctRuleCfg in memory with one purpose group of two lines, writes its JSON straight into the
 * rule table, and runs savenew so the rule is saved through the normal operation. It then exports
 * the rule from the list view, takes the download path from the view's log, deletes the rule, and
 * uploads the file through the list's import. The exec and one helpers run statements and
 * single-value queries on the "ai" route.
 */
package kd.fi.v2.fah.formplugin.eventcenter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.launcher.Launcher;
import kd.bos.mvc.form.FormView;
import kd.bos.mvc.list.ListView;
import kd.fi.v2.fah.models.event.acctrule.AcctInfo;
import kd.fi.v2.fah.models.event.acctrule.AcctPurposeCollection;
import kd.fi.v2.fah.models.event.acctrule.AcctRuleCfg;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSetData;
import kd.fi.v2.fah.storage.impl.BaseMutableArrayMapStorage;
import kd.fi.v2.fah.utils.serialize.FahSerializeHelper;

/** An accounting rule exported from the list as a zip comes back through the list's upload into an emptied database. */
public class FahAcctRuleListTest {

    static void exec(String sql, Object... params) {
        DB.execute(DBRoute.of("ai"), sql, params);
    }

    /**
     * Returns the first column of the first row, or null when the query returns no row.
     */
    static String one(String sql, Object... params) {
        return DB.query(DBRoute.of("ai"), sql, params, rs -> rs.next() ? rs.getString(1) : null);
    }

    /**
     * Builds a line whose voucher type, creator, amount, account and summary all use id 2505, the
     * same id given to the value set and its branch below. The direction is "1", and only the id,
     * seq and event line vary.
     */
    static AcctInfo info(long id, int seq, Long evtLine) {
        AcctInfo i = new AcctInfo();
        i.setId(id);
        i.setSeq(seq);
        i.setEventLineRuleId(evtLine);
        i.setVoucherType(2505L);
        i.setCreator(2505L);
        i.setAcctDirection("1");
        i.setAmount(2505L);
        i.setAccount(2505L);
        i.setSummary(2505L);
        return i;
    }

    @Test
    void exportThenImportRestoresRule() throws Exception {
        exec("delete from t_fah_evt_gen_rule where fid = ?", 2501L);
        exec("delete from t_fah_regbill where fid = ?", 2503L);
        exec("delete from t_fah_evt_acctrule where fnumber = ?", "ar_2502");
        // The registered bill type ai_event matches the event rule's source bill.
        exec("insert into t_fah_regbill (fid, fnumber, fsrcbilltypeid, fenable) values (?,?,?,?)", 2503L, "rb_2503", "ai_event", "1");
        exec("insert into t_fah_evt_gen_rule (fid, fnumber, fname, fmasterid, fstatus, fenable, fsourcebill) values (?,?,?,?,?,?,?)", 2501L, "gr_2501", "gr", 2501L, "C", "1", "ai_event");
        exec("delete from t_fah_evt_accountpurpose where fid = ?", 2504L);
        exec("insert into t_fah_evt_accountpurpose (fid, fnumber, fname) values (?,?,?)", 2504L, "ap_2504", "ap");
        AcctRuleCfg cfg = new AcctRuleCfg();
        cfg.setId(2502L);
        cfg.setMultiLangName("{\"zh_CN\":\"ar\"}");
        cfg.setEventRuleId(2501L);
        exec("delete from t_fah_dynextfld_valset where fid = ?", 2505L);
        // Value set 2505 uses get-value type "0" with the expression "1".
        exec("insert into t_fah_dynextfld_valset (fid, fbranchid, fgetvaluetype, fexpressionvalue) values (?,?,?,?)", 2505L, 2505L, "0", "1");
        // The rule's dynamic extract configs hold one entry, for branch 2505, with an empty field
        // list.
        BaseMutableArrayMapStorage<Long, DynamicExtractFieldValueSetData> sets = new BaseMutableArrayMapStorage<>(0, DynamicExtractFieldValueSetData.class, false);
        DynamicExtractFieldValueSetData set = new DynamicExtractFieldValueSetData();
        set.setBranchId(2505L);
        set.setFieldValueSetList(new java.util.ArrayList<>());
        sets.add(set);
        cfg.setDynamicExtractFieldCfgs(sets);
        AcctPurposeCollection group = new AcctPurposeCollection(25021L, "g");
        group.setAcctPurposeId(2504L);
        group.add(info(250211L, 0, null));
        group.add(info(250212L, 1, 5L));
        cfg.add(group);
        // replaceFirst on the first "{" adds "number":"ar_2502" as the first key of the serialized
        // config. The row starts in status A.
        exec("insert into t_fah_evt_acctrule (fid, fnumber, fname, fstatus, feventruleid, fcfgjson) values (?,?,?,?,?,?)", 2502L, "ar_2502", "ar", "A", 2501L,
                FahSerializeHelper.toJsonString(cfg).replaceFirst("\\{", "{\"number\":\"ar_2502\","));
        // savenew on id 2502 loads the stored row and saves it through the operation. Its error
        // info is printed if it fails.
        OperationResult r = (OperationResult) Launcher.run("operate", List.of("fah_acctrule", "savenew", "2502"));
        assertTrue(r.isSuccess(), String.valueOf(r.getAllErrorInfo()));

        ListView list = (ListView) FormView.open("fah_acctrule_list");
        list.selectRows(2502L);
        list.clickItem("export", "export");
        // The export leaves a log line "download <path>". The first such line is taken, and its
        // prefix is cut off before the upload.
        String url = list.getLog().stream().filter(l -> l.startsWith("download ")).findFirst().orElse(null);
        assertNotNull(url, list.dump());

        // The rule is deleted so the import has to create it again rather than update it.
        exec("delete from t_fah_evt_acctrule where fnumber = ?", "ar_2502");
        list.upload("toolbarap", "import", url.substring("download ".length()));
        // The imported rule must link event rule 2501 and have status C, not the A it was first
        // inserted with.
        assertEquals("2501/C", one("select concat(feventruleid, '/', fstatus) from t_fah_evt_acctrule where fnumber = ?", "ar_2502"), list.dump());
        // The imported purpose group must again point at purpose 2504.
        assertEquals("2504", one("select g.facctpurposeid from t_fah_evt_acctgroup g join t_fah_evt_acctrule r on g.facctruleid = r.fid where r.fnumber = ?", "ar_2502"));
    }
}
