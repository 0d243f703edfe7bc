/*
 * Extends ArrayList with a separate LinkedList cache where elements wait until flush appends them
 * all at once; size and get see only flushed elements. Adds add variants that return positions,
 * array export typed by storageClassType, and removal of many rows by their positions.
 */
package kd.fi.v2.fah.storage.impl;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import kd.fi.v2.fah.exception.FahNotSupportedException;
import kd.fi.v2.fah.storage.ICacheableReadWritableMulValue;
import kd.fi.v2.fah.storage.IWritableMulValue;

import org.jetbrains.annotations.NotNull;

public class CacheableArrayList<E> extends ArrayList<E> implements ICacheableReadWritableMulValue<E> {

    //缓存数据
    protected transient List<E> _cache_storage;
    /**
     * Element class for getValues; when it is null, export throws FahNotSupportedException.
     */
    protected Class<E> storageClassType;

    public CacheableArrayList(int initialCapacity) {
        super(initialCapacity);
        this._init_();
    }

    public CacheableArrayList() {
        this._init_();
    }

    public CacheableArrayList(@NotNull Collection<? extends E> collection) {
        super(collection);
        this._init_();
    }

    protected void _init_() {
        this._cache_storage = new LinkedList<>();
    }


    @Override
    public int cache(E value) {
        // Returns the position inside the cache, not the list. Example: the first cached item
        // returns 0 even when the list already holds 10 rows.
        return this._cache_storage.add(value) ? this._cache_storage.size() - 1 : -1;
    }

    @Override
    public void cacheAll(Collection<E> values) {
        // A null or empty collection is ignored.
        if (values != null && !values.isEmpty()) {
            this._cache_storage.addAll(values);
        }
    }

    @Override
    public int cachedSize() {
        return this._cache_storage.size();
    }

    @Override
    public boolean flush() {
        if (!this._cache_storage.isEmpty()) {
            // Cached items are appended in cache order, then the cache is emptied so a second
            // flush adds nothing.
            this.addAll(this._cache_storage);
            this._cache_storage.clear();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean clearCache() {
        if (!this._cache_storage.isEmpty()) {
            this._cache_storage.clear();
            return true;
        } else {
            return false;
        }
    }

    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public E[] getValues() {
        if (this.storageClassType != null) {
            // The array is sized exactly to size(), so toArray fills it instead of allocating
            // another.
            return this.toArray((E[]) Array.newInstance(this.storageClassType, this.size()));
        } else {
            throw new FahNotSupportedException("Unknown output array type, because storage class type is null!");
        }
    }

    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    public E[] toArrayEx() {
        return this.getValues();
    }

    @Override
    public IWritableMulValue<E> batchSet(E[] src) {
        throw new FahNotSupportedException("Not Support this method!");
    }

    @Override
    public int addEx(E value) {
        int size = this.size();
        // The new element's position is the size before adding.
        return this.add(value) ? size : -1;
    }

    @Override
    public int batchAdd(Collection<? extends E> newValues) {
        if (newValues != null && !newValues.isEmpty()) {
            int size = this.size();
            // Returns the size after adding, one past the last index. Example: 3 rows plus 2 new
            // gives 5.
            return this.addAll(newValues) ? size + newValues.size() : -1;
        } else {
            return -1;
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public List<E> removeRowByIndexes(final Integer[] removeIndexes) {
        if (removeIndexes == null || removeIndexes.length == 0) {
            return Collections.emptyList();
        } else if (removeIndexes.length == 1) {
            int removeIndex = removeIndexes[0];
            // A single index outside the list returns an empty list and does not throw.
            if (removeIndex < 0 || removeIndex >= this.size()) {
                return Collections.emptyList();
            } else {
                E buf = this.get(removeIndex);
                this.remove(removeIndex);
                return Collections.singletonList(buf);
            }
        } else {
            // 升序排列，与下面按行号递增的遍历顺序保持一致
            Arrays.sort(removeIndexes, Comparator.naturalOrder());

            // Several indexes: kept rows are copied into newBuf, and the list is then cleared and
            // refilled from it. Arrays.sort above reorders the caller's array in place.
            int oldSize = this.size(), totalRemoveCnt = removeIndexes.length;
            E buf;
            List<E> newBuf = new ArrayList<>(oldSize), removed = new ArrayList<>(totalRemoveCnt);
            // The pointer starts at the smallest index. Example: indexes {3,1} on 5 rows sort to
            // {1,3}; rows 1 and 3 are returned, and rows 0, 2 and 4 are kept.
            int curRemoveRowPos = 0, removeIndex = removeIndexes[curRemoveRowPos];

            for (int i = 0; i < oldSize; i++) {
                buf = this.get(i);
                if (i == removeIndex) {
                    removed.add(buf);
                    while ((curRemoveRowPos + 1) < totalRemoveCnt && removeIndex <= i) {
                        // A repeated index removes its row once, because the pointer moves past all
                        // its copies after the first match.
                        removeIndex = removeIndexes[++curRemoveRowPos];
                    }
                } else {
                    newBuf.add(buf);
                }
            }
            this.clear();
            this.addAll(newBuf);
            return removed;
        }
    }

    public Class<E> getStorageClassType() {
        return storageClassType;
    }

    public void setStorageClassType(Class<E> storageClassType) {
        this.storageClassType = storageClassType;
    }

}
