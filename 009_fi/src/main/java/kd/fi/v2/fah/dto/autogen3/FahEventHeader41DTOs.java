/*
 * Presents rows of the event header table as a column-indexed collection that inherits its storage
 * from AbstractBaseDTOCollection and adds typed accessors on top. Each getter and setter passes a
 * fixed IDX_ constant to the inherited buffer methods, so reading and writing depend on those
 * indexes lining up with the column names and value types in the shared dtoMeta. The metadata is
 * built once, when the class loads, and every instance returns the same object through getDtoMeta.
 * The getters are hidden from both fastjson and Jackson serialization, so the values reach JSON
 * only through whatever the base collection exposes.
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
FahEventHeader41DTO专用DTO集合类

表名:t_fah_event_header
实体名:fah_event_header

本类是自动生成的,不需要手动改
*/
public class FahEventHeader41DTOs extends AbstractBaseDTOCollection {

	/**
	 * Used both as the metadata's table name and as the value of getTableName, so one change
	 * affects both.
	 */
	public static final String DTO_TableName = "t_fah_event_header";
	/**
	 * Returned only by getEntityName; the metadata builder below is given just the table name, not
	 * this value.
	 */
	public static final String DTO_EntityName = "fah_event_header";

	//参数索引定义

	public static final int IDX_Id = 0; //id
	/**
	 * Each index is a position in the column arrays of dtoMeta, running from 0 to 31 with no gaps,
	 * so inserting or reordering a column means renumbering every later constant to match.
	 */
	public static final int IDX_Number = 1; //number
	public static final int IDX_OrgId = 2; //orgId
	public static final int IDX_Src_SysType = 3; //src_SysType
	public static final int IDX_Src_SysId = 4; //src_SysId
	public static final int IDX_Src_BillType = 5; //src_BillType
	public static final int IDX_Src_BillNo = 6; //src_BillNo
	public static final int IDX_Src_BillId = 7; //src_BillId
	public static final int IDX_SourceEntry = 8; //sourceEntry
	public static final int IDX_SourceEntryId = 9; //sourceEntryId
	public static final int IDX_EvtClassId = 10; //evtClassId
	public static final int IDX_EvtTypeId = 11; //evtTypeId
	public static final int IDX_BizDate = 12; //bizDate
	public static final int IDX_BookedDate = 13; //bookedDate
	public static final int IDX_RuleId = 14; //ruleId
	public static final int IDX_RuleVersion = 15; //ruleVersion
	public static final int IDX_DispatchId = 16; //dispatchId
	public static final int IDX_DispatchVersion = 17; //dispatchVersion
	public static final int IDX_EvtLineCnt = 18; //evtLineCnt
	public static final int IDX_CreateStage = 19; //createStage
	public static final int IDX_CreateStatus = 20; //createStatus
	public static final int IDX_NeedAcct = 21; //needAcct
	public static final int IDX_BizDataStatus = 22; //bizDataStatus
	public static final int IDX_IsPreview = 23; //ispreview
	public static final int IDX_RelateId = 24; //relateId
	public static final int IDX_ReverseStatus = 25; //reverseStatus
	public static final int IDX_CreateTime = 26; //createTime
	public static final int IDX_ModifyTime = 27; //modifyTime
	public static final int IDX_CreatorId = 28; //creatorId
	public static final int IDX_ModifierId = 29; //modifierId
	public static final int IDX_RequestId = 30; //requestId
	public static final int IDX_PartitionGrpCode = 31; //partitionGrpCode
	/**
	 * The names array and the types array are parallel: index i in both describes the same column
	 * as IDX_ constant i. For example, IDX_Src_BillNo is 6, names[6] is "src_BillNo" and types[6]
	 * is String. Both arrays hold 32 entries, matching IDX_Id through IDX_PartitionGrpCode.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
			new String[]{"id","number","orgId","src_SysType","src_SysId","src_BillType","src_BillNo","src_BillId","sourceEntry","sourceEntryId","evtClassId","evtTypeId","bizDate","bookedDate","ruleId","ruleVersion","dispatchId","dispatchVersion","evtLineCnt","createStage","createStatus","needAcct","bizDataStatus","ispreview","relateId","reverseStatus","createTime","modifyTime","creatorId","modifierId","requestId","partitionGrpCode"},
			new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Date,DataValueTypeEnum.Date,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.Int,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.Date,DataValueTypeEnum.Date,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int}
		);

	/**
	 * Leaves all setup to the base class's no-argument constructor.
	 */
	public FahEventHeader41DTOs() {
	}
	/**
	 * Passes initialSize straight to the base class; this class does no sizing of its own.
	 */
	public FahEventHeader41DTOs(int initialSize) {
		super(initialSize);
	}

