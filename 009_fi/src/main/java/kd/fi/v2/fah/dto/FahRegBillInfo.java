/*
 * Immutable registration record: all fields are final and are set once by the constructor, so one
 * instance can be shared across many bills.
 */
package kd.fi.v2.fah.dto;

/**
 * 注册单据信息: the registration of a source bill type for accounting (fah_regbill and its first
 * entry) that event generation reads. Blank strings, never null, for an unregistered bill.
 */
public class FahRegBillInfo {
    private final String srcAppId;
    private final String srcBillType;
    private final String writeBackPlugin;
    private final String srcBillStatusField;
    private final String srcBillOrgField;
    private final String srcBillStatusVal;
    private final String srcBillDateFieldNum;
    private final String evtStatusFieldNum;

    /**
     * Eight strings in a fixed order with no checks, so two swapped arguments still compile; keep
     * call sites in this order. The constructor stores whatever it gets, including null, so the
     * blank-not-null rule in the type comment depends on the caller.
     */
    public FahRegBillInfo(String srcAppId, String srcBillType, String writeBackPlugin, String srcBillStatusField, String srcBillOrgField, String srcBillStatusVal, String srcBillDateFieldNum, String evtStatusFieldNum) {
        this.srcAppId = srcAppId;
        this.srcBillType = srcBillType;
        this.writeBackPlugin = writeBackPlugin;
        this.srcBillStatusField = srcBillStatusField;
        this.srcBillOrgField = srcBillOrgField;
        this.srcBillStatusVal = srcBillStatusVal;
        this.srcBillDateFieldNum = srcBillDateFieldNum;
        this.evtStatusFieldNum = evtStatusFieldNum;
    }

    public String getSrcAppId() {
        return srcAppId;
    }

    public String getSrcBillType() {
        return srcBillType;
    }

    public String getWriteBackPlugin() {
        return writeBackPlugin;
    }

    public String getSrcBillStatusField() {
        return srcBillStatusField;
    }

    public String getSrcBillOrgField() {
        return srcBillOrgField;
    }

    public String getSrcBillStatusVal() {
        return srcBillStatusVal;
    }

    public String getSrcBillDateFieldNum() {
        return srcBillDateFieldNum;
    }

    public String getEvtStatusFieldNum() {
        return evtStatusFieldNum;
    }
}
