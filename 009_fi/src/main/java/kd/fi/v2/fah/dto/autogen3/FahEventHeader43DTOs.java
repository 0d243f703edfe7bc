/*
 * Holds rows of the t_fah_event_header table in a positional parameter buffer kept by the base
 * collection, with each column at a fixed integer slot. The IDX_ constants, the property-name
 * array and the value-type array in dtoMeta are parallel, so position n in each describes the same
 * column. Each getter/setter pair reads or writes its slot through _getParamBufferColumnValue and
 * _setParamBufferColumnValue, casting or converting on the way out. Every getter is annotated so
 * that fastjson and Jackson skip it when serializing; the setters carry no such annotation.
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
 * 类 FahEventHeader43DTOs 定义了 DTO 集合， 对应 表 t_fah_event_header 的字段。
 */
public class FahEventHeader43DTOs extends AbstractBaseDTOCollection {

    /**
     * Physical table name, returned by getTableName and also passed as the first argument when
     * dtoMeta is built.
     */
    public static final String DTO_TableName = "t_fah_event_header";
    /**
     * Entity name returned by getEntityName; unlike the table name it has no t_ prefix, so the two
     * are not interchangeable.
     */
    public static final String DTO_EntityName = "fah_event_header";

    /**
     * Slot indexes run from 0 to 31 with no gaps, and each equals the position of the same column
     * in dtoMeta's name and type arrays. For example, IDX_OrgId = 2 lines up with "orgId" and
     * BaseProp at position 2. A new column must be added at the same position in all three places,
     * or getters will read a neighbouring column's value.
     */
    public static final int IDX_Id = 0;
    public static final int IDX_Number = 1; //编号
    public static final int IDX_OrgId = 2;
    public static final int IDX_Src_SysType = 3;
    public static final int IDX_Src_SysId = 4;
    public static final int IDX_Src_BillType = 5; //来源单据类型号
    public static final int IDX_Src_BillNo = 6; //来源单据编号
    public static final int IDX_Src_BillId = 7; //来源单据ID
    public static final int IDX_SourceEntry = 8; //来源分录标识
    public static final int IDX_SourceEntryId = 9; //来源分录Id
    public static final int IDX_EvtClassId = 10; //事件类别标识
    public static final int IDX_EvtTypeId = 11; //事件类型标识
    public static final int IDX_BizDate = 12; //业务日期
    public static final int IDX_BookedDate = 13; //入账日期
    public static final int IDX_RuleId = 14;
    public static final int IDX_RuleVersion = 15;
    public static final int IDX_DispatchId = 16;
    public static final int IDX_DispatchVersion = 17;
    public static final int IDX_EvtLineCnt = 18; //分录行数
    public static final int IDX_CreateStage = 19; //会计事件生命阶段
    public static final int IDX_CreateStatus = 20; //生成进度状态
    public static final int IDX_NeedAcct = 21; //是否要进入总账
    public static final int IDX_BizDataStatus = 22; //业务数据状态
    public static final int IDX_IsPreview = 23; //是否预览会计事件
    public static final int IDX_RelateId = 24; //关联交易Id
    public static final int IDX_ReverseStatus = 25;
    public static final int IDX_CreateTime = 26; //创建时间
    public static final int IDX_ModifyTime = 27; //修改时间
    public static final int IDX_CreatorId = 28; //创建人
    public static final int IDX_ModifierId = 29; //修改人
    public static final int IDX_RequestId = 30;
    /**
     * Highest slot, so the buffer describes 32 columns, and both arrays in dtoMeta hold 32
     * entries.
     */
    public static final int IDX_PartitionGrpCode = 31; //分区分组标识

    /**
     * Built once when the class loads and shared by every instance. The type codes follow the
     * getters' Java types: BaseProp slots are read as Long, Int as Integer, Date as Date, and
     * String slots as either String or Character. The name at position 23 is spelled "ispreview"
     * in lowercase, unlike IDX_IsPreview.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName
            , new String[]{
                    "id"
                    , "number"
                    , "orgId"
                    , "src_SysType"
                    , "src_SysId"
                    , "src_BillType"
                    , "src_BillNo"
                    , "src_BillId"
                    , "sourceEntry"
                    , "sourceEntryId"
                    , "evtClassId"
                    , "evtTypeId"
                    , "bizDate"
                    , "bookedDate"
                    , "ruleId"
                    , "ruleVersion"
                    , "dispatchId"
                    , "dispatchVersion"
                    , "evtLineCnt"
                    , "createStage"
                    , "createStatus"
                    , "needAcct"
                    , "bizDataStatus"
                    , "ispreview"
                    , "relateId"
                    , "reverseStatus"
                    , "createTime"
                    , "modifyTime"
                    , "creatorId"
                    , "modifierId"
                    , "requestId"
                    , "partitionGrpCode"
            }, new DataValueTypeEnum[]{
                    DataValueTypeEnum.BaseProp
                    , DataValueTypeEnum.String
                    , DataValueTypeEnum.BaseProp
                    , DataValueTypeEnum.BaseProp
                    , DataValueTypeEnum.BaseProp
                    , DataValueTypeEnum.String
                    , DataValueTypeEnum.String
                    , DataValueTypeEnum.BaseProp
                    , DataValueTypeEnum.String
                    , DataValueTypeEnum.BaseProp
                    , DataValueTypeEnum.BaseProp
                    , DataValueTypeEnum.BaseProp
                    , DataValueTypeEnum.Date
                    , DataValueTypeEnum.Date
                    , DataValueTypeEnum.BaseProp
                    , DataValueTypeEnum.Int
                    , DataValueTypeEnum.BaseProp
                    , DataValueTypeEnum.Int
                    , DataValueTypeEnum.Int
                    , DataValueTypeEnum.String
                    , DataValueTypeEnum.String
                    , DataValueTypeEnum.String
                    , DataValueTypeEnum.String
                    , DataValueTypeEnum.String
                    , DataValueTypeEnum.BaseProp
                    , DataValueTypeEnum.String
                    , DataValueTypeEnum.Date
                    , DataValueTypeEnum.Date
                    , DataValueTypeEnum.BaseProp
                    , DataValueTypeEnum.BaseProp
                    , DataValueTypeEnum.BaseProp
                    , DataValueTypeEnum.Int
            });

    /**
     * No-argument form, leaving the buffer set-up to the base class's own no-argument constructor.
     */
    public FahEventHeader43DTOs() {
    }

