/*
 * Maps the event header table t_fah_event_header onto typed getters and setters over a column
 * buffer held by AbstractBaseDTOCollection. One static dtoMeta lists 32 column names and value
 * types in the same order as the IDX_ constants, and getDtoMeta hands that shared layout to the
 * base class. Each getter reads the slot at its index and either casts it or converts it to
 * Character. Each setter writes its argument into that slot. Every getter is annotated so that
 * fastjson and Jackson leave it out of serialized output.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/*
 * 事件头：分割的DTO存储类
 * 数据表：t_fah_event_header
 * 实体：fah_event_header
 */
public class FahEventHeader10DTOs extends AbstractBaseDTOCollection {

    /**
     * Physical table name: getTableName returns it, and it is the first argument when dtoMeta is
     * built.
     */
    public static final String DTO_TableName = "t_fah_event_header";

    /**
     * Entity name, exposed only through getEntityName; it is not passed to dtoMeta.
     */
    public static final String DTO_EntityName = "fah_event_header";

    /**
     * Slot positions in the column buffer. Each value must equal the position of its column in
     * both arrays given to buildSimpleBaseDTOMeta. For example, IDX_EvtClassId = 10 pairs with the
     * eleventh name, evtClassId, and the eleventh type, BaseProp. Adding or reordering a column
     * means changing the constant and both arrays together, or getters will read a neighbouring
     * column.
     */
    public static final int IDX_Id = 0, IDX_Number = 1, IDX_OrgId = 2, IDX_Src_SysType = 3,
    						 IDX_Src_SysId = 4, IDX_Src_BillType = 5, IDX_Src_BillNo = 6, IDX_Src_BillId = 7,
    						 IDX_SourceEntry = 8, IDX_SourceEntryId = 9, IDX_EvtClassId = 10, IDX_EvtTypeId = 11,
    						 IDX_BizDate = 12, IDX_BookedDate = 13, IDX_RuleId = 14, IDX_RuleVersion = 15,
    						 IDX_DispatchId = 16, IDX_DispatchVersion = 17, IDX_EvtLineCnt = 18, IDX_CreateStage = 19,
    						 IDX_CreateStatus = 20, IDX_NeedAcct = 21, IDX_BizDataStatus = 22, IDX_IsPreview = 23,
    						 IDX_RelateId = 24, IDX_ReverseStatus = 25, IDX_CreateTime = 26, IDX_ModifyTime = 27,
    						 IDX_CreatorId = 28, IDX_ModifierId = 29, IDX_RequestId = 30, IDX_PartitionGrpCode = 31;

    /**
     * Built once when the class loads and shared by every instance. The name array and the type
     * array each hold 32 entries, paired by position; the trailing comma after partitionGrpCode
     * adds no element. Columns read back as Long are declared BaseProp here, and the columns read
     * back as Character are declared String, e.g. createStage at 19.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName, new String[] {
            "id", "number", "orgId", "src_SysType", "src_SysId", "src_BillType", "src_BillNo", "src_BillId",
            "sourceEntry", "sourceEntryId", "evtClassId", "evtTypeId", "bizDate", "bookedDate", "ruleId", "ruleVersion",
            "dispatchId", "dispatchVersion", "evtLineCnt", "createStage", "createStatus", "needAcct", "bizDataStatus", "ispreview",
            "relateId", "reverseStatus", "createTime", "modifyTime", "creatorId", "modifierId", "requestId", "partitionGrpCode", 
        }, new DataValueTypeEnum[] {
            DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int,
            DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.Int, DataValueTypeEnum.String,
            DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String,
            DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Date, DataValueTypeEnum.Date,
            DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int
        });

    public FahEventHeader10DTOs() {
        super();
    }

    /**
     * initialSize goes unchanged to the base constructor, which alone decides what it means.
     */
    public FahEventHeader10DTOs(int initialSize) {
        super(initialSize);
    }

