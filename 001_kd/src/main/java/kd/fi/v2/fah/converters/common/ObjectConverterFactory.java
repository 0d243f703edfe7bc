/*
 * Converts arbitrary values, such as strings, numbers or JDBC column values, into a requested Java
 * type, falling back to a caller-supplied default when the value is null, blank or unparseable.
 * CommonDataTypeEnums binds each supported type to a numeric code, a Java class and one shared
 * converter instance. convert() routes a request in order: null or void target, then pass-through
 * when the value already fits, then enum matching by name, then lookup of a converter by class
 * name. Because converter instances are shared, the date converters serialize access to their
 * formatters, and the typed getX helpers at the end all funnel into convert().
 */
package kd.fi.v2.fah.converters.common;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.function.Function;

import kd.fi.v2.fah.utils.StringUtils;

/**
 * 对象类型转换类
 */
@SuppressWarnings("unchecked")
public class ObjectConverterFactory {

    /**
     * Each constant carries a numeric code, the Java class it stands for, and a single converter
     * instance shared by every caller. ObjectType is the fallback, and its converter only swaps a
     * null source for the default.
     */
    public enum CommonDataTypeEnums {
        Byte(0, java.lang.Byte.class, new ByteConverter()),
        Short(1, java.lang.Short.class, new ShortConverter()),
        Integer(2, java.lang.Integer.class, new IntegerConverter()),
        Long(3, java.lang.Long.class, new LongConverter()),
        Double(4, java.lang.Double.class, new DoubleConverter()),
        Float(5, java.lang.Float.class, new FloatConverter()),
        BigInteger(6, java.math.BigInteger.class, new BigIntegerConverter()),
        BigDecimal(7, java.math.BigDecimal.class, new BigDecimalConverter()),
        Character(8, java.lang.Character.class, new CharConverter()),
        String(9, java.lang.String.class, new StringConverter()),
        Boolean(10, java.lang.Boolean.class, new BooleanConverter()),
        Date(11, java.util.Date.class, new DateConverter()),
        Timestamp(12, java.sql.Timestamp.class, new TimestampConverter()),
        ObjectType(99, java.lang.Object.class, (source, defaultValue) -> source != null ? source : defaultValue);

        /**
         * Code used by getByCode; the values are not contiguous, since ObjectType uses 99.
         */
        int code;
        Class<?> clazzType;
        Converter<?> converter;

        CommonDataTypeEnums(int code, Class<?> clazzType, Converter<?> converter) {
            this.code = code;
            this.clazzType = clazzType;
            this.converter = converter;
        }

        public int getCode() {
            return code;
        }

        public Converter<?> getConverter() {
            return converter;
        }

        public Class getClassType() {
            return clazzType;
        }

        /**
         * Reads a column with the JDBC getter matching this type. Primitive getters return 0 or
         * false for SQL NULL, so the numeric and Boolean cases never yield null. BigInteger
         * columns come back as BigDecimal, Character columns as String, and Date columns as
         * java.sql.Date, so callers must still convert the value to the exact class.
         */
        public Object getResultSetValue(ResultSet resultSet, int colIndex) throws SQLException {
            switch (this) {
                case Byte:
                    return resultSet.getByte(colIndex);
                case Short:
                    return resultSet.getShort(colIndex);
                case Integer:
                    return resultSet.getInt(colIndex);
                case Long:
                    return resultSet.getLong(colIndex);
                case Double:
                    return resultSet.getDouble(colIndex);
                case Float:
                    return resultSet.getFloat(colIndex);
                case Character:
                case String:
                    return resultSet.getString(colIndex);
                case Timestamp:
                    return resultSet.getTimestamp(colIndex);
                case Date:
                    return resultSet.getDate(colIndex);
                case Boolean:
                    return resultSet.getBoolean(colIndex);
                case BigInteger:
                case BigDecimal:
                    return resultSet.getBigDecimal(colIndex);
                default:
                    return resultSet.getObject(colIndex);
            }
        }

