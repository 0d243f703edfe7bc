/*
 * LinkedHashMap in access order whose overridden read and write methods all take the instance
 * lock, so threads can share one bounded cache. Each get moves the entry to the end of the order.
 * After each insert, removeEldestEntry drops the head once the size exceeds maxSize.
 */
package kd.fi.v2.fah.cache.common.impl;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * 容量受限的LRU缓存：按访问顺序淘汰最久未用的项；常用操作已同步，可多线程共用
 */
public class FahLRUCacheStorageImpl<K, V> extends LinkedHashMap<K, V> {

    private static final long serialVersionUID = 1L;

    /**
     * 默认最大缓存项数
     */
    public static final int DEFAULT_MAX_SIZE = 1024;

    /**
     * Kept as given, not clamped. A limit of 0 or less makes every insert evict at once, so the
     * map stays empty.
     */
    protected final int maxSize;

    public FahLRUCacheStorageImpl() {
        this(DEFAULT_MAX_SIZE);
    }

    public FahLRUCacheStorageImpl(int maxSize) {
        // The initial capacity is the limit clamped to 1..65536, so a huge limit does not
        // preallocate a huge table. true selects access order instead of insertion order.
        super(Math.min(Math.max(maxSize, 1), 1 << 16), 0.75f, true);
        this.maxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        // Called after each insertion. Example with maxSize 2: insert a and b, read a, then insert
        // c; b is now the eldest and is dropped.
        return size() > maxSize;
    }

    @Override
    public synchronized V get(Object key) {
        // Synchronized even though it is a read, because in access order get relinks the entry and
        // so changes the map.
        return super.get(key);
    }

    @Override
    public synchronized V getOrDefault(Object key, V defaultValue) {
        return super.getOrDefault(key, defaultValue);
    }

    @Override
    public synchronized boolean containsKey(Object key) {
        return super.containsKey(key);
    }

    @Override
    public synchronized V put(K key, V value) {
        return super.put(key, value);
    }

    @Override
    public synchronized void putAll(Map<? extends K, ? extends V> m) {
        super.putAll(m);
    }

    @Override
    public synchronized V putIfAbsent(K key, V value) {
        return super.putIfAbsent(key, value);
    }

    @Override
    public synchronized V computeIfAbsent(K key, Function<? super K, ? extends V> mappingFunction) {
        return super.computeIfAbsent(key, mappingFunction);
    }

    @Override
    public synchronized V remove(Object key) {
        return super.remove(key);
    }

    @Override
    public synchronized void clear() {
        super.clear();
    }

    @Override
    public synchronized int size() {
        return super.size();
    }
}
