/*
 * After new data is created, opens the detail report form fah_ck_vladetaildata inside this page's
 * "leftreport" container. The report is passed this page's id, in-container markers and a flag
 * that hides its filter panel.
 */
package kd.fi.vla.formplugin.vlareport;

import java.util.EventObject;

import kd.bos.form.ShowType;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.report.ReportShowParameter;

/**
 * 报表页插件
 */
public class FahVlaTReportEditPlugin extends AbstractFormPlugin {
    @Override
    public void afterCreateNewData(EventObject e) {
        super.afterCreateNewData(e);
        Object customParam = this.getView().getFormShowParameter().getCustomParam("");
        this.showReportData(customParam);
    }

    /**
     * 在容器中展示明细数据报表
     */
    private void showReportData(Object customParam) {
        ReportShowParameter reportShowParameter = new ReportShowParameter();
        reportShowParameter.setFormId("fah_ck_vladetaildata");
        reportShowParameter.getOpenStyle().setTargetKey("leftreport");
        reportShowParameter.getOpenStyle().setShowType(ShowType.InContainer);
        // The show type and in-container flag are passed as custom parameters besides the open
        // style, and pageid links the report to this host page.
        reportShowParameter.setCustomParam("ShowType",ShowType.InContainer);
        reportShowParameter.setCustomParam("isInContainer",true);
        reportShowParameter.setCustomParam("pageid",getView().getPageId());
        //设置报表不展示过滤条件
        reportShowParameter.setCustomParam("reportfilterap","notshow");
        this.getView().showForm(reportShowParameter);
    }
}
