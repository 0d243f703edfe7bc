/*
 * Exposes the 21 columns of a row set mapped to table t_fah_evt_disp_rule and entity
 * fah_evt_disp_rule through typed getters and setters. Every accessor reads or writes one slot of
 * the parameter buffer owned by AbstractBaseDTOCollection, located by a fixed IDX_ constant. A
 * static SimpleBaseDTOMeta holds column names and value types in that same order and is supplied
 * to the base class through getDtoMeta. Getters are excluded from fastjson and Jackson output, so
 * an instance does not show these values as JSON properties.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * Storage belongs to the base collection; this subclass declares no instance fields, only the
 * static layout and casting accessors.
 */
public class FahEvtDispRule24DTOs extends AbstractBaseDTOCollection {
    /**
     * Returned by getTableName and also the table argument for dtoMeta, so one edit here changes
     * both.
     */
    public final static String DTO_TableName = "t_fah_evt_disp_rule";
    public final static String DTO_EntityName = "fah_evt_disp_rule";
    /**
     * Each IDX_ number is an index into both metadata arrays; for example IDX_SerialNumber = 9
     * lines up with "serialNumber" and Int, and shifting a constant without reordering the arrays
     * points its accessor at a different column.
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
     * Slots 11 to 20 hold the ten text attributes, all declared String; since 20 is the top index,
     * each array needs 21 entries.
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
     * Created once during class initialization; names and types are parallel arrays, so a new
     * column means appending to both and adding an IDX_ constant.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
                    new String[]{"id","dispatchId","orgId","valueZone","dispGrp","hashCode","enable","effectDate","expireDate","serialNumber","status","txtattr1","txtattr2","txtattr3","txtattr4","txtattr5","txtattr6","txtattr7","txtattr8","txtattr9","txtattr10"},
                    new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.Int, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String});

    public FahEvtDispRule24DTOs() {
    }
    /**
     * Passes count unchanged to the AbstractBaseDTOCollection constructor; the empty constructor
     * above uses the base default.
     */
    public FahEvtDispRule24DTOs(int count) {
        super(count);
    }
    /**
     * Hands back the one static instance, so all collections of this class share a single metadata
     * object.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }
    /**
     * The fastjson and Jackson annotations keep this constant out of serialized output;
     * getTableName below carries the same pair.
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
    /**
     * A direct Long cast of slot 0, matching BaseProp; a null slot gives null, while a value of
     * another class throws ClassCastException.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getId(){
        return (java.lang.Long) _getParamBufferColumnValue(IDX_Id);
    }
    /**
     * No serialization annotations on setters; the argument goes into the buffer as passed, null
     * included, unconverted and unchecked here.
     */
    public void setId(java.lang.Long idAutoGen){
        _setParamBufferColumnValue(IDX_Id, idAutoGen);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getDispatchId(){
        return (java.lang.Long) _getParamBufferColumnValue(IDX_DispatchId);
    }
    public void setDispatchId(java.lang.Long dispatchIdAutoGen){
        _setParamBufferColumnValue(IDX_DispatchId, dispatchIdAutoGen);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getOrgId(){
        return (java.lang.Long) _getParamBufferColumnValue(IDX_OrgId);
    }
    public void setOrgId(java.lang.Long orgIdAutoGen){
        _setParamBufferColumnValue(IDX_OrgId, orgIdAutoGen);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String getValueZone(){
        return (java.lang.String) _getParamBufferColumnValue(IDX_ValueZone);
    }
    public void setValueZone(java.lang.String valueZoneAutoGen){
        _setParamBufferColumnValue(IDX_ValueZone, valueZoneAutoGen);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getDispGrp(){
        return (java.lang.Long) _getParamBufferColumnValue(IDX_DispGrp);
    }
    public void setDispGrp(java.lang.Long dispGrpAutoGen){
        _setParamBufferColumnValue(IDX_DispGrp, dispGrpAutoGen);
    }
    /**
     * Returns the hashCode column at index 5 as a Long; because its name differs, Object.hashCode
     * is not overridden or touched.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getHashCode(){
        return (java.lang.Long) _getParamBufferColumnValue(IDX_HashCode);
    }
    public void setHashCode(java.lang.Long hashCodeAutoGen){
        _setParamBufferColumnValue(IDX_HashCode, hashCodeAutoGen);
    }
    /**
     * Uses ObjectConverterFactory.getCharacter rather than a cast, since enable is declared String
     * in the metadata but returned as Character; setEnable writes the Character unchanged.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Character getEnable(){
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Enable));
    }
    public void setEnable(java.lang.Character enableAutoGen){
        _setParamBufferColumnValue(IDX_Enable, enableAutoGen);
    }
    /**
     * Plain java.util.Date cast, consistent with the Date type at index 7; getExpireDate follows
     * suit at index 8.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.util.Date getEffectDate(){
        return (java.util.Date) _getParamBufferColumnValue(IDX_EffectDate);
    }
    public void setEffectDate(java.util.Date effectDateAutoGen){
        _setParamBufferColumnValue(IDX_EffectDate, effectDateAutoGen);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public java.util.Date getExpireDate(){
        return (java.util.Date) _getParamBufferColumnValue(IDX_ExpireDate);
    }
    public void setExpireDate(java.util.Date expireDateAutoGen){
        _setParamBufferColumnValue(IDX_ExpireDate, expireDateAutoGen);
    }
    /**
     * Integer cast matching the Int type at index 9; assigning a null result to an int throws
     * NullPointerException on unboxing.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Integer getSerialNumber(){
        return (java.lang.Integer) _getParamBufferColumnValue(IDX_SerialNumber);
    }
    public void setSerialNumber(java.lang.Integer serialNumberAutoGen){
        _setParamBufferColumnValue(IDX_SerialNumber, serialNumberAutoGen);
    }
    /**
     * Same conversion as getEnable, as status is declared String yet exposed as Character.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Character getStatus(){
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Status));
    }
    public void setStatus(java.lang.Character statusAutoGen){
        _setParamBufferColumnValue(IDX_Status, statusAutoGen);
    }
    /**
     * gettxtattr1 keeps the lowercase txt of the column name "txtattr1"; these text getters each
     * just cast their slot to String.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String gettxtattr1(){
        return (java.lang.String) _getParamBufferColumnValue(IDX_txtattr1);
    }
    public void settxtattr1(java.lang.String txtattr1AutoGen){
        _setParamBufferColumnValue(IDX_txtattr1, txtattr1AutoGen);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String gettxtattr2(){
        return (java.lang.String) _getParamBufferColumnValue(IDX_txtattr2);
    }
    public void settxtattr2(java.lang.String txtattr2AutoGen){
        _setParamBufferColumnValue(IDX_txtattr2, txtattr2AutoGen);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String gettxtattr3(){
        return (java.lang.String) _getParamBufferColumnValue(IDX_txtattr3);
    }
    public void settxtattr3(java.lang.String txtattr3AutoGen){
        _setParamBufferColumnValue(IDX_txtattr3, txtattr3AutoGen);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String gettxtattr4(){
        return (java.lang.String) _getParamBufferColumnValue(IDX_txtattr4);
    }
    public void settxtattr4(java.lang.String txtattr4AutoGen){
        _setParamBufferColumnValue(IDX_txtattr4, txtattr4AutoGen);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String gettxtattr5(){
        return (java.lang.String) _getParamBufferColumnValue(IDX_txtattr5);
    }
    public void settxtattr5(java.lang.String txtattr5AutoGen){
        _setParamBufferColumnValue(IDX_txtattr5, txtattr5AutoGen);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String gettxtattr6(){
        return (java.lang.String) _getParamBufferColumnValue(IDX_txtattr6);
    }
    public void settxtattr6(java.lang.String txtattr6AutoGen){
        _setParamBufferColumnValue(IDX_txtattr6, txtattr6AutoGen);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String gettxtattr7(){
        return (java.lang.String) _getParamBufferColumnValue(IDX_txtattr7);
    }
    public void settxtattr7(java.lang.String txtattr7AutoGen){
        _setParamBufferColumnValue(IDX_txtattr7, txtattr7AutoGen);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String gettxtattr8(){
        return (java.lang.String) _getParamBufferColumnValue(IDX_txtattr8);
    }
    public void settxtattr8(java.lang.String txtattr8AutoGen){
        _setParamBufferColumnValue(IDX_txtattr8, txtattr8AutoGen);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String gettxtattr9(){
        return (java.lang.String) _getParamBufferColumnValue(IDX_txtattr9);
    }
    public void settxtattr9(java.lang.String txtattr9AutoGen){
        _setParamBufferColumnValue(IDX_txtattr9, txtattr9AutoGen);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String gettxtattr10(){
        return (java.lang.String) _getParamBufferColumnValue(IDX_txtattr10);
    }
    public void settxtattr10(java.lang.String txtattr10AutoGen){
        _setParamBufferColumnValue(IDX_txtattr10, txtattr10AutoGen);
    }
}
