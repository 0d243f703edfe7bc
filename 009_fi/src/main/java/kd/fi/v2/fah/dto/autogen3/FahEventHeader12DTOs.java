/*
 * Holds event header rows as a column-indexed collection: the IDX_ constants give each column a
 * fixed position, dtoMeta pairs every position with a column name and a DataValueTypeEnum, and the
 * typed getters and setters read and write that position through the parameter buffer methods
 * inherited from AbstractBaseDTOCollection. getDtoMeta returns that shared layout, and
 * getTableName, which overrides a base method, returns the table name. Getters cast the stored
 * object to the column's Java type, except the Character columns, which go through
 * ObjectConverterFactory.getCharacter. Every getter, plus getEntityName and getTableName, is kept
 * out of fastjson and Jackson output, while the setters carry no such marks.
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
* 事件头批量设置DTO类 
* 
*/ 
public class FahEventHeader12DTOs extends AbstractBaseDTOCollection{ 

	/**
	 * Delegates to the base class default constructor; this class sets no state of its own, since
	 * all its fields are static.
	 */
	public FahEventHeader12DTOs() {
		super();
	}


	/**
	 * Passes size unchanged to the base collection constructor; this class does no checking of the
	 * value itself.
	 */
	public FahEventHeader12DTOs(int size) {
		super(size);
	}


	/**
	 * Used twice: as the first argument when dtoMeta is built and as the value of getTableName, so
	 * both always name the same table.
	 */
	public static final String DTO_TableName  = "t_fah_event_header";

	/**
	 * Returned only by getEntityName; it is the table name without the t_ prefix.
	 */
	public static final String DTO_EntityName = "fah_event_header";

	/**
	 * Column positions run from 0 to 31 with no gaps, and each must match the same slot in both
	 * dtoMeta arrays; for example IDX_BizDate is 12, name entry 12 is bizDate and type entry 12 is
	 * Date. Renumbering one constant without reordering both arrays would make its accessors read
	 * and write another column.
	 */
	public static final int IDX_Id =0;

	public static final int IDX_Number =1;

	public static final int IDX_OrgId =2;

	public static final int IDX_Src_SysType =3;

	public static final int IDX_Src_SysId =4;

	public static final int IDX_Src_BillType =5;

	public static final int IDX_Src_BillNo =6;

	public static final int IDX_Src_BillId =7;

	public static final int IDX_SourceEntry =8;

	public static final int IDX_SourceEntryId =9;

	public static final int IDX_EvtClassId =10;

	public static final int IDX_EvtTypeId =11;

	public static final int IDX_BizDate =12;

	public static final int IDX_BookedDate =13;

	public static final int IDX_RuleId =14;

	public static final int IDX_RuleVersion =15;

	public static final int IDX_DispatchId =16;

	public static final int IDX_DispatchVersion =17;

	public static final int IDX_EvtLineCnt =18;

	public static final int IDX_CreateStage =19;

	public static final int IDX_CreateStatus =20;

	public static final int IDX_NeedAcct =21;

	public static final int IDX_BizDataStatus =22;

	public static final int IDX_IsPreview =23;

	public static final int IDX_RelateId =24;

	public static final int IDX_ReverseStatus =25;

	public static final int IDX_CreateTime =26;

	public static final int IDX_ModifyTime =27;

	public static final int IDX_CreatorId =28;

	public static final int IDX_ModifierId =29;

	public static final int IDX_RequestId =30;

	public static final int IDX_PartitionGrpCode =31;

