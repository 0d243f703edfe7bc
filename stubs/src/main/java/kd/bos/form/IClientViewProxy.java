// Stand-in for the host platform's kd.bos.form.IClientViewProxy: sends actions to the form's client.
package kd.bos.form;

public interface IClientViewProxy {
    void addAction(String actionName, Object param);
    void invokeControlMethod(String key, String methodName, Object... args);
}
