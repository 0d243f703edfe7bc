/*
 * Checks that a model survives a round trip through fastjson JSON or through SerializationUtils
 * Base64 binary serialization: it serializes the source, restores it, serializes the copy again
 * and asserts on the text and on a field-by-field deep comparison. The overloads fill in defaults
 * and funnel into checkJsonSerializeEx, doJsonSerialize, doJsonReSerialize or
 * checkBase64Serialize. Both the JSON and the Base64 checks end in compareSerializeModel. All log
 * output goes through one shared instance, whose optional consumer is fixed when that instance is
 * first built.
 */
package kd.fi.v2.fah.serializer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.LinkedList;
import java.util.List;
import java.util.function.Consumer;

import kd.bos.dataentity.serialization.SerializationUtils;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.utils.Assert;
import kd.fi.v2.fah.utils.ICommonDataValueUtil;
import kd.fi.v2.fah.utils.serialize.FahSerializeHelper;

/**
 * 序列化和反序列化的辅助类：
 * <p>1. 用做UT测试的时候的序列化和反序列化 正确性校验的</p>
 * <p> 2. 同时提供序列化或反序列化的基础函数接口和方法</p>
 * JSON序列化用的是fastjson，二进制序列化用的是 SerializationUtils（Base64输出 和 还原）
 */
@SuppressWarnings({"DuplicatedCode", "unused", "rawtypes", "unchecked"})
public class SerializeCheckHelper {

    // Receives every log line; may be null, in which case nothing is logged.
    private final Consumer<String> logOutputFunc;
    // Cached once in the constructor so that printLog can skip output without testing the consumer
    // on every call.
    private final boolean enableLogOutput;

    private SerializeCheckHelper(Consumer<String> logOutputFunc) {
        this.logOutputFunc = logOutputFunc;
        this.enableLogOutput = (this.logOutputFunc != null);
    }

    // Lazily created singleton shared by all callers of getOrBuildInstance.
    private static SerializeCheckHelper instance;

    // Only the first call's consumer is kept; later calls return the existing instance and ignore
    // their argument. Synchronization makes sure concurrent first calls build a single instance.
    public static synchronized SerializeCheckHelper getOrBuildInstance(Consumer<String> logOutputFunc) {
        if (instance == null) {
            instance = new SerializeCheckHelper(logOutputFunc);
        }
        return instance;
    }

    // A public method's printLog flag only has an effect when a consumer was given at
    // construction; with a null consumer this is a no-op whatever the flag says.
    private void printLog(String outputLogMsg) {
        if (this.enableLogOutput) {
            this.logOutputFunc.accept(outputLogMsg);
        }
    }

    // Registers the serializer on a new SerializeConfig rather than on fastjson's global instance,
    // so the custom serializer applies only to calls that pass this config.
    public static SerializeConfig buildSerializeConfig(Type clazz, ObjectSerializer serializer) {
        SerializeConfig serializeConfig = new SerializeConfig();
        serializeConfig.put(clazz, serializer);
        return serializeConfig;
    }

    // Same as buildSerializeConfig, but for the parsing side: the deserializer goes into a new
    // ParserConfig.
    public static ParserConfig buildParserConfig(Type clazz, ObjectDeserializer deserializer) {
        ParserConfig parserConfig = new ParserConfig();
        parserConfig.putDeserializer(clazz, deserializer);
        return parserConfig;
    }

