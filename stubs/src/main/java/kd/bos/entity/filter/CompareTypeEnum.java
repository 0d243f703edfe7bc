// Stand-in for the host platform's kd.bos.entity.filter.CompareTypeEnum: the compare types of filter rows; the id of
// each is its name, and createCompareTypeEnum also accepts the SQL operator of the plain types.
package kd.bos.entity.filter;

public enum CompareTypeEnum {
    EQUAL("="), NOTEQUAL("<>"), GREATER(">"), GREATEROREQUAL(">="), LESS("<"), LESSOREQUAL("<="),
    IN("in"), NOTIN("not in"), LIKE("like"), NOTLIKE("not like"), LEFTLIKE(null), RIGHTLIKE(null),
    ISNULL("is null"), ISNOTNULL("is not null"),
    FIELDEQUAL(null), FIELDNOTEQUAL(null), FIELDGREATER(null), FIELDGREATEROREQUAL(null), FIELDSMALLER(null), FIELDSMALLEROREQUAL(null),
    CHECKBOXEQUAL(null), CHECKBOXNOTEQUAL(null), CHECKBOXIN(null), CHECKBOXNOTIN(null),
    COMBOBOXISNULL(null), COMBOBOXISNOTNULL(null), ITEMCLASSISNULL(null), ITEMCLASSISNOTNULL(null);

    private final String operator;

    CompareTypeEnum(String operator) {
        this.operator = operator;
    }

    public String getId() { return name(); }

    /** The type with this id (or plain SQL operator, "!=" as "<>"); null when none. */
    public static CompareTypeEnum createCompareTypeEnum(String id) {
        if (id == null) return null;
        String s = id.trim();
        for (CompareTypeEnum t : values()) if (t.name().equalsIgnoreCase(s)) return t;
        if ("!=".equals(s)) s = "<>";
        for (CompareTypeEnum t : values()) if (s.equalsIgnoreCase(t.operator)) return t;
        return null;
    }
}
