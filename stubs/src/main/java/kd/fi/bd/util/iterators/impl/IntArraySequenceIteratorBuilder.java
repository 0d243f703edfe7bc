// Stand-in for the vendor library's kd.fi.bd.util.iterators.impl.IntArraySequenceIteratorBuilder: collects fixed and multi-value columns in order.
package kd.fi.bd.util.iterators.impl;

import java.util.ArrayList;
import java.util.List;

public class IntArraySequenceIteratorBuilder {
    private final List<Object> fixed = new ArrayList<>();
    private final List<Object[]> choices = new ArrayList<>();

    /** Column colIdx has the single value value. */
    public IntArraySequenceIteratorBuilder addFixedValue(int colIdx, Object value) {
        while (fixed.size() <= colIdx) {
            fixed.add(null);
            choices.add(null);
        }
        fixed.set(colIdx, value);
        choices.set(colIdx, null);
        return this;
    }

    /** The next column takes each of values in turn. */
    public IntArraySequenceIteratorBuilder addArrayValue(Object[] values) {
        fixed.add(null);
        choices.add(values == null ? new Object[0] : values);
        return this;
    }

    public IntArraySequenceIterator build() {
        return new IntArraySequenceIterator(fixed.toArray(), choices.toArray(new Object[0][]));
    }
}
