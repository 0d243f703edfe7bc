/*
 * Array storage with a staging list. cache appends to a side list that get and size do not see.
 * flush moves that list into the array, either building the array from it when none exists or
 * appending through batchAdd. The staging fields are transient and left out of JSON, so values
 * cached but not flushed are lost when the storage is serialized.
 */
package kd.fi.v2.fah.storage.impl;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;
import kd.fi.v2.fah.storage.ICacheableOpenDataStorage;

/**
 * 带缓存的数组存储：cache的元素不参与get/size，flush时追加到数组尾部
 */
public class CacheableMutableArrayStorage<V> extends MutableArrayStorage<V> implements ICacheableOpenDataStorage<V> {
    /**
     * 缓存的元素
     */
    @JSONField(serialize = false)
    @JsonIgnore
    protected transient List<V> cacheList;
    /**
     * 缓存元素个数
     */
    @JSONField(serialize = false)
    @JsonIgnore
    protected transient int cachedSize;

    public CacheableMutableArrayStorage() {
        super();
    }

    public CacheableMutableArrayStorage(Object[] values, Class clazzType) {
        super(values, clazzType);
    }

    public CacheableMutableArrayStorage(int initialSize, Class clazzType) {
        super(initialSize, clazzType);
    }

    @Override
    public int cache(V value) {
        // The staging list is created on first use and dropped after each flush or clear.
        if (this.cacheList == null) {
            this.cacheList = new ArrayList<>();
        }
        this.cacheList.add(value);
        // Returns the position inside the staging list, not in the array: the first cached value
        // gets 0 and the second gets 1, whatever the array already holds.
        return this.cachedSize++;
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public int cachedSize() {
        return this.cachedSize;
    }

    /**
     * 缓存元素转为数组，元素类型取当前存储类型（未知时取首个非空元素的类型）
     */
    protected V[] cacheListToArray() {
        Class<?> clazzType = this.foundClassType(this.cacheList);
        return this.cacheList.toArray((V[]) Array.newInstance(clazzType != null ? clazzType : Object.class, this.cacheList.size()));
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public boolean flush() {
        if (this.cachedSize > 0) {
            if (this.values == null) {
                this.values = cacheListToArray();
                // The new array holds exactly the cached values, so the store position is set to
                // their count.
                this.__current_store_pos = this.cachedSize;
            } else {
                this.batchAdd(this.cacheList);
            }
            this.cachedSize = 0;
            this.cacheList = null;
            return true;
        }
        return false;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public List<V> getCacheList() {
        return this.cacheList;
    }

    @Override
    public boolean clearCache() {
        if (this.cachedSize > 0) {
            this.cachedSize = 0;
            this.cacheList = null;
            return true;
        }
        return false;
    }
}
