/*
 * Checks the import of opening balances from the template handed out by the initial-balance list.
 * seed resets org 110 and the master data whose codes the sheet refers to, and it empties the init
 * and log tables. initBalanceFile asks the list for its template, writes "code=value" lines into
 * it and saves it to a temp file. Each test then uploads that file on the list, moves to the child
 * form and ticks its progress bar. Afterwards it reads the import message and the rows of
 * t_fah_uj_init for org 110.
 */
package kd.fi.vla.formplugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.jupiter.api.Test;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.launcher.FormScript;

/** Opening balances filled into the import template that the list hands out, uploaded on the list, are imported, and the import
 *  reports success. */
class FahInitBalanceImportTest {

    private static final DBRoute FI = DBRoute.of("fi");
    /** One sheet row of the seeded codes, with no amount. */
    private static final String ROW = "acctpurpose=P51,org=O110,booktype=B210,vouchertype=V41,bookeddate=2024-01-10,bizdate=2024-01-10,account=A1001,oricurrency=C11,localcurrency=C11,evtclass=EC63,evttype=ET64,eventlinetype=LT65";

    @Test
    void uploadedTemplateIsImportedAndReportedAsSuccess() throws Exception {
        // seed runs in each test, so the org-110 counts below start from an empty t_fah_uj_init.
        seed();

        String out = FormScript.play("fah_ck_initbalance_list", List.of("upload toolbarap " + initBalanceFile(ROW + ",begindebitlocal=100"), "child", "tick progressbarap 30"));

        assertTrue(out.contains("success: 数据导入成功"), out);
        // faccountid 5011 shows that account code A1001 was resolved to the seeded account, and
        // the amount 100 is read back as an int.
        assertEquals("1|5011|100", DB.query(FI, "select count(*), max(faccountid), max(cast(fbegindebit_local as int)) from t_fah_uj_init where forgid = 110", rs -> rs.next() ? rs.getString(1) + "|" + rs.getString(2) + "|" + rs.getString(3) : null));
    }

    @Test
    void rowsAfterAnEmptyRowAreImportedAndAnAbsentRequiredCellIsReported() throws Exception {
        seed();
        // sheet row 4 is left out between two data rows
        String out = FormScript.play("fah_ck_initbalance_list", List.of("upload toolbarap " + initBalanceFile(ROW + ",begindebitlocal=100", null, ROW + ",begindebitlocal=250"), "child", "tick progressbarap 30"));
        assertTrue(out.contains("success: 数据导入成功"), out);
        // Both data rows are counted, and their amounts add up to 100 + 250 = 350.
        assertEquals("2|350", DB.query(FI, "select count(*), sum(cast(fbegindebit_local as int)) from t_fah_uj_init where forgid = 110", rs -> rs.next() ? rs.getString(1) + "|" + rs.getString(2) : null));

        // seed is not called again, so the two earlier rows remain and this upload omits the
        // account cell.
        out = FormScript.play("fah_ck_initbalance_list", List.of("upload toolbarap " + initBalanceFile(ROW.replace(",account=A1001", "") + ",begindebitlocal=70"), "child", "tick progressbarap 30"));
        // The message names data row 3, the sheet index at which initBalanceFile writes the first
        // line.
        assertTrue(out.contains("数据行第3行的“会计科目”字段未录入数据信息。"), out);
        // The count stays 2, so the file with a missing required cell adds no row.
        assertEquals("2", DB.query(FI, "select count(*) from t_fah_uj_init where forgid = 110", rs -> rs.next() ? rs.getString(1) : null));
    }

