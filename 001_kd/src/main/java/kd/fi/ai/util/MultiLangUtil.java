/*
 * Reads and builds multilingual values: current-locale text falls back to the default item, and
 * plain values or OrmLocaleValue maps are turned into LocaleString objects.
 */
package kd.fi.ai.util;

import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.entity.ILocaleString;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.entity.OrmLocaleValue;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 多语言工具类
 *
 */
public class MultiLangUtil {
    /**
     * 初始化多语言值为当前语言
     *
     * @param value
     *            多语言 {@link ILocaleString}
     * @return 当前语言的多语言对象
     */
    public static ILocaleString initLocaleStringByGLang(ILocaleString value) {
        // Changes the passed object in place and returns that same instance; null passes through
        // unchanged.
        if ((null != value) && (null == value.getLocaleValue())) {
            value.setLocaleValue(value.getDefaultItem());
        }
        return value;
    }

    /**
     * 选择可用的多语言对象
     * 
     * @param value
     *            多语言对象 {@link ILocaleString}
     * @param defaultValue
     *            默认值
     * @return 如果value值为null，或字符串的值不合法（null或空），返回defaultValue，否则返回value。
     */
    public static Object chooseLocaleString(ILocaleString value, String defaultValue) {
        // Returns either the ILocaleString itself or the String default, which is why the result
        // type is Object.
        return (value != null && StringUtils.isNotEmpty(value.getLocaleValue())) ? value
                : defaultValue;
    }

    /**
     * 将值转成字符串值
     * 
     * @param value
     *            对象值
     * @return 默认字符串值
     */
    public static String getStringFromObject(Object value) {
        if (value instanceof ILocaleString) {
            // 多语言类型的处理
            return getStringFromLocaleString((ILocaleString) value);
        }
        // A null value gives the text "null".
        return String.valueOf(value);
    }

    /**
     * 提取多语言字符串中的值，如果为null，则返回默认值
     * 
     * @param value
     *            多语言字符串对象
     * @param defaultValue
     *            默认值
     * @return 多语言字符串中的值
     */
    public static String getStringFromLocaleString(ILocaleString value, String defaultValue) {
        String localValue = getStringFromLocaleString(value);
        // defaultValue is used only when both the locale value and the default item are null, or
        // when value is null.
        return localValue == null ? defaultValue : localValue;
    }

    /**
     * 提取多语言字符串中的值，如果为null，则返回默认值
     *
     * @param value
     *            多语言字符串对象
     * @return 多语言字符串中的值
     */
    public static String getStringFromLocaleString(ILocaleString value) {
        if (value != null) {
            String localeValue = value.getLocaleValue();
            if (localeValue == null) {
                return value.getDefaultItem();
            }
            return localeValue;
        }
        return null;
    }

    public static LocaleString getLocaleString(Object value) {
        if (value instanceof OrmLocaleValue) {
            // Copies every language entry of the ORM value into a plain map for
            // LocaleString.fromMap.
            Map<String, String> map = new HashMap<>(16 );

            for (String loId : ((OrmLocaleValue) value).keySet()) {
                map.put(loId, ((OrmLocaleValue) value).get(loId));
            }
            return LocaleString.fromMap(map);
        }
        // Any other value becomes a single-text LocaleString; null becomes the text "null".
        return new LocaleString(String.valueOf(value));
    }
}
