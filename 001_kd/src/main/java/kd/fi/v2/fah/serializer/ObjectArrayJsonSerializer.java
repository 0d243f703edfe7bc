/*
 * Reads and writes Object[] values with fastjson. Writing wraps a non-empty array in an
 * ObjectArrayJsonSerializeNodeWrapper, built from the array, and writes that wrapper. Empty arrays
 * and non-array values are written as they are. Reading takes either a bare JSON array or a JSON
 * object that the wrapper recognizes. It rebuilds each element from the wrapper's data, using the
 * type flag at the same index.
 */
package kd.fi.v2.fah.serializer;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.JSONToken;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;

import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory.CommonDataTypeEnums;
import kd.fi.v2.fah.models.serialize.ObjectArrayJsonSerializeNodeWrapper;

public class ObjectArrayJsonSerializer implements ObjectDeserializer, ObjectSerializer {

    /**
     * Returned for every empty array in both directions; with zero length its contents can never
     * change.
     */
    public static final Object[] Empty_Array = new Object[] {};

    @Override
    public <T> T deserialze(DefaultJSONParser parser, Type type, Object fieldName) {
        // A bare '[' means there is no wrapper, so elements keep the types fastjson parsed them
        // as, with no flag-driven conversion.
        if (parser.lexer.token() == JSONToken.LBRACKET) {
            JSONArray array = new JSONArray();
            parser.parseArray(array);
            return (T) array.toArray();
        }
        JSONObject jsonObject = parser.parseObject();
        // Any object that is not a recognized wrapper yields null rather than an array.
        if (!ObjectArrayJsonSerializeNodeWrapper.isJsonSerializeNodeWrapper(jsonObject)) {
            return null;
        }
        ObjectArrayJsonSerializeNodeWrapper wrapper = JSONObject.toJavaObject(jsonObject, ObjectArrayJsonSerializeNodeWrapper.class);
        if (wrapper == null || wrapper.getData() == null) {
            return null;
        }
        if (wrapper.getData().length == 0) {
            return (T) Empty_Array;
        }
        else {
            final Object[] flags = wrapper.getValueTypeFlags();
            final Object[] srcValBuf = wrapper.getData();
            // The result length comes from the flags, so the data must have at least as many
            // entries as the flags.
            final int length = flags.length;
            Object[] result = new Object[length];
            Object flag, vBuf;
            CommonDataTypeEnums dataType;
            for (int i = 0; i < length; i++) {
                // A null or empty flag copies the raw value unchanged; see the else branch below.
                if ((flag = flags[i]) != null && !"".equals(flag)) {
                    vBuf = srcValBuf[i];
                    // A known flag other than ObjectType is converted directly; an unknown code or
                    // ObjectType falls through to the structural checks.
                    if ((dataType = CommonDataTypeEnums.getByCode(flag)) != null && dataType != CommonDataTypeEnums.ObjectType) {
                        switch (dataType) {
                            case Timestamp:
                            case Date:
                                // Timestamp and Date both come back as java.util.Date built from
                                // epoch milliseconds; for example, a value of 0 gives the epoch
                                // instant.
                                result[i] = new Date(ObjectConverterFactory.getLong(vBuf));
                                break;
                            default:
                                result[i] = (dataType.getConverter()).convert(vBuf);
                                break;
                        }
                    } else {
                        // 对象类型再校验是否需要自定义反序列化
                        if (vBuf instanceof JSONObject) {
                            // A nested object is passed to the helper with the same target type
                            // and field name.
                            result[i] =  CustomJsonSerializeHelper.parseJsonSerializeNodeWrapper((JSONObject)vBuf, type, fieldName);
                        }
                        else if (vBuf instanceof JSONArray) {
                            try {
                                // Only a list, or an array of plain values (primitives, the common data types or
                                // Object), is rebuilt from the class the flag names; it is loaded without being
                                // initialized, and any other class is refused.
                                Class<?> arrayClass = Class.forName((String) flag, false, ObjectArrayJsonSerializer.class.getClassLoader());
                                Class<?> itemClass = arrayClass;
                                // Strips every array dimension to reach the element class; for
                                // example, the flag "[[I" gives int, which is allowed.
                                while (itemClass.isArray()) {
                                    itemClass = itemClass.getComponentType();
                                }
                                if (arrayClass.isArray() ? !(itemClass.isPrimitive() || itemClass == Object.class
                                        || ObjectConverterFactory.parseClassDataType(itemClass.getName()) != CommonDataTypeEnums.ObjectType)
                                        : (arrayClass != ArrayList.class && arrayClass != JSONArray.class)) {
                                    throw new IllegalArgumentException(String.format("Array value type not allowed: %s", flag));
                                }
                                result[i] = ((JSONArray)vBuf).toJavaObject(arrayClass);
                            } catch (ClassNotFoundException e) {
                                // An unknown class name aborts the whole deserialization rather
                                // than only skipping this element.
                                throw new RuntimeException(e);
                            }
                        }
                        else {
                            // Strings, numbers and other scalars stay as fastjson parsed them.
                            result[i] = vBuf;
                        }
                    }
                }
                else {
                    result[i] = srcValBuf[i];
                }
            }
            return (T) result;
        }
    }

    @Override
    public int getFastMatchToken() {
        return 0;
    }

    @Override
    public void write(JSONSerializer serializer, Object object, Object fieldName, Type fieldType, int features)
            throws IOException {
        Object outputResult;
        boolean useWrapper = false;
        // The array must hold references; the cast on the next line needs an Object[].
        if (object != null && object.getClass().isArray()) {
            Object[] buf = (Object[])object;
            if (buf.length == 0) {
                outputResult = Empty_Array;
            }
            else {
                outputResult = new ObjectArrayJsonSerializeNodeWrapper(buf);
                useWrapper = true;
            }
        } else {
            outputResult = object;
        }
        // restoreTimeValues is called on the wrapper only after this write has finished, and only
        // when a wrapper was built.
        serializer.write(outputResult);
        if (useWrapper) {
            ((ObjectArrayJsonSerializeNodeWrapper)outputResult).restoreTimeValues();
        }
    }
}
