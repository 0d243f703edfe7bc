// Stand-in for the host platform's kd.bos.formula.excel.Literal: a number, text, boolean or null constant.
package kd.bos.formula.excel;

import java.math.BigDecimal;

public class Literal extends Expr implements Cloneable {
    private final Object value;

    public Literal(Object value) { this.value = value; }

    public Object getValue() { return value; }

    @Override
    public Object clone() { return new Literal(value); }

    @Override
    public String toString() {
        if (value == null) {
            return "null";
        }
        if (value instanceof String) {
            return "\"" + ((String) value).replace("\"", "\"\"") + "\"";
        }
        if (value instanceof BigDecimal) {
            return ((BigDecimal) value).toPlainString();
        }
        return value.toString();
    }
}
