// Stand-in for the host platform's kd.bos.form.control.events.EntryGridBindDataEvent: a grid binds its rows.
package kd.bos.form.control.events;

import java.util.EventObject;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.bos.entity.datamodel.RowDataEntity;

public class EntryGridBindDataEvent extends EventObject {
    private final List<RowDataEntity> rows;
    private final Map<String, Object> data = new LinkedHashMap<>();
    public EntryGridBindDataEvent(Object source, List<RowDataEntity> rows, List<List<Object>> rowValues) {
        super(source);
        this.rows = rows;
        data.put("rows", rowValues);
    }
    public List<RowDataEntity> getRows() { return rows; }
    public Map<String, Object> getData() { return data; }
}
