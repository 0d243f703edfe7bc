/*
 * Holds rows of the t_fah_event_header table as an indexed column buffer managed by
 * AbstractBaseDTOCollection, rather than as one Java field per column. Each IDX_ constant is a
 * slot position, and the static dtoMeta lists each slot's column name and value type in that same
 * order. Each getter reads a slot through _getParamBufferColumnValue and casts it, or converts it
 * in the Character case. Each setter writes a slot through _setParamBufferColumnValue. Every
 * getter is hidden from fastjson and Jackson serialization, so the typed accessors never appear as
 * separate JSON properties.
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
 * Adds no fields of its own beyond static constants, so all per-row state lives in the inherited
 * column buffer.
 */
public class FahEventHeader33DTOs extends AbstractBaseDTOCollection {

	//t_fah_event_header
	public static final String DTO_TableName = "t_fah_event_header";
	/**
	 * Entity name reported by getEntityName, kept apart from the physical table name in
	 * DTO_TableName.
	 */
	public static final String DTO_EntityName = "fah_event_header";

	/**
	 * Slot indexes are zero-based and contiguous, and each must equal the position of its column
	 * in both dtoMeta arrays. For example, IDX_BizDate is 12, so "bizDate" is the thirteenth name
	 * and DataValueTypeEnum.Date the thirteenth type. If one index shifts without the arrays, a
	 * getter reads another column and its cast can fail.
	 */
	public static final int IDX_Id                            = 0;//Id	内码
	public static final int IDX_Number                        = 1;//Number	核算事件编号
	public static final int IDX_OrgId                         = 2;//OrgId	核算组织
	public static final int IDX_Src_SysType                   = 3;//Src_SysType	来源业务系统类型
	public static final int IDX_Src_SysId                     = 4;//Src_SysId	来源业务系统
	public static final int IDX_Src_BillType                  = 5;//Src_BillType	来源业务系统单据类型
	public static final int IDX_Src_BillNo                    = 6;//Src_BillNo	来源单据编号
	public static final int IDX_Src_BillId                    = 7;//Src_BillId	来源单据内码
	public static final int IDX_SourceEntry                   = 8;//SourceEntry	来源单据分录索引路径
	public static final int IDX_SourceEntryId                 = 9;//SourceEntryId	来源单据分录内码
	public static final int IDX_EvtClassId                    = 10;//EvtClassId	核算事件类
	public static final int IDX_EvtTypeId                     = 11;//EvtTypeId	核算事件类型
	/**
	 * BizDate and BookedDate are separate slots (12 and 13) and are both typed Date in dtoMeta.
	 */
	public static final int IDX_BizDate                       = 12;//BizDate	业务日期
	public static final int IDX_BookedDate                    = 13;//BookedDate	入账日期
	public static final int IDX_RuleId                        = 14;//RuleId	核算规则
	public static final int IDX_RuleVersion                   = 15;//RuleVersion	核算规则版本
	public static final int IDX_DispatchId                    = 16;//DispatchId	触发条件
	public static final int IDX_DispatchVersion               = 17;//DispatchVersion	触发条件版本
	/**
	 * EvtLineCnt is declared Int in dtoMeta and exposed as Integer, so a missing count reads back
	 * as null, not 0.
	 */
	public static final int IDX_EvtLineCnt                    = 18;//EvtLineCnt	核算事件行数量
	public static final int IDX_CreateStage                   = 19;//CreateStage	生成阶段
	public static final int IDX_CreateStatus                  = 20;//CreateStatus	生成状态
	public static final int IDX_NeedAcct                      = 21;//NeedAcct	是否需要记账
	public static final int IDX_BizDataStatus                 = 22;//BizDataStatus	业务数据状态
	public static final int IDX_IsPreview                     = 23;//IsPreview	是否预览
	public static final int IDX_RelateId                      = 24;//RelateId	关联核算事件
	public static final int IDX_ReverseStatus                 = 25;//ReverseStatus	冲销状态
	public static final int IDX_CreateTime                    = 26;//CreateTime	创建时间
	public static final int IDX_ModifyTime                    = 27;//ModifyTime	修改时间
	public static final int IDX_CreatorId                     = 28;//CreatorId	创建人
	public static final int IDX_ModifierId                    = 29;//ModifierId	修改人
	public static final int IDX_RequestId                     = 30;//RequestId	需求编号
	/**
	 * The last index is 31, which gives 32 columns. A new column needs index 32 plus a matching
	 * entry appended to both dtoMeta arrays.
	 */
	public static final int IDX_PartitionGrpCode              = 31;//PartitionGrpCode	分区字段

