// Stand-in for the vendor library's kd.fi.bd.model.common.PairTuple: a key/value pair with value equality.
package kd.fi.bd.model.common;

import java.io.Serializable;
import java.util.Objects;

public class PairTuple<K, V> implements Serializable {
    protected K key;
    protected V value;

    public PairTuple() {}

    public PairTuple(K key, V value) {
        this.key = key;
        this.value = value;
    }

    public K getKey() { return key; }
    public void setKey(K key) { this.key = key; }
    public V getValue() { return value; }
    public void setValue(V value) { this.value = value; }

    /** Sets both parts and returns this pair (for reuse as a lookup buffer). */
    public PairTuple<K, V> reset(K key, V value) {
        this.key = key;
        this.value = value;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PairTuple)) {
            return false;
        }
        PairTuple<?, ?> p = (PairTuple<?, ?>) o;
        return Objects.equals(key, p.key) && Objects.equals(value, p.value);
    }

    @Override
    public int hashCode() { return Objects.hash(key, value); }

    @Override
    public String toString() { return "(" + key + ", " + value + ")"; }
}
