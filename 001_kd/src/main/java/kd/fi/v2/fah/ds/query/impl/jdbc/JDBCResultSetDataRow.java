/*
 * Presents the row a JDBC ResultSet cursor currently points at as an algo Row. Column metadata is
 * built once at construction from the ResultSet's metadata, but values are read from the cursor on
 * every get call. So one instance follows the cursor as it moves and shows whichever row is
 * current.
 */
package kd.fi.v2.fah.ds.query.impl.jdbc;

import java.sql.ResultSet;
import java.sql.SQLException;

import kd.bos.algo.Row;
import kd.bos.exception.ErrorCode;
import kd.bos.exception.KDBizException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.fi.v2.fah.ds.query.impl.common.AbstractQueryResultDataRow;

public class JDBCResultSetDataRow extends AbstractQueryResultDataRow<ResultSet, JDBCResultSetMeta> implements Row {
    private static final Log logger = LogFactory.getLog(JDBCResultSetDataRow.class);

    /**
     * 0-based column that holds the row id; the default -1 means no column has been chosen.
     */
    protected int rowIdColumnIndex = -1;

    public JDBCResultSetDataRow(ResultSet sourceDataRow) throws SQLException {
        super(sourceDataRow, new JDBCResultSetMeta(sourceDataRow.getMetaData()));
    }

    @Override
    public Object getRowId() {
        // Works only after rowIdColumnIndex has been set to a 0-based column; at the default -1
        // this throws.
        if (rowIdColumnIndex >= 0) {
            return this.get(rowIdColumnIndex);
        }
        throw new IllegalArgumentException("Row ID Column Index is null!");
    }

    @Override
    protected Object __directGetColumnValue(int columnIndex) {
        return null;
    }

    @Override
    public Object get(int i) {
        try {
            // JDBC columns are 1-based, so the 0-based index i is shifted by one.
            return sourceRow.getObject(i + 1);
        }
        catch (SQLException ex) {
            // The SQLException is logged, then rethrown wrapped in the unchecked KDBizException,
            // so callers of get need no checked handling.
            logger.error(ex.getLocalizedMessage(), ex);
            throw new KDBizException(ex, new ErrorCode("", "JDBC ResultSet get Error! "));
        }
    }
}
