/*
 * Gives typed access to the 23 columns of t_fah_evt_disp_rule_tmp, storing each value in the
 * parameter buffer of AbstractBaseDTOCollection at a fixed index. The IDX_ constants fix each
 * column's zero-based position, and dtoMeta records the column names and value types in that same
 * order for the base class through getDtoMeta. A getter reads its slot and casts it, except the
 * Character getters, which route the raw value through ObjectConverterFactory.getCharacter; each
 * setter writes its argument into the slot without conversion. All getters are marked to be
 * skipped by fastjson and Jackson, and the setters are not.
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
 * 事件规则表 (Table: t_fah_evt_disp_rule_tmp)
 */
public class FahEvtDispRuleTmp17DTOs extends AbstractBaseDTOCollection {
    /**
     * Table name used both by getTableName and as the first argument to buildSimpleBaseDTOMeta.
     */
    public final static String DTO_TableName = "t_fah_evt_disp_rule_tmp";
    /**
     * Entity name, the table name minus its t_ prefix; returned by getEntityName.
     */
    public final static String DTO_EntityName = "fah_evt_disp_rule_tmp";

    /**
     * Positions begin at 0 and each constant adds 1 to the one before, giving 0 through 22; adding
     * or removing a constant moves all later positions, so the matching entries in the dtoMeta
     * name and type arrays must be moved with it.
     */
    public final static int IDX_Id = 0;
    public final static int IDX_DispatchId = IDX_Id + 1;
    public final static int IDX_OrgId = IDX_DispatchId + 1;
    public final static int IDX_ValueZone = IDX_OrgId + 1;
    public final static int IDX_DispGrp = IDX_ValueZone + 1;
    public final static int IDX_HashCode = IDX_DispGrp + 1;
    public final static int IDX_Enable = IDX_HashCode + 1;
    /**
     * Example of the alignment: IDX_EffectDate works out to 7, and position 7 of dtoMeta holds
     * "effectDate" with type Date.
     */
    public final static int IDX_EffectDate = IDX_Enable + 1;
    public final static int IDX_ExpireDate = IDX_EffectDate + 1;
    /**
     * IDX_SerialNumber works out to 9, where dtoMeta holds "serialNumber" with type Int.
     */
    public final static int IDX_SerialNumber = IDX_ExpireDate + 1;
    public final static int IDX_status = IDX_SerialNumber + 1;
    public final static int IDX_txtattr1 = IDX_status + 1;
    public final static int IDX_txtattr2 = IDX_txtattr1 + 1;
    public final static int IDX_txtattr3 = IDX_txtattr2 + 1;
    public final static int IDX_txtattr4 = IDX_txtattr3 + 1;
    public final static int IDX_txtattr5 = IDX_txtattr4 + 1;
    public final static int IDX_txtattr6 = IDX_txtattr5 + 1;
    public final static int IDX_txtattr7 = IDX_txtattr6 + 1;
    public final static int IDX_txtattr8 = IDX_txtattr7 + 1;
    public final static int IDX_txtattr9 = IDX_txtattr8 + 1;
    public final static int IDX_txtattr10 = IDX_txtattr9 + 1;
    public final static int IDX_BatchId = IDX_txtattr10 + 1;
    /**
     * IDX_ChangeType works out to 22, the final position; both dtoMeta arrays have 23 entries, so
     * a new column needs a constant here and a new last entry in each array.
     */
    public final static int IDX_ChangeType = IDX_BatchId + 1;

