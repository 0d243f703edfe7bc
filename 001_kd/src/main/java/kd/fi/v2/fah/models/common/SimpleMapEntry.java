/*
 * A mutable Map.Entry meant to be refilled with reset and handed out again, instead of creating a
 * new entry for each pair. Because reset returns the same object, a caller that keeps a reference
 * sees later resets. equals and hashCode are not overridden, so entries compare by identity.
 */
package kd.fi.v2.fah.models.common;

import java.util.Map;

/**
 * 可复用的Map.Entry：reset后返回自身
 */
public class SimpleMapEntry<K, V> implements Map.Entry<K, V> {
    protected K key;
    protected V value;

    public SimpleMapEntry() {
    }

    public SimpleMapEntry<K, V> reset(K key, V value) {
        this.key = key;
        this.value = value;
        return this;
    }

    @Override
    public K getKey() {
        return key;
    }

    @Override
    public V getValue() {
        return value;
    }

    @Override
    public V setValue(V value) {
        V old = this.value;
        this.value = value;
        return old;
    }
}
