// Stand-in for the host platform's kd.bos.algo.dataset.SettableArrayRow: an array row whose values can be replaced.
package kd.bos.algo.dataset;

import kd.bos.algo.RowMeta;

public class SettableArrayRow extends AbstractRow {
    private Object[] values;

    public SettableArrayRow(RowMeta rowMeta) {
        super(rowMeta);
        this.values = new Object[rowMeta.getFieldCount()];
    }

    public SettableArrayRow(RowMeta rowMeta, Object[] values) {
        super(rowMeta);
        this.values = values;
    }

    public void setValues(Object[] values) { this.values = values; }

    public void set(int index, Object value) { values[index] = value; }

    @Override
    public Object[] values() { return values; }
}
