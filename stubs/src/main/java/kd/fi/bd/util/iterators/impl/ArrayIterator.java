// Stand-in for the vendor library's kd.fi.bd.util.iterators.impl.ArrayIterator: iterates an array (null means empty).
package kd.fi.bd.util.iterators.impl;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class ArrayIterator<T> implements Iterator<T> {
    private final T[] values;
    private int pos;

    public ArrayIterator(T[] values) { this.values = values; }

    @Override
    public boolean hasNext() { return values != null && pos < values.length; }

    @Override
    public T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return values[pos++];
    }
}
