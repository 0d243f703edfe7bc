/*
 * Typed column access for table t_fah_ae_headers_tmp: each getter reads, and each setter writes,
 * one slot of the inherited parameter buffer, found by the DB field index of the matching
 * FahAeHeadersTmpEnum constant. The same enum supplies the static column metadata and the default
 * values for a new row, so column positions and types are defined in the enum, not in this class.
 * createViewDTO opens a second instance over the storage returned by __getSqlParmaTableStorage.
 * Every getter, and each overriding method except getPKColumn, is hidden from both fastjson and
 * Jackson output, while the setters carry no such annotation.
 */
package kd.fi.v2.fah.autogen.dtos.xla;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.math.BigDecimal;
import java.util.Date;

import kd.fi.v2.fah.autogen.enums.xla.FahAeHeadersTmpEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;
import kd.fi.v2.fah.storage.tables.IDataTableStorage;

public class FahAeHeadersTmpDTOs extends AbstractBaseDTOCollection {
  /**
   * Built once when the class loads, from the physical table name and the enum class, and shared
   * by all instances through getDtoMeta. The table string must stay equal to the one returned by
   * getTableName.
   */
  public static final SimpleBaseDTOMeta dtoMeta = AbstractBaseDTOCollection.buildDtoMeta("t_fah_ae_headers_tmp", FahAeHeadersTmpEnum.class);

  /**
   * Leaves all setup to the no-argument base constructor; no row or storage is prepared here.
   */
  public FahAeHeadersTmpDTOs() {
  }

  /**
   * Hands the requested size straight to the base constructor, which decides what a zero or
   * negative value means.
   */
  public FahAeHeadersTmpDTOs(int initialSize) {
    super(initialSize);
  }

  /**
   * Private, so within this class it is reached only through createViewDTO, which passes in this
   * instance's existing storage instead of letting the base class start an empty one.
   */
  private FahAeHeadersTmpDTOs(IDataTableStorage srcSqlParamStorage) {
    super(srcSqlParamStorage);
  }

