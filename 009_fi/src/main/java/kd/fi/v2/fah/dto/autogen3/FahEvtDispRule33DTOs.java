/*
 * Gives typed access to one row of t_fah_evt_disp_rule, held in the positional buffer of
 * AbstractBaseDTOCollection. Its table name, entity name, twenty-one IDX_ slots and dtoMeta arrays
 * match FahEvtDispRule32DTOs column for column. Every getter reads its slot by IDX_ constant and
 * casts it, except enable and status, which are converted to Character. Setters write their
 * argument into the same slot unchanged. The getDtoMeta override hands the shared metadata to the
 * base class, and the base class's column handling depends on dtoMeta and the IDX_ numbering
 * agreeing.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtDispRule33DTOs extends AbstractBaseDTOCollection {
    /**
     * Used both by getTableName and as the first argument when dtoMeta is built.
     */
    public static final String DTO_TableName = "t_fah_evt_disp_rule";
	public static final String DTO_EntityName = "fah_evt_disp_rule";

	/**
	 * Buffer positions 0 through 20. Each must equal the index of its name in the dtoMeta column
	 * array. For example, IDX_ValueZone = 3 matches "valueZone", the fourth name, and its type
	 * entry is String.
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
	 * Slots 11 through 20 hold the ten txtattr text columns, all typed String in dtoMeta.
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
	 * Two parallel arrays of 21 entries, read by position. Names[i] and types[i] describe buffer
	 * slot i, which the IDX_ constants address.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(FahEvtDispRule33DTOs.DTO_TableName,
	new String[]{ "id","dispatchId","orgId","valueZone","dispGrp","hashCode","enable","effectDate","expireDate","serialNumber","status","txtattr1","txtattr2","txtattr3","txtattr4","txtattr5","txtattr6","txtattr7","txtattr8","txtattr9","txtattr10" },
	new DataValueTypeEnum[]{ DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.Date,DataValueTypeEnum.Date,DataValueTypeEnum.Int,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String }
	);
    
	/**
	 * Returns the static dtoMeta, so all instances share one metadata object rather than
	 * rebuilding it.
	 */
	@Override
	protected SimpleBaseDTOMeta getDtoMeta() {
		return FahEvtDispRule33DTOs.dtoMeta;
	}

	@JSONField(serialize = false)
	@JsonIgnore
	@Override
	public String getEntityName() {
		return FahEvtDispRule33DTOs.DTO_EntityName;
	}

	/**
	 * Kept out of fastjson and Jackson output so the table name is not written as a property of
	 * the serialized collection.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	@Override
	public String getTableName() {
		return FahEvtDispRule33DTOs.DTO_TableName;
	}
	
	/**
	 * Leaves all buffer setup to the base class's no-argument constructor.
	 */
	public FahEvtDispRule33DTOs() {
		super();
	}

	public FahEvtDispRule33DTOs(int arraySize) {
		super(arraySize);
	}

	/**
	 * Casts slot 0 to Long. A null value stays null. Any other non-Long value, for example an
	 * Integer, throws ClassCastException.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getId() {
		return (java.lang.Long) this._getParamBufferColumnValue(FahEvtDispRule33DTOs.IDX_Id);
	}

	public void setId(java.lang.Long id) {
		this._setParamBufferColumnValue(FahEvtDispRule33DTOs.IDX_Id, id);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getDispatchId() {
		return (java.lang.Long) this._getParamBufferColumnValue(FahEvtDispRule33DTOs.IDX_DispatchId);
	}

	/**
	 * Stores the Long as passed, null included, in slot 1.
	 */
	public void setDispatchId(java.lang.Long dispatchId) {
		this._setParamBufferColumnValue(FahEvtDispRule33DTOs.IDX_DispatchId, dispatchId);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getOrgId() {
		return (java.lang.Long) this._getParamBufferColumnValue(FahEvtDispRule33DTOs.IDX_OrgId);
	}

	public void setOrgId(java.lang.Long orgId) {
		this._setParamBufferColumnValue(FahEvtDispRule33DTOs.IDX_OrgId, orgId);
	}
	
	/**
	 * Reads slot 3 with a plain String cast, matching its String type in dtoMeta.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.String getValueZone() {
		return (java.lang.String) this._getParamBufferColumnValue(FahEvtDispRule33DTOs.IDX_ValueZone);
	}

	public void setValueZone(java.lang.String valueZone) {
		this._setParamBufferColumnValue(FahEvtDispRule33DTOs.IDX_ValueZone, valueZone);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getDispGrp() {
		return (java.lang.Long) this._getParamBufferColumnValue(FahEvtDispRule33DTOs.IDX_DispGrp);
	}

	public void setDispGrp(java.lang.Long dispGrp) {
		this._setParamBufferColumnValue(FahEvtDispRule33DTOs.IDX_DispGrp, dispGrp);
	}
	
	/**
	 * Reads the hashCode column as a Long. This is not an override of Object.hashCode, which has a
	 * different name and return type.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getHashCode() {
		return (java.lang.Long) this._getParamBufferColumnValue(FahEvtDispRule33DTOs.IDX_HashCode);
	}

	public void setHashCode(java.lang.Long hashCode) {
		this._setParamBufferColumnValue(FahEvtDispRule33DTOs.IDX_HashCode, hashCode);
	}
	
	/**
	 * Slot 6 is typed String in dtoMeta, but this accessor returns Character.
	 * ObjectConverterFactory.getCharacter converts the raw value instead of casting it.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Character getEnable() {
		return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(FahEvtDispRule33DTOs.IDX_Enable));
	}

	/**
	 * Puts the Character itself into slot 6. The converter in getEnable reads it back whether it
	 * holds a Character or a String.
	 */
	public void setEnable(java.lang.Character enable) {
		this._setParamBufferColumnValue(FahEvtDispRule33DTOs.IDX_Enable, enable);
	}
	
	/**
	 * Cast straight to java.util.Date, matching the Date type given for slot 7.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public java.util.Date getEffectDate() {
		return (java.util.Date) this._getParamBufferColumnValue(FahEvtDispRule33DTOs.IDX_EffectDate);
	}

	public void setEffectDate(java.util.Date effectDate) {
		this._setParamBufferColumnValue(FahEvtDispRule33DTOs.IDX_EffectDate, effectDate);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public java.util.Date getExpireDate() {
		return (java.util.Date) this._getParamBufferColumnValue(FahEvtDispRule33DTOs.IDX_ExpireDate);
	}

	public void setExpireDate(java.util.Date expireDate) {
		this._setParamBufferColumnValue(FahEvtDispRule33DTOs.IDX_ExpireDate, expireDate);
	}
	
	/**
	 * Slot 9 is declared Int in dtoMeta and cast to Integer here. A Long in this slot throws at
	 * the cast.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Integer getSerialNumber() {
		return (java.lang.Integer) this._getParamBufferColumnValue(FahEvtDispRule33DTOs.IDX_SerialNumber);
	}

	public void setSerialNumber(java.lang.Integer serialNumber) {
		this._setParamBufferColumnValue(FahEvtDispRule33DTOs.IDX_SerialNumber, serialNumber);
	}
	
	/**
	 * Uses the same conversion path as getEnable: slot 10 is String in dtoMeta but comes back as a
	 * Character.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Character getStatus() {
		return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(FahEvtDispRule33DTOs.IDX_Status));
	}

	/**
	 * Stores the Character unchanged. Reads go through the converter in getStatus.
	 */
	public void setStatus(java.lang.Character status) {
		this._setParamBufferColumnValue(FahEvtDispRule33DTOs.IDX_Status, status);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.String gettxtattr1() {
		return (java.lang.String) this._getParamBufferColumnValue(FahEvtDispRule33DTOs.IDX_txtattr1);
	}

	public void settxtattr1(java.lang.String txtattr1) {
		this._setParamBufferColumnValue(FahEvtDispRule33DTOs.IDX_txtattr1, txtattr1);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.String gettxtattr2() {
		return (java.lang.String) this._getParamBufferColumnValue(FahEvtDispRule33DTOs.IDX_txtattr2);
	}

	public void settxtattr2(java.lang.String txtattr2) {
		this._setParamBufferColumnValue(FahEvtDispRule33DTOs.IDX_txtattr2, txtattr2);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.String gettxtattr3() {
		return (java.lang.String) this._getParamBufferColumnValue(FahEvtDispRule33DTOs.IDX_txtattr3);
	}

	public void settxtattr3(java.lang.String txtattr3) {
		this._setParamBufferColumnValue(FahEvtDispRule33DTOs.IDX_txtattr3, txtattr3);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.String gettxtattr4() {
		return (java.lang.String) this._getParamBufferColumnValue(FahEvtDispRule33DTOs.IDX_txtattr4);
	}

	public void settxtattr4(java.lang.String txtattr4) {
		this._setParamBufferColumnValue(FahEvtDispRule33DTOs.IDX_txtattr4, txtattr4);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.String gettxtattr5() {
		return (java.lang.String) this._getParamBufferColumnValue(FahEvtDispRule33DTOs.IDX_txtattr5);
	}

	public void settxtattr5(java.lang.String txtattr5) {
		this._setParamBufferColumnValue(FahEvtDispRule33DTOs.IDX_txtattr5, txtattr5);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.String gettxtattr6() {
		return (java.lang.String) this._getParamBufferColumnValue(FahEvtDispRule33DTOs.IDX_txtattr6);
	}

	public void settxtattr6(java.lang.String txtattr6) {
		this._setParamBufferColumnValue(FahEvtDispRule33DTOs.IDX_txtattr6, txtattr6);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.String gettxtattr7() {
		return (java.lang.String) this._getParamBufferColumnValue(FahEvtDispRule33DTOs.IDX_txtattr7);
	}

	public void settxtattr7(java.lang.String txtattr7) {
		this._setParamBufferColumnValue(FahEvtDispRule33DTOs.IDX_txtattr7, txtattr7);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.String gettxtattr8() {
		return (java.lang.String) this._getParamBufferColumnValue(FahEvtDispRule33DTOs.IDX_txtattr8);
	}

	public void settxtattr8(java.lang.String txtattr8) {
		this._setParamBufferColumnValue(FahEvtDispRule33DTOs.IDX_txtattr8, txtattr8);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.String gettxtattr9() {
		return (java.lang.String) this._getParamBufferColumnValue(FahEvtDispRule33DTOs.IDX_txtattr9);
	}

	public void settxtattr9(java.lang.String txtattr9) {
		this._setParamBufferColumnValue(FahEvtDispRule33DTOs.IDX_txtattr9, txtattr9);
	}
	
	/**
	 * Reads slot 20, the last position covered by the dtoMeta arrays, with a String cast.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.String gettxtattr10() {
		return (java.lang.String) this._getParamBufferColumnValue(FahEvtDispRule33DTOs.IDX_txtattr10);
	}

	public void settxtattr10(java.lang.String txtattr10) {
		this._setParamBufferColumnValue(FahEvtDispRule33DTOs.IDX_txtattr10, txtattr10);
	}
	
}
