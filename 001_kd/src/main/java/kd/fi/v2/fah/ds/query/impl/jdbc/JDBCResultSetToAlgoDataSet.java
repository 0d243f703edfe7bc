/*
 * Wraps a JDBC ResultSet as a forward-only algo DataSet. The constructor builds column metadata
 * once, and createIterator returns a SimpleRowIterator that advances the cursor lazily. That
 * iterator hands back one shared JDBCResultSetDataRow whose values read whatever row the cursor is
 * on, so each row must be used before the next is requested. createTargetRowMeta exposes the same
 * fields to the algo layer, and realClose closes the ResultSet. Row counting and first-row peeking
 * are reported as unsupported.
 */
package kd.fi.v2.fah.ds.query.impl.jdbc;

import java.sql.ResultSet;
import java.sql.SQLException;

import kd.bos.algo.AlgoConfig;
import kd.bos.algo.Row;
import kd.bos.algo.RowMeta;
import kd.bos.algo.dataset.AbstractDataSet;
import kd.bos.algo.dataset.InnerRowIterator;
import kd.bos.algo.env.jvm.JvmEnvironment;
import kd.bos.exception.ErrorCode;
import kd.bos.exception.KDBizException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.fi.v2.fah.ds.query.IBaseQueryResult;
import kd.fi.v2.fah.ds.query.IQueryResultMeta;
import kd.fi.v2.fah.exception.FahNotSupportedException;

public class JDBCResultSetToAlgoDataSet extends AbstractDataSet implements IBaseQueryResult<ResultSet, Row> {

    private static final Log logger = LogFactory.getLog(JDBCResultSetToAlgoDataSet.class);

    protected JDBCResultSetMeta rowMeta;
    protected ResultSet jdbcResultSet;

    public JDBCResultSetToAlgoDataSet(String name, ResultSet jdbcResultSet) throws SQLException {
        // Each data set gets its own JVM environment configured under the data set's name.
        super(name, new JvmEnvironment(new AlgoConfig(name)));
        this.jdbcResultSet = jdbcResultSet;
        this.rowMeta = new JDBCResultSetMeta(jdbcResultSet.getMetaData());
    }

    /**
     * _needMoveToNext marks that the cursor must advance before the next answer. EOF latches once
     * ResultSet.next returns false or fails, and after that no further cursor call is made.
     */
    protected class SimpleRowIterator extends InnerRowIterator {

        private JDBCResultSetDataRow rowBuffer;
        private boolean EOF;
        private boolean _needMoveToNext;

        public SimpleRowIterator(ResultSet jdbcResultSet) throws SQLException {
            if (jdbcResultSet == null) {
                throw new KDBizException("Source ResourceSet cannot be  Null!");
            }
            this.EOF = Boolean.FALSE;
            this._needMoveToNext = Boolean.TRUE;
            // A single row object is reused for every row the iterator returns.
            this.rowBuffer = new JDBCResultSetDataRow(jdbcResultSet);
        }

        protected boolean _hasNext() {
            // Repeated calls without _next advance the cursor only once. The first call runs
            // next() and clears the flag; a second call just returns !EOF.
            if (!EOF && _needMoveToNext) {
                try {
                    _needMoveToNext = Boolean.FALSE;
                    boolean result = jdbcResultSet.next();
                    EOF = !result;
                    return result;
                } catch (SQLException ex) {
                    // Setting EOF before rethrowing makes later calls return false instead of
                    // retrying the failed cursor.
                    EOF = Boolean.TRUE;
                    logger.error(ex.getLocalizedMessage(), ex);
                    throw new KDBizException(ex, new ErrorCode("", "JDBC Result Next Error! "));
                }
            }
            return !EOF;
        }

        protected Row _next() {
            if (_hasNext()) {
                // Re-arms the advance so the following _hasNext moves the cursor to the next row.
                _needMoveToNext = Boolean.TRUE;
                return rowBuffer;
            }
            throw new IndexOutOfBoundsException("JDBC SimpleRowIterator EOF!");
        }
    }

    protected InnerRowIterator createIterator() {
        try {
            // The SQLException can come from reading metadata while building the shared row
            // object.
            return new SimpleRowIterator(jdbcResultSet);
        } catch (SQLException ex) {
            logger.error(ex.getLocalizedMessage(), ex);
            throw new KDBizException(ex, new ErrorCode("", "JDBC DataSet createIterator:getMetaData Error! "));
        }
    }

    protected RowMeta createTargetRowMeta() {
        // Fields arrive in 0-based column order, as built by JDBCResultSetMeta.
        return new RowMeta(rowMeta.getFields());
    }

    public void realClose() {
        // A close failure is logged and rethrown as KDBizException.
        if (jdbcResultSet != null) {
            try {
                jdbcResultSet.close();
            } catch (SQLException ex) {
                logger.error(ex.getLocalizedMessage(), ex);
                throw new KDBizException(ex, new ErrorCode("", "JDBC Result Close Error! "));
            }
        }
    }

    @Override
    public boolean hasNext() {
        return super.hasNext();
    }

    @Override
    public Row next() {
        return super.next();
    }

    @Override
    public IQueryResultMeta _getRowMeta() {
        return this.rowMeta;
    }

    @Override
    public ResultSet getSource() {
        return this.jdbcResultSet;
    }

    @Override
    public int getSize() {
        // The size is not counted while streaming, so this returns 0 and supportGetSize reports
        // false.
        return 0;
    }

    @Override
    public boolean supportGetSize() {
        return false;
    }

    @Override
    public boolean supportPeekFirstRow() {
        return false;
    }

    @Override
    public Row peekFirstRow() {
        // Always throws, matching supportPeekFirstRow returning false.
        throw new FahNotSupportedException("Not support peekFirstRow");
    }
}
