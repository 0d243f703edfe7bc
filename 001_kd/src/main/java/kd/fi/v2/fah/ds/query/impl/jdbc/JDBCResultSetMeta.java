/*
 * Converts JDBC ResultSetMetaData into algo Field descriptors plus a lookup from upper-cased
 * column name or label to 0-based index. Everything is built once in the constructor, and the
 * getters afterwards only read the array and the map. Any failure during construction is logged
 * and rethrown as KDBizException, with the last field built named in the message.
 */
package kd.fi.v2.fah.ds.query.impl.jdbc;

import java.sql.ResultSetMetaData;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import kd.bos.algo.DataType;
import kd.bos.algo.Field;
import kd.bos.exception.ErrorCode;
import kd.bos.exception.KDBizException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.fi.v2.fah.annotation.NotNull;
import kd.fi.v2.fah.ds.query.IQueryResultMeta;

/**
 * Builds Field metadata once from ResultSetMetaData. _fields and the values in _fieldIndexMap
 * are 0-based: JDBC column colIdx is index colIdx - 1.
 */
public class JDBCResultSetMeta implements IQueryResultMeta {
    private static final Log logger = LogFactory.getLog(JDBCResultSetToAlgoDataSet.class);
    protected ResultSetMetaData sourceRowMeta;

    private final Map<String, Integer> _fieldIndexMap;
    private final Field[] _fields;

    public JDBCResultSetMeta(@NotNull ResultSetMetaData datasetRowMeta) {
        sourceRowMeta = datasetRowMeta;
        // Declared outside the try so the error message can show it. It holds the last field built
        // successfully, not the failing one, and is null if column 1 fails.
        Field fieldBuf = null;
        try {
            final int columnCnt = sourceRowMeta.getColumnCount();
            this._fieldIndexMap = new HashMap<>(columnCnt);
            this._fields = new Field[columnCnt];

            for (int colIdx = 1; colIdx <= columnCnt; colIdx++) {
                fieldBuf = new Field(sourceRowMeta.getColumnName(colIdx),
                        sourceRowMeta.getColumnLabel(colIdx),
                        getSqlType(sourceRowMeta, colIdx),
                        sourceRowMeta.isNullable(colIdx) >= 1   //JDBC Nullable: 0 no-nulls;1 nullable;2 not-sure
                );
                this._fields[colIdx - 1] = fieldBuf;

                // The label is registered before the name, both upper-cased with Locale.ROOT so
                // keys do not depend on the default locale. Later puts overwrite earlier ones:
                // with two columns named ID at indexes 0 and 2, key ID ends up mapped to 2.
                if (fieldBuf.getAlias() != null) {
                    this._fieldIndexMap.put(fieldBuf.getAlias().toUpperCase(Locale.ROOT), colIdx - 1);
                }
                if (fieldBuf.getName() != null) {
                    this._fieldIndexMap.put(fieldBuf.getName().toUpperCase(Locale.ROOT), colIdx - 1);
                }
            }
        } catch (Exception ex) {
            logger.error(ex.getLocalizedMessage(), ex);
            throw new KDBizException(ex, new ErrorCode("", "JDBC JDBCResultSetMeta init Error! (Error Field=" + fieldBuf + ")"));
        }
    }

    /**
     * Any exception from reading or mapping the column type yields StringType, so a column with an
     * unrecognised SQL type still gets a usable field and does not abort the constructor.
     */
    protected static DataType getSqlType(ResultSetMetaData sourceRowMeta, int colIdx) {
        try {
            return DataType.fromSqlType(sourceRowMeta.getColumnType(colIdx));
        } catch (Exception ex) {
            return DataType.StringType;
        }
    }

    @Override
    public int getFieldCount() {
        return this._fields.length;
    }

    @Override
    public Field[] getFields() {
        return this._fields;
    }

    @Override
    public Field getField(int index) {
        // Out-of-range indexes, including the -1 returned for unknown names, give null instead of
        // throwing.
        return index >= 0 && index < getFieldCount() ? this._fields[index] : null;
    }

    @Override
    public Field getField(String nameOrAlias) {
        // An unknown name resolves to index -1 and therefore to a null Field.
        return getField(getFieldIndex(nameOrAlias, Boolean.TRUE));
    }

    @Override
    public int getFieldIndex(String nameOrAlias, boolean throwException) {
        // Looks the key up exactly as passed. Keys were stored upper-cased, so a column named id
        // is found only when asked for as ID. Null or unknown names give -1 either way.
        return nameOrAlias == null ? -1 : this._fieldIndexMap.getOrDefault(nameOrAlias, -1);
    }
}
