/*
 * Keeps an in-memory table column by column: the outer storage holds one
 * CacheableMutableArrayStorage per column, and each inner storage holds that column's values by
 * row index. Row operations split a row Object[] across the columns, or gather the value at the
 * same index from each column, so rows line up only while every column has the same length.
 * Inserts go either straight into the columns, raising rowCnt, or into each column's cache,
 * raising cacheRowCnt. Flushing and cache clearing act on the outer storage and on each inner one.
 * Column operations add, replace, remove or share whole inner storages and adjust columnCnt to
 * match.
 */
package kd.fi.v2.fah.storage.tables.impl;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.function.Function;

import kd.fi.v2.fah.annotation.NotNull;
import kd.fi.v2.fah.models.table.meta.impl.SimpleTableMeta;
import kd.fi.v2.fah.storage.impl.CacheableMutableArrayStorage;
import kd.fi.v2.fah.storage.tables.IDataTableStorage;
import kd.fi.v2.fah.storage.tables.enums.MemTableStorageTypeEnum;
import kd.fi.v2.fah.utils.ArrayUtils;

/**
 * The outer storage's element type is itself a column storage, and the table meta is keyed by
 * String.
 */
public class SimpleTableColStorage extends AbstractSimpleTableStorage<CacheableMutableArrayStorage<CacheableMutableArrayStorage>, SimpleTableMeta<String>> {

    public SimpleTableColStorage(int columnCnt, int maxRowCnt, int[] pkColumnIdx) {
        super(columnCnt, maxRowCnt, pkColumnIdx);
    }

    public SimpleTableColStorage(int columnCnt, int maxRowCnt) {
        super(columnCnt, maxRowCnt);
    }

    public SimpleTableColStorage(int columnCnt) {
        super(columnCnt);
    }

    public SimpleTableColStorage() {
    }

    @Override
    protected SimpleTableMeta<String> __createMeta() {
        return new SimpleTableMeta<>(tableKey);
    }

    @Override
    public MemTableStorageTypeEnum getTableStorageType() {
        return MemTableStorageTypeEnum.Column_Raw_Table;
    }

    /**
     * Throws away the old outer storage and builds a new one. Each of the columnCnt columns gets
     * capacity max(maxRowCnt, 0), so a negative maxRowCnt still yields columns, only with zero
     * capacity.
     */
    @Override
    @SuppressWarnings({"rawtypes"})
    public void resetTable(int columnCnt, int maxRowCnt, int[] pkColumnIdx) {
        this.maxRowCnt = maxRowCnt;
        this.rowCnt = 0;
        this.cacheRowCnt = 0;
        this.storage = __createStorage(columnCnt, CacheableMutableArrayStorage.class);
        this.columnCnt = columnCnt;
        if (this.columnCnt > 0) {
            for (int col = 0; col < this.columnCnt; col++) {
                storage.add(__createStorage(Math.max(maxRowCnt, 0), Object.class));
            }
        }
        // Turning the key off first means no key setting from before the reset remains; only the
        // new pkColumnIdx is applied.
        this.enablePk = false;
        this.setPkColumnIdx(pkColumnIdx);
    }

    @Override
    protected CacheableMutableArrayStorage<CacheableMutableArrayStorage> __createStorage(int maxRowCnt) {
        return __createStorage(maxRowCnt, CacheableMutableArrayStorage.class);
    }

    /**
     * Serves both levels: with CacheableMutableArrayStorage.class it builds the outer list of
     * columns, and with Object.class it builds one column.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    protected <T> CacheableMutableArrayStorage<T> __createStorage(int newSize, Class<T> classType) {
        return new CacheableMutableArrayStorage(newSize, classType);
    }

    /**
     * With addToCache, each value is cached cell by cell. Otherwise rows are first turned into one
     * list per column, then each column gets a single batchAdd. For example, rows [a,b] and [c,d]
     * give column 0 [a,c] and column 1 [b,d]. Each row needs at least columnCnt entries. rowCnt is
     * not changed here, and the result is always true.
     */
    @Override
    protected boolean __storage_batch_insert_new_row(@NotNull Collection<? extends Object[]> newRowDatas, boolean addToCache) {
        int srcDataLength = newRowDatas.size();
        int colIdx;
        if (addToCache) {
            for (Object[] rowData : newRowDatas) {
                for (colIdx = 0; colIdx < columnCnt; colIdx++) {
                    storage.get(colIdx).cache(rowData[colIdx]);
                }
            }
        } else {
            List<Object>[] cacheList = new List[columnCnt];
            for (int i = 0; i < columnCnt; i++) {
                cacheList[i] = new ArrayList<>(srcDataLength);
            }
            for (Object[] rowData : newRowDatas) {
                for (colIdx = 0; colIdx < columnCnt; colIdx++) {
                    cacheList[colIdx].add(rowData[colIdx]);
                }
            }
            for (colIdx = 0; colIdx < columnCnt; colIdx++) {
                storage.get(colIdx).batchAdd(cacheList[colIdx]);
            }
        }
        return Boolean.TRUE;
    }

