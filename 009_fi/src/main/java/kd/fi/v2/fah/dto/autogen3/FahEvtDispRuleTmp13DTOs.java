/*
 * Holds rows of t_fah_evt_disp_rule_tmp with the same 23-column layout as FahEvtDispRuleTmp12DTOs,
 * on top of AbstractBaseDTOCollection. The IDX_ constants fix each column's position, and the name
 * and type arrays in dtoMeta must follow that order exactly. getDtoMeta passes the metadata to the
 * base class. Every typed accessor reads or writes through the inherited buffer methods using its
 * IDX_ constant, so the class keeps no per-row state of its own. All getters are excluded from
 * fastjson and Jackson serialization.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtDispRuleTmp13DTOs extends AbstractBaseDTOCollection {
    /**
     * Returned by getTableName. The dtoMeta builder call repeats this text as a literal, so a
     * table rename must update both.
     */
    public static final String DTO_TableName = "t_fah_evt_disp_rule_tmp";
    /**
     * Returned by getEntityName, and equal to the table name without its t_ prefix.
     */
    public static final String DTO_EntityName = "fah_evt_disp_rule_tmp";


    /**
     * Positions shared by the accessors and by both dtoMeta arrays; entry n of each array must
     * describe index n. For example, IDX_EffectDate = 7 matches "effectDate" and
     * DataValueTypeEnum.Date. Reordering one without the others silently redirects accessors to
     * the wrong column.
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
     * Positions 21 and 22 follow txtattr10 and match the final two names and types in dtoMeta.
     */
    public static final int IDX_BatchId = 21;
    public static final int IDX_ChangeType = 22;

    /**
     * Created once at class load from the table name, the 23 column names and their value types,
     * all in IDX_ order. Identifier-like columns (id, dispatchId, orgId, dispGrp, hashCode) are
     * BaseProp, effectDate and expireDate are Date, serialNumber is Int and the remaining columns
     * are String.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
            "t_fah_evt_disp_rule_tmp",
            new String[] {"id", "dispatchId", "orgId", "valueZone", "dispGrp", "hashCode", "enable", "effectDate", "expireDate", "serialNumber", "status", "txtattr1", "txtattr2", "txtattr3", "txtattr4", "txtattr5", "txtattr6", "txtattr7", "txtattr8", "txtattr9", "txtattr10", "batchId", "changeType"},
            new DataValueTypeEnum[]{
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
            }
    );

    /**
     * Uses the base class's no-argument constructor without giving a row count.
     */
    public FahEvtDispRuleTmp13DTOs() {
    }

    /**
     * Forwards dataCount unchanged to the base constructor, which owns any sizing.
     */
    public FahEvtDispRuleTmp13DTOs(int dataCount) {
        super(dataCount);
    }

    /**
     * Returns the shared static metadata, so every instance describes its columns through the same
     * object.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * fastjson and Jackson both skip this getter, keeping the entity name out of serialized
     * output.
     */
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Overrides the base getter, excluded from serialization in the same way, and returns the
     * fixed table name.
     */
    @Override
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }
  @JSONField(serialize = false)
  @JsonIgnore
  public Long getId() {
    // The Object from the inherited accessor is cast to Long. A differently typed value stored at
    // index 0 throws ClassCastException at this read.
    return (Long)_getParamBufferColumnValue(IDX_Id);
  }

  public void  setId(Long value) {
    // Only the Long parameter type constrains the value; this class performs no further checks
    // before storing it.
    _setParamBufferColumnValue(IDX_Id, value);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public Long getDispatchId() {
    return (Long)_getParamBufferColumnValue(IDX_DispatchId);
  }

  public void  setDispatchId(Long value) {
    _setParamBufferColumnValue(IDX_DispatchId, value);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public Long getOrgId() {
    return (Long)_getParamBufferColumnValue(IDX_OrgId);
  }

  public void  setOrgId(Long value) {
    _setParamBufferColumnValue(IDX_OrgId, value);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public String getValueZone() {
    // Typed String in dtoMeta and returned by a direct cast.
    return (String)_getParamBufferColumnValue(IDX_ValueZone);
  }

  public void  setValueZone(String value) {
    _setParamBufferColumnValue(IDX_ValueZone, value);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public Long getDispGrp() {
    return (Long)_getParamBufferColumnValue(IDX_DispGrp);
  }

  public void  setDispGrp(Long value) {
    _setParamBufferColumnValue(IDX_DispGrp, value);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public Long getHashCode() {
    // A stored Long column read by index. It is separate from Object.hashCode, which this getter
    // does not override.
    return (Long)_getParamBufferColumnValue(IDX_HashCode);
  }

  public void  setHashCode(Long value) {
    _setParamBufferColumnValue(IDX_HashCode, value);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public Character getEnable() {
    // Converts via ObjectConverterFactory.getCharacter rather than casting. dtoMeta declares this
    // column String, while setEnable writes a Character.
    return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Enable));
  }

  public void  setEnable(Character value) {
    // Writes the Character as is; conversion is applied only when the value is read.
    _setParamBufferColumnValue(IDX_Enable, value);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public Date getEffectDate() {
    // Direct Date cast. No ordering between effect and expire dates is enforced in this class.
    return (Date)_getParamBufferColumnValue(IDX_EffectDate);
  }

  public void  setEffectDate(Date value) {
    _setParamBufferColumnValue(IDX_EffectDate, value);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public Date getExpireDate() {
    return (Date)_getParamBufferColumnValue(IDX_ExpireDate);
  }

  public void  setExpireDate(Date value) {
    _setParamBufferColumnValue(IDX_ExpireDate, value);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public Integer getSerialNumber() {
    // Read with an Integer cast, matching the single Int entry in dtoMeta.
    return (Integer)_getParamBufferColumnValue(IDX_SerialNumber);
  }

  public void  setSerialNumber(Integer value) {
    _setParamBufferColumnValue(IDX_SerialNumber, value);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public Character getstatus() {
    // Goes through the same Character converter used by getEnable and getChangeType.
    return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_status));
  }

  public void  setstatus(Character value) {
    _setParamBufferColumnValue(IDX_status, value);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public String gettxtattr1() {
    // Each txtattr column from position 11 to 20 uses this same String cast.
    return (String)_getParamBufferColumnValue(IDX_txtattr1);
  }

  public void  settxtattr1(String value) {
    _setParamBufferColumnValue(IDX_txtattr1, value);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public String gettxtattr2() {
    return (String)_getParamBufferColumnValue(IDX_txtattr2);
  }

  public void  settxtattr2(String value) {
    _setParamBufferColumnValue(IDX_txtattr2, value);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public String gettxtattr3() {
    return (String)_getParamBufferColumnValue(IDX_txtattr3);
  }

  public void  settxtattr3(String value) {
    _setParamBufferColumnValue(IDX_txtattr3, value);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public String gettxtattr4() {
    return (String)_getParamBufferColumnValue(IDX_txtattr4);
  }

  public void  settxtattr4(String value) {
    _setParamBufferColumnValue(IDX_txtattr4, value);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public String gettxtattr5() {
    return (String)_getParamBufferColumnValue(IDX_txtattr5);
  }

  public void  settxtattr5(String value) {
    _setParamBufferColumnValue(IDX_txtattr5, value);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public String gettxtattr6() {
    return (String)_getParamBufferColumnValue(IDX_txtattr6);
  }

  public void  settxtattr6(String value) {
    _setParamBufferColumnValue(IDX_txtattr6, value);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public String gettxtattr7() {
    return (String)_getParamBufferColumnValue(IDX_txtattr7);
  }

  public void  settxtattr7(String value) {
    _setParamBufferColumnValue(IDX_txtattr7, value);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public String gettxtattr8() {
    return (String)_getParamBufferColumnValue(IDX_txtattr8);
  }

  public void  settxtattr8(String value) {
    _setParamBufferColumnValue(IDX_txtattr8, value);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public String gettxtattr9() {
    return (String)_getParamBufferColumnValue(IDX_txtattr9);
  }

  public void  settxtattr9(String value) {
    _setParamBufferColumnValue(IDX_txtattr9, value);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public String gettxtattr10() {
    return (String)_getParamBufferColumnValue(IDX_txtattr10);
  }

  public void  settxtattr10(String value) {
    _setParamBufferColumnValue(IDX_txtattr10, value);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public String getBatchId() {
    // Held as a String, whereas the identifier columns above are Long.
    return (String)_getParamBufferColumnValue(IDX_BatchId);
  }

  public void  setBatchId(String value) {
    _setParamBufferColumnValue(IDX_BatchId, value);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public Character getChangeType() {
    // Last column, position 22, read through the Character converter like enable and status.
    return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ChangeType));
  }

  public void  setChangeType(Character value) {
    _setParamBufferColumnValue(IDX_ChangeType, value);
  }

}
