// Stand-in for the vendor library's kd.fi.bd.util.iterators.impl.IntArraySequenceIterator: rows of every combination of the multi-value columns.
package kd.fi.bd.util.iterators.impl;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class IntArraySequenceIterator implements Iterator<Object[]> {
    private final Object[] fixed;
    private final Object[][] choices;
    private final int[] counters;
    private boolean more;

    /** choices[i] == null means column i has the fixed value fixed[i]; otherwise it takes each of choices[i] in turn. */
    IntArraySequenceIterator(Object[] fixed, Object[][] choices) {
        this.fixed = fixed;
        this.choices = choices;
        this.counters = new int[fixed.length];
        boolean any = fixed.length > 0;
        for (Object[] c : choices) {
            if (c != null && c.length == 0) {
                any = false;
            }
        }
        this.more = any;
    }

    @Override
    public boolean hasNext() { return more; }

    @Override
    public Object[] next() {
        if (!more) {
            throw new NoSuchElementException();
        }
        Object[] row = fixed.clone();
        for (int i = 0; i < row.length; i++) {
            if (choices[i] != null) {
                row[i] = choices[i][counters[i]];
            }
        }
        // advance like an odometer: the last multi-value column turns fastest
        more = false;
        for (int i = counters.length - 1; i >= 0; i--) {
            if (choices[i] == null) {
                continue;
            }
            if (++counters[i] < choices[i].length) {
                more = true;
                break;
            }
            counters[i] = 0;
        }
        return row;
    }
}