    /**
     * Reads the value at rowIdx from each column in storage order into a new array of length
     * columnCnt.
     */
    @Override
    protected Object[] __storage_get_row(int rowIdx) {
        Object[] outputBuffer = new Object[columnCnt];
        int i = 0;
        for (CacheableMutableArrayStorage col : storage) {
            outputBuffer[i++] = col.get(rowIdx);
        }
        return outputBuffer;
    }

    /**
     * Output slots follow the order of selectColumns. For example, {2,0} puts column 2 in slot 0
     * and column 0 in slot 1, so outputBuffer needs at least selectColumns.length slots.
     */
    @Override
    protected Object[] __storage_copy_row(int rowIdx, @NotNull Object[] outputBuffer, @NotNull int[] selectColumns) {
        int i = 0;
        for (int colIdx : selectColumns) {
            outputBuffer[i++] = storage.get(colIdx).get(rowIdx);
        }
        return outputBuffer;
    }

    /**
     * Removes the value at rowIdx from every column and returns the values as one row; rowCnt is
     * left to the caller.
     */
    @Override
    protected Object[] __storage_remove_row(int rowIdx) {
        Object[] outputBuffer = new Object[columnCnt];
        int i = 0;
        for (CacheableMutableArrayStorage col : storage) {
            outputBuffer[i++] = col.removeByIndex(rowIdx);
        }
        return outputBuffer;
    }

    /**
     * Writes every column. Columns past the end of newRowData, or all columns when newRowData is
     * null, get null. For example, columnCnt 3 and newRowData [x] store x, null, null. Entries
     * beyond columnCnt are ignored.
     */
    @Override
    protected boolean __storage_set_row(int rowIdx, Object[] newRowData, int diffSize) {
        int srcDataLength = newRowData == null ? 0 : newRowData.length;
        boolean isNotNullRow = newRowData != null;
        for (int col = 0; col < columnCnt; col++) {
            storage.get(col).set(rowIdx, isNotNullRow && col < srcDataLength ? newRowData[col] : null);
        }
        return Boolean.TRUE;
    }

    /**
     * Flushes the outer storage, then each column. Returns false when there is no storage or it
     * holds no columns.
     */
    @Override
    protected boolean __storage_flush() {
        if (storage != null && !storage.isEmpty()) {
            storage.flush();
            for (int col = 0; col < storage.size(); col++) {
                storage.get(col).flush();
            }
            return true;
        }
        return false;
    }

    /**
     * Empties each column's values but keeps the column storages, so columnCnt is unchanged;
     * rowCnt is not touched here.
     */
    @Override
    protected void __storage_clear() {
        storage.forEach(col -> {
            if (col != null) {
                col.clear();
            }
        });
    }

    /**
     * Clears the column caches before the outer one; the result is the outer storage's clearCache
     * result.
     */
    @Override
    protected boolean __storage_clear_cache() {
        storage.forEach(col -> {
            if (col != null) {
                col.clearCache();
            }
        });
        return storage.clearCache();
    }

    /**
     * Add empty rows to every column.
     *
     * @param rowCnt           Add RowCnt
     * @param increaseRowCnt   Increase RowCnt Or Not
     * @return Row count after appending
     */
    @Override
    protected int _addEmptyRow(int rowCnt, boolean increaseRowCnt) {
        // Arrays.asList over a new Object[rowCnt] is a list of rowCnt nulls. The same list is
        // appended to every column, so each column grows by rowCnt empty cells.
        List<Object> _valBuf = Arrays.asList(new Object[rowCnt]);
        for (int col = 0; col < columnCnt; col++) {
            storage.get(col).addAll(_valBuf);
        }
        if (increaseRowCnt) {
            this.rowCnt += rowCnt;
        }
        return getRowCnt();
    }

