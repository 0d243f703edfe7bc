/*
 * Holds SETTINGS clauses for ClickHouse join queries that select partial-merge joins, one with
 * join_use_nulls = 1 and one without it.
 */
package kd.fi.v2.fah.drivers.clickhouse;

public class ClickhouseSettingConstant {

    private static final int max_rows_in_set_to_optimize_join = 200_000;
    public static final String ClickHouse_Join_Setting_Hint = " SETTINGS join_use_nulls = 1,join_algorithm = 'partial_merge', max_rows_in_set_to_optimize_join="+max_rows_in_set_to_optimize_join;
    public static final String ClickHouse_Join_Setting_Hint_WithoutNull = " SETTINGS join_algorithm = 'partial_merge', max_rows_in_set_to_optimize_join="+max_rows_in_set_to_optimize_join;


    /**
     * Returns the variant that sets join_use_nulls = 1.
     */
    public static String get_Join_Setting_Hint()
    {
        return ClickHouse_Join_Setting_Hint;
    }
}
