// Stand-in for the host platform's kd.bos.form.events.BeforeClosedEvent: a form is about to close; may be cancelled.
package kd.bos.form.events;

import java.util.EventObject;

public class BeforeClosedEvent extends EventObject {
    private boolean cancel;
    private boolean checkDataChange = true;
    public BeforeClosedEvent(Object source) { super(source); }
    public boolean isCancel() { return cancel; }
    public void setCancel(boolean cancel) { this.cancel = cancel; }
    public boolean isCheckDataChange() { return checkDataChange; }
    public void setCheckDataChange(boolean checkDataChange) { this.checkDataChange = checkDataChange; }
}
