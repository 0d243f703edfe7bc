/*
 * Gives typed access to thirteen Long columns of the table t_fah_evt_acctPublicInfo, on top of the
 * storage inherited from AbstractBaseDTOCollection. A static metadata object is built once, when
 * the class loads, and lists the column names and value types in a fixed order. Each IDX constant
 * is the position of its column in that order. Every getter and setter hands its constant to the
 * inherited column accessors, so the constants, the name array and the type array must stay
 * aligned. All getters, including the entity and table name getters, are kept out of fastjson and
 * Jackson serialization.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.fasterxml.jackson.annotation.JsonIgnore;

public class FahEvtAcctpublicinfo47DTOs extends kd.fi.v2.fah.dto.AbstractBaseDTOCollection {
    //Basic params
    public final static String DTO_TableName = "t_fah_evt_acctPublicInfo";
    public final static String DTO_EntityName = "fah_evt_acctPublicInfo";
    /**
     * Column positions run from 0 to 12 with no gaps. Each must equal the index of the matching
     * entry in the name and type arrays given to dtoMeta; for example, IDX_AcctOrg is 3 and picks
     * "acctOrg", the fourth name.
     */
    public final static int IDX_Id = 0;
    public final static int IDX_AcctRuleId = 1;
    public final static int IDX_AcctGroupId = 2;
    public final static int IDX_AcctOrg = 3;
    public final static int IDX_AcctBook = 4;
    public final static int IDX_AcctDate = 5;
    public final static int IDX_AcctPeriod = 6;
    public final static int IDX_VoucherType = 7;
    public final static int IDX_Creator = 8;
    public final static int IDX_BizDate = 9;
    public final static int IDX_Attachment = 10;
    public final static int IDX_ReferenceInformation = 11;
    public final static int IDX_GroupMergeRuleId = 12;


    /**
     * Built once during class initialization and handed to every instance through getDtoMeta. The
     * name array and the type array both hold 13 entries, and the trailing commas in their
     * initializers add no element. Every column is typed BaseProp. Adding a column means appending
     * a name and a type at the same position and declaring an IDX constant with the next position,
     * 13.
     */
    public static final kd.fi.v2.fah.meta.SimpleBaseDTOMeta dtoMeta = kd.fi.v2.fah.meta.SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
        DTO_TableName,
        new String[] { "id","acctRuleId","acctGroupId","acctOrg","acctBook","acctDate","acctPeriod","voucherType","creator","bizDate","attachment","referenceInformation","groupMergeRuleId", },
        new kd.fi.v2.fah.constant.enums.DataValueTypeEnum[] { kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp, }
    );

    /**
     * Returns the one static metadata object, so every instance reports the same column layout.
     */
    protected kd.fi.v2.fah.meta.SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Returns the same constant that was passed to buildSimpleBaseDTOMeta, so the override and the
     * metadata always name the same table.
     */
    @Override
    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    /**
     * Leaves all setup to the base class's no-argument constructor.
     */
    public FahEvtAcctpublicinfo47DTOs() {}

    /**
     * expectSize goes to the base constructor unchanged, with no check here.
     */
    public FahEvtAcctpublicinfo47DTOs(int expectSize) {
        super(expectSize);
    }

    ///////////////// Properties: //////////////////////

    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getId() {
        // Casts the stored Object to Long. A value of another type at index 0 would throw
        // ClassCastException here, while null passes the cast and is returned as is.
        return (java.lang.Long)_getParamBufferColumnValue(IDX_Id);
    }

    /**
     * Writes into slot 0, which the metadata names "id". A null argument is passed on unchanged.
     */
    public void setId(java.lang.Long id) {
        _setParamBufferColumnValue(IDX_Id, id);
    }

    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getAcctRuleId() {
        return (java.lang.Long)_getParamBufferColumnValue(IDX_AcctRuleId);
    }

    public void setAcctRuleId(java.lang.Long acctRuleId) {
        _setParamBufferColumnValue(IDX_AcctRuleId, acctRuleId);
    }

    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getAcctGroupId() {
        return (java.lang.Long)_getParamBufferColumnValue(IDX_AcctGroupId);
    }

    public void setAcctGroupId(java.lang.Long acctGroupId) {
        _setParamBufferColumnValue(IDX_AcctGroupId, acctGroupId);
    }

    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getAcctOrg() {
        return (java.lang.Long)_getParamBufferColumnValue(IDX_AcctOrg);
    }

    public void setAcctOrg(java.lang.Long acctOrg) {
        _setParamBufferColumnValue(IDX_AcctOrg, acctOrg);
    }

    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getAcctBook() {
        return (java.lang.Long)_getParamBufferColumnValue(IDX_AcctBook);
    }

    public void setAcctBook(java.lang.Long acctBook) {
        _setParamBufferColumnValue(IDX_AcctBook, acctBook);
    }

    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getAcctDate() {
        // The date is held as a Long at index 5 rather than as a date type, so any value for this
        // column must already be a number.
        return (java.lang.Long)_getParamBufferColumnValue(IDX_AcctDate);
    }

    public void setAcctDate(java.lang.Long acctDate) {
        _setParamBufferColumnValue(IDX_AcctDate, acctDate);
    }

    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getAcctPeriod() {
        return (java.lang.Long)_getParamBufferColumnValue(IDX_AcctPeriod);
    }

    public void setAcctPeriod(java.lang.Long acctPeriod) {
        _setParamBufferColumnValue(IDX_AcctPeriod, acctPeriod);
    }

    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getVoucherType() {
        return (java.lang.Long)_getParamBufferColumnValue(IDX_VoucherType);
    }

    public void setVoucherType(java.lang.Long voucherType) {
        _setParamBufferColumnValue(IDX_VoucherType, voucherType);
    }

    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getCreator() {
        return (java.lang.Long)_getParamBufferColumnValue(IDX_Creator);
    }

    public void setCreator(java.lang.Long creator) {
        _setParamBufferColumnValue(IDX_Creator, creator);
    }

    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getBizDate() {
        return (java.lang.Long)_getParamBufferColumnValue(IDX_BizDate);
    }

    public void setBizDate(java.lang.Long bizDate) {
        _setParamBufferColumnValue(IDX_BizDate, bizDate);
    }

    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getAttachment() {
        return (java.lang.Long)_getParamBufferColumnValue(IDX_Attachment);
    }

    public void setAttachment(java.lang.Long attachment) {
        _setParamBufferColumnValue(IDX_Attachment, attachment);
    }

    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getReferenceInformation() {
        return (java.lang.Long)_getParamBufferColumnValue(IDX_ReferenceInformation);
    }

    public void setReferenceInformation(java.lang.Long referenceInformation) {
        _setParamBufferColumnValue(IDX_ReferenceInformation, referenceInformation);
    }

    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getGroupMergeRuleId() {
        // Reads the last column, index 12, which is the final entry in both metadata arrays.
        return (java.lang.Long)_getParamBufferColumnValue(IDX_GroupMergeRuleId);
    }

    public void setGroupMergeRuleId(java.lang.Long groupMergeRuleId) {
        // Writes the last slot. A new column would need the next position, not this one.
        _setParamBufferColumnValue(IDX_GroupMergeRuleId, groupMergeRuleId);
    }

}
