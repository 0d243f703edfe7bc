/*
 * Holds rows of the event header table as a typed collection: each column has a fixed integer
 * slot, and each getter and setter pair reads or writes that slot through the inherited
 * _getParamBufferColumnValue and _setParamBufferColumnValue methods. The static block builds one
 * SimpleBaseDTOMeta from the table name plus parallel arrays of column names and value types, and
 * getDtoMeta returns that shared object. The slot constants, the name array and the type array
 * must stay aligned position by position, because slots are addressed only by number. Every
 * getter, including the entity and table name accessors, is kept out of fastjson and Jackson
 * output.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * 自动生成的基础Dto类，请不要手动编辑！！！
 */
@SuppressWarnings("all")
public class FahEventHeader9DTOs extends AbstractBaseDTOCollection {
	/**
	 * Builds the collection through the base class's no-argument constructor; no column state is
	 * set here.
	 */
	public FahEventHeader9DTOs() {
	}

	/**
	 * Passes initSize straight to the base class; this class does no range check, so zero or
	 * negative values are left to the base constructor.
	 */
	public FahEventHeader9DTOs(int initSize) {
		super(initSize);
	}

	/**
	 * Returns the static dtoMeta, so every instance reports the same column layout, built once
	 * when the class loads.
	 */
	protected SimpleBaseDTOMeta getDtoMeta(){
		return dtoMeta;
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName(){
		// Returns the same literal as DTO_EntityName; the two are separate strings, so a rename
		// must change both.
		return "fah_event_header";
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getTableName(){
		// Same literal as DTO_TableName, which is also the key passed to buildSimpleBaseDTOMeta;
		// keep them equal when renaming the table.
		return "t_fah_event_header";
	}

	/**
	 * Slot 0 in the buffer matches "id" and BaseProp at position 0 of the arrays in the static
	 * block, the same pattern every IDX constant follows.
	 */
	public final static int IDX_Id = 0;
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getId(){
		// A plain cast: null comes back as null, but any non-Long value stored in slot 0 makes
		// this throw ClassCastException on read, not on write.
		return (Long)_getParamBufferColumnValue(IDX_Id);
	}
	public void setId(Long id){
		// No type check happens here; the parameter type is the only guard on what lands in the
		// slot.
		_setParamBufferColumnValue(IDX_Id,id);
	}

	public final static int IDX_Number = 1;
	@JSONField(serialize = false)
	@JsonIgnore
	public String getNumber(){
		// Columns declared String in the meta are read back with a direct String cast.
		return (String)_getParamBufferColumnValue(IDX_Number);
	}
	public void setNumber(String number){
		_setParamBufferColumnValue(IDX_Number,number);
	}

	public final static int IDX_OrgId = 2;
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getOrgId(){
		return (Long)_getParamBufferColumnValue(IDX_OrgId);
	}
	public void setOrgId(Long orgId){
		_setParamBufferColumnValue(IDX_OrgId,orgId);
	}

	public final static int IDX_Src_SysType = 3;
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSrc_SysType(){
		// Src_SysType is declared BaseProp; every BaseProp slot (0, 2, 3, 4, 7, 9, 10, 11, 14, 16,
		// 24, 28, 29, 30) is read back with a Long cast.
		return (Long)_getParamBufferColumnValue(IDX_Src_SysType);
	}
	public void setSrc_SysType(Long src_SysType){
		_setParamBufferColumnValue(IDX_Src_SysType,src_SysType);
	}

	public final static int IDX_Src_SysId = 4;
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSrc_SysId(){
		return (Long)_getParamBufferColumnValue(IDX_Src_SysId);
	}
	public void setSrc_SysId(Long src_SysId){
		_setParamBufferColumnValue(IDX_Src_SysId,src_SysId);
	}

	public final static int IDX_Src_BillType = 5;
	@JSONField(serialize = false)
	@JsonIgnore
	public String getSrc_BillType(){
		return (String)_getParamBufferColumnValue(IDX_Src_BillType);
	}
	public void setSrc_BillType(String src_BillType){
		_setParamBufferColumnValue(IDX_Src_BillType,src_BillType);
	}

	public final static int IDX_Src_BillNo = 6;
	@JSONField(serialize = false)
	@JsonIgnore
	public String getSrc_BillNo(){
		return (String)_getParamBufferColumnValue(IDX_Src_BillNo);
	}
	public void setSrc_BillNo(String src_BillNo){
		_setParamBufferColumnValue(IDX_Src_BillNo,src_BillNo);
	}

	public final static int IDX_Src_BillId = 7;
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSrc_BillId(){
		return (Long)_getParamBufferColumnValue(IDX_Src_BillId);
	}
	public void setSrc_BillId(Long src_BillId){
		_setParamBufferColumnValue(IDX_Src_BillId,src_BillId);
	}

	public final static int IDX_SourceEntry = 8;
	@JSONField(serialize = false)
	@JsonIgnore
	public String getSourceEntry(){
		return (String)_getParamBufferColumnValue(IDX_SourceEntry);
	}
	public void setSourceEntry(String sourceEntry){
		_setParamBufferColumnValue(IDX_SourceEntry,sourceEntry);
	}

	public final static int IDX_SourceEntryId = 9;
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSourceEntryId(){
		return (Long)_getParamBufferColumnValue(IDX_SourceEntryId);
	}
	public void setSourceEntryId(Long sourceEntryId){
		_setParamBufferColumnValue(IDX_SourceEntryId,sourceEntryId);
	}

	public final static int IDX_EvtClassId = 10;
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getEvtClassId(){
		return (Long)_getParamBufferColumnValue(IDX_EvtClassId);
	}
	public void setEvtClassId(Long evtClassId){
		_setParamBufferColumnValue(IDX_EvtClassId,evtClassId);
	}

	public final static int IDX_EvtTypeId = 11;
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getEvtTypeId(){
		return (Long)_getParamBufferColumnValue(IDX_EvtTypeId);
	}
	public void setEvtTypeId(Long evtTypeId){
		_setParamBufferColumnValue(IDX_EvtTypeId,evtTypeId);
	}

	public final static int IDX_BizDate = 12;
	@JSONField(serialize = false)
	@JsonIgnore
	public java.util.Date getBizDate(){
		// Date columns are cast to java.util.Date, so a java.sql.Timestamp or other subclass
		// stored here reads back without error.
		return (java.util.Date)_getParamBufferColumnValue(IDX_BizDate);
	}
	public void setBizDate(java.util.Date bizDate){
		_setParamBufferColumnValue(IDX_BizDate,bizDate);
	}

	public final static int IDX_BookedDate = 13;
	@JSONField(serialize = false)
	@JsonIgnore
	public java.util.Date getBookedDate(){
		return (java.util.Date)_getParamBufferColumnValue(IDX_BookedDate);
	}
	public void setBookedDate(java.util.Date bookedDate){
		_setParamBufferColumnValue(IDX_BookedDate,bookedDate);
	}

	public final static int IDX_RuleId = 14;
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getRuleId(){
		return (Long)_getParamBufferColumnValue(IDX_RuleId);
	}
	public void setRuleId(Long ruleId){
		_setParamBufferColumnValue(IDX_RuleId,ruleId);
	}

	public final static int IDX_RuleVersion = 15;
	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getRuleVersion(){
		// Int columns are read as Integer, so slot 15 must hold an Integer or null; a Long or
		// Short would fail this cast.
		return (Integer)_getParamBufferColumnValue(IDX_RuleVersion);
	}
	public void setRuleVersion(Integer ruleVersion){
		_setParamBufferColumnValue(IDX_RuleVersion,ruleVersion);
	}

	public final static int IDX_DispatchId = 16;
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getDispatchId(){
		return (Long)_getParamBufferColumnValue(IDX_DispatchId);
	}
	public void setDispatchId(Long dispatchId){
		_setParamBufferColumnValue(IDX_DispatchId,dispatchId);
	}

	public final static int IDX_DispatchVersion = 17;
	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getDispatchVersion(){
		return (Integer)_getParamBufferColumnValue(IDX_DispatchVersion);
	}
	public void setDispatchVersion(Integer dispatchVersion){
		_setParamBufferColumnValue(IDX_DispatchVersion,dispatchVersion);
	}

	public final static int IDX_EvtLineCnt = 18;
	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getEvtLineCnt(){
		return (Integer)_getParamBufferColumnValue(IDX_EvtLineCnt);
	}
	public void setEvtLineCnt(Integer evtLineCnt){
		_setParamBufferColumnValue(IDX_EvtLineCnt,evtLineCnt);
	}

	/**
	 * Values at index 19 are read back as Character.
	 */
	public final static int IDX_CreateStage = 19;
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getCreateStage(){
		// Unlike the cast-based getters, Character slots go through
		// ObjectConverterFactory.getCharacter, while the meta declares these slots (19 to 23 and
		// 25) as String rather than a character type.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_CreateStage));
	}
	public void setCreateStage(Character createStage){
		// Stores the Character as passed; conversion happens only on the read side.
		_setParamBufferColumnValue(IDX_CreateStage,createStage);
	}

	public final static int IDX_CreateStatus = 20;
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getCreateStatus(){
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_CreateStatus));
	}
	public void setCreateStatus(Character createStatus){
		_setParamBufferColumnValue(IDX_CreateStatus,createStatus);
	}

