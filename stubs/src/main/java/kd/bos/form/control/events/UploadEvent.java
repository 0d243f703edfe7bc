// Stand-in for the host platform's kd.bos.form.control.events.UploadEvent: files uploaded through a control.
package kd.bos.form.control.events;

import java.util.EventObject;

public class UploadEvent extends EventObject {
    private final Object[] urls;
    private final String callbackKey;
    private boolean cancel;
    public UploadEvent(Object source, Object[] urls, String callbackKey) { super(source); this.urls = urls; this.callbackKey = callbackKey; }
    public Object[] getUrls() { return urls; }
    public String getCallbackKey() { return callbackKey; }
    public boolean isCancel() { return cancel; }
    public void setCancel(boolean cancel) { this.cancel = cancel; }
}
