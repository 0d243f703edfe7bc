/*
 * Gives typed, index-based access to the columns of the t_fah_ae_headers table, keeping the values
 * in a parameter buffer owned by AbstractBaseDTOCollection. Each column has an IDX constant, a
 * getter that reads the buffer slot at that index and casts or converts the value, and a setter
 * that stores the argument in the same slot. The static dtoMeta supplies the matching column names
 * and value types to the base class through getDtoMeta. The IDX numbers, the order of the names
 * array and the order of the types array must all agree for every column.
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
 * Declares 31 columns with indexes 0 through 30 and no gaps. Every getter and setter reaches the
 * base buffer only through _getParamBufferColumnValue and _setParamBufferColumnValue with its own
 * IDX constant, so two accessors touch the same slot only if their constants are equal.
 */
public class FahAeHeaders22DTOs extends AbstractBaseDTOCollection {
  /**
   * Returned by getTableName and also passed as the first argument when dtoMeta is built, so the
   * reported table name and the metadata name are always the same.
   */
  public static final String DTO_TableName = "t_fah_ae_headers";

  public static final String DTO_EntityName = "fah_ae_headers";

  /**
   * Leaves all setup to the base class's no-argument constructor, and no column values are set
   * here.
   */
  public FahAeHeaders22DTOs() {
  }

  /**
   * Hands rowCount to the base constructor unchanged; what that count sizes or limits is decided
   * by AbstractBaseDTOCollection.
   */
  public FahAeHeaders22DTOs(int rowCount) {
    super(rowCount);
  }

  /**
   * Hook through which the base class gets column metadata. It returns the one static instance, so
   * every object of this class shares the same names and types.
   */
  protected SimpleBaseDTOMeta getDtoMeta() {
    return dtoMeta;
  }

  /**
   * The two annotations keep this value out of fastjson and Jackson output. Every column getter
   * below carries the same pair, while the setters carry none.
   */
  @JSONField(
      serialize = false
  )
  @JsonIgnore
  public String getEntityName() {
    return DTO_EntityName;
  }

  @JSONField(
      serialize = false
  )
  @JsonIgnore
  public String getTableName() {
    return DTO_TableName;
  }

  /**
   * Each IDX value must equal the position of its name in dtoMeta's names array, as IDX_Id 0 maps
   * to "id". Renumbering a constant without moving the array entries makes the accessor read and
   * write another column's slot.
   */
  public static final int IDX_Id = 0;

  @JSONField(
      serialize = false
  )
  @JsonIgnore
  public Long getId() {
    // A null slot comes back as null. A slot holding anything other than a Long, for example an
    // Integer, makes this cast throw ClassCastException.
    return (Long)this._getParamBufferColumnValue(IDX_Id);
  }

  public void setId(Long Id) {
    // Stores the argument as given with no conversion, so the getter's cast succeeds only when the
    // slot was filled with a Long or null.
    this._setParamBufferColumnValue(IDX_Id, Id);
  }

  public static final int IDX_BookTypeId = 1;

  @JSONField(
      serialize = false
  )
  @JsonIgnore
  public Long getBookTypeId() {
    return (Long)this._getParamBufferColumnValue(IDX_BookTypeId);
  }

  public void setBookTypeId(Long BookTypeId) {
    this._setParamBufferColumnValue(IDX_BookTypeId, BookTypeId);
  }

  public static final int IDX_BookId = 2;

  @JSONField(
      serialize = false
  )
  @JsonIgnore
  public Long getBookId() {
    return (Long)this._getParamBufferColumnValue(IDX_BookId);
  }

  public void setBookId(Long BookId) {
    this._setParamBufferColumnValue(IDX_BookId, BookId);
  }

  public static final int IDX_OrgId = 3;

  @JSONField(
      serialize = false
  )
  @JsonIgnore
  public Long getOrgId() {
    return (Long)this._getParamBufferColumnValue(IDX_OrgId);
  }

  public void setOrgId(Long OrgId) {
    this._setParamBufferColumnValue(IDX_OrgId, OrgId);
  }

  public static final int IDX_PeriodId = 4;

  @JSONField(
      serialize = false
  )
  @JsonIgnore
  public Long getPeriodId() {
    return (Long)this._getParamBufferColumnValue(IDX_PeriodId);
  }

  public void setPeriodId(Long PeriodId) {
    this._setParamBufferColumnValue(IDX_PeriodId, PeriodId);
  }

  public static final int IDX_TypeId = 5;

