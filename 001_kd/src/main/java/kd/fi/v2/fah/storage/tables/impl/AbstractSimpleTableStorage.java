/*
 * Keeps an in-memory table of Object[] rows in a STORAGE object built by subclasses, with an
 * optional primary-key index that maps the list of key-column values to a row index. Rows enter
 * either directly, counted in rowCnt, or through a cache, counted in cacheRowCnt. flush() folds
 * cached rows into rowCnt, and clearCache() drops them together with their key entries.
 * insertRowData checks every key before calling the subclass batch insert, and removes the keys it
 * added in that call when a duplicate appears. Reads such as get, the iterators, distinct values
 * and getValues cover only committed rows 0 to rowCnt-1, while getRowCnt also counts cached rows.
 * Every constructor ends in resetTable, which builds the storage and applies the key columns.
 */
package kd.fi.v2.fah.storage.tables.impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.fi.v2.fah.annotation.NotNull;
import kd.fi.v2.fah.exception.FahNotSupportedException;
import kd.fi.v2.fah.storage.IDataItemKey;
import kd.fi.v2.fah.storage.tables.IDataTableStorage;
import kd.fi.v2.fah.utils.ICommonDataValueUtil;

/**
 * The Simple IDataTableStorage implement, not support Complex Query;<br/>
 *
 */
public abstract class AbstractSimpleTableStorage<STORAGE, META> implements IDataTableStorage, IDataItemKey<String> {

    /**
     * Set through setTableKey and read back by getTableKey; the storage logic of this class never
     * reads it.
     */
    protected String tableKey;

    /**
     * Never negative after resetTable. At zero, iterator() and the distinct-value queries return
     * empty results.
     */
    protected int columnCnt;

    /**
     * Committed rows only. Range checks in get, set and the read methods compare against this
     * value, so cached rows are not readable through them.
     */
    protected int rowCnt;
    
    /**
     * Count of rows inserted with addToCache. Their indexes follow the committed rows, and flush
     * adds this count to rowCnt.
     */
    protected int cacheRowCnt;

    /**
     * The shorter constructors pass -1. It is clamped to 0 before reaching __createStorage, and
     * setPkColumnIdx uses it as a capacity hint with a floor of 64.
     */
    protected int maxRowCnt;

    //PK index:index of each column
    protected int[] pkColumnIdx;

    /**
     * Keys are lists of key-column values, compared element by element through List.equals. Being
     * transient, the map is skipped by Java serialization; it is created lazily in setPkColumnIdx
     * or rebuildPKIndex.
     */
    protected transient Map<List<Object>, Integer> pkIndex;

    /**
     * Set to true by setPkColumnIdx only when it receives a non-null, non-empty column array.
     */
    protected transient boolean enablePk;

    protected STORAGE storage;

    protected META tableMeta;

    /**
     * Create table storage;
     *
     * @param columnCnt
     * @param pkColumnIdx
     */
    protected AbstractSimpleTableStorage(final int columnCnt, final int maxRowCnt, final int[] pkColumnIdx) {
        // This runs during superclass construction, so a subclass's __createStorage executes
        // before that subclass's own field initializers and must not depend on them.
        this.resetTable(columnCnt, maxRowCnt, pkColumnIdx);
    }

    protected AbstractSimpleTableStorage(final int columnCnt, final int maxRowCnt) {
        //default not use pk;
        this(columnCnt, maxRowCnt, null);
    }

    protected AbstractSimpleTableStorage(final int columnCnt) {
        // maxRowCnt -1 means __createStorage receives 0 and a new key index gets capacity 64.
        this(columnCnt, -1, null);
    }

    protected AbstractSimpleTableStorage() {
        this(0, -1, null);
    }

    /**
     * Receives max(0, maxRowCnt), so it is never given a negative size.
     */
    protected abstract STORAGE __createStorage(final int maxRowCnt);

    protected abstract META __createMeta();

