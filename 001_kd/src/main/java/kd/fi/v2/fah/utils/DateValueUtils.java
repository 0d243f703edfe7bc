/*
 * Static helpers that convert, truncate, bound and format java.util.Date values in the JVM's
 * default time zone and locale. The string conversions all get a new SimpleDateFormat from
 * getDateFormat on each call. The truncation and boundary methods work on a Calendar: the
 * overloads that take a Calendar change the instance passed in, and the others make their own.
 * getPeriodDay computes week, month, quarter, half-year and year boundaries field by field,
 * getTimeDiff renders a millisecond span as text, and cost reads elapsed time from the platform's
 * RequestContext.
 */
package kd.fi.v2.fah.utils;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import kd.bos.context.RequestContext;
import kd.fi.v2.fah.constant.enums.TimePeriodTypeEnum;

public class DateValueUtils {
    public static final String yyyy = "yyyy";
    public static final String yyyy_MM = "yyyy.MM";
    public static final String MM_yyyy = "MM.yyyy";
    public static final String yyyy_MM_dd = "yyyy.MM.dd";
    // 美国日期 MM.dd.yyyy
    public static final String MM_dd_yyyy = "MM.dd.yyyy";
    public static final String yyyy_MM_dd_HH_mm_ss = "yyyy.MM.dd HH:mm:ss";
    // Timestamp
    public static final String yyyy_MM_dd_HH_mm_ss_TS = "yyyy-MM-dd HH:mm:ss";
    // 美国 MM.dd.yyyy HH:mm:ss
    public static final String MM_dd_yyyy_HH_mm_ss = "MM.dd.yyyy HH:mm:ss";
    public static final String yyyyMMddHHmmssSSS = "yyyyMMddHHmmssSSS";
    public static final String yyyyMMdd = "yyyyMMdd";
    /**
     * Set once in the static block to epoch millisecond 0; getFirstDate() returns a different
     * value, the day parsed from "19990101".
     */
    public static final Date FirstDate;
    public static final Timestamp FirstDate_TimeStamp;
    public static final String FirstDate_Str;
    public static final Date LastDate;
    public static final String LastDate_Str;

    static {
        Calendar calendar = Calendar.getInstance();
        // The epoch instant is formatted in the local zone, so FirstDate_Str reads 1969-12-31 in
        // zones west of UTC.
        calendar.setTimeInMillis(0); // 时间戳0
        FirstDate = calendar.getTime();
        FirstDate_Str = getDateFormat("yyyy-MM-dd").format(FirstDate);
        FirstDate_TimeStamp = new Timestamp(FirstDate.getTime());
        // The same calendar is reused after FirstDate and its derived values have been captured,
        // so changing it here leaves them untouched.
        calendar.setTimeInMillis(4294967295000L); // 时间戳
        LastDate = calendar.getTime();
        LastDate_Str = getDateFormat("yyyy-MM-dd").format(LastDate);
    }

    /**
     * Shared by getFirstDate, getLastDate and dateToInteger, so all three use the compact
     * eight-digit day form.
     */
    private final static SimpleDateFormat getDateFormat() {
        return getDateFormat("yyyyMMdd");
    }

    /**
     * Get a new DateFormat instance. pls don't invoke DateFormat.setXXX to modify a DateFormat instance.
     */
    private static final SimpleDateFormat getDateFormat(String pattern) {
        // SimpleDateFormat keeps mutable parsing state, so each call builds its own instance
        // instead of sharing one across threads.
        return new SimpleDateFormat(pattern);
    }

