// Stand-in for the host platform's kd.bos.algo.DataType: value type of a DataSet field, with conversion of raw values.
package kd.bos.algo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Types;
import java.util.Date;

public abstract class DataType implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String name;
    private final int sqlType;
    private final Class<?> javaType;

    protected DataType(String name, int sqlType, Class<?> javaType) {
        this.name = name;
        this.sqlType = sqlType;
        this.javaType = javaType;
    }

    public String getName() { return name; }

    public int getSqlType() { return sqlType; }

    public Class<?> getJavaType() { return javaType; }

    public boolean isNumber() {
        return this == IntegerType || this == LongType || this == BigDecimalType || this == DoubleType;
    }

    /** Converts a raw value to this type (null stays null). */
    public abstract Object convertValue(Object value);

    @Override
    public String toString() { return name; }

    private static BigDecimal dec(Object v) {
        if (v instanceof BigDecimal) return (BigDecimal) v;
        if (v instanceof Double || v instanceof Float) return BigDecimal.valueOf(((Number) v).doubleValue());
        if (v instanceof Number) return BigDecimal.valueOf(((Number) v).longValue());
        if (v instanceof Boolean) return ((Boolean) v) ? BigDecimal.ONE : BigDecimal.ZERO;
        String s = v.toString().trim();
        return s.isEmpty() ? null : new BigDecimal(s);
    }

    public static final DataType StringType = new DataType("String", Types.VARCHAR, String.class) {
        private static final long serialVersionUID = 1L;

        @Override
        public Object convertValue(Object v) {
            if (v == null || v instanceof String) return v;
            if (v instanceof BigDecimal) return ((BigDecimal) v).toPlainString();
            return v.toString();
        }
    };

    public static final DataType LongType = new DataType("Long", Types.BIGINT, Long.class) {
        private static final long serialVersionUID = 1L;

        @Override
        public Object convertValue(Object v) {
            if (v == null || v instanceof Long) return v;
            if (v instanceof Date) return ((Date) v).getTime();
            BigDecimal d = dec(v);
            return d == null ? null : d.longValue();
        }
    };

    public static final DataType IntegerType = new DataType("Integer", Types.INTEGER, Integer.class) {
        private static final long serialVersionUID = 1L;

        @Override
        public Object convertValue(Object v) {
            if (v == null || v instanceof Integer) return v;
            BigDecimal d = dec(v);
            return d == null ? null : d.intValue();
        }
    };

    public static final DataType BigDecimalType = new DataType("BigDecimal", Types.DECIMAL, BigDecimal.class) {
        private static final long serialVersionUID = 1L;

        @Override
        public Object convertValue(Object v) {
            return v == null ? null : dec(v);
        }
    };

    public static final DataType DoubleType = new DataType("Double", Types.DOUBLE, Double.class) {
        private static final long serialVersionUID = 1L;

        @Override
        public Object convertValue(Object v) {
            if (v == null || v instanceof Double) return v;
            BigDecimal d = dec(v);
            return d == null ? null : d.doubleValue();
        }
    };

    public static final DataType BooleanType = new DataType("Boolean", Types.BOOLEAN, Boolean.class) {
        private static final long serialVersionUID = 1L;

        @Override
        public Object convertValue(Object v) {
            if (v == null || v instanceof Boolean) return v;
            if (v instanceof Number) return ((Number) v).intValue() != 0;
            String s = v.toString().trim();
            return "1".equals(s) || "true".equalsIgnoreCase(s);
        }
    };

    public static final DataType DateType = new DataType("Date", Types.DATE, Date.class) {
        private static final long serialVersionUID = 1L;

        @Override
        public Object convertValue(Object v) {
            return toDate(v);
        }
    };

    public static final DataType TimestampType = new DataType("Timestamp", Types.TIMESTAMP, java.sql.Timestamp.class) {
        private static final long serialVersionUID = 1L;

        @Override
        public Object convertValue(Object v) {
            Date d = toDate(v);
            return d == null || d instanceof java.sql.Timestamp ? d : new java.sql.Timestamp(d.getTime());
        }
    };

    public static final DataType BinaryType = new DataType("Binary", Types.BINARY, byte[].class) {
        private static final long serialVersionUID = 1L;

        @Override
        public Object convertValue(Object v) {
            return v;
        }
    };

    public static final DataType NullType = new DataType("Null", Types.NULL, Object.class) {
        private static final long serialVersionUID = 1L;

        @Override
        public Object convertValue(Object v) {
            return v;
        }
    };

    public static final DataType AnyType = new DataType("Any", Types.OTHER, Object.class) {
        private static final long serialVersionUID = 1L;

        @Override
        public Object convertValue(Object v) {
            return v;
        }
    };

    private static Date toDate(Object v) {
        if (v == null || v instanceof Date) return (Date) v;
        if (v instanceof java.time.LocalDateTime) return java.sql.Timestamp.valueOf((java.time.LocalDateTime) v);
        if (v instanceof java.time.LocalDate) return java.sql.Date.valueOf((java.time.LocalDate) v);
        if (v instanceof Number) return new Date(((Number) v).longValue());
        String s = v.toString().trim();
        if (s.isEmpty()) return null;
        if (s.length() <= 10) return java.sql.Date.valueOf(s);
        return java.sql.Timestamp.valueOf(s.replace('T', ' '));
    }

    /** The DataType for a java.sql.Types code. */
    public static DataType fromSqlType(int sqlType) {
        switch (sqlType) {
            case Types.CHAR:
            case Types.VARCHAR:
            case Types.NCHAR:
            case Types.NVARCHAR:
            case Types.LONGVARCHAR:
            case Types.LONGNVARCHAR:
            case Types.CLOB:
            case Types.NCLOB:
                return StringType;
            case Types.BIGINT:
                return LongType;
            case Types.INTEGER:
            case Types.SMALLINT:
            case Types.TINYINT:
                return IntegerType;
            case Types.DECIMAL:
            case Types.NUMERIC:
                return BigDecimalType;
            case Types.DOUBLE:
            case Types.FLOAT:
            case Types.REAL:
                return DoubleType;
            case Types.BOOLEAN:
            case Types.BIT:
                return BooleanType;
            case Types.DATE:
                return DateType;
            case Types.TIMESTAMP:
            case Types.TIMESTAMP_WITH_TIMEZONE:
            case Types.TIME:
                return TimestampType;
            case Types.BINARY:
            case Types.VARBINARY:
            case Types.LONGVARBINARY:
            case Types.BLOB:
                return BinaryType;
            case Types.NULL:
                return NullType;
            default:
                return AnyType;
        }
    }

    /** The DataType of a Java value (AnyType for unknown classes, NullType for null). */
    public static DataType fromJavaValue(Object v) {
        if (v == null) return NullType;
        if (v instanceof String || v instanceof Character) return StringType;
        if (v instanceof Long) return LongType;
        if (v instanceof Integer || v instanceof Short || v instanceof Byte) return IntegerType;
        if (v instanceof BigDecimal || v instanceof java.math.BigInteger) return BigDecimalType;
        if (v instanceof Double || v instanceof Float) return DoubleType;
        if (v instanceof Boolean) return BooleanType;
        if (v instanceof java.sql.Timestamp) return TimestampType;
        if (v instanceof Date) return DateType;
        if (v instanceof byte[]) return BinaryType;
        return AnyType;
    }
}
