/*
 * Tests value mappings and value sets on the ai route, seeded by seedMapping with an org, a
 * customer-to-account structure, one mapping type and one input/output row pair. Editor tests play
 * scripts on the mapping list, then count rows with count. Excel tests export through
 * FahFlexExportUtil, load the file from the temp-file cache with read, clear the rows and import
 * them again with FahUploadDataValUtil under a fresh import-log id. Several tests delete their
 * mapping type before asserting, so cleanup runs even when an assertion fails.
 */
package kd.fi.v2.fah.formplugin.mapping;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import kd.bos.cache.CacheFactory;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.launcher.FormScript;
import kd.bos.launcher.Launcher;
import kd.fi.v2.fah.constant.enums.ImportLogStatusEnum;
import kd.fi.v2.fah.dao.FahImportLogDao;
import kd.fi.v2.fah.util.FahFlexExportUtil;
import kd.fi.v2.fah.util.FahUploadDataValUtil;

/** Value mappings are kept in their editor (a new one saved with its rows, a row added and saved, an input mapped
 * twice reported) and, as value sets, come back through their Excel export and import. */
public class FahValMapEditTest {

    /**
     * The ai route; the sys route for orgs and users is built inline.
     */
    private static final DBRoute AI = DBRoute.of("ai");

    /** A structure customer (input, text 1) to account (output, text 2) and a mapping type of it with rows C001 -> 1122. */
    private static void seedMapping(long typeId, String number) {
        // Org 100000 is both the type's org and its owning org; its name and number show up in the
        // duplicate report.
        DB.execute(DBRoute.of("sys"), "merge into t_org_org (fid, fnumber, fname) key (fid) values (100000, 'HQ', 'Head office')");
        DB.execute(AI, "merge into t_fah_valmap_struc (fid, fnumber, fname, fenable) key (fid) values (2301000000001, 'MS23E', 'CustomerToAccount', '1')");
        // cust maps to ftxtattr1 with usage '1' and acct to ftxtattr2 with usage '0'; both are
        // text attributes.
        DB.execute(AI, "merge into t_fah_flex_struc (fentryid, fid, fseq, fattnum, fattname, fattdatatype, fflexfieldnum, ffieldusagetype) key (fentryid) values"
                + " (2302000000001, 2301000000001, 0, 'cust', 'Customer', '6', 'ftxtattr1', '1'), (2302000000002, 2301000000001, 0, 'acct', 'Account', '6', 'ftxtattr2', '0')");
        // Group 2306000000001 is placed under a fixed parent id, the tree node it lists under.
        DB.execute(AI, "merge into t_fah_valmap_type_group (fid, fnumber, fname, fparentid) key (fid) values (2306000000001, 'G23', 'Receivables', 1757871734993993728)");
        DB.execute(AI, "merge into t_fah_valmap_type (fid, fnumber, fname, fstrucid, forgid, fgroupid, fstatus, fmodifytime) key (fid)"
                + " values (?, ?, 'Customer accounts', 2301000000001, 100000, 2306000000001, 'C', current_timestamp)", typeId, number);
        // Derived ids keep each type's rows apart: for 2303000000001 the org link is 2303000001001
        // and the value rows 2303000000101 and 2303000000201.
        DB.execute(AI, "merge into t_fah_valmap_type_org (fid, fmaptypeid, fownorgid) key (fid) values (?, ?, 100000)", typeId + 1000, typeId);
        // The type is merged but its rows are deleted, so every run starts with exactly the seeded
        // pair.
        DB.execute(AI, "delete from t_fah_flex_mapval where fmaptypeid = ?", typeId);
        // Serial number 1 pairs an input row holding C001 with an output row holding 1122; each
        // row's other text column is a single space.
        DB.execute(AI, "insert into t_fah_flex_mapval (fid, fmaptypeid, fserialnumber, fmapvaluetype, fgroupid, fownorgid, fstatus, ftxtattr1, ftxtattr2)"
                + " values (?, ?, 1, '1', 100000, 100000, 'C', 'C001', ' '), (?, ?, 1, '0', 100000, 100000, 'C', ' ', '1122')", typeId + 100, typeId, typeId + 200, typeId);
    }

    private static long count(String sql, Object... params) {
        // Reads the first column as a long, 0 with no row.
        return DB.query(AI, sql, params, rs -> rs.next() ? rs.getLong(1) : 0L);
    }

