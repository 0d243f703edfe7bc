/*
 * Holds rows of the t_fah_voucherentry_if table with the same 28-column layout as
 * FahVoucherentryIf20DTOs, but builds its own static dtoMeta. Each typed accessor reaches one
 * column through the base class's _getParamBufferColumnValue or _setParamBufferColumnValue, with
 * the IDX constant as the position. The names and DataValueTypeEnum entries in dtoMeta give each
 * position its meaning, and getDtoMeta returns that layout. Getters cast to the Java type matching
 * the meta entry, except the merge flag, which is converted by ObjectConverterFactory. fastjson
 * and Jackson serialization skip every getter here.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.math.BigDecimal;
import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * 凭证分录表(fah_voucherentry_if)
 */
public class FahVoucherentryIf21DTOs extends AbstractBaseDTOCollection {

  /**
   * Delegates to the base no-argument constructor. The static layout is initialised with the
   * class, before this runs.
   */
  public FahVoucherentryIf21DTOs()
  {
    super();
  }
  
  /**
   * Hands initialSize to the base constructor without a check in this class.
   */
  public FahVoucherentryIf21DTOs(int initialSize)
  {
    super(initialSize);
  }


  /**
   * Same table name as FahVoucherentryIf20DTOs. It is used both to build dtoMeta and as the result
   * of getTableName.
   */
  public static final String DTO_TableName = "t_fah_voucherentry_if";
  /**
   * Table name without the "t_" prefix. Only getEntityName returns it, and the layout is not built
   * from it.
   */
  public static final String DTO_EntityName = "fah_voucherentry_if";

  /**
   * Column positions run from 0 to 27 with no gaps, 28 columns in all. Each value must match the
   * position of its entry in both arrays of dtoMeta; its getter and setter pass the constant.
   * Inserting or reordering a column means renumbering the arrays and constants together, or a
   * getter silently returns another column's value.
   */
  public static final int IDX_EntryId = 0;
  public static final int IDX_Id = 1;
  public static final int IDX_AccountId = 2;
  public static final int IDX_CurrencyId = 3;
  public static final int IDX_LocalExchangeRate = 4;
  public static final int IDX_MeasureunitId = 5;
  public static final int IDX_AssgrpId = 6;
  public static final int IDX_OriginalDebit = 7;
  public static final int IDX_OriginalCredit = 8;
  public static final int IDX_LocalDebit = 9;
  public static final int IDX_LocalCredit = 10;
  public static final int IDX_Quantity = 11;
  public static final int IDX_Price = 12;
  public static final int IDX_Seq = 13;
  public static final int IDX_Description = 14;
  public static final int IDX_EntryDC = 15;
  public static final int IDX_MaincfItemId = 16;
  public static final int IDX_MaincfAssgrpId = 17;
  public static final int IDX_SuppcfItemId = 18;
  public static final int IDX_SuppcfAmount = 19;
  public static final int IDX_MaincfAmount = 20;
  public static final int IDX_ExpireDate = 21;
  public static final int IDX_BusinessNum = 22;
  public static final int IDX_OrgId = 23;
  public static final int IDX_PeriodId = 24;
  public static final int IDX_GrpKeyHash = 25;
  public static final int IDX_LineTypeId = 26;
  public static final int IDX_IsMerge = 27;