	public final static int IDX_NeedAcct = 21;
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getNeedAcct(){
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_NeedAcct));
	}
	public void setNeedAcct(Character needAcct){
		_setParamBufferColumnValue(IDX_NeedAcct,needAcct);
	}

	public final static int IDX_BizDataStatus = 22;
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getBizDataStatus(){
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_BizDataStatus));
	}
	public void setBizDataStatus(Character bizDataStatus){
		_setParamBufferColumnValue(IDX_BizDataStatus,bizDataStatus);
	}

	public final static int IDX_IsPreview = 23;
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getIsPreview(){
		// IDX_IsPreview is 23, where the name array spells the column "ispreview" in lower case;
		// keep that spelling if the array is edited.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsPreview));
	}
	public void setIsPreview(Character ispreview){
		_setParamBufferColumnValue(IDX_IsPreview,ispreview);
	}

	public final static int IDX_RelateId = 24;
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getRelateId(){
		return (Long)_getParamBufferColumnValue(IDX_RelateId);
	}
	public void setRelateId(Long relateId){
		_setParamBufferColumnValue(IDX_RelateId,relateId);
	}

	public final static int IDX_ReverseStatus = 25;
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getReverseStatus(){
		// Slot 25 is the last Character column and sits after Long slot 24, so the character slots
		// are 19 to 23 plus 25.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseStatus));
	}
	public void setReverseStatus(Character reverseStatus){
		_setParamBufferColumnValue(IDX_ReverseStatus,reverseStatus);
	}

	public final static int IDX_CreateTime = 26;
	@JSONField(serialize = false)
	@JsonIgnore
	public java.util.Date getCreateTime(){
		return (java.util.Date)_getParamBufferColumnValue(IDX_CreateTime);
	}
	public void setCreateTime(java.util.Date createTime){
		_setParamBufferColumnValue(IDX_CreateTime,createTime);
	}

	public final static int IDX_ModifyTime = 27;
	@JSONField(serialize = false)
	@JsonIgnore
	public java.util.Date getModifyTime(){
		return (java.util.Date)_getParamBufferColumnValue(IDX_ModifyTime);
	}
	public void setModifyTime(java.util.Date modifyTime){
		_setParamBufferColumnValue(IDX_ModifyTime,modifyTime);
	}

	public final static int IDX_CreatorId = 28;
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getCreatorId(){
		return (Long)_getParamBufferColumnValue(IDX_CreatorId);
	}
	public void setCreatorId(Long creatorId){
		_setParamBufferColumnValue(IDX_CreatorId,creatorId);
	}

	public final static int IDX_ModifierId = 29;
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getModifierId(){
		return (Long)_getParamBufferColumnValue(IDX_ModifierId);
	}
	public void setModifierId(Long modifierId){
		_setParamBufferColumnValue(IDX_ModifierId,modifierId);
	}

	public final static int IDX_RequestId = 30;
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getRequestId(){
		return (Long)_getParamBufferColumnValue(IDX_RequestId);
	}
	public void setRequestId(Long requestId){
		_setParamBufferColumnValue(IDX_RequestId,requestId);
	}

	public final static int IDX_PartitionGrpCode = 31;
	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getPartitionGrpCode(){
		// Slot 31 is the last; the name and type arrays each hold 32 entries, so a new column
		// would take index 32 and needs an entry appended to both arrays.
		return (Integer)_getParamBufferColumnValue(IDX_PartitionGrpCode);
	}
	public void setPartitionGrpCode(Integer partitionGrpCode){
		_setParamBufferColumnValue(IDX_PartitionGrpCode,partitionGrpCode);
	}


	/**
	 * A compile-time constant, so it already holds its value when the static block below builds
	 * dtoMeta.
	 */
	public final static String DTO_TableName = "t_fah_event_header";
	public final static String DTO_EntityName = "fah_event_header";

	/**
	 * Assigned exactly once in the static block and shared by all instances through getDtoMeta.
	 */
	public final static SimpleBaseDTOMeta dtoMeta;
	static {
		// Builds the layout from the table name alone, without DTO_EntityName. Position i in both
		// arrays describes slot i: index 15 is "ruleVersion" with Int, matching IDX_RuleVersion
		// and its Integer getter.
		dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
		new String[]{"id","number","orgId","src_SysType","src_SysId","src_BillType","src_BillNo","src_BillId","sourceEntry","sourceEntryId","evtClassId","evtTypeId","bizDate","bookedDate","ruleId","ruleVersion","dispatchId","dispatchVersion","evtLineCnt","createStage","createStatus","needAcct","bizDataStatus","ispreview","relateId","reverseStatus","createTime","modifyTime","creatorId","modifierId","requestId","partitionGrpCode"},
		new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Date,DataValueTypeEnum.Date,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.Int,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.Date,DataValueTypeEnum.Date,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int});
	}

}
