// Stand-in for the host platform's kd.bos.servicehelper.TimeServiceHelper: the clock and the user's time zone (the JVM's).
package kd.bos.servicehelper;

import java.util.Date;
import java.util.TimeZone;

public class TimeServiceHelper {

    public static Date now() {
        return new Date();
    }

    public static UserTimeZone getUserTimeZone() {
        return new UserTimeZone(TimeZone.getDefault());
    }

    /** The current user's time zone. */
    public static class UserTimeZone {
        private final TimeZone timeZone;

        public UserTimeZone(TimeZone timeZone) {
            this.timeZone = timeZone;
        }

        public TimeZone getTimeZone() { return timeZone; }
    }
}
