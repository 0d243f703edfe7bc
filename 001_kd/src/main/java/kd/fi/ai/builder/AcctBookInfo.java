/*
 * Holds, as a serializable bean, the settings one account book brings to a voucher build: its ids
 * for the book, orgs, book type, account table, currencies, exchange table and period type, the
 * selected and current periods with their dates, and the build switches. Every field is written
 * through its setter and read through its getter, and no setter checks its input. An unset long
 * therefore reads 0, an unset date or BuildVoucherType reads null, and an unset flag reads false.
 * setCurrentPeriod fills the three current-period fields from one period object in one call, and
 * getBookInfo turns bookId back into a gl_accountbook object.
 */
package kd.fi.ai.builder;

import java.io.Serializable;
import java.util.Date;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;

/**
 * 账簿扩展信息: the account book a voucher build task runs for, with its org, currency, tables
 * and the selected and current periods.
 */
public class AcctBookInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 账簿 */
    private long bookId;
    /** 名称: 组织名-账簿类型名 */
    private String bookName;
    /** 业务组织 */
    private long bizOrgId;
    /** 核算组织 */
    private long acctOrgId;
    /** 账簿类型 */
    private long bookTypeId;
    /** 科目表 */
    private long accountTableId;
    /** 本位币 */
    private long cyId;
    /** 会计政策币种 */
    private long acctPolicyCyId;
    /** 汇率表 */
    private long exchangeTableID;
    /** 期间类型 */
    private long periodTypeId;
    /** 所选期间 */
    private long selectPeriodId;
    /** 所选期间开始日期 */
    private Date selectDateStart;
    /** 所选期间结束日期 */
    private Date selectDateEnd;
    /** 当前期间 */
    private long currentPeriodId;
    /** 当前期间开始日期 */
    private Date currentPeriodBeginDate;
    /** 当前期间结束日期 */
    private Date currentPeriodEndDate;
    /** 生成凭证方式 */
    private BuildVoucherType buildVoucherType;
    /** 覆盖已有总账凭证 */
    private boolean coverGLVoucher;
    /** 启用 */
    private boolean enable;
    /** 预算账簿 */
    private boolean budget;
    /** 合并分录 */
    private boolean mergeEntryRow;
    /** 清除现金流量项目 */
    private boolean need_del_cashFlowItem;

    /**
     * Zero when the bean was never given a book; getBookInfo then builds a reference with id 0.
     */
    public long getBookId() {
        return bookId;
    }

    public void setBookId(long bookId) {
        this.bookId = bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public long getBizOrgId() {
        return bizOrgId;
    }

    public void setBizOrgId(long bizOrgId) {
        this.bizOrgId = bizOrgId;
    }

    public long getAcctOrgId() {
        return acctOrgId;
    }

    public void setAcctOrgId(long acctOrgId) {
        this.acctOrgId = acctOrgId;
    }

    public long getBookTypeId() {
        return bookTypeId;
    }

    public void setBookTypeId(long bookTypeId) {
        this.bookTypeId = bookTypeId;
    }

    public long getAccountTableId() {
        return accountTableId;
    }

    public void setAccountTableId(long accountTableId) {
        this.accountTableId = accountTableId;
    }

    public long getCyId() {
        return cyId;
    }

    public void setCyId(long cyId) {
        this.cyId = cyId;
    }

    /**
     * Kept apart from cyId, the book's own local currency, so the two ids are set and read
     * independently; 0 means unset for both.
     */
    public long getAcctPolicyCyId() {
        return acctPolicyCyId;
    }

    public void setAcctPolicyCyId(long acctPolicyCyId) {
        this.acctPolicyCyId = acctPolicyCyId;
    }

    public long getExchangeTableID() {
        return exchangeTableID;
    }

    public void setExchangeTableID(long exchangeTableID) {
        this.exchangeTableID = exchangeTableID;
    }

    public long getPeriodTypeId() {
        return periodTypeId;
    }

    public void setPeriodTypeId(long periodTypeId) {
        this.periodTypeId = periodTypeId;
    }

    public long getSelectPeriodId() {
        return selectPeriodId;
    }

    public void setSelectPeriodId(long selectPeriodId) {
        this.selectPeriodId = selectPeriodId;
    }

    /**
     * Null until set; the two selected-period dates are set on their own and this class does not
     * tie them to selectPeriodId, so callers keep the three consistent.
     */
    public Date getSelectDateStart() {
        return selectDateStart;
    }

    public void setSelectDateStart(Date selectDateStart) {
        this.selectDateStart = selectDateStart;
    }

    public Date getSelectDateEnd() {
        return selectDateEnd;
    }

    public void setSelectDateEnd(Date selectDateEnd) {
        this.selectDateEnd = selectDateEnd;
    }

    /**
     * Set either directly or through setCurrentPeriod, which also overwrites the two
     * current-period dates in the same call.
     */
    public long getCurrentPeriodId() {
        return currentPeriodId;
    }

    public void setCurrentPeriodId(long currentPeriodId) {
        this.currentPeriodId = currentPeriodId;
    }

    public Date getCurrentPeriodBeginDate() {
        return currentPeriodBeginDate;
    }

    public void setCurrentPeriodBeginDate(Date currentPeriodBeginDate) {
        this.currentPeriodBeginDate = currentPeriodBeginDate;
    }

    public Date getCurrentPeriodEndDate() {
        return currentPeriodEndDate;
    }

    public void setCurrentPeriodEndDate(Date currentPeriodEndDate) {
        this.currentPeriodEndDate = currentPeriodEndDate;
    }

    /**
     * Null until set, since the field has no default value; a switch on the returned value would
     * throw NullPointerException in that case.
     */
    public BuildVoucherType getBuildVoucherType() {
        return buildVoucherType;
    }

    public void setBuildVoucherType(BuildVoucherType buildVoucherType) {
        this.buildVoucherType = buildVoucherType;
    }

    public boolean isCoverGLVoucher() {
        return coverGLVoucher;
    }

    public void setCoverGLVoucher(boolean coverGLVoucher) {
        this.coverGLVoucher = coverGLVoucher;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isBudget() {
        return budget;
    }

    public void setBudget(boolean budget) {
        this.budget = budget;
    }

    public boolean isMergeEntryRow() {
        return mergeEntryRow;
    }

    public void setMergeEntryRow(boolean mergeEntryRow) {
        this.mergeEntryRow = mergeEntryRow;
    }

    /**
     * Read under the underscore name as it stands; false unless a caller sets it.
     */
    public boolean isNeed_del_cashFlowItem() {
        return need_del_cashFlowItem;
    }

    public void setNeed_del_cashFlowItem(boolean need_del_cashFlowItem) {
        this.need_del_cashFlowItem = need_del_cashFlowItem;
    }

    /**
     * Takes id, begindate and enddate of the book's current period; null clears them.
     */
    public void setCurrentPeriod(DynamicObject period) {
        // A null period resets the id to 0 and both dates to null, so dates from an earlier period
        // do not stay behind; a period with id 5 sets id 5 and that period's begin and end dates.
        this.currentPeriodId = period == null ? 0L : period.getLong("id");
        this.currentPeriodBeginDate = period == null ? null : period.getDate("begindate");
        this.currentPeriodEndDate = period == null ? null : period.getDate("enddate");
    }

    /**
     * The book as a gl_accountbook reference object carrying only its id.
     */
    public DynamicObject getBookInfo() {
        // A new object is made on each call and only its id is set, so every other property keeps
        // the new object's defaults and changes to it never reach this bean.
        DynamicObject book = BusinessDataServiceHelper.newDynamicObject("gl_accountbook");
        book.set("id", bookId);
        return book;
    }
}
