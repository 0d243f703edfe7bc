/*
 * Collects rows of parameter values for a single-table INSERT statement and builds the statement
 * text, with one placeholder per column. Columns are added through the base builder, and each
 * addition clears the cached constant-value and template rows and rebuilds any existing param
 * buffer for the new column layout. New rows are copies of a template row (constant values first,
 * then every other column's default) appended to an IDataTableStorage. A param buffer caches the
 * current row, and while that cached row is unchanged it is treated as a trailing blank row that
 * readers leave out. Before parameters are read, updateAutoColumnValues fills the PK column from
 * the id generator and the seq column from startSeqNo, and row appends and these updates
 * synchronize on the builder instance.
 */
package kd.fi.v2.fah.sqlbuilder.impl;

import static java.lang.Boolean.FALSE;
import static java.lang.Boolean.TRUE;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Function;

import kd.fi.bd.util.filter.QFilterBuilder;
import kd.fi.v2.fah.annotation.NotNull;
import kd.fi.v2.fah.constant.enums.SqlStatementType;
import kd.fi.v2.fah.sqlbuilder.AbstractBaseSqlBuilder;
import kd.fi.v2.fah.sqlbuilder.IAddSqlColumn;
import kd.fi.v2.fah.sqlbuilder.IInsertSqlBuilder;
import kd.fi.v2.fah.sqlbuilder.IRandomAccessSqlParamBuffer;
import kd.fi.v2.fah.sqlbuilder.ISqlParamBuffer;
import kd.fi.v2.fah.sqlbuilder.SQLColumnInfo;
import kd.fi.v2.fah.storage.tables.IDataTableStorage;
import kd.fi.v2.fah.storage.tables.impl.MultiPartitionTableStorageImpl;
import kd.fi.v2.fah.storage.tables.impl.SimpleTableRowStorage;
import kd.fi.v2.fah.utils.ArrayUtils;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * BATCH_ID is passed through to the base builder as the batch key; the insert statement type is
 * fixed by the constructors.
 */
