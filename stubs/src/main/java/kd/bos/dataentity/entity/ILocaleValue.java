// Stand-in for the host platform's kd.bos.dataentity.entity.ILocaleValue: a value kept per language.
package kd.bos.dataentity.entity;

import java.util.Map;

public interface ILocaleValue<T> extends Map<String, T> {
    T getLocaleValue();

    void setLocaleValue(T value);

    default T getItem(String lang) { return get(lang); }

    default void setItem(String lang, T value) { put(lang, value); }
}
