/*
 * Holds the merge rule for data rows. It keeps per-column merge settings keyed by integer, plus
 * the group field indexes, the sort field indexes, the merged row size, a bit set of group and
 * recalculated fields, and a map of extension field settings. The column settings in the
 * collection are mirrored into two transient lists: columns whose merge type is Distinct_ADD go to
 * uniqueAccumulateColumns_cache, and all other columns go to mergeColumns_cache. The overridden
 * reference-update hooks keep these lists in step with the collection, and the lists are never
 * written to JSON.
 */
package kd.fi.v2.fah.models.datamerge;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Arrays;
import java.util.BitSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kd.fi.v2.fah.constant.enums.vchmerge.FahDataValueMergeModeEnum;
import kd.fi.v2.fah.models.modeling.base.BaseModelCollection;
import kd.fi.v2.fah.serializer.BitSetJsonDeserializer;
import kd.fi.v2.fah.storage.impl.BaseMutableArrayMapStorage;
import kd.fi.v2.fah.utils.ArrayUtils;

/**
 * 数据融合配置
 */

public class BaseDataRowMergeConfig extends BaseModelCollection<Integer, DataRowColumnMergeConfig> {

    // region db fields
    protected int mergeDataRowSize;

    /**
     * Starts as the shared empty array. The setter sorts it ascending.
     */
    protected int[] grpFieldIndex;


    /**
     * Unlike grpFieldIndex, this array keeps the order it was given in, because neither the
     * constructor nor the setter sorts it.
     */
    protected int[] sortFieldIndex;

    /**
     * 分组及重算字段的位标记
     */
    @JSONField(
            serializeUsing = BitSetJsonDeserializer.class,
            deserializeUsing = BitSetJsonDeserializer.class
    )
    private BitSet grpAndReCalField = new BitSet();

    /**
     * Stays null until it is set. It takes part in equals and hashCode.
     */
    protected Map<String, DataRowColumnMergeConfig> extFieldMergeConfig;
    // endregion


    // region runtime fields

    /**
     * 缓存非 distinct add 类型的字段
     * NOTE: !!! 缓存这些字段不是索引，而是常规Java对象引用，因此在修改时必须要对元素进行修改并同步到缓存中
     */
    @JSONField(serialize = false)
    @JsonIgnore
    protected transient List<DataRowColumnMergeConfig> mergeColumns_cache;

    /**
     * 缓存 distinct add 类型的字段
     * NOTE: !!! 缓存这些字段不是索引，而是常规Java对象引用，因此在修改时必须要对元素进行修改并同步到缓存中
     */
    @JSONField(serialize = false)
    @JsonIgnore
    protected transient LinkedList<DataRowColumnMergeConfig> uniqueAccumulateColumns_cache;
    // endregion

    public BaseDataRowMergeConfig() {
        // Every constructor passes through here, so a new config starts with non-null index arrays
        // and two empty cache lists.
        super();
        this.grpFieldIndex = ArrayUtils.Empty_int_Array;
        this.sortFieldIndex = ArrayUtils.Empty_int_Array;
        this.mergeColumns_cache = new LinkedList<>();
        this.uniqueAccumulateColumns_cache = new LinkedList<>();
    }

    /**
     * Both arrays are stored by reference as given. grpFieldIndex is not sorted on this path,
     * while setGrpFieldIndex does sort.
     */
    public BaseDataRowMergeConfig(int[] grpFieldIndex, int[] sortFieldIndex) {
        this();
        this.grpFieldIndex = grpFieldIndex;
        this.sortFieldIndex = sortFieldIndex;
    }

    public BaseDataRowMergeConfig(long mergeRuleId) {
        this();
        // Sets the inherited id field, so only the rule id is filled in and the collection starts
        // empty.
        this.id = mergeRuleId;
    }


    /**
     * Compares the parent state, mergeDataRowSize, both index arrays by content and the extension
     * map. grpAndReCalField and the two caches play no part in equality.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BaseDataRowMergeConfig)) return false;
        if (!super.equals(o)) return false;
        BaseDataRowMergeConfig that = (BaseDataRowMergeConfig) o;
        return mergeDataRowSize == that.mergeDataRowSize && Arrays.equals(grpFieldIndex, that.grpFieldIndex) && Arrays.equals(sortFieldIndex, that.sortFieldIndex) && Objects.equals(extFieldMergeConfig, that.extFieldMergeConfig);
    }

    /**
     * Hashes the same fields that equals compares, with the arrays hashed by content.
     */
    @Override
    public int hashCode() {
        int result = Objects.hash(super.hashCode(), mergeDataRowSize, extFieldMergeConfig);
        result = 31 * result + Arrays.hashCode(grpFieldIndex);
        result = 31 * result + Arrays.hashCode(sortFieldIndex);
        return result;
    }

