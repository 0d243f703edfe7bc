/*
 * Holds the filter of one business-data query. Batch, orgs and booked-date range are fixed through
 * the constructor and cannot be replaced afterwards. The optional conditions are filled in through
 * setters before the values are read back through the getters.
 */
package kd.fi.v2.fah.models.bizdata;

import java.util.Date;

/**
 * 业务数据查询条件: what the business-data (sub-ledger lines with dimensions) query filters by.
 * Batch, orgs and booked-date range are given at construction; the other conditions are optional
 * (null or 0 for "any").
 */
public class BizDataQueryParam {
    private final Long batchId;
    private final Long[] orgIds;
    private final Date startDate;
    private final Date endDate;
    /**
     * Primitive, so it stays false until setQueryDim(true) is called.
     */
    private boolean queryDim;
    private String srcBillNo;
    private Long[] accountIds;
    /**
     * Boxed ids, so a getter can return null, and callers must allow for that before unboxing.
     */
    private Long bookTypeId;
    private Long evtClassId;
    private Long evtTypeId;
    private Long lineTypeId;

    /**
     * The orgIds array is stored as given, not copied, so later changes the caller makes to that
     * array show through getOrgIds. The same holds for the array passed to setAccountIds.
     */
    public BizDataQueryParam(Long batchId, Long[] orgIds, Date startDate, Date endDate) {
        this.batchId = batchId;
        this.orgIds = orgIds;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public Long getBatchId() {
        return batchId;
    }

    public Long[] getOrgIds() {
        return orgIds;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public boolean isQueryDim() {
        return queryDim;
    }

    public void setQueryDim(boolean queryDim) {
        this.queryDim = queryDim;
    }

    public String getSrcBillNo() {
        return srcBillNo;
    }

    public void setSrcBillNo(String srcBillNo) {
        this.srcBillNo = srcBillNo;
    }

    public Long[] getAccountIds() {
        return accountIds;
    }

    public void setAccountIds(Long[] accountIds) {
        this.accountIds = accountIds;
    }

    public Long getBookTypeId() {
        return bookTypeId;
    }

    public void setBookTypeId(Long bookTypeId) {
        this.bookTypeId = bookTypeId;
    }

    public Long getEvtClassId() {
        return evtClassId;
    }

    public void setEvtClassId(Long evtClassId) {
        this.evtClassId = evtClassId;
    }

    public Long getEvtTypeId() {
        return evtTypeId;
    }

    public void setEvtTypeId(Long evtTypeId) {
        this.evtTypeId = evtTypeId;
    }

    public Long getLineTypeId() {
        return lineTypeId;
    }

    public void setLineTypeId(Long lineTypeId) {
        this.lineTypeId = lineTypeId;
    }
}
