/*
 * Gives typed access to the columns of the event header table, which are held in the base
 * collection's indexed column buffer rather than in fields. Each getter passes its IDX constant to
 * _getParamBufferColumnValue and casts or converts the result. Each setter passes the same
 * constant and the value to _setParamBufferColumnValue. The static dtoMeta pairs the table name
 * with a column-name array and a value-type array whose positions match those constants, and
 * getDtoMeta hands that one shared instance to the base class. Every getter is marked to be
 * skipped by both fastjson and Jackson serialization.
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
 * The class declares no instance fields of its own; per-record values live in the base class
 * buffer, and the only other state is static and shared by every instance.
 */
public class FahEventHeader11DTOs extends AbstractBaseDTOCollection {

    /**
     * Leaves all buffer setup to the base class no-argument constructor.
     */
    public FahEventHeader11DTOs() {
        super();
    }

    /**
     * Passes the record count straight to the base class; nothing here checks it for zero or
     * negative values.
     */
    public FahEventHeader11DTOs(int numOfRecords) {
        super(numOfRecords);
    }

    /**
     * Returns the same static meta for every instance, built once at class initialisation, so
     * column changes belong in the static arrays below and not here.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }


    /**
     * Returns the compile-time entity name; like every column getter, it is annotated so that
     * neither fastjson nor Jackson writes it as a property.
     */
    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Overrides the base accessor with the constant table name, the same string the static meta is
     * built from.
     */
    @Override
    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public Long getId() {
        // Index 0 pairs with name "id" and type BaseProp in the meta; the Long cast passes null
        // through but throws ClassCastException if the slot holds any other non-null type.
        return (Long)this._getParamBufferColumnValue(IDX_Id);
    }

