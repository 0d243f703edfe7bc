// Stand-in for the host platform's kd.bos.util.LRUCacheMap: a thread-safe map that drops the least recently used entry beyond its capacity.
package kd.bos.util;

import java.util.*;

public class LRUCacheMap<K, V> extends AbstractMap<K, V> {
    private final Map<K, V> map;

    public LRUCacheMap(int capacity) {
        this.map = Collections.synchronizedMap(new LinkedHashMap<K, V>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<K, V> eldest) { return size() > capacity; }
        });
    }

    @Override public V get(Object key) { return map.get(key); }
    @Override public V put(K key, V value) { return map.put(key, value); }
    @Override public V remove(Object key) { return map.remove(key); }
    @Override public boolean containsKey(Object key) { return map.containsKey(key); }
    @Override public void clear() { map.clear(); }
    @Override public int size() { return map.size(); }
    @Override public Set<Entry<K, V>> entrySet() { return map.entrySet(); }
}
