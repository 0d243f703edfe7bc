/*
 * Holds the columns of the event header table as a typed view over slots that the inherited base
 * collection stores by column index. Each column has an index constant, and each getter and setter
 * pair reads or writes the slot at that index through the inherited `_getParamBufferColumnValue`
 * and `_setParamBufferColumnValue`. The static `dtoMeta` lists the column names and value types in
 * the same order as those constants and is handed to the base class through `getDtoMeta`. Every
 * getter is hidden from fastjson and Jackson serialization; the setters carry no such annotation.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;

//Entity is fah_event_header 
public class FahEventHeader26DTOs extends kd.fi.v2.fah.dto.AbstractBaseDTOCollection {
	//Definition for table columns index.
	public static final String DTO_TableName = "t_fah_event_header";
	/**
	 * Differs from `DTO_TableName`: only the table name goes into `dtoMeta`, while `getEntityName`
	 * returns this value.
	 */
	public static final String DTO_EntityName = "fah_event_header";
	/**
	 * The indexes run without gaps from 0 to 31, and each one must equal its position in both
	 * arrays of `dtoMeta`. For example, `IDX_BizDate` is 12, so position 12 must hold "bizDate"
	 * and `DataValueTypeEnum.Date`. Renumbering or inserting a column means shifting both arrays
	 * to match.
	 */
	public static final int IDX_Id = 0;// Id
	public static final int IDX_Number = 1;// 事件编号
	public static final int IDX_OrgId = 2;// 所属组织
	public static final int IDX_Src_SysType = 3;// 来源类型
	public static final int IDX_Src_SysId = 4;// 来源系统
	public static final int IDX_Src_BillType = 5;// 单据类型
	public static final int IDX_Src_BillNo = 6;// 原始单据编号
	public static final int IDX_Src_BillId = 7;// 原始单据ID
	public static final int IDX_SourceEntry = 8;// 原始分录
	public static final int IDX_SourceEntryId = 9;// 原始分录ID
	public static final int IDX_EvtClassId = 10;// 所属事件分类ID
	public static final int IDX_EvtTypeId = 11;// 所属事件类型ID
	public static final int IDX_BizDate = 12;// 业务日期
	public static final int IDX_BookedDate = 13;// 入账日期
	public static final int IDX_RuleId = 14;// 方案规则ID
	public static final int IDX_RuleVersion = 15;// 方案类型版本号
	public static final int IDX_DispatchId = 16;// 调度方案ID
	public static final int IDX_DispatchVersion = 17;// 调度方案版本号
	public static final int IDX_EvtLineCnt = 18;// 事件行
	public static final int IDX_CreateStage = 19;// 事件生成阶段
	public static final int IDX_CreateStatus = 20;// 事件生成状态
	public static final int IDX_NeedAcct = 21;// 是否记账
	public static final int IDX_BizDataStatus = 22;// 业保状态
	public static final int IDX_IsPreview = 23;// 是否预览数据
	public static final int IDX_RelateId = 24;// 关联事件ID
	public static final int IDX_ReverseStatus = 25;// 冲销状态
	public static final int IDX_CreateTime = 26;// CreateTime
	public static final int IDX_ModifyTime = 27;// ModifyTime
	public static final int IDX_CreatorId = 28;// CreatorId
	public static final int IDX_ModifierId = 29;// ModifierId
	public static final int IDX_RequestId = 30;// 请求ID
	public static final int IDX_PartitionGrpCode = 31;// 类别编号
	/**
	 * Built once for the class from three inputs: the table name, 32 column names and 32 value
	 * types. The two arrays pair by position, so entry 15 is "ruleVersion" with `Int`, which is
	 * why `getRuleVersion` casts to `Integer`. The five status and flag columns typed `String`
	 * here are read back as `Character` by their getters.
	 */
	public static final kd.fi.v2.fah.meta.SimpleBaseDTOMeta dtoMeta = kd.fi.v2.fah.meta.SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
			DTO_TableName,new String[]{"id", "number", "orgId", "src_SysType", "src_SysId", "src_BillType", "src_BillNo", "src_BillId", "sourceEntry", "sourceEntryId", "evtClassId", "evtTypeId", "bizDate", "bookedDate", "ruleId", "ruleVersion", "dispatchId", "dispatchVersion", "evtLineCnt", "createStage", "createStatus", "needAcct", "bizDataStatus", "ispreview", "relateId", "reverseStatus", "createTime", "modifyTime", "creatorId", "modifierId", "requestId", "partitionGrpCode"},new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.Int, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int});

	
	/**
	 * Leaves every setup step to the base collection.
	 */
	public FahEventHeader26DTOs() {
		super();
	}
	
	/**
	 * Passes `capacity` unchanged to the base constructor.
	 */
	public FahEventHeader26DTOs(int capacity) {
		super(capacity);
	}
	
	/**
	 * Returns the shared static meta, so every instance uses the same column layout and types.
	 */
	protected kd.fi.v2.fah.meta.SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}
	
	/**
	 * Both annotations keep this getter out of fastjson and Jackson output.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName() {
		return DTO_EntityName;
	}
	
	/**
	 * Returns the same constant that built `dtoMeta`, so the table name and the column layout stay
	 * consistent.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	@Override
	public String getTableName() {
		return DTO_TableName;
	}
	
	
	/**
	 * Each getter reads the slot at its index and casts the raw value. If that slot held a value
	 * of another class, the cast would throw a `ClassCastException`. The two annotations keep
	 * these per-column getters out of JSON output on both libraries.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getId(){
		return (Long) _getParamBufferColumnValue(IDX_Id);
	}
	
	/**
	 * Each setter writes into the same slot its getter reads. The parameter type matches that
	 * getter's cast, so values stored through these setters read back without a cast failure.
	 */
	public void setId(Long id){
		_setParamBufferColumnValue(IDX_Id,id);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public String getNumber(){
		// Column 1 is typed `String` in `dtoMeta`, so a plain cast is used.
		return (String) _getParamBufferColumnValue(IDX_Number);
	}
	
	public void setNumber(String number){
		_setParamBufferColumnValue(IDX_Number,number);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getOrgId(){
		// Columns typed `BaseProp` in `dtoMeta` are read as `Long`, as here.
		return (Long) _getParamBufferColumnValue(IDX_OrgId);
	}
	
	public void setOrgId(Long orgId){
		_setParamBufferColumnValue(IDX_OrgId,orgId);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSrc_SysType(){
		return (Long) _getParamBufferColumnValue(IDX_Src_SysType);
	}
	
	public void setSrc_SysType(Long src_SysType){
		_setParamBufferColumnValue(IDX_Src_SysType,src_SysType);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSrc_SysId(){
		return (Long) _getParamBufferColumnValue(IDX_Src_SysId);
	}
	
	public void setSrc_SysId(Long src_SysId){
		_setParamBufferColumnValue(IDX_Src_SysId,src_SysId);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public String getSrc_BillType(){
		return (String) _getParamBufferColumnValue(IDX_Src_BillType);
	}
	
	public void setSrc_BillType(String src_BillType){
		_setParamBufferColumnValue(IDX_Src_BillType,src_BillType);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public String getSrc_BillNo(){
		return (String) _getParamBufferColumnValue(IDX_Src_BillNo);
	}
	
	public void setSrc_BillNo(String src_BillNo){
		_setParamBufferColumnValue(IDX_Src_BillNo,src_BillNo);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSrc_BillId(){
		return (Long) _getParamBufferColumnValue(IDX_Src_BillId);
	}
	
	public void setSrc_BillId(Long src_BillId){
		_setParamBufferColumnValue(IDX_Src_BillId,src_BillId);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public String getSourceEntry(){
		// Column 8 is a `String` column, unlike its companion ID in column 9, which is read as
		// `Long`.
		return (String) _getParamBufferColumnValue(IDX_SourceEntry);
	}
	
	public void setSourceEntry(String sourceEntry){
		_setParamBufferColumnValue(IDX_SourceEntry,sourceEntry);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSourceEntryId(){
		return (Long) _getParamBufferColumnValue(IDX_SourceEntryId);
	}
	
	public void setSourceEntryId(Long sourceEntryId){
		_setParamBufferColumnValue(IDX_SourceEntryId,sourceEntryId);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getEvtClassId(){
		return (Long) _getParamBufferColumnValue(IDX_EvtClassId);
	}
	
	public void setEvtClassId(Long evtClassId){
		_setParamBufferColumnValue(IDX_EvtClassId,evtClassId);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getEvtTypeId(){
		return (Long) _getParamBufferColumnValue(IDX_EvtTypeId);
	}
	
	public void setEvtTypeId(Long evtTypeId){
		_setParamBufferColumnValue(IDX_EvtTypeId,evtTypeId);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public java.util.Date getBizDate(){
		// Column 12 is typed `Date` in `dtoMeta` and is cast to `java.util.Date`.
		return (java.util.Date) _getParamBufferColumnValue(IDX_BizDate);
	}
	
	public void setBizDate(java.util.Date bizDate){
		_setParamBufferColumnValue(IDX_BizDate,bizDate);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public java.util.Date getBookedDate(){
		// Column 13 follows the same `Date` rule as column 12.
		return (java.util.Date) _getParamBufferColumnValue(IDX_BookedDate);
	}
	
	public void setBookedDate(java.util.Date bookedDate){
		_setParamBufferColumnValue(IDX_BookedDate,bookedDate);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getRuleId(){
		return (Long) _getParamBufferColumnValue(IDX_RuleId);
	}
	
	public void setRuleId(Long ruleId){
		_setParamBufferColumnValue(IDX_RuleId,ruleId);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getRuleVersion(){
		// Column 15 is typed `Int` in `dtoMeta`, so the value is cast to `Integer`, not `Long`.
		return (Integer) _getParamBufferColumnValue(IDX_RuleVersion);
	}
	
	public void setRuleVersion(Integer ruleVersion){
		_setParamBufferColumnValue(IDX_RuleVersion,ruleVersion);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getDispatchId(){
		return (Long) _getParamBufferColumnValue(IDX_DispatchId);
	}
	
	public void setDispatchId(Long dispatchId){
		_setParamBufferColumnValue(IDX_DispatchId,dispatchId);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getDispatchVersion(){
		// Column 17 follows the same `Int` rule as column 15.
		return (Integer) _getParamBufferColumnValue(IDX_DispatchVersion);
	}
	
	public void setDispatchVersion(Integer dispatchVersion){
		_setParamBufferColumnValue(IDX_DispatchVersion,dispatchVersion);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getEvtLineCnt(){
		// Column 18 is also typed `Int` and read as `Integer`.
		return (Integer) _getParamBufferColumnValue(IDX_EvtLineCnt);
	}
	
	public void setEvtLineCnt(Integer evtLineCnt){
		_setParamBufferColumnValue(IDX_EvtLineCnt,evtLineCnt);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getCreateStage(){
		// Column 19 is declared `String` in `dtoMeta`, but the accessor exposes a `Character`.
		// This getter therefore passes the raw value through `ObjectConverterFactory.getCharacter`
		// instead of casting it. Columns 20, 21, 22, 23 and 25 use the same conversion.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_CreateStage));
	}
	
	public void setCreateStage(Character createStage){
		// The setter stores the `Character` as given; only the read side converts.
		_setParamBufferColumnValue(IDX_CreateStage,createStage);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getCreateStatus(){
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_CreateStatus));
	}
	
	public void setCreateStatus(Character createStatus){
		_setParamBufferColumnValue(IDX_CreateStatus,createStatus);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getNeedAcct(){
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_NeedAcct));
	}
	
	public void setNeedAcct(Character needAcct){
		_setParamBufferColumnValue(IDX_NeedAcct,needAcct);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getBizDataStatus(){
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_BizDataStatus));
	}
	
	public void setBizDataStatus(Character bizDataStatus){
		_setParamBufferColumnValue(IDX_BizDataStatus,bizDataStatus);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getIsPreview(){
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsPreview));
	}
	
	/**
	 * The name at position 23 of `dtoMeta` is spelled "ispreview" in lowercase, unlike the
	 * accessor names; the slot is still addressed by `IDX_IsPreview`.
	 */
	public void setIsPreview(Character ispreview){
		_setParamBufferColumnValue(IDX_IsPreview,ispreview);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getRelateId(){
		// Column 24 is typed `BaseProp` and read as `Long`, like the other ID columns.
		return (Long) _getParamBufferColumnValue(IDX_RelateId);
	}
	
	public void setRelateId(Long relateId){
		_setParamBufferColumnValue(IDX_RelateId,relateId);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getReverseStatus(){
		// Column 25 is declared `String` in `dtoMeta` and converted to `Character` the same way as
		// column 19.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseStatus));
	}
	
	public void setReverseStatus(Character reverseStatus){
		_setParamBufferColumnValue(IDX_ReverseStatus,reverseStatus);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public java.util.Date getCreateTime(){
		// Columns 26 and 27 are typed `Date` in `dtoMeta` and cast to `java.util.Date`.
		return (java.util.Date) _getParamBufferColumnValue(IDX_CreateTime);
	}
	
	public void setCreateTime(java.util.Date createTime){
		_setParamBufferColumnValue(IDX_CreateTime,createTime);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public java.util.Date getModifyTime(){
		return (java.util.Date) _getParamBufferColumnValue(IDX_ModifyTime);
	}
	
	public void setModifyTime(java.util.Date modifyTime){
		_setParamBufferColumnValue(IDX_ModifyTime,modifyTime);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getCreatorId(){
		// Columns 28 to 30 are typed `BaseProp` and read as `Long`.
		return (Long) _getParamBufferColumnValue(IDX_CreatorId);
	}
	
	public void setCreatorId(Long creatorId){
		_setParamBufferColumnValue(IDX_CreatorId,creatorId);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getModifierId(){
		return (Long) _getParamBufferColumnValue(IDX_ModifierId);
	}
	
	public void setModifierId(Long modifierId){
		_setParamBufferColumnValue(IDX_ModifierId,modifierId);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getRequestId(){
		return (Long) _getParamBufferColumnValue(IDX_RequestId);
	}
	
	public void setRequestId(Long requestId){
		_setParamBufferColumnValue(IDX_RequestId,requestId);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getPartitionGrpCode(){
		// Index 31 is the last slot and matches the final `Int` entry of `dtoMeta`, so the value
		// is cast to `Integer`.
		return (Integer) _getParamBufferColumnValue(IDX_PartitionGrpCode);
	}
	
	public void setPartitionGrpCode(Integer partitionGrpCode){
		// Writes the last column. Any column added after it needs index 32 plus a new entry at the
		// end of both `dtoMeta` arrays.
		_setParamBufferColumnValue(IDX_PartitionGrpCode,partitionGrpCode);
	}
	
}