    /** Org O110 with book BK310 (period 202401, currency C11), account A1001, voucher type V41 and the event codes P51, EC63, ET64 and LT65; no balances. */
    private static void seed() {
        DB.execute(DBRoute.of("sys"), "delete from t_org_org where fid = ?", 110L);
        DB.execute(DBRoute.of("sys"), "insert into t_org_org (fid, fnumber, fname, fenable, fisaccounting) values (110, 'O110', 'org', '1', '1')");
        // Deleting by fid removes only the seeded ids and leaves other rows of these shared tables
        // alone.
        for (String t : new String[]{"t_bd_accountbookstype where fid = 210", "t_bd_currency where fid = 11", "t_bd_period where fid = 2411", "t_bd_account where fid = 5011"}) DB.execute(DBRoute.of("bd"), "delete from " + t);
        DB.execute(DBRoute.of("bd"), "insert into t_bd_accountbookstype (fid, fnumber, fname) values (210, 'B210', 'book')");
        DB.execute(DBRoute.of("bd"), "insert into t_bd_currency (fid, fnumber, fname, fenable) values (11, 'C11', 'yuan', '1')");
        DB.execute(DBRoute.of("bd"), "insert into t_bd_period (fid, fnumber, fperiodtypeid, fbegindate, fenddate) values (2411, '202401', 21, date '2024-01-01', date '2024-01-31')");
        DB.execute(DBRoute.of("bd"), "insert into t_bd_account (fid, fnumber, fname, faccounttableid, forgid, fenable, fisleaf, fmasterid, fstartdate, fenddate) values (5011, 'A1001', 'cash', 12, 110, '1', '1', 5011, date '2000-01-01', date '2999-12-31')");
        for (String t : new String[]{"t_gl_accountbook where fid = 310", "t_gl_vouchertype where fid = 41", "t_fah_evt_accountpurpose where fid = 51", "t_fah_biz_class where fid = 63", "t_fah_biz_type where fid = 64",
                "t_fah_evt_linetype where fid = 65", "t_fah_uj_init", "t_fah_uj_initbalance", "t_fah_uj_initbal_log"}) DB.execute(FI, "delete from " + t);
        // The book ties org 110 to book type 210, period 2411 and base currency 11, the same ids
        // the template codes B210 and C11 refer to.
        DB.execute(FI, "insert into t_gl_accountbook (fid, fnumber, forgid, fbookstypeid, faccounttableid, fperiodtypeid, fcurperiodid, fbasecurrencyid, fenable) values (310, 'BK310', 110, 210, 12, 21, 2411, 11, '1')");
        DB.execute(FI, "insert into t_gl_vouchertype (fid, fnumber, fname) values (41, 'V41', 'general')");
        // Each entry is "table:fid:code", split on ':', and the code serves as both number and
        // name.
        for (String t : new String[]{"t_fah_evt_accountpurpose:51:P51", "t_fah_biz_class:63:EC63", "t_fah_biz_type:64:ET64", "t_fah_evt_linetype:65:LT65"}) {
            String[] f = t.split(":");
            DB.execute(FI, "insert into " + f[0] + " (fid, fnumber, fname, fenable) values (?, ?, ?, '1')", Long.valueOf(f[1]), f[2], f[2]);
        }
    }

    /** The list's import template with one sheet row per given line (from row 3 on; null leaves the row out), cells "code=value". */
    private static Path initBalanceFile(String... lines) throws Exception {
        // The play output is searched for "saved " followed by the path, and since '.' does not
        // match a line break, the capture ends at the line's end.
        Matcher saved = Pattern.compile("saved (.+)").matcher(FormScript.play("fah_ck_initbalance_list", List.of("item importtable")));
        assertTrue(saved.find());
        Workbook template = WorkbookFactory.create(Files.newInputStream(Path.of(saved.group(1).trim())));
        Sheet sheet = template.getSheetAt(0);
        for (int r = 0; r < lines.length; r++) {
            if (lines[r] == null) continue;
            // Data lines start at sheet index 3, below the header codes that are read from index
            // 1.
            Row line = sheet.createRow(3 + r);
            // For each header cell, a part of the line that begins with "code=" fills that column
            // with the text after the first '='. The trailing '=' keeps a code from matching a
            // longer code that merely starts with it, and headers with no matching part leave
            // their cell empty.
            for (Cell code : sheet.getRow(1))
                for (String v : lines[r].split(",")) if (v.startsWith(code.getStringCellValue() + "=")) line.createCell(code.getColumnIndex()).setCellValue(v.substring(v.indexOf('=') + 1));
        }
        // A new temp file is created on every call, so uploads in one test never overwrite each
        // other's files.
        Path file = Files.createTempFile("initbalance", ".xlsx");
        try (OutputStream out = Files.newOutputStream(file)) {
            template.write(out);
        }
        return file;
    }
}
