/*
 * Extends the base value row so that repeated adds to one column can pile up in a collection
 * instead of overwriting. The supplier controls this and is set after construction.
 */
package kd.fi.v2.fah.models.valueset.base;

import java.util.Collection;
import java.util.function.Supplier;

/**
 * A value row of a mapping whose last slots hold its validity (effect and expire date) and owner.
 * With a merge-collection supplier set, a second value added to a column joins the first in a
 * collection (a multi-value cell); otherwise it replaces it.
 */
public class DateRangeDataValueSet extends SimpleBaseValueSet<Object> {

    /**
     * Marked transient, so it is null after deserialization and adds go back to replacing.
     */
    private transient Supplier<? extends Collection<Object>> valueMergeCollectionSupplier;

    public DateRangeDataValueSet(int colCount) {
        super(colCount, Object.class);
    }

    @Override
    public int addColumnValue(int colIdx, Object newValue) {
        // An index at or past the current size is treated as empty, so the first value for a
        // column always goes straight to the base class.
        Object current = colIdx < size() ? get(colIdx) : null;
        if (current == null || valueMergeCollectionSupplier == null) {
            return super.addColumnValue(colIdx, newValue);
        }
        Collection<Object> merged;
        // A column that already holds a collection is extended in place; the supplier is called
        // only when a second value arrives. Example with a HashSet supplier: adding "A", then "B",
        // then "C" gives {A, B, C}. Without a supplier the column ends as "C".
        if (current instanceof Collection) {
            merged = (Collection<Object>) current;
        } else {
            merged = valueMergeCollectionSupplier.get();
            merged.add(current);
        }
        merged.add(newValue);
        return super.addColumnValue(colIdx, merged);
    }

    public void setValueMergeCollectionSupplier(Supplier<? extends Collection<Object>> valueMergeCollectionSupplier) {
        this.valueMergeCollectionSupplier = valueMergeCollectionSupplier;
    }
}
