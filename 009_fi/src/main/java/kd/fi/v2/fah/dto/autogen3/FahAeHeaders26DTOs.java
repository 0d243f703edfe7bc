/*
 * Holds accounting-entry header data for table t_fah_ae_headers and reads and writes each column
 * through the base collection's parameter buffer, addressed by a fixed integer index. The static
 * dtoMeta pairs 31 column names with 31 value types in the same order as the IDX_ constants, and
 * the base class obtains it through getDtoMeta. Each typed getter casts or converts the buffered
 * value, and each setter stores its argument unchanged at the matching index. All getters,
 * including entity and table name, are excluded from fastjson and Jackson serialization.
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
 * One subclass of AbstractBaseDTOCollection per table; the generic buffer logic sits in the base
 * class, and this class supplies only the metadata and the typed accessors.
 */
public class FahAeHeaders26DTOs extends AbstractBaseDTOCollection {
  /**
   * Physical table name; passed into dtoMeta and returned by getTableName.
   */
  public final static String DTO_TableName = "t_fah_ae_headers";
  /**
   * Entity name, distinct from the table name by its missing prefix; only getEntityName returns
   * it.
   */
  public final static String DTO_EntityName = "fah_ae_headers";
  /**
   * Each IDX_ value is a position shared by three lists: these constants, the name array and the
   * type array in dtoMeta. For example IDX_Loc_CreditAmt is 16, so name 16 is "loc_CreditAmt" and
   * type 16 is Amount. Inserting or removing a column means shifting all three together, or
   * accessors will read the wrong slot.
   */
  final static public int IDX_Id = 0;
  final static public int IDX_BookTypeId = 1;
  final static public int IDX_BookId = 2;
  final static public int IDX_OrgId = 3;
  final static public int IDX_PeriodId = 4;
  final static public int IDX_TypeId = 5;
  final static public int IDX_Description = 6;
  final static public int IDX_BizDate = 7;
  final static public int IDX_BookedDate = 8;
  final static public int IDX_Src_SysType = 9;
  final static public int IDX_Src_SysId = 10;
  final static public int IDX_Src_BillType = 11;
  final static public int IDX_Src_BillId = 12;
  final static public int IDX_Src_BillNo = 13;
  final static public int IDX_Attachments = 14;
  final static public int IDX_Loc_DebitAmt = 15;
  final static public int IDX_Loc_CreditAmt = 16;
  final static public int IDX_Loc_CurrencyId = 17;
  final static public int IDX_SrcEventId = 18;
  final static public int IDX_AcctRuleId = 19;
  final static public int IDX_AcctRuleVersion = 20;
  final static public int IDX_AcctPurposeId = 21;
  final static public int IDX_AcctPurposeVersion = 22;
  final static public int IDX_CreatorId = 23;
  final static public int IDX_CreateTime = 24;
  final static public int IDX_RequestId = 25;
  final static public int IDX_MergeGrpKey = 26;
  final static public int IDX_RelateId = 27;
  final static public int IDX_ReverseStatus = 28;
  final static public int IDX_MergeRuleId = 29;
  final static public int IDX_VoucherStatus = 30;

