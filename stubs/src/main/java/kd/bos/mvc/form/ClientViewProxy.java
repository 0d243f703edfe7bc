// Stand-in for the host platform's client view proxy: records each client action on the view.
package kd.bos.mvc.form;

import java.util.Arrays;

import kd.bos.form.IClientViewProxy;
import kd.bos.form.IFormView;

public class ClientViewProxy implements IClientViewProxy {
    private final IFormView view;
    public ClientViewProxy(IFormView view) { this.view = view; }
    /**
     * Actions only go to the view's log; none reach a client.
     */
    public void addAction(String actionName, Object param) { view.record("client " + actionName + " " + param); }
    public void invokeControlMethod(String key, String methodName, Object... args) { view.record("client " + key + "." + methodName + Arrays.toString(args)); }
}
