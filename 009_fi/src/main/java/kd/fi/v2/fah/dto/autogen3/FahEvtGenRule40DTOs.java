/*
 * Gives typed access to the fah_evt_gen_rule columns held in the AbstractBaseDTOCollection buffer.
 * Each property pair reads or writes one slot of that buffer through the inherited
 * _getParamBufferColumnValue and _setParamBufferColumnValue, using a constant IDX_ position.
 * dtoMeta, returned from getDtoMeta, records the column name and DataValueTypeEnum at those same
 * positions, so the constants and the arrays must agree. Three Character properties are converted
 * through ObjectConverterFactory on read; the rest return the stored value as is. Every public
 * getter is hidden from fastjson and Jackson.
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
 * Entity FahEvtGenRule40 DTO集合
 */
public class FahEvtGenRule40DTOs extends AbstractBaseDTOCollection {

	/**
	 * Used twice: as the table argument of buildSimpleBaseDTOMeta and as the return value of
	 * getTableName.
	 */
	public final static String DTO_TableName = "t_fah_evt_gen_rule";
	/**
	 * Returned by getEntityName; nothing else in the class reads it.
	 */
	public final static String DTO_EntityName = "fah_evt_gen_rule";

	/**
	 * Each constant is a zero-based position shared by the buffer accessors and both dtoMeta
	 * arrays. For instance, IDX_BizOrg = 10 lines up with "bizOrg" and String at index 10. If they
	 * drift apart, a getter reads the slot that dtoMeta labels as a different column.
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
	 * Static and final, so one layout object serves every instance. The type array declares
	 * status, enable and needAcct as String even though their accessors use Character. It also
	 * declares bizDate and bookedDate as String rather than Date.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
			new String[] {"id","masterId","number","name","status","enable","bizClassId","bizTypeId","sourceBill","sourceEntry","bizOrg","bizDate","bookedDate","needAcct","creatorId","modifierId","createTime","modifyTime","enabledById","disabledById","enabledTime","disabledTime"},
			new DataValueTypeEnum[] { DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Date,DataValueTypeEnum.Date,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Date,DataValueTypeEnum.Date}
	);

	/**
	 * Relies on the implicit call to the base class's no-argument constructor.
	 */
	public FahEvtGenRule40DTOs() {

	}

	/**
	 * Forwards initialSize unchanged; any limits on it belong to the base class.
	 */
	public FahEvtGenRule40DTOs(int initialSize) {
		super(initialSize);
	}