  /**
   * Built once per class load and shared by every instance, so it must not be altered per
   * collection. Both arrays have 31 entries, matching indices 0 through 30.
   */
  final static public SimpleBaseDTOMeta dtoMeta =  SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
                 DTO_TableName,
                 new String[] {
                     "id","bookTypeId","bookId","orgId","periodId","typeId","description","bizDate","bookedDate","src_SysType","src_SysId","src_BillType","src_BillId","src_BillNo","attachments","loc_DebitAmt","loc_CreditAmt","loc_CurrencyId","srcEventId","acctRuleId","acctRuleVersion","acctPurposeId","acctPurposeVersion","creatorId","createTime","requestId","mergeGrpKey","relateId","reverseStatus","mergeRuleId","voucherStatus"},
                 new DataValueTypeEnum[] {
                     DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.Date,DataValueTypeEnum.Date,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.Int,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Date,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String}
           );
  /**
   * Hook through which the base class reaches the column layout; returning the static instance
   * keeps all collections of this type on one layout.
   */
  protected SimpleBaseDTOMeta getDtoMeta(){return dtoMeta;}

  /**
   * Leaves all sizing to the base class defaults.
   */
  public FahAeHeaders26DTOs() {
  }
  /**
   * Passes the requested initial size straight to the base constructor.
   */
  public FahAeHeaders26DTOs(int initialSize) {
     super(initialSize);
  }
  /**
   * Kept out of serialized output so only buffered column data, not derived constants, travels
   * with the object.
   */
  @JSONField(serialize = false)
  @JsonIgnore
  public String getEntityName() {
    return DTO_EntityName;
  }
  /**
   * Overrides the base accessor and, like every getter here, is marked ignored for both JSON
   * libraries.
   */
  @Override
  @JSONField(serialize = false)
  @JsonIgnore
  public String getTableName() {
    return DTO_TableName;
  }
  @JSONField(serialize = false)
  @JsonIgnore
  public Long getId() {
     // A plain cast: an empty slot yields null, while a value of another type in this slot throws
     // ClassCastException at this point.
     return (Long) _getParamBufferColumnValue(IDX_Id);
  }
  /**
   * Stores the argument as given; null is written through like any other value.
   */
  public void setId(Long param) {
     _setParamBufferColumnValue(IDX_Id, param);
  }
  @JSONField(serialize = false)
  @JsonIgnore
  public Long getBookTypeId() {
     return (Long) _getParamBufferColumnValue(IDX_BookTypeId);
  }
  public void setBookTypeId(Long param) {
     _setParamBufferColumnValue(IDX_BookTypeId, param);
  }
  @JSONField(serialize = false)
  @JsonIgnore
  public Long getBookId() {
     return (Long) _getParamBufferColumnValue(IDX_BookId);
  }
  public void setBookId(Long param) {
     _setParamBufferColumnValue(IDX_BookId, param);
  }
  @JSONField(serialize = false)
  @JsonIgnore
  public Long getOrgId() {
     return (Long) _getParamBufferColumnValue(IDX_OrgId);
  }
  public void setOrgId(Long param) {
     _setParamBufferColumnValue(IDX_OrgId, param);
  }
  @JSONField(serialize = false)
  @JsonIgnore
  public Long getPeriodId() {
     return (Long) _getParamBufferColumnValue(IDX_PeriodId);
  }
  public void setPeriodId(Long param) {
     _setParamBufferColumnValue(IDX_PeriodId, param);
  }
  @JSONField(serialize = false)
  @JsonIgnore
  public Long getTypeId() {
     return (Long) _getParamBufferColumnValue(IDX_TypeId);
  }
  public void setTypeId(Long param) {
     _setParamBufferColumnValue(IDX_TypeId, param);
  }
  @JSONField(serialize = false)
  @JsonIgnore
  public String getDescription() {
     return (String) _getParamBufferColumnValue(IDX_Description);
  }
  public void setDescription(String param) {
     _setParamBufferColumnValue(IDX_Description, param);
  }
  @JSONField(serialize = false)
  @JsonIgnore
  public Date getBizDate() {
     // Declared as Date in dtoMeta; a java.util.Date must be in the slot for this cast to succeed.
     return (Date) _getParamBufferColumnValue(IDX_BizDate);
  }
  public void setBizDate(Date param) {
     _setParamBufferColumnValue(IDX_BizDate, param);
  }
  @JSONField(serialize = false)
  @JsonIgnore
  public Date getBookedDate() {
     return (Date) _getParamBufferColumnValue(IDX_BookedDate);
  }
  public void setBookedDate(Date param) {
     _setParamBufferColumnValue(IDX_BookedDate, param);
  }
  @JSONField(serialize = false)
  @JsonIgnore
  public Long getSrc_SysType() {
     // Declared BaseProp in dtoMeta, the type this class also uses for id-style Long columns.
     return (Long) _getParamBufferColumnValue(IDX_Src_SysType);
  }
  public void setSrc_SysType(Long param) {
     _setParamBufferColumnValue(IDX_Src_SysType, param);
  }
  @JSONField(serialize = false)
  @JsonIgnore
  public Long getSrc_SysId() {
     return (Long) _getParamBufferColumnValue(IDX_Src_SysId);
  }
  public void setSrc_SysId(Long param) {
     _setParamBufferColumnValue(IDX_Src_SysId, param);
  }
  @JSONField(serialize = false)
  @JsonIgnore
  public String getSrc_BillType() {
     // Unlike the neighbouring Src_ columns, bill type is a String column in dtoMeta.
     return (String) _getParamBufferColumnValue(IDX_Src_BillType);
  }
  public void setSrc_BillType(String param) {
     _setParamBufferColumnValue(IDX_Src_BillType, param);
  }
  @JSONField(serialize = false)
  @JsonIgnore
  public Long getSrc_BillId() {
     return (Long) _getParamBufferColumnValue(IDX_Src_BillId);
  }
  public void setSrc_BillId(Long param) {
     _setParamBufferColumnValue(IDX_Src_BillId, param);
  }
  @JSONField(serialize = false)
  @JsonIgnore
  public String getSrc_BillNo() {
     return (String) _getParamBufferColumnValue(IDX_Src_BillNo);
  }
  public void setSrc_BillNo(String param) {
     _setParamBufferColumnValue(IDX_Src_BillNo, param);
  }
  @JSONField(serialize = false)
  @JsonIgnore
  public Integer getAttachments() {
     // Declared Int in dtoMeta, so the slot must hold an Integer rather than a Long.
     return (Integer) _getParamBufferColumnValue(IDX_Attachments);
  }
  public void setAttachments(Integer param) {
     _setParamBufferColumnValue(IDX_Attachments, param);
  }
  @JSONField(serialize = false)
  @JsonIgnore
  public BigDecimal getLoc_DebitAmt() {
     // Declared Amount in dtoMeta; the slot must hold a BigDecimal for this cast.
     return (BigDecimal) _getParamBufferColumnValue(IDX_Loc_DebitAmt);
  }
  public void setLoc_DebitAmt(BigDecimal param) {
     _setParamBufferColumnValue(IDX_Loc_DebitAmt, param);
  }
  @JSONField(serialize = false)
  @JsonIgnore
  public BigDecimal getLoc_CreditAmt() {
     // Same Amount column type as the debit side at index 15.
     return (BigDecimal) _getParamBufferColumnValue(IDX_Loc_CreditAmt);
  }
  public void setLoc_CreditAmt(BigDecimal param) {
     _setParamBufferColumnValue(IDX_Loc_CreditAmt, param);
  }
  @JSONField(serialize = false)
  @JsonIgnore
  public Long getLoc_CurrencyId() {
     return (Long) _getParamBufferColumnValue(IDX_Loc_CurrencyId);
  }
  public void setLoc_CurrencyId(Long param) {
     _setParamBufferColumnValue(IDX_Loc_CurrencyId, param);
  }
  @JSONField(serialize = false)
  @JsonIgnore
  public Long getSrcEventId() {
     return (Long) _getParamBufferColumnValue(IDX_SrcEventId);
  }
  public void setSrcEventId(Long param) {
     _setParamBufferColumnValue(IDX_SrcEventId, param);
  }
  @JSONField(serialize = false)
  @JsonIgnore
  public Long getAcctRuleId() {
     return (Long) _getParamBufferColumnValue(IDX_AcctRuleId);
  }
  public void setAcctRuleId(Long param) {
     _setParamBufferColumnValue(IDX_AcctRuleId, param);
  }
  @JSONField(serialize = false)
  @JsonIgnore
  public Integer getAcctRuleVersion() {
     // Rule version is an Int column while the rule id beside it is BaseProp, so the two use
     // different boxed types.
     return (Integer) _getParamBufferColumnValue(IDX_AcctRuleVersion);
  }
  public void setAcctRuleVersion(Integer param) {
     _setParamBufferColumnValue(IDX_AcctRuleVersion, param);
  }
  @JSONField(serialize = false)
  @JsonIgnore
  public Long getAcctPurposeId() {
     return (Long) _getParamBufferColumnValue(IDX_AcctPurposeId);
  }
  public void setAcctPurposeId(Long param) {
     _setParamBufferColumnValue(IDX_AcctPurposeId, param);
  }
  @JSONField(serialize = false)
  @JsonIgnore
  public Integer getAcctPurposeVersion() {
     // Mirrors the rule pair: purpose version is Integer, purpose id is Long.
     return (Integer) _getParamBufferColumnValue(IDX_AcctPurposeVersion);
  }
  public void setAcctPurposeVersion(Integer param) {
     _setParamBufferColumnValue(IDX_AcctPurposeVersion, param);
  }
  @JSONField(serialize = false)
  @JsonIgnore
  public Long getCreatorId() {
     return (Long) _getParamBufferColumnValue(IDX_CreatorId);
  }
  public void setCreatorId(Long param) {
     _setParamBufferColumnValue(IDX_CreatorId, param);
  }
  @JSONField(serialize = false)
  @JsonIgnore
  public Date getCreateTime() {
     // Third Date column in the layout, after biz date and booked date.
     return (Date) _getParamBufferColumnValue(IDX_CreateTime);
  }
  public void setCreateTime(Date param) {
     _setParamBufferColumnValue(IDX_CreateTime, param);
  }
  @JSONField(serialize = false)
  @JsonIgnore
  public Long getRequestId() {
     return (Long) _getParamBufferColumnValue(IDX_RequestId);
  }
  public void setRequestId(Long param) {
     _setParamBufferColumnValue(IDX_RequestId, param);
  }
  @JSONField(serialize = false)
  @JsonIgnore
  public String getMergeGrpKey() {
     // The group key is a String column, so it is cast like description and the bill fields.
     return (String) _getParamBufferColumnValue(IDX_MergeGrpKey);
  }
  public void setMergeGrpKey(String param) {
     _setParamBufferColumnValue(IDX_MergeGrpKey, param);
  }
  @JSONField(serialize = false)
  @JsonIgnore
  public Long getRelateId() {
     return (Long) _getParamBufferColumnValue(IDX_RelateId);
  }
  public void setRelateId(Long param) {
     _setParamBufferColumnValue(IDX_RelateId, param);
  }
  @JSONField(serialize = false)
  @JsonIgnore
  public Character getReverseStatus() {
     // Unlike the other getters this one does not cast; the raw buffered value goes through
     // ObjectConverterFactory.getCharacter, which fits the String type dtoMeta declares for this
     // column while the accessor exposes a Character.
     return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseStatus));
  }
  public void setReverseStatus(Character param) {
     // Stores the Character as passed; reading it back goes through the converter in the getter
     // above.
     _setParamBufferColumnValue(IDX_ReverseStatus, param);
  }
  @JSONField(serialize = false)
  @JsonIgnore
  public Long getMergeRuleId() {
     // Merge rule id is a BaseProp column read as Long, like the other id columns.
     return (Long) _getParamBufferColumnValue(IDX_MergeRuleId);
  }
  public void setMergeRuleId(Long param) {
     _setParamBufferColumnValue(IDX_MergeRuleId, param);
  }
  @JSONField(serialize = false)
  @JsonIgnore
  public Character getVoucherStatus() {
     // Same conversion path as reverse status: dtoMeta declares String, and the value is turned
     // into a Character by ObjectConverterFactory rather than cast.
     return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_VoucherStatus));
  }
  public void setVoucherStatus(Character param) {
     // Last column, index 30; any column added after it needs index 31 in the constants and both
     // dtoMeta arrays.
     _setParamBufferColumnValue(IDX_VoucherStatus, param);
  }
}
