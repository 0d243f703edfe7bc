/*
 * Cacheable, writable multi-value storage that is also a java.util.List, adding bulk row removal
 * by index.
 */
package kd.fi.v2.fah.storage;

import java.util.List;

public interface ICacheableReadWritableMulValue<E> extends ICacheableOpenDataStorage<E>, IReadWritableMulValue<E>, List<E> {
    /**
     * 删除指定行号的数据
     */
    E remove(int index);
    List<E> removeRowByIndexes(Integer[] removeIndexes);
}
