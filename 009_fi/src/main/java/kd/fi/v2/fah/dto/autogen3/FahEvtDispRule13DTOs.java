/*
 * Holds rows for the t_fah_evt_disp_rule table as a column collection in which each field is
 * addressed by a fixed integer index. A single static SimpleBaseDTOMeta maps each index to a
 * column name and a value type. The typed accessors read and write one column through the
 * inherited parameter buffer by passing the matching index constant, so the constants and the two
 * metadata arrays must stay aligned position by position. Every public getter is excluded from
 * fastjson and Jackson serialization, while the setters are left unannotated.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtDispRule13DTOs extends AbstractBaseDTOCollection {

    //table name
   public static final String DTO_TableName = "t_fah_evt_disp_rule";
    /**
     * Returned by getEntityName; getTableName returns the table name above, which is also what
     * dtoMeta is built from.
     */
    public static final String DTO_EntityName = "fah_evt_disp_rule";
    
    //字段下标枚举
    public static final int IDX_Id = 0;     //Id
    
    /**
     * Indices are contiguous from 0 (IDX_Id) to 20 (IDX_txtattr10), 21 columns in total. Each
     * value is that column's position in both arrays passed to buildSimpleBaseDTOMeta below, so a
     * column change must touch all three in step.
     */
    public static final int IDX_DispatchId = 1;     //主表分录
    
    public static final int IDX_OrgId = 2;     //核算主体
    
    public static final int IDX_ValueZone = 3;     //值区间
    
    public static final int IDX_DispGrp = 4;     //中分组
    
    /**
     * A stored column typed BaseProp and read as a Long; it is unrelated to Object.hashCode, which
     * this class does not override.
     */
    public static final int IDX_HashCode = 5;     //HashCode
    
    /**
     * Typed String in the metadata, as IDX_Status is, but exposed as Character through
     * ObjectConverterFactory rather than by a cast.
     */
    public static final int IDX_Enable = 6;     //启用
    
    public static final int IDX_EffectDate = 7;     //有效期从
    
    public static final int IDX_ExpireDate = 8;     //有效期到
    
    /**
     * Typed Int in the metadata, and read with an Integer cast.
     */
    public static final int IDX_SerialNumber = 9;     //排序
    
    public static final int IDX_Status = 10;     //数据状态
    
    public static final int IDX_txtattr1 = 11;     //扩展字段1
    
    public static final int IDX_txtattr2 = 12;     //扩展字段2
    
    public static final int IDX_txtattr3 = 13;     //扩展字段3
    
    public static final int IDX_txtattr4 = 14;     //扩展字段4
    
    public static final int IDX_txtattr5 = 15;     //扩展字段5
    
    public static final int IDX_txtattr6 = 16;     //扩展字段6
    
    public static final int IDX_txtattr7 = 17;     //扩展字段7
    
    public static final int IDX_txtattr8 = 18;     //扩展字段8
    
    public static final int IDX_txtattr9 = 19;     //扩展字段9
    
    public static final int IDX_txtattr10 = 20;     //扩展字段10
    
    
    
    /**
     * Built once at class load from two parallel 21-entry arrays, where entry i of each describes
     * index i. For example, index 8 (IDX_ExpireDate) is "expireDate" with type Date, and index 3
     * (IDX_ValueZone) is "valueZone" with type String.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
        new String[]{//columnNames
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
        },
        new DataValueTypeEnum[]{//columnTypes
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
            DataValueTypeEnum.String,
        }
   );
    
    //构造函数
    public FahEvtDispRule13DTOs(){
        super();
    }
    
    public FahEvtDispRule13DTOs(int size){
        // Hands size unchanged to the base collection, which decides how it is used.
        super(size);
    }
    
    //get static metadata
    protected SimpleBaseDTOMeta getDtoMeta(){
        // Returns the static dtoMeta, so all instances share one metadata object.
        return this.dtoMeta;
    }
    @JSONField(serialize = false)
     @JsonIgnore
    public String getEntityName(){
        return DTO_EntityName;
    }
    /**
     * Returns the same constant used to build dtoMeta.
     */
    @Override@JSONField(serialize = false)
     @JsonIgnore
    public String getTableName(){
        return DTO_TableName;
    }
    
    //Getters & Setters
    //getId
    @JSONField(serialize = false)
     @JsonIgnore
   public Long getId(){
            // Casts the object at index 0 to Long. A null comes back as null, and any stored value
            // that is not a Long throws ClassCastException.
            return (Long) this._getParamBufferColumnValue(IDX_Id);
        }
   public void setId(Long Id){
            // Writes to IDX_Id, the index that getId reads.
            this._setParamBufferColumnValue(IDX_Id,Id);
        }
   //getDispatchId
    @JSONField(serialize = false)
     @JsonIgnore
   public Long getDispatchId(){
            return (Long) this._getParamBufferColumnValue(IDX_DispatchId);
        }
   public void setDispatchId(Long DispatchId){
            this._setParamBufferColumnValue(IDX_DispatchId,DispatchId);
        }
   //getOrgId
    @JSONField(serialize = false)
     @JsonIgnore
   public Long getOrgId(){
            return (Long) this._getParamBufferColumnValue(IDX_OrgId);
        }
   public void setOrgId(Long OrgId){
            this._setParamBufferColumnValue(IDX_OrgId,OrgId);
        }
   //getValueZone
    @JSONField(serialize = false)
     @JsonIgnore
   public String getValueZone(){
            // A String cast, matching the String type that the metadata gives index 3.
            return (String) this._getParamBufferColumnValue(IDX_ValueZone);
        }
   public void setValueZone(String ValueZone){
            this._setParamBufferColumnValue(IDX_ValueZone,ValueZone);
        }
   //getDispGrp
    @JSONField(serialize = false)
     @JsonIgnore
   public Long getDispGrp(){
            return (Long) this._getParamBufferColumnValue(IDX_DispGrp);
        }
   public void setDispGrp(Long DispGrp){
            this._setParamBufferColumnValue(IDX_DispGrp,DispGrp);
        }
   //getHashCode
    @JSONField(serialize = false)
     @JsonIgnore
   public Long getHashCode(){
            // Same Long cast rule as getId, at index 5.
            return (Long) this._getParamBufferColumnValue(IDX_HashCode);
        }
   public void setHashCode(Long HashCode){
            this._setParamBufferColumnValue(IDX_HashCode,HashCode);
        }
   //getEnable
    @JSONField(serialize = false)
     @JsonIgnore
   public Character getEnable(){
            // Goes through ObjectConverterFactory.getCharacter instead of a cast, unlike the other
            // getters; setEnable stores the Character as passed.
            return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_Enable));
        }
   public void setEnable(Character Enable){
            this._setParamBufferColumnValue(IDX_Enable,Enable);
        }
   //getEffectDate
    @JSONField(serialize = false)
     @JsonIgnore
   public Date getEffectDate(){
            // A java.util.Date cast, so any Date subclass such as java.sql.Timestamp also passes;
            // the metadata types index 7 as Date.
            return (Date) this._getParamBufferColumnValue(IDX_EffectDate);
        }
   public void setEffectDate(Date EffectDate){
            this._setParamBufferColumnValue(IDX_EffectDate,EffectDate);
        }
   //getExpireDate
    @JSONField(serialize = false)
     @JsonIgnore
   public Date getExpireDate(){
            // Same Date cast as getEffectDate, at index 8.
            return (Date) this._getParamBufferColumnValue(IDX_ExpireDate);
        }
   public void setExpireDate(Date ExpireDate){
            this._setParamBufferColumnValue(IDX_ExpireDate,ExpireDate);
        }
   //getSerialNumber
    @JSONField(serialize = false)
     @JsonIgnore
   public Integer getSerialNumber(){
            // Requires an Integer or null at index 9; a Long there would throw ClassCastException.
            return (Integer) this._getParamBufferColumnValue(IDX_SerialNumber);
        }
   public void setSerialNumber(Integer SerialNumber){
            this._setParamBufferColumnValue(IDX_SerialNumber,SerialNumber);
        }
   //getStatus
    @JSONField(serialize = false)
     @JsonIgnore
   public Character getStatus(){
            // Converted through ObjectConverterFactory like getEnable, although index 10 is typed
            // String in the metadata.
            return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_Status));
        }
   public void setStatus(Character Status){
            this._setParamBufferColumnValue(IDX_Status,Status);
        }
   //gettxtattr1
    @JSONField(serialize = false)
     @JsonIgnore
   public String gettxtattr1(){
            // Indices 11 to 20 hold the ten extension columns, and each uses this same String
            // cast.
            return (String) this._getParamBufferColumnValue(IDX_txtattr1);
        }
   public void settxtattr1(String txtattr1){
            this._setParamBufferColumnValue(IDX_txtattr1,txtattr1);
        }
   //gettxtattr2
    @JSONField(serialize = false)
     @JsonIgnore
   public String gettxtattr2(){
            return (String) this._getParamBufferColumnValue(IDX_txtattr2);
        }
   public void settxtattr2(String txtattr2){
            this._setParamBufferColumnValue(IDX_txtattr2,txtattr2);
        }
   //gettxtattr3
    @JSONField(serialize = false)
     @JsonIgnore
   public String gettxtattr3(){
            return (String) this._getParamBufferColumnValue(IDX_txtattr3);
        }
   public void settxtattr3(String txtattr3){
            this._setParamBufferColumnValue(IDX_txtattr3,txtattr3);
        }
   //gettxtattr4
    @JSONField(serialize = false)
     @JsonIgnore
   public String gettxtattr4(){
            return (String) this._getParamBufferColumnValue(IDX_txtattr4);
        }
   public void settxtattr4(String txtattr4){
            this._setParamBufferColumnValue(IDX_txtattr4,txtattr4);
        }
   //gettxtattr5
    @JSONField(serialize = false)
     @JsonIgnore
   public String gettxtattr5(){
            return (String) this._getParamBufferColumnValue(IDX_txtattr5);
        }
   public void settxtattr5(String txtattr5){
            this._setParamBufferColumnValue(IDX_txtattr5,txtattr5);
        }
   //gettxtattr6
    @JSONField(serialize = false)
     @JsonIgnore
   public String gettxtattr6(){
            return (String) this._getParamBufferColumnValue(IDX_txtattr6);
        }
   public void settxtattr6(String txtattr6){
            this._setParamBufferColumnValue(IDX_txtattr6,txtattr6);
        }
   //gettxtattr7
    @JSONField(serialize = false)
     @JsonIgnore
   public String gettxtattr7(){
            return (String) this._getParamBufferColumnValue(IDX_txtattr7);
        }
   public void settxtattr7(String txtattr7){
            this._setParamBufferColumnValue(IDX_txtattr7,txtattr7);
        }
   //gettxtattr8
    @JSONField(serialize = false)
     @JsonIgnore
   public String gettxtattr8(){
            return (String) this._getParamBufferColumnValue(IDX_txtattr8);
        }
   public void settxtattr8(String txtattr8){
            this._setParamBufferColumnValue(IDX_txtattr8,txtattr8);
        }
   //gettxtattr9
    @JSONField(serialize = false)
     @JsonIgnore
   public String gettxtattr9(){
            return (String) this._getParamBufferColumnValue(IDX_txtattr9);
        }
   public void settxtattr9(String txtattr9){
            this._setParamBufferColumnValue(IDX_txtattr9,txtattr9);
        }
   //gettxtattr10
    @JSONField(serialize = false)
     @JsonIgnore
   public String gettxtattr10(){
            return (String) this._getParamBufferColumnValue(IDX_txtattr10);
        }
   public void settxtattr10(String txtattr10){
            // Index 20 is the last index and lines up with the final entry of both 21-entry
            // metadata arrays.
            this._setParamBufferColumnValue(IDX_txtattr10,txtattr10);
        }
   
    
    
}