    public static Date getFirstDate() {
        try {
            return getDateFormat().parse("19990101");
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }

    public static Date getLastDate() {
        try {
            // appendtTime sets the time to 00:00:00.000, so the result is the start of that last
            // day, not its final millisecond.
            return appendtTime(getDateFormat().parse("29991231"));
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }

    public static Integer dateToInteger(Date sourceDate) {
        if (sourceDate == null) {
            return null;
        }
        // The eight-digit day text fits in an int, so a date of March 5, 2023 becomes 20230305.
        return Integer.valueOf(getDateFormat().format(sourceDate));
    }

    public static String dateToString(Date sourceDate, String pattern) {
        if (sourceDate == null) {
            return null;
        }
        return getDateFormat(pattern).format(sourceDate);
    }

    public static String dateToString(Date sourceDate) {
        return dateToString(sourceDate, "yyyyMMdd");
    }

    /**
     * A null source and text that cannot be parsed both yield null. Parsing is lenient by default,
     * so "20231332" rolls over into the next year instead of failing.
     */
    public static Date stringToDate(String source, String pattern) {
        if (source == null) {
            return null;
        }
        try {
            return getDateFormat(pattern).parse(source);
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date stringToDate(String source) {
        return stringToDate(source, "yyyyMMdd");
    }

    /**
     * 只保留日期，不要时间。
     */
    public static Date truncateDateTime(Date source) {
        // The AM_PM, HOUR and HOUR_OF_DAY fields are all cleared because Calendar can resolve the
        // hour from either style. Cleared fields count as zero, giving local midnight.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(source);
        calendar.clear(Calendar.AM_PM);
        calendar.clear(Calendar.HOUR_OF_DAY);
        calendar.clear(Calendar.HOUR);
        calendar.clear(Calendar.MINUTE);
        calendar.clear(Calendar.SECOND);
        calendar.clear(Calendar.MILLISECOND);
        return calendar.getTime();
    }

    /**
     * 获取日期sourceDt里，具体时间的时间段，以毫秒为单位。方法名中的day，不是代表1天，而是指日。</br>
     */
    public static long getTimeInDay(Date sourceDt) {
        // Returns -1 for null; otherwise the milliseconds since local midnight, so 01:02:03.004
        // gives 3723004.
        if (sourceDt == null) {
            return -1;
        }
        return sourceDt.getTime() - truncateDateTime(sourceDt).getTime();
    }

    /**
     * month is 1-based here and shifted to Calendar's 0-based value. Out-of-range values roll over
     * leniently, so month 13 becomes January of the next year.
     */
    public static Date getDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, day);
        return truncateDateTime(calendar.getTime());
    }

    public static Date getCurrentDate() {
        return truncateDateTime(new Date());
    }

    /**
     * 把一个Calendar实例的时间部分去掉 关键字：calendar.truncate
     */
    public static Calendar truncateCalendarTime(Calendar calendar) {
        // Changes and returns the same instance. The zone and DST offsets are also cleared so that
        // the next computation derives them again from the calendar's time zone.
        calendar.clear(Calendar.AM_PM);
        calendar.clear(Calendar.HOUR_OF_DAY);
        calendar.clear(Calendar.HOUR);
        calendar.clear(Calendar.MINUTE);
        calendar.clear(Calendar.SECOND);
        calendar.clear(Calendar.MILLISECOND);
        calendar.clear(Calendar.ZONE_OFFSET);
        calendar.clear(Calendar.DST_OFFSET);
        return calendar;
    }

    public static Date getDateTime(int year, int month, int day, int hour, int min, int sec) {
        Calendar calendar = Calendar.getInstance();
        // set(...) leaves the milliseconds of the current time taken from getInstance, so they are
        // cleared on the next line.
        calendar.set(year, month - 1, day, hour, min, sec);
        calendar.clear(Calendar.MILLISECOND);
        return calendar.getTime();
    }

    public static Date getDateTime(int year, int month, int day, int hour, int min, int sec, int milliSecond) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, day, hour, min, sec);
        calendar.set(Calendar.MILLISECOND, milliSecond);
        return calendar.getTime();
    }

    /**
     * field is a Calendar constant such as Calendar.MONTH, which returns 0 for January.
     */
    public static int getDateValue(int field, Date sourceDate) {
        Calendar calendar = GregorianCalendar.getInstance();
        calendar.setTime(sourceDate);
        return calendar.get(field);
    }

    /***
     * 为日期补加 时分秒 否则为 最小或最大时间
     * 
     * @param maxTime 是否为 最大时间
     * @return Date
     */
    public static Date appendTime(Date sourceDate, boolean maxTime) {
        return appendTime(Calendar.getInstance(), sourceDate, maxTime);
    }

