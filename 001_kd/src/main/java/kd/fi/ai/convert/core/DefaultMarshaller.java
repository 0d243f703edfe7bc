/*
 * Sends each marshall call to the converter found for the type, passing itself so that converter
 * can marshal nested values the same way.
 */
package kd.fi.ai.convert.core;

/**
 * Marshalling context that hands each value to the converter registered for its type.
 */
public class DefaultMarshaller implements MarshallingContext {

    private final DefaultConverterLookup lookup;

    public DefaultMarshaller(DefaultConverterLookup lookup) {
        this.lookup = lookup;
    }

    @Override
    public Object marshall(String field, String type, Object source) {
        // An unregistered type throws IllegalArgumentException from the lookup.
        return lookup.lookupConverterForType(type).marshal(field, source, this);
    }
}
