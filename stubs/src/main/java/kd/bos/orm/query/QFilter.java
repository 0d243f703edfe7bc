// Stand-in for the host platform's kd.bos.orm.query.QFilter: a condition "property cp value" (or a raw expression)
// with and/or-nested conditions; renders itself to SQL with parameters through a property-to-column mapping.
package kd.bos.orm.query;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.Function;

public class QFilter implements Serializable {
    private static final long serialVersionUID = 1L;

    public static final String equals = QCP.equals;
    public static final String not_equals = QCP.not_equals;
    public static final String large_than = QCP.large_than;
    public static final String large_equals = QCP.large_equals;
    public static final String less_than = QCP.less_than;
    public static final String less_equals = QCP.less_equals;
    public static final String in = QCP.in;
    public static final String not_in = QCP.not_in;
    public static final String like = QCP.like;
    public static final String is_null = QCP.is_null;
    public static final String is_notnull = QCP.is_notnull;

    private static final Set<String> KEYWORDS = Set.of("and", "or", "not", "in", "is", "null", "like", "between",
            "exists", "select", "from", "where", "case", "when", "then", "else", "end", "true", "false", "as");

    /** One nested condition joined to its owner with "and" or "or". */
    public static class QFilterNest implements Serializable {
        private static final long serialVersionUID = 1L;

        private String op;
        private QFilter filter;

        public QFilterNest() {
        }

        public QFilterNest(String op, QFilter filter) {
            this.op = op;
            this.filter = filter;
        }

        public String getOp() { return op; }

        public boolean isAnd() { return "and".equals(op); }

        public QFilter getFilter() { return filter; }

        @Override
        public String toString() { return op + " " + filter; }
    }

    private String property;
    private String cp;
    private Object value;
    private String expression;
    private Object[] expressionParams;
    private List<QFilterNest> nests = new ArrayList<>();

    protected QFilter() {
    }

    public QFilter(String property, String cp, Object value) {
        this.property = property;
        this.cp = cp == null ? null : cp.trim();
        this.value = value;
    }

    /** A condition given as an expression text, with "?" parameters, e.g. QFilter.of("a = ? or b > 0", 1). */
    public static QFilter of(String expression, Object... params) {
        QFilter f = new QFilter();
        f.expression = expression;
        f.expressionParams = params == null ? new Object[0] : params;
        return f;
    }

    public QFilter and(QFilter filter) {
        if (filter != null) nests.add(new QFilterNest("and", filter));
        return this;
    }

    public QFilter and(String property, String cp, Object value) {
        return and(new QFilter(property, cp, value));
    }

    public QFilter or(QFilter filter) {
        if (filter != null) nests.add(new QFilterNest("or", filter));
        return this;
    }

    public QFilter or(String property, String cp, Object value) {
        return or(new QFilter(property, cp, value));
    }

    public QFilter[] toArray() {
        return new QFilter[] {this};
    }

    public String getProperty() { return property; }

    public String getCP() { return cp; }

    public Object getValue() { return value; }

    /** The raw expression of a filter made by of(...), else null. */
    public String getExpression() { return expression; }

    public void __setProperty(String property) { this.property = property; }

    public void __setCP(String cp) { this.cp = cp; }

    public void __setValue(Object value) { this.value = value; }

    /** The nested conditions; with recursive, also those nested inside them (depth first). */
    public List<QFilterNest> getNests(boolean recursive) {
        if (!recursive) return nests;
        List<QFilterNest> all = new ArrayList<>();
        for (QFilterNest n : nests) {
            all.add(n);
            all.addAll(n.filter.getNests(true));
        }
        return all;
    }

    public QFilter copy() {
        QFilter f = new QFilter();
        f.property = property;
        f.cp = cp;
        f.value = value;
        f.expression = expression;
        f.expressionParams = expressionParams;
        for (QFilterNest n : nests) f.nests.add(new QFilterNest(n.op, n.filter.copy()));
        return f;
    }

    /** Every property name this filter (with its nests) refers to; raw expressions give their identifiers. */
    public List<String> getProperties() {
        List<String> out = new ArrayList<>();
        if (expression != null) {
            mapIdentifiers(expression, id -> {
                out.add(id);
                return null;
            });
        } else if (property != null) {
            out.add(property);
        }
        for (QFilterNest n : nests) out.addAll(n.filter.getProperties());
        return out;
    }

    /** Renders to SQL with "?" placeholders, adding the values to params; property names pass through columnOf. */
    public String toSql(Function<String, String> columnOf, List<Object> params) {
        String s = selfSql(columnOf == null ? Function.identity() : columnOf, params);
        for (QFilterNest n : nests) {
            s = "(" + s + " " + n.op + " " + n.filter.toSql(columnOf, params) + ")";
        }
        return s;
    }

