/*
 * Hands out the expanded rows of the current data group one at a time, each as a new
 * SimpleBaseValueSet. Reaching the end of a group does not move to the next one. The caller must
 * call nextDataGroup and iterate again, repeating until nextDataGroup returns -1. State is the
 * group index, the group's row iterator and the current row's combination iterator.
 */
package kd.fi.v2.fah.models.valueset.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kd.fi.v2.fah.models.mapping.MappingDataValueSetCollection;
import kd.fi.v2.fah.models.valueset.IBaseSimpleValueSet;

/**
 * Walks the rows of a mapping's value set collection one data group at a time, expanding every
 * multi-value cell of the first columnCnt columns: a row with the values {a, b} and {c} in two
 * columns gives the rows (a, c) and (b, c). It starts at group 0;
 * nextDataGroup() moves on.
 */
public class CombItemGrpValueSetWrapperIterator implements Iterator<IBaseSimpleValueSet> {

    private final MappingDataValueSetCollection collection;
    private final int columnCnt;
    /**
     * Starts at -1 so that the constructor's call to nextDataGroup lands on group 0.
     */
    private int dataGrpIdx = -1;
    private Iterator<DateRangeDataValueSet> rowIterator;
    private Iterator<Object[]> comboIterator;

    public CombItemGrpValueSetWrapperIterator(MappingDataValueSetCollection collection, int columnCnt) {
        this.collection = collection;
        this.columnCnt = columnCnt;
        nextDataGroup();
    }

    /** Moves to the next data group; returns its index, or -1 after the last. */
    public int nextDataGroup() {
        // Dropping the combination iterator discards any combinations left from the previous
        // group, so none of them is returned under the new group's index.
        comboIterator = null;
        // Example with 2 groups: the constructor moves to group 0, the first call returns 1, and
        // the next call returns -1 and sets rowIterator to null. dataGrpIdx keeps rising on
        // further calls, but getCurrentUsedDataGroupIndex reports -1 once rowIterator is null.
        if (++dataGrpIdx < collection.getDataGroupCnt()) {
            rowIterator = collection.getDataGroupRows(dataGrpIdx).iterator();
            return dataGrpIdx;
        }
        rowIterator = null;
        return -1;
    }

    /** Index (MappingValueType code) of the current data group; -1 after the last. */
    public int getCurrentUsedDataGroupIndex() {
        return rowIterator == null ? -1 : dataGrpIdx;
    }

    @Override
    public boolean hasNext() {
        // A loop is needed because one row can expand to no combinations at all, for example when
        // a multi-value cell holds an empty collection. Rows are pulled until one yields a
        // combination or the group runs out.
        while ((comboIterator == null || !comboIterator.hasNext()) && rowIterator != null && rowIterator.hasNext()) {
            comboIterator = expand(rowIterator.next().getValues()).iterator();
        }
        return comboIterator != null && comboIterator.hasNext();
    }

    @Override
    public IBaseSimpleValueSet next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        Object[] values = comboIterator.next();
        // Each combination becomes a fresh row as long as the full value array. Columns at or past
        // columnCnt are copied over unexpanded.
        SimpleBaseValueSet<Object> row = new SimpleBaseValueSet<>(values.length, Object.class);
        for (int i = 0; i < values.length; i++) {
            row.addColumnValue(i, values[i]);
        }
        return row;
    }

    private List<Object[]> expand(Object[] values) {
        List<Object[]> result = new ArrayList<>();
        // Work starts from a copy of the row, so the source row's array is never changed.
        result.add(values.clone());
        for (int col = 0; col < Math.min(columnCnt, values.length); col++) {
            if (!(values[col] instanceof Collection)) {
                continue;
            }
            Collection<?> cellValues = (Collection<?>) values[col];
            // Example: [[{a,b},{c}]] becomes [[a,{c}],[b,{c}]] after column 0 and [[a,c],[b,c]]
            // after column 1. The number of rows is the product of the cell sizes, so it grows
            // multiplicatively with each multi-value column.
            List<Object[]> expanded = new ArrayList<>(result.size() * Math.max(1, cellValues.size()));
            for (Object[] partial : result) {
                for (Object cellValue : cellValues) {
                    Object[] copy = partial.clone();
                    copy[col] = cellValue;
                    expanded.add(copy);
                }
            }
            result = expanded;
        }
        return result;
    }
}