	/**
	 * Hands the base class the single static metadata object, so every instance shares it rather
	 * than building its own.
	 */
	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}

	/**
	 * Both annotations keep the entity name out of fastjson and Jackson output, since it is a
	 * class constant and not column data.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName() {
		return DTO_EntityName;
	}
	/**
	 * The same two annotations keep the table name out of serialized output.
	 */
	@Override
	@JSONField(serialize = false)
	@JsonIgnore
	public String getTableName() {
		return DTO_TableName;
	}
	//字段定义

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getId() {
		// The cast assumes the buffer holds a Long or null at index 0. Null passes through a cast
		// unchanged, but a value of another type throws ClassCastException here, not at the
		// setter.
		return (Long)_getParamBufferColumnValue(IDX_Id);
	}

	public void setId(Long id) {
		// Stores the value at the column position without checking it; whatever arrives, null
		// included, is what later getters will read.
		_setParamBufferColumnValue(IDX_Id, id);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getNumber() {
		// Columns typed String in the metadata, such as number, src_BillType and sourceEntry, are
		// read back with a plain String cast.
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
		// BaseProp columns are read back as Long; src_SysType follows the same rule as the id
		// columns.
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
		// Same Long-cast pattern as the other BaseProp columns; sourceEntryId pairs with the
		// String sourceEntry at index 8.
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
		// Columns typed Date in the metadata come back with a direct Date cast and no conversion.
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
		// Int columns such as ruleVersion are cast to Integer, so a Long stored at this index
		// would fail on read.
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
		return (Integer)_getParamBufferColumnValue(IDX_EvtLineCnt);
	}

	public void setEvtLineCnt(Integer evtLineCnt) {
		_setParamBufferColumnValue(IDX_EvtLineCnt, evtLineCnt);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Character getCreateStage() {
		// Unlike the cast-based getters, this read goes through
		// ObjectConverterFactory.getCharacter. The metadata lists createStage as String, while the
		// accessor exposes a Character, so the conversion is what turns the stored value into the
		// return type.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_CreateStage));
	}

	public void setCreateStage(Character createStage) {
		// Writes the Character as given. The read path does not depend on the stored value already
		// being a Character, because it always converts.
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
		// Index 23 maps to the lowercase column name "ispreview" in dtoMeta, while the constant
		// and the accessors use IsPreview. The value is read through the same Character conversion
		// as the other status flags.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsPreview));
	}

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
		// reverseStatus follows the same String-in-metadata, Character-in-accessor rule as indexes
		// 19 to 23, and is converted on every read.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseStatus));
	}

	public void setReverseStatus(Character reverseStatus) {
		_setParamBufferColumnValue(IDX_ReverseStatus, reverseStatus);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Date getCreateTime() {
		// createTime and modifyTime, at indexes 26 and 27, are the second pair of Date columns
		// after bizDate and bookedDate.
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
		// creatorId and modifierId are BaseProp columns, so they are read as Long like the other
		// identifiers.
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
		// requestId at index 30 is the last Long-cast column before the final Int column.
		return (Long)_getParamBufferColumnValue(IDX_RequestId);
	}

	public void setRequestId(Long requestId) {
		_setParamBufferColumnValue(IDX_RequestId, requestId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getPartitionGrpCode() {
		// partitionGrpCode is the last entry in both metadata arrays and is typed Int, so it reads
		// back as Integer. Any new column would take index 32 and must be appended to both arrays.
		return (Integer)_getParamBufferColumnValue(IDX_PartitionGrpCode);
	}

	public void setPartitionGrpCode(Integer partitionGrpCode) {
		// As with every setter here, there is no range or type check, and the value is stored
		// directly at index 31.
		_setParamBufferColumnValue(IDX_PartitionGrpCode, partitionGrpCode);
	}

}