    private String selfSql(Function<String, String> columnOf, List<Object> params) {
        if (expression != null) {
            String sql = mapIdentifiers(expression, columnOf);
            if (expressionParams != null) params.addAll(Arrays.asList(expressionParams));
            return "(" + sql + ")";
        }
        String col = columnOf.apply(property);
        if (col == null) col = property;
        String op = cp == null ? "=" : cp.toLowerCase(Locale.ROOT);
        if (value instanceof QEmptyValue) {
            boolean negate = op.startsWith("!") || op.startsWith("<>") || op.startsWith("not") || op.contains("not");
            return negate ? "(" + col + " is not null and " + col + " <> '')" : "(" + col + " is null or " + col + " = '')";
        }
        switch (op) {
            case "is null":
                return col + " is null";
            case "is not null":
                return col + " is not null";
            case "in":
            case "not in": {
                List<Object> vals = values(value);
                if (vals.isEmpty()) return "in".equals(op) ? "1 = 0" : "1 = 1";
                StringBuilder b = new StringBuilder(col).append(' ').append(op).append(" (");
                for (int i = 0; i < vals.size(); i++) {
                    b.append(i == 0 ? "?" : ",?");
                    params.add(param(vals.get(i)));
                }
                return b.append(')').toString();
            }
            case "==":
                op = "=";
                break;
            case "!=":
                op = "<>";
                break;
            default:
                break;
        }
        if (value == null) {
            return "=".equals(op) ? col + " is null" : "<>".equals(op) ? col + " is not null" : "1 = 0";
        }
        params.add(param(value));
        return col + " " + op + " ?";
    }

    /** An entity object stands for its primary key. */
    private static Object param(Object v) {
        return v instanceof kd.bos.dataentity.entity.DynamicObject ? ((kd.bos.dataentity.entity.DynamicObject) v).getPkValue() : v;
    }

    /** A collection, an array or a single value as a list. */
    public static List<Object> values(Object value) {
        List<Object> out = new ArrayList<>();
        if (value instanceof Collection) {
            out.addAll((Collection<?>) value);
        } else if (value != null && value.getClass().isArray()) {
            for (int i = 0; i < Array.getLength(value); i++) out.add(Array.get(value, i));
        } else if (value != null) {
            out.add(value);
        }
        return out;
    }

    /** Replaces each identifier outside quotes (not a keyword or number) with columnOf(identifier) when that is not null. */
    private static String mapIdentifiers(String expr, Function<String, String> columnOf) {
        StringBuilder b = new StringBuilder();
        int i = 0;
        int n = expr.length();
        while (i < n) {
            char c = expr.charAt(i);
            if (c == '\'') {
                int j = i + 1;
                while (j < n) {
                    if (expr.charAt(j) == '\'') {
                        if (j + 1 < n && expr.charAt(j + 1) == '\'') j += 2; else break;
                    } else {
                        j++;
                    }
                }
                b.append(expr, i, Math.min(j + 1, n));
                i = j + 1;
            } else if (Character.isLetter(c) || c == '_') {
                int j = i;
                while (j < n && (Character.isLetterOrDigit(expr.charAt(j)) || expr.charAt(j) == '_' || expr.charAt(j) == '.')) j++;
                String id = expr.substring(i, j);
                int k = j;
                while (k < n && expr.charAt(k) == ' ') k++;
                boolean isFunction = k < n && expr.charAt(k) == '(';
                String mapped = KEYWORDS.contains(id.toLowerCase(Locale.ROOT)) || isFunction ? null : columnOf.apply(id);
                b.append(mapped != null ? mapped : id);
                i = j;
            } else if (Character.isDigit(c)) {
                int j = i;
                while (j < n && (Character.isLetterOrDigit(expr.charAt(j)) || expr.charAt(j) == '.')) j++;
                b.append(expr, i, j);
                i = j;
            } else {
                b.append(c);
                i++;
            }
        }
        return b.toString();
    }

    public String toSerializedString() {
        return kd.bos.dataentity.serialization.SerializationUtils.toJsonString(this);
    }

    public static QFilter fromSerializedString(String text) {
        return kd.bos.dataentity.serialization.SerializationUtils.fromJsonString(text, QFilter.class);
    }

    @Override
    public String toString() {
        List<Object> params = new ArrayList<>();
        String sql = toSql(Function.identity(), params);
        for (Object p : params) {
            String v = p instanceof Number ? p.toString() : "'" + p + "'";
            sql = sql.replaceFirst("\\?", java.util.regex.Matcher.quoteReplacement(v));
        }
        return sql;
    }
}
