/*
 * Reads and writes OrmLocaleValue as JSON through a private pair of fastjson configs. The static
 * block fills both configs with OrmLocaleValueJsonSerializer once, at class load, and the two
 * methods only read them afterwards.
 */
package kd.fi.v2.fah.utils.serialize;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.alibaba.fastjson.serializer.SerializerFeature;

import kd.bos.dataentity.entity.OrmLocaleValue;
import kd.fi.v2.fah.serializer.OrmLocaleValueJsonSerializer;

public class FastJsonUtils {
    private static final SerializeConfig serializeConfig;
    private static final ParserConfig parserConfig;

    static {
        serializeConfig = new SerializeConfig();
        parserConfig = new ParserConfig();
        serializeConfig.put(OrmLocaleValue.class, new OrmLocaleValueJsonSerializer());
        parserConfig.putDeserializer(OrmLocaleValue.class, new OrmLocaleValueJsonSerializer());
    }

    public static OrmLocaleValue parseOrmLocaleValue(String ormLocalValueJson) {
        // Null maps to null in both directions; all other input, including empty text, is left to
        // fastjson.
        if (null == ormLocalValueJson) {
            return null;
        } else {
            return (OrmLocaleValue) JSON.parseObject(ormLocalValueJson, OrmLocaleValue.class, parserConfig, new Feature[0]);
        }
    }

    public static String toJSONString(OrmLocaleValue ormLocalValue) {
        if (null == ormLocalValue) {
            return null;
        } else {
            return JSON.toJSONString(ormLocalValue, serializeConfig, new SerializerFeature[0]);
        }
    }


}
