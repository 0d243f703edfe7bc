/*
 * Describes rows of the t_fah_evt_gen_rule table as typed properties over the column buffer that
 * the inherited AbstractBaseDTOCollection methods read and write. Each getter and setter hands a
 * fixed IDX_ position to _getParamBufferColumnValue or _setParamBufferColumnValue. At those same
 * positions, dtoMeta, exposed through getDtoMeta, holds the column names and value types. The IDX_
 * constants, the name array and the type array therefore have to stay in step. Every getter
 * carries both the fastjson and the Jackson ignore annotation, so neither library emits these
 * accessors as bean properties.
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
 * Entity FahEvtGenRule DTO集合
 */
public class FahEvtGenRule3DTOs extends AbstractBaseDTOCollection {

	/**
	 * This is the first argument when dtoMeta is built and is also returned by getTableName, so
	 * one change here moves both.
	 */
	public final static String DTO_TableName = "t_fah_evt_gen_rule";
	/**
	 * Only getEntityName reads this; it is the table name without the t_ prefix.
	 */
	public final static String DTO_EntityName = "fah_evt_gen_rule";

	/**
	 * Positions 0 to 21 index both arrays given to buildSimpleBaseDTOMeta, so each constant must
	 * equal the slot of its name there. For example, IDX_Status is 4, and slot 4 holds "status" in
	 * the name array and String in the type array. Inserting a column means renumbering every
	 * constant after it.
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
	 * This is built once when the class loads and is shared by all instances through getDtoMeta.
	 * The two arrays run in parallel with 22 entries each. The id fields are BaseProp; createTime,
	 * modifyTime, enabledTime and disabledTime are Date; everything else, including bizDate and
	 * bookedDate, is String.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
			new String[] {"id","masterId","number","name","status","enable","bizClassId","bizTypeId","sourceBill","sourceEntry","bizOrg","bizDate","bookedDate","needAcct","creatorId","modifierId","createTime","modifyTime","enabledById","disabledById","enabledTime","disabledTime"},
			new DataValueTypeEnum[] { DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Date,DataValueTypeEnum.Date,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Date,DataValueTypeEnum.Date}
	);

	/**
	 * Sizing is left to the base class's no-argument constructor, which runs implicitly.
	 */
	public FahEvtGenRule3DTOs() {

	}

	/**
	 * initialSize goes straight to the base class; nothing here checks it.
	 */
	public FahEvtGenRule3DTOs(int initialSize) {
		super(initialSize);
	}

