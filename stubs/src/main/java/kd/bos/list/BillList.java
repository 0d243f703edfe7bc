// Stand-in for the host platform's kd.bos.list.BillList: the grid of a list form (its rows, selection and filter).
package kd.bos.list;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.entity.datamodel.ListSelectedRow;
import kd.bos.entity.datamodel.ListSelectedRowCollection;
import kd.bos.form.control.Control;
import kd.bos.form.events.HyperLinkClickListener;
import kd.bos.list.events.ListRowClickListener;

public class BillList extends Control {
    private DynamicObjectCollection rows = new DynamicObjectCollection();
    private final List<Integer> selected = new ArrayList<>();
    private ListFilterParameter filterParameter = new ListFilterParameter();
    private final ListFilterParameter clientQueryFilterParameter = new ListFilterParameter();
    private String billFormId;

    public String getBillFormId() { return billFormId; }
    public void setBillFormId(String billFormId) { this.billFormId = billFormId; }
    public void addListRowClickListener(ListRowClickListener l) { addListener(l); }
    public void addHyperClickListener(HyperLinkClickListener l) { addListener(l); }
    public ListFilterParameter getFilterParameter() { return filterParameter; }
    public void setFilterParameter(ListFilterParameter p) { this.filterParameter = p == null ? new ListFilterParameter() : p; }
    public ListFilterParameter getClientQueryFilterParameter() { return clientQueryFilterParameter; }

    /** The rows the list shows (set when the list view queries). */
    public DynamicObjectCollection getRows() { return rows; }
    public void setRows(DynamicObjectCollection rows) {
        this.rows = rows == null ? new DynamicObjectCollection() : rows;
        selected.removeIf(i -> i >= this.rows.size());
    }

    private ListSelectedRow row(int i) {
        DynamicObject r = rows.get(i);
        ListSelectedRow s = new ListSelectedRow(r.containsProperty("id") ? r.get("id") : r.getPkValue());
        s.setRowKey(i);
        if (r.containsProperty("number")) s.setNumber(r.getString("number"));
        if (r.containsProperty("name")) s.setName(r.getString("name"));
        if (r.containsProperty("billno")) s.setBillNo(r.getString("billno"));
        s.setFormID(billFormId);
        return s;
    }

    public ListSelectedRowCollection getSelectedRows() {
        ListSelectedRowCollection c = new ListSelectedRowCollection();
        for (int i : selected) c.add(row(i));
        return c;
    }
    public ListSelectedRowCollection getCurrentListAllRowCollection() {
        ListSelectedRowCollection c = new ListSelectedRowCollection();
        for (int i = 0; i < rows.size(); i++) c.add(row(i));
        return c;
    }
    public ListSelectedRow getCurrentSelectedRowInfo() { return selected.isEmpty() ? null : row(selected.get(selected.size() - 1)); }
    public Object getFocusRowPkId() { ListSelectedRow r = getCurrentSelectedRowInfo(); return r == null ? null : r.getPrimaryKeyValue(); }
    public void selectRows(int row) { selectRows(new int[]{row}); }
    public void selectRows(int[] rowIndexes) {
        selected.clear();
        for (int i : rowIndexes) if (i >= 0 && i < rows.size()) selected.add(i);
    }
    /** Selects the rows with these primary keys. */
    public void selectRows(Object[] pks) {
        selected.clear();
        for (Object pk : pks)
            for (int i = 0; i < rows.size(); i++) if (String.valueOf(row(i).getPrimaryKeyValue()).equals(String.valueOf(pk))) selected.add(i);
    }
    public void clearSelection() { selected.clear(); }
    public void refresh() { if (view instanceof IListView) ((IListView) view).refresh(); }
    public void setCellFieldValue(String fieldKey, int rowIndex, Object value) {
        if (rowIndex < 0 || rowIndex >= rows.size()) return;
        DynamicObject r = rows.get(rowIndex);
        if (r.containsProperty(fieldKey)) r.set(fieldKey, value); else send("cell " + fieldKey + "#" + rowIndex, value);
    }
}
