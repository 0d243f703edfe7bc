// Stand-in for the host platform's kd.bos.form.CloseCallBack: which plug-in hears a child form close, under which id.
package kd.bos.form;

import java.io.Serializable;

public class CloseCallBack implements Serializable {
    private Object plugin;
    private String className;
    private String actionId;
    public CloseCallBack() { }
    public CloseCallBack(Object plugin, String actionId) {
        this.plugin = plugin;
        this.className = plugin == null ? null : plugin.getClass().getName();
        this.actionId = actionId;
    }
    public CloseCallBack(String className, String actionId) { this.className = className; this.actionId = actionId; }
    public Object getPlugin() { return plugin; }
    public String getClassName() { return className; }
    public String getActionId() { return actionId; }
    public void setActionId(String actionId) { this.actionId = actionId; }
}
