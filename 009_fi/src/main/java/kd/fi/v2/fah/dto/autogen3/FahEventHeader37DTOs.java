/*
 * Gives typed, named access to the 32 columns of the t_fah_event_header table, on top of the
 * parameter buffer kept by AbstractBaseDTOCollection. The static dtoMeta pairs each column name
 * with a DataValueTypeEnum in index order, and getDtoMeta hands that one shared object to the base
 * class. Every setter stores its argument under an IDX_ constant through
 * _setParamBufferColumnValue, and the matching getter reads the same slot back through
 * _getParamBufferColumnValue. Most getters cast the slot to the declared Java type; the
 * single-character columns are converted with ObjectConverterFactory.getCharacter instead.
 * Annotations keep every getter out of fastjson and Jackson serialization.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * Declares no instance fields of its own, only static constants; every column value an accessor
 * touches lives in the inherited buffer.
 */
public class FahEventHeader37DTOs
		extends AbstractBaseDTOCollection {

	/**
	 * Defers entirely to the base class, which decides the starting size.
	 */
	public FahEventHeader37DTOs() {
		super();
	}
	/**
	 * initialSize is passed through unchanged; how it is used is up to AbstractBaseDTOCollection.
	 */
	public FahEventHeader37DTOs(int initialSize) {
		super(initialSize);
	}

	/**
	 * Returns the static dtoMeta, so every instance of this class reports the identical metadata
	 * object rather than building its own.
	 */
	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}

	/**
	 * The same constant is given to dtoMeta and returned by getTableName, so the two cannot
	 * disagree.
	 */
	public static final String DTO_TableName = "t_fah_event_header";
	/**
	 * Only getEntityName returns this value; unlike the table name, it is not passed to dtoMeta.
	 */
	public static final String DTO_EntityName = "fah_event_header";

	/**
	 * Positions run from 0 to 31, 32 columns in all. Each IDX_ value must equal the column's
	 * place in both dtoMeta arrays; its accessor passes the constant. For example, IDX_BizDate
	 * is 12, the 13th name "bizDate" with the 13th type Date. Inserting a column means
	 * renumbering the constants and arrays together.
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
	/**
	 * Its column name in dtoMeta is the all-lower-case "ispreview", which differs in case from
	 * this constant and from getIsPreview; the string is kept exactly as it stands.
	 */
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
	 * Built once when the class loads. Both arrays must keep 32 entries in IDX_ order, and each
	 * type must fit the accessor's cast: entry 15 is "ruleVersion" with type Int, matching
	 * IDX_RuleVersion and the Integer cast in getRuleVersion, while BaseProp entries such as
	 * "orgId" are read as Long.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
			DTO_TableName,
			new String[] {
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
			new DataValueTypeEnum[] {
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
	 * The serialize=false and JsonIgnore pair keep this value out of both fastjson and Jackson
	 * output, as on every getter below.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public String getEntityName() {
		return DTO_EntityName;
	}

	/**
	 * Overrides the base class and returns the same constant handed to dtoMeta when it was built.
	 */
	@Override
	@JSONField(serialize=false)
	@JsonIgnore
	public String getTableName() {
		return DTO_TableName;
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public java.lang.Long getId() {
		// Reads slot IDX_Id.
		return (java.lang.Long)_getParamBufferColumnValue(IDX_Id);
	}

	/**
	 * getId casts the slot back to Long, so if anything of another type is stored at position 0,
	 * the read throws ClassCastException.
	 */
	public void setId(java.lang.Long id) {
		_setParamBufferColumnValue(IDX_Id, id);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public java.lang.String getNumber() {
		return (java.lang.String)_getParamBufferColumnValue(IDX_Number);
	}

	public void setNumber(java.lang.String number) {
		_setParamBufferColumnValue(IDX_Number, number);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public java.lang.Long getOrgId() {
		return (java.lang.Long)_getParamBufferColumnValue(IDX_OrgId);
	}

	public void setOrgId(java.lang.Long orgId) {
		_setParamBufferColumnValue(IDX_OrgId, orgId);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public java.lang.Long getSrc_SysType() {
		return (java.lang.Long)_getParamBufferColumnValue(IDX_Src_SysType);
	}

	public void setSrc_SysType(java.lang.Long src_SysType) {
		_setParamBufferColumnValue(IDX_Src_SysType, src_SysType);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public java.lang.Long getSrc_SysId() {
		return (java.lang.Long)_getParamBufferColumnValue(IDX_Src_SysId);
	}

	public void setSrc_SysId(java.lang.Long src_SysId) {
		_setParamBufferColumnValue(IDX_Src_SysId, src_SysId);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public java.lang.String getSrc_BillType() {
		return (java.lang.String)_getParamBufferColumnValue(IDX_Src_BillType);
	}

	public void setSrc_BillType(java.lang.String src_BillType) {
		_setParamBufferColumnValue(IDX_Src_BillType, src_BillType);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public java.lang.String getSrc_BillNo() {
		return (java.lang.String)_getParamBufferColumnValue(IDX_Src_BillNo);
	}

	public void setSrc_BillNo(java.lang.String src_BillNo) {
		_setParamBufferColumnValue(IDX_Src_BillNo, src_BillNo);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public java.lang.Long getSrc_BillId() {
		return (java.lang.Long)_getParamBufferColumnValue(IDX_Src_BillId);
	}

	public void setSrc_BillId(java.lang.Long src_BillId) {
		_setParamBufferColumnValue(IDX_Src_BillId, src_BillId);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public java.lang.String getSourceEntry() {
		return (java.lang.String)_getParamBufferColumnValue(IDX_SourceEntry);
	}

	public void setSourceEntry(java.lang.String sourceEntry) {
		_setParamBufferColumnValue(IDX_SourceEntry, sourceEntry);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public java.lang.Long getSourceEntryId() {
		return (java.lang.Long)_getParamBufferColumnValue(IDX_SourceEntryId);
	}

	public void setSourceEntryId(java.lang.Long sourceEntryId) {
		_setParamBufferColumnValue(IDX_SourceEntryId, sourceEntryId);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public java.lang.Long getEvtClassId() {
		return (java.lang.Long)_getParamBufferColumnValue(IDX_EvtClassId);
	}

	public void setEvtClassId(java.lang.Long evtClassId) {
		_setParamBufferColumnValue(IDX_EvtClassId, evtClassId);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public java.lang.Long getEvtTypeId() {
		return (java.lang.Long)_getParamBufferColumnValue(IDX_EvtTypeId);
	}

	public void setEvtTypeId(java.lang.Long evtTypeId) {
		_setParamBufferColumnValue(IDX_EvtTypeId, evtTypeId);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public java.util.Date getBizDate() {
		// A plain cast; dtoMeta types this column Date and the setter takes only java.util.Date,
		// so a value of any other type in slot 12 fails on read.
		return (java.util.Date)_getParamBufferColumnValue(IDX_BizDate);
	}

	public void setBizDate(java.util.Date bizDate) {
		_setParamBufferColumnValue(IDX_BizDate, bizDate);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public java.util.Date getBookedDate() {
		return (java.util.Date)_getParamBufferColumnValue(IDX_BookedDate);
	}

	public void setBookedDate(java.util.Date bookedDate) {
		_setParamBufferColumnValue(IDX_BookedDate, bookedDate);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public java.lang.Long getRuleId() {
		return (java.lang.Long)_getParamBufferColumnValue(IDX_RuleId);
	}

	public void setRuleId(java.lang.Long ruleId) {
		_setParamBufferColumnValue(IDX_RuleId, ruleId);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public java.lang.Integer getRuleVersion() {
		// Position 15 is typed Int in dtoMeta, which is why this getter casts to Integer rather
		// than Long as the BaseProp id columns do.
		return (java.lang.Integer)_getParamBufferColumnValue(IDX_RuleVersion);
	}

	public void setRuleVersion(java.lang.Integer ruleVersion) {
		_setParamBufferColumnValue(IDX_RuleVersion, ruleVersion);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public java.lang.Long getDispatchId() {
		return (java.lang.Long)_getParamBufferColumnValue(IDX_DispatchId);
	}

	public void setDispatchId(java.lang.Long dispatchId) {
		_setParamBufferColumnValue(IDX_DispatchId, dispatchId);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public java.lang.Integer getDispatchVersion() {
		return (java.lang.Integer)_getParamBufferColumnValue(IDX_DispatchVersion);
	}

	public void setDispatchVersion(java.lang.Integer dispatchVersion) {
		_setParamBufferColumnValue(IDX_DispatchVersion, dispatchVersion);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public java.lang.Integer getEvtLineCnt() {
		// The line count is typed Int at position 18 and read back as Integer.
		return (java.lang.Integer)_getParamBufferColumnValue(IDX_EvtLineCnt);
	}

	public void setEvtLineCnt(java.lang.Integer evtLineCnt) {
		_setParamBufferColumnValue(IDX_EvtLineCnt, evtLineCnt);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public java.lang.Character getCreateStage() {
		// dtoMeta types createStage as String, yet this getter returns Character by running the
		// raw slot value through ObjectConverterFactory.getCharacter instead of casting it.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_CreateStage));
	}

	/**
	 * Stores the Character as given; reading it back goes through getCharacter, so the round trip
	 * depends on that converter rather than on a cast.
	 */
	public void setCreateStage(java.lang.Character createStage) {
		_setParamBufferColumnValue(IDX_CreateStage, createStage);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public java.lang.Character getCreateStatus() {
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_CreateStatus));
	}

	public void setCreateStatus(java.lang.Character createStatus) {
		_setParamBufferColumnValue(IDX_CreateStatus, createStatus);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public java.lang.Character getNeedAcct() {
		// Same pattern as the other flag columns: position 21 is typed String in dtoMeta and
		// turned into a Character on read.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_NeedAcct));
	}

	public void setNeedAcct(java.lang.Character needAcct) {
		_setParamBufferColumnValue(IDX_NeedAcct, needAcct);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public java.lang.Character getBizDataStatus() {
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_BizDataStatus));
	}

	public void setBizDataStatus(java.lang.Character bizDataStatus) {
		_setParamBufferColumnValue(IDX_BizDataStatus, bizDataStatus);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public java.lang.Character getIsPreview() {
		// Reads slot 23, whose dtoMeta name is the lower-case "ispreview"; typed String there,
		// returned here as Character through the converter.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsPreview));
	}

	public void setIsPreview(java.lang.Character ispreview) {
		_setParamBufferColumnValue(IDX_IsPreview, ispreview);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public java.lang.Long getRelateId() {
		// relateId is a BaseProp column like the other ids and is read back with a Long cast.
		return (java.lang.Long)_getParamBufferColumnValue(IDX_RelateId);
	}

	public void setRelateId(java.lang.Long relateId) {
		_setParamBufferColumnValue(IDX_RelateId, relateId);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public java.lang.Character getReverseStatus() {
		// Position 25 is typed String in dtoMeta, while the accessor pair exchanges Character
		// values.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseStatus));
	}

	public void setReverseStatus(java.lang.Character reverseStatus) {
		_setParamBufferColumnValue(IDX_ReverseStatus, reverseStatus);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public java.util.Date getCreateTime() {
		// createTime and modifyTime sit at positions 26 and 27, both typed Date, and are read with
		// plain casts.
		return (java.util.Date)_getParamBufferColumnValue(IDX_CreateTime);
	}

	public void setCreateTime(java.util.Date createTime) {
		_setParamBufferColumnValue(IDX_CreateTime, createTime);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public java.util.Date getModifyTime() {
		return (java.util.Date)_getParamBufferColumnValue(IDX_ModifyTime);
	}

	public void setModifyTime(java.util.Date modifyTime) {
		_setParamBufferColumnValue(IDX_ModifyTime, modifyTime);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public java.lang.Long getCreatorId() {
		return (java.lang.Long)_getParamBufferColumnValue(IDX_CreatorId);
	}

	public void setCreatorId(java.lang.Long creatorId) {
		_setParamBufferColumnValue(IDX_CreatorId, creatorId);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public java.lang.Long getModifierId() {
		// creatorId and modifierId at positions 28 and 29 are BaseProp columns read back as Long.
		return (java.lang.Long)_getParamBufferColumnValue(IDX_ModifierId);
	}

	public void setModifierId(java.lang.Long modifierId) {
		_setParamBufferColumnValue(IDX_ModifierId, modifierId);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public java.lang.Long getRequestId() {
		return (java.lang.Long)_getParamBufferColumnValue(IDX_RequestId);
	}

	public void setRequestId(java.lang.Long requestId) {
		_setParamBufferColumnValue(IDX_RequestId, requestId);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public java.lang.Integer getPartitionGrpCode() {
		// The last column, position 31, is typed Int; adding a column after it needs a new IDX_
		// value of 32 plus a new entry at the end of both dtoMeta arrays.
		return (java.lang.Integer)_getParamBufferColumnValue(IDX_PartitionGrpCode);
	}

	public void setPartitionGrpCode(java.lang.Integer partitionGrpCode) {
		_setParamBufferColumnValue(IDX_PartitionGrpCode, partitionGrpCode);
	}

}
