/*
 * Exposes the same twenty-one t_fah_evt_disp_rule columns, indexes and metadata as
 * FahEvtDispRule49DTOs, stored by position in the parameter buffer inherited from
 * AbstractBaseDTOCollection. The IDX constants give each column's slot, and dtoMeta records names
 * and value types in that order for the base class, which reads it through getDtoMeta. Getters
 * read a slot and cast it, or for the two Character columns convert it. Setters write a slot
 * through _setParamBufferColumnValue. The getters are hidden from fastjson and Jackson
 * serialization.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtDispRule4DTOs extends AbstractBaseDTOCollection {
	/**
	 * getTableName returns this value; the same literal is repeated as the dtoMeta builder's first
	 * argument, so the two must be kept equal.
	 */
	public static final String DTO_TableName = "t_fah_evt_disp_rule";
	/**
	 * getEntityName returns this value, which is the table name minus its t_ prefix.
	 */
	public static final String DTO_EntityName = "fah_evt_disp_rule";

	/**
	 * Indexes are contiguous from 0 to 20, and each must match the position of its name and type
	 * in dtoMeta. For example, IDX_SerialNumber = 9 selects the tenth name, serialNumber, and the
	 * tenth type, Int.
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
	 * Positions 11 to 20 are the ten txtattr columns, all typed String. Adding a column means
	 * appending an index together with a name and a type at the matching spot in each array.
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
	 * The name array and type array are parallel, with twenty-one entries each. BaseProp backs the
	 * Long ids, Int the serial number, Date the two dates, and String the remaining columns.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta("t_fah_evt_disp_rule", new String[]{
			"id",
			"dispatchId",
			"orgId",
			"valueZone",
			"dispGrp",
			"hashCode",
			"enable",
			"effectDate",
			"expireDate",
			"serialNumber",
			"status",
			"txtattr1",
			"txtattr2",
			"txtattr3",
			"txtattr4",
			"txtattr5",
			"txtattr6",
			"txtattr7",
			"txtattr8",
			"txtattr9",
			"txtattr10"
		}, new DataValueTypeEnum[]{
			DataValueTypeEnum.BaseProp,
			DataValueTypeEnum.BaseProp,
			DataValueTypeEnum.BaseProp,
			DataValueTypeEnum.String,
			DataValueTypeEnum.BaseProp,
			DataValueTypeEnum.BaseProp,
			DataValueTypeEnum.String,
			DataValueTypeEnum.Date,
			DataValueTypeEnum.Date,
			DataValueTypeEnum.Int,
			DataValueTypeEnum.String,
			DataValueTypeEnum.String,
			DataValueTypeEnum.String,
			DataValueTypeEnum.String,
			DataValueTypeEnum.String,
			DataValueTypeEnum.String,
			DataValueTypeEnum.String,
			DataValueTypeEnum.String,
			DataValueTypeEnum.String,
			DataValueTypeEnum.String,
			DataValueTypeEnum.String
		});

	/**
	 * Returns one static metadata object shared by all instances.
	 */
	protected SimpleBaseDTOMeta getDtoMeta() {
	  	return dtoMeta;
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName() {
		return DTO_EntityName;
	}

		/**
		 * Hidden from fastjson and Jackson like every getter here, so JSON output carries no
		 * table-name property.
		 */
		@Override
	@JSONField(serialize = false)
	@JsonIgnore
	public String getTableName() {
	    return DTO_TableName;
	}

	public FahEvtDispRule4DTOs(int initCapacity) {
		super(initCapacity);
	}
  
	public FahEvtDispRule4DTOs() {
		super();
	}

	/**
	 * Returns the slot at column 0 cast to Long. An empty slot yields null, and a value of another
	 * type throws ClassCastException.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
    public Long getId() {
        return (Long)_getParamBufferColumnValue(IDX_Id);
    }

	/**
	 * Writes the value unchecked, so null is stored as is; the Long parameter type is all that
	 * keeps getId's cast from failing.
	 */
	public void setId(Long newValue) {
		_setParamBufferColumnValue(IDX_Id, newValue);
    }

	@JSONField(serialize = false)
	@JsonIgnore
    public Long getDispatchId() {
        return (Long)_getParamBufferColumnValue(IDX_DispatchId);
    }

	public void setDispatchId(Long newValue) {
		_setParamBufferColumnValue(IDX_DispatchId, newValue);
    }

	@JSONField(serialize = false)
	@JsonIgnore
    public Long getOrgId() {
        return (Long)_getParamBufferColumnValue(IDX_OrgId);
    }

	public void setOrgId(Long newValue) {
		_setParamBufferColumnValue(IDX_OrgId, newValue);
    }

	@JSONField(serialize = false)
	@JsonIgnore
    public String getValueZone() {
        return (String)_getParamBufferColumnValue(IDX_ValueZone);
    }

	public void setValueZone(String newValue) {
		_setParamBufferColumnValue(IDX_ValueZone, newValue);
    }

	@JSONField(serialize = false)
	@JsonIgnore
    public Long getDispGrp() {
        return (Long)_getParamBufferColumnValue(IDX_DispGrp);
    }

	public void setDispGrp(Long newValue) {
		_setParamBufferColumnValue(IDX_DispGrp, newValue);
    }

	@JSONField(serialize = false)
	@JsonIgnore
    public Long getHashCode() {
        return (Long)_getParamBufferColumnValue(IDX_HashCode);
    }

	public void setHashCode(Long newValue) {
		_setParamBufferColumnValue(IDX_HashCode, newValue);
    }

	/**
	 * Uses ObjectConverterFactory.getCharacter rather than a cast, because dtoMeta declares enable
	 * as String while this accessor returns Character.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
    public Character getEnable() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Enable));
    }

	public void setEnable(Character newValue) {
		_setParamBufferColumnValue(IDX_Enable, newValue);
    }

	/**
	 * Needs a Date, or a subclass of Date, in the slot for the cast to succeed.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
    public Date getEffectDate() {
        return (Date)_getParamBufferColumnValue(IDX_EffectDate);
    }

	public void setEffectDate(Date newValue) {
		_setParamBufferColumnValue(IDX_EffectDate, newValue);
    }

	@JSONField(serialize = false)
	@JsonIgnore
    public Date getExpireDate() {
        return (Date)_getParamBufferColumnValue(IDX_ExpireDate);
    }

	public void setExpireDate(Date newValue) {
		_setParamBufferColumnValue(IDX_ExpireDate, newValue);
    }

	/**
	 * Matches the Int type in dtoMeta; the slot must hold an Integer or null, or the cast throws.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
    public Integer getSerialNumber() {
        return (Integer)_getParamBufferColumnValue(IDX_SerialNumber);
    }

	public void setSerialNumber(Integer newValue) {
		_setParamBufferColumnValue(IDX_SerialNumber, newValue);
    }

	/**
	 * Converted through getCharacter, as for enable, since status is also typed String in dtoMeta.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
    public Character getStatus() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Status));
    }

	public void setStatus(Character newValue) {
		_setParamBufferColumnValue(IDX_Status, newValue);
    }

	/**
	 * String cast at column 11; each later txtattr accessor follows the same pattern up to column
	 * 20.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
    public String gettxtattr1() {
        return (String)_getParamBufferColumnValue(IDX_txtattr1);
    }

	public void settxtattr1(String newValue) {
		_setParamBufferColumnValue(IDX_txtattr1, newValue);
    }

	@JSONField(serialize = false)
	@JsonIgnore
    public String gettxtattr2() {
        return (String)_getParamBufferColumnValue(IDX_txtattr2);
    }

	public void settxtattr2(String newValue) {
		_setParamBufferColumnValue(IDX_txtattr2, newValue);
    }

	@JSONField(serialize = false)
	@JsonIgnore
    public String gettxtattr3() {
        return (String)_getParamBufferColumnValue(IDX_txtattr3);
    }

	public void settxtattr3(String newValue) {
		_setParamBufferColumnValue(IDX_txtattr3, newValue);
    }

	@JSONField(serialize = false)
	@JsonIgnore
    public String gettxtattr4() {
        return (String)_getParamBufferColumnValue(IDX_txtattr4);
    }

	public void settxtattr4(String newValue) {
		_setParamBufferColumnValue(IDX_txtattr4, newValue);
    }

	@JSONField(serialize = false)
	@JsonIgnore
    public String gettxtattr5() {
        return (String)_getParamBufferColumnValue(IDX_txtattr5);
    }

	public void settxtattr5(String newValue) {
		_setParamBufferColumnValue(IDX_txtattr5, newValue);
    }

	@JSONField(serialize = false)
	@JsonIgnore
    public String gettxtattr6() {
        return (String)_getParamBufferColumnValue(IDX_txtattr6);
    }

	public void settxtattr6(String newValue) {
		_setParamBufferColumnValue(IDX_txtattr6, newValue);
    }

	@JSONField(serialize = false)
	@JsonIgnore
    public String gettxtattr7() {
        return (String)_getParamBufferColumnValue(IDX_txtattr7);
    }

	public void settxtattr7(String newValue) {
		_setParamBufferColumnValue(IDX_txtattr7, newValue);
    }

	@JSONField(serialize = false)
	@JsonIgnore
    public String gettxtattr8() {
        return (String)_getParamBufferColumnValue(IDX_txtattr8);
    }

	public void settxtattr8(String newValue) {
		_setParamBufferColumnValue(IDX_txtattr8, newValue);
    }

	@JSONField(serialize = false)
	@JsonIgnore
    public String gettxtattr9() {
        return (String)_getParamBufferColumnValue(IDX_txtattr9);
    }

	public void settxtattr9(String newValue) {
		_setParamBufferColumnValue(IDX_txtattr9, newValue);
    }

	/**
	 * Column 20 is the last entry in both dtoMeta arrays.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
    public String gettxtattr10() {
        return (String)_getParamBufferColumnValue(IDX_txtattr10);
    }

	public void settxtattr10(String newValue) {
		_setParamBufferColumnValue(IDX_txtattr10, newValue);
    }


}
