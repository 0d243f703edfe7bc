/*
 * Keeps the column values of t_fah_event_header rows in a buffer inherited from
 * AbstractBaseDTOCollection, and addresses each column by a fixed integer index. Each typed getter
 * passes its IDX_ constant to _getParamBufferColumnValue and casts or converts the result. Each
 * setter hands the same index and value to _setParamBufferColumnValue, so a getter returns
 * whatever was stored at that slot. The static dtoMeta lists column names and value types in the
 * same order as the IDX_ constants, and getDtoMeta returns it for every instance. Getters carry
 * fastjson and Jackson ignore annotations, so these per-column accessors are left out when the
 * object is serialized.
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
 * 事件头表 t_fah_event_header 的 DTO 集合，按列索引读写缓冲区
 */
public class FahEventHeader0DTOs extends AbstractBaseDTOCollection {

    /**
     * Returned by getTableName; dtoMeta repeats this table name as a separate literal, so renaming
     * the table means changing both to keep them equal.
     */
    public final static String DTO_TableName = "t_fah_event_header";
    /**
     * Returned by getEntityName; it is a separate constant rather than being derived from
     * DTO_TableName, though it reads as the table name without the t_ prefix.
     */
    public final static String DTO_EntityName = "fah_event_header";

    /* internal column index -- begin */
    public final static int IDX_Id = 0;
    /**
     * Each index is a position in both dtoMeta arrays, e.g. IDX_Number = 1 selects the name
     * "number" and the type String, so inserting a column in the middle means renumbering every
     * later constant and shifting both arrays together.
     */
    public final static int IDX_Number = 1;
    public final static int IDX_OrgId = 2;
    public final static int IDX_Src_SysType = 3;
    public final static int IDX_Src_SysId = 4;
    public final static int IDX_Src_BillType = 5;
    public final static int IDX_Src_BillNo = 6;
    public final static int IDX_Src_BillId = 7;
    public final static int IDX_SourceEntry = 8;
    public final static int IDX_SourceEntryId = 9;
    public final static int IDX_EvtClassId = 10;
    public final static int IDX_EvtTypeId = 11;
    /**
     * IDX_BizDate = 12 and IDX_BookedDate = 13 line up with the Date entries at positions 12 and
     * 13 of the type array, which is why their getters cast to Date.
     */
    public final static int IDX_BizDate = 12;
    public final static int IDX_BookedDate = 13;
    public final static int IDX_RuleId = 14;
    public final static int IDX_RuleVersion = 15;
    public final static int IDX_DispatchId = 16;
    public final static int IDX_DispatchVersion = 17;
    public final static int IDX_EvtLineCnt = 18;
    /**
     * Indices 19 through 23 and 25 are typed String in the metadata, yet their accessors expose
     * Character and read through ObjectConverterFactory instead of a cast.
     */
    public final static int IDX_CreateStage = 19;
    public final static int IDX_CreateStatus = 20;
    public final static int IDX_NeedAcct = 21;
    public final static int IDX_BizDataStatus = 22;
    /**
     * The metadata name at position 23 is "ispreview", all lower case, while the accessor pair is
     * getIsPreview and setIsPreview.
     */
    public final static int IDX_IsPreview = 23;
    public final static int IDX_RelateId = 24;
    public final static int IDX_ReverseStatus = 25;
    public final static int IDX_CreateTime = 26;
    public final static int IDX_ModifyTime = 27;
    public final static int IDX_CreatorId = 28;
    public final static int IDX_ModifierId = 29;
    public final static int IDX_RequestId = 30;
    /**
     * IDX_PartitionGrpCode = 31 is the highest index, so the name and type arrays in dtoMeta each
     * hold 32 entries; a new trailing column takes index 32 and one new entry in each array.
     */
    public final static int IDX_PartitionGrpCode = 31;
    /* internal column index -- end */

