/*
 * Gives typed, per-column access to event header rows held in a column buffer inherited from
 * AbstractBaseDTOCollection, with the static dtoMeta describing the 32 columns to that base class.
 * Each IDX_ constant is a column position, and the name and value-type arrays passed to
 * SimpleBaseDTOMeta.buildSimpleBaseDTOMeta list the columns in that same order, so position n in
 * each array describes one column. Every column getter reads through _getParamBufferColumnValue
 * and every setter writes through _setParamBufferColumnValue with the matching index, so the
 * inherited buffer is the only state. The column getters and name getters are excluded from
 * fastjson and Jackson bean serialization, and the single-character status columns are converted
 * on read by ObjectConverterFactory.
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
 * The buffer calls here pass only a column index, so any choice of row is left to state held in
 * AbstractBaseDTOCollection.
 */
public class FahEventHeader23DTOs extends AbstractBaseDTOCollection {

    /**
     * Physical table name: it is passed to dtoMeta and returned by getTableName, while the logical
     * name below differs only by the t_ prefix.
     */
    public static final String DTO_TableName = "t_fah_event_header";
    public static final String DTO_EntityName = "fah_event_header";



    /**
     * Column positions used by the accessors and matched by the order of the name and type arrays
     * in dtoMeta. Changing or inserting a position means moving the matching entries in both
     * arrays; for example, IDX_BizDate = 12 lines up with "bizDate" and DataValueTypeEnum.Date at
     * index 12 of each array.
     */
    public static final int IDX_Id = 0;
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
    /**
     * Highest position, so the collection has 32 columns, indices 0 to 31, matching the 32 entries
     * in each dtoMeta array.
     */
    public static final int IDX_PartitionGrpCode = 31;

    /**
     * Built once at class load and shared by every instance through getDtoMeta. The types here are
     * storage kinds, not the accessors' Java types: every BaseProp column is read as Long, every
     * Int column as Integer and every Date column as Date. Some String columns are read as String
     * and others, such as createStage, as Character.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
    DTO_TableName,
    new String[]{
    "id",
    "number",
    "orgId",
    "src_SysType",
    "src_SysId",
    "src_BillType",
    "src_BillNo",
    "src_BillId",
    "sourceEntry",
    "sourceEntryId",
    "evtClassId",
    "evtTypeId",
    "bizDate",
    "bookedDate",
    "ruleId",
    "ruleVersion",
    "dispatchId",
    "dispatchVersion",
    "evtLineCnt",
    "createStage",
    "createStatus",
    "needAcct",
    "bizDataStatus",
    "ispreview",
    "relateId",
    "reverseStatus",
    "createTime",
    "modifyTime",
    "creatorId",
    "modifierId",
    "requestId",
    "partitionGrpCode"
    },
    new DataValueTypeEnum[]{
    DataValueTypeEnum.BaseProp,
    DataValueTypeEnum.String,
    DataValueTypeEnum.BaseProp,
    DataValueTypeEnum.BaseProp,
    DataValueTypeEnum.BaseProp,
    DataValueTypeEnum.String,
    DataValueTypeEnum.String,
    DataValueTypeEnum.BaseProp,
    DataValueTypeEnum.String,
    DataValueTypeEnum.BaseProp,
    DataValueTypeEnum.BaseProp,
    DataValueTypeEnum.BaseProp,
    DataValueTypeEnum.Date,
    DataValueTypeEnum.Date,
    DataValueTypeEnum.BaseProp,
    DataValueTypeEnum.Int,
    DataValueTypeEnum.BaseProp,
    DataValueTypeEnum.Int,
    DataValueTypeEnum.Int,
    DataValueTypeEnum.String,
    DataValueTypeEnum.String,
    DataValueTypeEnum.String,
    DataValueTypeEnum.String,
    DataValueTypeEnum.String,
    DataValueTypeEnum.BaseProp,
    DataValueTypeEnum.String,
    DataValueTypeEnum.Date,
    DataValueTypeEnum.Date,
    DataValueTypeEnum.BaseProp,
    DataValueTypeEnum.BaseProp,
    DataValueTypeEnum.BaseProp,
    DataValueTypeEnum.Int
    });


    public FahEventHeader23DTOs() {
        super();
    }
    /**
     * initialSize is passed unchanged to AbstractBaseDTOCollection, which decides how it sizes the
     * buffer.
     */
    public FahEventHeader23DTOs(int initialSize) {
        super(initialSize);
    }


