// Stand-in for the vendor library's kd.fi.bd.util.QFBuilder: collects query filters that are all to hold.
package kd.fi.bd.util;

import java.util.ArrayList;
import java.util.List;

import kd.bos.orm.query.QFilter;

public class QFBuilder {
    private final List<QFilter> filters = new ArrayList<>();

    public QFBuilder() {}

    public QFBuilder(String field, String op, Object value) { add(field, op, value); }

    public QFBuilder add(String field, String op, Object value) { return add(new QFilter(field, op, value)); }

    public QFBuilder add(QFilter filter) {
        if (filter != null) {
            filters.add(filter);
        }
        return this;
    }

    public QFilter[] toArray() { return filters.toArray(new QFilter[0]); }
}
