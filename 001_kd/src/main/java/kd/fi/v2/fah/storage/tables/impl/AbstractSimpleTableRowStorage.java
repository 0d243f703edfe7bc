/*
 * Implements a row-oriented in-memory table over a cacheable multi-value storage, where each row
 * is a ROW object that subclass hooks build from an Object[] of cell values. Subclasses supply row
 * wrapping, cell access and per-row column append and removal; this class drives those hooks for
 * inserts, column changes and column reads. The column count is taken from the first inserted
 * batch when it is not yet set, and row loops run up to rowCnt, fetching each row by index from
 * storage.
 */
package kd.fi.v2.fah.storage.tables.impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;

import kd.fi.v2.fah.annotation.NotNull;
import kd.fi.v2.fah.storage.ICacheableReadWritableMulValue;
import kd.fi.v2.fah.storage.tables.enums.MemTableStorageTypeEnum;
import kd.fi.v2.fah.utils.ArrayUtils;

/****
 * 行存的表存储模型抽象
 *
 * @param <ROW> 行数据类
 * @param <STORAGE> 实际存储的类 设计中是ICacheableReadWritableMulValue
 */
public abstract class AbstractSimpleTableRowStorage<META, ROW, STORAGE extends ICacheableReadWritableMulValue<ROW>> extends AbstractSimpleTableStorage<STORAGE, META> {

    public AbstractSimpleTableRowStorage(int columnCnt, int maxRowCnt, int[] pkColumnIdxArray) {
        super(columnCnt, maxRowCnt, pkColumnIdxArray);
    }

    public AbstractSimpleTableRowStorage(int columnCnt, int maxRowCnt) {
        super(columnCnt, maxRowCnt);
    }

    public AbstractSimpleTableRowStorage(int columnCnt) {
        super(columnCnt);
    }

    public AbstractSimpleTableRowStorage() {
    }

    @Override
    public MemTableStorageTypeEnum getTableStorageType() {
        return MemTableStorageTypeEnum.Row_Raw_Table;
    }

    /**
     * Adapts the consumer to the storage's _forEachRowEx, passing each row index and row, and
     * returns whatever count the storage reports.
     */
    protected int __storage_forEach_row(final BiFunction<Integer, ROW, Boolean> valueConsumer) {
        return ((ICacheableReadWritableMulValue<ROW>) storage)._forEachRowEx((row, set) -> valueConsumer.apply(row, set));
    }

    /**
     * diffSize is the result of comparing the incoming array length with columnCnt: -1 shorter, 0
     * equal, 1 longer, so implementations can tell the three cases apart.
     */
    protected abstract ROW _wrapRowData(Object[] rowData, int diffSize);
    protected abstract Collection<ROW> _wrapRowDatas(Collection<? extends Object[]> rowDatas);
    protected abstract Object[] getRowDataValue(ROW row);

    protected abstract Object getRowCellValue(final ROW row, int columnIdx);
    protected abstract boolean setRowCellValue(final ROW row, int columnIdx, Object value);
    protected abstract boolean appendRowColumn(ROW row, int addColumnCnt, Object initValue, int newColumnSize);
    /**
     * removeType is 0, 1 or 2 as computed in removeColumns; removedResult is filled as [removed
     * column][row].
     */
    protected abstract boolean removeRowColumns(int rowIdx, ROW row, int startColumnIdx, int endColumnIdx, int newColumnCnt, int removeColumnCnt, int removeType, Object[][] removedResult);

    @Override
    protected boolean __storage_batch_insert_new_row(@NotNull Collection<? extends Object[]> newRowDatas, boolean addToCache) {
        final int newRecCnt = newRowDatas.size();
        // The width is read from the first row only, so the collection must not be empty; next()
        // on an empty iterator throws NoSuchElementException.
        final int newRowColumnCnt = newRowDatas.iterator().next().length;
        final int diffSize;
        // An unset width (zero or less) is fixed by this batch with diffSize 0; otherwise, e.g.
        // columnCnt 5 and rows of length 3, diffSize is -1.
        if (columnCnt <= 0) {
            diffSize = 0;
            this.columnCnt = newRowColumnCnt;
        } else {
            diffSize = Integer.compare(newRowColumnCnt, this.columnCnt);
        }

        // Cached rows go only to the storage cache; neither branch of this method changes rowCnt.
        if (addToCache) {
            for (Object[] row : newRowDatas) {
                ((ICacheableReadWritableMulValue<ROW>) storage).cache(this._wrapRowData(row, diffSize));
            }
        } else {
            // With a width mismatch, empty rows are appended first and each is then replaced
            // through set at startPos onward, so the wrapper sees diffSize; matching rows are
            // batch-added directly.
            if (diffSize != 0) {
                int startPos = this.rowCnt;
                _addEmptyRow(newRecCnt, false);
                int rowIdx = startPos;
                for (Object[] row : newRowDatas) {
                    this.__storage_set_row(rowIdx++, row, diffSize);
                }
            } else {
                ((ICacheableReadWritableMulValue<ROW>) storage).batchAdd(_wrapRowDatas(newRowDatas));
            }
        }

        return true;
    }

