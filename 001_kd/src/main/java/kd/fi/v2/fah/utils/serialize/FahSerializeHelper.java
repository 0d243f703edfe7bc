/*
 * Converts objects to and from JSON with fastjson, and can also gzip the JSON text and wrap the
 * result in Base64. One eagerly built instance owns a private SerializeConfig/ParserConfig pair,
 * and the static helpers delegate to it. The compressed path runs toJsonString_Compress →
 * compressTextToBase64 → compressText (gzip over UTF-8) → Base64; the reverse runs
 * decompressTextFromBase64 → decompressText → parse. Object arrays are wrapped in
 * ObjectArrayJsonSerializeNodeWrapper on the way out and read back with a per-call ParserConfig.
 * Custom serializers should be registered before the calls that rely on them.
 */
package kd.fi.v2.fah.utils.serialize;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.Base64;
import java.util.Collection;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import kd.bos.dataentity.serialization.SerializationUtils;
import kd.fi.v2.fah.annotation.NotNull;
import kd.fi.v2.fah.models.serialize.ObjectArrayJsonSerializeNodeWrapper;
import kd.fi.v2.fah.models.valueset.IBaseFieldMeta;
import kd.fi.v2.fah.serializer.CustomJsonSerializeHelper;
import kd.fi.v2.fah.serializer.ObjectArrayJsonSerializer;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * Built-In JSON 序列化助手类
 * 通过默认系统JsonSerializer提供OOTB序列化能力
 * 以及允许自定义的JsonSerializer提供自定义的序列化功能
 *
 */
public class FahSerializeHelper {
    /**
     * Only registerDefaultCustomSerializer writes to these two configs. toJSONString writes with
     * serializeConfig. parse(json, clazz) reads with parserConfig, so readers that other code leaves
     * in fastjson's global config (a raw BaseMutableArrayMapStorage's) do not stand in for a generic
     * field's; the other methods use the JSON defaults.
     */
    private final SerializeConfig serializeConfig;
    private final ParserConfig parserConfig;


    /**
     * Built eagerly at class load; the constructor gives it fresh config objects rather than
     * fastjson's global instances, so its registrations stay local to this helper.
     */
    private static final FahSerializeHelper _instance = new FahSerializeHelper();
    private FahSerializeHelper(){
        serializeConfig = new SerializeConfig();
        parserConfig = new ParserConfig();
    }
    public static FahSerializeHelper getInstance(){
        return _instance;
    }


    /**
     * 注册默认的自定义Serializer
     *
     * @param clazz 待处理序列化的类型
     * @param objectSerializer Json序列化实现类
     */
    public void registerDefaultCustomSerializer(Class clazz, ObjectSerializer objectSerializer, ObjectDeserializer deserializer){
        // A null serializer or deserializer leaves that direction untouched, so a type can get a
        // custom writer only, a reader only, or both.
        if (objectSerializer != null){
            serializeConfig.put(clazz, objectSerializer);
        }
        if (deserializer != null){
            parserConfig.putDeserializer(clazz, deserializer);
        }
    }

    //region toJSonString

    public String toJSONString(Object object, boolean prettyFormat){
        // A null object yields a null string rather than the JSON text "null".
        if (object == null)
            return null;

        if (prettyFormat){
            // SkipTransientField leaves out transient fields, and MapSortField writes map keys in
            // sorted order so equal maps give identical text; PrettyFormat only adds layout.
            return JSON.toJSONString(object, serializeConfig, SerializerFeature.PrettyFormat, SerializerFeature.SkipTransientField, SerializerFeature.MapSortField);
        }else{
            return JSON.toJSONString(object, serializeConfig, SerializerFeature.SkipTransientField, SerializerFeature.MapSortField);
        }
    }

    /**
     * Compact form, the one used by every static helper and by getJsonInputStream.
     */
    public String toJSONString(Object object){
        return toJSONString(object, false);
    }


    //endregion


    /**
     * 针对数组类型的json序列化
     */
    public static String wrapObjectArrayToJSONString(Object[] objectArray){
        // The array is wrapped before writing; parseWrapperObjectArray recognises that wrapper
        // shape when reading it back.
        if (objectArray == null)
            return null;
        Object obj = new ObjectArrayJsonSerializeNodeWrapper(objectArray);
        return toJsonString(obj);
    }