    /**
     * Implements the hook declared in the superclass. Returning the static field keeps every
     * instance on one column layout.
     */
    @Override
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Returns the class constant; both annotations keep it out of fastjson and Jackson output, as
     * on every getter below.
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    @Override
    @JSONField(serialize=false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    /**
     * Casts the raw slot straight to Long, so an empty slot yields null. A slot holding any other
     * type, such as an Integer, throws ClassCastException. The Long, Integer, String and Date
     * getters below follow the same rule with their own types.
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getId() {
        return (Long)_getParamBufferColumnValue(IDX_Id);
    }

    /**
     * Setters do no conversion or checks before handing the value, null included, to the buffer at
     * the matching index.
     */
    public void setId(Long id) {
        _setParamBufferColumnValue(IDX_Id, id);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public String getNumber() {
        return (String)_getParamBufferColumnValue(IDX_Number);
    }

    public void setNumber(String number) {
        _setParamBufferColumnValue(IDX_Number, number);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Long getOrgId() {
        return (Long)_getParamBufferColumnValue(IDX_OrgId);
    }

    public void setOrgId(Long orgId) {
        _setParamBufferColumnValue(IDX_OrgId, orgId);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Long getSrc_SysType() {
        return (Long)_getParamBufferColumnValue(IDX_Src_SysType);
    }

    public void setSrc_SysType(Long src_SysType) {
        _setParamBufferColumnValue(IDX_Src_SysType, src_SysType);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Long getSrc_SysId() {
        return (Long)_getParamBufferColumnValue(IDX_Src_SysId);
    }

    public void setSrc_SysId(Long src_SysId) {
        _setParamBufferColumnValue(IDX_Src_SysId, src_SysId);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public String getSrc_BillType() {
        return (String)_getParamBufferColumnValue(IDX_Src_BillType);
    }

    public void setSrc_BillType(String src_BillType) {
        _setParamBufferColumnValue(IDX_Src_BillType, src_BillType);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public String getSrc_BillNo() {
        return (String)_getParamBufferColumnValue(IDX_Src_BillNo);
    }

    public void setSrc_BillNo(String src_BillNo) {
        _setParamBufferColumnValue(IDX_Src_BillNo, src_BillNo);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Long getSrc_BillId() {
        return (Long)_getParamBufferColumnValue(IDX_Src_BillId);
    }

    public void setSrc_BillId(Long src_BillId) {
        _setParamBufferColumnValue(IDX_Src_BillId, src_BillId);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public String getSourceEntry() {
        return (String)_getParamBufferColumnValue(IDX_SourceEntry);
    }

    public void setSourceEntry(String sourceEntry) {
        _setParamBufferColumnValue(IDX_SourceEntry, sourceEntry);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Long getSourceEntryId() {
        return (Long)_getParamBufferColumnValue(IDX_SourceEntryId);
    }

    public void setSourceEntryId(Long sourceEntryId) {
        _setParamBufferColumnValue(IDX_SourceEntryId, sourceEntryId);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Long getEvtClassId() {
        return (Long)_getParamBufferColumnValue(IDX_EvtClassId);
    }

    public void setEvtClassId(Long evtClassId) {
        _setParamBufferColumnValue(IDX_EvtClassId, evtClassId);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Long getEvtTypeId() {
        return (Long)_getParamBufferColumnValue(IDX_EvtTypeId);
    }

    public void setEvtTypeId(Long evtTypeId) {
        _setParamBufferColumnValue(IDX_EvtTypeId, evtTypeId);
    }

    /**
     * The Date cast needs the slot to hold java.util.Date or a subclass such as
     * java.sql.Timestamp, matching the Date type declared at index 12.
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Date getBizDate() {
        return (Date)_getParamBufferColumnValue(IDX_BizDate);
    }

    public void setBizDate(Date bizDate) {
        _setParamBufferColumnValue(IDX_BizDate, bizDate);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Date getBookedDate() {
        return (Date)_getParamBufferColumnValue(IDX_BookedDate);
    }

    public void setBookedDate(Date bookedDate) {
        _setParamBufferColumnValue(IDX_BookedDate, bookedDate);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Long getRuleId() {
        return (Long)_getParamBufferColumnValue(IDX_RuleId);
    }

    public void setRuleId(Long ruleId) {
        _setParamBufferColumnValue(IDX_RuleId, ruleId);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Integer getRuleVersion() {
        // Integer slot; dtoMeta declares index 15 as Int, as it does dispatchVersion, evtLineCnt
        // and partitionGrpCode.
        return (Integer)_getParamBufferColumnValue(IDX_RuleVersion);
    }

    public void setRuleVersion(Integer ruleVersion) {
        _setParamBufferColumnValue(IDX_RuleVersion, ruleVersion);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Long getDispatchId() {
        return (Long)_getParamBufferColumnValue(IDX_DispatchId);
    }

    public void setDispatchId(Long dispatchId) {
        _setParamBufferColumnValue(IDX_DispatchId, dispatchId);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Integer getDispatchVersion() {
        return (Integer)_getParamBufferColumnValue(IDX_DispatchVersion);
    }

    public void setDispatchVersion(Integer dispatchVersion) {
        _setParamBufferColumnValue(IDX_DispatchVersion, dispatchVersion);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Integer getEvtLineCnt() {
        return (Integer)_getParamBufferColumnValue(IDX_EvtLineCnt);
    }

    public void setEvtLineCnt(Integer evtLineCnt) {
        _setParamBufferColumnValue(IDX_EvtLineCnt, evtLineCnt);
    }

    /**
     * Instead of a cast, the raw slot value goes through ObjectConverterFactory.getCharacter,
     * since dtoMeta types this column as String while the getter returns Character. The same
     * pattern serves createStatus, needAcct, bizDataStatus, ispreview and reverseStatus.
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Character getCreateStage() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_CreateStage));
    }

    /**
     * Stores the Character object itself, so after this call the slot holds a Character even
     * though dtoMeta declares the column as String.
     */
    public void setCreateStage(Character createStage) {
        _setParamBufferColumnValue(IDX_CreateStage, createStage);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Character getCreateStatus() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_CreateStatus));
    }

    public void setCreateStatus(Character createStatus) {
        _setParamBufferColumnValue(IDX_CreateStatus, createStatus);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Character getNeedAcct() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_NeedAcct));
    }

    public void setNeedAcct(Character needAcct) {
        _setParamBufferColumnValue(IDX_NeedAcct, needAcct);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Character getBizDataStatus() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_BizDataStatus));
    }

    public void setBizDataStatus(Character bizDataStatus) {
        _setParamBufferColumnValue(IDX_BizDataStatus, bizDataStatus);
    }

    /**
     * The property is spelled IsPreview but the column is ispreview in lower case at index 23.
     * Access goes by index, so the spelling difference does not affect reads or writes.
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Character getIsPreview() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsPreview));
    }

    public void setIsPreview(Character ispreview) {
        _setParamBufferColumnValue(IDX_IsPreview, ispreview);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Long getRelateId() {
        return (Long)_getParamBufferColumnValue(IDX_RelateId);
    }

    public void setRelateId(Long relateId) {
        _setParamBufferColumnValue(IDX_RelateId, relateId);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Character getReverseStatus() {
        // Reads through the same Character conversion as createStage, from the String-typed slot
        // at index 25.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseStatus));
    }

    public void setReverseStatus(Character reverseStatus) {
        _setParamBufferColumnValue(IDX_ReverseStatus, reverseStatus);
    }

    /**
     * createTime and modifyTime are plain Date slots at 26 and 27. Nothing in this class fills
     * them, so they hold only what a caller sets.
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Date getCreateTime() {
        return (Date)_getParamBufferColumnValue(IDX_CreateTime);
    }

    public void setCreateTime(Date createTime) {
        _setParamBufferColumnValue(IDX_CreateTime, createTime);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Date getModifyTime() {
        return (Date)_getParamBufferColumnValue(IDX_ModifyTime);
    }

    public void setModifyTime(Date modifyTime) {
        _setParamBufferColumnValue(IDX_ModifyTime, modifyTime);
    }

    /**
     * creatorId, modifierId and requestId at 28 to 30 are all BaseProp columns cast to Long on
     * read.
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getCreatorId() {
        return (Long)_getParamBufferColumnValue(IDX_CreatorId);
    }

    public void setCreatorId(Long creatorId) {
        _setParamBufferColumnValue(IDX_CreatorId, creatorId);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Long getModifierId() {
        return (Long)_getParamBufferColumnValue(IDX_ModifierId);
    }

    public void setModifierId(Long modifierId) {
        _setParamBufferColumnValue(IDX_ModifierId, modifierId);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Long getRequestId() {
        return (Long)_getParamBufferColumnValue(IDX_RequestId);
    }

    public void setRequestId(Long requestId) {
        _setParamBufferColumnValue(IDX_RequestId, requestId);
    }

    /**
     * Last slot, index 31; the Integer cast matches the final Int entry in dtoMeta. A new column
     * would take index 32, with one entry appended to both arrays in dtoMeta.
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Integer getPartitionGrpCode() {
        return (Integer)_getParamBufferColumnValue(IDX_PartitionGrpCode);
    }

    public void setPartitionGrpCode(Integer partitionGrpCode) {
        _setParamBufferColumnValue(IDX_PartitionGrpCode, partitionGrpCode);
    }

}
