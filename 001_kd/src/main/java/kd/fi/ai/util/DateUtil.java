/*
 * Formats, parses, shifts and truncates dates in the JVM's default time zone, and checks a date
 * against a validity range by whole days. getDateFromStr is built on the format getters, and
 * isAffective is built on dateTruncate_YYYY_MM_DD.
 */
package kd.fi.ai.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date helpers. The formats are new objects on every call, since SimpleDateFormat is not thread
 * safe.
 */
public class DateUtil {

    private DateUtil() {
    }

    /** yyyy-MM-dd HH:mm:ss */
    public static DateFormat getLongFormat() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    /** yyyy-MM-dd HH:mm:ss.SSS */
    public static DateFormat getMillisFormat() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
    }

    /** yyyy-MM-dd */
    public static DateFormat getShortFormat() {
        return new SimpleDateFormat("yyyy-MM-dd");
    }

    /** yyyy/MM/dd */
    public static DateFormat getShort2Format() {
        return new SimpleDateFormat("yyyy/MM/dd");
    }

    public static Date addDay(Date date, int days) {
        return add(date, Calendar.DAY_OF_MONTH, days);
    }

    public static Date addMonth(Date date, int months) {
        return add(date, Calendar.MONTH, months);
    }

    /**
     * Null passes through as null. Calendar.add on MONTH clamps the day, so one month after the
     * 31st lands on the last day of a shorter month, and negative amounts go back in time.
     */
    private static Date add(Date date, int field, int amount) {
        if (date == null) {
            return null;
        }
        // Calendar.getInstance uses the default time zone and locale, so the result follows the
        // server's settings.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(field, amount);
        return cal.getTime();
    }

    /**
     * The same day at 00:00:00.000; null stays null.
     */
    public static Date dateTruncate_YYYY_MM_DD(Date date) {
        if (date == null) {
            return null;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    /**
     * Reads "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd"; blank text gives null.
     *
     * @throws IllegalArgumentException when the text is neither
     */
    public static Date getDateFromStr(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        // Trimming first keeps a padded short date from exceeding 10 characters and being sent to
        // the long format.
        String s = text.trim();
        try {
            // The pattern is chosen by length: a yyyy-MM-dd text has exactly 10 characters, and
            // anything longer is read with the time part. DateFormat.parse(String) stops where the
            // pattern ends, so trailing text after a match is ignored, and the format is lenient
            // by default.
            return s.length() > 10 ? getLongFormat().parse(s) : getShortFormat().parse(s);
        } catch (ParseException e) {
            throw new IllegalArgumentException("Not a date: " + text, e);
        }
    }

    /**
     * True when date lies within [effectDate, expireDate], compared by day; a null bound is open
     * and a null date is always in force.
     */
    public static boolean isAffective(Date date, Date effectDate, Date expireDate) {
        if (date == null) {
            return true;
        }
        // Both sides are truncated to midnight, so the time of day never matters. A time late on
        // the expiry day still counts as in force, and a time early on the effect day is not
        // before it.
        Date day = dateTruncate_YYYY_MM_DD(date);
        if (effectDate != null && day.before(dateTruncate_YYYY_MM_DD(effectDate))) {
            return false;
        }
        return expireDate == null || !day.after(dateTruncate_YYYY_MM_DD(expireDate));
    }
}
