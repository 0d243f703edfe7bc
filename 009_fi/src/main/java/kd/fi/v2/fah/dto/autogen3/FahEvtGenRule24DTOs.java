/*
 * Keeps event rule records for table t_fah_evt_gen_rule in the column-indexed buffer of
 * AbstractBaseDTOCollection and exposes each column through a typed getter and setter. The static
 * dtoMeta lists 22 column names with their value types, and each IDX_ constant gives the array
 * position used by the accessors. A getter fetches the raw value at its index and casts it, or,
 * for the three Character columns, converts it. A setter stores its argument unchanged at that
 * index. Getters, the table name and the entity name carry fastjson and Jackson annotations that
 * exclude them from serialization.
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
 * @comment 事件规则
 */
public class FahEvtGenRule24DTOs extends AbstractBaseDTOCollection{

	///< DTO表名
	public static final String DTO_TableName = "t_fah_evt_gen_rule";
	
	///< DTO对应业务实体编号
	public static final String DTO_EntityName = "fah_evt_gen_rule";
	
	///< dtoMeta.getColumnData(0) -> 编码值
	public static final int IDX_Id = 0;
	
	///< dtoMeta.getColumnData(1) -> 规则id对主数据fah_evt_mstgen的引用
	public static final int IDX_MasterId = 1;
	
	///< dtoMeta.getColumnData(2) -> 编码
	public static final int IDX_Number = 2;
	
	///< dtoMeta.getColumnData(3) -> 规则名称
	public static final int IDX_Name = 3;
	
	///< dtoMeta.getColumnData(4) -> 状态
	public static final int IDX_Status = 4;
	
	///< dtoMeta.getColumnData(5) -> 有效
	public static final int IDX_Enable = 5;
	
	///< dtoMeta.getColumnData(6) -> 业务分类id对基础类fah_evt_bizclass的引用
	public static final int IDX_BizClassId = 6;
	
	///< dtoMeta.getColumnData(7) -> 业务会计类型id对基础类fah_evt_bizcataloglj的引用
	public static final int IDX_BizTypeId = 7;
	
	///< dtoMeta.getColumnData(8) -> 业务来源判定表达式
	public static final int IDX_SourceBill = 8;
	
	///< dtoMeta.getColumnData(9) -> 事件业务数据判定表达式
	public static final int IDX_SourceEntry = 9;
	
	///< dtoMeta.getColumnData(10) -> 业务组织判定表达式
	public static final int IDX_BizOrg = 10;
	
	///< dtoMeta.getColumnData(11) -> 业务日期判定表达式
	public static final int IDX_BizDate = 11;
	
	///< dtoMeta.getColumnData(12) -> 入账日期判定表达式
	public static final int IDX_BookedDate = 12;
	
	///< dtoMeta.getColumnData(13) -> 需要核算判定
	public static final int IDX_NeedAcct = 13;
	
	///< dtoMeta.getColumnData(14) -> 创建人
	public static final int IDX_CreatorId = 14;
	
	///< dtoMeta.getColumnData(15) -> 修改人
	public static final int IDX_ModifierId = 15;
	
	///< dtoMeta.getColumnData(16) -> 创建时间
	public static final int IDX_CreateTime = 16;
	
	///< dtoMeta.getColumnData(17) -> 修改时间
	public static final int IDX_ModifyTime = 17;
	
	///< dtoMeta.getColumnData(18) -> 启用人ID
	public static final int IDX_EnabledById = 18;
	
	///< dtoMeta.getColumnData(19) -> 禁用人ID
	public static final int IDX_DisabledById = 19;
	
	///< dtoMeta.getColumnData(20) -> 启用时间
	public static final int IDX_EnabledTime = 20;
	
	///< dtoMeta.getColumnData(21) -> 禁用时间
	public static final int IDX_DisabledTime = 21;
	