    @Test
    void rowsAreSavedAndDuplicatesReported() {
        seedMapping(2303000000001L, "MT23E");
        // Rows 1 and 2 both map C003; the first save succeeds and the second reports the
        // duplicate's org.
        String shown = FormScript.play("fah_valmap_typenew_list", List.of("modify 2303000000001", "child",
                "add entryentity", "item addentryrow", "set cust C003 1", "set acct 1124 1", "item bar_save1 savedonothing",
                "add entryentity", "item addentryrow", "set cust C003 2", "set acct 5555 2", "item bar_save1 savedonothing"));
        assertTrue(shown.contains("保存成功") && shown.contains("存在重复项的组织有：Head office(HQ)"), shown);
        // Both C003 input rows are stored, so the duplicate is reported, not dropped.
        assertEquals(2, count("select count(*) from t_fah_flex_mapval where fmaptypeid = ? and fmapvaluetype = '1' and ftxtattr1 = 'C003'", 2303000000001L));
        // Only the first row's 1124 output is stored; the second row's output is 5555.
        assertEquals(1, count("select count(*) from t_fah_flex_mapval where fmaptypeid = ? and fmapvaluetype = '0' and ftxtattr2 = '1124'", 2303000000001L));
    }

    @Test
    void changedRowShowsInTheChangeLog() {
        seedMapping(2303000000005L, "MT23H");
        DB.execute(DBRoute.of("sys"), "merge into t_sec_user (fid, fnumber, fname) key (fid) values (1, 'admin', 'Administrator')");
        // Changes row 0's account to 2222, saves and opens the change log.
        String shown = FormScript.play("fah_valmap_typenew_list", List.of("modify 2303000000005", "child", "set acct 2222 0",
                "item bar_save1 savedonothing", "item baritem_showchangelog"));
        DB.execute(AI, "delete from t_fah_valmap_type where fid = ?", 2303000000005L); // an org applies to one mapping of a structure
        // Starts one character past the change-log form's marker, so the checks below mostly see
        // the change log's output.
        String log = shown.substring(shown.indexOf("form fah_valmap_changelog") + 1);
        assertTrue(log.contains("id=changetype") && log.contains("entryentity=[1 rows]") && !shown.contains("exception"), shown);
    }

    @Test
    void rowsAreFoundBySearchAndAddedInBatch() {
        seedMapping(2303000000006L, "MT23B");
        // A batch-add dialog adds C008 to 1128, then the query dialog searches for C008.
        String shown = FormScript.play("fah_valmap_typenew_list", List.of("modify 2303000000006", "child", "item batchaddentry", "child",
                "add entryentity", "set cust C008 0", "set acct 1128 0", "click btnok", "parent", "item bar_save1 savedonothing",
                "item btnquery", "child", "add entryentity", "set cust C008 0", "item btnok ok", "parent"));
        // Counted before the delete below, so the type is removed even when the assertion fails.
        long added = count("select count(*) from t_fah_flex_mapval where fmaptypeid = ? and fmapvaluetype = '0' and ftxtattr2 = '1128'", 2303000000006L);
        DB.execute(AI, "delete from t_fah_valmap_type where fid = ?", 2303000000006L); // an org applies to one mapping of a structure
        assertEquals(1, added, shown);
        assertTrue(shown.contains("ownorglist=Head office entryentity=[1 rows]") && !shown.contains("exception"), shown); // the search keeps C008 alone
    }

