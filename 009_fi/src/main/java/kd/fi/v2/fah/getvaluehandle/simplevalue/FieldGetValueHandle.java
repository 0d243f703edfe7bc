/*
 * Resolves one output value for a row, either by copying a column of the source row or by
 * returning a fixed constant, depending on the extract type. dataCompiler reports the source field
 * name the handle reads. getValue looks that same name up in the alias storage to find its
 * position in the row array. The handle keeps no per-row state, and beforeGetValue does nothing
 * here.
 */
package kd.fi.v2.fah.getvaluehandle.simplevalue;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.HashSet;
import java.util.Set;

import kd.fi.v2.fah.constant.enums.ExtractTypeEnum;
import kd.fi.v2.fah.getvaluehandle.BaseGetValueHandle;
import kd.fi.v2.fah.getvaluehandle.GetValueContext;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSet;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSetData;
import kd.fi.v2.fah.models.event.eventrule.FieldAliasInfo;
import kd.fi.v2.fah.serializer.SimpleObjectJsonDeserializer;
import kd.fi.v2.fah.storage.impl.BaseMutableArrayMapStorage;
import kd.fi.v2.fah.storage.impl.SupplementaryField;

public class FieldGetValueHandle extends BaseGetValueHandle {


    /**
     * Field alias name read from the source row when the extract type is SOURCE_FIELD; constants
     * do not use it.
     */
    protected String textValue;
    /**
     * 来源于ExtractTypeEnum中的得值类型
     */
    protected ExtractTypeEnum getValueType;

    /**
     * 默认值可以是引用也可以是常量
     */
    @JSONField(serializeUsing = SimpleObjectJsonDeserializer.class, deserializeUsing=SimpleObjectJsonDeserializer.class)
    protected Object defaultValue;

    public FieldGetValueHandle() {

    }


    /**
     * Only the first entry of the config's value set list is used, and an empty list makes get(0)
     * throw. The constant comes from getActualConstantValue.
     */
    public FieldGetValueHandle(DynamicExtractFieldValueSetData config) {
        DynamicExtractFieldValueSet fieldConfig = config.getFieldValueSetList().get(0);
        this.textValue = fieldConfig.getTextValue();
        this.getValueType = fieldConfig.getGetValueType();
        this.defaultValue = fieldConfig.getActualConstantValue();
    }

    public FieldGetValueHandle(String textValue, ExtractTypeEnum getValueType, Object defaultValue) {
        this.textValue = textValue;
        this.getValueType = getValueType;
        this.defaultValue = defaultValue;
    }

    @Override
    public Set<String> dataCompiler() {

        Set<String> result = new HashSet<>();
        // Only SOURCE_FIELD adds a dependency; a constant or any other type yields an empty set.
        if (ExtractTypeEnum.SOURCE_FIELD == this.getValueType) {
            result.add(this.textValue);
        }
        return result;
    }

    @Override
    public Object getValue(Object[] sourceValue, BaseMutableArrayMapStorage<String, FieldAliasInfo> fieldAliasInfo,
                           SupplementaryField supplementaryField, int writeIndex, Object[] writeDataValue, GetValueContext getValueContext) {

        Object result = null;
        // For example, if textValue "amount" maps to read position 3, the result is
        // sourceValue[3]. An unknown alias leaves the result null, and types other than the two
        // checked here also return null.
        if (ExtractTypeEnum.SOURCE_FIELD == this.getValueType) {
            FieldAliasInfo fieldProp = fieldAliasInfo.get(this.textValue);
            if (fieldProp != null) {
                result = sourceValue[fieldProp.getReadPos()];
            }
        } else if (ExtractTypeEnum.CONSTANT_VALUE == this.getValueType) {
            //这里defaultValue 可能被复用，直接返回还是深拷贝？
            result = this.defaultValue;
        }
        return result;
    }

    public String getTextValue() {
        return textValue;
    }

    public void setTextValue(String textValue) {
        this.textValue = textValue;
    }

    public ExtractTypeEnum getGetValueType() {
        return getValueType;
    }

    public void setGetValueType(ExtractTypeEnum getValueType) {
        this.getValueType = getValueType;
    }

    public Object getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    @Override
    public void beforeGetValue(Object[] value, BaseMutableArrayMapStorage<String, FieldAliasInfo> fieldAliasInfos,
                               SupplementaryField supplementaryField, GetValueContext getValueContext) {

    }
}
