// Stand-in for the host platform's kd.bos.formula.excel.FunCall: a call; type 0 "f(a,b)", 1 "a f b", 2 "a.f".
package kd.bos.formula.excel;

public class FunCall extends Expr {
    private final String name;
    private final Expr[] params;
    private final int type;

    public FunCall(String name, Expr[] params, int type) {
        this.name = name;
        this.params = params;
        this.type = type;
    }

    public String getName() { return name; }
    public Expr[] getParams() { return params; }

    @Override
    protected Expr[] children() { return params; }

    @Override
    public String toString() {
        if (type == 1 && params.length == 2) {
            return params[0] + " " + name + " " + params[1];
        }
        if (type == 2 && params.length == 1) {
            return params[0] + "." + name;
        }
        StringBuilder sb = new StringBuilder(name).append('(');
        for (int i = 0; i < params.length; i++) {
            sb.append(i == 0 ? "" : ", ").append(params[i]);
        }
        return sb.append(')').toString();
    }
}
