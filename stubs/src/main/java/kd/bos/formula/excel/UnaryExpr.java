// Stand-in for the host platform's kd.bos.formula.excel.UnaryExpr: "operator expr" (-, +, NOT).
package kd.bos.formula.excel;

public class UnaryExpr extends Expr {
    final String oper;
    final Expr expr;

    public UnaryExpr(String oper, Expr expr) {
        this.oper = oper;
        this.expr = expr;
    }

    public String getOperator() { return oper; }
    public Expr getExpr() { return expr; }

    @Override
    protected Expr[] children() { return new Expr[]{expr}; }

    @Override
    public String toString() { return Character.isLetter(oper.charAt(0)) ? oper + " " + expr : oper + expr; }
}
