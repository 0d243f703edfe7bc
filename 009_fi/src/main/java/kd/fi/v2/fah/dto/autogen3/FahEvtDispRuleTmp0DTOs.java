/*
 * Gives typed access to rows of the t_fah_evt_disp_rule_tmp table through the column storage of
 * AbstractBaseDTOCollection. Its first 21 columns repeat the names, positions and value types of
 * FahEvtDispRule9DTOs, and two more, batchId and changeType, follow at positions 21 and 22. A
 * single static SimpleBaseDTOMeta, built from parallel name and type arrays, describes all 23
 * columns, and getDtoMeta hands it to the base class. Each accessor passes its IDX_ constant to
 * _getParamBufferColumnValue or _setParamBufferColumnValue. Getters cast to the declared Java
 * type, or go through ObjectConverterFactory.getCharacter for the three Character columns, and
 * every column getter is kept out of fastjson and Jackson output.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtDispRuleTmp0DTOs extends AbstractBaseDTOCollection {

	/**
	 * Used both as the name given to buildSimpleBaseDTOMeta and as the getTableName result, so the
	 * two cannot drift apart.
	 */
	public static final String DTO_TableName = "t_fah_evt_disp_rule_tmp";
	/**
	 * Returned by getEntityName only; it is not part of dtoMeta.
	 */
	public static final String DTO_EntityName = "fah_evt_disp_rule_tmp";

	/**
	 * Each value must equal the position of the matching entry in both metadata arrays; a mismatch
	 * makes an accessor read or write a different column.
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
	/**
	 * This constant and its accessors getstatus and setstatus are spelled in lowercase, so code
	 * written against getStatus in FahEvtDispRule9DTOs cannot call the same name here.
	 */
	public static final int IDX_status = 10;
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
	 * batchId and changeType come after the ten text columns, so positions 0 to 20 line up with
	 * FahEvtDispRule9DTOs.
	 */
	public static final int IDX_BatchId = 21;
	public static final int IDX_ChangeType = 22;

	/**
	 * Built once at class load and shared by all instances; names[i] and types[i] describe the
	 * same column. For example IDX_ChangeType is 22, names[22] is "changeType" and types[22] is
	 * DataValueTypeEnum.String, while getChangeType returns a Character through the converter.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName, 
			new String[] {"id","dispatchId","orgId","valueZone","dispGrp","hashCode","enable","effectDate","expireDate","serialNumber","status","txtattr1","txtattr2","txtattr3","txtattr4","txtattr5","txtattr6","txtattr7","txtattr8","txtattr9","txtattr10","batchId","changeType"}, 
			new DataValueTypeEnum[] {DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.Date,DataValueTypeEnum.Date,DataValueTypeEnum.Int,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String});

	public FahEvtDispRuleTmp0DTOs() {}
	/**
	 * Forwards initializeSize unchanged to the AbstractBaseDTOCollection constructor.
	 */
	public FahEvtDispRuleTmp0DTOs(int initializeSize) {super(initializeSize);}

	/**
	 * Returns the shared static metadata, so all instances of this class report the same 23-column
	 * layout.
	 */
	protected SimpleBaseDTOMeta getDtoMeta() {return dtoMeta;}

    /**
     * Both annotations keep the entity name out of fastjson and Jackson output, as with the table
     * name and the column getters below.
     */
    @JSONField(serialize = false)
    @JsonIgnore
	public String getEntityName() {return DTO_EntityName;}

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
	public String getTableName() {return DTO_TableName;}

 

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getId() {
        // Direct cast of the stored object: an empty column gives null, and a value of another
        // type in that slot raises ClassCastException here.
        return (java.lang.Long)_getParamBufferColumnValue(IDX_Id);
    }
    /**
     * Setters store the value as given, including null, with no conversion; the parameter type is
     * the only check.
     */
    public void setId(java.lang.Long value) {
        _setParamBufferColumnValue(IDX_Id, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getDispatchId() {
        return (java.lang.Long)_getParamBufferColumnValue(IDX_DispatchId);
    }
    public void setDispatchId(java.lang.Long value) {
        _setParamBufferColumnValue(IDX_DispatchId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getOrgId() {
        return (java.lang.Long)_getParamBufferColumnValue(IDX_OrgId);
    }
    public void setOrgId(java.lang.Long value) {
        _setParamBufferColumnValue(IDX_OrgId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String getValueZone() {
        return (java.lang.String)_getParamBufferColumnValue(IDX_ValueZone);
    }
    public void setValueZone(java.lang.String value) {
        _setParamBufferColumnValue(IDX_ValueZone, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getDispGrp() {
        return (java.lang.Long)_getParamBufferColumnValue(IDX_DispGrp);
    }
    public void setDispGrp(java.lang.Long value) {
        _setParamBufferColumnValue(IDX_DispGrp, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getHashCode() {
        // Reads the hashCode column at position 5 as a Long; it is a column accessor, unrelated to
        // Object.hashCode.
        return (java.lang.Long)_getParamBufferColumnValue(IDX_HashCode);
    }
    public void setHashCode(java.lang.Long value) {
        _setParamBufferColumnValue(IDX_HashCode, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Character getEnable() {
        // Passes the raw value through ObjectConverterFactory.getCharacter instead of casting; the
        // metadata types enable as String.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Enable));
    }
    public void setEnable(java.lang.Character value) {
        _setParamBufferColumnValue(IDX_Enable, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.util.Date getEffectDate() {
        // One of the two Date columns; the cast also accepts subclasses of java.util.Date such as
        // java.sql.Timestamp.
        return (java.util.Date)_getParamBufferColumnValue(IDX_EffectDate);
    }
    public void setEffectDate(java.util.Date value) {
        _setParamBufferColumnValue(IDX_EffectDate, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.util.Date getExpireDate() {
        return (java.util.Date)_getParamBufferColumnValue(IDX_ExpireDate);
    }
    public void setExpireDate(java.util.Date value) {
        _setParamBufferColumnValue(IDX_ExpireDate, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Integer getSerialNumber() {
        // serialNumber is the only Int column in the metadata, and a Long in that slot would fail
        // this Integer cast.
        return (java.lang.Integer)_getParamBufferColumnValue(IDX_SerialNumber);
    }
    public void setSerialNumber(java.lang.Integer value) {
        _setParamBufferColumnValue(IDX_SerialNumber, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Character getstatus() {
        // Same conversion path as getEnable, under the lowercase name that matches IDX_status.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_status));
    }
    public void setstatus(java.lang.Character value) {
        _setParamBufferColumnValue(IDX_status, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String gettxtattr1() {
        // The txtattr accessors share one pattern: lowercase names after get and set, a String
        // cast, and index constants 11 through 20.
        return (java.lang.String)_getParamBufferColumnValue(IDX_txtattr1);
    }
    public void settxtattr1(java.lang.String value) {
        _setParamBufferColumnValue(IDX_txtattr1, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String gettxtattr2() {
        return (java.lang.String)_getParamBufferColumnValue(IDX_txtattr2);
    }
    public void settxtattr2(java.lang.String value) {
        _setParamBufferColumnValue(IDX_txtattr2, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String gettxtattr3() {
        return (java.lang.String)_getParamBufferColumnValue(IDX_txtattr3);
    }
    public void settxtattr3(java.lang.String value) {
        _setParamBufferColumnValue(IDX_txtattr3, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String gettxtattr4() {
        return (java.lang.String)_getParamBufferColumnValue(IDX_txtattr4);
    }
    public void settxtattr4(java.lang.String value) {
        _setParamBufferColumnValue(IDX_txtattr4, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String gettxtattr5() {
        return (java.lang.String)_getParamBufferColumnValue(IDX_txtattr5);
    }
    public void settxtattr5(java.lang.String value) {
        _setParamBufferColumnValue(IDX_txtattr5, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String gettxtattr6() {
        return (java.lang.String)_getParamBufferColumnValue(IDX_txtattr6);
    }
    public void settxtattr6(java.lang.String value) {
        _setParamBufferColumnValue(IDX_txtattr6, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String gettxtattr7() {
        return (java.lang.String)_getParamBufferColumnValue(IDX_txtattr7);
    }
    public void settxtattr7(java.lang.String value) {
        _setParamBufferColumnValue(IDX_txtattr7, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String gettxtattr8() {
        return (java.lang.String)_getParamBufferColumnValue(IDX_txtattr8);
    }
    public void settxtattr8(java.lang.String value) {
        _setParamBufferColumnValue(IDX_txtattr8, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String gettxtattr9() {
        return (java.lang.String)_getParamBufferColumnValue(IDX_txtattr9);
    }
    public void settxtattr9(java.lang.String value) {
        _setParamBufferColumnValue(IDX_txtattr9, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String gettxtattr10() {
        // Last text column at index 20; the two extra columns, batchId and changeType, follow it.
        return (java.lang.String)_getParamBufferColumnValue(IDX_txtattr10);
    }
    public void settxtattr10(java.lang.String value) {
        _setParamBufferColumnValue(IDX_txtattr10, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String getBatchId() {
        // batchId is declared String in the metadata, unlike the Long ID columns, so it is read
        // back with a String cast.
        return (java.lang.String)_getParamBufferColumnValue(IDX_BatchId);
    }
    public void setBatchId(java.lang.String value) {
        _setParamBufferColumnValue(IDX_BatchId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Character getChangeType() {
        // Final column, index 22; it is converted to a Character like enable and status, although
        // the metadata types it as String.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ChangeType));
    }
    public void setChangeType(java.lang.Character value) {
        // Stores the Character as given, so each read converts it again through
        // ObjectConverterFactory.getCharacter.
        _setParamBufferColumnValue(IDX_ChangeType, value);
    }

}
