/*
 * Keeps elements in an array inherited from CacheableMutableArrayStorage and keeps a
 * key-to-position map beside it, so elements can be found by the key that itemKeyParser extracts.
 * Writes through put, set, addEx, update and batchAdd change indexMap together with the array.
 * Removals, sorts, flush and deserialization call __rebuildIndex to re-map positions from a start
 * slot to the end. The map is a HashMap when caseSensitive is true and a case-insensitive map
 * otherwise, and the choice is fixed when the map is created. __current_store_pos is the next free
 * slot that new keys are assigned to.
 */
package kd.fi.v2.fah.storage.impl;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

import kd.bos.dataentity.collections.IKeyedCollectionBase;
import kd.fi.bd.util.iterators.impl.ArrayIterator;
import kd.fi.v2.fah.models.common.SimpleMapEntry;

import org.apache.commons.collections4.map.CaseInsensitiveMap;

/**
 * 提供数据集合的Map索引
 *
 * @param <K> 索引Key类型
 * @param <V> 数据元素类型
 */
public abstract class AbstractMutableArrayMapStorage<K, V> extends CacheableMutableArrayStorage<V> implements IKeyedCollectionBase<K, V>, Serializable {

    /**
     * 字段key是否大小写敏感
     */
    protected boolean caseSensitive = true;
    /**
     * 扩展属性与数组索引的映射
     */
    @JSONField(serialize = false)
    @JsonIgnore
    protected Map<K, Integer> indexMap;
    /**
     * 元素key提取器
     */
    protected transient Function<V, K> itemKeyParser;


    /**
     * 默认构造函数
     */
    protected AbstractMutableArrayMapStorage(Function<V, K> itemKeyParser) {
        // indexMap stays null here; it is created lazily by put, batchAdd or __rebuildIndex, and
        // lookups on a null map return null or -1.
        this.itemKeyParser = itemKeyParser;
    }

    public AbstractMutableArrayMapStorage(V[] values, Class clazzType, Function<V, K> itemKeyParser) {
        this(values, clazzType, Boolean.TRUE, itemKeyParser);
    }

    public AbstractMutableArrayMapStorage(V[] values, Class clazzType, boolean caseSensitive, Function<V, K> itemKeyParser) {
        super(values, clazzType);
        this.caseSensitive = caseSensitive;
        this.itemKeyParser = itemKeyParser;
        // Indexes every supplied value from slot 0; when two values share a key, the later slot
        // wins because each put overwrites the earlier entry.
        this.__rebuildIndex(0);
    }

    /**
     * 指定初始化空间长度构造函数
     */
    public AbstractMutableArrayMapStorage(int initialSize, Class<V> clazzType, boolean caseSensitive, Function<V, K> itemKeyParser) {
        super(initialSize, clazzType);
        this.itemKeyParser = itemKeyParser;
        this.caseSensitive = caseSensitive;
        // The map is created now, so the case mode chosen here is fixed for this map.
        this.indexMap = createIndexMap();
    }


    @Override
    public String toString() {
        return "AbstractMutableArrayMapStorage{" +
                "caseInsensitive=" + caseSensitive +
                ", indexMap=" + indexMap +
                ", values=" + Arrays.toString(values) +
                ", __current_store_pos=" + __current_store_pos +
                '}';
    }

