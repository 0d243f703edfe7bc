/*
 * Supplies the key under which an element is indexed in keyed collections.
 */
package kd.fi.v2.fah.storage;

/**
 * 数据元素的索引Key：集合按该Key建立索引（如BaseMutableArrayMapStorage）
 *
 * @param <K> Key类型
 */
public interface IDataItemKey<K> {
    K getItemKey();
}
