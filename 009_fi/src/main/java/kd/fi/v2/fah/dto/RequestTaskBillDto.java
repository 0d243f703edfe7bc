/*
 * Immutable display row: the constructor sets every field once and there are no setters.
 */
package kd.fi.v2.fah.dto;

import java.util.Date;

/**
 * 请求任务的单据显示信息: one source bill of a generation request, as listed to the user.
 */
public class RequestTaskBillDto {
    /**
     * billId and orgId are primitive long and cannot be null; passing a null Long to the
     * constructor throws NullPointerException when it is unboxed.
     */
    private final long billId;
    private final long orgId;
    private final String billType;
    private final String billStatus;
    private final String billNum;
    /**
     * The Date is stored and returned as the same object, so a caller that changes it also changes
     * this row.
     */
    private final Date billDate;

    public RequestTaskBillDto(long billId, long orgId, String billType, String billStatus, String billNum, Date billDate) {
        this.billId = billId;
        this.orgId = orgId;
        this.billType = billType;
        this.billStatus = billStatus;
        this.billNum = billNum;
        this.billDate = billDate;
    }

    public long getBillId() {
        return billId;
    }

    public long getOrgId() {
        return orgId;
    }

    public String getBillType() {
        return billType;
    }

    public String getBillStatus() {
        return billStatus;
    }

    public String getBillNum() {
        return billNum;
    }

    public Date getBillDate() {
        return billDate;
    }
}
