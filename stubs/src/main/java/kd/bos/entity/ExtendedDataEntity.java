// Stand-in for the host platform's kd.bos.entity.ExtendedDataEntity: a data entity with its position, as validators see it.
package kd.bos.entity;

import kd.bos.dataentity.entity.DynamicObject;

public class ExtendedDataEntity {
    private final DynamicObject dataEntity;
    private final int dataEntityIndex;
    private int rowIndex;
    private int subRowIndex;
    private final String billNo;

    public ExtendedDataEntity(DynamicObject dataEntity, int dataEntityIndex, int rowIndex) {
        this(dataEntity, dataEntityIndex, rowIndex, 0, null);
    }

    public ExtendedDataEntity(DynamicObject dataEntity, int dataEntityIndex, int rowIndex, int subRowIndex, String billNo) {
        this.dataEntity = dataEntity;
        this.dataEntityIndex = dataEntityIndex;
        this.rowIndex = rowIndex;
        this.subRowIndex = subRowIndex;
        this.billNo = billNo;
    }

    public DynamicObject getDataEntity() { return dataEntity; }
    public int getDataEntityIndex() { return dataEntityIndex; }
    public int getRowIndex() { return rowIndex; }
    public void setRowIndex(int rowIndex) { this.rowIndex = rowIndex; }
    public int getSubRowIndex() { return subRowIndex; }
    public void setSubRowIndex(int subRowIndex) { this.subRowIndex = subRowIndex; }
    public String getBillNo() { return billNo; }
    public Object getBillPkId() { return dataEntity.getPkValue(); }
    public Object getValue(String name) { return dataEntity.get(name); }
    public void setValue(String name, Object value) { dataEntity.set(name, value); }
}