    /**
     * The counters are updated only when this returns true. By the time it is called,
     * insertRowData has already recorded the keys of these rows.
     */
    protected abstract boolean __storage_batch_insert_new_row(@NotNull Collection<? extends Object[]> newRowDatas, final boolean addToCache);

    /**
     *  Force add new Empty Row to Storage including : Temp Cache Storage and Actual Storage;
     *  
     * @param rowCnt
     * @param addToCache In Temp Cache or add directly to Storage;
     * @return
     */
    protected abstract int _addEmptyRow(final int rowCnt, final boolean addToCache);
    
    /**
     * Empty rows go down the cache path (addToCache true). The result is whatever the subclass's
     * _addEmptyRow returns.
     */
    public int addEmptyRow(int rowCnt) {
        return _addEmptyRow(rowCnt, true);
    }

    /**
     * columnCntDiff is Integer.compare(row length, columnCnt), so it is -1, 0 or 1. set passes
     * null rowData with 0 to blank a row.
     */
    protected abstract boolean __storage_set_row(int rowIdx, Object[] rowData, int columnCntDiff);

    protected abstract Object[] __storage_get_row(final int rowIdx);


    /**
     * Fills buf with the values of the listed columns in order. Callers give it a fresh buf for
     * each row, because the buffer becomes a map or set key through Arrays.asList.
     */
    protected abstract Object[] __storage_copy_row(final int rowIdx, @NotNull final Object[] buf, final @NotNull int[] columnIdxs);


    /**
     * Remove row data from storage;
     *
     * @param rowIdx
     * @return
     */
    protected abstract Object[] __storage_remove_row(final int rowIdx);

    protected abstract boolean __storage_flush();

    protected abstract void __storage_clear();
    
    protected abstract boolean __storage_clear_cache();

    /**
     * Values of one column, used by getDistinctColumnValues.
     */
    protected abstract Object[] getColumnValues(final int columnIdx);

    /**
     * The upper bound is rowCnt, so cached rows at indexes rowCnt and above count as out of range.
     */
    protected boolean _row_index_range_check(final int rowIdx) {
        return (rowIdx >= 0) && (rowIdx < this.rowCnt);
    }

    protected boolean __storage_insert_new_row(Object[] newRowData, final boolean addToCache) {
        // Wraps the single row as a one-element collection so it goes through the batch path.
        return this.__storage_batch_insert_new_row(Collections.singleton(newRowData), addToCache);
    }


    /**
     * Low Level interface:
     * Force provide New Row Data and Create new Lines of records in current table;
     * @param newRowDatas
     * @return
     */
    @Override
    public int insertRowData(Collection<? extends Object[]> newRowDatas, final boolean addToCache) {
        // -1 means nothing was given or the storage refused the rows; -99 is kept for a duplicate
        // key.
        if (newRowDatas == null || newRowDatas.isEmpty()) {
            return -1;
        }
        if (this.enablePk) {
            // Each row must be at least as long as its largest key column index, since the key
            // values are read by position.
            Object[] pkBuf;
            int i;
            // Direct rows follow the committed rows; cached rows follow the rows already cached.
            int newRowIdx = addToCache ? this.rowCnt + this.cacheRowCnt : this.rowCnt;
            List<List<Object>> addedPks = new ArrayList<>(newRowDatas.size());
            for (Object[] row : newRowDatas) {
                pkBuf = new Object[this.pkColumnIdx.length];
                i = 0;
                for (int col : this.pkColumnIdx) {
                    pkBuf[i++] = row[col];
                }
                List<Object> pks;
                // Keys of earlier rows in the same batch are already in pkIndex, so duplicates
                // inside the batch are caught too. On a hit, only the keys added by this call are
                // removed.
                if (this.pkIndex.containsKey(pks = Arrays.asList(pkBuf))) {
                    for (List<Object> added : addedPks) {
                        this.pkIndex.remove(added);
                    }
                    return -99;
                }
                this.pkIndex.put(pks, newRowIdx++);
                addedPks.add(pks);
            }
        }
        int resultIdx = -1;
        // If the storage returns false, the counters stay unchanged and -1 is returned.
        if (this.__storage_batch_insert_new_row(newRowDatas, addToCache)) {
        	int newRowCnt = newRowDatas.size();
        	if (addToCache) {
        		this.cacheRowCnt += newRowCnt;
        	} else {
        		this.rowCnt += newRowCnt;
        	}
            // The index of the last row across both counts. With rowCnt 5, no cached rows and 3
            // rows added directly, the result is 5 + 3 - 1 = 7.
            resultIdx = this.cacheRowCnt + this.rowCnt - 1;
        }
        return resultIdx;
    }

