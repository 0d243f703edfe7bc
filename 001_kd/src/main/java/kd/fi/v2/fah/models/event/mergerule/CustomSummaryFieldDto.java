/*
 * Serializable record that pairs a source bill type, as a code and a display name, with a custom
 * field, as a code and a description, under one entry id.
 */
package kd.fi.v2.fah.models.event.mergerule;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

import kd.fi.v2.fah.serializer.LongJsonDeserializer;

public class CustomSummaryFieldDto  implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The only constructor takes every field, so a fully populated instance is built in one call;
     * the setters below can still change each value afterwards.
     */
    public CustomSummaryFieldDto(Long entryId,
                                 String srcBillType,
                                 String srcBillTypeName,
                                 String customField,
                                 String customFieldDesc){
        this.entryId = entryId;
        this.srcBillType = srcBillType;
        this.srcBillTypeName = srcBillTypeName;
        this.customField = customField;
        this.customFieldDesc = customFieldDesc;
    }

    /**
     * When fastjson parses this object, it reads the entry id through LongJsonDeserializer rather
     * than its own default handling for Long.
     */
    @JSONField(deserializeUsing = LongJsonDeserializer.class)
    private Long entryId;

    private String srcBillType;

    private String srcBillTypeName;

    private String customField;

    private String customFieldDesc;

    public String getSrcBillType() {
        return srcBillType;
    }

    public void setSrcBillType(String srcBillType) {
        this.srcBillType = srcBillType;
    }

    public String getSrcBillTypeName() {
        return srcBillTypeName;
    }

    public void setSrcBillTypeName(String srcBillTypeName) {
        this.srcBillTypeName = srcBillTypeName;
    }

    public String getCustomField() {
        return customField;
    }

    public void setCustomField(String customField) {
        this.customField = customField;
    }

    public String getCustomFieldDesc() {
        return customFieldDesc;
    }

    public void setCustomFieldDesc(String customFieldDesc) {
        this.customFieldDesc = customFieldDesc;
    }

    public Long getEntryId() {
        return entryId;
    }

    public void setEntryId(Long entryId) {
        this.entryId = entryId;
    }
}
