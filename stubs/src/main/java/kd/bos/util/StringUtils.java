// Stand-in for the host platform's kd.bos.util.StringUtils: null-safe string checks.
package kd.bos.util;

public final class StringUtils {
    private StringUtils() {}

    public static boolean isEmpty(String s) { return s == null || s.isEmpty(); }
    public static boolean isNotEmpty(String s) { return !isEmpty(s); }
}
