/*
 * Stores column definitions in a delegate builder from another package that has the same simple
 * name, and separately keeps count of the rows the combination will give. build hands the
 * delegate's iterator and that count to IntArraySequenceIterator. reset replaces the delegate and
 * sets the count back to 1.
 */
package kd.fi.v2.fah.iterator;

/**
 * Collects the columns of a batch of rows: columns with one value and columns that take each of
 * several values; the rows are every combination of them. Reusable after reset().
 */
public class IntArraySequenceIteratorBuilder {

    /**
     * The delegate is fully qualified because it shares this class's simple name. reset replaces
     * it with a new instance and does not clear it.
     */
    private kd.fi.bd.util.iterators.impl.IntArraySequenceIteratorBuilder columns =
            new kd.fi.bd.util.iterators.impl.IntArraySequenceIteratorBuilder();
    /** Number of rows: the product of the sizes of the multi-value columns. */
    private long totalStepCnt = 1L;

    /** Forgets every column. */
    public IntArraySequenceIteratorBuilder reset() {
        columns = new kd.fi.bd.util.iterators.impl.IntArraySequenceIteratorBuilder();
        totalStepCnt = 1L;
        return this;
    }

    /** Column colIdx has the single value value. */
    public IntArraySequenceIteratorBuilder addFixedValue(int colIdx, Object value) {
        columns.addFixedValue(colIdx, value);
        return this;
    }

    /** The next column takes each of values in turn. */
    public IntArraySequenceIteratorBuilder addArrayValue(Object[] values) {
        columns.addArrayValue(values);
        // Fixed values leave the count as it is, while each array multiplies it. Arrays of 3 and
        // then 2 values give 1 × 3 × 2 = 6 rows. A null or empty array sets the count to 0, and it
        // stays 0 until reset.
        totalStepCnt *= values == null ? 0 : values.length;
        return this;
    }

    public IntArraySequenceIterator build() {
        return new IntArraySequenceIterator(columns.build(), totalStepCnt);
    }
}
