/*
 * Holds one serializable custom merge field setting: a source bill type, a custom field and its
 * description, each a plain string read and written through accessors with no checks.
 */
package kd.fi.v2.fah.models.groupmerge;

import java.io.Serializable;

/**
 * No field has a default, so any value never set reads back as null.
 */
public class CustomMergeFieldConfig implements Serializable {
    private static final long serialVersionUID = 1L;
    private String srcBillType;
    private String customField;
    private String customFieldDesc;

    public String getSrcBillType() {
        return srcBillType;
    }

    public void setSrcBillType(String srcBillType) {
        this.srcBillType = srcBillType;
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
}
