// Stand-in for the host platform's kd.bos.entity.function.FunctionManage: a function library by function id.
package kd.bos.entity.function;

import java.util.LinkedHashMap;
import java.util.Map;

public class FunctionManage {
    private final Map<String, FunctionType> funcMap = new LinkedHashMap<>();

    public static FunctionManage get(FunctionTypes types) {
        FunctionManage m = new FunctionManage();
        for (FunctionType t : types.getFunctionTypes()) m.funcMap.put(t.getId(), t);
        return m;
    }

    public Map<String, FunctionType> getFuncMap() { return funcMap; }
}
