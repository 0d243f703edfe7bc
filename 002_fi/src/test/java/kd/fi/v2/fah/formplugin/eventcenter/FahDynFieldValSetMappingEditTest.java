/*
 * The test merges a mapping structure with two flex fields, a mapping type group and one mapping
 * type into the "ai" route. It plays the dialog as opened for the summary field of an accounting
 * rule on other_plainbill. It picks the group, gives row 0 the bill field billno, clicks OK once
 * with no target, then sets the target from its dialog and clicks OK again.
 */
package kd.fi.v2.fah.formplugin.eventcenter;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.launcher.FormScript;

/** The mapping dialog of a dynamic value lists a mapping group's mapping types with their inputs, takes a bill
 * field for each input and a target field from its dialog, and returns the value set to its opener. */
public class FahDynFieldValSetMappingEditTest {

    @Test
    void mappingValueIsReturned() {
        DBRoute ai = DBRoute.of("ai");
        DB.execute(ai, "merge into t_fah_valmap_struc (fid, fnumber, fname, fenable) key (fid) values (2001000000001, 'MS20', 'CustomerToAccount', '1')");
        // Structure MS20 has two flex fields: cust on ftxtattr1 with usage '1', and acct on
        // ftxtattr2 with usage '0'.
        DB.execute(ai, "merge into t_fah_flex_struc (fentryid, fid, fseq, fattnum, fattname, fattdatatype, fflexfieldnum, ffieldusagetype) key (fentryid) values"
                + " (2002000000001, 2001000000001, 0, 'cust', 'Customer', '6', 'ftxtattr1', '1'), (2002000000002, 2001000000001, 0, 'acct', 'Account', '6', 'ftxtattr2', '0')");
        DB.execute(ai, "merge into t_fah_valmap_type_group (fid, fnumber, fname, fparentid) key (fid) values (2006000000001, 'G20', 'Receivables', 1757871734993993728)");
        // Mapping type MT20 uses structure MS20, belongs to group G20 and org 100000, and has
        // status C.
        DB.execute(ai, "merge into t_fah_valmap_type (fid, fnumber, fname, fstrucid, forgid, fgroupid, fstatus) key (fid)"
                + " values (2003000000001, 'MT20', 'Customer accounts', 2001000000001, 100000, 2006000000001, 'C')");

        String shown = FormScript.play("fah_dyn_extfld_setmapping", List.of("set mappinggroup 2006000000001", "set billfiled billno 0",
                "set billfielddesc BillNo 0", "click btnok", "row mappingentity_t 0", "click mappingtargetfield", "child",
                "row entryentity 0", "click btnok", "parent", "click btnok"), Map.of("sourceBill", "other_plainbill", "sourcePage", "fah_acctrule", "sourcePageField", "summary"));

        // The first OK must report the empty mapping target. The second must return the group name
        // Receivables as the description.
        assertTrue(shown.contains("映射目标不能为空") && shown.contains("returnDataToParent {dynFldDesc=Receivables, dynFldVal="), shown);
    }
}