        /**
         * The code goes through getInteger with -1 as the fallback, so 3, 3L and "3" all resolve
         * to Long. A value that cannot be parsed becomes -1, which like any unknown code returns
         * null.
         */
        public static CommonDataTypeEnums getByCode(Object code) {
            if (code == null) return null;
            switch (getInteger(code, -1)) {
                case 0: //Byte
                    return Byte;
                case 1: //Short
                    return Short;
                case 2: //Integer
                    return Integer;
                case 3: //Long
                    return Long;
                case 4: //Double
                    return Double;
                case 5: //Float
                    return Float;
                case 6: //BigInteger
                    return BigInteger;
                case 7: //BigDecimal
                    return BigDecimal;
                case 8: //Character
                    return Character;
                case 9: //String
                    return String;
                case 10: //Boolean
                    return Boolean;
                case 11: //Date
                    return Date;
                case 12: //Timestamp
                    return Timestamp;
                case 99: //Object
                    return ObjectType;
                default: //error
                    return null;
            }
        }
    }

    /**
     * Never returns null: a null class gets the pass-through ObjectType converter, and a class
     * whose name is not listed in parseClassDataType also maps to ObjectType.
     */
    public static Converter<?> getConverter(Class<?> clazzType) {
        return clazzType == null ? CommonDataTypeEnums.ObjectType.getConverter() : parseClassDataType(clazzType.getName()).getConverter();
    }

    /**
     * Matches on Class.getName(), so only the exact names listed are recognized, and a subclass
     * name falls through to ObjectType. Both java.sql.Date and java.util.Date map to Date, while
     * java.sql.Timestamp has its own entry. Switching on a null String throws
     * NullPointerException, so callers must pass a non-null name.
     */
    public static CommonDataTypeEnums parseClassDataType(String className) {
        switch (className) {
            case "java.lang.Byte":
                return CommonDataTypeEnums.Byte;
            case "short":
            case "java.lang.Short":
                return CommonDataTypeEnums.Short;
            case "int":
            case "java.lang.Integer":
                return CommonDataTypeEnums.Integer;
            case "long":
            case "java.lang.Long":
                return CommonDataTypeEnums.Long;
            case "double":
            case "java.lang.Double":
                return CommonDataTypeEnums.Double;
            case "float":
            case "java.lang.Float":
                return CommonDataTypeEnums.Float;
            case "java.math.BigInteger":
                return CommonDataTypeEnums.BigInteger;
            case "java.math.BigDecimal":
                return CommonDataTypeEnums.BigDecimal;
            case "java.lang.Character":
                return CommonDataTypeEnums.Character;
            case "java.lang.String":
                return CommonDataTypeEnums.String;
            case "java.lang.Boolean":
                return CommonDataTypeEnums.Boolean;
            case "java.sql.Date":
            case "java.util.Date":
                return CommonDataTypeEnums.Date;
            case "java.sql.Timestamp":
                return CommonDataTypeEnums.Timestamp;
        }
        return CommonDataTypeEnums.ObjectType;
    }

    /**
     * Checks run in a fixed order. A null source or void target returns the default. A null or
     * Object target, or a source already assignable to the target, returns the same reference
     * unconverted. Enum targets are matched case-sensitively on constant name(). Everything else
     * goes to the converter chosen by class name. Example: convert("12", int.class, 0) fails the
     * assignability test because int.class is primitive, and parseClassDataType("int") selects
     * IntegerConverter, giving 12.
     */
    public static <T> T convert(Object source, Class<T> clazz, T defaultValue) {
        if (source == null || clazz == void.class) return defaultValue;
        if (clazz == null || clazz == Object.class || (source != null && clazz.isAssignableFrom(source.getClass()))) {
            return (T) source;
        }
        if (clazz.isEnum()) {
            if (source instanceof Enum) return (T) source;
            String targetName = StringUtils.getString(source, true);
            for (Object v : clazz.getEnumConstants()) {
                if (((Enum) v).name().equals(targetName)) return (T) v;
            }
            return defaultValue;
        }
        // The raw cast is needed because getConverter returns a wildcard type. For an unlisted
        // target class the ObjectType converter hands back the source itself.
        return (T) ((Converter) getConverter(clazz)).convert(source, defaultValue);
    }

    /**
     * Same as the three-argument form with a null default, so a failed conversion yields null.
     */
    public static <T> T convert(Object source, Class<T> clazz) {
        return convert(source, clazz, null);
    }

    /**
     * String类型转换
     */
    public static class StringConverter implements Converter<String> {
        /**
         * Uses String.valueOf, so any non-null object becomes its toString() text and the default
         * is used only for null.
         */
        @Override
        public String convert(Object source, String defaultValue) {
            return source == null ? defaultValue : String.valueOf(source);
        }

