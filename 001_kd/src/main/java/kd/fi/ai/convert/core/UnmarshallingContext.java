/*
 * Declares the callback converters use to read nested values by type.
 */
package kd.fi.ai.convert.core;

/**
 * Reads a value of the named type back from its element, through the registered converter.
 */
public interface UnmarshallingContext {

    Object unmarshall(String type, Object source);
}
