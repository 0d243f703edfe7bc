// Stand-in for the host platform's kd.bos.coderule.api.CodeRuleEntryInfo: one part of a numbering rule.
package kd.bos.coderule.api;

import java.io.Serializable;

public class CodeRuleEntryInfo implements Serializable {
    /** Attribute types: fixed text, a date, a bill field, the sequence. */
    public static final String TYPE_CONSTANT = "1";
    public static final String TYPE_DATE = "2";
    public static final String TYPE_BILL_FIELD = "8";
    public static final String TYPE_SEQUENCE = "9";

    private final String attributeType;
    private final String valueAtribute;
    private final String format;

    /** valueAtribute: the text (constant) or the field name (date, bill field); format: date pattern or sequence length. */
    public CodeRuleEntryInfo(String attributeType, String valueAtribute, String format) {
        this.attributeType = attributeType;
        this.valueAtribute = valueAtribute;
        this.format = format;
    }

    public String getAttributeType() { return attributeType; }
    public String getValueAtribute() { return valueAtribute; }
    public String getFormat() { return format; }
}