        /**
         * Accepts any non-null value, without checking its content.
         */
        @Override
        public boolean test(Object source) {
            return source != null;
        }
    }

    public static class LongConverter implements Converter<Long> {
        @Override
        public Long convert(Object source, Long defaultValue) {
            if (source == null) return defaultValue;
            // A Number is narrowed with longValue(), which drops any fraction, so 3.9 gives 3.
            if (source instanceof Number) return ((Number) source).longValue();
            // Text goes through parseNumberFromString, so surrounding whitespace and embedded
            // quotes are removed before parsing, and blank, "null" or malformed text returns the
            // default.
            return parseNumberFromString(source, src -> Long.parseLong(StringUtils.trimSuffix(src, '.')), defaultValue);
        }
    }

    public static class IntegerConverter implements Converter<Integer> {
        @Override
        public Integer convert(Object source, Integer defaultValue) {
            if (source == null) return defaultValue;
            // intValue() keeps only the low 32 bits of wider values, so 3000000000L becomes
            // -1294967296, and 2.7 becomes 2.
            if (source instanceof Number) return ((Number) source).intValue();
            return parseNumberFromString(source, src -> Integer.parseInt(StringUtils.trimSuffix(src, '.')), defaultValue);
        }
    }

    public static class FloatConverter implements Converter<Float> {
        @Override
        public Float convert(Object source, Float defaultValue) {
            if (source == null) return defaultValue;
            // A Double is rounded to the nearest float here, so precision beyond about 7 digits is
            // lost.
            if (source instanceof Number) return ((Number) source).floatValue();
            // Float.parseFloat also accepts exponent forms such as "1e3" (1000.0) and the words
            // NaN and Infinity.
            return parseNumberFromString(source, src -> Float.parseFloat(String.valueOf(src)), defaultValue);
        }
    }

    public static class DoubleConverter implements Converter<Double> {
        @Override
        public Double convert(Object source, Double defaultValue) {
            if (source == null) return defaultValue;
            if (source instanceof Number) return ((Number) source).doubleValue();
            // Double.parseDouble accepts a trailing type suffix, so "2.5d" parses as 2.5.
            return parseNumberFromString(source, src -> Double.parseDouble(String.valueOf(src)), defaultValue);
        }
    }

    public static class ShortConverter implements Converter<Short> {
        @Override
        public Short convert(Object source, Short defaultValue) {
            if (source == null) return defaultValue;
            // shortValue() keeps the low 16 bits, so 40000 becomes -25536.
            if (source instanceof Number) return ((Number) source).shortValue();
            return parseNumberFromString(source, src -> Short.parseShort(StringUtils.trimSuffix(src, '.')), defaultValue);
        }
    }

    public static class BooleanConverter implements Converter<Boolean> {
        @Override
        public Boolean convert(Object source, Boolean defaultValue) {
            // Only null yields the default; every other non-Boolean source becomes true or false.
            if (source == null) return defaultValue;
            if (source instanceof Boolean) return (Boolean) source;
            // The text is trimmed and lower-cased with the English locale so that matching does
            // not depend on the platform locale. Only the listed tokens give true; anything else,
            // including "2" or "1.0", gives false. The integer 1 has the text "1" and gives true,
            // while the Double 1.0 gives false.
            switch (String.valueOf(source).trim().toLowerCase(Locale.ENGLISH)) {
                case "ok":
                case "y":
                case "yes":
                case "t":
                case "true":
                case "1":
                    return true;
                default:
                    return false;
            }
        }
    }

    public static class CharConverter implements Converter<Character> {
        @Override
        public Character convert(Object source, Character defaultValue) {
            if (source == null) return defaultValue;
            if (source instanceof Character) return (Character) source;
            try {
                // Takes the first character of the text form, so the number 65 gives '6', not 'A'.
                // An empty string makes charAt throw, and the catch returns the default.
                return String.valueOf(source).charAt(0);
            } catch (Exception ex) {
                return defaultValue;
            }
        }
    }

    /**
     * Byte 类型转换器
     */
    public static class ByteConverter implements Converter<Byte> {
        @Override
        public Byte convert(Object source, Byte defaultValue) {
            if (source == null) return defaultValue;
            // byteValue() keeps the low 8 bits, so 200 becomes -56.
            if (source instanceof Number) return ((Number) source).byteValue();
            // Byte.parseByte only accepts -128 to 127, so "200" fails and parseNumberFromString
            // returns the default.
            return parseNumberFromString(source, src -> Byte.parseByte(src), defaultValue);
        }
    }

