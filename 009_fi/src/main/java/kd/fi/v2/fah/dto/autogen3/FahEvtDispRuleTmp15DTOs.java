/*
 * Maps the twenty-three columns of t_fah_evt_disp_rule_tmp onto indexed slots of the base
 * collection's parameter buffer and exposes a typed getter and setter for each. Values go in
 * through setters, which store them by IDX_ constant, and come out through getters, which read the
 * same index back. The shared static dtoMeta supplies column names and DataValueTypeEnum types in
 * index order, and getDtoMeta overrides the base method to return it. Long, String, Date and
 * Integer columns are read by cast, while enable, status and changeType are read through
 * ObjectConverterFactory.getCharacter. Every public getter is hidden from fastjson and Jackson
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

/**
 * <p>Table: t_fah_evt_disp_rule_tmp , t_fah_evt_disp_rule_tmp</p>
 */
public class FahEvtDispRuleTmp15DTOs extends AbstractBaseDTOCollection {
    /**
     * Returned by getTableName and passed first to buildSimpleBaseDTOMeta, so both report one
     * table.
     */
    public static final String DTO_TableName = "t_fah_evt_disp_rule_tmp";
    /**
     * Returned by getEntityName; it equals the table name minus its t_ prefix.
     */
    public static final String DTO_EntityName = "fah_evt_disp_rule_tmp";
    /**
     * Indexes 0 to 22 are contiguous, and each must match the position of its column in dtoMeta's
     * name and type arrays; for example IDX_DispatchId = 1 lines up with "dispatchId" and
     * BaseProp.
     */
    public static final int IDX_Id = 0; // 主键id
    public static final int IDX_DispatchId = 1; // 规则id
    public static final int IDX_OrgId = 2; // 归属组织
    public static final int IDX_ValueZone = 3; // 字段Key
    public static final int IDX_DispGrp = 4; // 中转组id
    public static final int IDX_HashCode = 5; // hashCode
    public static final int IDX_Enable = 6; // 有效标记
    public static final int IDX_EffectDate = 7; // 有效日期
    public static final int IDX_ExpireDate = 8; // 失效日期
    /**
     * Tenth position, "serialNumber", typed Int in dtoMeta, which is why the getter for index 9
     * casts to Integer.
     */
    public static final int IDX_SerialNumber = 9; // 流水号
    public static final int IDX_status = 10; // 变更标记
    public static final int IDX_txtattr1 = 11; // 文本属性1
    public static final int IDX_txtattr2 = 12; // 文本属性2
    public static final int IDX_txtattr3 = 13; // 文本属性3
    public static final int IDX_txtattr4 = 14; // 文本属性4
    public static final int IDX_txtattr5 = 15; // 文本属性5
    public static final int IDX_txtattr6 = 16; // 文本属性6
    public static final int IDX_txtattr7 = 17; // 文本属性7
    public static final int IDX_txtattr8 = 18; // 文本属性8
    public static final int IDX_txtattr9 = 19; // 文本属性9
    public static final int IDX_txtattr10 = 20; // 文本属性10
    public static final int IDX_BatchId = 21; // 批号id
    /**
     * Index 22 is the last, so both dtoMeta arrays have 23 entries; adding a column means index 23
     * here plus one more entry at the end of each array.
     */
    public static final int IDX_ChangeType = 22; // 变更类型

    /**
     * Created once at class load and shared by all instances; name i and type i together describe
     * the slot accessed with index i, so reordering one array without the other mislabels every
     * later column.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName
            , new String[]{"id","dispatchId","orgId","valueZone","dispGrp","hashCode","enable","effectDate","expireDate","serialNumber","status","txtattr1","txtattr2","txtattr3","txtattr4","txtattr5","txtattr6","txtattr7","txtattr8","txtattr9","txtattr10","batchId","changeType"},
             new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.Date,DataValueTypeEnum.Date,DataValueTypeEnum.Int,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String}
    );

    /**
     * All buffer setup is left to the base collection.
     */
    public FahEvtDispRuleTmp15DTOs() {
        super();
    }
    /**
     * Hands size on unchanged to the base collection constructor.
     */
    public FahEvtDispRuleTmp15DTOs(int size) {
        super(size);
    }

