// Stand-in for the host platform's kd.bos.entity.datamodel.TableValueSetter: rows of field values for a batch of new entry rows.
package kd.bos.entity.datamodel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TableValueSetter {
    private final List<String> fields = new ArrayList<>();
    private final List<List<Object>> columns = new ArrayList<>();
    public TableValueSetter(String... fields) { for (String f : fields) addField(f); }
    /** Adds a column with its values (row i gets values[i]). */
    public void addField(String field, Object... values) {
        fields.add(field);
        columns.add(new ArrayList<>(Arrays.asList(values)));
    }
    /** Adds a row; cells follow the addField order. */
    public void addRow(Object... values) {
        int row = getCount();
        for (int i = 0; i < fields.size(); i++) set(fields.get(i), i < values.length ? values[i] : null, row);
    }
    public void set(String field, Object value, int row) {
        int c = fields.indexOf(field);
        if (c < 0) { addField(field); c = fields.size() - 1; }
        List<Object> col = columns.get(c);
        while (col.size() <= row) col.add(null);
        col.set(row, value);
    }
    public List<String> getFields() { return fields; }
    public int getCount() { int n = 0; for (List<Object> c : columns) n = Math.max(n, c.size()); return n; }
    public Object get(String field, int row) {
        int c = fields.indexOf(field);
        if (c < 0) return null;
        List<Object> col = columns.get(c);
        return row < col.size() ? col.get(row) : null;
    }
}
