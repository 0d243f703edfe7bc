/*
 * Plugs ICustomJsonSerialize containers into fastjson. write wraps a non-null value in a
 * JsonSerializeNodeWrapper and serializes that wrapper. deserialze parses the property's JSON and
 * hands a wrapper object to CustomJsonSerializeHelper to rebuild the container. Both directions
 * must agree on the wrapper keys: writing forces null values out, and reading puts back a missing
 * "_customClass".
 */
package kd.fi.v2.fah.serializer;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.JSONToken;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.IOException;
import java.lang.reflect.Type;

import kd.fi.v2.fah.models.serialize.JsonSerializeNodeWrapper;

/**
 * fastjson (de)serializer of a property holding an ICustomJsonSerialize container: written wrapped in
 * a JsonSerializeNodeWrapper (data plus class/version flags) and rebuilt from it by
 * CustomJsonSerializeHelper.parseJsonSerializeNodeWrapper.
 */
public class CustomJsonSerializer implements ObjectSerializer, ObjectDeserializer {

    @Override
    public void write(JSONSerializer serializer, Object object, Object fieldName, Type fieldType, int features)
            throws IOException {
        if (object == null) {
            serializer.getWriter().writeNull();
            return;
        }
        // "_customClass" is written even when null: the reader only knows a wrapper that has all four keys.
        boolean nulls = serializer.isEnabled(SerializerFeature.WriteMapNullValue);
        // The caller's WriteMapNullValue setting is saved first and put back after the wrapper is
        // written, so the serializer's other properties keep their own null handling.
        serializer.config(SerializerFeature.WriteMapNullValue, true);
        serializer.write(new JsonSerializeNodeWrapper(object));
        serializer.config(SerializerFeature.WriteMapNullValue, nulls);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T deserialze(DefaultJSONParser parser, Type type, Object fieldName) {
        Object value = parser.parse(fieldName);
        if (value instanceof JSONObject) {
            // A null "_customClass" is dropped when a bean holding this property is re-read from a JSONObject.
            if (((JSONObject) value).containsKey("_flags")) ((JSONObject) value).putIfAbsent("_customClass", null);
            return CustomJsonSerializeHelper.parseJsonSerializeNodeWrapper((JSONObject) value, type, fieldName);
        }
        // Anything that is not a JSON object, such as a JSON null, comes back as parsed and is not
        // unwrapped.
        return (T) value;
    }

    @Override
    public int getFastMatchToken() {
        return JSONToken.LBRACE;
    }
}