    /**
     * Stores the boxed value as given, null included; nothing converts on write, so the cast in
     * the getter relies on callers passing the declared type.
     */
    public void setId(Long id) {
        this._setParamBufferColumnValue(IDX_Id, id);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public String getNumber() {
        // String columns such as this one, index 1 "number", are read with a plain cast, the same
        // way as the Long ones.
        return (String)this._getParamBufferColumnValue(IDX_Number);
    }

    public void setNumber(String number) {
        this._setParamBufferColumnValue(IDX_Number, number);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public Long getOrgId() {
        return (Long)this._getParamBufferColumnValue(IDX_OrgId);
    }

    public void setOrgId(Long orgId) {
        this._setParamBufferColumnValue(IDX_OrgId, orgId);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public Long getSrc_SysType() {
        // BaseProp in the meta marks each Long column here, including this one at index 3.
        return (Long)this._getParamBufferColumnValue(IDX_Src_SysType);
    }

    public void setSrc_SysType(Long src_SysType) {
        this._setParamBufferColumnValue(IDX_Src_SysType, src_SysType);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public Long getSrc_SysId() {
        return (Long)this._getParamBufferColumnValue(IDX_Src_SysId);
    }

    public void setSrc_SysId(Long src_SysId) {
        this._setParamBufferColumnValue(IDX_Src_SysId, src_SysId);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public String getSrc_BillType() {
        return (String)this._getParamBufferColumnValue(IDX_Src_BillType);
    }

    public void setSrc_BillType(String src_BillType) {
        this._setParamBufferColumnValue(IDX_Src_BillType, src_BillType);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public String getSrc_BillNo() {
        return (String)this._getParamBufferColumnValue(IDX_Src_BillNo);
    }

    public void setSrc_BillNo(String src_BillNo) {
        this._setParamBufferColumnValue(IDX_Src_BillNo, src_BillNo);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public Long getSrc_BillId() {
        return (Long)this._getParamBufferColumnValue(IDX_Src_BillId);
    }

    public void setSrc_BillId(Long src_BillId) {
        this._setParamBufferColumnValue(IDX_Src_BillId, src_BillId);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public String getSourceEntry() {
        return (String)this._getParamBufferColumnValue(IDX_SourceEntry);
    }

    public void setSourceEntry(String sourceEntry) {
        this._setParamBufferColumnValue(IDX_SourceEntry, sourceEntry);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public Long getSourceEntryId() {
        return (Long)this._getParamBufferColumnValue(IDX_SourceEntryId);
    }

    public void setSourceEntryId(Long sourceEntryId) {
        this._setParamBufferColumnValue(IDX_SourceEntryId, sourceEntryId);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public Long getEvtClassId() {
        return (Long)this._getParamBufferColumnValue(IDX_EvtClassId);
    }

    public void setEvtClassId(Long evtClassId) {
        this._setParamBufferColumnValue(IDX_EvtClassId, evtClassId);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public Long getEvtTypeId() {
        return (Long)this._getParamBufferColumnValue(IDX_EvtTypeId);
    }

    public void setEvtTypeId(Long evtTypeId) {
        this._setParamBufferColumnValue(IDX_EvtTypeId, evtTypeId);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public Date getBizDate() {
        // Date columns, indices 12, 13, 26 and 27, are typed Date in the meta and cast to
        // java.util.Date on read.
        return (Date)this._getParamBufferColumnValue(IDX_BizDate);
    }

    public void setBizDate(Date bizDate) {
        this._setParamBufferColumnValue(IDX_BizDate, bizDate);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public Date getBookedDate() {
        return (Date)this._getParamBufferColumnValue(IDX_BookedDate);
    }

    public void setBookedDate(Date bookedDate) {
        this._setParamBufferColumnValue(IDX_BookedDate, bookedDate);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public Long getRuleId() {
        return (Long)this._getParamBufferColumnValue(IDX_RuleId);
    }

    public void setRuleId(Long ruleId) {
        this._setParamBufferColumnValue(IDX_RuleId, ruleId);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public Integer getRuleVersion() {
        // Integer columns are typed Int in the meta, as index 15 "ruleVersion" is; a Long stored
        // in this slot would fail the cast.
        return (Integer)this._getParamBufferColumnValue(IDX_RuleVersion);
    }

    public void setRuleVersion(Integer ruleVersion) {
        this._setParamBufferColumnValue(IDX_RuleVersion, ruleVersion);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public Long getDispatchId() {
        return (Long)this._getParamBufferColumnValue(IDX_DispatchId);
    }

    public void setDispatchId(Long dispatchId) {
        this._setParamBufferColumnValue(IDX_DispatchId, dispatchId);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public Integer getDispatchVersion() {
        return (Integer)this._getParamBufferColumnValue(IDX_DispatchVersion);
    }

    public void setDispatchVersion(Integer dispatchVersion) {
        this._setParamBufferColumnValue(IDX_DispatchVersion, dispatchVersion);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public Integer getEvtLineCnt() {
        // Index 18; the setter accepts null, so a caller reading this count gets null, not zero,
        // when nothing was set.
        return (Integer)this._getParamBufferColumnValue(IDX_EvtLineCnt);
    }

    public void setEvtLineCnt(Integer evtLineCnt) {
        this._setParamBufferColumnValue(IDX_EvtLineCnt, evtLineCnt);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public Character getCreateStage() {
        // The meta declares this column as String, so the slot may hold a value that is not a
        // Character. The value therefore goes through ObjectConverterFactory.getCharacter, because
        // a plain Character cast on a String would throw ClassCastException.
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_CreateStage));
    }

    public void setCreateStage(Character createStage) {
        // Writes the Character unchanged; only the read path converts.
        this._setParamBufferColumnValue(IDX_CreateStage, createStage);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public Character getCreateStatus() {
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_CreateStatus));
    }

    public void setCreateStatus(Character createStatus) {
        this._setParamBufferColumnValue(IDX_CreateStatus, createStatus);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public Character getNeedAcct() {
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_NeedAcct));
    }

    public void setNeedAcct(Character needAcct) {
        this._setParamBufferColumnValue(IDX_NeedAcct, needAcct);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public Character getBizDataStatus() {
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_BizDataStatus));
    }

    public void setBizDataStatus(Character bizDataStatus) {
        this._setParamBufferColumnValue(IDX_BizDataStatus, bizDataStatus);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public Character getIsPreview() {
        // Index 23 pairs with the meta name "ispreview", which is all lower case, unlike the
        // camel-case getter and setter names; any lookup by column name has to use that spelling.
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_IsPreview));
    }

    public void setIsPreview(Character ispreview) {
        // The parameter name matches the meta spelling; the value is stored without conversion,
        // like every other setter.
        this._setParamBufferColumnValue(IDX_IsPreview, ispreview);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public Long getRelateId() {
        return (Long)this._getParamBufferColumnValue(IDX_RelateId);
    }

    public void setRelateId(Long relateId) {
        this._setParamBufferColumnValue(IDX_RelateId, relateId);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public Character getReverseStatus() {
        // Index 25 is another String-typed one-character column read through the converter, the
        // same as indices 19 to 23.
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_ReverseStatus));
    }

    public void setReverseStatus(Character reverseStatus) {
        this._setParamBufferColumnValue(IDX_ReverseStatus, reverseStatus);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public Date getCreateTime() {
        return (Date)this._getParamBufferColumnValue(IDX_CreateTime);
    }

    public void setCreateTime(Date createTime) {
        this._setParamBufferColumnValue(IDX_CreateTime, createTime);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public Date getModifyTime() {
        return (Date)this._getParamBufferColumnValue(IDX_ModifyTime);
    }

    public void setModifyTime(Date modifyTime) {
        this._setParamBufferColumnValue(IDX_ModifyTime, modifyTime);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public Long getCreatorId() {
        return (Long)this._getParamBufferColumnValue(IDX_CreatorId);
    }

    public void setCreatorId(Long creatorId) {
        this._setParamBufferColumnValue(IDX_CreatorId, creatorId);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public Long getModifierId() {
        return (Long)this._getParamBufferColumnValue(IDX_ModifierId);
    }

    public void setModifierId(Long modifierId) {
        this._setParamBufferColumnValue(IDX_ModifierId, modifierId);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public Long getRequestId() {
        return (Long)this._getParamBufferColumnValue(IDX_RequestId);
    }

    public void setRequestId(Long requestId) {
        this._setParamBufferColumnValue(IDX_RequestId, requestId);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public Integer getPartitionGrpCode() {
        // Index 31 is the last column and is typed Int in the meta. Each array holds 32 entries,
        // so a new column would take index 32 and be appended to both arrays.
        return (Integer)this._getParamBufferColumnValue(IDX_PartitionGrpCode);
    }

    public void setPartitionGrpCode(Integer partitionGrpCode) {
        this._setParamBufferColumnValue(IDX_PartitionGrpCode, partitionGrpCode);
    }

    /**
     * Table name the meta is built from; getTableName also returns it.
     */
    public static final String DTO_TableName = "t_fah_event_header";
    /**
     * Entity name returned by getEntityName; the meta is not built from it.
     */
    public static final String DTO_EntityName = "fah_event_header";
    /**
     * Each IDX constant is the index that the matching getter and setter pass. It must also
     * equal the position of that column in both arrays of the meta, so renumbering means
     * editing the constants and the arrays together.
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
     * Indices 19 to 23 and 25 are the six columns read back as Character through the converter.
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
     * Built once at class load. The two arrays are parallel, so position n of each describes IDX
     * n: position 19 is "createStage" with type String, and position 31 is "partitionGrpCode" with
     * type Int. Dropping or reordering an entry in only one array shifts every later column out of
     * line with its getter and setter.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName, new String[]{"id", "number", "orgId", "src_SysType", "src_SysId", "src_BillType", "src_BillNo", "src_BillId", "sourceEntry", "sourceEntryId", "evtClassId", "evtTypeId", "bizDate", "bookedDate", "ruleId", "ruleVersion", "dispatchId", "dispatchVersion", "evtLineCnt", "createStage", "createStatus", "needAcct", "bizDataStatus", "ispreview", "relateId", "reverseStatus", "createTime", "modifyTime", "creatorId", "modifierId", "requestId", "partitionGrpCode"}, new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.Int, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int});
}