  @Override
  @JSONField(serialize = false)
  @JsonIgnore
  public FahAeHeadersTmpDTOs createViewDTO() {
    // The result is a new FahAeHeadersTmpDTOs built on the same storage object this instance
    // reports, whether that storage is shared or copied is decided inside the base class.
    return new FahAeHeadersTmpDTOs(__getSqlParmaTableStorage());
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public SimpleBaseDTOMeta getDtoMeta() {
    // Returns the static field itself, so every caller gets the same SimpleBaseDTOMeta instance
    // rather than a copy.
    return dtoMeta;
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public String getEntityName() {
    // Entity name and table name differ only by the "t_" prefix: "fah_ae_headers_tmp" here against
    // "t_fah_ae_headers_tmp" in getTableName, so a rename has to change both strings and the one
    // passed to buildDtoMeta.
    return "fah_ae_headers_tmp";
  }

  @Override
  @JSONField(serialize = false)
  @JsonIgnore
  public String getTableName() {
    return "t_fah_ae_headers_tmp";
  }

  public int[] getPKColumn() {
    // Returns a fresh one-element array naming column index 0 on each call, so a caller that
    // changes the array does not affect later calls. This method has no JSON annotations, unlike
    // the other overrides.
    return new int[] {0};
  }

  @JSONField(serialize = false)
  @JsonIgnore
  protected Object[] createNewRowWithDefaultValue() {
    // Delegates to the enum, which decides the length and the starting values of the row array.
    // Adding a column there changes what this returns without any edit here.
    return FahAeHeadersTmpEnum.createNewRowWithDefaultValue();
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public Long getId() {
    // Same pattern for every getter below: look up the enum constant's DB field index, read that
    // slot, and cast to the declared type. A null slot comes back as null, while a value of
    // another type stored in the slot throws ClassCastException at this cast.
    return (Long)_getParamBufferColumnValue(FahAeHeadersTmpEnum.Id.getDBFieldIndex());
  }

  public void setId(Long _id) {
  	// Same pattern for every setter below: the value goes into the slot at the enum's DB field
  	// index with no check or conversion here, so passing null is handed to the buffer as is.
  	_setParamBufferColumnValue(FahAeHeadersTmpEnum.Id.getDBFieldIndex(), _id);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public Long getBookTypeId() {
    return (Long)_getParamBufferColumnValue(FahAeHeadersTmpEnum.BookTypeId.getDBFieldIndex());
  }

  public void setBookTypeId(Long _bookTypeId) {
  	_setParamBufferColumnValue(FahAeHeadersTmpEnum.BookTypeId.getDBFieldIndex(), _bookTypeId);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public Long getBookId() {
    return (Long)_getParamBufferColumnValue(FahAeHeadersTmpEnum.BookId.getDBFieldIndex());
  }

  public void setBookId(Long _bookId) {
  	_setParamBufferColumnValue(FahAeHeadersTmpEnum.BookId.getDBFieldIndex(), _bookId);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public Long getOrgId() {
    return (Long)_getParamBufferColumnValue(FahAeHeadersTmpEnum.OrgId.getDBFieldIndex());
  }

  public void setOrgId(Long _orgId) {
  	_setParamBufferColumnValue(FahAeHeadersTmpEnum.OrgId.getDBFieldIndex(), _orgId);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public Long getPeriodId() {
    return (Long)_getParamBufferColumnValue(FahAeHeadersTmpEnum.PeriodId.getDBFieldIndex());
  }

  public void setPeriodId(Long _periodId) {
  	_setParamBufferColumnValue(FahAeHeadersTmpEnum.PeriodId.getDBFieldIndex(), _periodId);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public Long getTypeId() {
    // Like the other id columns in this class, the value is read back as a boxed Long. A caller
    // that unboxes it to long must first handle a null slot.
    return (Long)_getParamBufferColumnValue(FahAeHeadersTmpEnum.TypeId.getDBFieldIndex());
  }

  public void setTypeId(Long _typeId) {
  	_setParamBufferColumnValue(FahAeHeadersTmpEnum.TypeId.getDBFieldIndex(), _typeId);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public String getDescription() {
    // Free-text column held as a String. Any length limit comes from the table definition, not
    // from this method.
    return (String)_getParamBufferColumnValue(FahAeHeadersTmpEnum.Description.getDBFieldIndex());
  }

  public void setDescription(String _description) {
  	_setParamBufferColumnValue(FahAeHeadersTmpEnum.Description.getDBFieldIndex(), _description);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public Date getBizDate() {
    // Returns whatever Date object sits in the slot. Nothing here copies it, so changes a caller
    // makes to the returned Date are not isolated by this method.
    return (Date)_getParamBufferColumnValue(FahAeHeadersTmpEnum.BizDate.getDBFieldIndex());
  }

  public void setBizDate(Date _bizDate) {
  	_setParamBufferColumnValue(FahAeHeadersTmpEnum.BizDate.getDBFieldIndex(), _bizDate);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public Date getBookedDate() {
    return (Date)_getParamBufferColumnValue(FahAeHeadersTmpEnum.BookedDate.getDBFieldIndex());
  }

  public void setBookedDate(Date _bookedDate) {
  	_setParamBufferColumnValue(FahAeHeadersTmpEnum.BookedDate.getDBFieldIndex(), _bookedDate);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public Long getSrc_SysType() {
    // Typed as Long, unlike Src_BillType further down, which is a String. Setting a String value
    // through another path would make this cast fail.
    return (Long)_getParamBufferColumnValue(FahAeHeadersTmpEnum.Src_SysType.getDBFieldIndex());
  }

  public void setSrc_SysType(Long _src_SysType) {
  	_setParamBufferColumnValue(FahAeHeadersTmpEnum.Src_SysType.getDBFieldIndex(), _src_SysType);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public Long getSrc_SysId() {
    return (Long)_getParamBufferColumnValue(FahAeHeadersTmpEnum.Src_SysId.getDBFieldIndex());
  }

  public void setSrc_SysId(Long _src_SysId) {
  	_setParamBufferColumnValue(FahAeHeadersTmpEnum.Src_SysId.getDBFieldIndex(), _src_SysId);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public String getSrc_BillType() {
    return (String)_getParamBufferColumnValue(FahAeHeadersTmpEnum.Src_BillType.getDBFieldIndex());
  }

  public void setSrc_BillType(String _src_BillType) {
  	_setParamBufferColumnValue(FahAeHeadersTmpEnum.Src_BillType.getDBFieldIndex(), _src_BillType);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public Long getSrc_BillId() {
    return (Long)_getParamBufferColumnValue(FahAeHeadersTmpEnum.Src_BillId.getDBFieldIndex());
  }

  public void setSrc_BillId(Long _src_BillId) {
  	_setParamBufferColumnValue(FahAeHeadersTmpEnum.Src_BillId.getDBFieldIndex(), _src_BillId);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public String getSrc_BillNo() {
    return (String)_getParamBufferColumnValue(FahAeHeadersTmpEnum.Src_BillNo.getDBFieldIndex());
  }

  public void setSrc_BillNo(String _src_BillNo) {
  	_setParamBufferColumnValue(FahAeHeadersTmpEnum.Src_BillNo.getDBFieldIndex(), _src_BillNo);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public Integer getAttachments() {
    // Integer, not Long: a Long written to this slot by other code would throw ClassCastException
    // here.
    return (Integer)_getParamBufferColumnValue(FahAeHeadersTmpEnum.Attachments.getDBFieldIndex());
  }

  public void setAttachments(Integer _attachments) {
  	_setParamBufferColumnValue(FahAeHeadersTmpEnum.Attachments.getDBFieldIndex(), _attachments);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public BigDecimal getLoc_DebitAmt() {
    // Debit and credit amounts are kept as separate BigDecimal columns. This class neither sums
    // them nor checks that they balance.
    return (BigDecimal)_getParamBufferColumnValue(FahAeHeadersTmpEnum.Loc_DebitAmt.getDBFieldIndex());
  }

  public void setLoc_DebitAmt(BigDecimal _loc_DebitAmt) {
  	_setParamBufferColumnValue(FahAeHeadersTmpEnum.Loc_DebitAmt.getDBFieldIndex(), _loc_DebitAmt);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public BigDecimal getLoc_CreditAmt() {
    return (BigDecimal)_getParamBufferColumnValue(FahAeHeadersTmpEnum.Loc_CreditAmt.getDBFieldIndex());
  }

  public void setLoc_CreditAmt(BigDecimal _loc_CreditAmt) {
  	_setParamBufferColumnValue(FahAeHeadersTmpEnum.Loc_CreditAmt.getDBFieldIndex(), _loc_CreditAmt);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public Long getLoc_CurrencyId() {
    return (Long)_getParamBufferColumnValue(FahAeHeadersTmpEnum.Loc_CurrencyId.getDBFieldIndex());
  }

  public void setLoc_CurrencyId(Long _loc_CurrencyId) {
  	_setParamBufferColumnValue(FahAeHeadersTmpEnum.Loc_CurrencyId.getDBFieldIndex(), _loc_CurrencyId);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public Long getSrcEventId() {
    return (Long)_getParamBufferColumnValue(FahAeHeadersTmpEnum.SrcEventId.getDBFieldIndex());
  }

  public void setSrcEventId(Long _srcEventId) {
  	_setParamBufferColumnValue(FahAeHeadersTmpEnum.SrcEventId.getDBFieldIndex(), _srcEventId);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public Long getAcctRuleId() {
    return (Long)_getParamBufferColumnValue(FahAeHeadersTmpEnum.AcctRuleId.getDBFieldIndex());
  }

  public void setAcctRuleId(Long _acctRuleId) {
  	_setParamBufferColumnValue(FahAeHeadersTmpEnum.AcctRuleId.getDBFieldIndex(), _acctRuleId);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public Integer getAcctRuleVersion() {
    // Both version columns, this one and AcctPurposeVersion, are Integer while their paired id
    // columns are Long. Mixing the two types up when writing through other paths breaks these
    // casts.
    return (Integer)_getParamBufferColumnValue(FahAeHeadersTmpEnum.AcctRuleVersion.getDBFieldIndex());
  }

  public void setAcctRuleVersion(Integer _acctRuleVersion) {
  	_setParamBufferColumnValue(FahAeHeadersTmpEnum.AcctRuleVersion.getDBFieldIndex(), _acctRuleVersion);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public Long getAcctPurposeId() {
    return (Long)_getParamBufferColumnValue(FahAeHeadersTmpEnum.AcctPurposeId.getDBFieldIndex());
  }

  public void setAcctPurposeId(Long _acctPurposeId) {
  	_setParamBufferColumnValue(FahAeHeadersTmpEnum.AcctPurposeId.getDBFieldIndex(), _acctPurposeId);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public Integer getAcctPurposeVersion() {
    return (Integer)_getParamBufferColumnValue(FahAeHeadersTmpEnum.AcctPurposeVersion.getDBFieldIndex());
  }

  public void setAcctPurposeVersion(Integer _acctPurposeVersion) {
  	_setParamBufferColumnValue(FahAeHeadersTmpEnum.AcctPurposeVersion.getDBFieldIndex(), _acctPurposeVersion);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public Long getCreatorId() {
    return (Long)_getParamBufferColumnValue(FahAeHeadersTmpEnum.CreatorId.getDBFieldIndex());
  }

  public void setCreatorId(Long _creatorId) {
  	_setParamBufferColumnValue(FahAeHeadersTmpEnum.CreatorId.getDBFieldIndex(), _creatorId);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public Date getCreateTime() {
    // Read back like the other Date columns. Nothing in this class fills this column or CreatorId
    // automatically, so callers set them explicitly or rely on the enum's default row.
    return (Date)_getParamBufferColumnValue(FahAeHeadersTmpEnum.CreateTime.getDBFieldIndex());
  }

  public void setCreateTime(Date _createTime) {
  	_setParamBufferColumnValue(FahAeHeadersTmpEnum.CreateTime.getDBFieldIndex(), _createTime);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public Long getRequestId() {
    return (Long)_getParamBufferColumnValue(FahAeHeadersTmpEnum.RequestId.getDBFieldIndex());
  }

  public void setRequestId(Long _requestId) {
  	_setParamBufferColumnValue(FahAeHeadersTmpEnum.RequestId.getDBFieldIndex(), _requestId);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public String getMergeGrpKey() {
    // Stored as plain text with no parsing here. Its content is built and read outside this class.
    return (String)_getParamBufferColumnValue(FahAeHeadersTmpEnum.MergeGrpKey.getDBFieldIndex());
  }

  public void setMergeGrpKey(String _mergeGrpKey) {
  	_setParamBufferColumnValue(FahAeHeadersTmpEnum.MergeGrpKey.getDBFieldIndex(), _mergeGrpKey);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public Long getRelateId() {
    return (Long)_getParamBufferColumnValue(FahAeHeadersTmpEnum.RelateId.getDBFieldIndex());
  }

  public void setRelateId(Long _relateId) {
  	_setParamBufferColumnValue(FahAeHeadersTmpEnum.RelateId.getDBFieldIndex(), _relateId);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public String getReverseStatus() {
    // Status-like columns in this class (ReverseStatus, Status, VoucherStatus) are all Strings.
    // The allowed values are not checked here, so any string passes through setStatus-style
    // setters unchanged.
    return (String)_getParamBufferColumnValue(FahAeHeadersTmpEnum.ReverseStatus.getDBFieldIndex());
  }

  public void setReverseStatus(String _reverseStatus) {
  	_setParamBufferColumnValue(FahAeHeadersTmpEnum.ReverseStatus.getDBFieldIndex(), _reverseStatus);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public Long getMergeRuleId() {
    return (Long)_getParamBufferColumnValue(FahAeHeadersTmpEnum.MergeRuleId.getDBFieldIndex());
  }

  public void setMergeRuleId(Long _mergeRuleId) {
  	_setParamBufferColumnValue(FahAeHeadersTmpEnum.MergeRuleId.getDBFieldIndex(), _mergeRuleId);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public String getNumber() {
    return (String)_getParamBufferColumnValue(FahAeHeadersTmpEnum.Number.getDBFieldIndex());
  }

  public void setNumber(String _number) {
  	_setParamBufferColumnValue(FahAeHeadersTmpEnum.Number.getDBFieldIndex(), _number);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public String getStatus() {
    return (String)_getParamBufferColumnValue(FahAeHeadersTmpEnum.Status.getDBFieldIndex());
  }

  public void setStatus(String _status) {
  	_setParamBufferColumnValue(FahAeHeadersTmpEnum.Status.getDBFieldIndex(), _status);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public String getExtFields() {
    // A single String column. Any structure inside it is not interpreted by this class.
    return (String)_getParamBufferColumnValue(FahAeHeadersTmpEnum.ExtFields.getDBFieldIndex());
  }

  public void setExtFields(String _extFields) {
  	_setParamBufferColumnValue(FahAeHeadersTmpEnum.ExtFields.getDBFieldIndex(), _extFields);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public String getVoucherStatus() {
    return (String)_getParamBufferColumnValue(FahAeHeadersTmpEnum.VoucherStatus.getDBFieldIndex());
  }

  public void setVoucherStatus(String _voucherStatus) {
  	_setParamBufferColumnValue(FahAeHeadersTmpEnum.VoucherStatus.getDBFieldIndex(), _voucherStatus);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public String getIsPreview() {
    // Flag-like columns here (IsPreview, IsError, NeedManualProcess) are typed as String rather
    // than Boolean, so callers compare text values. A Boolean placed in the slot would fail this
    // cast.
    return (String)_getParamBufferColumnValue(FahAeHeadersTmpEnum.IsPreview.getDBFieldIndex());
  }

  public void setIsPreview(String _ispreview) {
  	_setParamBufferColumnValue(FahAeHeadersTmpEnum.IsPreview.getDBFieldIndex(), _ispreview);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public String getIsError() {
    return (String)_getParamBufferColumnValue(FahAeHeadersTmpEnum.IsError.getDBFieldIndex());
  }

  public void setIsError(String _iserror) {
  	_setParamBufferColumnValue(FahAeHeadersTmpEnum.IsError.getDBFieldIndex(), _iserror);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public String getErrorMessage() {
    // Read independently of IsError: this class does not tie the two together, so a message can be
    // set while the flag is not, or the other way round.
    return (String)_getParamBufferColumnValue(FahAeHeadersTmpEnum.ErrorMessage.getDBFieldIndex());
  }

  public void setErrorMessage(String _errorMessage) {
  	_setParamBufferColumnValue(FahAeHeadersTmpEnum.ErrorMessage.getDBFieldIndex(), _errorMessage);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public String getNeedManualProcess() {
    return (String)_getParamBufferColumnValue(FahAeHeadersTmpEnum.NeedManualProcess.getDBFieldIndex());
  }

  public void setNeedManualProcess(String _needManualProcess) {
  	// Last column accessor. A new column needs a constant in FahAeHeadersTmpEnum first, then a
  	// getter and setter pair here in the same form.
  	_setParamBufferColumnValue(FahAeHeadersTmpEnum.NeedManualProcess.getDBFieldIndex(), _needManualProcess);
  }
}
