/*
 * Provides typed Long getters and setters over a column-indexed buffer kept by
 * AbstractBaseDTOCollection, with the columns fixed by the static dtoMeta. Each accessor passes
 * its IDX constant to _getParamBufferColumnValue or _setParamBufferColumnValue, so those constants
 * must match the positions in dtoMeta's name and type arrays. The metadata is created once, when
 * the class loads, from the table name, thirteen names and thirteen BaseProp types. getDtoMeta
 * then returns that same object to every instance.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * 集合dtos
 */
public class FahEvtAcctpublicinfo43DTOs extends AbstractBaseDTOCollection {
    /**
     * Physical table name; besides being returned by getTableName, it is the first argument used
     * to build dtoMeta.
     */
    public static final String DTO_TableName = "t_fah_evt_acctPublicInfo";
    /**
     * Same text as DTO_TableName without the leading t_; getEntityName is its only reader here.
     */
    public static final String DTO_EntityName = "fah_evt_acctPublicInfo";

    /**
     * Each IDX value must equal the field's position in the dtoMeta name array. The accessors
     * below pass these constants, so reordering must update the constants and both arrays.
     */
    public static final int IDX_Id = 0;
    /**
     * Constants run contiguously from 0 to 12, one per column name.
     */
    public static final int IDX_AcctRuleId = 1;
    public static final int IDX_AcctGroupId = 2;
    public static final int IDX_AcctOrg = 3;
    public static final int IDX_AcctBook = 4;
    public static final int IDX_AcctDate = 5;
    public static final int IDX_AcctPeriod = 6;
    public static final int IDX_VoucherType = 7;
    public static final int IDX_Creator = 8;
    public static final int IDX_BizDate = 9;
    // 附件数
    public static final int IDX_Attachment = 10;
    // 引用信息
    public static final int IDX_ReferenceInformation = 11;
    public static final int IDX_GroupMergeRuleId = 12;

    /**
     * Built once as a static final field; its two arrays each have 13 entries that pair by index,
     * so entry 10 of each describes attachment.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
            DTO_TableName,
            new String[]{"id", "acctRuleId", "acctGroupId", "acctOrg", "acctBook", "acctDate", "acctPeriod",
                    "voucherType", "creator", "bizDate", "attachment", "referenceInformation",
                    "groupMergeRuleId"},
            new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp});

    public FahEvtAcctpublicinfo43DTOs() {
    }

    /**
     * Passes size to the superclass constructor as is, with no check in this class.
     */
    public FahEvtAcctpublicinfo43DTOs(int size) {
        super(size);
    }

    /**
     * Always returns the same static object rather than creating one per call.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public String getEntityName() {
        return DTO_EntityName;
    }

    @JsonIgnore
    @JSONField(serialize = false)
    @Override
    public String getTableName() {
        return DTO_TableName;
    }

    // Properties Access

    @JsonIgnore
    @JSONField(serialize = false)
    public Long getId() {
        // An unset slot holding null returns null; a non-Long value at index 0 throws
        // ClassCastException at this cast, not when it was stored.
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }

    /**
     * Setters have no JSON annotations and do no type or null check; the value is written to slot
     * 0 as passed.
     */
    public void setId(Long id) {
        _setParamBufferColumnValue(IDX_Id, id);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public Long getAcctRuleId() {
        return (Long) _getParamBufferColumnValue(IDX_AcctRuleId);
    }

    public void setAcctRuleId(Long acctRuleId) {
        _setParamBufferColumnValue(IDX_AcctRuleId, acctRuleId);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public Long getAcctGroupId() {
        return (Long) _getParamBufferColumnValue(IDX_AcctGroupId);
    }

    public void setAcctGroupId(Long acctGroupId) {
        _setParamBufferColumnValue(IDX_AcctGroupId, acctGroupId);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public Long getAcctOrg() {
        return (Long) _getParamBufferColumnValue(IDX_AcctOrg);
    }

    public void setAcctOrg(Long acctOrg) {
        _setParamBufferColumnValue(IDX_AcctOrg, acctOrg);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public Long getAcctBook() {
        return (Long) _getParamBufferColumnValue(IDX_AcctBook);
    }

    public void setAcctBook(Long acctBook) {
        _setParamBufferColumnValue(IDX_AcctBook, acctBook);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public Long getAcctDate() {
        // Stored as a Long, as every column here is; no date type appears in this class.
        return (Long) _getParamBufferColumnValue(IDX_AcctDate);
    }

    public void setAcctDate(Long acctDate) {
        _setParamBufferColumnValue(IDX_AcctDate, acctDate);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public Long getAcctPeriod() {
        return (Long) _getParamBufferColumnValue(IDX_AcctPeriod);
    }

    public void setAcctPeriod(Long acctPeriod) {
        _setParamBufferColumnValue(IDX_AcctPeriod, acctPeriod);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public Long getVoucherType() {
        return (Long) _getParamBufferColumnValue(IDX_VoucherType);
    }

    public void setVoucherType(Long voucherType) {
        _setParamBufferColumnValue(IDX_VoucherType, voucherType);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public Long getCreator() {
        return (Long) _getParamBufferColumnValue(IDX_Creator);
    }

    public void setCreator(Long creator) {
        _setParamBufferColumnValue(IDX_Creator, creator);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public Long getBizDate() {
        return (Long) _getParamBufferColumnValue(IDX_BizDate);
    }

    public void setBizDate(Long bizDate) {
        _setParamBufferColumnValue(IDX_BizDate, bizDate);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public Long getAttachment() {
        return (Long) _getParamBufferColumnValue(IDX_Attachment);
    }

    public void setAttachment(Long attachment) {
        _setParamBufferColumnValue(IDX_Attachment, attachment);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public Long getReferenceInformation() {
        return (Long) _getParamBufferColumnValue(IDX_ReferenceInformation);
    }

    public void setReferenceInformation(Long referenceInformation) {
        _setParamBufferColumnValue(IDX_ReferenceInformation, referenceInformation);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public Long getGroupMergeRuleId() {
        // Slot 12 is the last one; appending a column means constant 13 and a matching entry at
        // the end of both arrays.
        return (Long) _getParamBufferColumnValue(IDX_GroupMergeRuleId);
    }

    public void setGroupMergeRuleId(Long groupMergeRuleId) {
        _setParamBufferColumnValue(IDX_GroupMergeRuleId, groupMergeRuleId);
    }

}
