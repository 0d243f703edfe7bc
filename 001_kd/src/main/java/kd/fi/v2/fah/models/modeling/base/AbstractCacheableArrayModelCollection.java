/*
 * Provides a base for model configurations that own a lazily created array storage and forward the
 * storage and cache operations to it. Most write paths, and iterator and getCollections, create
 * the storage through __createStorage on first use. Reads such as get, size, getValues and flush
 * return null, 0 or false while no storage exists. Successful adds, and batchAdd, make values that
 * implement IHasParentHierarchy point to this collection as their parent. Subclasses supply both
 * storage factories and may name a value class for serialization.
 */
package kd.fi.v2.fah.models.modeling.base;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kd.bos.dataentity.entity.IDataStorage;
import kd.fi.v2.fah.models.modeling.IHasParentHierarchy;
import kd.fi.v2.fah.serializer.CustomJsonSerializer;
import kd.fi.v2.fah.serializer.LongJsonDeserializer;
import kd.fi.v2.fah.storage.ICacheableOpenDataStorage;
import kd.fi.v2.fah.storage.IOpenDataStorage;
import kd.fi.v2.fah.storage.IWritableMulValue;
import kd.fi.v2.fah.storage.impl.CacheableMutableArrayStorage;

/**
 * 默认可缓存 基础数组集合
 */