    /**
     * Clears the values of the columns in an inclusive range clamped to 0..columnCnt-1, keeping
     * the columns themselves. For example, with 4 columns, clear(-2, 10) empties columns 0 to 3,
     * while clear(3, 1) does nothing because the check uses the unclamped indexes.
     */
    @Override
    public void clear(int startColumnIdx, int endColumnIdx) {
        int start = Math.max(startColumnIdx, 0);
        int end = Math.min(Math.max(endColumnIdx, 0), columnCnt - 1);
        if (endColumnIdx >= startColumnIdx) {
            for (int i = start; i <= end; i++) {
                storage.get(i).clear();
            }
        }
    }

    /**
     * Appends one column sized to rowCnt, with initValue in every existing row, and returns what
     * addEx gives back for the new column.
     */
    @Override
    @SuppressWarnings({"rawtypes"})
    public int addColumn(Object initValue) {
        CacheableMutableArrayStorage newColumn = __createStorage(rowCnt, Object.class);
        if (rowCnt > 0) {
            for (int i = 0; i < rowCnt; i++) {
                newColumn.set(i, initValue);
            }
        }
        this.columnCnt += 1;
        return storage.addEx(newColumn);
    }

    /**
     * A count of zero or less returns -1, and a count of one goes through addColumn. Otherwise all
     * new columns are built and filled with initValue first, then added with one batchAdd, and
     * columnCnt grows by the count.
     */
    @Override
    @SuppressWarnings({"rawtypes"})
    public int addColumns(int addColumnCnt, Object initValue) {
        if (addColumnCnt <= 0) {
            return -1;
        }
        if (addColumnCnt == 1) {
            return addColumn(initValue);
        }
        List<CacheableMutableArrayStorage> newColumns = new ArrayList<>(addColumnCnt);
        for (int i = 0; i < addColumnCnt; i++) {
            newColumns.add(__createStorage(rowCnt, Object.class));
        }
        if (rowCnt > 0) {
            for (CacheableMutableArrayStorage col : newColumns) {
                for (int i = 0; i < rowCnt; i++) {
                    col.set(i, initValue);
                }
            }
        }
        this.columnCnt += addColumnCnt;
        return storage.batchAdd(newColumns);
    }

    /**
     * An out-of-range index returns the shared empty array. columnCnt drops only when the outer
     * storage actually returns a removed column, whose values are then returned.
     */
    @Override
    public Object[] removeColumn(int columnIdx) {
        CacheableMutableArrayStorage removedCol;
        if (columnIdx < 0 || columnIdx >= columnCnt) {
            return ArrayUtils.Empty_Object_Array;
        }
        if ((removedCol = storage.removeByIndex(columnIdx)) != null) {
            this.columnCnt -= 1;
            return removedCol.getValues();
        } else {
            return ArrayUtils.Empty_Object_Array;
        }
    }

    /**
     * Range rules come from batchRemoveByRange. columnCnt drops by the number of columns it
     * returns, and a null column there gives a null entry in the result.
     */
    @Override
    @SuppressWarnings({"rawtypes"})
    public Object[][] removeColumns(int startColumnIdx, int endColumnIdx) {
        List<CacheableMutableArrayStorage> resultCols;
        if ((resultCols = storage.batchRemoveByRange(startColumnIdx, endColumnIdx)) != null) {
            this.columnCnt -= resultCols.size();
            Object[][] result = new Object[resultCols.size()][];
            int colIdx = 0;
            for (CacheableMutableArrayStorage col : resultCols) {
                result[colIdx++] = col == null ? null : col.getValues();
            }
            return result;
        } else {
            return ArrayUtils.Empty_2Dim_Array;
        }
    }

    /**
     * The lookup is column first, then row. The cast to T is unchecked, so a wrong type surfaces
     * as a ClassCastException where the caller uses the value.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T> T getCellValue(int rowIdx, int columnIdx) {
        return (T) storage.get(columnIdx).get(rowIdx);
    }

    @Override
    public void setCellValue(int rowIdx, int columnIdx, Object value) {
        storage.get(columnIdx).set(rowIdx, value);
    }

    /**
     * Replaces the whole column storage at columnIdx with one built from values. The new column's
     * length follows values, so it lines up with the other columns only when values has rowCnt
     * entries.
     */
    @Override
    @SuppressWarnings({"rawtypes"})
    public void setColumn(int columnIdx, Object[] values) {
        storage.set(columnIdx, new CacheableMutableArrayStorage(values, Object.class));
    }

