// Stand-in for the host platform's kd.bos.dataentity.collections.IKeyedCollectionBase: a collection whose items are also found by key.
package kd.bos.dataentity.collections;

public interface IKeyedCollectionBase<K, V> {
    V get(K key);

    boolean isCaseSensitive();
}
