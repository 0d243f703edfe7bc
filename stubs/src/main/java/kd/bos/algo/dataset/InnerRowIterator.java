// Stand-in for the host platform's kd.bos.algo.dataset.InnerRowIterator: the row iterator a data set implementation supplies.
package kd.bos.algo.dataset;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kd.bos.algo.Row;

public abstract class InnerRowIterator implements Iterator<Row> {
    protected abstract boolean _hasNext();

    protected abstract Row _next();

    @Override
    public boolean hasNext() {
        return _hasNext();
    }

    @Override
    public Row next() {
        if (!_hasNext()) throw new NoSuchElementException();
        return _next();
    }
}
