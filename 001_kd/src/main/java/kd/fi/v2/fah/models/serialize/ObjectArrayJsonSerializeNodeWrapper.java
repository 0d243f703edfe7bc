/*
 * Wraps an Object[] for JSON together with a parallel array of type tags, so element types can be
 * recovered after parsing. updateValueTypeFlags fills the tags and, for Date and Timestamp
 * elements, swaps the element for its epoch milliseconds while keeping the original in
 * backupValue; restoreTimeValues puts the originals back. The expected order is to build the
 * wrapper or call update, then serialize, then restore; without the last step the wrapped array
 * keeps the longs. The static check matches a parsed JSONObject that has both "_$v" and "_$vt".
 */
package kd.fi.v2.fah.models.serialize;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.serializer.ObjectArrayJsonSerializer;

/**
 * @Description: Object数组序列化封装
 */
public class ObjectArrayJsonSerializeNodeWrapper implements Serializable {

    /**
     * 值数组
     */
    @JSONField(ordinal = 1, name = "_$v")
    protected Object[] data;


    /**
     * 值类型标志
     */
    @JSONField(ordinal = 2, name = "_$vt")
    protected Object[] valueTypeFlags;

    /**
     * Pairs of an element index and the original time object replaced at that index; transient, so
     * Java serialization skips it.
     */
    protected transient List<PairTuple<Integer, Object>> backupValue = new LinkedList<>();

    // Only For JSON Parser Use
    public ObjectArrayJsonSerializeNodeWrapper() { }

    /**
     * The array is stored by reference, so the time-to-millis swap writes into the caller's array.
     */
    public ObjectArrayJsonSerializeNodeWrapper(Object[] values) {
        this.data = values;
        updateValueTypeFlags();
    }

    private static final String[] Simple_Check_JSON_FieldName =  {
            "_$v", "_$vt"
    };

    public static boolean isJsonSerializeNodeWrapper(JSONObject source) {
        if (source == null) {
            return false;
        }

        for (String checkStr : Simple_Check_JSON_FieldName) {
            if (!source.containsKey(checkStr)) {
                return false;
            }
        }
        return true;

    }


    /**
     * 更新类型标志位
     */
    @JSONField (serialize = false)
    @JsonIgnore
    public void updateValueTypeFlags(){
        // A null array gets the shared Empty_Array from ObjectArrayJsonSerializer as its tags.
        if (data == null) {
            valueTypeFlags = ObjectArrayJsonSerializer.Empty_Array;
            return;
        }
        int length = data.length;
        // The tags are rebuilt on each call; a second call before restoreTimeValues sees the
        // converted longs and tags them as plain longs.
        valueTypeFlags = new Object[length];
        for (int i = 0;i < length;i++) {
            valueTypeFlags[i] = getObjectClassType(i,data[i]);
        }
    }

    /**
     * Returns the category code for time and for character and boxed numeric types, the class name
     * for types classed as ObjectType, and "" for null and every other category.
     */
    protected Object getObjectClassType(int index, Object value){
        String className;
        if (value != null && (className = value.getClass().getName()) != null) {
            ObjectConverterFactory.CommonDataTypeEnums  dataType = ObjectConverterFactory.parseClassDataType(className);
            switch (dataType) {
                case Timestamp:
                case Date: {
                    // 时间值暂存为毫秒数，序列化后可恢复
                    backupValue.add(new PairTuple<>(index, data[index]));
                    // The cast expects both categories to be Date instances.
                    data[index] = ((Date)data[index]).getTime();
                    return dataType.getCode();
                }
                case Character:
                case Short:
                case Byte:
                case Float:
                case Double:
                case Long:
                case BigDecimal:
                case BigInteger:
                    return dataType.getCode();
                case ObjectType:
                    return className;
                default:
                    break;
            }
        }
        return "";
    }

    @JSONField (serialize = false)
    @JsonIgnore
    public void restoreTimeValues(){
        // Puts each original back at its recorded index and then clears the list, so calling this
        // again changes nothing.
        for (PairTuple<Integer, Object> backup : backupValue) {
            data[backup.getKey()] = backup.getValue();
        }
        backupValue.clear();
    }

    @Override
    public String toString() {
        // Prints the current array contents, which are millis rather than time objects between
        // update and restore.
        return "ArrayJsonSerializeNodeWrapper{" +
            "valueTypeFlags=" + Arrays.toString(valueTypeFlags) +
            ", data=" + Arrays.toString(data) +
            '}';
    }

    public Object[] getValueTypeFlags() {
        return valueTypeFlags;
    }

    public void setValueTypeFlags(Object[] valueTypeFlags) {
        this.valueTypeFlags = valueTypeFlags;
    }

    public Object[] getData() {
        return data;
    }

    public void setData(Object[] data) {
        this.data = data;
    }
}
