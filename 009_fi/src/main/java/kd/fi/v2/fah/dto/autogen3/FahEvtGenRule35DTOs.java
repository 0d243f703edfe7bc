/*
 * Holds rows of the t_fah_evt_gen_rule table as a typed collection on top of
 * AbstractBaseDTOCollection. Each getter and setter pair reads or writes one column slot of the
 * inherited parameter buffer, chosen by an IDX_ constant. dtoMeta lists the column names and value
 * types in that same index order and reaches the base class through getDtoMeta. The class keeps no
 * instance state of its own: every accessor delegates to the two inherited buffer methods, and
 * every getter is kept out of fastjson and Jackson output.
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
 * <p>Title:FahEvtGenRule35DTOs</p >
 *
 */
public class FahEvtGenRule35DTOs extends AbstractBaseDTOCollection {
/**
 * Physical table name: both the first argument to dtoMeta and the value getTableName returns.
 */
public static final String DTO_TableName= "t_fah_evt_gen_rule";
public static final String DTO_EntityName= "fah_evt_gen_rule";
/**
 * Column indexes 0 to 21, one for each entry of the two dtoMeta arrays. Each IDX value must equal
 * the position of its name there, e.g. IDX_Enable=5 matches "enable" at index 5, so inserting a
 * column means renumbering every later index and both arrays together.
 */
public static final int IDX_Id=0;
public static final int IDX_MasterId=1;
public static final int IDX_Number=2;
public static final int IDX_Name=3;
public static final int IDX_Status=4;
public static final int IDX_Enable=5;
public static final int IDX_BizClassId=6;
public static final int IDX_BizTypeId=7;
public static final int IDX_SourceBill=8;
public static final int IDX_SourceEntry=9;
public static final int IDX_BizOrg=10;
public static final int IDX_BizDate=11;
public static final int IDX_BookedDate=12;
public static final int IDX_NeedAcct=13;
public static final int IDX_CreatorId=14;
public static final int IDX_ModifierId=15;
public static final int IDX_CreateTime=16;
public static final int IDX_ModifyTime=17;
public static final int IDX_EnabledById=18;
public static final int IDX_DisabledById=19;
public static final int IDX_EnabledTime=20;
public static final int IDX_DisabledTime=21;

/**
 * Built once at class load from two parallel 22-entry arrays, where entry i of each describes
 * column i. id, masterId and the four user ids are BaseProp; createTime, modifyTime, enabledTime
 * and disabledTime are Date. The rest are String, including status, enable and needAcct, which the
 * accessors expose as Character.
 */
public static final SimpleBaseDTOMeta dtoMeta=SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
	new String[]{"id","masterId","number","name","status","enable","bizClassId","bizTypeId","sourceBill","sourceEntry","bizOrg","bizDate","bookedDate","needAcct","creatorId","modifierId","createTime","modifyTime","enabledById","disabledById","enabledTime","disabledTime"},
	new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Date,DataValueTypeEnum.Date,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Date,DataValueTypeEnum.Date});
	/**
	 * The no-arg constructor leaves sizing to the base class, while the int constructor passes its
	 * size straight through.
	 */
	public FahEvtGenRule35DTOs(){}
public FahEvtGenRule35DTOs(int initSize){
    super(initSize);
}
/**
 * Every instance hands the same static metadata object to the base class.
 */
protected SimpleBaseDTOMeta getDtoMeta(){
	return dtoMeta;
}
/**
 * These two annotations keep the value out of fastjson and Jackson JSON; the same pair sits on
 * every getter below.
 */
@JSONField(serialize=false)
@JsonIgnore
public String getEntityName(){
	return DTO_EntityName;
}
@Override
@JSONField(serialize=false)
@JsonIgnore
public String getTableName(){
	return DTO_TableName;
}
//id(from:BaseProp)
@JSONField(serialize=false)
@JsonIgnore
public Long getId() {
	// A plain cast of the stored slot: null comes back as null, but a value of another type, such
	// as an Integer, throws ClassCastException here.
	return (Long)_getParamBufferColumnValue(IDX_Id);
}
public void setId(Long id) {
	// The setter does no conversion, so the Long type is kept only by the parameter type.
	_setParamBufferColumnValue(IDX_Id,id);
}

//masterId(from:BaseProp)
@JSONField(serialize=false)
@JsonIgnore
public Long getMasterId() {
	return (Long)_getParamBufferColumnValue(IDX_MasterId);
}
public void setMasterId(Long masterId) {
	_setParamBufferColumnValue(IDX_MasterId,masterId);
}

//编码
@JSONField(serialize=false)
@JsonIgnore
public String getNumber() {
	return (String)_getParamBufferColumnValue(IDX_Number);
}
public void setNumber(String number) {
	_setParamBufferColumnValue(IDX_Number,number);
}

//名称
@JSONField(serialize=false)
@JsonIgnore
public String getName() {
	return (String)_getParamBufferColumnValue(IDX_Name);
}
public void setName(String name) {
	_setParamBufferColumnValue(IDX_Name,name);
}

//状态
@JSONField(serialize=false)
@JsonIgnore
public Character getStatus() {
	// Unlike the Long, String and Date getters, this one passes the raw slot value through
	// ObjectConverterFactory.getCharacter instead of casting it. getEnable and getNeedAcct do the
	// same, and the setters store their Character as given.
	return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Status));
}
public void setStatus(Character status) {
	_setParamBufferColumnValue(IDX_Status,status);
}

