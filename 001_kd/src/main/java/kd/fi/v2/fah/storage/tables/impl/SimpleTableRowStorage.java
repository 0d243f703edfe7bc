/*
 * Keeps a table row by row: each row is one Object[] held in a cacheable list, which is a
 * CacheableArrayList when created here. Row reads, removals and sublists go straight to that list,
 * and rowCnt is adjusted by hand after each removal. Column changes rebuild every row array at its
 * new width in addColumns and removeColumns. The per-row column append and removal hooks throw
 * UnsupportedOperationException.
 */
package kd.fi.v2.fah.storage.tables.impl;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kd.fi.v2.fah.models.table.meta.impl.SimpleTableMeta;
import kd.fi.v2.fah.storage.ICacheableReadWritableMulValue;
import kd.fi.v2.fah.storage.impl.CacheableArrayList;
import kd.fi.v2.fah.utils.ArrayUtils;

/**
 * Row-oriented table storage that keeps each row as an Object[].
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class SimpleTableRowStorage<META extends SimpleTableMeta<String>,
        STORAGE extends ICacheableReadWritableMulValue<Object[]>>
        extends AbstractSimpleTableRowStorage<META, Object[], STORAGE> {

    public SimpleTableRowStorage(int columnCnt, int maxRowCnt, int[] pkColumnIdx) {
        super(columnCnt, maxRowCnt, pkColumnIdx);
    }

    public SimpleTableRowStorage(int columnCnt, int maxRowCnt) {
        super(columnCnt, maxRowCnt);
    }

    public SimpleTableRowStorage(int columnCnt) {
        super(columnCnt);
    }

    public SimpleTableRowStorage() {
    }

    // The unchecked cast needs META to accept a plain SimpleTableMeta built from tableKey.
    @Override
    protected META __createMeta() {
        return (META) new SimpleTableMeta<String>(tableKey);
    }

    // Always builds a CacheableArrayList with maxRowCnt as its initial capacity; the cast to
    // STORAGE is unchecked.
    @Override
    protected STORAGE __createStorage(int maxRowCnt) {
        return (STORAGE) new CacheableArrayList<Object[]>(maxRowCnt);
    }

    @Override
    protected Object[] __storage_get_row(int rowIdx) {
        return storage.get(rowIdx);
    }

    // An index outside 0..rowCnt-1 returns the shared empty array instead of filling outputBuffer.
    // Selected cells are copied in the order of selectColumns.
    @Override
    protected Object[] __storage_copy_row(int rowIdx, Object[] outputBuffer, int[] selectColumns) {
        if (rowIdx < 0 || rowIdx >= this.rowCnt) {
            return ArrayUtils.Empty_Object_Array;
        } else {
            int i = 0;
            // Actual operation target is Object[].
            Object[] rowBuf = this.getRowDataValue(__storage_get_row(rowIdx));
            for (int col : selectColumns) {
                outputBuffer[i++] = rowBuf[col];
            }
            return outputBuffer;
        }
    }

    @Override
    protected Object[] __storage_remove_row(int rowIdx) {
        return storage.remove(rowIdx);
    }

    // A zero diffSize keeps the caller's array as is. Otherwise the array is copied, truncated or
    // null-padded, to columnCnt. For example, columnCnt 4 and row [a,b] become [a,b,null,null].
    @Override
    protected Object[] _wrapRowData(Object[] newRowData, int diffSize) {
        return newRowData == null || diffSize == 0 ?
                newRowData : Arrays.copyOf(newRowData, columnCnt);
    }

    // Only a cast: rows are stored as given, without resizing to columnCnt.
    @Override
    protected Collection<Object[]> _wrapRowDatas(Collection<? extends Object[]> newRowData) {
        return (Collection<Object[]>) newRowData;
    }

    @Override
    protected Object[] getRowDataValue(Object[] srcRow) {
        return srcRow;
    }

    @Override
    protected Object getRowCellValue(Object[] srcRow, int colIdx) {
        return srcRow[colIdx];
    }

    @Override
    protected boolean setRowCellValue(Object[] srcRow, int colIdx, Object newValue) {
        // Writes into the stored row array in place; no copy is made.
        srcRow[colIdx] = newValue;
        return true;
    }

    @Override
    protected boolean appendRowColumn(Object[] srcRow, int addColumnCnt, Object initValue, int newColumnSize) {
        throw new UnsupportedOperationException("TODO: Not Support Object[] Row Data type!");
    }

    @Override
    protected boolean removeRowColumns(int rowIdx, Object[] srcRow,
                                       int startColumnIdx, int endColumnIdx,
                                       int newColumnSize, int removedColumnCnt, int removeType, Object[][] removedResult) {
        throw new UnsupportedOperationException("TODO: Not Support Object[] Row Data type!");
    }

    @Override
    public int addColumns(int addColumnCnt, Object initValue) {
        if (addColumnCnt <= 0) {
            return -1;
        }
        // Each non-null row is replaced by a wider copy with initValue in the new slots, and null
        // rows stay null. For example, 3 columns plus 2 give width 5 with slots 3 and 4 set to
        // initValue, and the method returns 4, the index of the last new column.
        if (rowCnt > 0) {
            Object[] original, copy;
            int newColumnCnt = this.columnCnt + addColumnCnt;
            for (int i = 0; i < this.rowCnt; i++) {
                if ((original = storage.get(i)) != null) {
                    System.arraycopy(original, 0, copy = new Object[newColumnCnt], 0, this.columnCnt);
                    Arrays.fill(copy, this.columnCnt, newColumnCnt, initValue);
                    storage.set(i, copy);
                }
            }
        }
        this.columnCnt += addColumnCnt;
        return this.columnCnt - 1;
    }

    @Override
    @SuppressWarnings({"rawtypes"})
    public Object[][] removeColumns(int startColumnIdx, int endColumnIdx) {
        // The end index is inclusive, and a negative end removes nothing. The type is 2 when
        // the range reaches the last column, 1 when it starts after column 0, and 0 otherwise.
        // With 5 columns, removing 1 to 2 gives 2 removed columns and 3 kept ones (0, 3, 4) under
        // type 1.
        if (endColumnIdx < 0) {
            return ArrayUtils.Empty_2Dim_Array;
        }
        // Counts the inclusive range, capping its end at the last column; the start is not
        // clamped. For example, with 5 columns, removing 3 to 9 gives min(10, 5) - 3 = 2 columns
        // under type 2.
        int removeColumnCnt = Math.min(endColumnIdx + 1, columnCnt) - startColumnIdx;
        int newColumnCnt = this.columnCnt - removeColumnCnt;
        if (rowCnt > 0) {
            // Column-major: one array per removed column, each rowCnt long. Slots for null rows
            // stay null.
            Object[][] removedResult = new Object[removeColumnCnt][this.rowCnt];
            Object[] original, copy, removedBuf;
            // Reused for every row; each case overwrites all removeColumnCnt slots before they are
            // copied out.
            removedBuf = new Object[removeColumnCnt];
            int removeType = (endColumnIdx >= columnCnt - 1) ? 2 : (startColumnIdx > 0) ? 1 : 0;
            for (int rowIdx = 0; rowIdx < this.rowCnt; rowIdx++) {
                if ((original = storage.get(rowIdx)) != null) {
                    copy = new Object[newColumnCnt];
                    switch (removeType) {
                        case 0:
                            // 头删
                            System.arraycopy(original, endColumnIdx + 1, copy, 0, newColumnCnt);
                            System.arraycopy(original, 0, removedBuf, 0, removeColumnCnt);
                            break;
                        case 1:
                            // 中间删
                            System.arraycopy(original, 0, copy, 0, startColumnIdx);
                            System.arraycopy(original, endColumnIdx + 1, copy, startColumnIdx, columnCnt - (startColumnIdx + removeColumnCnt));
                            System.arraycopy(original, startColumnIdx, removedBuf, 0, removeColumnCnt);
                            break;
                        case 2:
                            // 尾删
                            System.arraycopy(original, 0, copy, 0, newColumnCnt);
                            System.arraycopy(original, newColumnCnt, removedBuf, 0, removeColumnCnt);
                            break;
                        default:
                            continue;
                    }
                    for (int delColIdx = 0; delColIdx < removeColumnCnt; delColIdx++) {
                        removedResult[delColIdx][rowIdx] = removedBuf[delColIdx];
                    }
                    storage.set(rowIdx, copy);
                }
            }
            this.columnCnt = newColumnCnt;
            return removedResult;
        } else {
            // With no rows, only the column count changes, and the shared empty array is returned.
            this.columnCnt = newColumnCnt;
            return ArrayUtils.Empty_2Dim_Array;
        }
    }

    @Override
    public Object[] remove(int index) {
        // rowCnt is lowered only after the range check passes; an out-of-range index returns null
        // and changes nothing.
        if (this._row_index_range_check(index)) {
            this.rowCnt--;
            return storage.remove(index);
        } else {
            return null;
        }
    }

    @Override
    public List<Object[]> removeRowByIndexes(Integer[] removeIndexes) {
        // The storage removes the rows itself; rowCnt drops by the number of rows it returns and
        // stays unchanged on a null result.
        List<Object[]> removedResult = ((ICacheableReadWritableMulValue<Object[]>) storage).removeRowByIndexes(removeIndexes);
        if (removedResult != null) {
            this.rowCnt -= removedResult.size();
        }
        return removedResult;
    }

    @Override
    public List<Object[]> subList(int startRowIdx, int endRowIdx) {
        // A negative end means rowCnt, an end of 0 gives an empty list, and a negative start
        // becomes 0. The slicing itself is done by the storage's subList.
        if (endRowIdx < 0) {
            endRowIdx = this.rowCnt;
        }
        if (endRowIdx == 0) {
            return Collections.emptyList();
        }
        if (startRowIdx < 0) {
            startRowIdx = 0;
        }
        return ((ICacheableReadWritableMulValue<Object[]>) storage).subList(startRowIdx, endRowIdx);
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public List<Object[]> getAllDataRowList() {
        // Returns the storage object itself, cast to a list, so changes made through the result
        // change the table.
        return (List<Object[]>) storage;
    }

    @Override
    public Iterator<Object[]> iterator() {
        // Iterates the storage directly, in stored row order.
        return ((ICacheableReadWritableMulValue<Object[]>) storage).iterator();
    }
}