	/**
	 * Built once and shared by every instance. The two arrays run in parallel with 32 entries
	 * each, one per IDX_ constant. Long columns are typed BaseProp, Integer columns Int and Date
	 * columns Date, while both String and Character columns are typed String; position 19,
	 * createStage, for instance, is String here although its accessors use Character. Name entry
	 * 23 is spelled ispreview, all lower case, unlike the constant IDX_IsPreview.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName, 
		new String[]{"id","number","orgId","src_SysType","src_SysId","src_BillType","src_BillNo",
				"src_BillId","sourceEntry","sourceEntryId","evtClassId","evtTypeId","bizDate","bookedDate",
				"ruleId","ruleVersion","dispatchId","dispatchVersion","evtLineCnt","createStage","createStatus",
				"needAcct","bizDataStatus","ispreview","relateId","reverseStatus","createTime","modifyTime",
				"creatorId","modifierId","requestId","partitionGrpCode"}, 
		new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.String,
				DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Date,DataValueTypeEnum.Date,
				DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.Int,DataValueTypeEnum.String,DataValueTypeEnum.String,
				DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.Date,DataValueTypeEnum.Date,
				DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int});

	/**
	 * Returns the static dtoMeta, so every instance reports the same column layout; changing the
	 * layout means changing that one field.
	 */
	protected SimpleBaseDTOMeta getDtoMeta(){
		return  dtoMeta;
	}

	/**
	 * Both annotations keep this value out of fastjson and Jackson output, so a serialized
	 * collection gains no entityName property from this getter.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName(){
		return DTO_EntityName;
	}

	/**
	 * Supplies the same constant that was passed into dtoMeta, so the table named in the metadata
	 * and the one reported here cannot drift apart.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	@Override
	public String getTableName(){
		return DTO_TableName;
	}

	/****
	 * 获取表字段：id
	 * 字段名称：id
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getId(){
		// Reads slot 0 and casts it; the cast lets null through but throws ClassCastException if
		// the slot holds any other type, such as an Integer. The Long, String, Integer and Date
		// getters below follow this pattern with their own index.
		return (Long) _getParamBufferColumnValue(IDX_Id);
	}

	/****
	 * 设置表字段：id
	 * 字段名称：id
	 */
	public void setId(Long id ){
		// Writes the value into slot 0 as given, with no type check, so the matching getter's cast
		// is the first point where a wrong type would show up.
		this._setParamBufferColumnValue( IDX_Id, id);
	}

	/****
	 * 获取表字段：事件号
	 * 字段名称：number
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getNumber(){
		return (String) _getParamBufferColumnValue(IDX_Number);
	}

	/****
	 * 设置表字段：事件号
	 * 字段名称：number
	 */
	public void setNumber(String number ){
		this._setParamBufferColumnValue( IDX_Number, number);
	}

	/****
	 * 获取表字段：组织编码
	 * 字段名称：核算组织
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getOrgId(){
		return (Long) _getParamBufferColumnValue(IDX_OrgId);
	}

	/****
	 * 设置表字段：组织编码
	 * 字段名称：核算组织
	 */
	public void setOrgId(Long orgId ){
		this._setParamBufferColumnValue( IDX_OrgId, orgId);
	}

	/****
	 * 获取表字段：来源系统
	 * 字段名称：来源系统
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSrc_SysType(){
		return (Long) _getParamBufferColumnValue(IDX_Src_SysType);
	}

	/****
	 * 设置表字段：来源系统
	 * 字段名称：来源系统
	 */
	public void setSrc_SysType(Long src_SysType ){
		this._setParamBufferColumnValue( IDX_Src_SysType, src_SysType);
	}

	/****
	 * 获取表字段：来源系统
	 * 字段名称：来源系统ID
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSrc_SysId(){
		return (Long) _getParamBufferColumnValue(IDX_Src_SysId);
	}

	/****
	 * 设置表字段：来源系统
	 * 字段名称：来源系统ID
	 */
	public void setSrc_SysId(Long src_SysId ){
		this._setParamBufferColumnValue( IDX_Src_SysId, src_SysId);
	}

	/****
	 * 获取表字段：来源单据类型
	 * 字段名称：来源单据类型
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getSrc_BillType(){
		return (String) _getParamBufferColumnValue(IDX_Src_BillType);
	}

	/****
	 * 设置表字段：来源单据类型
	 * 字段名称：来源单据类型
	 */
	public void setSrc_BillType(String src_BillType ){
		this._setParamBufferColumnValue( IDX_Src_BillType, src_BillType);
	}

