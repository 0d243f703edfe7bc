// Stand-in for the host platform's kd.bos.ext.fi.util.DateUtils: dates as text.
package kd.bos.ext.fi.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateUtils {
    private DateUtils() {}

    public static String formatString(Date date, String pattern) {
        return date == null ? null : new SimpleDateFormat(pattern).format(date);
    }
}
