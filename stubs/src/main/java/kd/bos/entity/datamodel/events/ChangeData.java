// Stand-in for the host platform's kd.bos.entity.datamodel.events.ChangeData: one changed value (row, old, new).
package kd.bos.entity.datamodel.events;

import kd.bos.dataentity.entity.DynamicObject;

public class ChangeData {
    private final DynamicObject dataEntity;
    private final int rowIndex, parentRowIndex;
    private final Object oldValue, newValue;
    public ChangeData(DynamicObject dataEntity, int rowIndex, Object oldValue, Object newValue, int parentRowIndex) {
        this.dataEntity = dataEntity;
        this.rowIndex = rowIndex;
        this.oldValue = oldValue;
        this.newValue = newValue;
        this.parentRowIndex = parentRowIndex;
    }
    public DynamicObject getDataEntity() { return dataEntity; }
    public int getRowIndex() { return rowIndex; }
    public int getParentRowIndex() { return parentRowIndex; }
    public Object getOldValue() { return oldValue; }
    public Object getNewValue() { return newValue; }
}