    //region fastJson使用的静态方法，本方法的实现，允许多线程并发使用

    public static <T> T fromJsonString(String json, Class<T> clazz){
        // Goes through parse(json, clazz), so deserializers registered on the instance apply;
        // fromJsonArrayString goes through parseArray, which uses fastjson's defaults.
        return _instance.parse(json, clazz);
    }
    public static <T> List<T> fromJsonArrayString(String json, Class<T> clazz){
        return _instance.parseArray(json, clazz);
    }

    public static String toJsonString(Object obj){
        return _instance.toJSONString(obj);
    }

    /**
     * 将对象转换正文本序列化字符串，并将字符串结果压缩为base64字符串
     */
    public static String toJsonString_Compress(Object object) throws IOException {
        if (object == null){
            return null;
        }
        // The text comes from the instance toJSONString, so registered serializers and the
        // transient/sorted-map features apply before compression.
        return compressTextToBase64(_instance.toJSONString(object));
    }

    public static <T> T fromJsonArrayString_FromCompress(String base64Str, Class<T> clazz) throws IOException {
        // A blank Base64 string, or one that decompresses to blank text, returns null; the result
        // is a single object of clazz parsed with the instance parserConfig.
        String jsonStr = decompressTextFromBase64(base64Str);
        if (StringUtils.isBlank(jsonStr)){
            return null;
        }
        return _instance.parse(jsonStr, clazz);
    }

    //todo 考虑三个方法的合并
    public static <T> T parseCustomClassJsonString(String strJson, boolean compressed) throws IOException {
        if (StringUtils.isBlank(strJson)){
            return null;
        }
        String jsonStr = compressed ? decompressTextFromBase64(strJson): strJson;
        if (StringUtils.isBlank(jsonStr)){
            return null;
        }
        try{
            // The target class is read from the JSON object itself by CustomJsonSerializeHelper,
            // so T only drives an unchecked cast, and a mismatch surfaces as a ClassCastException
            // where the caller assigns the result; the catch rethrows unchanged.
            JSONObject jsonObj = JSON.parseObject(jsonStr);

            Class clazz = CustomJsonSerializeHelper.getCustomJsonSerializeOutputClassName(jsonObj);
            return (T) jsonObj.toJavaObject(clazz);
        }catch(Exception e){
            throw e;
        }
    }




    public static byte[] compressText(String txt) throws IOException {
        // Blank text yields null bytes instead of a gzip stream.
        if (StringUtils.isBlank(txt)){
            return null;
        }
        byte[] bytes = null;
        // The text length only sets the buffer's initial capacity; the buffer grows as needed.
        try(ByteArrayOutputStream bos = new ByteArrayOutputStream(txt.length()))
        {
            GZIPOutputStream zipStream = new GZIPOutputStream(bos);
            zipStream.write(txt.getBytes("UTF-8"));
            // Closing the gzip stream before toByteArray flushes the remaining deflated data and
            // writes the gzip trailer; reading the bytes first would give a truncated stream.
            zipStream.close();
            bytes = bos.toByteArray();
        }
        return bytes;
    }

    public static String compressTextToBase64(String txt) throws IOException {
        if (txt == null){
            return null;
        }
        return Base64.getEncoder().encodeToString(compressText(txt));
    }

    public static String decompressText(byte[] gzBytes) throws IOException{
        if (gzBytes == null){
            return null;
        }
        // Reads in 4096-byte chunks until the stream is exhausted, then decodes as UTF-8 to match
        // compressText.
        byte[] buf = new byte[4096];
        GZIPInputStream gzipInputStream = null;
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        try{
            gzipInputStream = new GZIPInputStream(new ByteArrayInputStream(gzBytes));
            int len;
            while ((len = gzipInputStream.read(buf)) > 0){
                content.write(buf, 0, len);
            }
        }finally{
            // The gzip stream is closed even when the bytes are not valid gzip; the IOException
            // still propagates.
            if (gzipInputStream != null){
                gzipInputStream.close();
            }
        }
        return content.toString("UTF-8");
    }

    public static String decompressTextFromBase64(String base64Str) throws IOException {
        if (StringUtils.isBlank(base64Str)){
            return null;
        }
        // Invalid Base64 makes the JDK decoder throw IllegalArgumentException before any
        // decompression.
        return decompressText(Base64.getDecoder().decode(base64Str));
    }


