/*
 * Maps each query suffix kind to the SQL keyword text that getSql returns.
 */
package kd.fi.v2.fah.sqlbuilder.dynsql.enums;

public enum QuerySuffixSegmentTypeEnum {
    Group_By("Group By"),
    Order_By("Order By"),
    Having("Having");

    private final String sql;

    QuerySuffixSegmentTypeEnum(String sql) {
        this.sql = sql;
    }

    public String getSql() {
        return sql;
    }
}
