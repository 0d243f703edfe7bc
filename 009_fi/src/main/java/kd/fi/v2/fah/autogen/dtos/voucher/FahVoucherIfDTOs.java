/*
 * Gives typed access to the voucher columns of the t_fah_voucher_if table, which are held in a
 * column-indexed parameter buffer managed by AbstractBaseDTOCollection. Each getter asks
 * FahVoucherIfEnum for a field's column index, reads that slot through _getParamBufferColumnValue
 * and casts the value to the column's Java type. Each setter writes to the same index through
 * _setParamBufferColumnValue. Table metadata is built once into a static SimpleBaseDTOMeta, and
 * the table name, entity name, primary-key column and default row are reported to the base class
 * through overrides. Getters are hidden from fastjson and Jackson, so serializing an instance does
 * not walk these per-column values.
 */
package kd.fi.v2.fah.autogen.dtos.voucher;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.math.BigDecimal;
import java.util.Date;

import kd.fi.v2.fah.autogen.enums.voucher.FahVoucherIfEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;
import kd.fi.v2.fah.storage.tables.IDataTableStorage;

/**
 * Each typed property is a getter/setter pair over one column. Adding a column means adding a
 * constant to FahVoucherIfEnum and a pair here that uses that same constant for both reads and
 * writes; if the two used different constants, they would address different slots.
 */
public class FahVoucherIfDTOs extends AbstractBaseDTOCollection {
    /**
     * Builds an empty collection with the base class's default sizing.
     */
    public FahVoucherIfDTOs() {
        super();
    }

    /**
     * initialSize is forwarded unchanged to the base constructor, which decides how it is used.
     */
    public FahVoucherIfDTOs(int initialSize) {
        super(initialSize);
    }

    /**
     * Private, so within this class it is reached only from createViewDTO. It hands an existing
     * storage object to the base class instead of an initial size.
     */
    private FahVoucherIfDTOs(IDataTableStorage srcSqlParamStorage) {
        super(srcSqlParamStorage);
    }

    /**
     * Returns a second FahVoucherIfDTOs built by the private constructor. It passes in the same
     * storage reference that this instance reports from __getSqlParmaTableStorage.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public FahVoucherIfDTOs createViewDTO() {
        return new FahVoucherIfDTOs(__getSqlParmaTableStorage());
    }

    /**
     * Built once when the class is loaded, from the physical table name and the enum whose
     * constants supply each column's index. The table name here must match the literal returned by
     * getTableName, or metadata and table would disagree.
     */
    public static final SimpleBaseDTOMeta dtoMeta = buildDtoMeta("t_fah_voucher_if", FahVoucherIfEnum.class);

    /**
     * getDtoMeta returns the single static dtoMeta object for every instance. It is annotated like
     * the column getters, so serializers do not emit the shared metadata as a property of each
     * collection.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public SimpleBaseDTOMeta getDtoMeta() {
        return FahVoucherIfDTOs.dtoMeta;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return "fah_voucher_if";
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return "t_fah_voucher_if";
    }

    /**
     * A fresh one-element array is created on each call, so a caller that changes it does not
     * affect later calls. The single entry marks column index 0 as the whole primary key.
     */
    public int[] getPKColumn() {
        return new int[]{0};
    }

