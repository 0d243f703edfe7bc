/*
 * Keyed array storage. Unless a key function is passed in, the key of each element comes from the
 * element itself through IDataItemKey.
 */
package kd.fi.v2.fah.storage.impl;

import java.util.function.Function;
import kd.fi.v2.fah.storage.IDataItemKey;

/**
 * 默认的Map索引数组存储：未指定Key提取器时，元素Key取自IDataItemKey.getItemKey()
 */
public class BaseMutableArrayMapStorage<K, V> extends AbstractMutableArrayMapStorage<K, V> {

    public BaseMutableArrayMapStorage() {
        super(BaseMutableArrayMapStorage::parseDataItemKey);
    }

    public BaseMutableArrayMapStorage(Function<V, K> itemKeyParser) {
        super(itemKeyParser);
    }

    public BaseMutableArrayMapStorage(int initialSize, Class<V> clazzType, boolean caseSensitive) {
        this(initialSize, clazzType, caseSensitive, BaseMutableArrayMapStorage::parseDataItemKey);
    }

    public BaseMutableArrayMapStorage(int initialSize, Class<V> clazzType, boolean caseSensitive, Function<V, K> itemKeyParser) {
        super(initialSize, clazzType, caseSensitive, itemKeyParser);
    }

    protected static <K, V> K parseDataItemKey(V item) {
        // With the default parser, an element that does not implement IDataItemKey throws
        // ClassCastException here.
        return ((IDataItemKey<K>) item).getItemKey();
    }

    @Override
    protected K getItemKey(V item) {
        // 反序列化后Key提取器（transient）为空时，回到默认的IDataItemKey提取
        if (this.itemKeyParser == null) {
            // Once the key function is lost, even a storage built with a custom key function falls
            // back to IDataItemKey from here on.
            this.itemKeyParser = BaseMutableArrayMapStorage::parseDataItemKey;
        }
        return super.getItemKey(item);
    }
}
