// Stand-in for the host platform's kd.bos.entity.BillEntityType: a bill header entity (with its bill-number field).
package kd.bos.entity;

public class BillEntityType extends MainEntityType {
    private static final long serialVersionUID = 1L;
    protected String billNo = "billno";

    public BillEntityType() {
    }

    public String getBillNo() { return billNo; }

    public void setBillNo(String billNo) { this.billNo = billNo; }

}
