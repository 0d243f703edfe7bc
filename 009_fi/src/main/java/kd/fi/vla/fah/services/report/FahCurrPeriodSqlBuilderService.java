/*
 * Current-period variant: rows are kept from the start date up to, but not including, the end
 * date, and the four amount columns are plain per-group sums. Like the opening-balance builder, it
 * stores the filter from generateQueryFilterSql and prefixes it to the argument of
 * generateQuerySql.
 */
package kd.fi.vla.fah.services.report;

import java.util.List;

import kd.bos.entity.report.FilterItemInfo;
import kd.fi.vla.fah.common.FahDimBalanceRptUtils;
import kd.fi.vla.fah.models.vla.FahDimReportColumnInfo;

public class FahCurrPeriodSqlBuilderService extends AbstractMulDimBalanceSqlBuilder{
    private String currPeriodFilterSqlStr = "";
    @Override
    public String generateQueryFilterSql() {
        // Stored for generateQuerySql; until this runs, the stored prefix is "".
        currPeriodFilterSqlStr = super.generateQueryFilterSql();
        return currPeriodFilterSqlStr;
    }

    @Override
    public String generateQuerySql(String queryFilterStr) {
        // The argument is appended directly after the stored filter, so it must be empty or supply
        // its own leading connector.
        return super.generateQuerySql(currPeriodFilterSqlStr + queryFilterStr);
    }

    public FahCurrPeriodSqlBuilderService(List<FilterItemInfo> filterItems, List<FahDimReportColumnInfo> dimNumberInfoCol) {
        super(filterItems, dimNumberInfoCol);
    }

    @Override
    String genStartDateFilterStr(String startDateStr) {
        // Inclusive start, matching the opening-balance builder's "< start", so no row is counted
        // in both.
        return "main." + FahDimBalanceRptUtils.fixFilterFieldColumn[2] + " >= " + startDateStr + " and ";
    }

    @Override
    String genEndDateFilterStr(String endDateStr) {

        // Exclusive end: a row dated exactly on the end date is left out.
        return "main." + FahDimBalanceRptUtils.fixFilterFieldColumn[2] + " < " + endDateStr + " and ";
    }

    @Override
    String genOriDebitSqlStr() {
        return "sum(main.fori_debit) curr_ori_debit,";
    }

    @Override
    String genOriCreditSqlStr() {
        return "sum(main.fori_credit) curr_ori_credit,";
    }

    @Override
    String genLocalDebitSqlStr() {
        return "sum(main.flocal_debit) curr_local_debit,";
    }

    @Override
    String genLocalCreditSqlStr() {
        // Last amount column, so there is no trailing comma before the from clause.
        return "sum(main.flocal_credit) curr_local_credit ";
    }
}
