// Stand-in for the host platform's kd.bos.form.control.EntryGrid: the grid of an entry of the form's data.
package kd.bos.form.control;

import java.util.List;

import kd.bos.entity.report.CellStyle;
import kd.bos.form.BindingContext;
import kd.bos.form.control.events.EntryGridBindDataListener;
import kd.bos.form.events.HyperLinkClickListener;

public class EntryGrid extends AbstractGrid {
    public String getEntryKey() { return key; }
    public void addHyperClickListener(HyperLinkClickListener listener) { addListener(listener); }
    public void addDataBindListener(EntryGridBindDataListener listener) { addListener(listener); }
    public void setColumnProperty(String fieldKey, String property, Object value) { send(fieldKey + "." + property, value); }
    public void setCellStyle(List<CellStyle> styles) { send("cellStyle", styles == null ? 0 : styles.size()); }
    public void focusCell(int row, String fieldKey) {
        state.setFocusField(fieldKey);
        if (getModel() != null) getModel().setEntryCurrentRowIndex(key, row);
        send("focusCell", row + "," + fieldKey);
    }
    private int pageRow = 50;
    public void setSplitPage(boolean split) { }
    public int getPageRow() { return pageRow; }
    public void setPageRows(int rows) { pageRow = rows; }
    /** Asks for one page of rows; true when the grid may show it. */
    protected boolean onFetchPageData(int pageIndex, int pageRows) { return true; }
    /** The user moves to another page. */
    public void fetchPage(int pageIndex) { state.setCurrentPageIndex(pageIndex); onFetchPageData(pageIndex, pageRow); }
    /** The value of a bound field at a row of the grid. */
    public Object getRowBindValue(BindingContext ctx) {
        Object d = ctx.getDataEntity();
        return d instanceof kd.bos.dataentity.entity.DynamicObject && ((kd.bos.dataentity.entity.DynamicObject) d).containsProperty(key)
                ? ((kd.bos.dataentity.entity.DynamicObject) d).get(key) : null;
    }
}
