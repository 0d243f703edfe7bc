/*
 * Describes one status rule of a registered source bill: the status value it applies to, the field
 * numbers of the bill date and of the event status, and a free-text description, all plain strings
 * with no validation.
 */
package kd.fi.v2.fah.dto;

import java.io.Serializable;

import kd.fi.v2.fah.serializer.ISupportDeepEqual;

public class FahRegBillEntryDTO implements Serializable, ISupportDeepEqual {
    private String srcBillStatusVal;
    private String srcBillDateFieldNum;
    private String evtStatusFieldNum;
    private String description;

    /**
     * Leaves all four fields null.
     */
    public FahRegBillEntryDTO() {
    }

    /**
     * Sets the three field values and leaves description null until setDescription is called.
     */
    public FahRegBillEntryDTO(String srcBillStatusVal, String srcBillDateFieldNum, String evtStatusFieldNum) {
        this.srcBillStatusVal = srcBillStatusVal;
        this.srcBillDateFieldNum = srcBillDateFieldNum;
        this.evtStatusFieldNum = evtStatusFieldNum;
    }

    public String getSrcBillStatusVal() {
        return srcBillStatusVal;
    }

    public void setSrcBillStatusVal(String srcBillStatusVal) {
        this.srcBillStatusVal = srcBillStatusVal;
    }

    public String getSrcBillDateFieldNum() {
        return srcBillDateFieldNum;
    }

    public void setSrcBillDateFieldNum(String srcBillDateFieldNum) {
        this.srcBillDateFieldNum = srcBillDateFieldNum;
    }

    public String getEvtStatusFieldNum() {
        return evtStatusFieldNum;
    }

    public void setEvtStatusFieldNum(String evtStatusFieldNum) {
        this.evtStatusFieldNum = evtStatusFieldNum;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
