/*
 * Extends the class-and-data wrapper with a version, a bit field of control flags and an optional
 * custom serialize class, written by fastjson under underscore-prefixed names. The main
 * constructor inspects the wrapped object: a plain object only records its class and the optional
 * rebuild bit, while an ICustomJsonSerialize that asks to be serialized also supplies the custom
 * class, the version and the case-sensitive and rebuild bits. The static check identifies a parsed
 * JSONObject as this wrapper from its four key names. The is* getters decode single bits and are
 * left out of both fastjson and Jackson output.
 */
package kd.fi.v2.fah.models.serialize;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.serializer.ICustomJsonSerialize;
import kd.fi.v2.fah.serializer.ICustomJsonSerializeOutputClassName;

public class JsonSerializeNodeWrapper extends SimpleJsonSerializeNodeWrapper {


    /**
     * Stays 0 unless the data is an ICustomJsonSerialize whose needToSerialize returns true.
     */
    @JSONField(ordinal = 1, name = "_ver")
    protected int version;

    //控制标志位 0: 是否使用类作为序列化标志 1:反序列化后是否需要进行一次加工 2:是否大小写敏感
    @JSONField(ordinal = 2, name = "_flags")
    protected int controlFlag = 0;

    //仅在需要第一个为1时出现
    @JSONField(ordinal = 3, name = "_customClass")
    protected Class customSerializeClass;



    /**
     * bitPos is a shift distance into controlFlag, so the three constants stand for values 1, 2
     * and 4; with all three set, controlFlag is 7.
     */
    public enum JsonSerializeControlFlagEnum {
        Use_Custom_Serialize_Class(0),
        Rebuild_After_DeSerialize(1),
        CaseSensitive(2);

        int bitPos;

        JsonSerializeControlFlagEnum(int bitPos) {
            this.bitPos = bitPos;
        }

        public int getBitPos() {
            return bitPos;
        }
    }

    // Only For JSON Parser Use
    protected JsonSerializeNodeWrapper() {
        // Only the version is set here; controlFlag keeps its initial 0 and customSerializeClass
        // stays null.
        this.version = 0;
    }

    /**
     * The parent's "datas" key is not part of this check.
     */
    private static final String[] Check_JSON_FieldName = {
            "_class", "_ver", "_flags", "_customClass"
        };

    /**
     * Checks only that each key exists; the values, null included, are not inspected.
     */
    public static boolean isJsonSerializeNodeWrapper(JSONObject source) {
        if (source == null) {
            return false;
        }

        for (String checkStr : Check_JSON_FieldName) {
            if (!source.containsKey(checkStr)) {
                return false;
            }
        }

        return true;
    }



    /**
     * The requiredRebuild bit is OR-ed in before anything else, so the custom object's own rebuild
     * setting can add that bit but never clear it.
     */
    protected JsonSerializeNodeWrapper(Object data, boolean requiredRebuild) {
        //空构造函数
        this();
        if (requiredRebuild) {
            this.controlFlag |= (1 << JsonSerializeControlFlagEnum.Rebuild_After_DeSerialize.bitPos);
        }
        this.data = data;
        // data is assigned first, but the constructor still throws for null, so no wrapper is
        // built around null.
        if (data == null) {
            throw new IllegalArgumentException("Source Object is null!");
        }
        sourceClass = data.getClass();
        // Plain objects stop here with version 0 and at most the rebuild bit set.
        if (!(data instanceof ICustomJsonSerialize)) {
            return;
        }
        ICustomJsonSerialize customJson = (ICustomJsonSerialize) data;
        if (!customJson.needToSerialize()) {
            return;
        }
        customSerializeClass = customJson.getCustomSerializeClass();
        if (customSerializeClass == null){
            throw new IllegalArgumentException("Custom Serialize Class is null!");
        }
        //意思是，类型是接口，并且不是ICustomJsonSerializeOutputClassName的子类
        if (customSerializeClass.isInterface() &&
            !ICustomJsonSerializeOutputClassName.class.isAssignableFrom(customSerializeClass)) {
            // Reached only for an interface that is neither ICustomJsonSerializeOutputClassName
            // nor a subtype of it; every class, abstract or not, passes the check.
            throw new IllegalArgumentException(String.format("CustomSerialize Class Cannot be Interface! (Try to extends [%s] from ICustomJsonSerializeOutputClassName.class)", customSerializeClass));
        }
        this.version = customJson.getVersion();
        this.setFlag(JsonSerializeControlFlagEnum.Use_Custom_Serialize_Class.bitPos);
        if (customJson.isCaseSensitive()) {
            this.setFlag(JsonSerializeControlFlagEnum.CaseSensitive.bitPos);
        }
        if (customJson.isNeedRebuildAfterDeSerialize()) {
            this.setFlag(JsonSerializeControlFlagEnum.Rebuild_After_DeSerialize.bitPos);
        }
    }

    /**
     * Passes false, so the rebuild bit can only come from an ICustomJsonSerialize that requests
     * it.
     */
    public JsonSerializeNodeWrapper(Object data) {
        this(data, false);
    }

    @Override
    public Class getSourceClass() {
        return sourceClass;
    }

    @Override
    public void setSourceClass(Class sourceClass) {
        this.sourceClass = sourceClass;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    protected boolean getFlag(int bitPos) {
        // Example: controlFlag 5 with bitPos 2 gives 5 >> 2 = 1, and 1 & 1 = 1, so true; with
        // bitPos 1, 5 >> 1 = 2 and 2 & 1 = 0, so false.
        return ((controlFlag >> bitPos) & 0b1) > 0;
    }

    private void setFlag(int bitPos) {
        // Only sets bits and never clears them; setControlFlag replaces the whole value.
        controlFlag |= (1 << bitPos);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public boolean isRequiredRebuild() {
        return getFlag(JsonSerializeControlFlagEnum.Rebuild_After_DeSerialize.bitPos);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public boolean isUseCustomSerializeClass() {
        return getFlag(JsonSerializeControlFlagEnum.Use_Custom_Serialize_Class.bitPos);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public boolean isCaseSensitive() {
        return getFlag(JsonSerializeControlFlagEnum.CaseSensitive.bitPos);
    }



    @Override
    public Object getData() {
        return data;
    }

    @Override
    public void setData(Object data) {
        this.data = data;
    }

    public int getControlFlag() {
        return controlFlag;
    }

    /**
     * Replaces all bits at once, for example when "_flags" is read back from JSON.
     */
    public void setControlFlag(int controlFlag) {
        this.controlFlag = controlFlag;
    }

    public Class getCustomSerializeClass() {
        return customSerializeClass;
    }

    public void setCustomSerializeClass(Class customSerializeClass) {
        this.customSerializeClass = customSerializeClass;
    }
}
