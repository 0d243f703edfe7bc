/*
 * Holds one row of SQL insert parameters as an Object array that the parent builder hands out, and
 * maps logical column numbers onto positions in that array. A logical column c lives at
 * paramWritePos + bufRealAddress[c]. Writes through set or directSetValue first fetch a row from
 * the parent when none is loaded, then store the value and mark the column in a BitSet of changed
 * columns. updateParamBuffer, clearDataChangeFlag and clear reset that set, and
 * hasUnchangedCacheRow reports a loaded row with no marks.
 */
package kd.fi.v2.fah.sqlbuilder.impl;

import java.util.Arrays;
import java.util.BitSet;

import kd.fi.v2.fah.models.valueset.IValueSetMeta;
import kd.fi.v2.fah.sqlbuilder.IInsertSqlBuilder;
import kd.fi.v2.fah.sqlbuilder.ISqlParamBuffer;
import kd.fi.v2.fah.utils.FastHashHelper;

public class ArrayBaseSqlParamBuffer implements ISqlParamBuffer {
    /**
     * Maps a logical column index to an offset from paramWritePos; its length is the writable
     * column count.
     */
    protected int[] bufRealAddress;
    protected Object[] values;
    protected IInsertSqlBuilder parentBuilder;
    protected int currentRowIndex;
    protected int paramWritePos; // SQL语句参数写入位置
    /**
     * Bits are logical column indexes in set, but array indexes in directSetValue and
     * refreshRowDirtyFlag.
     */
    protected transient java.util.BitSet dataIsDirtyFlag;
    protected transient boolean __hasWriteableColumn;
    protected transient boolean __hasRowBuffer;

    public ArrayBaseSqlParamBuffer(IInsertSqlBuilder parentBuilder, int paramWritePos, int[] bufRealAddress) {
        this.parentBuilder = parentBuilder;
        this.bufRealAddress = bufRealAddress;
        // A null or empty address map makes the buffer read-only: get returns null, set does
        // nothing and getColumnWritePos returns -1.
        this.__hasWriteableColumn = bufRealAddress != null ? bufRealAddress.length > 0 : false;
        this.__hasRowBuffer = false;
        this.currentRowIndex = -1;
        this.paramWritePos = paramWritePos;
        this.dataIsDirtyFlag = new java.util.BitSet();
    }

    @Override
    public void reInitialize(ISqlParamBuffer srcSqlParamBuffer) {
        // Only ArrayBaseSqlParamBuffer sources are accepted; any other type fails the cast. The
        // address map and row array are shared by reference, the parent builder is kept, and the
        // row is marked unloaded with a fresh change set.
        ArrayBaseSqlParamBuffer newSqlParamBuffer = (ArrayBaseSqlParamBuffer) srcSqlParamBuffer;
        this.bufRealAddress = newSqlParamBuffer.bufRealAddress;
        this.__hasWriteableColumn = newSqlParamBuffer.__hasWriteableColumn;
        this.paramWritePos = newSqlParamBuffer.paramWritePos;
        this.values = newSqlParamBuffer.values;
        this.__hasRowBuffer = false;
        this.currentRowIndex = -1;
        this.dataIsDirtyFlag = new java.util.BitSet();
    }

    public int size() {
        return this.__hasRowBuffer ? this.values.length : 0;
    }

    @Override
    public void updateParamBuffer(int currentRowIndex, Object[] values) {
        this.currentRowIndex = currentRowIndex;
        this.dataIsDirtyFlag.clear();
        this.values = values;
        // A null or empty array counts as no row, so the next write asks the parent for a new one.
        this.__hasRowBuffer = values != null && values.length > 0;
    }

    public int moveToNextParamRow() {
        if (this.parentBuilder == null) {
            throw new IllegalArgumentException("Parent Sql Builder is null!");
        }
        // Stores whatever row index the parent returns; the parent receives this buffer.
        return this.currentRowIndex = this.parentBuilder.moveToNextNewRow(this);
    }

    @Override
    public boolean hasUnchangedCacheRow() {
        return this.__hasRowBuffer && this.dataIsDirtyFlag.isEmpty();
    }

    @Override
    public void clearDataChangeFlag() {
        this.dataIsDirtyFlag.clear();
    }

    public boolean isColumnBufferHashData(int columnIndex) {
        return this.dataIsDirtyFlag.get(columnIndex);
    }

    @Override
    public int getParamWritePos() {
        return this.paramWritePos;
    }

    @Override
    public Object get(int columnIndex) {
        // Example: with paramWritePos 4 and bufRealAddress {0, 2, 5}, get(1) reads values[6].
        return this.__hasWriteableColumn && this.__hasRowBuffer ? values[getColumnWritePos(columnIndex)] : null;
    }

