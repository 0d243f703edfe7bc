package kd.fi.v2.fah.models.valueset;

/**
 * 可写的值集合：按列设置值
 *
 * @param <V> 值类型
 */
public interface IBaseSimpleWritableValueSet<V> extends IBaseSimpleValueSet<V> {
    /**
     * 设置列值，返回列位置
     *
     * @param addOrUpdate 列不存在时是否新增
     */
    int setColumnValue(int colIdx, V newValue, boolean addOrUpdate);

    /**
     * 添加列值，返回列位置
     */
    int addColumnValue(int colIdx, V newValue);

    /**
     * 整体更新列值
     *
     * @param skipColumnCntCheck 是否跳过列数检查
     */
    void _updateStorageValues(V[] newValues, boolean skipColumnCntCheck);
}
