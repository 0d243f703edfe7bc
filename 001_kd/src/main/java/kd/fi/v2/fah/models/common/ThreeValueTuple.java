/*
 * Groups three values under two sets of names: key, type and value, or item1, item2 and item3,
 * which read the same fields. Equality and hashing use all three fields, so a tuple can serve as a
 * map key. toString prints the fields in order, so key a, type 1 and value x give (a, 1, x).
 */
package kd.fi.v2.fah.models.common;

import java.io.Serializable;
import java.util.Objects;

/**
 * 三元组：key(item1)、type(item2)、value(item3)；可作为Map的Key
 */
public class ThreeValueTuple<K, T, V> implements Serializable {
    protected K key;
    protected T type;
    protected V value;

    /**
     * Leaves all three fields null; two such tuples are equal and hash alike.
     */
    public ThreeValueTuple() {
    }

    public ThreeValueTuple(K key, T type, V value) {
        this.key = key;
        this.type = type;
        this.value = value;
    }

    public K getKey() {
        return key;
    }

    public T getType() {
        return type;
    }

    public V getValue() {
        return value;
    }

    public K getItem1() {
        return key;
    }

    public T getItem2() {
        return type;
    }

    public V getItem3() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals a plain tuple
        // with the same three values. This keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        ThreeValueTuple<?, ?, ?> that = (ThreeValueTuple<?, ?, ?>) o;
        return Objects.equals(key, that.key) && Objects.equals(type, that.type) && Objects.equals(value, that.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, type, value);
    }

    @Override
    public String toString() {
        return "(" + key + ", " + type + ", " + value + ")";
    }
}
