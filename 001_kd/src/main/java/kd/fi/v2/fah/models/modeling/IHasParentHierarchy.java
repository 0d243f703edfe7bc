/*
 * Lets a model element read and set the object that owns it.
 */
package kd.fi.v2.fah.models.modeling;

/**
 * 带上级引用的模型元素（如：字段所属的分组、分组所属的模型）
 *
 * @param <P> 上级对象类型
 */
public interface IHasParentHierarchy<P> {
    P getParent();

    void setParent(P parent);
}