    /**
     * Direct add Operator to current table;
     *
     * @param objects
     */
    @Override
    public boolean add(Object[] objects) {
        // Both -1 and -99 (duplicate key) map to false.
        return this.addEx(objects) >= 0;
    }

    /**
     * Direct add Operator to current table;
     *
     * @param value Single Value;
     * @return index of new Row;
     */
    @Override
    public int addEx(Object[] value) {
        // The row goes to insertRowData with addToCache false, so it is committed at once. A null
        // row gives -1 without touching the key index.
        return (value == null) ? -1 : this.insertRowData(value, false);
    }

    /**
     * Add rows directly to current table;
     *
     * @param datas
     * @return
     */
    @Override
    public int batchAdd(Collection<? extends Object[]> datas) {
        // Like addEx but for many rows: the whole batch is committed directly, or nothing is added
        // when a key clashes.
        return (datas == null || datas.isEmpty()) ? -1 : this.insertRowData(datas, false);
    }

    /**
     * setPkColumnIdx runs after the counters are zeroed. getRowCnt() is then 0, so any existing
     * key index is emptied even when the key columns are the same.
     */
    @Override
    public void resetTable(int columnCnt, int maxRowCnt, int[] pkColumnIdx) {
        //rebuild column storage regardless even if the column count is zero;
        this.columnCnt = Math.max(0, columnCnt);
        this.rowCnt = 0;
        this.cacheRowCnt = 0;
        this.maxRowCnt = maxRowCnt;
        this.storage = this.__createStorage(Math.max(0, maxRowCnt));
        this.enablePk = false;
        this.setPkColumnIdx(pkColumnIdx);
    }

    @Override
    public boolean flush() {
        // The result of __storage_flush is not checked; true is returned whenever storage exists.
        // Key entries of cached rows already hold indexes from rowCnt upward, so they stay valid
        // once the rows are counted as committed.
        if (this.storage == null) {
            return false;
        }
        this.__storage_flush();
        this.rowCnt += this.cacheRowCnt;
        this.cacheRowCnt = 0;
        return true;
    }

    @Override
    public void clear() {
        // clearCache runs before the key index is emptied, so cacheRowCnt is reset as well.
        // columnCnt is not touched.
        if (this.storage != null) {
            this.__storage_clear();
        }
        this.clearCache();
        if (pkIndex != null) {
            this.pkIndex.clear();
        }
        this.rowCnt = 0;
    }

    @Override
    public int getRowIndexBySinglePK(Object pk) {
        // Only for a one-column key. Collections.singletonList equals an Arrays.asList key of one
        // element, so the lookup matches stored keys. The result may be a cached row's index.
        if (!(this.enablePk && pk != null && this.pkColumnIdx.length == 1)) {
            return -1;
        }
        return this.pkIndex != null ? this.pkIndex.getOrDefault(Collections.singletonList(pk), -1) : -1;
    }

    @Override
    public int getRowIndexByPK(List<Object> pks) {
        if (!this.enablePk) {
            return -1;
        }
        // Values in pks must follow the order of pkColumnIdx. An unknown key gives -1.
        return this.pkIndex != null ? this.pkIndex.getOrDefault(pks, -1) : -1;
    }


    @Override
    public int getRowIndexByPK(Object[] pks) {
        if (!(this.enablePk && pks != null)) {
            return -1;
        }
        // Arrays.asList gives a list view that compares equal to a stored key holding the same
        // values in the same order.
        return this.pkIndex != null ? this.pkIndex.getOrDefault(Arrays.asList(pks), -1) : -1;
    }

