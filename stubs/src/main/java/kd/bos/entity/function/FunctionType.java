// Stand-in for the host platform's kd.bos.entity.function.FunctionType: a formula function (id, group, implementing class).
package kd.bos.entity.function;

import java.io.Serializable;

import kd.bos.entity.botp.runtime.CRExpressionContext;

public class FunctionType implements Serializable {
    private static final long serialVersionUID = 1L;
    private String id;
    private String groupId;
    private String name;
    private String className;

    public FunctionType() {
    }

    public FunctionType(String id, String groupId, String name, String className) {
        this.id = id;
        this.groupId = groupId;
        this.name = name;
        this.className = className;
    }

    public String getId() { return id; }
    public String getGroupId() { return groupId; }
    public String getName() { return name; }
    public String getClassName() { return className; }

    /** A new instance of the implementing class, bound to the context. */
    public BOSUDFunction getInstance(CRExpressionContext context) {
        try {
            BOSUDFunction f = (BOSUDFunction) Class.forName(className).getDeclaredConstructor().newInstance();
            f.setContext(context);
            return f;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create function " + id + ": " + e, e);
        }
    }
}
