// Stand-in for the host platform's kd.bos.entity.function.BatchFuncParser: finds the library function calls of an
// expression whose arguments are literals (preCall) and runs them (batchCall).
package kd.bos.entity.function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.entity.botp.runtime.CRExpressionContext;
import kd.bos.entity.formula.BOSExpression;
import kd.bos.formula.excel.Expr;
import kd.bos.formula.excel.FunCall;
import kd.bos.formula.excel.Literal;

public class BatchFuncParser {

    public Set<BatchFuncRunParam> preCall(BOSExpression expression, CRExpressionContext context, FunctionManage funcLib) {
        Set<BatchFuncRunParam> calls = new HashSet<>();
        expression.getExpr().accept(e -> {
            if (!(e instanceof FunCall) || funcLib == null || !funcLib.getFuncMap().containsKey(((FunCall) e).getName())) return;
            List<Object> args = new ArrayList<>();
            for (Expr p : ((FunCall) e).getParams()) {
                if (!(p instanceof Literal)) return;
                args.add(((Literal) p).getValue());
            }
            calls.add(new BatchFuncRunParam(((FunCall) e).getName(), args.toArray()));
        });
        return calls;
    }

    public Map<BatchFuncRunParam, Object> batchCall(Set<BatchFuncRunParam> calls, CRExpressionContext context, FunctionManage funcLib) {
        Map<BatchFuncRunParam, Object> out = new HashMap<>();
        for (BatchFuncRunParam c : calls) {
            FunctionType t = funcLib == null ? null : funcLib.getFuncMap().get(c.getFuncName());
            if (t != null) out.put(c, t.getInstance(context).call(c.getParams()));
        }
        return out;
    }
}
