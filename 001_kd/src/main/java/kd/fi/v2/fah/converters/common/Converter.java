/*
 * Single conversion contract: implementations supply the two-argument convert, and the other two
 * methods build on it.
 */
package kd.fi.v2.fah.converters.common;

/**
 * Converts any value into a T (see ObjectConverterFactory for the implementations).
 */
public interface Converter<T> {

    /**
     * source as a T; defaultValue when source is null or cannot be converted.
     */
    T convert(Object source, T defaultValue);

    default T convert(Object source) {
        return convert(source, null);
    }

    /**
     * True when source can be converted into a non-null T.
     */
    default boolean test(Object source) {
        // A RuntimeException counts as not convertible, and so does a null result.
        try {
            return convert(source, null) != null;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
