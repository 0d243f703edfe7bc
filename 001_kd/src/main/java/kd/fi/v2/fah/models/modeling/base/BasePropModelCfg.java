/*
 * A concrete base model with a Long id, keyed by its number, that can also list its base
 * properties against their database column names.
 */
package kd.fi.v2.fah.models.modeling.base;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;
import java.util.LinkedHashMap;

/**
 * 以Long为id、以编码为索引Key的配置模型
 */
public class BasePropModelCfg extends AbstractBasePropModelCfg<Long, String> {

    public BasePropModelCfg() {
        super();
    }

    public BasePropModelCfg(Long id, String number, String name) {
        super(id, number, name);
    }

    public BasePropModelCfg(String number, String name, String description) {
        // No id is passed here, so it stays null.
        super(null, number, name);
        this.description = description;
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getItemKey() {
        return number;
    }

    /**
     * 属性与数据库列的对应：属性名 -> {数据库列名, 属性值}（按插入顺序）
     */
    public LinkedHashMap<String, Object[]> queryProps() {
        // Insertion order is id, number, name, description, and each value pairs the column name
        // with the current value; for example, number "A01" gives fnumber with "A01". Later setter
        // calls do not change a map that was already returned.
        LinkedHashMap<String, Object[]> result = new LinkedHashMap<>(4);
        result.put("id", new Object[]{"fid", id});
        result.put("number", new Object[]{"fnumber", number});
        result.put("name", new Object[]{"fname", name});
        result.put("description", new Object[]{"fdescription", description});
        return result;
    }
}