  /**
   * Created once when the class loads, from parallel arrays of 28 names and 28 types that are read
   * by position. For example, position 13 pairs "seq" with Int, and getSeq casts it to Integer.
   * The 9 Amount entries line up with the 9 BigDecimal getters and the 13 BaseProp entries with
   * the 13 Long getters. Editing this layout does not change the one in FahVoucherentryIf20DTOs,
   * which is built separately. The final name is lowercase "ismerge".
   */
  public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(FahVoucherentryIf21DTOs.DTO_TableName, 
    new String[] { "entryId", 
                   "id", 
                   "accountId", 
                   "currencyId", 
                   "localExchangeRate", 
                   "measureunitId", 
                   "assgrpId", 
                   "originalDebit", 
                   "originalCredit", 
                   "localDebit", 
                   "localCredit", 
                   "quantity", 
                   "price", 
                   "seq", 
                   "description", 
                   "entryDC", 
                   "maincfItemId", 
                   "maincfAssgrpId", 
                   "suppcfItemId", 
                   "suppcfAmount", 
                   "maincfAmount", 
                   "expireDate", 
                   "businessNum", 
                   "orgId", 
                   "periodId", 
                   "grpKeyHash", 
                   "lineTypeId", 
                   "ismerge" }, 
    new DataValueTypeEnum[] { DataValueTypeEnum.BaseProp, 
                              DataValueTypeEnum.BaseProp, 
                              DataValueTypeEnum.BaseProp, 
                              DataValueTypeEnum.BaseProp, 
                              DataValueTypeEnum.Amount, 
                              DataValueTypeEnum.BaseProp, 
                              DataValueTypeEnum.BaseProp, 
                              DataValueTypeEnum.Amount, 
                              DataValueTypeEnum.Amount, 
                              DataValueTypeEnum.Amount, 
                              DataValueTypeEnum.Amount, 
                              DataValueTypeEnum.Amount, 
                              DataValueTypeEnum.Amount, 
                              DataValueTypeEnum.Int, 
                              DataValueTypeEnum.String, 
                              DataValueTypeEnum.String, 
                              DataValueTypeEnum.BaseProp, 
                              DataValueTypeEnum.BaseProp, 
                              DataValueTypeEnum.BaseProp, 
                              DataValueTypeEnum.Amount, 
                              DataValueTypeEnum.Amount, 
                              DataValueTypeEnum.Date, 
                              DataValueTypeEnum.String, 
                              DataValueTypeEnum.BaseProp, 
                              DataValueTypeEnum.BaseProp, 
                              DataValueTypeEnum.BaseProp,
                              DataValueTypeEnum.BaseProp,
                              DataValueTypeEnum.String });

  /**
   * Returns the single static layout, so all instances share one meta object.
   */
  protected SimpleBaseDTOMeta getDtoMeta() {
    return dtoMeta;
  }


  /**
   * Both annotations keep the entity name out of fastjson and Jackson output when an instance is
   * serialized.
   */
  @JSONField(serialize = false)
  @JsonIgnore
  public String getEntityName() {
    return DTO_EntityName;
  }

  /**
   * Replaces the base accessor with DTO_TableName and is likewise excluded from both serializers.
   */
  @Override
  @JSONField(serialize = false)
  @JsonIgnore
  public String getTableName() {
    return DTO_TableName;
  }


  /**
   * Every column getter reads its position (0 here) from the base buffer and casts. Null passes
   * through the cast as null. An object of the wrong class throws ClassCastException at this read,
   * not at the earlier set. The annotations hide every column getter from JSON output.
   */
  @JSONField(serialize = false)
  @JsonIgnore
  public Long getEntryId()    //分录ID
  {
    return (Long)_getParamBufferColumnValue(IDX_EntryId);
  }