    // 静态结构元定义
    public final static SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName, 
            new String[] {
                    "id", "dispatchId", "orgId", "valueZone", "dispGrp", "hashCode", "enable", "effectDate",  
                    "expireDate", "serialNumber", "status", "txtattr1", "txtattr2", "txtattr3", "txtattr4",  
                    "txtattr5", "txtattr6", "txtattr7", "txtattr8", "txtattr9", "txtattr10", "batchId",  
                    "changeType", 
                    } , 
            new DataValueTypeEnum [] {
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
                    DataValueTypeEnum.String,  
                    DataValueTypeEnum.String,  
                    } );

    /**
     * Calls the base class's no-argument constructor; no per-instance layout is needed because
     * dtoMeta is static.
     */
    public FahEvtDispRuleTmp17DTOs () {
    	super();
    }
    
    /**
     * Hands initialSize to the base class unchanged; any handling of zero or negative sizes is
     * left to it.
     */
    public FahEvtDispRuleTmp17DTOs (int initialSize) {
    	super(initialSize);
    }

    /**
     * Every instance returns the same static dtoMeta, so the column layout is shared, not rebuilt
     * per object.
     */
    @Override
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * The two annotations stop fastjson and Jackson from writing the entity name as a property.
     */
    @JSONField(serialize=false)
    @JsonIgnore	 
     public String getEntityName() {
	      return DTO_EntityName;
     }
    /**
     * Overrides the base class method and is hidden from both serializers, as getEntityName is.
     */
    @Override
    @JSONField(serialize=false)
    @JsonIgnore	 
     public String getTableName() {
	      return DTO_TableName;
     }

     /**
      * 主键
      *
      */
     @JSONField(serialize=false)
     @JsonIgnore
     public Long getId() {
         // Casts slot 0 to Long; null passes through as null, and any non-Long stored value throws
         // ClassCastException at the cast.
         return (Long) _getParamBufferColumnValue(IDX_Id);
     }

     /**
      * Writes the value into slot 0 without conversion, null included, so it must already be what
      * the Long cast in the getter expects.
      */
     public void setId(Long id) {
         _setParamBufferColumnValue(IDX_Id, id); 
     }

     /**
      * 调度规则
      *
      */
     @JSONField(serialize=false)
     @JsonIgnore
     public Long getDispatchId() {
         return (Long) _getParamBufferColumnValue(IDX_DispatchId);
     }

     public void setDispatchId(Long dispatchId) {
         _setParamBufferColumnValue(IDX_DispatchId, dispatchId); 
     }

     /**
      * 组织
      *
      */
     @JSONField(serialize=false)
     @JsonIgnore
     public Long getOrgId() {
         return (Long) _getParamBufferColumnValue(IDX_OrgId);
     }

     public void setOrgId(Long orgId) {
         _setParamBufferColumnValue(IDX_OrgId, orgId); 
     }

     /**
      * 零账本
      *
      */
     @JSONField(serialize=false)
     @JsonIgnore
     public String getValueZone() {
         // Column typed String in dtoMeta, read here with a direct String cast.
         return (String) _getParamBufferColumnValue(IDX_ValueZone);
     }

     public void setValueZone(String valueZone) {
         _setParamBufferColumnValue(IDX_ValueZone, valueZone); 
     }

     /**
      * 组合号
      *
      */
     @JSONField(serialize=false)
     @JsonIgnore
     public Long getDispGrp() {
         return (Long) _getParamBufferColumnValue(IDX_DispGrp);
     }

     public void setDispGrp(Long dispGrp) {
         _setParamBufferColumnValue(IDX_DispGrp, dispGrp); 
     }

     /**
      * 规则hashcode
      *
      */
     @JSONField(serialize=false)
     @JsonIgnore
     public Long getHashCode() {
         // Reads the stored column at index 5 as a Long; this has no link to Object.hashCode.
         return (Long) _getParamBufferColumnValue(IDX_HashCode);
     }

     public void setHashCode(Long hashCode) {
         _setParamBufferColumnValue(IDX_HashCode, hashCode); 
     }

     /**
      * 是否启用
      *
      */
     @JSONField(serialize=false)
     @JsonIgnore
     public Character getEnable() {
         // The raw slot value is passed to ObjectConverterFactory.getCharacter rather than cast,
         // and that result is returned; dtoMeta types this column String.
         return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Enable));
     }

     /**
      * Stores the Character unchanged; conversion happens only in the getter.
      */
     public void setEnable(Character enable) {
         _setParamBufferColumnValue(IDX_Enable, enable); 
     }

     /**
      * 生效日期
      *
      */
     @JSONField(serialize=false)
     @JsonIgnore
     public Date getEffectDate() {
         // Reads slot 7 as a Date; this class does not check it against the expire date, so no
         // ordering between the two is enforced here.
         return (Date) _getParamBufferColumnValue(IDX_EffectDate);
     }

     public void setEffectDate(Date effectDate) {
         _setParamBufferColumnValue(IDX_EffectDate, effectDate); 
     }

     /**
      * 失效日期
      *
      */
     @JSONField(serialize=false)
     @JsonIgnore
     public Date getExpireDate() {
         return (Date) _getParamBufferColumnValue(IDX_ExpireDate);
     }

     public void setExpireDate(Date expireDate) {
         _setParamBufferColumnValue(IDX_ExpireDate, expireDate); 
     }

     /**
      * 流水号
      *
      */
     @JSONField(serialize=false)
     @JsonIgnore
     public Integer getSerialNumber() {
         // Casts slot 9 to Integer, in line with Int in dtoMeta; a Long in this slot would throw
         // ClassCastException.
         return (Integer) _getParamBufferColumnValue(IDX_SerialNumber);
     }

     public void setSerialNumber(Integer serialNumber) {
         _setParamBufferColumnValue(IDX_SerialNumber, serialNumber); 
     }

     /**
      * 单据状态
      *
      */
     @JSONField(serialize=false)
     @JsonIgnore
     public Character getstatus() {
         // Column at index 10, turned into a Character by ObjectConverterFactory as with enable
         // and changeType, although dtoMeta types it String.
         return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_status));
     }

     public void setstatus(Character status) {
         _setParamBufferColumnValue(IDX_status, status); 
     }

     /**
      * 文本属性1
      *
      */
     @JSONField(serialize=false)
     @JsonIgnore
     public String gettxtattr1() {
         // Opens the ten text columns at indexes 11 to 20, each read by a plain String cast and
         // set without conversion.
         return (String) _getParamBufferColumnValue(IDX_txtattr1);
     }

     public void settxtattr1(String txtattr1) {
         _setParamBufferColumnValue(IDX_txtattr1, txtattr1); 
     }

     /**
      * 文本属性2
      *
      */
     @JSONField(serialize=false)
     @JsonIgnore
     public String gettxtattr2() {
         return (String) _getParamBufferColumnValue(IDX_txtattr2);
     }

     public void settxtattr2(String txtattr2) {
         _setParamBufferColumnValue(IDX_txtattr2, txtattr2); 
     }

     /**
      * 文本属性3
      *
      */
     @JSONField(serialize=false)
     @JsonIgnore
     public String gettxtattr3() {
         return (String) _getParamBufferColumnValue(IDX_txtattr3);
     }

     public void settxtattr3(String txtattr3) {
         _setParamBufferColumnValue(IDX_txtattr3, txtattr3); 
     }

     /**
      * 文本属性4
      *
      */
     @JSONField(serialize=false)
     @JsonIgnore
     public String gettxtattr4() {
         return (String) _getParamBufferColumnValue(IDX_txtattr4);
     }

     public void settxtattr4(String txtattr4) {
         _setParamBufferColumnValue(IDX_txtattr4, txtattr4); 
     }

     /**
      * 文本属性5
      *
      */
     @JSONField(serialize=false)
     @JsonIgnore
     public String gettxtattr5() {
         return (String) _getParamBufferColumnValue(IDX_txtattr5);
     }

     public void settxtattr5(String txtattr5) {
         _setParamBufferColumnValue(IDX_txtattr5, txtattr5); 
     }

     /**
      * 文本属性6
      *
      */
     @JSONField(serialize=false)
     @JsonIgnore
     public String gettxtattr6() {
         return (String) _getParamBufferColumnValue(IDX_txtattr6);
     }

     public void settxtattr6(String txtattr6) {
         _setParamBufferColumnValue(IDX_txtattr6, txtattr6); 
     }

     /**
      * 文本属性7
      *
      */
     @JSONField(serialize=false)
     @JsonIgnore
     public String gettxtattr7() {
         return (String) _getParamBufferColumnValue(IDX_txtattr7);
     }

     public void settxtattr7(String txtattr7) {
         _setParamBufferColumnValue(IDX_txtattr7, txtattr7); 
     }

     /**
      * 文本属性8
      *
      */
     @JSONField(serialize=false)
     @JsonIgnore
     public String gettxtattr8() {
         return (String) _getParamBufferColumnValue(IDX_txtattr8);
     }

     public void settxtattr8(String txtattr8) {
         _setParamBufferColumnValue(IDX_txtattr8, txtattr8); 
     }

     /**
      * 文本属性9
      *
      */
     @JSONField(serialize=false)
     @JsonIgnore
     public String gettxtattr9() {
         return (String) _getParamBufferColumnValue(IDX_txtattr9);
     }

     public void settxtattr9(String txtattr9) {
         _setParamBufferColumnValue(IDX_txtattr9, txtattr9); 
     }

     /**
      * 文本属性10
      *
      */
     @JSONField(serialize=false)
     @JsonIgnore
     public String gettxtattr10() {
         return (String) _getParamBufferColumnValue(IDX_txtattr10);
     }

     public void settxtattr10(String txtattr10) {
         _setParamBufferColumnValue(IDX_txtattr10, txtattr10); 
     }

     /**
      * 批次号
      *
      */
     @JSONField(serialize=false)
     @JsonIgnore
     public String getBatchId() {
         // Index 21, a String in dtoMeta and in this getter, unlike the Long-valued id columns.
         return (String) _getParamBufferColumnValue(IDX_BatchId);
     }

     public void setBatchId(String batchId) {
         _setParamBufferColumnValue(IDX_BatchId, batchId); 
     }

     /**
      * 变更类型
      *
      */
     @JSONField(serialize=false)
     @JsonIgnore
     public Character getChangeType() {
         // Final column at index 22, converted through ObjectConverterFactory.getCharacter like
         // the other Character getters.
         return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ChangeType));
     }

     /**
      * Writes the last slot directly; the stored object is the Character passed in, since
      * conversion applies only when reading.
      */
     public void setChangeType(Character changeType) {
         _setParamBufferColumnValue(IDX_ChangeType, changeType); 
     }

}
