// Stand-in for the host platform's kd.bos.formula.excel.Expr: a node of a parsed formula; toString gives formula text.
package kd.bos.formula.excel;

public abstract class Expr {
    /** The direct sub-expressions, in order. */
    protected Expr[] children() { return new Expr[0]; }

    public void accept(ExprVisitor visitor) {
        visitor.visit(this);
        for (Expr c : children()) {
            if (c != null) {
                c.accept(visitor);
            }
        }
    }
}
