// Stand-in for the host platform's kd.bos.xdb.hint.HintCondition: a sharding-key condition ("field cp value").
package kd.bos.xdb.hint;

public class HintCondition {
    private final String field;
    private final String cp;
    private final Object value;

    public HintCondition(String field, String cp, Object value) {
        this.field = field;
        this.cp = cp;
        this.value = value;
    }

    public String getField() { return field; }

    public String getCP() { return cp; }

    public Object getValue() { return value; }
}
