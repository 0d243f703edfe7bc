/*
 * Keeps converters in a copy-on-write list, newest first, and returns the first one that accepts a
 * type.
 */
package kd.fi.ai.convert.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Registered converters; a later registration for the same type wins.
 */
public class DefaultConverterLookup {

    private final List<Converter> converters = new CopyOnWriteArrayList<>();

    public void registerConverter(Converter converter) {
        // Inserting at index 0 puts each new converter ahead of the older ones, so it is asked
        // first.
        converters.add(0, converter);
    }

    public Converter lookupConverterForType(String type) {
        for (Converter converter : converters) {
            if (converter.canConvert(type)) {
                return converter;
            }
        }
        // An unknown type throws instead of returning null.
        throw new IllegalArgumentException("No converter for type " + type);
    }
}