	/**
	 * Built once when the class is initialized and shared by every instance. Index i in the name
	 * array and index i in the type array describe the same column, so IDX_BizClassId 6 maps to
	 * "bizClassId" with BaseProp, and IDX_NeedAcct 13 maps to "needAcct" with String. Reordering
	 * either array without the IDX_ constants would send accessors to the wrong column.
	 * FahEvtGenRule23DTOs holds an identical layout for the same table.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
		/**t_fah_evt_gen_rule */
		"t_fah_evt_gen_rule", 
		/*字段*/
		new String[]{
		"id","masterId","number","name","status","enable","bizClassId","bizTypeId","sourceBill","sourceEntry","bizOrg","bizDate","bookedDate","needAcct","creatorId","modifierId","createTime","modifyTime","enabledById","disabledById","enabledTime","disabledTime"
		},
		/*数据类型*/
		new DataValueTypeEnum[]{
			/*编码值*/DataValueTypeEnum.BaseProp,
			/*规则id对主数据fah_evt_mstgen的引用*/DataValueTypeEnum.BaseProp,
			/*编码*/DataValueTypeEnum.String,
			/*规则名称*/DataValueTypeEnum.String,
			/*状态*/DataValueTypeEnum.String,
			/*有效*/DataValueTypeEnum.String,
			/*业务分类id对基础类fah_evt_bizclass的引用*/DataValueTypeEnum.BaseProp,
			/*业务会计类型id对基础类fah_evt_bizcataloglj的引用*/DataValueTypeEnum.BaseProp,
			/*业务来源判定表达式*/DataValueTypeEnum.String,
			/*事件业务数据判定表达式*/DataValueTypeEnum.String,
			/*业务组织判定表达式*/DataValueTypeEnum.String,
			/*业务日期判定表达式*/DataValueTypeEnum.String,
			/*入账日期判定表达式*/DataValueTypeEnum.String,
			/*需要核算判定*/DataValueTypeEnum.String,
			/*创建人*/DataValueTypeEnum.BaseProp,
			/*修改人*/DataValueTypeEnum.BaseProp,
			/*创建时间*/DataValueTypeEnum.Date,
			/*修改时间*/DataValueTypeEnum.Date,
			/*启用人ID*/DataValueTypeEnum.BaseProp,
			/*禁用人ID*/DataValueTypeEnum.BaseProp,
			/*启用时间*/DataValueTypeEnum.Date,
			/*禁用时间*/DataValueTypeEnum.Date
			});
	
	/**
	 * Delegates construction to the base class with no size given.
	 */
	public FahEvtGenRule24DTOs(){
		super();
	}
	
	/**
	 * Passes initSize straight to the base constructor; this class adds no check on it.
	 */
	public FahEvtGenRule24DTOs(int initSize){
		super(initSize);
	}
	
	/**
	 * Supplies the single static dtoMeta, so all instances share one layout object.
	 */
	protected SimpleBaseDTOMeta getDtoMeta(){
		return dtoMeta;
	}
	
	/**
	 * Returns fah_evt_gen_rule, the entity number, which differs from the table name only by the
	 * t_ prefix; it is excluded from JSON output.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName() {
		return DTO_EntityName;
	}
	
	/**
	 * Returns the same table name that dtoMeta was built with, keeping the two in agreement.
	 */
	@Override
	@JSONField(serialize = false)
	@JsonIgnore
	public String getTableName() {
		return DTO_TableName;
	}
	
	/**
	 * dtoMeta.getColumnData(0) -> 编码值
	 * @return
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getId(){
		// The base class call takes only a column index, so the record being read is chosen by
		// base class state. A value other than Long or null at column 0 would make this cast throw
		// ClassCastException.
		return (Long)this._getParamBufferColumnValue(IDX_Id);
	}
	
	/**
	 * dtoMeta.getColumnData(0) -> 编码值
	 */
	public void setId(Long id){
		// Accepts only Long or null, which matches what getId casts to; null is written without
		// change.
		this._setParamBufferColumnValue(IDX_Id,id);
	}
	
	/**
	 * dtoMeta.getColumnData(1) -> 规则id对主数据fah_evt_mstgen的引用
	 * @return
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getMasterId(){
		// Column 1 is a BaseProp column in dtoMeta and is read as Long, like the id.
		return (Long)this._getParamBufferColumnValue(IDX_MasterId);
	}
	
	/**
	 * dtoMeta.getColumnData(1) -> 规则id对主数据fah_evt_mstgen的引用
	 */
	public void setMasterId(Long masterId){
		this._setParamBufferColumnValue(IDX_MasterId,masterId);
	}
	
	/**
	 * dtoMeta.getColumnData(2) -> 编码
	 * @return
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getNumber(){
		// A plain String cast on column 2; null passes through.
		return (String)this._getParamBufferColumnValue(IDX_Number);
	}
	
	/**
	 * dtoMeta.getColumnData(2) -> 编码
	 */
	public void setNumber(String number){
		this._setParamBufferColumnValue(IDX_Number,number);
	}
	
	/**
	 * dtoMeta.getColumnData(3) -> 规则名称
	 * @return
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getName(){
		return (String)this._getParamBufferColumnValue(IDX_Name);
	}
	
	/**
	 * dtoMeta.getColumnData(3) -> 规则名称
	 */
	public void setName(String name){
		this._setParamBufferColumnValue(IDX_Name,name);
	}
	
	/**
	 * dtoMeta.getColumnData(4) -> 状态
	 * @return
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getStatus(){
		// Column 4 is declared String in dtoMeta yet returned as Character, so the value goes
		// through ObjectConverterFactory.getCharacter instead of a direct cast.
		return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_Status));
	}
	
	/**
	 * dtoMeta.getColumnData(4) -> 状态
	 */
	public void setStatus(Character status){
		// The Character is written unchanged into the String-typed column; getStatus converts it
		// when read.
		this._setParamBufferColumnValue(IDX_Status,status);
	}
	
	/**
	 * dtoMeta.getColumnData(5) -> 有效
	 * @return
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getEnable(){
		// Column 5 uses the same converter as status because it is also String in dtoMeta but
		// Character here.
		return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_Enable));
	}
	
	/**
	 * dtoMeta.getColumnData(5) -> 有效
	 */
	public void setEnable(Character enable){
		this._setParamBufferColumnValue(IDX_Enable,enable);
	}
	
	/**
	 * dtoMeta.getColumnData(6) -> 业务分类id对基础类fah_evt_bizclass的引用
	 * @return
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getBizClassId(){
		// Column 6 is a BaseProp reference cast to Long; only a Long or null in the buffer
		// survives the cast.
		return (Long)this._getParamBufferColumnValue(IDX_BizClassId);
	}
	
	/**
	 * dtoMeta.getColumnData(6) -> 业务分类id对基础类fah_evt_bizclass的引用
	 */
	public void setBizClassId(Long bizClassId){
		this._setParamBufferColumnValue(IDX_BizClassId,bizClassId);
	}
	
	/**
	 * dtoMeta.getColumnData(7) -> 业务会计类型id对基础类fah_evt_bizcataloglj的引用
	 * @return
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getBizTypeId(){
		return (Long)this._getParamBufferColumnValue(IDX_BizTypeId);
	}
	
	/**
	 * dtoMeta.getColumnData(7) -> 业务会计类型id对基础类fah_evt_bizcataloglj的引用
	 */
	public void setBizTypeId(Long bizTypeId){
		this._setParamBufferColumnValue(IDX_BizTypeId,bizTypeId);
	}
	
	/**
	 * dtoMeta.getColumnData(8) -> 业务来源判定表达式
	 * @return
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getSourceBill(){
		// Columns 8 through 12 are String expression columns, each read with a direct String cast
		// at its own index.
		return (String)this._getParamBufferColumnValue(IDX_SourceBill);
	}
	
	/**
	 * dtoMeta.getColumnData(8) -> 业务来源判定表达式
	 */
	public void setSourceBill(String sourceBill){
		this._setParamBufferColumnValue(IDX_SourceBill,sourceBill);
	}
	
	/**
	 * dtoMeta.getColumnData(9) -> 事件业务数据判定表达式
	 * @return
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getSourceEntry(){
		return (String)this._getParamBufferColumnValue(IDX_SourceEntry);
	}
	
	/**
	 * dtoMeta.getColumnData(9) -> 事件业务数据判定表达式
	 */
	public void setSourceEntry(String sourceEntry){
		this._setParamBufferColumnValue(IDX_SourceEntry,sourceEntry);
	}
	
	/**
	 * dtoMeta.getColumnData(10) -> 业务组织判定表达式
	 * @return
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getBizOrg(){
		return (String)this._getParamBufferColumnValue(IDX_BizOrg);
	}
	
	/**
	 * dtoMeta.getColumnData(10) -> 业务组织判定表达式
	 */
	public void setBizOrg(String bizOrg){
		this._setParamBufferColumnValue(IDX_BizOrg,bizOrg);
	}
	
	/**
	 * dtoMeta.getColumnData(11) -> 业务日期判定表达式
	 * @return
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getBizDate(){
		return (String)this._getParamBufferColumnValue(IDX_BizDate);
	}
	
	/**
	 * dtoMeta.getColumnData(11) -> 业务日期判定表达式
	 */
	public void setBizDate(String bizDate){
		this._setParamBufferColumnValue(IDX_BizDate,bizDate);
	}
	
	/**
	 * dtoMeta.getColumnData(12) -> 入账日期判定表达式
	 * @return
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getBookedDate(){
		return (String)this._getParamBufferColumnValue(IDX_BookedDate);
	}
	
	/**
	 * dtoMeta.getColumnData(12) -> 入账日期判定表达式
	 */
	public void setBookedDate(String bookedDate){
		this._setParamBufferColumnValue(IDX_BookedDate,bookedDate);
	}
	
	/**
	 * dtoMeta.getColumnData(13) -> 需要核算判定
	 * @return
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getNeedAcct(){
		// Column 13 is the last of the three String columns exposed as Character, converted the
		// same way as status and enable.
		return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_NeedAcct));
	}
	
	/**
	 * dtoMeta.getColumnData(13) -> 需要核算判定
	 */
	public void setNeedAcct(Character needAcct){
		// Stores the Character as given, with no conversion to String, the same as setStatus and
		// setEnable.
		this._setParamBufferColumnValue(IDX_NeedAcct,needAcct);
	}
	
	/**
	 * dtoMeta.getColumnData(14) -> 创建人
	 * @return
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getCreatorId(){
		// Columns 14, 15, 18 and 19 are BaseProp columns, each read back with a Long cast like the
		// id column.
		return (Long)this._getParamBufferColumnValue(IDX_CreatorId);
	}
	
	/**
	 * dtoMeta.getColumnData(14) -> 创建人
	 */
	public void setCreatorId(Long creatorId){
		this._setParamBufferColumnValue(IDX_CreatorId,creatorId);
	}
	
	/**
	 * dtoMeta.getColumnData(15) -> 修改人
	 * @return
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getModifierId(){
		return (Long)this._getParamBufferColumnValue(IDX_ModifierId);
	}
	
	/**
	 * dtoMeta.getColumnData(15) -> 修改人
	 */
	public void setModifierId(Long modifierId){
		this._setParamBufferColumnValue(IDX_ModifierId,modifierId);
	}
	
	/**
	 * dtoMeta.getColumnData(16) -> 创建时间
	 * @return
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Date getCreateTime(){
		// Columns 16, 17, 20 and 21 are Date in dtoMeta and cast to java.util.Date; a missing
		// value returns null.
		return (Date)this._getParamBufferColumnValue(IDX_CreateTime);
	}
	
	/**
	 * dtoMeta.getColumnData(16) -> 创建时间
	 */
	public void setCreateTime(Date createTime){
		this._setParamBufferColumnValue(IDX_CreateTime,createTime);
	}
	
	/**
	 * dtoMeta.getColumnData(17) -> 修改时间
	 * @return
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Date getModifyTime(){
		return (Date)this._getParamBufferColumnValue(IDX_ModifyTime);
	}
	
	/**
	 * dtoMeta.getColumnData(17) -> 修改时间
	 */
	public void setModifyTime(Date modifyTime){
		this._setParamBufferColumnValue(IDX_ModifyTime,modifyTime);
	}
	
	/**
	 * dtoMeta.getColumnData(18) -> 启用人ID
	 * @return
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getEnabledById(){
		return (Long)this._getParamBufferColumnValue(IDX_EnabledById);
	}
	
	/**
	 * dtoMeta.getColumnData(18) -> 启用人ID
	 */
	public void setEnabledById(Long enabledBy){
		// The argument is called enabledBy but lands in column 18, where getEnabledById reads it.
		this._setParamBufferColumnValue(IDX_EnabledById,enabledBy);
	}
	
	/**
	 * dtoMeta.getColumnData(19) -> 禁用人ID
	 * @return
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getDisabledById(){
		return (Long)this._getParamBufferColumnValue(IDX_DisabledById);
	}
	
	/**
	 * dtoMeta.getColumnData(19) -> 禁用人ID
	 */
	public void setDisabledById(Long disabledBy){
		// Uses IDX_DisabledById, column 19, the same index getDisabledById reads.
		this._setParamBufferColumnValue(IDX_DisabledById,disabledBy);
	}
	
	/**
	 * dtoMeta.getColumnData(20) -> 启用时间
	 * @return
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Date getEnabledTime(){
		return (Date)this._getParamBufferColumnValue(IDX_EnabledTime);
	}
	
	/**
	 * dtoMeta.getColumnData(20) -> 启用时间
	 */
	public void setEnabledTime(Date enabledTime){
		this._setParamBufferColumnValue(IDX_EnabledTime,enabledTime);
	}
	
	/**
	 * dtoMeta.getColumnData(21) -> 禁用时间
	 * @return
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Date getDisabledTime(){
		// Index 21 is the final column, one below the 22 entries in each dtoMeta array.
		return (Date)this._getParamBufferColumnValue(IDX_DisabledTime);
	}
	
	/**
	 * dtoMeta.getColumnData(21) -> 禁用时间
	 */
	public void setDisabledTime(Date disabledTime){
		this._setParamBufferColumnValue(IDX_DisabledTime,disabledTime);
	}
	
}
