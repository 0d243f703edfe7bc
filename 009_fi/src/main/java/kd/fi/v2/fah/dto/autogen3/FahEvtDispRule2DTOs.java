/*
 * Wraps rows of t_fah_evt_disp_rule in a collection whose accessors address columns by fixed
 * index. Each getter casts or converts the value held at its IDX_ slot of the inherited parameter
 * buffer, and each setter writes straight into that slot. The shared dtoMeta, exposed to the base
 * class by getDtoMeta, declares the 21 column names and their value types in the same order as the
 * constants. Keeping those three lists in step is what lets a slot number, a column name and a
 * Java type all refer to the same field.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtDispRule2DTOs extends AbstractBaseDTOCollection {

	/**
	 * Serves both getTableName and the dtoMeta construction, so both report one table name.
	 */
	public final static String DTO_TableName = "t_fah_evt_disp_rule"; //$NON-NLS-1$
	/**
	 * Only getEntityName returns this; dtoMeta is built from the table name alone.
	 */
	public final static String DTO_EntityName = "fah_evt_disp_rule"; //$NON-NLS-1$

	/**
	 * Slot numbers must match the positions in the dtoMeta arrays; for instance IDX_Enable is 6,
	 * and position 6 of the name array is enable while position 6 of the type array is String.
	 */
	public final static int IDX_Id = 0;
	public final static int IDX_DispatchId = 1;
	public final static int IDX_OrgId = 2;
	public final static int IDX_ValueZone = 3;
	public final static int IDX_DispGrp = 4;
	public final static int IDX_HashCode = 5;
	public final static int IDX_Enable = 6;
	public final static int IDX_EffectDate = 7;
	public final static int IDX_ExpireDate = 8;
	public final static int IDX_SerialNumber = 9;
	public final static int IDX_Status = 10;
	/**
	 * The text attribute columns occupy the contiguous slots 11 through 20, closing out the
	 * 21-column layout.
	 */
	public final static int IDX_txtattr1 = 11;
	public final static int IDX_txtattr2 = 12;
	public final static int IDX_txtattr3 = 13;
	public final static int IDX_txtattr4 = 14;
	public final static int IDX_txtattr5 = 15;
	public final static int IDX_txtattr6 = 16;
	public final static int IDX_txtattr7 = 17;
	public final static int IDX_txtattr8 = 18;
	public final static int IDX_txtattr9 = 19;
	public final static int IDX_txtattr10 = 20;

	/**
	 * Created once at class load and shared across all instances. The name and type arrays are
	 * read position by position, so they need equal length and matching order; inserting a column
	 * means renumbering every later IDX_ constant.
	 */
	public final static SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
			new String[] { "id", "dispatchId", "orgId", "valueZone", "dispGrp", "hashCode", "enable", "effectDate", //$NON-NLS-1$
					"expireDate", "serialNumber", "status", "txtattr1", "txtattr2", "txtattr3", "txtattr4", //$NON-NLS-1$
					"txtattr5", "txtattr6", "txtattr7", "txtattr8", "txtattr9", "txtattr10" }, //$NON-NLS-1$
			new DataValueTypeEnum[] { DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
					DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
					DataValueTypeEnum.String, DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.Int,
					DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String,
					DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String,
					DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String,
					DataValueTypeEnum.String, DataValueTypeEnum.String });

	/**
	 * Delegates to the no-argument base constructor.
	 */
	public FahEvtDispRule2DTOs() {
		super();
	}

	/**
	 * Hands initSize to the base constructor without checking or adjusting it.
	 */
	public FahEvtDispRule2DTOs(int initSize) {
		super(initSize);
	}

	/**
	 * Always returns the one static dtoMeta, giving every instance the same column layout.
	 */
	@Override
	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}

	/**
	 * Marked to be skipped by both fastjson and Jackson, as are all getters in this class.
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
	 * The raw slot value is cast to Long, so null passes through as null, but any non-Long value
	 * held in slot 0 throws ClassCastException.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getId() {
		return (Long) this._getParamBufferColumnValue(IDX_Id);
	}

	/**
	 * No type conversion happens on write; the value goes into slot 0 exactly as passed.
	 */
	public void setId(Long id) {
		this._setParamBufferColumnValue(IDX_Id, id);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getDispatchId() {
		return (Long) this._getParamBufferColumnValue(IDX_DispatchId);
	}

	public void setDispatchId(Long dispatchId) {
		this._setParamBufferColumnValue(IDX_DispatchId, dispatchId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getOrgId() {
		return (Long) this._getParamBufferColumnValue(IDX_OrgId);
	}

	public void setOrgId(Long orgId) {
		this._setParamBufferColumnValue(IDX_OrgId, orgId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getValueZone() {
		return (String) this._getParamBufferColumnValue(IDX_ValueZone);
	}

	public void setValueZone(String valueZone) {
		this._setParamBufferColumnValue(IDX_ValueZone, valueZone);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getDispGrp() {
		return (Long) this._getParamBufferColumnValue(IDX_DispGrp);
	}

	public void setDispGrp(Long dispGrp) {
		this._setParamBufferColumnValue(IDX_DispGrp, dispGrp);
	}

	/**
	 * Reads a stored column from slot 5; having a different name from Object.hashCode, it leaves
	 * that method unchanged.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getHashCode() {
		return (Long) this._getParamBufferColumnValue(IDX_HashCode);
	}

	public void setHashCode(Long hashCode) {
		this._setParamBufferColumnValue(IDX_HashCode, hashCode);
	}

	/**
	 * Passes the slot value through ObjectConverterFactory.getCharacter instead of a direct cast,
	 * so what comes back is the converter's result.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getEnable() {
		return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_Enable));
	}

	public void setEnable(Character enable) {
		this._setParamBufferColumnValue(IDX_Enable, enable);
	}

	/**
	 * Hands back the buffer's object cast to Date, without copying it here.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Date getEffectDate() {
		return (Date) this._getParamBufferColumnValue(IDX_EffectDate);
	}

	public void setEffectDate(Date effectDate) {
		this._setParamBufferColumnValue(IDX_EffectDate, effectDate);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Date getExpireDate() {
		return (Date) this._getParamBufferColumnValue(IDX_ExpireDate);
	}

	public void setExpireDate(Date expireDate) {
		this._setParamBufferColumnValue(IDX_ExpireDate, expireDate);
	}

	/**
	 * Slot 9 has the Int type in dtoMeta and is cast to Integer on read.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getSerialNumber() {
		return (Integer) this._getParamBufferColumnValue(IDX_SerialNumber);
	}

	public void setSerialNumber(Integer serialNumber) {
		this._setParamBufferColumnValue(IDX_SerialNumber, serialNumber);
	}

	/**
	 * Uses the same converter as getEnable rather than a cast.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getStatus() {
		return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_Status));
	}

	public void setStatus(Character status) {
		this._setParamBufferColumnValue(IDX_Status, status);
	}

	/**
	 * From here to slot 20 each text attribute uses a plain String cast on read and a direct store
	 * on write, matching their String type in dtoMeta.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String gettxtattr1() {
		return (String) this._getParamBufferColumnValue(IDX_txtattr1);
	}

	public void settxtattr1(String txtattr1) {
		this._setParamBufferColumnValue(IDX_txtattr1, txtattr1);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String gettxtattr2() {
		return (String) this._getParamBufferColumnValue(IDX_txtattr2);
	}

	public void settxtattr2(String txtattr2) {
		this._setParamBufferColumnValue(IDX_txtattr2, txtattr2);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String gettxtattr3() {
		return (String) this._getParamBufferColumnValue(IDX_txtattr3);
	}

	public void settxtattr3(String txtattr3) {
		this._setParamBufferColumnValue(IDX_txtattr3, txtattr3);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String gettxtattr4() {
		return (String) this._getParamBufferColumnValue(IDX_txtattr4);
	}

	public void settxtattr4(String txtattr4) {
		this._setParamBufferColumnValue(IDX_txtattr4, txtattr4);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String gettxtattr5() {
		return (String) this._getParamBufferColumnValue(IDX_txtattr5);
	}

	public void settxtattr5(String txtattr5) {
		this._setParamBufferColumnValue(IDX_txtattr5, txtattr5);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String gettxtattr6() {
		return (String) this._getParamBufferColumnValue(IDX_txtattr6);
	}

	public void settxtattr6(String txtattr6) {
		this._setParamBufferColumnValue(IDX_txtattr6, txtattr6);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String gettxtattr7() {
		return (String) this._getParamBufferColumnValue(IDX_txtattr7);
	}

	public void settxtattr7(String txtattr7) {
		this._setParamBufferColumnValue(IDX_txtattr7, txtattr7);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String gettxtattr8() {
		return (String) this._getParamBufferColumnValue(IDX_txtattr8);
	}

	public void settxtattr8(String txtattr8) {
		this._setParamBufferColumnValue(IDX_txtattr8, txtattr8);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String gettxtattr9() {
		return (String) this._getParamBufferColumnValue(IDX_txtattr9);
	}

	public void settxtattr9(String txtattr9) {
		this._setParamBufferColumnValue(IDX_txtattr9, txtattr9);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String gettxtattr10() {
		return (String) this._getParamBufferColumnValue(IDX_txtattr10);
	}

	/**
	 * Slot 20 is the final column in dtoMeta.
	 */
	public void settxtattr10(String txtattr10) {
		this._setParamBufferColumnValue(IDX_txtattr10, txtattr10);
	}

}