public abstract class AbstractCacheableArrayModelCollection<COLLECTION_KEY, V, STORAGE extends CacheableMutableArrayStorage<V>>
        extends AbstractBasePropModelCfg<Long, COLLECTION_KEY> implements ICacheableOpenDataStorage<V>, IOpenDataStorage<V> {
    /**
     * Serialized as "datas" through CustomJsonSerializer in both directions; the Integer.MAX_VALUE
     * ordinal places it after every other fastjson property.
     */
    @JSONField(name = "datas", serializeUsing = CustomJsonSerializer.class
            , deserializeUsing = CustomJsonSerializer.class, ordinal = Integer.MAX_VALUE)
    protected STORAGE collections;

    protected AbstractCacheableArrayModelCollection() {
        super();
    }

    public AbstractCacheableArrayModelCollection(Long id, String number, String name) {
        super(id, number, name);
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String toString() {
        return "AbstractCacheableArrayModelCollection{" +
                "id=" + id +
                ", number='" + number + '\'' +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", collections=" + collections +
                '}';
    }

    /**
     * Copies the id, number, name and description, then copies the source values into this
     * object's own storage, creating one if needed. If the source has no storage, the current
     * storage is left unchanged. Parent links of the copied values are not updated here.
     */
    protected void copyFrom(AbstractCacheableArrayModelCollection<COLLECTION_KEY, V, STORAGE> srcStorage) {
        this.id = srcStorage.id;
        this.number = srcStorage.number;
        this.name = srcStorage.name;
        this.description = srcStorage.description;
        if (srcStorage.collections != null) {
            if (this.collections == null) {
                this.collections = __createStorage();
            }
            this.collections.copyFrom(srcStorage.collections);
        }
    }

    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    public Iterator<V> iterator() {
        if (collections == null) {
            collections = __createStorage();
        }
        return collections.iterator();
    }

    /**
     * 创建原始储存对象
     */
    protected abstract STORAGE __createStorage();

    /**
     * Sized factory that reset uses when no storage exists yet.
     */
    protected abstract STORAGE __createStorage(int newSize, Class clazzType);

    /**
     * 代理 id
     */
    @Override
    @JSONField(deserializeUsing = LongJsonDeserializer.class)
    public Long getId() {
        return id;
    }

    /**
     * 代理 id
     */
    @Override
    @JSONField(deserializeUsing = LongJsonDeserializer.class)
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * 存储值的序列化类型，子类可覆盖指定；默认不指定
     */
    protected Class<V> getStoreValueClassType() {
        return null;
    }

    @Override
    public int cache(V value) {
        if (collections == null) {
            collections = __createStorage();
        }
        return collections.cache(value);
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public int cachedSize() {
        return collections == null ? 0 : collections.cachedSize();
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public boolean flush() {
        return collections != null ? collections.flush() : false;
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public boolean clearCache() {
        return collections != null ? collections.clearCache() : false;
    }

    /**
     * Only additions with asDelete false set the parent. Removal leaves the values as they are, so
     * removed values keep their old parent.
     */
    protected V updateValueReference(V value, boolean asDelete) {
        if (!asDelete && value instanceof IHasParentHierarchy) {
            ((IHasParentHierarchy) value).setParent(this);
        }
        return value;
    }

    protected void batchUpdateValueReference(Iterator<? extends V> value, boolean asDelete) {
        if (!asDelete && value != null) {
            value.forEachRemaining(v -> {
                if (v instanceof IHasParentHierarchy) {
                    ((IHasParentHierarchy) v).setParent(this);
                }
            });
        }
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public boolean isEmpty() {
        return collections == null || collections.isEmpty();
    }

    @Override
    public V get(int index) {
        return collections != null ? collections.get(index) : null;
    }

    @Override
    public V set(int index, V value) {
        if (collections == null) {
            collections = __createStorage();
        }
        return updateValueReference(collections.set(index, value), false);
    }

    @Override
    public IWritableMulValue<V> batchSet(V[] src) {
        if (collections == null) {
            collections = __createStorage();
        }
        return collections.batchSet(src);
    }

    @Override
    public int addEx(V value) {
        if (value == null) {
            return -1;
        }
        if (collections == null) {
            collections = __createStorage();
        }
        int result = collections.addEx(value);
        if (result >= 0) {
            updateValueReference(value, false);
        }
        return result;
    }

    @Override
    public int batchAdd(Collection<? extends V> newValues) {
        if (collections == null) {
            collections = __createStorage();
        }
        int result = collections.batchAdd(newValues);
        if (result >= 0) {
            batchUpdateValueReference(newValues.iterator(), false);
        }
        return result;
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public int size() {
        return collections != null ? collections.size() : 0;
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public void clear() {
        if (collections != null) {
            collections.clear();
        }
    }

    /**
     * 重新设置参数
     */
    @Override
    public void reset(int newSize, Class<V> clazzType) {
        if (collections == null) {
            collections = __createStorage(newSize, clazzType);
        } else {
            collections.reset(newSize, clazzType);
        }
    }

    @Override
    public List<V> batchRemoveByRange(int start, int end) {
        // Without storage, returns the shared immutable empty list. The removed values are passed
        // through with asDelete true, so their parents are left alone.
        if (collections == null) return Collections.EMPTY_LIST;
        List<V> result = collections.batchRemoveByRange(start, end);
        if (result != null && !result.isEmpty()) {
            batchUpdateValueReference(result.iterator(), true);
        }
        return result;
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public V[] getValues() {
        // Returns null, not an empty array, while no storage exists.
        return collections != null ? collections.getValues() : null;
    }

    @Override
    public boolean add(V v) {
        return addEx(v) >= 0;
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public V[] toArrayEx() {
        return getValues();
    }

    @Override
    public boolean sort(int fromIndex, int toIndex, Comparator<V> comparator) {
        return collections != null ? collections.sort(fromIndex, toIndex, comparator) : false;
    }

    @Override
    public boolean sort(Comparator<V> comparator) {
        return collections != null ? collections.sort(comparator) : false;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public IDataStorage memberClone() {
        return collections != null ? collections.memberClone() : null;
    }

    public STORAGE getCollections() {
        if (collections == null) {
            collections = __createStorage();
        }
        return collections;
    }

    /**
     * The field itself is never replaced. A null or empty argument empties the current storage, if
     * any. Otherwise the argument's values go through batchAdd, which creates storage when needed
     * and sets parents, so existing values stay in place.
     */
    public void setCollections(STORAGE collections) {
        if (collections == null || collections.isEmpty()) {
            if (this.collections != null) {
                this.collections.clear();
            }
        } else {
            this.batchAdd(Arrays.asList(collections.getValues()));
        }
    }

    /**
     * 从实体全路径中截取上一级全路径
     */
    protected String parseEntryParentNumber(String entryLongNumber, char pathSplitter) {
        int lastIndex = entryLongNumber.lastIndexOf(pathSplitter);
        return lastIndex >= 0 ? entryLongNumber.substring(0, lastIndex) : null;
    }

    protected String parseEntryParentNumber(String entryLongNumber) {
        return parseEntryParentNumber(entryLongNumber, '|');
    }

    @Override
    public boolean equals(Object o) {
        // Equality needs the exact same runtime class and equal storage only; id, number, name and
        // description are ignored, and hashCode matches this.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AbstractCacheableArrayModelCollection<?, ?, ?> that = (AbstractCacheableArrayModelCollection<?, ?, ?>) o;
        return Objects.equals(collections, that.collections);
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public int hashCode() {
        return Objects.hash(collections);
    }

}
