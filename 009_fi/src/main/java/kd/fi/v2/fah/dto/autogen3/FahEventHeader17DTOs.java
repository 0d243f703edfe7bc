/*
 * Holds event header records for the t_fah_event_header table as positional column values kept by
 * AbstractBaseDTOCollection, not as one Java field per property. The IDX_ constants give each
 * property a fixed slot, and dtoMeta lists the same 32 properties in that slot order, each with a
 * column name and a DataValueTypeEnum type. Every typed getter reads its slot through
 * _getParamBufferColumnValue and casts or converts the raw object. Every setter writes its slot
 * through _setParamBufferColumnValue. All getters carry fastjson and Jackson ignore annotations,
 * so bean-style JSON serialization skips these properties.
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
 * 事件头表事件头信息
 */
public class FahEventHeader17DTOs extends AbstractBaseDTOCollection {
    /**
     * Creates an empty collection and relies on the base class defaults.
     */
    public FahEventHeader17DTOs(){
    }

    /**
     * Passes initialSize straight to the AbstractBaseDTOCollection constructor; nothing here
     * checks its range.
     */
    public FahEventHeader17DTOs(int initialSize){
       super(initialSize);
    }
    /**
     * Physical table name returned by getTableName; it is the same text as the first argument
     * given to buildSimpleBaseDTOMeta below.
     */
    public static final String DTO_TableName = "t_fah_event_header";

    /**
     * Entity name returned by getEntityName; it is the table name without the t_ prefix and is a
     * separate value, so changing one does not change the other.
     */
    public static final String DTO_EntityName = "fah_event_header";



    /**
     * Slot indexes run from 0 to 31 without gaps, and each must equal the position of the matching
     * entry in both arrays passed to buildSimpleBaseDTOMeta. Adding, removing or reordering a
     * property means changing the constant, the name array and the type array together, or
     * accessors will read a neighbouring column.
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
    /**
     * Slots 12 and 13 are declared Date in the metadata, and their getters cast the stored object
     * to java.util.Date.
     */
    public static final int IDX_BizDate = 12;
    public static final int IDX_BookedDate = 13;
    public static final int IDX_RuleId = 14;
    public static final int IDX_RuleVersion = 15;
    public static final int IDX_DispatchId = 16;
    public static final int IDX_DispatchVersion = 17;
    public static final int IDX_EvtLineCnt = 18;
    /**
     * Slots 19 to 23 and 25 are declared String in the metadata but exposed as Character; their
     * getters convert instead of casting.
     */
    public static final int IDX_CreateStage = 19;
    public static final int IDX_CreateStatus = 20;
    public static final int IDX_NeedAcct = 21;
    public static final int IDX_BizDataStatus = 22;
    /**
     * The metadata spells this property in lower case as "ispreview", while the constant and the
     * accessors use IsPreview.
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
     * Last slot; the arrays in dtoMeta therefore each hold 32 entries.
     */
    public static final int IDX_PartitionGrpCode = 31;