//禁用状态
@JSONField(serialize=false)
@JsonIgnore
public Character getEnable() {
	return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Enable));
}
public void setEnable(Character enable) {
	_setParamBufferColumnValue(IDX_Enable,enable);
}

//业务类别
@JSONField(serialize=false)
@JsonIgnore
public Long getBizClassId() {
	return (Long)_getParamBufferColumnValue(IDX_BizClassId);
}
public void setBizClassId(Long bizClassId) {
	_setParamBufferColumnValue(IDX_BizClassId,bizClassId);
}

//业务类型
@JSONField(serialize=false)
@JsonIgnore
public Long getBizTypeId() {
	return (Long)_getParamBufferColumnValue(IDX_BizTypeId);
}
public void setBizTypeId(Long bizTypeId) {
	_setParamBufferColumnValue(IDX_BizTypeId,bizTypeId);
}

//源单上下文
@JSONField(serialize=false)
@JsonIgnore
public String getSourceBill() {
	return (String)_getParamBufferColumnValue(IDX_SourceBill);
}
public void setSourceBill(String sourceBill) {
	_setParamBufferColumnValue(IDX_SourceBill,sourceBill);
}

//单据分录上下文
@JSONField(serialize=false)
@JsonIgnore
public String getSourceEntry() {
	return (String)_getParamBufferColumnValue(IDX_SourceEntry);
}
public void setSourceEntry(String sourceEntry) {
	_setParamBufferColumnValue(IDX_SourceEntry,sourceEntry);
}

//业务组织
@JSONField(serialize=false)
@JsonIgnore
public String getBizOrg() {
	return (String)_getParamBufferColumnValue(IDX_BizOrg);
}
public void setBizOrg(String bizOrg) {
	_setParamBufferColumnValue(IDX_BizOrg,bizOrg);
}

//业务日期
@JSONField(serialize=false)
@JsonIgnore
public String getBizDate() {
	// The business date stays a String, matching its String type in dtoMeta, so callers do any
	// date parsing; getBookedDate works the same way.
	return (String)_getParamBufferColumnValue(IDX_BizDate);
}
public void setBizDate(String bizDate) {
	_setParamBufferColumnValue(IDX_BizDate,bizDate);
}

//核算日期
@JSONField(serialize=false)
@JsonIgnore
public String getBookedDate() {
	return (String)_getParamBufferColumnValue(IDX_BookedDate);
}
public void setBookedDate(String bookedDate) {
	_setParamBufferColumnValue(IDX_BookedDate,bookedDate);
}

//是否生成会计科目
@JSONField(serialize=false)
@JsonIgnore
public Character getNeedAcct() {
	return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_NeedAcct));
}
public void setNeedAcct(Character needAcct) {
	_setParamBufferColumnValue(IDX_NeedAcct,needAcct);
}

//创建人
@JSONField(serialize=false)
@JsonIgnore
public Long getCreatorId() {
	return (Long)_getParamBufferColumnValue(IDX_CreatorId);
}
public void setCreatorId(Long creatorId) {
	_setParamBufferColumnValue(IDX_CreatorId,creatorId);
}

//修改人
@JSONField(serialize=false)
@JsonIgnore
public Long getModifierId() {
	return (Long)_getParamBufferColumnValue(IDX_ModifierId);
}
public void setModifierId(Long modifierId) {
	_setParamBufferColumnValue(IDX_ModifierId,modifierId);
}

//创建时间
@JSONField(serialize=false)
@JsonIgnore
public Date getCreateTime() {
	// The cast succeeds only if the slot holds a java.util.Date, a subclass of it, or null.
	return (Date)_getParamBufferColumnValue(IDX_CreateTime);
}
public void setCreateTime(Date createTime) {
	_setParamBufferColumnValue(IDX_CreateTime,createTime);
}

//修改时间
@JSONField(serialize=false)
@JsonIgnore
public Date getModifyTime() {
	return (Date)_getParamBufferColumnValue(IDX_ModifyTime);
}
public void setModifyTime(Date modifyTime) {
	_setParamBufferColumnValue(IDX_ModifyTime,modifyTime);
}

//启用人
@JSONField(serialize=false)
@JsonIgnore
public Long getEnabledById() {
	return (Long)_getParamBufferColumnValue(IDX_EnabledById);
}
public void setEnabledById(Long enabledById) {
	_setParamBufferColumnValue(IDX_EnabledById,enabledById);
}

//禁用人
@JSONField(serialize=false)
@JsonIgnore
public Long getDisabledById() {
	return (Long)_getParamBufferColumnValue(IDX_DisabledById);
}
public void setDisabledById(Long disabledById) {
	_setParamBufferColumnValue(IDX_DisabledById,disabledById);
}

//启用时间
@JSONField(serialize=false)
@JsonIgnore
public Date getEnabledTime() {
	return (Date)_getParamBufferColumnValue(IDX_EnabledTime);
}
public void setEnabledTime(Date enabledTime) {
	_setParamBufferColumnValue(IDX_EnabledTime,enabledTime);
}

//禁用时间
@JSONField(serialize=false)
@JsonIgnore
public Date getDisabledTime() {
	return (Date)_getParamBufferColumnValue(IDX_DisabledTime);
}
public void setDisabledTime(Date disabledTime) {
	// This is the last column, index 21. A new column would take index 22 and need a 23rd entry in
	// both dtoMeta arrays.
	_setParamBufferColumnValue(IDX_DisabledTime,disabledTime);
}

}
