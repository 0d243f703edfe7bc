/*
 * Gives typed access to a column-indexed buffer of fah_event_header records. Each getter and
 * setter passes its fixed IDX constant to the inherited _getParamBufferColumnValue or
 * _setParamBufferColumnValue. The static dtoMeta holds the table name and parallel column-name and
 * value-type arrays, and getDtoMeta exposes it to the base collection. Getters are hidden from
 * fastjson and Jackson serialization by their annotations, while setters carry no such annotation.
 * Long, String, Integer and Date columns are read back by plain casts, and the six Character
 * columns go through ObjectConverterFactory.getCharacter instead.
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
 * Column-indexed collection of rows for the fah_event_header entity. The IDX
 * constants, which the accessors pass, and the name and type arrays in dtoMeta
 * must all agree on every position.
 */
public class FahEventHeader24DTOs extends AbstractBaseDTOCollection {

    /**
     * Delegates to the base no-argument constructor and sets no columns or meta here, since the
     * column layout comes only from the static dtoMeta.
     */
    public FahEventHeader24DTOs() {
        super();
    }

    /**
     * initCapacity goes to the base constructor unchanged, and this class does no range check of
     * its own on zero or negative values.
     */
    public FahEventHeader24DTOs(int initCapacity) {
        super(initCapacity);
    }

    /**
     * Every instance returns the one static dtoMeta, so column names and types are fixed per class
     * rather than per instance.
     */
    protected SimpleBaseDTOMeta getDtoMeta()
    {
        return dtoMeta;
    }
	
    /**
     * Used both by getTableName and as the table argument to buildSimpleBaseDTOMeta, so changing
     * it renames the table in both places at once.
     */
    public final static String DTO_TableName = "t_fah_event_header";
	
    /**
     * Differs from the table name only by lacking the t_ prefix, and getEntityName returns it
     * unchanged.
     */
    public final static String DTO_EntityName = "fah_event_header";
	
    /**
     * Both annotations keep this getter out of fastjson and Jackson output, so serializing the
     * collection emits no entityName property.
     */
    @JSONField(serialize = false)	
    @JsonIgnore
    public  String getEntityName()
    {
        return DTO_EntityName;
    }
    /**
     * Hidden from both JSON libraries like getEntityName, and the value comes from the constant
     * directly, not from dtoMeta.
     */
    @JSONField(serialize = false)	
    @JsonIgnore
    @Override
    public  String getTableName()
    {
        return DTO_TableName;
    }

    /**
     * These positions are the order of the column name array below: IDX_Id is 0 and
     * IDX_PartitionGrpCode is 31, giving 32 columns. Inserting or reordering a column means
     * shifting every later constant and both arrays; each accessor passes its constant.
     */
    public final static int IDX_Id = 0;
    /**
     * Each constant is one more than the last, with no gaps, so it matches the name array one to
     * one; for example IDX_BizDate is 12 and the name at position 12 is bizDate.
     */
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
    public final static int IDX_CreateStage = 19;
    public final static int IDX_CreateStatus = 20;
    public final static int IDX_NeedAcct = 21;
    public final static int IDX_BizDataStatus = 22;
    /**
     * The column name at position 23 is spelled ispreview, all in lower case, unlike this constant
     * and its accessors.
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
     * This is the last position, so a new column would take 32 and need a new entry at the end of
     * both arrays.
     */
    public final static int IDX_PartitionGrpCode = 31;

