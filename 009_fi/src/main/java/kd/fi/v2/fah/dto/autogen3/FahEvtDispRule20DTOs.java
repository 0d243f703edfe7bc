/*
 * Typed get and set accessors for the fah_evt_disp_rule entity, kept in table t_fah_evt_disp_rule,
 * backed by a column buffer in the base collection. A static metadata object is built from a
 * 21-entry name array and a 21-entry type array and returned to the base class by getDtoMeta. The
 * IDX constants are positions in those arrays. Getters read slots through
 * _getParamBufferColumnValue and setters write them through _setParamBufferColumnValue, so
 * constant values and array order must move together. The field getters and the entity-name and
 * table-name getters carry annotations that keep them out of fastjson and Jackson serialization.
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
 * fah_evt_disp_rule 实体的DTOs集合
 * 
 */
public class FahEvtDispRule20DTOs extends AbstractBaseDTOCollection {
	
    /**
     * The same constant feeds the metadata builder and getTableName, so both report one table.
     */
    public static final String DTO_TableName = "t_fah_evt_disp_rule";
    /**
     * Entity name is returned by getEntityName only and is not part of dtoMeta.
     */
    public static final String DTO_EntityName = "fah_evt_disp_rule";
    
    
    /**
     * Values 0 to 20 are positions in the dtoMeta arrays. For example, index 3 is "valueZone"
     * typed String, which getValueZone casts to String. Inserting a field requires renumbering
     * every later constant and updating both arrays in step.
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
     * Static final, so it is created once per class load and shared across all instances. Both
     * arrays have 21 entries aligned with the IDX constants. Enable and status are declared String
     * here even though their accessors return Character.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName, 
            new String[]{"id", "dispatchId", "orgId", "valueZone", "dispGrp", "hashCode", "enable", "effectDate", "expireDate", "serialNumber", "status", "txtattr1", "txtattr2", "txtattr3", "txtattr4", "txtattr5", "txtattr6", "txtattr7", "txtattr8", "txtattr9", "txtattr10"}, 
            new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.Int, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String});
    
    
    /**
     * 构造器
     * 缺省构造器
     */
    public FahEvtDispRule20DTOs(){
    	super();
    }
    
    
    /**
     * 构造器
     * 指定初始化大小
     * 
     * @param initialSize
     *            , 指定集合的初始化大小
     */
    public FahEvtDispRule20DTOs(int initialSize) {
        // Passes the requested size through untouched; this class validates nothing about it.
        super(initialSize);        
    }
    
    
    /**
     * Returns the shared static metadata so the base class resolves column names and types from a
     * single object.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}
    
    // 实现各个属性的getter与setter部分
    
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
        // A plain cast to Long: null passes through as null, and a slot 0 object of another type
        // throws ClassCastException.
        return (Long)_getParamBufferColumnValue(IDX_Id);
    }
    
    
    public void setId(Long id) {
        // Writing slot 0 through this Long-typed setter keeps the object compatible with the
        // getter's cast.
        _setParamBufferColumnValue(IDX_Id, id);
    }
         
     
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDispatchId() {
        return (Long)_getParamBufferColumnValue(IDX_DispatchId);
    }
    
    
    public void setDispatchId(Long dispatchId) {
        _setParamBufferColumnValue(IDX_DispatchId, dispatchId);
    }
         
     
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() {
        return (Long)_getParamBufferColumnValue(IDX_OrgId);
    }
    
    
    public void setOrgId(Long orgId) {
        _setParamBufferColumnValue(IDX_OrgId, orgId);
    }
         
     
    @JSONField(serialize = false)
    @JsonIgnore
    public String getValueZone() {
        return (String)_getParamBufferColumnValue(IDX_ValueZone);
    }
    
    
    public void setValueZone(String valueZone) {
        _setParamBufferColumnValue(IDX_ValueZone, valueZone);
    }
         
     
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDispGrp() {
        // dispGrp is declared BaseProp in the metadata, the same as the id fields, and is exposed
        // as Long.
        return (Long)_getParamBufferColumnValue(IDX_DispGrp);
    }
    
    
    public void setDispGrp(Long dispGrp) {
        _setParamBufferColumnValue(IDX_DispGrp, dispGrp);
    }
         
     
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getHashCode() {
        // Returns the stored hash code column as a Long. It is a separate accessor and does not
        // override Object.hashCode(), which returns int.
        return (Long)_getParamBufferColumnValue(IDX_HashCode);
    }
    
    
    public void setHashCode(Long hashCode) {
        _setParamBufferColumnValue(IDX_HashCode, hashCode);
    }
         
     
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getEnable() {
        // Instead of casting, the raw slot 6 value goes through
        // ObjectConverterFactory.getCharacter, so the stored object need not be a Character
        // already.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Enable));
    }
    
    
    public void setEnable(Character enable) {
        _setParamBufferColumnValue(IDX_Enable, enable);
    }
         
     
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getEffectDate() {
        // Effect and expire dates occupy slots 7 and 8 and are cast to java.util.Date; nothing
        // here compares the two.
        return (Date)_getParamBufferColumnValue(IDX_EffectDate);
    }
    
    
    public void setEffectDate(Date effectDate) {
        _setParamBufferColumnValue(IDX_EffectDate, effectDate);
    }
         
     
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getExpireDate() {
        return (Date)_getParamBufferColumnValue(IDX_ExpireDate);
    }
    
    
    public void setExpireDate(Date expireDate) {
        _setParamBufferColumnValue(IDX_ExpireDate, expireDate);
    }
         
     
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getSerialNumber() {
        // Slot 9 is Int in the metadata and is cast to Integer; a Long stored in that slot would
        // fail the cast.
        return (Integer)_getParamBufferColumnValue(IDX_SerialNumber);
    }
    
    
    public void setSerialNumber(Integer serialNumber) {
        _setParamBufferColumnValue(IDX_SerialNumber, serialNumber);
    }
         
     
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getStatus() {
        // As with getEnable, slot 10 is converted through the character converter rather than
        // cast.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Status));
    }
    
    
    public void setStatus(Character status) {
        _setParamBufferColumnValue(IDX_Status, status);
    }
         
     
    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr1() {
        // Slots 11 to 20 are String in the metadata; each getter casts to String and each setter
        // stores its argument as passed, including null.
        return (String)_getParamBufferColumnValue(IDX_txtattr1);
    }
    
    
    public void settxtattr1(String txtattr1) {
        _setParamBufferColumnValue(IDX_txtattr1, txtattr1);
    }
         
     
    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr2() {
        return (String)_getParamBufferColumnValue(IDX_txtattr2);
    }
    
    
    public void settxtattr2(String txtattr2) {
        _setParamBufferColumnValue(IDX_txtattr2, txtattr2);
    }
         
     
    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr3() {
        return (String)_getParamBufferColumnValue(IDX_txtattr3);
    }
    
    
    public void settxtattr3(String txtattr3) {
        _setParamBufferColumnValue(IDX_txtattr3, txtattr3);
    }
         
     
    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr4() {
        return (String)_getParamBufferColumnValue(IDX_txtattr4);
    }
    
    
    public void settxtattr4(String txtattr4) {
        _setParamBufferColumnValue(IDX_txtattr4, txtattr4);
    }
         
     
    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr5() {
        return (String)_getParamBufferColumnValue(IDX_txtattr5);
    }
    
    
    public void settxtattr5(String txtattr5) {
        _setParamBufferColumnValue(IDX_txtattr5, txtattr5);
    }
         
     
    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr6() {
        return (String)_getParamBufferColumnValue(IDX_txtattr6);
    }
    
    
    public void settxtattr6(String txtattr6) {
        _setParamBufferColumnValue(IDX_txtattr6, txtattr6);
    }
         
     
    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr7() {
        return (String)_getParamBufferColumnValue(IDX_txtattr7);
    }
    
    
    public void settxtattr7(String txtattr7) {
        _setParamBufferColumnValue(IDX_txtattr7, txtattr7);
    }
         
     
    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr8() {
        return (String)_getParamBufferColumnValue(IDX_txtattr8);
    }
    
    
    public void settxtattr8(String txtattr8) {
        _setParamBufferColumnValue(IDX_txtattr8, txtattr8);
    }
         
     
    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr9() {
        return (String)_getParamBufferColumnValue(IDX_txtattr9);
    }
    
    
    public void settxtattr9(String txtattr9) {
        _setParamBufferColumnValue(IDX_txtattr9, txtattr9);
    }
         
     
    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr10() {
        return (String)_getParamBufferColumnValue(IDX_txtattr10);
    }
    
    
    public void settxtattr10(String txtattr10) {
        // Index 20 is the final slot and must remain within the 21 entries that dtoMeta declares.
        _setParamBufferColumnValue(IDX_txtattr10, txtattr10);
    }
         
     
    
   
}
