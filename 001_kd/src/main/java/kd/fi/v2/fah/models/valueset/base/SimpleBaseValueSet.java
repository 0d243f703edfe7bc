/*
 * Single row of column values held in a MutableArrayStorage, with a lazily cached hash and an
 * optional reserve-data supplier that getCombineValues uses. Reads, writes and iteration all go to
 * the storage, and size and isEmpty also handle a missing storage. The no-argument constructor
 * leaves the storage null, so set_storageData must be called before any read or write other than
 * size and isEmpty.
 */
package kd.fi.v2.fah.models.valueset.base;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.Iterator;
import java.util.function.BiFunction;
import java.util.function.Supplier;

import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.models.valueset.IBaseSimpleWritableValueSet;
import kd.fi.v2.fah.storage.impl.MutableArrayStorage;
import kd.fi.v2.fah.utils.FastHashHelper;

/**
 * 按列定义存储的值
 */
public class SimpleBaseValueSet<V> implements IBaseSimpleWritableValueSet<V>, Serializable {
    /**
     * Transient, so the hash is rebuilt after deserialization, and null means it has not been
     * computed yet.
     */
    protected transient Long hashCode;
    /**
     * Transient, so a deserialized instance has no supplier and getCombineValues returns the plain
     * values.
     */
    protected transient Supplier<PairTuple<Boolean, V[]>> reserveDataSupplier;
    //V值存储
    protected MutableArrayStorage<V> _storageData;

    public SimpleBaseValueSet() {
    }

    public SimpleBaseValueSet(int colCount, Class<V> clazzType) {
        this();
        this._storageData = new MutableArrayStorage<>(colCount, clazzType);
    }

    @Override
    public String toString() {
        return "SimpleBaseValueSet{" +
                "hashCode=" + hashCode +
                ", reserveDataSupplier=" + reserveDataSupplier +
                ", _storageData=" + _storageData +
                '}';
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public int size() {
        return _storageData != null ? this._storageData.size() : 0;
    }

    @Override
    public int setColumnValue(int colIdx, V newValue, boolean addOrUpdate) {
        // addOrUpdate has no effect here, and the value always replaces the cell at colIdx.
        this._storageData.set(colIdx, newValue);
        return colIdx;
    }

    @Override
    public int addColumnValue(int colIdx, V newValue) {
        // Same as setColumnValue: it overwrites the cell and returns its index.
        this._storageData.set(colIdx, newValue);
        return colIdx;
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public boolean isEmpty() {
        return this._storageData == null || this._storageData.isEmpty();
    }

    @Override
    public V get(int colIndex) {
        return this._storageData.get(colIndex);
    }

    /**
     * The unchecked cast lets subclasses read a cell as the type they expect, and a mismatch shows
     * up as ClassCastException where the result is assigned.
     */
    protected <T> T __getValueByIndex(int colIndex) {
        return (T) this._storageData.get(colIndex);
    }

    protected void __setValueByIndex(int index, V value) {
        this._storageData.set(index, value);
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public V[] getValues() {
        return this._storageData.getValues();
    }

    @SuppressWarnings("squid:S1161")
    @Override
    public void setReserveDataSupplier(Supplier<PairTuple<Boolean, V[]>> reserveDataSupplier) {
        this.reserveDataSupplier = reserveDataSupplier;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    public Supplier<PairTuple<Boolean, V[]>> getReserveDataSupplier() {
        return this.reserveDataSupplier;
    }

    /**
     * 更新列值
     *
     * @param newValues           新值
     * @param skipColumnCntCheck  是否跳过列数检查
     */
    @Override
    public void _updateStorageValues(V[] newValues, boolean skipColumnCntCheck) {
        if (newValues == null) {
            // A null array clears the storage instead of being rejected.
            this._storageData.clear();
        } else {
            // Example: with 3 columns, passing 4 values throws unless skipColumnCntCheck is true.
            if (!skipColumnCntCheck && this._storageData.size() != newValues.length) {
                throw new IllegalArgumentException(String.format("New Data Column Count[%d] is not equal to required Column Count[%d]!", newValues.length, this._storageData.size()));
            }
            this._storageData.setValues(newValues);
        }
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public Iterator<V> getValueIterator() {
        return this._storageData.iterator();
    }

    /**
     * 定制枚举的实现方法，返回遍历的列数
     */
    @Override
    public int _forEachRowEx(BiFunction<Integer, V, Boolean> valueConsumer) {
        if (valueConsumer == null) {
            return 0;
        }
        int colIdx = 0;
        // Every column is visited, and the Boolean the consumer returns is not checked. Returns
        // the number of columns visited, or 0 for a null consumer.
        for (V v : this._storageData) {
            valueConsumer.apply((colIdx++), v);
        }
        return colIdx;
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public long getHashCode() {
        if (this.hashCode == null) {
            // Computed once by FastHashHelper.buildLongTypeHashCode over the stored values and
            // then reused. Later writes do not reset it, so setHashCode(null) forces a
            // recomputation.
            this.hashCode = FastHashHelper.buildLongTypeHashCode(this._storageData.getValues());
        }
        return this.hashCode;
    }

    public void setHashCode(Long hashCode) {
        this.hashCode = hashCode;
    }

    public MutableArrayStorage<V> get_storageData() {
        return _storageData;
    }

    public void set_storageData(MutableArrayStorage<V> _storageData) {
        this._storageData = _storageData;
    }
}
