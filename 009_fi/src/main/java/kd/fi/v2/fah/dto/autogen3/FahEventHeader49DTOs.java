/*
 * Describes one row layout of the t_fah_event_header table on top of AbstractBaseDTOCollection. A
 * static meta pairs 32 column names with their value types in matching order. The IDX_ constants
 * address those same positions, and each getter and setter pair reads or writes one position
 * through the base class's _getParamBufferColumnValue and _setParamBufferColumnValue. The names
 * array, the types array and the IDX_ constants must stay aligned, because every accessor finds
 * its column only by this shared index.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEventHeader49DTOs extends AbstractBaseDTOCollection {
	/**
	 * Returned by getTableName and passed as the table name to buildSimpleBaseDTOMeta, so the meta
	 * and the override always report the same table.
	 */
	public static final String DTO_TableName = "t_fah_event_header";
	/**
	 * Returned by getEntityName; this value is kept separate from the table name and differs from
	 * it only by the missing t_ prefix.
	 */
	public static final String DTO_EntityName = "fah_event_header";

	/**
	 * Each IDX_ value is a zero-based position into both arrays of dtoMeta. IDX_Id = 0 selects
	 * "id" with type BaseProp, and IDX_PartitionGrpCode = 31 selects the last of the 32 entries.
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
	 * Worked check of the alignment: position 12 in the names array is "bizDate" and position 12
	 * in the types array is Date, which matches the Date cast in getBizDate.
	 */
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
	 * The meta spells this column "ispreview" in lower case, so any lookup by meta name has to use
	 * that spelling, not the constant's casing.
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
	 * Built once when the class is initialised and shared by every instance through getDtoMeta.
	 * Inserting or removing a column means editing both arrays at the same position and
	 * renumbering every IDX_ constant after it. If the two arrays drift apart, an accessor reads a
	 * value of one column while the meta describes another.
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
			/*"id",*/DataValueTypeEnum.BaseProp,
			/*"number",*/DataValueTypeEnum.String,
			/*"orgId",*/DataValueTypeEnum.BaseProp,
			/*"src_SysType",*/DataValueTypeEnum.BaseProp,
			/*"src_SysId",*/DataValueTypeEnum.BaseProp,
			/*"src_BillType",*/DataValueTypeEnum.String,
			/*"src_BillNo",*/DataValueTypeEnum.String,
			/*"src_BillId",*/DataValueTypeEnum.BaseProp,
			/*"sourceEntry",*/DataValueTypeEnum.String,
			/*"sourceEntryId",*/DataValueTypeEnum.BaseProp,
			/*"evtClassId",*/DataValueTypeEnum.BaseProp,
			/*"evtTypeId",*/DataValueTypeEnum.BaseProp,
			/*"bizDate",*/DataValueTypeEnum.Date,
			/*"bookedDate",*/DataValueTypeEnum.Date,
			/*"ruleId",*/DataValueTypeEnum.BaseProp,
			/*"ruleVersion",*/DataValueTypeEnum.Int,
			/*"dispatchId",*/DataValueTypeEnum.BaseProp,
			/*"dispatchVersion",*/DataValueTypeEnum.Int,
			/*"evtLineCnt",*/DataValueTypeEnum.Int,
			/*"createStage",*/DataValueTypeEnum.String,
			/*"createStatus",*/DataValueTypeEnum.String,
			/*"needAcct",*/DataValueTypeEnum.String,
			/*"bizDataStatus",*/DataValueTypeEnum.String,
			/*"ispreview",*/DataValueTypeEnum.String,
			/*"relateId",*/DataValueTypeEnum.BaseProp,
			/*"reverseStatus",*/DataValueTypeEnum.String,
			/*"createTime",*/DataValueTypeEnum.Date,
			/*"modifyTime",*/DataValueTypeEnum.Date,
			/*"creatorId",*/DataValueTypeEnum.BaseProp,
			/*"modifierId",*/DataValueTypeEnum.BaseProp,
			/*"requestId",*/DataValueTypeEnum.BaseProp,
			/*"partitionGrpCode",*/DataValueTypeEnum.Int
		}
	);

	/**
	 * Leaves all setup to the base class's no-argument constructor.
	 */
	public FahEventHeader49DTOs() {}

	/**
	 * Forwards pSize unchanged to the base collection constructor. This class does no checking or
	 * sizing of its own.
	 */
	public FahEventHeader49DTOs(int pSize) {
		super(pSize);
	}

	/**
	 * Hands the base class the single static meta. Its column names and types then drive whatever
	 * the base class does with the buffer.
	 */
	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}

	/**
	 * Excluded from fastjson and Jackson output, so the entity name is not written as a property
	 * of serialized objects.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName() {
		return DTO_EntityName;
	}

	/**
	 * Overrides the base class's table name with the same constant that was used to build dtoMeta.
	 */
	@Override
	@JSONField(serialize = false)
	@JsonIgnore
	public String getTableName() {
		return DTO_TableName;
	}

	/**
	 * The getters are hidden from JSON serialization just like the name getters, so per-column
	 * values do not appear as bean properties in fastjson or Jackson output.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getId() {
		// Casts the stored object to Long. A null slot returns null. A slot holding another type,
		// for example an Integer, throws ClassCastException here rather than when it was stored.
		return (Long)(_getParamBufferColumnValue(IDX_Id));
	}

	/**
	 * Stores the value at position 0 without checks. Null is accepted and is later read back as
	 * null by getId.
	 */
	public void setId(Long pId) {
		_setParamBufferColumnValue(IDX_Id, pId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getNumber() {
		return (String)(_getParamBufferColumnValue(IDX_Number));
	}

	public void setNumber(String pNumber) {
		_setParamBufferColumnValue(IDX_Number, pNumber);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getOrgId() {
		// Like the other BaseProp columns, this one is read back as a Long, so a setter and a
		// getter of one column must agree on Long.
		return (Long)(_getParamBufferColumnValue(IDX_OrgId));
	}

	public void setOrgId(Long pOrgId) {
		_setParamBufferColumnValue(IDX_OrgId, pOrgId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSrc_SysType() {
		return (Long)(_getParamBufferColumnValue(IDX_Src_SysType));
	}

	public void setSrc_SysType(Long pSrc_SysType) {
		_setParamBufferColumnValue(IDX_Src_SysType, pSrc_SysType);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSrc_SysId() {
		return (Long)(_getParamBufferColumnValue(IDX_Src_SysId));
	}

	public void setSrc_SysId(Long pSrc_SysId) {
		_setParamBufferColumnValue(IDX_Src_SysId, pSrc_SysId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getSrc_BillType() {
		return (String)(_getParamBufferColumnValue(IDX_Src_BillType));
	}

	public void setSrc_BillType(String pSrc_BillType) {
		_setParamBufferColumnValue(IDX_Src_BillType, pSrc_BillType);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getSrc_BillNo() {
		return (String)(_getParamBufferColumnValue(IDX_Src_BillNo));
	}

	public void setSrc_BillNo(String pSrc_BillNo) {
		_setParamBufferColumnValue(IDX_Src_BillNo, pSrc_BillNo);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSrc_BillId() {
		return (Long)(_getParamBufferColumnValue(IDX_Src_BillId));
	}

	public void setSrc_BillId(Long pSrc_BillId) {
		_setParamBufferColumnValue(IDX_Src_BillId, pSrc_BillId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getSourceEntry() {
		return (String)(_getParamBufferColumnValue(IDX_SourceEntry));
	}

	public void setSourceEntry(String pSourceEntry) {
		_setParamBufferColumnValue(IDX_SourceEntry, pSourceEntry);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSourceEntryId() {
		return (Long)(_getParamBufferColumnValue(IDX_SourceEntryId));
	}

	public void setSourceEntryId(Long pSourceEntryId) {
		_setParamBufferColumnValue(IDX_SourceEntryId, pSourceEntryId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getEvtClassId() {
		return (Long)(_getParamBufferColumnValue(IDX_EvtClassId));
	}

	public void setEvtClassId(Long pEvtClassId) {
		_setParamBufferColumnValue(IDX_EvtClassId, pEvtClassId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getEvtTypeId() {
		return (Long)(_getParamBufferColumnValue(IDX_EvtTypeId));
	}

	public void setEvtTypeId(Long pEvtTypeId) {
		_setParamBufferColumnValue(IDX_EvtTypeId, pEvtTypeId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Date getBizDate() {
		// Cast to java.util.Date, which matches the Date type declared for bizDate in the meta.
		// java.sql subclasses of Date also pass this cast.
		return (Date)(_getParamBufferColumnValue(IDX_BizDate));
	}

	public void setBizDate(Date pBizDate) {
		_setParamBufferColumnValue(IDX_BizDate, pBizDate);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Date getBookedDate() {
		return (Date)(_getParamBufferColumnValue(IDX_BookedDate));
	}

	public void setBookedDate(Date pBookedDate) {
		_setParamBufferColumnValue(IDX_BookedDate, pBookedDate);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getRuleId() {
		return (Long)(_getParamBufferColumnValue(IDX_RuleId));
	}

	public void setRuleId(Long pRuleId) {
		_setParamBufferColumnValue(IDX_RuleId, pRuleId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getRuleVersion() {
		// Integer columns such as ruleVersion, dispatchVersion, evtLineCnt and partitionGrpCode
		// are cast to Integer. A Long stored in one of these slots would fail this cast.
		return (Integer)(_getParamBufferColumnValue(IDX_RuleVersion));
	}

	public void setRuleVersion(Integer pRuleVersion) {
		_setParamBufferColumnValue(IDX_RuleVersion, pRuleVersion);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getDispatchId() {
		return (Long)(_getParamBufferColumnValue(IDX_DispatchId));
	}

	public void setDispatchId(Long pDispatchId) {
		_setParamBufferColumnValue(IDX_DispatchId, pDispatchId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getDispatchVersion() {
		return (Integer)(_getParamBufferColumnValue(IDX_DispatchVersion));
	}

	public void setDispatchVersion(Integer pDispatchVersion) {
		_setParamBufferColumnValue(IDX_DispatchVersion, pDispatchVersion);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getEvtLineCnt() {
		return (Integer)(_getParamBufferColumnValue(IDX_EvtLineCnt));
	}

	public void setEvtLineCnt(Integer pEvtLineCnt) {
		_setParamBufferColumnValue(IDX_EvtLineCnt, pEvtLineCnt);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Character getCreateStage() {
		// Unlike the Long, Integer and Date getters, this one does not cast. It passes the raw
		// stored object to ObjectConverterFactory.getCharacter, even though the meta declares
		// createStage as String. The other flag-like columns at indexes 20 to 23 and 25 are read
		// the same way.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_CreateStage));
	}

	/**
	 * Stores the Character exactly as given. Only the getter goes through the converter, so
	 * reading back depends on what getCharacter returns for the stored object.
	 */
	public void setCreateStage(Character pCreateStage) {
		_setParamBufferColumnValue(IDX_CreateStage, pCreateStage);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Character getCreateStatus() {
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_CreateStatus));
	}

	public void setCreateStatus(Character pCreateStatus) {
		_setParamBufferColumnValue(IDX_CreateStatus, pCreateStatus);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Character getNeedAcct() {
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_NeedAcct));
	}

	public void setNeedAcct(Character pNeedAcct) {
		_setParamBufferColumnValue(IDX_NeedAcct, pNeedAcct);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Character getBizDataStatus() {
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_BizDataStatus));
	}

	public void setBizDataStatus(Character pBizDataStatus) {
		_setParamBufferColumnValue(IDX_BizDataStatus, pBizDataStatus);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Character getIsPreview() {
		// Uses the same converter path as the other character flags and reads position 23, the
		// slot the meta names "ispreview".
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsPreview));
	}

	public void setIsPreview(Character pIsPreview) {
		_setParamBufferColumnValue(IDX_IsPreview, pIsPreview);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getRelateId() {
		// Position 24 sits between two converter-read flag columns but is a BaseProp, so it is
		// read with a plain Long cast.
		return (Long)(_getParamBufferColumnValue(IDX_RelateId));
	}

	public void setRelateId(Long pRelateId) {
		_setParamBufferColumnValue(IDX_RelateId, pRelateId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Character getReverseStatus() {
		// reverseStatus at position 25 is the last of the columns read through
		// ObjectConverterFactory.getCharacter.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseStatus));
	}

	public void setReverseStatus(Character pReverseStatus) {
		_setParamBufferColumnValue(IDX_ReverseStatus, pReverseStatus);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Date getCreateTime() {
		// createTime and modifyTime at positions 26 and 27 are Date columns, cast the same way as
		// bizDate and bookedDate.
		return (Date)(_getParamBufferColumnValue(IDX_CreateTime));
	}

	public void setCreateTime(Date pCreateTime) {
		_setParamBufferColumnValue(IDX_CreateTime, pCreateTime);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Date getModifyTime() {
		return (Date)(_getParamBufferColumnValue(IDX_ModifyTime));
	}

	public void setModifyTime(Date pModifyTime) {
		_setParamBufferColumnValue(IDX_ModifyTime, pModifyTime);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getCreatorId() {
		return (Long)(_getParamBufferColumnValue(IDX_CreatorId));
	}

	public void setCreatorId(Long pCreatorId) {
		_setParamBufferColumnValue(IDX_CreatorId, pCreatorId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getModifierId() {
		return (Long)(_getParamBufferColumnValue(IDX_ModifierId));
	}

	public void setModifierId(Long pModifierId) {
		_setParamBufferColumnValue(IDX_ModifierId, pModifierId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getRequestId() {
		// requestId at position 30 is a BaseProp column like the creator and modifier ids, and
		// uses the same Long cast.
		return (Long)(_getParamBufferColumnValue(IDX_RequestId));
	}

	public void setRequestId(Long pRequestId) {
		_setParamBufferColumnValue(IDX_RequestId, pRequestId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getPartitionGrpCode() {
		// Reads the last position, 31. Adding a column after it means giving the new constant 32
		// and appending to both meta arrays.
		return (Integer)(_getParamBufferColumnValue(IDX_PartitionGrpCode));
	}

	/**
	 * Writes position 31. Because the meta declares this column Int, callers must pass an Integer
	 * for getPartitionGrpCode's cast to succeed.
	 */
	public void setPartitionGrpCode(Integer pPartitionGrpCode) {
		_setParamBufferColumnValue(IDX_PartitionGrpCode, pPartitionGrpCode);
	}

}
