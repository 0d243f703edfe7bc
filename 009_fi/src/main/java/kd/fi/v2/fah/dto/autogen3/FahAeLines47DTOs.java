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
 * This is a typed view over a collection of t_fah_ae_lines rows. Each property is read and written
 * as a column value at a fixed index, using the shared dtoMeta as the column layout.
 */
public class FahAeLines47DTOs extends AbstractBaseDTOCollection {
  public static final String DTO_TableName = "t_fah_ae_lines";
  public static final String DTO_EntityName = "fah_ae_lines";
  /**
   * Each IDX_ value is the position of that column in the name and type arrays of dtoMeta. Index 0
   * is "id" and index 28 is "dimGrpValId".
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
   * The name array and the type array are parallel, and each position is a column index. There are
   * 29 entries in each, from 0 to 28. They must keep the same length and order as the IDX_
   * constants. The accessors below also use those positions.
   */
  public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta("t_fah_ae_lines", new String[] {"id", "entryId", "seq", "accountId", "currencyId", "measureUnitId", "assGrpId", "ori_Debit", "ori_Credit", "local_Debit", "local_Credit", "local_ExchangeRate", "quantity", "price", "description", "mainCF_ItemId", "mainCF_Amount", "supCF_ItemId", "supCF_Amount", "expire_Date", "businessNum", "src_EventLineId", "sourceEntry", "src_BillentryId", "mainCF_AssGrpId", "lineTypeId", "entrydc", "needMerge", "dimGrpValId"}, new DataValueTypeEnum[] {DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, 
        DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, 
        DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount, DataValueTypeEnum.Date, 
        DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, 
        DataValueTypeEnum.String, DataValueTypeEnum.BaseProp});
  
  public FahAeLines47DTOs() {}
  
  /**
   * initialSize is passed unchanged to the base collection.
   */
  public FahAeLines47DTOs(int initialSize) { super(initialSize); }
  
  /**
   * Every instance returns the same static metadata, so the column layout is shared by all
   * instances and must not be mutated per instance.
   */
  protected SimpleBaseDTOMeta getDtoMeta() { return dtoMeta; }
  
  /**
   * This literal must stay equal to DTO_EntityName. Both serializers skip it.
   */
  @JSONField(serialize = false)
  @JsonIgnore
  public String getEntityName() { return "fah_ae_lines"; }
  
  /**
   * This literal must stay equal to DTO_TableName and to the table name passed to
   * buildSimpleBaseDTOMeta. Both fastjson and Jackson skip it, so it is not written out as a
   * property.
   */
  @Override
  @JSONField(serialize = false)
  @JsonIgnore
  public String getTableName() { return "t_fah_ae_lines"; }
  
  /**
   * Every accessor passes a literal index rather than its IDX_ constant. If a column is inserted
   * or reordered, each literal must be updated along with the metadata arrays, or the accessors
   * will silently read and write the neighbouring column.
   */
  @JSONField(serialize = false)
  @JsonIgnore
  public Long getId() { return (Long)_getParamBufferColumnValue(0); }
  
  public void setId(Long Id) { _setParamBufferColumnValue(0, Id); }
  
  /**
   * As with all column getters, the annotations keep fastjson and Jackson from emitting the column
   * as a bean property.
   */
  @JSONField(serialize = false)
  @JsonIgnore
  public Long getEntryId() { return (Long)_getParamBufferColumnValue(1); }
  
  public void setEntryId(Long EntryId) { _setParamBufferColumnValue(1, EntryId); }
  
  @JSONField(serialize = false)
  @JsonIgnore
  public Integer getSeq() { return (Integer)_getParamBufferColumnValue(2); }
  
  public void setSeq(Integer Seq) { _setParamBufferColumnValue(2, Seq); }
  
  @JSONField(serialize = false)
  @JsonIgnore
  public Long getAccountId() { return (Long)_getParamBufferColumnValue(3); }
  
  public void setAccountId(Long AccountId) { _setParamBufferColumnValue(3, AccountId); }
  
  @JSONField(serialize = false)
  @JsonIgnore
  public Long getCurrencyId() { return (Long)_getParamBufferColumnValue(4); }
  
  public void setCurrencyId(Long CurrencyId) { _setParamBufferColumnValue(4, CurrencyId); }
  
  @JSONField(serialize = false)
  @JsonIgnore
  public Long getMeasureUnitId() { return (Long)_getParamBufferColumnValue(5); }
  
  public void setMeasureUnitId(Long MeasureUnitId) { _setParamBufferColumnValue(5, MeasureUnitId); }
  
  @JSONField(serialize = false)
  @JsonIgnore
  public Long getAssGrpId() { return (Long)_getParamBufferColumnValue(6); }
  
  public void setAssGrpId(Long AssGrpId) { _setParamBufferColumnValue(6, AssGrpId); }
  
  /**
   * The seven columns from index 7 to 13 are typed Amount and are held as BigDecimal.
   */
  @JSONField(serialize = false)
  @JsonIgnore
  public BigDecimal getOri_Debit() { return (BigDecimal)_getParamBufferColumnValue(7); }
  
  public void setOri_Debit(BigDecimal Ori_Debit) { _setParamBufferColumnValue(7, Ori_Debit); }
  
  @JSONField(serialize = false)
  @JsonIgnore
  public BigDecimal getOri_Credit() { return (BigDecimal)_getParamBufferColumnValue(8); }
  
  public void setOri_Credit(BigDecimal Ori_Credit) { _setParamBufferColumnValue(8, Ori_Credit); }
  
  @JSONField(serialize = false)
  @JsonIgnore
  public BigDecimal getLocal_Debit() { return (BigDecimal)_getParamBufferColumnValue(9); }
  