    /***
     * 为日期补加 时分秒 否则为 最小或最大时间
     * 
     * @param maxTime 是否为 最大时间
     * @return Date
     */
    public static Date appendTime(Calendar calendar, Date sourceDate, boolean maxTime) {
        // When sourceDate is null the calendar keeps the time it already holds. With the fresh
        // instance from the two-argument overload, appendTime(null, true) gives today at
        // 23:59:59.999. A calendar passed in is modified.
        if (sourceDate != null)
            calendar.setTime(sourceDate);
        calendar.set(Calendar.HOUR_OF_DAY, maxTime ? 23 : 0);
        calendar.set(Calendar.MINUTE, maxTime ? 59 : 0);
        calendar.set(Calendar.SECOND, maxTime ? 59 : 0);
        calendar.set(Calendar.MILLISECOND, maxTime ? 999 : 0);
        return calendar.getTime();
    }

    /**
     * Always uses the minimum time of day, 00:00:00.000.
     */
    public static Date appendtTime(Date sourceDate) {
        return appendTime(sourceDate, false);
    }

    /** 只保留日期，不要时间 */
    public static Date truncateDate(Date sourceDate) {
        Calendar calendar = GregorianCalendar.getInstance();
        return truncateDate(calendar, sourceDate);
    }

    public static Date truncateDate(Calendar calendar, Date sourceDate) {
        // Returns null when either argument is null; otherwise the caller's calendar is left set
        // to that midnight.
        if (calendar != null && sourceDate != null) {
            calendar.setTime(sourceDate);
            calendar.clear(Calendar.AM_PM);
            calendar.clear(Calendar.HOUR_OF_DAY);
            calendar.clear(Calendar.HOUR);
            calendar.clear(Calendar.MINUTE);
            calendar.clear(Calendar.SECOND);
            calendar.clear(Calendar.MILLISECOND);
            return calendar.getTime();
        }
        return null;
    }

    protected static long truncateDateTime(Calendar calendar, Date sourceDate) {
        Date truncateDate = truncateDate(calendar, sourceDate);
        // -1 marks a null input so that isDateInRange can compare plain longs.
        return truncateDate == null ? -1l : truncateDate.getTime();
    }

    /**
     * Compares whole days, inclusive at both ends, so a check time at 23:00 on the end day still
     * counts as in range.
     */
    public static boolean isDateInRange(Date checkDate, Date startRange, Date endRange) {
        if (checkDate == null) {
            return false;
        }

        Calendar calendar = GregorianCalendar.getInstance();
        // One calendar is reused for all three values; each call sets it again from its own date,
        // so the order does not matter.
        long checkTime = truncateDateTime(calendar, checkDate);
        // A null bound becomes -1. This sits below the midnight of any date after 1970, so a null
        // start acts as an open lower bound and a null end makes such dates fail.
        long startTime = truncateDateTime(calendar, startRange);
        long endTime = truncateDateTime(calendar, endRange);

        return checkTime >= startTime && checkTime <= endTime;
    }

    /**
     * 获取月的第一天或最后一天
     * 
     * @param firstDay 是否第一天
     * @param resetTime 是否重置时间
     */
    public static Date getFirstOrLastDayOfMonth(Date sourceDate, boolean firstDay, boolean resetTime) {
        return getPeriodDay(TimePeriodTypeEnum.Month, sourceDate, firstDay, resetTime);
    }

