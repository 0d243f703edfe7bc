/*
 * Holds rows of the event header table as positional column values. Each IDX constant names a
 * slot, the static dtoMeta lists column names and value types in that same order, and each
 * getter/setter pair reads or writes one slot through the inherited buffer methods. The base
 * collection obtains the metadata by calling getDtoMeta, so the IDX constants, the name array and
 * the type array must stay aligned position by position. Getters are hidden from fastjson and
 * Jackson serialization, while setters carry no annotations. Single-character status columns are
 * converted on read instead of being cast.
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
 * Extends the base collection that provides the column buffer; this class only supplies the table
 * identity, the metadata and typed accessors over fixed slot positions.
 */
public class FahEventHeader34DTOs extends AbstractBaseDTOCollection  
{
	/**
	 * Returned by getTableName and also passed to buildSimpleBaseDTOMeta as the table of the
	 * shared metadata.
	 */
	public static final String DTO_TableName = "t_fah_event_header"; 
	/**
	 * Returned only by getEntityName; unlike the table name it is never handed to the metadata.
	 */
	public static final String DTO_EntityName = "fah_event_header"; 
	/**
	 * Slot positions run from 0 to 31, and each must equal the position of its column in both
	 * dtoMeta arrays. For example, IDX_BizDate = 12 selects "bizDate" and DataValueTypeEnum.Date,
	 * the thirteenth entry of each array, so inserting a column means shifting every later
	 * constant.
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
	 * Built once at class load and shared by every instance; the two arrays are parallel with 32
	 * entries each. The getters map BaseProp to Long, Int to Integer and Date to Date. String maps
	 * to String, except the status columns from createStage to reverseStatus, which are read back
	 * as Character.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta (DTO_TableName,
			new String[] {
					 "id"
					,"number"
					,"orgId"
					,"src_SysType"
					,"src_SysId"
					,"src_BillType"
					,"src_BillNo"
					,"src_BillId"
					,"sourceEntry"
					,"sourceEntryId"
					,"evtClassId"
					,"evtTypeId"
					,"bizDate"
					,"bookedDate"
					,"ruleId"
					,"ruleVersion"
					,"dispatchId"
					,"dispatchVersion"
					,"evtLineCnt"
					,"createStage"
					,"createStatus"
					,"needAcct"
					,"bizDataStatus"
					,"ispreview"
					,"relateId"
					,"reverseStatus"
					,"createTime"
					,"modifyTime"
					,"creatorId"
					,"modifierId"
					,"requestId"
					,"partitionGrpCode"
					},
			new DataValueTypeEnum[]{
					 DataValueTypeEnum.BaseProp//id
					,DataValueTypeEnum.String//number
					,DataValueTypeEnum.BaseProp//orgId
					,DataValueTypeEnum.BaseProp//src_SysType
					,DataValueTypeEnum.BaseProp//src_SysId
					,DataValueTypeEnum.String//src_BillType
					,DataValueTypeEnum.String//src_BillNo
					,DataValueTypeEnum.BaseProp//src_BillId
					,DataValueTypeEnum.String//sourceEntry
					,DataValueTypeEnum.BaseProp//sourceEntryId
					,DataValueTypeEnum.BaseProp//evtClassId
					,DataValueTypeEnum.BaseProp//evtTypeId
					,DataValueTypeEnum.Date//bizDate
					,DataValueTypeEnum.Date//bookedDate
					,DataValueTypeEnum.BaseProp//ruleId
					,DataValueTypeEnum.Int//ruleVersion
					,DataValueTypeEnum.BaseProp//dispatchId
					,DataValueTypeEnum.Int//dispatchVersion
					,DataValueTypeEnum.Int//evtLineCnt
					,DataValueTypeEnum.String//createStage
					,DataValueTypeEnum.String//createStatus
					,DataValueTypeEnum.String//needAcct
					,DataValueTypeEnum.String//bizDataStatus
					,DataValueTypeEnum.String//ispreview
					,DataValueTypeEnum.BaseProp//relateId
					,DataValueTypeEnum.String//reverseStatus
					,DataValueTypeEnum.Date//createTime
					,DataValueTypeEnum.Date//modifyTime
					,DataValueTypeEnum.BaseProp//creatorId
					,DataValueTypeEnum.BaseProp//modifierId
					,DataValueTypeEnum.BaseProp//requestId
					,DataValueTypeEnum.Int//partitionGrpCode
					});
	/**
	 * Default construction; any initial sizing is left to the base collection.
	 */
	public FahEventHeader34DTOs() {
    }
    /**
     * Forwards initialSize unchanged to the base collection constructor.
     */
    public FahEventHeader34DTOs(int initialSize) {
       super(initialSize);
    }
   