	/**
	 * Supplies the layout for this type: always the shared static dtoMeta, never a per-instance
	 * object.
	 */
	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}

	/**
	 * The two annotations make fastjson and Jackson skip this getter, so the constant entity name
	 * is not written alongside row data.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName() {
		return DTO_EntityName;
	}

	/**
	 * Same serializer exclusion as getEntityName, here for the table name.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getTableName() {
		return DTO_TableName;
	}

	/**
	 * id
	 * @return Id
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getId() {
		// Index 0; the stored object is returned as a Long with no conversion step.
		return this._getParamBufferColumnValue(IDX_Id);
	}

	/**
	 * id
	 * @param id id值
	 */
	public void setId(Long id) {
		// Any Long, including null, is handed to the base class at index 0.
		this._setParamBufferColumnValue(IDX_Id, id);
	}

	/**
	 * 对应的主数据id
	 * @return 对应的主数据id
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getMasterId() {
		return this._getParamBufferColumnValue(IDX_MasterId);
	}

	/**
	 * 对应的主数据id
	 * @param masterId 对应的主数据id值
	 */
	public void setMasterId(Long masterId) {
		this._setParamBufferColumnValue(IDX_MasterId, masterId);
	}

	/**
	 * 编码
	 * @return number
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getNumber() {
		return this._getParamBufferColumnValue(IDX_Number);
	}

	/**
	 * 编码
	 * @param number number值
	 */
	public void setNumber(String number) {
		this._setParamBufferColumnValue(IDX_Number, number);
	}

	/**
	 * 名称
	 * @return name
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getName() {
		return this._getParamBufferColumnValue(IDX_Name);
	}

	/**
	 * 名称
	 * @param name name值
	 */
	public void setName(String name) {
		this._setParamBufferColumnValue(IDX_Name, name);
	}

	/**
	 * 状态
	 * @return status
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getStatus() {
		// The stored value at index 4 goes through ObjectConverterFactory.getCharacter, so the
		// result is a Character even though dtoMeta types this column as String.
		return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_Status));
	}

	/**
	 * 状态
	 * @param status status值
	 */
	public void setStatus(Character status) {
		// Writes the Character directly; the conversion happens only in the getter.
		this._setParamBufferColumnValue(IDX_Status, status);
	}

	/**
	 * 是否禁用
	 * @return enable
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getEnable() {
		// Index 5 is read with the same Character conversion as getStatus.
		return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_Enable));
	}

	/**
	 * 是否禁用
	 * @param enable enable值
	 */
	public void setEnable(Character enable) {
		this._setParamBufferColumnValue(IDX_Enable, enable);
	}

	/**
	 * bizClass_id
	 * @return 业务类别id
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getBizClassId() {
		return this._getParamBufferColumnValue(IDX_BizClassId);
	}

	/**
	 * bizClass_id
	 * @param bizClassId 业务类别id值
	 */
	public void setBizClassId(Long bizClassId) {
		this._setParamBufferColumnValue(IDX_BizClassId, bizClassId);
	}

	/**
	 * bizType_id
	 * @return 业务类型id
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getBizTypeId() {
		return this._getParamBufferColumnValue(IDX_BizTypeId);
	}

	/**
	 * bizType_id
	 * @param bizTypeId 业务类型id值
	 */
	public void setBizTypeId(Long bizTypeId) {
		this._setParamBufferColumnValue(IDX_BizTypeId, bizTypeId);
	}

	/**
	 * sourceBill
	 * @return 源单类型
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getSourceBill() {
		return this._getParamBufferColumnValue(IDX_SourceBill);
	}

	/**
	 * sourceBill
	 * @param sourceBill 源单类型值
	 */
	public void setSourceBill(String sourceBill) {
		this._setParamBufferColumnValue(IDX_SourceBill, sourceBill);
	}

	/**
	 * sourceEntry
	 * @return 源单分录
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getSourceEntry() {
		return this._getParamBufferColumnValue(IDX_SourceEntry);
	}

	/**
	 * sourceEntry
	 * @param sourceEntry 源单分录值
	 */
	public void setSourceEntry(String sourceEntry) {
		this._setParamBufferColumnValue(IDX_SourceEntry, sourceEntry);
	}

	/**
	 * bizOrg
	 * @return 业务组织
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getBizOrg() {
		return this._getParamBufferColumnValue(IDX_BizOrg);
	}

	/**
	 * bizOrg
	 * @param bizOrg 业务组织值
	 */
	public void setBizOrg(String bizOrg) {
		this._setParamBufferColumnValue(IDX_BizOrg, bizOrg);
	}

	/**
	 * bizDate
	 * @return 业务日期
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getBizDate() {
		// Held as a String per dtoMeta index 11, so no date parsing happens here.
		return this._getParamBufferColumnValue(IDX_BizDate);
	}

	/**
	 * bizDate
	 * @param bizDate 业务日期值
	 */
	public void setBizDate(String bizDate) {
		this._setParamBufferColumnValue(IDX_BizDate, bizDate);
	}

	/**
	 * bookedDate
	 * @return 入账日期
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getBookedDate() {
		return this._getParamBufferColumnValue(IDX_BookedDate);
	}

	/**
	 * bookedDate
	 * @param bookedDate 入账日期值
	 */
	public void setBookedDate(String bookedDate) {
		this._setParamBufferColumnValue(IDX_BookedDate, bookedDate);
	}

	/**
	 * needAcct
	 * @return 是否生成凭证
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getNeedAcct() {
		// Index 13 is the last of the three Character columns and is converted the same way as
		// status and enable.
		return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_NeedAcct));
	}

	/**
	 * needAcct
	 * @param needAcct 是否生成凭证值
	 */
	public void setNeedAcct(Character needAcct) {
		this._setParamBufferColumnValue(IDX_NeedAcct, needAcct);
	}

	/**
	 * creatorId
	 * @return 创建人Id
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getCreatorId() {
		return this._getParamBufferColumnValue(IDX_CreatorId);
	}

	/**
	 * creatorId
	 * @param creatorId 创建人Id值
	 */
	public void setCreatorId(Long creatorId) {
		this._setParamBufferColumnValue(IDX_CreatorId, creatorId);
	}

	/**
	 * modifierId
	 * @return 修改人Id
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getModifierId() {
		return this._getParamBufferColumnValue(IDX_ModifierId);
	}

	/**
	 * modifierId
	 * @param modifierId 修改人Id值
	 */
	public void setModifierId(Long modifierId) {
		this._setParamBufferColumnValue(IDX_ModifierId, modifierId);
	}

	/**
	 * createTime
	 * @return 创建时间
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Date getCreateTime() {
		// Index 16 is the first Date-typed entry in dtoMeta; the value is returned without
		// conversion.
		return this._getParamBufferColumnValue(IDX_CreateTime);
	}

	/**
	 * createTime
	 * @param createTime 创建时间值
	 */
	public void setCreateTime(Date createTime) {
		this._setParamBufferColumnValue(IDX_CreateTime, createTime);
	}

	/**
	 * modifyTime
	 * @return 修改时间
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Date getModifyTime() {
		return this._getParamBufferColumnValue(IDX_ModifyTime);
	}

	/**
	 * modifyTime
	 * @param modifyTime 修改时间值
	 */
	public void setModifyTime(Date modifyTime) {
		this._setParamBufferColumnValue(IDX_ModifyTime, modifyTime);
	}

	/**
	 * enabledById
	 * @return 启用人
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getEnabledById() {
		return this._getParamBufferColumnValue(IDX_EnabledById);
	}

	/**
	 * enabledById
	 * @param enabledById 启用人值
	 */
	public void setEnabledById(Long enabledById) {
		this._setParamBufferColumnValue(IDX_EnabledById, enabledById);
	}

	/**
	 * disabledById
	 * @return 禁用人
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getDisabledById() {
		return this._getParamBufferColumnValue(IDX_DisabledById);
	}

	/**
	 * disabledById
	 * @param disabledById 禁用人值
	 */
	public void setDisabledById(Long disabledById) {
		this._setParamBufferColumnValue(IDX_DisabledById, disabledById);
	}

	/**
	 * enabledTime
	 * @return 启用时间
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Date getEnabledTime() {
		// Index 20 is Date-typed; the value is returned as stored.
		return this._getParamBufferColumnValue(IDX_EnabledTime);
	}

	/**
	 * enabledTime
	 * @param enabledTime 启用时间值
	 */
	public void setEnabledTime(Date enabledTime) {
		this._setParamBufferColumnValue(IDX_EnabledTime, enabledTime);
	}

	/**
	 * disabledTime
	 * @return 禁用时间
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Date getDisabledTime() {
		return this._getParamBufferColumnValue(IDX_DisabledTime);
	}

	/**
	 * disabledTime
	 * @param disabledTime 禁用时间值
	 */
	public void setDisabledTime(Date disabledTime) {
		// Writes index 21, the final slot. Adding a column means appending index 22 to the
		// constants and to both arrays in dtoMeta.
		this._setParamBufferColumnValue(IDX_DisabledTime, disabledTime);
	}

}
