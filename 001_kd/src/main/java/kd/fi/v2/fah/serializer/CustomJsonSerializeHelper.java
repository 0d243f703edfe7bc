/*
 * Turns JSON back into beans for the custom serialization format, using fastjson and reflection.
 * parseJsonSerializeNodeWrapper is the entry point. It takes the target class from an embedded
 * class-name key if one is present. It then binds plain JSON directly, fills a nested "datas"
 * payload through a setter found by _parseCustomSerializeFieldsEx, or unwraps a
 * JsonSerializeNodeWrapper and passes item arrays to parseCustomSerializeClassFromArray, which
 * calls back into it for each element. parseCustomCollectionJsonObject binds ICustomJsonSerialize
 * objects field by field, using the property map built by _parseSerializablePropertiesEx.
 * Reflection results are cached per thread in two ThreadLocal maps, and only non-empty results are
 * stored.
 */
package kd.fi.v2.fah.serializer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.util.ParameterizedTypeImpl;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.Serializable;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Function;

import kd.fi.bd.util.bean.IDataBeanUtil;
import kd.fi.v2.fah.cache.thread.ClassSerializePropsCache;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.models.common.ThreeValueTuple;
import kd.fi.v2.fah.models.serialize.JsonSerializeNodeWrapper;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 自定义 JSON 序列化帮助类
 *
 * @see JsonSerializeNodeWrapper
 */
public class CustomJsonSerializeHelper {
    /**
     * Key that holds a nested payload. In plain objects it names the single field resolved by
     * getCustomSerializeFields; inside a wrapper's data object it holds the element array.
     */
    public final static String JSON_TAG_Data_FieldName = "datas";
    public final static String JSON_TAG_Class_FieldName = "_class";
    public final static String JSON_TAG_Version_FieldName = "_ver";
    public final static String JSON_TAG_ControlFlag_FieldName = "_flags";
    public final static String JSON_TAG_CustomSerializeClass_FieldName = "_customClass";

    /**
     * Per-thread cache of getSerializableProperties results, keyed by a ThreeValueTuple of the
     * class and both filter flags, so each flag combination is stored separately; entries stay for
     * the life of the thread.
     */
    private final static ThreadLocal<ThreadLocalMapContainer<ThreeValueTuple<Class<?>, Boolean, Boolean>, Map<String, ClassSerializePropsCache>>> Thread_Cache_ClassSerializeInfo = ThreadLocal.withInitial(() -> new ThreadLocalMapContainer<>());
    /**
     * Per-thread cache of getCustomSerializeFields results, keyed by class alone, because that
     * lookup always filters on the same single name.
     */
    private final static ThreadLocal<ThreadLocalMapContainer<Class<?>, Map<String, ClassSerializePropsCache>>> Thread_Cache_Custom_Data_SerializeInfo = ThreadLocal.withInitial(() -> new ThreadLocalMapContainer<>());

    /**
     * Drains the iterator, so it is exhausted afterwards; an empty iterator yields an empty JSON
     * array.
     */
    public static String iteratorToJSONArrayString(Iterator sourceIterator) {
        List<Object> bufferList = new LinkedList<>();
        sourceIterator.forEachRemaining(v -> bufferList.add(v));
        return JSON.toJSONString(bufferList.toArray());
    }

    @SuppressWarnings(value = "all")
    public static <T> T parseJsonSerializeNodeWrapper(String sourceJson) {
        // Null, empty or whitespace-only input returns null without parsing. Other input is
        // resolved with no expected type, so the class must come from the embedded class-name keys
        // or from the wrapper itself.
        if (sourceJson != null && !"".equals(sourceJson.trim())) {
            return parseJsonSerializeNodeWrapper(JSON.parseObject(sourceJson), null, null);
        }
        return null;
    }

    /**
     * Reorders the arguments: fastjson's ParameterizedTypeImpl takes (arguments, owner, raw),
     * while this method takes the raw class first.
     */
    public static ParameterizedType buildParameterizedType(Class rawType,
                                                           Type[] actualTypeArguments,
                                                           Type ownerType) {
        return new ParameterizedTypeImpl(actualTypeArguments, ownerType, rawType);
    }

    /**
     * Builds a parameterized type for rawType with no type arguments and no owner.
     */
    public static ParameterizedType buildParameterizedType(Class rawType) {
        return new ParameterizedTypeImpl(null, null, rawType);
    }

    /**
     * Blank text returns null, and any exception from parsing or lookup is swallowed and also
     * returns null, so a caller cannot tell malformed JSON from a missing class hint.
     */
    public static Class getCustomJsonSerializeOutputClassName(String sourceJsonStr) {
        if (StringUtils.isBlank(sourceJsonStr)) return null;
        try {
            JSONObject jsonObject = JSON.parseObject(sourceJsonStr);
            return getCustomJsonSerializeOutputClassName(jsonObject);
        } catch (Exception ex) {
            return null;
        }
    }

