/*
 * Adds keyed lookup and removal to AbstractCacheableArrayModelCollection by choosing
 * BaseMutableArrayMapStorage, which indexes children through the key parser. Every accessor here
 * treats a null collections field as an empty collection.
 */
package kd.fi.v2.fah.models.modeling.base;

import java.util.function.Function;
import kd.fi.v2.fah.storage.IDataItemKey;
import kd.fi.v2.fah.storage.impl.BaseMutableArrayMapStorage;

/**
 * 按子项Key建立索引的模型集合：子项存放于BaseMutableArrayMapStorage
 *
 * @param <COLLECTION_KEY> 集合自身的索引Key类型
 * @param <K>              子项Key类型
 * @param <V>              子项类型
 */
public abstract class AbstractBaseModelCollection<COLLECTION_KEY, K, V>
        extends AbstractCacheableArrayModelCollection<COLLECTION_KEY, V, BaseMutableArrayMapStorage<K, V>> {

    protected AbstractBaseModelCollection() {
        super();
    }

    protected AbstractBaseModelCollection(Long id, String number, String name) {
        super(id, number, name);
    }

    /**
     * 子项Key提取器：默认取子项的IDataItemKey.getItemKey()
     */
    protected Function<V, K> getItemKeyParser() {
        // Unless a subclass overrides this, every child must implement IDataItemKey<K>; any other
        // child makes this cast throw ClassCastException when the storage applies the parser.
        return item -> ((IDataItemKey<K>) item).getItemKey();
    }

    @Override
    protected BaseMutableArrayMapStorage<K, V> __createStorage() {
        BaseMutableArrayMapStorage<K, V> storage = new BaseMutableArrayMapStorage<>(this.getItemKeyParser());
        Class<V> vClass = this.getStoreValueClassType();
        // The custom serialization class is set only when the subclass reports a value class.
        if (vClass != null) {
            storage.setCustomSerializeClass(vClass);
        }
        return storage;
    }

    @Override
    protected BaseMutableArrayMapStorage<K, V> __createStorage(int newSize, Class clazzType) {
        return new BaseMutableArrayMapStorage<>(newSize, clazzType, true, this.getItemKeyParser());
    }

    /**
     * 按子项Key获取子项，不存在时返回null
     */
    public V get(K key) {
        if (collections == null) return null;
        return collections.get(key);
    }

    /**
     * 按子项Key获取子项位置，不存在时返回-1
     */
    public int getIndex(K key) {
        if (collections == null) return -1;
        return collections.getIndex(key);
    }

    /**
     * 按子项Key移除子项，返回被移除的子项（不存在时为null）
     */
    public V removeEx(K key) {
        // Checking the index first means a missing key returns null without touching the storage
        // or calling updateValueReference.
        if (collections == null || collections.getIndex(key) < 0) return null;
        return updateValueReference(collections.removeEx(key), true);
    }
}
