/*
 * Writes a bean as a JSON object of its serializable properties, read through cached getters. It
 * reads such an object back by instantiating the target class and calling the setter of each
 * property present. Property metadata comes from
 * CustomJsonSerializeHelper.getSerializableProperties, for the runtime class when writing and the
 * declared class when reading. Values implementing ICustomJsonSerialize are wrapped in
 * JsonSerializeNodeWrapper on output, and nested JSON objects are unwrapped through
 * parseJsonSerializeNodeWrapper on input.
 */
package kd.fi.v2.fah.serializer;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;
import com.alibaba.fastjson.serializer.SerializeWriter;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import kd.fi.bd.util.bean.IDataBeanUtil;
import kd.fi.v2.fah.cache.thread.ClassSerializePropsCache;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.models.serialize.JsonSerializeNodeWrapper;

@Deprecated
public class CustomCollectionModelSerializer implements ObjectSerializer, ObjectDeserializer {

    private static final String Data_FieldName = "datas";

    @Override
    public int getFastMatchToken() {
        return 0;
    }

    @Override
    public void write(JSONSerializer serializer, Object object, Object fieldName, Type fieldType, int features)
        throws IOException {
        SerializeWriter writer = serializer.getWriter();
        if (object == null) {
            writer.writeNull();
            return;
        }
        Map<String, ClassSerializePropsCache> serializeFields =
            CustomJsonSerializeHelper.getSerializableProperties(object.getClass(), true, false);
        // A class with no serializable properties is written as null rather than as an empty
        // object.
        if (serializeFields == null || serializeFields.isEmpty()) {
            writer.writeNull();
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            Object valueBuf;
            for (ClassSerializePropsCache fieldInfo : serializeFields.values()) {
                // Null property values are left out of the output, so on reading the key is absent
                // and that setter is never called.
                if ((valueBuf = fieldInfo.getReadMethod().invoke(object)) == null) {
                    continue;
                }
                // Custom-serialized values that report needToSerialize false are dropped entirely.
                // Those that qualify are wrapped so their own serialization handles the nested
                // node.
                if (valueBuf instanceof ICustomJsonSerialize) {
                    if (((ICustomJsonSerialize)valueBuf).needToSerialize()) {
                        jsonObject.put(fieldInfo.getFieldName(), new JsonSerializeNodeWrapper(valueBuf));
                    }
                }
                else {
                    jsonObject.put(fieldInfo.getFieldName(), valueBuf);
                }
            }
        }
        catch (IllegalAccessException | InvocationTargetException e) {
            // Reflection failures from a getter are rethrown as IOException, the only checked
            // exception write declares.
            throw new IOException(e.getMessage(), e);
        }
        serializer.write(jsonObject);
    }

    @Override
    public <T> T deserialze(DefaultJSONParser parser, Type type, Object fieldName) {
        // The whole value is parsed into a generic tree first; only a JSONObject is mapped onto a
        // bean.
        Object targetObject = parser.parse();
        if (targetObject instanceof JSONObject) {
            Class clazz;
            // For a generic type such as List<String> the raw class is used; otherwise the class
            // is looked up by its type name.
            if (ParameterizedType.class.isAssignableFrom(type.getClass())) {
                clazz = (Class)((ParameterizedType)type).getRawType();
            }
            else {
                clazz = IDataBeanUtil.getClassByName(type.getTypeName());
            }
            if (clazz == null) {
                return null;
            }
            // If either the class lookup or instance creation returns null, the result is null
            // rather than an exception.
            T resultObject = (T) IDataBeanUtil.getClassNewInstance(clazz);
            if (resultObject == null) {
                return null;
            }
            Map<String, ClassSerializePropsCache> serializeFields =
                CustomJsonSerializeHelper.getSerializableProperties(clazz, true, false);
            if (serializeFields == null || serializeFields.isEmpty()) {
                // With no property metadata the declared type is handed to parser.parseObject
                // instead.
                return parser.parseObject(type);
            }
            else {
                JSONObject jsonObject = (JSONObject)targetObject;
                String propName = null;
                Object valueBuf;
                try {
                    for (ClassSerializePropsCache fieldInfo : serializeFields.values()) {
                        // propName is assigned inside the condition so the catch block can name
                        // the property being processed when an error escapes.
                        if (!jsonObject.containsKey(propName = fieldInfo.getFieldName())) {
                            continue;
                        }
                        // Custom-serialized properties keep the raw JSON value for the wrapper
                        // parser. Other properties are first converted by fastjson to the field's
                        // declared type.
                        valueBuf = fieldInfo.isCustomSerialize() ? jsonObject.get(propName)
                            : jsonObject.getObject(propName, fieldInfo.getField().getType());
                        if (valueBuf == null) {
                            continue;
                        }
                        // Nested objects go through the wrapper parser, and scalars are converted
                        // to the field type by ObjectConverterFactory. Arrays are skipped, which
                        // leaves the property unset.
                        if (valueBuf instanceof JSONObject) {
                            valueBuf = CustomJsonSerializeHelper
                                .parseJsonSerializeNodeWrapper((JSONObject)valueBuf, fieldInfo.getField().getType(),
                                    propName);
                        }
                        else if (valueBuf instanceof JSONArray) {
                            continue;
                        }
                        else {
                            valueBuf = ObjectConverterFactory.convert(valueBuf, fieldInfo.getField().getType());
                        }
                        if (valueBuf != null) {
                            fieldInfo.getWriteMethod().invoke(resultObject, valueBuf);
                        }
                    }
                    return resultObject;
                }
                catch (IllegalAccessException | InvocationTargetException | JSONException e) {
                    // Reflection and JSON errors are rethrown as IllegalArgumentException, with
                    // the message prefixed by the property name and " : ".
                    throw new IllegalArgumentException(propName + " : " + e.getMessage(), e);
                }
            }
        }
        else if (targetObject instanceof JSONArray) {
            // A JSON array at the top level is rejected outright.
            throw new UnsupportedOperationException();
        }
        else {
            // 基本类型或普通对象类型
            return (T)targetObject;
        }
    }
}
