/*
 * Maps an OrmLocaleValue to a JSON object of language keys and strings, and back again. Reading
 * parses a string map and loads it into the value of the "name" property of a new
 * "fah_ext_datamodel" dynamic object.
 */
package kd.fi.v2.fah.serializer;

import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.entity.OrmLocaleValue;
import kd.bos.orm.ORM;

public class OrmLocaleValueJsonSerializer implements ObjectSerializer, ObjectDeserializer {
    @Override
    public <T> T deserialze(DefaultJSONParser parser, Type type, Object fieldName) {
        Map<String, String> value = parser.parseObject(Map.class);
        if (null == value){
            return null;
        }
        Object ormLocaleVal = null;
        // 借助模型对象的多语言字段获取一个空的OrmLocaleValue实例
        ormLocaleVal = ORM.create().newDynamicObject("fah_ext_datamodel").get("name");
        // If that property is not an OrmLocaleValue, it is returned without the parsed entries.
        if (ormLocaleVal instanceof OrmLocaleValue){
            ((OrmLocaleValue) ormLocaleVal).putAll(value);
        }
        return null != ormLocaleVal ? (T)ormLocaleVal : null;
    }

    @Override
    public int getFastMatchToken() {
        return 0;
    }

    @Override
    public void write(JSONSerializer serializer, Object object, Object fieldName, Type fieldType, int features) throws IOException {
        if (null == object){
            serializer.writeNull();
            return;
        }
        if (object instanceof OrmLocaleValue){
            // Entries are copied into a plain HashMap so the output is an ordinary JSON object of
            // language entries. A non-null object of any other type writes nothing.
            Map<String, String> langMap = new HashMap<>(8);
            langMap.putAll((OrmLocaleValue)object);
            serializer.write(langMap);
        }
    }
}
