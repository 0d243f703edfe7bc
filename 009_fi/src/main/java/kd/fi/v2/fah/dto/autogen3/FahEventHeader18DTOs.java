/*
 * Typed row access over the parameter buffer kept by AbstractBaseDTOCollection, for records of the
 * t_fah_event_header table. The IDX constants fix a column position for each field. dtoMeta lists
 * a column name and a DataValueTypeEnum in that same order. Each getter reads its position through
 * _getParamBufferColumnValue and each setter writes through _setParamBufferColumnValue. Getters
 * are hidden from fastjson and Jackson serialization, so neither library emits these accessors as
 * properties.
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
 *
 * 事件头（分区表自动生成）
 *
 */
public class FahEventHeader18DTOs extends AbstractBaseDTOCollection
{
	/**
	 * Used twice: as the table argument when dtoMeta is built, and as the value returned by
	 * getTableName.
	 */
	public static final String DTO_TableName = "t_fah_event_header";
	/**
	 * Returned only by getEntityName; it is not passed into dtoMeta.
	 */
	public static final String DTO_EntityName = "fah_event_header";
	
    /**
     * Each index is the previous one plus one, so the positions run 0 to 31 for 32 columns. For
     * example, IDX_BizDate is 12 and IDX_PartitionGrpCode is 31. Inserting a constant in the
     * middle shifts every later index by one, so the name and type arrays in dtoMeta must gain an
     * entry at the same position.
     */
    public static final int IDX_Id = 0;
    public static final int IDX_Number = IDX_Id + 1;
    public static final int IDX_OrgId = IDX_Number + 1;
    public static final int IDX_Src_SysType = IDX_OrgId + 1;
    public static final int IDX_Src_SysId = IDX_Src_SysType + 1;
    public static final int IDX_Src_BillType = IDX_Src_SysId + 1;
    public static final int IDX_Src_BillNo = IDX_Src_BillType + 1;
    public static final int IDX_Src_BillId = IDX_Src_BillNo + 1;
    public static final int IDX_SourceEntry = IDX_Src_BillId + 1;
    public static final int IDX_SourceEntryId = IDX_SourceEntry + 1;
    public static final int IDX_EvtClassId = IDX_SourceEntryId + 1;
    public static final int IDX_EvtTypeId = IDX_EvtClassId + 1;
    public static final int IDX_BizDate = IDX_EvtTypeId + 1;
    public static final int IDX_BookedDate = IDX_BizDate + 1;
    public static final int IDX_RuleId = IDX_BookedDate + 1;
    public static final int IDX_RuleVersion = IDX_RuleId + 1;
    public static final int IDX_DispatchId = IDX_RuleVersion + 1;
    public static final int IDX_DispatchVersion = IDX_DispatchId + 1;
    public static final int IDX_EvtLineCnt = IDX_DispatchVersion + 1;
    public static final int IDX_CreateStage = IDX_EvtLineCnt + 1;
    public static final int IDX_CreateStatus = IDX_CreateStage + 1;
    public static final int IDX_NeedAcct = IDX_CreateStatus + 1;
    public static final int IDX_BizDataStatus = IDX_NeedAcct + 1;
    public static final int IDX_IsPreview = IDX_BizDataStatus + 1;
    public static final int IDX_RelateId = IDX_IsPreview + 1;
    public static final int IDX_ReverseStatus = IDX_RelateId + 1;
    public static final int IDX_CreateTime = IDX_ReverseStatus + 1;
    public static final int IDX_ModifyTime = IDX_CreateTime + 1;
    public static final int IDX_CreatorId = IDX_ModifyTime + 1;
    public static final int IDX_ModifierId = IDX_CreatorId + 1;
    public static final int IDX_RequestId = IDX_ModifierId + 1;
    public static final int IDX_PartitionGrpCode = IDX_RequestId + 1;
	
	/**
	 * Both arrays line up with the IDX constants by position. For example, entry 12 is "bizDate"
	 * with Date, which matches IDX_BizDate = 12. Each array holds 32 entries. Long id fields are
	 * typed BaseProp. ruleVersion, dispatchVersion, evtLineCnt and partitionGrpCode are typed Int.
	 * The five status flags, with ispreview and reverseStatus, are typed String even though their
	 * accessors use Character.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName, 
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
	 * Leaves the buffer setup to the base class's no-argument constructor.
	 */
	public FahEventHeader18DTOs()
	{
	}
	
	/**
	 * Forwards size unchanged; AbstractBaseDTOCollection defines what the size governs.
	 */
	public FahEventHeader18DTOs(int size)
	{
		super(size);
	}
	
	/**
	 * Hands the base class one static metadata object shared by every instance, so all instances
	 * resolve columns the same way.
	 */
	protected SimpleBaseDTOMeta getDtoMeta()
	{
		return dtoMeta;
	}
	
