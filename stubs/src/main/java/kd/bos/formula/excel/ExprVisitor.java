// Stand-in for the host platform's formula visitor: called once for every node of an expression tree, parents first.
package kd.bos.formula.excel;

public interface ExprVisitor {
    void visit(Expr expr);
}