	/**
	 * Overrides the base-class hook with the shared static dtoMeta, so every instance reports the
	 * same 22-column layout.
	 */
	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}

	/**
	 * Both annotations keep this getter out of fastjson and Jackson output, so the entity name,
	 * which is the same constant for every instance, never appears as a serialized property.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName() {
		return DTO_EntityName;
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getTableName() {
		return DTO_TableName;
	}

	/**
	 * @return Id
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getId() {
		// Reads slot IDX_Id (0) through the inherited accessor; the caller sees a Long, and no
		// conversion is done here.
		return this._getParamBufferColumnValue(IDX_Id);
	}

	/**
	 * @param id id值
	 */
	public void setId(Long id) {
		// Writes slot 0; a null id is passed through to the base class unchanged.
		this._setParamBufferColumnValue(IDX_Id, id);
	}

	/**
	 * @return 对应的主数据id
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getMasterId() {
		return this._getParamBufferColumnValue(IDX_MasterId);
	}

	/**
	 * @param masterId 对应的主数据id值
	 */
	public void setMasterId(Long masterId) {
		this._setParamBufferColumnValue(IDX_MasterId, masterId);
	}

	/**
	 * @return number
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getNumber() {
		return this._getParamBufferColumnValue(IDX_Number);
	}

	/**
	 * @param number number值
	 */
	public void setNumber(String number) {
		this._setParamBufferColumnValue(IDX_Number, number);
	}

	/**
	 * @return name
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getName() {
		return this._getParamBufferColumnValue(IDX_Name);
	}

	/**
	 * @param name name值
	 */
	public void setName(String name) {
		this._setParamBufferColumnValue(IDX_Name, name);
	}

	/**
	 * @return status
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getStatus() {
		// Unlike the Long, String and Date getters, this one passes the stored value through
		// ObjectConverterFactory.getCharacter before returning it. The column is typed String in
		// dtoMeta, while setStatus stores a Character.
		return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_Status));
	}

	/**
	 * @param status status值
	 */
	public void setStatus(Character status) {
		// Stores the Character as given, with no conversion to the String type declared for slot
		// 4.
		this._setParamBufferColumnValue(IDX_Status, status);
	}

	/**
	 * @return enable
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getEnable() {
		// Slot 5 gets the same read-side conversion as getStatus.
		return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_Enable));
	}

	/**
	 * @param enable enable值
	 */
	public void setEnable(Character enable) {
		this._setParamBufferColumnValue(IDX_Enable, enable);
	}

	/**
	 * @return 业务类别id
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getBizClassId() {
		return this._getParamBufferColumnValue(IDX_BizClassId);
	}

	/**
	 * @param bizClassId 业务类别id值
	 */
	public void setBizClassId(Long bizClassId) {
		this._setParamBufferColumnValue(IDX_BizClassId, bizClassId);
	}

	/**
	 * @return 业务类型id
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getBizTypeId() {
		return this._getParamBufferColumnValue(IDX_BizTypeId);
	}

	/**
	 * @param bizTypeId 业务类型id值
	 */
	public void setBizTypeId(Long bizTypeId) {
		this._setParamBufferColumnValue(IDX_BizTypeId, bizTypeId);
	}

	/**
	 * @return 源单类型
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getSourceBill() {
		return this._getParamBufferColumnValue(IDX_SourceBill);
	}

	/**
	 * @param sourceBill 源单类型值
	 */
	public void setSourceBill(String sourceBill) {
		this._setParamBufferColumnValue(IDX_SourceBill, sourceBill);
	}

	/**
	 * @return 源单分录
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getSourceEntry() {
		return this._getParamBufferColumnValue(IDX_SourceEntry);
	}

	/**
	 * @param sourceEntry 源单分录值
	 */
	public void setSourceEntry(String sourceEntry) {
		this._setParamBufferColumnValue(IDX_SourceEntry, sourceEntry);
	}

	/**
	 * @return 业务组织
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getBizOrg() {
		return this._getParamBufferColumnValue(IDX_BizOrg);
	}

	/**
	 * @param bizOrg 业务组织值
	 */
	public void setBizOrg(String bizOrg) {
		this._setParamBufferColumnValue(IDX_BizOrg, bizOrg);
	}

	/**
	 * @return 业务日期
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getBizDate() {
		// bizDate is a String column in dtoMeta, not a Date, so the value comes back as whatever
		// text was stored.
		return this._getParamBufferColumnValue(IDX_BizDate);
	}

	/**
	 * @param bizDate 业务日期值
	 */
	public void setBizDate(String bizDate) {
		this._setParamBufferColumnValue(IDX_BizDate, bizDate);
	}

	/**
	 * @return 入账日期
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getBookedDate() {
		return this._getParamBufferColumnValue(IDX_BookedDate);
	}

	/**
	 * @param bookedDate 入账日期值
	 */
	public void setBookedDate(String bookedDate) {
		this._setParamBufferColumnValue(IDX_BookedDate, bookedDate);
	}

	/**
	 * @return 是否生成凭证
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getNeedAcct() {
		// Slot 13 is the third Character field; like status and enable, it is converted on read
		// only.
		return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_NeedAcct));
	}

	/**
	 * @param needAcct 是否生成凭证值
	 */
	public void setNeedAcct(Character needAcct) {
		this._setParamBufferColumnValue(IDX_NeedAcct, needAcct);
	}

	/**
	 * @return 创建人Id
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getCreatorId() {
		return this._getParamBufferColumnValue(IDX_CreatorId);
	}

	/**
	 * @param creatorId 创建人Id值
	 */
	public void setCreatorId(Long creatorId) {
		this._setParamBufferColumnValue(IDX_CreatorId, creatorId);
	}

	/**
	 * @return 修改人Id
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getModifierId() {
		return this._getParamBufferColumnValue(IDX_ModifierId);
	}

	/**
	 * @param modifierId 修改人Id值
	 */
	public void setModifierId(Long modifierId) {
		this._setParamBufferColumnValue(IDX_ModifierId, modifierId);
	}

	/**
	 * @return 创建时间
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Date getCreateTime() {
		// createTime at slot 16 is the first of the Date columns; its value is returned without
		// conversion.
		return this._getParamBufferColumnValue(IDX_CreateTime);
	}

	/**
	 * @param createTime 创建时间值
	 */
	public void setCreateTime(Date createTime) {
		this._setParamBufferColumnValue(IDX_CreateTime, createTime);
	}

	/**
	 * @return 修改时间
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Date getModifyTime() {
		return this._getParamBufferColumnValue(IDX_ModifyTime);
	}

	/**
	 * @param modifyTime 修改时间值
	 */
	public void setModifyTime(Date modifyTime) {
		this._setParamBufferColumnValue(IDX_ModifyTime, modifyTime);
	}

	/**
	 * @return 启用人
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getEnabledById() {
		return this._getParamBufferColumnValue(IDX_EnabledById);
	}

	/**
	 * @param enabledById 启用人值
	 */
	public void setEnabledById(Long enabledById) {
		this._setParamBufferColumnValue(IDX_EnabledById, enabledById);
	}

	/**
	 * @return 禁用人
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getDisabledById() {
		return this._getParamBufferColumnValue(IDX_DisabledById);
	}

	/**
	 * @param disabledById 禁用人值
	 */
	public void setDisabledById(Long disabledById) {
		this._setParamBufferColumnValue(IDX_DisabledById, disabledById);
	}

	/**
	 * @return 启用时间
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Date getEnabledTime() {
		return this._getParamBufferColumnValue(IDX_EnabledTime);
	}

	/**
	 * @param enabledTime 启用时间值
	 */
	public void setEnabledTime(Date enabledTime) {
		this._setParamBufferColumnValue(IDX_EnabledTime, enabledTime);
	}

	/**
	 * @return 禁用时间
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Date getDisabledTime() {
		return this._getParamBufferColumnValue(IDX_DisabledTime);
	}

	/**
	 * @param disabledTime 禁用时间值
	 */
	public void setDisabledTime(Date disabledTime) {
		// Slot 21 is the last position, and both arrays in dtoMeta end here. A new column would
		// take index 22 in the constants and in both arrays.
		this._setParamBufferColumnValue(IDX_DisabledTime, disabledTime);
	}

}
