// Stand-in for the host platform's kd.bos.dataentity.OperateOption: named string options passed to an operation.
package kd.bos.dataentity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class OperateOption implements Serializable {
    private static final long serialVersionUID = 1L;

    private final Map<String, String> variables = new HashMap<>();

    protected OperateOption() {
    }

    public static OperateOption create() {
        return new OperateOption();
    }

    public void setVariableValue(String name, String value) { variables.put(name, value); }

    public String getVariableValue(String name) {
        if (!variables.containsKey(name)) throw new IllegalArgumentException("No operate option " + name);
        return variables.get(name);
    }

    public String getVariableValue(String name, String defaultValue) {
        return variables.getOrDefault(name, defaultValue);
    }

    public boolean containsVariable(String name) { return variables.containsKey(name); }

    public void removeVariable(String name) { variables.remove(name); }

    public Map<String, String> getVariables() { return variables; }

    public OperateOption copy() {
        OperateOption o = new OperateOption();
        o.variables.putAll(variables);
        return o;
    }
}
