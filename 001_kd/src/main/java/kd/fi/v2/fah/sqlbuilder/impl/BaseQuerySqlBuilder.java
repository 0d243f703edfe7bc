/*
 * Query statement builder that only stores a table alias, ordering, grouping and a top count
 * through accessors. buildSqlStatement returns null, and none of these fields feed into any SQL
 * here.
 */
package kd.fi.v2.fah.sqlbuilder.impl;

import java.util.List;

import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.constant.enums.SqlStatementType;
import kd.fi.v2.fah.sqlbuilder.AbstractBaseSqlBuilder;

public class BaseQuerySqlBuilder extends AbstractBaseSqlBuilder {
    protected String tableAlias;
    /**
     * Each entry pairs a column string with a Boolean flag; the setter stores the list as given,
     * not a copy.
     */
    protected List<PairTuple<String, Boolean>> orderBy;
    protected List<String> groupBy;
    /**
     * Defaults to 0 when never set.
     */
    protected int top;

    public BaseQuerySqlBuilder(Object o, SqlStatementType sqlStatementType, String tableName) {
        super(o, sqlStatementType, tableName);
    }

    @Override
    public StringBuilder buildSqlStatement(boolean enableKSQLDialect) {
        return null;
    }

    public List<PairTuple<String, Boolean>> getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(List<PairTuple<String, Boolean>> orderBy) {
        this.orderBy = orderBy;
    }

    public List<String> getGroupBy() {
        return groupBy;
    }

    public void setGroupBy(List<String> groupBy) {
        this.groupBy = groupBy;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public String getTableAlias() {
        return tableAlias;
    }

    public void setTableAlias(String tableAlias) {
        this.tableAlias = tableAlias;
    }

}