    /**
     * Built once when the class loads and shared by every instance. The type array follows a fixed
     * pattern that matches the accessors: BaseProp slots use Long, Int slots use Integer, Date
     * slots use Date, and String slots use String or Character. For example, slot 15 is
     * "ruleVersion" with type Int, read by getRuleVersion as Integer.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
    "t_fah_event_header",
    new String[]{
    "id",
    "number",
    "orgId",
    "src_SysType",
    "src_SysId",
    "src_BillType",
    "src_BillNo",
    "src_BillId",
    "sourceEntry",
    "sourceEntryId",
    "evtClassId",
    "evtTypeId",
    "bizDate",
    "bookedDate",
    "ruleId",
    "ruleVersion",
    "dispatchId",
    "dispatchVersion",
    "evtLineCnt",
    "createStage",
    "createStatus",
    "needAcct",
    "bizDataStatus",
    "ispreview",
    "relateId",
    "reverseStatus",
    "createTime",
    "modifyTime",
    "creatorId",
    "modifierId",
    "requestId",
    "partitionGrpCode"
    },
    new DataValueTypeEnum[]{
    DataValueTypeEnum.BaseProp,
    DataValueTypeEnum.String,
    DataValueTypeEnum.BaseProp,
    DataValueTypeEnum.BaseProp,
    DataValueTypeEnum.BaseProp,
    DataValueTypeEnum.String,
    DataValueTypeEnum.String,
    DataValueTypeEnum.BaseProp,
    DataValueTypeEnum.String,
    DataValueTypeEnum.BaseProp,
    DataValueTypeEnum.BaseProp,
    DataValueTypeEnum.BaseProp,
    DataValueTypeEnum.Date,
    DataValueTypeEnum.Date,
    DataValueTypeEnum.BaseProp,
    DataValueTypeEnum.Int,
    DataValueTypeEnum.BaseProp,
    DataValueTypeEnum.Int,
    DataValueTypeEnum.Int,
    DataValueTypeEnum.String,
    DataValueTypeEnum.String,
    DataValueTypeEnum.String,
    DataValueTypeEnum.String,
    DataValueTypeEnum.String,
    DataValueTypeEnum.BaseProp,
    DataValueTypeEnum.String,
    DataValueTypeEnum.Date,
    DataValueTypeEnum.Date,
    DataValueTypeEnum.BaseProp,
    DataValueTypeEnum.BaseProp,
    DataValueTypeEnum.BaseProp,
    DataValueTypeEnum.Int
        });






    /**
     * Returns the static dtoMeta, so every instance reports the same metadata object rather than
     * building its own.
     */
    protected SimpleBaseDTOMeta getDtoMeta(){
           return dtoMeta;
    }
    /**
     * Kept out of fastjson and Jackson output, so the constant entity name is not written as a
     * property of each serialized collection.
     */
    @JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName(){
       return DTO_EntityName;
    }

    /**
     * Overrides the base class table name with the constant above; it is also excluded from JSON
     * output.
     */
    @Override
    @JSONField(serialize = false)
	@JsonIgnore
    public String getTableName(){
       return DTO_TableName;
    }

    /**
     * Get:ID
     */
    @JSONField(serialize = false)
	@JsonIgnore
    public Long getId(){
          // Performs a direct cast, so if the slot holds something other than a Long, for example
          // an Integer, the call throws ClassCastException; an empty slot holding null is returned
          // as null.
          return (Long)_getParamBufferColumnValue(IDX_Id);
    }

    /**
     * Set:ID
     */
    public void setId(Long id){
          // Stores the value as given in slot 0; no type or null check is made here, so a later
          // getter relies on the caller having passed the declared type.
          _setParamBufferColumnValue(IDX_Id,id);
    }

    /**
     * Get:编码
     */
    @JSONField(serialize = false)
	@JsonIgnore
    public String getNumber(){
          return (String)_getParamBufferColumnValue(IDX_Number);
    }

    /**
     * Set:编码
     */
    public void setNumber(String number){
          _setParamBufferColumnValue(IDX_Number,number);
    }

    /**
     * Get:核算主体
     */
    @JSONField(serialize = false)
	@JsonIgnore
    public Long getOrgId(){
          return (Long)_getParamBufferColumnValue(IDX_OrgId);
    }

    /**
     * Set:核算主体
     */
    public void setOrgId(Long orgId){
          _setParamBufferColumnValue(IDX_OrgId,orgId);
    }

    /**
     * Get:来源平台Id
     */
    @JSONField(serialize = false)
	@JsonIgnore
    public Long getSrc_SysType(){
          // Although named SysType, this slot is BaseProp in the metadata and is read as a Long
          // like the other identifier columns.
          return (Long)_getParamBufferColumnValue(IDX_Src_SysType);
    }

    /**
     * Set:来源平台Id
     */
    public void setSrc_SysType(Long src_SysType){
          _setParamBufferColumnValue(IDX_Src_SysType,src_SysType);
    }

