/*
 * Holds one reference field of an event rule line as a serializable DTO. Long ids tie the field to
 * its line, rule, line type and value set, and strings describe the source bill type, entry, field
 * type, custom value and value source. Fastjson reads each long id through LongJsonDeserializer.
 * The field name is not stored: getFieldName derives it from the multilingual JSON text in
 * mulFieldName.
 */
package kd.fi.v2.fah.models.event.eventrule;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

import kd.bos.dataentity.entity.OrmLocaleValue;
import kd.fi.v2.fah.serializer.LongJsonDeserializer;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.v2.fah.utils.serialize.FastJsonUtils;

public class EvtReferenceFieldDto implements Serializable {
    private static final long     serialVersionUID = 1L;

    /**
     * The annotation sends the JSON value through LongJsonDeserializer; because the field is a
     * primitive long, a freshly built object holds 0 until a value is set.
     */
    @JSONField(deserializeUsing = LongJsonDeserializer.class)
    private long                  id;

    private String                fieldNumber;

    @JSONField(deserializeUsing = LongJsonDeserializer.class)
    private long                  evtLineId;

    @JSONField(deserializeUsing = LongJsonDeserializer.class)
    private long                  evtRuleId;

    @JSONField(deserializeUsing = LongJsonDeserializer.class)
    private long                  evtLineTypeId;

    @JSONField(deserializeUsing = LongJsonDeserializer.class)
    private long                  dynExtFldValSetId;

    /**
     * A boxed Integer, unlike the primitive ids, so it can stay null when no sequence is given.
     */
    private Integer               seq;

    /**
     * 源单据类型
     */
    private String                srcBillType;

    /**
     * 分录
     */
    private String                srcBillEntry;

    /**
     * 多语言字段名称
     */
    private String                mulFieldName;

    /**
     * 自定义值
     */
    private String                customValue;

    /**
     * 字段类型
     */
    private String                fieldType;

    private String                valueSourceDisplay;

    private String                valueSource;

    /**
     * 启用
     */
    private boolean               enable;

    /**
     * The id is a primitive long, so it is never null; an unset object returns 0.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getSrcBillType() {
        return srcBillType;
    }

    public void setSrcBillType(String srcBillType) {
        this.srcBillType = srcBillType;
    }

    public String getSrcBillEntry() {
        return srcBillEntry;
    }

    public void setSrcBillEntry(String srcBillEntry) {
        this.srcBillEntry = srcBillEntry;
    }

    /**
     * Parses mulFieldName into an OrmLocaleValue and returns its default item, so the name follows
     * whatever default the stored multilingual text carries; there is no matching setter, and the
     * name only changes through setMulFieldName.
     */
    public String getFieldName() {
        // 字段名称
        if (StringUtils.isNotBlank(getMulFieldName())) {
            // The parse may yield null, which is checked next, so text that is present but cannot
            // be parsed falls through to the empty result.
            OrmLocaleValue localeValue = FastJsonUtils.parseOrmLocaleValue(getMulFieldName());
            if (null != localeValue) {
                return localeValue.getDefaultItem();
            }
        }
        // Returns an empty string rather than null when the text is blank or not parsed, so
        // callers can use the name without a null check.
        return "";
    }

    public String getCustomValue() {
        return customValue;
    }

    public void setCustomValue(String customValue) {
        this.customValue = customValue;
    }

    public String getFieldType() {
        return fieldType;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public String getValueSourceDisplay() {
        return valueSourceDisplay;
    }

    public void setValueSourceDisplay(String valueSourceDisplay) {
        this.valueSourceDisplay = valueSourceDisplay;
    }

    public String getValueSource() {
        return valueSource;
    }

    public void setValueSource(String valueSource) {
        this.valueSource = valueSource;
    }

    public long getEvtLineTypeId() {
        return evtLineTypeId;
    }

    public void setEvtLineTypeId(long evtLineTypeId) {
        this.evtLineTypeId = evtLineTypeId;
    }

    public long getDynExtFldValSetId() {
        return dynExtFldValSetId;
    }

    public void setDynExtFldValSetId(long dynExtFldValSetId) {
        this.dynExtFldValSetId = dynExtFldValSetId;
    }

    public String getMulFieldName() {
        return mulFieldName;
    }

    /**
     * Takes the multilingual JSON text that getFieldName parses on each call; nothing is validated
     * or cached here.
     */
    public void setMulFieldName(String mulFieldName) {
        this.mulFieldName = mulFieldName;
    }

    public String getFieldNumber() {
        return fieldNumber;
    }

    public void setFieldNumber(String fieldNumber) {
        this.fieldNumber = fieldNumber;
    }

    /**
     * A primitive boolean, so a record built without this value reads as not enabled.
     */
    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