	/**
	 * Built once and shared by every instance, so all collections of this class report the same
	 * layout. The name array and the type array are parallel and must both have 32 entries in IDX
	 * order. Columns typed BaseProp are read back as Long by the getters, Int as Integer, and Date
	 * as Date. The String type covers both text columns and single-character flags.
	 */
	public static final SimpleBaseDTOMeta	dtoMeta   	= SimpleBaseDTOMeta
			.buildSimpleBaseDTOMeta
					(DTO_TableName,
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
									DataValueTypeEnum.BaseProp,//id
									DataValueTypeEnum.String,//number
									DataValueTypeEnum.BaseProp,//orgId
									DataValueTypeEnum.BaseProp,//src_SysType
									DataValueTypeEnum.BaseProp,//src_SysId
									DataValueTypeEnum.String,//src_BillType
									DataValueTypeEnum.String,//src_BillNo
									DataValueTypeEnum.BaseProp,//src_BillId
									DataValueTypeEnum.String,//sourceEntry
									DataValueTypeEnum.BaseProp,//sourceEntryId
									DataValueTypeEnum.BaseProp,//evtClassId
									DataValueTypeEnum.BaseProp,//evtTypeId
									DataValueTypeEnum.Date,//bizDate
									DataValueTypeEnum.Date,//bookedDate
									DataValueTypeEnum.BaseProp,//ruleId
									DataValueTypeEnum.Int,//ruleVersion
									DataValueTypeEnum.BaseProp,//dispatchId
									DataValueTypeEnum.Int,//dispatchVersion
									DataValueTypeEnum.Int,//evtLineCnt
									DataValueTypeEnum.String,//createStage
									DataValueTypeEnum.String,//createStatus
									DataValueTypeEnum.String,//needAcct
									DataValueTypeEnum.String,//bizDataStatus
									DataValueTypeEnum.String,//ispreview
									DataValueTypeEnum.BaseProp,//relateId
									DataValueTypeEnum.String,//reverseStatus
									DataValueTypeEnum.Date,//createTime
									DataValueTypeEnum.Date,//modifyTime
									DataValueTypeEnum.BaseProp,//creatorId
									DataValueTypeEnum.BaseProp,//modifierId
									DataValueTypeEnum.BaseProp,//requestId
									DataValueTypeEnum.Int//partitionGrpCode
							}
					);

	// 无参构造方法
	public FahEventHeader33DTOs() {
	}

	// 指定初始化容量
	public FahEventHeader33DTOs(int initSize) {
		// Passes the requested initial capacity to the superclass; the no-argument constructor
		// leaves the choice to the superclass default.
		super(initSize);
	}

	/**
	 * Returns the shared static dtoMeta, so every instance answers with the same name-and-type
	 * layout.
	 */
	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}

	/**
	 * Both annotations keep the entity name out of fastjson and Jackson output, matching the typed
	 * column getters.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public String getEntityName() {
		return DTO_EntityName;
	}

	/**
	 * Overrides the base getter with the constant table name, the same value passed to
	 * buildSimpleBaseDTOMeta.
	 */
	@Override
	@JSONField(serialize=false)
	@JsonIgnore
	public String getTableName() {
		return DTO_TableName;
	}

	/**
	 * Column getters share one pattern: they read slot IDX_Id and cast the result. If the slot
	 * holds an object of another type, the cast throws ClassCastException. A null slot reads back
	 * as null.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getId() {
		return (Long)this._getParamBufferColumnValue(IDX_Id);
	}
	/**
	 * Column setters store the argument in its slot as given, with no conversion or check, and
	 * null is stored too.
	 */
	public void setId(Long id) {
		this._setParamBufferColumnValue(IDX_Id, id);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public String getNumber() {
		return (String)this._getParamBufferColumnValue(IDX_Number);
	}
	public void setNumber(String number) {
		this._setParamBufferColumnValue(IDX_Number, number);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getOrgId() {
		return (Long)this._getParamBufferColumnValue(IDX_OrgId);
	}
	public void setOrgId(Long orgId) {
		this._setParamBufferColumnValue(IDX_OrgId, orgId);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getSrc_SysType() {
		return (Long)this._getParamBufferColumnValue(IDX_Src_SysType);
	}
	public void setSrc_SysType(Long src_SysType) {
		this._setParamBufferColumnValue(IDX_Src_SysType, src_SysType);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getSrc_SysId() {
		return (Long)this._getParamBufferColumnValue(IDX_Src_SysId);
	}
	public void setSrc_SysId(Long src_SysId) {
		this._setParamBufferColumnValue(IDX_Src_SysId, src_SysId);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public String getSrc_BillType() {
		// Src_BillType is held as a String, unlike Src_SysType, which is a BaseProp read as Long.
		return (String)this._getParamBufferColumnValue(IDX_Src_BillType);
	}
	public void setSrc_BillType(String src_BillType) {
		this._setParamBufferColumnValue(IDX_Src_BillType, src_BillType);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public String getSrc_BillNo() {
		return (String)this._getParamBufferColumnValue(IDX_Src_BillNo);
	}
	public void setSrc_BillNo(String src_BillNo) {
		this._setParamBufferColumnValue(IDX_Src_BillNo, src_BillNo);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getSrc_BillId() {
		return (Long)this._getParamBufferColumnValue(IDX_Src_BillId);
	}
	public void setSrc_BillId(Long src_BillId) {
		this._setParamBufferColumnValue(IDX_Src_BillId, src_BillId);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public String getSourceEntry() {
		// SourceEntry is text (String in dtoMeta), while SourceEntryId in the next slot is a Long.
		return (String)this._getParamBufferColumnValue(IDX_SourceEntry);
	}
	public void setSourceEntry(String sourceEntry) {
		this._setParamBufferColumnValue(IDX_SourceEntry, sourceEntry);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getSourceEntryId() {
		return (Long)this._getParamBufferColumnValue(IDX_SourceEntryId);
	}
	public void setSourceEntryId(Long sourceEntryId) {
		this._setParamBufferColumnValue(IDX_SourceEntryId, sourceEntryId);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getEvtClassId() {
		return (Long)this._getParamBufferColumnValue(IDX_EvtClassId);
	}
	public void setEvtClassId(Long evtClassId) {
		this._setParamBufferColumnValue(IDX_EvtClassId, evtClassId);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getEvtTypeId() {
		return (Long)this._getParamBufferColumnValue(IDX_EvtTypeId);
	}
	public void setEvtTypeId(Long evtTypeId) {
		this._setParamBufferColumnValue(IDX_EvtTypeId, evtTypeId);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Date getBizDate() {
		// The Date cast means a value stored in this slot in another form, such as a timestamp
		// number, throws on read.
		return (Date)this._getParamBufferColumnValue(IDX_BizDate);
	}
	public void setBizDate(Date bizDate) {
		this._setParamBufferColumnValue(IDX_BizDate, bizDate);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Date getBookedDate() {
		return (Date)this._getParamBufferColumnValue(IDX_BookedDate);
	}
	public void setBookedDate(Date bookedDate) {
		this._setParamBufferColumnValue(IDX_BookedDate, bookedDate);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getRuleId() {
		return (Long)this._getParamBufferColumnValue(IDX_RuleId);
	}
	public void setRuleId(Long ruleId) {
		this._setParamBufferColumnValue(IDX_RuleId, ruleId);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Integer getRuleVersion() {
		// RuleVersion is declared Int in dtoMeta, so the slot is read as Integer.
		return (Integer)this._getParamBufferColumnValue(IDX_RuleVersion);
	}
	public void setRuleVersion(Integer ruleVersion) {
		this._setParamBufferColumnValue(IDX_RuleVersion, ruleVersion);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getDispatchId() {
		return (Long)this._getParamBufferColumnValue(IDX_DispatchId);
	}
	public void setDispatchId(Long dispatchId) {
		this._setParamBufferColumnValue(IDX_DispatchId, dispatchId);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Integer getDispatchVersion() {
		// DispatchVersion follows the same Int-to-Integer rule as RuleVersion.
		return (Integer)this._getParamBufferColumnValue(IDX_DispatchVersion);
	}
	public void setDispatchVersion(Integer dispatchVersion) {
		this._setParamBufferColumnValue(IDX_DispatchVersion, dispatchVersion);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Integer getEvtLineCnt() {
		return (Integer)this._getParamBufferColumnValue(IDX_EvtLineCnt);
	}
	public void setEvtLineCnt(Integer evtLineCnt) {
		this._setParamBufferColumnValue(IDX_EvtLineCnt, evtLineCnt);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Character getCreateStage() {
		// Flag columns are declared String in dtoMeta, so this getter passes the slot through
		// ObjectConverterFactory.getCharacter instead of casting it. That lets a value loaded as
		// text and a value stored as Character both come back as Character.
		return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_CreateStage));
	}
	public void setCreateStage(Character createStage) {
		// Stores the Character itself. The conversion happens only on read, so the slot may hold a
		// Character even though dtoMeta types the column as String.
		this._setParamBufferColumnValue(IDX_CreateStage, createStage);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Character getCreateStatus() {
		// CreateStatus uses the same converter read path as CreateStage.
		return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_CreateStatus));
	}
	public void setCreateStatus(Character createStatus) {
		this._setParamBufferColumnValue(IDX_CreateStatus, createStatus);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Character getNeedAcct() {
		// NeedAcct is read through the same converter, not a cast.
		return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_NeedAcct));
	}
	public void setNeedAcct(Character needAcct) {
		this._setParamBufferColumnValue(IDX_NeedAcct, needAcct);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Character getBizDataStatus() {
		// BizDataStatus is another single-character flag that is converted on read.
		return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_BizDataStatus));
	}
	public void setBizDataStatus(Character bizDataStatus) {
		this._setParamBufferColumnValue(IDX_BizDataStatus, bizDataStatus);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Character getIsPreview() {
		// The slot is IDX_IsPreview, whose meta column name is spelled "ispreview", all lowercase.
		// Names written against the meta must use that spelling.
		return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_IsPreview));
	}
	public void setIsPreview(Character ispreview) {
		// Stores the preview flag in slot 23 without conversion.
		this._setParamBufferColumnValue(IDX_IsPreview, ispreview);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getRelateId() {
		// RelateId is typed BaseProp in dtoMeta, so it is cast to Long like the other identifier
		// columns.
		return (Long)this._getParamBufferColumnValue(IDX_RelateId);
	}
	public void setRelateId(Long relateId) {
		this._setParamBufferColumnValue(IDX_RelateId, relateId);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Character getReverseStatus() {
		// ReverseStatus is converted through getCharacter, like the other String-typed flag
		// columns.
		return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_ReverseStatus));
	}
	public void setReverseStatus(Character reverseStatus) {
		this._setParamBufferColumnValue(IDX_ReverseStatus, reverseStatus);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Date getCreateTime() {
		// CreateTime is set only by callers through setCreateTime; no code here fills it in
		// automatically.
		return (Date)this._getParamBufferColumnValue(IDX_CreateTime);
	}
	public void setCreateTime(Date createTime) {
		this._setParamBufferColumnValue(IDX_CreateTime, createTime);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Date getModifyTime() {
		// ModifyTime is likewise only set through its setter; this class does not update it on
		// other writes.
		return (Date)this._getParamBufferColumnValue(IDX_ModifyTime);
	}
	public void setModifyTime(Date modifyTime) {
		this._setParamBufferColumnValue(IDX_ModifyTime, modifyTime);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getCreatorId() {
		return (Long)this._getParamBufferColumnValue(IDX_CreatorId);
	}
	public void setCreatorId(Long creatorId) {
		this._setParamBufferColumnValue(IDX_CreatorId, creatorId);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getModifierId() {
		// CreatorId and ModifierId are BaseProp columns read as Long.
		return (Long)this._getParamBufferColumnValue(IDX_ModifierId);
	}
	public void setModifierId(Long modifierId) {
		this._setParamBufferColumnValue(IDX_ModifierId, modifierId);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getRequestId() {
		// RequestId is a BaseProp column, so it reads back as Long.
		return (Long)this._getParamBufferColumnValue(IDX_RequestId);
	}
	public void setRequestId(Long requestId) {
		this._setParamBufferColumnValue(IDX_RequestId, requestId);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Integer getPartitionGrpCode() {
		// PartitionGrpCode is the only Int column at the end of the layout. It is read as Integer
		// from slot 31, the highest index.
		return (Integer)this._getParamBufferColumnValue(IDX_PartitionGrpCode);
	}
	public void setPartitionGrpCode(Integer partitionGrpCode) {
		// Writes the last slot, 31; writing any index beyond it depends on the buffer size set by
		// dtoMeta.
		this._setParamBufferColumnValue(IDX_PartitionGrpCode, partitionGrpCode);
	}

}