    /**
     * Get:来源系统Id
     */
    @JSONField(serialize = false)
	@JsonIgnore
    public Long getSrc_SysId(){
          return (Long)_getParamBufferColumnValue(IDX_Src_SysId);
    }

    /**
     * Set:来源系统Id
     */
    public void setSrc_SysId(Long src_SysId){
          _setParamBufferColumnValue(IDX_Src_SysId,src_SysId);
    }

    /**
     * Get:来源单据实体编码
     */
    @JSONField(serialize = false)
	@JsonIgnore
    public String getSrc_BillType(){
          return (String)_getParamBufferColumnValue(IDX_Src_BillType);
    }

    /**
     * Set:来源单据实体编码
     */
    public void setSrc_BillType(String src_BillType){
          _setParamBufferColumnValue(IDX_Src_BillType,src_BillType);
    }

    /**
     * Get:来源单据编号
     */
    @JSONField(serialize = false)
	@JsonIgnore
    public String getSrc_BillNo(){
          return (String)_getParamBufferColumnValue(IDX_Src_BillNo);
    }

    /**
     * Set:来源单据编号
     */
    public void setSrc_BillNo(String src_BillNo){
          _setParamBufferColumnValue(IDX_Src_BillNo,src_BillNo);
    }

    /**
     * Get:来源单据Id
     */
    @JSONField(serialize = false)
	@JsonIgnore
    public Long getSrc_BillId(){
          return (Long)_getParamBufferColumnValue(IDX_Src_BillId);
    }

    /**
     * Set:来源单据Id
     */
    public void setSrc_BillId(Long src_BillId){
          _setParamBufferColumnValue(IDX_Src_BillId,src_BillId);
    }

    /**
     * Get:来源分录实体
     */
    @JSONField(serialize = false)
	@JsonIgnore
    public String getSourceEntry(){
          return (String)_getParamBufferColumnValue(IDX_SourceEntry);
    }

    /**
     * Set:来源分录实体
     */
    public void setSourceEntry(String sourceEntry){
          _setParamBufferColumnValue(IDX_SourceEntry,sourceEntry);
    }

    /**
     * Get:来源分录Id
     */
    @JSONField(serialize = false)
	@JsonIgnore
    public Long getSourceEntryId(){
          return (Long)_getParamBufferColumnValue(IDX_SourceEntryId);
    }

    /**
     * Set:来源分录Id
     */
    public void setSourceEntryId(Long sourceEntryId){
          _setParamBufferColumnValue(IDX_SourceEntryId,sourceEntryId);
    }

    /**
     * Get:事件分类
     */
    @JSONField(serialize = false)
	@JsonIgnore
    public Long getEvtClassId(){
          return (Long)_getParamBufferColumnValue(IDX_EvtClassId);
    }

    /**
     * Set:事件分类
     */
    public void setEvtClassId(Long evtClassId){
          _setParamBufferColumnValue(IDX_EvtClassId,evtClassId);
    }

    /**
     * Get:事件类型
     */
    @JSONField(serialize = false)
	@JsonIgnore
    public Long getEvtTypeId(){
          return (Long)_getParamBufferColumnValue(IDX_EvtTypeId);
    }

    /**
     * Set:事件类型
     */
    public void setEvtTypeId(Long evtTypeId){
          _setParamBufferColumnValue(IDX_EvtTypeId,evtTypeId);
    }

    /**
     * Get:业务日期
     */
    @JSONField(serialize = false)
	@JsonIgnore
    public Date getBizDate(){
          // Returns whatever Date object is stored in the slot; the getter makes no defensive copy
          // itself.
          return (Date)_getParamBufferColumnValue(IDX_BizDate);
    }

    /**
     * Set:业务日期
     */
    public void setBizDate(Date bizDate){
          _setParamBufferColumnValue(IDX_BizDate,bizDate);
    }

    /**
     * Get:记账日期
     */
    @JSONField(serialize = false)
	@JsonIgnore
    public Date getBookedDate(){
          return (Date)_getParamBufferColumnValue(IDX_BookedDate);
    }

