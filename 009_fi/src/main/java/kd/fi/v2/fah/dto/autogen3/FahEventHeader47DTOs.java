/*
 * Keeps event header rows as a column-buffered collection built on AbstractBaseDTOCollection. Each
 * getter and setter reads or writes one slot of the inherited parameter buffer, addressed by an
 * IDX constant. The static dtoMeta lists each column's name and value type in the same order as
 * those constants, and the base class gets it through getDtoMeta. Getters pass the stored object
 * through a cast or a character conversion. Every getter carries Jackson and fastjson annotations
 * that keep it out of serialized output.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * 事件头 .
 */
public class FahEventHeader47DTOs extends AbstractBaseDTOCollection {

    // 表名和实体名
    public static final String DTO_TableName = "t_fah_event_header";
    /**
     * The entity name is returned only by getEntityName, while the table name also goes into
     * dtoMeta and is returned by getTableName.
     */
    public static final String DTO_EntityName = "fah_event_header";

    // 列索引
    public static final int IDX_Id = 0;
    /**
     * The IDX values are positions shared by the name array, the type array in dtoMeta and the
     * buffer slots. They run from 0 to 31 with no gaps, giving 32 columns. Adding a column needs a
     * new constant and an entry at that same position in both arrays, or later columns shift out
     * of line.
     */
    public static final int IDX_Number = 1;
    public static final int IDX_OrgId = 2;
    public static final int IDX_Src_SysType = 3;
    public static final int IDX_Src_SysId = 4;
    public static final int IDX_Src_BillType = 5;
    public static final int IDX_Src_BillNo = 6;
    public static final int IDX_Src_BillId = 7;
    public static final int IDX_SourceEntry = 8;
    public static final int IDX_SourceEntryId = 9;
    public static final int IDX_EvtClassId = 10;
    public static final int IDX_EvtTypeId = 11;
    public static final int IDX_BizDate = 12;
    public static final int IDX_BookedDate = 13;
    public static final int IDX_RuleId = 14;
    public static final int IDX_RuleVersion = 15;
    public static final int IDX_DispatchId = 16;
    public static final int IDX_DispatchVersion = 17;
    public static final int IDX_EvtLineCnt = 18;
    public static final int IDX_CreateStage = 19;
    public static final int IDX_CreateStatus = 20;
    public static final int IDX_NeedAcct = 21;
    public static final int IDX_BizDataStatus = 22;
    public static final int IDX_IsPreview = 23;
    public static final int IDX_RelateId = 24;
    public static final int IDX_ReverseStatus = 25;
    public static final int IDX_CreateTime = 26;
    public static final int IDX_ModifyTime = 27;
    public static final int IDX_CreatorId = 28;
    public static final int IDX_ModifierId = 29;
    public static final int IDX_RequestId = 30;
    public static final int IDX_PartitionGrpCode = 31;
    /**
     * The two arrays are parallel, with 32 entries each, so entry i of both describes the column
     * at IDX value i. For example, position 12 pairs "bizDate" with Date, matching the Date cast
     * in getBizDate. BaseProp entries all back Long getters and Int entries Integer getters.
     * String entries back both the String getters and the Character getters of the one-letter
     * status columns.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
            DTO_TableName, new String[]{
                    "id"
                    , "number"
                    , "orgId"
                    , "src_SysType"
                    , "src_SysId"
                    , "src_BillType"
                    , "src_BillNo"
                    , "src_BillId"
                    , "sourceEntry"
                    , "sourceEntryId"
                    , "evtClassId"
                    , "evtTypeId"
                    , "bizDate"
                    , "bookedDate"
                    , "ruleId"
                    , "ruleVersion"
                    , "dispatchId"
                    , "dispatchVersion"
                    , "evtLineCnt"
                    , "createStage"
                    , "createStatus"
                    , "needAcct"
                    , "bizDataStatus"
                    , "ispreview"
                    , "relateId"
                    , "reverseStatus"
                    , "createTime"
                    , "modifyTime"
                    , "creatorId"
                    , "modifierId"
                    , "requestId"
                    , "partitionGrpCode"
            }
            ,
            new DataValueTypeEnum[]{
                    DataValueTypeEnum.BaseProp
                    , DataValueTypeEnum.String
                    , DataValueTypeEnum.BaseProp
                    , DataValueTypeEnum.BaseProp
                    , DataValueTypeEnum.BaseProp
                    , DataValueTypeEnum.String
                    , DataValueTypeEnum.String
                    , DataValueTypeEnum.BaseProp
                    , DataValueTypeEnum.String
                    , DataValueTypeEnum.BaseProp
                    , DataValueTypeEnum.BaseProp
                    , DataValueTypeEnum.BaseProp
                    , DataValueTypeEnum.Date
                    , DataValueTypeEnum.Date
                    , DataValueTypeEnum.BaseProp
                    , DataValueTypeEnum.Int
                    , DataValueTypeEnum.BaseProp
                    , DataValueTypeEnum.Int
                    , DataValueTypeEnum.Int
                    , DataValueTypeEnum.String
                    , DataValueTypeEnum.String
                    , DataValueTypeEnum.String
                    , DataValueTypeEnum.String
                    , DataValueTypeEnum.String
                    , DataValueTypeEnum.BaseProp
                    , DataValueTypeEnum.String
                    , DataValueTypeEnum.Date
                    , DataValueTypeEnum.Date
                    , DataValueTypeEnum.BaseProp
                    , DataValueTypeEnum.BaseProp
                    , DataValueTypeEnum.BaseProp
                    , DataValueTypeEnum.Int
            }
    );

    /**
     * Builds an empty collection through the base constructor, which works from dtoMeta through
     * getDtoMeta.
     */
    public FahEventHeader47DTOs() {
        super();
    }

