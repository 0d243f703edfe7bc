/*
 * Gives a second typed view of t_fah_evt_disp_rule, with the same entity name and the same
 * 21-column layout in the same slot order as FahEvtDispRule25DTOs in this package, so both classes
 * read a column through the same IDX number. Column names and value types in dtoMeta feed the base
 * AbstractBaseDTOCollection. The accessors only cast or convert what the buffer returns and write
 * values back unchanged. All getters, the entity and table name included, are hidden from fastjson
 * and Jackson serialization.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtDispRule26DTOs extends AbstractBaseDTOCollection  {
	public static final String DTO_TableName = "t_fah_evt_disp_rule";
	public static final String DTO_EntityName = "fah_evt_disp_rule";
	/**
	 * Slots 0 to 20, one per dtoMeta entry in the same order; for example IDX_HashCode = 5 lines
	 * up with "hashCode" and BaseProp at index 5 of both arrays.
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
	 * Static and built once per class load, so every instance shares it. The name array and the
	 * type array are read by position and must keep 21 entries each, in step with the IDX
	 * constants.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName, 
     new String[] { 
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
			"txtattr10" },
     new DataValueTypeEnum[] { 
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
			DataValueTypeEnum.String });
  public  FahEvtDispRule26DTOs() {
  }
  /**
   * The size is passed straight to the base constructor without any check here.
   */
  public FahEvtDispRule26DTOs(int size) {
    super(size);
  }
  /**
   * Returns the static layout, so no two instances of this class can differ in their columns.
   */
  protected SimpleBaseDTOMeta getDtoMeta() {
    return dtoMeta;
  }

 @JSONField(serialize=false)
 @JsonIgnore
   public String getEntityName()  {
    return DTO_EntityName;
  }

 /**
  * Overrides the base getTableName; returning the constant keeps it equal to the table name that
  * built dtoMeta.
  */
 @Override
 @JSONField(serialize=false)
 @JsonIgnore
    public String getTableName()  {
    return DTO_TableName;
  }

 @JSONField(serialize=false)
 @JsonIgnore
	public Long getId()  {
    // Reads slot IDX_Id. A stored value of another type fails this cast with
    // ClassCastException, while null passes through.
    return  (Long)_getParamBufferColumnValue(IDX_Id);
  }
	/**
	 * No check on the value; null reaches the buffer call as is, and the Long parameter keeps the
	 * later cast in getId valid.
	 */
	public void setId(Long id)  {
   _setParamBufferColumnValue(IDX_Id,id);
  }
 @JSONField(serialize=false)
 @JsonIgnore
	public Long getDispatchId()  {
    return  (Long)_getParamBufferColumnValue(IDX_DispatchId);
  }
	public void setDispatchId(Long dispatchId)  {
   _setParamBufferColumnValue(IDX_DispatchId,dispatchId);
  }
 @JSONField(serialize=false)
 @JsonIgnore
	public Long getOrgId()  {
    return  (Long)_getParamBufferColumnValue(IDX_OrgId);
  }
	public void setOrgId(Long orgId)  {
   _setParamBufferColumnValue(IDX_OrgId,orgId);
  }
 @JSONField(serialize=false)
 @JsonIgnore
	public String getValueZone()  {
    return  (String)_getParamBufferColumnValue(IDX_ValueZone);
  }
	public void setValueZone(String valueZone)  {
   _setParamBufferColumnValue(IDX_ValueZone,valueZone);
  }
 @JSONField(serialize=false)
 @JsonIgnore
	public Long getDispGrp()  {
    return  (Long)_getParamBufferColumnValue(IDX_DispGrp);
  }
	public void setDispGrp(Long dispGrp)  {
   _setParamBufferColumnValue(IDX_DispGrp,dispGrp);
  }
 @JSONField(serialize=false)
 @JsonIgnore
	public Long getHashCode()  {
    return  (Long)_getParamBufferColumnValue(IDX_HashCode);
  }
	public void setHashCode(Long hashCode)  {
   _setParamBufferColumnValue(IDX_HashCode,hashCode);
  }
 @JSONField(serialize=false)
 @JsonIgnore
	public Character getEnable()  {
    // Not a cast: the converter takes whatever object the slot holds, which matters because
    // dtoMeta types this column as String while setEnable stores a Character.
    return  ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Enable));
  }
	public void setEnable(Character enable)  {
   _setParamBufferColumnValue(IDX_Enable,enable);
  }
 @JSONField(serialize=false)
 @JsonIgnore
	public Date getEffectDate()  {
    // A plain cast to java.util.Date, so a stored java.sql.Timestamp passes as well.
    return  (Date)_getParamBufferColumnValue(IDX_EffectDate);
  }
	public void setEffectDate(Date effectDate)  {
   _setParamBufferColumnValue(IDX_EffectDate,effectDate);
  }
 @JSONField(serialize=false)
 @JsonIgnore
	public Date getExpireDate()  {
    return  (Date)_getParamBufferColumnValue(IDX_ExpireDate);
  }
	public void setExpireDate(Date expireDate)  {
   _setParamBufferColumnValue(IDX_ExpireDate,expireDate);
  }
 @JSONField(serialize=false)
 @JsonIgnore
	public Integer getSerialNumber()  {
    // Cast to Integer, matching the Int type of slot 9; a Long stored there by some other path
    // would fail this cast with ClassCastException.
    return  (Integer)_getParamBufferColumnValue(IDX_SerialNumber);
  }
	public void setSerialNumber(Integer serialNumber)  {
   _setParamBufferColumnValue(IDX_SerialNumber,serialNumber);
  }
 @JSONField(serialize=false)
 @JsonIgnore
	public Character getStatus()  {
    // Converted the same way as getEnable, since dtoMeta also types Status as String.
    return  ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Status));
  }
	public void setStatus(Character status)  {
   _setParamBufferColumnValue(IDX_Status,status);
  }
 @JSONField(serialize=false)
 @JsonIgnore
	public String gettxtattr1()  {
    // Slots 11 to 20 hold the ten txtattr columns, all String, each read with a plain cast.
    return  (String)_getParamBufferColumnValue(IDX_txtattr1);
  }
	public void settxtattr1(String txtattr1)  {
   _setParamBufferColumnValue(IDX_txtattr1,txtattr1);
  }
 @JSONField(serialize=false)
 @JsonIgnore
	public String gettxtattr2()  {
    return  (String)_getParamBufferColumnValue(IDX_txtattr2);
  }
	public void settxtattr2(String txtattr2)  {
   _setParamBufferColumnValue(IDX_txtattr2,txtattr2);
  }
 @JSONField(serialize=false)
 @JsonIgnore
	public String gettxtattr3()  {
    return  (String)_getParamBufferColumnValue(IDX_txtattr3);
  }
	public void settxtattr3(String txtattr3)  {
   _setParamBufferColumnValue(IDX_txtattr3,txtattr3);
  }
 @JSONField(serialize=false)
 @JsonIgnore
	public String gettxtattr4()  {
    return  (String)_getParamBufferColumnValue(IDX_txtattr4);
  }
	public void settxtattr4(String txtattr4)  {
   _setParamBufferColumnValue(IDX_txtattr4,txtattr4);
  }
 @JSONField(serialize=false)
 @JsonIgnore
	public String gettxtattr5()  {
    return  (String)_getParamBufferColumnValue(IDX_txtattr5);
  }
	public void settxtattr5(String txtattr5)  {
   _setParamBufferColumnValue(IDX_txtattr5,txtattr5);
  }
 @JSONField(serialize=false)
 @JsonIgnore
	public String gettxtattr6()  {
    return  (String)_getParamBufferColumnValue(IDX_txtattr6);
  }
	public void settxtattr6(String txtattr6)  {
   _setParamBufferColumnValue(IDX_txtattr6,txtattr6);
  }
 @JSONField(serialize=false)
 @JsonIgnore
	public String gettxtattr7()  {
    return  (String)_getParamBufferColumnValue(IDX_txtattr7);
  }
	public void settxtattr7(String txtattr7)  {
   _setParamBufferColumnValue(IDX_txtattr7,txtattr7);
  }
 @JSONField(serialize=false)
 @JsonIgnore
	public String gettxtattr8()  {
    return  (String)_getParamBufferColumnValue(IDX_txtattr8);
  }
	public void settxtattr8(String txtattr8)  {
   _setParamBufferColumnValue(IDX_txtattr8,txtattr8);
  }
 @JSONField(serialize=false)
 @JsonIgnore
	public String gettxtattr9()  {
    return  (String)_getParamBufferColumnValue(IDX_txtattr9);
  }
	public void settxtattr9(String txtattr9)  {
   _setParamBufferColumnValue(IDX_txtattr9,txtattr9);
  }
 @JSONField(serialize=false)
 @JsonIgnore
	public String gettxtattr10()  {
    return  (String)_getParamBufferColumnValue(IDX_txtattr10);
  }
	public void settxtattr10(String txtattr10)  {
   // Writes slot 20, the last one; a new column needs IDX 21 plus a 22nd entry in both dtoMeta
   // arrays.
   _setParamBufferColumnValue(IDX_txtattr10,txtattr10);
  }


	}
