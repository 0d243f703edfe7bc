/*
 * Carries the parameters for generating a reversal of one event line: organization, book type and
 * book, the source bill type and id, period type with target and current periods, account with its
 * auxiliary group, main cash-flow item with its auxiliary group, and the event detail entity's
 * number and id. Every id is a boxed Long, so an unset value is null rather than 0. The class is
 * filled only through setters, does no checks, and keeps identity equals and hashCode, so two
 * instances with the same values stay distinct in lists and sets.
 */
package kd.fi.v2.fah.dto;

/**
 * 反向生成的相关参数
 */
public class ReverseDTO {
    /**
     * 财务ID
     */
    private Long orgId;
    /**
     * 账簿类型ID
     */
    private Long bookTypeId;
    /**
     * 核算账簿ID
     */
    private Long bookId;
    /**
     * 单据类型
     */
    private String billType;
    /**
     * 单据ID
     */
    private Long billId;
    /**
     * 期间类型
     */
    private Long periodTypeId;
    /**
     * 期间ID
     */
    private Long periodId;
    /**
     * 当前期间ID
     */
    private Long curPeriodId;
    /**
     * 科目ID
     */
    private Long accountId;
    /**
     * 辅助属性ID
     */
    private Long asstGrpId;
    /**
     * 现金流量项目ID
     */
    private Long mainCfItemId;
    /**
     * 现金流量辅助项目ID
     */
    private Long mainCfItemAsstGrpId;
    /**
     * 事件明细标识
     */
    private String entityNumber;

    /**
     * 事件明细ID
     */
    private Long entityId;

    /**
     * Each getter returns the stored boxed value; callers that unbox it to long get a
     * NullPointerException for a field that was never set.
     */
    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public Long getBookTypeId() {
        return bookTypeId;
    }

    public void setBookTypeId(Long bookTypeId) {
        this.bookTypeId = bookTypeId;
    }

    public Long getBookId() {
        return bookId;
    }

    public void setBookId(Long bookId) {
        this.bookId = bookId;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public Long getBillId() {
        return billId;
    }

    public void setBillId(Long billId) {
        this.billId = billId;
    }

    public Long getPeriodTypeId() {
        return periodTypeId;
    }

    public void setPeriodTypeId(Long periodTypeId) {
        this.periodTypeId = periodTypeId;
    }

    /**
     * periodId and curPeriodId are set independently, and nothing here keeps them related.
     */
    public Long getPeriodId() {
        return periodId;
    }

    public void setPeriodId(Long periodId) {
        this.periodId = periodId;
    }

    public Long getCurPeriodId() {
        return curPeriodId;
    }

    public void setCurPeriodId(Long curPeriodId) {
        this.curPeriodId = curPeriodId;
    }

    public Long getAccountId() {
        return accountId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public Long getAsstGrpId() {
        return asstGrpId;
    }

    public void setAsstGrpId(Long asstGrpId) {
        this.asstGrpId = asstGrpId;
    }

    public Long getMainCfItemId() {
        return mainCfItemId;
    }

    public void setMainCfItemId(Long mainCfItemId) {
        this.mainCfItemId = mainCfItemId;
    }

    public Long getMainCfItemAsstGrpId() {
        return mainCfItemAsstGrpId;
    }

    public void setMainCfItemAsstGrpId(Long mainCfItemAsstGrpId) {
        this.mainCfItemAsstGrpId = mainCfItemAsstGrpId;
    }

    /**
     * entityNumber and entityId are independent; setting one does not fill the other.
     */
    public String getEntityNumber() {
        return entityNumber;
    }

    public void setEntityNumber(String entityNumber) {
        this.entityNumber = entityNumber;
    }

    public Long getEntityId() {
        return entityId;
    }

    public void setEntityId(Long entityId) {
        this.entityId = entityId;
    }
}
