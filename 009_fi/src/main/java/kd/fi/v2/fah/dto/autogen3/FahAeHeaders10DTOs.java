/*
 * Defines a collection class for rows of the t_fah_ae_headers table, declared through a single
 * shared column description built once from 31 column names and 31 value types. Each column has a
 * fixed integer index. Every typed getter and setter reads or writes the column buffer kept by
 * AbstractBaseDTOCollection at that index. Most getters cast the stored value to the getter's
 * type. The two status getters convert the value to a Character instead. The table name and entity
 * name are reported through getters that are kept out of JSON output.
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
 * @Description: t_fah_ae_headers DTOs
 */
@SuppressWarnings("serial")
public class FahAeHeaders10DTOs extends AbstractBaseDTOCollection {

  /**
   * The same constant is returned by getTableName and handed to buildSimpleBaseDTOMeta, so the
   * meta and the reported table name cannot drift apart; DTO_EntityName is used only by
   * getEntityName.
   */
  public static final String DTO_TableName = "t_fah_ae_headers";
  public static final String DTO_EntityName = "fah_ae_headers";

  // =========== 列 索引 ============//
  public static final int IDX_Id = 0;
  /**
   * Each index is written as an offset from IDX_Id, so the indices run contiguously from 0 to 30;
   * index n must point at position n in both the name array and the type array of dtoMeta below.
   */
  public static final int IDX_BookTypeId = IDX_Id + 1;
  public static final int IDX_BookId = IDX_Id + 2;
  public static final int IDX_OrgId = IDX_Id + 3;
  public static final int IDX_PeriodId = IDX_Id + 4;
  public static final int IDX_TypeId = IDX_Id + 5;
  public static final int IDX_Description = IDX_Id + 6;
  public static final int IDX_BizDate = IDX_Id + 7;
  public static final int IDX_BookedDate = IDX_Id + 8;
  public static final int IDX_Src_SysType = IDX_Id + 9;
  public static final int IDX_Src_SysId = IDX_Id + 10;
  public static final int IDX_Src_BillType = IDX_Id + 11;
  public static final int IDX_Src_BillId = IDX_Id + 12;
  public static final int IDX_Src_BillNo = IDX_Id + 13;
  public static final int IDX_Attachments = IDX_Id + 14;
  /**
   * Worked example: IDX_Loc_DebitAmt is 0 + 15 = 15, position 15 in the name array is
   * "loc_DebitAmt" and in the type array is Amount, which is why its getter casts to BigDecimal.
   */
  public static final int IDX_Loc_DebitAmt = IDX_Id + 15;
  public static final int IDX_Loc_CreditAmt = IDX_Id + 16;
  public static final int IDX_Loc_CurrencyId = IDX_Id + 17;
  public static final int IDX_SrcEventId = IDX_Id + 18;
  public static final int IDX_AcctRuleId = IDX_Id + 19;
  public static final int IDX_AcctRuleVersion = IDX_Id + 20;
  public static final int IDX_AcctPurposeId = IDX_Id + 21;
  public static final int IDX_AcctPurposeVersion = IDX_Id + 22;
  public static final int IDX_CreatorId = IDX_Id + 23;
  public static final int IDX_CreateTime = IDX_Id + 24;
  public static final int IDX_RequestId = IDX_Id + 25;
  public static final int IDX_MergeGrpKey = IDX_Id + 26;
  public static final int IDX_RelateId = IDX_Id + 27;
  /**
   * Index 28 is declared as String in the type array, yet its accessors use Character, which is
   * why its getter converts rather than casts.
   */
  public static final int IDX_ReverseStatus = IDX_Id + 28;
  public static final int IDX_MergeRuleId = IDX_Id + 29;
  /**
   * IDX_VoucherStatus is 30, the last of 31 entries; adding a column means appending a name, a
   * type and a new constant at 31 so existing indices stay put.
   */
  public static final int IDX_VoucherStatus = IDX_Id + 30;
  // =========== 列 索引 ============//

