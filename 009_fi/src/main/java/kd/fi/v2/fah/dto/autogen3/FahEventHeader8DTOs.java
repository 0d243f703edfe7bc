/*
 * Gives typed, named access to the 32 columns of the t_fah_event_header table on top of a
 * positional value buffer inherited from AbstractBaseDTOCollection. Each getter reads the buffer
 * slot at its IDX_ constant and either casts the raw value to the declared wrapper type or, for
 * the single-character flag columns, converts it through ObjectConverterFactory.getCharacter. Each
 * setter passes its argument to the buffer with the same index. The static dtoMeta lists column
 * names and value types in that same order and is exposed through getDtoMeta. All getters are
 * hidden from fastjson and Jackson serialization, so the typed properties are not emitted as
 * separate JSON fields.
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
 * Declares no instance fields. Every value read or written goes through the inherited
 * _getParamBufferColumnValue and _setParamBufferColumnValue by integer index.
 */
public class FahEventHeader8DTOs extends AbstractBaseDTOCollection {

    /**
     * This is the same string as the literal returned by getTableName and the table name passed to
     * buildSimpleBaseDTOMeta. The three are written separately, so a rename has to touch all of
     * them.
     */
    public static final String DTO_TableName = "t_fah_event_header";

    /**
     * This matches the literal returned by getEntityName, but the two are not linked, so changing
     * one leaves the other as it was.
     */
    public static final String DTO_EntityName = "fah_event_header";

    /**
     * Column positions run from 0 to 31 with no gaps, one per entry in dtoMeta's arrays. For
     * example, IDX_BizDate is 12 because bizDate is the thirteenth name, and the type entry at
     * that same position is Date.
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
     * This is the highest index, 31. A new column would take 32 and would need a thirty-third
     * entry in both metadata arrays.
     */
    public static final int IDX_PartitionGrpCode = 31;

    /**
     * The two arrays are parallel and positional. Entry i of the name array and entry
     * i of the type array describe column i, and that i must equal the matching IDX_
     * constant, which its getter and setter pass. Both arrays hold 32 entries,
     * indices 0 to 31, so adding, removing or reordering a column means changing the
     * arrays and the constants together.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta("t_fah_event_header", new String[]{"id", "number", "orgId", "src_SysType", "src_SysId", "src_BillType", "src_BillNo", "src_BillId", "sourceEntry", "sourceEntryId", "evtClassId", "evtTypeId", "bizDate", "bookedDate", "ruleId", "ruleVersion", "dispatchId", "dispatchVersion", "evtLineCnt", "createStage", "createStatus", "needAcct", "bizDataStatus", "ispreview", "relateId", "reverseStatus", "createTime", "modifyTime", "creatorId", "modifierId", "requestId", "partitionGrpCode"}, new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.Int, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int});

    /**
     * Defers entirely to the superclass no-argument constructor; this class adds no setup of its
     * own.
     */
    public FahEventHeader8DTOs() {
        super();
    }

    /**
     * size is forwarded unchanged to the superclass constructor, which decides what it is used
     * for.
     */
    public FahEventHeader8DTOs(int size) {
        super(size);
    }

