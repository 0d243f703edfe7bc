/*
 * Static text helpers that never throw on null input, each returning null, empty or false instead.
 * They cover emptiness and blankness tests, comparison, clamped cutting, and joining that
 * tolerates null elements. There are also splitters that keep or drop empty parts, splitting into
 * runs of text and digits, and expansion of field name ranges such as "fdim{1-3}". The SQL helpers
 * quote values as string literals. The byte and stream helpers always use UTF-8.
 */
package kd.fi.v2.fah.utils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * String helpers of the accounting hub: null-safe tests, splitting/joining, and SQL literal building.
 */
public class StringUtils {

    public static final BigDecimal Zero_Decimal = BigDecimal.ZERO;

    /** A dynamic field list such as "fdim{1-5}" stands for fdim1, fdim2 ... fdim5. */
    private static final Pattern Dynamic_Fields_Pattern = Pattern.compile("^(.*)\\{\\s*(\\d+)\\s*-\\s*(\\d+)\\s*}(.*)$");

    /**
     * Only static members; no instances.
     */
    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    /**
     * Null, or a value whose text is empty.
     */
    public static boolean isEmpty(Object value) {
        // Text typed as Object lands here and gives the same answer as the CharSequence overload.
        return value == null || value.toString().isEmpty();
    }

    public static boolean isNotEmpty(Object value) {
        return !isEmpty(value);
    }

