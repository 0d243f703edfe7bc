// Stand-in for the host platform's kd.bos.entity.LinkSetElement: an entity's bill-tracking settings (its tracker table).
package kd.bos.entity;

public class LinkSetElement {
    private final String trackerTable;

    public LinkSetElement(String trackerTable) {
        this.trackerTable = trackerTable;
    }

    public String getTrackerTable() { return trackerTable; }
}
