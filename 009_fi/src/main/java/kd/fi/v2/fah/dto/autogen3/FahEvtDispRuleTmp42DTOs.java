/*
 * Gives typed access to a 23-column record of the table t_fah_evt_disp_rule_tmp through an
 * AbstractBaseDTOCollection subclass. The static dtoMeta lists column names and DataValueTypeEnum
 * types in positional order and is returned by getDtoMeta for every instance. Accessors pass fixed
 * IDX_ positions to _getParamBufferColumnValue or _setParamBufferColumnValue. Getters either cast
 * the stored value or, for the Character columns, convert it through ObjectConverterFactory.
 * Because the index is the only tie between accessor and column, the IDX_ numbers and both arrays
 * must keep one shared order.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtDispRuleTmp42DTOs extends AbstractBaseDTOCollection 
{  

    /**
     * This literal is also given directly to buildSimpleBaseDTOMeta, so both occurrences must be
     * kept equal.
     */
    public static final String DTO_TableName = "t_fah_evt_disp_rule_tmp";
    public static final String DTO_EntityName = "fah_evt_disp_rule_tmp";
    

    /**
     * Each IDX_ value is the position in dtoMeta's name and type arrays and the buffer slot for
     * its accessors. For example, IDX_EffectDate = 7 maps to "effectDate" and
     * DataValueTypeEnum.Date. Changing a number without moving the matching array entries points
     * the accessor at another column.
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
     * Numbering runs from 0 to 22 with no gaps, giving 23 columns to match the length of both
     * dtoMeta arrays.
     */
    public static final int IDX_BatchId = 21;
    public static final int IDX_ChangeType = 22;

    /**
     * Created once at class load as a static final value and shared by all instances. Entries are
     * paired by index, so "hashCode" at 5 is BaseProp, "serialNumber" at 9 is Int, and
     * "changeType" at 22 is String.
     */
    final public static SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta("t_fah_evt_disp_rule_tmp",  
            new String[]{"id", "dispatchId", "orgId", "valueZone", "dispGrp", "hashCode", "enable", "effectDate", "expireDate", "serialNumber", 
            "status", "txtattr1", "txtattr2", "txtattr3", "txtattr4", "txtattr5", "txtattr6", "txtattr7", "txtattr8", "txtattr9", 
            "txtattr10", "batchId", "changeType"} 
      , new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, 
      DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Date, 
      DataValueTypeEnum.Date, DataValueTypeEnum.Int, DataValueTypeEnum.String, DataValueTypeEnum.String, 
      DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, 
      DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, 
      DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String});

      

    /**
     * Delegates to the base collection's no-argument constructor.
     */
    public FahEvtDispRuleTmp42DTOs() {
        super();
    }
    
    /**
     * Hands size straight to the base collection constructor.
     */
    public FahEvtDispRuleTmp42DTOs(int size) {
        super(size);
    }

  
    /**
     * Returns the single static layout, so every instance exposes identical column names and
     * types.
     */
    @Override
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * The fastjson and Jackson annotations drop this value from serialized output.
     */
    @JSONField(serialize=false)  
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }  

    /**
     * Also kept out of fastjson and Jackson serialization.
     */
    @JSONField(serialize=false)  
    @JsonIgnore
    public String getTableName()  
    {  
        return DTO_TableName;
    }  
    

    /**
     * Casts the value at index 0 to Long. Null passes through as null, and a value of another type
     * fails with ClassCastException at read time.
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getId() {                    
        return (Long)_getParamBufferColumnValue(IDX_Id);             
    }    

    /**
     * Writes index 0 with no checks at this level.
     */
    public void setId(Long Id){
        this._setParamBufferColumnValue(IDX_Id, Id); 
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Long getDispatchId() {                    
        return (Long)_getParamBufferColumnValue(IDX_DispatchId);             
    }    

    public void setDispatchId(Long DispatchId){
        this._setParamBufferColumnValue(IDX_DispatchId, DispatchId); 
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Long getOrgId() {                    
        return (Long)_getParamBufferColumnValue(IDX_OrgId);             
    }    

    public void setOrgId(Long OrgId){
        this._setParamBufferColumnValue(IDX_OrgId, OrgId); 
    }

    /**
     * Reads index 3 with a String cast, in line with the String type declared for "valueZone".
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public String getValueZone() {                    
        return (String) _getParamBufferColumnValue(IDX_ValueZone);             
    }    

    public void setValueZone(String ValueZone){
        this._setParamBufferColumnValue(IDX_ValueZone, ValueZone); 
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Long getDispGrp() {                    
        return (Long)_getParamBufferColumnValue(IDX_DispGrp);             
    }    

    public void setDispGrp(Long DispGrp){
        this._setParamBufferColumnValue(IDX_DispGrp, DispGrp); 
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Long getHashCode() {                    
        return (Long)_getParamBufferColumnValue(IDX_HashCode);             
    }    

    public void setHashCode(Long HashCode){
        this._setParamBufferColumnValue(IDX_HashCode, HashCode); 
    }

    /**
     * Converts the raw value at index 6 through ObjectConverterFactory.getCharacter instead of
     * casting it.
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Character getEnable() {                    
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Enable));             
    }    

    public void setEnable(Character Enable){
        this._setParamBufferColumnValue(IDX_Enable, Enable); 
    }

    /**
     * Casts index 7 to java.util.Date, so any other stored type throws ClassCastException.
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Date getEffectDate() {                    
        return (Date) _getParamBufferColumnValue(IDX_EffectDate);             
    }    

    public void setEffectDate(Date EffectDate){
        this._setParamBufferColumnValue(IDX_EffectDate, EffectDate); 
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Date getExpireDate() {                    
        return (Date) _getParamBufferColumnValue(IDX_ExpireDate);             
    }    

    public void setExpireDate(Date ExpireDate){
        this._setParamBufferColumnValue(IDX_ExpireDate, ExpireDate); 
    }

    /**
     * Casts index 9 to Integer, consistent with the Int type of "serialNumber".
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Integer getSerialNumber() {                    
        return (Integer) _getParamBufferColumnValue(IDX_SerialNumber);             
    }    

    public void setSerialNumber(Integer SerialNumber){
        this._setParamBufferColumnValue(IDX_SerialNumber, SerialNumber); 
    }

    /**
     * Uses the same converter path as getEnable for the value at index 10.
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Character getstatus() {                    
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_status));             
    }    

    /**
     * Stores the Character at index 10 exactly as passed.
     */
    public void setstatus(Character status){
        this._setParamBufferColumnValue(IDX_status, status); 
    }

    /**
     * The txtattr1 to txtattr10 accessors map to indexes 11 to 20, with String casts on read and
     * unchecked writes.
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public String gettxtattr1() {                    
        return (String) _getParamBufferColumnValue(IDX_txtattr1);             
    }    

    public void settxtattr1(String txtattr1){
        this._setParamBufferColumnValue(IDX_txtattr1, txtattr1); 
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public String gettxtattr2() {                    
        return (String) _getParamBufferColumnValue(IDX_txtattr2);             
    }    

    public void settxtattr2(String txtattr2){
        this._setParamBufferColumnValue(IDX_txtattr2, txtattr2); 
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public String gettxtattr3() {                    
        return (String) _getParamBufferColumnValue(IDX_txtattr3);             
    }    

    public void settxtattr3(String txtattr3){
        this._setParamBufferColumnValue(IDX_txtattr3, txtattr3); 
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public String gettxtattr4() {                    
        return (String) _getParamBufferColumnValue(IDX_txtattr4);             
    }    

    public void settxtattr4(String txtattr4){
        this._setParamBufferColumnValue(IDX_txtattr4, txtattr4); 
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public String gettxtattr5() {                    
        return (String) _getParamBufferColumnValue(IDX_txtattr5);             
    }    

    public void settxtattr5(String txtattr5){
        this._setParamBufferColumnValue(IDX_txtattr5, txtattr5); 
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public String gettxtattr6() {                    
        return (String) _getParamBufferColumnValue(IDX_txtattr6);             
    }    

    public void settxtattr6(String txtattr6){
        this._setParamBufferColumnValue(IDX_txtattr6, txtattr6); 
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public String gettxtattr7() {                    
        return (String) _getParamBufferColumnValue(IDX_txtattr7);             
    }    

    public void settxtattr7(String txtattr7){
        this._setParamBufferColumnValue(IDX_txtattr7, txtattr7); 
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public String gettxtattr8() {                    
        return (String) _getParamBufferColumnValue(IDX_txtattr8);             
    }    

    public void settxtattr8(String txtattr8){
        this._setParamBufferColumnValue(IDX_txtattr8, txtattr8); 
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public String gettxtattr9() {                    
        return (String) _getParamBufferColumnValue(IDX_txtattr9);             
    }    

    public void settxtattr9(String txtattr9){
        this._setParamBufferColumnValue(IDX_txtattr9, txtattr9); 
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public String gettxtattr10() {                    
        return (String) _getParamBufferColumnValue(IDX_txtattr10);             
    }    

    public void settxtattr10(String txtattr10){
        this._setParamBufferColumnValue(IDX_txtattr10, txtattr10); 
    }

    /**
     * Reads index 21 as a String, not as a Long like dispatchId or orgId.
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public String getBatchId() {                    
        return (String) _getParamBufferColumnValue(IDX_BatchId);             
    }    

    public void setBatchId(String BatchId){
        this._setParamBufferColumnValue(IDX_BatchId, BatchId); 
    }

    /**
     * Reads the final slot, index 22, through ObjectConverterFactory.getCharacter.
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Character getChangeType() {                    
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ChangeType));             
    }    

    public void setChangeType(Character ChangeType){
        this._setParamBufferColumnValue(IDX_ChangeType, ChangeType); 
    }

}
