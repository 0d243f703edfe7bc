/*
 * Custom fastjson reader for long-valued properties that accepts either a JSON number or text
 * holding one.
 */
package kd.fi.v2.fah.serializer;

import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.JSONToken;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;

import java.lang.reflect.Type;

import kd.fi.v2.fah.converters.common.ObjectConverterFactory;

/**
 * Reads a Long (or long) property from a JSON number or a numeric string (ids are often written as
 * strings to keep their precision in browsers); blank text gives null, or 0 for a primitive long.
 */
public class LongJsonDeserializer implements ObjectDeserializer {

    @Override
    @SuppressWarnings("unchecked")
    public <T> T deserialze(DefaultJSONParser parser, Type type, Object fieldName) {
        Object value = parser.parse(fieldName);
        Long result = null;
        if (value instanceof Number) {
            // Fractional numbers are truncated by longValue, so 12.7 gives 12.
            result = ((Number) value).longValue();
        } else if (value != null && !value.toString().trim().isEmpty()) {
            // Text is trimmed before conversion, so " 42 " is read as "42". What non-numeric text
            // gives depends on ObjectConverterFactory.getLong.
            result = ObjectConverterFactory.getLong(value.toString().trim());
        }
        // Only the primitive type gets the 0L fallback, because a primitive field cannot hold
        // null; a Long property stays null.
        if (result == null && type == long.class) {
            result = 0L;
        }
        return (T) result;
    }

    @Override
    public int getFastMatchToken() {
        return JSONToken.LITERAL_INT;
    }
}
