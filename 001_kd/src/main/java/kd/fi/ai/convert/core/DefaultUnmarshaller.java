/*
 * Sends each unmarshall call to the converter found for the type, passing itself so that converter
 * can read nested values the same way.
 */
package kd.fi.ai.convert.core;

/**
 * Unmarshalling context that hands each element to the converter registered for its type.
 */
public class DefaultUnmarshaller implements UnmarshallingContext {

    private final DefaultConverterLookup lookup;

    public DefaultUnmarshaller(DefaultConverterLookup lookup) {
        this.lookup = lookup;
    }

    @Override
    public Object unmarshall(String type, Object source) {
        // An unregistered type throws IllegalArgumentException from the lookup.
        return lookup.lookupConverterForType(type).unmarshal(source, this);
    }
}
