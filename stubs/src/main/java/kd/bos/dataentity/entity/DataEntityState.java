// Stand-in for the host platform's kd.bos.dataentity.entity.DataEntityState: dirty flags, origin and entry paging of one entity object.
package kd.bos.dataentity.entity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.metadata.IDataEntityProperty;

public class DataEntityState implements Serializable {
    private static final long serialVersionUID = 1L;

    private boolean fromDatabase;
    private final Map<String, IDataEntityProperty> dirtyProps = new java.util.LinkedHashMap<>();
    private final Map<String, Integer> entryPageSizes = new HashMap<>();
    private final Map<String, Integer> entryRowCounts = new HashMap<>();
    private final Map<String, Integer> entryStartRowIndexes = new HashMap<>();

    public boolean getFromDatabase() { return fromDatabase; }

    public void setFromDatabase(boolean fromDatabase) { this.fromDatabase = fromDatabase; }

    public boolean isDirty() { return !dirtyProps.isEmpty(); }

    public void setDirty(boolean dirty) {
        if (!dirty) dirtyProps.clear();
    }

    void markDirty(IDataEntityProperty prop) { dirtyProps.put(prop.getName(), prop); }

    public boolean isDirty(String prop) { return dirtyProps.containsKey(prop); }

    public Set<String> getDirtyPropertyNames() { return dirtyProps.keySet(); }

    /** The properties set since the object was loaded or last marked clean. */
    public java.util.List<IDataEntityProperty> getBizChangedProperties() { return new java.util.ArrayList<>(dirtyProps.values()); }

    public void setEntryPageSize(String entryKey, int pageSize) { entryPageSizes.put(entryKey, pageSize); }

    public int getEntryPageSize(String entryKey) { return entryPageSizes.getOrDefault(entryKey, 0); }

    public void setEntryRowCount(String entryKey, int rowCount) { entryRowCounts.put(entryKey, rowCount); }

    /** The whole entry's row count set for paging, or null when none was set. */
    public Integer getEntryRowCount(String entryKey) { return entryRowCounts.get(entryKey); }

    public void setEntryStartRowIndex(String entryKey, int index) { entryStartRowIndexes.put(entryKey, index); }

    public int getEntryStartRowIndex(String entryKey) { return entryStartRowIndexes.getOrDefault(entryKey, 0); }
}