    /**
     * Supplies the shared static metadata to the base class, so every instance describes the same
     * 32 columns in the same order.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Returns the logical entity name rather than the table name; like the column getters, it is
     * left out of fastjson and Jackson output.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Overrides the base class so that callers get DTO_TableName, the same name dtoMeta was built
     * with.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    public String getTableName() {
        return DTO_TableName;
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        // Direct cast: the slot at IDX_Id must hold a Long or null. A value of another type, such
        // as an Integer, raises ClassCastException here, and null comes back as null.
        return (Long)_getParamBufferColumnValue(IDX_Id);
    }
    /**
     * No checks here: the value, including null, is handed to the base class unchanged.
     */
    public void setId(Long id) {
        _setParamBufferColumnValue(IDX_Id,id);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public String getNumber() {
        return (String)_getParamBufferColumnValue(IDX_Number);
    }
    public void setNumber(String number) {
        _setParamBufferColumnValue(IDX_Number,number);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() {
        return (Long)_getParamBufferColumnValue(IDX_OrgId);
    }
    public void setOrgId(Long orgId) {
        _setParamBufferColumnValue(IDX_OrgId,orgId);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysType() {
        return (Long)_getParamBufferColumnValue(IDX_Src_SysType);
    }
    public void setSrc_SysType(Long src_SysType) {
        _setParamBufferColumnValue(IDX_Src_SysType,src_SysType);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysId() {
        return (Long)_getParamBufferColumnValue(IDX_Src_SysId);
    }
    public void setSrc_SysId(Long src_SysId) {
        _setParamBufferColumnValue(IDX_Src_SysId,src_SysId);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillType() {
        return (String)_getParamBufferColumnValue(IDX_Src_BillType);
    }
    public void setSrc_BillType(String src_BillType) {
        _setParamBufferColumnValue(IDX_Src_BillType,src_BillType);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillNo() {
        return (String)_getParamBufferColumnValue(IDX_Src_BillNo);
    }
    public void setSrc_BillNo(String src_BillNo) {
        _setParamBufferColumnValue(IDX_Src_BillNo,src_BillNo);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_BillId() {
        return (Long)_getParamBufferColumnValue(IDX_Src_BillId);
    }
    public void setSrc_BillId(Long src_BillId) {
        _setParamBufferColumnValue(IDX_Src_BillId,src_BillId);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceEntry() {
        return (String)_getParamBufferColumnValue(IDX_SourceEntry);
    }
    public void setSourceEntry(String sourceEntry) {
        _setParamBufferColumnValue(IDX_SourceEntry,sourceEntry);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSourceEntryId() {
        return (Long)_getParamBufferColumnValue(IDX_SourceEntryId);
    }
    public void setSourceEntryId(Long sourceEntryId) {
        _setParamBufferColumnValue(IDX_SourceEntryId,sourceEntryId);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEvtClassId() {
        return (Long)_getParamBufferColumnValue(IDX_EvtClassId);
    }
    public void setEvtClassId(Long evtClassId) {
        _setParamBufferColumnValue(IDX_EvtClassId,evtClassId);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEvtTypeId() {
        return (Long)_getParamBufferColumnValue(IDX_EvtTypeId);
    }
    public void setEvtTypeId(Long evtTypeId) {
        _setParamBufferColumnValue(IDX_EvtTypeId,evtTypeId);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBizDate() {
        return (Date)_getParamBufferColumnValue(IDX_BizDate);
    }
    public void setBizDate(Date bizDate) {
        _setParamBufferColumnValue(IDX_BizDate,bizDate);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBookedDate() {
        return (Date)_getParamBufferColumnValue(IDX_BookedDate);
    }
    public void setBookedDate(Date bookedDate) {
        _setParamBufferColumnValue(IDX_BookedDate,bookedDate);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRuleId() {
        return (Long)_getParamBufferColumnValue(IDX_RuleId);
    }
    public void setRuleId(Long ruleId) {
        _setParamBufferColumnValue(IDX_RuleId,ruleId);
    }
    /**
     * Int columns are cast to Integer, so a Long stored at this index would fail the cast instead
     * of being narrowed.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getRuleVersion() {
        return (Integer)_getParamBufferColumnValue(IDX_RuleVersion);
    }
    public void setRuleVersion(Integer ruleVersion) {
        _setParamBufferColumnValue(IDX_RuleVersion,ruleVersion);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDispatchId() {
        return (Long)_getParamBufferColumnValue(IDX_DispatchId);
    }
    public void setDispatchId(Long dispatchId) {
        _setParamBufferColumnValue(IDX_DispatchId,dispatchId);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getDispatchVersion() {
        return (Integer)_getParamBufferColumnValue(IDX_DispatchVersion);
    }
    public void setDispatchVersion(Integer dispatchVersion) {
        _setParamBufferColumnValue(IDX_DispatchVersion,dispatchVersion);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getEvtLineCnt() {
        return (Integer)_getParamBufferColumnValue(IDX_EvtLineCnt);
    }
    public void setEvtLineCnt(Integer evtLineCnt) {
        _setParamBufferColumnValue(IDX_EvtLineCnt,evtLineCnt);
    }
    /**
     * Unlike the cast-based getters, the Character columns go through
     * ObjectConverterFactory.getCharacter. dtoMeta types these columns as String, so the stored
     * value need not already be a Character.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getCreateStage() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_CreateStage));
    }
    /**
     * Stores the Character as given, even though dtoMeta types this column as String; the getter's
     * conversion handles reading it back.
     */
    public void setCreateStage(Character createStage) {
        _setParamBufferColumnValue(IDX_CreateStage,createStage);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getCreateStatus() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_CreateStatus));
    }
    public void setCreateStatus(Character createStatus) {
        _setParamBufferColumnValue(IDX_CreateStatus,createStatus);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getNeedAcct() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_NeedAcct));
    }
    public void setNeedAcct(Character needAcct) {
        _setParamBufferColumnValue(IDX_NeedAcct,needAcct);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getBizDataStatus() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_BizDataStatus));
    }
    public void setBizDataStatus(Character bizDataStatus) {
        _setParamBufferColumnValue(IDX_BizDataStatus,bizDataStatus);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getIsPreview() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsPreview));
    }
    /**
     * The name registered for this position in dtoMeta is "ispreview", in lower case, unlike the
     * camel-case names of the other columns.
     */
    public void setIsPreview(Character ispreview) {
        _setParamBufferColumnValue(IDX_IsPreview,ispreview);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRelateId() {
        return (Long)_getParamBufferColumnValue(IDX_RelateId);
    }
    public void setRelateId(Long relateId) {
        _setParamBufferColumnValue(IDX_RelateId,relateId);
    }
    /**
     * This is a String column in dtoMeta, sitting between BaseProp columns, so it is read through
     * the converter rather than a cast.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getReverseStatus() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseStatus));
    }
    public void setReverseStatus(Character reverseStatus) {
        _setParamBufferColumnValue(IDX_ReverseStatus,reverseStatus);
    }
    /**
     * The Date columns (bizDate, bookedDate, createTime and modifyTime) are cast directly, so the
     * buffer must hold a java.util.Date, or a subclass of it, at these indices.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime() {
        return (Date)_getParamBufferColumnValue(IDX_CreateTime);
    }
    public void setCreateTime(Date createTime) {
        _setParamBufferColumnValue(IDX_CreateTime,createTime);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getModifyTime() {
        return (Date)_getParamBufferColumnValue(IDX_ModifyTime);
    }
    public void setModifyTime(Date modifyTime) {
        _setParamBufferColumnValue(IDX_ModifyTime,modifyTime);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorId() {
        return (Long)_getParamBufferColumnValue(IDX_CreatorId);
    }
    public void setCreatorId(Long creatorId) {
        _setParamBufferColumnValue(IDX_CreatorId,creatorId);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getModifierId() {
        return (Long)_getParamBufferColumnValue(IDX_ModifierId);
    }
    public void setModifierId(Long modifierId) {
        _setParamBufferColumnValue(IDX_ModifierId,modifierId);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId() {
        return (Long)_getParamBufferColumnValue(IDX_RequestId);
    }
    public void setRequestId(Long requestId) {
        _setParamBufferColumnValue(IDX_RequestId,requestId);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getPartitionGrpCode() {
        // Last column, index 31, typed Int in dtoMeta and read back as Integer by a direct cast.
        return (Integer)_getParamBufferColumnValue(IDX_PartitionGrpCode);
    }
    public void setPartitionGrpCode(Integer partitionGrpCode) {
        // Like every setter here, this writes only its own column slot; no other column is read or
        // updated.
        _setParamBufferColumnValue(IDX_PartitionGrpCode,partitionGrpCode);
    }
}
