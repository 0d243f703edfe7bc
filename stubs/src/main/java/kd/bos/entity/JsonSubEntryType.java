// Stand-in for the host platform's kd.bos.entity.JsonSubEntryType: a sub-entry kept as JSON in its parent row.
package kd.bos.entity;

public class JsonSubEntryType extends SubEntryType {
    private static final long serialVersionUID = 1L;

    public JsonSubEntryType() {
    }

    public JsonSubEntryType(String name) {
        super(name);
    }
}