  @JSONField(
      serialize = false
  )
  @JsonIgnore
  public Long getTypeId() {
    return (Long)this._getParamBufferColumnValue(IDX_TypeId);
  }

  public void setTypeId(Long TypeId) {
    this._setParamBufferColumnValue(IDX_TypeId, TypeId);
  }

  public static final int IDX_Description = 6;

  @JSONField(
      serialize = false
  )
  @JsonIgnore
  public String getDescription() {
    // Column 6 is typed String in dtoMeta, matching the String cast here.
    return (String)this._getParamBufferColumnValue(IDX_Description);
  }

  public void setDescription(String Description) {
    this._setParamBufferColumnValue(IDX_Description, Description);
  }

  /**
   * The three Date columns, bizDate at 7, bookedDate at 8 and createTime at 24, are typed Date at
   * the same positions of the types array.
   */
  public static final int IDX_BizDate = 7;

  @JSONField(
      serialize = false
  )
  @JsonIgnore
  public Date getBizDate() {
    return (Date)this._getParamBufferColumnValue(IDX_BizDate);
  }

  public void setBizDate(Date BizDate) {
    this._setParamBufferColumnValue(IDX_BizDate, BizDate);
  }

  public static final int IDX_BookedDate = 8;

  @JSONField(
      serialize = false
  )
  @JsonIgnore
  public Date getBookedDate() {
    return (Date)this._getParamBufferColumnValue(IDX_BookedDate);
  }

  public void setBookedDate(Date BookedDate) {
    this._setParamBufferColumnValue(IDX_BookedDate, BookedDate);
  }

  public static final int IDX_Src_SysType = 9;

  @JSONField(
      serialize = false
  )
  @JsonIgnore
  public Long getSrc_SysType() {
    return (Long)this._getParamBufferColumnValue(IDX_Src_SysType);
  }

  public void setSrc_SysType(Long Src_SysType) {
    this._setParamBufferColumnValue(IDX_Src_SysType, Src_SysType);
  }

  public static final int IDX_Src_SysId = 10;

  @JSONField(
      serialize = false
  )
  @JsonIgnore
  public Long getSrc_SysId() {
    return (Long)this._getParamBufferColumnValue(IDX_Src_SysId);
  }

  public void setSrc_SysId(Long Src_SysId) {
    this._setParamBufferColumnValue(IDX_Src_SysId, Src_SysId);
  }

  public static final int IDX_Src_BillType = 11;

  @JSONField(
      serialize = false
  )
  @JsonIgnore
  public String getSrc_BillType() {
    return (String)this._getParamBufferColumnValue(IDX_Src_BillType);
  }

  public void setSrc_BillType(String Src_BillType) {
    this._setParamBufferColumnValue(IDX_Src_BillType, Src_BillType);
  }

  public static final int IDX_Src_BillId = 12;

  @JSONField(
      serialize = false
  )
  @JsonIgnore
  public Long getSrc_BillId() {
    return (Long)this._getParamBufferColumnValue(IDX_Src_BillId);
  }

  public void setSrc_BillId(Long Src_BillId) {
    this._setParamBufferColumnValue(IDX_Src_BillId, Src_BillId);
  }

  public static final int IDX_Src_BillNo = 13;

  @JSONField(
      serialize = false
  )
  @JsonIgnore
  public String getSrc_BillNo() {
    return (String)this._getParamBufferColumnValue(IDX_Src_BillNo);
  }

  public void setSrc_BillNo(String Src_BillNo) {
    this._setParamBufferColumnValue(IDX_Src_BillNo, Src_BillNo);
  }

  public static final int IDX_Attachments = 14;

  @JSONField(
      serialize = false
  )
  @JsonIgnore
  public Integer getAttachments() {
    // Column 14 is typed Int in the metadata and read back as Integer, so a Long stored here would
    // fail this cast.
    return (Integer)this._getParamBufferColumnValue(IDX_Attachments);
  }

  public void setAttachments(Integer Attachments) {
    this._setParamBufferColumnValue(IDX_Attachments, Attachments);
  }

  /**
   * Worked trace: index 15 selects "loc_DebitAmt" in the names array and Amount in the types
   * array, and the getter returns the slot cast to BigDecimal. Column 16 follows the same pattern
   * for the credit amount.
   */
  public static final int IDX_Loc_DebitAmt = 15;

  @JSONField(
      serialize = false
  )
  @JsonIgnore
  public BigDecimal getLoc_DebitAmt() {
    return (BigDecimal)this._getParamBufferColumnValue(IDX_Loc_DebitAmt);
  }

