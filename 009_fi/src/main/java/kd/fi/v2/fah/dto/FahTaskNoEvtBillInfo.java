/*
 * Mutable record of a bill entry that got no event. The id and request id are set one at a time,
 * the bill identity through setBillInfo, the dispatch scheme through setDispatchIdAndVersion, and
 * the reason through setMsg. The bill and dispatch fields have no single setters, so they change
 * only as a group.
 */
package kd.fi.v2.fah.dto;

/**
 * 无需生成事件的单据: a bill (entry) of a generation request that no event was generated for, and
 * why (t_fah_task_noevt_bills).
 */
public class FahTaskNoEvtBillInfo {
    private Long id;
    private Long requestId;
    private String billType;
    private Long srcBillId;
    private String srcBillNo;
    private String srcBillEntry;
    private Long srcBillEntryId;
    private Long dispatchId;
    private Integer dispatchVersion;
    /**
     * The reason text; null until setMsg is called.
     */
    private String msg;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getRequestId() {
        return requestId;
    }

    public void setRequestId(Long requestId) {
        this.requestId = requestId;
    }

    /** Sets the bill: type, id, number, the entry's entity name and the entry id. */
    public void setBillInfo(String billType, Long srcBillId, String srcBillNo, String srcBillEntry, Long srcBillEntryId) {
        // All five bill fields are overwritten, so a second call replaces the earlier bill
        // completely, including with nulls.
        this.billType = billType;
        this.srcBillId = srcBillId;
        this.srcBillNo = srcBillNo;
        this.srcBillEntry = srcBillEntry;
        this.srcBillEntryId = srcBillEntryId;
    }

    /**
     * Id and version are set together, so the stored version always belongs to the stored scheme
     * id.
     */
    public void setDispatchIdAndVersion(Long dispatchId, Integer dispatchVersion) {
        this.dispatchId = dispatchId;
        this.dispatchVersion = dispatchVersion;
    }

    public String getBillType() {
        return billType;
    }

    public Long getSrcBillId() {
        return srcBillId;
    }

    public String getSrcBillNo() {
        return srcBillNo;
    }

    public String getSrcBillEntry() {
        return srcBillEntry;
    }

    public Long getSrcBillEntryId() {
        return srcBillEntryId;
    }

    public Long getDispatchId() {
        return dispatchId;
    }

    public Integer getDispatchVersion() {
        return dispatchVersion;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
