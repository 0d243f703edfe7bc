/*
 * Typed accessors over a collection DTO tied to the t_fah_ae_headers table, where each field of a
 * header record is reached through a fixed integer slot index instead of a Java field. The static
 * dtoMeta pairs each slot with a field name and a DataValueTypeEnum, and getDtoMeta hands that one
 * shared instance to the inherited base class. Each field getter reads its slot through
 * _getParamBufferColumnValue and either casts the value or, for the two Character fields, converts
 * it. Each setter writes the same slot through _setParamBufferColumnValue. Getters are excluded
 * from fastjson and Jackson serialization; setters carry no such annotations.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.math.BigDecimal;
import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * Declares only static members, so all per-record state is held by AbstractBaseDTOCollection, and
 * this class only adds the slot layout and typed access on top of it.
 */
public class FahAeHeaders43DTOs extends AbstractBaseDTOCollection {

    //region 静态信息; 使用自动生成的版本

    public static final String DTO_TableName = "t_fah_ae_headers";
    /**
     * Same as the table name without the t_ prefix; only getEntityName returns it, and dtoMeta
     * does not use it.
     */
    public static final String DTO_EntityName = "fah_ae_headers";

    // Index定义，根据在列举中的顺序
    public static final int IDX_Id = 0; // id
    public static final int IDX_BookTypeId = 1; // bookTypeId
    public static final int IDX_BookId = 2; // bookId
    public static final int IDX_OrgId = 3; // orgId
    public static final int IDX_PeriodId = 4; // periodId
    public static final int IDX_TypeId = 5; // typeId
    public static final int IDX_Description = 6; // description
    public static final int IDX_BizDate = 7; // bizDate
    public static final int IDX_BookedDate = 8; // bookedDate
    public static final int IDX_Src_SysType = 9; // src_SysType
    public static final int IDX_Src_SysId = 10; // src_SysId
    public static final int IDX_Src_BillType = 11; // src_BillType
    public static final int IDX_Src_BillId = 12; // src_BillId
    public static final int IDX_Src_BillNo = 13; // src_BillNo
    public static final int IDX_Attachments = 14; // attachments
    /**
     * Slots 15 and 16 are typed Amount in dtoMeta and come back as BigDecimal from their getters;
     * slot 17 is a separate BaseProp read as Long.
     */
    public static final int IDX_Loc_DebitAmt = 15; // loc_DebitAmt
    public static final int IDX_Loc_CreditAmt = 16; // loc_CreditAmt
    public static final int IDX_Loc_CurrencyId = 17; // loc_CurrencyId
    public static final int IDX_SrcEventId = 18; // srcEventId
    public static final int IDX_AcctRuleId = 19; // acctRuleId
    public static final int IDX_AcctRuleVersion = 20; // acctRuleVersion
    public static final int IDX_AcctPurposeId = 21; // acctPurposeId
    public static final int IDX_AcctPurposeVersion = 22; // acctPurposeVersion
    public static final int IDX_CreatorId = 23; // creatorId
    public static final int IDX_CreateTime = 24; // createTime
    public static final int IDX_RequestId = 25; // requestId
    public static final int IDX_MergeGrpKey = 26; // mergeGrpKey
    public static final int IDX_RelateId = 27; // relateId
    public static final int IDX_ReverseStatus = 28; // reverseStatus
    public static final int IDX_MergeRuleId = 29; // mergeRuleId
    /**
     * Highest index is 30, and dtoMeta lists 31 names and 31 types, so the constants and both
     * arrays cover the same 31 slots.
     */
    public static final int IDX_VoucherStatus = 30; // voucherStatus

