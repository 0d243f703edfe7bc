/*
 * Wraps another block as a nested query. It renders that block in brackets when
 * needWrapBlockBracket is set, which both content constructors do, followed by the alias when not
 * blank. The column helpers first make the inner block select the column and then register it on
 * this outer block. That way the outer select, order, having and where clauses only use columns
 * the inner query outputs.
 */
package kd.fi.v2.fah.sqlbuilder.dynsql.segnemt;

import kd.fi.v2.fah.utils.StringUtils;

public class FahDynSQLSubQuerySegment extends AbstractDynSQLBlockSegment<AbstractDynSQLBlockSegment<?>> {

    public FahDynSQLSubQuerySegment() {

    }

    public FahDynSQLSubQuerySegment(AbstractDynSQLBlockSegment<?> queryContent) {
        super(queryContent, null);
        this.needWrapBlockBracket = Boolean.TRUE;
    }

    public FahDynSQLSubQuerySegment(AbstractDynSQLBlockSegment<?> queryContent, String outputAlias) {
        super(queryContent, outputAlias);
        this.needWrapBlockBracket = Boolean.TRUE;
    }

    @Override
    public String getSqlSegment(int level) {
        // Level 0 is promoted to 1 before the base rendering, so the wrapper is never rendered at
        // level 0.
        if (level == 0) level = 1;
        return super.getSqlSegment(level);
    }

    @Override
    protected String build_queryContent(int level) {
        StringBuilder outputBuf = new StringBuilder();
        if (needWrapBlockBracket) {
            outputBuf.append("(\n").append(this.queryContent.getSqlSegment(level + 1)).append("\n)");
        } else {
            outputBuf.append(this.queryContent.getSqlSegment(level + 1));
        }
        if (StringUtils.isNotBlank(outputAlias)) {
            outputBuf.append(' ').append(outputAlias);
        }
        return outputBuf.toString();
    }

    /**
     * With autoAddSubQuery the inner block selects the column and the outer select is qualified by
     * outputAlias, grouped as requested; without it no prefix is used and group by is never added.
     */
    public boolean addSelectColumn(String column, boolean addGrpBy, boolean autoAddSubQuery) {
        if (autoAddSubQuery) this.queryContent.select(column);
        if (addGrpBy && !autoAddSubQuery) {
            return super.select(autoAddSubQuery ? outputAlias : null, column, Boolean.FALSE);
        } else {
            return super.select(autoAddSubQuery ? outputAlias : null, column, addGrpBy);
        }

    }

    @Override
    public boolean orderBy(String column, boolean desc) {
        this.queryContent.select(column);
        return super.orderBy(column, desc);
    }

    @Override
    public boolean having(String column) {
        this.queryContent.select(column);
        return super.having(column);
    }

    public boolean addWhereField(boolean useAnd, String column, String qcp, Object param) {
        this.queryContent.select(column);
        // The where condition is qualified by outputAlias after the inner block exposes the
        // column.
        return super.where(useAnd, outputAlias, column, qcp, param);
    }
}
