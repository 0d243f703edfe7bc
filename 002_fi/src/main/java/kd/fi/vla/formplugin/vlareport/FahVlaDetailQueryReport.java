/*
 * Builds and runs the SQL behind the detail report. A filter builder turns the report filter items
 * and a custom parameter map into a select list, table name and where clause, and the statement
 * gets a join hint and a dialect prefix from the database helper for the default scheme. The
 * dimension column list is shared with getColumns, which adds it to the report columns.
 */
package kd.fi.vla.formplugin.vlareport;

import java.util.LinkedList;
import java.util.List;

import kd.bos.algo.DataSet;
import kd.bos.entity.report.AbstractReportColumn;
import kd.bos.entity.report.AbstractReportListDataPlugin;
import kd.bos.entity.report.ReportColumn;
import kd.bos.entity.report.ReportQueryParam;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.drivers.common.DatabaseDDLHelperFactory;
import kd.fi.vla.fah.dao.service.FahDimVlaDataQueryDaoServiceFactory;
import kd.fi.vla.fah.services.vla.FahVlaReportFilterBuilderService;

/**
 * 权责明细查询Report
 *
 */
public class FahVlaDetailQueryReport extends AbstractReportListDataPlugin {
    private static final Log logger = LogFactory.getLog(FahVlaDetailQueryReport.class);
    /**
     * Passed to genVlaQueryFieldStr in query and appended to the columns in getColumns; it is per
     * plugin instance, so both calls see the same list.
     */
    protected final List<ReportColumn> dimColumn_dyn = new LinkedList<>();

    @Override
    public DataSet query(ReportQueryParam reportQueryParam, Object o) throws Throwable {
        StringBuilder sql_report = new StringBuilder();
        FahVlaReportFilterBuilderService filterBuilderService = new FahVlaReportFilterBuilderService(reportQueryParam.getFilter().getFilterItems(),
                reportQueryParam.getCustomParam().get("fahvladetail_pkfiledmap_data"));
        Boolean analyResult = filterBuilderService.doAnalyticReportCondition();
        // If the filter analysis fails, null is returned and no SQL is run.
        if (!analyResult) {
            return null;
        }

        // CK Hint 条件
        String queryHint = DatabaseDDLHelperFactory.getDatabaseDDLHelper(FAHCommonConstant.getDefault_Universal_Journal_SchemeId())
                .getSelect_Join_Hint();

        // CK On CLUSTER all
        String dialectPrefix = DatabaseDDLHelperFactory.getKSQLDialectPrefix(FAHCommonConstant.getDefault_Universal_Journal_SchemeId());

        // The hint is placed after the where clause on its own line.
        sql_report.append("select ")
                .append(filterBuilderService.genVlaQueryFieldStr(dimColumn_dyn))
                .append(" from ")
                .append(filterBuilderService.getVlaCKTableName())
                .append(" where ").append(filterBuilderService.doFilterSqlBuilder())
                .append("\n").append(queryHint); // CK Hint 参数

        // The dialect prefix goes in front of the whole statement, separated by a space.
        String sql = dialectPrefix + " " + sql_report;
        logger.info("FahVlaDetailQueryReport_querySql:{}", sql);
        return FahDimVlaDataQueryDaoServiceFactory.getDaoService().queryDataSet(
                "kd.fi.vla.formplugin.balance.FahDimBalanceQueryReport", sql);
    }

    @Override
    public List<AbstractReportColumn> getColumns(List<AbstractReportColumn> columns) throws Throwable {
        // Columns are added only when the list is non-empty; otherwise the given list is returned
        // unchanged.
        if (!dimColumn_dyn.isEmpty()) {
            columns.addAll(dimColumn_dyn);
        }
        return columns;
    }
}
