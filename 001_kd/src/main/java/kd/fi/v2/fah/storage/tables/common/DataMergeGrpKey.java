/*
 * Grouping key for merging rows: the base multi-column key, optionally extended by extra values
 * parsed from a serialized string held in one column of the row. The extra values take part in
 * equality, in both hash codes and in the key-column view, where they follow the main key columns.
 * The reset methods drop them, so a reused key carries extra values again only after they are set
 * anew.
 */
package kd.fi.v2.fah.storage.tables.common;

import java.util.Arrays;
import java.util.Collection;

import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.models.valueset.IBaseFieldMeta;
import kd.fi.v2.fah.utils.FastHashHelper;
import kd.fi.v2.fah.utils.ICommonDataValueUtil;
import kd.fi.v2.fah.utils.serialize.FahSerializeHelper;

public class DataMergeGrpKey extends MultiDimValueKey {
    /**
     * Extra values placed after the main key columns; null when no extension applies.
     */
    protected Object[] extCalcHashKeys;

    public DataMergeGrpKey() {
    }

    public DataMergeGrpKey(Object[] keyData) {
        super(keyData);
    }

    public DataMergeGrpKey(Object[] keyData, int[] keyColumnIndexes) {
        super(keyData, keyColumnIndexes);
    }

    public DataMergeGrpKey(Object[] keyData, Object[] extCalcHashKeys) {
        super(keyData);
        this.extCalcHashKeys = extCalcHashKeys;
    }

    public DataMergeGrpKey(Object[] keyData, int[] keyColumnIndexes, Object[] extCalcHashKeys) {
        super(keyData, keyColumnIndexes);
        this.extCalcHashKeys = extCalcHashKeys;
    }

    public DataMergeGrpKey(Object[] keyData, int[] keyColumnIndexes, Integer extKeyColumnIndex
            , Collection<? extends IBaseFieldMeta> calcHashExtFields) {
        super(keyData, keyColumnIndexes);
        parseExtCalcHashKeyValues(keyData, extKeyColumnIndex, calcHashExtFields);
    }

    /**
     * Leaves extCalcHashKeys untouched unless the index is non-null and non-negative, the column
     * converts to a non-null string and field metadata is given; a null column value therefore
     * yields no extension.
     */
    protected void parseExtCalcHashKeyValues(Object[] keyData, Integer extKeyColumnIndex, Collection<? extends IBaseFieldMeta> calcHashExtFields) {
        if (extKeyColumnIndex != null && extKeyColumnIndex >= 0) {
            String extKeyValues = ObjectConverterFactory.getString(keyData[extKeyColumnIndex], null);
            if (extKeyValues != null && calcHashExtFields != null && !calcHashExtFields.isEmpty()) {
                extCalcHashKeys = FahSerializeHelper.parseExtFieldValues(extKeyValues, calcHashExtFields);
            }
        }
    }

    @Override
    public DataMergeGrpKey reset(Object[] srcData, int[] keyColumnIndexes) {
        super.reset(srcData, keyColumnIndexes);
        // Cleared so values parsed from the previous row do not carry over into the key for the
        // new row.
        extCalcHashKeys = null;
        return this;
    }

    @Override
    public DataMergeGrpKey reset(Object[] srcData) {
        super.reset(srcData);
        extCalcHashKeys = null;
        return this;
    }

    @Override
    public DataMergeGrpKey copy() {
        // Copies the row data and the extension values, but shares the hash-column index array
        // with this key.
        return new DataMergeGrpKey(Arrays.copyOf(this.keyData, this.keyData.length)
                , this.hashCodeCalcColumn
                , extCalcHashKeys != null ? Arrays.copyOf(extCalcHashKeys, extCalcHashKeys.length) : null);
    }

    @Override
    public long getLongHashCode(int[] indexColumnIndexes) {
        //在主键哈希值的基础上，合并extCalcHashKeys中的值计算一次编码
        return FastHashHelper.appendLongHashCode(super.getLongHashCode(indexColumnIndexes), extCalcHashKeys, null);
    }

    @Override
    public long getLongHashCode() {
        return FastHashHelper.appendLongHashCode(super.getLongHashCode(), extCalcHashKeys, null);
    }

    @Override
    public String toString() {
        // Prints only the base key; extension values do not appear.
        return super.toString();
    }

    @Override
    public DataMergeGrpKey getItemKey() {
        return this;
    }

    @Override
    public boolean equals(Object target) {
        if (!(target instanceof DataMergeGrpKey)) {
            return Boolean.FALSE;
        }

        if (!super.equals(target)) {
            return Boolean.FALSE;
        }

        //如果存在扩展计算Key，则需要比较它们中的对应的值
        DataMergeGrpKey that = (DataMergeGrpKey) target;
        // Extensions are compared only when at least one side has a non-empty array, so null and
        // an empty array count as equal.
        if ((extCalcHashKeys != null && extCalcHashKeys.length > 0)
                || (that.extCalcHashKeys != null && that.extCalcHashKeys.length > 0)) {
            if (!ICommonDataValueUtil.deepEquals(extCalcHashKeys, that.extCalcHashKeys)) {
                return Boolean.FALSE;
            }
        }

        return Boolean.TRUE;
    }

    @Override
    public Object getKeyColumnValue(int columnIndex) {
        if (columnIndex < 0 || columnIndex >= this.getKeyColumnCnt()) {
            return null;
        } else {
            int mainKeyLength;
            // Example: two main key columns and one extension value give a count of three, and
            // index 2 maps to extCalcHashKeys[0].
            return columnIndex < (mainKeyLength = super.getKeyColumnCnt()) ?
                    super.getKeyColumnValue(columnIndex) : extCalcHashKeys[columnIndex - mainKeyLength];
        }
    }

    @Override
    public int getKeyColumnCnt() {
        return super.getKeyColumnCnt() + (extCalcHashKeys != null ? extCalcHashKeys.length : 0);
    }

    @Override
    public int hashCode() {
        // Appends the extension values to the int hash of the key columns, as getLongHashCode does
        // for the long hash.
        return FastHashHelper.appendIntHashCode(FastHashHelper.getIntHashCode(keyData, hashCodeCalcColumn), extCalcHashKeys, null);
    }

    public Object[] getExtCalcHashKeys() {
        return extCalcHashKeys;
    }

    public void setExtCalcHashKeys(Object[] extCalcHashKeys) {
        this.extCalcHashKeys = extCalcHashKeys;
    }
}
