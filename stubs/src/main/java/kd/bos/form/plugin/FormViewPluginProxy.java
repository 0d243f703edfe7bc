// Stand-in for the host platform's kd.bos.form.plugin.FormViewPluginProxy: the plug-ins of a form view.
package kd.bos.form.plugin;

import java.util.List;

import kd.bos.mvc.base.BaseViewPluginProxy;

public class FormViewPluginProxy extends BaseViewPluginProxy {
    public FormViewPluginProxy(List<Object> plugIns) { super(plugIns); }
}