    @Override
    public String toString() {
        return "BaseDataRowMergeConfig{" +
                "description=" + description +
                ", name=" + name +
                ", number=" + number +
                ", id=" + id +
                ", collections=" + collections +
                ", uniqueAccumulateColumns_cache=" + uniqueAccumulateColumns_cache +
                ", mergeColumns_cache=" + mergeColumns_cache +
                ", extFieldMergeConfig=" + extFieldMergeConfig +
                ", grpAndReCalField=" + grpAndReCalField +
                ", sortFieldIndex=" + Arrays.toString(sortFieldIndex) +
                ", grpFieldIndex=" + Arrays.toString(grpFieldIndex) +
                ", mergeDataRowSize=" + mergeDataRowSize +
                '}';
    }


    @Override
    protected BaseMutableArrayMapStorage<Integer, DataRowColumnMergeConfig> __createStorage() {
        return new BaseMutableArrayMapStorage<>(0, DataRowColumnMergeConfig.class, true, getItemKeyParser());
    }


    /**
     * The current merge type picks the list, so a column's type must be the same at delete time as
     * at add time. Delete uses List.remove, which drops the first equal element. Add does not
     * check for duplicates, so adding the same column twice lists it twice. For example, a
     * Distinct_ADD column at writePos 3 makes getUniqueAccumulateColumnCnt go from 0 to 1.
     */
    @Override
    protected DataRowColumnMergeConfig updateValueReference(DataRowColumnMergeConfig mergeInfo, boolean asDelete) {
        List<DataRowColumnMergeConfig> bufList = mergeInfo.getMergeType() == FahDataValueMergeModeEnum.Distinct_ADD ? uniqueAccumulateColumns_cache : mergeColumns_cache;
        if (asDelete) bufList.remove(mergeInfo);
        else bufList.add(mergeInfo);
        return mergeInfo;
    }

    @Override
    protected void batchUpdateValueReference(Iterator<? extends DataRowColumnMergeConfig> value, boolean asDelete) {
        // The parent applies the batch first, and then both caches are rebuilt from collections.
        // The rebuild happens whether the batch was an add or a delete, so the caches end up
        // matching the collection. If collections is null, the caches are left as they were.
        super.batchUpdateValueReference(value, asDelete);
        if (collections != null) {
            mergeColumns_cache.clear();
            uniqueAccumulateColumns_cache.clear();
            for (DataRowColumnMergeConfig column : collections) {
                updateValueReference(column, false);
            }
        }
    }

    // region getter setter

    public int[] getGrpFieldIndex() {
        return grpFieldIndex;
    }

    /**
     * A null argument is ignored and the old array is kept. Otherwise the array is stored and
     * sorted in place, so the caller's own array is reordered too. For example, {5, 1, 3} becomes
     * {1, 3, 5}.
     */
    public void setGrpFieldIndex(int[] grpFieldIndex) {
        if (grpFieldIndex != null) {
            this.grpFieldIndex = grpFieldIndex;
            Arrays.sort(grpFieldIndex);
        }
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public int getUniqueAccumulateColumnCnt() {
        // Returns 0 when the cache is null.
        return uniqueAccumulateColumns_cache != null ? uniqueAccumulateColumns_cache.size() : 0;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public DataRowColumnMergeConfig getFirstDistinctColumn() {
        // Returns the first Distinct_ADD column in cache order, which is insertion order or the
        // last rebuild's order. Returns null when there is none.
        return uniqueAccumulateColumns_cache != null && !uniqueAccumulateColumns_cache.isEmpty() ? uniqueAccumulateColumns_cache.getFirst() : null;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public List<DataRowColumnMergeConfig> getMergeColumns() {
        // Returns the live cache list, not a copy, so changes made through it alter the cache
        // directly.
        return mergeColumns_cache;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public List<DataRowColumnMergeConfig> getUniqueAccumulateColumns() {
        return uniqueAccumulateColumns_cache;
    }

    public int getMergeDataRowSize() {
        return mergeDataRowSize;
    }

    public void setMergeDataRowSize(int mergeDataRowSize) {
        this.mergeDataRowSize = mergeDataRowSize;
    }

    public int[] getSortFieldIndex() {
        return sortFieldIndex;
    }

    public void setSortFieldIndex(int[] sortFieldIndex) {
        // Stored as given, with no sorting and no null check.
        this.sortFieldIndex = sortFieldIndex;
    }

    public Map<String, DataRowColumnMergeConfig> getExtFieldMergeConfig() {
        return extFieldMergeConfig;
    }

    public void setExtFieldMergeConfig(Map<String, DataRowColumnMergeConfig> extFieldMergeConfig) {
        this.extFieldMergeConfig = extFieldMergeConfig;
    }

    public BitSet getGrpAndReCalField() {
        return grpAndReCalField;
    }

    public void setGrpAndReCalField(BitSet grpAndReCalField) {
        // Replaces the default empty BitSet, and null is accepted.
        this.grpAndReCalField = grpAndReCalField;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public List<DataRowColumnMergeConfig> getMergeColumns_cache() {
        // Returns the same list object as getMergeColumns.
        return mergeColumns_cache;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public List<DataRowColumnMergeConfig> getUniqueAccumulateColumns_cache() {
        return uniqueAccumulateColumns_cache;
    }
    // endregion
}
