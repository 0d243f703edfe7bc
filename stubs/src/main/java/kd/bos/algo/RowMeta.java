// Stand-in for the host platform's kd.bos.algo.RowMeta: the ordered fields of a DataSet, found by name ignoring case.
package kd.bos.algo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class RowMeta implements Serializable {
    private static final long serialVersionUID = 1L;

    private final Field[] fields;
    private final Map<String, Integer> index = new HashMap<>();

    public RowMeta(Field[] fields) {
        this.fields = fields == null ? new Field[0] : fields;
        for (int i = this.fields.length - 1; i >= 0; i--) {
            index.put(this.fields[i].getName().toLowerCase(Locale.ROOT), i);
            if (this.fields[i].getAlias() != null) index.putIfAbsent(this.fields[i].getAlias().toLowerCase(Locale.ROOT), i);
        }
    }

    public Field[] getFields() { return fields; }

    public int getFieldCount() { return fields.length; }

    public Field getField(int i) { return fields[i]; }

    public Field getField(String name) {
        int i = getFieldIndex(name, true);
        return fields[i];
    }

    public Field getField(String name, boolean throwException) {
        int i = getFieldIndex(name, throwException);
        return i < 0 ? null : fields[i];
    }

    public int getFieldIndex(String name) {
        return getFieldIndex(name, true);
    }

    public int getFieldIndex(String name, boolean throwException) {
        Integer i = name == null ? null : index.get(name.trim().toLowerCase(Locale.ROOT));
        if (i == null) {
            if (throwException) throw new IllegalArgumentException("Field " + name + " not found in " + java.util.Arrays.toString(getFieldNames()));
            return -1;
        }
        return i;
    }

    public String[] getFieldNames() {
        String[] names = new String[fields.length];
        for (int i = 0; i < fields.length; i++) names[i] = fields[i].getName();
        return names;
    }

    public DataType[] getDataTypes() {
        DataType[] types = new DataType[fields.length];
        for (int i = 0; i < fields.length; i++) types[i] = fields[i].getDataType();
        return types;
    }

    public DataType getFieldDataType(int i) { return fields[i].getDataType(); }

    public DataType getFieldDataType(String name) { return getField(name).getDataType(); }

    @Override
    public String toString() { return java.util.Arrays.toString(fields); }
}
