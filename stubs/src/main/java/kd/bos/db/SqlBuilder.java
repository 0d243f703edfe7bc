// Stand-in for the host platform's kd.bos.db.SqlBuilder: SQL text built in pieces with its parameters.
package kd.bos.db;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class SqlBuilder implements Serializable {
    private static final long serialVersionUID = 1L;

    private final StringBuilder sql = new StringBuilder();
    private final List<Object> params = new ArrayList<>();

    public SqlBuilder() {
    }

    /** Appends a piece of SQL and its parameters; a space is put between two words that would otherwise touch. */
    public SqlBuilder append(String sqlPart, Object... partParams) {
        if (sqlPart != null && !sqlPart.isEmpty()) {
            if (sql.length() > 0 && isWordChar(sql.charAt(sql.length() - 1)) && isWordChar(sqlPart.charAt(0))) sql.append(' ');
            sql.append(sqlPart);
        }
        if (partParams != null) params.addAll(Arrays.asList(partParams));
        return this;
    }

    public SqlBuilder appendSqlBuilder(SqlBuilder other) {
        if (other != null) append(other.sql.toString(), other.params.toArray());
        return this;
    }

    private static boolean isWordChar(char c) {
        return Character.isLetterOrDigit(c) || c == '_';
    }

    /** Appends "<field> in (?, ?, ...)" with one parameter per value; an empty list gives a false condition. */
    public SqlBuilder appendIn(String field, Object... values) {
        sql.append(' ').append(field);
        if (values == null || values.length == 0) {
            sql.append(" in (null) ");
            return this;
        }
        sql.append(" in (");
        for (int i = 0; i < values.length; i++) {
            sql.append(i == 0 ? "?" : ",?");
            params.add(values[i]);
        }
        sql.append(") ");
        return this;
    }

    public SqlBuilder appendIn(String field, Collection<?> values) {
        return appendIn(field, values == null ? null : values.toArray());
    }

    public boolean isEmpty() {
        return sql.toString().trim().isEmpty();
    }

    public String getSQL() {
        return sql.toString();
    }

    public Object[] getParams() {
        return params.toArray();
    }

    @Override
    public String toString() {
        return sql + " " + params;
    }
}