  public void setLoc_DebitAmt(BigDecimal Loc_DebitAmt) {
    this._setParamBufferColumnValue(IDX_Loc_DebitAmt, Loc_DebitAmt);
  }

  public static final int IDX_Loc_CreditAmt = 16;

  @JSONField(
      serialize = false
  )
  @JsonIgnore
  public BigDecimal getLoc_CreditAmt() {
    return (BigDecimal)this._getParamBufferColumnValue(IDX_Loc_CreditAmt);
  }

  public void setLoc_CreditAmt(BigDecimal Loc_CreditAmt) {
    this._setParamBufferColumnValue(IDX_Loc_CreditAmt, Loc_CreditAmt);
  }

  public static final int IDX_Loc_CurrencyId = 17;

  @JSONField(
      serialize = false
  )
  @JsonIgnore
  public Long getLoc_CurrencyId() {
    return (Long)this._getParamBufferColumnValue(IDX_Loc_CurrencyId);
  }

  public void setLoc_CurrencyId(Long Loc_CurrencyId) {
    this._setParamBufferColumnValue(IDX_Loc_CurrencyId, Loc_CurrencyId);
  }

  public static final int IDX_SrcEventId = 18;

  @JSONField(
      serialize = false
  )
  @JsonIgnore
  public Long getSrcEventId() {
    return (Long)this._getParamBufferColumnValue(IDX_SrcEventId);
  }

  public void setSrcEventId(Long SrcEventId) {
    this._setParamBufferColumnValue(IDX_SrcEventId, SrcEventId);
  }

  public static final int IDX_AcctRuleId = 19;

  @JSONField(
      serialize = false
  )
  @JsonIgnore
  public Long getAcctRuleId() {
    return (Long)this._getParamBufferColumnValue(IDX_AcctRuleId);
  }

  public void setAcctRuleId(Long AcctRuleId) {
    this._setParamBufferColumnValue(IDX_AcctRuleId, AcctRuleId);
  }

  /**
   * Version columns acctRuleVersion at 20 and acctPurposeVersion at 22 are typed Int and use
   * Integer accessors, unlike the Long ids beside them.
   */
  public static final int IDX_AcctRuleVersion = 20;

  @JSONField(
      serialize = false
  )
  @JsonIgnore
  public Integer getAcctRuleVersion() {
    return (Integer)this._getParamBufferColumnValue(IDX_AcctRuleVersion);
  }

  public void setAcctRuleVersion(Integer AcctRuleVersion) {
    this._setParamBufferColumnValue(IDX_AcctRuleVersion, AcctRuleVersion);
  }

  public static final int IDX_AcctPurposeId = 21;

  @JSONField(
      serialize = false
  )
  @JsonIgnore
  public Long getAcctPurposeId() {
    return (Long)this._getParamBufferColumnValue(IDX_AcctPurposeId);
  }

  public void setAcctPurposeId(Long AcctPurposeId) {
    this._setParamBufferColumnValue(IDX_AcctPurposeId, AcctPurposeId);
  }

  public static final int IDX_AcctPurposeVersion = 22;

  @JSONField(
      serialize = false
  )
  @JsonIgnore
  public Integer getAcctPurposeVersion() {
    return (Integer)this._getParamBufferColumnValue(IDX_AcctPurposeVersion);
  }

  public void setAcctPurposeVersion(Integer AcctPurposeVersion) {
    this._setParamBufferColumnValue(IDX_AcctPurposeVersion, AcctPurposeVersion);
  }

  public static final int IDX_CreatorId = 23;

  @JSONField(
      serialize = false
  )
  @JsonIgnore
  public Long getCreatorId() {
    return (Long)this._getParamBufferColumnValue(IDX_CreatorId);
  }

  public void setCreatorId(Long CreatorId) {
    this._setParamBufferColumnValue(IDX_CreatorId, CreatorId);
  }

  public static final int IDX_CreateTime = 24;

  @JSONField(
      serialize = false
  )
  @JsonIgnore
  public Date getCreateTime() {
    return (Date)this._getParamBufferColumnValue(IDX_CreateTime);
  }

  public void setCreateTime(Date CreateTime) {
    this._setParamBufferColumnValue(IDX_CreateTime, CreateTime);
  }

  public static final int IDX_RequestId = 25;

  @JSONField(
      serialize = false
  )
  @JsonIgnore
  public Long getRequestId() {
    return (Long)this._getParamBufferColumnValue(IDX_RequestId);
  }

