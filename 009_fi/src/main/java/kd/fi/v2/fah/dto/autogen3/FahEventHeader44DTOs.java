/*
 * Holds rows of the t_fah_event_header table as a collection whose column values live in a buffer
 * inherited from AbstractBaseDTOCollection, addressed by position. The static dtoMeta lists the 32
 * column names and their value types in the same order as the IDX constants, and getDtoMeta passes
 * that metadata to the base class. Each typed getter reads a slot through
 * _getParamBufferColumnValue and casts or converts it, and each setter writes the slot through
 * _setParamBufferColumnValue. Every getter carries JSONField(serialize=false) and JsonIgnore, so
 * neither fastjson nor Jackson treats these accessors as serializable properties.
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
 * 对应表：t_fah_event_header(事件头) 行数据操作类，每行对应表一行。
 */
public class FahEventHeader44DTOs extends AbstractBaseDTOCollection {

	/**
	 * Physical table name, shared by the dtoMeta build and getTableName so both report the same
	 * table.
	 */
	public final static String DTO_TableName = "t_fah_event_header";
	/**
	 * Entity name returned by getEntityName; nothing else in this class reads it.
	 */
	public final static String DTO_EntityName = "fah_event_header";

	/**
	 * Column positions: each constant must equal the index of its name and type in the dtoMeta
	 * arrays, e.g. IDX_BizDate = 12 selects "bizDate" with type Date, so inserting or removing a
	 * column without renumbering shifts every accessor after it onto the wrong slot.
	 */
	public final static int IDX_Id = 0;
	public final static int IDX_Number = 1;
	public final static int IDX_OrgId = 2;
	public final static int IDX_Src_SysType = 3;
	public final static int IDX_Src_SysId = 4;
	public final static int IDX_Src_BillType = 5;
	public final static int IDX_Src_BillNo = 6;
	public final static int IDX_Src_BillId = 7;
	public final static int IDX_SourceEntry = 8;
	public final static int IDX_SourceEntryId = 9;
	public final static int IDX_EvtClassId = 10;
	public final static int IDX_EvtTypeId = 11;
	public final static int IDX_BizDate = 12;
	public final static int IDX_BookedDate = 13;
	public final static int IDX_RuleId = 14;
	public final static int IDX_RuleVersion = 15;
	public final static int IDX_DispatchId = 16;
	public final static int IDX_DispatchVersion = 17;
	public final static int IDX_EvtLineCnt = 18;
	/**
	 * Positions 19 to 23 and 25 are declared String in dtoMeta but exposed as Character by their
	 * accessors.
	 */
	public final static int IDX_CreateStage = 19;
	public final static int IDX_CreateStatus = 20;
	public final static int IDX_NeedAcct = 21;
	public final static int IDX_BizDataStatus = 22;
	/**
	 * The metadata name at this position is spelled "ispreview" in lower case, unlike the constant
	 * and accessor, which use IsPreview.
	 */
	public final static int IDX_IsPreview = 23;
	public final static int IDX_RelateId = 24;
	public final static int IDX_ReverseStatus = 25;
	public final static int IDX_CreateTime = 26;
	public final static int IDX_ModifyTime = 27;
	public final static int IDX_CreatorId = 28;
	public final static int IDX_ModifierId = 29;
	public final static int IDX_RequestId = 30;
	/**
	 * Last position; with indices 0 to 31 the name and type arrays each hold exactly 32 entries.
	 */
	public final static int IDX_PartitionGrpCode = 31;