    // Runs two passes. Pass 0 serializes the source and may compress it to Base64. Pass 1 restores
    // the plain text, parses it into a copy, re-serializes the copy and asserts that both texts
    // are equal. After each pass, the text is checked to be non-blank and to contain every
    // non-null value in checkContainValues. The source and the copy are then compared field by
    // field.
    public <T> void checkJsonSerializeEx(T source, Type clazz, SerializeConfig serializeConfig, ParserConfig parserConfig, boolean printLog, boolean fromCustomClass, boolean useCompress, String logPrefix, Object[] checkContainValues) {
        Assert.assertNotNull(source);
        // Used only in log and assertion messages: the class name for a Class, or the type name
        // for a generic Type.
        String className = (clazz instanceof Class) ? ((Class<?>) clazz).getName() : clazz.getTypeName();

        if (printLog) {
            printLog(String.format("%s[%s] Json Serialize Check:", logPrefix, className));
        }
        T checkModel = null;
        // The fallback config is used when no serializeConfig is given; the same instance serves
        // both passes, so the two texts are produced the same way.
        SerializeConfig config = new SerializeConfig();
        String firstJsonStr = null;
        // The switch covers only the values 0 and 1 that this loop produces, so the default branch
        // is never taken.
        for (int checkLoop = 0; checkLoop < 2; checkLoop++) {
            String checkValueTxtBuf;
            switch (checkLoop) {
                case 0:
                    // Without a custom config, MapSortField sorts map keys, so the pass-1
                    // re-serialization yields the same key order and the string equality can hold.
                    firstJsonStr = (serializeConfig != null) ?
                            JSON.toJSONString(source, serializeConfig) :
                            JSON.toJSONString(source, config, SerializerFeature.MapSortField);
                    if (printLog) {
                        printLog( String.format("\t%sOriginal=%s", logPrefix, firstJsonStr));
                    }
                    // The checks below read the plain JSON, not the compressed Base64 text.
                    checkValueTxtBuf = firstJsonStr;
                    // Only firstJsonStr is replaced by the compressed Base64 text; the value
                    // checks in this pass still read the plain JSON.
                    if (useCompress) {
                        try {
                            firstJsonStr = FahSerializeHelper.compressTextToBase64(firstJsonStr);
                        } catch (IOException ex) {
                            throw new RuntimeException(ex.getLocalizedMessage(), ex);
                        }
                    }
                    if (printLog) {
                        printLog( String.format("\t\t%sOriginal_Compress=%s", logPrefix, firstJsonStr));
                    }
                    break;
                // Depends on firstJsonStr as left by pass 0, which is compressed when useCompress
                // is set.
                case 1:
                    if (useCompress) {
                        try {
                            // Decompressing restores the plain JSON, so both the parse and the
                            // assertEquals below see JSON text and never Base64.
                            firstJsonStr = FahSerializeHelper.decompressTextFromBase64(firstJsonStr);
                        } catch (IOException ex) {
                            throw new RuntimeException(ex.getLocalizedMessage(), ex);
                        }
                    }
                    if (fromCustomClass) {
                        // The target type is read from the JSON text itself; the reassigned clazz
                        // also reaches compareSerializeModel and its messages.
                        clazz = CustomJsonSerializeHelper.getCustomJsonSerializeOutputClassName(firstJsonStr);
                    }
                    // Only the custom-parser path passes AllowISO8601DateFormat; the default parse
                    // is called without extra features.
                    checkModel = (parserConfig != null) ?
                            JSON.parseObject(firstJsonStr, clazz, parserConfig, Feature.AllowISO8601DateFormat) :
                            JSON.parseObject(firstJsonStr, clazz);
                    Assert.assertNotNull(checkModel);
                    String reCheckJsonStr = (serializeConfig != null) ? JSON.toJSONString(checkModel, serializeConfig)
                            : JSON.toJSONString(checkModel, config, SerializerFeature.MapSortField);
                    if (printLog) {
                        printLog(String.format("\t%sRe-Check=%s", logPrefix, reCheckJsonStr));
                    }
                    checkValueTxtBuf = reCheckJsonStr;
                    // Fails when the copy does not serialize back to exactly the same JSON as the
                    // source, for example when a field is lost in either direction.
                    Assert.assertEquals(firstJsonStr, reCheckJsonStr);
                    break;
                default:
                    continue;
            }
            // Rejects null, empty or whitespace-only output from either pass.
            Assert.assertTrue(checkValueTxtBuf != null &&
                    (!"".equals(checkValueTxtBuf.trim())));
            if (checkContainValues != null && checkContainValues.length > 0) {
                for (Object check : checkContainValues) {
                    // Null entries in checkContainValues are ignored rather than failing the
                    // check.
                    if (check == null) {
                        continue;
                    }
                    // Numbers and booleans are matched right after a colon. For example, 5 matches
                    // "count":5 and true matches "flag":true. Any other value is matched by its
                    // toString in double quotes, so "abc" must appear as "abc" with its quotes.
                    if ((check instanceof Number) || (check instanceof Boolean)) {
                        Assert.assertTrue(String.format("Expect Number Value:%s", check),
                                checkValueTxtBuf != null && checkValueTxtBuf.contains(":" + check));
                    } else {
                        Assert.assertTrue(String.format("Expect String Value:%s", check),
                                checkValueTxtBuf != null && checkValueTxtBuf.contains("\"" + check + "\""));
                    }
                }
            }
        }
        if (printLog) {
            printLog(String.format("\t%sCompare Serialize and De-Serialize Model Properties:", logPrefix));
        }

        // Runs after both passes, so checkModel is the pass-1 copy and clazz may be the type read
        // from the JSON.
        compareSerializeModel(source, checkModel, clazz, printLog);

    }

