/*
 * An iterable group of value sets that can report whether it holds none.
 */
package kd.fi.v2.fah.models.valueset;

/**
 * 值集合的集合
 *
 * @param <V> 值集合类型
 */
public interface IBaseSimpleValueSetCollection<V extends IBaseSimpleValueSet> extends Iterable<V> {
    boolean isEmpty();
}