    /**
     * 直接获取值，如果实现类区别的话，可以通过此方法获取
     * @param columnIndex 列索引
     * @return Object 获取值
     */
    public Object directGetValue(int columnIndex) {
        // Reads the raw array index, ignoring both the address map and the writable flag.
        return this.__hasRowBuffer ? values[columnIndex] : null;
    }

    @Override
    public long getHashCode() {
        return FastHashHelper.getHashCode(this.values);
    }

    public Object[] getValues() {
        return this.values;
    }

    @Override
    public void set(int columnIndex, Object newValue) {
        if (this.__hasWriteableColumn) {
            __directSetValue(columnIndex, getColumnWritePos(columnIndex), newValue);
        }
    }

    @Override
    public Object directSetValue(int columnIndex, Object newValue) {
        return __directSetValue(columnIndex, columnIndex, newValue);
    }

    /**
     * Returns false for null or for a row shorter than the buffer; a longer row is copied only up
     * to the buffer length.
     */
    @Override
    public boolean directBatchSetValue(Object[] newValueRow) {
        if (newValueRow == null) {
            return false;
        }
        if (!this.__hasRowBuffer) {
            moveToNextParamRow();
        }
        if (newValueRow.length < this.values.length) {
            return false;
        }
        System.arraycopy(newValueRow, 0, this.values, 0, this.values.length);
        refreshRowDirtyFlag();
        return true;
    }

    /**
     * 行内容改变后刷新对应标识
     */
    @Override
    public void refreshRowDirtyFlag() {
        // Sets the bit of the first non-null element only and then stops, so afterwards the set is
        // non-empty exactly when the row holds some non-null value.
        this.dataIsDirtyFlag.clear();
        for(int i = 0; i < this.values.length; i++) {
            if (this.values[i] != null) {
                this.dataIsDirtyFlag.set(i);
                return;
            }
        }
    }

    private Object __directSetValue(int realColumnIndex, int arrayReadIndex, Object newValue) {
        if (!this.__hasRowBuffer) {
            moveToNextParamRow();
        }
        this.values[arrayReadIndex] = newValue;
        // A null write clears a column only if it was marked; on an unmarked column the else
        // branch marks it, so writing null there still counts as a change.
        if (newValue == null && this.dataIsDirtyFlag.get(realColumnIndex)) {
            this.dataIsDirtyFlag.clear(realColumnIndex);
        } else {
            this.dataIsDirtyFlag.set(realColumnIndex);
        }
        return newValue;
    }

    @Override
    public int getCurrentRowIndex() {
        return this.currentRowIndex;
    }

    public void clear() {
        this.values = null;
        this.__hasRowBuffer = false;
        this.currentRowIndex = -1;
        clearDataChangeFlag();
    }

    public void resetRowData() {
        if (this.parentBuilder == null) {
            throw new IllegalArgumentException("Parent Sql Builder is null!");
        }
        if (!this.__hasRowBuffer) {
            return;
        }
        // The constant values cover the first template.length positions; positions after them keep
        // their earlier contents.
        Object template[] = this.parentBuilder.getConstantColumnValues();
        clearDataChangeFlag();
        if (template != null) {
            System.arraycopy(template, 0, values, 0, template.length);
        } else {
            Arrays.fill(values, null);
        }
    }

    @Override
    public void fetchStorageDataRow(Object[] srcRowData, Object[] outputBuffer, int[] srcColumnPos) {
        if (!this.__hasWriteableColumn) {
            return;
        }
        int out_i = 0;
        for (int srcColPos : srcColumnPos) {
            outputBuffer[out_i++] = srcRowData[getColumnWritePos(srcColPos)];
        }
    }

    @Override
    public int getColumnWritePos(int columnPos) {
        return this.__hasWriteableColumn ? this.paramWritePos + this.bufRealAddress[columnPos] : -1;
    }

    @Override
    public int getWriteableColumnCnt() {
        return bufRealAddress != null ? bufRealAddress.length : 0;
    }

    /**
     * 是否存在行数据缓冲
     * @return boolean true：存在
     */
    public boolean hasRowBuffer() {
        return this.__hasRowBuffer;
    }

    /**
     * 获取SQL中SQL参数行数总数
     * @return int SQL语句中SQL参数行数总数 包括已经执行完毕的
     */
    @Override
    public int getSqlParamRowCnt() {
        // Without a parent this reports 0.
        return this.parentBuilder != null ? this.parentBuilder.getSqlParamRowCnt() : 0;
    }

    @Override
    public IValueSetMeta getMeta() {
        return ISqlParamBuffer.super.getMeta();
    }

}
