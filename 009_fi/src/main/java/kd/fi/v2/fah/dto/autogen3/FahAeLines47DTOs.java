/*
 * Gives typed access to the columns of rows of the t_fah_ae_lines table, which are held in a value
 * buffer owned by AbstractBaseDTOCollection. One static SimpleBaseDTOMeta, built when the class
 * loads, pairs each column name with a DataValueTypeEnum, and the parent reaches it through
 * getDtoMeta. Each getter and setter passes a fixed IDX_ position to the parent's buffer methods.
 * Getters cast the stored Object to a Java type, and setters store their argument unchanged. All
 * getters, plus the entity and table name getters, are marked to be skipped by both fastjson and
 * Jackson serialization.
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
 * The column at position n is described by element n of both arrays in dtoMeta and is accessed
 * with index n. For example, IDX_Ori_Debit is 7, the name array holds "ori_Debit" at index 7, and
 * the type array holds Amount at index 7, so getOri_Debit returns a BigDecimal.
 */
public class FahAeLines47DTOs extends AbstractBaseDTOCollection {
  /**
   * These two constants repeat the literals used in dtoMeta, getEntityName and getTableName.
   * Changing only a constant leaves those three places on the old value.
   */
  public static final String DTO_TableName = "t_fah_ae_lines";
  public static final String DTO_EntityName = "fah_ae_lines";
  /**
   * The indexes run from 0 to 28 with no gaps, which gives 29 columns, the same length as each
   * metadata array.
   */
  public static final int IDX_Id = 0;
  public static final int IDX_EntryId = 1;
  public static final int IDX_Seq = 2;
  public static final int IDX_AccountId = 3;
  public static final int IDX_CurrencyId = 4;
  public static final int IDX_MeasureUnitId = 5;
  public static final int IDX_AssGrpId = 6;
  public static final int IDX_Ori_Debit = 7;
  public static final int IDX_Ori_Credit = 8;
  public static final int IDX_Local_Debit = 9;
  public static final int IDX_Local_Credit = 10;
  public static final int IDX_Local_ExchangeRate = 11;
  public static final int IDX_Quantity = 12;
  public static final int IDX_Price = 13;
  public static final int IDX_Description = 14;
  public static final int IDX_MainCF_ItemId = 15;
  public static final int IDX_MainCF_Amount = 16;
  public static final int IDX_SupCF_ItemId = 17;
  public static final int IDX_SupCF_Amount = 18;
  public static final int IDX_Expire_Date = 19;
  public static final int IDX_BusinessNum = 20;
  public static final int IDX_Src_EventLineId = 21;
  public static final int IDX_SourceEntry = 22;
  public static final int IDX_Src_BillentryId = 23;
  public static final int IDX_MainCF_AssGrpId = 24;
  public static final int IDX_LineTypeId = 25;
  public static final int IDX_Entrydc = 26;
  public static final int IDX_NeedMerge = 27;
  public static final int IDX_DimGrpValId = 28;
  /**
   * The names array and the types array are parallel and must stay the same length and order.
   * BaseProp columns are exposed as Long, Amount columns as BigDecimal, Int as Integer, Date as
   * java.util.Date and String as String. The one exception is needMerge, which is typed String
   * here but exposed as Character.
   */
  public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta("t_fah_ae_lines", new String[] {"id", "entryId", "seq", "accountId", "currencyId", "measureUnitId", "assGrpId", "ori_Debit", "ori_Credit", "local_Debit", "local_Credit", "local_ExchangeRate", "quantity", "price", "description", "mainCF_ItemId", "mainCF_Amount", "supCF_ItemId", "supCF_Amount", "expire_Date", "businessNum", "src_EventLineId", "sourceEntry", "src_BillentryId", "mainCF_AssGrpId", "lineTypeId", "entrydc", "needMerge", "dimGrpValId"}, new DataValueTypeEnum[] {DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, 
        DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, 
        DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount, DataValueTypeEnum.Date, 
        DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, 
        DataValueTypeEnum.String, DataValueTypeEnum.BaseProp});
  