  public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
    DTO_TableName,
    new String[] {"id", "bookTypeId", "bookId", "orgId", "periodId", "typeId", "description", "bizDate", "bookedDate", "src_SysType", "src_SysId", "src_BillType", "src_BillId", "src_BillNo", "attachments", "loc_DebitAmt", "loc_CreditAmt", "loc_CurrencyId", "srcEventId", "acctRuleId", "acctRuleVersion", "acctPurposeId", "acctPurposeVersion", "creatorId", "createTime", "requestId", "mergeGrpKey", "relateId", "reverseStatus", "mergeRuleId", "voucherStatus"},
    new DataValueTypeEnum[] {DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Int, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String}
    );

  /**
   * Leaves all setup to the base class; the column layout comes from the static dtoMeta, not from
   * the constructor.
   */
  public FahAeHeaders10DTOs() {
  }

  /**
   * initialSize is passed to the base class unchanged; this class applies no check or default of
   * its own.
   */
  public FahAeHeaders10DTOs(int initialSize) {
    super(initialSize);
  }

  /**
   * Returns the one static meta, so every instance of this class shares the same column names,
   * types and order.
   */
  protected SimpleBaseDTOMeta getDtoMeta() {
    return dtoMeta;
  }

  /**
   * Both annotations keep the entity name out of fastjson and Jackson output, so a serialized
   * collection carries no extra entityName property.
   */
  @JSONField(serialize = false)
  @JsonIgnore
  public String getEntityName() {
    return DTO_EntityName;
  }

  /**
   * Overrides the base method with the constant table name; like getEntityName it is hidden from
   * both JSON libraries.
   */
  @Override
  @JSONField(serialize = false)
  @JsonIgnore
  public String getTableName() {
    return DTO_TableName;
  }

  /**
   * Accessors address columns through the IDX_ constants. If the dtoMeta order changes, every IDX_
   * value it moves must be changed by hand to match. Each getter is hidden from fastjson and
   * Jackson, so column values are never written as bean properties.
   */
  @JSONField(serialize = false)
  @JsonIgnore
  public Long getId() {
    // A plain cast: a null stored value comes back as null, while a value of another type, such as
    // an Integer placed at this index by other code, would throw ClassCastException here.
    return (Long) _getParamBufferColumnValue(IDX_Id);
  }

  /**
   * Each setter's parameter type matches its getter's cast, so a value written through the setter
   * always reads back through the getter without a cast failure.
   */
  public void setId(Long id) {
    _setParamBufferColumnValue(IDX_Id, id);
  }
  @JSONField(serialize = false)
  @JsonIgnore
  public Long getBookTypeId() {
    return (Long) _getParamBufferColumnValue(IDX_BookTypeId);
  }

  public void setBookTypeId(Long bookTypeId) {
    _setParamBufferColumnValue(IDX_BookTypeId, bookTypeId);
  }
  @JSONField(serialize = false)
  @JsonIgnore
  public Long getBookId() {
    return (Long) _getParamBufferColumnValue(IDX_BookId);
  }

  public void setBookId(Long bookId) {
    _setParamBufferColumnValue(IDX_BookId, bookId);
  }
  @JSONField(serialize = false)
  @JsonIgnore
  public Long getOrgId() {
    return (Long) _getParamBufferColumnValue(IDX_OrgId);
  }

  public void setOrgId(Long orgId) {
    _setParamBufferColumnValue(IDX_OrgId, orgId);
  }
  @JSONField(serialize = false)
  @JsonIgnore
  public Long getPeriodId() {
    return (Long) _getParamBufferColumnValue(IDX_PeriodId);
  }

  public void setPeriodId(Long periodId) {
    _setParamBufferColumnValue(IDX_PeriodId, periodId);
  }
  @JSONField(serialize = false)
  @JsonIgnore
  public Long getTypeId() {
    return (Long) _getParamBufferColumnValue(IDX_TypeId);
  }

  public void setTypeId(Long typeId) {
    _setParamBufferColumnValue(IDX_TypeId, typeId);
  }
  @JSONField(serialize = false)
  @JsonIgnore
  public String getDescription() {
    return (String) _getParamBufferColumnValue(IDX_Description);
  }

  public void setDescription(String description) {
    _setParamBufferColumnValue(IDX_Description, description);
  }
  @JSONField(serialize = false)
  @JsonIgnore
  public Date getBizDate() {
    // Columns typed Date in the meta (bizDate, bookedDate, createTime) are cast straight to
    // java.util.Date; no conversion from other date types happens here.
    return (Date) _getParamBufferColumnValue(IDX_BizDate);
  }

  public void setBizDate(Date bizDate) {
    _setParamBufferColumnValue(IDX_BizDate, bizDate);
  }
  @JSONField(serialize = false)
  @JsonIgnore
  public Date getBookedDate() {
    return (Date) _getParamBufferColumnValue(IDX_BookedDate);
  }

  public void setBookedDate(Date bookedDate) {
    _setParamBufferColumnValue(IDX_BookedDate, bookedDate);
  }
  @JSONField(serialize = false)
  @JsonIgnore
  public Long getSrc_SysType() {
    return (Long) _getParamBufferColumnValue(IDX_Src_SysType);
  }

  public void setSrc_SysType(Long src_SysType) {
    _setParamBufferColumnValue(IDX_Src_SysType, src_SysType);
  }
  @JSONField(serialize = false)
  @JsonIgnore
  public Long getSrc_SysId() {
    return (Long) _getParamBufferColumnValue(IDX_Src_SysId);
  }

  public void setSrc_SysId(Long src_SysId) {
    _setParamBufferColumnValue(IDX_Src_SysId, src_SysId);
  }
  @JSONField(serialize = false)
  @JsonIgnore
  public String getSrc_BillType() {
    return (String) _getParamBufferColumnValue(IDX_Src_BillType);
  }

  public void setSrc_BillType(String src_BillType) {
    _setParamBufferColumnValue(IDX_Src_BillType, src_BillType);
  }
  @JSONField(serialize = false)
  @JsonIgnore
  public Long getSrc_BillId() {
    return (Long) _getParamBufferColumnValue(IDX_Src_BillId);
  }

  public void setSrc_BillId(Long src_BillId) {
    _setParamBufferColumnValue(IDX_Src_BillId, src_BillId);
  }
  @JSONField(serialize = false)
  @JsonIgnore
  public String getSrc_BillNo() {
    return (String) _getParamBufferColumnValue(IDX_Src_BillNo);
  }

  public void setSrc_BillNo(String src_BillNo) {
    _setParamBufferColumnValue(IDX_Src_BillNo, src_BillNo);
  }
  @JSONField(serialize = false)
  @JsonIgnore
  public Integer getAttachments() {
    // The Int columns (attachments, acctRuleVersion, acctPurposeVersion) are read as Integer, so a
    // Long stored at these indices would fail the cast.
    return (Integer) _getParamBufferColumnValue(IDX_Attachments);
  }

  public void setAttachments(Integer attachments) {
    _setParamBufferColumnValue(IDX_Attachments, attachments);
  }
  @JSONField(serialize = false)
  @JsonIgnore
  public BigDecimal getLoc_DebitAmt() {
    // Amount columns map to BigDecimal; the value is returned as stored, with no scale or rounding
    // applied by this class.
    return (BigDecimal) _getParamBufferColumnValue(IDX_Loc_DebitAmt);
  }

  public void setLoc_DebitAmt(BigDecimal loc_DebitAmt) {
    _setParamBufferColumnValue(IDX_Loc_DebitAmt, loc_DebitAmt);
  }
  @JSONField(serialize = false)
  @JsonIgnore
  public BigDecimal getLoc_CreditAmt() {
    return (BigDecimal) _getParamBufferColumnValue(IDX_Loc_CreditAmt);
  }

  public void setLoc_CreditAmt(BigDecimal loc_CreditAmt) {
    _setParamBufferColumnValue(IDX_Loc_CreditAmt, loc_CreditAmt);
  }
  @JSONField(serialize = false)
  @JsonIgnore
  public Long getLoc_CurrencyId() {
    return (Long) _getParamBufferColumnValue(IDX_Loc_CurrencyId);
  }

  public void setLoc_CurrencyId(Long loc_CurrencyId) {
    _setParamBufferColumnValue(IDX_Loc_CurrencyId, loc_CurrencyId);
  }
  @JSONField(serialize = false)
  @JsonIgnore
  public Long getSrcEventId() {
    return (Long) _getParamBufferColumnValue(IDX_SrcEventId);
  }

  public void setSrcEventId(Long srcEventId) {
    _setParamBufferColumnValue(IDX_SrcEventId, srcEventId);
  }
  @JSONField(serialize = false)
  @JsonIgnore
  public Long getAcctRuleId() {
    return (Long) _getParamBufferColumnValue(IDX_AcctRuleId);
  }

  public void setAcctRuleId(Long acctRuleId) {
    _setParamBufferColumnValue(IDX_AcctRuleId, acctRuleId);
  }
  @JSONField(serialize = false)
  @JsonIgnore
  public Integer getAcctRuleVersion() {
    // Same Int-to-Integer cast as attachments, so a null or unset version reads as null, not zero.
    return (Integer) _getParamBufferColumnValue(IDX_AcctRuleVersion);
  }

  public void setAcctRuleVersion(Integer acctRuleVersion) {
    _setParamBufferColumnValue(IDX_AcctRuleVersion, acctRuleVersion);
  }
  @JSONField(serialize = false)
  @JsonIgnore
  public Long getAcctPurposeId() {
    // Every BaseProp column in the meta is read as Long, including src_SysType and the other
    // id-like columns.
    return (Long) _getParamBufferColumnValue(IDX_AcctPurposeId);
  }

  public void setAcctPurposeId(Long acctPurposeId) {
    _setParamBufferColumnValue(IDX_AcctPurposeId, acctPurposeId);
  }
  @JSONField(serialize = false)
  @JsonIgnore
  public Integer getAcctPurposeVersion() {
    return (Integer) _getParamBufferColumnValue(IDX_AcctPurposeVersion);
  }

  public void setAcctPurposeVersion(Integer acctPurposeVersion) {
    _setParamBufferColumnValue(IDX_AcctPurposeVersion, acctPurposeVersion);
  }
  @JSONField(serialize = false)
  @JsonIgnore
  public Long getCreatorId() {
    return (Long) _getParamBufferColumnValue(IDX_CreatorId);
  }

  public void setCreatorId(Long creatorId) {
    _setParamBufferColumnValue(IDX_CreatorId, creatorId);
  }
  @JSONField(serialize = false)
  @JsonIgnore
  public Date getCreateTime() {
    return (Date) _getParamBufferColumnValue(IDX_CreateTime);
  }

  public void setCreateTime(Date createTime) {
    _setParamBufferColumnValue(IDX_CreateTime, createTime);
  }
  @JSONField(serialize = false)
  @JsonIgnore
  public Long getRequestId() {
    return (Long) _getParamBufferColumnValue(IDX_RequestId);
  }

  public void setRequestId(Long requestId) {
    _setParamBufferColumnValue(IDX_RequestId, requestId);
  }
  @JSONField(serialize = false)
  @JsonIgnore
  public String getMergeGrpKey() {
    // mergeGrpKey is one of the String columns, cast directly like description and src_BillNo.
    return (String) _getParamBufferColumnValue(IDX_MergeGrpKey);
  }

  public void setMergeGrpKey(String mergeGrpKey) {
    _setParamBufferColumnValue(IDX_MergeGrpKey, mergeGrpKey);
  }
  @JSONField(serialize = false)
  @JsonIgnore
  public Long getRelateId() {
    return (Long) _getParamBufferColumnValue(IDX_RelateId);
  }

  public void setRelateId(Long relateId) {
    _setParamBufferColumnValue(IDX_RelateId, relateId);
  }
  @JSONField(serialize = false)
  @JsonIgnore
  public Character getReverseStatus() {
    // Unlike the other getters, this one passes the raw value to
    // ObjectConverterFactory.getCharacter instead of casting, because the meta types this column
    // as String while the setter stores a Character, so the buffer may hold either form.
    return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseStatus));
  }

  public void setReverseStatus(Character reverseStatus) {
    // The Character is stored as given, with no conversion to the String type the meta declares;
    // reading it back relies on the converter in the getter.
    _setParamBufferColumnValue(IDX_ReverseStatus, reverseStatus);
  }
  @JSONField(serialize = false)
  @JsonIgnore
  public Long getMergeRuleId() {
    return (Long) _getParamBufferColumnValue(IDX_MergeRuleId);
  }

  public void setMergeRuleId(Long mergeRuleId) {
    _setParamBufferColumnValue(IDX_MergeRuleId, mergeRuleId);
  }
  @JSONField(serialize = false)
  @JsonIgnore
  public Character getVoucherStatus() {
    // Same conversion as getReverseStatus, for the other String-typed status column at index 30.
    return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_VoucherStatus));
  }

  public void setVoucherStatus(Character voucherStatus) {
    // Stores the Character unchanged at the last index; as with every setter here, there is no
    // bounds or value check beyond the parameter type.
    _setParamBufferColumnValue(IDX_VoucherStatus, voucherStatus);
  }

}