    /**
     * Returns false when there are no rows, no storage, or the index is outside 0..columnCnt-1. A
     * null supplier fills the column with nulls, and the supplier is called once per row index, 0
     * to rowCnt-1.
     */
    @Override
    public boolean batchSetColumn(int columnIdx, Function<Integer, Object> valueSupplierFunc) {
        if (rowCnt <= 0 || storage == null || columnIdx < 0 || columnIdx >= columnCnt) {
            return Boolean.FALSE;
        }
        if (valueSupplierFunc == null) {
            valueSupplierFunc = rowIdx -> null;
        }
        // Build the column values, then replace the whole column via setColumn.
        Object[] values = new Object[rowCnt];
        for (int i = 0; i < rowCnt; i++) {
            values[i] = valueSupplierFunc.apply(i);
        }
        setColumn(columnIdx, values);
        return Boolean.TRUE;
    }

    /**
     * Copies the first rowCnt values cell by cell into the target column. The two columns remain
     * separate storages, so later writes to one do not show in the other.
     */
    @Override
    public boolean batchCopyColumn(int srcColumnIdx, int targetColumnIdx) {
        if (srcColumnIdx < 0 || srcColumnIdx >= columnCnt
                || targetColumnIdx < 0 || targetColumnIdx >= columnCnt) {
            return Boolean.FALSE;
        }
        CacheableMutableArrayStorage srcCol = storage.get(srcColumnIdx), targetCol = storage.get(targetColumnIdx);
        Object[] values = new Object[rowCnt];
        for (int i = 0; i < rowCnt; i++) {
            targetCol.set(i, srcCol.get(i));
        }
        return Boolean.TRUE;
    }

    /**
     * Returns the column's values as given by its storage's getValues.
     */
    @Override
    public Object[] getColumnValues(int columnIdx) {
        return storage.get(columnIdx).getValues();
    }

    /**
     * Insert a row, splitting its values into the column storages.
     *
     * @param newRowData  row values to insert
     * @param addToCache  whether to put the values into the cache instead of the storage
     * @return index of the inserted row, -1 for empty input, -99 for a repeated primary key
     */
    @Override
    public int insertRowData(Object[] newRowData, boolean addToCache) {
        if (newRowData == null || newRowData.length == 0) {
            return -1;
        }
        int srcDataLength = newRowData.length;
        List<Object> pks;
        // The key is a list of the values at pkColumnIdx; list equality compares element by
        // element, so two rows with equal key values collide. Every key column index must lie
        // inside newRowData. The key is registered with the current rowCnt before any cell is
        // written.
        if (enablePk) {
            Object[] pkBuf = new Object[pkColumnIdx.length];
            int i = 0;
            for (int col : pkColumnIdx) {
                pkBuf[i++] = newRowData[col];
            }
            if (pkIndex.containsKey(pks = Arrays.asList(pkBuf))) {
                return -99;
            }
            pkIndex.put(pks, this.rowCnt);
        }
        int col;
        Object valBuf;
        for (col = 0; col < columnCnt; col++) {
            // Column value may be null, or its position beyond the rowData length.
            valBuf = col < srcDataLength ? newRowData[col] : null;
            if (addToCache) {
                storage.get(col).cache(valBuf);
            } else {
                storage.get(col).addEx(valBuf);
            }
        }
        // The returned index counts stored and cached rows together. For example, rowCnt 5 and
        // cacheRowCnt 2 return 7. Then only the counter for the path taken is raised.
        int result = this.cacheRowCnt + this.rowCnt;
        if (addToCache) {
            this.cacheRowCnt++;
        } else {
            this.rowCnt++;
        }
        return result;
    }

