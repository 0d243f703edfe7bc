/*
 * Holds one generated test event and its lines for the performance tools. PerformanceUtil fills it
 * and then flattens it into insert rows, and JSONTestTask serializes it. The line list is created
 * once and handed out live, so lines are added through getLines rather than through a setter.
 */
package kd.fi.v2.fah.formplugin.devtools.pojo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A generated test event (t_fah_event_header) with its lines (t_fah_event_line), for the
 * performance tests of the developer tools.
 */
public class FahEventDto {
    /**
     * Event id, also used by PerformanceUtil as the source bill id and as the line rows' parent
     * id.
     */
    private Long fid;
    private String number;
    private Long orgId;
    private String srcBillType;
    private String srcBillNo;
    private Long srcBillId;
    private Date bizDate;
    /**
     * Final and exposed directly; its size becomes the line count in the header insert row.
     */
    private final List<Line> lines = new ArrayList<>();

    /** One event line: its id, sequence and amount. */
    public static class Line {
        /**
         * Line id, the first value of each line insert row.
         */
        private Long entryId;
        /**
         * One-based position of the line within its event.
         */
        private int seq;
        private BigDecimal amount;

        public Long getEntryId() {
            return entryId;
        }

        public void setEntryId(Long entryId) {
            this.entryId = entryId;
        }

        public int getSeq() {
            return seq;
        }

        public void setSeq(int seq) {
            this.seq = seq;
        }

        public BigDecimal getAmount() {
            return amount;
        }

        public void setAmount(BigDecimal amount) {
            this.amount = amount;
        }
    }

    public Long getFid() {
        return fid;
    }

    public void setFid(Long fid) {
        this.fid = fid;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getSrcBillType() {
        return srcBillType;
    }

    public void setSrcBillType(String srcBillType) {
        this.srcBillType = srcBillType;
    }

    public String getSrcBillNo() {
        return srcBillNo;
    }

    public void setSrcBillNo(String srcBillNo) {
        this.srcBillNo = srcBillNo;
    }

    public Long getSrcBillId() {
        return srcBillId;
    }

    public void setSrcBillId(Long srcBillId) {
        this.srcBillId = srcBillId;
    }

    public Date getBizDate() {
        return bizDate;
    }

    public void setBizDate(Date bizDate) {
        this.bizDate = bizDate;
    }

    /**
     * Returns the live list; changes to it change the event.
     */
    public List<Line> getLines() {
        return lines;
    }
}
