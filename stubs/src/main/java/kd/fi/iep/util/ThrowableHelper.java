// Stand-in for the vendor library's kd.fi.iep.util.ThrowableHelper: an exception with its causes and stack trace as text.
package kd.fi.iep.util;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class ThrowableHelper {
    private ThrowableHelper() {}

    public static String toString(Throwable t) {
        if (t == null) {
            return "";
        }
        StringWriter sw = new StringWriter();
        t.printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }
}