    @Override
    protected boolean __storage_set_row(int rowIdx, Object[] newRowData, int diffSize) {
        ((ICacheableReadWritableMulValue<ROW>) storage).set(rowIdx, this._wrapRowData(newRowData, diffSize));
        return true;
    }

    @Override
    protected boolean __storage_flush() {
        return ((ICacheableReadWritableMulValue<ROW>) storage).flush();
    }

    @Override
    protected void __storage_clear() {
        ((ICacheableReadWritableMulValue<ROW>) storage).clear();
    }

    @Override
    protected boolean __storage_clear_cache() {
        return ((ICacheableReadWritableMulValue<ROW>) storage).clearCache();
    }

    @Override
    protected int _addEmptyRow(int rowCnt, boolean increaseRowCnt) {
        // Nothing is added while the width is unknown, since empty rows are sized by columnCnt;
        // several rows go in one addAll call.
        if (this.columnCnt > 0) {
            if (rowCnt > 1) {
                final List<ROW> _valBuf = new ArrayList<>(rowCnt);
                for (int i = 0; i < rowCnt; i++) {
                    _valBuf.add(this._wrapRowData(new Object[this.columnCnt], 0));
                }
                ((ICacheableReadWritableMulValue<ROW>) storage).addAll(_valBuf);
            } else {
                ((ICacheableReadWritableMulValue<ROW>) storage).add(this._wrapRowData(new Object[this.columnCnt], 0));
            }

            if (increaseRowCnt) {
                this.rowCnt += rowCnt;
            }
        }
        return this.getRowCnt();
    }

    @Override
    public void clear(int startColumnIdx, int endColumnIdx) {
        final int start = Math.max(startColumnIdx, 0);
        // The range is clamped to existing columns, e.g. clear(-2, 10) with 4 columns nulls
        // columns 0 to 3 in every row; the check below uses the raw arguments.
        final int end = Math.min(Math.max(endColumnIdx, 0), this.columnCnt - 1);
        if (endColumnIdx >= startColumnIdx) {
            for (int rowIdx = 0; rowIdx < this.rowCnt; rowIdx++) {
                for (int i = start; i <= end; i++) {
                    setCellValue(rowIdx, i, null);
                }
            }
        }
    }

    @Override
    public int addColumn(Object initValue) {
        return this.addColumns(1, initValue);
    }

    @Override
    public int addColumns(int addColumnCnt, final Object initValue) {
        // A count of zero or less leaves the table unchanged and returns -1.
        if (addColumnCnt <= 0) {
            return -1;
        }
        //新增列位置
        final int newColumnSize = this.columnCnt + addColumnCnt - 1;
        // newColumnSize is the index of the last new column, e.g. 4 columns plus 2 gives 5; rows
        // are extended before columnCnt grows, and that index is returned.
        this.__storage_forEach_row((idx, row) -> appendRowColumn(row, addColumnCnt, initValue, newColumnSize));
        this.columnCnt += addColumnCnt;
        return newColumnSize;
    }

    @Override
    public Object[] removeColumn(int columnIdx) {
        final Object[][] resultBuf = this.removeColumns(columnIdx, columnIdx);
        // Returns the single removed column's values, or an empty array when nothing was returned.
        return resultBuf == null || resultBuf.length == 0 ? ArrayUtils.Empty_Object_Array : resultBuf[0];
    }