    public <T> void checkJsonSerializeEx(T source, Type clazz, SerializeConfig serializeConfig, ParserConfig parserConfig, boolean printLog, String logPrefix) {
        // Defaults: no type from the JSON, no compression and no expected values.
        checkJsonSerializeEx(source, clazz, serializeConfig, parserConfig, printLog,
                Boolean.FALSE, Boolean.FALSE, logPrefix, null);
    }

    public <T> void checkJsonSerializeEx(T source, Type clazz, SerializeConfig serializeConfig, ParserConfig parserConfig, boolean printLog) {
        checkJsonSerializeEx(source, clazz, serializeConfig, parserConfig, printLog,
                Boolean.FALSE, Boolean.FALSE, "", null);
    }

    public <T> void checkJsonSerialize(T source, Type clazz, ObjectSerializer serializer, ObjectDeserializer deserializer, boolean printLog, String logPrefix, Object[] checkContainValues) {
        // A null serializer or deserializer leaves its config null, which makes
        // checkJsonSerializeEx use fastjson's default behaviour for that side.
        SerializeConfig serializeConfig = (serializer != null) ? buildSerializeConfig(clazz, serializer) : null;
        ParserConfig parserConfig = (deserializer != null) ? buildParserConfig(clazz, deserializer) : null;
        checkJsonSerializeEx(source, clazz, serializeConfig, parserConfig, printLog,
                Boolean.FALSE, Boolean.FALSE, logPrefix, checkContainValues);
    }

    public <T> void checkJsonSerialize(T source, Type clazz, ObjectSerializer serializer, ObjectDeserializer deserializer, boolean printLog, String logPrefix) {
        SerializeConfig serializeConfig = (serializer != null) ? buildSerializeConfig(clazz, serializer) : null;
        ParserConfig parserConfig = (deserializer != null) ? buildParserConfig(clazz, deserializer) : null;
        checkJsonSerializeEx(source, clazz, serializeConfig, parserConfig, printLog,
                Boolean.FALSE, Boolean.FALSE, logPrefix, null);
    }

    public <T> void checkJsonSerialize(T source, Class<T> clazz, ObjectSerializer serializer, ObjectDeserializer deserializer, boolean printLog) {
        checkJsonSerialize(source, clazz, serializer, deserializer, printLog, "");
    }

    /**
     * 进行序列化
     *
     * @param source         待转化的 数据源对象
     * @param serializer     序列化器
     * @param printLog       是否打印日志
     * @param logPrefix      日志打印前缀
     * @return Json输出字符串,
     */
    public String doJsonSerialize(Object source, ObjectSerializer serializer, boolean printLog, String logPrefix) {
        // A null source returns null before anything is logged.
        if (source == null) {
            return null;
        }
        logPrefix = (logPrefix == null) ? "" : logPrefix;
        if (printLog) {
            printLog(String.format("%s[%s] Get Json Serialize Java Object:", logPrefix, source.getClass().getSimpleName()));
        }
        // The serializer is registered on the runtime class of source, unlike doJsonReSerialize,
        // which registers it on the clazz argument.
        String jsonStr = (serializer != null) ?
                JSON.toJSONString(source, buildSerializeConfig(source.getClass(), serializer)) : JSON.toJSONString(source);
        if (printLog) {
            printLog(String.format("\t%sJsonStr=%s", logPrefix, jsonStr));
        }
        return jsonStr;
    }

    public String doJsonSerialize(Object source, ObjectSerializer serializer, boolean printLog) {
        return doJsonSerialize(source, serializer, printLog, "");
    }

    public String doJsonSerialize(Object source, boolean printLog, String logPrefix) {
        return doJsonSerialize(source, null, printLog, logPrefix);
    }

    public String doJsonSerialize(Object source, boolean printLog) {
        // Passes a null prefix, which the four-argument overload turns into an empty string.
        return doJsonSerialize(source, null, printLog, null);
    }

