/*
 * Iterates a collection of DynamicObjects through one reused DynamicObjectQueryResultDataRow. next
 * moves the collection's iterator, puts the object into that row and advances its rowIndex, so
 * every call returns the same row object. Callers check hasNext first. close releases nothing.
 */
package kd.fi.v2.fah.ds.query.impl.dynamicobject;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import kd.bos.dataentity.entity.DynamicObject;
import kd.fi.v2.fah.ds.query.IQueryResultDataRow;
import kd.fi.v2.fah.ds.query.impl.algo.AlgoSetQueryResultMeta;
import kd.fi.v2.fah.ds.query.impl.common.AbstractQueryResultSet;

public class DynamicObjectQueryResultSet extends
        AbstractQueryResultSet<Collection<DynamicObject>,DynamicObject, AlgoSetQueryResultMeta> {

    protected Iterator<DynamicObject> sourceDataIterator;

    public DynamicObjectQueryResultSet(DynamicObject[] sourceRS) {
        // Arrays.asList wraps the array without copying, and a null array fails inside asList
        // before the base null check.
        this(Arrays.asList(sourceRS));
    }

    public DynamicObjectQueryResultSet(Collection<DynamicObject> sourceRS) {
        super(sourceRS);
        // The iterator is taken once here, so the set can be walked a single time.
        this.sourceDataIterator = sourceRS.iterator();
        this.currentDataRow = new DynamicObjectQueryResultDataRow(this.meta);
    }

    public IQueryResultDataRow<DynamicObject> next() {
        // The first call leaves the row at rowIndex 0. Calling this past the end throws from the
        // underlying iterator.
        return this.currentDataRow.setNextSourceRow(this.sourceDataIterator.next());
    }

    public boolean hasNext() {
        return this.sourceDataIterator.hasNext();
    }

    public void close() throws Exception {
    }

}