    public static int getMonthPeriodDayCnt(Date sourceDate) {
        Calendar calendar = GregorianCalendar.getInstance();
        calendar.setTime(sourceDate);
        // Days in the month of sourceDate, so any date in February of a leap year gives 29.
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public static int getDayOfMonth(Date sourceDate) {
        Calendar calendar = GregorianCalendar.getInstance();
        calendar.setTime(sourceDate);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 获取周、月、季度、半年、年的第一天或最后一天
     */
    public static Date getPeriodDay(TimePeriodTypeEnum periodType, Date sourceDate, boolean firstDay,
        boolean resetTime) {
        // The switch only fills in the start and end year, month and day values. One final
        // set(...) applies whichever side firstDay selects, keeping the time of day unless
        // resetTime is true.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(sourceDate);

        int startDay = 1;
        int endYear = calendar.get(Calendar.YEAR);
        int startYear = endYear;
        int currentMonth = calendar.get(Calendar.MONTH);
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        int endDay = currentDay;
        int startMonth = currentMonth;
        int endMonth = currentMonth;

        switch (periodType) {
            case Week:
                // DAY_OF_WEEK is 1 for Sunday, so this steps back to Sunday and the +6 below
                // reaches Saturday. Year and month are read after each step because a week can
                // cross a month or year boundary.
                calendar.add(Calendar.DAY_OF_YEAR, -1 * (calendar.get(Calendar.DAY_OF_WEEK) - 1));
                startDay = calendar.get(Calendar.DAY_OF_MONTH);
                startMonth = calendar.get(Calendar.MONTH);
                startYear = calendar.get(Calendar.YEAR);
                calendar.add(Calendar.DAY_OF_YEAR, 6);
                endMonth = calendar.get(Calendar.MONTH);
                endDay = calendar.get(Calendar.DAY_OF_MONTH);
                endYear = calendar.get(Calendar.YEAR);
            break;
            case Month:
                startDay = calendar.getActualMinimum(Calendar.DAY_OF_MONTH);
                endDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            break;
            case Quarter:
                // Months are 0-based, so May (4) gives quarter 1, covering months 3 to 5 (April to
                // June), which ends on day 30. Quarters 0 and 3 end in March and December, hence
                // day 31.
                int quarer = currentMonth / 3;
                startMonth = quarer * 3;
                endMonth = quarer * 3 + 2;
                switch (quarer) {
                    case 0:
                    case 3:
                        endDay = 31;
                    break;
                    default:
                        endDay = 30;
                }
            break;
            case HalfYear:
                // Half 0 ends in June, which has 30 days, and half 1 ends in December, which has
                // 31.
                int half = currentMonth / 6;
                startMonth = half * 6;
                endMonth = startMonth + 5;
                switch (half) {
                    case 1:
                        endDay = 31;
                    break;
                    default:
                        endDay = 30;
                }
            break;
            case Year:
                startMonth = 0;
                endMonth = 11;
                endDay = 31;
            break;
            default:
                throw new IllegalArgumentException(
                    String.format("CalendarDatePeriod Not Support [%s] Period Type", periodType));
        }
        if (firstDay) {
            if (resetTime) {
                calendar.set(startYear, startMonth, startDay, 0, 0, 0);
                calendar.clear(Calendar.MILLISECOND);
            } else {
                // Without resetTime only the date fields change, so the result keeps sourceDate's
                // hour, minute, second and millisecond.
                calendar.set(startYear, startMonth, startDay);
            }
        } else {
            if (resetTime) {
                calendar.set(endYear, endMonth, endDay, 23, 59, 59);
                calendar.set(Calendar.MILLISECOND, 999);
            } else {
                calendar.set(endYear, endMonth, endDay);
            }
        }
        return calendar.getTime();
    }

    public static String getTimeDiff(Date nowDate, Date endDate) {
        // The result is positive when endDate is later than nowDate.
        return getTimeDiff(endDate.getTime() - nowDate.getTime());
    }

    public static String getTimeDiff(long diff) {
        // Each unit subtracts the larger units already taken. For 90061001 ms that gives 1 day, 1
        // hour, 1 minute, 1 second and 1 ms, rendered as "1 01:01:01:001".
        long day = diff / (24 * 60 * 60 * 1000);
        long hour = (diff / (60 * 60 * 1000) - day * 24);
        long min = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60);
        long s = (diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
        long ms = diff - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000 - min * 60 * 1000 - s * 1000;
        StringBuilder executeTime = new StringBuilder();
        // The day part and its trailing space appear only when at least one full day has passed.
        if (day > 0)
            executeTime.append(day).append(' ');

        executeTime.append(hour > 9 ? hour : "0" + hour).append(':');
        executeTime.append(min > 9 ? min : "0" + min).append(':');
        executeTime.append(s > 9 ? s : "0" + s).append(':');
        // Milliseconds are padded to three digits, so 7 becomes "007" and 45 becomes "045".
        executeTime.append(ms < 10 ? "00" + ms : ms < 100 ? "0" + ms : ms);
        return executeTime.toString();
    }

    public static long cost() {
        long cost = 0;
        // With no timeout context on the current request, the fixed value 100 is returned instead
        // of a measured time.
        if (null == RequestContext.get().getRequestTimeoutContext()) {
            cost = 100;
        } else {
            long startTime = RequestContext.get().getRequestTimeoutContext().getStartTime();
            // Milliseconds elapsed since the start time recorded for the current request.
            cost = System.currentTimeMillis() - startTime;
        }
        return cost;
    }

}
