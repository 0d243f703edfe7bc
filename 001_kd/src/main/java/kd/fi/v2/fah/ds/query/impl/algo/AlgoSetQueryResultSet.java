/*
 * Iterates a kd.bos.algo DataSet row by row, handing each Row to one reusable AlgoSetResultDataRow
 * that carries the meta, the optional row-id column and the converters. hasNext drives the end
 * check. When the DataSet runs out and autoCloseOnEOF is on, hasNext latches eof and closes both
 * DataSets, and after that next throws IndexOutOfBoundsException. The iterated DataSet can be
 * swapped or re-copied from the kept original, which resets the row index but not eof.
 */
package kd.fi.v2.fah.ds.query.impl.algo;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.logging.Log;
import kd.bos.logging.logback.LogbackFactory;
import kd.fi.v2.fah.annotation.NotNull;
import kd.fi.v2.fah.converters.common.Converter;
import kd.fi.v2.fah.ds.query.IQueryResultDataRow;
import kd.fi.v2.fah.ds.query.impl.common.AbstractQueryResultSet;

/***
 * AlgoDataSet查询结果集，ResultSet
 * 1、非线程安全
 * 2、数据集合关闭后，只能使用一次
 *
 * ResultSet使用后需要手动close，避免资源未释放
 */
public class AlgoSetQueryResultSet extends AbstractQueryResultSet<DataSet, Row, AlgoSetQueryResultMeta>
        implements AutoCloseable {

    private final static Log log = LogbackFactory.getLog(AlgoSetQueryResultSet.class);

    /**
     * Holds the DataSet passed to the constructor. When backupDS is true, iteration runs on a copy
     * of it, so this one stays available for resetSourceDataSetFromCopy.
     */
    protected transient DataSet copiedDataSet;

    protected int rowIdColumnIndex;

    protected boolean eof;

    protected boolean autoCloseOnEOF;

    /**
     * The meta comes from the original DataSet's RowMeta. A negative rowIdColumnIndex is
     * normalised to -1, and getRowId on such rows throws.
     */
    protected AlgoSetQueryResultSet(@NotNull DataSet sourceDataSet, boolean backupDS, int rowIdColumnIndex) {
        super(backupDS ? sourceDataSet.copy() : sourceDataSet);
        this.copiedDataSet = sourceDataSet;
        this.autoCloseOnEOF = true;
        this.eof = false;

        this.meta = new AlgoSetQueryResultMeta(sourceDataSet.getRowMeta());
        if (rowIdColumnIndex >= 0) {
            currentDataRow = new AlgoSetResultDataRow(meta, rowIdColumnIndex);
            this.rowIdColumnIndex = rowIdColumnIndex;
        } else {
            currentDataRow = new AlgoSetResultDataRow(meta);
            this.rowIdColumnIndex = -1;
        }

    }

    protected AlgoSetQueryResultSet(DataSet sourceDataSet, int rowIdColumnIndex) {
        this(sourceDataSet, Boolean.FALSE, rowIdColumnIndex);
    }

    public AlgoSetQueryResultSet(DataSet sourceDataSet) {
        this(sourceDataSet, Boolean.FALSE, -1);
    }

    public AlgoSetQueryResultSet(DataSet sourceDataSet, Converter[] columnDataConvertors) {
        this(sourceDataSet, Boolean.FALSE, -1);
        // Null or empty converters leave the row without converters.
        if (columnDataConvertors != null && columnDataConvertors.length > 0) {
            currentDataRow.setColumnDataConvertors(columnDataConvertors);
        }
    }

    @Override
    public boolean hasNext() {
        if (eof) {
            return false;
        }

        // eof is only latched when the result set closes itself, so a reset source can still be read
        boolean hasMore = sourceRS.hasNext();
        // With autoCloseOnEOF off, eof stays false and the set stays open, so hasNext just reports
        // what the source answers.
        eof = !hasMore && autoCloseOnEOF;
        if (eof) {
            try {
                close();
            } catch (Exception e) {
                //ignored
            }
            return false;
        }

        return hasMore;
    }

    @Override
    public IQueryResultDataRow<Row> next() {
        if (hasNext()) {
            // Every call feeds the new Row to the same currentDataRow.
            return currentDataRow.setNextSourceRow(sourceRS.next());
        } else {
            throw new IndexOutOfBoundsException("DataSet EOF!");
        }
    }

    public DataSet getCopiedDataSet() {
        return copiedDataSet;
    }

    /**
     * Neither swap clears eof, so once this set has auto-closed at the end, hasNext keeps
     * returning false.
     */
    public AlgoSetQueryResultSet setSourceDataSet(final DataSet sourceRS) {
        this.sourceRS = sourceRS;
        currentDataRow.resetRowIndex();
        return this;
    }

    public AlgoSetQueryResultSet resetSourceDataSetFromCopy() {
        this.sourceRS = copiedDataSet.copy();
        currentDataRow.resetRowIndex();
        return this;
    }

    public int getRowIdColumnIndex() {
        return rowIdColumnIndex;
    }

    @Override
    public void close() throws Exception {
        // Errors from each close are swallowed so that the second DataSet is still closed. Without
        // backupDS both fields hold the same DataSet, so that DataSet gets closed twice.
        try {
            if (null != sourceRS) {
                sourceRS.close();
            }
        } catch (Exception e) {
            //ignored
        }
        try {
            if (null != copiedDataSet) {
                copiedDataSet.close();
            }
        } catch (Exception e) {
            //ignored
        }
    }

    public boolean isEof() {
        return eof;
    }

    public boolean isAutoCloseOnEOF() {
        return autoCloseOnEOF;
    }

    public AlgoSetQueryResultSet setAutoCloseOnEOF(boolean autoCloseOnEOF) {
        this.autoCloseOnEOF = autoCloseOnEOF;
        return this;
    }
}