public class BaseInsertSqlBuilder<BATCH_ID> extends AbstractBaseSqlBuilder<BATCH_ID> implements IInsertSqlBuilder<BATCH_ID>,
                                                                                                      Serializable {

    /**
     * SQL参数值收集方式
     */
    protected IDataTableStorage sqlParams;

    /**
     * Cursor over the current row of sqlParams; created lazily by getSqlParamBuffer and rebuilt in
     * _on_add_new_column whenever a column is added after it exists.
     */
    protected transient ISqlParamBuffer sqlParamBuffer;

    /**
     * 生成id的函数式接口
     */
    protected transient Function<Integer, Object[]> idGeneratorFunction;
    /**
     * 生成的seq的起始值
     */
    protected long startSeqNo = -1;
    /**
     * Index of the last row whose PK/seq values were filled by updateAutoColumnValues; -1 means
     * none, and clearSqlParamData and cleanColumns reset it so the next pass rewrites every row.
     */
    protected transient int _lastAutoUpdateRowPos = -1;

    protected boolean needGetLastMaxSeqNo = true;
    /**
     * Seq values are written only when this is true and Seq_Column_Index is non-negative.
     */
    protected boolean needAutoUpdateSeqNo = false;

    protected boolean _create_new_row_with_default_value = TRUE;

    /**
     * Lazily built cache of constant column values; null means it must be rebuilt, which happens
     * after every column addition.
     */
    protected transient Object[]                _constantColumnValues;
    /**
     * Lazily built template row; null means it must be rebuilt from the current columns.
     */
    protected transient Object[]                _template_row_with_default_value;
    /**
     * When the constructor receives null, this falls back to a fresh copy of the template row.
     */
    protected transient Function<Integer, Object[]> _newRowSupplier;
    /**
     * Starts at -1 and grows by one for each constant column added, so after k constant columns it
     * holds k-1; cleanColumns puts it back to -1.
     */
    protected           int                     _paramBufferWritePos = -1;

    /**
     * Every shorter constructor delegates here, so the storage is always created, as
     * multi-partition or simple according to the flag.
     */
    public BaseInsertSqlBuilder(BATCH_ID batchId, String tableName, Function<Integer, Object[]> idGeneratorFunction, Function<Integer, Object[]> newRowSupplier, boolean enable_multi_partition) {
        super(batchId, SqlStatementType.Insert, tableName);
        this.idGeneratorFunction = idGeneratorFunction;
        _newRowSupplier = newRowSupplier != null ? newRowSupplier
                : cnt -> getNewRowWithDefaultValue();

        _init_sqlparam_storage(enable_multi_partition);
    }

    public BaseInsertSqlBuilder(BATCH_ID batchId, String tableName, Function<Integer, Object[]> idGeneratorFunction, Function<Integer, Object[]> newRowSupplier) {
        this(batchId, tableName, idGeneratorFunction, newRowSupplier, false);
    }

    public BaseInsertSqlBuilder(BATCH_ID batchId, String tableName, Function<Integer, Object[]> idGeneratorFunction) {
        this(batchId, tableName, idGeneratorFunction, null);
    }

    public BaseInsertSqlBuilder(BATCH_ID batchId, String tableName) {
        this(batchId, tableName, null, null);
    }

    /**
     * The storage built by the delegated constructor is replaced by the caller's storage, so rows
     * already held in srcSqlParamStorage become this builder's parameters.
     */
    public BaseInsertSqlBuilder(BATCH_ID batchId, String tableName, IDataTableStorage srcSqlParamStorage) {
        this(batchId, tableName, null, null);
        this.sqlParams = srcSqlParamStorage;
    }

    protected void _init_sqlparam_storage(boolean enable_multi_partition) {
        sqlParams = enable_multi_partition ? new MultiPartitionTableStorageImpl() : new SimpleTableRowStorage();
    }

    /**
     * Builds through the raw constructor, so the result is an unchecked conversion to the generic
     * type.
     */
    public static <BATCH_ID> BaseInsertSqlBuilder<BATCH_ID> create(BATCH_ID batchId, String tableName, @NotNull Function<Integer, Object[]> newRowSupplier) {
        return new BaseInsertSqlBuilder(batchId, tableName, null, newRowSupplier);
    }

    public static <BATCH_ID> BaseInsertSqlBuilder<BATCH_ID> create(BATCH_ID batchId, String tableName) {
        return new BaseInsertSqlBuilder(batchId, tableName);
    }

    @Override
    public String toString() {
        return "BaseInsertSqlBuilder{" +
                "sqlStatementType=" + sqlStatementType +
                ", batchId=" + batchId +
                ", tableName='" + tableName + '\'' +
                ", columns=" + columns +
                ", _totalColumnCnt=" + _totalColumnCnt +
                ", _paramBufferWritePos=" + _paramBufferWritePos +
                ", sqlParamBuffer=" + sqlParamBuffer +
                ", _create_new_row_with_default_value=" + _create_new_row_with_default_value +
                ", needAutoUpdateSeqNo=" + needAutoUpdateSeqNo +
                ", idGeneratorFunction=" + idGeneratorFunction +
                ", _constantColumnValues=" + Arrays.toString(_constantColumnValues) +
                ", _default_value_row=" + Arrays.toString(_template_row_with_default_value) +
                '}';
    }

    @Override
    public int addSingleColumn(IAddSqlColumn.ColumnGrpType columnGrpType, String columnNumber, IAddSqlColumn.ColumnUsageType columnUsageType, Object... columnParams) {
        return super.addSingleColumn(columnGrpType, columnNumber, columnUsageType, columnParams);
    }

    @Override
    protected int _on_add_new_column(int newColumnIndex, IAddSqlColumn.ColumnGrpType columnGrpType, String columnNumber, IAddSqlColumn.ColumnUsageType columnUsageType, Object... columnParams) {
        // A negative index means the base builder did not add the column; it is returned unchanged
        // with no side effects.
        if (newColumnIndex < 0) return newColumnIndex;

        if (columnGrpType == IAddSqlColumn.ColumnGrpType.ConstantValueColumn) {
            // Keeps _paramBufferWritePos equal to the number of constant columns minus one.
            _paramBufferWritePos++;
        }
        // Both caches depend on the column layout, so they are dropped and rebuilt on next access
        // with the new width.
        _constantColumnValues = null;
        _template_row_with_default_value = null;
        //如果_sqlParamBuffer对象已经初始化，则需要重新初始化一下
        if (sqlParamBuffer != null) {
            // Stored rows have the old width, so they are cleared before the buffer is
            // reinitialised with a mapping that includes the new column.
            clearSqlParamData();
            sqlParamBuffer.reInitialize(__build_new_SqlParamBuffer());
        }
        // Keeps the storage column count in step with _totalColumnCnt after every successful
        // addition.
        sqlParams.setColumnCnt(_totalColumnCnt);

        return newColumnIndex;
    }

    /**
     * 获取新增了多少个待保存到DB中的数据列
     * 排除：Constant值所在的列
     * @return
     */
    public int getWriteableColumnCnt() {
        // Example: 5 columns, 2 of them constant, gives 3 writable columns.
        return _totalColumnCnt - columnTypeCnt[IAddSqlColumn.ColumnGrpType.ConstantValueColumn.getSeq()];
    }

    /**
     * Maps each non-constant column, in column order, to its write slot: fix-position columns use
     * their group sequence directly, and flex columns are shifted past all fix-position columns.
     * Example: with 2 fix-position columns, a flex column with group sequence 1 maps to 2 + 1 = 3.
     * Groups other than these two keep offset 0.
     */
    protected int[] getColumnAddressMapping() {
        int[] columnTypeWriteOffset = new int[IAddSqlColumn.ColumnGrpType.values().length];
        columnTypeWriteOffset[IAddSqlColumn.ColumnGrpType.FixPosColumn.getSeq()] = 0;
        columnTypeWriteOffset[IAddSqlColumn.ColumnGrpType.FlexColumn.getSeq()] = columnTypeCnt[IAddSqlColumn.ColumnGrpType.FixPosColumn.getSeq()];

        int[] colAdrMapping = new int[getWriteableColumnCnt()];
        int writeColIdx = 0;

        for (SQLColumnInfo col : columns) {
            //排除：Constant值所在的列
            if (col.getColumnGrpType() == IAddSqlColumn.ColumnGrpType.ConstantValueColumn) continue;

            colAdrMapping[writeColIdx++] = columnTypeWriteOffset[col.getColumnGrpType()
                    .getSeq()] + col.getColumnGrpSeq();
        }
        return colAdrMapping;
    }

    @Override
    public void clearSqlParamData() {
        if (sqlParams != null) {
            sqlParams.clear();
        }
        if (sqlParamBuffer != null) {
            sqlParamBuffer.clear();
        }
        _lastAutoUpdateRowPos = -1;
    }

    /**
     * 获取SqlParamBuffer，如果 从未创建过SqlParamBuffer对象或forceRefresh = true，则都会重新创建SqlParamBuffer实例
     *
     * @param forceRefresh
     * @return
     */
    @Override
    public ISqlParamBuffer getSqlParamBuffer(boolean forceRefresh) {
        // The buffer is built once and reused until forceRefresh is passed.
        if (forceRefresh || sqlParamBuffer == null) {
            sqlParamBuffer = __build_new_SqlParamBuffer();
        }

        return sqlParamBuffer;
    }

    /**
     * The buffer receives the number of constant columns (0 when columnTypeCnt is null) and the
     * write-slot mapping of the other columns.
     */
    protected ISqlParamBuffer __build_new_SqlParamBuffer() {
        int[] colAdrMapping = getColumnAddressMapping();
        return new ArrayBaseSqlParamBuffer(this, columnTypeCnt != null ? columnTypeCnt[IAddSqlColumn.ColumnGrpType.ConstantValueColumn.getSeq()] : 0, colAdrMapping);
    }

    /**
     * A new random-access buffer is built on every call and is not cached in sqlParamBuffer.
     */
    public IRandomAccessSqlParamBuffer getRandomAccessSqlParamBuffer() {
        return new RandomAccessSqlParamBuffer(this, columnTypeCnt != null ? columnTypeCnt[IAddSqlColumn.ColumnGrpType.ConstantValueColumn.getSeq()] : 0, getColumnAddressMapping());
    }

    @Override
    public int moveToNextNewRow(@NotNull ISqlParamBuffer paramBuffer) {
        //如果当前行还是空行，就直接返回当前行的索引。
        if (paramBuffer.getValues() != null && paramBuffer.hasUnchangedCacheRow()) {
            return paramBuffer.getCurrentRowIndex();
        }

        int index;
        // Reading the row count and appending the row under one lock keeps the returned index
        // equal to the new row's position; for example, with 3 stored rows the new row gets index
        // 3.
        synchronized (this) {
            index = getSqlParamRowCnt();
            Object[] newRow;
            // A fresh copy of the template is appended, so rows never share an array with the
            // template or with each other.
            sqlParams.insertRowData(newRow = getNewRowWithDefaultValue(), FALSE);
            paramBuffer.updateParamBuffer(index, newRow);
        }
        return index;
    }

    /**
     * True only when a buffer exists, holds values, and its cached row is still unchanged.
     */
    protected boolean isCurrentRowEmpty() {
        return sqlParamBuffer != null && sqlParamBuffer.getValues() != null && sqlParamBuffer.hasUnchangedCacheRow();
    }

    /**
     * 直接添加一行新数据。
     * 注意：传入的 newRow 数组对象，一定要与 getNewRowWithDefaultValue() 返回的数组对象不同（如果相同就永远空行了）
     *
     * @param newRow              待添加的一行新数据， 其 newRow.length 必须 == getTotalColumnCnt()
     * @param copyConstantValues
     * @return
     */
    public int directAddRows(@NotNull Object[] newRow, boolean copyConstantValues) {
        // A row whose length does not match the total column count is rejected with -1 and nothing
        // is stored.
        int columnCnt = getTotalColumnCnt();
        if (newRow.length != columnCnt) {
            return -1;
        }

        if (copyConstantValues) {
            Object[] template = getConstantColumnValues();
            // The constant values overwrite the leading slots of newRow, whatever the caller put
            // there.
            if (template != null && template.length > 0 && template != ArrayUtils.Empty_Object_Array) {
                System.arraycopy(template, 0, newRow, 0, template.length);
            }
        }

        return _directAddRowsEx(newRow, true);
    }

    /**
     * Appends newRow and returns its index; when updateSqlParamBuffer is true, the buffer (created
     * if needed) is pointed at the new row and its dirty flag refreshed, so the row is not treated
     * as an unchanged blank row.
     */
    public int _directAddRowsEx(@NotNull Object[] newRow, boolean updateSqlParamBuffer) {
        int lastIdx;
        //需要 synchronized，否则在多线程下 lastIdx 的值会发生紊乱
        synchronized (this) {
            sqlParams.add(newRow);
            lastIdx = sqlParams.size() - 1;

            if (updateSqlParamBuffer) {
                getSqlParamBuffer().updateParamBuffer(lastIdx, newRow);
                getSqlParamBuffer().refreshRowDirtyFlag();
            }
        }

        return lastIdx;
    }

    @Override
    public int directBatchAddRows(@NotNull Collection<Object[]> newRows) {
        // Empty input adds nothing and returns the index of the current last row, or -1 when there
        // are no rows.
        if (newRows.isEmpty()) return getSqlParamRowCnt() - 1;

        Object[] constant_row_template = getConstantColumnValues();
        int constant_row_length;
        // Rows are widened only when constant columns exist; otherwise they are stored as given.
        if (constant_row_template != null && constant_row_template != ArrayUtils.Empty_Object_Array
                && (constant_row_length = constant_row_template.length) > 0) {
            int requiredColumnCnt = getTotalColumnCnt();

            List<Object[]> widenedRows = new ArrayList<>(newRows.size());
            for (Object[] row : newRows) {
                widenedRows.add(row);
                // Null rows and full-width rows are kept as they are; a shorter row is copied to
                // full width and its first constant_row_length slots are set to the constant
                // values.
                if (row == null || row.length == requiredColumnCnt) continue;

                //复制并扩展容量，然后 复制 constant_row_template 中的数据
                row = Arrays.copyOf(row, requiredColumnCnt);
                System.arraycopy(constant_row_template, 0, row, 0, constant_row_length);
                widenedRows.set(widenedRows.size() - 1, row);
            }
            newRows = widenedRows;
        }

        int lastIdx;
        //需要 synchronized，否则在多线程下 lastIdx 的值会发生紊乱
        synchronized (this) {
            // After the bulk append, the buffer is pointed at the last stored row so its cache
            // matches the newest data.
            sqlParams.addAll(newRows);
            lastIdx = sqlParams.size() - 1;
            getSqlParamBuffer().updateParamBuffer(lastIdx, sqlParams.get(lastIdx));
            getSqlParamBuffer().refreshRowDirtyFlag();
        }

        return lastIdx;
    }

    /**
     * 根据 rowIndex 获取对应的数据行. rowIndex超出有效范围，则返回空数组（不会返回 null）。
     * 注意：内部仅仅有一份数据，用户不能修改返回的数据，否则 SqlParamBuffer 会异常！！！！
     *
     * @param rowIndex
     * @return
     */
    protected Object[] getRowData(int rowIndex) {

        // An out-of-range index gives the shared empty array instead of null.
        return rowIndex >= 0 && rowIndex < getSqlParamRowCnt() ? sqlParams.get(rowIndex) : ArrayUtils.Empty_Object_Array;
    }

    public boolean setCurrentRow(int rowIndex) {
        return __setCurrentRow(rowIndex, getSqlParamBuffer());
    }

    protected boolean __setCurrentRow(int rowIndex, ISqlParamBuffer paramBuffer) {
        Object[] dataRow = getRowData(rowIndex);
        if (dataRow != null) {
            paramBuffer.updateParamBuffer(rowIndex, dataRow);
            return TRUE;
        }
        return FALSE;
    }

    /**
     * Removes the given rows from storage, then repoints the buffer at the new last row; when
     * nothing is left, index -1 gives the empty array.
     */
    public List<Object[]> removeRowByIndexes(Integer[] removeIndexes) {
        List<Object[]> removedRows = sqlParams.removeRowByIndexes(removeIndexes);
        //注意：当移除当前行,或移除最后一行时，需要 调用 sqlParamBuffer.setCurrentRow 方法更新 sqlParamBuffer 对应的 cache 内容。
        //否则会产生 脏数据，导致处理异常。
        __setCurrentRow(sqlParams.size() - 1, getSqlParamBuffer());

        return removedRows;
    }

    public boolean isEmpty() {
        // False only when storage has rows, a buffer exists, and its cached row is unchanged;
        // completeAndPack relies on this to decide whether a trailing blank row is present.
        return sqlParams.isEmpty() || sqlParamBuffer == null || !sqlParamBuffer.hasUnchangedCacheRow();
    }

    /**
     * 获取SqlParams 的 DataRow Cnt.
     *
     * @return
     */
    public int getRowCnt() {
        return sqlParams.size();
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public void completeAndPack() {
        //如果 sqlParamBuffer 都没有初始化过，就不需要移除 最后一个 row.
        if (!isEmpty()) {
            // Drops the trailing row the buffer created but never filled, so it is not inserted.
            sqlParams.removeLastRow();
        }

        if (null != sqlParamBuffer) {
            sqlParamBuffer.clear();
        }

    }

    @Override
    public StringBuilder buildSqlStatement(boolean enableKSQLDialect) {
        Collection<String> columNames = getSqlColumnNames();
        int sqlParamCnt = columNames != null ? columNames.size() : 0;
        // At least one column is required; otherwise an IllegalArgumentException is thrown.
        if (sqlParamCnt == 0) {
            throw new IllegalArgumentException("SQL Column cannot be null");
        }
        StringBuilder sqlBuffer = new StringBuilder();
        if (enableKSQLDialect) {
            // With the KSQL dialect flag, the statement is prefixed with a dialect hint.
            sqlBuffer.append("/*dialect*/ ");
        }
        // Example: table T with columns a and b gives "insert into T (" + the joined names + ")
        // values " + a placeholder group for 2 parameters.
        sqlBuffer.append("insert into ").append(getSqlTableName());
        sqlBuffer.append(" (")
                .append(StringUtils.collectionToString(columNames))
                .append(") values ")
                .append(QFilterBuilder.buildSQLParamHolder(sqlParamCnt));

        return sqlBuffer;
    }

    @Override
    public int getSqlParamColumnCnt() {
        return _totalColumnCnt;
    }

    /**
     * 获取本批次的SQL参数的行数
     *
     * @return
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public int getSqlParamRowCnt() {
        return sqlParams != null ? sqlParams.size() : 0;
    }

    /**
     * Fills PK and seq columns. Example: startSeqNo 100 and 5 rows on the first call write seq
     * 100..104 and set the last position to 4; after 3 more rows, a new-rows-only call starts at
     * position 5, writes seq 105..107, and asks the generator for 3 ids.
     */
    public synchronized int updateAutoColumnValues(boolean onlyNewAddRow) {
        final int totalRowCnt = getSqlParamRowCnt();
        if (totalRowCnt <= 0) return 0;

        boolean needUpdatePk = idGeneratorFunction != null
                && PK_Column_Index >= 0;
        boolean needUpdateSeq = needAutoUpdateSeqNo
                && Seq_Column_Index >= 0;
        if (!needUpdatePk && !needUpdateSeq) return 0;

        // New-rows-only mode needs a previous pass whose last position is above 0; otherwise every
        // row is rewritten.
        boolean onlyUpdateNewRow = onlyNewAddRow && _lastAutoUpdateRowPos > 0;

        int newRowStartPos = _lastAutoUpdateRowPos + 1;
        int newRowCnt = onlyUpdateNewRow ? totalRowCnt - newRowStartPos : totalRowCnt;
        // Nothing is done when all rows were already handled.
        if (newRowCnt <= 0) return 0;

        Object[] ids = needUpdatePk ? idGeneratorFunction.apply(newRowCnt) : null;
        // In new-rows-only mode the seq continues from startSeqNo plus the first new row's
        // position, so it stays contiguous with earlier rows.
        long seq = onlyUpdateNewRow ? (startSeqNo + newRowStartPos) : startSeqNo;

        int rowIdx = 0, pkIdx = 0;
        for (Object[] row : sqlParams) {
            // rowIdx advances only in this mode, so earlier rows are skipped without being
            // touched.
            if (onlyUpdateNewRow && rowIdx++ < newRowStartPos) continue;

            if (needUpdateSeq) row[Seq_Column_Index] = seq++;
            // Ids are consumed in row order, one per updated row.
            if (needUpdatePk && ids != null) row[PK_Column_Index] = ids[pkIdx++];
        }

        // Records the last handled row so the next incremental call starts after it.
        _lastAutoUpdateRowPos = totalRowCnt - 1;

        return newRowCnt;
    }

    /**
     * getSqlParams 方法内部，会先自动更新 PK 列和 Seq 列的值
     *
     * @return
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public List<Object[]> getSqlParams() {
        // Runs the incremental auto-update before returning rows.
        return __getSqlParams(TRUE);

    }

    /**
     * Returns null when there is no storage; otherwise returns the stored rows, leaving out the
     * trailing row while the buffer reports it unchanged.
     */
    public List<Object[]> __getSqlParams(boolean needAutoUpdate) {
        if (null == sqlParams) {
            return null;
        }
        if (needAutoUpdate) {
            updateAutoColumnValues(true);
        }

        if (sqlParamBuffer != null && sqlParamBuffer.hasUnchangedCacheRow()) {
            //如果缓存的数据行，就是sqlParams中的最后一行，直接返回前n-1行即可
            return sqlParams.subList(0, sqlParams.size() - 1);
        } else {
            // Without an unchanged cached row, every stored row is returned.
            return sqlParams.getAllDataRowList();
        }

    }

    @JSONField(serialize = false)
    @JsonIgnore
    public IDataTableStorage __getSqlParmaTableStorage() {
        return sqlParams;
    }

    public boolean __batchSetColumn(int columnIdx, Function<Integer, Object> valueSupplierFunc) {
        return sqlParams.batchSetColumn(columnIdx, valueSupplierFunc);
    }

    public boolean batchCopyColumn(int srcColumnIdx, int targetColumnIdx) {
        return sqlParams.batchCopyColumn(srcColumnIdx, targetColumnIdx);
    }

    /**
     * Applies the consumer to every stored row and returns the row count, or 0 when there are
     * none.
     */
    public int _forEachRow(Consumer<Object[]> rowConsumer) {
        if (sqlParams == null || sqlParams.isEmpty()) return 0;

        sqlParams.forEach(rowConsumer);

        return sqlParams.size();
    }

    @Override
    public Iterator<? extends List<Object[]>> getSqlParams(int batchSize) {
        // PK and seq values are filled once up front, so the iterator below reads rows without
        // updating again.
        updateAutoColumnValues(TRUE);

        if (batchSize < 0) {
            // A negative batch size returns all rows as a single batch.
            return Collections.singletonList(getSqlParams()).iterator();
        }

        return new Iterator<List<Object[]>>() {

            final boolean eof = sqlParams == null;
            // The source already leaves out the trailing unchanged row.
            final Iterator<Object[]> srcIterator = sqlParams != null ? __getSqlParams(FALSE).iterator() : null;

            // The same list is cleared and refilled on each next() call, so a batch must be
            // consumed or copied before the next one is requested.
            final List<Object[]> bufferList = new ArrayList<>(batchSize);

            @Override
            public boolean hasNext() {
                return !eof && srcIterator.hasNext();
            }

            @Override
            public List<Object[]> next() {
                Object[] rowBuf;
                int currentRowIdx;
                bufferList.clear();
                // Fills up to batchSize non-null rows; null rows are skipped and do not count
                // toward the batch size.
                for (currentRowIdx = 0; currentRowIdx < batchSize && srcIterator.hasNext(); ) {
                    if ((rowBuf = srcIterator.next()) == null) continue;      //ignore null rows

                    bufferList.add(rowBuf);

                    currentRowIdx++;
                }

                return bufferList;
            }
        };
    }

    /**
     * 返回《模版行数据》。
     * 行中的数据保存顺序为 由左至右：先是 ConstantValue列的数据，其后是其余列的默认值
     * 【注意：返回的 rowData 数据需要 重新复制一份副本在使用】
     * @return
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Object[] getTemplateRowWithDefaultValue() {
        // Built lazily. When the constants already cover every column, the constants array itself
        // becomes the template; otherwise a widened copy gets each non-constant column's default
        // in column order. Example: 2 constants and 5 columns give [c1, c2, d1, d2, d3].
        if (_template_row_with_default_value == null) {
            final Object[] _constant_val_row = getConstantColumnValues();

            if(_constant_val_row.length == _totalColumnCnt){
                _template_row_with_default_value = _constant_val_row;
            }else {
                _template_row_with_default_value = Arrays.copyOf(_constant_val_row, _totalColumnCnt);

                int i = _constant_val_row.length;
                for (SQLColumnInfo col : columns) {
                    if (col.getColumnGrpType() == IAddSqlColumn.ColumnGrpType.ConstantValueColumn) continue;

                    _template_row_with_default_value[i++] = col.getColumnValue();
                }
            }
        }

        return _template_row_with_default_value;
    }

    /**
     * 返回《模版行数据》的副本
     * @return
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Object[] getNewRowWithDefaultValue() {
        // With no columns, the shared empty array is returned; otherwise the caller gets its own
        // copy of the template.
        return _totalColumnCnt > 0 ? ArrayUtils.copyOf(getTemplateRowWithDefaultValue()) : ArrayUtils.Empty_Object_Array;
    }

    /**
     * 获取本批次保存的《静态字段》（ConstantValueColumn）的值，每次获取时需要 重新 拷贝一份副本，否则 ConstantValueColumn 中包含动态数据时可能会出现未知异常。
     *
     * @return
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public Object[] getConstantColumnValues() {
        // Built lazily from the constant columns in column order; with no constant columns, the
        // shared empty array is cached instead.
        if (_constantColumnValues == null) {
            int constantCnt;

            //Transient变量，创建时 调用 addSingleColumn 方法 赋值
            if ((constantCnt = columnTypeCnt[IAddSqlColumn.ColumnGrpType.ConstantValueColumn.getSeq()
            ]) > 0) {
                _constantColumnValues = new Object[constantCnt];

                int i = 0;
                for (SQLColumnInfo col : columns) {
                    if (col.getColumnGrpType() != IAddSqlColumn.ColumnGrpType.ConstantValueColumn) continue;

                    _constantColumnValues[i++] = col.getColumnValue();
                }
            } else {
                _constantColumnValues = ArrayUtils.Empty_Object_Array;
            }
        }

        return _constantColumnValues;
    }

    @Override
    public void cleanColumns(IAddSqlColumn.ColumnGrpType ... columnGrpTypes) {
        // Besides the base cleanup, this resets the positions, clears the rows, and drops the
        // buffer so the next getSqlParamBuffer call builds one with the new mapping.
        super.cleanColumns(columnGrpTypes);
        _paramBufferWritePos = -1;
        _lastAutoUpdateRowPos = -1;
        sqlParams.clear();
        sqlParamBuffer = null;
    }

    public Iterator<Object[]> selectSqlParamDataRows(int[] columnPos, boolean duplicateCopy) {
        // Storage and a non-empty column list are required; otherwise an IllegalArgumentException
        // is thrown.
        if (sqlParams == null || columnPos == null || columnPos.length == 0) throw new IllegalArgumentException();

        return new Iterator<Object[]>() {
            final int     totalOutputColumnCnt = columnPos.length;
            final int[]   outputColumnPos      = columnPos;
            final Iterator<Object[]> srcDataIterator = sqlParams.iterator();

            // Without duplicateCopy, a single output array is reused and overwritten on every
            // next() call.
            Object[] outputBuffer = duplicateCopy ? null : new Object[totalOutputColumnCnt];

            Object[] srcRowBuffer;

            @Override
            public boolean hasNext() {
                return srcDataIterator.hasNext();
            }

            @Override
            public Object[] next() {
                if (hasNext()) {
                    if (duplicateCopy) {        //每次进行全新复制
                        outputBuffer = new Object[totalOutputColumnCnt];
                    } else {
                        // Clearing first means a null source row yields an all-null output row.
                        Arrays.fill(outputBuffer, null);
                    }
                    if ((srcRowBuffer = srcDataIterator.next()) != null) {
                        // Projection goes through sqlParamBuffer, so the buffer must already exist
                        // when the iterator is read.
                        sqlParamBuffer.fetchStorageDataRow(srcRowBuffer, outputBuffer, outputColumnPos);
                    }
                }

                return outputBuffer;
            }
        };
    }

    /**
     * Translates a logical column into its write slot through the buffer, which must already
     * exist, then writes value into every stored row.
     */
    public void setColumnValue(int columnPos, Object value) {
        _directSetColumnValue(sqlParamBuffer.getColumnWritePos(columnPos), value);
    }

    /**
     * Writes value at the raw index columnPos in every stored row, with no mapping.
     */
    public void _directSetColumnValue(int columnPos, Object value) {
        if (sqlParams != null) {
            sqlParams.forEach(rowBuffer -> rowBuffer[columnPos] = value);
        }
    }

    /**
     * Writes value at the raw index columnPos in every stored row, the same effect as
     * _directSetColumnValue.
     */
    public void _directAddRowsEx(int columnPos, Object value) {
        if (sqlParams != null) {
            sqlParams.forEach(rowBuffer -> rowBuffer[columnPos] = value);
        }
    }

    /**
     * Resolves the write slot once, then replaces each row's value with valueUpdateFunc applied to
     * the old value.
     */
    public void updateColumnValue(int columnPos, Function<Object, Object> valueUpdateFunc) {
        if (sqlParams != null) {
            int columnWritePos = sqlParamBuffer.getColumnWritePos(columnPos);

            sqlParams.forEach(rowBuffer -> rowBuffer[columnWritePos] = valueUpdateFunc.apply(rowBuffer[columnWritePos]));
        }
    }

    /**
     * Null cells are skipped; the result is empty when the builder has no columns.
     */
    public <T> List<T> getColumnAllValues(int columnPos, Function<Object, T> valueUpdateFunc) {

        int totalRowCnt = getTotalColumnCnt();
        if (totalRowCnt <= 0) return Collections.emptyList();

        List<T> result = new ArrayList<>(totalRowCnt);

        Object buf;
        for (Object[] row : sqlParams) {
            if ((buf = row[columnPos]) != null) {
                result.add(valueUpdateFunc.apply(buf));
            }
        }

        return result;
    }

    public <T> List<T> getColumnAllValues(int columnPos) {
        return getColumnAllValues(columnPos, v -> (T) v);
    }

    /**
     * Duplicates are removed while keeping the order in which values first appear.
     */
    public <T> Set<T> getColumnAllDistinctValues(int columnPos) {

        return new LinkedHashSet<T>(getColumnAllValues(columnPos, v -> (T) v));
    }

    @Override
    public int getParamBufferWritePos() {
        return _paramBufferWritePos;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public int get_lastAutoUpdateRowPos() {
        return _lastAutoUpdateRowPos;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public int get_paramBufferWritePos() {
        return _paramBufferWritePos;
    }

    @Override
    public Collection<SQLColumnInfo> getAddColumns() {
        return columns;
    }

    @Override
    public Function<Integer, Object[]> getIdGeneratorFunction() {
        return idGeneratorFunction;
    }

    @Override
    public void setIdGeneratorFunction(Function<Integer, Object[]> idGeneratorFunction) {
        this.idGeneratorFunction = idGeneratorFunction;
    }

    @Override
    public long getStartSeqNo() {
        return startSeqNo;
    }

    @Override
    public void setStartSeqNo(long startSeqNo) {
        this.startSeqNo = startSeqNo;
    }

    @Override
    public boolean isNeedGetLastMaxSeqNo() {
        return needGetLastMaxSeqNo;
    }

    public void setNeedGetLastMaxSeqNo(boolean needGetLastMaxSeqNo) {
        this.needGetLastMaxSeqNo = needGetLastMaxSeqNo;
    }

    public boolean isNeedAutoUpdateSeqNo() {
        return needAutoUpdateSeqNo;
    }

    public void setNeedAutoUpdateSeqNo(boolean needAutoUpdateSeqNo) {
        this.needAutoUpdateSeqNo = needAutoUpdateSeqNo;
    }

    /**
     * Appends to the existing rows rather than replacing them; null or empty input is ignored.
     */
    public void setSqlParams(List<Object[]> sqlParams) {
        if (sqlParams != null && !sqlParams.isEmpty()) {
            this.sqlParams.addAll(sqlParams);
        }
    }
}
