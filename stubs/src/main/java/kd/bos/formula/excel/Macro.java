// Stand-in for the host platform's kd.bos.formula.excel.Macro: an "@name" placeholder, looked up like a variable.
package kd.bos.formula.excel;

public class Macro extends Expr {
    private final String text;

    public Macro(String text) { this.text = text; }

    @Override
    public String toString() { return text; }
}