	/****
	 * 获取表字段：来源单号
	 * 字段名称：来源单号
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getSrc_BillNo(){
		return (String) _getParamBufferColumnValue(IDX_Src_BillNo);
	}

	/****
	 * 设置表字段：来源单号
	 * 字段名称：来源单号
	 */
	public void setSrc_BillNo(String src_BillNo ){
		this._setParamBufferColumnValue( IDX_Src_BillNo, src_BillNo);
	}

	/****
	 * 获取表字段：来源单据ID
	 * 字段名称：来源单据ID
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSrc_BillId(){
		return (Long) _getParamBufferColumnValue(IDX_Src_BillId);
	}

	/****
	 * 设置表字段：来源单据ID
	 * 字段名称：来源单据ID
	 */
	public void setSrc_BillId(Long src_BillId ){
		this._setParamBufferColumnValue( IDX_Src_BillId, src_BillId);
	}

	/****
	 * 获取表字段：来源分录号
	 * 字段名称：来源分录号
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getSourceEntry(){
		return (String) _getParamBufferColumnValue(IDX_SourceEntry);
	}

	/****
	 * 设置表字段：来源分录号
	 * 字段名称：来源分录号
	 */
	public void setSourceEntry(String sourceEntry ){
		this._setParamBufferColumnValue( IDX_SourceEntry, sourceEntry);
	}

	/****
	 * 获取表字段：来源分录ID
	 * 字段名称：来源分录ID
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSourceEntryId(){
		return (Long) _getParamBufferColumnValue(IDX_SourceEntryId);
	}

	/****
	 * 设置表字段：来源分录ID
	 * 字段名称：来源分录ID
	 */
	public void setSourceEntryId(Long sourceEntryId ){
		this._setParamBufferColumnValue( IDX_SourceEntryId, sourceEntryId);
	}

	/****
	 * 获取表字段：事件分类
	 * 字段名称：事件分类
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getEvtClassId(){
		return (Long) _getParamBufferColumnValue(IDX_EvtClassId);
	}

	/****
	 * 设置表字段：事件分类
	 * 字段名称：事件分类
	 */
	public void setEvtClassId(Long evtClassId ){
		this._setParamBufferColumnValue( IDX_EvtClassId, evtClassId);
	}

	/****
	 * 获取表字段：事件类型
	 * 字段名称：事件类型
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getEvtTypeId(){
		return (Long) _getParamBufferColumnValue(IDX_EvtTypeId);
	}

	/****
	 * 设置表字段：事件类型
	 * 字段名称：事件类型
	 */
	public void setEvtTypeId(Long evtTypeId ){
		this._setParamBufferColumnValue( IDX_EvtTypeId, evtTypeId);
	}

	/****
	 * 获取表字段：业务日期
	 * 字段名称：业务日期
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Date getBizDate(){
		// Cast to java.util.Date, matching the Date type that dtoMeta gives position 12; a value
		// of any other class in this slot fails the cast.
		return (Date) _getParamBufferColumnValue(IDX_BizDate);
	}

	/****
	 * 设置表字段：业务日期
	 * 字段名称：业务日期
	 */
	public void setBizDate(Date bizDate ){
		this._setParamBufferColumnValue( IDX_BizDate, bizDate);
	}

	/****
	 * 获取表字段：记账日期
	 * 字段名称：记账日期
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Date getBookedDate(){
		return (Date) _getParamBufferColumnValue(IDX_BookedDate);
	}

	/****
	 * 设置表字段：记账日期
	 * 字段名称：记账日期
	 */
	public void setBookedDate(Date bookedDate ){
		this._setParamBufferColumnValue( IDX_BookedDate, bookedDate);
	}

	/****
	 * 获取表字段：路由规则
	 * 字段名称：路由规则
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getRuleId(){
		return (Long) _getParamBufferColumnValue(IDX_RuleId);
	}

	/****
	 * 设置表字段：路由规则
	 * 字段名称：路由规则
	 */
	public void setRuleId(Long ruleId ){
		this._setParamBufferColumnValue( IDX_RuleId, ruleId);
	}

