/*
 * Builds and runs the SQL for a dimension balance report that full-joins opening-balance rows with
 * current-period rows, and declares the columns that show them. query gives the same filter items
 * and one shared dimension column list to a begin-period builder and a current-period builder. A
 * helper then derives the dimension filter and the dynamic columns from them. dimColumn_dyn is the
 * state shared with getColumns: it is filled in query and read there, ahead of the three amount
 * groups.
 */
package kd.fi.vla.formplugin.balance;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import kd.bos.algo.DataSet;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.report.AbstractReportColumn;
import kd.bos.entity.report.AbstractReportListDataPlugin;
import kd.bos.entity.report.ReportColumn;
import kd.bos.entity.report.ReportQueryParam;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.fi.vla.fah.common.FahDimBalanceRptUtils;
import kd.fi.vla.fah.dao.service.FahDimVlaDataQueryDaoServiceFactory;
import kd.fi.vla.fah.models.vla.FahDimReportColumnInfo;
import kd.fi.vla.fah.services.report.FahBeginPeriodSqlBuilderService;
import kd.fi.vla.fah.services.report.FahCurrPeriodSqlBuilderService;

public class FahDimBalanceQueryReport extends AbstractReportListDataPlugin {
    private static final Log logger = LogFactory.getLog(FahDimBalanceQueryReport.class);
    /**
     * Starts empty and is filled by generateFilterAndDimColumn during query; if getColumns reads
     * it before that, only the amount groups are added.
     */
    protected List<ReportColumn> dimColumn_dyn = new ArrayList<>();
    // 查询

    @Override
    public DataSet query(ReportQueryParam reportQueryParam, Object o) throws Throwable {
        StringBuilder sql_report = new StringBuilder();
        // Passed to both builders and to every helper call below, so the select list, the join
        // condition and the dimension filter all come from one list.
        List<FahDimReportColumnInfo> dimNumberInfoCol = new LinkedList<>();

        FahBeginPeriodSqlBuilderService beginPeriodSqlBuilderService = new FahBeginPeriodSqlBuilderService(reportQueryParam.getFilter().getFilterItems(), dimNumberInfoCol);
        // Each builder generates its filter SQL here, before generateQuerySql is called on it
        // further down.
        beginPeriodSqlBuilderService.generateQueryFilterSql();
        FahCurrPeriodSqlBuilderService currPeriodSqlBuilderService = new FahCurrPeriodSqlBuilderService(reportQueryParam.getFilter().getFilterItems(), dimNumberInfoCol);
        currPeriodSqlBuilderService.generateQueryFilterSql();

        // 生成过滤列和DimColumn
        String filter_dim = FahDimBalanceRptUtils.generateFilterAndDimColumn(beginPeriodSqlBuilderService.getDimModel(), dimColumn_dyn, dimNumberInfoCol, true);
        // The full join keeps dimension combinations found in only one subquery: res1 is the
        // begin-period query and res2 the current-period query. The join condition comes from the
        // dimension list, and the trailing clause comes from the begin builder's zero-amount hide
        // flags.
        sql_report.append("select ").append(FahDimBalanceRptUtils.generateQueryFieldStr(dimNumberInfoCol)).append(" from (")
                .append(beginPeriodSqlBuilderService.generateQuerySql(filter_dim)).append(")res1 full join (")
                .append(currPeriodSqlBuilderService.generateQuerySql(filter_dim)).append(")res2 on ").append(FahDimBalanceRptUtils.generateResultJoinOnSelectStr(dimNumberInfoCol))
                .append(FahDimBalanceRptUtils.generateResultFilterShowStr(beginPeriodSqlBuilderService.getAccountAmount_zero_notShow(), beginPeriodSqlBuilderService.getBalanceAmount_zero_notShow())).append("\n");

        // The DAO's reportCorrectSqlGrammatical rewrites the assembled text, and the rewritten SQL
        // is the one logged and executed.
        String sql = FahDimVlaDataQueryDaoServiceFactory.getDaoService().reportCorrectSqlGrammatical(sql_report.toString());
        logger.info("FahDimInitbalanceQueryReport_querySql:{}", sql);
        return FahDimVlaDataQueryDaoServiceFactory.getDaoService().queryDataSet("kd.fi.vla.formplugin.balance.FahDimBalanceQueryReport", sql);
    }

    @Override
    public List<AbstractReportColumn> getColumns(List<AbstractReportColumn> columns) throws Throwable {
        // Dynamic dimension columns are added first, so they precede the begin_, curr_ and end_
        // amount groups.
        if (!dimColumn_dyn.isEmpty()) {
            columns.addAll(dimColumn_dyn);
        }
        // 期初余额
        columns.add(FahDimBalanceRptUtils.generateAmountGroup("begin_", ResManager.loadKDString("期初余额", "FahDimBalanceQueryReport_0", "fi-ai-formplugin")));
        // 本期发生额
        columns.add(FahDimBalanceRptUtils.generateAmountGroup("curr_", ResManager.loadKDString("本期发生额", "FahDimBalanceQueryReport_1", "fi-ai-formplugin")));
        // 期末余额
        columns.add(FahDimBalanceRptUtils.generateAmountGroup("end_", ResManager.loadKDString("期末余额", "FahDimBalanceQueryReport_2", "fi-ai-formplugin")));
        return columns;
    }
}
