/*
 * Gives typed access to the event header column values held in the parameter buffer inherited from
 * AbstractBaseDTOCollection, and carries the static column metadata for table t_fah_event_header.
 * Each getter reads one slot through _getParamBufferColumnValue, and each setter writes that slot
 * through _setParamBufferColumnValue. An IDX_ constant names the slot. The dtoMeta field lists the
 * 32 column names and value types in the same index order, so the constants, both arrays and the
 * accessors must be kept in step. Getters are hidden from fastjson and Jackson serialization,
 * while setters carry no such annotations.
 */
package kd.fi.v2.fah.dto.autogen2;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * Adds no storage of its own. Each value lives in the base class buffer and is addressed only by
 * integer index, so a wrong index constant would silently read or write a different column.
 */
public class FahEventHeaderDTOs extends AbstractBaseDTOCollection {
    /**
     * Same text as the first argument of buildSimpleBaseDTOMeta below, but the two are separate
     * literals, so renaming the table means changing both.
     */
    public static final String DTO_TableName = "t_fah_event_header";
    /**
     * Returned by getEntityName. It is the table name without the leading "t_".
     */
    public static final String DTO_EntityName = "fah_event_header";
    /**
     * Each IDX_ value is the zero-based position of its column in both dtoMeta arrays. The
     * constants run 0 to 31 without gaps, so a new column must be appended to all three lists at
     * the same position.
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
    /**
     * Indices 19 to 23 and 25 are typed String in the metadata, but their getters return Character
     * through ObjectConverterFactory.getCharacter rather than a cast.
     */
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
     * Built once per class load and shared by every instance. The names array and the type array
     * both have 32 entries, and entry i of each belongs to IDX_ value i. BaseProp columns are read
     * back as Long, Int as Integer, Date as java.util.Date, and String as either String or
     * Character depending on the getter. For example, index 14 is "ruleId", BaseProp, read by
     * getRuleId as Long.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta("t_fah_event_header",
            new String[]{"id", "number", "orgId", "src_SysType", "src_SysId", "src_BillType", "src_BillNo",
                    "src_BillId", "sourceEntry", "sourceEntryId", "evtClassId", "evtTypeId", "bizDate", "bookedDate",
                    "ruleId", "ruleVersion", "dispatchId", "dispatchVersion", "evtLineCnt", "createStage",
                    "createStatus", "needAcct", "bizDataStatus", "ispreview", "relateId", "reverseStatus",
                    "createTime", "modifyTime", "creatorId", "modifierId", "requestId", "partitionGrpCode"},
            new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String,
                    DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String,
                    DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int,
                    DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.Int, DataValueTypeEnum.String,
                    DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String,
                    DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String,
                    DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int});


    /**
     * Leaves the buffer setup entirely to the base class default constructor.
     */
    public FahEventHeaderDTOs() {
        super();
    }


    /**
     * Passes initialSize to the base constructor unchanged. No range check on zero or negative
     * values is done here.
     */
    public FahEventHeaderDTOs(int initialSize) {
        super(initialSize);
    }


    /**
     * Returns the single static dtoMeta, so every instance describes the same 32 columns whatever
     * its contents.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }


    /**
     * Reports the entity name and is not a column accessor. The two annotations keep it out of
     * fastjson and Jackson output, so it is not written as a property alongside the data.
     */
    @JSONField(serialize = false) // fastJson convert
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }


    /**
     * Overrides the base class table name. It returns the constant and not dtoMeta's table name,
     * so the two stay equal only while their literals match.
     */
    @Override
    @JSONField(serialize = false) // fastJson convert
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    /**
     * Reads slot 0 and casts it to Long. A null slot yields null, while any non-Long object stored
     * there would throw ClassCastException at this cast.
     */
    @JSONField(serialize = false) // fastJson convert
    @JsonIgnore
    public Long getId() {
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }

    /**
     * Writes the value into slot 0 as given. The Long parameter type is what keeps later casts in
     * getId valid when values arrive through this setter.
     */
    public void setId(Long value) {
        this._setParamBufferColumnValue(IDX_Id, value);
    }

    @JSONField(serialize = false) // fastJson convert
    @JsonIgnore
    public String getNumber() {
        return (String) _getParamBufferColumnValue(IDX_Number);
    }

    public void setNumber(String value) {
        this._setParamBufferColumnValue(IDX_Number, value);
    }

    @JSONField(serialize = false) // fastJson convert
    @JsonIgnore
    public Long getOrgId() {
        return (Long) _getParamBufferColumnValue(IDX_OrgId);
    }

    public void setOrgId(Long value) {
        this._setParamBufferColumnValue(IDX_OrgId, value);
    }

    @JSONField(serialize = false) // fastJson convert
    @JsonIgnore
    public Long getSrc_SysType() {
        return (Long) _getParamBufferColumnValue(IDX_Src_SysType);
    }

    public void setSrc_SysType(Long value) {
        this._setParamBufferColumnValue(IDX_Src_SysType, value);
    }

    @JSONField(serialize = false) // fastJson convert
    @JsonIgnore
    public Long getSrc_SysId() {
        return (Long) _getParamBufferColumnValue(IDX_Src_SysId);
    }

    public void setSrc_SysId(Long value) {
        this._setParamBufferColumnValue(IDX_Src_SysId, value);
    }

    @JSONField(serialize = false) // fastJson convert
    @JsonIgnore
    public String getSrc_BillType() {
        return (String) _getParamBufferColumnValue(IDX_Src_BillType);
    }

    public void setSrc_BillType(String value) {
        this._setParamBufferColumnValue(IDX_Src_BillType, value);
    }

    @JSONField(serialize = false) // fastJson convert
    @JsonIgnore
    public String getSrc_BillNo() {
        return (String) _getParamBufferColumnValue(IDX_Src_BillNo);
    }

    public void setSrc_BillNo(String value) {
        this._setParamBufferColumnValue(IDX_Src_BillNo, value);
    }

    @JSONField(serialize = false) // fastJson convert
    @JsonIgnore
    public Long getSrc_BillId() {
        return (Long) _getParamBufferColumnValue(IDX_Src_BillId);
    }

    public void setSrc_BillId(Long value) {
        this._setParamBufferColumnValue(IDX_Src_BillId, value);
    }

    @JSONField(serialize = false) // fastJson convert
    @JsonIgnore
    public String getSourceEntry() {
        return (String) _getParamBufferColumnValue(IDX_SourceEntry);
    }

    public void setSourceEntry(String value) {
        this._setParamBufferColumnValue(IDX_SourceEntry, value);
    }

    @JSONField(serialize = false) // fastJson convert
    @JsonIgnore
    public Long getSourceEntryId() {
        return (Long) _getParamBufferColumnValue(IDX_SourceEntryId);
    }

    public void setSourceEntryId(Long value) {
        this._setParamBufferColumnValue(IDX_SourceEntryId, value);
    }

    @JSONField(serialize = false) // fastJson convert
    @JsonIgnore
    public Long getEvtClassId() {
        return (Long) _getParamBufferColumnValue(IDX_EvtClassId);
    }

    public void setEvtClassId(Long value) {
        this._setParamBufferColumnValue(IDX_EvtClassId, value);
    }

    @JSONField(serialize = false) // fastJson convert
    @JsonIgnore
    public Long getEvtTypeId() {
        return (Long) _getParamBufferColumnValue(IDX_EvtTypeId);
    }

    public void setEvtTypeId(Long value) {
        this._setParamBufferColumnValue(IDX_EvtTypeId, value);
    }

    @JSONField(serialize = false) // fastJson convert
    @JsonIgnore
    public java.util.Date getBizDate() {
        // Index 12 is the thirteenth metadata entry, "bizDate", typed Date. The cast therefore
        // expects a java.util.Date instance in that slot.
        return (java.util.Date) _getParamBufferColumnValue(IDX_BizDate);
    }

    public void setBizDate(java.util.Date value) {
        this._setParamBufferColumnValue(IDX_BizDate, value);
    }

    @JSONField(serialize = false) // fastJson convert
    @JsonIgnore
    public java.util.Date getBookedDate() {
        return (java.util.Date) _getParamBufferColumnValue(IDX_BookedDate);
    }

    public void setBookedDate(java.util.Date value) {
        this._setParamBufferColumnValue(IDX_BookedDate, value);
    }

    @JSONField(serialize = false) // fastJson convert
    @JsonIgnore
    public Long getRuleId() {
        return (Long) _getParamBufferColumnValue(IDX_RuleId);
    }

    public void setRuleId(Long value) {
        this._setParamBufferColumnValue(IDX_RuleId, value);
    }

    @JSONField(serialize = false) // fastJson convert
    @JsonIgnore
    public Integer getRuleVersion() {
        // Slot 15 is declared Int in dtoMeta, which matches the Integer cast. The same holds for
        // dispatchVersion at 17, evtLineCnt at 18 and partitionGrpCode at 31.
        return (Integer) _getParamBufferColumnValue(IDX_RuleVersion);
    }

    public void setRuleVersion(Integer value) {
        this._setParamBufferColumnValue(IDX_RuleVersion, value);
    }

    @JSONField(serialize = false) // fastJson convert
    @JsonIgnore
    public Long getDispatchId() {
        return (Long) _getParamBufferColumnValue(IDX_DispatchId);
    }

    public void setDispatchId(Long value) {
        this._setParamBufferColumnValue(IDX_DispatchId, value);
    }

    @JSONField(serialize = false) // fastJson convert
    @JsonIgnore
    public Integer getDispatchVersion() {
        return (Integer) _getParamBufferColumnValue(IDX_DispatchVersion);
    }

    public void setDispatchVersion(Integer value) {
        this._setParamBufferColumnValue(IDX_DispatchVersion, value);
    }

    @JSONField(serialize = false) // fastJson convert
    @JsonIgnore
    public Integer getEvtLineCnt() {
        return (Integer) _getParamBufferColumnValue(IDX_EvtLineCnt);
    }

    public void setEvtLineCnt(Integer value) {
        this._setParamBufferColumnValue(IDX_EvtLineCnt, value);
    }

    @JSONField(serialize = false) // fastJson convert
    @JsonIgnore
    public Character getCreateStage() {
        // Unlike the cast-based getters, this one hands the raw slot value to
        // ObjectConverterFactory.getCharacter. What a String or null becomes is decided there and
        // not here. The setter still stores the Character as given.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_CreateStage));
    }

    public void setCreateStage(Character value) {
        this._setParamBufferColumnValue(IDX_CreateStage, value);
    }

    @JSONField(serialize = false) // fastJson convert
    @JsonIgnore
    public Character getCreateStatus() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_CreateStatus));
    }

    public void setCreateStatus(Character value) {
        this._setParamBufferColumnValue(IDX_CreateStatus, value);
    }

    @JSONField(serialize = false) // fastJson convert
    @JsonIgnore
    public Character getNeedAcct() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_NeedAcct));
    }

    public void setNeedAcct(Character value) {
        this._setParamBufferColumnValue(IDX_NeedAcct, value);
    }

    @JSONField(serialize = false) // fastJson convert
    @JsonIgnore
    public Character getBizDataStatus() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_BizDataStatus));
    }

    public void setBizDataStatus(Character value) {
        this._setParamBufferColumnValue(IDX_BizDataStatus, value);
    }

    @JSONField(serialize = false) // fastJson convert
    @JsonIgnore
    public Character getIsPreview() {
        // The metadata names this column "ispreview" in lower case, while the constant and
        // accessors say IsPreview. The accessors go by index 23, so the spelling does not affect
        // them.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsPreview));
    }

    public void setIsPreview(Character value) {
        this._setParamBufferColumnValue(IDX_IsPreview, value);
    }

    @JSONField(serialize = false) // fastJson convert
    @JsonIgnore
    public Long getRelateId() {
        return (Long) _getParamBufferColumnValue(IDX_RelateId);
    }

    public void setRelateId(Long value) {
        this._setParamBufferColumnValue(IDX_RelateId, value);
    }

    @JSONField(serialize = false) // fastJson convert
    @JsonIgnore
    public Character getReverseStatus() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseStatus));
    }

    public void setReverseStatus(Character value) {
        this._setParamBufferColumnValue(IDX_ReverseStatus, value);
    }

    @JSONField(serialize = false) // fastJson convert
    @JsonIgnore
    public java.util.Date getCreateTime() {
        return (java.util.Date) _getParamBufferColumnValue(IDX_CreateTime);
    }

    public void setCreateTime(java.util.Date value) {
        this._setParamBufferColumnValue(IDX_CreateTime, value);
    }

    @JSONField(serialize = false) // fastJson convert
    @JsonIgnore
    public java.util.Date getModifyTime() {
        return (java.util.Date) _getParamBufferColumnValue(IDX_ModifyTime);
    }

    public void setModifyTime(java.util.Date value) {
        this._setParamBufferColumnValue(IDX_ModifyTime, value);
    }

    @JSONField(serialize = false) // fastJson convert
    @JsonIgnore
    public Long getCreatorId() {
        return (Long) _getParamBufferColumnValue(IDX_CreatorId);
    }

    public void setCreatorId(Long value) {
        this._setParamBufferColumnValue(IDX_CreatorId, value);
    }

    @JSONField(serialize = false) // fastJson convert
    @JsonIgnore
    public Long getModifierId() {
        return (Long) _getParamBufferColumnValue(IDX_ModifierId);
    }

    public void setModifierId(Long value) {
        this._setParamBufferColumnValue(IDX_ModifierId, value);
    }

    @JSONField(serialize = false) // fastJson convert
    @JsonIgnore
    public Long getRequestId() {
        return (Long) _getParamBufferColumnValue(IDX_RequestId);
    }

    public void setRequestId(Long value) {
        this._setParamBufferColumnValue(IDX_RequestId, value);
    }

    @JSONField(serialize = false) // fastJson convert
    @JsonIgnore
    public Integer getPartitionGrpCode() {
        // Slot 31 is the last entry in both metadata arrays, so any new column would take index
        // 32.
        return (Integer) _getParamBufferColumnValue(IDX_PartitionGrpCode);
    }

    public void setPartitionGrpCode(Integer value) {
        this._setParamBufferColumnValue(IDX_PartitionGrpCode, value);
    }


}
