// Stand-in for the host platform's kd.bos.entity.filter.FilterBuilder: turns filter-grid rows on an entity into a
// QFilter (parameterised expression), a script and a readable description.
package kd.bos.entity.filter;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.entity.MainEntityType;
import kd.bos.orm.query.QFilter;

public class FilterBuilder {
    private final MainEntityType entityType;
    private final FilterCondition condition;
    private QFilter qFilter;

    public FilterBuilder(MainEntityType entityType, FilterCondition condition) {
        this.entityType = entityType;
        this.condition = condition;
    }

    public void buildFilter() {
        List<Object> params = new ArrayList<>();
        String expr = build(params, false);
        qFilter = expr.isEmpty() ? null : QFilter.of(expr, params.toArray());
    }

    public QFilter getQFilter() { return qFilter; }

    /** [0] the filter as an expression with its values written in, [1] the same in words (field captions). */
    public String[] buildFilterScript() {
        return new String[]{build(null, false), build(null, true)};
    }

    private String build(List<Object> params, boolean words) {
        StringBuilder b = new StringBuilder();
        boolean first = true;
        for (SimpleFilterRow row : condition == null ? new ArrayList<SimpleFilterRow>() : condition.getFilterRow()) {
            CompareTypeEnum cmp = CompareTypeEnum.createCompareTypeEnum(row.getCompareType());
            if (row.getFieldName() == null || cmp == null) continue;
            if (!first) b.append("1".equals(row.getLogic()) ? " or " : " and ");
            first = false;
            String field = row.getFieldName();
            if (words) {
                IDataEntityProperty p = entityType == null ? null : entityType.findProperty(field);
                if (p != null && p.getDisplayName() != null) field = p.getDisplayName().getLocaleValue();
            }
            List<Object> vals = new ArrayList<>();
            List<FilterValue> src = row.getBaseDataIds() != null && !row.getBaseDataIds().isEmpty() ? row.getBaseDataIds() : row.getValue();
            if (src != null) for (FilterValue v : src) vals.add(v.getValue());
            b.append(row.getLeftBracket() == null ? "" : row.getLeftBracket());
            b.append(condition(field, cmp, vals, params));
            b.append(row.getRightBracket() == null ? "" : row.getRightBracket());
        }
        return b.toString();
    }

    private static String literal(Object v, List<Object> params) {
        if (params != null) {
            params.add(v);
            return "?";
        }
        return v instanceof Number ? v.toString() : "'" + String.valueOf(v).replace("'", "''") + "'";
    }

    private static String condition(String field, CompareTypeEnum cmp, List<Object> vals, List<Object> params) {
        Object v = vals.isEmpty() ? null : vals.get(0);
        switch (cmp) {
            case ISNULL: case COMBOBOXISNULL: case ITEMCLASSISNULL:
                return "(" + field + " is null or " + field + " = '')";
            case ISNOTNULL: case COMBOBOXISNOTNULL: case ITEMCLASSISNOTNULL:
                return "(" + field + " is not null and " + field + " <> '')";
            case IN: case CHECKBOXIN: case NOTIN: case CHECKBOXNOTIN: {
                List<String> parts = new ArrayList<>();
                for (Object o : vals) parts.add(literal(o, params));
                if (parts.isEmpty()) return cmp == CompareTypeEnum.IN || cmp == CompareTypeEnum.CHECKBOXIN ? "1 = 0" : "1 = 1";
                return field + (cmp == CompareTypeEnum.IN || cmp == CompareTypeEnum.CHECKBOXIN ? " in (" : " not in (") + String.join(",", parts) + ")";
            }
            case LIKE: return field + " like " + literal("%" + v + "%", params);
            case NOTLIKE: return field + " not like " + literal("%" + v + "%", params);
            case LEFTLIKE: return field + " like " + literal(v + "%", params);
            case RIGHTLIKE: return field + " like " + literal("%" + v, params);
            case FIELDEQUAL: return field + " = " + v;
            case FIELDNOTEQUAL: return field + " <> " + v;
            case FIELDGREATER: return field + " > " + v;
            case FIELDGREATEROREQUAL: return field + " >= " + v;
            case FIELDSMALLER: return field + " < " + v;
            case FIELDSMALLEROREQUAL: return field + " <= " + v;
            case NOTEQUAL: case CHECKBOXNOTEQUAL: return field + " <> " + literal(v, params);
            case GREATER: return field + " > " + literal(v, params);
            case GREATEROREQUAL: return field + " >= " + literal(v, params);
            case LESS: return field + " < " + literal(v, params);
            case LESSOREQUAL: return field + " <= " + literal(v, params);
            default: return field + " = " + literal(v, params);
        }
    }
}
