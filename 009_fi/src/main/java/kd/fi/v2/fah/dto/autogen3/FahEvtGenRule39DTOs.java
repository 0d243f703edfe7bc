/*
 * Exposes the 22 columns of table t_fah_evt_gen_rule, kept in a parameter buffer owned by
 * AbstractBaseDTOCollection, through typed getters and setters that all address the buffer by
 * fixed index. Each IDX_ constant has to match the column's position in the parallel name and type
 * arrays of the static dtoMeta, which getDtoMeta supplies to the base class. Long, String and Date
 * values are returned by casting the raw slot, while the three Character columns are converted
 * with ObjectConverterFactory.getCharacter. The getters are annotated so that fastjson and Jackson
 * both skip them during serialization.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/*******************************************************************
 * 
 * AutoGen Code, Don't Modify...
 *
 *******************************************************************/
public class FahEvtGenRule39DTOs extends AbstractBaseDTOCollection {
	
	/**
	 * Shared by the dtoMeta builder and getTableName, so the meta and the reported table name
	 * always agree.
	 */
	public static final String DTO_TableName = "t_fah_evt_gen_rule";
	/**
	 * Only getEntityName reads this value.
	 */
	public static final String DTO_EntityName = "fah_evt_gen_rule";
	
	// 属性Id
	public static final int IDX_Id = 0;
	/**
	 * Zero-based positions into dtoMeta's arrays, for example IDX_SourceEntry = 9 selects names[9]
	 * = "sourceEntry" with type String. Any reordering must be applied to these constants and both
	 * arrays at once.
	 */
	public static final int IDX_MasterId = 1;
	public static final int IDX_Number = 2;
	public static final int IDX_Name = 3;
	/**
	 * Slots 4, 5 and 13 are String in dtoMeta but typed Character in their getters and setters.
	 */
	public static final int IDX_Status = 4;
	public static final int IDX_Enable = 5;
	public static final int IDX_BizClassId = 6;
	public static final int IDX_BizTypeId = 7;
	public static final int IDX_SourceBill = 8;
	public static final int IDX_SourceEntry = 9;
	public static final int IDX_BizOrg = 10;
	/**
	 * bizDate and bookedDate are plain String slots, not Date, in both the meta and the accessors.
	 */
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
	/**
	 * Index 21 is the last slot; each dtoMeta array has 22 entries.
	 */
	public static final int IDX_DisabledTime = 21;
	
	/**
	 * All buffer setup is left to the base class constructor.
	 */
	public FahEvtGenRule39DTOs() {
		super();
	}

	/**
	 * Passes sizeHint straight to AbstractBaseDTOCollection, which decides how it is used.
	 */
	public FahEvtGenRule39DTOs(int sizeHint) {
		super(sizeHint);
	}
	
