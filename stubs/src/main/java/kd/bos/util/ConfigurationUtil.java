// Stand-in for the host platform's kd.bos.util.ConfigurationUtil: configuration read from system properties.
package kd.bos.util;

import java.util.function.Consumer;

public final class ConfigurationUtil {
    private ConfigurationUtil() {}

    public static String getString(String key) { return System.getProperty(key); }

    public static String getString(String key, String defaultValue) { return System.getProperty(key, defaultValue); }

    /** Passes the current value (or the default) to the observer; system properties do not change later. */
    public static void observeBoolean(String key, boolean defaultValue, Consumer<Boolean> observer) {
        String v = System.getProperty(key);
        observer.accept(v == null ? defaultValue : Boolean.parseBoolean(v.trim()));
    }
}
