/*
 * Declares the converter contract; the contexts pick a converter through canConvert and pass
 * themselves in so nested values go through the same lookup.
 */
package kd.fi.ai.convert.core;

/**
 * Turns one field value into an XML element and back. Each converter serves one type name.
 */
public interface Converter {

    Object marshal(String field, Object source, MarshallingContext context);

    Object unmarshal(Object source, UnmarshallingContext context);

    String getType();

    boolean canConvert(String type);
}
