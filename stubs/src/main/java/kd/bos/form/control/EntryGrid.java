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
    /**
     * Ignores its argument here, where the platform's grid turns paging on or off.
     */
    public void setSplitPage(boolean split) { }
    public int getPageRow() { return pageRow; }
    public void setPageRows(int rows) { pageRow = rows; }
    /** Asks for one page of rows; true when the grid may show it. */
    protected boolean onFetchPageData(int pageIndex, int pageRows) { return true; }
    /** The user moves to another page. */
    public void fetchPage(int pageIndex) { state.setCurrentPageIndex(pageIndex); onFetchPageData(pageIndex, pageRow); }
    /** The values a row shows: the row object's fields in order (entries of a row excluded). */
    public List<Object> getRowBindValue(BindingContext ctx) {
        List<Object> values = new java.util.ArrayList<>();
        Object d = ctx.getDataEntity();
        if (d instanceof kd.bos.dataentity.entity.DynamicObject) {
            kd.bos.dataentity.entity.DynamicObject row = (kd.bos.dataentity.entity.DynamicObject) d;
            for (kd.bos.dataentity.metadata.IDataEntityProperty p : row.getDataEntityType().getProperties())
                if (!(p instanceof kd.bos.entity.property.EntryProp)) values.add(row.get(p));
        }
        return values;
    }
}
