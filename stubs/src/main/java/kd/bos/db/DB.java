// Stand-in for the host platform's kd.bos.db.DB: runs SQL with parameters through JDBC on the route's embedded H2 database,
// inside the thread's current transaction when there is one (see kd.bos.db.tx.TX).
package kd.bos.db;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kd.bos.algo.DataSet;
import kd.bos.algo.DataType;
import kd.bos.algo.Field;
import kd.bos.algo.RowMeta;
import kd.bos.algo.dataset.ListDataSet;
import kd.bos.db.tx.TX;
import kd.bos.dataentity.entity.ILocaleString;
import kd.bos.id.ID;

public final class DB {
    private DB() {
    }

    @FunctionalInterface
    private interface Work<T> {
        T run(Connection c) throws Exception;
    }

    private static <T> T withConnection(DBRoute route, Work<T> work) {
        String key = route == null ? "" : route.getRouteKey();
        try {
            Connection txConn = TX.currentConnection(key);
            if (txConn != null) {
                try {
                    return work.run(txConn);
                } catch (Exception ex) {
                    TX.setRollbackOnly();
                    throw ex;
                }
            }
            try (Connection c = H2Store.open(key)) {
                return work.run(c);
            }
        } catch (RuntimeException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new IllegalStateException("DB(" + key + "): " + ex.getMessage(), ex);
        }
    }

    private static Object toJdbc(Object v) {
        if (v instanceof java.util.Date && !(v instanceof java.sql.Date) && !(v instanceof java.sql.Timestamp)
                && !(v instanceof java.sql.Time)) {
            return new java.sql.Timestamp(((java.util.Date) v).getTime());
        }
        if (v instanceof ILocaleString) return ((ILocaleString) v).getLocaleValue();
        if (v instanceof Enum) return v.toString();
        if (v instanceof Character) return v.toString();
        if (v instanceof Boolean) return (Boolean) v ? "1" : "0";
        return v;
    }

    private static final java.util.regex.Pattern KSQL_TOP = java.util.regex.Pattern.compile(
            "^(\\s*select\\s+(?:distinct\\s+)?)top\\s+(\\d+)(?:\\s*,\\s*(\\d+))?\\s+", java.util.regex.Pattern.CASE_INSENSITIVE);

    /**
     * The host runs its portable SQL dialect through a translator; the stand-in translates its paging form
     * "select top N[,M] ..." to "... limit N offset M". Statements marked dialect are passed as they are.
     */
    static String translate(String sql) {
        if (sql == null || sql.contains("/*dialect*/")) return sql;
        sql = fullJoin(sql);
        java.util.regex.Matcher m = KSQL_TOP.matcher(sql);
        if (!m.find()) return sql;
        String rest = sql.substring(m.end()).trim();
        if (rest.endsWith(";")) rest = rest.substring(0, rest.length() - 1);
        return m.group(1) + rest + " limit " + m.group(2) + (m.group(3) != null ? " offset " + m.group(3) : "");
    }

    private static final java.util.regex.Pattern FULL_JOIN = java.util.regex.Pattern.compile(
            "\\)\\s*(\\w+)\\s+full\\s+(?:outer\\s+)?join\\s*\\(", java.util.regex.Pattern.CASE_INSENSITIVE);

    /**
     * H2 has no FULL JOIN. "... (X) a full join (Y) b on c [where w]" becomes the left join of both, plus
     * (union all) the right join rows that found no left row. Other shapes are left unchanged.
     */
    static String fullJoin(String sql) {
        java.util.regex.Matcher m = FULL_JOIN.matcher(sql);
        if (!m.find()) return sql;
        int leftOpen = openOf(sql, m.start());
        int rightClose = closeOf(sql, m.end() - 1);
        if (leftOpen < 0 || rightClose < 0) return sql;
        String head = sql.substring(0, leftOpen);
        String x = sql.substring(leftOpen + 1, m.start());
        String a = m.group(1);
        String rest = sql.substring(m.end() - 1);
        String lower = rest.toLowerCase(java.util.Locale.ROOT);
        int where = topLevel(lower, " where ");
        if (topLevel(lower, " group by ") >= 0 || topLevel(lower, " order by ") >= 0 || topLevel(lower, " union ") >= 0
                || topLevel(lower, " limit ") >= 0 || topLevel(lower, " having ") >= 0) {
            return sql;
        }
        String join = where < 0 ? rest : rest.substring(0, where);
        String cond = where < 0 ? null : rest.substring(where + 7);
        String left = "(select kd__l.*, 1 kd__fm from (" + x + ") kd__l) " + a;
        return head + left + " left join " + join + (cond == null ? "" : " where " + cond)
                + " union all " + head + left + " right join " + join + " where " + a + ".kd__fm is null"
                + (cond == null ? "" : " and (" + cond + ")");
    }