  /**
   * Setters carry no annotations and pass the same IDX constant as their getter. The
   * parameter type keeps values written this way castable by that getter.
   */
  public void setEntryId(Long val) {
    _setParamBufferColumnValue(IDX_EntryId, val);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public Long getId()    //凭证表id
  {
    return (Long)_getParamBufferColumnValue(IDX_Id);
  }

  public void setId(Long val) {
    _setParamBufferColumnValue(IDX_Id, val);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public Long getAccountId()    //科目
  {
    return (Long)_getParamBufferColumnValue(IDX_AccountId);
  }

  public void setAccountId(Long val) {
    _setParamBufferColumnValue(IDX_AccountId, val);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public Long getCurrencyId()    //币别
  {
    return (Long)_getParamBufferColumnValue(IDX_CurrencyId);
  }

  public void setCurrencyId(Long val) {
    _setParamBufferColumnValue(IDX_CurrencyId, val);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public BigDecimal getLocalExchangeRate()    //汇率
  {
    // Position 4 is typed Amount, the only such column before position 7. The BigDecimal cast
    // matches, as it does for the Amount columns 7 to 12, 19 and 20.
    return (BigDecimal)_getParamBufferColumnValue(IDX_LocalExchangeRate);
  }

  public void setLocalExchangeRate(BigDecimal val) {
    _setParamBufferColumnValue(IDX_LocalExchangeRate, val);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public Long getMeasureunitId()    //计量单位
  {
    return (Long)_getParamBufferColumnValue(IDX_MeasureunitId);
  }

  public void setMeasureunitId(Long val) {
    _setParamBufferColumnValue(IDX_MeasureunitId, val);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public Long getAssgrpId()    //核算维度
  {
    return (Long)_getParamBufferColumnValue(IDX_AssgrpId);
  }

  public void setAssgrpId(Long val) {
    _setParamBufferColumnValue(IDX_AssgrpId, val);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public BigDecimal getOriginalDebit()    //原币借方金额
  {
    // Original and local debit and credit occupy four independent Amount slots, 7 to 10. This
    // class neither computes one from another nor checks that they balance.
    return (BigDecimal)_getParamBufferColumnValue(IDX_OriginalDebit);
  }

  public void setOriginalDebit(BigDecimal val) {
    _setParamBufferColumnValue(IDX_OriginalDebit, val);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public BigDecimal getOriginalCredit()    //原币贷方金额
  {
    return (BigDecimal)_getParamBufferColumnValue(IDX_OriginalCredit);
  }

  public void setOriginalCredit(BigDecimal val) {
    _setParamBufferColumnValue(IDX_OriginalCredit, val);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public BigDecimal getLocalDebit()    //本位币借方金额
  {
    return (BigDecimal)_getParamBufferColumnValue(IDX_LocalDebit);
  }

  public void setLocalDebit(BigDecimal val) {
    _setParamBufferColumnValue(IDX_LocalDebit, val);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public BigDecimal getLocalCredit()    //本位币贷方金额
  {
    return (BigDecimal)_getParamBufferColumnValue(IDX_LocalCredit);
  }

  public void setLocalCredit(BigDecimal val) {
    _setParamBufferColumnValue(IDX_LocalCredit, val);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public BigDecimal getQuantity()    //数量
  {
    return (BigDecimal)_getParamBufferColumnValue(IDX_Quantity);
  }

  public void setQuantity(BigDecimal val) {
    _setParamBufferColumnValue(IDX_Quantity, val);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public BigDecimal getPrice()    //单价
  {
    return (BigDecimal)_getParamBufferColumnValue(IDX_Price);
  }

  public void setPrice(BigDecimal val) {
    _setParamBufferColumnValue(IDX_Price, val);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public Integer getSeq()    //序号
  {
    // Position 13 is the sole Int column. The Integer cast means any other numeric class stored
    // here fails when read.
    return (Integer)_getParamBufferColumnValue(IDX_Seq);
  }

  public void setSeq(Integer val) {
    _setParamBufferColumnValue(IDX_Seq, val);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public String getDescription()    //摘要
  {
    return (String)_getParamBufferColumnValue(IDX_Description);
  }

  public void setDescription(String val) {
    _setParamBufferColumnValue(IDX_Description, val);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public String getEntryDC()    //方向
  {
    // A String column at position 15, returned as stored. This class applies no check on the
    // direction value.
    return (String)_getParamBufferColumnValue(IDX_EntryDC);
  }

  public void setEntryDC(String val) {
    _setParamBufferColumnValue(IDX_EntryDC, val);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public Long getMaincfItemId()    //主表现金流量项目
  {
    return (Long)_getParamBufferColumnValue(IDX_MaincfItemId);
  }

  public void setMaincfItemId(Long val) {
    _setParamBufferColumnValue(IDX_MaincfItemId, val);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public Long getMaincfAssgrpId()    //主表现金流量核算维度
  {
    return (Long)_getParamBufferColumnValue(IDX_MaincfAssgrpId);
  }

  public void setMaincfAssgrpId(Long val) {
    _setParamBufferColumnValue(IDX_MaincfAssgrpId, val);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public Long getSuppcfItemId()    //补充资料现金流量项目
  {
    return (Long)_getParamBufferColumnValue(IDX_SuppcfItemId);
  }

  public void setSuppcfItemId(Long val) {
    _setParamBufferColumnValue(IDX_SuppcfItemId, val);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public BigDecimal getSuppcfAmount()    //补充资料金额
  {
    // suppcfAmount sits at 19 and maincfAmount at 20, while the main item IDs (16, 17) come before
    // the supplementary one (18). Only the IDX constant selects the slot.
    return (BigDecimal)_getParamBufferColumnValue(IDX_SuppcfAmount);
  }

  public void setSuppcfAmount(BigDecimal val) {
    _setParamBufferColumnValue(IDX_SuppcfAmount, val);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public BigDecimal getMaincfAmount()    //主体现金流量表金额
  {
    return (BigDecimal)_getParamBufferColumnValue(IDX_MaincfAmount);
  }

  public void setMaincfAmount(BigDecimal val) {
    _setParamBufferColumnValue(IDX_MaincfAmount, val);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public Date getExpireDate()    //到期日
  {
    // Position 21 is the single Date column. The java.util.Date cast accepts any subclass but
    // throws for a String or number stored here.
    return (Date)_getParamBufferColumnValue(IDX_ExpireDate);
  }

  public void setExpireDate(Date val) {
    _setParamBufferColumnValue(IDX_ExpireDate, val);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public String getBusinessNum()    //业务单据号
  {
    return (String)_getParamBufferColumnValue(IDX_BusinessNum);
  }

  public void setBusinessNum(String val) {
    _setParamBufferColumnValue(IDX_BusinessNum, val);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public Long getOrgId()    //核算组织
  {
    return (Long)_getParamBufferColumnValue(IDX_OrgId);
  }

  public void setOrgId(Long val) {
    _setParamBufferColumnValue(IDX_OrgId, val);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public Long getPeriodId()    //期间ID
  {
    return (Long)_getParamBufferColumnValue(IDX_PeriodId);
  }

  public void setPeriodId(Long val) {
    _setParamBufferColumnValue(IDX_PeriodId, val);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public Long getGrpKeyHash()    //合并分录哈希用
  {
    // Position 25 is read with the same BaseProp type and Long cast as the ID columns.
    return (Long)_getParamBufferColumnValue(IDX_GrpKeyHash);
  }

  public void setGrpKeyHash(Long val) {
    _setParamBufferColumnValue(IDX_GrpKeyHash, val);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public Long getLineTypeId()    //行类型
  {
    return (Long)_getParamBufferColumnValue(IDX_LineTypeId);
  }

  public void setLineTypeId(Long val) {
    _setParamBufferColumnValue(IDX_LineTypeId, val);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public Character getIsMerge()    //是否合并
  {
    // Unlike the other getters, there is no cast here. The value at position 27 is passed to
    // ObjectConverterFactory.getCharacter, so that converter decides how the stored form becomes a
    // Character. This matches the String type dtoMeta records for the column.
    return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsMerge));
  }

  public void setIsMerge(Character val) {
    // Writes the Character unchanged, even though dtoMeta types position 27 as String. getIsMerge
    // reads it back through the converter.
    _setParamBufferColumnValue(IDX_IsMerge, val);
  }


}