    public static Class getCustomJsonSerializeOutputClassName(JSONObject sourceJson) {
        if (sourceJson == null || sourceJson.isEmpty()) return null;
        String customClassTypeKey;
        customClassTypeKey = sourceJson.getString("@type_fah");
        if (customClassTypeKey == null)
            customClassTypeKey = sourceJson.getString("__$custom_json_real_class$");
        return customClassTypeKey != null ? IDataBeanUtil.getClassByName(customClassTypeKey) : null;
    }

    /**
     * Main decoding path. type may be null when the JSON carries its own class hint.
     */
    public static <T> T parseJsonSerializeNodeWrapper(JSONObject sourceJson, Type type, Object fieldName) {
        if (sourceJson == null || sourceJson.isEmpty()) return null;
        Class customClassType;
        // An embedded class name overrides the caller's type, so a field declared as an interface
        // can still be bound to the concrete class recorded in the JSON.
        if ((customClassType = getCustomJsonSerializeOutputClassName(sourceJson)) != null)
            type = customClassType;
        if (!JsonSerializeNodeWrapper.isJsonSerializeNodeWrapper(sourceJson)) {
            Object dataBuf;
            // A plain object with a nested "datas" object has that payload decoded on its own,
            // using the declared type of the class's "datas" field, so this custom format is
            // applied to it recursively.
            if ((dataBuf = sourceJson.get(JSON_TAG_Data_FieldName)) instanceof JSONObject) {
                ClassSerializePropsCache propsCache = getFirstCustomSerializeFields(type);
                if (propsCache == null)
                    throw new IllegalArgumentException(String.format("JSONObject:%s Type:%s Object:%s", sourceJson, type, fieldName));

                Object dataValueBuf = parseJsonSerializeNodeWrapper((JSONObject) dataBuf, propsCache == null ? null : propsCache.getField().getType(), propsCache.getFieldName());
                // The key is removed before toJavaObject, so the bean is built without the raw
                // payload; this also changes the caller's JSONObject. The decoded value is then
                // injected through the resolved write method.
                sourceJson.remove(JSON_TAG_Data_FieldName);
                T result = (T) sourceJson.toJavaObject(type);
                try {
                    // Any failure from the setter call, including a cleared (null) write method,
                    // is rethrown as a RuntimeException.
                    propsCache.getWriteMethod().invoke(result, dataValueBuf);
                } catch (Exception e) {
                    throw new RuntimeException(e.getMessage(), e);
                }
                return result;
            } else
                return sourceJson.toJavaObject(type);
        }

        // In wrapper form the data value picks the route. A JSONObject binds directly to the
        // source class unless custom serialization is flagged, in which case its "datas" array
        // holds the items. A bare JSONArray is the item list itself. Any other value, such as a
        // scalar, is returned as is.
        JsonSerializeNodeWrapper wrapper = sourceJson.toJavaObject(JsonSerializeNodeWrapper.class);
        Object wrapperData = wrapper.getData();
        if (wrapperData == null)
            return null;
        if (wrapperData instanceof JSONObject) {
            if (!wrapper.isUseCustomSerializeClass()) return (T) JSON.toJavaObject((JSONObject) wrapper.getData(), wrapper.getSourceClass());
            else {
                JSONArray jsonArray;
                if ((jsonArray = ((JSONObject) wrapperData).getJSONArray(JSON_TAG_Data_FieldName)) == null)
                    return null;
                else
                    return (T) parseCustomSerializeClassFromArray(jsonArray, wrapper, null);
            }
        } else if (wrapperData instanceof JSONArray)
            return (T) parseCustomSerializeClassFromArray(wrapper, null);
        else
            return (T) wrapperData;
    }

