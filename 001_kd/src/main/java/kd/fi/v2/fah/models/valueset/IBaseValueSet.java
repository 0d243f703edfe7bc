/*
 * A value row that can also hand out the value set metadata describing its columns.
 */
package kd.fi.v2.fah.models.valueset;

/**
 * 带值集元数据的值集合
 *
 * @param <V> 值类型
 */
public interface IBaseValueSet<V> extends IBaseSimpleValueRow<V> {
    IValueSetMeta<?> getMeta();
}
