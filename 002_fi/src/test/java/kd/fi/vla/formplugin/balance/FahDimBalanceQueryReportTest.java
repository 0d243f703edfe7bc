/*
 * Seeds universal-journal rows for one org and book type, then runs the multi-balance report
 * twice. The first run goes through the ReportView API and compares every account's amounts. The
 * second run goes through a script that sets a business-class dimension in the child dialog and
 * expects only the tagged account. The org, book type and account table rows are deleted and
 * re-inserted under fixed ids, so reruns find the same data.
 */
package kd.fi.vla.formplugin.balance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.launcher.FormScript;
import kd.bos.mvc.form.FormView;
import kd.bos.mvc.report.ReportView;
import kd.bos.report.ReportList;

/** Opening balances (before the start date) full-joined with the period's activity, netted into closing balances per account;
 *  a business class chosen in the dimension dialog keeps only its rows. */
class FahDimBalanceQueryReportTest {

    private static final DBRoute FI = DBRoute.of("fi");

    @Test
    void balancesJoinOpeningAndPeriodRowsPerAccount() {
        DB.execute(FI, "delete from t_fah_uj_main");
        DB.execute(DBRoute.of("bd"), "delete from t_bd_accountbookstype where fid = ?", 3701L);
        DB.execute(DBRoute.of("bd"), "insert into t_bd_accountbookstype (fid, fnumber) values (?, ?)", 3701L, "J37");
        DB.execute(DBRoute.of("sys"), "delete from t_org_org where fid = ?", 3702L);
        DB.execute(DBRoute.of("sys"), "insert into t_org_org (fid, fnumber) values (?, ?)", 3702L, "J37");
        String ins = "insert into t_fah_uj_main (fentryid, forgid, fbooktypeid, faccountid, fcurrencyid, floc_currencyid, fbookeddate, fori_debit, fori_credit, flocal_debit, flocal_credit, fdeleted_flag_ck) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        // Worked example for account 10. The opening row gives debit 100 and credit 30, so the
        // opening balance is debit 70. The period adds debit 20 and credit 150, so the close is 70
        // + 20 - 150 = -60, shown as a credit of 60. Account 20 closes at debit 50 and account 30
        // at credit 40. Rows 5 to 8, each 999, must contribute nothing.
        Object[][] rows = {
                {1L, 3702L, 3701L, 10L, 7L, 7L, "2024-01-05", 100, 30, 100, 30, "0"},   // opening of account 10
                {2L, 3702L, 3701L, 10L, 7L, 7L, "2024-02-10", 20, 150, 20, 150, "0"},   // period of account 10
                {3L, 3702L, 3701L, 20L, 7L, 7L, "2024-02-15", 50, 0, 50, 0, "0"},       // account 20: period only
                {4L, 3702L, 3701L, 30L, 7L, 7L, "2024-01-10", 0, 40, 0, 40, "0"},       // account 30: opening only
                {5L, 3702L, 3701L, 10L, 7L, 7L, "2024-02-11", 999, 0, 999, 0, "1"},     // deleted
                {6L, 3702L, 2L, 10L, 7L, 7L, "2024-02-11", 999, 0, 999, 0, "0"},     // other book type
                {7L, 3702L, 3701L, 10L, 7L, 7L, "2024-03-01", 999, 0, 999, 0, "0"},     // after the end date
                {8L, 9L, 3701L, 10L, 7L, 7L, "2024-02-11", 999, 0, 999, 0, "0"}};        // other organization
        for (Object[] r : rows) DB.execute(FI, ins, r);

        ReportView view = (ReportView) FormView.open("fah_multibalance_rpt");
        // setFieldValue returns the view, so the four filter fields are set in one chain before
        // search.
        view.setFieldValue("orgs", 3702L, -1).setFieldValue("booktype", 3701L, -1).setFieldValue("startdate", "2024-02-01", -1).setFieldValue("enddate", "2024-03-01", -1);
        view.search();

        ReportList list = view.getControl(ReportView.REPORT_LIST);
        // The rows are sorted before comparing, so the report's row order does not matter. Each
        // entry reads account, begin debit and credit, period debit and credit, end debit, then
        // end local credit.
        assertEquals(List.of("10|70|0|20|150|0|60", "20|0|0|50|0|50|0", "30|0|40|0|0|0|40"), list.getReportModel().getRows().stream()
                .map(r -> r.get("accountnumber") + "|" + amt(r, "begin_ori_debit") + "|" + amt(r, "begin_ori_credit") + "|" + amt(r, "curr_ori_debit")
                        + "|" + amt(r, "curr_ori_credit") + "|" + amt(r, "end_ori_debit") + "|" + amt(r, "end_local_credit"))
                .sorted().collect(Collectors.toList()));

        // merge keyed on fid lets reruns reuse account table 3703 without a duplicate-key failure.
        DB.execute(DBRoute.of("bd"), "merge into t_bd_accounttable (fid, fnumber) key (fid) values (?, ?)", 3703L, "J37");
        // Only row 3, the period row of account 20, is given business class 63.
        DB.execute(FI, "update t_fah_uj_main set fevtclassid = ? where fentryid = ?", 63L, 3L);
        // The dialog gets one entry of dimension type 5 on fah_evt_class with value 63. After
        // confirming, the parent runs the search.
        String out = FormScript.play("fah_multibalance_rpt", List.of("set orgs 3702", "set booktype 3701", "set accounttable 3703", "set startdate 2024-02-01", "set enddate 2024-03-01",
                "click balancedim", "child", "add entryentity", "set dimtype 5 0", "set dimdata_real fah_evt_class 0", "set dimvalue_real [63] 0", "click btn_ok", "parent", "search"));
        assertTrue(out.contains("report fah_multibalance_rpt: 1 rows") && out.contains("accountnumber=20"), out);
    }

    /**
     * Returns "0" for a null amount. Otherwise it strips trailing zeros and prints the plain form,
     * so 70.0000000000 gives "70", and 100 gives "100" instead of the "1E+2" that
     * stripTrailingZeros alone would print.
     */
    private static String amt(DynamicObject r, String key) {
        return r.get(key) == null ? "0" : r.getBigDecimal(key).stripTrailingZeros().toPlainString();
    }
}