  public void setRequestId(Long RequestId) {
    this._setParamBufferColumnValue(IDX_RequestId, RequestId);
  }

  public static final int IDX_MergeGrpKey = 26;

  @JSONField(
      serialize = false
  )
  @JsonIgnore
  public String getMergeGrpKey() {
    // Column 26 is typed String in the metadata and is handled like description, with a plain
    // String cast.
    return (String)this._getParamBufferColumnValue(IDX_MergeGrpKey);
  }

  public void setMergeGrpKey(String MergeGrpKey) {
    this._setParamBufferColumnValue(IDX_MergeGrpKey, MergeGrpKey);
  }

  public static final int IDX_RelateId = 27;

  @JSONField(
      serialize = false
  )
  @JsonIgnore
  public Long getRelateId() {
    return (Long)this._getParamBufferColumnValue(IDX_RelateId);
  }

  public void setRelateId(Long RelateId) {
    this._setParamBufferColumnValue(IDX_RelateId, RelateId);
  }

  /**
   * Accessors here use Character, while the metadata types this column as String. The same holds
   * for VoucherStatus.
   */
  public static final int IDX_ReverseStatus = 28;

  @JSONField(
      serialize = false
  )
  @JsonIgnore
  public Character getReverseStatus() {
    // The raw slot value goes through ObjectConverterFactory.getCharacter rather than a cast. How
    // it handles a String, null or another type is decided by that factory method, not by this
    // class.
    return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_ReverseStatus));
  }

  public void setReverseStatus(Character ReverseStatus) {
    // Stores the Character itself, so after this call the slot holds a Character even though
    // position 28 of the types array says String.
    this._setParamBufferColumnValue(IDX_ReverseStatus, ReverseStatus);
  }

  public static final int IDX_MergeRuleId = 29;

  @JSONField(
      serialize = false
  )
  @JsonIgnore
  public Long getMergeRuleId() {
    // Column 29 is typed BaseProp and read as Long, like the other id columns.
    return (Long)this._getParamBufferColumnValue(IDX_MergeRuleId);
  }

  public void setMergeRuleId(Long MergeRuleId) {
    this._setParamBufferColumnValue(IDX_MergeRuleId, MergeRuleId);
  }

  public static final int IDX_VoucherStatus = 30;

  @JSONField(
      serialize = false
  )
  @JsonIgnore
  public Character getVoucherStatus() {
    // Uses the same factory conversion as getReverseStatus, so both status columns behave the same
    // way when the slot holds a non-Character value.
    return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_VoucherStatus));
  }

  public void setVoucherStatus(Character VoucherStatus) {
    this._setParamBufferColumnValue(IDX_VoucherStatus, VoucherStatus);
  }

  /**
   * Built once during class initialization. DTO_TableName is a compile-time constant, so declaring
   * this field last does not leave the name unset. Both arrays hold 31 entries, and entry i in
   * each describes the column whose IDX constant is i. For example, position 28 pairs
   * "reverseStatus" with String. BaseProp marks every column read as Long, Int every Integer
   * column, and Amount the two BigDecimal columns. A column added or removed must change both
   * arrays and the IDX constants together.
   */
  public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta
      .buildSimpleBaseDTOMeta(DTO_TableName, new String[] { "id",
          "bookTypeId", "bookId", "orgId", "periodId", "typeId",
          "description", "bizDate", "bookedDate", "src_SysType",
          "src_SysId", "src_BillType", "src_BillId", "src_BillNo",
          "attachments", "loc_DebitAmt", "loc_CreditAmt", "loc_CurrencyId",
          "srcEventId", "acctRuleId", "acctRuleVersion", "acctPurposeId",
          "acctPurposeVersion", "creatorId", "createTime", "requestId",
          "mergeGrpKey", "relateId", "reverseStatus", "mergeRuleId",
          "voucherStatus" }, new DataValueTypeEnum[] {
          DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
          DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
          DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
          DataValueTypeEnum.String, DataValueTypeEnum.Date,
          DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp,
          DataValueTypeEnum.BaseProp, DataValueTypeEnum.String,
          DataValueTypeEnum.BaseProp, DataValueTypeEnum.String,
          DataValueTypeEnum.Int, DataValueTypeEnum.Amount,
          DataValueTypeEnum.Amount, DataValueTypeEnum.BaseProp,
          DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
          DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp,
          DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp,
          DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp,
          DataValueTypeEnum.String, DataValueTypeEnum.BaseProp,
          DataValueTypeEnum.String, DataValueTypeEnum.BaseProp,
          DataValueTypeEnum.String });
}
