/*
 * Gives typed getters and setters over a fixed 32-column layout for the t_fah_event_header table,
 * built on the buffered column storage of AbstractBaseDTOCollection. Each accessor passes one IDX
 * constant to the base class's _getParamBufferColumnValue or _setParamBufferColumnValue, so the
 * values live in the base class and not in fields declared here. The static dtoMeta lists column
 * names and value types in the same order as the IDX constants, and getDtoMeta hands that single
 * shared instance to the base class. Every getter is kept out of fastjson and Jackson output. The
 * six Character getters pass the stored value through ObjectConverterFactory instead of returning
 * it as is.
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
 * 自动生成代码，切勿修改
 */
public class FahEventHeader45DTOs extends AbstractBaseDTOCollection {

    public FahEventHeader45DTOs(){
        super();
    }

    public FahEventHeader45DTOs(int initSize){
        super(initSize);
    }

    /**
     * Returns the static dtoMeta, so every instance of this class reports one shared column layout
     * and none builds its own.
     */
    @Override
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * The entity name differs from the table name only by the t_ prefix, and both come from the
     * constants below.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {return DTO_EntityName;}

    /**
     * Reports "t_fah_event_header", the same name that is passed to buildSimpleBaseDTOMeta, so the
     * table name and the meta cannot disagree.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {return DTO_TableName;}

    /**
     * The result type is inferred from the declared return type, so the value held at index 0 must
     * be a Long or null; a value of any other class fails with a ClassCastException at this
     * return.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        return _getParamBufferColumnValue(IDX_Id);
    }

    /**
     * No type check happens here; the meta declares index 0 as BaseProp, the kind used for every
     * Long column in this layout.
     */
    public void setId(Long id) {
        _setParamBufferColumnValue(IDX_Id, id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getNumber() {
        return _getParamBufferColumnValue(IDX_Number);
    }

    /**
     * Index 1 is typed String in the meta, like the other String-valued columns at 5, 6 and 8.
     */
    public void setNumber(String number) {
        _setParamBufferColumnValue(IDX_Number, number);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() {
        return _getParamBufferColumnValue(IDX_OrgId);
    }

    public void setOrgId(Long orgId) {
        _setParamBufferColumnValue(IDX_OrgId, orgId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysType() {
        return _getParamBufferColumnValue(IDX_Src_SysType);
    }

    /**
     * Although named as a type, this column holds a Long and is declared BaseProp at index 3, not
     * String like src_BillType at index 5.
     */
    public void setSrc_SysType(Long src_SysType) {
        _setParamBufferColumnValue(IDX_Src_SysType, src_SysType);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysId() {
        return _getParamBufferColumnValue(IDX_Src_SysId);
    }

    public void setSrc_SysId(Long src_SysId) {
        _setParamBufferColumnValue(IDX_Src_SysId, src_SysId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillType() {
        return _getParamBufferColumnValue(IDX_Src_BillType);
    }

    public void setSrc_BillType(String src_BillType) {
        _setParamBufferColumnValue(IDX_Src_BillType, src_BillType);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillNo() {
        return _getParamBufferColumnValue(IDX_Src_BillNo);
    }

    public void setSrc_BillNo(String src_BillNo) {
        _setParamBufferColumnValue(IDX_Src_BillNo, src_BillNo);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_BillId() {
        return _getParamBufferColumnValue(IDX_Src_BillId);
    }

    public void setSrc_BillId(Long src_BillId) {
        _setParamBufferColumnValue(IDX_Src_BillId, src_BillId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceEntry() {
        return _getParamBufferColumnValue(IDX_SourceEntry);
    }

    public void setSourceEntry(String sourceEntry) {
        _setParamBufferColumnValue(IDX_SourceEntry, sourceEntry);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSourceEntryId() {
        return _getParamBufferColumnValue(IDX_SourceEntryId);
    }

    public void setSourceEntryId(Long sourceEntryId) {
        _setParamBufferColumnValue(IDX_SourceEntryId, sourceEntryId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEvtClassId() {
        return _getParamBufferColumnValue(IDX_EvtClassId);
    }

    public void setEvtClassId(Long evtClassId) {
        _setParamBufferColumnValue(IDX_EvtClassId, evtClassId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEvtTypeId() {
        return _getParamBufferColumnValue(IDX_EvtTypeId);
    }

    public void setEvtTypeId(Long evtTypeId) {
        _setParamBufferColumnValue(IDX_EvtTypeId, evtTypeId);
    }

    /**
     * Index 12 is one of four Date columns in the meta (12, 13, 26 and 27), and its getter returns
     * the value with no conversion, unlike the Character columns.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBizDate() {
        return _getParamBufferColumnValue(IDX_BizDate);
    }

    public void setBizDate(Date bizDate) {
        _setParamBufferColumnValue(IDX_BizDate, bizDate);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBookedDate() {
        return _getParamBufferColumnValue(IDX_BookedDate);
    }

    public void setBookedDate(Date bookedDate) {
        _setParamBufferColumnValue(IDX_BookedDate, bookedDate);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRuleId() {
        return _getParamBufferColumnValue(IDX_RuleId);
    }

    public void setRuleId(Long ruleId) {
        _setParamBufferColumnValue(IDX_RuleId, ruleId);
    }

    /**
     * Integer columns are declared Int in the meta; they sit at indexes 15, 17, 18 and 31.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getRuleVersion() {
        return _getParamBufferColumnValue(IDX_RuleVersion);
    }

    public void setRuleVersion(Integer ruleVersion) {
        _setParamBufferColumnValue(IDX_RuleVersion, ruleVersion);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDispatchId() {
        return _getParamBufferColumnValue(IDX_DispatchId);
    }

    public void setDispatchId(Long dispatchId) {
        _setParamBufferColumnValue(IDX_DispatchId, dispatchId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getDispatchVersion() {
        return _getParamBufferColumnValue(IDX_DispatchVersion);
    }

    public void setDispatchVersion(Integer dispatchVersion) {
        _setParamBufferColumnValue(IDX_DispatchVersion, dispatchVersion);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getEvtLineCnt() {
        return _getParamBufferColumnValue(IDX_EvtLineCnt);
    }

    public void setEvtLineCnt(Integer evtLineCnt) {
        _setParamBufferColumnValue(IDX_EvtLineCnt, evtLineCnt);
    }

    /**
     * The meta types index 19 as String, so the value is passed through
     * ObjectConverterFactory.getCharacter rather than cast, which means the held value need not
     * already be a Character.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getCreateStage() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_CreateStage));
    }

    /**
     * Stores the Character itself even though the meta lists index 19 as String; the matching
     * getter reconciles the two by converting on read.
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

    /**
     * In the meta, the column at index 23 is named "ispreview" in lower case, unlike the
     * camel-case name of this accessor; the setter's parameter uses that same lower-case spelling.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getIsPreview() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsPreview));
    }

    public void setIsPreview(Character ispreview) {
        _setParamBufferColumnValue(IDX_IsPreview, ispreview);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRelateId() {
        return _getParamBufferColumnValue(IDX_RelateId);
    }

    public void setRelateId(Long relateId) {
        _setParamBufferColumnValue(IDX_RelateId, relateId);
    }

    /**
     * Index 25 comes after RelateId at 24, so the Character columns are not contiguous: they run
     * from 19 to 23 and then resume at 25.
     */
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
        return _getParamBufferColumnValue(IDX_CreateTime);
    }

    public void setCreateTime(Date createTime) {
        _setParamBufferColumnValue(IDX_CreateTime, createTime);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getModifyTime() {
        return _getParamBufferColumnValue(IDX_ModifyTime);
    }

    public void setModifyTime(Date modifyTime) {
        _setParamBufferColumnValue(IDX_ModifyTime, modifyTime);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorId() {
        return _getParamBufferColumnValue(IDX_CreatorId);
    }

    public void setCreatorId(Long creatorId) {
        _setParamBufferColumnValue(IDX_CreatorId, creatorId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getModifierId() {
        return _getParamBufferColumnValue(IDX_ModifierId);
    }

    public void setModifierId(Long modifierId) {
        _setParamBufferColumnValue(IDX_ModifierId, modifierId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId() {
        return _getParamBufferColumnValue(IDX_RequestId);
    }

    public void setRequestId(Long requestId) {
        _setParamBufferColumnValue(IDX_RequestId, requestId);
    }

    /**
     * This is the last index, 31, and the name and type arrays in dtoMeta each hold 32 entries, so
     * a new column would take index 32 and need an entry at the end of both arrays.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getPartitionGrpCode() {
        return _getParamBufferColumnValue(IDX_PartitionGrpCode);
    }

    public void setPartitionGrpCode(Integer partitionGrpCode) {
        _setParamBufferColumnValue(IDX_PartitionGrpCode, partitionGrpCode);
    }

    /**
     * Passed as the first argument to buildSimpleBaseDTOMeta and returned by getTableName, so
     * changing it changes both.
     */
    public static final String DTO_TableName = "t_fah_event_header";

    public static final String DTO_EntityName = "fah_event_header";

	/**
	 * Each IDX value is a position in dtoMeta's name and type arrays; for example, IDX_BizDate =
	 * 12 selects names[12] "bizDate" and types[12] Date. Renumbering a constant without reordering
	 * both arrays would make its accessors read and write a different column.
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
     * Built once when the class initializes; DTO_TableName is a compile-time constant, so it is
     * already set at that point. The two arrays run in parallel and must keep the same length and
     * order as the IDX constants. Long columns are declared BaseProp, Integer columns Int, and
     * Date columns Date, while both String and Character columns are declared String.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
	new String[]{"id","number","orgId","src_SysType","src_SysId","src_BillType","src_BillNo","src_BillId","sourceEntry","sourceEntryId","evtClassId","evtTypeId","bizDate","bookedDate","ruleId","ruleVersion","dispatchId","dispatchVersion","evtLineCnt","createStage","createStatus","needAcct","bizDataStatus","ispreview","relateId","reverseStatus","createTime","modifyTime","creatorId","modifierId","requestId","partitionGrpCode"},
	new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Date,DataValueTypeEnum.Date,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.Int,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.Date,DataValueTypeEnum.Date,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int});
}
