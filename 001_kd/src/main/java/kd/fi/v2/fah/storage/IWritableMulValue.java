/*
 * Write operations for indexed multi-value storage: set, batch set, append, batch append, clear.
 */
package kd.fi.v2.fah.storage;

import java.util.Collection;

public interface IWritableMulValue<V> {
    V set(int index, V value);

    IWritableMulValue<V> batchSet(V[] src);

    int addEx(V value);

    boolean add(V value);

    int batchAdd(Collection<? extends V> src);

    void clear();
}