	/**
	 * Created once when the class loads and shared across instances. The names and value types
	 * must keep the same length and the same order as the IDX_ constants, because lookups are
	 * purely positional.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
			DTO_TableName,
			new String[]{"id", "masterId", "number", "name", "status", "enable", "bizClassId", "bizTypeId", "sourceBill", "sourceEntry", "bizOrg", "bizDate", "bookedDate", "needAcct", "creatorId", "modifierId", "createTime", "modifyTime", "enabledById", "disabledById", "enabledTime", "disabledTime"},
			new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Date, DataValueTypeEnum.Date});

	/**
	 * Hands back the static meta, so the column layout is the same for every instance.
	 */
	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}

	/**
	 * Hidden from fastjson and Jackson output alike.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName() {
		return FahEvtGenRule39DTOs.DTO_EntityName;
	}
	
	/**
	 * Excluded from both serializers, like every getter in the class.
	 */
	@Override
	@JSONField(serialize = false)
	@JsonIgnore
	public String getTableName() {
		return FahEvtGenRule39DTOs.DTO_TableName;
	}
	
	// id
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getId() {
		// A cast and not a conversion: null comes back as null, and any other non-Long content
		// fails with ClassCastException.
		return (Long)_getParamBufferColumnValue(IDX_Id);
	}

	public void setId(Long id) {
		// Writes slot 0 directly; this method does no validation.
		_setParamBufferColumnValue(IDX_Id, id);
	}	
	
	// masterId
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getMasterId() {
		return (Long)_getParamBufferColumnValue(IDX_MasterId);
	}

	public void setMasterId(Long masterId) {
		_setParamBufferColumnValue(IDX_MasterId, masterId);
	}	
	
	// number
	@JSONField(serialize = false)
	@JsonIgnore
	public String getNumber() {
		return (String)_getParamBufferColumnValue(IDX_Number);
	}

	public void setNumber(String number) {
		_setParamBufferColumnValue(IDX_Number, number);
	}	
	
	// name
	@JSONField(serialize = false)
	@JsonIgnore
	public String getName() {
		return (String)_getParamBufferColumnValue(IDX_Name);
	}

	public void setName(String name) {
		_setParamBufferColumnValue(IDX_Name, name);
	}	
	
	// status
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getStatus() {
		// Converts via ObjectConverterFactory.getCharacter because dtoMeta types slot 4 as String
		// while setStatus writes a Character.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Status));
	}

	public void setStatus(Character status) {
		_setParamBufferColumnValue(IDX_Status, status);
	}	
	
	// enable
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getEnable() {
		// Slot 5 is read through the same Character conversion.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Enable));
	}

	public void setEnable(Character enable) {
		_setParamBufferColumnValue(IDX_Enable, enable);
	}	
	
	// bizClassId
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getBizClassId() {
		// BaseProp slot 6, returned by a Long cast.
		return (Long)_getParamBufferColumnValue(IDX_BizClassId);
	}

	public void setBizClassId(Long bizClassId) {
		_setParamBufferColumnValue(IDX_BizClassId, bizClassId);
	}	
	
	// bizTypeId
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getBizTypeId() {
		return (Long)_getParamBufferColumnValue(IDX_BizTypeId);
	}

	public void setBizTypeId(Long bizTypeId) {
		_setParamBufferColumnValue(IDX_BizTypeId, bizTypeId);
	}	
	
	// sourceBill
	@JSONField(serialize = false)
	@JsonIgnore
	public String getSourceBill() {
		return (String)_getParamBufferColumnValue(IDX_SourceBill);
	}

	public void setSourceBill(String sourceBill) {
		_setParamBufferColumnValue(IDX_SourceBill, sourceBill);
	}	
	
	// sourceEntry
	@JSONField(serialize = false)
	@JsonIgnore
	public String getSourceEntry() {
		return (String)_getParamBufferColumnValue(IDX_SourceEntry);
	}

	public void setSourceEntry(String sourceEntry) {
		_setParamBufferColumnValue(IDX_SourceEntry, sourceEntry);
	}	
	
	// bizOrg
	@JSONField(serialize = false)
	@JsonIgnore
	public String getBizOrg() {
		return (String)_getParamBufferColumnValue(IDX_BizOrg);
	}

	public void setBizOrg(String bizOrg) {
		_setParamBufferColumnValue(IDX_BizOrg, bizOrg);
	}	
	
	// bizDate
	@JSONField(serialize = false)
	@JsonIgnore
	public String getBizDate() {
		return (String)_getParamBufferColumnValue(IDX_BizDate);
	}

	public void setBizDate(String bizDate) {
		_setParamBufferColumnValue(IDX_BizDate, bizDate);
	}	
	
	// bookedDate
	@JSONField(serialize = false)
	@JsonIgnore
	public String getBookedDate() {
		return (String)_getParamBufferColumnValue(IDX_BookedDate);
	}

	public void setBookedDate(String bookedDate) {
		_setParamBufferColumnValue(IDX_BookedDate, bookedDate);
	}	
	
	// needAcct
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getNeedAcct() {
		// needAcct, slot 13, shares the Character conversion used for status and enable.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_NeedAcct));
	}

	public void setNeedAcct(Character needAcct) {
		_setParamBufferColumnValue(IDX_NeedAcct, needAcct);
	}	
	
	// creatorId
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getCreatorId() {
		return (Long)_getParamBufferColumnValue(IDX_CreatorId);
	}

	public void setCreatorId(Long creatorId) {
		_setParamBufferColumnValue(IDX_CreatorId, creatorId);
	}	
	
	// modifierId
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getModifierId() {
		return (Long)_getParamBufferColumnValue(IDX_ModifierId);
	}

	public void setModifierId(Long modifierId) {
		_setParamBufferColumnValue(IDX_ModifierId, modifierId);
	}	
	
	// createTime
	@JSONField(serialize = false)
	@JsonIgnore
	public Date getCreateTime() {
		// Slot 16 is Date in dtoMeta and returned by a direct cast.
		return (Date)_getParamBufferColumnValue(IDX_CreateTime);
	}

	public void setCreateTime(Date createTime) {
		_setParamBufferColumnValue(IDX_CreateTime, createTime);
	}	
	
	// modifyTime
	@JSONField(serialize = false)
	@JsonIgnore
	public Date getModifyTime() {
		return (Date)_getParamBufferColumnValue(IDX_ModifyTime);
	}

	public void setModifyTime(Date modifyTime) {
		_setParamBufferColumnValue(IDX_ModifyTime, modifyTime);
	}	
	
	// enabledById
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getEnabledById() {
		return (Long)_getParamBufferColumnValue(IDX_EnabledById);
	}

	public void setEnabledById(Long enabledById) {
		_setParamBufferColumnValue(IDX_EnabledById, enabledById);
	}	
	
	// disabledById
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getDisabledById() {
		return (Long)_getParamBufferColumnValue(IDX_DisabledById);
	}

	public void setDisabledById(Long disabledById) {
		_setParamBufferColumnValue(IDX_DisabledById, disabledById);
	}	
	
	// enabledTime
	@JSONField(serialize = false)
	@JsonIgnore
	public Date getEnabledTime() {
		return (Date)_getParamBufferColumnValue(IDX_EnabledTime);
	}

	public void setEnabledTime(Date enabledTime) {
		_setParamBufferColumnValue(IDX_EnabledTime, enabledTime);
	}	
	
	// disabledTime
	@JSONField(serialize = false)
	@JsonIgnore
	public Date getDisabledTime() {
		// Reads the final slot, index 21.
		return (Date)_getParamBufferColumnValue(IDX_DisabledTime);
	}

	public void setDisabledTime(Date disabledTime) {
		_setParamBufferColumnValue(IDX_DisabledTime, disabledTime);
	}	
	
}
