/*
 * Serializes any object as a SimpleJsonSerializeNodeWrapper built from it. On read, it parses that
 * wrapper back and turns its data into the wrapper's recorded source class through
 * ObjectConverterFactory. Writing and reading have to stay symmetric, since deserialze expects
 * exactly the wrapper shape that write produces.
 */
package kd.fi.v2.fah.serializer;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;

import java.io.IOException;
import java.lang.reflect.Type;

import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.models.serialize.SimpleJsonSerializeNodeWrapper;

public class SimpleObjectJsonDeserializer implements ObjectDeserializer, ObjectSerializer {
    @SuppressWarnings("unchecked")
    @Override
    public <T> T deserialze(DefaultJSONParser parser, Type type, Object fieldName) {
        // Reads the current value as a JSONObject; null returns null, which matches the writeNull
        // branch of write.
        JSONObject sourceJson = parser.parseObject();
        if (sourceJson == null) {
            return null;
        }
        SimpleJsonSerializeNodeWrapper wrapper = sourceJson.toJavaObject(SimpleJsonSerializeNodeWrapper.class);
        // Converts to the class stored in the wrapper and ignores the type argument that fastjson
        // passed in.
        return (T) ObjectConverterFactory.convert(wrapper.getData(), wrapper.getSourceClass());
    }

    @Override
    public int getFastMatchToken() {
        return 0;
    }

    @Override
    public void write(JSONSerializer serializer, Object object, Object fieldName, Type fieldType, int features) throws IOException {
        // A null object is written as JSON null instead of an empty wrapper.
        if (object == null) {
            serializer.writeNull();
        } else {
            serializer.write(new SimpleJsonSerializeNodeWrapper(object));
        }
    }
}