    /**
     * BigInteger 类型转换器
     */
    public static class BigIntegerConverter implements Converter<BigInteger> {
        @Override
        public BigInteger convert(Object source, BigInteger defaultValue) {
            // Dispatches on the source's exact class name rather than instanceof.
            if (source == null) return defaultValue;
            CommonDataTypeEnums dataType = ObjectConverterFactory.parseClassDataType(source.getClass().getName());
            switch (dataType) {
                case Byte:
                case Short:
                case Integer:
                case Long:
                case Double:
                case Float:
                    // Floating values are truncated toward zero through longValue(), so 2.9 gives
                    // 2, and values outside the long range are clamped to Long.MIN_VALUE or
                    // Long.MAX_VALUE.
                    return BigInteger.valueOf(((Number) source).longValue());
                case Character:
                case String:
                case ObjectType:
                    // A Character such as '7' becomes "7" and parses to 7. An unlisted class is
                    // parsed from its toString(), and text with a fraction, such as "12.5", makes
                    // new BigInteger throw, so the default is returned.
                    return parseNumberFromString(source, src -> new BigInteger(src), defaultValue);
                case Boolean:
                    return ((Boolean) source) ? BigInteger.ONE : BigInteger.ZERO;
                case BigInteger:
                    return (BigInteger) source;
                case BigDecimal:
                    return ((BigDecimal) source).toBigInteger();
                default:
                    // Reached by Date and Timestamp sources, which throw instead of returning the
                    // default.
                    throw new IllegalStateException("Unsupported Data Type: " + dataType + ", Value=" + source);
            }
        }
    }

