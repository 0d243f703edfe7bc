/*
 * Declares the callback converters use to marshal nested values by type.
 */
package kd.fi.ai.convert.core;

/**
 * Writes a value of the named type as an element called field, through the registered converter.
 */
public interface MarshallingContext {

    Object marshall(String field, String type, Object source);
}