    @Override
    protected SimpleBaseDTOMeta getDtoMeta() {
        // Always the single static instance, so all objects of this class share one column layout.
        return dtoMeta;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        // A constant name, hidden from fastjson and Jackson output like the column getters.
        return DTO_EntityName;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    public String getTableName() {
        return DTO_TableName;
    }

    // t_fah_evt_disp_rule_tmp.id
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        // Casts slot 0 to Long; a value of another type there throws ClassCastException, and null
        // comes back as null.
        return (Long)_getParamBufferColumnValue(IDX_Id); 
    }
    
    /**
     * Writes through the base class under IDX_Id; getId later reads the same slot as a Long.
     */
    public void setId(Long id) {
        _setParamBufferColumnValue(IDX_Id, id);
    }
    
    // t_fah_evt_disp_rule_tmp.dispatch_id
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDispatchId() {
        return (Long)_getParamBufferColumnValue(IDX_DispatchId); 
    }
    
    public void setDispatchId(Long dispatchId) {
        _setParamBufferColumnValue(IDX_DispatchId, dispatchId);
    }
    
    // t_fah_evt_disp_rule_tmp.org_id
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() {
        return (Long)_getParamBufferColumnValue(IDX_OrgId); 
    }
    
    public void setOrgId(Long orgId) {
        _setParamBufferColumnValue(IDX_OrgId, orgId);
    }
    
    // t_fah_evt_disp_rule_tmp.value_zone
    @JSONField(serialize = false)
    @JsonIgnore
    public String getValueZone() {
        return (String)_getParamBufferColumnValue(IDX_ValueZone); 
    }
    
    public void setValueZone(String valueZone) {
        _setParamBufferColumnValue(IDX_ValueZone, valueZone);
    }
    
    // t_fah_evt_disp_rule_tmp.disp_grp
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDispGrp() {
        return (Long)_getParamBufferColumnValue(IDX_DispGrp); 
    }
    
    public void setDispGrp(Long dispGrp) {
        _setParamBufferColumnValue(IDX_DispGrp, dispGrp);
    }
    
    // t_fah_evt_disp_rule_tmp.hash_code
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getHashCode() {
        // Reads the hash_code column only; it does not override Object.hashCode, which has another
        // name and returns int.
        return (Long)_getParamBufferColumnValue(IDX_HashCode); 
    }
    
    public void setHashCode(Long hashCode) {
        _setParamBufferColumnValue(IDX_HashCode, hashCode);
    }
    
    // t_fah_evt_disp_rule_tmp.enable
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getEnable() {
        // The enable slot goes through ObjectConverterFactory.getCharacter instead of a cast;
        // dtoMeta lists this column as String.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Enable)); 
    }
    
    public void setEnable(Character enable) {
        _setParamBufferColumnValue(IDX_Enable, enable);
    }
    
    // t_fah_evt_disp_rule_tmp.effect_date
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getEffectDate() {
        // Index 7 is declared Date in dtoMeta and is cast directly to java.util.Date.
        return (Date)_getParamBufferColumnValue(IDX_EffectDate); 
    }
    
    public void setEffectDate(Date effectDate) {
        _setParamBufferColumnValue(IDX_EffectDate, effectDate);
    }
    
    // t_fah_evt_disp_rule_tmp.expire_date
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getExpireDate() {
        return (Date)_getParamBufferColumnValue(IDX_ExpireDate); 
    }
    
    public void setExpireDate(Date expireDate) {
        _setParamBufferColumnValue(IDX_ExpireDate, expireDate);
    }
    
    // t_fah_evt_disp_rule_tmp.serial_number
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getSerialNumber() {
        // Integer cast matching the Int type given for index 9 in dtoMeta.
        return (Integer)_getParamBufferColumnValue(IDX_SerialNumber); 
    }
    
    public void setSerialNumber(Integer serialNumber) {
        _setParamBufferColumnValue(IDX_SerialNumber, serialNumber);
    }
    
    // t_fah_evt_disp_rule_tmp.status
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getstatus() {
        // Converted with getCharacter, as enable and changeType are.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_status)); 
    }
    
