// Stand-in for the vendor library's kd.fi.bd.util.data.IDataValueUtil: value conversions and enumeration of arrays/collections.
package kd.fi.bd.util.data;

import java.lang.reflect.Array;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.BiConsumer;
import java.util.function.Function;

public class IDataValueUtil {
    private static final String[] DATE_FORMATS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd", "yyyyMMdd"};

    /** -1 null, 0 a single value, 1 an array, 2 an Iterable, 3 an Iterator or Enumeration. */
    public static int getObjectEnumType(Object src) {
        if (src == null) {
            return -1;
        }
        if (src.getClass().isArray()) {
            return 1;
        }
        if (src instanceof Iterable) {
            return 2;
        }
        if (src instanceof Iterator || src instanceof Enumeration) {
            return 3;
        }
        return 0;
    }

    /** Calls consumer with (index, item) for each item of an array/Iterable/Iterator, or once for a single value. */
    public static void enumerateObject(Object src, BiConsumer<Integer, Object> consumer) {
        int i = 0;
        switch (getObjectEnumType(src)) {
            case -1:
                return;
            case 1:
                for (int n = Array.getLength(src); i < n; i++) {
                    consumer.accept(i, Array.get(src, i));
                }
                return;
            case 2:
                for (Object o : (Iterable<?>) src) {
                    consumer.accept(i++, o);
                }
                return;
            case 3:
                Iterator<?> it = src instanceof Iterator ? (Iterator<?>) src : ((Enumeration<?>) src).asIterator();
                while (it.hasNext()) {
                    consumer.accept(i++, it.next());
                }
                return;
            default:
                consumer.accept(0, src);
        }
    }

    public static List<Object> enumerateObjectToList(Object src) { return enumerateObjectToList(src, v -> v); }

    public static List<Object> enumerateObjectToList(Object src, Function<Object, ?> mapper) {
        List<Object> list = new ArrayList<>();
        enumerateObject(src, (i, v) -> list.add(mapper.apply(v)));
        return list;
    }

    public static boolean getBoolean(Object v) {
        if (v == null) {
            return false;
        }
        if (v instanceof Boolean) {
            return (Boolean) v;
        }
        if (v instanceof Number) {
            return ((Number) v).doubleValue() != 0;
        }
        String s = v.toString().trim();
        return "true".equalsIgnoreCase(s) || "1".equals(s) || "y".equalsIgnoreCase(s) || "yes".equalsIgnoreCase(s);
    }

    public static Date getDate(Object v) {
        if (v == null || v instanceof Date) {
            return (Date) v;
        }
        if (v instanceof Number) {
            return new Date(((Number) v).longValue());
        }
        String s = v.toString().trim();
        if (s.isEmpty()) {
            return null;
        }
        for (String f : DATE_FORMATS) {
            try {
                SimpleDateFormat fmt = new SimpleDateFormat(f);
                fmt.setLenient(false);
                return fmt.parse(s);
            } catch (ParseException e) {
                // try the next format
            }
        }
        throw new IllegalArgumentException("Not a date: " + s);
    }
}
