package kd.fi.v2.fah.models.flex;

import java.util.function.BiConsumer;
import kd.fi.v2.fah.models.valueset.IValueSetMeta;
import kd.fi.v2.fah.sqlbuilder.IFlexFieldLookup;

/**
 * 弹性字段分组元数据
 *
 * @param <FIELD> 弹性字段类型
 */
public interface IFlexGrpMeta<FIELD extends IFlexFieldMeta> extends IValueSetMeta<FIELD>, IFlexFieldLookup<FIELD> {
    /**
     * 按顺序遍历字段（序号, 字段）
     */
    void forEach(BiConsumer<Integer, FIELD> consumer);
}