    /**
     * Returns the single static dtoMeta, so every instance shares the same column names and types
     * and none builds its own.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Returns a literal rather than DTO_EntityName. With fastjson's serialize=false and Jackson's
     * JsonIgnore, it is left out of JSON output, as are all the getters below.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return "fah_event_header";
    }

    /**
     * Overrides the superclass accessor with the table literal. dtoMeta was built with the same
     * name, so both report one table.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return "t_fah_event_header";
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        // This passes IDX_Id, so renumbering the constants moves the accessor with them. The same
        // applies to every getter and setter below.
        return (Long)_getParamBufferColumnValue(IDX_Id);
    }

    /**
     * The argument, null included, goes to _setParamBufferColumnValue with no validation here. The
     * setters carry no JSON annotations, unlike the getters.
     */
    public void setId(Long id) {
        _setParamBufferColumnValue(IDX_Id, id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getNumber() {
        return (String)_getParamBufferColumnValue(IDX_Number);
    }

    public void setNumber(String number) {
        _setParamBufferColumnValue(IDX_Number, number);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() {
        return (Long)_getParamBufferColumnValue(IDX_OrgId);
    }

    public void setOrgId(Long orgId) {
        _setParamBufferColumnValue(IDX_OrgId, orgId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysType() {
        // src_SysType is typed BaseProp in dtoMeta and read here as Long. Every Long-returning
        // accessor in this class uses that same pairing.
        return (Long)_getParamBufferColumnValue(IDX_Src_SysType);
    }

    public void setSrc_SysType(Long src_SysType) {
        _setParamBufferColumnValue(IDX_Src_SysType, src_SysType);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysId() {
        return (Long)_getParamBufferColumnValue(IDX_Src_SysId);
    }

    public void setSrc_SysId(Long src_SysId) {
        _setParamBufferColumnValue(IDX_Src_SysId, src_SysId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillType() {
        return (String)_getParamBufferColumnValue(IDX_Src_BillType);
    }

    public void setSrc_BillType(String src_BillType) {
        _setParamBufferColumnValue(IDX_Src_BillType, src_BillType);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillNo() {
        return (String)_getParamBufferColumnValue(IDX_Src_BillNo);
    }

    public void setSrc_BillNo(String src_BillNo) {
        _setParamBufferColumnValue(IDX_Src_BillNo, src_BillNo);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_BillId() {
        return (Long)_getParamBufferColumnValue(IDX_Src_BillId);
    }

    public void setSrc_BillId(Long src_BillId) {
        _setParamBufferColumnValue(IDX_Src_BillId, src_BillId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceEntry() {
        return (String)_getParamBufferColumnValue(IDX_SourceEntry);
    }

    public void setSourceEntry(String sourceEntry) {
        _setParamBufferColumnValue(IDX_SourceEntry, sourceEntry);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSourceEntryId() {
        return (Long)_getParamBufferColumnValue(IDX_SourceEntryId);
    }

    public void setSourceEntryId(Long sourceEntryId) {
        _setParamBufferColumnValue(IDX_SourceEntryId, sourceEntryId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEvtClassId() {
        return (Long)_getParamBufferColumnValue(IDX_EvtClassId);
    }

    public void setEvtClassId(Long evtClassId) {
        _setParamBufferColumnValue(IDX_EvtClassId, evtClassId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEvtTypeId() {
        return (Long)_getParamBufferColumnValue(IDX_EvtTypeId);
    }

    public void setEvtTypeId(Long evtTypeId) {
        _setParamBufferColumnValue(IDX_EvtTypeId, evtTypeId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBizDate() {
        // This is a cast, not a conversion. If slot 12 holds anything other than a Date, the cast
        // throws ClassCastException, and an empty slot yields null.
        return (Date)_getParamBufferColumnValue(IDX_BizDate);
    }

    public void setBizDate(Date bizDate) {
        _setParamBufferColumnValue(IDX_BizDate, bizDate);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBookedDate() {
        return (Date)_getParamBufferColumnValue(IDX_BookedDate);
    }

    public void setBookedDate(Date bookedDate) {
        _setParamBufferColumnValue(IDX_BookedDate, bookedDate);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRuleId() {
        return (Long)_getParamBufferColumnValue(IDX_RuleId);
    }

    public void setRuleId(Long ruleId) {
        _setParamBufferColumnValue(IDX_RuleId, ruleId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getRuleVersion() {
        // Example: setRuleVersion(3) stores the Integer 3 at slot 15, and this cast returns it. If
        // slot 15 held a Long 3L instead, the cast would throw rather than narrow it.
        return (Integer)_getParamBufferColumnValue(IDX_RuleVersion);
    }

    public void setRuleVersion(Integer ruleVersion) {
        _setParamBufferColumnValue(IDX_RuleVersion, ruleVersion);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDispatchId() {
        return (Long)_getParamBufferColumnValue(IDX_DispatchId);
    }

    public void setDispatchId(Long dispatchId) {
        _setParamBufferColumnValue(IDX_DispatchId, dispatchId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getDispatchVersion() {
        return (Integer)_getParamBufferColumnValue(IDX_DispatchVersion);
    }

    public void setDispatchVersion(Integer dispatchVersion) {
        _setParamBufferColumnValue(IDX_DispatchVersion, dispatchVersion);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getEvtLineCnt() {
        // Slot 18 is typed Int in dtoMeta. A null slot comes back as null, not 0, so callers doing
        // arithmetic must check before unboxing.
        return (Integer)_getParamBufferColumnValue(IDX_EvtLineCnt);
    }

    public void setEvtLineCnt(Integer evtLineCnt) {
        _setParamBufferColumnValue(IDX_EvtLineCnt, evtLineCnt);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getCreateStage() {
        // Unlike the casting getters, this passes the raw value of slot 19 to
        // ObjectConverterFactory.getCharacter, whose rules decide the result. dtoMeta lists this
        // column as String even though the accessor exposes Character. The same holds for
        // CreateStatus, NeedAcct, BizDataStatus, IsPreview and ReverseStatus.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_CreateStage));
    }

    /**
     * Stores the Character as given. The getter reads it back through the converter, not through a
     * cast.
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

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getIsPreview() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsPreview));
    }

    /**
     * The metadata name for slot 23 is the all-lowercase ispreview, while the constant and
     * accessors use IsPreview. Renaming one does not rename the other.
     */
    public void setIsPreview(Character ispreview) {
        _setParamBufferColumnValue(IDX_IsPreview, ispreview);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRelateId() {
        return (Long)_getParamBufferColumnValue(IDX_RelateId);
    }

    public void setRelateId(Long relateId) {
        _setParamBufferColumnValue(IDX_RelateId, relateId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getReverseStatus() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseStatus));
    }

    public void setReverseStatus(Character reverseStatus) {
        _setParamBufferColumnValue(IDX_ReverseStatus, reverseStatus);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime() {
        // createTime and modifyTime, slots 26 and 27, are typed Date in dtoMeta, like bizDate and
        // bookedDate. Nothing in this class fills them automatically, so they hold whatever a
        // caller last set.
        return (Date)_getParamBufferColumnValue(IDX_CreateTime);
    }

    public void setCreateTime(Date createTime) {
        _setParamBufferColumnValue(IDX_CreateTime, createTime);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getModifyTime() {
        return (Date)_getParamBufferColumnValue(IDX_ModifyTime);
    }

    public void setModifyTime(Date modifyTime) {
        _setParamBufferColumnValue(IDX_ModifyTime, modifyTime);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorId() {
        return (Long)_getParamBufferColumnValue(IDX_CreatorId);
    }

    public void setCreatorId(Long creatorId) {
        _setParamBufferColumnValue(IDX_CreatorId, creatorId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getModifierId() {
        return (Long)_getParamBufferColumnValue(IDX_ModifierId);
    }

    public void setModifierId(Long modifierId) {
        _setParamBufferColumnValue(IDX_ModifierId, modifierId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId() {
        // requestId sits at slot 30 and is typed BaseProp, so it follows the same Long cast rule
        // as the other id columns.
        return (Long)_getParamBufferColumnValue(IDX_RequestId);
    }

    public void setRequestId(Long requestId) {
        _setParamBufferColumnValue(IDX_RequestId, requestId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getPartitionGrpCode() {
        // Slot 31 is typed Int in dtoMeta, so the Integer cast matches, and an empty slot returns
        // null rather than 0.
        return (Integer)_getParamBufferColumnValue(IDX_PartitionGrpCode);
    }

    public void setPartitionGrpCode(Integer partitionGrpCode) {
        // Like every setter here, this writes only into the inherited buffer. Nothing in this
        // class reads from or writes to t_fah_event_header itself.
        _setParamBufferColumnValue(IDX_PartitionGrpCode, partitionGrpCode);
    }
}
