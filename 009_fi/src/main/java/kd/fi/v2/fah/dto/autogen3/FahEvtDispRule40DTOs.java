/*
 * Maps the fields listed in dtoMeta, under table name t_fah_evt_disp_rule, to typed getters and
 * setters. Each getter and setter reaches one slot of the inherited buffer through
 * _getParamBufferColumnValue or _setParamBufferColumnValue, using an IDX constant as the position.
 * dtoMeta gives the column names and value types in the same order, and getDtoMeta hands it to the
 * base class. Most getters cast the raw slot to their return type. The two Character fields are
 * converted with ObjectConverterFactory.getCharacter instead. Annotations keep every public
 * getter, including the table and entity names, out of fastjson and Jackson output.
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
 * Has no instance fields of its own. Per-object values sit in the inherited buffer, and the names,
 * indexes and metadata are static and shared.
 */
public class FahEvtDispRule40DTOs extends AbstractBaseDTOCollection {
    
    
    /**
     * Passed to buildSimpleBaseDTOMeta and returned by getTableName. DTO_EntityName is this text
     * without its t_ prefix.
     */
    public static final String DTO_TableName = "t_fah_evt_disp_rule";
    public static final String DTO_EntityName = "fah_evt_disp_rule";
    
    
    /**
     * Column positions 0 to 20. Each must match the field's position in both dtoMeta
     * arrays; its getter and setter pass the constant. If one shifts without the others,
     * accessors read a neighbouring column.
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
     * Created once, at class initialisation. Both arrays have 21 entries that line up with IDX_Id
     * (0) through IDX_txtattr10 (20). For instance, index 7 is "effectDate" typed Date, which
     * getEffectDate casts to java.util.Date. The BaseProp positions (0, 1, 2, 4, 5) are exactly
     * the fields read as Long.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
        DTO_TableName,
        new String[]{"id", "dispatchId", "orgId", "valueZone", "dispGrp", "hashCode", "enable", "effectDate", "expireDate", "serialNumber", "status", "txtattr1", "txtattr2", "txtattr3", "txtattr4", "txtattr5", "txtattr6", "txtattr7", "txtattr8", "txtattr9", "txtattr10"},
        new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.Int, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String}
    );
    
    
    public FahEvtDispRule40DTOs(){
        // Sets no column; slots start as the base class leaves them.
        super();
    }
    
    
    public FahEvtDispRule40DTOs(int initialSize){
        // initialSize is handed to the base constructor as is, with no range check here.
        super(initialSize);
    }
    
    
    protected SimpleBaseDTOMeta getDtoMeta(){
        // Always returns the shared static metadata, so all instances report one column layout.
        return dtoMeta;
    }
    
    
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName(){
        // Because of the annotations above, neither fastjson (serialize = false) nor Jackson
        // (@JsonIgnore) writes this name as a property.
        return DTO_EntityName;
    }
    
    
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName(){
        // Uses the same constant that built dtoMeta, so the table reported here matches the
        // metadata.
        return DTO_TableName;
    }
    
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId(){
        // Cast to Long. A null slot gives null; a slot holding another type throws
        // ClassCastException at this cast.
        return (Long)_getParamBufferColumnValue(IDX_Id);
    }
    
    
    /**
     * Setters carry no annotations. Each passes the same IDX constant its
     * getter reads, here IDX_Id (0).
     */
    public void setId(Long id){
        _setParamBufferColumnValue(IDX_Id, id);
    }
    
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDispatchId(){
        return (Long)_getParamBufferColumnValue(IDX_DispatchId);
    }
    
    
    public void setDispatchId(Long dispatchId){
        _setParamBufferColumnValue(IDX_DispatchId, dispatchId);
    }
    
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId(){
        return (Long)_getParamBufferColumnValue(IDX_OrgId);
    }
    
    
    public void setOrgId(Long orgId){
        _setParamBufferColumnValue(IDX_OrgId, orgId);
    }
    
    
    @JSONField(serialize = false)
    @JsonIgnore
    public String getValueZone(){
        return (String)_getParamBufferColumnValue(IDX_ValueZone);
    }
    
    
    public void setValueZone(String valueZone){
        _setParamBufferColumnValue(IDX_ValueZone, valueZone);
    }
    
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDispGrp(){
        // Like the id columns, typed BaseProp in dtoMeta and therefore read as a Long.
        return (Long)_getParamBufferColumnValue(IDX_DispGrp);
    }
    
    
    public void setDispGrp(Long dispGrp){
        _setParamBufferColumnValue(IDX_DispGrp, dispGrp);
    }
    
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getHashCode(){
        return (Long)_getParamBufferColumnValue(IDX_HashCode);
    }
    
    
    public void setHashCode(Long hashCode){
        _setParamBufferColumnValue(IDX_HashCode, hashCode);
    }
    
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getEnable(){
        // The value at index 6 is converted rather than cast. dtoMeta types it String while
        // setEnable stores a Character, and ObjectConverterFactory.getCharacter accepts the raw
        // Object.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Enable));
    }
    
    
    public void setEnable(Character enable){
        _setParamBufferColumnValue(IDX_Enable, enable);
    }
    
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getEffectDate(){
        // Index 7 is cast to java.util.Date; getExpireDate applies the same cast to index 8.
        return (Date)_getParamBufferColumnValue(IDX_EffectDate);
    }
    
    
    public void setEffectDate(Date effectDate){
        _setParamBufferColumnValue(IDX_EffectDate, effectDate);
    }
    
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getExpireDate(){
        return (Date)_getParamBufferColumnValue(IDX_ExpireDate);
    }
    
    
    public void setExpireDate(Date expireDate){
        _setParamBufferColumnValue(IDX_ExpireDate, expireDate);
    }
    
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getSerialNumber(){
        // Casts index 9, typed Int, to Integer. A Long or other numeric object stored there throws
        // instead of converting.
        return (Integer)_getParamBufferColumnValue(IDX_SerialNumber);
    }
    
    
    public void setSerialNumber(Integer serialNumber){
        _setParamBufferColumnValue(IDX_SerialNumber, serialNumber);
    }
    
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getStatus(){
        // Same conversion as getEnable, applied to index 10, which dtoMeta also types String.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Status));
    }
    
    
    public void setStatus(Character status){
        _setParamBufferColumnValue(IDX_Status, status);
    }
    
    
    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr1(){
        // Indexes 11 to 20 are ten String columns read with a plain cast. Their accessor names
        // keep dtoMeta's lowercase spelling after get and set.
        return (String)_getParamBufferColumnValue(IDX_txtattr1);
    }
    
    
    public void settxtattr1(String txtattr1){
        _setParamBufferColumnValue(IDX_txtattr1, txtattr1);
    }
    
    
    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr2(){
        return (String)_getParamBufferColumnValue(IDX_txtattr2);
    }
    
    
    public void settxtattr2(String txtattr2){
        _setParamBufferColumnValue(IDX_txtattr2, txtattr2);
    }
    
    
    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr3(){
        return (String)_getParamBufferColumnValue(IDX_txtattr3);
    }
    
    
    public void settxtattr3(String txtattr3){
        _setParamBufferColumnValue(IDX_txtattr3, txtattr3);
    }
    
    
    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr4(){
        return (String)_getParamBufferColumnValue(IDX_txtattr4);
    }
    
    
    public void settxtattr4(String txtattr4){
        _setParamBufferColumnValue(IDX_txtattr4, txtattr4);
    }
    
    
    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr5(){
        return (String)_getParamBufferColumnValue(IDX_txtattr5);
    }
    
    
    public void settxtattr5(String txtattr5){
        _setParamBufferColumnValue(IDX_txtattr5, txtattr5);
    }
    
    
    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr6(){
        return (String)_getParamBufferColumnValue(IDX_txtattr6);
    }
    
    
    public void settxtattr6(String txtattr6){
        _setParamBufferColumnValue(IDX_txtattr6, txtattr6);
    }
    
    
    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr7(){
        return (String)_getParamBufferColumnValue(IDX_txtattr7);
    }
    
    
    public void settxtattr7(String txtattr7){
        _setParamBufferColumnValue(IDX_txtattr7, txtattr7);
    }
    
    
    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr8(){
        return (String)_getParamBufferColumnValue(IDX_txtattr8);
    }
    
    
    public void settxtattr8(String txtattr8){
        _setParamBufferColumnValue(IDX_txtattr8, txtattr8);
    }
    
    
    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr9(){
        return (String)_getParamBufferColumnValue(IDX_txtattr9);
    }
    
    
    public void settxtattr9(String txtattr9){
        _setParamBufferColumnValue(IDX_txtattr9, txtattr9);
    }
    
    
    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr10(){
        return (String)_getParamBufferColumnValue(IDX_txtattr10);
    }
    
    
    public void settxtattr10(String txtattr10){
        // Index 20 is the final slot. A new column needs IDX constant 21 plus a last entry in both
        // dtoMeta arrays.
        _setParamBufferColumnValue(IDX_txtattr10, txtattr10);
    }
    
    
}
