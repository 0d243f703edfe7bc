// Stand-in for the host platform's kd.bos.entity.list.column.VoucherNoColumnDesc: a list column that shows voucher numbers.
package kd.bos.entity.list.column;

public class VoucherNoColumnDesc {
    private String listFieldId, operationKey;
    public String getListFieldId() { return listFieldId; }
    public void setListFieldId(String listFieldId) { this.listFieldId = listFieldId; }
    public String getOperationKey() { return operationKey; }
    public void setOperationKey(String operationKey) { this.operationKey = operationKey; }
}