    /**
     * 进行序列化和反序列化
     *
     * @param source         待转化的 数据源对象
     * @param clazz          类型class
     * @param serializer     序列化器
     * @param deserializer   逆序列化器
     * @param printLog       是否打印日志
     * @param logPrefix      日志打印前缀
     * @param <T>            模型泛型
     * @return de-serialize java object generic type
     */
    public <T> T doJsonReSerialize(T source, Class<T> clazz, ObjectSerializer serializer, ObjectDeserializer deserializer,
                                   boolean printLog, String logPrefix) {
        if (printLog) {
            printLog(String.format("%s[%s] Get Json Re-Serialize Java Object:", logPrefix, clazz.getName()));
        }
        // Unlike checkJsonSerializeEx, this does not sort map keys and does not compare texts; it
        // only returns the parsed copy.
        String firstJsonStr = (serializer != null) ? JSON.toJSONString(source, buildSerializeConfig(clazz, serializer)) : JSON.toJSONString(source);
        if (printLog) {
            printLog(String.format("\t%sOriginal=%s", logPrefix, firstJsonStr));
        }
        // The deserializer path parses without AllowISO8601DateFormat, unlike the custom-parser
        // path in checkJsonSerializeEx.
        return (deserializer != null) ? JSON.parseObject(firstJsonStr, clazz, buildParserConfig(clazz, deserializer)) : JSON.parseObject(firstJsonStr, clazz);
    }

    /**
     * 进行序列化和反序列化
     *
     * @param source         待转化的 数据源对象
     * @param clazz          类型class
     * @param serializer     序列化器
     * @param deserializer   逆序列化器
     * @param printLog       是否打印日志
     * @param <T>            模型泛型
     * @return de-serialize java object generic type
     */
    public <T> T doJsonReSerialize(T source, Class<T> clazz, ObjectSerializer serializer, ObjectDeserializer deserializer, boolean printLog) {
        return doJsonReSerialize(source, clazz, serializer, deserializer, printLog, "");
    }


    public <T> T doJsonReSerialize(T source, Class<T> clazz, boolean printLog, String logPrefix) {
        return doJsonReSerialize(source, clazz, null, null, printLog, logPrefix);
    }

    public <T> T doJsonReSerialize(T source, Class<T> clazz, boolean printLog) {
        return doJsonReSerialize(source, clazz, null, null, printLog);
    }

    public <T> void checkJsonSerialize(T source, Class<T> clazz, boolean printLog, String logPrefix, Object[] checkContainValues) {
        checkJsonSerialize(source, clazz, null, null, printLog, logPrefix, checkContainValues);
    }

    public <T> void checkJsonSerialize(T source, Class<T> clazz, boolean printLog, String logPrefix) {
        checkJsonSerialize(source, clazz, null, null, printLog, logPrefix, null);
    }

    public <T> void checkJsonSerialize(T source, Class<T> clazz, boolean printLog, Object[] checkContainValues) {
        checkJsonSerialize(source, clazz, null, null, printLog, "", checkContainValues);
    }

    public <T> void checkJsonSerialize(T source, Class<T> clazz, boolean printLog) {
        checkJsonSerialize(source, clazz, null, null, printLog, "", null);
    }

    // Takes a Type rather than a Class<T>, so it can be used with generic types; it does not pass
    // any expected values.
    public <T> void checkJsonSerialize0(T source, Type clazz, boolean printLog) {
        checkJsonSerialize(source, clazz, null, null, printLog, "");
    }

