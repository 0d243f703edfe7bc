// Stand-in for the host platform's kd.bos.formula.excel.Paren: "(expr)".
package kd.bos.formula.excel;

public class Paren extends Expr {
    private final Expr expr;

    public Paren(Expr expr) { this.expr = expr; }

    public Expr getExpr() { return expr; }

    @Override
    protected Expr[] children() { return new Expr[]{expr}; }

    @Override
    public String toString() { return "(" + expr + ")"; }
}
