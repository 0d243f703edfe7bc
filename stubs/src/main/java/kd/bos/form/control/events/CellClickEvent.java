// Stand-in for the host platform's kd.bos.form.control.events.CellClickEvent: a grid cell was clicked.
package kd.bos.form.control.events;

public class CellClickEvent extends RowClickEvent {
    private final String fieldKey;
    public CellClickEvent(Object source, int row, String fieldKey) { super(source, row); this.fieldKey = fieldKey; }
    public String getFieldKey() { return fieldKey; }
}
