/*
 * Holds the header of one accounting voucher together with its entry rows, kept as a list of
 * XLAVoucherEntry objects. Nearly every member is a plain field accessor. The exceptions are the
 * two date setters, which pass their argument through DateUtil.dateTruncate_YYYY_MM_DD and store
 * that result instead of the given Date. The debit and credit totals start at zero and are never
 * computed from the entry rows here, so they change only through their setters.
 */
package kd.fi.v2.fah.models.voucher;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kd.fi.ai.util.DateUtil;

/**
 * Fields typed as primitive long, such as id, bookId and orgId, read as 0 until set. Boxed Long
 * fields, such as sourceType, srcEventId, acctRuleId and requestId, read as null until set.
 */
public class XLAVoucher {

    /**
     * 凭证 ID
     */
    private long id;
    /**
     * 账簿类型 ID
     */
    private long bookTypeId;
    /**
     * 账簿 ID
     */
    private long bookId;
    /**
     * 组织 ID
     */
    private long orgId;
    /**
     * 会计期间 ID
     */
    private long periodId;
    /**
     * 凭证字 ID
     */
    private long vchTypeId;
    /**
     * 凭证摘要
     */
    private String description;
    /**
     * 业务日期
     */
    private Date bizDate;
    /**
     * 凭证日期
     */
    private Date bookedDate;
    /**
     * 来源类型 ID
     */
    private Long sourceType;
    /**
     * 来源系统 ID
     */
    private Long sourceSysId;
    /**
     * 业务单据类型
     */
    private String sourceBillType;
    /**
     * 业务单据编号
     */
    private String sourceBillNo;
    /**
     * 业务单据 ID
     */
    private long sourceBillId;
    /**
     * 附件数量
     */
    private int attachment;

    /**
     * 借方合计
     */
    private BigDecimal debitlocamount = BigDecimal.ZERO;
    /**
     * 贷方合计
     */
    private BigDecimal creditlocamount = BigDecimal.ZERO;
    /**
     * 本位币 ID
     */
    private long localCurrencyId;

    /**
     * 事件 ID
     */
    private Long srcEventId;
    /**
     * 规则 ID
     */
    private Long acctRuleId;
    /**
     * 核算规则版本
     */
    private int acctRuleVersion;
    /**
     * 会计用途类型ID
     */
    private Long acctPurposeId;
    /**
     * 创建人 ID
     */
    private Long creatorId;
    /**
     * 创建时间
     */
    private Date createTime;
    /**
     * 请求 ID
     */
    private Long requestId;

    /**
     * 合并规则ID
     */
    private Long mergeRuleId;

    /**
     * 凭证分录数据
     */
    private List<XLAVoucherEntry> entryRows = new ArrayList<>();
    /**
     * 合并字段
     */
    private String billMergeField;

    /**
     * 扩展字段
     */
    private String extfields;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getBookTypeId() {
        return bookTypeId;
    }

    public void setBookTypeId(long bookTypeId) {
        this.bookTypeId = bookTypeId;
    }

    public long getBookId() {
        return bookId;
    }

    public void setBookId(long bookId) {
        this.bookId = bookId;
    }