  /**
   * Leaves all set-up to the parent's no-argument constructor.
   */
  public FahAeLines47DTOs() {}
  
  /**
   * Passes initialSize unchanged to the parent constructor.
   */
  public FahAeLines47DTOs(int initialSize) { super(initialSize); }
  
  /**
   * Returns the one static instance shared by every object of this class, not a copy for each
   * object.
   */
  protected SimpleBaseDTOMeta getDtoMeta() { return dtoMeta; }
  
  /**
   * Both annotations keep this name out of fastjson and Jackson output, so it never appears as a
   * JSON property.
   */
  @JSONField(serialize = false)
  @JsonIgnore
  public String getEntityName() { return "fah_ae_lines"; }
  
  /**
   * Overrides the parent's table name with the same literal that dtoMeta was built with.
   */
  @Override
  @JSONField(serialize = false)
  @JsonIgnore
  public String getTableName() { return "t_fah_ae_lines"; }
  
  /**
   * Every accessor passes its IDX_ constant as the column index. If a column is inserted or
   * reordered, each constant must be updated along with the metadata arrays, or the accessors
   * will silently read and write the neighbouring column.
   */
  @JSONField(serialize = false)
  @JsonIgnore
  public Long getId() { return (Long)_getParamBufferColumnValue(IDX_Id); }
  
  /**
   * Setters store the value in the buffer as given, null included, with no type check. A later
   * getter cast succeeds only if the stored object really has the getter's type.
   */
  public void setId(Long Id) { _setParamBufferColumnValue(IDX_Id, Id); }
  
  @JSONField(serialize = false)
  @JsonIgnore
  public Long getEntryId() { return (Long)_getParamBufferColumnValue(IDX_EntryId); }
  
  /**
   * Like every Long getter here, getEntryId returns null for a null cell. It throws
   * ClassCastException if the cell holds another numeric type, such as an Integer.
   */
  public void setEntryId(Long EntryId) { _setParamBufferColumnValue(IDX_EntryId, EntryId); }
  
  @JSONField(serialize = false)
  @JsonIgnore
  public Integer getSeq() { return (Integer)_getParamBufferColumnValue(IDX_Seq); }
  
  /**
   * Seq is the only column typed Int in dtoMeta, so it is read and written as Integer rather than
   * Long.
   */
  public void setSeq(Integer Seq) { _setParamBufferColumnValue(IDX_Seq, Seq); }
  
  @JSONField(serialize = false)
  @JsonIgnore
  public Long getAccountId() { return (Long)_getParamBufferColumnValue(IDX_AccountId); }
  
  public void setAccountId(Long AccountId) { _setParamBufferColumnValue(IDX_AccountId, AccountId); }
  
  @JSONField(serialize = false)
  @JsonIgnore
  public Long getCurrencyId() { return (Long)_getParamBufferColumnValue(IDX_CurrencyId); }
  
  public void setCurrencyId(Long CurrencyId) { _setParamBufferColumnValue(IDX_CurrencyId, CurrencyId); }
  
  @JSONField(serialize = false)
  @JsonIgnore
  public Long getMeasureUnitId() { return (Long)_getParamBufferColumnValue(IDX_MeasureUnitId); }
  
  public void setMeasureUnitId(Long MeasureUnitId) { _setParamBufferColumnValue(IDX_MeasureUnitId, MeasureUnitId); }
  
  @JSONField(serialize = false)
  @JsonIgnore
  public Long getAssGrpId() { return (Long)_getParamBufferColumnValue(IDX_AssGrpId); }
  
  public void setAssGrpId(Long AssGrpId) { _setParamBufferColumnValue(IDX_AssGrpId, AssGrpId); }
  
  /**
   * Positions 7 through 13 are all Amount columns, so each of them is cast to BigDecimal.
   */
  @JSONField(serialize = false)
  @JsonIgnore
  public BigDecimal getOri_Debit() { return (BigDecimal)_getParamBufferColumnValue(IDX_Ori_Debit); }
  
  public void setOri_Debit(BigDecimal Ori_Debit) { _setParamBufferColumnValue(IDX_Ori_Debit, Ori_Debit); }
  
