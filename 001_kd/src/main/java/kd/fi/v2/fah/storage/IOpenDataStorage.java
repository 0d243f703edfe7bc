/*
 * Extends the platform IDataStorage into an indexed, iterable value store whose collection-style
 * defaults are built from a few primitives: getValues, get, set, batchAdd and batchRemoveByRange.
 * Reads such as contains, containsAll, toCollection and iterator work on the array from getValues,
 * and writes go through set or batchAdd. removeAll, retainAll and memberClone are refused with
 * UnsupportedOperationException.
 */
package kd.fi.v2.fah.storage;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kd.bos.dataentity.entity.IDataStorage;
import kd.bos.dataentity.metadata.IDataEntityProperty;

import org.jetbrains.annotations.NotNull;

/**
 * IOpenDataStorage 接口继承与 IDataStorage， 作为基础的IDataStorage扩展， 把一些方法进行重写扩展，
 * 以适应通用化应用场景，丰富基础数据存储方面的应用
 */
public interface IOpenDataStorage<V> extends IDataStorage, Serializable, Iterable<V>, IReadWritableMulValue<V> {
    void reset(int size, Class<V> storageElementType);

    /**
     * Passes index as both ends of the range and returns the first element removed, or null if the
     * range removed nothing.
     */
    default V removeByIndex(int index){
        List<V> resultList = this.batchRemoveByRange(index, index);
        return resultList.isEmpty() ? null : resultList.get(0);
    }
    List<V> batchRemoveByRange(int rowIndexBegin, int rowIndexEnd);
    default Collection<V> toCollection(){
        V[] resultArray = this.getValues();
        // Arrays.asList gives a fixed-size view over the returned array, so add or remove on it
        // throws; a null array gives an immutable empty list.
        return resultArray == null ? Collections.EMPTY_LIST : Arrays.asList(resultArray);
    }

    /**
     * 区间排序
     *
     * @param start          开始位置(包含本身)
     * @param end            结束位置
     * @param itemComparator 比较器
     * @return true 表示已发生位置调整
     */
    boolean sort(int start, int end, Comparator<V> itemComparator);

    /**
     * 全部排序
     */
    default boolean sort(Comparator<V> itemComparator) {
        // Covers the whole storage by passing size() as the end.
        return this.sort(0, this.size(), itemComparator);
    }

    /**
     * 获取具体字段值
     */
    default Object getLocalValue(IDataEntityProperty property) {
        if (property != null) {
            // The property's ordinal is the index into this storage; a null property reads as null
            // and, in setLocalValue, writes nothing.
            return this.get(property.getOrdinal());
        } else {
            return null;
        }
    }

    default void setLocalValue(IDataEntityProperty property, Object value) {
        if (property != null) {
            this.set(property.getOrdinal(), (V) value);
        }
    }

    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    @NotNull
    default Iterator<V> iterator() {
        // Iterates a list view of getValues(), so the iterator's remove is unsupported.
        return Arrays.asList(this.getValues()).iterator();
    }

    default boolean addAll(@NotNull Collection<? extends V> src) {
        // Copies src into an ArrayList before batchAdd; any result of zero or more counts as
        // success.
        return this.batchAdd(new ArrayList(src)) >= 0;
    }

    default boolean contains(Object o) {
        // A null argument returns false even when the storage holds null entries.
        if (o == null || this.isEmpty()) {
            return false;
        }
        Object[] values = getValues();
        for (Object v : values) {
            if (o.equals(v)) {
                return true;
            }
        }
        return false;
    }

    default boolean containsAll(@NotNull Collection<?> src) {
        // An empty src returns false. Values are loaded into a HashSet, so each check relies on
        // hashCode and equals.
        if (src.isEmpty()) {
            return false;
        }
        HashSet<V> set = new HashSet<>(src.size());
        set.addAll(Arrays.asList(this.getValues()));

        for (Object e : src) {
            if (!set.contains(e)) {
                return false;
            }
        }
        return true;
    }

    default boolean removeAll(@NotNull Collection<?> c) {
        throw new UnsupportedOperationException();
    }

    default boolean retainAll(@NotNull Collection<?> c) {
        throw new UnsupportedOperationException();
    }


    @JSONField(serialize = false)
    @JsonIgnore
    default IDataStorage memberClone() {
        throw new UnsupportedOperationException();
    }
}
