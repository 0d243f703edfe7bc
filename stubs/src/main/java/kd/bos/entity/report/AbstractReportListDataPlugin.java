// Stand-in for the host platform's kd.bos.entity.report.AbstractReportListDataPlugin: queries a report's rows and columns.
package kd.bos.entity.report;

import java.util.List;

import kd.bos.algo.DataSet;

public abstract class AbstractReportListDataPlugin {
    public abstract DataSet query(ReportQueryParam queryParam, Object selectedObj) throws Throwable;
    public List<AbstractReportColumn> getColumns(List<AbstractReportColumn> columns) throws Throwable { return columns; }
}