    /**
     * Set:记账日期
     */
    public void setBookedDate(Date bookedDate){
          _setParamBufferColumnValue(IDX_BookedDate,bookedDate);
    }

    /**
     * Get:事件生成规则
     */
    @JSONField(serialize = false)
	@JsonIgnore
    public Long getRuleId(){
          return (Long)_getParamBufferColumnValue(IDX_RuleId);
    }

    /**
     * Set:事件生成规则
     */
    public void setRuleId(Long ruleId){
          _setParamBufferColumnValue(IDX_RuleId,ruleId);
    }

    /**
     * Get:规则版本
     */
    @JSONField(serialize = false)
	@JsonIgnore
    public Integer getRuleVersion(){
          // Slot 15 is Int in the metadata, so the getter casts to Integer rather than Long.
          return (Integer)_getParamBufferColumnValue(IDX_RuleVersion);
    }

    /**
     * Set:规则版本
     */
    public void setRuleVersion(Integer ruleVersion){
          _setParamBufferColumnValue(IDX_RuleVersion,ruleVersion);
    }

    /**
     * Get:事件分派规则
     */
    @JSONField(serialize = false)
	@JsonIgnore
    public Long getDispatchId(){
          return (Long)_getParamBufferColumnValue(IDX_DispatchId);
    }

    /**
     * Set:事件分派规则
     */
    public void setDispatchId(Long dispatchId){
          _setParamBufferColumnValue(IDX_DispatchId,dispatchId);
    }

    /**
     * Get:分派规则版本
     */
    @JSONField(serialize = false)
	@JsonIgnore
    public Integer getDispatchVersion(){
          return (Integer)_getParamBufferColumnValue(IDX_DispatchVersion);
    }

    /**
     * Set:分派规则版本
     */
    public void setDispatchVersion(Integer dispatchVersion){
          _setParamBufferColumnValue(IDX_DispatchVersion,dispatchVersion);
    }

    /**
     * Get:事件数量
     */
    @JSONField(serialize = false)
	@JsonIgnore
    public Integer getEvtLineCnt(){
          return (Integer)_getParamBufferColumnValue(IDX_EvtLineCnt);
    }

    /**
     * Set:事件数量
     */
    public void setEvtLineCnt(Integer evtLineCnt){
          _setParamBufferColumnValue(IDX_EvtLineCnt,evtLineCnt);
    }

