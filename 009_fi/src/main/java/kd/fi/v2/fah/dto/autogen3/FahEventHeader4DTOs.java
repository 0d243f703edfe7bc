/*
 * Gives typed get and set access to one record shape of the event header table, with values stored
 * by column position in the buffer inherited from AbstractBaseDTOCollection. The static dtoMeta
 * ties each position to a column name and a DataValueTypeEnum. The IDX_ constants are the
 * positions that every accessor passes to the inherited _getParamBufferColumnValue and
 * _setParamBufferColumnValue. Getters cast or convert the raw buffer value to the Java type of
 * their column, while setters store the given object as is. Each column getter, and the entity and
 * table name getters, is kept out of fastjson and Jackson output by its annotations.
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
 * getDtoMeta hands out the single static dtoMeta, so every instance shares one metadata object
 * rather than building its own.
 */
public class FahEventHeader4DTOs extends AbstractBaseDTOCollection {

    /**
     * The same constant feeds both dtoMeta and getTableName, so changing it changes the table
     * named in both places.
     */
    public static final  String DTO_TableName = "t_fah_event_header";//数据库表名
    /**
     * Only getEntityName returns this value; it is not passed into dtoMeta.
     */
    public static final String DTO_EntityName = "fah_event_header";//对应的单据实体

    /**
     * Positions 0 to 31 index the parallel name and type arrays in dtoMeta, and each constant must
     * equal the position of its column in both arrays. For example, IDX_BizDate = 12 selects
     * "bizDate" and DataValueTypeEnum.Date, the twelfth zero-based entry of each array.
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
     * This is the last position; both arrays hold 32 entries, so a new column would need position
     * 32 appended to both arrays.
     */
    public static final int IDX_PartitionGrpCode = 31;


    /**
     * Built once when the class loads, with four names and four types per line; the trailing
     * //IDX_n marks give the position of the first type on each line. Columns typed String at 19
     * to 23 and 25 are read back as Character, Int columns at 15, 17, 18 and 31 as Integer, and
     * every BaseProp column as Long.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta (
            DTO_TableName,
            new String[]{
                    "id", "number", "orgId", "src_SysType",
                    "src_SysId", "src_BillType", "src_BillNo", "src_BillId",
                    "sourceEntry", "sourceEntryId", "evtClassId", "evtTypeId",
                    "bizDate", "bookedDate", "ruleId", "ruleVersion",
                    "dispatchId", "dispatchVersion", "evtLineCnt", "createStage",
                    "createStatus", "needAcct", "bizDataStatus", "ispreview",
                    "relateId", "reverseStatus", "createTime", "modifyTime",
                    "creatorId", "modifierId", "requestId", "partitionGrpCode"
            },
            new DataValueTypeEnum[]{
            DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, //IDX_0
                    DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp,       //IDX_4
                    DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,      //IDX_8
                    DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int,         //IDX_12
                    DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.Int, DataValueTypeEnum.String,         //IDX_16
                    DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String,       //IDX_20
                    DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Date, DataValueTypeEnum.Date,         //IDX_24
                    DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int,         //IDX_28
            });

    /**
     * Leaves all buffer setup to the parent's no-argument constructor.
     */
    public FahEventHeader4DTOs() {
    }

    /**
     * The size is passed to the parent unchanged; what it sizes is decided there.
     */
    public FahEventHeader4DTOs(int iniSize) {
        super(iniSize);
    }

    /**
     * Returns the shared static instance, so any change made through it is seen by every instance.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * The annotations keep the entity name from being written as a JSON property.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Returns the same constant that dtoMeta was built with.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

/**
 * Casts whatever sits at position 0 to Long. A null slot gives null, while a value stored as
 * another class, such as an Integer, throws ClassCastException here rather than when it was set.
 */
@JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }


    /**
     * Stores the boxed value at position 0 without conversion, and null is stored as null.
     */
    public void setId(Long id) {
        _setParamBufferColumnValue(IDX_Id, id);
    }

/**
 * Position 1 is typed String in dtoMeta, so a direct String cast is used.
 */
@JSONField(serialize = false)
    @JsonIgnore
    public String getNumber() {
        return (String) _getParamBufferColumnValue(IDX_Number);
    }


    public void setNumber(String number) {
        _setParamBufferColumnValue(IDX_Number, number);
    }

@JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() {
        return (Long) _getParamBufferColumnValue(IDX_OrgId);
    }


    public void setOrgId(Long orgId) {
        _setParamBufferColumnValue(IDX_OrgId, orgId);
    }

/**
 * The meta types this position as BaseProp, yet the getter expects a Long in the slot, as for
 * every BaseProp column.
 */
@JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysType() {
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
        return (String) _getParamBufferColumnValue(IDX_Src_BillType);
    }


    public void setSrc_BillType(String src_BillType) {
        _setParamBufferColumnValue(IDX_Src_BillType, src_BillType);
    }

@JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillNo() {
        return (String) _getParamBufferColumnValue(IDX_Src_BillNo);
    }


    public void setSrc_BillNo(String src_BillNo) {
        _setParamBufferColumnValue(IDX_Src_BillNo, src_BillNo);
    }

/**
 * Position 7 holds the source bill id as a Long, next to the String bill type and number at 5 and
 * 6.
 */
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
    public String getSourceEntry() {
        return (String) _getParamBufferColumnValue(IDX_SourceEntry);
    }


    public void setSourceEntry(String sourceEntry) {
        _setParamBufferColumnValue(IDX_SourceEntry, sourceEntry);
    }

/**
 * The source entry itself at position 8 is a String, but its id here at 9 is a Long.
 */
@JSONField(serialize = false)
    @JsonIgnore
    public Long getSourceEntryId() {
        return (Long) _getParamBufferColumnValue(IDX_SourceEntryId);
    }


    public void setSourceEntryId(Long sourceEntryId) {
        _setParamBufferColumnValue(IDX_SourceEntryId, sourceEntryId);
    }

@JSONField(serialize = false)
    @JsonIgnore
    public Long getEvtClassId() {
        return (Long) _getParamBufferColumnValue(IDX_EvtClassId);
    }


    public void setEvtClassId(Long evtClassId) {
        _setParamBufferColumnValue(IDX_EvtClassId, evtClassId);
    }

@JSONField(serialize = false)
    @JsonIgnore
    public Long getEvtTypeId() {
        return (Long) _getParamBufferColumnValue(IDX_EvtTypeId);
    }


    public void setEvtTypeId(Long evtTypeId) {
        _setParamBufferColumnValue(IDX_EvtTypeId, evtTypeId);
    }

/**
 * The Date cast also accepts subclasses of java.util.Date, such as java.sql.Timestamp, and returns
 * them unchanged.
 */
@JSONField(serialize = false)
    @JsonIgnore
    public Date getBizDate() {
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
    public Long getRuleId() {
        return (Long) _getParamBufferColumnValue(IDX_RuleId);
    }


    public void setRuleId(Long ruleId) {
        _setParamBufferColumnValue(IDX_RuleId, ruleId);
    }

/**
 * Position 15 is an Int column, so the slot must hold an Integer; a Long stored there fails this
 * cast.
 */
@JSONField(serialize = false)
    @JsonIgnore
    public Integer getRuleVersion() {
        return (Integer) _getParamBufferColumnValue(IDX_RuleVersion);
    }


    public void setRuleVersion(Integer ruleVersion) {
        _setParamBufferColumnValue(IDX_RuleVersion, ruleVersion);
    }

@JSONField(serialize = false)
    @JsonIgnore
    public Long getDispatchId() {
        return (Long) _getParamBufferColumnValue(IDX_DispatchId);
    }


    public void setDispatchId(Long dispatchId) {
        _setParamBufferColumnValue(IDX_DispatchId, dispatchId);
    }

@JSONField(serialize = false)
    @JsonIgnore
    public Integer getDispatchVersion() {
        return (Integer) _getParamBufferColumnValue(IDX_DispatchVersion);
    }


    public void setDispatchVersion(Integer dispatchVersion) {
        _setParamBufferColumnValue(IDX_DispatchVersion, dispatchVersion);
    }

/**
 * Position 18 is also Int and is read with the same Integer cast.
 */
@JSONField(serialize = false)
    @JsonIgnore
    public Integer getEvtLineCnt() {
        return (Integer) _getParamBufferColumnValue(IDX_EvtLineCnt);
    }


    public void setEvtLineCnt(Integer evtLineCnt) {
        _setParamBufferColumnValue(IDX_EvtLineCnt, evtLineCnt);
    }

/**
 * Unlike the cast-based getters, this goes through ObjectConverterFactory.getCharacter, since the
 * meta types position 19 as String while the getter returns Character. How strings or null are
 * turned into a Character is left to that factory method.
 */
@JSONField(serialize = false)
    @JsonIgnore
    public Character getCreateStage() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_CreateStage));
    }


    /**
     * Stores a Character even though the meta says String for this position; the getter converts
     * the value on the way out.
     */
    public void setCreateStage(Character createStage) {
        _setParamBufferColumnValue(IDX_CreateStage, createStage);
    }

