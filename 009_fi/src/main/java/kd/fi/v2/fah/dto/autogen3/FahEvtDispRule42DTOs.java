/*
 * Maps rows of t_fah_evt_disp_rule, entity fah_evt_disp_rule, onto typed accessors over the column
 * buffer held by AbstractBaseDTOCollection. A static SimpleBaseDTOMeta, created when the class
 * loads, fixes 21 column names and value types in buffer order, and getDtoMeta hands back that
 * single shared instance. Getters and setters address slots only through the IDX_ constants, so
 * their values must match the positions in both metadata arrays. The column getters carry fastjson
 * and Jackson annotations that leave them out of JSON output.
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
 * <Pre>
 * <li>实体名称,fah_evt_disp_rule</li>
 * <li>表名,t_fah_evt_disp_rule</li>
 */
public class FahEvtDispRule42DTOs extends AbstractBaseDTOCollection {

	public FahEvtDispRule42DTOs() {
		super();
	}

	/**
	 * initialSize is passed straight to the base collection constructor.
	 */
	public FahEvtDispRule42DTOs(int initialSize) {
		super(initialSize);
	}

	/**
	 * Shared by dtoMeta construction and getTableName, so both always report the same table.
	 */
	public static final String DTO_TableName = "t_fah_evt_disp_rule";
	public static final String DTO_EntityName = "fah_evt_disp_rule";

	/**
	 * Slot numbers for the buffer: each must equal the index of its column in the name and type
	 * arrays, so IDX_Enable 6 refers to names[6] "enable", typed String.
	 */
	public static final int IDX_Id = 0;
	public static final int IDX_DispatchId = 1;
	public static final int IDX_OrgId = 2;
	public static final int IDX_ValueZone = 3;
	public static final int IDX_DispGrp = 4;
	public static final int IDX_HashCode = 5;
	public static final int IDX_Enable = 6;
	public static final int IDX_EffectDate = 7;
	public static final int IDX_ExpireDate = 8;
	public static final int IDX_SerialNumber = 9;
	public static final int IDX_Status = 10;
	/**
	 * Text attributes occupy slots 11 through 20; a further column would need constant 21 plus a
	 * new last entry in each array.
	 */
	public static final int IDX_txtattr1 = 11;
	public static final int IDX_txtattr2 = 12;
	public static final int IDX_txtattr3 = 13;
	public static final int IDX_txtattr4 = 14;
	public static final int IDX_txtattr5 = 15;
	public static final int IDX_txtattr6 = 16;
	public static final int IDX_txtattr7 = 17;
	public static final int IDX_txtattr8 = 18;
	public static final int IDX_txtattr9 = 19;
	public static final int IDX_txtattr10 = 20;

