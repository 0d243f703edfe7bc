/*
 * Maps one row of the t_fah_evt_gen_rule table onto typed accessors over a column buffer held by
 * AbstractBaseDTOCollection. A static SimpleBaseDTOMeta is built once from three inputs: the table
 * name, an array of column names and a matching array of value types. Together these describe 22
 * columns, and each IDX_ constant is the position of one column in both arrays. Every getter reads
 * the buffer at its index and then casts or converts the value. Every setter writes its argument
 * at the same index, so the index constants, the two arrays and the accessor types must stay
 * aligned.
 */
package kd.fi.v2.fah.dto.autogen3;

import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * Adds fixed table and entity names and typed per-column accessors on top of the base collection's
 * buffer, and getDtoMeta exposes the shared layout to it.
 */
public class FahEvtGenRule29DTOs extends AbstractBaseDTOCollection{

	/**
	 * Used both as the table name given to buildSimpleBaseDTOMeta and as the value of
	 * getTableName, so the two always agree.
	 */
	public static final String DTO_TableName = "t_fah_evt_gen_rule";
	/**
	 * Returned by getEntityName. Nothing shown links it to DTO_TableName, so changing one leaves
	 * the other as it is.
	 */
	public static final String DTO_EntityName = "fah_evt_gen_rule";

	/**
	 * Column positions run from 0 to 21. Each must equal the position of its name in the first
	 * array and its type in the second; for example, IDX_CreateTime 16 points to "createTime" and
	 * DataValueTypeEnum.Date. Inserting a column in the middle shifts every later index and every
	 * later array entry together.
	 */
	public static final int IDX_Id = 0;
	public static final int IDX_MasterId = 1;
	public static final int IDX_Number = 2;
	public static final int IDX_Name = 3;
	public static final int IDX_Status = 4;
	public static final int IDX_Enable = 5;
	public static final int IDX_BizClassId = 6;
	public static final int IDX_BizTypeId = 7;
	public static final int IDX_SourceBill = 8;
	public static final int IDX_SourceEntry = 9;
	public static final int IDX_BizOrg = 10;
	public static final int IDX_BizDate = 11;
	public static final int IDX_BookedDate = 12;
	public static final int IDX_NeedAcct = 13;
	public static final int IDX_CreatorId = 14;
	public static final int IDX_ModifierId = 15;
	public static final int IDX_CreateTime = 16;
	public static final int IDX_ModifyTime = 17;
	public static final int IDX_EnabledById = 18;
	public static final int IDX_DisabledById = 19;
	public static final int IDX_EnabledTime = 20;
	public static final int IDX_DisabledTime = 21;


	/**
	 * Built once when the class loads and shared by every instance. The Long id columns are typed
	 * BaseProp and the time columns Date; every other column is String. That includes status,
	 * enable and needAcct, whose getters return Character, and bizDate and bookedDate, whose
	 * accessors use String.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
		new String[] {
			"id", 
			"masterId", 
			"number", 
			"name", 
			"status", 
			"enable", 
			"bizClassId", 
			"bizTypeId", 
			"sourceBill", 
			"sourceEntry", 
			"bizOrg", 
			"bizDate", 
			"bookedDate", 
			"needAcct", 
			"creatorId", 
			"modifierId", 
			"createTime", 
			"modifyTime", 
			"enabledById", 
			"disabledById", 
			"enabledTime", 
			"disabledTime" 
		},
		new DataValueTypeEnum[] {
			DataValueTypeEnum.BaseProp, 
			DataValueTypeEnum.BaseProp, 
			DataValueTypeEnum.String, 
			DataValueTypeEnum.String, 
			DataValueTypeEnum.String, 
			DataValueTypeEnum.String, 
			DataValueTypeEnum.BaseProp, 
			DataValueTypeEnum.BaseProp, 
			DataValueTypeEnum.String, 
			DataValueTypeEnum.String, 
			DataValueTypeEnum.String, 
			DataValueTypeEnum.String, 
			DataValueTypeEnum.String, 
			DataValueTypeEnum.String, 
			DataValueTypeEnum.BaseProp, 
			DataValueTypeEnum.BaseProp, 
			DataValueTypeEnum.Date, 
			DataValueTypeEnum.Date, 
			DataValueTypeEnum.BaseProp, 
			DataValueTypeEnum.BaseProp, 
			DataValueTypeEnum.Date, 
			DataValueTypeEnum.Date 
		}
		);
	
	/**
	 * Leaves sizing to the base collection's no-argument constructor.
	 */
	public FahEvtGenRule29DTOs() {
	
	}

	/**
	 * Passes initialSize unchanged to the base collection.
	 */
	public FahEvtGenRule29DTOs(int initialSize) {
		super(initialSize);
	}

