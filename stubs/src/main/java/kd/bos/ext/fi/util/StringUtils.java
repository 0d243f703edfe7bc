// Stand-in for the host platform's kd.bos.ext.fi.util.StringUtils: null-safe blank check.
package kd.bos.ext.fi.util;

public final class StringUtils {
    private StringUtils() {}

    public static boolean isBlank(String s) { return s == null || s.trim().isEmpty(); }
}
