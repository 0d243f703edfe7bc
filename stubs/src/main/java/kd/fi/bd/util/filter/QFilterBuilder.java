// Stand-in for the vendor library's kd.fi.bd.util.filter.QFilterBuilder: a list of filters joined by "and", and SQL "(?,?,...)" holders.
package kd.fi.bd.util.filter;

import java.util.ArrayList;
import java.util.Collection;

import kd.bos.orm.query.QFilter;

public class QFilterBuilder extends ArrayList<QFilter> {

    public static QFilterBuilder create(QFilter... filters) {
        QFilterBuilder b = new QFilterBuilder();
        if (filters != null) {
            for (QFilter f : filters) {
                b.add(f);
            }
        }
        return b;
    }

    @Override
    public boolean add(QFilter filter) { return filter != null && super.add(filter); }

    public QFilterBuilder add(String field, String op, Object value) {
        add(new QFilter(field, op, value));
        return this;
    }

    public QFilterBuilder addIn(String field, Collection<?> values) {
        add(new QFilter(field, "in", values));
        return this;
    }

    /** All filters joined with "and"; null when there are none. */
    public QFilter buildSingleFilter() {
        QFilter result = null;
        for (QFilter f : this) {
            result = result == null ? f : result.and(f);
        }
        return result;
    }

    /** "(?,?,...)" with count placeholders, for SQL "in" lists. */
    public static String buildSQLParamHolder(int count) {
        StringBuilder sb = new StringBuilder(count * 2 + 2).append('(');
        for (int i = 0; i < count; i++) {
            sb.append(i == 0 ? "?" : ",?");
        }
        return sb.append(')').toString();
    }
}
