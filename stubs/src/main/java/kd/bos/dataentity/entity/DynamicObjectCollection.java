// Stand-in for the host platform's kd.bos.dataentity.entity.DynamicObjectCollection: rows of one DynamicObjectType owned by a parent object.
package kd.bos.dataentity.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;

public class DynamicObjectCollection extends ArrayList<DynamicObject> {
    private static final long serialVersionUID = 1L;

    private DynamicObjectType dynamicObjectType;
    private Object parent;
    private final List<DynamicObject> deleteRows = new ArrayList<>();

    public DynamicObjectCollection() {
    }

    public DynamicObjectCollection(DynamicObjectType type, Object parent) {
        this.dynamicObjectType = type;
        this.parent = parent;
    }

    public DynamicObjectCollection(DynamicObjectType type, Object parent, Collection<DynamicObject> rows) {
        this(type, parent);
        addAll(rows);
    }

    public DynamicObjectType getDynamicObjectType() { return dynamicObjectType; }

    public void setDynamicObjectType(DynamicObjectType type) { this.dynamicObjectType = type; }

    public Object getParent() { return parent; }

    public void setParent(Object parent) {
        this.parent = parent;
        for (DynamicObject o : this) o.setParent(parent);
    }

    private int startRowIndex;
    private int rowCount = -1;

    public List<DynamicObject> getDeleteRows() { return deleteRows; }

    /** Index in the whole entry of this (paged) collection's first row. */
    public int getStartRowIndex() { return startRowIndex; }

    public void setStartRowIndex(int startRowIndex) { this.startRowIndex = startRowIndex; }

    /** Row count of the whole entry (the size when not paged). */
    public int getRowCount() { return rowCount < 0 ? size() : rowCount; }

    public void setRowCount(int rowCount) { this.rowCount = rowCount; }

    /** Creates a row of this collection's type, appends it and returns it. */
    public DynamicObject addNew() {
        DynamicObject row = new DynamicObject(dynamicObjectType);
        add(row);
        return row;
    }

    private void own(DynamicObject row) {
        if (row != null && parent != null) row.setParent(parent);
        if (row != null && dynamicObjectType == null) dynamicObjectType = row.getDynamicObjectType();
    }

    @Override
    public boolean add(DynamicObject row) {
        own(row);
        return super.add(row);
    }

    @Override
    public void add(int index, DynamicObject row) {
        own(row);
        super.add(index, row);
    }

    @Override
    public boolean addAll(Collection<? extends DynamicObject> rows) {
        for (DynamicObject r : rows) own(r);
        return super.addAll(rows);
    }

    @Override
    public DynamicObject remove(int index) {
        DynamicObject r = super.remove(index);
        if (r != null) deleteRows.add(r);
        return r;
    }

    @Override
    public boolean remove(Object o) {
        boolean b = super.remove(o);
        if (b && o instanceof DynamicObject) deleteRows.add((DynamicObject) o);
        return b;
    }

    @Override
    public void clear() {
        deleteRows.addAll(this);
        super.clear();
    }
}