    /**
     * Callers must pass a non-null source, because toString() is called directly; every converter
     * checks for null before calling here. Text that is empty after trimming, or the word null in
     * any letter case, returns the default. Any exception thrown by parseFunc is swallowed and
     * also returns the default, so parse errors never reach callers.
     */
    private static <T> T parseFromString(Object source, Function<String, T> parseFunc, final T defaultValue) {
        String src = !(source instanceof String) ? source.toString() : (String) source;
        src = src.trim();
        if ("".equals(src) || "null".equalsIgnoreCase(src)) return defaultValue;
        try {
            return parseFunc.apply(src);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    private static <T> T parseNumberFromString(Object source, Function<String, T> parseFunc, final T defaultValue) {
        return parseFromString(source, src -> {
            // Quotes are removed anywhere in the text after trimming, so " \"12\" " becomes "12".
            // Whitespace inside the quotes stays, so "' 12'" becomes " 12" and fails for parsers
            // that reject spaces.
            return parseFunc.apply(src.replace("'", "").replace("\"", ""));
        }, defaultValue);
    }

    /**
     * BigDecimal 类型转换器
     */
    public static class BigDecimalConverter implements Converter<BigDecimal> {
        @Override
        public BigDecimal convert(Object source, BigDecimal defaultValue) {
            if (source == null) return defaultValue;
            CommonDataTypeEnums dataType = ObjectConverterFactory.parseClassDataType(source.getClass().getName());
            switch (dataType) {
                case Byte:
                    return new BigDecimal(((Byte) source));
                case Short:
                    return new BigDecimal(((Short) source));
                case Integer:
                    return new BigDecimal(((Integer) source));
                case Long:
                    return new BigDecimal(((Long) source));
                case Double:
                    // BigDecimal.valueOf(double) works from Double.toString, so 0.1 gives exactly
                    // 0.1 rather than its binary expansion.
                    return BigDecimal.valueOf(((Double) source));
                case Float:
                    // There is no float overload, so the value widens to double first, and 0.1f
                    // gives 0.10000000149011612.
                    return BigDecimal.valueOf(((Float) source));
                case Character:
                    return new BigDecimal(((Character) source));
                case String:
                    /* 字符串型格式化*/
                case ObjectType:
                    // BigDecimal accepts exponent forms such as "1e3", but a grouping comma, as in
                    // "1,000", fails and returns the default.
                    return parseNumberFromString(source, src -> new BigDecimal(src), defaultValue);
                case Boolean:
                    return ((Boolean) source) ? BigDecimal.ONE : BigDecimal.ZERO;
                case BigInteger:
                    return new BigDecimal((BigInteger) source);
                case BigDecimal:
                    return (BigDecimal) source;
                default:
                    // Date and Timestamp sources end up here and throw IllegalStateException.
                    throw new IllegalStateException("Unsupported Data Type: " + dataType + ", Value=" + source);
            }
        }
    }

    public static class DateConverter implements Converter<Date> {

        @Override
        public Date convert(Object source, Date defaultValue) {
            if (source == null) return defaultValue;
            // Every -, $, _, / and \ becomes '.', so "2024-01-05" and "2024/01/05" both become
            // "2024.01.05" and match the dotted patterns below.
            String buf = String.valueOf(source.toString()).trim().replace("-", ".").replace("$", ".")
                    .replace("_", ".").replace("/", ".").replace("\\", ".");
            int length = buf.length();
            SimpleDateFormat formatter;
            // A 4-character input is read as a year alone, so "2024" gives January 1 of 2024.
            if (length == 4) {
                formatter = Short_Year;
            } else {
                boolean yearFirstFormat;
                try {
                    // A '.' at index 2 means the text starts with a two-digit month: "01.2024" is
                    // month-first, while "2024.01" is year-first. Text shorter than 3 characters
                    // makes charAt throw, and the catch returns the default.
                    yearFirstFormat = buf.charAt(2) != '.';
                    boolean hasTime = buf.charAt(buf.length() - 3) != ':';
                    // Strips a trailing fraction of seconds after the 19-character date-time part,
                    // so "2024.01.05 10:20:30.123" becomes "2024.01.05 10:20:30".
                    if (length > 19 && buf.lastIndexOf('.') >= 19) {
                        buf = buf.substring(0, buf.lastIndexOf('.'));
                        length = buf.length();
                    }
                } catch (Exception ex) {
                    return defaultValue;
                }
                // The pattern is picked by length after trimming. 7 is year and month, 10 is a
                // full date, and 19 is a date with time. The month-first forms read month then
                // day, so "05.01.2024" is May 1.
                switch (length) {
                    case 7:
                        formatter = yearFirstFormat ? Year_Month : Month_Year;
                        break;
                    case 10:
                        formatter = yearFirstFormat ? Full_Date : Euro_Full_Date;
                        break;
                    case 19:
                        formatter = yearFirstFormat ? Full_Date_Time : Euro_Full_Date_Time;
                        break;
                    default:
                        try {
                            // Any other length is treated as epoch milliseconds, for example the
                            // 13-digit text of a Long timestamp. Non-numeric text returns the
                            // default.
                            return new Date(Long.parseLong(buf));
                        } catch (Exception ex) {
                            return defaultValue;
                        }
                }
            }
            // The formatters belong to the one DateConverter shared by the Date enum constant, and
            // SimpleDateFormat is not thread-safe, so each parse locks its formatter.
            synchronized (formatter) {
                try {
                    // SimpleDateFormat is lenient by default, so out-of-range fields roll over:
                    // "2024.13.01" gives January 1 of 2025.
                    return formatter.parse(buf);
                } catch (ParseException e) {
                    return defaultValue;
                }
            }
        }

        /**
         * The patterns use '.' because convert normalizes every separator to '.'. They use the
         * default locale and time zone, which fix the instant a parsed date stands for.
         */
        private SimpleDateFormat Short_Year = new SimpleDateFormat("yyyy");
        private SimpleDateFormat Year_Month = new SimpleDateFormat("yyyy.MM");
        private SimpleDateFormat Month_Year = new SimpleDateFormat("MM.yyyy");

        private SimpleDateFormat Full_Date = new SimpleDateFormat("yyyy.MM.dd");
        private SimpleDateFormat Euro_Full_Date = new SimpleDateFormat("MM.dd.yyyy");

        private SimpleDateFormat Full_Date_Time = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        private SimpleDateFormat Euro_Full_Date_Time = new SimpleDateFormat("MM.dd.yyyy HH:mm:ss");

        /**
         * Instances come from the Date enum constant, which holds the shared one.
         */
        protected DateConverter() {
            super();
        }
    }

    public static class TimestampConverter implements Converter<Timestamp> {
        @Override
        public Timestamp convert(Object source, Timestamp defaultValue) {
            // Null and blank input return the default. No separator normalization is done here,
            // unlike in DateConverter. Date sources and numeric epoch milliseconds are taken
            // directly. Other input must match the pattern including milliseconds, e.g.
            // "2024-01-05 10:20:30.123", or the default is returned.
            if (source instanceof Date) return new Timestamp(((Date) source).getTime());
            // A Number is taken as epoch milliseconds, and longValue() drops any fraction.
            if (source instanceof Number) return new Timestamp(((Number) source).longValue());
            // getString turns any non-null source into its toString() text.
            String strVal = getString(source);
            if (StringUtils.isBlank(strVal)) return defaultValue;
            // This formatter is shared through the Timestamp enum constant, so parsing is locked
            // for the same thread-safety reason as in DateConverter.
            synchronized (formatter) {
                try {
                    return new Timestamp(formatter.parse(strVal).getTime());
                } catch (ParseException e) {
                    return defaultValue;
                }
            }
        }

        /**
         * Unlike DateConverter's dotted patterns, this pattern expects '-' between the date
         * fields.
         */
        private final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
    }

    /**
     * Each typed helper delegates to convert with its class. A source that is already an instance
     * of that class is returned as the same object, and the one-argument forms use null as the
     * default.
     */
    public static Boolean getBoolean(Object source, Boolean defaultValue) {
        return convert(source, Boolean.class, defaultValue);
    }

    public static Boolean getBoolean(Object source) {
        return convert(source, Boolean.class, null);
    }

    /**
     * Timestamp and java.sql.Date sources are subclasses of Date, so they are returned unchanged
     * rather than re-parsed.
     */
    public static Date getDate(Object source, Date defaultValue) {
        return convert(source, Date.class, defaultValue);
    }

    public static Date getDate(Object source) {
        return convert(source, Date.class, null);
    }

    /**
     * Any non-null source yields its toString() text, so the default is used only when the source
     * is null.
     */
    public static String getString(Object source, String defaultValue) {
        return convert(source, String.class, defaultValue);
    }

    public static String getString(Object source) {
        return convert(source, String.class, null);
    }

    public static Character getCharacter(Object source, Character defaultValue) {
        return convert(source, Character.class, defaultValue);
    }

    public static Character getCharacter(Object source) {
        return convert(source, Character.class, null);
    }

    /**
     * Floating-point sources lose their fraction here, so 2.9 gives 2, while BigDecimal sources go
     * through toBigInteger().
     */
    public static BigInteger getBigInteger(Object source, BigInteger defaultValue) {
        return convert(source, BigInteger.class, defaultValue);
    }

    public static BigInteger getBigInteger(Object source) {
        return convert(source, BigInteger.class, null);
    }

    public static BigDecimal getBigDecimal(Object source, BigDecimal defaultValue) {
        return convert(source, BigDecimal.class, defaultValue);
    }

    public static BigDecimal getBigDecimal(Object source) {
        return convert(source, BigDecimal.class, null);
    }

    public static Long getLong(Object source, Long defaultValue) {
        return convert(source, Long.class, defaultValue);
    }

    public static Long getLong(Object source) {
        return convert(source, Long.class, null);
    }

    /**
     * getByCode relies on this with -1 as the default to map type codes.
     */
    public static Integer getInteger(Object source, Integer defaultValue) {
        return convert(source, Integer.class, defaultValue);
    }

    public static Integer getInteger(Object source) {
        return convert(source, Integer.class, null);
    }

    public static Short getShort(Object source, Short defaultValue) {
        return convert(source, Short.class, defaultValue);
    }

    public static Short getShort(Object source) {
        return convert(source, Short.class, null);
    }

    public static Byte getByte(Object source, Byte defaultValue) {
        return convert(source, Byte.class, defaultValue);
    }

    public static Byte getByte(Object source) {
        return convert(source, Byte.class, null);
    }

    public static Double getDouble(Object source, Double defaultValue) {
        return convert(source, Double.class, defaultValue);
    }

    public static Double getDouble(Object source) {
        return convert(source, Double.class, null);
    }

    public static Float getFloat(Object source, Float defaultValue) {
        return convert(source, Float.class, defaultValue);
    }

    public static Float getFloat(Object source) {
        return convert(source, Float.class, null);
    }

    /**
     * A plain java.util.Date is not assignable to Timestamp, so it goes through
     * TimestampConverter, which copies its milliseconds. A Timestamp source is returned as is.
     */
    public static Timestamp getTimestamp(Object source, Timestamp defaultValue){
        return convert(source, Timestamp.class, defaultValue);
    }

    public static Timestamp getTimestamp(Object source){
        return convert(source, Timestamp.class, null);
    }
}