	/**
	 * Evaluated once at class load and used by all instances. The name and type arrays are
	 * parallel, 21 entries each. BaseProp marks the columns whose getters cast to Long.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
			new String[] { "id", "dispatchId", "orgId", "valueZone", "dispGrp", "hashCode", "enable", "effectDate",
					"expireDate", "serialNumber", "status", "txtattr1", "txtattr2", "txtattr3", "txtattr4", "txtattr5",
					"txtattr6", "txtattr7", "txtattr8", "txtattr9", "txtattr10" },
			new DataValueTypeEnum[] { DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
					DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String,
					DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.Int, DataValueTypeEnum.String,
					DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String,
					DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String,
					DataValueTypeEnum.String, DataValueTypeEnum.String });

	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName() {
		return DTO_EntityName;
	}

	@Override
	@JSONField(serialize = false)
	@JsonIgnore
	public String getTableName() {
		return DTO_TableName;
	}

	/**
	 * Slot 0 is cast straight to Long: a null value yields null, and a value of another type
	 * yields ClassCastException.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getId() {
		return (Long) this._getParamBufferColumnValue(IDX_Id);
	}

	public void setId(Long value) {
		this._setParamBufferColumnValue(IDX_Id, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getDispatchId() {
		return (Long) this._getParamBufferColumnValue(IDX_DispatchId);
	}

	public void setDispatchId(Long value) {
		this._setParamBufferColumnValue(IDX_DispatchId, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getOrgId() {
		return (Long) this._getParamBufferColumnValue(IDX_OrgId);
	}

	public void setOrgId(Long value) {
		this._setParamBufferColumnValue(IDX_OrgId, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getValueZone() {
		return (String) this._getParamBufferColumnValue(IDX_ValueZone);
	}

	public void setValueZone(String value) {
		this._setParamBufferColumnValue(IDX_ValueZone, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getDispGrp() {
		return (Long) this._getParamBufferColumnValue(IDX_DispGrp);
	}

	public void setDispGrp(Long value) {
		this._setParamBufferColumnValue(IDX_DispGrp, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getHashCode() {
		return (Long) this._getParamBufferColumnValue(IDX_HashCode);
	}

	public void setHashCode(Long value) {
		this._setParamBufferColumnValue(IDX_HashCode, value);
	}

	/**
	 * Metadata types slot 6 as String while the getter returns Character, so
	 * ObjectConverterFactory.getCharacter converts the raw value rather than a cast.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getEnable() {
		return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_Enable));
	}

	public void setEnable(Character value) {
		this._setParamBufferColumnValue(IDX_Enable, value);
	}

	/**
	 * Slots 7 and 8 carry Date metadata; because of the cast, any java.util.Date subclass such as
	 * java.sql.Timestamp passes.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Date getEffectDate() {
		return (Date) this._getParamBufferColumnValue(IDX_EffectDate);
	}

	public void setEffectDate(Date value) {
		this._setParamBufferColumnValue(IDX_EffectDate, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Date getExpireDate() {
		return (Date) this._getParamBufferColumnValue(IDX_ExpireDate);
	}

	public void setExpireDate(Date value) {
		this._setParamBufferColumnValue(IDX_ExpireDate, value);
	}

	/**
	 * Slot 9 has Int metadata and an Integer cast; unboxing a null result throws
	 * NullPointerException in the caller.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getSerialNumber() {
		return (Integer) this._getParamBufferColumnValue(IDX_SerialNumber);
	}

	public void setSerialNumber(Integer value) {
		this._setParamBufferColumnValue(IDX_SerialNumber, value);
	}

	/**
	 * Slot 10 is also String in the metadata, so status is converted through getCharacter like
	 * enable.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getStatus() {
		return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_Status));
	}

	public void setStatus(Character value) {
		this._setParamBufferColumnValue(IDX_Status, value);
	}

	/**
	 * Attribute number N sits in slot N plus 10, so txtattr1 reads slot 11 and txtattr10 reads
	 * slot 20.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String gettxtattr1() {
		return (String) this._getParamBufferColumnValue(IDX_txtattr1);
	}

	public void settxtattr1(String value) {
		this._setParamBufferColumnValue(IDX_txtattr1, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String gettxtattr2() {
		return (String) this._getParamBufferColumnValue(IDX_txtattr2);
	}

	public void settxtattr2(String value) {
		this._setParamBufferColumnValue(IDX_txtattr2, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String gettxtattr3() {
		return (String) this._getParamBufferColumnValue(IDX_txtattr3);
	}

	public void settxtattr3(String value) {
		this._setParamBufferColumnValue(IDX_txtattr3, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String gettxtattr4() {
		return (String) this._getParamBufferColumnValue(IDX_txtattr4);
	}

	public void settxtattr4(String value) {
		this._setParamBufferColumnValue(IDX_txtattr4, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String gettxtattr5() {
		return (String) this._getParamBufferColumnValue(IDX_txtattr5);
	}

	public void settxtattr5(String value) {
		this._setParamBufferColumnValue(IDX_txtattr5, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String gettxtattr6() {
		return (String) this._getParamBufferColumnValue(IDX_txtattr6);
	}

	public void settxtattr6(String value) {
		this._setParamBufferColumnValue(IDX_txtattr6, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String gettxtattr7() {
		return (String) this._getParamBufferColumnValue(IDX_txtattr7);
	}

	public void settxtattr7(String value) {
		this._setParamBufferColumnValue(IDX_txtattr7, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String gettxtattr8() {
		return (String) this._getParamBufferColumnValue(IDX_txtattr8);
	}

	public void settxtattr8(String value) {
		this._setParamBufferColumnValue(IDX_txtattr8, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String gettxtattr9() {
		return (String) this._getParamBufferColumnValue(IDX_txtattr9);
	}

	public void settxtattr9(String value) {
		this._setParamBufferColumnValue(IDX_txtattr9, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String gettxtattr10() {
		return (String) this._getParamBufferColumnValue(IDX_txtattr10);
	}

	public void settxtattr10(String value) {
		this._setParamBufferColumnValue(IDX_txtattr10, value);
	}

}