    @Test
    void typeMadeFromTheListAppliesToItsOrg(@TempDir Path dir) throws Exception {
        seedMapping(2303000000003L, "MT23L");
        // A second group, the node the new type is created under.
        DB.execute(AI, "merge into t_fah_valmap_type_group (fid, fnumber, fname, fparentid) key (fid) values (2306000000002, 'G23N', 'Other', 1757871734993993730)");
        // Removes MT23N from earlier runs so the count below can be exactly 1.
        DB.execute(AI, "delete from t_fah_valmap_type where fnumber = ?", "MT23N");
        // The script goes into a temp file because Launcher's form command takes the list and a
        // script path; it assigns org HQ through the ACL dialog before adding two rows.
        Path script = Files.write(dir.resolve("new.txt"), List.of("node treeview 2306000000002 1757871734993993730", "new", "child",
                "set number MT23N", "set name NewAccounts", "set struc 2301000000001", "set group 2306000000002", "item baritem_showaclorg",
                "child", "item add_row", "child", "filter number HQ", "select 0", "click btnok", "parent", "click btnok", "parent",
                "add entryentity", "item addentryrow", "set cust C005 0", "set acct 1125 0",
                "add entryentity", "item addentryrow", "set cust C006 1", "set acct 1126 1", "item bar_save1 savedonothing"));
        String shown = (String) Launcher.run("form", List.of("fah_valmap_typenew_list", script.toString()));
        // The new type must take org 100000 both as its org and in its org list.
        assertEquals(1, count("select count(*) from t_fah_valmap_type t join t_fah_valmap_type_org o on o.fmaptypeid = t.fid"
                + " where t.fnumber = 'MT23N' and t.forgid = 100000 and o.fownorgid = 100000"), shown);
        // Both output rows, 1125 and 1126, were saved under MT23N.
        assertEquals(2, count("select count(*) from t_fah_flex_mapval v join t_fah_valmap_type t on t.fid = v.fmaptypeid"
                + " where t.fnumber = 'MT23N' and v.fmapvaluetype = '0' and v.ftxtattr2 in ('1125', '1126')"), shown);
    }

    @Test
    void valueSetIsSavedOnItsForm() {
        DB.execute(AI, "delete from t_fah_valueset_type where fnumber = ?", "VT23F");
        // Number VT23F was cleared above, so one row proves the save.
        String shown = FormScript.play("fah_valueset_type_list", List.of("new", "child", "set number VT23F", "set name Regions", "item bar_save save"));
        assertEquals(1, count("select count(*) from t_fah_valueset_type where fnumber = 'VT23F'"), shown);
    }

    @Test
    void mappingsAndValueSetsComeBackThroughExcel() throws Exception {
        seedMapping(2303000000002L, "MT23X");
        // Export returns a temp-file url that read turns into a workbook.
        XSSFWorkbook mappings = read(FahFlexExportUtil.export(2303000000002L, "fah_valmap_typenew", true));
        // Rows are deleted so only the import can bring them back.
        DB.execute(AI, "delete from t_fah_flex_mapval where fmaptypeid = ?", 2303000000002L);
        // The last argument is the import-log id under which the import records its status.
        FahUploadDataValUtil.uploadDataVal("fah_valmap_typenew", mappings, 2311000000001L);
        // The self-join pairs the input row C001 with an output row 1122 of the same type and
        // serial number, so the pair came back linked.
        assertEquals(1, count("select count(*) from t_fah_flex_mapval i join t_fah_flex_mapval o on o.fmaptypeid = i.fmaptypeid"
                + " and o.fserialnumber = i.fserialnumber and o.fmapvaluetype = '0' and o.ftxtattr2 = '1122'"
                + " where i.fmaptypeid = ? and i.fmapvaluetype = '1' and i.ftxtattr1 = 'C001'", 2303000000002L));
        // imported again, C001 duplicates its row: the import still succeeds and the mapping is marked as holding duplicates
        FahUploadDataValUtil.uploadDataVal("fah_valmap_typenew", mappings, 2311000000003L);
        // The second import's log, id 2311000000003, reads as succeeded.
        assertEquals(ImportLogStatusEnum.SUCCEED.getCode(), FahImportLogDao.queryImportLog(2311000000003L));
        // fcheckstatus '1' on the type is the duplicate mark.
        assertEquals(1, count("select count(*) from t_fah_valmap_type where fid = ? and fcheckstatus = '1'", 2303000000002L));

        // A one-field structure with dept in ftxtattr1, used by value set type 2309000000001.
        DB.execute(AI, "merge into t_fah_flex_struc_type (fid, fnumber, fname) key (fid) values (2307000000001, 'VS23E', 'Departments')");
        DB.execute(AI, "merge into t_fah_flex_struc (fentryid, fid, fseq, fattnum, fattname, fattdatatype, fflexfieldnum, ffieldusagetype) key (fentryid)"
                + " values (2308000000001, 2307000000001, 1, 'dept', 'Department', '6', 'ftxtattr1', '1')");
        DB.execute(AI, "merge into t_fah_valueset_type (fid, fnumber, fname, fstrucid) key (fid) values (2309000000001, 'VT23E', 'Cost centres', 2307000000001)");
        DB.execute(AI, "delete from t_fah_flex_valueset where fvaluesettypeid = 2309000000001");
        // One value S01 whose dept attribute is D-SALES.
        DB.execute(AI, "insert into t_fah_flex_valueset (fid, fvaluesettypeid, fseq, fnumber, fname, ftxtattr1) values (2310000000001, 2309000000001, 1, 'S01', 'Sales', 'D-SALES')");
        XSSFWorkbook lines = read(FahFlexExportUtil.export(2309000000001L, "fah_valueset_type", true));
        DB.execute(AI, "delete from t_fah_flex_valueset where fvaluesettypeid = 2309000000001");
        FahUploadDataValUtil.uploadDataVal("fah_valueset_type", lines, 2311000000002L);
        // S01 must come back with D-SALES in ftxtattr1.
        assertEquals(1, count("select count(*) from t_fah_flex_valueset where fvaluesettypeid = 2309000000001 and fnumber = 'S01' and ftxtattr1 = 'D-SALES'"));
    }