    public final static SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
            "t_fah_event_header",
            new String[]{"id", "number", "orgId", "src_SysType", "src_SysId",
                    "src_BillType", "src_BillNo", "src_BillId", "sourceEntry", "sourceEntryId",
                    "evtClassId", "evtTypeId", "bizDate", "bookedDate",
                    "ruleId", "ruleVersion", "dispatchId", "dispatchVersion", "evtLineCnt",
                    "createStage", "createStatus", "needAcct", "bizDataStatus", "ispreview", "relateId",
                    "reverseStatus", "createTime", "modifyTime",
                    "creatorId", "modifierId", "requestId", "partitionGrpCode"},
            new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Date, DataValueTypeEnum.Date,
                    DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.Int,
                    DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.String,
                    DataValueTypeEnum.Date, DataValueTypeEnum.Date,
                    DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int});

    /**
     * Returns the single static meta built at class load, so all collections of this class share
     * the same column names and types.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Leaves buffer setup to the superclass no-argument constructor.
     */
    public FahEventHeader0DTOs() {
    }

    /**
     * initialSize is forwarded unchanged to the superclass; this class does no sizing of its own.
     */
    public FahEventHeader0DTOs(int initialSize) {
        super(initialSize);
    }

    /**
     * Excluded from fastjson and Jackson output, so the entity name is not written as a property
     * when the collection is serialized.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Overrides the superclass accessor and, like getEntityName, is kept out of JSON output by
     * both annotations.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    /* getters and setters -- begin */

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        // The raw slot value is cast to Long; a null value casts to null, while a value of another
        // boxed type, such as an Integer, raises ClassCastException here rather than when it was
        // stored.
        return (Long) this._getParamBufferColumnValue(IDX_Id);
    }

    /**
     * This class itself does no validation before storing, so whatever the inherited setter
     * accepts, null included, is what getId later casts.
     */
    public void setId(Long id) {
        this._setParamBufferColumnValue(IDX_Id, id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getNumber() {
        // Slot 1 is typed String in the metadata and is cast directly.
        return (String) this._getParamBufferColumnValue(IDX_Number);
    }

    public void setNumber(String number) {
        this._setParamBufferColumnValue(IDX_Number, number);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() {
        return (Long) this._getParamBufferColumnValue(IDX_OrgId);
    }

    public void setOrgId(Long orgId) {
        this._setParamBufferColumnValue(IDX_OrgId, orgId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysType() {
        // Slot 3 is typed BaseProp in the metadata but exposed as Long; every BaseProp column
        // here, such as orgId and src_BillId, is read as Long in the same way.
        return (Long) this._getParamBufferColumnValue(IDX_Src_SysType);
    }

    public void setSrc_SysType(Long src_SysType) {
        this._setParamBufferColumnValue(IDX_Src_SysType, src_SysType);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysId() {
        return (Long) this._getParamBufferColumnValue(IDX_Src_SysId);
    }

    public void setSrc_SysId(Long src_SysId) {
        this._setParamBufferColumnValue(IDX_Src_SysId, src_SysId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillType() {
        return (String) this._getParamBufferColumnValue(IDX_Src_BillType);
    }

    public void setSrc_BillType(String src_BillType) {
        this._setParamBufferColumnValue(IDX_Src_BillType, src_BillType);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillNo() {
        return (String) this._getParamBufferColumnValue(IDX_Src_BillNo);
    }

    public void setSrc_BillNo(String src_BillNo) {
        this._setParamBufferColumnValue(IDX_Src_BillNo, src_BillNo);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_BillId() {
        return (Long) this._getParamBufferColumnValue(IDX_Src_BillId);
    }

    public void setSrc_BillId(Long src_BillId) {
        this._setParamBufferColumnValue(IDX_Src_BillId, src_BillId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceEntry() {
        // sourceEntry at slot 8 is a String column, unlike sourceEntryId at slot 9, which is a
        // BaseProp read as Long.
        return (String) this._getParamBufferColumnValue(IDX_SourceEntry);
    }

    public void setSourceEntry(String sourceEntry) {
        this._setParamBufferColumnValue(IDX_SourceEntry, sourceEntry);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSourceEntryId() {
        return (Long) this._getParamBufferColumnValue(IDX_SourceEntryId);
    }

    public void setSourceEntryId(Long sourceEntryId) {
        this._setParamBufferColumnValue(IDX_SourceEntryId, sourceEntryId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEvtClassId() {
        return (Long) this._getParamBufferColumnValue(IDX_EvtClassId);
    }

    public void setEvtClassId(Long evtClassId) {
        this._setParamBufferColumnValue(IDX_EvtClassId, evtClassId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEvtTypeId() {
        return (Long) this._getParamBufferColumnValue(IDX_EvtTypeId);
    }

    public void setEvtTypeId(Long evtTypeId) {
        this._setParamBufferColumnValue(IDX_EvtTypeId, evtTypeId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBizDate() {
        // The cast is to java.util.Date, matching the Date type at slot 12; a value of any other
        // type in this slot makes the cast fail.
        return (Date) this._getParamBufferColumnValue(IDX_BizDate);
    }

    public void setBizDate(Date bizDate) {
        this._setParamBufferColumnValue(IDX_BizDate, bizDate);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBookedDate() {
        return (Date) this._getParamBufferColumnValue(IDX_BookedDate);
    }

    public void setBookedDate(Date bookedDate) {
        this._setParamBufferColumnValue(IDX_BookedDate, bookedDate);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRuleId() {
        return (Long) this._getParamBufferColumnValue(IDX_RuleId);
    }

    public void setRuleId(Long ruleId) {
        this._setParamBufferColumnValue(IDX_RuleId, ruleId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getRuleVersion() {
        // Slot 15 is typed Int and read as Integer; a Long stored here is not converted by this
        // cast and fails.
        return (Integer) this._getParamBufferColumnValue(IDX_RuleVersion);
    }

    public void setRuleVersion(Integer ruleVersion) {
        this._setParamBufferColumnValue(IDX_RuleVersion, ruleVersion);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDispatchId() {
        return (Long) this._getParamBufferColumnValue(IDX_DispatchId);
    }

    public void setDispatchId(Long dispatchId) {
        this._setParamBufferColumnValue(IDX_DispatchId, dispatchId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getDispatchVersion() {
        return (Integer) this._getParamBufferColumnValue(IDX_DispatchVersion);
    }

    public void setDispatchVersion(Integer dispatchVersion) {
        this._setParamBufferColumnValue(IDX_DispatchVersion, dispatchVersion);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getEvtLineCnt() {
        return (Integer) this._getParamBufferColumnValue(IDX_EvtLineCnt);
    }

    public void setEvtLineCnt(Integer evtLineCnt) {
        this._setParamBufferColumnValue(IDX_EvtLineCnt, evtLineCnt);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getCreateStage() {
        // The metadata declares slot 19 as String while setCreateStage stores a Character, and the
        // read goes through ObjectConverterFactory.getCharacter rather than the direct cast used
        // by the Long and Date getters.
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_CreateStage));
    }

    public void setCreateStage(Character createStage) {
        // Stores the Character itself, so the value in the buffer differs in Java type from the
        // String type listed for this column in dtoMeta.
        this._setParamBufferColumnValue(IDX_CreateStage, createStage);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getCreateStatus() {
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_CreateStatus));
    }

    public void setCreateStatus(Character createStatus) {
        this._setParamBufferColumnValue(IDX_CreateStatus, createStatus);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getNeedAcct() {
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_NeedAcct));
    }

    public void setNeedAcct(Character needAcct) {
        this._setParamBufferColumnValue(IDX_NeedAcct, needAcct);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getBizDataStatus() {
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_BizDataStatus));
    }

    public void setBizDataStatus(Character bizDataStatus) {
        this._setParamBufferColumnValue(IDX_BizDataStatus, bizDataStatus);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getIsPreview() {
        // Follows the same converter path as the other Character getters, reading slot 23.
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_IsPreview));
    }

    public void setIsPreview(Character isPreview) {
        this._setParamBufferColumnValue(IDX_IsPreview, isPreview);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRelateId() {
        return (Long) this._getParamBufferColumnValue(IDX_RelateId);
    }

    public void setRelateId(Long relateId) {
        this._setParamBufferColumnValue(IDX_RelateId, relateId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getReverseStatus() {
        // reverseStatus at slot 25 follows the Character pattern, while relateId at slot 24 is a
        // BaseProp read as Long.
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_ReverseStatus));
    }

    public void setReverseStatus(Character reverseStatus) {
        this._setParamBufferColumnValue(IDX_ReverseStatus, reverseStatus);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime() {
        // createTime and modifyTime at slots 26 and 27 are the other two Date columns besides
        // bizDate and bookedDate, and are cast the same way.
        return (Date) this._getParamBufferColumnValue(IDX_CreateTime);
    }

    public void setCreateTime(Date createTime) {
        this._setParamBufferColumnValue(IDX_CreateTime, createTime);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getModifyTime() {
        return (Date) this._getParamBufferColumnValue(IDX_ModifyTime);
    }

    public void setModifyTime(Date modifyTime) {
        this._setParamBufferColumnValue(IDX_ModifyTime, modifyTime);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorId() {
        return (Long) this._getParamBufferColumnValue(IDX_CreatorId);
    }

    public void setCreatorId(Long creatorId) {
        this._setParamBufferColumnValue(IDX_CreatorId, creatorId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getModifierId() {
        return (Long) this._getParamBufferColumnValue(IDX_ModifierId);
    }

    public void setModifierId(Long modifierId) {
        this._setParamBufferColumnValue(IDX_ModifierId, modifierId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId() {
        // requestId at slot 30 is a BaseProp read as Long, like creatorId and modifierId at slots
        // 28 and 29.
        return (Long) this._getParamBufferColumnValue(IDX_RequestId);
    }

    public void setRequestId(Long requestId) {
        this._setParamBufferColumnValue(IDX_RequestId, requestId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getPartitionGrpCode() {
        // Slot 31, the last index, is typed Int in the metadata and cast to Integer.
        return (Integer) this._getParamBufferColumnValue(IDX_PartitionGrpCode);
    }

    public void setPartitionGrpCode(Integer partitionGrpCode) {
        // Writes the final slot; a column added after this one needs index 32 and matching dtoMeta
        // entries before a setter can address it.
        this._setParamBufferColumnValue(IDX_PartitionGrpCode, partitionGrpCode);
    }

    /* getters and setters -- end */
}
