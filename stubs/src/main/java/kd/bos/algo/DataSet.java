// Stand-in for the host platform's kd.bos.algo.DataSet: rows with a RowMeta, read once as an iterator, with
// relational operations (select, filter, join, groupBy, orderBy, union, distinct, top, limit) computed in memory.
package kd.bos.algo;

import java.util.Iterator;
import java.util.Map;

public interface DataSet extends Iterable<Row>, Iterator<Row>, AutoCloseable {
    RowMeta getRowMeta();

    @Override
    Iterator<Row> iterator();

    @Override
    boolean hasNext();

    @Override
    Row next();

    @Override
    void close();

    boolean isEmpty();

    DataSet copy();

    /** Number of remaining rows (with distinct, of distinct values of the field); consumes the data set. */
    int count(String field, boolean distinct);

    DataSet select(String fields);

    DataSet select(String[] fields);

    DataSet filter(String expression);

    DataSet filter(String expression, Map<String, Object> params);

    DataSet where(String expression);

    DataSet orderBy(String[] fields);

    GroupbyDataSet groupBy(String[] fields);

    GroupbyDataSet groupBy();

    JoinDataSet join(DataSet right);

    JoinDataSet join(DataSet right, JoinType type);

    JoinDataSet leftJoin(DataSet right);

    DataSet union(DataSet other);

    DataSet union(DataSet[] others);

    DataSet distinct();

    DataSet top(int n);

    DataSet limit(int start, int count);

    DataSet addField(String expression, String alias);

    DataSet addFields(String[] expressions, String[] aliases);

    DataSet removeFields(String... fields);
}
