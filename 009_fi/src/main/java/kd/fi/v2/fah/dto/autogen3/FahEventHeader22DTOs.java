/*
 * Gives typed access to the event header table's columns on top of a collection base class that
 * keeps column values in a parameter buffer addressed by position. Each column has three parts: an
 * index constant, an entry in a static metadata object built from parallel name and value-type
 * arrays, and a getter/setter pair that reads or writes the buffer at that index. The constant,
 * the array position and the accessor must agree. For example, index 6 is "src_BillNo" in the
 * names array and String in the types array, and getSrc_BillNo reads it. The column getters and
 * the entity and table name getters carry annotations that exclude them from fastjson and Jackson
 * output.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * All instances share one static metadata object, so the column layout is fixed for the class and
 * does not vary per collection.
 */
public class FahEventHeader22DTOs extends AbstractBaseDTOCollection {

    /**
     * The physical table name. getTableName returns it, and it is also the first argument to the
     * metadata builder, so both report the same table.
     */
    public static final String DTO_TableName = "t_fah_event_header";
    /**
     * The entity name returned by getEntityName. It is the table name without the t_ prefix.
     */
    public static final String DTO_EntityName = "fah_event_header";
    /**
     * Column positions 0 to 31. Each must equal the offset of the matching entry in both arrays of
     * dtoMeta, because the accessors pass these numbers straight to the buffer. Inserting a column
     * in the middle means renumbering every later constant and shifting both arrays together.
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
    public static final int IDX_PartitionGrpCode = 31;

    /**
     * Built once at class load from the table name and two parallel 32-element arrays, where entry
     * i of each describes the column at index i. Long columns are declared BaseProp. Integer
     * columns 15, 17, 18 and 31 are Int. Dates are at 12, 13, 26 and 27. The Character-typed
     * accessors (19 to 23 and 25) are declared String here. Index 23 is spelled ispreview, all
     * lower case, in the names array.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName
            , new String[]{"id", "number", "orgId", "src_SysType", "src_SysId", "src_BillType", "src_BillNo", "src_BillId", "sourceEntry", "sourceEntryId", "evtClassId", "evtTypeId", "bizDate", "bookedDate", "ruleId", "ruleVersion", "dispatchId", "dispatchVersion", "evtLineCnt", "createStage", "createStatus", "needAcct", "bizDataStatus", "ispreview", "relateId", "reverseStatus", "createTime", "modifyTime", "creatorId", "modifierId", "requestId", "partitionGrpCode"}
            , new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.Int, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int});

    /**
     * Leaves all buffer setup to the base class's no-argument constructor.
     */
    public FahEventHeader22DTOs() {
    }

    /**
     * Forwards initialSize unchanged to the base class constructor and does nothing else.
     */
    public FahEventHeader22DTOs(int initialSize) {
        super(initialSize);
    }

