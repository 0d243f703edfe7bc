/*
 * Shared base for one configured value: the extraction type, the output data type and the raw
 * value slots for text, referenced property id, date and formula. Both value-set rows and their
 * mapping entries build on it. getActualConstantValue reads the slot that matches outputDataType,
 * converting where needed, and does so only when the extraction type is CONSTANT_VALUE.
 */
package kd.fi.v2.fah.models.event.eventrule;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.ExtractTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.serializer.LongJsonDeserializer;

//动态提取字段取值配置
public abstract class DynamicExtractFieldValueSetCommon implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * fastjson reads id through LongJsonDeserializer; dateValue below is written and read in the
     * given pattern down to milliseconds.
     */
    @JSONField(deserializeUsing = LongJsonDeserializer.class)
    protected Long id;
    //  取值方式
    protected ExtractTypeEnum getValueType;
    //输出数据类型
    protected DataValueTypeEnum outputDataType;
    // 文本值
    protected String textValue;
    // 属性值Id('基础资料基本属性' or '辅助核算项目')
    @JSONField(deserializeUsing = LongJsonDeserializer.class)
    protected Long refPropValue;
    // 日期值
    @JSONField(format = "yyyy-MM-dd HH:mm:ss.SSS")
    protected Date dateValue;
    // 表达式（存Kstudio公式）
    protected String expressionValue;

    /**
     * Hidden from both JSON libraries, so the computed value is never written out as a property.
     * The result is cast unchecked to the caller's T, so a mismatched target type fails with
     * ClassCastException at the point where the value is used.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public <T> T getActualConstantValue() {
        // Any other extraction type returns null without reading outputDataType; for
        // CONSTANT_VALUE, outputDataType must be non-null, because switching on a null enum throws
        // NullPointerException.
        if (ExtractTypeEnum.CONSTANT_VALUE == this.getValueType) {
            switch (this.outputDataType) {
                // Reference-type outputs return the stored property id unchanged.
                case BaseProp:
                case AssistProp:
                    return (T) this.refPropValue;
                case Int:
                    return (T) ObjectConverterFactory.getInteger(this.refPropValue);
                case Date:
                    return (T) this.dateValue;
                case String:
                    return (T) this.textValue;
                // Decimal and Bool are parsed from textValue through ObjectConverterFactory; for
                // example, outputDataType Decimal with textValue "12.50" is handed to
                // getBigDecimal.
                case Decimal:
                    return (T) ObjectConverterFactory.getBigDecimal(this.textValue);
                case Bool:
                    return (T) ObjectConverterFactory.getBoolean(this.textValue);
            }
        }

        // Reached for non-constant extraction types and for any output type that has no case
        // above.
        return null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public DataValueTypeEnum getOutputDataType() {
        return outputDataType;
    }

    public void setOutputDataType(DataValueTypeEnum outputDataType) {
        this.outputDataType = outputDataType;
    }

    public String getTextValue() {
        return textValue;
    }

    public void setTextValue(String textValue) {
        this.textValue = textValue;
    }

    public Long getRefPropValue() {
        return refPropValue;
    }

    public void setRefPropValue(Long refPropValue) {
        this.refPropValue = refPropValue;
    }

    public Date getDateValue() {
        return dateValue;
    }

    public void setDateValue(Date dateValue) {
        this.dateValue = dateValue;
    }

    public String getExpressionValue() {
        return expressionValue;
    }

    public void setExpressionValue(String expressionValue) {
        this.expressionValue = expressionValue;
    }

    @Override
    public String toString() {
        // Serializes the whole object with fastjson, so getters marked serialize=false are left
        // out of the text.
        return JSON.toJSONString(this);
    }
}
