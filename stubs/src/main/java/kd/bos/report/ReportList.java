// Stand-in for the host platform's kd.bos.report.ReportList: the grid of a report form.
package kd.bos.report;

import kd.bos.form.control.AbstractGrid;
import kd.bos.form.events.HyperLinkClickListener;
import kd.bos.mvc.report.ReportListModel;

public class ReportList extends AbstractGrid {
    private final ReportListModel reportModel = new ReportListModel();
    public ReportListModel getReportModel() { return reportModel; }
    public void addHyperClickListener(HyperLinkClickListener listener) { addListener(listener); }
}
