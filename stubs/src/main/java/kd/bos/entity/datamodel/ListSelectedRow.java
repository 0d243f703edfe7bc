// Stand-in for the host platform's kd.bos.entity.datamodel.ListSelectedRow: one selected row of a list.
package kd.bos.entity.datamodel;

import java.io.Serializable;

public class ListSelectedRow implements Serializable {
    private Object primaryKeyValue;
    private Object entryPrimaryKeyValue;
    private String entryEntityKey;
    private int rowKey;
    private String number, name, billNo, formID;
    private boolean selected = true;
    public ListSelectedRow() { }
    public ListSelectedRow(Object primaryKeyValue) { this.primaryKeyValue = primaryKeyValue; }
    public Object getPrimaryKeyValue() { return primaryKeyValue; }
    public void setPrimaryKeyValue(Object v) { this.primaryKeyValue = v; }
    public Object getEntryPrimaryKeyValue() { return entryPrimaryKeyValue; }
    public void setEntryPrimaryKeyValue(Object v) { this.entryPrimaryKeyValue = v; }
    public String getEntryEntityKey() { return entryEntityKey; }
    public void setEntryEntityKey(String v) { this.entryEntityKey = v; }
    public int getRowKey() { return rowKey; }
    public void setRowKey(int rowKey) { this.rowKey = rowKey; }
    public String getNumber() { return number; }
    public void setNumber(String number) { this.number = number; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getBillNo() { return billNo; }
    public void setBillNo(String billNo) { this.billNo = billNo; }
    public String getFormID() { return formID; }
    public void setFormID(String formID) { this.formID = formID; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
    public String toString() { return String.valueOf(primaryKeyValue); }
}