    /**
     * Hands the base class the shared static metadata. Every instance returns the same object, so
     * the base class sees the same column names and types for every collection of this type.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        // The annotations keep this constant out of fastjson and Jackson output, so serializing
        // the collection does not add an entity name property.
        return DTO_EntityName;
    }

    @Override
    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        // Marked as an override of the base class, unlike getEntityName. It returns the same
        // constant given to the metadata builder.
        return DTO_TableName;
    }

    /**
     * 主键
     */
    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        // Casts the raw buffer value directly. A null comes back as null, but a value of any type
        // other than Long throws ClassCastException, so whatever fills position 0 must store a
        // Long.
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long id) {
        // Writes to the same position the getter reads and applies no conversion in this class, so
        // the getter's cast only succeeds if a Long or null was passed.
        _setParamBufferColumnValue(IDX_Id, id);
    }

    /**
     * 事件单编号
     */
    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
    @JsonIgnore
    public String getNumber() {
        // Index 1 is declared String in the metadata, which matches this cast.
        return (String) _getParamBufferColumnValue(IDX_Number);
    }

    public void setNumber(String number) {
        _setParamBufferColumnValue(IDX_Number, number);
    }

    /**
     * 核算组织
     */
    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() {
        // Like every Long column here, index 2 is declared BaseProp in the metadata and is read
        // back by a plain cast.
        return (Long) _getParamBufferColumnValue(IDX_OrgId);
    }

    public void setOrgId(Long orgId) {
        _setParamBufferColumnValue(IDX_OrgId, orgId);
    }

    /**
     * 来源系统分类
     */
    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysType() {
        return (Long) _getParamBufferColumnValue(IDX_Src_SysType);
    }

    public void setSrc_SysType(Long src_SysType) {
        _setParamBufferColumnValue(IDX_Src_SysType, src_SysType);
    }

    /**
     * 来源系统
     */
    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysId() {
        return (Long) _getParamBufferColumnValue(IDX_Src_SysId);
    }

    public void setSrc_SysId(Long src_SysId) {
        _setParamBufferColumnValue(IDX_Src_SysId, src_SysId);
    }

    /**
     * 来源单据类型
     */
    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillType() {
        // Index 5 is a String column, unlike the Long system columns at 3 and 4 just before it.
        return (String) _getParamBufferColumnValue(IDX_Src_BillType);
    }

    public void setSrc_BillType(String src_BillType) {
        _setParamBufferColumnValue(IDX_Src_BillType, src_BillType);
    }

    /**
     * 来源单据编号
     */
    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillNo() {
        return (String) _getParamBufferColumnValue(IDX_Src_BillNo);
    }

    public void setSrc_BillNo(String src_BillNo) {
        _setParamBufferColumnValue(IDX_Src_BillNo, src_BillNo);
    }

    /**
     * 来源单据ID
     */
    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_BillId() {
        return (Long) _getParamBufferColumnValue(IDX_Src_BillId);
    }

    public void setSrc_BillId(Long src_BillId) {
        _setParamBufferColumnValue(IDX_Src_BillId, src_BillId);
    }

    /**
     * 单据分录
     */
    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
    @JsonIgnore
    public String getSourceEntry() {
        // The source entry at index 8 is a String, while its id at index 9 is a Long, so the two
        // are not interchangeable in the buffer.
        return (String) _getParamBufferColumnValue(IDX_SourceEntry);
    }

    public void setSourceEntry(String sourceEntry) {
        _setParamBufferColumnValue(IDX_SourceEntry, sourceEntry);
    }

    /**
     * 单据分录ID
     */
    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
    @JsonIgnore
    public Long getSourceEntryId() {
        return (Long) _getParamBufferColumnValue(IDX_SourceEntryId);
    }

    public void setSourceEntryId(Long sourceEntryId) {
        _setParamBufferColumnValue(IDX_SourceEntryId, sourceEntryId);
    }

    /**
     * 事件分类
     */
    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
    @JsonIgnore
    public Long getEvtClassId() {
        return (Long) _getParamBufferColumnValue(IDX_EvtClassId);
    }

    public void setEvtClassId(Long evtClassId) {
        _setParamBufferColumnValue(IDX_EvtClassId, evtClassId);
    }

    /**
     * 事件类型
     */
    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
    @JsonIgnore
    public Long getEvtTypeId() {
        return (Long) _getParamBufferColumnValue(IDX_EvtTypeId);
    }

    public void setEvtTypeId(Long evtTypeId) {
        _setParamBufferColumnValue(IDX_EvtTypeId, evtTypeId);
    }

    /**
     * 业务日期
     */
    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
    @JsonIgnore
    public Date getBizDate() {
        // Dates are cast, not converted, so index 12 must hold a java.util.Date or a subclass of
        // it. Any other type throws on read.
        return (Date) _getParamBufferColumnValue(IDX_BizDate);
    }

    public void setBizDate(Date bizDate) {
        _setParamBufferColumnValue(IDX_BizDate, bizDate);
    }

    /**
     * 入账日期
     */
    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
    @JsonIgnore
    public Date getBookedDate() {
        return (Date) _getParamBufferColumnValue(IDX_BookedDate);
    }

    public void setBookedDate(Date bookedDate) {
        _setParamBufferColumnValue(IDX_BookedDate, bookedDate);
    }

    /**
     * 规则ID
     */
    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
    @JsonIgnore
    public Long getRuleId() {
        return (Long) _getParamBufferColumnValue(IDX_RuleId);
    }

    public void setRuleId(Long ruleId) {
        _setParamBufferColumnValue(IDX_RuleId, ruleId);
    }

    /**
     * 规则版本
     */
    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
    @JsonIgnore
    public Integer getRuleVersion() {
        // Index 15 is declared Int. A Long stored here through some path other than the setter
        // would fail this Integer cast.
        return (Integer) _getParamBufferColumnValue(IDX_RuleVersion);
    }

    public void setRuleVersion(Integer ruleVersion) {
        _setParamBufferColumnValue(IDX_RuleVersion, ruleVersion);
    }

    /**
     * 引擎调度ID
     */
    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
    @JsonIgnore
    public Long getDispatchId() {
        return (Long) _getParamBufferColumnValue(IDX_DispatchId);
    }

    public void setDispatchId(Long dispatchId) {
        _setParamBufferColumnValue(IDX_DispatchId, dispatchId);
    }

    /**
     * 调度版本
     */
    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
    @JsonIgnore
    public Integer getDispatchVersion() {
        return (Integer) _getParamBufferColumnValue(IDX_DispatchVersion);
    }

    public void setDispatchVersion(Integer dispatchVersion) {
        _setParamBufferColumnValue(IDX_DispatchVersion, dispatchVersion);
    }

    /**
     * 事件行数量
     */
    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
    @JsonIgnore
    public Integer getEvtLineCnt() {
        // The line count at index 18 is an Integer read by plain cast. The getter does not check
        // it against any actual number of lines.
        return (Integer) _getParamBufferColumnValue(IDX_EvtLineCnt);
    }

    public void setEvtLineCnt(Integer evtLineCnt) {
        _setParamBufferColumnValue(IDX_EvtLineCnt, evtLineCnt);
    }

    /**
     * 事件产生阶段
     */
    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
    @JsonIgnore
    public Character getCreateStage() {
        // Unlike the cast getters, this passes the raw value through
        // ObjectConverterFactory.getCharacter. Index 19 is declared String in the metadata while
        // the accessor type is Character, and the converter supplies the Character result.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_CreateStage));
    }

    public void setCreateStage(Character createStage) {
        // The setter stores the Character itself, even though the metadata type for index 19 is
        // String. Reads still go through the converter.
        _setParamBufferColumnValue(IDX_CreateStage, createStage);
    }

    /**
     * 事件单产生状态
     */
    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
    @JsonIgnore
    public Character getCreateStatus() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_CreateStatus));
    }

    public void setCreateStatus(Character createStatus) {
        _setParamBufferColumnValue(IDX_CreateStatus, createStatus);
    }

    /**
     * 是否需要凭证
     */
    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
    @JsonIgnore
    public Character getNeedAcct() {
        // Same conversion path as the other status flags. Index 21 is declared String in the
        // metadata but read back as a Character.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_NeedAcct));
    }

    public void setNeedAcct(Character needAcct) {
        _setParamBufferColumnValue(IDX_NeedAcct, needAcct);
    }

    /**
     * 业务数据取数状态
     */
    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
    @JsonIgnore
    public Character getBizDataStatus() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_BizDataStatus));
    }

    public void setBizDataStatus(Character bizDataStatus) {
        _setParamBufferColumnValue(IDX_BizDataStatus, bizDataStatus);
    }

    /**
     * 是否预览数据
     */
    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
    @JsonIgnore
    public Character getIsPreview() {
        // Reads index 23, the column named ispreview in the metadata. The conversion is the same
        // as for the other Character flags.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsPreview));
    }

    public void setIsPreview(Character ispreview) {
        _setParamBufferColumnValue(IDX_IsPreview, ispreview);
    }

    /**
     * 关联事件单
     */
    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
    @JsonIgnore
    public Long getRelateId() {
        // Index 24 is a BaseProp column read by plain cast, so only a Long or null may be stored
        // there.
        return (Long) _getParamBufferColumnValue(IDX_RelateId);
    }

    public void setRelateId(Long relateId) {
        _setParamBufferColumnValue(IDX_RelateId, relateId);
    }

    /**
     * 反冲状态
     */
    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
    @JsonIgnore
    public Character getReverseStatus() {
        // Index 25 is the last Character flag. It sits after the Long at 24 rather than with the
        // flags at 19 to 23, so the flag indexes are not contiguous.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseStatus));
    }

    public void setReverseStatus(Character reverseStatus) {
        _setParamBufferColumnValue(IDX_ReverseStatus, reverseStatus);
    }

    /**
     * 创建时间
     */
    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime() {
        // The audit timestamps at 26 and 27 follow the same cast rule as the business dates at 12
        // and 13.
        return (Date) _getParamBufferColumnValue(IDX_CreateTime);
    }

    public void setCreateTime(Date createTime) {
        _setParamBufferColumnValue(IDX_CreateTime, createTime);
    }

    /**
     * 修改时间
     */
    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
    @JsonIgnore
    public Date getModifyTime() {
        return (Date) _getParamBufferColumnValue(IDX_ModifyTime);
    }

    public void setModifyTime(Date modifyTime) {
        _setParamBufferColumnValue(IDX_ModifyTime, modifyTime);
    }

    /**
     * 创建人
     */
    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorId() {
        // The creator and modifier ids at 28 and 29 are BaseProp columns cast to Long, like the
        // other id columns.
        return (Long) _getParamBufferColumnValue(IDX_CreatorId);
    }

    public void setCreatorId(Long creatorId) {
        _setParamBufferColumnValue(IDX_CreatorId, creatorId);
    }

    /**
     * 修改人
     */
    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
    @JsonIgnore
    public Long getModifierId() {
        return (Long) _getParamBufferColumnValue(IDX_ModifierId);
    }

    public void setModifierId(Long modifierId) {
        _setParamBufferColumnValue(IDX_ModifierId, modifierId);
    }

    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId() {
        // Index 30 is a BaseProp column read as Long. It has no descriptive comment, unlike its
        // neighbours.
        return (Long) _getParamBufferColumnValue(IDX_RequestId);
    }

    public void setRequestId(Long requestId) {
        _setParamBufferColumnValue(IDX_RequestId, requestId);
    }

    /**
     * Id分区编码
     */
    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
    @JsonIgnore
    public Integer getPartitionGrpCode() {
        // This is the last column, at index 31, and its Int metadata type matches the Integer
        // cast. Appending a column after it needs index 32 and a 33rd entry in both metadata
        // arrays.
        return (Integer) _getParamBufferColumnValue(IDX_PartitionGrpCode);
    }

    public void setPartitionGrpCode(Integer partitionGrpCode) {
        // Like every setter here, it writes to the buffer by index only, so the value's type is
        // checked only when the getter casts it.
        _setParamBufferColumnValue(IDX_PartitionGrpCode, partitionGrpCode);
    }

}
