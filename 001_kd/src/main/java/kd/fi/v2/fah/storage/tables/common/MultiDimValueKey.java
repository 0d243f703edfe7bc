/*
 * Hashable key over one row array, optionally narrowed to a subset of its columns given as
 * indexes; with no indexes the whole row is the key. The key wraps the caller's array rather than
 * copying it, and reset points one instance at successive rows, so changing the row changes the
 * key's hash and equality. Hashing goes to FastHashHelper and equality to deep value comparison;
 * the row array is transient, so only the column indexes survive Java serialization.
 */
package kd.fi.v2.fah.storage.tables.common;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.Arrays;

import kd.fi.v2.fah.storage.IDataItemKey;
import kd.fi.v2.fah.utils.ArrayUtils;
import kd.fi.v2.fah.utils.FastHashHelper;
import kd.fi.v2.fah.utils.ICommonDataValueUtil;

public class MultiDimValueKey implements Serializable, IDataItemKey<MultiDimValueKey> {

    /**
     * Caller-owned row; being transient it is null after Java deserialization, and getKeyColumnCnt
     * then reports 0.
     */
    protected transient Object[] keyData;
    /**
     * Positions in keyData that form the key; null means every position, in array order.
     */
    protected int[] hashCodeCalcColumn;

    public MultiDimValueKey() {
    }

    public MultiDimValueKey(Object... keyData) {
        reset(keyData, null);
    }

    public MultiDimValueKey(Object[] srcData, int[] keyColumnIndexes) {
        reset(srcData, keyColumnIndexes);
    }

    //获取参与哈希计算的列值；未指定列时直接返回原始数据
    public Object[] getHashFieldValueCopy() {
        // With no column indexes the live row array itself is returned, not a copy; with indexes
        // {2, 0} over {x, y, z} the result is {z, x}.
        if (this.keyData == null || this.keyData.length == 0) {
            return ArrayUtils.Empty_Object_Array;
        } else if (this.hashCodeCalcColumn == null) {
            return this.keyData;
        } else {
            Object[] result = new Object[this.getKeyColumnCnt()];
            for (int i = 0; i < this.hashCodeCalcColumn.length; i++) {
                result[i] = this.keyData[this.hashCodeCalcColumn[i]];
            }
            return result;
        }
    }

    public MultiDimValueKey reset(Object[] srcData, int[] keyColumnIndexes) {
        // Rejects null and empty rows alike, so every key built this way holds at least one value.
        if (srcData == null || srcData.length == 0) {
            throw new IllegalArgumentException("Source Row Data cannot be null!");
        } else {
            this.keyData = srcData;
            this.hashCodeCalcColumn = keyColumnIndexes;
            return this;
        }
    }

    public MultiDimValueKey reset(Object[] srcData) {
        return this.reset(srcData, null);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public MultiDimValueKey copy() {
        // Copies the row data but keeps the same column index array.
        return new MultiDimValueKey(Arrays.copyOf(this.keyData, this.keyData.length)
                , this.hashCodeCalcColumn);
    }

    public long getLongHashCode(int[] indexColumnIndexes) {
        return FastHashHelper.getHashCode(keyData, indexColumnIndexes);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public long getLongHashCode() {
        return FastHashHelper.getHashCode(keyData, this.hashCodeCalcColumn);
    }

    @Override
    public String toString() {
        return "MultiDimValueKey{" +
                "keyData=" + Arrays.toString(keyData) +
                '}';
    }

    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    public MultiDimValueKey getItemKey() {
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof MultiDimValueKey)) {
            return false;
        } else {
            MultiDimValueKey that = (MultiDimValueKey) o;
            // Keys over different column selections never match, even when their values are equal.
            if (!Arrays.equals(this.hashCodeCalcColumn, that.hashCodeCalcColumn)) {
                return false;
            } else {
                // Only the selected positions are compared, so rows may differ elsewhere: with
                // columns {0}, rows {a, 1} and {a, 2} are equal.
                if (this.hashCodeCalcColumn != null && this.hashCodeCalcColumn.length > 0) {
                    for (int pos : this.hashCodeCalcColumn) {
                        if (!ICommonDataValueUtil.deepEquals(keyData[pos], that.keyData[pos])) {
                            return false;
                        }
                    }
                } else {
                    // No selection, so the full arrays are compared by value.
                    return ICommonDataValueUtil.deepEquals(this.keyData, that.keyData);
                }
            }
            return true;
        }
    }

    /**
     * Maps a key position to a row position through the column indexes; negative or out-of-range
     * positions return null instead of throwing.
     */
    public Object getKeyColumnValue(int columnIndex) {
        if (columnIndex < 0) {
            return null;
        } else if (this.hashCodeCalcColumn == null) {
            return columnIndex < this.keyData.length ? keyData[columnIndex] : null;
        } else {
            return columnIndex >= this.hashCodeCalcColumn.length
                    || columnIndex >= this.keyData.length ? null : keyData[this.hashCodeCalcColumn[columnIndex]];
        }
    }

    public int getKeyColumnCnt() {
        if (this.keyData == null) {
            return 0;
        } else {
            // With a selection the count is capped by the row length, e.g. 3 indexes over a
            // 2-value row give 2.
            return this.hashCodeCalcColumn == null ? this.keyData.length : Math.min(this.keyData.length, this.hashCodeCalcColumn.length);
        }
    }

    @Override
    public int hashCode() {
        return FastHashHelper.getIntHashCode(keyData, this.hashCodeCalcColumn);
    }

    public Object[] getKeyData() {
        return keyData;
    }

    public void setKeyData(Object[] keyData) {
        this.keyData = keyData;
    }

    public int[] getHashCodeCalcColumn() {
        return hashCodeCalcColumn;
    }

    public void setHashCodeCalcColumn(int[] hashCodeCalcColumn) {
        //仅当列信息发生变化时才进行更新
        if (!Arrays.equals(hashCodeCalcColumn, this.hashCodeCalcColumn)) {
            this.hashCodeCalcColumn = hashCodeCalcColumn;
        }
    }
}
