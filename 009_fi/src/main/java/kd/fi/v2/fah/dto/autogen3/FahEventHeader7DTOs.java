/*
 * Describes the 32 columns of the t_fah_event_header table (entity fah_event_header) and gives
 * typed access to them over a column buffer kept by AbstractBaseDTOCollection. One static
 * SimpleBaseDTOMeta is built from parallel name and value-type arrays and handed to the base class
 * through getDtoMeta. Each IDX_ constant is the position of one column in those arrays. Every
 * getter reads the buffered value at its index through _getParamBufferColumnValue, and every
 * setter writes through _setParamBufferColumnValue, so the constants, the name array and the type
 * array must keep the same order. Getters, as well as the entity and table names, are hidden from
 * fastjson and Jackson serialization.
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
 * 对应entity: <fah_event_header>; tablename: <t_fah_event_header>
 */
public class FahEventHeader7DTOs extends AbstractBaseDTOCollection {
    /**
     * DTO-META: 表名
     */
    public final static String DTO_TableName = "t_fah_event_header";
    /**
     * Returned by getEntityName, while the table name above is both passed to the meta builder and
     * returned by getTableName.
     */
    public final static String DTO_EntityName = "fah_event_header";

    // DTO-META: 列下标定义&类型定义
    public final static int IDX_Id = 0, IDX_Number = 1, IDX_OrgId = 2, IDX_Src_SysType = 3, IDX_Src_SysId = 4, IDX_Src_BillType = 5, IDX_Src_BillNo = 6, IDX_Src_BillId = 7, IDX_SourceEntry = 8, IDX_SourceEntryId = 9, IDX_EvtClassId = 10, IDX_EvtTypeId = 11, IDX_BizDate = 12, IDX_BookedDate = 13, IDX_RuleId = 14, IDX_RuleVersion = 15, IDX_DispatchId = 16, IDX_DispatchVersion = 17, IDX_EvtLineCnt = 18, IDX_CreateStage = 19, IDX_CreateStatus = 20, IDX_NeedAcct = 21, IDX_BizDataStatus = 22, IDX_IsPreview = 23, IDX_RelateId = 24, IDX_ReverseStatus = 25, IDX_CreateTime = 26, IDX_ModifyTime = 27, IDX_CreatorId = 28, IDX_ModifierId = 29, IDX_RequestId = 30, IDX_PartitionGrpCode = 31;
    /**
     * Built once when the class loads and shared by every instance. Both arrays are read by
     * position, so entry i of each must describe the column whose IDX_ constant is i: IDX_BizDate
     * is 12, the thirteenth name is "bizDate" and the thirteenth type is Date. Long columns are
     * typed BaseProp, Integer columns Int, Date columns Date, and both String and Character
     * columns String. Adding a column means appending to both arrays, in the same slot, and adding
     * a matching IDX_ constant and accessor pair.
     */
    public final static SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
            new String[]{"id", "number", "orgId", "src_SysType", "src_SysId", "src_BillType", "src_BillNo",
            "src_BillId", "sourceEntry", "sourceEntryId", "evtClassId", "evtTypeId", "bizDate", "bookedDate", "ruleId",
            "ruleVersion", "dispatchId", "dispatchVersion", "evtLineCnt", "createStage", "createStatus", "needAcct",
            "bizDataStatus", "ispreview", "relateId", "reverseStatus", "createTime", "modifyTime", "creatorId",
            "modifierId", "requestId", "partitionGrpCode"},
            new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String,
            DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Date, DataValueTypeEnum.Date,
            DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int,
            DataValueTypeEnum.Int, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String,
            DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String,
            DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int}
    );

    // DTO-META: 构造函数
    public FahEventHeader7DTOs() {
        // Leaves buffer setup to the base class with its default sizing.
        super();
    }

    /**
     * Passes the capacity unchanged to AbstractBaseDTOCollection; no check on zero or negative
     * values is made here.
     */
    public FahEventHeader7DTOs(int capacity) {
        super(capacity);
    }

    protected SimpleBaseDTOMeta getDtoMeta(){
        // Every instance returns the same static meta, so all report the same 32 column names and
        // types.
        return dtoMeta;
    }

    // DTO-META: 实体名与表名
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        // @JSONField(serialize = false) and @JsonIgnore keep this constant out of fastjson and
        // Jackson output.
        return DTO_EntityName;
    }

    // DTO-META: 实体名与表名
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        // Returns the same constant that was passed to the meta builder, so the two names cannot
        // differ.
        return DTO_TableName;
    }

    //ENTITY-COLUMN-META: <id Long>.<>
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        // The buffered value is cast directly, so it must be a Long or null; any other boxed type
        // stored at index 0 raises ClassCastException here. The same rule holds for every cast
        // getter below.
        return (Long) this._getParamBufferColumnValue(IDX_Id);
    }
    public void setId(Long id) {
        // Stores the argument at index 0 as given, null included; setters carry no serialization
        // annotations, unlike the getters.
        this._setParamBufferColumnValue(IDX_Id, id);
    }

    //ENTITY-COLUMN-META: <number String>.<>
    @JSONField(serialize = false)
    @JsonIgnore
    public String getNumber() {
        // Column 1 is typed String in the meta, so the cast matches the declared type.
        return (String) this._getParamBufferColumnValue(IDX_Number);
    }
    public void setNumber(String number) {
        this._setParamBufferColumnValue(IDX_Number, number);
    }

    //ENTITY-COLUMN-META: <orgId Long>.<>
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() {
        // Index 2, typed BaseProp in the meta, like every Long column.
        return (Long) this._getParamBufferColumnValue(IDX_OrgId);
    }
    public void setOrgId(Long orgId) {
        this._setParamBufferColumnValue(IDX_OrgId, orgId);
    }

    //ENTITY-COLUMN-META: <src_SysType Long>.<>
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysType() {
        return (Long) this._getParamBufferColumnValue(IDX_Src_SysType);
    }
    public void setSrc_SysType(Long src_SysType) {
        this._setParamBufferColumnValue(IDX_Src_SysType, src_SysType);
    }

    //ENTITY-COLUMN-META: <src_SysId Long>.<>
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysId() {
        // Index 4; reads only the slot written by setSrc_SysId, with no link to the neighbouring
        // source columns.
        return (Long) this._getParamBufferColumnValue(IDX_Src_SysId);
    }
    public void setSrc_SysId(Long src_SysId) {
        this._setParamBufferColumnValue(IDX_Src_SysId, src_SysId);
    }

    //ENTITY-COLUMN-META: <src_BillType String>.<>
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillType() {
        return (String) this._getParamBufferColumnValue(IDX_Src_BillType);
    }
    public void setSrc_BillType(String src_BillType) {
        this._setParamBufferColumnValue(IDX_Src_BillType, src_BillType);
    }

    //ENTITY-COLUMN-META: <src_BillNo String>.<>
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillNo() {
        return (String) this._getParamBufferColumnValue(IDX_Src_BillNo);
    }
    public void setSrc_BillNo(String src_BillNo) {
        this._setParamBufferColumnValue(IDX_Src_BillNo, src_BillNo);
    }

    //ENTITY-COLUMN-META: <src_BillId Long>.<>
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_BillId() {
        // Index 7, a Long, while the two source columns before it are Strings.
        return (Long) this._getParamBufferColumnValue(IDX_Src_BillId);
    }
    public void setSrc_BillId(Long src_BillId) {
        this._setParamBufferColumnValue(IDX_Src_BillId, src_BillId);
    }

    //ENTITY-COLUMN-META: <sourceEntry String>.<>
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceEntry() {
        return (String) this._getParamBufferColumnValue(IDX_SourceEntry);
    }
    public void setSourceEntry(String sourceEntry) {
        this._setParamBufferColumnValue(IDX_SourceEntry, sourceEntry);
    }

    //ENTITY-COLUMN-META: <sourceEntryId Long>.<>
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSourceEntryId() {
        return (Long) this._getParamBufferColumnValue(IDX_SourceEntryId);
    }
    public void setSourceEntryId(Long sourceEntryId) {
        this._setParamBufferColumnValue(IDX_SourceEntryId, sourceEntryId);
    }

    //ENTITY-COLUMN-META: <evtClassId Long>.<>
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEvtClassId() {
        // Index 10; the event type column follows at 11.
        return (Long) this._getParamBufferColumnValue(IDX_EvtClassId);
    }
    public void setEvtClassId(Long evtClassId) {
        this._setParamBufferColumnValue(IDX_EvtClassId, evtClassId);
    }

    //ENTITY-COLUMN-META: <evtTypeId Long>.<>
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEvtTypeId() {
        return (Long) this._getParamBufferColumnValue(IDX_EvtTypeId);
    }
    public void setEvtTypeId(Long evtTypeId) {
        this._setParamBufferColumnValue(IDX_EvtTypeId, evtTypeId);
    }

    //ENTITY-COLUMN-META: <bizDate Date>.<>
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBizDate() {
        // Index 12, one of four Date columns together with 13, 26 and 27.
        return (Date) this._getParamBufferColumnValue(IDX_BizDate);
    }
    public void setBizDate(Date bizDate) {
        this._setParamBufferColumnValue(IDX_BizDate, bizDate);
    }

    //ENTITY-COLUMN-META: <bookedDate Date>.<>
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBookedDate() {
        return (Date) this._getParamBufferColumnValue(IDX_BookedDate);
    }
    public void setBookedDate(Date bookedDate) {
        this._setParamBufferColumnValue(IDX_BookedDate, bookedDate);
    }

    //ENTITY-COLUMN-META: <ruleId Long>.<>
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRuleId() {
        // Index 14, typed BaseProp; the rule version is held separately at 15.
        return (Long) this._getParamBufferColumnValue(IDX_RuleId);
    }
    public void setRuleId(Long ruleId) {
        this._setParamBufferColumnValue(IDX_RuleId, ruleId);
    }

    //ENTITY-COLUMN-META: <ruleVersion Integer>.<>
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getRuleVersion() {
        // Integer columns (15, 17, 18 and 31) are typed Int in the meta; the cast needs an
        // Integer, so a Long stored at this index would fail.
        return (Integer) this._getParamBufferColumnValue(IDX_RuleVersion);
    }
    public void setRuleVersion(Integer ruleVersion) {
        this._setParamBufferColumnValue(IDX_RuleVersion, ruleVersion);
    }

    //ENTITY-COLUMN-META: <dispatchId Long>.<>
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDispatchId() {
        return (Long) this._getParamBufferColumnValue(IDX_DispatchId);
    }
    public void setDispatchId(Long dispatchId) {
        this._setParamBufferColumnValue(IDX_DispatchId, dispatchId);
    }

    //ENTITY-COLUMN-META: <dispatchVersion Integer>.<>
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getDispatchVersion() {
        // Index 17, paired with the dispatch id at 16.
        return (Integer) this._getParamBufferColumnValue(IDX_DispatchVersion);
    }
    public void setDispatchVersion(Integer dispatchVersion) {
        this._setParamBufferColumnValue(IDX_DispatchVersion, dispatchVersion);
    }

    //ENTITY-COLUMN-META: <evtLineCnt Integer>.<>
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getEvtLineCnt() {
        // Index 18; returns whatever Integer was last stored here, since nothing in this class
        // derives it from other columns.
        return (Integer) this._getParamBufferColumnValue(IDX_EvtLineCnt);
    }
    public void setEvtLineCnt(Integer evtLineCnt) {
        this._setParamBufferColumnValue(IDX_EvtLineCnt, evtLineCnt);
    }

    //ENTITY-COLUMN-META: <createStage Character>.<>
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getCreateStage() {
        // The meta types this column as String, and the getter converts whatever is buffered
        // through ObjectConverterFactory.getCharacter instead of casting. The same pattern is used
        // for the other five Character columns (20 to 23 and 25).
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_CreateStage));
    }
    public void setCreateStage(Character createStage) {
        // The Character is stored as given, so this slot holds a Character while the meta declares
        // String; reads convert it back through getCharacter.
        this._setParamBufferColumnValue(IDX_CreateStage, createStage);
    }

    //ENTITY-COLUMN-META: <createStatus Character>.<>
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getCreateStatus() {
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_CreateStatus));
    }
    public void setCreateStatus(Character createStatus) {
        this._setParamBufferColumnValue(IDX_CreateStatus, createStatus);
    }

    //ENTITY-COLUMN-META: <needAcct Character>.<>
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getNeedAcct() {
        // Index 21, converted through getCharacter like the other Character columns.
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_NeedAcct));
    }
    public void setNeedAcct(Character needAcct) {
        this._setParamBufferColumnValue(IDX_NeedAcct, needAcct);
    }

    //ENTITY-COLUMN-META: <bizDataStatus Character>.<>
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getBizDataStatus() {
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_BizDataStatus));
    }
    public void setBizDataStatus(Character bizDataStatus) {
        this._setParamBufferColumnValue(IDX_BizDataStatus, bizDataStatus);
    }

    //ENTITY-COLUMN-META: <ispreview Character>.<>
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getIsPreview() {
        // The meta name for this column is "ispreview", while the constant and accessor use
        // IsPreview; only the index 23 links them here.
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_IsPreview));
    }
    public void setIsPreview(Character isPreview) {
        this._setParamBufferColumnValue(IDX_IsPreview, isPreview);
    }

    //ENTITY-COLUMN-META: <relateId Long>.<>
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRelateId() {
        // Index 24, a Long column placed between two Character columns.
        return (Long) this._getParamBufferColumnValue(IDX_RelateId);
    }
    public void setRelateId(Long relateId) {
        this._setParamBufferColumnValue(IDX_RelateId, relateId);
    }

    //ENTITY-COLUMN-META: <reverseStatus Character>.<>
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getReverseStatus() {
        // Index 25, the last Character column, converted rather than cast.
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_ReverseStatus));
    }
    public void setReverseStatus(Character reverseStatus) {
        this._setParamBufferColumnValue(IDX_ReverseStatus, reverseStatus);
    }

    //ENTITY-COLUMN-META: <createTime Date>.<>
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime() {
        // Index 26; the modify time follows at 27 and shares the Date type.
        return (Date) this._getParamBufferColumnValue(IDX_CreateTime);
    }
    public void setCreateTime(Date createTime) {
        this._setParamBufferColumnValue(IDX_CreateTime, createTime);
    }

    //ENTITY-COLUMN-META: <modifyTime Date>.<>
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getModifyTime() {
        return (Date) this._getParamBufferColumnValue(IDX_ModifyTime);
    }
    public void setModifyTime(Date modifyTime) {
        this._setParamBufferColumnValue(IDX_ModifyTime, modifyTime);
    }

    //ENTITY-COLUMN-META: <creatorId Long>.<>
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorId() {
        // Index 28; the modifier id follows at 29.
        return (Long) this._getParamBufferColumnValue(IDX_CreatorId);
    }
    public void setCreatorId(Long creatorId) {
        this._setParamBufferColumnValue(IDX_CreatorId, creatorId);
    }

    //ENTITY-COLUMN-META: <modifierId Long>.<>
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getModifierId() {
        return (Long) this._getParamBufferColumnValue(IDX_ModifierId);
    }
    public void setModifierId(Long modifierId) {
        this._setParamBufferColumnValue(IDX_ModifierId, modifierId);
    }

    //ENTITY-COLUMN-META: <requestId Long>.<>
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId() {
        // Index 30, typed BaseProp like the other Long columns.
        return (Long) this._getParamBufferColumnValue(IDX_RequestId);
    }
    public void setRequestId(Long requestId) {
        this._setParamBufferColumnValue(IDX_RequestId, requestId);
    }

    //ENTITY-COLUMN-META: <partitionGrpCode Integer>.<>
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getPartitionGrpCode() {
        // Last column, index 31; every IDX_ value must stay below the array length of 32.
        return (Integer) this._getParamBufferColumnValue(IDX_PartitionGrpCode);
    }

    public void setPartitionGrpCode(Integer partitionGrpCode) {
        // Writes the last buffer slot; an index above 31 would match no entry in the meta arrays.
        this._setParamBufferColumnValue(IDX_PartitionGrpCode, partitionGrpCode);
    }

}
