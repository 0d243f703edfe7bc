// Stand-in for the host platform's kd.bos.form.events.PreOpenFormEventArgs: a form is about to open; may be cancelled.
package kd.bos.form.events;

import java.util.EventObject;

import kd.bos.form.FormShowParameter;

public class PreOpenFormEventArgs extends EventObject {
    private boolean cancel;
    private String cancelMessage;
    public PreOpenFormEventArgs(Object source) { super(source); }
    public FormShowParameter getFormShowParameter() { return (FormShowParameter) getSource(); }
    public boolean isCancel() { return cancel; }
    public void setCancel(boolean cancel) { this.cancel = cancel; }
    public String getCancelMessage() { return cancelMessage; }
    public void setCancelMessage(String cancelMessage) { this.cancelMessage = cancelMessage; }
}
