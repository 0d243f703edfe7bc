/*
 * Holds the rows of one partition, where each row is either a single object or an array. A
 * PartitionMetaInfo describes the partition: its key, default row values, column count and array
 * type. Rows can be staged in the inherited cache and flushed at the end, or inserted at a
 * position; new default rows are copies of the default values sized to the column count. The
 * storage element class is taken from the metadata's array component type, and it is updated again
 * whenever the metadata is replaced.
 */
package kd.fi.v2.fah.storage.impl;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.function.BiConsumer;

import kd.fi.v2.fah.exception.FahNotSupportedException;
import kd.fi.v2.fah.meta.PartitionMetaInfo;
import kd.fi.v2.fah.storage.ICacheableOpenDataStorage;
import kd.fi.v2.fah.storage.IDataItemKey;
import kd.fi.v2.fah.storage.IReadWritableMulValue;
import kd.fi.v2.fah.utils.ArrayUtils;
import kd.fi.v2.fah.utils.ICommonDataValueUtil;

import org.jetbrains.annotations.NotNull;

/**
 * 行数据由存储单个对象的数据存储元素组成，这里可以是单独的对象（E）、也可是E的泛型数组（E[]）
 *
 * @param <E> 行数据存储元素：可以是单独的对象（E）、也可是E的泛型数组（E[]）
 */
public class ArrayElementPartitionListImpl<E> extends CacheableArrayList<E> implements ICacheableOpenDataStorage<E>, IReadWritableMulValue<E>, IDataItemKey<String> {

    protected PartitionMetaInfo<E> partitionMeta;

    public ArrayElementPartitionListImpl(String partitionKey, int initialRowCapacity, E defaultValues) {
        super(initialRowCapacity);
        // Passes -1 as the column count, leaving the column layout to PartitionMetaInfo and the
        // default values.
        this._init_(partitionKey, defaultValues, -1);
    }

    public ArrayElementPartitionListImpl(String partitionKey, int totalColumnCnt) {
        super();
        // A negative column count is rejected before any metadata is built.
        if (totalColumnCnt < 0)
            throw new IllegalArgumentException(String.format("Partition Column Count %d is invalid!", totalColumnCnt));
        this._init_(partitionKey, null, totalColumnCnt);
    }

    public ArrayElementPartitionListImpl() {
        super();
        this._init_("", null, 0);
    }

    protected void _init_(@NotNull String partitionKey, E defaultValues, int totalColumnCnt) {
        this.partitionMeta = new PartitionMetaInfo<>(partitionKey, defaultValues, totalColumnCnt);
        // storageClassType must be non-null for getValues and for building default rows that are
        // not Object_Array rows.
        this.storageClassType = (Class<E>) partitionMeta.getArrayCompType();
        // Replaces the cache list that the superclass constructor created.
        this._cache_storage = new LinkedList<>();
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    protected E _create_null_empty_row(int columnCnt) {
        // Single_Object rows start as null; every other array type gets an Object[] of columnCnt
        // slots.
        switch (this.getPartitionArrayType()) {
            case Single_Object:
                return null;
            default:
                return (E) new Object[columnCnt];
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    protected boolean _create_default_rows(int rowCnt, BiConsumer<Integer, E> newRowConsumer) {
        // A negative count returns false and creates nothing; a count of 0 creates no rows but
        // returns true.
        if (rowCnt < 0) return false;
        E _defaultVal = this.getDefaultValues();
        final int totalColumnCnt = this.getTotalColumnCnt();
        switch (this.getPartitionArrayType()) {
            // Object_Array rows are plain copies of the defaults, sized to the column count; other
            // types are copied into arrays of storageClassType, so that type must be set.
            case Object_Array:
                for (int i = 0; i < rowCnt; i++) {
                    newRowConsumer.accept(i, (E) ArrayUtils.copyOf(_defaultVal, totalColumnCnt));
                }
                break;

            default:
                if (this.storageClassType == null) {
                    throw new FahNotSupportedException("Unknown output array type, because storage class type is null!");
                }
                for (int i = 0; i < rowCnt; i++) {
                    newRowConsumer.accept(i, (E) ArrayUtils.copyOf(_defaultVal, storageClassType, totalColumnCnt));
                }
        }
        return true;
    }

    protected boolean add_default_rows(int totalRowCnt) {
        // Rows go to the cache first, then one flush appends all of them at the end of the list.
        if (this._create_default_rows(totalRowCnt, (rowIdx, row) -> this.cache(row))) {
            this.flush();
        }
        return true;
    }

    protected boolean insert_default_rows(int insertPos, int totalRowCnt) {
        List<E> _cache = new ArrayList<>(totalRowCnt);
        if (this._create_default_rows(totalRowCnt, (rowIdx, row) -> _cache.add(row))) {
            // Rows are built in a local list and inserted at insertPos with addAll, which shifts
            // the rows after it.
            this.addAll(insertPos, _cache);
        }
        return true;
    }

    protected boolean isRowChanged(int rowIdx) {
        // An index outside the list returns false.
        if (rowIdx < 0 || rowIdx >= this.size()) return false;
        return ICommonDataValueUtil.deepEquals(this.getDefaultValues(), this.get(rowIdx));
    }

    @JSONField(serialize = false)
    @JsonIgnore
    protected boolean isLastRowChanged() {
        // An empty list returns false.
        return !this.isEmpty() ?
                ICommonDataValueUtil.deepEquals(this.getDefaultValues(), this.get(this.size() - 1)) :
                false;
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getItemKey() {
        return this.partitionMeta.getItemKey();
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public E getDefaultValues() {
        return this.partitionMeta.getDefaultValues();
    }

    public void setDefaultValues(E defaultValues) {
        this.partitionMeta.setDefaultValues(defaultValues);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getPartitionKey() {
        // The partition key is stored as the metadata's number.
        return this.partitionMeta.getNumber();
    }

    public void setPartitionKey(String partitionKey) {
        this.partitionMeta.setNumber(partitionKey);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public int getTotalColumnCnt() {
        return this.partitionMeta.getTotalColumnCnt();
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public PartitionMetaInfo.PartitionArrayType getPartitionArrayType() {
        return this.partitionMeta.getPartitionArrayType();
    }

    public PartitionMetaInfo<E> getPartitionMeta() {
        return partitionMeta;
    }

    public void setPartitionMeta(PartitionMetaInfo<E> partitionMeta) {
        this.partitionMeta = partitionMeta;
        // A null metadata object leaves the previous storageClassType in place.
        if (partitionMeta != null) this.storageClassType = (Class<E>) partitionMeta.getArrayCompType();
    }
}