    /**
     * Passes initSize unchanged to the base constructor.
     */
    public FahEventHeader47DTOs(int initSize) {
        super(initSize);
    }

    /**
     * The field is static, so although it is reached through this, every instance returns the same
     * metadata object.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return this.dtoMeta;
    }

    /**
     * Both annotations keep this constant out of Jackson and fastjson output, the same as for the
     * column getters.
     */
    @JsonIgnore
    @JSONField(serialize = false)
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Returns the same constant that was passed to buildSimpleBaseDTOMeta, so the table name from
     * this getter and from the metadata cannot differ.
     */
    @Override
    @JsonIgnore
    @JSONField(serialize = false)
    public String getTableName() {
        return DTO_TableName;
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public Long getId() {
        // The slot's object is cast, not converted. A null slot gives null, and a slot holding,
        // say, an Integer throws ClassCastException here.
        return (Long) this._getParamBufferColumnValue(IDX_Id);
    }

    /**
     * Setters carry no serialization annotations and store the value as given, with null allowed,
     * into the slot the matching getter reads.
     */
    public void setId(Long id) {
        this._setParamBufferColumnValue(IDX_Id, id);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public String getNumber() {
        return (String) this._getParamBufferColumnValue(IDX_Number);
    }

    public void setNumber(String number) {
        this._setParamBufferColumnValue(IDX_Number, number);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public Long getOrgId() {
        return (Long) this._getParamBufferColumnValue(IDX_OrgId);
    }

    public void setOrgId(Long orgId) {
        this._setParamBufferColumnValue(IDX_OrgId, orgId);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public Long getSrc_SysType() {
        // The source-system type is typed BaseProp in dtoMeta and read as Long, not as a String
        // code.
        return (Long) this._getParamBufferColumnValue(IDX_Src_SysType);
    }

    public void setSrc_SysType(Long src_SysType) {
        this._setParamBufferColumnValue(IDX_Src_SysType, src_SysType);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public Long getSrc_SysId() {
        return (Long) this._getParamBufferColumnValue(IDX_Src_SysId);
    }

    public void setSrc_SysId(Long src_SysId) {
        this._setParamBufferColumnValue(IDX_Src_SysId, src_SysId);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public String getSrc_BillType() {
        return (String) this._getParamBufferColumnValue(IDX_Src_BillType);
    }

    public void setSrc_BillType(String src_BillType) {
        this._setParamBufferColumnValue(IDX_Src_BillType, src_BillType);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public String getSrc_BillNo() {
        return (String) this._getParamBufferColumnValue(IDX_Src_BillNo);
    }

    public void setSrc_BillNo(String src_BillNo) {
        this._setParamBufferColumnValue(IDX_Src_BillNo, src_BillNo);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public Long getSrc_BillId() {
        return (Long) this._getParamBufferColumnValue(IDX_Src_BillId);
    }

    public void setSrc_BillId(Long src_BillId) {
        this._setParamBufferColumnValue(IDX_Src_BillId, src_BillId);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public String getSourceEntry() {
        // sourceEntry is a String column, while its companion sourceEntryId at the next index is a
        // Long.
        return (String) this._getParamBufferColumnValue(IDX_SourceEntry);
    }

    public void setSourceEntry(String sourceEntry) {
        this._setParamBufferColumnValue(IDX_SourceEntry, sourceEntry);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public Long getSourceEntryId() {
        return (Long) this._getParamBufferColumnValue(IDX_SourceEntryId);
    }

    public void setSourceEntryId(Long sourceEntryId) {
        this._setParamBufferColumnValue(IDX_SourceEntryId, sourceEntryId);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public Long getEvtClassId() {
        return (Long) this._getParamBufferColumnValue(IDX_EvtClassId);
    }

    public void setEvtClassId(Long evtClassId) {
        this._setParamBufferColumnValue(IDX_EvtClassId, evtClassId);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public Long getEvtTypeId() {
        return (Long) this._getParamBufferColumnValue(IDX_EvtTypeId);
    }

    public void setEvtTypeId(Long evtTypeId) {
        this._setParamBufferColumnValue(IDX_EvtTypeId, evtTypeId);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public Date getBizDate() {
        // Returns the stored Date object itself through a cast, with no copy or conversion.
        return (Date) this._getParamBufferColumnValue(IDX_BizDate);
    }

    public void setBizDate(Date bizDate) {
        this._setParamBufferColumnValue(IDX_BizDate, bizDate);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public Date getBookedDate() {
        return (Date) this._getParamBufferColumnValue(IDX_BookedDate);
    }

    public void setBookedDate(Date bookedDate) {
        this._setParamBufferColumnValue(IDX_BookedDate, bookedDate);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public Long getRuleId() {
        return (Long) this._getParamBufferColumnValue(IDX_RuleId);
    }

    public void setRuleId(Long ruleId) {
        this._setParamBufferColumnValue(IDX_RuleId, ruleId);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public Integer getRuleVersion() {
        // The rule version is typed Int in dtoMeta and read as Integer, so a Long stored in this
        // slot would fail the cast.
        return (Integer) this._getParamBufferColumnValue(IDX_RuleVersion);
    }

    public void setRuleVersion(Integer ruleVersion) {
        this._setParamBufferColumnValue(IDX_RuleVersion, ruleVersion);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public Long getDispatchId() {
        return (Long) this._getParamBufferColumnValue(IDX_DispatchId);
    }

    public void setDispatchId(Long dispatchId) {
        this._setParamBufferColumnValue(IDX_DispatchId, dispatchId);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public Integer getDispatchVersion() {
        return (Integer) this._getParamBufferColumnValue(IDX_DispatchVersion);
    }

    public void setDispatchVersion(Integer dispatchVersion) {
        this._setParamBufferColumnValue(IDX_DispatchVersion, dispatchVersion);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public Integer getEvtLineCnt() {
        // The line count is held as Integer. This class does not compute it from any other data,
        // so it holds whatever was last set or loaded.
        return (Integer) this._getParamBufferColumnValue(IDX_EvtLineCnt);
    }

    public void setEvtLineCnt(Integer evtLineCnt) {
        this._setParamBufferColumnValue(IDX_EvtLineCnt, evtLineCnt);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public Character getCreateStage() {
        // The one-letter status columns go through ObjectConverterFactory.getCharacter instead of
        // a cast, although dtoMeta types them as String. The same pattern repeats for
        // createStatus, needAcct, bizDataStatus, isPreview and reverseStatus.
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_CreateStage));
    }

    public void setCreateStage(Character createStage) {
        // Stores the Character as given, with no conversion to String, even though the metadata
        // type for this slot is String.
        this._setParamBufferColumnValue(IDX_CreateStage, createStage);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public Character getCreateStatus() {
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_CreateStatus));
    }

    public void setCreateStatus(Character createStatus) {
        this._setParamBufferColumnValue(IDX_CreateStatus, createStatus);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public Character getNeedAcct() {
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_NeedAcct));
    }

    public void setNeedAcct(Character needAcct) {
        this._setParamBufferColumnValue(IDX_NeedAcct, needAcct);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public Character getBizDataStatus() {
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_BizDataStatus));
    }

    public void setBizDataStatus(Character bizDataStatus) {
        this._setParamBufferColumnValue(IDX_BizDataStatus, bizDataStatus);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public Character getIsPreview() {
        // The metadata name for slot 23 is spelled "ispreview", all lower case, unlike the
        // camel-case names around it. The getter and setter still reach the slot through
        // IDX_IsPreview.
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_IsPreview));
    }

    public void setIsPreview(Character isPreview) {
        this._setParamBufferColumnValue(IDX_IsPreview, isPreview);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public Long getRelateId() {
        // relateId is a Long column typed BaseProp and sits between the preview flag and the
        // reverse status.
        return (Long) this._getParamBufferColumnValue(IDX_RelateId);
    }

    public void setRelateId(Long relateId) {
        this._setParamBufferColumnValue(IDX_RelateId, relateId);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public Character getReverseStatus() {
        // Reads the reverse status through the same character conversion as the other one-letter
        // status columns.
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_ReverseStatus));
    }

    public void setReverseStatus(Character reverseStatus) {
        this._setParamBufferColumnValue(IDX_ReverseStatus, reverseStatus);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public Date getCreateTime() {
        return (Date) this._getParamBufferColumnValue(IDX_CreateTime);
    }

    public void setCreateTime(Date createTime) {
        // This class never fills the create or modify times itself, so they stay null unless set
        // here or loaded by the base class.
        this._setParamBufferColumnValue(IDX_CreateTime, createTime);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public Date getModifyTime() {
        return (Date) this._getParamBufferColumnValue(IDX_ModifyTime);
    }

    public void setModifyTime(Date modifyTime) {
        this._setParamBufferColumnValue(IDX_ModifyTime, modifyTime);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public Long getCreatorId() {
        return (Long) this._getParamBufferColumnValue(IDX_CreatorId);
    }

    public void setCreatorId(Long creatorId) {
        this._setParamBufferColumnValue(IDX_CreatorId, creatorId);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public Long getModifierId() {
        // The creator and modifier ids are both typed BaseProp and read as Long through plain
        // casts.
        return (Long) this._getParamBufferColumnValue(IDX_ModifierId);
    }

    public void setModifierId(Long modifierId) {
        this._setParamBufferColumnValue(IDX_ModifierId, modifierId);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public Long getRequestId() {
        return (Long) this._getParamBufferColumnValue(IDX_RequestId);
    }

    public void setRequestId(Long requestId) {
        this._setParamBufferColumnValue(IDX_RequestId, requestId);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public Integer getPartitionGrpCode() {
        // partitionGrpCode is the last column, at index 31, typed Int and read as Integer.
        return (Integer) this._getParamBufferColumnValue(IDX_PartitionGrpCode);
    }

    public void setPartitionGrpCode(Integer partitionGrpCode) {
        // Writes the last buffer slot. A new column would take index 32 and be appended to both
        // metadata arrays.
        this._setParamBufferColumnValue(IDX_PartitionGrpCode, partitionGrpCode);
    }


}