    /**
     * 处理 ICustomJsonSerialize 的自定义 json 数据转换
     *
     * @param srcJsonObject
     * @param customCollectionClazz
     * @param outputResult
     * @param <T>
     * @return
     */
    public static <T> T parseCustomCollectionJsonObject
    (JSONObject srcJsonObject, Class<T> customCollectionClazz, T outputResult) {
        // Only JSON keys that match a property from getSerializableProperties are applied, and
        // unknown keys are ignored. The map is keyed by each entry's getFieldName, so fieldName
        // equals the JSON key being processed.
        Map<String, ClassSerializePropsCache> serializeFields;
        String fieldName = null;
        Object valueBuf;
        ClassSerializePropsCache fieldInfo;
        // A null source or class returns outputResult unchanged, and that value may itself be
        // null.
        if (srcJsonObject == null || customCollectionClazz == null)
            return outputResult;
        // Classes that do not implement ICustomJsonSerialize are bound by fastjson directly, and
        // outputResult is ignored.
        if (!ICustomJsonSerialize.class.isAssignableFrom(customCollectionClazz))
            return srcJsonObject.toJavaObject(customCollectionClazz);
        if (outputResult == null) {
            try {
                // Needs an accessible no-argument constructor; if construction fails, an
                // IllegalArgumentException is thrown.
                outputResult = customCollectionClazz.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw new IllegalArgumentException(e.getMessage(), e);
            }
        }
        // Uses the defaults: non-Serializable field types are allowed and a public setter is
        // required.
        serializeFields = getSerializableProperties(customCollectionClazz);
        if (serializeFields == null || serializeFields.isEmpty())
            return outputResult;
        try {
            for (Map.Entry<String, Object> en : srcJsonObject.entrySet()) {
                if ((fieldInfo = serializeFields.get(en.getKey())) == null)
                    continue;
                fieldName = fieldInfo.getFieldName();
                Class<?> fieldType = fieldInfo.getField().getType();
                // Custom-serialized fields are decoded by shape. A wrapper object goes through
                // parseJsonSerializeNodeWrapper, any other object recurses here with the field's
                // type, an array is decoded element by element, and any other value is skipped.
                if (fieldInfo.isCustomSerialize()) {
                    if ((valueBuf = srcJsonObject.get(fieldName)) == null)
                        continue;
                    if (valueBuf instanceof JSONObject) {
                        JSONObject jsonObjectBuf = (JSONObject) valueBuf;
                        if (JsonSerializeNodeWrapper.isJsonSerializeNodeWrapper(jsonObjectBuf))
                            valueBuf = parseJsonSerializeNodeWrapper((JSONObject) valueBuf, fieldType, fieldName);
                        else
                            valueBuf = parseCustomCollectionJsonObject(jsonObjectBuf,
                                    fieldInfo.getField().getType(), null);
                    } else if (valueBuf instanceof JSONArray) {
                        JSONArray jsonArrayBuf = (JSONArray) valueBuf;
                        // Every array element must be a wrapper object; the first element that is
                        // not one aborts the whole parse with an UnsupportedOperationException.
                        List valueBufList = new ArrayList(jsonArrayBuf.size());
                        JSONObject jsonObjectBuf;
                        for (Object v : jsonArrayBuf) {
                            if (v instanceof JSONObject &&
                                    JsonSerializeNodeWrapper.isJsonSerializeNodeWrapper(jsonObjectBuf = (JSONObject) v)) {
                                valueBufList.add(parseJsonSerializeNodeWrapper(jsonObjectBuf, fieldType, fieldName));
                            } else
                                throw new UnsupportedOperationException("UnSupport JsonObject in JsonArray: " + v);
                        }
                        ((ICustomJsonSerialize) outputResult).setJsonSerializeV(valueBufList, fieldType, true);
                        // The list was given to setJsonSerializeV, with the field type and case
                        // sensitivity set to true, instead of the field's setter, so the generic
                        // write below must be skipped.
                        continue;
                    } else
                        continue;
                } else {
                    // Plain fields are first bound by fastjson to the declared type and then
                    // passed through ObjectConverterFactory.convert. A null result at either step
                    // leaves the property untouched.
                    if ((valueBuf = srcJsonObject.getObject(fieldName, fieldInfo.getField().getType())) == null)
                        continue;
                    valueBuf = ObjectConverterFactory.convert(valueBuf, fieldInfo.getField().getType());
                }
                if (valueBuf != null)
                    fieldInfo.getWriteMethod().invoke(outputResult, valueBuf);
            }
            return outputResult;
        } catch (IllegalAccessException | InvocationTargetException | JSONException e) {
            // Reflection and fastjson failures are rethrown with the name of the field being
            // written as a prefix, so the failing property can be seen.
            throw new IllegalArgumentException(fieldName + " : " + e.getMessage(), e);
        }
    }

    /**
     * Decodes the wrapper's own data as the item array, so getData must be a JSONArray or the cast
     * fails.
     */
    public static Object parseCustomSerializeClassFromArray(JsonSerializeNodeWrapper wrapper, ICustomJsonSerialize outputTemplate) {
        return parseCustomSerializeClassFromArray((JSONArray) wrapper.getData(),
                outputTemplate,
                wrapper.getSourceClass(),
                wrapper.getCustomSerializeClass(),
                wrapper.isRequiredRebuild(),
                wrapper.isCaseSensitive());
    }

    /**
     * Same as above but with an explicit array. It is used when the items sit under "datas" inside
     * the wrapper's data object, while the class and flag settings still come from the wrapper.
     */
    public static Object parseCustomSerializeClassFromArray(JSONArray jsonArray, JsonSerializeNodeWrapper wrapper,
                                                            ICustomJsonSerialize outputTemplate) {
        return parseCustomSerializeClassFromArray(jsonArray,
                outputTemplate,
                wrapper.getSourceClass(),
                wrapper.getCustomSerializeClass(),
                wrapper.isRequiredRebuild(),
                wrapper.isCaseSensitive());
    }