	/****
	 * 获取表字段：路由版本
	 * 字段名称：路由版本
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getRuleVersion(){
		// Integer cast on slot 15, which dtoMeta types as Int; a Long stored here would fail the
		// cast even though both are numbers.
		return (Integer) _getParamBufferColumnValue(IDX_RuleVersion);
	}

	/****
	 * 设置表字段：路由版本
	 * 字段名称：路由版本
	 */
	public void setRuleVersion(Integer ruleVersion ){
		this._setParamBufferColumnValue( IDX_RuleVersion, ruleVersion);
	}

	/****
	 * 获取表字段：分发规则
	 * 字段名称：分发规则
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getDispatchId(){
		return (Long) _getParamBufferColumnValue(IDX_DispatchId);
	}

	/****
	 * 设置表字段：分发规则
	 * 字段名称：分发规则
	 */
	public void setDispatchId(Long dispatchId ){
		this._setParamBufferColumnValue( IDX_DispatchId, dispatchId);
	}

	/****
	 * 获取表字段：分发版本
	 * 字段名称：分发版本
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getDispatchVersion(){
		return (Integer) _getParamBufferColumnValue(IDX_DispatchVersion);
	}

	/****
	 * 设置表字段：分发版本
	 * 字段名称：分发版本
	 */
	public void setDispatchVersion(Integer dispatchVersion ){
		this._setParamBufferColumnValue( IDX_DispatchVersion, dispatchVersion);
	}

	/****
	 * 获取表字段：事件总行数
	 * 字段名称：事件总行数
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getEvtLineCnt(){
		return (Integer) _getParamBufferColumnValue(IDX_EvtLineCnt);
	}

	/****
	 * 设置表字段：事件总行数
	 * 字段名称：事件总行数
	 */
	public void setEvtLineCnt(Integer evtLineCnt ){
		this._setParamBufferColumnValue( IDX_EvtLineCnt, evtLineCnt);
	}

	/****
	 * 获取表字段：创建阶段
	 * 字段名称：创建阶段
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getCreateStage(){
		// Unlike the other getters, this passes the raw slot value through
		// ObjectConverterFactory.getCharacter instead of casting it, because dtoMeta types
		// position 19 as String while the accessor exposes a Character. The other Character
		// getters below use the same conversion on their own positions.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_CreateStage));
	}

	/****
	 * 设置表字段：创建阶段
	 * 字段名称：创建阶段
	 */
	public void setCreateStage(Character createStage ){
		// Stores the Character object itself, not a String; reads still return a Character because
		// the getter converts rather than casts.
		this._setParamBufferColumnValue( IDX_CreateStage, createStage);
	}

	/****
	 * 获取表字段：事件创建状态
	 * 字段名称：事件创建状态
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getCreateStatus(){
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_CreateStatus));
	}

	/****
	 * 设置表字段：事件创建状态
	 * 字段名称：事件创建状态
	 */
	public void setCreateStatus(Character createStatus ){
		this._setParamBufferColumnValue( IDX_CreateStatus, createStatus);
	}

	/****
	 * 获取表字段：是否记账入账
	 * 字段名称：是否记账入账
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getNeedAcct(){
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_NeedAcct));
	}

	/****
	 * 设置表字段：是否记账入账
	 * 字段名称：是否记账入账
	 */
	public void setNeedAcct(Character needAcct ){
		this._setParamBufferColumnValue( IDX_NeedAcct, needAcct);
	}

	/****
	 * 获取表字段：业务事件数据状态
	 * 字段名称：业务事件数据状态
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getBizDataStatus(){
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_BizDataStatus));
	}

	/****
	 * 设置表字段：业务事件数据状态
	 * 字段名称：业务事件数据状态
	 */
	public void setBizDataStatus(Character bizDataStatus ){
		this._setParamBufferColumnValue( IDX_BizDataStatus, bizDataStatus);
	}

	/****
	 * 获取表字段：是否预览
	 * 字段名称：ispreview
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getIsPreview(){
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsPreview));
	}

	/****
	 * 设置表字段：是否预览
	 * 字段名称：ispreview
	 */
	public void setIsPreview(Character ispreview ){
		// The parameter name is all lower case, matching name entry 23 in dtoMeta rather than the
		// accessor's spelling; the write goes by index, so the spelling has no effect on which
		// slot is used.
		this._setParamBufferColumnValue( IDX_IsPreview, ispreview);
	}

