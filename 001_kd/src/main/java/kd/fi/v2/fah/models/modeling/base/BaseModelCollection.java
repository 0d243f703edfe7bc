/*
 * A collection model whose own key is its number, while its children stay keyed by K in the
 * inherited storage.
 */
package kd.fi.v2.fah.models.modeling.base;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * 以编码为自身索引Key、按子项Key索引子项的模型集合
 *
 * @param <K> 子项Key类型
 * @param <V> 子项类型
 */
public class BaseModelCollection<K, V> extends AbstractBaseModelCollection<String, K, V> {

    public BaseModelCollection() {
        super();
    }

    public BaseModelCollection(Long id, String number, String name) {
        super(id, number, name);
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getItemKey() {
        // Kept out of JSON because it only repeats number.
        return number;
    }
}
