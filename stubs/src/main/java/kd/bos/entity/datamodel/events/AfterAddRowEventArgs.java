// Stand-in for the host platform's kd.bos.entity.datamodel.events.AfterAddRowEventArgs: rows were added to an entry.
package kd.bos.entity.datamodel.events;

import kd.bos.entity.datamodel.RowDataEntity;
import kd.bos.entity.property.EntryProp;

public class AfterAddRowEventArgs {
    private final EntryProp entryProp;
    private final RowDataEntity[] rowDataEntities;
    public AfterAddRowEventArgs(EntryProp entryProp, RowDataEntity[] rowDataEntities) { this.entryProp = entryProp; this.rowDataEntities = rowDataEntities; }
    public EntryProp getEntryProp() { return entryProp; }
    public RowDataEntity[] getRowDataEntities() { return rowDataEntities; }
    public int getInsertRow() { return rowDataEntities.length == 0 ? -1 : rowDataEntities[0].getRowIndex(); }
}
