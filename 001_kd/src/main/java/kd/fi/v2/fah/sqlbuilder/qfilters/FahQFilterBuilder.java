/*
 * Static helpers for query building. One writes a bracketed "?" placeholder list, and the other
 * drops repeated simple QFilters from a list in place.
 */
package kd.fi.v2.fah.sqlbuilder.qfilters;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kd.bos.orm.query.QFilter;

/**
 * Helpers for building filters and SQL placeholder lists.
 */
public class FahQFilterBuilder {

    private FahQFilterBuilder() {
    }

    /**
     * Bracketed placeholder list for count values: 3 gives "(?,?,?)"; 0 or less gives "()".
     */
    public static String buildSQLParamHolder(int count) {
        // The capacity leaves room for the whole result: for 3 it is 8, and "(?,?,?)" needs 7
        // characters.
        StringBuilder buf = new StringBuilder(count * 2 + 2).append('(');
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                buf.append(',');
            }
            buf.append('?');
        }
        return buf.append(')').toString();
    }

    /**
     * Removes, in place, every filter that repeats an earlier one of the list (same property,
     * compare type, value or expression, and no nested conditions); the first stays.
     */
    public static void mergeDuplicateFilters(List<QFilter> filters) {
        if (filters == null || filters.size() < 2) {
            return;
        }
        // kept holds the first occurrence of each distinct filter, and every later filter is
        // checked against all of them, so the work grows with the square of the list size.
        List<QFilter> kept = new ArrayList<>(filters.size());
        Iterator<QFilter> it = filters.iterator();
        while (it.hasNext()) {
            QFilter filter = it.next();
            // Null entries stay in the list and are never compared.
            if (filter == null) {
                continue;
            }
            boolean duplicate = false;
            for (QFilter k : kept) {
                if (isSameSimpleFilter(k, filter)) {
                    duplicate = true;
                    break;
                }
            }
            if (duplicate) {
                // Removing through the iterator keeps the loop valid. A list whose iterator cannot
                // remove throws UnsupportedOperationException at the first duplicate. For example,
                // [A, B, A'] with A' matching A becomes [A, B].
                it.remove();
            } else {
                kept.add(filter);
            }
        }
    }

    private static boolean isSameSimpleFilter(QFilter a, QFilter b) {
        // A filter with nested conditions never counts as a duplicate, even of an identical
        // filter. Array values are compared by content.
        return a.getNests(false).isEmpty() && b.getNests(false).isEmpty()
                && Objects.equals(a.getProperty(), b.getProperty())
                && Objects.equals(a.getCP(), b.getCP())
                && Objects.equals(a.getExpression(), b.getExpression())
                && Objects.deepEquals(a.getValue(), b.getValue());
    }
}