    /**
     * 处理自定义序列化 ICustomJsonSerialize 的 Collection 集合对象的
     *
     * @param jsonArray
     * @param outputTemplate
     * @param sourceClass
     * @param customSerializeClass
     * @param requiredRebuild
     * @param isCaseSensitive
     * @return
     */
    public static Object parseCustomSerializeClassFromArray(
            JSONArray jsonArray,
            ICustomJsonSerialize outputTemplate,
            Class sourceClass,
            Class customSerializeClass,
            boolean requiredRebuild,
            boolean isCaseSensitive) {
        // Items are decoded first and then placed into outputTemplate, or into a new sourceClass
        // instance when no template is given.
        Object[] subItems;
        // sourceClass is required even for empty input, because it supplies the output instance.
        if (sourceClass == null) throw new IllegalArgumentException("Unknown Source Class for Json De-Serialize!");
        // A null or empty array yields a zero-length array typed by customSerializeClass (Object
        // when that is null), so setJsonSerializeV receives an empty item set of the right type.
        if (jsonArray == null || jsonArray.isEmpty()) {
            // clear all sub-item
            subItems = (Object[]) Array.newInstance(customSerializeClass != null ? customSerializeClass : Object.class, 0);
        } else {
            // Uses an Object[] of the array's length. Null elements are skipped without advancing
            // the index, so they leave null slots at the end: [a, null, b] gives {a, b, null}.
            subItems = new Object[jsonArray.size()];
            Class childItemClassType = null;
            boolean needParseCustomOutputClassType = false;
            // 确定 childItemClassType
            int classModifier = customSerializeClass.getModifiers();
            // An interface or abstract item class cannot be instantiated, so it must implement
            // ICustomJsonSerializeOutputClassName, and each element then names its own concrete
            // class.
            if (Modifier.isInterface(classModifier) || Modifier.isAbstract(classModifier)) {
                if (!ICustomJsonSerializeOutputClassName.class.isAssignableFrom(customSerializeClass))
                    throw new IllegalArgumentException(String.format("CustomSerialize Class Cannot be Interface or Abstract! (Try to extends [%s] from ICustomJsonSerializeOutputClassName.class)", customSerializeClass));
                needParseCustomOutputClassType = true;
            } else
                childItemClassType = customSerializeClass;
            int i = 0;
            for (Object obj : jsonArray) {
                if (obj == null) continue;
                if (needParseCustomOutputClassType) {
                    Object valueBuf;
                    // The per-element class is looked up in the same key order as
                    // getCustomJsonSerializeOutputClassName but loaded through Class.forName, so a
                    // missing key becomes the name "null" and fails with an
                    // IllegalArgumentException.
                    if ((valueBuf = ((JSONObject) obj).get("@type_fah")) == null)
                        valueBuf = ((JSONObject) obj).get("__$custom_json_real_class$");
                    childItemClassType = parseClassFromName(valueBuf);
                }
                // Each element must be a JSONObject. It is decoded recursively, so nested wrappers
                // and class hints are honoured.
                subItems[i++] = parseJsonSerializeNodeWrapper((JSONObject) obj, childItemClassType, null);
            }
        }

        if (outputTemplate == null) {
            try {
                Object newInstance;
                // When sourceClass does not implement ICustomJsonSerialize, the raw item array is
                // returned instead of an instance.
                if (!ICustomJsonSerialize.class.isAssignableFrom((newInstance = sourceClass.newInstance()).getClass()))
                    return subItems;
                outputTemplate = (ICustomJsonSerialize) newInstance;
            } catch (Exception ex) {
                throw new RuntimeException(ex.getMessage(), ex);
            }
        }
        // The item class passed here is customSerializeClass, not any per-element class resolved
        // above.
        outputTemplate.setJsonSerializeV(subItems, customSerializeClass, isCaseSensitive);
        // rebuildAfterDeSerialize runs only after setJsonSerializeV, so it sees the complete item
        // set.
        if (requiredRebuild)
            outputTemplate.rebuildAfterDeSerialize();
        return outputTemplate;
    }

    /**
     * 获取类所有可被序列化的属性类型 (源调用)
     * <p>
     * 默认，强制转为序列化目标 (不是强制支持Serializable序列化接口)</p>
     * 带有 @{@link JSONField} 的字段属性会被优先使用
     *
     * @param clazz
     * @param allowNonSerializableProps       是否允许非序列化调用 (若为false， 则field类型需为Serializable的子类)
     * @param allowNonPublicOrNullWriteMethod
     * @param forceReload
     * @return
     */
    public static Map<String, ClassSerializePropsCache> getSerializableProperties(Class<?> clazz, boolean allowNonSerializableProps, boolean allowNonPublicOrNullWriteMethod, boolean forceReload) {
        // forceReload skips reading the cache, but a fresh non-empty result still replaces the
        // cached entry.
        final ThreadLocalMapContainer<ThreeValueTuple<Class<?>, Boolean, Boolean>, Map<String, ClassSerializePropsCache>> threadCache = Thread_Cache_ClassSerializeInfo.get();
        ThreeValueTuple<Class<?>, Boolean, Boolean> key = new ThreeValueTuple<>(clazz, allowNonSerializableProps, allowNonPublicOrNullWriteMethod);
        if (!forceReload) {
            Map<String, ClassSerializePropsCache> properties = threadCache.get(key);
            // An empty cached map counts as a miss.
            if (properties != null && !properties.isEmpty()) {
                return properties;
            }
        }
        Map<String, ClassSerializePropsCache> properties;
        // Empty results are not stored, so a class with no qualifying properties is introspected
        // again on every call.
        if (!(properties = parseSerializableProperties(clazz, allowNonSerializableProps, allowNonPublicOrNullWriteMethod)).isEmpty()) {
            threadCache.put(key, properties);
        }
        return properties;
    }

