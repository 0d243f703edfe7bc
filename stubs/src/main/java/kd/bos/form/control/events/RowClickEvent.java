// Stand-in for the host platform's kd.bos.form.control.events.RowClickEvent: a grid row was clicked.
package kd.bos.form.control.events;

import java.util.EventObject;

public class RowClickEvent extends EventObject {
    private final int row;
    public RowClickEvent(Object source, int row) { super(source); this.row = row; }
    public int getRow() { return row; }
}
