/*
 * Leaf block whose content is a table name. It renders as "table alias", followed by each
 * registered join's final SQL on its own line one level deeper. At level 1 it produces no
 * select-field segment. isSimpleTableMode is true unless the segment is marked as a join table and
 * has selected columns. FahDynSQLJoinCondition relies on that test to decide whether join keys
 * must be selected here.
 */
package kd.fi.v2.fah.sqlbuilder.dynsql.segnemt;

import kd.fi.v2.fah.utils.StringUtils;

public class FahDynSQLTableSegment extends AbstractDynSQLBlockSegment<String> {

    /**
     * Set to true by FahDynSQLJoinCondition's table-name constructor; other constructors default
     * it to false.
     */
    protected boolean asJoinTable;

    public FahDynSQLTableSegment() {
        super();
    }

    public FahDynSQLTableSegment(String queryContent) {
        this(queryContent, null, Boolean.FALSE);
    }

    public FahDynSQLTableSegment(String queryContent, String outputAlias) {
        this(queryContent, outputAlias, Boolean.FALSE);
    }

    public FahDynSQLTableSegment(String queryContent, String outputAlias, boolean asJoinTable) {
        super(queryContent, outputAlias);
        this.asJoinTable = asJoinTable;
    }

    @Override
    public String toString() {
        return "FahDynSQLTableSegment{" +
                "joins=" + joins +
                ", queryContent=" + queryContent +
                ", outputAlias='" + outputAlias + '\'' +
                ", needWrapBlockBracket=" + needWrapBlockBracket +
                '}';
    }

    @Override
    protected String build_queryContent(int level) {
        StringBuilder buf = new StringBuilder();
        // The alias is appended only when not blank, e.g. "orders o" versus just "orders".
        buf.append((StringUtils.isNotBlank(this.outputAlias) ? this.queryContent + ' ' + outputAlias : this.queryContent));
        if (this.joins != null && !this.joins.isEmpty()) {
            boolean first = true;
            for (FahDynSQLJoinCondition joinCondition : this.joins.values()) {
                buf.append("\n ").append(joinCondition.buildFinalSql(level + 1));
            }

        }
        return buf.toString();
    }

    @Override
    protected String build_selectField_segment(int level) {
        // Level 1 yields null in place of the select-field segment; other levels use the base
        // rendering.
        return (level == 1) ? null : super.build_selectField_segment(level);
    }

    @Override
    public boolean isSimpleTableMode(int level) {
        // The level argument is ignored; a join table with selected column "fid" returns false, a
        // non-join table always returns true.
        return !this.asJoinTable || this.selectColumns == null || this.selectColumns.isEmpty();
    }

    @Override
    public boolean select(String column) {
        return super.select(column);
    }

    @Override
    public boolean select(String column, boolean addGrpBy) {
        return super.select(column, addGrpBy);
    }

    @Override
    public boolean orderBy(String column) {
        return super.orderBy(column);
    }

    @Override
    public boolean orderBy(String column, boolean desc) {
        return super.orderBy(column, desc);
    }

    @Override
    public boolean having(String column) {
        return super.having(column);
    }

    @Override
    public boolean whereExpress(String expression, Object... params) {
        return super.whereExpress(expression, params);
    }

    public boolean where(String column, String qcp, Object param) {
        // Qualifies the where column with this segment's own alias.
        return super.where(this.outputAlias, column, qcp, param);
    }

    public boolean where(boolean useAnd, String column, String qcp, Object param) {
        return super.where(useAnd, this.outputAlias, column, qcp, param);
    }

    public boolean isAsJoinTable() {
        return asJoinTable;
    }

    public void setAsJoinTable(boolean asJoinTable) {
        this.asJoinTable = asJoinTable;
    }
}