    /**
     * After the range check, removes the row's value from each column and lowers rowCnt by one; an
     * out-of-range index returns null.
     */
    @Override
    public Object[] remove(int rowIndex) {

        if (this._row_index_range_check(rowIndex)) {
            Object[] delRowBuf = new Object[columnCnt];
            for (int col = 0; col < columnCnt; col++) {
                delRowBuf[col] = storage.get(col).removeByIndex(rowIndex);
            }
            this.rowCnt--;
            return delRowBuf;
        } else {
            return null;
        }

    }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public List<Object[]> removeRowByIndexes(Integer[] removeIndexes) {

        // Each column removes the same indexes and returns its removed values. The column
        // iterators are then read in lockstep, driven by column 0, to rebuild whole rows. For
        // example, removing {1,3} from 2 columns yields two rows, each [col0 value, col1 value].
        // This assumes at least one column.
        Iterator[] delRowBuf = new Iterator[columnCnt];
        for (int col = 0; col < columnCnt; col++) {
            delRowBuf[col] = storage.get(col).removeRowByIndexes(removeIndexes).iterator();
        }
        List<Object[]> result = new LinkedList<>();
        // One buffer is reused for every row: toArray copies it, and clear resets it for the next
        // row.
        List<Object> combineRowBuf = new ArrayList<>(1);
        while (delRowBuf[0].hasNext()) {
            for (int col = 0; col < columnCnt; col++) {
                combineRowBuf.add(delRowBuf[col].next());
            }
            result.add(combineRowBuf.toArray());
            combineRowBuf.clear();
        }
        this.rowCnt -= result.size();
        return result;
    }

    @Override
    public int migrateTableColumns(IDataTableStorage srcTable, Integer[][] colReadWritePos) {
        if (srcTable == null
                || colReadWritePos == null || colReadWritePos.length == 0) {
            return 0;
        }
        // Each pair is [read column, write column]. Only the largest write index is needed to size
        // the outer storage. For example, {{0,2},{1,0}} gives 2, so the storage grows to 3
        // columns. Null pairs are skipped in this scan.
        int maxColWritePos = -1;
        for (Integer[] colPos : colReadWritePos) {
            if (colPos != null && maxColWritePos < colPos[1]) {
                maxColWritePos = colPos[1];
            }
        }
        if (maxColWritePos < 0) {
            return 0;
        }

        // The source row count is taken before any columns are shared and is used to size every
        // column afterwards. Sources that are not column tables are rejected.
        int maxRow = srcTable.getRowCnt();
        if (srcTable instanceof SimpleTableColStorage) {
            SimpleTableColStorage srcColumnTable = (SimpleTableColStorage) srcTable;
            storage.ensureCapacity(maxColWritePos + 1, CacheableMutableArrayStorage.class, true);
            // ! 迁移后, 表的真实列数 --> 取当前storage对象里面的有效列数.
            this.columnCnt = storage.getCurrentStorePos();
            for (Integer[] colPos : colReadWritePos) {
                // 同一源的列移动到新表的不同列: 使用引用拷贝(而非新建列, 类似c引用传递).
                storage.set(colPos[1], srcColumnTable.storage.get(colPos[0]));
            }
            // 保证移到后, 新表本就有的列的大小合适.
            storage.forEach(col -> col.ensureCapacity(maxRow, Object.class, true));
            // Returns the number of pairs given, not a count of distinct columns.
            return colReadWritePos.length;
        } else {
            throw new UnsupportedOperationException(String.format("Not support Migrate From Table Type: [%s]!", srcTable.getClass().getSimpleName()));
        }
    }

    @Override
    public List<Object[]> subList(int startRowIdx, int endRowIdx) {
        // The end index is exclusive; a negative end means all rows, and a negative start becomes
        // 0. Each row is a new array gathered from the columns.
        if (this.rowCnt <= 0) {
            return Collections.emptyList();
        }
        if (endRowIdx < 0) {
            endRowIdx = this.getRowCnt();
        }
        if (endRowIdx == 0) {
            return Collections.emptyList();
        }
        if (startRowIdx < 0) {
            startRowIdx = 0;
        }
        List<Object[]> result = new ArrayList<>(this.rowCnt);
        for (int line = startRowIdx; line < endRowIdx; line++) {
            result.add(__storage_get_row(line));
        }
        return result;
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public List<Object[]> getAllDataRowList() {
        // Builds a new array per stored row, reading the first rowCnt rows only. The getter is
        // kept out of both fastjson and Jackson serialization.
        if (this.rowCnt <= 0) {
            return Collections.emptyList();

        } else {
            List<Object[]> result = new ArrayList<>(this.rowCnt);
            for (int line = 0; line < this.rowCnt; line++) {
                result.add(__storage_get_row(line));
            }
            return result;
        }
    }
}
