/*
 * Wraps a row iterator together with the row count worked out when it was built, so a caller can
 * read the total before or while it reads the rows. hasNext and next pass straight through to the
 * wrapped iterator.
 */
package kd.fi.v2.fah.iterator;

import java.util.Iterator;

/**
 * The rows built by IntArraySequenceIteratorBuilder, one value array per row, with their number.
 */
public class IntArraySequenceIterator implements Iterator<Object[]> {

    private final Iterator<Object[]> rows;
    private final long totalStepCnt;

    IntArraySequenceIterator(Iterator<Object[]> rows, long totalStepCnt) {
        this.rows = rows;
        this.totalStepCnt = totalStepCnt;
    }

    /** How many rows the iterator yields in all. */
    public long getTotalStepCnt() {
        return totalStepCnt;
    }

    @Override
    public boolean hasNext() {
        return rows.hasNext();
    }

    @Override
    public Object[] next() {
        return rows.next();
    }
}