    @Test
    void sheetMovedDownWithAFormulaCellIsImported() throws Exception {
        // A one-field plant structure with two values, P01 at 4711 and P02 at 4712.
        DB.execute(AI, "merge into t_fah_flex_struc_type (fid, fnumber, fname) key (fid) values (2307000000002, 'VS23P', 'Plants')");
        DB.execute(AI, "merge into t_fah_flex_struc (fentryid, fid, fseq, fattnum, fattname, fattdatatype, fflexfieldnum, ffieldusagetype) key (fentryid)"
                + " values (2308000000002, 2307000000002, 1, 'plant', 'Plant', '6', 'ftxtattr1', '1')");
        DB.execute(AI, "merge into t_fah_valueset_type (fid, fnumber, fname, fstrucid) key (fid) values (2309000000002, 'VT23P', 'Plant codes', 2307000000002)");
        DB.execute(AI, "delete from t_fah_flex_valueset where fvaluesettypeid = 2309000000002");
        DB.execute(AI, "insert into t_fah_flex_valueset (fid, fvaluesettypeid, fseq, fnumber, fname, ftxtattr1) values"
                + " (2310000000002, 2309000000002, 1, 'P01', 'North', '4711'), (2310000000003, 2309000000002, 2, 'P02', 'South', '4712')");
        XSSFWorkbook lines = read(FahFlexExportUtil.export(2309000000002L, "fah_valueset_type", true));
        // Only rows past index 5 are touched, and only the cell reading 4712, so just P02's plant
        // cell turns into a formula.
        for (org.apache.poi.ss.usermodel.Row row : lines.getSheetAt(0)) {
            for (org.apache.poi.ss.usermodel.Cell cell : row) {
                if (row.getRowNum() > 5 && "4712".equals(cell.toString())) {
                    cell.setCellFormula("4700+12"); // typed by the user as a formula: the sheet holds its result 4712
                    // Evaluating stores the cached result 4712 in the cell, so the import reads a
                    // value and not only the formula.
                    lines.getCreationHelper().createFormulaEvaluator().evaluateFormulaCell(cell);
                }
            }
        }
        lines.getSheetAt(0).shiftRows(0, lines.getSheetAt(0).getLastRowNum(), 1); // the sheet starts on its second row
        DB.execute(AI, "delete from t_fah_flex_valueset where fvaluesettypeid = 2309000000002");
        FahUploadDataValUtil.uploadDataVal("fah_valueset_type", lines, 2311000000004L);
        // P02 must still carry 4712 after both the formula and the one-row shift.
        assertEquals(1, count("select count(*) from t_fah_flex_valueset where fvaluesettypeid = 2309000000002 and fnumber = 'P02' and ftxtattr1 = '4712'"));
    }

    /**
     * Opens the exported file by its url from the temp-file cache and builds a workbook;
     * try-with-resources closes the stream after XSSFWorkbook has read it all.
     */
    private static XSSFWorkbook read(String url) throws Exception {
        try (InputStream in = CacheFactory.getCommonCacheFactory().getTempFileCache().getInputStream(url)) {
            return new XSSFWorkbook(in);
        }
    }
}