    /**
     * Default values for a new row come entirely from FahVoucherIfEnum. The row layout and its
     * defaults are therefore defined alongside the column indexes that the accessors use.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    protected Object[] createNewRowWithDefaultValue() {
        return FahVoucherIfEnum.createNewRowWithDefaultValue();
    }

    /**
     * Column getters follow one pattern: look up the index from the enum constant, read the
     * buffered value, then cast. A null slot comes back as null. A value of another class in that
     * slot makes the cast throw ClassCastException at this call rather than when it was written.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        // Cast to Long, so an id stored as an Integer in this slot fails here. Callers that need a
        // primitive long must handle null before unboxing.
        return (Long) _getParamBufferColumnValue(FahVoucherIfEnum.Id.getDBFieldIndex());
    }

    /**
     * Setters take boxed types and pass them through unchanged, so null can be written into any
     * column. No conversion or validation happens before the value reaches the buffer.
     */
    public void setId(Long _id) {
        _setParamBufferColumnValue(FahVoucherIfEnum.Id.getDBFieldIndex(), _id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getNumber() {
        return (String) _getParamBufferColumnValue(FahVoucherIfEnum.Number.getDBFieldIndex());
    }

    public void setNumber(String _number) {
        _setParamBufferColumnValue(FahVoucherIfEnum.Number.getDBFieldIndex(), _number);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookTypeId() {
        return (Long) _getParamBufferColumnValue(FahVoucherIfEnum.BookTypeId.getDBFieldIndex());
    }

    public void setBookTypeId(Long _bookTypeId) {
        _setParamBufferColumnValue(FahVoucherIfEnum.BookTypeId.getDBFieldIndex(), _bookTypeId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookId() {
        return (Long) _getParamBufferColumnValue(FahVoucherIfEnum.BookId.getDBFieldIndex());
    }

    public void setBookId(Long _bookId) {
        _setParamBufferColumnValue(FahVoucherIfEnum.BookId.getDBFieldIndex(), _bookId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() {
        return (Long) _getParamBufferColumnValue(FahVoucherIfEnum.OrgId.getDBFieldIndex());
    }

    public void setOrgId(Long _orgId) {
        _setParamBufferColumnValue(FahVoucherIfEnum.OrgId.getDBFieldIndex(), _orgId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getPeriodId() {
        return (Long) _getParamBufferColumnValue(FahVoucherIfEnum.PeriodId.getDBFieldIndex());
    }

    public void setPeriodId(Long _periodId) {
        _setParamBufferColumnValue(FahVoucherIfEnum.PeriodId.getDBFieldIndex(), _periodId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getTypeId() {
        return (Long) _getParamBufferColumnValue(FahVoucherIfEnum.TypeId.getDBFieldIndex());
    }

    public void setTypeId(Long _typeId) {
        _setParamBufferColumnValue(FahVoucherIfEnum.TypeId.getDBFieldIndex(), _typeId);
    }

    /**
     * BillStatus is typed as String, so the setter accepts any text. Code that compares it must
     * use the exact stored string.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getBillStatus() {
        return (String) _getParamBufferColumnValue(FahVoucherIfEnum.BillStatus.getDBFieldIndex());
    }

    public void setBillStatus(String _billStatus) {
        _setParamBufferColumnValue(FahVoucherIfEnum.BillStatus.getDBFieldIndex(), _billStatus);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription() {
        return (String) _getParamBufferColumnValue(FahVoucherIfEnum.Description.getDBFieldIndex());
    }

    public void setDescription(String _description) {
        _setParamBufferColumnValue(FahVoucherIfEnum.Description.getDBFieldIndex(), _description);
    }

    /**
     * Date columns are read as java.util.Date. A java.sql.Timestamp stored in the slot also passes
     * this cast, because it extends Date.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBizDate() {
        return (Date) _getParamBufferColumnValue(FahVoucherIfEnum.BizDate.getDBFieldIndex());
    }

    public void setBizDate(Date _bizDate) {
        _setParamBufferColumnValue(FahVoucherIfEnum.BizDate.getDBFieldIndex(), _bizDate);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBookedDate() {
        return (Date) _getParamBufferColumnValue(FahVoucherIfEnum.BookedDate.getDBFieldIndex());
    }

    public void setBookedDate(Date _bookedDate) {
        _setParamBufferColumnValue(FahVoucherIfEnum.BookedDate.getDBFieldIndex(), _bookedDate);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorId() {
        return (Long) _getParamBufferColumnValue(FahVoucherIfEnum.CreatorId.getDBFieldIndex());
    }

    public void setCreatorId(Long _creatorId) {
        _setParamBufferColumnValue(FahVoucherIfEnum.CreatorId.getDBFieldIndex(), _creatorId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime() {
        return (Date) _getParamBufferColumnValue(FahVoucherIfEnum.CreateTime.getDBFieldIndex());
    }

    public void setCreateTime(Date _createTime) {
        _setParamBufferColumnValue(FahVoucherIfEnum.CreateTime.getDBFieldIndex(), _createTime);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceType() {
        return (String) _getParamBufferColumnValue(FahVoucherIfEnum.SourceType.getDBFieldIndex());
    }

    public void setSourceType(String _sourceType) {
        _setParamBufferColumnValue(FahVoucherIfEnum.SourceType.getDBFieldIndex(), _sourceType);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceSys() {
        return (String) _getParamBufferColumnValue(FahVoucherIfEnum.SourceSys.getDBFieldIndex());
    }

    public void setSourceSys(String _sourceSys) {
        _setParamBufferColumnValue(FahVoucherIfEnum.SourceSys.getDBFieldIndex(), _sourceSys);
    }

    /**
     * Attachments is a boxed Integer. A Long in this slot would fail the cast even if its value
     * fits in an int.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAttachments() {
        return (Integer) _getParamBufferColumnValue(FahVoucherIfEnum.Attachments.getDBFieldIndex());
    }

    public void setAttachments(Integer _attachments) {
        _setParamBufferColumnValue(FahVoucherIfEnum.Attachments.getDBFieldIndex(), _attachments);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourcebillType() {
        return (String) _getParamBufferColumnValue(FahVoucherIfEnum.SourcebillType.getDBFieldIndex());
    }

    public void setSourcebillType(String _sourcebillType) {
        _setParamBufferColumnValue(FahVoucherIfEnum.SourcebillType.getDBFieldIndex(), _sourcebillType);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSourcebillId() {
        return (Long) _getParamBufferColumnValue(FahVoucherIfEnum.SourcebillId.getDBFieldIndex());
    }

    public void setSourcebillId(Long _sourcebillId) {
        _setParamBufferColumnValue(FahVoucherIfEnum.SourcebillId.getDBFieldIndex(), _sourcebillId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getVDescription() {
        return (String) _getParamBufferColumnValue(FahVoucherIfEnum.VDescription.getDBFieldIndex());
    }

    public void setVDescription(String _vdescription) {
        _setParamBufferColumnValue(FahVoucherIfEnum.VDescription.getDBFieldIndex(), _vdescription);
    }

    /**
     * Debit and credit local amounts are two separate BigDecimal columns, so one row can carry
     * both. These accessors do not compare or balance them.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getDebitlocAmount() {
        return (BigDecimal) _getParamBufferColumnValue(FahVoucherIfEnum.DebitlocAmount.getDBFieldIndex());
    }

    public void setDebitlocAmount(BigDecimal _debitlocAmount) {
        _setParamBufferColumnValue(FahVoucherIfEnum.DebitlocAmount.getDBFieldIndex(), _debitlocAmount);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getCreditlocAmount() {
        return (BigDecimal) _getParamBufferColumnValue(FahVoucherIfEnum.CreditlocAmount.getDBFieldIndex());
    }

    public void setCreditlocAmount(BigDecimal _creditlocAmount) {
        _setParamBufferColumnValue(FahVoucherIfEnum.CreditlocAmount.getDBFieldIndex(), _creditlocAmount);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getLoccurrency() {
        return (Long) _getParamBufferColumnValue(FahVoucherIfEnum.Loccurrency.getDBFieldIndex());
    }

    public void setLoccurrency(Long _loccurrency) {
        _setParamBufferColumnValue(FahVoucherIfEnum.Loccurrency.getDBFieldIndex(), _loccurrency);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId() {
        return (Long) _getParamBufferColumnValue(FahVoucherIfEnum.RequestId.getDBFieldIndex());
    }

    public void setRequestId(Long _requestId) {
        _setParamBufferColumnValue(FahVoucherIfEnum.RequestId.getDBFieldIndex(), _requestId);
    }

    /**
     * MergeGrpKey and GrpKeyHash are independent columns. Setting the key does not compute or
     * refresh the hash, so a caller that changes one has to set the other itself if they are meant
     * to match.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getMergeGrpKey() {
        return (String) _getParamBufferColumnValue(FahVoucherIfEnum.MergeGrpKey.getDBFieldIndex());
    }

    public void setMergeGrpKey(String _mergeGrpKey) {
        _setParamBufferColumnValue(FahVoucherIfEnum.MergeGrpKey.getDBFieldIndex(), _mergeGrpKey);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getGrpKeyHash() {
        return (Long) _getParamBufferColumnValue(FahVoucherIfEnum.GrpKeyHash.getDBFieldIndex());
    }

    public void setGrpKeyHash(Long _grpKeyHash) {
        _setParamBufferColumnValue(FahVoucherIfEnum.GrpKeyHash.getDBFieldIndex(), _grpKeyHash);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceBillNo() {
        return (String) _getParamBufferColumnValue(FahVoucherIfEnum.SourceBillNo.getDBFieldIndex());
    }

    public void setSourceBillNo(String _sourceBillNo) {
        _setParamBufferColumnValue(FahVoucherIfEnum.SourceBillNo.getDBFieldIndex(), _sourceBillNo);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getStatus() {
        return (String) _getParamBufferColumnValue(FahVoucherIfEnum.Status.getDBFieldIndex());
    }

    public void setStatus(String _status) {
        _setParamBufferColumnValue(FahVoucherIfEnum.Status.getDBFieldIndex(), _status);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctPurposeId() {
        return (Long) _getParamBufferColumnValue(FahVoucherIfEnum.AcctPurposeId.getDBFieldIndex());
    }

    public void setAcctPurposeId(Long _acctPurposeId) {
        _setParamBufferColumnValue(FahVoucherIfEnum.AcctPurposeId.getDBFieldIndex(), _acctPurposeId);
    }

    /**
     * IsError is a String column, not a Boolean, so any check on it has to compare against the
     * exact stored text.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getIsError() {
        return (String) _getParamBufferColumnValue(FahVoucherIfEnum.IsError.getDBFieldIndex());
    }

    public void setIsError(String _iserror) {
        _setParamBufferColumnValue(FahVoucherIfEnum.IsError.getDBFieldIndex(), _iserror);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getErrorMessage() {
        return (String) _getParamBufferColumnValue(FahVoucherIfEnum.ErrorMessage.getDBFieldIndex());
    }

    public void setErrorMessage(String _errorMessage) {
        _setParamBufferColumnValue(FahVoucherIfEnum.ErrorMessage.getDBFieldIndex(), _errorMessage);
    }

    /**
     * ShardingTabIndex is a boxed Integer. An unset slot returns null, so unboxing it to int
     * without a check throws NullPointerException.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getShardingTabIndex() {
        return (Integer) _getParamBufferColumnValue(FahVoucherIfEnum.ShardingTabIndex.getDBFieldIndex());
    }

    public void setShardingTabIndex(Integer _shardingTabIndex) {
        _setParamBufferColumnValue(FahVoucherIfEnum.ShardingTabIndex.getDBFieldIndex(), _shardingTabIndex);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getNeedToPushGL() {
        return (String) _getParamBufferColumnValue(FahVoucherIfEnum.NeedToPushGL.getDBFieldIndex());
    }

    public void setNeedToPushGL(String _needToPushGL) {
        _setParamBufferColumnValue(FahVoucherIfEnum.NeedToPushGL.getDBFieldIndex(), _needToPushGL);
    }

    /**
     * ExtFields is a single String column. Any structure inside it is not parsed or checked by
     * this class.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getExtFields() {
        return (String) _getParamBufferColumnValue(FahVoucherIfEnum.ExtFields.getDBFieldIndex());
    }

    public void setExtFields(String _extFields) {
        _setParamBufferColumnValue(FahVoucherIfEnum.ExtFields.getDBFieldIndex(), _extFields);
    }

    /**
     * SaveBatchNo and PushBatchNo are separate Integer columns. These setters store each number as
     * given, without checking order or range.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getSaveBatchNo() {
        return (Integer) _getParamBufferColumnValue(FahVoucherIfEnum.SaveBatchNo.getDBFieldIndex());
    }

    public void setSaveBatchNo(Integer _saveBatchNo) {
        _setParamBufferColumnValue(FahVoucherIfEnum.SaveBatchNo.getDBFieldIndex(), _saveBatchNo);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getPushBatchNo() {
        return (Integer) _getParamBufferColumnValue(FahVoucherIfEnum.PushBatchNo.getDBFieldIndex());
    }

    public void setPushBatchNo(Integer _pushBatchNo) {
        _setParamBufferColumnValue(FahVoucherIfEnum.PushBatchNo.getDBFieldIndex(), _pushBatchNo);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSummaryGrpType() {
        return (String) _getParamBufferColumnValue(FahVoucherIfEnum.SummaryGrpType.getDBFieldIndex());
    }

    public void setSummaryGrpType(String _summaryGrpType) {
        _setParamBufferColumnValue(FahVoucherIfEnum.SummaryGrpType.getDBFieldIndex(), _summaryGrpType);
    }

    /**
     * This pair is bound to its column only through FahVoucherIfEnum.SummaryStage, so the index it
     * reads and writes is decided entirely in the enum.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSummaryStage() {
        return (String) _getParamBufferColumnValue(FahVoucherIfEnum.SummaryStage.getDBFieldIndex());
    }

    public void setSummaryStage(String _summaryStage) {
        _setParamBufferColumnValue(FahVoucherIfEnum.SummaryStage.getDBFieldIndex(), _summaryStage);
    }
}
