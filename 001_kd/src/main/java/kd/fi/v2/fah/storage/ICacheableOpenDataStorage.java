/*
 * Write-behind storage contract: values pile up through cache or cacheAll, flush moves them into
 * storage together, and clearCache drops them unwritten.
 */
package kd.fi.v2.fah.storage;

import java.util.Collection;

/**
 * 可缓存的数据存储：先缓存元素，flush时再一次性写入存储
 */
public interface ICacheableOpenDataStorage<E> {
    /**
     * 缓存元素，返回缓存中的位置
     */
    int cache(E value);

    default void cacheAll(Collection<E> values) {
        if (values != null) {
            for (E value : values) {
                this.cache(value);
            }
        }
    }

    int cachedSize();

    /**
     * 把缓存元素写入存储；有元素写入时返回true
     */
    boolean flush();

    boolean clearCache();
}
