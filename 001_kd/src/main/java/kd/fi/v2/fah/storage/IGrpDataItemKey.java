package kd.fi.v2.fah.storage;

/**
 * 分组数据元素的索引Key（用于按分组查找数据资源）
 */
public interface IGrpDataItemKey<K> extends IDataItemKey<K> {
}
