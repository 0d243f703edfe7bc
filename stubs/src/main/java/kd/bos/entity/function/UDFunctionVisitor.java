// Stand-in for the host platform's kd.bos.entity.function.UDFunctionVisitor: collects the function names a formula calls.
package kd.bos.entity.function;

import java.util.LinkedHashSet;
import java.util.Set;

import kd.bos.formula.excel.Expr;
import kd.bos.formula.excel.ExprVisitor;
import kd.bos.formula.excel.FunCall;

public class UDFunctionVisitor implements ExprVisitor {
    private final Set<String> funcNames = new LinkedHashSet<>();

    @Override
    public void visit(Expr expr) {
        if (expr instanceof FunCall) funcNames.add(((FunCall) expr).getName());
    }

    public Set<String> getFuncNames() { return funcNames; }
}
