package kd.fi.v2.fah.sqlbuilder;

/**
 * Insert builder whose multi-value columns expand one added row into one SQL row per value.
 */
public interface IMultiValueInsertSqlBuilder<BATCH_ID> extends IInsertSqlBuilder<BATCH_ID> {

    /**
     * Adds a multi-value column; returns its position, below 0 when nothing was added.
     */
    int addMultiValueColumn(String columnNumber, Object... columnParams);
}
