/*
 * Maps each column of the table named in DTO_TableName to a fixed slot number, and exposes typed
 * get/set pairs that read and write that slot through the inherited _getParamBufferColumnValue and
 * _setParamBufferColumnValue. The static dtoMeta lists every column name with a DataValueTypeEnum,
 * in the same order as the IDX_ constants, so a slot number, a name and a type always line up.
 * getDtoMeta returns that one shared layout. Every getter is hidden from both fastjson and Jackson
 * output. Three Character columns are converted on read, and the other columns are cast.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtDispRuleTmp9DTOs extends AbstractBaseDTOCollection
{
   
    /**
     * Passed as the table name when dtoMeta is built, and returned unchanged by getTableName.
     */
    public final static String DTO_TableName = "t_fah_evt_disp_rule_tmp";
    /**
     * Returned only by getEntityName; no other code in this class reads it.
     */
    public final static String DTO_EntityName = "fah_evt_disp_rule_tmp";

    // ------------------------- 栏位索引 --------------------------------
     public static final int IDX_Id = 0;
     /**
      * Each index is the position of its column in both dtoMeta arrays: IDX_DispatchId = 1 selects
      * "dispatchId" from the name array and BaseProp from the type array, so renumbering one side
      * without the other mismatches names and types.
      */
     public static final int IDX_DispatchId = 1;
     public static final int IDX_OrgId = 2;
     public static final int IDX_ValueZone = 3;
     /**
      * BaseProp columns such as this one are read back as Long by their getters.
      */
     public static final int IDX_DispGrp = 4;
     /**
      * getHashCode reads this slot as a Long. It is separate from Object.hashCode, which this
      * class does not override.
      */
     public static final int IDX_HashCode = 5;
     /**
      * Declared String in dtoMeta, yet getEnable returns a Character built by
      * ObjectConverterFactory, while setEnable stores the Character it is given.
      */
     public static final int IDX_Enable = 6;
     public static final int IDX_EffectDate = 7;
     public static final int IDX_ExpireDate = 8;
     /**
      * The only Int column in the layout; its getter casts the slot to Integer.
      */
     public static final int IDX_SerialNumber = 9;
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
     public static final int IDX_BatchId = 21;
     /**
      * Highest index is 22, so each dtoMeta array holds 23 entries. A new column would take index
      * 23 and be appended at the end of both arrays.
      */
     public static final int IDX_ChangeType = 22;
     

    /**
     * 字段数据类型定义
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
            DTO_TableName,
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
                      "txtattr10",
                      "batchId",
                      "changeType",
                       
               },
               new DataValueTypeEnum[] {
                      DataValueTypeEnum.BaseProp ,
                      DataValueTypeEnum.BaseProp ,
                      DataValueTypeEnum.BaseProp ,
                      DataValueTypeEnum.String ,
                      DataValueTypeEnum.BaseProp ,
                      DataValueTypeEnum.BaseProp ,
                      DataValueTypeEnum.String ,
                      DataValueTypeEnum.Date ,
                      DataValueTypeEnum.Date ,
                      DataValueTypeEnum.Int ,
                      DataValueTypeEnum.String ,
                      DataValueTypeEnum.String ,
                      DataValueTypeEnum.String ,
                      DataValueTypeEnum.String ,
                      DataValueTypeEnum.String ,
                      DataValueTypeEnum.String ,
                      DataValueTypeEnum.String ,
                      DataValueTypeEnum.String ,
                      DataValueTypeEnum.String ,
                      DataValueTypeEnum.String ,
                      DataValueTypeEnum.String ,
                      DataValueTypeEnum.String ,
                      DataValueTypeEnum.String ,
                       
               }
        );

	/**
	 * Relies on the base class's no-argument constructor, which Java calls implicitly here.
	 */
	public FahEvtDispRuleTmp9DTOs() {
	}

    /**
     * initialSize is only forwarded; its effect is decided by the base class constructor.
     */
    public FahEvtDispRuleTmp9DTOs(int initialSize) {
        super(initialSize);
    }

    /**
     * Returns the static dtoMeta, so every instance shares one layout object rather than building
     * its own.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

 /**
  * Both annotations keep this getter out of fastjson and Jackson serialization; every column
  * getter below carries the same pair.
  */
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

       
 @JSONField(serialize = false)
 @JsonIgnore
    public Long getId() {
        // Casting null yields null, so an empty slot returns null. A slot holding a non-Long
        // value, for example an Integer, makes this cast throw ClassCastException.
        return (Long)_getParamBufferColumnValue(IDX_Id);
    }
    
    public void setId(Long id) {
        // Stores the argument as given, null included; this class does not check it against the
        // type in dtoMeta.
        _setParamBufferColumnValue(IDX_Id, id );
    }
    
       
 @JSONField(serialize = false)
 @JsonIgnore
    public Long getDispatchId() {
        return (Long)_getParamBufferColumnValue(IDX_DispatchId);
    }
    
    public void setDispatchId(Long dispatchId) {
        _setParamBufferColumnValue(IDX_DispatchId, dispatchId );
    }
    
       
 @JSONField(serialize = false)
 @JsonIgnore
    public Long getOrgId() {
        return (Long)_getParamBufferColumnValue(IDX_OrgId);
    }
    
    public void setOrgId(Long orgId) {
        _setParamBufferColumnValue(IDX_OrgId, orgId );
    }
    
       
 @JSONField(serialize = false)
 @JsonIgnore
    public String getValueZone() {
        return (String)_getParamBufferColumnValue(IDX_ValueZone);
    }
    
    public void setValueZone(String valueZone) {
        _setParamBufferColumnValue(IDX_ValueZone, valueZone );
    }
    
       
 @JSONField(serialize = false)
 @JsonIgnore
    public Long getDispGrp() {
        // Same cast rule as getId: a non-Long in slot 4 throws ClassCastException.
        return (Long)_getParamBufferColumnValue(IDX_DispGrp);
    }
    
    public void setDispGrp(Long dispGrp) {
        _setParamBufferColumnValue(IDX_DispGrp, dispGrp );
    }
    
       
 @JSONField(serialize = false)
 @JsonIgnore
    public Long getHashCode() {
        return (Long)_getParamBufferColumnValue(IDX_HashCode);
    }
    
    public void setHashCode(Long hashCode) {
        _setParamBufferColumnValue(IDX_HashCode, hashCode );
    }
    
       
 @JSONField(serialize = false)
 @JsonIgnore
    public Character getEnable() {
        // Passes the raw slot value to ObjectConverterFactory.getCharacter instead of casting,
        // because the slot is typed String in dtoMeta but exposed as Character.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Enable));
    }
    
    public void setEnable(Character enable) {
        _setParamBufferColumnValue(IDX_Enable, enable );
    }
    
       
 @JSONField(serialize = false)
 @JsonIgnore
    public Date getEffectDate() {
        // Returns the Date object held in slot 7, cast directly.
        return (Date)_getParamBufferColumnValue(IDX_EffectDate);
    }
    
    public void setEffectDate(Date effectDate) {
        _setParamBufferColumnValue(IDX_EffectDate, effectDate );
    }
    
       
 @JSONField(serialize = false)
 @JsonIgnore
    public Date getExpireDate() {
        return (Date)_getParamBufferColumnValue(IDX_ExpireDate);
    }
    
    public void setExpireDate(Date expireDate) {
        _setParamBufferColumnValue(IDX_ExpireDate, expireDate );
    }
    
       
 @JSONField(serialize = false)
 @JsonIgnore
    public Integer getSerialNumber() {
        // A Long or other non-Integer value in slot 9 makes this cast fail.
        return (Integer)_getParamBufferColumnValue(IDX_SerialNumber);
    }
    
    public void setSerialNumber(Integer serialNumber) {
        _setParamBufferColumnValue(IDX_SerialNumber, serialNumber );
    }
    
       
 @JSONField(serialize = false)
 @JsonIgnore
    public Character getstatus() {
        // Converted like getEnable, since slot 10 is String in dtoMeta.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_status));
    }
    
    public void setstatus(Character status) {
        _setParamBufferColumnValue(IDX_status, status );
    }
    
       
 @JSONField(serialize = false)
 @JsonIgnore
    public String gettxtattr1() {
        // Slots 11 through 20 are all String in dtoMeta, so each txtattr getter casts directly to
        // String.
        return (String)_getParamBufferColumnValue(IDX_txtattr1);
    }
    
    public void settxtattr1(String txtattr1) {
        _setParamBufferColumnValue(IDX_txtattr1, txtattr1 );
    }
    
       
 @JSONField(serialize = false)
 @JsonIgnore
    public String gettxtattr2() {
        return (String)_getParamBufferColumnValue(IDX_txtattr2);
    }
    
    public void settxtattr2(String txtattr2) {
        _setParamBufferColumnValue(IDX_txtattr2, txtattr2 );
    }
    
       
 @JSONField(serialize = false)
 @JsonIgnore
    public String gettxtattr3() {
        return (String)_getParamBufferColumnValue(IDX_txtattr3);
    }
    
    public void settxtattr3(String txtattr3) {
        _setParamBufferColumnValue(IDX_txtattr3, txtattr3 );
    }
    
       
 @JSONField(serialize = false)
 @JsonIgnore
    public String gettxtattr4() {
        return (String)_getParamBufferColumnValue(IDX_txtattr4);
    }
    
    public void settxtattr4(String txtattr4) {
        _setParamBufferColumnValue(IDX_txtattr4, txtattr4 );
    }
    
       
 @JSONField(serialize = false)
 @JsonIgnore
    public String gettxtattr5() {
        return (String)_getParamBufferColumnValue(IDX_txtattr5);
    }
    
    public void settxtattr5(String txtattr5) {
        _setParamBufferColumnValue(IDX_txtattr5, txtattr5 );
    }
    
       
 @JSONField(serialize = false)
 @JsonIgnore
    public String gettxtattr6() {
        return (String)_getParamBufferColumnValue(IDX_txtattr6);
    }
    
    public void settxtattr6(String txtattr6) {
        _setParamBufferColumnValue(IDX_txtattr6, txtattr6 );
    }
    
       
 @JSONField(serialize = false)
 @JsonIgnore
    public String gettxtattr7() {
        return (String)_getParamBufferColumnValue(IDX_txtattr7);
    }
    
    public void settxtattr7(String txtattr7) {
        _setParamBufferColumnValue(IDX_txtattr7, txtattr7 );
    }
    
       
 @JSONField(serialize = false)
 @JsonIgnore
    public String gettxtattr8() {
        return (String)_getParamBufferColumnValue(IDX_txtattr8);
    }
    
    public void settxtattr8(String txtattr8) {
        _setParamBufferColumnValue(IDX_txtattr8, txtattr8 );
    }
    
       
 @JSONField(serialize = false)
 @JsonIgnore
    public String gettxtattr9() {
        return (String)_getParamBufferColumnValue(IDX_txtattr9);
    }
    
    public void settxtattr9(String txtattr9) {
        _setParamBufferColumnValue(IDX_txtattr9, txtattr9 );
    }
    
       
 @JSONField(serialize = false)
 @JsonIgnore
    public String gettxtattr10() {
        return (String)_getParamBufferColumnValue(IDX_txtattr10);
    }
    
    public void settxtattr10(String txtattr10) {
        _setParamBufferColumnValue(IDX_txtattr10, txtattr10 );
    }
    
       
 @JSONField(serialize = false)
 @JsonIgnore
    public String getBatchId() {
        // batchId is declared String in dtoMeta, so it is cast straight to String, not to Long
        // like the other Id columns.
        return (String)_getParamBufferColumnValue(IDX_BatchId);
    }
    
    public void setBatchId(String batchId) {
        _setParamBufferColumnValue(IDX_BatchId, batchId );
    }
    
       
 @JSONField(serialize = false)
 @JsonIgnore
    public Character getChangeType() {
        // Converted like getEnable and getstatus; slot 22 is the last String entry in dtoMeta.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ChangeType));
    }
    
    public void setChangeType(Character changeType) {
        _setParamBufferColumnValue(IDX_ChangeType, changeType );
    }
    
}
