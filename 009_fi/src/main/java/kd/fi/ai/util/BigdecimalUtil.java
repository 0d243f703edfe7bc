/*
 * A null-aware value comparison for BigDecimal.
 */
package kd.fi.ai.util;

import java.math.BigDecimal;

/**
 * BigDecimal helpers.
 */
public final class BigdecimalUtil {

    private BigdecimalUtil() {
    }

    /** Equal by value, whatever the scale (1.0 equals 1.00); null only equals null. */
    public static boolean isEquals(BigDecimal a, BigDecimal b) {
        if (a == null || b == null) {
            return a == b;
        }
        // compareTo ignores scale, whereas equals would treat 1.0 and 1.00 as different.
        return a.compareTo(b) == 0;
    }
}
