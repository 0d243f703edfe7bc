/*
 * Opening-balance variant: the start date becomes an "earlier than start" predicate and the end
 * date adds nothing. Each amount pair is netted per group, and the positive difference goes to the
 * debit or credit column while the other shows 0. The filter string built by
 * generateQueryFilterSql is kept and prefixed to whatever generateQuerySql receives.
 */
package kd.fi.vla.fah.services.report;

import java.util.List;

import kd.bos.entity.report.FilterItemInfo;
import kd.fi.vla.fah.common.FahDimBalanceRptUtils;
import kd.fi.vla.fah.models.vla.FahDimReportColumnInfo;

public class FahBeginPeriodSqlBuilderService extends AbstractMulDimBalanceSqlBuilder{
    private String beginPeriodFilterSqlStr = "";
    @Override
    public String generateQueryFilterSql() {
        // Stores the filter for generateQuerySql; until this runs, the stored prefix is "".
        beginPeriodFilterSqlStr = super.generateQueryFilterSql();
        return beginPeriodFilterSqlStr;
    }

    @Override
    public String generateQuerySql(String queryFilterStr) {
        // The stored filter and the argument are joined with no separator. The argument must
        // therefore be empty or start with its own connector, or the where clause breaks.
        return super.generateQuerySql(beginPeriodFilterSqlStr + queryFilterStr);
    }

    public FahBeginPeriodSqlBuilderService(List<FilterItemInfo> filterItems, List<FahDimReportColumnInfo> dimNumberInfoCol) {
        super(filterItems, dimNumberInfoCol);
    }

    @Override
    String genStartDateFilterStr(String startDateStr) {
        // Strictly before the start date, so rows dated on the start date fall into the current
        // period instead.
        return "main."+FahDimBalanceRptUtils.fixFilterFieldColumn[2]+" < " + startDateStr + " and ";
    }

    @Override
    String genEndDateFilterStr(String endDateStr) {
        return "";
    }

    @Override
    String genOriDebitSqlStr() {
        // For example, debit sum 500 and credit sum 300 give begin_ori_debit 200 and
        // begin_ori_credit 0; reversed sums give 0 and 200.
        return " case when sum(main.fori_debit) - sum(main.fori_credit) > 0 then sum(main.fori_debit) - sum(main.fori_credit) else 0 end begin_ori_debit,";
    }

    @Override
    String genOriCreditSqlStr() {
        return " case when sum(main.fori_credit) - sum(main.fori_debit) > 0 then sum(main.fori_credit) - sum(main.fori_debit) else 0 end begin_ori_credit,";
    }

    @Override
    String genLocalDebitSqlStr() {
        return " case when sum(main.flocal_debit) - sum(main.flocal_credit) > 0 then sum(main.flocal_debit) - sum(main.flocal_credit) else 0 end begin_local_debit,";
    }

    @Override
    String genLocalCreditSqlStr() {
        // Last amount column, so it has no trailing comma before the from clause.
        return " case when sum(main.flocal_credit) - sum(main.flocal_debit) > 0 then sum(main.flocal_credit) - sum(main.flocal_debit) else 0 end begin_local_credit ";
    }
}
