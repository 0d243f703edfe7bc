/*
 * Defines a typed view over one row of the fah_event_header table, held in a column buffer that
 * the base class AbstractBaseDTOCollection manages. Each IDX_ constant is a column position. The
 * static dtoMeta lists the column names and value types in that same order, so position n in both
 * arrays describes the column that IDX constant n addresses. Every getter reads the buffer slot at
 * its index and every setter writes it. Most getters cast the raw value. The char-typed columns
 * instead convert it through ObjectConverterFactory.getCharacter.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEventHeader16DTOs extends AbstractBaseDTOCollection {
	
	/**
	 * Physical table name, returned by getTableName and passed to the metadata builder as the
	 * table for these columns.
	 */
	public static final String DTO_TableName = "t_fah_event_header";
	/**
	 * Entity name, returned by getEntityName.
	 */
	public static final String DTO_EntityName = "fah_event_header";
	//自带
	public static final int IDX_Id = 0; //主键id ,long
	public static final int IDX_Number = 1; //单据编号 ,varchar
	public static final int IDX_OrgId = 2; //核算组织 ,long
	//标准属性
	public static final int IDX_Src_SysType = 3; //来源系统类型 ,long
	public static final int IDX_Src_SysId = 4; //来源系统 ,long
	public static final int IDX_Src_BillType = 5; //来源单据类型 ,varchar
	public static final int IDX_Src_BillNo = 6; //来源单据编号 ,varchar
	public static final int IDX_Src_BillId = 7; //来源单据 ,long
	public static final int IDX_SourceEntry = 8; //来源单据分录 ,varchar
	public static final int IDX_SourceEntryId = 9; //来源单据分录行标识 ,long
	public static final int IDX_EvtClassId = 10; //来源单据分类名称 ,long
	public static final int IDX_EvtTypeId = 11; //来源单据场景名称 ,long
	public static final int IDX_BizDate = 12; //来源单据的业务时间 ,datetime
	public static final int IDX_BookedDate = 13; //来源单据入账日期 ,datetime
	public static final int IDX_RuleId = 14; //事件规则 ,long
	public static final int IDX_RuleVersion = 15; //事件规则版本 ,int
	public static final int IDX_DispatchId = 16; //规则版本对象的唯一标识 ,long
	public static final int IDX_DispatchVersion = 17; //dispatch版本 ,int
	public static final int IDX_EvtLineCnt = 18; //事件数量 ,int
	/**
	 * Columns 19 to 23 and 25 are char columns. dtoMeta registers them as
	 * DataValueTypeEnum.String, and their getters return Character through a conversion step
	 * rather than a cast.
	 */
	public static final int IDX_CreateStage = 19; //生成阶段 ,char
	public static final int IDX_CreateStatus = 20; //生成状态 ,char
	public static final int IDX_NeedAcct = 21; //是否进行做账 ,char
	public static final int IDX_BizDataStatus = 22; //业务数据状态 ,char
	public static final int IDX_IsPreview = 23; //是否预览 ,char
	public static final int IDX_RelateId = 24; //事件关联的id ,long
	public static final int IDX_ReverseStatus = 25; //具体状态/作用使用? ,char
	public static final int IDX_CreateTime = 26; //创建时间 ,datetime
	public static final int IDX_ModifyTime = 27; //修改时间 ,datetime
	public static final int IDX_CreatorId = 28; //创建人 ,long
	public static final int IDX_ModifierId = 29; //修改人 ,long
	public static final int IDX_RequestId = 30; //request id ,long
	/**
	 * Highest index, so the collection has 32 columns. A new column would take index 32 and need a
	 * matching entry appended to both dtoMeta arrays.
	 */
	public static final int IDX_PartitionGrpCode = 31; //分区键 ,int


    /**
     * Built once and shared by all instances. The name array and the type array are parallel and
     * both hold 32 entries, for example position 12 is "bizDate" with type Date and position 15 is
     * "ruleVersion" with type Int. Long id columns are typed BaseProp, and the char columns are
     * typed String. Note that position 23 is spelled "ispreview" in lower case, which differs from
     * the getter name.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
			DTO_TableName,
			new String[]{ "id","number","orgId","src_SysType","src_SysId","src_BillType","src_BillNo","src_BillId","sourceEntry","sourceEntryId","evtClassId","evtTypeId","bizDate","bookedDate","ruleId","ruleVersion","dispatchId","dispatchVersion","evtLineCnt","createStage","createStatus","needAcct","bizDataStatus","ispreview","relateId","reverseStatus","createTime","modifyTime","creatorId","modifierId","requestId","partitionGrpCode" },
			new DataValueTypeEnum[]{ DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Date,DataValueTypeEnum.Date,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.Int,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.Date,DataValueTypeEnum.Date,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int });
	
	public FahEventHeader16DTOs(){
	}
	/**
	 * Forwards initialSize unchanged to the base class constructor.
	 */
	public FahEventHeader16DTOs(int initialSize){
		super(initialSize);
	}



    /**
     * Hands the base class the shared static metadata, so every instance describes its columns
     * with the same names and types.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }
	/**
	 * Both annotations keep this getter out of fastjson and Jackson output, so the entity name is
	 * not written as a JSON field. The same pair is repeated on every column getter below.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }
    /**
     * Overrides the base class accessor with the constant table name, so callers asking the
     * collection for its table get t_fah_event_header.
     */
    @Override
	@JSONField(serialize = false)
	@JsonIgnore    
    public String getTableName() {
        return DTO_TableName;
    }
    //==========自带============================

	//------主键id----- 
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getId() {
		// The raw slot value is cast to Long. A null slot returns null, but a slot holding another
		// boxed type, such as Integer, throws ClassCastException here. The other Long, String,
		// Date and Integer getters follow the same rule.
		return (Long)_getParamBufferColumnValue(IDX_Id);
	}

	public void setId(Long id) {
		// Stores the value as given, without conversion, into slot 0. Passing null writes null
		// into the slot.
		_setParamBufferColumnValue(IDX_Id, id);
	}
	//------单据编号----- 
	@JSONField(serialize = false)
	@JsonIgnore
	public String getNumber() {
		// Slot 1 is declared String in dtoMeta, so the cast matches the registered type.
		return (String)_getParamBufferColumnValue(IDX_Number);
	}

	public void setNumber(String number) {
		_setParamBufferColumnValue(IDX_Number, number);
	}
	//------核算组织----- 
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getOrgId() {
		return (Long)_getParamBufferColumnValue(IDX_OrgId);
	}

	public void setOrgId(Long orgId) {
		_setParamBufferColumnValue(IDX_OrgId, orgId);
	}
	//==========标准属性============================

	//------来源系统类型----- 
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSrc_SysType() {
		return (Long)_getParamBufferColumnValue(IDX_Src_SysType);
	}

	public void setSrc_SysType(Long src_SysType) {
		_setParamBufferColumnValue(IDX_Src_SysType, src_SysType);
	}
	//------来源系统----- 
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSrc_SysId() {
		return (Long)_getParamBufferColumnValue(IDX_Src_SysId);
	}

	public void setSrc_SysId(Long src_SysId) {
		_setParamBufferColumnValue(IDX_Src_SysId, src_SysId);
	}
	//------来源单据类型----- 
	@JSONField(serialize = false)
	@JsonIgnore
	public String getSrc_BillType() {
		return (String)_getParamBufferColumnValue(IDX_Src_BillType);
	}

	public void setSrc_BillType(String src_BillType) {
		_setParamBufferColumnValue(IDX_Src_BillType, src_BillType);
	}
	//------来源单据编号----- 
	@JSONField(serialize = false)
	@JsonIgnore
	public String getSrc_BillNo() {
		return (String)_getParamBufferColumnValue(IDX_Src_BillNo);
	}

	public void setSrc_BillNo(String src_BillNo) {
		_setParamBufferColumnValue(IDX_Src_BillNo, src_BillNo);
	}
	//------来源单据----- 
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSrc_BillId() {
		return (Long)_getParamBufferColumnValue(IDX_Src_BillId);
	}

	public void setSrc_BillId(Long src_BillId) {
		_setParamBufferColumnValue(IDX_Src_BillId, src_BillId);
	}
	//------来源单据分录----- 
	@JSONField(serialize = false)
	@JsonIgnore
	public String getSourceEntry() {
		return (String)_getParamBufferColumnValue(IDX_SourceEntry);
	}

	public void setSourceEntry(String sourceEntry) {
		_setParamBufferColumnValue(IDX_SourceEntry, sourceEntry);
	}

	//------来源单据分录行标识----- 
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSourceEntryId() {
		return (Long)_getParamBufferColumnValue(IDX_SourceEntryId);
	}

	public void setSourceEntryId(Long sourceEntryId) {
		_setParamBufferColumnValue(IDX_SourceEntryId, sourceEntryId);
	}
	//------来源单据分类名称----- 
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getEvtClassId() {
		return (Long)_getParamBufferColumnValue(IDX_EvtClassId);
	}

	public void setEvtClassId(Long evtClassId) {
		_setParamBufferColumnValue(IDX_EvtClassId, evtClassId);
	}
	//------来源单据场景名称----- 
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getEvtTypeId() {
		return (Long)_getParamBufferColumnValue(IDX_EvtTypeId);
	}

	public void setEvtTypeId(Long evtTypeId) {
		_setParamBufferColumnValue(IDX_EvtTypeId, evtTypeId);
	}
	//------来源单据的业务时间----- 
	@JSONField(serialize = false)
	@JsonIgnore
	public Date getBizDate() {
		// Slot 12 is typed Date in dtoMeta. The value is returned as the stored java.util.Date
		// object, without conversion.
		return (Date)_getParamBufferColumnValue(IDX_BizDate);
	}

	public void setBizDate(Date bizDate) {
		_setParamBufferColumnValue(IDX_BizDate, bizDate);
	}
	//------来源单据入账日期----- 
	@JSONField(serialize = false)
	@JsonIgnore
	public Date getBookedDate() {
		return (Date)_getParamBufferColumnValue(IDX_BookedDate);
	}

	public void setBookedDate(Date bookedDate) {
		_setParamBufferColumnValue(IDX_BookedDate, bookedDate);
	}
	//------事件规则----- 
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getRuleId() {
		return (Long)_getParamBufferColumnValue(IDX_RuleId);
	}

	public void setRuleId(Long ruleId) {
		_setParamBufferColumnValue(IDX_RuleId, ruleId);
	}
	//------事件规则版本----- 
	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getRuleVersion() {
		// Slot 15 is typed Int in dtoMeta, so the slot is expected to hold an Integer. A Long
		// placed there by a caller would fail this cast.
		return (Integer)_getParamBufferColumnValue(IDX_RuleVersion);
	}

	public void setRuleVersion(Integer ruleVersion) {
		_setParamBufferColumnValue(IDX_RuleVersion, ruleVersion);
	}
	//------规则版本对象的唯一标识----- 
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getDispatchId() {
		return (Long)_getParamBufferColumnValue(IDX_DispatchId);
	}

	public void setDispatchId(Long dispatchId) {
		_setParamBufferColumnValue(IDX_DispatchId, dispatchId);
	}
	//------dispatch版本----- 
	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getDispatchVersion() {
		return (Integer)_getParamBufferColumnValue(IDX_DispatchVersion);
	}

	public void setDispatchVersion(Integer dispatchVersion) {
		_setParamBufferColumnValue(IDX_DispatchVersion, dispatchVersion);
	}
	//------事件数量----- 
	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getEvtLineCnt() {
		return (Integer)_getParamBufferColumnValue(IDX_EvtLineCnt);
	}

	public void setEvtLineCnt(Integer evtLineCnt) {
		_setParamBufferColumnValue(IDX_EvtLineCnt, evtLineCnt);
	}
	//------生成阶段----- 
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getCreateStage() {
		// Unlike the cast getters, this one passes the raw slot value to
		// ObjectConverterFactory.getCharacter. This matters because dtoMeta types the column as
		// String rather than as a character.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_CreateStage));
	}

	public void setCreateStage(Character createStage) {
		// The Character is written as given. Reads of slot 19 still go through getCharacter, not a
		// cast.
		_setParamBufferColumnValue(IDX_CreateStage, createStage);
	}
	//------生成状态----- 
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getCreateStatus() {
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_CreateStatus));
	}

	public void setCreateStatus(Character createStatus) {
		_setParamBufferColumnValue(IDX_CreateStatus, createStatus);
	}
	//------是否进行做账----- 
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getNeedAcct() {
		// Same conversion path as getCreateStage, applied to slot 21.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_NeedAcct));
	}

	public void setNeedAcct(Character needAcct) {
		_setParamBufferColumnValue(IDX_NeedAcct, needAcct);
	}
	//------业务数据状态----- 
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getBizDataStatus() {
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_BizDataStatus));
	}

	public void setBizDataStatus(Character bizDataStatus) {
		_setParamBufferColumnValue(IDX_BizDataStatus, bizDataStatus);
	}
	//------是否预览----- 
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getIsPreview() {
		// Reads slot 23, whose dtoMeta name is "ispreview" in lower case, while the accessor pair
		// is named IsPreview.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsPreview));
	}

	public void setIsPreview(Character ispreview) {
		_setParamBufferColumnValue(IDX_IsPreview, ispreview);
	}
	//------事件关联的id----- 
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getRelateId() {
		return (Long)_getParamBufferColumnValue(IDX_RelateId);
	}

	public void setRelateId(Long relateId) {
		_setParamBufferColumnValue(IDX_RelateId, relateId);
	}
	//------具体状态/作用使用?----- 
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getReverseStatus() {
		// Slot 25 is another char column. It is read through getCharacter like slots 19 to 23.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseStatus));
	}

	public void setReverseStatus(Character reverseStatus) {
		_setParamBufferColumnValue(IDX_ReverseStatus, reverseStatus);
	}
	//------创建时间----- 
	@JSONField(serialize = false)
	@JsonIgnore
	public Date getCreateTime() {
		return (Date)_getParamBufferColumnValue(IDX_CreateTime);
	}

	public void setCreateTime(Date createTime) {
		_setParamBufferColumnValue(IDX_CreateTime, createTime);
	}
	//------修改时间----- 
	@JSONField(serialize = false)
	@JsonIgnore
	public Date getModifyTime() {
		// Slot 27 is typed Date in dtoMeta, so the stored value is cast straight to Date.
		return (Date)_getParamBufferColumnValue(IDX_ModifyTime);
	}

	public void setModifyTime(Date modifyTime) {
		_setParamBufferColumnValue(IDX_ModifyTime, modifyTime);
	}
	//------创建人----- 
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getCreatorId() {
		return (Long)_getParamBufferColumnValue(IDX_CreatorId);
	}

	public void setCreatorId(Long creatorId) {
		_setParamBufferColumnValue(IDX_CreatorId, creatorId);
	}
	//------修改人----- 
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getModifierId() {
		return (Long)_getParamBufferColumnValue(IDX_ModifierId);
	}

	public void setModifierId(Long modifierId) {
		_setParamBufferColumnValue(IDX_ModifierId, modifierId);
	}
	//------request id----- 
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getRequestId() {
		return (Long)_getParamBufferColumnValue(IDX_RequestId);
	}

	public void setRequestId(Long requestId) {
		_setParamBufferColumnValue(IDX_RequestId, requestId);
	}
	//------分区键----- 
	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getPartitionGrpCode() {
		// Last column, slot 31, typed Int in dtoMeta. The raw value is cast to Integer, so a null
		// slot returns null.
		return (Integer)_getParamBufferColumnValue(IDX_PartitionGrpCode);
	}

	public void setPartitionGrpCode(Integer partitionGrpCode) {
		// Writes slot 31, the highest index that dtoMeta defines.
		_setParamBufferColumnValue(IDX_PartitionGrpCode, partitionGrpCode);
	}

}
