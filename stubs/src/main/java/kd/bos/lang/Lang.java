// Stand-in for the host platform's kd.bos.lang.Lang: the user's language, from system property kd.lang (default zh_CN).
package kd.bos.lang;

import java.util.Locale;

public enum Lang {
    zh_CN(Locale.SIMPLIFIED_CHINESE), zh_TW(Locale.TRADITIONAL_CHINESE), en_US(Locale.US);

    private final Locale locale;

    Lang(Locale locale) { this.locale = locale; }

    public Locale getLocale() { return locale; }

    public static Lang get() { return from(System.getProperty("kd.lang"), defaultLang()); }

    public static Lang defaultLang() { return from(System.getProperty("kd.lang.default"), zh_CN); }

    private static Lang from(String name, Lang fallback) {
        for (Lang l : values()) {
            if (l.name().equals(name)) {
                return l;
            }
        }
        return fallback;
    }
}