    public static boolean isBlank(CharSequence str) {
        if (str == null) {
            return true;
        }
        // Whitespace is tested with Character.isWhitespace, so " \t\n" is blank; a no-break space
        // is not whitespace there, so text made of it is not blank.
        for (int i = 0, len = str.length(); i < len; i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNotBlank(CharSequence str) {
        return !isBlank(str);
    }

    /**
     * Null, or a value whose text is blank.
     */
    public static boolean isBlank(Object value) {
        return value == null || isBlank(value.toString());
    }

    public static boolean isNotBlank(Object value) {
        return !isBlank(value);
    }

    /**
     * Blank, or the text "null" (what string concatenation makes of a null value).
     */
    public static boolean isEmptyEx(CharSequence str) {
        // " NULL " counts as empty here; ExtDataSdoHelper uses this test to decide whether a
        // required condition is set.
        return isBlank(str) || "null".equalsIgnoreCase(str.toString().trim());
    }

    public static boolean isNotEmptyEx(CharSequence str) {
        return !isEmptyEx(str);
    }

    public static boolean isEquals(String str1, String str2) {
        // Two nulls are equal, and null never equals a non-null string.
        return str1 == null ? str2 == null : str1.equals(str2);
    }

    public static boolean equals(String str1, String str2) {
        return isEquals(str1, str2);
    }

    public static boolean equalsIgnoreCase(String str1, String str2) {
        return str1 == null ? str2 == null : str1.equalsIgnoreCase(str2);
    }

    public static boolean containsIgnoreCase(String str, String searchStr) {
        if (str == null || searchStr == null) {
            return false;
        }
        return str.toLowerCase().contains(searchStr.toLowerCase());
    }

    public static boolean isNumeric(CharSequence str) {
        // Empty text is not numeric, and signs or dots fail the digit test, so "-1" and "1.5" give
        // false.
        if (isEmpty(str)) {
            return false;
        }
        for (int i = 0, len = str.length(); i < len; i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static String trim(String str) {
        return str == null ? null : str.trim();
    }

    /**
     * Cuts str at the first occurrence of suffixStart ("12.00" with '.' gives "12").
     */
    public static String trimSuffix(String str, char suffixStart) {
        if (str == null) {
            return null;
        }
        int pos = str.indexOf(suffixStart);
        // Without suffixStart in str the text is returned whole.
        return pos < 0 ? str : str.substring(0, pos);
    }

    public static String substring(String str, int start, int end) {
        if (str == null) {
            return null;
        }
        int len = str.length();
        // Both ends are clamped into range rather than throwing: substring("abcd", 2, 10) gives
        // "cd", and a start past the end gives "".
        start = Math.max(0, Math.min(start, len));
        end = Math.max(start, Math.min(end, len));
        return str.substring(start, end);
    }

    public static String substringBeforeLast(String str, String separator) {
        // An empty separator returns str unchanged, just as a separator that is not found does.
        if (isEmpty(str) || isEmpty(separator)) {
            return str;
        }
        int pos = str.lastIndexOf(separator);
        return pos < 0 ? str : str.substring(0, pos);
    }

    /**
     * str cut to at most maxLength characters; null stays null.
     */
    public static String getLimitString(CharSequence str, int maxLength) {
        if (str == null) {
            return null;
        }
        // The text is cut without any marker, so "abcdef" with 3 gives "abc".
        return str.length() > maxLength ? str.subSequence(0, maxLength).toString() : str.toString();
    }

    /**
     * As {@link #getLimitString(CharSequence, int)}, with defaultValue for a blank str.
     */
    public static String getLimitString(CharSequence str, int maxLength, String defaultValue) {
        return isBlank(str) ? defaultValue : getLimitString(str, maxLength);
    }

    public static String getString(Object value) {
        return value == null ? null : value.toString();
    }

    /**
     * value as text, trimmed when trim is true.
     */
    public static String getString(Object value, boolean trim) {
        String result = getString(value);
        return trim && result != null ? result.trim() : result;
    }

    /**
     * Indent for a tree dump: prefix repeated level times.
     */
    public static String buildPrefix(String prefix, int level) {
        // A zero or negative level gives "" rather than throwing.
        if (prefix == null || level <= 0) {
            return "";
        }
        StringBuilder buf = new StringBuilder(prefix.length() * level);
        for (int i = 0; i < level; i++) {
            buf.append(prefix);
        }
        return buf.toString();
    }

    public static String join(Object[] values, String separator) {
        if (values == null) {
            return null;
        }
        StringBuilder buf = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            // The separator goes between every pair, even around null elements, so [a, null, b]
            // with "," gives "a,,b"; a null separator joins with nothing.
            if (i > 0 && separator != null) {
                buf.append(separator);
            }
            if (values[i] != null) {
                buf.append(values[i]);
            }
        }
        return buf.toString();
    }

    public static String join(Collection<?> values, String separator) {
        // A null collection gives null here, while collectionToString gives "" for it.
        return values == null ? null : join(values.toArray(), separator);
    }

    public static String arrayToString(Object[] values, String separator) {
        return join(values, separator);
    }

    public static String collectionToString(Collection<?> values) {
        return collectionToString(values, ", ");
    }

    public static String collectionToString(Collection<?> values, char separator) {
        return collectionToString(values, String.valueOf(separator));
    }

    public static String collectionToString(Collection<?> values, String separator) {
        return values == null ? "" : join(values.toArray(), separator);
    }

    public static List<String> covertToStringList(Collection<?> values) {
        if (values == null) {
            return Collections.emptyList();
        }
        List<String> result = new ArrayList<>(values.size());
        for (Object v : values) {
            // Null elements stay null in the list; they do not become the text "null".
            result.add(v == null ? null : v.toString());
        }
        return result;
    }

    /**
     * Splits str at any of the separator chars; empty parts are kept only with keepEmptyItems.
     */
    public static String[] split(String str, boolean keepEmptyItems, char... separators) {
        if (str == null) {
            return null;
        }
        List<String> result = new ArrayList<>();
        int start = 0;
        // The loop runs to i == len so that the last part is closed too. split("a,,b;c", false,
        // ',', ';') gives [a, b, c], and with keepEmptyItems it gives [a, "", b, c]. Null
        // separators give the whole string as one part.
        for (int i = 0, len = str.length(); i <= len; i++) {
            if (i == len || indexOf(separators, str.charAt(i)) >= 0) {
                if (keepEmptyItems || i > start) {
                    result.add(str.substring(start, i));
                }
                start = i + 1;
            }
        }
        return result.toArray(new String[0]);
    }

    private static int indexOf(char[] chars, char c) {
        if (chars != null) {
            for (int i = 0; i < chars.length; i++) {
                if (chars[i] == c) {
                    return i;
                }
            }
        }
        return -1;
    }

    public static LinkedList<String> fastSplit(String str, char separator) {
        return fastSplit(str, separator, false);
    }

    /**
     * Splits str at separator; each part is trimmed; empty parts are kept only with keepEmptyItems.
     */
    public static LinkedList<String> fastSplit(String str, char separator, boolean keepEmptyItems) {
        // Null input gives an empty list, unlike split, which returns null.
        LinkedList<String> result = new LinkedList<>();
        if (str == null) {
            return result;
        }
        int start = 0;
        for (int i = 0, len = str.length(); i <= len; i++) {
            if (i == len || str.charAt(i) == separator) {
                // Each part is trimmed before the empty test, so " , a" gives [a] when empty parts
                // are dropped.
                String item = str.substring(start, i).trim();
                if (keepEmptyItems || !item.isEmpty()) {
                    result.add(item);
                }
                start = i + 1;
            }
        }
        return result;
    }

    public static String[] fastSplitEX(String str, char separator) {
        return fastSplit(str, separator).toArray(new String[0]);
    }

    /**
     * "fk3" gives ["fk", 3]: runs of digits become Integers, the rest stays text.
     */
    public static Object[] splitTextAndNumber(String str) {
        if (isEmpty(str)) {
            return new Object[0];
        }
        List<Object> result = new ArrayList<>(2);
        int start = 0;
        // A new part starts wherever the digit state flips. For "fk3", 'f' and 'k' stay text; at
        // '3' the part "fk" is closed; at the end the part "3" is added as 3. "12ab" gives [12,
        // "ab"].
        boolean digit = Character.isDigit(str.charAt(0));
        for (int i = 1, len = str.length(); i <= len; i++) {
            if (i == len || Character.isDigit(str.charAt(i)) != digit) {
                String part = str.substring(start, i);
                result.add(digit ? (Object) Integer.valueOf(part) : part);
                if (i < len) {
                    digit = !digit;
                    start = i;
                }
            }
        }
        return result.toArray();
    }

    /**
     * Appends the keys not yet present in the separated list existingKeys (only new ones when distinct).
     */
    public static String appendKeys(String existingKeys, Collection<String> keys, String separator, boolean distinct) {
        // A LinkedHashSet keeps first-seen order and also drops duplicates that already sit in
        // existingKeys; without distinct every key is kept, so ("a,b", [b, c], ",", false) gives
        // "a,b,b,c".
        Collection<String> all = distinct ? new LinkedHashSet<>() : new ArrayList<>();
        if (isNotBlank(existingKeys)) {
            // The existing keys are split on the trimmed separator and the result is joined with
            // it untrimmed, so "a, b" with ", " still gives the parts a and b.
            for (String k : existingKeys.split(Pattern.quote(separator.trim()))) {
                if (isNotBlank(k)) {
                    all.add(k.trim());
                }
            }
        }
        if (keys != null) {
            for (String k : keys) {
                if (isNotBlank(k)) {
                    all.add(k.trim());
                }
            }
        }
        return join(all, separator);
    }

    /**
     * Group groupNo of the first match of regex in str, or null.
     */
    public static String extractWithPattern(String str, String regex, int groupNo) {
        if (str == null || regex == null) {
            return null;
        }
        // The pattern is compiled on every call.
        Matcher matcher = Pattern.compile(regex).matcher(str);
        return matcher.find() ? matcher.group(groupNo) : null;
    }

    /**
     * One quoted SQL literal for each value, joined with ", ": ('a', 'b') without the brackets.
     * Quotes in the values are doubled.
     */
    public static String buildSQLStringValues(String... values) {
        if (values == null || values.length == 0) {
            return "";
        }
        StringBuilder buf = new StringBuilder();
        for (String v : values) {
            if (buf.length() > 0) {
                buf.append(", ");
            }
            // A null value becomes an unquoted SQL null: ("a", "O'Neil", null) gives 'a',
            // 'O''Neil', null.
            buf.append(v == null ? "null" : '\'' + v.replace("'", "''") + '\'');
        }
        return buf.toString();
    }

    @SafeVarargs
    public static <T> String buildSQLStringValuesEx(Function<T, ?> valueFunc, T... values) {
        return buildSQLStringValuesEx(valueFunc, values == null ? null : Arrays.asList(values));
    }

    public static <T> String buildSQLStringValuesEx(Function<T, ?> valueFunc, Collection<? extends T> values) {
        if (values == null || values.isEmpty()) {
            return "";
        }
        String[] buf = new String[values.size()];
        int i = 0;
        for (T v : values) {
            // A null element and a null result of valueFunc both end up as SQL null.
            Object item = v == null ? null : valueFunc.apply(v);
            buf[i++] = item == null ? null : item.toString();
        }
        return buildSQLStringValues(buf);
    }

    public static boolean containDynamicFields(String fieldNames) {
        // The whole name must match the pattern, prefix and suffix included.
        return fieldNames != null && Dynamic_Fields_Pattern.matcher(fieldNames).matches();
    }

    /**
     * Expands "fdim{1-3}" into [fdim1, fdim2, fdim3]; a plain name gives itself.
     */
    public static List<String> buildBatchFields(String fieldNames) {
        if (fieldNames == null) {
            return Collections.emptyList();
        }
        Matcher matcher = Dynamic_Fields_Pattern.matcher(fieldNames);
        if (!matcher.matches()) {
            return Collections.singletonList(fieldNames);
        }
        // The groups are the prefix, the first number, the last number and the suffix. "fdim{3-1}"
        // counts down to fdim3, fdim2, fdim1, and "a{2-2}b" gives [a2b]. The step always heads
        // toward the last number, so the loop ends when i reaches it.
        int from = Integer.parseInt(matcher.group(2));
        int to = Integer.parseInt(matcher.group(3));
        List<String> result = new ArrayList<>(Math.abs(to - from) + 1);
        int step = from <= to ? 1 : -1;
        for (int i = from; ; i += step) {
            result.add(matcher.group(1) + i + matcher.group(4));
            if (i == to) {
                break;
            }
        }
        return result;
    }

    /**
     * An integer column default as plain digits: quotes and a fraction are dropped ("'12.0'" gives "12");
     * a value that is no number stays as it is.
     */
    public static String getTabColumnLengthIntString(String value) {
        if (value == null) {
            return null;
        }
        String buf = value.trim();
        // Only one enclosing pair of single quotes is stripped.
        if (buf.length() >= 2 && buf.charAt(0) == '\'' && buf.charAt(buf.length() - 1) == '\'') {
            buf = buf.substring(1, buf.length() - 1).trim();
        }
        try {
            // toBigInteger drops the fraction toward zero: "-3.7" gives "-3" and "1e2" gives
            // "100".
            return new BigDecimal(buf).toBigInteger().toString();
        } catch (NumberFormatException e) {
            // The original value is returned, untrimmed and still quoted.
            return value;
        }
    }

    public static byte[] encode(String str) {
        // UTF-8 is always used, whatever the platform default charset is.
        return str == null ? null : str.getBytes(StandardCharsets.UTF_8);
    }

    public static String decode(byte[] data) {
        return data == null ? null : new String(data, StandardCharsets.UTF_8);
    }

    public static InputStream getInputStream(String str) {
        // Null gives an empty stream rather than null.
        return new ByteArrayInputStream(str == null ? new byte[0] : str.getBytes(StandardCharsets.UTF_8));
    }
}
