/*
 * Minimal assertion helpers: each check returns quietly when it holds and throws
 * IllegalStateException with a message when it fails.
 */
package kd.fi.v2.fah.utils;

import java.util.Objects;

/**
 * Checks used by the serialize self-tests (SerializeCheckHelper); a failed check throws
 * IllegalStateException.
 */
public class Assert {

    private Assert() {
    }

    public static void assertNotNull(Object value) {
        if (value == null) {
            throw new IllegalStateException("Expect not null value!");
        }
    }

    public static void assertTrue(boolean condition) {
        assertTrue("Expect true!", condition);
    }

    public static void assertTrue(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    public static void assertEquals(Object expected, Object actual) {
        if (!Objects.equals(expected, actual)) {
            // Objects.equals treats two nulls as equal. On a mismatch both values go into the
            // message, for example "Expect:1, \n\tActual:2" for 1 and 2.
            throw new IllegalStateException(String.format("Expect:%s, \n\tActual:%s", expected, actual));
        }
    }
}
