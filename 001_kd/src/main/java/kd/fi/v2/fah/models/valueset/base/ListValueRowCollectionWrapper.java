/*
 * Row collection over a list of Object[] rows with a separate list of staged rows. Rows enter
 * directly through addEx, batchAdd or batchSet, or they are first staged with cache and later
 * appended by flush, while clearCache drops the staged rows. size counts both lists, but reads,
 * iteration and getValues see only the main list.
 */
package kd.fi.v2.fah.models.valueset.base;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import kd.fi.v2.fah.exception.FahNotSupportedException;
import kd.fi.v2.fah.models.valueset.IBaseValueRowCollection;
import kd.fi.v2.fah.storage.IWritableMulValue;

/**
 * 基于List的行值集合
 */
public class ListValueRowCollectionWrapper implements IBaseValueRowCollection<Object[]> {
    protected List<Object[]> collection;
    /**
     * 缓存数据，在合适的时候Flush
     */
    protected List<Object[]> cacheList;

    /**
     * 以已存在的数据构建
     *
     * @param srcCollection
     */
    public ListValueRowCollectionWrapper(Collection<Object[]> srcCollection) {
        // The source is copied, so later changes to it do not reach this wrapper, and null starts
        // an empty list.
        this.collection = srcCollection != null ? new ArrayList<>(srcCollection) : new ArrayList<>(2);
        this.cacheList = new LinkedList<>();
    }

    @Override
    public Object getCellValue(int rowIdx, int columnIdx) {
        return this.collection.get(rowIdx)[columnIdx];
    }

    @Override
    public Collection<Object[]> getValueCollection() {
        // Returns the internal list itself rather than a copy, so changes made through it alter
        // this collection.
        return collection;
    }

    @Override
    public Iterator iterator() {
        return collection.iterator();
    }

    @Override
    public Object[] get(int index) {
        return this.collection.get(index);
    }

    @Override
    public Object[][] getValues() {
        // Snapshot array of row references: replacing rows later does not change it, but editing a
        // row's cells does.
        return this.collection.toArray(new Object[0][]);
    }

    @Override
    public Object[][] toArrayEx() {
        throw new FahNotSupportedException("Not Implement Yet!");
    }

    @Override
    public int size() {
        return this.collection.size() + this.cachedSize();
    }

    @Override
    public boolean isEmpty() {
        return this.collection.isEmpty();
    }

    @Override
    public Object[] set(int index, Object[] value) {
        this.collection.set(index, value);
        // Returns the new value, not the one it replaced.
        return value;
    }

    @Override
    public IWritableMulValue<Object[]> batchSet(Object[][] src) {
        // Appends the rows after the existing ones, so nothing is overwritten.
        this.collection.addAll(Arrays.asList(src));
        return this;
    }

    @Override
    public int addEx(Object[] value) {
        this.collection.add(value);
        // Returns the row count after adding, so the new row sits at the result minus one.
        return this.collection.size();
    }

    @Override
    public boolean add(Object[] objects) {
        return false;
    }

    @Override
    public int batchAdd(Collection<? extends Object[]> values) {
        this.collection.addAll(values);
        return this.collection.size();
    }

    @Override
    public void clear() {
        this.collection.clear();
    }


    @Override
    public int cache(Object[] value) {
        this.cacheList.add(value);
        return this.cacheList.size();
    }

    @Override
    public int cachedSize() {
        return this.cacheList.size();
    }

    @Override
    public boolean flush() {
        if (this.cacheList.isEmpty()) {
            return false;
        }
        // Staged rows are appended in cache order, and the method returns false when nothing is
        // staged.
        return this.collection.addAll(this.cacheList);
    }

    @Override
    public boolean clearCache() {
        this.cacheList.clear();
        return true;
    }
}
