/*
 * Key over row data that presents a fixed number of key columns: with requiredKeyLength above
 * zero, positions past the data and null values read as defaultValue, so keys from rows of
 * different lengths or layouts can still match. With a non-positive length it uses the base rules
 * for column count and equality. Hashes pass the required length and default value to
 * FastHashHelper, and every reset path sets or keeps both settings along with the row data.
 */
package kd.fi.v2.fah.storage.tables.common;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Arrays;

import kd.fi.v2.fah.utils.FastHashHelper;
import kd.fi.v2.fah.utils.ICommonDataValueUtil;

/**
 * 主要用于兼容需要匹配不同长度以及不同结构的情况
 */
public class FixLengthMultiDimValueKey extends MultiDimValueKey {
    /**
     * Number of key columns to present; the no-arg constructor sets -1, which switches padding
     * off.
     */
    protected int requiredKeyLength;
    /**
     * Stands in for null or missing key values within the required length.
     */
    protected Object defaultValue;

    public FixLengthMultiDimValueKey() {
        this(-1, null);
    }

    /**
     * Shares the source key's row array and column indexes rather than copying them, so later
     * changes to that array show through both keys.
     */
    public FixLengthMultiDimValueKey(MultiDimValueKey srcKey, int requiredKeyLength, Object defaultValue) {
        if (srcKey == null) {
            throw new IllegalArgumentException("Source MultiDimValueKey cannot be null!");
        }
        this.keyData = srcKey.keyData;
        this.hashCodeCalcColumn = srcKey.hashCodeCalcColumn;
        this.requiredKeyLength = requiredKeyLength;
        this.defaultValue = defaultValue;
    }

    public FixLengthMultiDimValueKey(MultiDimValueKey srcKey) {
        this(srcKey, -1, null);
    }

    public FixLengthMultiDimValueKey(int requiredKeyLength, Object defaultValue) {
        this.requiredKeyLength = requiredKeyLength;
        this.defaultValue = defaultValue;
    }

    public FixLengthMultiDimValueKey(int[] indexColumnIndexes, int requiredKeyLength, Object defaultValue) {
        this(requiredKeyLength, defaultValue);
        this.hashCodeCalcColumn = indexColumnIndexes;
    }

    public FixLengthMultiDimValueKey(Object[] keyData,
                                     int requiredKeyLength, Object defaultValue) {
        // Goes through reset so the base check rejecting null or empty rows applies here too.
        this.reset(keyData, null, requiredKeyLength, defaultValue);
    }

    public FixLengthMultiDimValueKey(Object[] keyData, int[] indexColumnIndexes,
                                     int requiredKeyLength, Object defaultValue) {
        this.reset(keyData, indexColumnIndexes, requiredKeyLength, defaultValue);
    }

    @Override
    public String toString() {
        return "FixLengthMultiDimValueKey{" +
                "requiredKeyLength=" + requiredKeyLength +
                ", defaultValue=" + defaultValue +
                ", keyData=" + Arrays.toString(keyData) +
                ", hashCodeCalcColumn=" + Arrays.toString(hashCodeCalcColumn) +
                '}';
    }

    public FixLengthMultiDimValueKey reset(Object[] keyData, int[] indexColumnIndexes,
                                           int requiredKeyLength, Object defaultValue) {
        super.reset(keyData, indexColumnIndexes);
        this.requiredKeyLength = requiredKeyLength;
        this.defaultValue = defaultValue;
        return this;
    }


    @Override
    public FixLengthMultiDimValueKey reset(Object[] keyData, int[] keyColumnIndexes) {
        // Keeps the current length and default, so only the row data and columns change.
        return this.reset(keyData, keyColumnIndexes, this.requiredKeyLength, this.defaultValue);
    }

    @Override
    public FixLengthMultiDimValueKey reset(Object[] keyData) {
        // Also keeps the current hash columns; only the row array is swapped.
        return this.reset(keyData, this.hashCodeCalcColumn, this.requiredKeyLength, this.defaultValue);
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public FixLengthMultiDimValueKey copy() {
        // Copies the row data; the column index array and the default value object are shared.
        return new FixLengthMultiDimValueKey(Arrays.copyOf(this.keyData, this.keyData.length)
                , this.hashCodeCalcColumn
                , this.requiredKeyLength, this.defaultValue);
    }

    @Override
    public long getLongHashCode(int[] indexColumnIndexes) {
        return FastHashHelper.buildLongTypeHashCode(keyData, indexColumnIndexes
                , this.requiredKeyLength, this.defaultValue);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    public long getLongHashCode() {
        return FastHashHelper.buildLongTypeHashCode(keyData, this.hashCodeCalcColumn
                , this.requiredKeyLength, this.defaultValue);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    public FixLengthMultiDimValueKey getItemKey() {
        return this;
    }


    @Override
    public Object getKeyColumnValue(int columnIndex) {
        // Example with requiredKeyLength 3, default "" and data {a, null}: index 0 gives a,
        // indexes 1 and 2 give "", index 3 gives null. A length of 0 skips the first branch, so
        // every non-negative index then yields null.
        if (requiredKeyLength < 0) {
            return super.getKeyColumnValue(columnIndex);
        } else if (columnIndex >= requiredKeyLength) {
            return null;
        } else {
            Object val = super.getKeyColumnValue(columnIndex);
            return val == null ? defaultValue : val;
        }
    }

    @Override
    public int getKeyColumnCnt() {
        // A length of zero or less uses the base count.
        return requiredKeyLength <= 0 ? super.getKeyColumnCnt() : this.requiredKeyLength;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        // Without a positive length any MultiDimValueKey is compared by the base rules, which also
        // require equal hash column indexes.
        if (requiredKeyLength <= 0) {
            return o instanceof MultiDimValueKey ? super.equals(o) : false;
        } else {
            MultiDimValueKey that;
            if (o instanceof FixLengthMultiDimValueKey) {
                that = (FixLengthMultiDimValueKey) o;
            } else if (o instanceof MultiDimValueKey) {
                that = (MultiDimValueKey) o;
            } else {
                return false;
            }
            // Compares the padded views column by column, so layouts need not match: a length-2
            // key over {a, b, c} equals a plain key over {a, b}. The other key's own
            // getKeyColumnValue is used, so another fixed-length key pads with its own default.
            int keyColumnCnt = this.getKeyColumnCnt();
            if (keyColumnCnt != that.getKeyColumnCnt()) {
                return false;
            }

            for (int i = 0; i < keyColumnCnt; i++) {
                if (!ICommonDataValueUtil.deepEquals(this.getKeyColumnValue(i), that.getKeyColumnValue(i))) {
                    return false;
                }
            }
            return true;
        }
    }

    @Override
    public int hashCode() {
        return FastHashHelper.getIntHashCode(keyData, this.hashCodeCalcColumn
                , requiredKeyLength, defaultValue);
    }

    public int getRequiredKeyLength() {
        return requiredKeyLength;
    }

    public void setRequiredKeyLength(int requiredKeyLength) {
        this.requiredKeyLength = requiredKeyLength;
    }

    public Object getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
