// Stand-in for the host platform's kd.bos.entity.formula.BOSExpression: a parsed formula.
package kd.bos.entity.formula;

import kd.bos.formula.FormulaEngine;
import kd.bos.formula.excel.Expr;

public class BOSExpression {
    private final String exprString;
    private final Expr expr;

    public BOSExpression(String exprString) {
        this.exprString = exprString;
        this.expr = FormulaEngine.parseFormula(exprString);
    }

    public String getExprString() { return exprString; }
    public Expr getExpr() { return expr; }
}
