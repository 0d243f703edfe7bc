// Stand-in for the host platform's kd.bos.form.events.HyperLinkClickArgs: a link click in a list; may be cancelled.
package kd.bos.form.events;

public class HyperLinkClickArgs {
    private final HyperLinkClickEvent hyperLinkClickEvent;
    private boolean cancel;
    public HyperLinkClickArgs(HyperLinkClickEvent evt) { this.hyperLinkClickEvent = evt; }
    public HyperLinkClickEvent getHyperLinkClickEvent() { return hyperLinkClickEvent; }
    public String getFieldName() { return hyperLinkClickEvent.getFieldName(); }
    public int getRowIndex() { return hyperLinkClickEvent.getRowIndex(); }
    public boolean isCancel() { return cancel; }
    public void setCancel(boolean cancel) { this.cancel = cancel; }
}