    /**
     * Returns one value per field meta, in the collection's iteration order, each looked up by the
     * field's number and converted to its common data type's class; a missing key leaves null in
     * that slot. For metas numbered a (Integer) and b (String), {"a":5} yields [5, null].
     */
    public static Object[] parseExtFieldValues(String json, Collection<? extends IBaseFieldMeta> fieldMetas) {
        if (json == null ||  fieldMetas == null){
            return null;
        }

        JSONObject jsonObj = JSON.parseObject(json);
        Object[] values = new Object[fieldMetas.size()];
        int index = 0;
        for (IBaseFieldMeta fieldMeta: fieldMetas){
            values[index++] = jsonObj.getObject(fieldMeta.getNumber(), fieldMeta.getDataType().getCommonDataType().getClassType());
        }
        return values;
    }

    /**
     * Returns null unless the text is a JSON object that the wrapper recognises as its own. It
     * then parses the text a second time with a fresh ParserConfig holding
     * ObjectArrayJsonSerializer, so nothing has to be registered beforehand. The result is
     * accepted either as a raw Object[] or as a wrapper whose data is returned; any other type
     * throws with the JSON text in the message.
     */
    public static Object[] parseWrapperObjectArray(@NotNull String arrayJsonStr){
        JSONObject jsonObj = JSON.parseObject(arrayJsonStr);
        if (jsonObj != null && ObjectArrayJsonSerializeNodeWrapper.isJsonSerializeNodeWrapper(jsonObj)){
            Object obj = JSON.parseObject(arrayJsonStr, ObjectArrayJsonSerializeNodeWrapper.class, buildParserConfig(ObjectArrayJsonSerializeNodeWrapper.class, new ObjectArrayJsonSerializer()), new Feature[0]);
            if (obj == null){
                return null;
            }
            if (obj instanceof Object[]){
                return (Object[])obj;
            }
            if (obj instanceof ObjectArrayJsonSerializeNodeWrapper){
                return ((ObjectArrayJsonSerializeNodeWrapper)obj).getData();
            }
            throw new RuntimeException(String.format("ObjectArrayJsonSerializeNodeWrapper DeSerialize Faield! Result Class=%s, JsonStr=%s", obj.getClass(), arrayJsonStr));
        }else{
            return null;
        }
    }

    /**
     * Builds a new ParserConfig on each call with a single deserializer; nothing is cached or
     * shared between calls.
     */
    public static ParserConfig buildParserConfig(Type clazz, ObjectDeserializer deserializer){
        ParserConfig config = new ParserConfig();
        config.putDeserializer(clazz, deserializer);
        return config;
    }
    //endregion



    //region main methods for json

    public <T> T parse(String json, Class<T> clazz){
        // Only this overload reads with the instance parserConfig; the TypeReference, Type and
        // array overloads use fastjson's global configuration, so registered deserializers do not
        // apply to them.
        if (StringUtils.isEmpty(json) || clazz == null) return null;
        return JSON.parseObject(json, clazz, parserConfig);
    }

    public <T> T parse(String json, TypeReference<T> typeReference){
        if (StringUtils.isEmpty(json) || typeReference == null) return null;
        return JSON.parseObject(json, typeReference);
    }

    public <T> T parseCollection(String json, Type type){
        if (StringUtils.isEmpty(json) || type == null) return null;
        return JSON.parseObject(json, type);
    }

    public <T> List<T> parseArray(String json, Class<T> clazz){
        if (StringUtils.isEmpty(json) || clazz == null) return null;
        return JSON.parseArray(json, clazz);
    }




    //endregion


    public String serializeToBase64(Object object){
        // Binary platform serialization in Base64, not JSON; the counterpart is
        // deSerializeFromBase64, whose result is an unchecked cast to T.
        return SerializationUtils.serializeToBase64(object);
    }
    public <T> T deSerializeFromBase64(String base64Str){
        return (T) SerializationUtils.deSerializeFromBase64(base64Str);
    }



    public InputStream getJsonInputStream(Object obj){
        // The stream carries the compact JSON from toJSONString, including the registered
        // serializers.
        String jsonStr = this.toJSONString(obj);
        return StringUtils.getInputStream(jsonStr);
    }


}
