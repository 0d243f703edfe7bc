// Stand-in for the host platform's kd.bos.form.control.AbstractGrid: a grid with selected rows and row/cell listeners.
package kd.bos.form.control;

import kd.bos.form.container.Container;
import kd.bos.form.control.events.CellClickListener;
import kd.bos.form.control.events.RowClickEventListener;

public class AbstractGrid extends Container {
    /** The grid's client state: selection, focus, page. */
    public static class GridState {
        private int[] selectedRows = new int[0];
        private String focusField;
        private int currentPageIndex = 1;
        private EntryViewType entryViewType = EntryViewType.ListView;
        public int[] getSelectedRows() { return selectedRows; }
        public void setSelectedRows(int[] rows) { this.selectedRows = rows == null ? new int[0] : rows; }
        public String getFocusField() { return focusField; }
        public void setFocusField(String focusField) { this.focusField = focusField; }
        public int getCurrentPageIndex() { return currentPageIndex; }
        public void setCurrentPageIndex(int index) { this.currentPageIndex = index; }
        public EntryViewType getEntryViewType() { return entryViewType; }
        public void setEntryViewType(EntryViewType t) { this.entryViewType = t; }
    }

    protected final GridState state = new GridState();
    public GridState getEntryState() { return state; }
    public int[] getSelectRows() { return state.getSelectedRows(); }
    public void selectRows(int row) { selectRows(new int[]{row}, row); }
    public void selectRows(int[] rows) { selectRows(rows, rows.length > 0 ? rows[0] : -1); }
    public void selectRows(int[] rows, int focusRow) {
        state.setSelectedRows(rows);
        if (focusRow >= 0 && getModel() != null) getModel().setEntryCurrentRowIndex(key, focusRow);
        send("selectRows", java.util.Arrays.toString(rows));
    }
    public void addRowClickListener(RowClickEventListener listener) { addListener(listener); }
    public void addCellClickListener(CellClickListener listener) { addListener(listener); }
    public void setPageIndex(int index) { state.setCurrentPageIndex(index); }
}
