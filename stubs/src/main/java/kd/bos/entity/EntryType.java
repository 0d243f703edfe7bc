// Stand-in for the host platform's kd.bos.entity.EntryType: an entry (rows of a header) with its own table.
package kd.bos.entity;

import kd.bos.dataentity.metadata.IDataEntityProperty;

public class EntryType extends EntityType {
    private static final long serialVersionUID = 1L;

    public EntryType() {
    }

    public EntryType(String name) {
        super(name);
    }

    public IDataEntityProperty getSeqProperty() { return getProperties().get("seq"); }
}
