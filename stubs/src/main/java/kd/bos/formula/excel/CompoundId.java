// Stand-in for the host platform's kd.bos.formula.excel.CompoundId: a variable, possibly dotted (entry.field).
package kd.bos.formula.excel;

public class CompoundId extends Expr {
    private final String name;

    public CompoundId(String name) { this.name = name; }

    public String getName() { return name; }

    @Override
    public String toString() { return name; }
}