	/**
	 * Built once per class from two parallel arrays that must keep equal length and identical
	 * order; BaseProp columns are read back as Long, Int as Integer, Date as Date and String as
	 * String or Character.
	 */
	public final static SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
	new String[] {
			"id","number","orgId","src_SysType","src_SysId","src_BillType","src_BillNo","src_BillId","sourceEntry","sourceEntryId","evtClassId","evtTypeId","bizDate","bookedDate","ruleId","ruleVersion","dispatchId","dispatchVersion","evtLineCnt","createStage","createStatus","needAcct","bizDataStatus","ispreview","relateId","reverseStatus","createTime","modifyTime","creatorId","modifierId","requestId","partitionGrpCode"
	},
			new DataValueTypeEnum[] {
			DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Date,DataValueTypeEnum.Date,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.Int,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.Date,DataValueTypeEnum.Date,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int}
	);
	
	/**
	 * Leaves buffer setup entirely to the base class's no-argument constructor.
	 */
	public FahEventHeader44DTOs() {
		
	}
	
	/**
	 * Passes the expected row count straight to the base class constructor.
	 */
	public FahEventHeader44DTOs(int initialSize) {
		super(initialSize);
	}

	
	/**
	 * Returns the single static instance, so every collection of this class shares one metadata
	 * object instead of building its own.
	 */
	protected SimpleBaseDTOMeta getDtoMeta(){
		return dtoMeta;
	}


	/**
	 * Excluded from fastjson and Jackson output, so the constant entity name does not appear as a
	 * JSON field.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public String getEntityName() {
		return DTO_EntityName;
	}


	/**
	 * Overrides the base accessor with the same constant used to build dtoMeta.
	 */
	@Override
	@JSONField(serialize=false)
	@JsonIgnore
	public String getTableName() {
		return DTO_TableName;
	}




	/**
	 * Direct cast: a null slot yields null, but a slot holding, say, an Integer instead of a Long
	 * throws ClassCastException here.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getId() {
		return (Long) _getParamBufferColumnValue(IDX_Id);
	}
	/**
	 * Setters store the argument unchanged at its index; no conversion or validation happens in
	 * this class.
	 */
	public void setId(Long id) {
		this._setParamBufferColumnValue(IDX_Id, id);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public String getNumber() {
		return (String) _getParamBufferColumnValue(IDX_Number);
	}
	public void setNumber(String number) {
		this._setParamBufferColumnValue(IDX_Number, number);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getOrgId() {
		return (Long) _getParamBufferColumnValue(IDX_OrgId);
	}
	public void setOrgId(Long orgId) {
		this._setParamBufferColumnValue(IDX_OrgId, orgId);
	}

	/**
	 * Declared BaseProp in dtoMeta, so it is read as Long even though the name suggests a type
	 * code.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getSrc_SysType() {
		return (Long) _getParamBufferColumnValue(IDX_Src_SysType);
	}
	public void setSrc_SysType(Long src_SysType) {
		this._setParamBufferColumnValue(IDX_Src_SysType, src_SysType);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getSrc_SysId() {
		return (Long) _getParamBufferColumnValue(IDX_Src_SysId);
	}
	public void setSrc_SysId(Long src_SysId) {
		this._setParamBufferColumnValue(IDX_Src_SysId, src_SysId);
	}

	/**
	 * One of the String columns; the cast fails if a non-String value was stored at this position.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public String getSrc_BillType() {
		return (String) _getParamBufferColumnValue(IDX_Src_BillType);
	}
	public void setSrc_BillType(String src_BillType) {
		this._setParamBufferColumnValue(IDX_Src_BillType, src_BillType);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public String getSrc_BillNo() {
		return (String) _getParamBufferColumnValue(IDX_Src_BillNo);
	}
	public void setSrc_BillNo(String src_BillNo) {
		this._setParamBufferColumnValue(IDX_Src_BillNo, src_BillNo);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getSrc_BillId() {
		return (Long) _getParamBufferColumnValue(IDX_Src_BillId);
	}
	public void setSrc_BillId(Long src_BillId) {
		this._setParamBufferColumnValue(IDX_Src_BillId, src_BillId);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public String getSourceEntry() {
		return (String) _getParamBufferColumnValue(IDX_SourceEntry);
	}
	public void setSourceEntry(String sourceEntry) {
		this._setParamBufferColumnValue(IDX_SourceEntry, sourceEntry);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getSourceEntryId() {
		return (Long) _getParamBufferColumnValue(IDX_SourceEntryId);
	}
	public void setSourceEntryId(Long sourceEntryId) {
		this._setParamBufferColumnValue(IDX_SourceEntryId, sourceEntryId);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getEvtClassId() {
		return (Long) _getParamBufferColumnValue(IDX_EvtClassId);
	}
	public void setEvtClassId(Long evtClassId) {
		this._setParamBufferColumnValue(IDX_EvtClassId, evtClassId);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getEvtTypeId() {
		return (Long) _getParamBufferColumnValue(IDX_EvtTypeId);
	}
	public void setEvtTypeId(Long evtTypeId) {
		this._setParamBufferColumnValue(IDX_EvtTypeId, evtTypeId);
	}

	/**
	 * Date columns are cast, so the slot must already hold a java.util.Date or null.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Date getBizDate() {
		return (Date) _getParamBufferColumnValue(IDX_BizDate);
	}
	public void setBizDate(Date bizDate) {
		this._setParamBufferColumnValue(IDX_BizDate, bizDate);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Date getBookedDate() {
		return (Date) _getParamBufferColumnValue(IDX_BookedDate);
	}
	public void setBookedDate(Date bookedDate) {
		this._setParamBufferColumnValue(IDX_BookedDate, bookedDate);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getRuleId() {
		return (Long) _getParamBufferColumnValue(IDX_RuleId);
	}
	public void setRuleId(Long ruleId) {
		this._setParamBufferColumnValue(IDX_RuleId, ruleId);
	}

	/**
	 * Int columns are cast to Integer, so a Long stored here would throw ClassCastException on
	 * read.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Integer getRuleVersion() {
		return (Integer) _getParamBufferColumnValue(IDX_RuleVersion);
	}
	public void setRuleVersion(Integer ruleVersion) {
		this._setParamBufferColumnValue(IDX_RuleVersion, ruleVersion);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getDispatchId() {
		return (Long) _getParamBufferColumnValue(IDX_DispatchId);
	}
	public void setDispatchId(Long dispatchId) {
		this._setParamBufferColumnValue(IDX_DispatchId, dispatchId);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Integer getDispatchVersion() {
		return (Integer) _getParamBufferColumnValue(IDX_DispatchVersion);
	}
	public void setDispatchVersion(Integer dispatchVersion) {
		this._setParamBufferColumnValue(IDX_DispatchVersion, dispatchVersion);
	}

	/**
	 * Position 18, declared Int in dtoMeta, so getter and setter both use Integer.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Integer getEvtLineCnt() {
		return (Integer) _getParamBufferColumnValue(IDX_EvtLineCnt);
	}
	public void setEvtLineCnt(Integer evtLineCnt) {
		this._setParamBufferColumnValue(IDX_EvtLineCnt, evtLineCnt);
	}

	/**
	 * Uses ObjectConverterFactory.getCharacter rather than a cast, because dtoMeta types this
	 * column String while the setter stores a Character; turning whatever the slot holds into a
	 * Character is left to the factory.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Character getCreateStage() {
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_CreateStage));
	}
	/**
	 * Stores the Character as given, even though the column's declared type is String.
	 */
	public void setCreateStage(Character createStage) {
		this._setParamBufferColumnValue(IDX_CreateStage, createStage);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Character getCreateStatus() {
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_CreateStatus));
	}
	public void setCreateStatus(Character createStatus) {
		this._setParamBufferColumnValue(IDX_CreateStatus, createStatus);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Character getNeedAcct() {
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_NeedAcct));
	}
	public void setNeedAcct(Character needAcct) {
		this._setParamBufferColumnValue(IDX_NeedAcct, needAcct);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Character getBizDataStatus() {
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_BizDataStatus));
	}
	public void setBizDataStatus(Character bizDataStatus) {
		this._setParamBufferColumnValue(IDX_BizDataStatus, bizDataStatus);
	}

	/**
	 * Accessor spelled IsPreview reads the slot registered under the name "ispreview".
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Character getIsPreview() {
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsPreview));
	}
	public void setIsPreview(Character ispreview) {
		this._setParamBufferColumnValue(IDX_IsPreview, ispreview);
	}

	/**
	 * Position 24, BaseProp in dtoMeta, so it is cast to Long like the other id columns.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getRelateId() {
		return (Long) _getParamBufferColumnValue(IDX_RelateId);
	}
	public void setRelateId(Long relateId) {
		this._setParamBufferColumnValue(IDX_RelateId, relateId);
	}

	/**
	 * Position 25 is the only Character column outside the 19 to 23 run, and it is converted the
	 * same way.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Character getReverseStatus() {
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseStatus));
	}
	public void setReverseStatus(Character reverseStatus) {
		this._setParamBufferColumnValue(IDX_ReverseStatus, reverseStatus);
	}

	/**
	 * Position 26, typed Date, cast directly like bizDate and bookedDate.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Date getCreateTime() {
		return (Date) _getParamBufferColumnValue(IDX_CreateTime);
	}
	public void setCreateTime(Date createTime) {
		this._setParamBufferColumnValue(IDX_CreateTime, createTime);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Date getModifyTime() {
		return (Date) _getParamBufferColumnValue(IDX_ModifyTime);
	}
	public void setModifyTime(Date modifyTime) {
		this._setParamBufferColumnValue(IDX_ModifyTime, modifyTime);
	}

	/**
	 * Creator and modifier are BaseProp columns, so both are handled as Long.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getCreatorId() {
		return (Long) _getParamBufferColumnValue(IDX_CreatorId);
	}
	public void setCreatorId(Long creatorId) {
		this._setParamBufferColumnValue(IDX_CreatorId, creatorId);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getModifierId() {
		return (Long) _getParamBufferColumnValue(IDX_ModifierId);
	}
	public void setModifierId(Long modifierId) {
		this._setParamBufferColumnValue(IDX_ModifierId, modifierId);
	}

	/**
	 * Position 30, BaseProp, cast to Long.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getRequestId() {
		return (Long) _getParamBufferColumnValue(IDX_RequestId);
	}
	public void setRequestId(Long requestId) {
		this._setParamBufferColumnValue(IDX_RequestId, requestId);
	}

	/**
	 * Last column, typed Int in dtoMeta, so it is read and written as Integer, not Long.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Integer getPartitionGrpCode() {
		return (Integer) _getParamBufferColumnValue(IDX_PartitionGrpCode);
	}
	public void setPartitionGrpCode(Integer partitionGrpCode) {
		this._setParamBufferColumnValue(IDX_PartitionGrpCode, partitionGrpCode);
	}

}