    /**
     * 获取类所有可被序列化的属性类型 (源调用)
     * <p>
     * 默认，强制转为序列化目标 (不是强制支持Serializable序列化接口)</p>
     * 带有 @{@link JSONField} 的字段属性会被优先使用
     *
     * @param clazz                           序列化类
     * @param allowNonSerializableProps       是否允许非序列化调用 (若为false， 则field类型需为Serializable的子类)
     * @param allowNonPublicOrNullWriteMethod 是否允许Writer写入方法实现为空或者非public申明
     * @return
     */
    public static Map<String, ClassSerializePropsCache> getSerializableProperties(Class<?> clazz, boolean allowNonSerializableProps, boolean allowNonPublicOrNullWriteMethod) {
        // forceReload is false, so a cached result is reused when present.
        return getSerializableProperties(clazz, allowNonSerializableProps, allowNonPublicOrNullWriteMethod, false);
    }

    /**
     * 获取类所有可被序列化的属性类型 (源调用)
     * <p>
     * 默认，强制转为序列化目标 (不是强制支持Serializable序列化接口)</p>
     * 带有 @{@link JSONField} 的字段属性会被优先使用
     *
     * @param clazz                           序列化类
     * @param allowNonPublicOrNullWriteMethod 是否允许Writer写入方法实现为空或者非public申明
     * @return
     */
    public static Map<String, ClassSerializePropsCache> getSerializableProperties(Class<?> clazz, boolean allowNonPublicOrNullWriteMethod) {
        // Allows non-Serializable field types; only the setter rule is left to the caller.
        return getSerializableProperties(clazz, true, allowNonPublicOrNullWriteMethod, false);
    }

    /**
     * 获取类所有可被序列化的属性类型 (源调用)
     * <p>
     * 默认，强制转为序列化目标 (不是强制支持Serializable序列化接口)</p>
     * 带有 @{@link JSONField} 的字段属性会被优先使用
     *
     * @param clazz 序列化类
     * @return
     */
    public static Map<String, ClassSerializePropsCache> getSerializableProperties(Class<?> clazz) {
        // Defaults used by parseCustomCollectionJsonObject: any field type is accepted and a
        // public setter is required.
        return getSerializableProperties(clazz, true, false, false);
    }

    @SuppressWarnings(value = "unchecked")
    public static List<ClassSerializePropsCache> _parseSerializablePropertiesEx(Class<?> clazz, boolean allowNonSerializableProps, boolean allowNonExactWriteMethod) {
        PropertyDescriptor[] propertyDescriptors;
        List<ClassSerializePropsCache> properties = new LinkedList<>();

        // 获取属性描述符
        try {
            // If introspection fails, the immutable empty list is returned at that level, which
            // drops this class and every class above it.
            BeanInfo beanInfo = Introspector.getBeanInfo(clazz);
            propertyDescriptors = beanInfo.getPropertyDescriptors();
        } catch (IntrospectionException ex) {
            // 处理异常，无法获取属性描述符
            return Collections.EMPTY_LIST;
        }
        // 遍历属性描述符
        Field field;
        Method readMethod;
        Method writeMethod;
        for (PropertyDescriptor descriptor : propertyDescriptors) {
            try {
                // getBeanInfo also reports inherited properties, but getDeclaredField finds only
                // fields declared here. Each property is therefore taken once, at the class that
                // declares its field, and descriptors with no backing field are skipped.
                field = clazz.getDeclaredField(descriptor.getName());
                readMethod = descriptor.getReadMethod();
                writeMethod = descriptor.getWriteMethod();
            } catch (NoSuchFieldException e) {
                continue;
            }
            // 判断属性是否为可读写属性，判断是否支持序列化
            if (readMethod != null && Modifier.isPublic(readMethod.getModifiers())
                    && (allowNonExactWriteMethod || (writeMethod != null && Modifier.isPublic(writeMethod.getModifiers())))
                    && !Modifier.isStatic(field.getModifiers())
                    && !Modifier.isTransient(field.getModifiers())
                    && (allowNonSerializableProps || Serializable.class.isAssignableFrom(field.getType()))) {
                // Reached only when there is a public getter, a public setter unless
                // allowNonExactWriteMethod is set, a field that is neither static nor transient,
                // and, unless allowNonSerializableProps is set, a Serializable field type. A
                // primitive int field fails that last test because primitive classes implement no
                // interfaces. A field marked serialize=false gets a null name and is dropped.
                String jsonFieldName = getSerializedJsonName(field, field.getName());
                if (StringUtils.isNotEmpty(jsonFieldName))
                    properties.add(new ClassSerializePropsCache(descriptor, field, jsonFieldName));
            }
        }

        // 递归获取父类的属性
        Class<?> superClass;
        // Superclass properties are appended after this class's own, and the walk stops before
        // Object.
        if ((superClass = clazz.getSuperclass()) != null && !superClass.equals(Object.class)) {
            properties.addAll(_parseSerializablePropertiesEx(superClass, allowNonSerializableProps, allowNonExactWriteMethod));
        }

        // 按指定顺序排序所有属性
        properties.sort(Comparator.comparingInt(propertyInfo -> {
            // Sorts by @JSONField ordinal, with unannotated fields counting as 0. List.sort is
            // stable, so ties keep their collected order: a child field a with ordinal 0 and a
            // parent field b with ordinal -1 end up as b, a.
            JSONField jsonField = propertyInfo.getField().getAnnotation(JSONField.class);
            return jsonField != null ? jsonField.ordinal() : 0;
        }));
        return properties;
    }

