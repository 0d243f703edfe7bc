// Stand-in for the host platform's kd.bos.entity.report.IReportListModel: the rows a report shows.
package kd.bos.entity.report;

import kd.bos.dataentity.entity.DynamicObject;

public interface IReportListModel {
    int getRowCount();
    DynamicObject getRowData(int rowIndex);
}