    /**
     * 比较两个模型对象的每个属性是否相等
     *
     * @param source       源模型对象
     * @param checkTarget  检查目标模型对象
     * @param clazz        模型类型
     * @param printLog     是否打印日志
     * @param <T>          模型泛型
     */
    public <T> void compareSerializeModel(T source, T checkTarget, Type clazz, boolean printLog) {
        // Compares source and checkTarget through ICommonDataValueUtil.deepEqualsWithConsumer. The
        // first lambda returns true when the exact source/target pair, compared by reference, has
        // already been recorded, and otherwise records the pair and returns false. The second
        // lambda asserts on each field result: item4 is the pass flag, and item1 to item3 go into
        // the failure message. Differences that the utility gathers in errorMsgList are logged,
        // and a final assertion covers the overall result.
        String className = (clazz instanceof Class) ? ((Class<?>) clazz).getName() : clazz.getTypeName();

        List<Object[]> checkObjectPairList = new LinkedList<>();
        List<PairTuple<String, List<Object>>> errorMsgList = new LinkedList<>();

        boolean result = ICommonDataValueUtil.deepEqualsWithConsumer(source, checkTarget, true, ((srcObj, tgtObj) -> {
            // A linear scan over all recorded pairs, so each visit costs time proportional to the
            // number of pairs seen so far.
            for (Object[] checkObjectPair : checkObjectPairList) {
                if (srcObj == checkObjectPair[0] && tgtObj == checkObjectPair[1]) {
                    return true;
                }
            }
            checkObjectPairList.add(new Object[]{srcObj, tgtObj});
            return false;
        }), (fourTuple -> {

            if (printLog) {
                printLog(String.format("\tcheckObjectPairList count: %d", checkObjectPairList.size()));
            }

            Assert.assertTrue(String.format("Error on field:[%s.%s], %s: \n\tExpect:%s, \n\tActual:%s",
                    className, fourTuple.item1.getFieldName(), fourTuple.item1, fourTuple.item2, fourTuple.item3),
                    fourTuple.item4);
        }), errorMsgList);
        // Logged without checking the printLog flag; output still needs a consumer, because
        // printLog checks enableLogOutput.
        if (!errorMsgList.isEmpty()) {
            int i = 1;
            printLog(String.format("--------- Total %d Compare Different Error ------------------", errorMsgList.size()));
            for (PairTuple<String, List<Object>> pairTuple : errorMsgList) {
                printLog(String.format("Error %d)=>: %s", i++, pairTuple.getKey()));
                int j = 1;
                for (Object o : pairTuple.getValue()) {
                    printLog(String.format("\tCompareObject:%d)=>%s", j++, o));
                }
            }
        }
        if (printLog) {
            printLog(String.format("\tcheckObjectPairList count: %d", checkObjectPairList.size()));
        }
        // No single field is involved here, so "-" fills the field and detail slots, and the whole
        // source and target are shown instead.
        Assert.assertTrue(String.format("Final Error on field:[%s.%s], %s: \n\tExpect:%s, \n\tActual:%s",
                className, "-", "-", source, checkTarget), result);
    }

    /**
     * 执行模型对象的二进制序列化，并校验反序列化以后校验该对象的字段是否相等
     * BINARY模型对象的序列化没有设置 配置参数，所有没有像Json序列化或反序列化提供 配置参数。
     *
     * @param source         待转化的 数据源对象
     * @param clazz          类型class
     * @param printLog       是否打印日志
     * @param logPrefix      日志打印前缀
     * @param <T>            模型泛型
     */
    public <T> void checkBase64Serialize(T source, Type clazz, boolean printLog, String logPrefix) {
        // Serializes to Base64, restores a copy and serializes that copy again. The second text is
        // only logged and checked for null; whether the copy matches rests on
        // compareSerializeModel. Unlike the JSON check, this takes no configs.
        Assert.assertNotNull(source);
        String className = (clazz instanceof Class) ? ((Class<?>) clazz).getName() : clazz.getTypeName();
        if (printLog) {
            printLog(String.format("%s[%s] Base64 Serialize Check:", logPrefix, className));
        }
        final String firstSerializeStr = SerializationUtils.serializeToBase64(source);
        if (printLog) {
            printLog(String.format("\t%sOriginal:%s", logPrefix, firstSerializeStr));
        }
        Assert.assertNotNull(firstSerializeStr);
        // The restored object is cast without a type check; a mismatch with T only shows up where
        // the copy is used as T.
        T checkModel = (T) SerializationUtils.deSerializeFromBase64(firstSerializeStr);
        Assert.assertNotNull(checkModel);
        String reCheckSerializeStr = SerializationUtils.serializeToBase64(checkModel);
        if (printLog) {
            printLog(String.format("\t%sRe-Check:%s", logPrefix, reCheckSerializeStr));
        }
        Assert.assertNotNull(reCheckSerializeStr);
        compareSerializeModel(source, checkModel, clazz, printLog);
    }

    public <T> void checkBase64Serialize(T source, Type clazz, boolean printLog) {
        checkBase64Serialize(source, clazz, printLog, "");
    }


}