@JSONField(serialize = false)
    @JsonIgnore
    public Character getCreateStatus() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_CreateStatus));
    }


    public void setCreateStatus(Character createStatus) {
        _setParamBufferColumnValue(IDX_CreateStatus, createStatus);
    }

/**
 * Same Character conversion as the other String-typed flag columns, here at position 21.
 */
@JSONField(serialize = false)
    @JsonIgnore
    public Character getNeedAcct() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_NeedAcct));
    }


    public void setNeedAcct(Character needAcct) {
        _setParamBufferColumnValue(IDX_NeedAcct, needAcct);
    }

@JSONField(serialize = false)
    @JsonIgnore
    public Character getBizDataStatus() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_BizDataStatus));
    }


    public void setBizDataStatus(Character bizDataStatus) {
        _setParamBufferColumnValue(IDX_BizDataStatus, bizDataStatus);
    }

/**
 * Position 23 is named "ispreview" in the meta's name array, in lower case, unlike the IDX
 * constant.
 */
@JSONField(serialize = false)
    @JsonIgnore
    public Character getIsPreview() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsPreview));
    }


    public void setIsPreview(Character ispreview) {
        _setParamBufferColumnValue(IDX_IsPreview, ispreview);
    }

@JSONField(serialize = false)
    @JsonIgnore
    public Long getRelateId() {
        return (Long) _getParamBufferColumnValue(IDX_RelateId);
    }


    public void setRelateId(Long relateId) {
        _setParamBufferColumnValue(IDX_RelateId, relateId);
    }

/**
 * Position 25 is typed String and read through the Character converter, even though it sits
 * between two BaseProp and Date columns.
 */
@JSONField(serialize = false)
    @JsonIgnore
    public Character getReverseStatus() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseStatus));
    }


    public void setReverseStatus(Character reverseStatus) {
        _setParamBufferColumnValue(IDX_ReverseStatus, reverseStatus);
    }

/**
 * Position 26, typed Date in the meta, is read with a plain Date cast.
 */
@JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime() {
        return (Date) _getParamBufferColumnValue(IDX_CreateTime);
    }


    public void setCreateTime(Date createTime) {
        _setParamBufferColumnValue(IDX_CreateTime, createTime);
    }

@JSONField(serialize = false)
    @JsonIgnore
    public Date getModifyTime() {
        return (Date) _getParamBufferColumnValue(IDX_ModifyTime);
    }


    /**
     * Stores the Date object itself, so later changes to that Date object are visible through
     * getModifyTime.
     */
    public void setModifyTime(Date modifyTime) {
        _setParamBufferColumnValue(IDX_ModifyTime, modifyTime);
    }

/**
 * Positions 28 to 30 are BaseProp columns read as Long.
 */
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
    public Long getModifierId() {
        return (Long) _getParamBufferColumnValue(IDX_ModifierId);
    }


    public void setModifierId(Long modifierId) {
        _setParamBufferColumnValue(IDX_ModifierId, modifierId);
    }

@JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId() {
        return (Long) _getParamBufferColumnValue(IDX_RequestId);
    }


    public void setRequestId(Long requestId) {
        _setParamBufferColumnValue(IDX_RequestId, requestId);
    }

/**
 * Reads the last position, 31, an Int column cast to Integer; a value of another numeric class in
 * the slot throws ClassCastException.
 */
@JSONField(serialize = false)
    @JsonIgnore
    public Integer getPartitionGrpCode() {
        return (Integer) _getParamBufferColumnValue(IDX_PartitionGrpCode);
    }


    /**
     * Stores the value at the final position without any range check.
     */
    public void setPartitionGrpCode(Integer partitionGrpCode) {
        _setParamBufferColumnValue(IDX_PartitionGrpCode, partitionGrpCode);
    }

}
