// Stand-in for the host platform's kd.bos.entity.SubEntryType: a sub-entry (rows of an entry row).
package kd.bos.entity;

public class SubEntryType extends EntryType {
    private static final long serialVersionUID = 1L;

    public SubEntryType() {
    }

    public SubEntryType(String name) {
        super(name);
    }
}
