/*
 * Pairs one object with its runtime class, so JSON output carries "_class" and "datas", and a
 * parsed JSONObject with both keys can be recognized by the static check. The public constructor
 * rejects null, so every wrapper it builds has a class; the protected no-argument one leaves both
 * fields for a JSON parser to fill.
 */
package kd.fi.v2.fah.models.serialize;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * @Description: 简易序列化封装(注意只能是单一对象)
 */
public class SimpleJsonSerializeNodeWrapper implements Serializable {

    /**
     * 序列化类名
     */
    @JSONField(ordinal = 1, name = "_class")
    protected Class sourceClass;


    /**
     * 序列化数据
     */
    @JSONField(ordinal = 2, name="datas")
    protected Object data;

    // Only For JSON Parser Use
    protected SimpleJsonSerializeNodeWrapper() { }

    /**
     * sourceClass is the concrete runtime class, for example ArrayList for a List value; null data
     * throws IllegalArgumentException.
     */
    public SimpleJsonSerializeNodeWrapper(Object data) {
        this.data = data;
        if (data == null) {
            throw new IllegalArgumentException("Source Object is null!");
        }
        sourceClass = data.getClass();
    }

    private static final String[] Simple_Check_JSON_FieldName =  {
            "_class", "datas"
    };

    /**
     * Checks only that both keys exist; their values are not inspected.
     */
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


    public Class getSourceClass() {
        return sourceClass;
    }

    public void setSourceClass(Class sourceClass) {
        this.sourceClass = sourceClass;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