    @Override
    public Object[][] removeColumns(final int startColumnIdx, int endColumnIdx) {
        // A negative end index removes nothing.
        if (endColumnIdx < 0) {
            return ArrayUtils.Empty_2Dim_Array;
        }
        // Only the end is clamped to the last column, e.g. 6 columns with removeColumns(2, 9)
        // gives min(10, 6) - 2 = 4 removed columns.
        final int removeColumnCnt = Math.min(endColumnIdx + 1, this.columnCnt) - startColumnIdx;
        final Object[][] removedResult;
        if (this.rowCnt <= 0) {
            removedResult = ArrayUtils.Empty_2Dim_Array;
        } else {
            // The result is column-major: one array of rowCnt values per removed column.
            removedResult = new Object[removeColumnCnt][this.rowCnt];
            final int newColumnCnt = this.columnCnt - removeColumnCnt;
            // Type 2 when the range reaches the last column, 1 when it starts after column 0, else
            // 0; with 6 columns, (4,5) gives 2, (2,3) gives 1 and (0,1) gives 0.
            final int removeType = endColumnIdx >= this.columnCnt - 1 ?
                    2 :
                    startColumnIdx > 0 ?
                            1 :
                            0;
            this.__storage_forEach_row((idx, row) -> removeRowColumns(idx, row, startColumnIdx, endColumnIdx, newColumnCnt, removeColumnCnt, removeType, removedResult));
        }
        // The width shrinks even when there are no rows to update.
        this.columnCnt -= removeColumnCnt;
        return removedResult;
    }


    /**
     * Builds consecutive column indexes from startColumnIdx and transposes each row returned by
     * getSelectColumnValues into a column-major array; the iterator must yield at most rowCnt
     * rows.
     */
    protected Object[][] getColumnValues(final int startColumnIdx, final int columnCnt) {
        final Object[][] result = new Object[columnCnt][this.rowCnt];

        int[] selectColumnIdx = new int[columnCnt];
        for (int i = 0; i < columnCnt; i++) {
            selectColumnIdx[i] = startColumnIdx + i;
        }
        final Iterator<Object[]> delColumnIterator = this.getSelectColumnValues(selectColumnIdx, true);
        int rowIdx = 0;
        while (delColumnIterator.hasNext()) {
            final Object[] removedBuf = delColumnIterator.next();
            for (int delColIdx = 0; delColIdx < columnCnt; delColIdx++) {
                result[delColIdx][rowIdx] = removedBuf[delColIdx];
            }
            rowIdx++;
        }

        return result;
    }

    @Override
    public <T> T getCellValue(int rowIdx, int columnIdx) {
        // The cast to T is unchecked, so a type mismatch surfaces as ClassCastException where the
        // caller uses the value.
        return (T) this.getRowCellValue(((ICacheableReadWritableMulValue<ROW>) storage).get(rowIdx), columnIdx);
    }

    @Override
    public void setCellValue(int rowIdx, int columnIdx, Object value) {
        this.setRowCellValue(((ICacheableReadWritableMulValue<ROW>) storage).get(rowIdx), columnIdx, value);
    }

    @Override
    public void setColumn(int columnIdx, Object[] values) {
        // values is indexed by row, so it needs at least rowCnt entries.
        this.batchSetColumn(columnIdx, (rowIdx) -> values[rowIdx]);
    }

    @Override
    public boolean batchSetColumn(int columnIdx, Function<Integer, Object> valueSupplierFunc) {
        // Returns false without changes when there are no rows, no storage or the column is out of
        // range; a null supplier fills the column with null.
        if (this.rowCnt > 0 && this.storage != null && columnIdx >= 0 && columnIdx < this.columnCnt) {
            if (valueSupplierFunc == null) {
                valueSupplierFunc = (rowIdx) -> null;
            }
            for (int rowIdx = 0; rowIdx < this.rowCnt; rowIdx++) {
                setRowCellValue(((ICacheableReadWritableMulValue<ROW>) storage).get(rowIdx), columnIdx, valueSupplierFunc.apply(rowIdx));
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean batchCopyColumn(int srcColumnIdx, int targetColumnIdx) {
        // Copies the source cell to the target cell row by row, only when both indexes lie within
        // the current width.
        if (this.rowCnt > 0 && this.storage != null && srcColumnIdx >= 0 && srcColumnIdx < this.columnCnt && targetColumnIdx >= 0 && targetColumnIdx < this.columnCnt) {
            for (int rowIdx = 0; rowIdx < this.rowCnt; rowIdx++) {
                ROW row = ((ICacheableReadWritableMulValue<ROW>) storage).get(rowIdx);
                setRowCellValue(((ICacheableReadWritableMulValue<ROW>) storage).get(rowIdx), targetColumnIdx, getRowCellValue(row, srcColumnIdx));
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public Object[] getColumnValues(int columnIdx) {
        // An out-of-range index yields an empty array; otherwise the result holds one value per
        // row, read through getRowCellValue.
        if (columnIdx < 0 || columnIdx >= this.columnCnt) {
            return ArrayUtils.Empty_Object_Array;
        } else {
            final Object[] result = new Object[this.rowCnt];
            for (int i = 0; i < this.rowCnt; i++) {
                result[i] = this.getRowCellValue(((ICacheableReadWritableMulValue<ROW>) storage).get(i), columnIdx);
            }
            return result;
        }
    }
}