	/****
	 * 获取表字段：关联ID
	 * 字段名称：关联ID
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getRelateId(){
		return (Long) _getParamBufferColumnValue(IDX_RelateId);
	}

	/****
	 * 设置表字段：关联ID
	 * 字段名称：关联ID
	 */
	public void setRelateId(Long relateId ){
		this._setParamBufferColumnValue( IDX_RelateId, relateId);
	}

	/****
	 * 获取表字段：事件冲回状态
	 * 字段名称：事件冲回状态
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getReverseStatus(){
		// Converts position 25 through getCharacter like the other Character columns, though
		// dtoMeta types it as String.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseStatus));
	}

	/****
	 * 设置表字段：事件冲回状态
	 * 字段名称：事件冲回状态
	 */
	public void setReverseStatus(Character reverseStatus ){
		this._setParamBufferColumnValue( IDX_ReverseStatus, reverseStatus);
	}

	/****
	 * 获取表字段：创建日期
	 * 字段名称：创建日期
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Date getCreateTime(){
		// Position 26 holds a Date, the same type dtoMeta assigns to modifyTime at position 27 and
		// to the two business dates at 12 and 13.
		return (Date) _getParamBufferColumnValue(IDX_CreateTime);
	}

	/****
	 * 设置表字段：创建日期
	 * 字段名称：创建日期
	 */
	public void setCreateTime(Date createTime ){
		this._setParamBufferColumnValue( IDX_CreateTime, createTime);
	}

	/****
	 * 获取表字段：修改时间
	 * 字段名称：修改时间
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Date getModifyTime(){
		return (Date) _getParamBufferColumnValue(IDX_ModifyTime);
	}

	/****
	 * 设置表字段：修改时间
	 * 字段名称：修改时间
	 */
	public void setModifyTime(Date modifyTime ){
		this._setParamBufferColumnValue( IDX_ModifyTime, modifyTime);
	}

	/****
	 * 获取表字段：创建人
	 * 字段名称：创建人
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getCreatorId(){
		// Position 28 is typed BaseProp in dtoMeta, as are positions 29 and 30, and the getter
		// casts to Long like every other BaseProp column here.
		return (Long) _getParamBufferColumnValue(IDX_CreatorId);
	}

	/****
	 * 设置表字段：创建人
	 * 字段名称：创建人
	 */
	public void setCreatorId(Long creatorId ){
		this._setParamBufferColumnValue( IDX_CreatorId, creatorId);
	}

	/****
	 * 获取表字段：修改人
	 * 字段名称：修改人
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getModifierId(){
		return (Long) _getParamBufferColumnValue(IDX_ModifierId);
	}

	/****
	 * 设置表字段：修改人
	 * 字段名称：修改人
	 */
	public void setModifierId(Long modifierId ){
		this._setParamBufferColumnValue( IDX_ModifierId, modifierId);
	}

	/****
	 * 获取表字段：requestid
	 * 字段名称：requestid
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getRequestId(){
		return (Long) _getParamBufferColumnValue(IDX_RequestId);
	}

	/****
	 * 设置表字段：requestid
	 * 字段名称：requestid
	 */
	public void setRequestId(Long requestId ){
		this._setParamBufferColumnValue( IDX_RequestId, requestId);
	}

	/****
	 * 获取表字段：PartitionGrpCode
	 * 字段名称：PartitionGrpCode
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getPartitionGrpCode(){
		// Last position, 31, typed Int in dtoMeta, so the slot is expected to hold an Integer. A
		// new column would take position 32 and need a matching entry at the end of both dtoMeta
		// arrays.
		return (Integer) _getParamBufferColumnValue(IDX_PartitionGrpCode);
	}

	/****
	 * 设置表字段：PartitionGrpCode
	 * 字段名称：PartitionGrpCode
	 */
	public void setPartitionGrpCode(Integer partitionGrpCode ){
		// Writes slot 31 as given; as with the other setters, nothing here checks the value
		// against the Int type that dtoMeta declares.
		this._setParamBufferColumnValue( IDX_PartitionGrpCode, partitionGrpCode);
	}


}