    /**
     * Passes initialSize unchanged to the base constructor; this class adds no check on its value.
     */
    public FahEventHeader43DTOs(int initialSize) {
        super(initialSize);
    }

    /**
     * Returns the single static dtoMeta, so all instances of this collection share one metadata
     * object rather than building their own.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }


    /**
     * Marked so neither fastjson nor Jackson writes the entity name out as a property when an
     * instance is serialized.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Overrides the base accessor with the constant table name, also excluded from fastjson and
     * Jackson output.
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
        // Plain cast of whatever object sits in slot 0. A null slot returns null, but a value of
        // another boxed type, such as an Integer, fails with ClassCastException here rather than
        // being converted.
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }

    /**
     * Stores the argument in the slot as is; this class does no type check or conversion on the
     * way in.
     */
    public void setId(Long id) {
        _setParamBufferColumnValue(IDX_Id, id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getNumber() {
        // Cast to String, matching the String type code at position 1.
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

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysType() {
        // Read as Long because position 3 is typed BaseProp, the same as the other identifier-like
        // slots.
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

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_BillId() {
        // Slot 7 holds the source bill id as Long, while the neighbouring bill type and bill
        // number slots hold Strings.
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
        // Cast to Long. Like every cast getter, it depends on the setter or loader having stored a
        // Long at slot 10.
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

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBizDate() {
        // Cast to java.util.Date, matching the Date type code at position 12; the same pattern is
        // used for bookedDate, createTime and modifyTime.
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

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getRuleVersion() {
        // Cast to Integer because position 15 is typed Int, unlike ruleId at slot 14, which is a
        // Long.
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

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getEvtLineCnt() {
        // Line count is an Integer slot (Int at position 18), so a Long stored here would make
        // this cast fail.
        return (Integer) _getParamBufferColumnValue(IDX_EvtLineCnt);
    }

    public void setEvtLineCnt(Integer evtLineCnt) {
        _setParamBufferColumnValue(IDX_EvtLineCnt, evtLineCnt);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getCreateStage() {
        // Uses ObjectConverterFactory.getCharacter instead of a cast, because the metadata types
        // this slot as String while the getter exposes a Character. A value that is not already a
        // Character is passed through the factory, which decides the result. The same approach is
        // used for createStatus, needAcct, bizDataStatus, isPreview and reverseStatus.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_CreateStage));
    }

    /**
     * Stores a Character object directly, even though dtoMeta declares position 19 as String;
     * reads stay consistent only because the getter converts instead of casting.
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
        // Converted through the factory like the other single-character status slots, so this
        // getter does not throw ClassCastException the way the Long getters can.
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

    public void setIsPreview(Character isPreview) {
        _setParamBufferColumnValue(IDX_IsPreview, isPreview);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRelateId() {
        // Slot 24 sits between the Character slots at 23 and 25 but holds a Long, in line with its
        // BaseProp type code.
        return (Long) _getParamBufferColumnValue(IDX_RelateId);
    }

    public void setRelateId(Long relateId) {
        _setParamBufferColumnValue(IDX_RelateId, relateId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getReverseStatus() {
        // Slot 25 is the last of the Character-converted slots; the slots after it go back to Date
        // and Long casts.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseStatus));
    }

    public void setReverseStatus(Character reverseStatus) {
        _setParamBufferColumnValue(IDX_ReverseStatus, reverseStatus);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime() {
        // Cast to Date; creation and modification times use the same Date type as the business and
        // booked dates.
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

    public void setModifyTime(Date modifyTime) {
        _setParamBufferColumnValue(IDX_ModifyTime, modifyTime);
    }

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
        // Cast to Long, as slot 30 is the last BaseProp position in dtoMeta.
        return (Long) _getParamBufferColumnValue(IDX_RequestId);
    }

    public void setRequestId(Long requestId) {
        _setParamBufferColumnValue(IDX_RequestId, requestId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getPartitionGrpCode() {
        // Final slot 31, cast to Integer according to its Int type code. Appending a column means
        // giving it index 32 and a matching name and type entry.
        return (Integer) _getParamBufferColumnValue(IDX_PartitionGrpCode);
    }

    public void setPartitionGrpCode(Integer partitionGrpCode) {
        // Writes the last slot; like every other setter, it does nothing beyond storing the value
        // at its index.
        _setParamBufferColumnValue(IDX_PartitionGrpCode, partitionGrpCode);
    }


}
