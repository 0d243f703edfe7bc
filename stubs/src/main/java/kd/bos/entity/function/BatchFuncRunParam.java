// Stand-in for the host platform's kd.bos.entity.function.BatchFuncRunParam: one call of a batch function (name and arguments).
package kd.bos.entity.function;

import java.util.Arrays;
import java.util.Objects;

public class BatchFuncRunParam {
    private final String funcName;
    private final Object[] params;

    public BatchFuncRunParam(String funcName, Object[] params) {
        this.funcName = funcName;
        this.params = params == null ? new Object[0] : params;
    }

    public String getFuncName() { return funcName; }
    public Object[] getParams() { return params; }

    @Override
    public boolean equals(Object o) {
        return o instanceof BatchFuncRunParam && Objects.equals(funcName, ((BatchFuncRunParam) o).funcName)
                && Arrays.equals(params, ((BatchFuncRunParam) o).params);
    }

    @Override
    public int hashCode() { return Objects.hash(funcName, Arrays.hashCode(params)); }
}
