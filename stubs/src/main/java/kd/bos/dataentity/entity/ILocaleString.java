// Stand-in for the host platform's kd.bos.dataentity.entity.ILocaleString: a text kept per language.
package kd.bos.dataentity.entity;

public interface ILocaleString extends ILocaleValue<String> {
    default String getLocaleValue_zh_CN() { return get("zh_CN"); }

    default void setLocaleValue_zh_CN(String value) { put("zh_CN", value); }

    default String getLocaleValue_zh_TW() { return get("zh_TW"); }

    default void setLocaleValue_zh_TW(String value) { put("zh_TW", value); }

    /** The text of the default language. */
    default String getDefaultItem() { return get(kd.bos.lang.Lang.defaultLang().name()); }

    default String getLocaleValue_en() { return get("en_US"); }

    default void setLocaleValue_en(String value) { put("en_US", value); }
}