  @JSONField(serialize = false)
  @JsonIgnore
  public BigDecimal getOri_Credit() { return (BigDecimal)_getParamBufferColumnValue(IDX_Ori_Credit); }
  
  public void setOri_Credit(BigDecimal Ori_Credit) { _setParamBufferColumnValue(IDX_Ori_Credit, Ori_Credit); }
  
  @JSONField(serialize = false)
  @JsonIgnore
  public BigDecimal getLocal_Debit() { return (BigDecimal)_getParamBufferColumnValue(IDX_Local_Debit); }
  
  public void setLocal_Debit(BigDecimal Local_Debit) { _setParamBufferColumnValue(IDX_Local_Debit, Local_Debit); }
  
  @JSONField(serialize = false)
  @JsonIgnore
  public BigDecimal getLocal_Credit() { return (BigDecimal)_getParamBufferColumnValue(IDX_Local_Credit); }
  
  public void setLocal_Credit(BigDecimal Local_Credit) { _setParamBufferColumnValue(IDX_Local_Credit, Local_Credit); }
  
  /**
   * The exchange rate is stored independently of the debit and credit values; nothing in this
   * class derives one from the others.
   */
  @JSONField(serialize = false)
  @JsonIgnore
  public BigDecimal getLocal_ExchangeRate() { return (BigDecimal)_getParamBufferColumnValue(IDX_Local_ExchangeRate); }
  
  public void setLocal_ExchangeRate(BigDecimal Local_ExchangeRate) { _setParamBufferColumnValue(IDX_Local_ExchangeRate, Local_ExchangeRate); }
  
  @JSONField(serialize = false)
  @JsonIgnore
  public BigDecimal getQuantity() { return (BigDecimal)_getParamBufferColumnValue(IDX_Quantity); }
  
  public void setQuantity(BigDecimal Quantity) { _setParamBufferColumnValue(IDX_Quantity, Quantity); }
  
  @JSONField(serialize = false)
  @JsonIgnore
  public BigDecimal getPrice() { return (BigDecimal)_getParamBufferColumnValue(IDX_Price); }
  
  public void setPrice(BigDecimal Price) { _setParamBufferColumnValue(IDX_Price, Price); }
  
  /**
   * Description is the first of the String columns, at position 14; the others are at positions
   * 20, 22, 26 and 27.
   */
  @JSONField(serialize = false)
  @JsonIgnore
  public String getDescription() { return (String)_getParamBufferColumnValue(IDX_Description); }
  
  public void setDescription(String Description) { _setParamBufferColumnValue(IDX_Description, Description); }
  
  @JSONField(serialize = false)
  @JsonIgnore
  public Long getMainCF_ItemId() { return (Long)_getParamBufferColumnValue(IDX_MainCF_ItemId); }
  
  public void setMainCF_ItemId(Long MainCF_ItemId) { _setParamBufferColumnValue(IDX_MainCF_ItemId, MainCF_ItemId); }
  
  /**
   * Cash-flow amounts at positions 16 and 18 each sit directly after their item id columns at 15
   * and 17.
   */
  @JSONField(serialize = false)
  @JsonIgnore
  public BigDecimal getMainCF_Amount() { return (BigDecimal)_getParamBufferColumnValue(IDX_MainCF_Amount); }
  
  public void setMainCF_Amount(BigDecimal MainCF_Amount) { _setParamBufferColumnValue(IDX_MainCF_Amount, MainCF_Amount); }
  
  @JSONField(serialize = false)
  @JsonIgnore
  public Long getSupCF_ItemId() { return (Long)_getParamBufferColumnValue(IDX_SupCF_ItemId); }
  
  public void setSupCF_ItemId(Long SupCF_ItemId) { _setParamBufferColumnValue(IDX_SupCF_ItemId, SupCF_ItemId); }
  
  @JSONField(serialize = false)
  @JsonIgnore
  public BigDecimal getSupCF_Amount() { return (BigDecimal)_getParamBufferColumnValue(IDX_SupCF_Amount); }
  