    public void setstatus(Character status) {
        _setParamBufferColumnValue(IDX_status, status);
    }
    
    // t_fah_evt_disp_rule_tmp.txtattr1
    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr1() {
        // Indexes 11 to 20 hold the ten txtattr columns, all String in dtoMeta and all read by a
        // plain cast.
        return (String)_getParamBufferColumnValue(IDX_txtattr1); 
    }
    
    public void settxtattr1(String txtattr1) {
        _setParamBufferColumnValue(IDX_txtattr1, txtattr1);
    }
    
    // t_fah_evt_disp_rule_tmp.txtattr2
    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr2() {
        return (String)_getParamBufferColumnValue(IDX_txtattr2); 
    }
    
    public void settxtattr2(String txtattr2) {
        _setParamBufferColumnValue(IDX_txtattr2, txtattr2);
    }
    
    // t_fah_evt_disp_rule_tmp.txtattr3
    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr3() {
        return (String)_getParamBufferColumnValue(IDX_txtattr3); 
    }
    
    public void settxtattr3(String txtattr3) {
        _setParamBufferColumnValue(IDX_txtattr3, txtattr3);
    }
    
    // t_fah_evt_disp_rule_tmp.txtattr4
    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr4() {
        return (String)_getParamBufferColumnValue(IDX_txtattr4); 
    }
    
    public void settxtattr4(String txtattr4) {
        _setParamBufferColumnValue(IDX_txtattr4, txtattr4);
    }
    
    // t_fah_evt_disp_rule_tmp.txtattr5
    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr5() {
        return (String)_getParamBufferColumnValue(IDX_txtattr5); 
    }
    
    public void settxtattr5(String txtattr5) {
        _setParamBufferColumnValue(IDX_txtattr5, txtattr5);
    }
    
    // t_fah_evt_disp_rule_tmp.txtattr6
    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr6() {
        return (String)_getParamBufferColumnValue(IDX_txtattr6); 
    }
    
    public void settxtattr6(String txtattr6) {
        _setParamBufferColumnValue(IDX_txtattr6, txtattr6);
    }
    
    // t_fah_evt_disp_rule_tmp.txtattr7
    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr7() {
        return (String)_getParamBufferColumnValue(IDX_txtattr7); 
    }
    
    public void settxtattr7(String txtattr7) {
        _setParamBufferColumnValue(IDX_txtattr7, txtattr7);
    }
    
    // t_fah_evt_disp_rule_tmp.txtattr8
    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr8() {
        return (String)_getParamBufferColumnValue(IDX_txtattr8); 
    }
    
    public void settxtattr8(String txtattr8) {
        _setParamBufferColumnValue(IDX_txtattr8, txtattr8);
    }
    
    // t_fah_evt_disp_rule_tmp.txtattr9
    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr9() {
        return (String)_getParamBufferColumnValue(IDX_txtattr9); 
    }
    
    public void settxtattr9(String txtattr9) {
        _setParamBufferColumnValue(IDX_txtattr9, txtattr9);
    }
    
    // t_fah_evt_disp_rule_tmp.txtattr10
    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr10() {
        return (String)_getParamBufferColumnValue(IDX_txtattr10); 
    }
    
    public void settxtattr10(String txtattr10) {
        _setParamBufferColumnValue(IDX_txtattr10, txtattr10);
    }
    
    // t_fah_evt_disp_rule_tmp.batch_id
    @JSONField(serialize = false)
    @JsonIgnore
    public String getBatchId() {
        // batchId is typed String in dtoMeta, not BaseProp like the id columns, hence the String
        // cast.
        return (String)_getParamBufferColumnValue(IDX_BatchId); 
    }
    
    public void setBatchId(String batchId) {
        _setParamBufferColumnValue(IDX_BatchId, batchId);
    }
    
    // t_fah_evt_disp_rule_tmp.change_type
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getChangeType() {
        // Final slot, index 22, converted to Character as enable and status are.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ChangeType)); 
    }
    
    public void setChangeType(Character changeType) {
        _setParamBufferColumnValue(IDX_ChangeType, changeType);
    }
    
}
