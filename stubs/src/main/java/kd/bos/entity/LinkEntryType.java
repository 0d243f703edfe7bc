// Stand-in for the host platform's kd.bos.entity.LinkEntryType: the link entry recording where rows came from.
package kd.bos.entity;

public class LinkEntryType extends EntryType {
    private static final long serialVersionUID = 1L;

    public LinkEntryType() {
    }

    public LinkEntryType(String name) {
        super(name);
    }
}
