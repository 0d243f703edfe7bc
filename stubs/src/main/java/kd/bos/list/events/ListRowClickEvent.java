// Stand-in for the host platform's kd.bos.list.events.ListRowClickEvent: a row of a list was clicked.
package kd.bos.list.events;

import kd.bos.entity.datamodel.ListSelectedRow;
import kd.bos.form.control.events.RowClickEvent;

public class ListRowClickEvent extends RowClickEvent {
    private final ListSelectedRow currentListSelectedRow;
    public ListRowClickEvent(Object source, int row, ListSelectedRow currentListSelectedRow) { super(source, row); this.currentListSelectedRow = currentListSelectedRow; }
    public ListSelectedRow getCurrentListSelectedRow() { return currentListSelectedRow; }
}
