// Stand-in for the host platform's kd.bos.form.control.events.BeforeItemClickEvent: an item click a listener may cancel.
package kd.bos.form.control.events;

public class BeforeItemClickEvent extends ItemClickEvent {
    private boolean cancel;
    public BeforeItemClickEvent(Object source, String itemKey, String operationKey) { super(source, itemKey, operationKey); }
    public boolean isCancel() { return cancel; }
    public void setCancel(boolean cancel) { this.cancel = cancel; }
}
