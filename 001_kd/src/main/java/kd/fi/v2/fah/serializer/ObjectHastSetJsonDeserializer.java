/*
 * Deserializes any non-null JSON value into a Long through ObjectConverterFactory and returns null
 * for JSON null. It writes objects back through the default serializer unchanged. The declared
 * type is ignored, so every field bound to this deserializer receives a Long.
 */
package kd.fi.v2.fah.serializer;

import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;

import java.io.IOException;
import java.lang.reflect.Type;

import kd.fi.v2.fah.converters.common.ObjectConverterFactory;

public class ObjectHastSetJsonDeserializer implements ObjectDeserializer, ObjectSerializer {

    @Override
    public <T> T deserialze(DefaultJSONParser parser, Type type, Object fieldName) {
        Object value = parser.parse();
        return value != null ? (T) ObjectConverterFactory.convert(value, Long.class) : null;
    }

    @Override
    public int getFastMatchToken() {
        return 0;
    }

    @Override
    public void write(JSONSerializer serializer, Object object, Object fieldName, Type fieldType, int features) throws IOException {
        serializer.write(object);
    }
}