  public void setLocal_Debit(BigDecimal Local_Debit) { _setParamBufferColumnValue(9, Local_Debit); }
  
  @JSONField(serialize = false)
  @JsonIgnore
  public BigDecimal getLocal_Credit() { return (BigDecimal)_getParamBufferColumnValue(10); }
  
  public void setLocal_Credit(BigDecimal Local_Credit) { _setParamBufferColumnValue(10, Local_Credit); }
  
  @JSONField(serialize = false)
  @JsonIgnore
  public BigDecimal getLocal_ExchangeRate() { return (BigDecimal)_getParamBufferColumnValue(11); }
  
  public void setLocal_ExchangeRate(BigDecimal Local_ExchangeRate) { _setParamBufferColumnValue(11, Local_ExchangeRate); }
  
  @JSONField(serialize = false)
  @JsonIgnore
  public BigDecimal getQuantity() { return (BigDecimal)_getParamBufferColumnValue(12); }
  
  public void setQuantity(BigDecimal Quantity) { _setParamBufferColumnValue(12, Quantity); }
  
  @JSONField(serialize = false)
  @JsonIgnore
  public BigDecimal getPrice() { return (BigDecimal)_getParamBufferColumnValue(13); }
  
  public void setPrice(BigDecimal Price) { _setParamBufferColumnValue(13, Price); }
  
  @JSONField(serialize = false)
  @JsonIgnore
  public String getDescription() { return (String)_getParamBufferColumnValue(14); }
  
  public void setDescription(String Description) { _setParamBufferColumnValue(14, Description); }
  
  @JSONField(serialize = false)
  @JsonIgnore
  public Long getMainCF_ItemId() { return (Long)_getParamBufferColumnValue(15); }
  
  public void setMainCF_ItemId(Long MainCF_ItemId) { _setParamBufferColumnValue(15, MainCF_ItemId); }
  
  @JSONField(serialize = false)
  @JsonIgnore
  public BigDecimal getMainCF_Amount() { return (BigDecimal)_getParamBufferColumnValue(16); }
  
  public void setMainCF_Amount(BigDecimal MainCF_Amount) { _setParamBufferColumnValue(16, MainCF_Amount); }
  
  @JSONField(serialize = false)
  @JsonIgnore
  public Long getSupCF_ItemId() { return (Long)_getParamBufferColumnValue(17); }
  
  public void setSupCF_ItemId(Long SupCF_ItemId) { _setParamBufferColumnValue(17, SupCF_ItemId); }
  
  @JSONField(serialize = false)
  @JsonIgnore
  public BigDecimal getSupCF_Amount() { return (BigDecimal)_getParamBufferColumnValue(18); }
  
  public void setSupCF_Amount(BigDecimal SupCF_Amount) { _setParamBufferColumnValue(18, SupCF_Amount); }
  
  /**
   * The metadata types this column as Date, so the stored value must be a java.util.Date.
   */
  @JSONField(serialize = false)
  @JsonIgnore
  public Date getExpire_Date() { return (Date)_getParamBufferColumnValue(19); }
  
  public void setExpire_Date(Date Expire_Date) { _setParamBufferColumnValue(19, Expire_Date); }
  
  @JSONField(serialize = false)
  @JsonIgnore
  public String getBusinessNum() { return (String)_getParamBufferColumnValue(20); }
  
  public void setBusinessNum(String BusinessNum) { _setParamBufferColumnValue(20, BusinessNum); }
  
  @JSONField(serialize = false)
  @JsonIgnore
  public Long getSrc_EventLineId() { return (Long)_getParamBufferColumnValue(21); }
  
  public void setSrc_EventLineId(Long Src_EventLineId) { _setParamBufferColumnValue(21, Src_EventLineId); }
  
  @JSONField(serialize = false)
  @JsonIgnore
  public String getSourceEntry() { return (String)_getParamBufferColumnValue(22); }
  
  public void setSourceEntry(String SourceEntry) { _setParamBufferColumnValue(22, SourceEntry); }
  
  @JSONField(serialize = false)
  @JsonIgnore
  public Long getSrc_BillentryId() { return (Long)_getParamBufferColumnValue(23); }
  
  public void setSrc_BillentryId(Long Src_BillentryId) { _setParamBufferColumnValue(23, Src_BillentryId); }
  
  @JSONField(serialize = false)
  @JsonIgnore
  public Long getMainCF_AssGrpId() { return (Long)_getParamBufferColumnValue(24); }
  
  public void setMainCF_AssGrpId(Long MainCF_AssGrpId) { _setParamBufferColumnValue(24, MainCF_AssGrpId); }
  
  @JSONField(serialize = false)
  @JsonIgnore
  public Long getLineTypeId() { return (Long)_getParamBufferColumnValue(25); }
  
  public void setLineTypeId(Long LineTypeId) { _setParamBufferColumnValue(25, LineTypeId); }
  
  @JSONField(serialize = false)
  @JsonIgnore
  public String getEntrydc() { return (String)_getParamBufferColumnValue(26); }
  
  public void setEntrydc(String Entrydc) { _setParamBufferColumnValue(26, Entrydc); }
  
  @JSONField(serialize = false)
  @JsonIgnore
  public Character getNeedMerge() { return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(27)); }
  
  public void setNeedMerge(Character NeedMerge) { _setParamBufferColumnValue(27, NeedMerge); }
  
  @JSONField(serialize = false)
  @JsonIgnore
  public Long getDimGrpValId() { return (Long)_getParamBufferColumnValue(28); }
  
  public void setDimGrpValId(Long DimGrpValId) { _setParamBufferColumnValue(28, DimGrpValId); }
}