    /**
     * Built once at class initialization, and DTO_TableName is already set because it is a
     * compile-time constant. The accessors rely on this mapping: Long columns are BaseProp,
     * Integer columns are Int, Date columns are Date, and both String and Character columns are
     * String. For example, position 15, ruleVersion, is Int, and getRuleVersion casts to Integer.
     */
    public final static SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
			DTO_TableName,
			// 列名数组
			new String[]
			{
				"id","number","orgId","src_SysType","src_SysId","src_BillType","src_BillNo","src_BillId","sourceEntry","sourceEntryId","evtClassId","evtTypeId","bizDate","bookedDate","ruleId","ruleVersion","dispatchId","dispatchVersion","evtLineCnt","createStage","createStatus","needAcct","bizDataStatus","ispreview","relateId","reverseStatus","createTime","modifyTime","creatorId","modifierId","requestId","partitionGrpCode"
			},
			// 列值类型数组
			new DataValueTypeEnum[]
			{
				DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Date,DataValueTypeEnum.Date,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.Int,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.Date,DataValueTypeEnum.Date,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int
			} );

    @JSONField(serialize = false)	
    @JsonIgnore
    public Long getId()
    {
        // Passes IDX_Id, so a renumbered constant moves this accessor with it. The cast
        // throws ClassCastException if the stored value is not a Long.
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }

    /**
     * Passes id to the buffer at IDX_Id with no type or null check here, and a null read back
     * through getId casts cleanly to null.
     */
    public void setId(Long id)
    {
        _setParamBufferColumnValue(IDX_Id, id);
    }
    @JSONField(serialize = false)	
    @JsonIgnore
    public String getNumber()
    {
        // The value is cast to String, so an object of any other class in this slot throws
        // ClassCastException.
        return (String) _getParamBufferColumnValue(IDX_Number);
    }

    public void setNumber(String number)
    {
        _setParamBufferColumnValue(IDX_Number, number);
    }
    @JSONField(serialize = false)	
    @JsonIgnore
    public Long getOrgId()
    {
        // orgId is declared BaseProp in dtoMeta, yet it is read back as a Long by a plain cast,
        // like every other BaseProp column.
        return (Long) _getParamBufferColumnValue(IDX_OrgId);
    }

    public void setOrgId(Long orgId)
    {
        _setParamBufferColumnValue(IDX_OrgId, orgId);
    }
    @JSONField(serialize = false)	
    @JsonIgnore
    public Long getSrc_SysType()
    {
        return (Long) _getParamBufferColumnValue(IDX_Src_SysType);
    }

    public void setSrc_SysType(Long src_SysType)
    {
        _setParamBufferColumnValue(IDX_Src_SysType, src_SysType);
    }
    @JSONField(serialize = false)	
    @JsonIgnore
    public Long getSrc_SysId()
    {
        return (Long) _getParamBufferColumnValue(IDX_Src_SysId);
    }

    public void setSrc_SysId(Long src_SysId)
    {
        _setParamBufferColumnValue(IDX_Src_SysId, src_SysId);
    }
    @JSONField(serialize = false)	
    @JsonIgnore
    public String getSrc_BillType()
    {
        return (String) _getParamBufferColumnValue(IDX_Src_BillType);
    }

    public void setSrc_BillType(String src_BillType)
    {
        _setParamBufferColumnValue(IDX_Src_BillType, src_BillType);
    }
    @JSONField(serialize = false)	
    @JsonIgnore
    public String getSrc_BillNo()
    {
        return (String) _getParamBufferColumnValue(IDX_Src_BillNo);
    }

    public void setSrc_BillNo(String src_BillNo)
    {
        _setParamBufferColumnValue(IDX_Src_BillNo, src_BillNo);
    }
    @JSONField(serialize = false)	
    @JsonIgnore
    public Long getSrc_BillId()
    {
        return (Long) _getParamBufferColumnValue(IDX_Src_BillId);
    }

    public void setSrc_BillId(Long src_BillId)
    {
        _setParamBufferColumnValue(IDX_Src_BillId, src_BillId);
    }
    @JSONField(serialize = false)	
    @JsonIgnore
    public String getSourceEntry()
    {
        return (String) _getParamBufferColumnValue(IDX_SourceEntry);
    }

    public void setSourceEntry(String sourceEntry)
    {
        _setParamBufferColumnValue(IDX_SourceEntry, sourceEntry);
    }
    @JSONField(serialize = false)	
    @JsonIgnore
    public Long getSourceEntryId()
    {
        return (Long) _getParamBufferColumnValue(IDX_SourceEntryId);
    }

    public void setSourceEntryId(Long sourceEntryId)
    {
        _setParamBufferColumnValue(IDX_SourceEntryId, sourceEntryId);
    }
    @JSONField(serialize = false)	
    @JsonIgnore
    public Long getEvtClassId()
    {
        return (Long) _getParamBufferColumnValue(IDX_EvtClassId);
    }

    public void setEvtClassId(Long evtClassId)
    {
        _setParamBufferColumnValue(IDX_EvtClassId, evtClassId);
    }
    @JSONField(serialize = false)	
    @JsonIgnore
    public Long getEvtTypeId()
    {
        return (Long) _getParamBufferColumnValue(IDX_EvtTypeId);
    }

    public void setEvtTypeId(Long evtTypeId)
    {
        _setParamBufferColumnValue(IDX_EvtTypeId, evtTypeId);
    }
    @JSONField(serialize = false)	
    @JsonIgnore
    public Date getBizDate()
    {
        // The value is cast to java.util.Date, so a java.sql.Date or Timestamp stored here also
        // passes the cast.
        return (Date) _getParamBufferColumnValue(IDX_BizDate);
    }

    public void setBizDate(Date bizDate)
    {
        _setParamBufferColumnValue(IDX_BizDate, bizDate);
    }
    @JSONField(serialize = false)	
    @JsonIgnore
    public Date getBookedDate()
    {
        return (Date) _getParamBufferColumnValue(IDX_BookedDate);
    }

    public void setBookedDate(Date bookedDate)
    {
        _setParamBufferColumnValue(IDX_BookedDate, bookedDate);
    }
    @JSONField(serialize = false)	
    @JsonIgnore
    public Long getRuleId()
    {
        return (Long) _getParamBufferColumnValue(IDX_RuleId);
    }

    public void setRuleId(Long ruleId)
    {
        _setParamBufferColumnValue(IDX_RuleId, ruleId);
    }
    @JSONField(serialize = false)	
    @JsonIgnore
    public Integer getRuleVersion()
    {
        // The value is cast to Integer to match the Int type in dtoMeta, so a Long stored here
        // throws ClassCastException instead of being narrowed.
        return (Integer) _getParamBufferColumnValue(IDX_RuleVersion);
    }

    public void setRuleVersion(Integer ruleVersion)
    {
        _setParamBufferColumnValue(IDX_RuleVersion, ruleVersion);
    }
    @JSONField(serialize = false)	
    @JsonIgnore
    public Long getDispatchId()
    {
        return (Long) _getParamBufferColumnValue(IDX_DispatchId);
    }

    public void setDispatchId(Long dispatchId)
    {
        _setParamBufferColumnValue(IDX_DispatchId, dispatchId);
    }
    @JSONField(serialize = false)	
    @JsonIgnore
    public Integer getDispatchVersion()
    {
        return (Integer) _getParamBufferColumnValue(IDX_DispatchVersion);
    }

    public void setDispatchVersion(Integer dispatchVersion)
    {
        _setParamBufferColumnValue(IDX_DispatchVersion, dispatchVersion);
    }
    @JSONField(serialize = false)	
    @JsonIgnore
    public Integer getEvtLineCnt()
    {
        // The result is a boxed Integer, so callers unboxing it to int get a NullPointerException
        // when the slot holds null.
        return (Integer) _getParamBufferColumnValue(IDX_EvtLineCnt);
    }

    public void setEvtLineCnt(Integer evtLineCnt)
    {
        _setParamBufferColumnValue(IDX_EvtLineCnt, evtLineCnt);
    }
    @JSONField(serialize = false)	
    @JsonIgnore
    public Character getCreateStage()
    {
        // No cast is applied here: the raw value goes to ObjectConverterFactory.getCharacter,
        // while dtoMeta declares position 19 as String and setCreateStage stores a Character.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_CreateStage));
    }

    public void setCreateStage(Character createStage)
    {
        // Stores the Character itself, so no conversion to the String type declared in dtoMeta
        // happens on write.
        _setParamBufferColumnValue(IDX_CreateStage, createStage);
    }
    @JSONField(serialize = false)	
    @JsonIgnore
    public Character getCreateStatus()
    {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_CreateStatus));
    }

    public void setCreateStatus(Character createStatus)
    {
        _setParamBufferColumnValue(IDX_CreateStatus, createStatus);
    }
    @JSONField(serialize = false)	
    @JsonIgnore
    public Character getNeedAcct()
    {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_NeedAcct));
    }

    public void setNeedAcct(Character needAcct)
    {
        _setParamBufferColumnValue(IDX_NeedAcct, needAcct);
    }
    @JSONField(serialize = false)	
    @JsonIgnore
    public Character getBizDataStatus()
    {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_BizDataStatus));
    }

    public void setBizDataStatus(Character bizDataStatus)
    {
        _setParamBufferColumnValue(IDX_BizDataStatus, bizDataStatus);
    }
    @JSONField(serialize = false)	
    @JsonIgnore
    public Character getIsPreview()
    {
        // Uses the same getCharacter path as getCreateStage, at position 23, whose meta name is
        // ispreview.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsPreview));
    }

    /**
     * The parameter is named ispreview to match the column name rather than the accessor.
     */
    public void setIsPreview(Character ispreview)
    {
        _setParamBufferColumnValue(IDX_IsPreview, ispreview);
    }
    @JSONField(serialize = false)	
    @JsonIgnore
    public Long getRelateId()
    {
        return (Long) _getParamBufferColumnValue(IDX_RelateId);
    }

    public void setRelateId(Long relateId)
    {
        _setParamBufferColumnValue(IDX_RelateId, relateId);
    }
    @JSONField(serialize = false)	
    @JsonIgnore
    public Character getReverseStatus()
    {
        // Position 25 sits between two non-Character columns, relateId and createTime, but reads
        // through the same getCharacter path.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseStatus));
    }

    public void setReverseStatus(Character reverseStatus)
    {
        _setParamBufferColumnValue(IDX_ReverseStatus, reverseStatus);
    }
    @JSONField(serialize = false)	
    @JsonIgnore
    public Date getCreateTime()
    {
        // createTime and modifyTime are plain Date columns, and nothing in this class fills them
        // in, so callers must set both.
        return (Date) _getParamBufferColumnValue(IDX_CreateTime);
    }

    public void setCreateTime(Date createTime)
    {
        _setParamBufferColumnValue(IDX_CreateTime, createTime);
    }
    @JSONField(serialize = false)	
    @JsonIgnore
    public Date getModifyTime()
    {
        return (Date) _getParamBufferColumnValue(IDX_ModifyTime);
    }

    public void setModifyTime(Date modifyTime)
    {
        _setParamBufferColumnValue(IDX_ModifyTime, modifyTime);
    }
    @JSONField(serialize = false)	
    @JsonIgnore
    public Long getCreatorId()
    {
        return (Long) _getParamBufferColumnValue(IDX_CreatorId);
    }

    public void setCreatorId(Long creatorId)
    {
        _setParamBufferColumnValue(IDX_CreatorId, creatorId);
    }
    @JSONField(serialize = false)	
    @JsonIgnore
    public Long getModifierId()
    {
        return (Long) _getParamBufferColumnValue(IDX_ModifierId);
    }

    public void setModifierId(Long modifierId)
    {
        _setParamBufferColumnValue(IDX_ModifierId, modifierId);
    }
    @JSONField(serialize = false)	
    @JsonIgnore
    public Long getRequestId()
    {
        return (Long) _getParamBufferColumnValue(IDX_RequestId);
    }

    public void setRequestId(Long requestId)
    {
        _setParamBufferColumnValue(IDX_RequestId, requestId);
    }
    @JSONField(serialize = false)	
    @JsonIgnore
    public Integer getPartitionGrpCode()
    {
        // This is the last column, and the cast assumes an Integer to match the Int type at
        // position 31, so a stored Long or String throws ClassCastException.
        return (Integer) _getParamBufferColumnValue(IDX_PartitionGrpCode);
    }

    public void setPartitionGrpCode(Integer partitionGrpCode)
    {
        // Writes to position 31, the final slot declared in both meta arrays.
        _setParamBufferColumnValue(IDX_PartitionGrpCode, partitionGrpCode);
    }

}
