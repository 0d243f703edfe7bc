/*
 * Exposes a typed view of event header rows held in a column buffer that the base collection owns.
 * A static meta lists 32 columns by name and value type in fixed positions, and each IDX constant
 * holds one of those positions. Every getter reads one buffer slot at its index. Long, Integer,
 * String and Date columns are cast to their type, while the single-character flag columns go
 * through ObjectConverterFactory.getCharacter. Each setter stores its argument unchanged at the
 * same index. Every getter carries both the fastjson and the Jackson ignore annotation, so none of
 * these values appear as JSON properties.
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
 * Column values live in the param buffer inherited from AbstractBaseDTOCollection and are reached
 * only through index-based helpers. This subclass fixes which index is which column and which Java
 * type each accessor exposes.
 */
public class FahEventHeader30DTOs extends AbstractBaseDTOCollection {

    /**
     * Physical table name: getTableName returns it, and it is also the table name handed to
     * buildSimpleBaseDTOMeta.
     */
    public static final String DTO_TableName = "t_fah_event_header";
    /**
     * Entity name, which is the table name without its t_ prefix; only getEntityName returns it.
     */
    public static final String DTO_EntityName = "fah_event_header";

    /**
     * The name array and the type array are parallel: position i in both describes the same
     * column, and each holds 32 entries. For example, "bizDate" sits at position 12 next to
     * DataValueTypeEnum.Date, and IDX_BizDate is 12. Inserting a column anywhere but the end
     * shifts every later position, so all the IDX constants after it would need to move too. The
     * flag columns are declared String here, although their accessors use Character.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
        new String[] { "id", "number", "orgId", "src_SysType", "src_SysId", "src_BillType", "src_BillNo",
            "src_BillId", "sourceEntry", "sourceEntryId", "evtClassId", "evtTypeId", "bizDate", "bookedDate",
            "ruleId", "ruleVersion", "dispatchId", "dispatchVersion", "evtLineCnt", "createStage", "createStatus",
            "needAcct", "bizDataStatus", "ispreview", "relateId", "reverseStatus", "createTime", "modifyTime",
            "creatorId", "modifierId", "requestId", "partitionGrpCode" },
        new DataValueTypeEnum[] { DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String,
            DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Date, DataValueTypeEnum.Date,
            DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int,
            DataValueTypeEnum.Int, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String,
            DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String,
            DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int });
    // event_header column index mappings
    public static final int IDX_Id = 0;
    /**
     * Each constant must equal the position of its column in both meta arrays, because the
     * accessors use it directly as the buffer slot index. IDX_Number = 1 matches "number" and
     * DataValueTypeEnum.String at position 1.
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
    public static final int IDX_IsPreview = 23; // ispreview->isPreview
    public static final int IDX_RelateId = 24;
    public static final int IDX_ReverseStatus = 25;
    public static final int IDX_CreateTime = 26;
    public static final int IDX_ModifyTime = 27;
    public static final int IDX_CreatorId = 28;
    public static final int IDX_ModifierId = 29;
    public static final int IDX_RequestId = 30;
    public static final int IDX_PartitionGrpCode = 31;

    public FahEventHeader30DTOs() {
        super();
    }

    /**
     * Passes initialSize unchanged to the base collection constructor; the column layout still
     * comes from getDtoMeta.
     */
    public FahEventHeader30DTOs(int initialSize) {
        super(initialSize);
    }

