// Stand-in for the host platform's kd.bos.entity.function.BOSUDFunction: a user-defined formula function; the formula
// engine finds it by getName() and runs call(...).
package kd.bos.entity.function;

import kd.bos.entity.botp.runtime.CRExpressionContext;

public abstract class BOSUDFunction {
    protected CRExpressionContext context;

    public void setContext(CRExpressionContext context) { this.context = context; }

    public abstract String getName();

    public abstract Object call(Object... params);
}