    /**
     * 获取类所有可被序列化的属性类型 (源调用)
     * <p>
     * 默认，强制转为序列化目标 (不是强制支持Serializable序列化接口)</p>
     * 带有 @{@link JSONField} 的字段属性会被优先使用
     *
     * @param clazz                           序列化类
     * @param allowNonSerializableProps       是否允许非序列化调用 (若为false， 则field类型需为Serializable的子类)
     * @param allowNonPublicOrNullWriteMethod 是否允许Writer写入方法实现为空或者非public申明
     * @return
     */
    public static Map<String, ClassSerializePropsCache> parseSerializableProperties(Class<?> clazz, boolean allowNonSerializableProps, boolean allowNonPublicOrNullWriteMethod) {
        // Builds an insertion-ordered map keyed by each entry's getFieldName, keeping the sorted
        // order. When two entries share a name, the later one replaces the value but keeps the
        // earlier position.
        List<ClassSerializePropsCache> bufList;
        if ((bufList = _parseSerializablePropertiesEx(clazz, allowNonSerializableProps, allowNonPublicOrNullWriteMethod)).isEmpty())
            return Collections.EMPTY_MAP;
        Map<String, ClassSerializePropsCache> result = new LinkedHashMap<>(bufList.size());
        for (ClassSerializePropsCache field : bufList)
            result.put(field.getFieldName(), field);
        return result;
    }

    /**
     * 获取类所有可被序列化的属性类型 (源调用)
     * <p>
     * 默认，强制转为序列化目标 (不是强制支持Serializable序列化接口)</p>
     * 带有 @{@link JSONField} 的字段属性会被优先使用
     *
     * @param clazz 序列化类
     * @return
     */
    public static Map<String, ClassSerializePropsCache> parseSerializableProperties(Class<?> clazz) {
        // Unlike getSerializableProperties(clazz), this requires Serializable field types and
        // bypasses the thread cache.
        return parseSerializableProperties(clazz, false, false);
    }

    /**
     * 获取 自定义序列化 顶级字段
     *
     * @param clazz
     * @param forceReload
     * @return
     */
    public static Map<String, ClassSerializePropsCache> getCustomSerializeFields(Class clazz, boolean forceReload) {
        // Cached per thread by class alone. forceReload skips the read but still stores a fresh
        // non-empty result.
        final ThreadLocalMapContainer<Class<?>, Map<String, ClassSerializePropsCache>> threadCache = Thread_Cache_Custom_Data_SerializeInfo.get();
        if (!forceReload) {
            Map<String, ClassSerializePropsCache> properties = threadCache.get(clazz);
            if (properties != null && !properties.isEmpty()) {
                return properties;
            }
        }
        Map<String, ClassSerializePropsCache> properties;
        // Only the field whose JSON name is "datas" is looked up.
        if (!(properties = _parseCustomSerializeFieldsEx(clazz, new String[]{JSON_TAG_Data_FieldName})).isEmpty()) {
            threadCache.put(clazz, properties);
        }
        return properties;
    }

    /**
     * 获取 自定义序列化 顶级字段
     *
     * @param clazz
     * @return
     */
    public static Map<String, ClassSerializePropsCache> getCustomSerializeFields(Class clazz) {
        return getCustomSerializeFields(clazz, false);
    }

    /**
     * 获取 自定义序列化 顶级字段
     *
     * @param clazzType
     * @return
     */
    public static Map<String, ClassSerializePropsCache> getCustomSerializeFields(Type clazzType) {
        // Converts the Type to its raw class first, as described in parseClassFromType.
        return getCustomSerializeFields(parseClassFromType(clazzType), false);
    }

