// Stand-in for the host platform's kd.bos.form.ConfirmCallBackListener: which plug-in hears a confirmation's answer.
package kd.bos.form;

import java.io.Serializable;

public class ConfirmCallBackListener implements Serializable {
    private final String callBackId;
    private final transient Object plugin;
    public ConfirmCallBackListener(String callBackId) { this(callBackId, null); }
    public ConfirmCallBackListener(String callBackId, Object plugin) { this.callBackId = callBackId; this.plugin = plugin; }
    public String getCallBackId() { return callBackId; }
    public Object getPlugin() { return plugin; }
}
