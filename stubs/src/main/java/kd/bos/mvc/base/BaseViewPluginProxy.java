// Stand-in for the host platform's kd.bos.mvc.base.BaseViewPluginProxy: the plug-ins registered on a view.
package kd.bos.mvc.base;

import java.util.List;

public class BaseViewPluginProxy {
    private final List<Object> plugIns;
    public BaseViewPluginProxy(List<Object> plugIns) { this.plugIns = plugIns; }
    public List<Object> getPlugIns() { return plugIns; }
}
