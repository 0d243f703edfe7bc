// Stand-in for the host platform's kd.bos.dataentity.entity.LocaleString: language code -> text, read in the current language.
package kd.bos.dataentity.entity;

import java.util.HashMap;
import java.util.Map;

public class LocaleString extends HashMap<String, String> implements ILocaleString {
    private static final long serialVersionUID = 1L;

    /** Language used when none is given; the default language of the stand-in. */
    public static final String DEFAULT_LANG = "zh_CN";

    /** The language that getLocaleValue reads: the user's language (kd.bos.lang.Lang). */
    public static String currentLang() {
        return kd.bos.lang.Lang.get().name();
    }

    public LocaleString() {
    }

    public LocaleString(String value) {
        setLocaleValue(value);
    }

    public LocaleString(String lang, String value) {
        put(lang, value);
    }

    public static LocaleString fromMap(Map<String, ?> map) {
        LocaleString ls = new LocaleString();
        if (map != null) {
            for (Map.Entry<String, ?> e : map.entrySet()) {
                ls.put(e.getKey(), e.getValue() == null ? null : e.getValue().toString());
            }
        }
        return ls;
    }

    @Override
    public String getLocaleValue() {
        String v = get(currentLang());
        if (v == null) v = get(kd.bos.lang.Lang.defaultLang().name());
        if (v == null) v = get(DEFAULT_LANG);
        if (v == null) {
            for (String s : values()) {
                if (s != null) return s;
            }
        }
        return v;
    }

    @Override
    public void setLocaleValue(String value) {
        put(currentLang(), value);
    }

    @Override
    public String toString() {
        String v = getLocaleValue();
        return v == null ? "" : v;
    }
}
