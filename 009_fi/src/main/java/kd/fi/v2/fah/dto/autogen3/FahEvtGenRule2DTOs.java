/*
 * Gives typed access to one row of t_fah_evt_gen_rule held in the column buffer of
 * AbstractBaseDTOCollection. A single static SimpleBaseDTOMeta, built from the table name, a name
 * array and a type array, fixes 22 columns in order. The IDX_ constants pick positions in that
 * order. Getters fetch the buffered value at their index and cast it, or convert it for the
 * Character columns, and setters store the raw argument back at that index. Changing a column
 * therefore means changing its index, its name entry, its type entry and its accessor together.
 */
package kd.fi.v2.fah.dto.autogen3;

import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * Column storage belongs to the base collection. This class supplies only the layout, the fixed
 * names and the typed accessors.
 */
public class FahEvtGenRule2DTOs extends AbstractBaseDTOCollection{

	/**
	 * Shared by buildSimpleBaseDTOMeta and getTableName, so the layout and the reported table name
	 * cannot diverge.
	 */
	public static final String DTO_TableName = "t_fah_evt_gen_rule";
	/**
	 * Only getEntityName reads this constant, and it is not derived from the table name.
	 */
	public static final String DTO_EntityName = "fah_evt_gen_rule";

	/**
	 * Each index equals the position of its column in both layout arrays; for example, IDX_Status
	 * 4 maps to "status" and DataValueTypeEnum.String. Adding a column anywhere but the end
	 * renumbers every later constant.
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
	 * Evaluated once at class load and shared by every instance. BaseProp marks the Long id
	 * columns and Date marks the four time columns. The rest are String, including the three whose
	 * getters return Character and the two date-named columns kept as String.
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
	 * Relies on the base collection's no-argument constructor for its starting state.
	 */
	public FahEvtGenRule2DTOs() {
	
	}

	/**
	 * Forwards initialSize unchanged to the base constructor.
	 */
	public FahEvtGenRule2DTOs(int initialSize) {
		super(initialSize);
	}

	/**
	 * Hands back the one static layout, so all instances share identical column metadata.
	 */
	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}

	/**
	 * fastjson's serialize=false and Jackson's JsonIgnore both exclude this getter from JSON
	 * output. The same pair sits on every column getter.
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

	@com.alibaba.fastjson.annotation.JSONField(serialize=false)
	@com.fasterxml.jackson.annotation.JsonIgnore
	public Long getId() {
		// Casts position 0 straight to Long. A non-Long value stored there surfaces as
		// ClassCastException on read.
		return (Long)_getParamBufferColumnValue(IDX_Id);
	}


	/**
	 * Writes the argument unconverted at position 0. Setter parameter types match their getters,
	 * so a stored value reads back through the same cast.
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

	@com.alibaba.fastjson.annotation.JSONField(serialize=false)
	@com.fasterxml.jackson.annotation.JsonIgnore
	public Character getStatus() {
		// Converted through ObjectConverterFactory.getCharacter rather than a direct cast,
		// although the layout types this column as String.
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

	@com.alibaba.fastjson.annotation.JSONField(serialize=false)
	@com.fasterxml.jackson.annotation.JsonIgnore
	public String getBizDate() {
		// bizDate stays a String in both directions. Only the Date-typed columns are cast to
		// java.util.Date.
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

	@com.alibaba.fastjson.annotation.JSONField(serialize=false)
	@com.fasterxml.jackson.annotation.JsonIgnore
	public Character getNeedAcct() {
		// Follows the same Character conversion as status and enable.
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

	@com.alibaba.fastjson.annotation.JSONField(serialize=false)
	@com.fasterxml.jackson.annotation.JsonIgnore
	public Date getCreateTime() {
		// The Date cast here lines up with position 16 being typed Date in the layout.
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
		// enabledTime at position 20 is one of the four Date-typed columns and is cast
		// accordingly.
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


	public void setDisabledTime(Date disabledTime) {
		// Position 21 is the final column, so any new column would start at index 22 with entries
		// appended to both layout arrays.
		_setParamBufferColumnValue(IDX_DisabledTime, disabledTime);
	}
	
}