    private Map<K, Integer> createIndexMap() {
        // With CaseInsensitiveMap, keys that differ only by letter case share one entry.
        return caseSensitive ? new HashMap<>(4) : new CaseInsensitiveMap(4);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public int getIndexSize() {
        // Returns 0 instead of failing while no element has been indexed yet.
        return this.indexMap != null ? this.indexMap.size() : 0;
    }

    /**
     * 私有的数据保存方法：外部尽量不要调用
     *
     * @param key     索引Key
     * @param element 数据元素对象
     * @return 数据保存的位置索引
     */
    protected int put(K key, V element) {
        if (indexMap == null) indexMap = createIndexMap();
        int valIndex;
        // computeIfAbsent stores __current_store_pos for an unseen key and returns it, so a result
        // below that position means the key already had a slot, which is overwritten; otherwise
        // the element is appended. Example: with 3 stored items and a new key, valIndex is 3, the
        // element goes to slot 3 and the position becomes 4.
        if ((valIndex = indexMap.computeIfAbsent(key, k -> __current_store_pos)) < __current_store_pos) {
            this.set(valIndex, element);
        } else {
            // super.set skips the key bookkeeping in this.set, because computeIfAbsent has already
            // mapped the key to this slot.
            super.set(valIndex, element);
            __current_store_pos++;
        }
        return valIndex;
    }

    /**
     * 获取元素的Key
     *
     * @param item 元素对象
     * @return 元素对象的Key
     */
    protected K getItemKey(V item) {
        // A null item gives a null key, which addEx, update and batchAdd treat as 'do not store'.
        return item == null ? null : this.itemKeyParser.apply(item);
    }

    /**
     * 设置指定索引位置数据
     *
     * @param index    数据元素索引位置
     * @param newValue 新的数据元素值
     * @return 原有索引位置的旧数据对象
     * @throws IndexOutOfBoundsException 索引越界异常
     */
    @Override
    public V set(int index, V newValue) {
        // The range check runs before the map is touched, so a bad index leaves the index
        // unchanged.
        if (!validateIndex(index))
            throw new IndexOutOfBoundsException(String.format("Index=%s, Value=%s", index, newValue));
        V oldValue = this.get(index);
        K oldKey = getItemKey(oldValue);
        // Drops the old element's key first, so if the new element has a different key, the old
        // key no longer resolves to this slot.
        indexMap.remove(oldKey);

        V setValue = super.set(index, newValue);
        if (setValue != null) {
            Integer duplicateIdx = indexMap.put(getItemKey(newValue), index);
            if (duplicateIdx != null && duplicateIdx != index)
                this.removeByIndex(duplicateIdx);
        }
        return setValue;
    }

    @Override
    public int addEx(final V value) {
        K key = getItemKey(value);
        // Items whose key is null are not stored, and -1 is returned.
        return key != null ? put(key, value) : -1;
    }

    /**
     * 保存取值对象：如果名称已经存在，那么该保存操作相当于执行set，值为新的数据对象元素，如果没有指定Key的元素存在且允许自动新增，则新增该数据元素
     *
     * @param value   数据元素对象
     * @param autoAdd Key不存在时是否新增
     * @return 数据保存的位置索引
     */
    public int update(V value, boolean autoAdd) {
        K key = getItemKey(value);
        // A null key stores nothing and returns -1.
        if (key == null) return -1;
        int valIndex = -1;
        if (indexMap == null) {
            if (autoAdd) return put(key, value);
        } else if ((valIndex = indexMap.getOrDefault(key, -1)) == -1) {
            if (autoAdd) return put(key, value);
        } else {
            // For a key that exists, the element is replaced in place, and its existing slot is
            // returned.
            this.set(valIndex, value);
        }
        return valIndex;
    }

    /**
     * 重写父类的批量添加方法，支持Map类型的数据结构存储和索引映射。
     *
     * @param newValues 要批量添加的数据集合, 元素为数据对象列表
     * @return 批量添加后的最后数据位置索引, 如果集合为空则返回-1
     */
    @Override
    public int batchAdd(Collection<? extends V> newValues) {
        if (newValues != null && !newValues.isEmpty()) {
            // New items are gathered in a LinkedHashMap keyed by item key, so they keep their
            // input order, and a key repeated within newValues is appended once, holding its last
            // value.
            LinkedHashMap<K, Object[]> newAddBuf = new LinkedHashMap<>(newValues.size());
            K itemKey;
            int index;
            if (indexMap == null) indexMap = createIndexMap();
            for (V val : newValues) {
                if ((itemKey = this.getItemKey(val)) == null) continue;
                // The first item with a non-null key fixes the element class used for growing the
                // array when none was set yet.
                if (this._clazzType == null) this._clazzType = (Class<V>) val.getClass();
                // Keys that are already indexed are overwritten in place through super.set, and
                // their map entry stays as it is.
                if ((index = indexMap.getOrDefault(itemKey, -1)) >= 0) {
                    super.set(index, val);
                } else {
                    newAddBuf.put(itemKey, new Object[]{itemKey, val});
                }
            }

            //存储新增的元素集
            if (ensureCapacity(__current_store_pos + newAddBuf.size(), this._clazzType)) {
                for (Object[] buf : newAddBuf.values()) {
                    indexMap.put((K) buf[0], __current_store_pos);
                    this.values[__current_store_pos++] = (V) buf[1];
                }
            }
            // Returns the next free slot, one past the last element. Example: 3 stored items plus
            // 2 new keys returns 5.
            return __current_store_pos;
        } else {
            return -1;
        }
    }

    /**
     * 根据索引下标移除指定下标位置的数据元素
     *
     * @param index 要移除对象的索引
     * @return 从数组中移除的对象
     */
    @Override
    public V removeByIndex(int index) {
        // Only a non-null removed element triggers map updates: its key is dropped and every key
        // at or after index is re-mapped to match the array.
        V result = super.removeByIndex(index);
        if (result != null) {
            indexMap.remove(this.getItemKey(result));
            this.__rebuildIndex(index);
        }
        return result;
    }

    public V removeEx(K key) {
        // An unknown key passes -1 on to removeByIndex.
        return removeByIndex(getIndex(key));
    }

    @Override
    public List<V> batchRemoveByRange(int start, int end) {
        List<V> result = super.batchRemoveByRange(start, end);
        // Each removed key is dropped, then positions from start onward are re-mapped.
        if (result != null && !result.isEmpty()) {
            for (V item : result) {
                indexMap.remove(this.getItemKey(item));
            }
            this.__rebuildIndex(start);
        }
        return result;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    public void clear() {
        super.clear();
        // The map can still be null if nothing was ever stored.
        if (this.indexMap != null) indexMap.clear();
    }

    /**
     * 输出缓存的数据具集合
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public boolean flush() {
        // Remembers the end position before flushing, so only the slots added by the flush need
        // re-mapping.
        int startReIndexPos = __current_store_pos;
        if (this.cachedSize > 0) {
            // With no array yet, the cached list becomes the array directly and the store position
            // equals the cached count, so the keys are indexed only by the rebuild below.
            if (this.values == null) {
                super.values = cacheListToArray();
                __current_store_pos = this.cachedSize;
            } else {
                // With an existing array, cached items merge through batchAdd, which overwrites
                // items whose keys already exist and appends the others.
                batchAdd(this.cacheList);
            }
            __rebuildIndex(startReIndexPos);
            this.cachedSize = 0;
            this.cacheList = null;
            return true;
        }
        return false;
    }

    private void __rebuildIndex(int startPos) {
        // A null array or an out-of-range start returns without any change.
        if (this.values == null || startPos < 0 || startPos >= this.values.length) return;
        if (indexMap == null) indexMap = createIndexMap();
        Object buf;
        // Scans to the array's length, skipping null slots; it only adds or overwrites entries and
        // never removes stale ones.
        for (int i = startPos; i < this.values.length; i++) {
            if ((buf = this.values[i]) != null) indexMap.put(this.getItemKey((V) buf), i);
        }
    }

    public void rebuildIndex(int startPos) {
        this.__rebuildIndex(startPos);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Iterator<Map.Entry<K, V>> getMapEntryIterator() {
        return new Iterator<Map.Entry<K, V>>() {
            final ArrayIterator<V> srcIt = new ArrayIterator<>(values);
            // A single entry buffer is reset on every next call rather than a new entry being
            // allocated.
            final SimpleMapEntry<K, V> entryBuf = new SimpleMapEntry<>();

            @Override
            public boolean hasNext() {
                return srcIt.hasNext();
            }

            @Override
            public Map.Entry<K, V> next() {
                V buf = srcIt.next();
                return entryBuf.reset(getItemKey(buf), buf);
            }
        };
    }

    @Override
    public boolean isCaseSensitive() {
        return this.caseSensitive;
    }

    /**
     * Only the flag changes; an existing indexMap keeps its comparison mode until a new map is
     * created.
     */
    public void setCaseSensitive(boolean caseSensitive) {
        this.caseSensitive = caseSensitive;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Map<K, Integer> getIndexMap() {
        return this.indexMap;
    }

    /**
     * Replaces the map as given, without checking it against the array contents.
     */
    public void setIndexMap(Map<K, Integer> indexMap) {
        this.indexMap = indexMap;
    }

    public boolean containsKey(K key) {
        return this.indexMap != null && this.indexMap.containsKey(key);
    }

    @Override
    public V get(K key) {
        if (indexMap == null) return null;
        // An unknown key passes -1 to the array lookup.
        return super.get(indexMap.getOrDefault(key, -1));
    }

    public int getIndex(K key) {
        return indexMap == null ? -1 : indexMap.getOrDefault(key, -1);
    }

    @Override
    public boolean sort(Comparator comparator) {
        if (super.sort(comparator)) {
            // Overwriting entries from slot 0 is enough here, because sorting keeps the same set
            // of elements and only moves them.
            this.__rebuildIndex(0);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean sort(int fromIndex, int toIndex, Comparator comparator) {
        if (super.sort(fromIndex, toIndex, comparator)) {
            // Only the sorted range and the slots after it are re-mapped.
            this.__rebuildIndex(fromIndex);
            return true;
        } else {
            return false;
        }
    }

    @Override
    @JSONField(name = "data")
    public void setJsonSerializeV(Object values, Class clazzType, boolean caseSensitive) {
        super.setJsonSerializeV(values, clazzType, caseSensitive);
        // indexMap is excluded from JSON, so after this call rebuildAfterDeSerialize has to
        // rebuild it from slot 0.
        this.caseSensitive = caseSensitive;
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public boolean rebuildAfterDeSerialize() {
        this.__rebuildIndex(0);
        return true;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        AbstractMutableArrayMapStorage<?, ?> that = (AbstractMutableArrayMapStorage<?, ?>) o;
        // Two storages are equal only if their superclass state, case mode and key-to-position
        // maps all match.
        return this.caseSensitive == that.caseSensitive && Objects.equals(this.indexMap, that.indexMap);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), this.caseSensitive, this.indexMap);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public void setItemKeyParser(Function<V, K> itemKeyParser) {
        // itemKeyParser is transient, so after Java deserialization it must be set again before
        // any key can be extracted.
        this.itemKeyParser = itemKeyParser;
    }

}