    @Override
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        // Hidden from JSON for the same reason as getEntityName; the value is the constant also
        // used to build dtoMeta.
        return DTO_TableName;
    }

    // event_header methods
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        // The plain cast works only if the slot holds a Long; any other object type throws
        // ClassCastException. A null slot value comes back as null.
        return (Long)this._getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long id) {
        // Setters store the value as given, including null, with no conversion. The parameter type
        // keeps the slot compatible with the cast in the matching getter.
        this._setParamBufferColumnValue(IDX_Id, id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getNumber() {
        return (String)this._getParamBufferColumnValue(IDX_Number);
    }

    public void setNumber(String number) {
        this._setParamBufferColumnValue(IDX_Number, number);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() {
        return (Long)this._getParamBufferColumnValue(IDX_OrgId);
    }

    public void setOrgId(Long orgId) {
        this._setParamBufferColumnValue(IDX_OrgId, orgId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysType() {
        // Declared BaseProp in the meta, like the other id-style columns, but the accessor pair
        // stores and reads a Long.
        return (Long)this._getParamBufferColumnValue(IDX_Src_SysType);
    }

    public void setSrc_SysType(Long src_SysType) {
        this._setParamBufferColumnValue(IDX_Src_SysType, src_SysType);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysId() {
        return (Long)this._getParamBufferColumnValue(IDX_Src_SysId);
    }

    public void setSrc_SysId(Long src_SysId) {
        this._setParamBufferColumnValue(IDX_Src_SysId, src_SysId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillType() {
        return (String)this._getParamBufferColumnValue(IDX_Src_BillType);
    }

    public void setSrc_BillType(String src_BillType) {
        this._setParamBufferColumnValue(IDX_Src_BillType, src_BillType);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillNo() {
        return (String)this._getParamBufferColumnValue(IDX_Src_BillNo);
    }

    public void setSrc_BillNo(String src_BillNo) {
        this._setParamBufferColumnValue(IDX_Src_BillNo, src_BillNo);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_BillId() {
        return (Long)this._getParamBufferColumnValue(IDX_Src_BillId);
    }

    public void setSrc_BillId(Long src_BillId) {
        this._setParamBufferColumnValue(IDX_Src_BillId, src_BillId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceEntry() {
        return (String)this._getParamBufferColumnValue(IDX_SourceEntry);
    }

    public void setSourceEntry(String sourceEntry) {
        this._setParamBufferColumnValue(IDX_SourceEntry, sourceEntry);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSourceEntryId() {
        return (Long)this._getParamBufferColumnValue(IDX_SourceEntryId);
    }

    public void setSourceEntryId(Long sourceEntryId) {
        this._setParamBufferColumnValue(IDX_SourceEntryId, sourceEntryId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEvtClassId() {
        return (Long)this._getParamBufferColumnValue(IDX_EvtClassId);
    }

    public void setEvtClassId(Long evtClassId) {
        this._setParamBufferColumnValue(IDX_EvtClassId, evtClassId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEvtTypeId() {
        return (Long)this._getParamBufferColumnValue(IDX_EvtTypeId);
    }

    public void setEvtTypeId(Long evtTypeId) {
        this._setParamBufferColumnValue(IDX_EvtTypeId, evtTypeId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBizDate() {
        // Cast to java.util.Date; the meta declares this column DataValueTypeEnum.Date at position
        // 12.
        return (Date)this._getParamBufferColumnValue(IDX_BizDate);
    }

    public void setBizDate(Date bizDate) {
        this._setParamBufferColumnValue(IDX_BizDate, bizDate);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBookedDate() {
        return (Date)this._getParamBufferColumnValue(IDX_BookedDate);
    }

    public void setBookedDate(Date bookedDate) {
        this._setParamBufferColumnValue(IDX_BookedDate, bookedDate);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRuleId() {
        return (Long)this._getParamBufferColumnValue(IDX_RuleId);
    }

    public void setRuleId(Long ruleId) {
        this._setParamBufferColumnValue(IDX_RuleId, ruleId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getRuleVersion() {
        // The meta declares this column Int at position 15, and the accessors use Integer, so the
        // slot is expected to hold an Integer for the cast to succeed.
        return (Integer)this._getParamBufferColumnValue(IDX_RuleVersion);
    }

    public void setRuleVersion(Integer ruleVersion) {
        this._setParamBufferColumnValue(IDX_RuleVersion, ruleVersion);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDispatchId() {
        return (Long)this._getParamBufferColumnValue(IDX_DispatchId);
    }

    public void setDispatchId(Long dispatchId) {
        this._setParamBufferColumnValue(IDX_DispatchId, dispatchId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getDispatchVersion() {
        return (Integer)this._getParamBufferColumnValue(IDX_DispatchVersion);
    }

    public void setDispatchVersion(Integer dispatchVersion) {
        this._setParamBufferColumnValue(IDX_DispatchVersion, dispatchVersion);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getEvtLineCnt() {
        // Integer cast like getRuleVersion; position 18 is declared Int in the meta.
        return (Integer)this._getParamBufferColumnValue(IDX_EvtLineCnt);
    }

    public void setEvtLineCnt(Integer evtLineCnt) {
        this._setParamBufferColumnValue(IDX_EvtLineCnt, evtLineCnt);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getCreateStage() {
        // The meta declares this column String while the setter stores a Character, so the getter
        // converts whatever the slot holds through getCharacter instead of casting. A plain
        // (Character) cast would fail whenever the slot held a String.
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_CreateStage));
    }

    public void setCreateStage(Character createStage) {
        // Stores the Character as given; the String type in the meta is not applied here.
        this._setParamBufferColumnValue(IDX_CreateStage, createStage);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getCreateStatus() {
        // Same getCharacter conversion as getCreateStage, for the String-typed column at position
        // 20.
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_CreateStatus));
    }

    public void setCreateStatus(Character createStatus) {
        this._setParamBufferColumnValue(IDX_CreateStatus, createStatus);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getNeedAcct() {
        // Converted through getCharacter like the other flag columns; position 21 is declared
        // String in the meta.
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_NeedAcct));
    }

    public void setNeedAcct(Character needAcct) {
        this._setParamBufferColumnValue(IDX_NeedAcct, needAcct);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getBizDataStatus() {
        // Same conversion for position 22, also String in the meta.
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_BizDataStatus));
    }

    public void setBizDataStatus(Character bizDataStatus) {
        this._setParamBufferColumnValue(IDX_BizDataStatus, bizDataStatus);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getIsPreview() {
        // Reads position 23, whose meta name is the lowercase "ispreview"; the value goes through
        // getCharacter like the other flags.
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_IsPreview));
    }

    public void setIsPreview(Character ispreview) {
        // The parameter keeps the meta's lowercase spelling, but the slot is still addressed only
        // by IDX_IsPreview.
        this._setParamBufferColumnValue(IDX_IsPreview, ispreview);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRelateId() {
        // A Long cast like the other BaseProp columns; position 24 is declared BaseProp in the
        // meta.
        return (Long)this._getParamBufferColumnValue(IDX_RelateId);
    }

    public void setRelateId(Long relateId) {
        this._setParamBufferColumnValue(IDX_RelateId, relateId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getReverseStatus() {
        // The only flag column placed after the id block; position 25 is declared String, so it is
        // converted through getCharacter rather than cast.
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_ReverseStatus));
    }

    public void setReverseStatus(Character reverseStatus) {
        this._setParamBufferColumnValue(IDX_ReverseStatus, reverseStatus);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime() {
        // Date cast for position 26; IDX_ModifyTime at 27 follows the same pattern.
        return (Date)this._getParamBufferColumnValue(IDX_CreateTime);
    }

    public void setCreateTime(Date createTime) {
        this._setParamBufferColumnValue(IDX_CreateTime, createTime);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getModifyTime() {
        return (Date)this._getParamBufferColumnValue(IDX_ModifyTime);
    }

    public void setModifyTime(Date modifyTime) {
        this._setParamBufferColumnValue(IDX_ModifyTime, modifyTime);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorId() {
        return (Long)this._getParamBufferColumnValue(IDX_CreatorId);
    }

    public void setCreatorId(Long creatorId) {
        this._setParamBufferColumnValue(IDX_CreatorId, creatorId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getModifierId() {
        return (Long)this._getParamBufferColumnValue(IDX_ModifierId);
    }

    public void setModifierId(Long modifierId) {
        this._setParamBufferColumnValue(IDX_ModifierId, modifierId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId() {
        // Position 30, declared BaseProp, is read as a Long like the other id-style columns.
        return (Long)this._getParamBufferColumnValue(IDX_RequestId);
    }

    public void setRequestId(Long requestId) {
        this._setParamBufferColumnValue(IDX_RequestId, requestId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getPartitionGrpCode() {
        // Position 31 is the last index; it must stay one less than the 32 entries in each meta
        // array. The meta declares it Int, so the slot is cast to Integer.
        return (Integer)this._getParamBufferColumnValue(IDX_PartitionGrpCode);
    }

    public void setPartitionGrpCode(Integer partitionGrpCode) {
        this._setParamBufferColumnValue(IDX_PartitionGrpCode, partitionGrpCode);
    }

}
