/*
 * Join kinds of the dynamic SQL builder, each holding the join keyword text that getSql returns.
 */
package kd.fi.v2.fah.sqlbuilder.dynsql.enums;

public enum JoinType {
    INNER_JOIN("Inner Join"),
    LEFT_JOIN("Left Join");

    /**
     * Join keyword text, kept with the case written here.
     */
    private final String sql;

    JoinType(String sql) {
        this.sql = sql;
    }

    public String getSql() {
        return sql;
    }
}
