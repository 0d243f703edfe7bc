// Stand-in for the host platform's kd.bos.mvc.report.ReportListModel: the rows of the last report query.
package kd.bos.mvc.report;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.entity.report.AbstractReportColumn;
import kd.bos.entity.report.IReportListModel;
import kd.bos.entity.report.ReportRowSet;

public class ReportListModel implements IReportListModel {
    /** The query's result: its rows by range. */
    public class ReportTaskResult {
        public ReportRowSet getData(int start, int count) {
            return new ReportRowSet(rows.subList(Math.min(start, rows.size()), Math.min(rows.size(), start + count)));
        }
    }
    private DynamicObjectCollection rows = new DynamicObjectCollection();
    private List<AbstractReportColumn> columns = new ArrayList<>();
    public void setRows(DynamicObjectCollection rows) { this.rows = rows; }
    public DynamicObjectCollection getRows() { return rows; }
    public void setColumns(List<AbstractReportColumn> columns) { this.columns = columns; }
    public List<AbstractReportColumn> getColumns() { return columns; }
    public int getRowCount() { return rows.size(); }
    public DynamicObject getRowData(int rowIndex) { return rows.get(rowIndex); }
    public ReportTaskResult getReportTaskResult() { return new ReportTaskResult(); }
}