	/**
	 * Returns the static layout rather than a per-instance copy, so every instance reports the
	 * same columns.
	 */
	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}

	/**
	 * The fastjson and Jackson annotations keep this getter out of serialized output. Every column
	 * getter below carries the same pair.
	 */
	@com.alibaba.fastjson.annotation.JSONField(serialize=false)
	@com.fasterxml.jackson.annotation.JsonIgnore
	public String getEntityName() {
		return DTO_EntityName;
	}

	@Override	
	@com.alibaba.fastjson.annotation.JSONField(serialize=false)
	@com.fasterxml.jackson.annotation.JsonIgnore
	public String getTableName() {
		return DTO_TableName;
	}

	/**
	 * Casts the buffered value at position 0 to Long. A value of another type stored there raises
	 * ClassCastException here, not at the time it was set.
	 */
	@com.alibaba.fastjson.annotation.JSONField(serialize=false)
	@com.fasterxml.jackson.annotation.JsonIgnore
	public Long getId() {
		return (Long)_getParamBufferColumnValue(IDX_Id);
	}


	/**
	 * Stores the argument at position 0 without conversion. Each setter takes the boxed type its
	 * getter returns, so values round-trip through the cast.
	 */
	public void setId(Long id) {
		_setParamBufferColumnValue(IDX_Id, id);
	}

	@com.alibaba.fastjson.annotation.JSONField(serialize=false)
	@com.fasterxml.jackson.annotation.JsonIgnore
	public Long getMasterId() {
		return (Long)_getParamBufferColumnValue(IDX_MasterId);
	}


	public void setMasterId(Long masterId) {
		_setParamBufferColumnValue(IDX_MasterId, masterId);
	}

	@com.alibaba.fastjson.annotation.JSONField(serialize=false)
	@com.fasterxml.jackson.annotation.JsonIgnore
	public String getNumber() {
		return (String)_getParamBufferColumnValue(IDX_Number);
	}


	public void setNumber(String number) {
		_setParamBufferColumnValue(IDX_Number, number);
	}

	@com.alibaba.fastjson.annotation.JSONField(serialize=false)
	@com.fasterxml.jackson.annotation.JsonIgnore
	public String getName() {
		return (String)_getParamBufferColumnValue(IDX_Name);
	}


	public void setName(String name) {
		_setParamBufferColumnValue(IDX_Name, name);
	}

	/**
	 * Unlike the Long, String and Date getters, the Character columns go through
	 * ObjectConverterFactory.getCharacter instead of a direct cast, while the layout declares this
	 * column as String.
	 */
	@com.alibaba.fastjson.annotation.JSONField(serialize=false)
	@com.fasterxml.jackson.annotation.JsonIgnore
	public Character getStatus() {
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Status));
	}


	public void setStatus(Character status) {
		_setParamBufferColumnValue(IDX_Status, status);
	}

	@com.alibaba.fastjson.annotation.JSONField(serialize=false)
	@com.fasterxml.jackson.annotation.JsonIgnore
	public Character getEnable() {
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Enable));
	}


	public void setEnable(Character enable) {
		_setParamBufferColumnValue(IDX_Enable, enable);
	}

	@com.alibaba.fastjson.annotation.JSONField(serialize=false)
	@com.fasterxml.jackson.annotation.JsonIgnore
	public Long getBizClassId() {
		return (Long)_getParamBufferColumnValue(IDX_BizClassId);
	}


	public void setBizClassId(Long bizClassId) {
		_setParamBufferColumnValue(IDX_BizClassId, bizClassId);
	}

	@com.alibaba.fastjson.annotation.JSONField(serialize=false)
	@com.fasterxml.jackson.annotation.JsonIgnore
	public Long getBizTypeId() {
		return (Long)_getParamBufferColumnValue(IDX_BizTypeId);
	}


	public void setBizTypeId(Long bizTypeId) {
		_setParamBufferColumnValue(IDX_BizTypeId, bizTypeId);
	}

	@com.alibaba.fastjson.annotation.JSONField(serialize=false)
	@com.fasterxml.jackson.annotation.JsonIgnore
	public String getSourceBill() {
		return (String)_getParamBufferColumnValue(IDX_SourceBill);
	}


	public void setSourceBill(String sourceBill) {
		_setParamBufferColumnValue(IDX_SourceBill, sourceBill);
	}

	@com.alibaba.fastjson.annotation.JSONField(serialize=false)
	@com.fasterxml.jackson.annotation.JsonIgnore
	public String getSourceEntry() {
		return (String)_getParamBufferColumnValue(IDX_SourceEntry);
	}


	public void setSourceEntry(String sourceEntry) {
		_setParamBufferColumnValue(IDX_SourceEntry, sourceEntry);
	}

	@com.alibaba.fastjson.annotation.JSONField(serialize=false)
	@com.fasterxml.jackson.annotation.JsonIgnore
	public String getBizOrg() {
		return (String)_getParamBufferColumnValue(IDX_BizOrg);
	}


	public void setBizOrg(String bizOrg) {
		_setParamBufferColumnValue(IDX_BizOrg, bizOrg);
	}

	/**
	 * bizDate is stored and returned as a String, with no conversion to Date like the time
	 * columns.
	 */
	@com.alibaba.fastjson.annotation.JSONField(serialize=false)
	@com.fasterxml.jackson.annotation.JsonIgnore
	public String getBizDate() {
		return (String)_getParamBufferColumnValue(IDX_BizDate);
	}


	public void setBizDate(String bizDate) {
		_setParamBufferColumnValue(IDX_BizDate, bizDate);
	}

	@com.alibaba.fastjson.annotation.JSONField(serialize=false)
	@com.fasterxml.jackson.annotation.JsonIgnore
	public String getBookedDate() {
		return (String)_getParamBufferColumnValue(IDX_BookedDate);
	}


	public void setBookedDate(String bookedDate) {
		_setParamBufferColumnValue(IDX_BookedDate, bookedDate);
	}

	/**
	 * Like status and enable, needAcct is converted through ObjectConverterFactory.getCharacter
	 * rather than cast.
	 */
	@com.alibaba.fastjson.annotation.JSONField(serialize=false)
	@com.fasterxml.jackson.annotation.JsonIgnore
	public Character getNeedAcct() {
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_NeedAcct));
	}


	public void setNeedAcct(Character needAcct) {
		_setParamBufferColumnValue(IDX_NeedAcct, needAcct);
	}

	@com.alibaba.fastjson.annotation.JSONField(serialize=false)
	@com.fasterxml.jackson.annotation.JsonIgnore
	public Long getCreatorId() {
		return (Long)_getParamBufferColumnValue(IDX_CreatorId);
	}


	public void setCreatorId(Long creatorId) {
		_setParamBufferColumnValue(IDX_CreatorId, creatorId);
	}

	@com.alibaba.fastjson.annotation.JSONField(serialize=false)
	@com.fasterxml.jackson.annotation.JsonIgnore
	public Long getModifierId() {
		return (Long)_getParamBufferColumnValue(IDX_ModifierId);
	}


	public void setModifierId(Long modifierId) {
		_setParamBufferColumnValue(IDX_ModifierId, modifierId);
	}

	/**
	 * Cast to java.util.Date, matching the Date type listed at position 16 in the layout.
	 */
	@com.alibaba.fastjson.annotation.JSONField(serialize=false)
	@com.fasterxml.jackson.annotation.JsonIgnore
	public Date getCreateTime() {
		return (Date)_getParamBufferColumnValue(IDX_CreateTime);
	}


	public void setCreateTime(Date createTime) {
		_setParamBufferColumnValue(IDX_CreateTime, createTime);
	}

	@com.alibaba.fastjson.annotation.JSONField(serialize=false)
	@com.fasterxml.jackson.annotation.JsonIgnore
	public Date getModifyTime() {
		return (Date)_getParamBufferColumnValue(IDX_ModifyTime);
	}


	public void setModifyTime(Date modifyTime) {
		_setParamBufferColumnValue(IDX_ModifyTime, modifyTime);
	}

	@com.alibaba.fastjson.annotation.JSONField(serialize=false)
	@com.fasterxml.jackson.annotation.JsonIgnore
	public Long getEnabledById() {
		return (Long)_getParamBufferColumnValue(IDX_EnabledById);
	}


	public void setEnabledById(Long enabledById) {
		_setParamBufferColumnValue(IDX_EnabledById, enabledById);
	}

	@com.alibaba.fastjson.annotation.JSONField(serialize=false)
	@com.fasterxml.jackson.annotation.JsonIgnore
	public Long getDisabledById() {
		return (Long)_getParamBufferColumnValue(IDX_DisabledById);
	}


	public void setDisabledById(Long disabledById) {
		_setParamBufferColumnValue(IDX_DisabledById, disabledById);
	}

	@com.alibaba.fastjson.annotation.JSONField(serialize=false)
	@com.fasterxml.jackson.annotation.JsonIgnore
	public Date getEnabledTime() {
		return (Date)_getParamBufferColumnValue(IDX_EnabledTime);
	}


	public void setEnabledTime(Date enabledTime) {
		_setParamBufferColumnValue(IDX_EnabledTime, enabledTime);
	}

	@com.alibaba.fastjson.annotation.JSONField(serialize=false)
	@com.fasterxml.jackson.annotation.JsonIgnore
	public Date getDisabledTime() {
		return (Date)_getParamBufferColumnValue(IDX_DisabledTime);
	}


	/**
	 * Writes the last column, at position 21. A new column would take index 22 and need an entry
	 * appended to both layout arrays.
	 */
	public void setDisabledTime(Date disabledTime) {
		_setParamBufferColumnValue(IDX_DisabledTime, disabledTime);
	}
	
}