    private static int openOf(String s, int close) {
        int depth = 0;
        for (int i = close; i >= 0; i--) {
            char c = s.charAt(i);
            if (c == ')') depth++;
            else if (c == '(' && --depth == 0) return i;
        }
        return -1;
    }

    private static int closeOf(String s, int open) {
        int depth = 0;
        for (int i = open; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '(') depth++;
            else if (c == ')' && --depth == 0) return i;
        }
        return -1;
    }

    /** Index of the word at bracket depth 0 (outside quotes), or -1. */
    private static int topLevel(String s, String word) {
        int depth = 0;
        boolean quote = false;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\'') quote = !quote;
            if (quote) continue;
            if (c == '(') depth++;
            else if (c == ')') depth--;
            else if (depth == 0 && s.startsWith(word, i)) return i;
        }
        return -1;
    }

    private static final java.util.regex.Pattern MISSING_ENTITY_TABLE = java.util.regex.Pattern.compile("Table \"(fah_e_\\w+)\" not found");

    private static PreparedStatement prepare(Connection c, String sql, Object[] params) throws SQLException {
        PreparedStatement ps;
        try {
            ps = c.prepareStatement(translate(sql));
        } catch (SQLException ex) {
            // a published data model's table, made with its entity on first use (kd.bos.entity.GeneratedEntities)
            java.util.regex.Matcher m = MISSING_ENTITY_TABLE.matcher(String.valueOf(ex.getMessage()));
            if (!m.lookingAt() || !kd.bos.entity.EntityMetadataCache.exists(m.group(1))) throw ex;
            ps = c.prepareStatement(translate(sql));
        }
        if (params != null) {
            for (int i = 0; i < params.length; i++) ps.setObject(i + 1, toJdbc(params[i]));
        }
        return ps;
    }

    public static boolean execute(DBRoute route, String sql) {
        return execute(route, sql, null);
    }

    public static boolean execute(DBRoute route, String sql, Object... params) {
        return withConnection(route, c -> {
            try (PreparedStatement ps = prepare(c, sql, params)) {
                ps.execute();
                return true;
            }
        });
    }

    public static boolean execute(DBRoute route, SqlBuilder sb) {
        return execute(route, sb.getSQL(), sb.getParams());
    }

    public static int update(DBRoute route, String sql) {
        return update(route, sql, null);
    }

    public static int update(DBRoute route, String sql, Object... params) {
        return withConnection(route, c -> {
            try (PreparedStatement ps = prepare(c, sql, params)) {
                return ps.executeUpdate();
            }
        });
    }

    public static int update(DBRoute route, SqlBuilder sb) {
        return update(route, sb.getSQL(), sb.getParams());
    }

    public static int[] executeBatch(DBRoute route, String sql, List<Object[]> paramsList) {
        if (paramsList == null || paramsList.isEmpty()) return new int[0];
        return withConnection(route, c -> {
            try (PreparedStatement ps = c.prepareStatement(translate(sql))) {
                for (Object[] params : paramsList) {
                    if (params != null) {
                        for (int i = 0; i < params.length; i++) ps.setObject(i + 1, toJdbc(params[i]));
                    }
                    ps.addBatch();
                }
                return ps.executeBatch();
            }
        });
    }

    public static <T> T query(DBRoute route, String sql, ResultSetHandler<T> rh) {
        return query(route, sql, null, rh);
    }

    public static <T> T query(DBRoute route, String sql, Object[] params, ResultSetHandler<T> rh) {
        return withConnection(route, c -> {
            try (PreparedStatement ps = prepare(c, sql, params); ResultSet rs = ps.executeQuery()) {
                return rh.handle(rs);
            }
        });
    }

    public static <T> T query(DBRoute route, SqlBuilder sb, ResultSetHandler<T> rh) {
        return query(route, sb.getSQL(), sb.getParams(), rh);
    }

    public static DataSet queryDataSet(String algoKey, DBRoute route, String sql) {
        return queryDataSet(algoKey, route, sql, null, null);
    }

    public static DataSet queryDataSet(String algoKey, DBRoute route, String sql, Object... params) {
        return queryDataSet(algoKey, route, sql, params, null);
    }

    public static DataSet queryDataSet(String algoKey, DBRoute route, String sql, Object[] params, QueryMeta meta) {
        return query(route, sql, params, rs -> toDataSet(algoKey, rs));
    }

    public static DataSet queryDataSet(String algoKey, DBRoute route, SqlBuilder sb) {
        return queryDataSet(algoKey, route, sb.getSQL(), sb.getParams(), null);
    }

    /** Reads a whole result set into an in-memory DataSet (column labels become field names). */
    public static DataSet toDataSet(String name, ResultSet rs) throws SQLException {
        ResultSetMetaData md = rs.getMetaData();
        int n = md.getColumnCount();
        Field[] fields = new Field[n];
        for (int i = 0; i < n; i++) {
            fields[i] = new Field(md.getColumnLabel(i + 1), DataType.fromSqlType(md.getColumnType(i + 1)));
        }
        List<Object[]> rows = new ArrayList<>();
        while (rs.next()) {
            Object[] row = new Object[n];
            for (int i = 0; i < n; i++) row[i] = normalize(rs.getObject(i + 1));
            rows.add(row);
        }
        return new ListDataSet(name, new RowMeta(fields), rows);
    }

    private static Object normalize(Object v) {
        if (v instanceof java.sql.Clob) {
            try {
                java.sql.Clob clob = (java.sql.Clob) v;
                return clob.getSubString(1, (int) clob.length());
            } catch (SQLException ex) {
                throw new IllegalStateException(ex);
            }
        }
        if (v instanceof java.time.OffsetDateTime) return java.sql.Timestamp.from(((java.time.OffsetDateTime) v).toInstant());
        if (v instanceof Short || v instanceof Byte) return ((Number) v).intValue();
        if (v instanceof Float) return new BigDecimal(v.toString());
        return v;
    }

    public static boolean exitsTable(DBRoute route, String tableName) {
        return withConnection(route, c -> {
            try (ResultSet rs = c.getMetaData().getTables(null, null, tableName.toLowerCase(Locale.ROOT), null)) {
                return rs.next();
            }
        });
    }

    public static List<FieldInfo> getFieldInfo(DBRoute route, String tableName) {
        return withConnection(route, c -> {
            List<FieldInfo> list = new ArrayList<>();
            DatabaseMetaData md = c.getMetaData();
            try (ResultSet rs = md.getColumns(null, null, tableName.toLowerCase(Locale.ROOT), null)) {
                while (rs.next()) {
                    FieldInfo f = new FieldInfo(rs.getString("COLUMN_NAME"), rs.getInt("DATA_TYPE"));
                    f.setFieldId(rs.getInt("ORDINAL_POSITION"));
                    f.setDataType(rs.getString("TYPE_NAME"));
                    f.setDataLength(rs.getLong("COLUMN_SIZE"));
                    f.setDataPrecision(rs.getInt("COLUMN_SIZE"));
                    f.setDataScale(rs.getInt("DECIMAL_DIGITS"));
                    f.setDataDefault(rs.getString("COLUMN_DEF"));
                    f.setFieldComment(rs.getString("REMARKS"));
                    f.setNullable(rs.getInt("NULLABLE") != DatabaseMetaData.columnNoNulls);
                    list.add(f);
                }
            }
            return list;
        });
    }

    public static List<String> getColumnNames(DBRoute route, String tableName) {
        List<String> names = new ArrayList<>();
        for (FieldInfo f : getFieldInfo(route, tableName)) names.add(f.getFieldName());
        return names;
    }

    public static String getDatabaseName(DBRoute route) {
        return withConnection(route, Connection::getCatalog);
    }

    public static DBType getDBType(DBRoute route) {
        // Every route answers PostgreSQL in this stub, since each route is H2 in PostgreSQL mode,
        // whereas the platform reports the type of the database the route is configured for.
        return DBType.PostgreSQL;
    }

    public static long genLongId(String tableName) {
        return ID.genLongId();
    }

    public static long[] genLongIds(String tableName, int count) {
        return ID.genLongIds(count);
    }

    public static long genGlobalLongId() {
        return ID.genLongId();
    }

    public static long[] genGlobalLongIds(int count) {
        return ID.genLongIds(count);
    }

    public static String genStringId(String tableName) {
        return ID.genStringId();
    }
}
