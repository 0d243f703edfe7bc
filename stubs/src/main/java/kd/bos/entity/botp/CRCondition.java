// Stand-in for the host platform's kd.bos.entity.botp.CRCondition: a condition = a filter-grid filter plus an expression.
package kd.bos.entity.botp;

import kd.bos.dataentity.entity.ComplexPropertyAttribute;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.filter.FilterBuilder;
import kd.bos.entity.filter.FilterCondition;

public class CRCondition extends CRFormula {
    private static final long serialVersionUID = 1L;
    private FilterCondition filterCondition;
    private String exprDesc;

    @ComplexPropertyAttribute
    public FilterCondition getFilterCondition() { return filterCondition; }
    public void setFilterCondition(FilterCondition filterCondition) { this.filterCondition = filterCondition; }
    /** Sets the filter from its JSON text ({"filterRow":[...]}). */
    public void setFilterString(String filterString) {
        this.filterCondition = filterString == null ? null : com.alibaba.fastjson.JSON.parseObject(filterString, FilterCondition.class);
    }
    public String getExprDesc() { return exprDesc; }
    public void setExprDesc(String exprDesc) { this.exprDesc = exprDesc; }

    /** Whether a filter row or an expression is set. */
    public boolean isInitialized() {
        return (filterCondition != null && !filterCondition.getFilterRow().isEmpty())
                || (getExpression() != null && !getExpression().trim().isEmpty());
    }

    /** The filter (as an expression on the entity's fields) and the expression joined with "and"; null when both are empty. */
    public String buildFullFormula(MainEntityType entityType) {
        String filter = filterCondition == null || filterCondition.getFilterRow().isEmpty() ? ""
                : new FilterBuilder(entityType, filterCondition).buildFilterScript()[0];
        String expr = getExpression() == null ? "" : getExpression().trim();
        if (filter.isEmpty()) return expr.isEmpty() ? null : expr;
        return expr.isEmpty() ? filter : "(" + filter + ") and (" + expr + ")";
    }
}
