// Stand-in for the host platform's kd.bos.entity.function.FunctionGroup: a group of formula functions.
package kd.bos.entity.function;

import java.io.Serializable;

public class FunctionGroup implements Serializable {
    private static final long serialVersionUID = 1L;
    private String id;
    private String name;

    public FunctionGroup() {
    }

    public FunctionGroup(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() { return id; }
    public String getName() { return name; }
}
