/*
 * Gives typed, named access to rows of the t_fah_event_header table, which are held in a
 * column-indexed parameter buffer owned by the base collection class. Each IDX_ constant is a slot
 * number that must equal the position of the matching name and value type in dtoMeta, which is
 * built once from two parallel arrays of 32 entries. Each setter writes its argument into its
 * slot. Each getter reads the slot back and casts it, or converts it for the single-character
 * status columns. Every public getter is hidden from fastjson and Jackson serialization, and
 * getDtoMeta hands the shared metadata to the base class.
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
 * DTO 数据 BATCH 集合类, 用于操作 t_fah_event_header 表
 */
public class FahEventHeader40DTOs extends AbstractBaseDTOCollection {

    /**
     * Physical table name, used both to build dtoMeta and as the value getTableName returns, so
     * the two always agree.
     */
    public static final String DTO_TableName = "t_fah_event_header";
    /**
     * Entity name returned by getEntityName; it is the table name without the "t_" prefix and is
     * not part of dtoMeta.
     */
    public static final String DTO_EntityName = "fah_event_header";

    /**
     * Slots run from 0 to 31 with no gaps, and each one indexes both arrays in dtoMeta. For
     * example, IDX_BizDate = 12 pairs with "bizDate" and DataValueTypeEnum.Date at position 12.
     * Adding, removing or reordering a column means changing the constant and both arrays
     * together, or reads and writes will hit the wrong column.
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
    /**
     * Slot 23 pairs with the metadata name "ispreview", which is all lowercase, unlike the
     * accessor names getIsPreview and setIsPreview.
     */
    public static final int IDX_IsPreview = 23;
    public static final int IDX_RelateId = 24;
    public static final int IDX_ReverseStatus = 25;
    public static final int IDX_CreateTime = 26;
    public static final int IDX_ModifyTime = 27;
    public static final int IDX_CreatorId = 28;
    public static final int IDX_ModifierId = 29;
    public static final int IDX_RequestId = 30;
    /**
     * Highest slot, so the buffer described by dtoMeta has 32 columns.
     */
    public static final int IDX_PartitionGrpCode = 31;
    /**
     * Static, so every instance shares one metadata object. The type array follows the accessors:
     * Long columns are BaseProp, Integer columns are Int, Date columns are Date, and both String
     * and Character columns are String. For example, position 15 is "ruleVersion" with Int,
     * matching getRuleVersion returning Integer.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName, new String[]{"id", "number", "orgId", "src_SysType", "src_SysId", "src_BillType", "src_BillNo", "src_BillId", "sourceEntry", "sourceEntryId", "evtClassId", "evtTypeId", "bizDate", "bookedDate", "ruleId", "ruleVersion", "dispatchId", "dispatchVersion", "evtLineCnt", "createStage", "createStatus", "needAcct", "bizDataStatus", "ispreview", "relateId", "reverseStatus", "createTime", "modifyTime", "creatorId", "modifierId", "requestId", "partitionGrpCode"}, new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.Int, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int});

    /**
     * Leaves sizing entirely to the base class's no-argument constructor.
     */
    public FahEventHeader40DTOs() {
    }

    /**
     * Passes size to the base constructor unchanged; what it sizes is decided there.
     */
    public FahEventHeader40DTOs(int size) {
        super(size);
    }