    @Override
    public Object[] get(int rowIdx) {
        // Returns null for any index outside 0 to rowCnt-1, including cached rows.
        return this._row_index_range_check(rowIdx) ? this.__storage_get_row(rowIdx) : null;
    }

    @Override
    public Object[] getSelectColumnValues(int rowIndex, int[] columnIdxs) {
        // Gives an empty array, not null, when rowIndex is not below rowCnt or no columns are
        // asked for.
        if (!(rowIndex < this.rowCnt && columnIdxs != null && columnIdxs.length != 0)) {
            return new Object[0];
        }
        Object[] rowBuf = this.get(rowIndex);
        Object[] result = new Object[columnIdxs.length];
        int i = 0;
        for (int colIdx : columnIdxs) {
            result[i++] = rowBuf[colIdx];
        }
        return result;
    }

    @Override
    public Iterator<Object[]> getSelectColumnValues(int[] columnIdxs, final boolean duplicateCopy) {
        // Returns an empty iterator when there are no committed rows or no columns are selected.
        if (!(this.rowCnt > 0 && columnIdxs != null && columnIdxs.length != 0)) {
            return Collections.EMPTY_LIST.iterator();
        }
        return new Iterator<Object[]>() {

            int currentRowIdx = 0;
            final int selectColumnCnt = columnIdxs.length;
            // When duplicateCopy is false, one array is reused for every row, so a caller must
            // copy it before calling next again. When true, each row gets its own array.
            Object[] resultBuffer = duplicateCopy ? null : new Object[this.selectColumnCnt];

            @Override
            public boolean hasNext() {
                // Reads the outer rowCnt on every call, so rows committed during iteration are
                // still reached.
                return this.currentRowIdx < rowCnt;
            }

            @Override
            public Object[] next() {
                if (this.hasNext()) {
                    if (duplicateCopy) {
                        this.resultBuffer = new Object[this.selectColumnCnt];
                    }
                    Object[] rowBuf = AbstractSimpleTableStorage.this.get(this.currentRowIdx);
                    int i = 0;
                    for (int colIdx : columnIdxs) {
                        this.resultBuffer[i++] = rowBuf[colIdx];
                    }
                    this.currentRowIdx++;
                }
                // Past the end, no exception is thrown; the previous buffer is returned again, or
                // null if duplicateCopy is true and next never produced a row.
                return this.resultBuffer;
            }
        };
    }

    /**
     * 给定列index获取该列所有的值列表
     *
     * @param columnIdx
     * @return
     */
    @Override
    public Set<Object> getDistinctColumnValues(int columnIdx) {
        // Empty cases return the immutable Collections.EMPTY_SET. A null in the column ends up as
        // a null element of the set.
        if (!(this.columnCnt > 0 && this.rowCnt > 0)) {
            return Collections.EMPTY_SET;
        }
        Object[] vals = this.getColumnValues(columnIdx);
        return (vals == null || vals.length <= 0) ? Collections.EMPTY_SET : new HashSet<>(Arrays.asList(vals));
    }

    /**
     * 获取多列的所有不重复的行数据构造结果数据集
     *
     * @param columnIdxs
     * @return
     */
    @Override
    public Set<List<Object>> getDistinctColumnValues(int[] columnIdxs) {
        if (!(this.columnCnt > 0 && this.rowCnt > 0 && columnIdxs != null && columnIdxs.length > 0)) {
            return Collections.EMPTY_SET;
        }
        int selectColCnt = columnIdxs.length;
        List<List<Object>> cacheList = new ArrayList<>(rowCnt);
        for (int rowIdx = 0; rowIdx < this.rowCnt; rowIdx++) {
            // Each row's selected values are copied into a fresh array and wrapped as a list. The
            // HashSet then drops equal lists: with rows (A,1),(A,1),(B,2) and columns {0,1}, the
            // result has 2 entries.
            cacheList.add(Arrays.asList(this.__storage_copy_row(rowIdx, new Object[selectColCnt], columnIdxs)));
        }
        return new HashSet<>(cacheList);
    }