  public void setSupCF_Amount(BigDecimal SupCF_Amount) { _setParamBufferColumnValue(IDX_SupCF_Amount, SupCF_Amount); }
  
  /**
   * Expire_Date is the only column typed Date in the metadata.
   */
  @JSONField(serialize = false)
  @JsonIgnore
  public Date getExpire_Date() { return (Date)_getParamBufferColumnValue(IDX_Expire_Date); }
  
  public void setExpire_Date(Date Expire_Date) { _setParamBufferColumnValue(IDX_Expire_Date, Expire_Date); }
  
  @JSONField(serialize = false)
  @JsonIgnore
  public String getBusinessNum() { return (String)_getParamBufferColumnValue(IDX_BusinessNum); }
  
  public void setBusinessNum(String BusinessNum) { _setParamBufferColumnValue(IDX_BusinessNum, BusinessNum); }
  
  @JSONField(serialize = false)
  @JsonIgnore
  public Long getSrc_EventLineId() { return (Long)_getParamBufferColumnValue(IDX_Src_EventLineId); }
  
  public void setSrc_EventLineId(Long Src_EventLineId) { _setParamBufferColumnValue(IDX_Src_EventLineId, Src_EventLineId); }
  
  /**
   * SourceEntry is held as a String, while the neighbouring source ids at 21 and 23 are Longs.
   */
  @JSONField(serialize = false)
  @JsonIgnore
  public String getSourceEntry() { return (String)_getParamBufferColumnValue(IDX_SourceEntry); }
  
  public void setSourceEntry(String SourceEntry) { _setParamBufferColumnValue(IDX_SourceEntry, SourceEntry); }
  
  @JSONField(serialize = false)
  @JsonIgnore
  public Long getSrc_BillentryId() { return (Long)_getParamBufferColumnValue(IDX_Src_BillentryId); }
  
  public void setSrc_BillentryId(Long Src_BillentryId) { _setParamBufferColumnValue(IDX_Src_BillentryId, Src_BillentryId); }
  
  @JSONField(serialize = false)
  @JsonIgnore
  public Long getMainCF_AssGrpId() { return (Long)_getParamBufferColumnValue(IDX_MainCF_AssGrpId); }
  
  public void setMainCF_AssGrpId(Long MainCF_AssGrpId) { _setParamBufferColumnValue(IDX_MainCF_AssGrpId, MainCF_AssGrpId); }
  
  @JSONField(serialize = false)
  @JsonIgnore
  public Long getLineTypeId() { return (Long)_getParamBufferColumnValue(IDX_LineTypeId); }
  
  public void setLineTypeId(Long LineTypeId) { _setParamBufferColumnValue(IDX_LineTypeId, LineTypeId); }
  
  /**
   * Entrydc is stored as a String, exactly as given to the setter.
   */
  @JSONField(serialize = false)
  @JsonIgnore
  public String getEntrydc() { return (String)_getParamBufferColumnValue(IDX_Entrydc); }
  
  public void setEntrydc(String Entrydc) { _setParamBufferColumnValue(IDX_Entrydc, Entrydc); }
  
  /**
   * The metadata types this column as String, but the setter stores a Character. For that reason
   * the value goes through ObjectConverterFactory.getCharacter instead of a direct cast, which
   * would fail on a String cell.
   */
  @JSONField(serialize = false)
  @JsonIgnore
  public Character getNeedMerge() { return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_NeedMerge)); }
  
  /**
   * Writes the Character as is; no conversion to the String type declared in dtoMeta happens here.
   */
  public void setNeedMerge(Character NeedMerge) { _setParamBufferColumnValue(IDX_NeedMerge, NeedMerge); }
  
  @JSONField(serialize = false)
  @JsonIgnore
  public Long getDimGrpValId() { return (Long)_getParamBufferColumnValue(IDX_DimGrpValId); }
  
  /**
   * Position 28 is the last column; a new column would take 29, and both metadata arrays would
   * need a matching element.
   */
  public void setDimGrpValId(Long DimGrpValId) { _setParamBufferColumnValue(IDX_DimGrpValId, DimGrpValId); }
}
