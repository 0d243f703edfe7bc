/*
 * Wraps a plain Object array as a row. getValues returns the array itself, and get reads elements
 * by index straight from it.
 */
package kd.fi.v2.fah.engine.wrapper;

import java.util.Arrays;

public class FahObjectArrayRowWrapper extends AbstractReadMultiValueWrapper<Object[]> {
    public FahObjectArrayRowWrapper() {
        super();
    }

    public FahObjectArrayRowWrapper(Object[] source) {
        super(source);
    }

    @Override
    public String toString() {
        // deepToString prints the contents of nested arrays and prints null for a null source.
        return "ObjectArrayRowWrapper{" +
                "source=" + Arrays.deepToString(source) +
                '}';
    }

    @Override
    public Object get(int index) {
        // Throws NullPointerException when no source is set, and ArrayIndexOutOfBoundsException
        // for an index beyond the array.
        return source[index];
    }

    @Override
    public Object[] getValues() {
        return source;
    }

    protected Object[] _fetchKeyColumns(int[] rowKeyColumn) {
        return null;
    }

    @Override
    protected Object[] _fetchKeyColumns(int[] rowKeyColumn, Object keyDefaultValue) {
        return new Object[0];
    }
}