	/**
	 * Excluded from output by both the fastjson and the Jackson annotation, so the constant entity
	 * name never shows up as a serialized property.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName()
	{
		return DTO_EntityName;
	}
	
	/**
	 * Returns the same constant used to build dtoMeta, so the table name reported and the table in
	 * the metadata stay identical.
	 */
	@Override
	@JSONField(serialize = false)
	@JsonIgnore
	public String getTableName()
	{
		return DTO_TableName;
	}
	
    /**
     * Every getter below carries both serialization exclusions, while the setters carry none. This
     * getter casts the stored object straight to Long. If a value of another boxed type sits at
     * IDX_Id, the cast throws ClassCastException, so values should go in through the typed setter.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() { 
    	return (Long)_getParamBufferColumnValue(IDX_Id);
    }
    /**
     * Stores the value at position 0 of the buffer without any conversion.
     */
    public void setId(Long value) { 
    	_setParamBufferColumnValue(IDX_Id, value);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public String getNumber() { 
    	return (String)_getParamBufferColumnValue(IDX_Number);
    }
    /**
     * String columns are written as given; the matching getter casts back to String.
     */
    public void setNumber(String value) { 
    	_setParamBufferColumnValue(IDX_Number, value);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() { 
    	return (Long)_getParamBufferColumnValue(IDX_OrgId);
    }
    public void setOrgId(Long value) { 
    	_setParamBufferColumnValue(IDX_OrgId, value);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysType() { 
    	return (Long)_getParamBufferColumnValue(IDX_Src_SysType);
    }
    public void setSrc_SysType(Long value) { 
    	_setParamBufferColumnValue(IDX_Src_SysType, value);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysId() { 
    	return (Long)_getParamBufferColumnValue(IDX_Src_SysId);
    }
    public void setSrc_SysId(Long value) { 
    	_setParamBufferColumnValue(IDX_Src_SysId, value);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillType() { 
    	return (String)_getParamBufferColumnValue(IDX_Src_BillType);
    }
    public void setSrc_BillType(String value) { 
    	_setParamBufferColumnValue(IDX_Src_BillType, value);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillNo() { 
    	return (String)_getParamBufferColumnValue(IDX_Src_BillNo);
    }
    public void setSrc_BillNo(String value) { 
    	_setParamBufferColumnValue(IDX_Src_BillNo, value);
    }
    /**
     * Source-bill ids follow the same pattern: stored and read as Long at their index.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_BillId() { 
    	return (Long)_getParamBufferColumnValue(IDX_Src_BillId);
    }
    public void setSrc_BillId(Long value) { 
    	_setParamBufferColumnValue(IDX_Src_BillId, value);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceEntry() { 
    	return (String)_getParamBufferColumnValue(IDX_SourceEntry);
    }
    public void setSourceEntry(String value) { 
    	_setParamBufferColumnValue(IDX_SourceEntry, value);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSourceEntryId() { 
    	return (Long)_getParamBufferColumnValue(IDX_SourceEntryId);
    }
    public void setSourceEntryId(Long value) { 
    	_setParamBufferColumnValue(IDX_SourceEntryId, value);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEvtClassId() { 
    	return (Long)_getParamBufferColumnValue(IDX_EvtClassId);
    }
    public void setEvtClassId(Long value) { 
    	_setParamBufferColumnValue(IDX_EvtClassId, value);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEvtTypeId() { 
    	return (Long)_getParamBufferColumnValue(IDX_EvtTypeId);
    }
    public void setEvtTypeId(Long value) { 
    	_setParamBufferColumnValue(IDX_EvtTypeId, value);
    }
    /**
     * Date columns are cast directly, so the buffer must hold a java.util.Date or a subclass at
     * IDX_BizDate.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBizDate() { 
    	return (Date)_getParamBufferColumnValue(IDX_BizDate);
    }
    public void setBizDate(Date value) { 
    	_setParamBufferColumnValue(IDX_BizDate, value);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBookedDate() { 
    	return (Date)_getParamBufferColumnValue(IDX_BookedDate);
    }
    public void setBookedDate(Date value) { 
    	_setParamBufferColumnValue(IDX_BookedDate, value);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRuleId() { 
    	return (Long)_getParamBufferColumnValue(IDX_RuleId);
    }
    public void setRuleId(Long value) { 
    	_setParamBufferColumnValue(IDX_RuleId, value);
    }
    /**
     * One of the four Integer accessors. It matches the Int entry at position 15 in dtoMeta.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getRuleVersion() { 
    	return (Integer)_getParamBufferColumnValue(IDX_RuleVersion);
    }
    public void setRuleVersion(Integer value) { 
    	_setParamBufferColumnValue(IDX_RuleVersion, value);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDispatchId() { 
    	return (Long)_getParamBufferColumnValue(IDX_DispatchId);
    }
    public void setDispatchId(Long value) { 
    	_setParamBufferColumnValue(IDX_DispatchId, value);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getDispatchVersion() { 
    	return (Integer)_getParamBufferColumnValue(IDX_DispatchVersion);
    }
    public void setDispatchVersion(Integer value) { 
    	_setParamBufferColumnValue(IDX_DispatchVersion, value);
    }
    /**
     * The event line count is an Integer read from position 18; no check ties it to any actual
     * count of lines.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getEvtLineCnt() { 
    	return (Integer)_getParamBufferColumnValue(IDX_EvtLineCnt);
    }
    public void setEvtLineCnt(Integer value) { 
    	_setParamBufferColumnValue(IDX_EvtLineCnt, value);
    }
    /**
     * Unlike the cast-based getters, the Character getters pass the raw buffer value to
     * ObjectConverterFactory.getCharacter instead of casting. The column is declared String in
     * dtoMeta, so the stored object is not forced to be a Character.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getCreateStage() { 
    	return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_CreateStage));
    }
    /**
     * Writes the Character as is; any conversion happens only on read, in the getter.
     */
    public void setCreateStage(Character value) { 
    	_setParamBufferColumnValue(IDX_CreateStage, value);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getCreateStatus() { 
    	return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_CreateStatus));
    }
    public void setCreateStatus(Character value) { 
    	_setParamBufferColumnValue(IDX_CreateStatus, value);
    }
    /**
     * Same converter path as the other flag getters, at position 21.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getNeedAcct() { 
    	return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_NeedAcct));
    }
    public void setNeedAcct(Character value) { 
    	_setParamBufferColumnValue(IDX_NeedAcct, value);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getBizDataStatus() { 
    	return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_BizDataStatus));
    }
    public void setBizDataStatus(Character value) { 
    	_setParamBufferColumnValue(IDX_BizDataStatus, value);
    }
    /**
     * The property name here is IsPreview, while dtoMeta spells the column "ispreview"; the
     * metadata uses its own spelling.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getIsPreview() { 
    	return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsPreview));
    }
    public void setIsPreview(Character value) { 
    	_setParamBufferColumnValue(IDX_IsPreview, value);
    }
    /**
     * A Long read by cast from position 24, between the two Character-valued columns.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRelateId() { 
    	return (Long)_getParamBufferColumnValue(IDX_RelateId);
    }
    public void setRelateId(Long value) { 
    	_setParamBufferColumnValue(IDX_RelateId, value);
    }
    /**
     * Converted through ObjectConverterFactory like the other flags; position 25 is typed String
     * in dtoMeta.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getReverseStatus() { 
    	return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseStatus));
    }
    public void setReverseStatus(Character value) { 
    	_setParamBufferColumnValue(IDX_ReverseStatus, value);
    }
    /**
     * Create and modify times are Date-typed at positions 26 and 27 and are read by direct cast.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime() { 
    	return (Date)_getParamBufferColumnValue(IDX_CreateTime);
    }
    public void setCreateTime(Date value) { 
    	_setParamBufferColumnValue(IDX_CreateTime, value);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getModifyTime() { 
    	return (Date)_getParamBufferColumnValue(IDX_ModifyTime);
    }
    public void setModifyTime(Date value) { 
    	_setParamBufferColumnValue(IDX_ModifyTime, value);
    }
    /**
     * Creator and modifier ids are Long columns typed BaseProp, like the other id fields.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorId() { 
    	return (Long)_getParamBufferColumnValue(IDX_CreatorId);
    }
    public void setCreatorId(Long value) { 
    	_setParamBufferColumnValue(IDX_CreatorId, value);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getModifierId() { 
    	return (Long)_getParamBufferColumnValue(IDX_ModifierId);
    }
    public void setModifierId(Long value) { 
    	_setParamBufferColumnValue(IDX_ModifierId, value);
    }
    /**
     * Position 30, read as Long by cast.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId() { 
    	return (Long)_getParamBufferColumnValue(IDX_RequestId);
    }
    public void setRequestId(Long value) { 
    	_setParamBufferColumnValue(IDX_RequestId, value);
    }
    /**
     * The last column, at index 31. It is read as Integer to match its Int type in dtoMeta; adding
     * a column after it means extending both arrays at the end.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getPartitionGrpCode() { 
    	return (Integer)_getParamBufferColumnValue(IDX_PartitionGrpCode);
    }
    public void setPartitionGrpCode(Integer value) { 
    	_setParamBufferColumnValue(IDX_PartitionGrpCode, value);
    }
    


}
