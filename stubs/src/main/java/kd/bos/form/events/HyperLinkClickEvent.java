// Stand-in for the host platform's kd.bos.form.events.HyperLinkClickEvent: a link cell of a grid was clicked.
package kd.bos.form.events;

import java.util.EventObject;

public class HyperLinkClickEvent extends EventObject {
    private final String fieldName;
    private final int rowIndex;
    public HyperLinkClickEvent(Object source, String fieldName, int rowIndex) {
        super(source);
        this.fieldName = fieldName;
        this.rowIndex = rowIndex;
    }
    public String getFieldName() { return fieldName; }
    public int getRowIndex() { return rowIndex; }
    /** The row of the link: a list row, or an entry row of the form. */
    public kd.bos.dataentity.entity.DynamicObject getRowData() {
        Object src = getSource();
        if (src instanceof kd.bos.list.BillList) {
            kd.bos.dataentity.entity.DynamicObjectCollection rows = ((kd.bos.list.BillList) src).getRows();
            return rowIndex >= 0 && rowIndex < rows.size() ? rows.get(rowIndex) : null;
        }
        if (src instanceof kd.bos.report.ReportList) {
            kd.bos.mvc.report.ReportListModel m = ((kd.bos.report.ReportList) src).getReportModel();
            return rowIndex >= 0 && rowIndex < m.getRowCount() ? m.getRowData(rowIndex) : null;
        }
        if (src instanceof kd.bos.form.control.Control && ((kd.bos.form.control.Control) src).getModel() != null)
            return ((kd.bos.form.control.Control) src).getModel().getEntryRowEntity(((kd.bos.form.control.Control) src).getKey(), rowIndex);
        return null;
    }
}