    /**
     * Returns the static instance rather than a copy, so any change to it is seen by all
     * collections of this type.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Hidden from both serializers so the constant entity name does not appear as a data property
     * in JSON output.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Overrides the base method and returns the same constant that built dtoMeta.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        // Reads slot 0 and casts it directly. A null slot comes back as null, and a value that is
        // not a Long throws ClassCastException.
        return (Long)this._getParamBufferColumnValue(IDX_Id);
    }

    /**
     * Writes into slot 0; the signature lets callers pass null.
     */
    public void setId(Long v) {
        this._setParamBufferColumnValue(IDX_Id, v);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getNumber() {
        // String column read with a plain cast, so the stored value must be a String or null.
        return (String)this._getParamBufferColumnValue(IDX_Number);
    }

    public void setNumber(String v) {
        this._setParamBufferColumnValue(IDX_Number, v);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() {
        return (Long)this._getParamBufferColumnValue(IDX_OrgId);
    }

    public void setOrgId(Long v) {
        this._setParamBufferColumnValue(IDX_OrgId, v);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysType() {
        // Returns a Long for a column that the metadata marks as BaseProp, like the other id-style
        // columns.
        return (Long)this._getParamBufferColumnValue(IDX_Src_SysType);
    }

    public void setSrc_SysType(Long v) {
        this._setParamBufferColumnValue(IDX_Src_SysType, v);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysId() {
        return (Long)this._getParamBufferColumnValue(IDX_Src_SysId);
    }

    public void setSrc_SysId(Long v) {
        this._setParamBufferColumnValue(IDX_Src_SysId, v);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillType() {
        return (String)this._getParamBufferColumnValue(IDX_Src_BillType);
    }

    public void setSrc_BillType(String v) {
        this._setParamBufferColumnValue(IDX_Src_BillType, v);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillNo() {
        return (String)this._getParamBufferColumnValue(IDX_Src_BillNo);
    }

    public void setSrc_BillNo(String v) {
        this._setParamBufferColumnValue(IDX_Src_BillNo, v);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_BillId() {
        return (Long)this._getParamBufferColumnValue(IDX_Src_BillId);
    }

    public void setSrc_BillId(Long v) {
        this._setParamBufferColumnValue(IDX_Src_BillId, v);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceEntry() {
        return (String)this._getParamBufferColumnValue(IDX_SourceEntry);
    }

    public void setSourceEntry(String v) {
        this._setParamBufferColumnValue(IDX_SourceEntry, v);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSourceEntryId() {
        return (Long)this._getParamBufferColumnValue(IDX_SourceEntryId);
    }

    public void setSourceEntryId(Long v) {
        this._setParamBufferColumnValue(IDX_SourceEntryId, v);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEvtClassId() {
        return (Long)this._getParamBufferColumnValue(IDX_EvtClassId);
    }

    public void setEvtClassId(Long v) {
        this._setParamBufferColumnValue(IDX_EvtClassId, v);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEvtTypeId() {
        return (Long)this._getParamBufferColumnValue(IDX_EvtTypeId);
    }

    public void setEvtTypeId(Long v) {
        this._setParamBufferColumnValue(IDX_EvtTypeId, v);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBizDate() {
        // Cast to java.util.Date, matching DataValueTypeEnum.Date at position 12; the same pattern
        // serves getBookedDate at slot 13.
        return (Date)this._getParamBufferColumnValue(IDX_BizDate);
    }

    public void setBizDate(Date v) {
        this._setParamBufferColumnValue(IDX_BizDate, v);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBookedDate() {
        return (Date)this._getParamBufferColumnValue(IDX_BookedDate);
    }

    public void setBookedDate(Date v) {
        this._setParamBufferColumnValue(IDX_BookedDate, v);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRuleId() {
        return (Long)this._getParamBufferColumnValue(IDX_RuleId);
    }

    public void setRuleId(Long v) {
        this._setParamBufferColumnValue(IDX_RuleId, v);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getRuleVersion() {
        // Integer read for an Int column; a Long stored here would fail the cast.
        return (Integer)this._getParamBufferColumnValue(IDX_RuleVersion);
    }

    public void setRuleVersion(Integer v) {
        this._setParamBufferColumnValue(IDX_RuleVersion, v);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDispatchId() {
        return (Long)this._getParamBufferColumnValue(IDX_DispatchId);
    }

    public void setDispatchId(Long v) {
        this._setParamBufferColumnValue(IDX_DispatchId, v);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getDispatchVersion() {
        return (Integer)this._getParamBufferColumnValue(IDX_DispatchVersion);
    }

    public void setDispatchVersion(Integer v) {
        this._setParamBufferColumnValue(IDX_DispatchVersion, v);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getEvtLineCnt() {
        // Line count held as Integer at slot 18, typed Int in the metadata.
        return (Integer)this._getParamBufferColumnValue(IDX_EvtLineCnt);
    }

    public void setEvtLineCnt(Integer v) {
        this._setParamBufferColumnValue(IDX_EvtLineCnt, v);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getCreateStage() {
        // Uses ObjectConverterFactory.getCharacter instead of a cast, consistent with the metadata
        // declaring this column String rather than a character type. The same pattern serves the
        // other Character getters.
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_CreateStage));
    }

    /**
     * Stores the Character as given; reading it back goes through the converter rather than a
     * cast.
     */
    public void setCreateStage(Character v) {
        this._setParamBufferColumnValue(IDX_CreateStage, v);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getCreateStatus() {
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_CreateStatus));
    }

    public void setCreateStatus(Character v) {
        this._setParamBufferColumnValue(IDX_CreateStatus, v);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getNeedAcct() {
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_NeedAcct));
    }

    public void setNeedAcct(Character v) {
        this._setParamBufferColumnValue(IDX_NeedAcct, v);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getBizDataStatus() {
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_BizDataStatus));
    }

    public void setBizDataStatus(Character v) {
        this._setParamBufferColumnValue(IDX_BizDataStatus, v);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getIsPreview() {
        // Reads slot 23, whose metadata name is "ispreview", through the character converter.
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_IsPreview));
    }

    public void setIsPreview(Character v) {
        this._setParamBufferColumnValue(IDX_IsPreview, v);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRelateId() {
        return (Long)this._getParamBufferColumnValue(IDX_RelateId);
    }

    public void setRelateId(Long v) {
        this._setParamBufferColumnValue(IDX_RelateId, v);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getReverseStatus() {
        // Slot 25, typed String in the metadata, is read through the converter like the other
        // status flags.
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_ReverseStatus));
    }

    public void setReverseStatus(Character v) {
        this._setParamBufferColumnValue(IDX_ReverseStatus, v);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime() {
        // Creation timestamp read by a direct Date cast, like the other Date columns.
        return (Date)this._getParamBufferColumnValue(IDX_CreateTime);
    }

    public void setCreateTime(Date v) {
        this._setParamBufferColumnValue(IDX_CreateTime, v);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getModifyTime() {
        return (Date)this._getParamBufferColumnValue(IDX_ModifyTime);
    }

    public void setModifyTime(Date v) {
        this._setParamBufferColumnValue(IDX_ModifyTime, v);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorId() {
        // Id-style column at slot 28, read by a Long cast and typed BaseProp like the other id
        // columns.
        return (Long)this._getParamBufferColumnValue(IDX_CreatorId);
    }

    public void setCreatorId(Long v) {
        this._setParamBufferColumnValue(IDX_CreatorId, v);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getModifierId() {
        return (Long)this._getParamBufferColumnValue(IDX_ModifierId);
    }

    public void setModifierId(Long v) {
        this._setParamBufferColumnValue(IDX_ModifierId, v);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId() {
        return (Long)this._getParamBufferColumnValue(IDX_RequestId);
    }

    public void setRequestId(Long v) {
        this._setParamBufferColumnValue(IDX_RequestId, v);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getPartitionGrpCode() {
        // Last slot, 31, typed Int in the metadata and read as Integer.
        return (Integer)this._getParamBufferColumnValue(IDX_PartitionGrpCode);
    }

    public void setPartitionGrpCode(Integer v) {
        // Writes the final slot; any column added later would follow at index 32, in both dtoMeta
        // arrays as well.
        this._setParamBufferColumnValue(IDX_PartitionGrpCode, v);
    }

}
