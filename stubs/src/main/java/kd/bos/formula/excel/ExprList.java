// Stand-in for the host platform's kd.bos.formula.excel.ExprList: "a, b, c", optionally in parentheses.
package kd.bos.formula.excel;

public class ExprList extends Expr {
    final Expr[] list;
    private final boolean paren;

    public ExprList(Expr[] list, boolean paren) {
        this.list = list;
        this.paren = paren;
    }

    public Expr[] getList() { return list; }

    @Override
    protected Expr[] children() { return list; }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(paren ? "(" : "");
        for (int i = 0; i < list.length; i++) {
            sb.append(i == 0 ? "" : ", ").append(list[i]);
        }
        return sb.append(paren ? ")" : "").toString();
    }
}