    /**
     * Position in both arrays must equal the IDX_ constant of the same field. For example,
     * IDX_Attachments = 14 selects names[14] "attachments" and types[14] Int. Adding or removing a
     * field means shifting every later constant and both arrays together, or getters will read a
     * neighbour's slot. The enum-to-Java mapping the getters assume is: BaseProp as Long, Int as
     * Integer, Amount as BigDecimal, Date as java.util.Date, and String as String. The exceptions
     * are slots 28 and 30, which are typed String here but are read as Character.
     */
    public final static SimpleBaseDTOMeta dtoMeta =
            SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
                    DTO_TableName
                    , new String[]{ // dtoFieldNames
                    "id",
                            "bookTypeId",
                            "bookId",
                            "orgId",
                            "periodId",
                            "typeId",
                            "description",
                            "bizDate",
                            "bookedDate",
                            "src_SysType",
                            "src_SysId",
                            "src_BillType",
                            "src_BillId",
                            "src_BillNo",
                            "attachments",
                            "loc_DebitAmt",
                            "loc_CreditAmt",
                            "loc_CurrencyId",
                            "srcEventId",
                            "acctRuleId",
                            "acctRuleVersion",
                            "acctPurposeId",
                            "acctPurposeVersion",
                            "creatorId",
                            "createTime",
                            "requestId",
                            "mergeGrpKey",
                            "relateId",
                            "reverseStatus",
                            "mergeRuleId",
                            "voucherStatus"
                    }
                    , new DataValueTypeEnum[]{ // dtoFieldTypes
                    DataValueTypeEnum.BaseProp,
                            DataValueTypeEnum.BaseProp,
                            DataValueTypeEnum.BaseProp,
                            DataValueTypeEnum.BaseProp,
                            DataValueTypeEnum.BaseProp,
                            DataValueTypeEnum.BaseProp,
                            DataValueTypeEnum.String,
                            DataValueTypeEnum.Date,
                            DataValueTypeEnum.Date,
                            DataValueTypeEnum.BaseProp,
                            DataValueTypeEnum.BaseProp,
                            DataValueTypeEnum.String,
                            DataValueTypeEnum.BaseProp,
                            DataValueTypeEnum.String,
                            DataValueTypeEnum.Int,
                            DataValueTypeEnum.Amount,
                            DataValueTypeEnum.Amount,
                            DataValueTypeEnum.BaseProp,
                            DataValueTypeEnum.BaseProp,
                            DataValueTypeEnum.BaseProp,
                            DataValueTypeEnum.Int,
                            DataValueTypeEnum.BaseProp,
                            DataValueTypeEnum.Int,
                            DataValueTypeEnum.BaseProp,
                            DataValueTypeEnum.Date,
                            DataValueTypeEnum.BaseProp,
                            DataValueTypeEnum.String,
                            DataValueTypeEnum.BaseProp,
                            DataValueTypeEnum.String,
                            DataValueTypeEnum.BaseProp,
                            DataValueTypeEnum.String
                    });

    //endregion 静态信息

    public FahAeHeaders43DTOs() {
    }

    /**
     * initCap goes straight to the superclass constructor; nothing else is set up here.
     */
    public FahAeHeaders43DTOs(int initCap) {
        super(initCap);
    }

    /**
     * Returns the single static dtoMeta rather than building a new one, so every instance of this
     * class shares one names-and-types layout.
     */
    @Override
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    //region getter/setter; 使用自动生成的版本
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        // The two annotations keep this constant out of JSON written by fastjson or Jackson, like
        // every getter below.
        return DTO_EntityName;
    }

    /**
     * Reports the same table name that dtoMeta was built with, so both sources of the table name
     * agree.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    // 每个字段的getter/setter，自动
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        // Casts whatever sits in slot 0 to Long. A null slot passes the cast and yields null. A
        // value of another type throws ClassCastException here, not at write time.
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }

    /**
     * Takes Long, the same type getId casts to; values written through this setter therefore read
     * back without a cast failure.
     */
    public void setId(Long id) {
        _setParamBufferColumnValue(IDX_Id, id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookTypeId() {
        // Slots 1 to 5 follow the same pattern as getId: BaseProp in dtoMeta, Long in Java.
        return (Long) _getParamBufferColumnValue(IDX_BookTypeId);
    }

    public void setBookTypeId(Long bookTypeId) {
        _setParamBufferColumnValue(IDX_BookTypeId, bookTypeId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookId() {
        return (Long) _getParamBufferColumnValue(IDX_BookId);
    }

    public void setBookId(Long bookId) {
        _setParamBufferColumnValue(IDX_BookId, bookId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() {
        return (Long) _getParamBufferColumnValue(IDX_OrgId);
    }

    public void setOrgId(Long orgId) {
        _setParamBufferColumnValue(IDX_OrgId, orgId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getPeriodId() {
        return (Long) _getParamBufferColumnValue(IDX_PeriodId);
    }

    public void setPeriodId(Long periodId) {
        _setParamBufferColumnValue(IDX_PeriodId, periodId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getTypeId() {
        return (Long) _getParamBufferColumnValue(IDX_TypeId);
    }

    public void setTypeId(Long typeId) {
        _setParamBufferColumnValue(IDX_TypeId, typeId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription() {
        // Slot 6 is a String in dtoMeta and is read with a plain String cast, unlike the two
        // String slots read as Character.
        return (String) _getParamBufferColumnValue(IDX_Description);
    }

    public void setDescription(String description) {
        _setParamBufferColumnValue(IDX_Description, description);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBizDate() {
        // Slot 7 matches the Date type in dtoMeta and is returned as java.util.Date, not a
        // java.time type.
        return (Date) _getParamBufferColumnValue(IDX_BizDate);
    }

    public void setBizDate(Date bizDate) {
        _setParamBufferColumnValue(IDX_BizDate, bizDate);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBookedDate() {
        return (Date) _getParamBufferColumnValue(IDX_BookedDate);
    }

    public void setBookedDate(Date bookedDate) {
        _setParamBufferColumnValue(IDX_BookedDate, bookedDate);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysType() {
        // Slot 9 is typed BaseProp and is read as Long, even though the field name ends in Type.
        return (Long) _getParamBufferColumnValue(IDX_Src_SysType);
    }

    public void setSrc_SysType(Long src_SysType) {
        _setParamBufferColumnValue(IDX_Src_SysType, src_SysType);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysId() {
        return (Long) _getParamBufferColumnValue(IDX_Src_SysId);
    }

    public void setSrc_SysId(Long src_SysId) {
        _setParamBufferColumnValue(IDX_Src_SysId, src_SysId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillType() {
        // Slot 11 is a String in dtoMeta, while its neighbours 10 and 12 are BaseProp read as
        // Long.
        return (String) _getParamBufferColumnValue(IDX_Src_BillType);
    }

    public void setSrc_BillType(String src_BillType) {
        _setParamBufferColumnValue(IDX_Src_BillType, src_BillType);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_BillId() {
        return (Long) _getParamBufferColumnValue(IDX_Src_BillId);
    }

    public void setSrc_BillId(Long src_BillId) {
        _setParamBufferColumnValue(IDX_Src_BillId, src_BillId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillNo() {
        return (String) _getParamBufferColumnValue(IDX_Src_BillNo);
    }

    public void setSrc_BillNo(String src_BillNo) {
        _setParamBufferColumnValue(IDX_Src_BillNo, src_BillNo);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAttachments() {
        // Slot 14 is typed Int, so a Long or BigDecimal stored here would fail this cast.
        return (Integer) _getParamBufferColumnValue(IDX_Attachments);
    }

    public void setAttachments(Integer attachments) {
        _setParamBufferColumnValue(IDX_Attachments, attachments);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLoc_DebitAmt() {
        // Slot 15 is typed Amount and is read as BigDecimal; a Double in this slot would throw on
        // the cast.
        return (BigDecimal) _getParamBufferColumnValue(IDX_Loc_DebitAmt);
    }

    public void setLoc_DebitAmt(BigDecimal loc_DebitAmt) {
        _setParamBufferColumnValue(IDX_Loc_DebitAmt, loc_DebitAmt);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLoc_CreditAmt() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_Loc_CreditAmt);
    }

    public void setLoc_CreditAmt(BigDecimal loc_CreditAmt) {
        _setParamBufferColumnValue(IDX_Loc_CreditAmt, loc_CreditAmt);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getLoc_CurrencyId() {
        return (Long) _getParamBufferColumnValue(IDX_Loc_CurrencyId);
    }

    public void setLoc_CurrencyId(Long loc_CurrencyId) {
        _setParamBufferColumnValue(IDX_Loc_CurrencyId, loc_CurrencyId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrcEventId() {
        return (Long) _getParamBufferColumnValue(IDX_SrcEventId);
    }

    public void setSrcEventId(Long srcEventId) {
        _setParamBufferColumnValue(IDX_SrcEventId, srcEventId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctRuleId() {
        return (Long) _getParamBufferColumnValue(IDX_AcctRuleId);
    }

    public void setAcctRuleId(Long acctRuleId) {
        _setParamBufferColumnValue(IDX_AcctRuleId, acctRuleId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAcctRuleVersion() {
        // Slot 20 is Int in dtoMeta and is read as Integer, while the rule id beside it at slot 19
        // is a Long.
        return (Integer) _getParamBufferColumnValue(IDX_AcctRuleVersion);
    }

    public void setAcctRuleVersion(Integer acctRuleVersion) {
        _setParamBufferColumnValue(IDX_AcctRuleVersion, acctRuleVersion);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctPurposeId() {
        return (Long) _getParamBufferColumnValue(IDX_AcctPurposeId);
    }

    public void setAcctPurposeId(Long acctPurposeId) {
        _setParamBufferColumnValue(IDX_AcctPurposeId, acctPurposeId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAcctPurposeVersion() {
        // Slot 22 mirrors slot 20: an Integer version paired with the Long id at slot 21.
        return (Integer) _getParamBufferColumnValue(IDX_AcctPurposeVersion);
    }

    public void setAcctPurposeVersion(Integer acctPurposeVersion) {
        _setParamBufferColumnValue(IDX_AcctPurposeVersion, acctPurposeVersion);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorId() {
        return (Long) _getParamBufferColumnValue(IDX_CreatorId);
    }

    public void setCreatorId(Long creatorId) {
        _setParamBufferColumnValue(IDX_CreatorId, creatorId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime() {
        // Slot 24 is the third Date slot, after 7 and 8, and uses the same java.util.Date cast.
        return (Date) _getParamBufferColumnValue(IDX_CreateTime);
    }

    public void setCreateTime(Date createTime) {
        _setParamBufferColumnValue(IDX_CreateTime, createTime);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId() {
        return (Long) _getParamBufferColumnValue(IDX_RequestId);
    }

    public void setRequestId(Long requestId) {
        _setParamBufferColumnValue(IDX_RequestId, requestId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getMergeGrpKey() {
        // Slot 26 is a String in dtoMeta, read with a plain String cast.
        return (String) _getParamBufferColumnValue(IDX_MergeGrpKey);
    }

    public void setMergeGrpKey(String mergeGrpKey) {
        _setParamBufferColumnValue(IDX_MergeGrpKey, mergeGrpKey);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRelateId() {
        return (Long) _getParamBufferColumnValue(IDX_RelateId);
    }

    public void setRelateId(Long relateId) {
        _setParamBufferColumnValue(IDX_RelateId, relateId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getReverseStatus() {
        // Uses ObjectConverterFactory.getCharacter instead of a cast, because dtoMeta types slot
        // 28 as String while this getter returns Character. The stored value is converted rather
        // than assumed to already be a Character.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseStatus));
    }

    public void setReverseStatus(Character reverseStatus) {
        // Stores the Character as given; reading it back still goes through the converter in
        // getReverseStatus.
        _setParamBufferColumnValue(IDX_ReverseStatus, reverseStatus);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMergeRuleId() {
        // Slot 29 is a BaseProp read as Long, like the other id slots.
        return (Long) _getParamBufferColumnValue(IDX_MergeRuleId);
    }

    public void setMergeRuleId(Long mergeRuleId) {
        _setParamBufferColumnValue(IDX_MergeRuleId, mergeRuleId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getVoucherStatus() {
        // Same conversion as getReverseStatus, applied to slot 30, the last slot in dtoMeta.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_VoucherStatus));
    }

    public void setVoucherStatus(Character voucherStatus) {
        // Stores the Character unchanged; getVoucherStatus converts it back on read.
        _setParamBufferColumnValue(IDX_VoucherStatus, voucherStatus);
    }
    //endregion getter/setter
}
