/*
 * Contract for registering a SQL builder's columns by group and walking them afterwards. Each add
 * method takes a column name and its parameters, and cleanColumns drops the columns of the given
 * groups. accessColumnInfos hands each recorded SQLColumnInfo to a callback in add order.
 */
package kd.fi.v2.fah.sqlbuilder;

import java.util.function.Function;

/**
 * Column definition side of a SQL builder. Columns are kept in groups; a parameter row holds the
 * constant-value columns first, then the fixed-position columns, then the flex columns.
 */
public interface IAddSqlColumn {

    /**
     * Column groups; getSeq is the group's index in per-group counters and its order in a row.
     */
    enum ColumnGrpType {
        /** Same value on every row (given once when the column is added) */
        ConstantValueColumn(0),
        /** Ordinary column at a fixed position */
        FixPosColumn(1),
        /** Flex field column, placed by its flex field config */
        FlexColumn(2),
        /** Plain data column of a DTO */
        DataColumn(3);

        /**
         * The group positions are ConstantValueColumn 0, FixPosColumn 1, FlexColumn 2 and
         * DataColumn 3, the same as the constant order, so ordinal and seq agree.
         */
        private final int seq;

        ColumnGrpType(int seq) {
            this.seq = seq;
        }

        public int getSeq() {
            return seq;
        }
    }

    /**
     * What a column holds.
     */
    enum ColumnUsageType {
        NormalData,
        FlexDataType,
        PK_Column,
        Sequence,
        Multi_Value
    }

    String getTableName();

    void cleanColumns(ColumnGrpType... columnGrpTypes);

    /**
     * A constant-value column takes exactly one value, unlike the other add methods, which take
     * varargs parameters.
     */
    int addConstantValueColumn(String columnNumber, Object columnParam);

    int addFixPosColumn(String columnNumber, Object... columnParams);

    int addFlexColumn(String columnNumber, Object... columnParams);

    int addPKColumn(String columnNumber, Object... columnParams);

    int addSequenceColumn(String columnNumber, Object... columnParams);

    /**
     * Visits the columns in add order until consumerFunc returns false.
     */
    void accessColumnInfos(Function<SQLColumnInfo, Boolean> consumerFunc);
}
