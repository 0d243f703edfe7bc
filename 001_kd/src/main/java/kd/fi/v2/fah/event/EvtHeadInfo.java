/*
 * Carries the header data of one event entry, namely ids, number, dates and source entry id,
 * together with three counters that are updated while its event lines are produced. The counters
 * are atomic, so lines handled on several threads can each add to the totals and draw a distinct
 * sequence number without losing updates.
 */
package kd.fi.v2.fah.event;

import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 事件分录头表头信息
 */
public class EvtHeadInfo {

    private Long evtHeadId;

    private String evtNo;

    private Long billId;

    private Long orgId;

    /**
     * Grows only through addTotalEvtLineCnt; no method here lowers or resets it. errEvtLineCnt
     * follows the same rule through addErrEvtLineCnt.
     */
    private final AtomicInteger totalEvtLineCnt = new AtomicInteger(0);

    private final AtomicInteger errEvtLineCnt = new AtomicInteger(0);

    private final AtomicInteger evtLineSeq = new AtomicInteger(0);

    private Date bizDate;

    private Date bookedDate;

    /** 来源分录ID */
    private Long sourceEntryId;

    public Long getEvtHeadId() {
        return evtHeadId;
    }

    public void setEvtHeadId(Long evtHeadId) {
        this.evtHeadId = evtHeadId;
    }

    public String getEvtNo() {
        return evtNo;
    }

    public void setEvtNo(String evtNo) {
        this.evtNo = evtNo;
    }

    public Long getBillId() {
        return billId;
    }

    public void setBillId(Long billId) {
        this.billId = billId;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public int getTotalEvtLineCnt() {
        return totalEvtLineCnt.get();
    }

    public void addTotalEvtLineCnt() {
        totalEvtLineCnt.incrementAndGet();
    }

    public int getErrEvtLineCnt() {
        return errEvtLineCnt.get();
    }

    public void addErrEvtLineCnt() {
        errEvtLineCnt.incrementAndGet();
    }

    /**
     * Increments before returning, so the first number handed out is 1, then 2, then 3. The result
     * is boxed as an Integer.
     */
    public Integer nextSeq() {
        return evtLineSeq.incrementAndGet();
    }

    public Date getBizDate() {
        return bizDate;
    }

    public void setBizDate(Date bizDate) {
        this.bizDate = bizDate;
    }

    public Date getBookedDate() {
        return bookedDate;
    }

    public void setBookedDate(Date bookedDate) {
        this.bookedDate = bookedDate;
    }

    public Long getSourceEntryId() {
        return sourceEntryId;
    }

    public void setSourceEntryId(Long sourceEntryId) {
        this.sourceEntryId = sourceEntryId;
    }
}