    /**
     * Get:生成阶段
     */
    @JSONField(serialize = false)
	@JsonIgnore
    public Character getCreateStage(){
          // Unlike the cast-based getters, this passes the raw slot value to
          // ObjectConverterFactory.getCharacter, so the Character result depends on that converter
          // rather than on a Java cast.
          return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_CreateStage));
    }

    /**
     * Set:生成阶段
     */
    public void setCreateStage(Character createStage){
          // Stores the Character as given; the matching getter converts on the way out, not on the
          // way in.
          _setParamBufferColumnValue(IDX_CreateStage,createStage);
    }

    /**
     * Get:生成结果
     */
    @JSONField(serialize = false)
	@JsonIgnore
    public Character getCreateStatus(){
          return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_CreateStatus));
    }

    /**
     * Set:生成结果
     */
    public void setCreateStatus(Character createStatus){
          _setParamBufferColumnValue(IDX_CreateStatus,createStatus);
    }

    /**
     * Get:需要智能总账处理
     */
    @JSONField(serialize = false)
	@JsonIgnore
    public Character getNeedAcct(){
          return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_NeedAcct));
    }

    /**
     * Set:需要智能总账处理
     */
    public void setNeedAcct(Character needAcct){
          _setParamBufferColumnValue(IDX_NeedAcct,needAcct);
    }

    /**
     * Get:业务数据状态
     */
    @JSONField(serialize = false)
	@JsonIgnore
    public Character getBizDataStatus(){
          return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_BizDataStatus));
    }

    /**
     * Set:业务数据状态
     */
    public void setBizDataStatus(Character bizDataStatus){
          _setParamBufferColumnValue(IDX_BizDataStatus,bizDataStatus);
    }

    /**
     * Get:是否预览事件
     */
    @JSONField(serialize = false)
	@JsonIgnore
    public Character getIsPreview(){
          // Uses the same conversion path as the other Character properties.
          return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsPreview));
    }

    /**
     * Set:是否预览事件
     */
    public void setIsPreview(Character ispreview){
          // The parameter name follows the metadata spelling "ispreview", while the slot constant
          // is IDX_IsPreview.
          _setParamBufferColumnValue(IDX_IsPreview,ispreview);
    }

    /**
     * Get:关联事件头
     */
    @JSONField(serialize = false)
	@JsonIgnore
    public Long getRelateId(){
          // A BaseProp slot read as Long; it holds an identifier of a related header record.
          return (Long)_getParamBufferColumnValue(IDX_RelateId);
    }

    /**
     * Set:关联事件头
     */
    public void setRelateId(Long relateId){
          _setParamBufferColumnValue(IDX_RelateId,relateId);
    }

    /**
     * Get:冲销状态
     */
    @JSONField(serialize = false)
	@JsonIgnore
    public Character getReverseStatus(){
          return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseStatus));
    }

    /**
     * Set:冲销状态
     */
    public void setReverseStatus(Character reverseStatus){
          _setParamBufferColumnValue(IDX_ReverseStatus,reverseStatus);
    }

    /**
     * Get:创建时间
     */
    @JSONField(serialize = false)
	@JsonIgnore
    public Date getCreateTime(){
          return (Date)_getParamBufferColumnValue(IDX_CreateTime);
    }

    /**
     * Set:创建时间
     */
    public void setCreateTime(Date createTime){
          _setParamBufferColumnValue(IDX_CreateTime,createTime);
    }

    /**
     * Get:修改时间
     */
    @JSONField(serialize = false)
	@JsonIgnore
    public Date getModifyTime(){
          return (Date)_getParamBufferColumnValue(IDX_ModifyTime);
    }

    /**
     * Set:修改时间
     */
    public void setModifyTime(Date modifyTime){
          _setParamBufferColumnValue(IDX_ModifyTime,modifyTime);
    }

    /**
     * Get:创建人
     */
    @JSONField(serialize = false)
	@JsonIgnore
    public Long getCreatorId(){
          return (Long)_getParamBufferColumnValue(IDX_CreatorId);
    }

    /**
     * Set:创建人
     */
    public void setCreatorId(Long creatorId){
          _setParamBufferColumnValue(IDX_CreatorId,creatorId);
    }

    /**
     * Get:修改人
     */
    @JSONField(serialize = false)
	@JsonIgnore
    public Long getModifierId(){
          return (Long)_getParamBufferColumnValue(IDX_ModifierId);
    }

    /**
     * Set:修改人
     */
    public void setModifierId(Long modifierId){
          _setParamBufferColumnValue(IDX_ModifierId,modifierId);
    }

    /**
     * Get:请求Id
     */
    @JSONField(serialize = false)
	@JsonIgnore
    public Long getRequestId(){
          return (Long)_getParamBufferColumnValue(IDX_RequestId);
    }

    /**
     * Set:请求Id
     */
    public void setRequestId(Long requestId){
          _setParamBufferColumnValue(IDX_RequestId,requestId);
    }

    /**
     * Get:分表组编码
     */
    @JSONField(serialize = false)
	@JsonIgnore
    public Integer getPartitionGrpCode(){
          // Slot 31 is the only Int column after slot 18, and the getter casts its value to
          // Integer.
          return (Integer)_getParamBufferColumnValue(IDX_PartitionGrpCode);
    }

    /**
     * Set:分表组编码
     */
    public void setPartitionGrpCode(Integer partitionGrpCode){
          // Writes the final slot, index 31, which is the last position in both metadata arrays.
          _setParamBufferColumnValue(IDX_PartitionGrpCode,partitionGrpCode);
    }

}
