// Stand-in for the host platform's kd.bos.report.plugin.AbstractReportFormPlugin: base of report form plug-ins.
package kd.bos.report.plugin;

import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.entity.report.ReportQueryParam;
import kd.bos.form.plugin.AbstractFormPlugin;

public abstract class AbstractReportFormPlugin extends AbstractFormPlugin {
    public boolean verifyQuery(ReportQueryParam queryParam) { return true; }
    /** The parameter of the report's latest query. */
    public ReportQueryParam getQueryParam() {
        return getView() instanceof kd.bos.mvc.report.ReportView ? ((kd.bos.mvc.report.ReportView) getView()).getQueryParam() : new ReportQueryParam();
    }
    public void beforeQuery(ReportQueryParam queryParam) { }
    public void afterQuery(ReportQueryParam queryParam) { }
    public void processRowData(String gridPK, DynamicObjectCollection rowData, ReportQueryParam queryParam) { }
}