	/**
	 * Hook through which the base collection learns column names and types; it always returns the
	 * static instance, so metadata is never per-object.
	 */
	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}
	/**
	 * Excluded from both fastjson and Jackson output, like every getter in this class, so neither
	 * library emits these as bean properties.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public String getEntityName()
	{   return DTO_EntityName; }
	/**
	 * Overrides the base version to return the constant table name rather than the entity name.
	 */
	@Override
	@JSONField(serialize=false)
	@JsonIgnore
	public String getTableName()
	{   return DTO_TableName; }
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getId()
	{
	// Reads slot 0 and casts to Long; a value of another type in that slot throws
	// ClassCastException here, while a null from the buffer passes through the cast as null.
	return (Long)  _getParamBufferColumnValue(IDX_Id);
	}
	public void setId(Long value)
	{
		// Stores the value at slot 0 without conversion, so the next getId casts exactly what was
		// given here.
		_setParamBufferColumnValue(IDX_Id,value);
	}
	@JSONField(serialize=false)
	@JsonIgnore
	public String getNumber()
	{
	return (String)  _getParamBufferColumnValue(IDX_Number);
	}
	public void setNumber(String value)
	{
		_setParamBufferColumnValue(IDX_Number,value);
	}
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getOrgId()
	{
	// Like every BaseProp column, the organisation id is read back as a Long by a plain cast.
	return (Long)  _getParamBufferColumnValue(IDX_OrgId);
	}
	public void setOrgId(Long value)
	{
		_setParamBufferColumnValue(IDX_OrgId,value);
	}
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getSrc_SysType()
	{
	return (Long)  _getParamBufferColumnValue(IDX_Src_SysType);
	}
	public void setSrc_SysType(Long value)
	{
		_setParamBufferColumnValue(IDX_Src_SysType,value);
	}
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getSrc_SysId()
	{
	return (Long)  _getParamBufferColumnValue(IDX_Src_SysId);
	}
	public void setSrc_SysId(Long value)
	{
		_setParamBufferColumnValue(IDX_Src_SysId,value);
	}
	@JSONField(serialize=false)
	@JsonIgnore
	public String getSrc_BillType()
	{
	return (String)  _getParamBufferColumnValue(IDX_Src_BillType);
	}
	public void setSrc_BillType(String value)
	{
		_setParamBufferColumnValue(IDX_Src_BillType,value);
	}
	@JSONField(serialize=false)
	@JsonIgnore
	public String getSrc_BillNo()
	{
	return (String)  _getParamBufferColumnValue(IDX_Src_BillNo);
	}
	public void setSrc_BillNo(String value)
	{
		_setParamBufferColumnValue(IDX_Src_BillNo,value);
	}
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getSrc_BillId()
	{
	return (Long)  _getParamBufferColumnValue(IDX_Src_BillId);
	}
	public void setSrc_BillId(Long value)
	{
		_setParamBufferColumnValue(IDX_Src_BillId,value);
	}
	@JSONField(serialize=false)
	@JsonIgnore
	public String getSourceEntry()
	{
	return (String)  _getParamBufferColumnValue(IDX_SourceEntry);
	}
	public void setSourceEntry(String value)
	{
		_setParamBufferColumnValue(IDX_SourceEntry,value);
	}
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getSourceEntryId()
	{
	return (Long)  _getParamBufferColumnValue(IDX_SourceEntryId);
	}
	public void setSourceEntryId(Long value)
	{
		_setParamBufferColumnValue(IDX_SourceEntryId,value);
	}
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getEvtClassId()
	{
	return (Long)  _getParamBufferColumnValue(IDX_EvtClassId);
	}
	public void setEvtClassId(Long value)
	{
		_setParamBufferColumnValue(IDX_EvtClassId,value);
	}
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getEvtTypeId()
	{
	return (Long)  _getParamBufferColumnValue(IDX_EvtTypeId);
	}
	public void setEvtTypeId(Long value)
	{
		_setParamBufferColumnValue(IDX_EvtTypeId,value);
	}
	/**
	 * Date columns are cast directly, so the buffer must hold a java.util.Date or a subclass of it
	 * in this slot.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Date getBizDate()
	{
	return (Date)  _getParamBufferColumnValue(IDX_BizDate);
	}
	public void setBizDate(Date value)
	{
		_setParamBufferColumnValue(IDX_BizDate,value);
	}
	@JSONField(serialize=false)
	@JsonIgnore
	public Date getBookedDate()
	{
	return (Date)  _getParamBufferColumnValue(IDX_BookedDate);
	}
	public void setBookedDate(Date value)
	{
		_setParamBufferColumnValue(IDX_BookedDate,value);
	}
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getRuleId()
	{
	return (Long)  _getParamBufferColumnValue(IDX_RuleId);
	}
	public void setRuleId(Long value)
	{
		_setParamBufferColumnValue(IDX_RuleId,value);
	}
	/**
	 * Int columns surface as Integer; a Long stored in this slot would fail the cast.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Integer getRuleVersion()
	{
	return (Integer)  _getParamBufferColumnValue(IDX_RuleVersion);
	}
	public void setRuleVersion(Integer value)
	{
		_setParamBufferColumnValue(IDX_RuleVersion,value);
	}
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getDispatchId()
	{
	return (Long)  _getParamBufferColumnValue(IDX_DispatchId);
	}
	public void setDispatchId(Long value)
	{
		_setParamBufferColumnValue(IDX_DispatchId,value);
	}
	@JSONField(serialize=false)
	@JsonIgnore
	public Integer getDispatchVersion()
	{
	return (Integer)  _getParamBufferColumnValue(IDX_DispatchVersion);
	}
	public void setDispatchVersion(Integer value)
	{
		_setParamBufferColumnValue(IDX_DispatchVersion,value);
	}
	@JSONField(serialize=false)
	@JsonIgnore
	public Integer getEvtLineCnt()
	{
	// evtLineCnt is an ordinary Int slot; nothing in this class keeps it in step with any line
	// data.
	return (Integer)  _getParamBufferColumnValue(IDX_EvtLineCnt);
	}
	public void setEvtLineCnt(Integer value)
	{
		_setParamBufferColumnValue(IDX_EvtLineCnt,value);
	}
	@JSONField(serialize=false)
	@JsonIgnore
	public Character getCreateStage()
	{
	// Unlike the casting getters, this passes the raw slot value to
	// ObjectConverterFactory.getCharacter, so the read does not depend on the slot holding a
	// Character object, even though the metadata declares this column as String.
	return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_CreateStage));
	}
	public void setCreateStage(Character value)
	{
		// Stores the Character as given; any conversion happens only in the getter.
		_setParamBufferColumnValue(IDX_CreateStage,value);
	}
	@JSONField(serialize=false)
	@JsonIgnore
	public Character getCreateStatus()
	{
	return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_CreateStatus));
	}
	public void setCreateStatus(Character value)
	{
		_setParamBufferColumnValue(IDX_CreateStatus,value);
	}
	@JSONField(serialize=false)
	@JsonIgnore
	public Character getNeedAcct()
	{
	return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_NeedAcct));
	}
	public void setNeedAcct(Character value)
	{
		_setParamBufferColumnValue(IDX_NeedAcct,value);
	}
	@JSONField(serialize=false)
	@JsonIgnore
	public Character getBizDataStatus()
	{
	return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_BizDataStatus));
	}
	public void setBizDataStatus(Character value)
	{
		_setParamBufferColumnValue(IDX_BizDataStatus,value);
	}
	/**
	 * Slot 23 is named "ispreview" in the metadata, all in lower case, while the constant and
	 * accessors use IsPreview.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Character getIsPreview()
	{
	return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsPreview));
	}
	public void setIsPreview(Character value)
	{
		_setParamBufferColumnValue(IDX_IsPreview,value);
	}
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getRelateId()
	{
	// relateId is declared BaseProp in the metadata, so it is read back as Long like the other id
	// columns.
	return (Long)  _getParamBufferColumnValue(IDX_RelateId);
	}
	public void setRelateId(Long value)
	{
		_setParamBufferColumnValue(IDX_RelateId,value);
	}
	@JSONField(serialize=false)
	@JsonIgnore
	public Character getReverseStatus()
	{
	// Same converter path as the other status getters, so mixed Character and String values in
	// this slot read back the same way.
	return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseStatus));
	}
	public void setReverseStatus(Character value)
	{
		_setParamBufferColumnValue(IDX_ReverseStatus,value);
	}
	@JSONField(serialize=false)
	@JsonIgnore
	public Date getCreateTime()
	{
	// createTime and modifyTime are plain slots; nothing in this class fills them in
	// automatically.
	return (Date)  _getParamBufferColumnValue(IDX_CreateTime);
	}
	public void setCreateTime(Date value)
	{
		_setParamBufferColumnValue(IDX_CreateTime,value);
	}
	@JSONField(serialize=false)
	@JsonIgnore
	public Date getModifyTime()
	{
	return (Date)  _getParamBufferColumnValue(IDX_ModifyTime);
	}
	public void setModifyTime(Date value)
	{
		_setParamBufferColumnValue(IDX_ModifyTime,value);
	}
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getCreatorId()
	{
	// The creator and modifier ids are BaseProp columns, cast to Long on read like the other ids.
	return (Long)  _getParamBufferColumnValue(IDX_CreatorId);
	}
	public void setCreatorId(Long value)
	{
		_setParamBufferColumnValue(IDX_CreatorId,value);
	}
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getModifierId()
	{
	return (Long)  _getParamBufferColumnValue(IDX_ModifierId);
	}
	public void setModifierId(Long value)
	{
		_setParamBufferColumnValue(IDX_ModifierId,value);
	}
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getRequestId()
	{
	return (Long)  _getParamBufferColumnValue(IDX_RequestId);
	}
	public void setRequestId(Long value)
	{
		_setParamBufferColumnValue(IDX_RequestId,value);
	}
	@JSONField(serialize=false)
	@JsonIgnore
	public Integer getPartitionGrpCode()
	{
	// This is the last slot, 31; a new column would take index 32 and needs a matching entry
	// appended to both dtoMeta arrays.
	return (Integer)  _getParamBufferColumnValue(IDX_PartitionGrpCode);
	}
	public void setPartitionGrpCode(Integer value)
	{
		// Writes slot 31; the value must be an Integer, or the cast in getPartitionGrpCode fails.
		_setParamBufferColumnValue(IDX_PartitionGrpCode,value);
	}

}