    public long getOrgId() {
        return orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public long getPeriodId() {
        return periodId;
    }

    public void setPeriodId(long periodId) {
        this.periodId = periodId;
    }

    public long getVchTypeId() {
        return vchTypeId;
    }

    public void setVchTypeId(long vchTypeId) {
        this.vchTypeId = vchTypeId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Date getBizDate() {
        return bizDate;
    }

    /**
     * Stores what DateUtil.dateTruncate_YYYY_MM_DD returns for the argument, not the caller's Date
     * object. getBizDate therefore returns the helper's output, and later changes to the passed
     * Date do not reach this field.
     */
    public void setBizDate(Date bizDate) {
        this.bizDate = DateUtil.dateTruncate_YYYY_MM_DD(bizDate);
    }

    public Date getBookedDate() {
        return bookedDate;
    }

    /**
     * Same conversion as setBizDate. Both bizDate and bookedDate hold only values that went
     * through the helper, while setCreateTime stores its Date as given.
     */
    public void setBookedDate(Date bookedDate) {
        this.bookedDate = DateUtil.dateTruncate_YYYY_MM_DD(bookedDate);
    }

    public Long getSourceType() {
        return sourceType;
    }

    public void setSourceType(Long sourceType) {
        this.sourceType = sourceType;
    }

    public Long getSourceSysId() {
        return sourceSysId;
    }

    public void setSourceSysId(Long sourceSysId) {
        this.sourceSysId = sourceSysId;
    }

    public String getSourceBillType() {
        return sourceBillType;
    }

    public void setSourceBillType(String sourceBillType) {
        this.sourceBillType = sourceBillType;
    }

    public String getSourceBillNo() {
        return sourceBillNo;
    }

    public void setSourceBillNo(String sourceBillNo) {
        this.sourceBillNo = sourceBillNo;
    }

    public long getSourceBillId() {
        return sourceBillId;
    }

    public void setSourceBillId(long sourceBillId) {
        this.sourceBillId = sourceBillId;
    }

    public int getAttachment() {
        return attachment;
    }

    public void setAttachment(int attachment) {
        this.attachment = attachment;
    }

    /**
     * Starts at BigDecimal.ZERO rather than null. Nothing here sums entryRows into it, so it stays
     * 0 until setDebitlocamount is called, even after entries are added.
     */
    public BigDecimal getDebitlocamount() {
        return debitlocamount;
    }

    public void setDebitlocamount(BigDecimal debitlocamount) {
        this.debitlocamount = debitlocamount;
    }

    /**
     * Same rule as the debit total: it starts at zero and holds only what setCreditlocamount last
     * stored.
     */
    public BigDecimal getCreditlocamount() {
        return creditlocamount;
    }

    public void setCreditlocamount(BigDecimal creditlocamount) {
        this.creditlocamount = creditlocamount;
    }

    public long getLocalCurrencyId() {
        return localCurrencyId;
    }

    public void setLocalCurrencyId(long localCurrencyId) {
        this.localCurrencyId = localCurrencyId;
    }

    public Long getSrcEventId() {
        return srcEventId;
    }

    public void setSrcEventId(Long srcEventId) {
        this.srcEventId = srcEventId;
    }

    public Long getAcctRuleId() {
        return acctRuleId;
    }

    public void setAcctRuleId(Long acctRuleId) {
        this.acctRuleId = acctRuleId;
    }

    public int getAcctRuleVersion() {
        return acctRuleVersion;
    }

    public void setAcctRuleVersion(int acctRuleVersion) {
        this.acctRuleVersion = acctRuleVersion;
    }

    public Long getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(Long creatorId) {
        this.creatorId = creatorId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    /**
     * Returns the list object held by this voucher, which starts as an empty ArrayList. Adding to
     * or removing from the returned list changes this voucher's entries directly.
     */
    public List<XLAVoucherEntry> getEntryRows() {
        return entryRows;
    }

    /**
     * Replaces the list reference without copying, so the voucher then shares the caller's list.
     * Passing null makes getEntryRows return null instead of an empty list.
     */
    public void setEntryRows(List<XLAVoucherEntry> entryRows) {
        this.entryRows = entryRows;
    }

    public String getBillMergeField() {
        return billMergeField;
    }

    public void setBillMergeField(String billMergeField) {
        this.billMergeField = billMergeField;
    }

    public Long getAcctPurposeId() {
        return acctPurposeId;
    }

    public void setAcctPurposeId(Long acctPurposeId) {
        this.acctPurposeId = acctPurposeId;
    }

    public Long getRequestId() {
        return requestId;
    }

    public void setRequestId(Long requestId) {
        this.requestId = requestId;
    }

    public Long getMergeRuleId() {
        return mergeRuleId;
    }

    public void setMergeRuleId(Long mergeRuleId) {
        this.mergeRuleId = mergeRuleId;
    }

    public String getExtfields() {
        return extfields;
    }

    public void setExtfields(String extfields) {
        this.extfields = extfields;
    }
}