    /**
     * 获取 第一个自定义序列化 顶级字段 (第一个)
     *
     * @param type
     * @return
     */
    public static ClassSerializePropsCache getFirstCustomSerializeFields(Type type) {
        // Returns the entry inserted first, or null when no matching field was found.
        Map<String, ClassSerializePropsCache> map = getCustomSerializeFields(parseClassFromType(type), false);
        return map.isEmpty() ? null : map.values().iterator().next();
    }

    /**
     * 从 Type 获取 Class 对象
     *
     * @param clazzType
     * @return
     */
    public static Class parseClassFromType(Type clazzType) {
        try {
            // A parameterized type resolves to its raw class and a type variable to its first
            // bound, so <T extends Number> gives Number and an unbounded T gives Object. Any other
            // type is loaded by its type name, and a name Class.forName cannot load raises an
            // IllegalArgumentException.
            if (clazzType instanceof ParameterizedType)
                return Class.forName(((ParameterizedType) clazzType).getRawType().getTypeName());
            else if (clazzType instanceof TypeVariable)
                return parseClassFromType(((TypeVariable) clazzType).getBounds()[0]);
            else
                return Class.forName(clazzType.getTypeName());
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    public static Class parseClassFromName(Object clazzFullName) {
        try {
            // String.valueOf turns null into the text "null", so a missing name also ends in an
            // IllegalArgumentException.
            return Class.forName(String.valueOf(clazzFullName));
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    /**
     * Visits the declared fields of clazz, then those of each superclass up to but excluding
     * Object. A consumer that returns false stops the whole walk, including the superclasses, not
     * just the current class.
     */
    public static void visitClassAllFields(Class clazz, BiFunction<Class, Field, Boolean> consumer) {
        if (clazz == null || consumer == null)
            return;
        for (Field field : clazz.getDeclaredFields())
            if (!consumer.apply(clazz, field))
                return;
        Class<?> superClass = clazz.getSuperclass();
        if (superClass != null && !superClass.equals(Object.class)) {
            visitClassAllFields(superClass, consumer);
        }
    }

    /**
     * Walks declared methods the same way, and returning false ends the whole walk.
     */
    public static void visitClassAllMethods(Class clazz, Function<Method, Boolean> consumer) {
        if (clazz == null || consumer == null)
            return;
        for (Method method : clazz.getDeclaredMethods())
            if (!consumer.apply(method))
                return;
        Class<?> superClass = clazz.getSuperclass();
        if (superClass != null && !superClass.equals(Object.class)) {
            visitClassAllMethods(superClass, consumer);
        }
    }

    /**
     * 获取类中指定名称的可被序列化的字段 (核心)
     * 读写方法优先取自 PropertyDescriptor，缺失时使用带 @{@link JSONField} 的 public 方法
     *
     * @param clazz         序列化类
     * @param propertyNames 限定字段名称
     * @return
     */
    @SuppressWarnings(value = "unchecked")
    public static Map<String, ClassSerializePropsCache> _parseCustomSerializeFieldsEx(Class<?> clazz, String[] propertyNames) {
        // A null class or an empty name list yields an empty map at once. Given that guard, fields
        // below are always selected by whether their JSON name is in propertyNames.
        if (clazz == null || propertyNames == null || propertyNames.length == 0) return Collections.emptyMap();

        final boolean useFilterPropertyNames = propertyNames != null && propertyNames.length > 0;
        final Set<String> _filterNames = new HashSet<>(Arrays.asList(propertyNames));

        // Results are keyed by JSON name in visit order. lookupJsonProperties collects JSON names
        // whose getter or setter must be found among public methods annotated with @JSONField; it
        // is shared across all visited fields and never cleared.
        final Map<String, ClassSerializePropsCache> properties = new LinkedHashMap<>(8);
        final Set<String> lookupJsonProperties = new HashSet<>(8);
        // Walks fields from clazz up through its superclasses; the lambda returns true to continue
        // and FALSE to stop the walk.
        visitClassAllFields(clazz, (currClass, field) -> {
            String jsonFieldName;
            PropertyDescriptor[] propertyDescriptors;

            // 判断是否支持 JsonSerialize
            if (StringUtils.isEmpty(jsonFieldName = getSerializedJsonName(field, field.getName()))
                    || Modifier.isStatic(field.getModifiers())
                    || Modifier.isTransient(field.getModifiers()))
                return true;

            // 判断指定字段或者实现ICustomJsonSerialize特别序列化
            if ((!useFilterPropertyNames && !ICustomJsonSerialize.class.isAssignableFrom(field.getType())) || (useFilterPropertyNames && !_filterNames.contains(jsonFieldName)))
                return true;

            // 字段存在并支持 JsonSerialize
            // 获取相关的 Field 的 Method 以及属性实例
            // 1. 优先使用 PropertyDescriptor 里的
            // 2. 如果读写方法不存在，则使用 JSONField(s) 里实现的
            try {
                // 获取属性描述符
                BeanInfo beanInfo = Introspector.getBeanInfo(currClass);
                // Introspects the class that declares the field. On failure the lambda returns
                // FALSE, which ends the walk for all remaining fields and superclasses.
                propertyDescriptors = beanInfo.getPropertyDescriptors();
            } catch (IntrospectionException ex) {
                // 处理异常，无法获取属性描述符
                return Boolean.FALSE;
            }

            // Matches descriptors by Java field name, not JSON name; a field with no matching
            // descriptor gets no entry.
            String fieldNameBuf = field.getName();
            for (PropertyDescriptor descriptor : propertyDescriptors) {
                if (!descriptor.getName().equals(fieldNameBuf)) continue;
                Method readMethod, writeMethod;

                try {
                    // Looking the field up again by name on the same class returns the field
                    // already being visited.
                    field = currClass.getDeclaredField(fieldNameBuf);
                    readMethod = descriptor.getReadMethod();
                    writeMethod = descriptor.getWriteMethod();
                } catch (NoSuchFieldException e) {
                    lookupJsonProperties.add(jsonFieldName);
                    continue;
                }

                try {
                    // A getter or setter that is missing, not public, or annotated serialize=false
                    // is cleared on the descriptor, and the JSON name is queued for lookup among
                    // annotated methods.
                    if (readMethod == null
                            || !Modifier.isPublic(readMethod.getModifiers())
                            || getSerializedJsonName(readMethod, readMethod.getName()) == null) {
                        descriptor.setReadMethod(null);
                        lookupJsonProperties.add(jsonFieldName);
                    }
                    if (writeMethod == null
                            || !Modifier.isPublic(writeMethod.getModifiers())
                            || getSerializedJsonName(writeMethod, writeMethod.getName()) == null) {
                        descriptor.setWriteMethod(null);
                        lookupJsonProperties.add(jsonFieldName);
                    }
                    // Stored by JSON name. A superclass field with the same JSON name, visited
                    // later, replaces this value.
                    properties.put(jsonFieldName, new ClassSerializePropsCache(descriptor, field, jsonFieldName));
                    if (!lookupJsonProperties.isEmpty()) {
                        // getMethods includes inherited public methods. A public @JSONField method
                        // with serialize=true whose name is queued becomes the setter when it
                        // takes parameters and the getter otherwise. For example, a one-argument
                        // method annotated name="datas" supplies the missing setter.
                        for (Method method : currClass.getMethods()) {
                            if (!Modifier.isPublic(method.getModifiers()) || !method.isAnnotationPresent(JSONField.class))
                                continue;
                            JSONField jsonField = method.getAnnotation(JSONField.class);
                            if (jsonField.serialize() && StringUtils.isNotEmpty(jsonField.name())
                                    && lookupJsonProperties.contains(jsonField.name())) {
                                if (method.getParameterCount() > 0) {
                                    properties.get(jsonField.name()).setWriteMethod(method);
                                } else {
                                    properties.get(jsonField.name()).setReadMethod(method);
                                }
                            }
                        }
                    }
                    // Stops after the first matching descriptor; the lambda then returns true, so
                    // the walk continues.
                    break;
                } catch (IntrospectionException ex) {
                    // setReadMethod and setWriteMethod declare IntrospectionException, which is
                    // rethrown unchecked and aborts the walk.
                    throw new RuntimeException(ex.getMessage(), ex);
                }
            }
            return true;
        });

        return properties;
    }

    /**
     * Searches clazz and then each superclass, excluding Object, for a declared field of that
     * name, and returns null when none has it.
     */
    public static Field getField(Class<?> clazz, String fieldName) {
        try {
            return clazz.getDeclaredField(fieldName);
        } catch (NoSuchFieldException e) {
            Class<?> superClass;
            return ((superClass = clazz.getSuperclass()) != null && !superClass.equals(Object.class))
                    ? getField(superClass, fieldName) : null;
        }
    }

    private static String getSerializedJsonName(AccessibleObject field, String objectName) {
        if (field.isAnnotationPresent(JSONField.class)) {
            JSONField jsonField = field.getAnnotation(JSONField.class);
            if (jsonField.serialize()) {
                return StringUtils.isNotEmpty(jsonField.name()) ? jsonField.name() : objectName;
            } else {
                return null;
            }
        }
        return objectName;
    }

    /**
     * Thin wrapper over a small HashMap. It is held per thread through the ThreadLocal fields, so
     * it has no synchronization and never evicts entries.
     */
    private static class ThreadLocalMapContainer<K, V> {
        private final Map<K, V> map;

        public ThreadLocalMapContainer() {
            map = new HashMap<>(4);
        }

        public V get(K key) {
            return map.get(key);
        }

        public void put(K key, V value) {
            map.put(key, value);
        }
    }
}
