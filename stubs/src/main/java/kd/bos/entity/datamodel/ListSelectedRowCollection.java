// Stand-in for the host platform's kd.bos.entity.datamodel.ListSelectedRowCollection: the selected rows of a list.
package kd.bos.entity.datamodel;

import java.util.ArrayList;
import java.util.Collection;

public class ListSelectedRowCollection extends ArrayList<ListSelectedRow> {
    public ListSelectedRowCollection() { }
    public ListSelectedRowCollection(Collection<ListSelectedRow> rows) { super(rows); }
    public Object[] getPrimaryKeyValues() { return stream().map(ListSelectedRow::getPrimaryKeyValue).distinct().toArray(); }
    public Object[] getEntryPrimaryKeyValues() { return stream().map(ListSelectedRow::getEntryPrimaryKeyValue).toArray(); }
    public int[] getRowKeys() { return stream().mapToInt(ListSelectedRow::getRowKey).toArray(); }
}