    @Override
    public boolean compareColumnValues(int rowIndex, int[] columnIdxs, Object[] compareTarget) {
        // compareTarget[i] is matched against column columnIdxs[i], so both arrays must have the
        // same length, or the result is false.
        if (!(rowIndex < this.rowCnt && columnIdxs != null && columnIdxs.length != 0 && compareTarget != null && compareTarget.length == columnIdxs.length)) {
            return false;
        }
        Object[] rowBuf = get(rowIndex);
        int i = 0;
        for (int colIdx : columnIdxs) {
            if (!ICommonDataValueUtil.deepEquals(rowBuf[colIdx], compareTarget[i++])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Iterator<Object[]> iterator() {
        if (this.columnCnt <= 0) {
            return Collections.EMPTY_LIST.iterator();
        }
        // An identity selection, for example {0,1,2} for three columns, read with duplicateCopy
        // true so each row comes back as its own array.
        int[] columnIndexs = new int[this.columnCnt];
        for (int i = 0; i < this.columnCnt; i++) {
            columnIndexs[i] = i;
        }
        return this.getSelectColumnValues(columnIndexs, true);
    }

    /**
     * 构建唯一索引(Unique)
     *
     * @param uniqueIdxCols
     * @param outputIndexMap 索引字段构建的索引值到RowIndex的map索引
     * @return Duplicate/重复业务键的:以「业务键」做为key,重复行的行号做为list_value:[2,3,4];
     */
    @Override
    public Map<List<Object>, List<Integer>> rebuildUniqueIndex(final int[] uniqueIdxCols, final Map<List<Object>, Integer> outputIndexMap) {
        // A null map throws even when there is nothing to index.
        if (outputIndexMap == null) {
            throw new IllegalArgumentException("Target Output Index Map cannot be Null!");
        }
        if (!(uniqueIdxCols != null && uniqueIdxCols.length > 0 && this.columnCnt > 0 && this.rowCnt > 0)) {
            return Collections.emptyMap();
        }
        Map<List<Object>, List<Integer>> errorMap = new HashMap<>(8);
        int selectColCnt = uniqueIdxCols.length;
        List<Object> keyBuf;
        Integer existingRowIdx;
        for (int rowIdx = 0; rowIdx < this.rowCnt; rowIdx++) {
            // Only committed rows are scanned. outputIndexMap is not emptied first, so entries
            // already in it count as earlier occurrences.
            keyBuf = Arrays.asList(this.__storage_copy_row(rowIdx, new Object[selectColCnt], uniqueIdxCols));
            if ((existingRowIdx = outputIndexMap.get(keyBuf)) != null) {
                List<Integer> rowIdxs = errorMap.computeIfAbsent(keyBuf, v -> new LinkedList<>());
                // The first duplicate also records the row that holds the key. If rows 2, 3 and 4
                // share a key, outputIndexMap keeps it at row 2 and the error map holds [2, 3, 4].
                if (rowIdxs.isEmpty()) {
                    rowIdxs.add(existingRowIdx);
                }
                rowIdxs.add(rowIdx);
            } else {
                outputIndexMap.put(keyBuf, rowIdx);
            }
        }
        return errorMap;
    }

    /**
     * 重建主键索引
     *
     * @return
     */
    @Override
    public Map<List<Object>, List<Integer>> rebuildPKIndex() {
        // Does not look at enablePk. The map is emptied before refilling, so entries of cached
        // rows are lost, and duplicated keys stay pointing at their first row.
        if (!(this.rowCnt > 0 && this.columnCnt > 0 && this.pkColumnIdx != null && this.pkColumnIdx.length > 0)) {
            return Collections.emptyMap();
        }
        if (this.pkIndex == null) {
            this.pkIndex = new HashMap<>(this.rowCnt);
        } else {
            this.pkIndex.clear();
        }
        return this.rebuildUniqueIndex(this.pkColumnIdx, this.pkIndex);
    }

    @Override
    public int getColumnCnt() {
        return this.columnCnt;
    }

    @Override
    public void setColumnCnt(int columnCnt) {
        // A non-positive count clears every row through clear().
        if (columnCnt <= 0) {
            this.clear();
        } else if (this.columnCnt > columnCnt) {
            //remove extra columns
            this.removeColumns(this.columnCnt - columnCnt, this.columnCnt - 1);
        } else if (this.columnCnt < columnCnt) {
            // When shrinking from 5 to 3 columns, removeColumns receives 2 and 4. When growing,
            // addColumns receives the number of columns to add.
            this.addColumns(columnCnt - this.columnCnt, null);
        }
    }

    @Override
    public int getRowCnt() {
        // Includes cached rows, unlike size(), which counts committed rows only.
        return this.rowCnt + this.cacheRowCnt;
    }

    public int getMaxRowCnt() {
        return maxRowCnt;
    }

    /**
     * Only stores the value; the storage that already exists is not rebuilt.
     */
    public void setMaxRowCnt(int maxRowCnt) {
        this.maxRowCnt = maxRowCnt;
    }

    public int[] getPkColumnIdx() {
        // Returns the stored array itself, so changing its elements changes which columns insert
        // and set read as the key, without updating pkIndex.
        return pkColumnIdx;
    }

    /**
     * Reset PK column indexes;
     * if pks change,the pk index buffer be clean
     *
     * @param pkColumnIdx
     */
    public void setPkColumnIdx(int[] pkColumnIdx) {
        // An existing index is emptied when the PK columns change or the table holds no rows (as
        // after resetTable), and kept otherwise. A new index gets a capacity of at least 64 entries.
        boolean needClearPkIdx = this.pkIndex != null;
        // A null or empty array turns the key off. If an index exists, needClearPkIdx is still
        // true, so the index is emptied.
        if (pkColumnIdx == null || pkColumnIdx.length == 0) {
            this.enablePk = false;
        } else {
            this.enablePk = true;
            if (needClearPkIdx) {
                needClearPkIdx = !Arrays.equals(this.pkColumnIdx, pkColumnIdx) || this.getRowCnt() == 0;
            }
        }
        if (needClearPkIdx) {
            // The entries are dropped, not recomputed for the new columns; rebuildPKIndex refills
            // them from the committed rows.
            this.pkIndex.clear();
        } else if (this.enablePk && this.pkIndex == null) {
            this.pkIndex = new HashMap<>(Math.max(this.maxRowCnt, 64));
        }
        this.pkColumnIdx = pkColumnIdx;
    }

    public boolean isEnablePk() {
        return enablePk;
    }

    @Override
    public Object[][] getValues() {
        // Committed rows only. Each element is whatever __storage_get_row returns for that row.
        if (this.rowCnt <= 0) {
            return new Object[0][];
        }
        Object[][] result = new Object[this.rowCnt][];
        for (int rowIdx = 0; rowIdx < this.rowCnt; rowIdx++) {
            result[rowIdx] = this.__storage_get_row(rowIdx);
        }
        return result;
    }

    /**
     * Not support by Default;
     */
    @Override
    public Object[][] toArrayEx() {
        throw new FahNotSupportedException("Not Implement Yet!");
    }


    @Override
    public int size() {
        return this.rowCnt;
    }

    @Override
    public boolean isEmpty() {
        return this.rowCnt <= 0;
    }

    public Object[] getPKValueByRowIndex(int rowIndex) {
        // Null when the key is off or rowIndex is not below rowCnt.
        return (this.enablePk && this.rowCnt > rowIndex) ? this.getSelectColumnValues(rowIndex, this.pkColumnIdx) : null;
    }

    @Override
    public Object[] set(int rowIndex, Object[] newRowDatas) {
        // Cached rows cannot be set. The message prints rowCnt - 1 as the row count.
        if (rowIndex >= this.rowCnt) {
            throw new IllegalArgumentException(String.format("Index:%d > Row Count:%d", rowIndex, this.rowCnt - 1));
        }
        //remove pks if newRowDatas is null
        if (newRowDatas == null) {
            // With null data, the row's old key is removed from the index before the row is
            // blanked.
            if (this.enablePk) {
                Object[] oldRow = this.getSelectColumnValues(rowIndex, this.pkColumnIdx);
                if (oldRow != null) {
                    this.pkIndex.remove(Arrays.asList(oldRow));
                }
            }
            this.__storage_set_row(rowIndex, null, 0);
        } else {
            //set new datas to row;
            int srcDataLength = newRowDatas.length, i;
            Object[] pkBuf;
            List<Object> pks = null;
            int existPk;
            if (this.enablePk) {
                pkBuf = new Object[this.pkColumnIdx.length];
                i = 0;
                for (int col : this.pkColumnIdx) {
                    pkBuf[i++] = newRowDatas[col];
                }
                // The key is unchanged: its entry is removed and put back at rowIndex. A missing
                // entry means the index lost this row, so a RuntimeException is thrown.
                if (this.compareColumnValues(rowIndex, this.pkColumnIdx, pkBuf)) {
                    if (this.pkIndex.remove(pks = Arrays.asList(this.getSelectColumnValues(rowIndex, this.pkColumnIdx))) == null) {
                        throw new RuntimeException(String.format(" Failed to remove existing PK:%s on row:[%d]", pks, rowIndex));
                    }
                    this.pkIndex.put(pks, rowIndex);
                } else if ((existPk = this.pkIndex.getOrDefault(pks = Arrays.asList(pkBuf), -1)) >= 0) {
                    // The new key already belongs to another row, so the call fails before storage
                    // is written.
                    throw new IllegalArgumentException(String.format("Duplicate PK:%s Found on row:[%d]", pks, existPk));
                } else {
                    //pk value changed: replace the old pk of this row
                    this.pkIndex.remove(Arrays.asList(this.getSelectColumnValues(rowIndex, this.pkColumnIdx)));
                    this.pkIndex.put(pks, rowIndex);
                }
            }
            // A row one shorter than columnCnt passes -1, an equal one 0, a longer one 1.
            this.__storage_set_row(rowIndex, newRowDatas, Integer.compare(srcDataLength, this.columnCnt));
        }
        // Returns the argument itself, not the row it replaced.
        return newRowDatas;
    }

    /**
     * Not support Now;
     *
     * @param src
     * @return
     */
    @Override
    public AbstractSimpleTableStorage<STORAGE, META> batchSet(Object[][] src) {
        throw new FahNotSupportedException("Not Support Yet!");
    }


    @Override
    public int migrateTableColumns(IDataTableStorage srcTable, Integer[][] colReadWritePos) {
        throw new UnsupportedOperationException("Not support Migrate Table by default!");
    }

    @Override
    public int cache(Object[] value) {
        // The row is inserted into the cache. Its key entry points to rowCnt + cacheRowCnt, taken
        // at insert time.
        return this.insertRowData(value, true);
    }

    @Override
    public int cachedSize() {
        return this.cacheRowCnt;
    }

    @Override
    public boolean clearCache() {
        if (this.enablePk && this.pkIndex != null) {
            // Removes the key entries of cached rows. With rowCnt 5, entries pointing at 5 and 6
            // are dropped while 0 to 4 stay.
            this.pkIndex.values().removeIf(idx -> idx >= this.rowCnt);
        }
        this.cacheRowCnt = 0;
        if(this.storage != null){
            return this.__storage_clear_cache();
        }
        // false when no storage exists. Otherwise the result of __storage_clear_cache is returned,
        // after the counters and key entries are already reset.
        return false;
    }

    @Override
    public String getTableKey() {
        return tableKey;
    }

    @Override
    public void setTableKey(String tableKey) {
        this.tableKey = tableKey;
    }
    
    

    public META getTableMeta() {
        return tableMeta;
    }

    public void setTableMeta(META tableMeta) {
        this.tableMeta = tableMeta;
    }

}
