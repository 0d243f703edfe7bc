// Stand-in for the host platform's kd.bos.bill.BillShowParameter: opens a bill form, optionally on a stored bill (pkId).
package kd.bos.bill;

import kd.bos.form.FormShowParameter;

public class BillShowParameter extends FormShowParameter {
    private Object pkId;
    private BillOperationStatus billStatus;
    public Object getPkId() { return pkId; }
    public void setPkId(Object pkId) { this.pkId = pkId; }
    public void setStatusValue(int value) { for (kd.bos.bill.OperationStatus s : kd.bos.bill.OperationStatus.values()) if (s.getValue() == value) setStatus(s); }
    public BillOperationStatus getBillStatus() { return billStatus; }
    public void setBillStatus(BillOperationStatus billStatus) { this.billStatus = billStatus; }
}
