/*
 * A single name and value property of a model field, keyed by its name; equality covers both
 * parts.
 */
package kd.fi.v2.fah.models.modeling.impl;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;
import java.io.Serializable;
import java.util.Objects;
import kd.fi.v2.fah.storage.IDataItemKey;

/**
 * 字段属性配置（如：文本长度、小数精度、日期格式、默认值），以属性名为Key
 */
public class DataModelFieldPropCfg implements IDataItemKey<String>, Serializable {

    /**
     * 属性名（FieldPropEnum的编码）
     */
    protected String name;
    /**
     * 属性值
     */
    protected Object propValue;

    public DataModelFieldPropCfg() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getPropValue() {
        return propValue;
    }

    public void setPropValue(Object propValue) {
        this.propValue = propValue;
    }

    /**
     * Kept out of JSON because it only repeats name.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getItemKey() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DataModelFieldPropCfg that = (DataModelFieldPropCfg) o;
        // propValue is compared with its own equals, so the value type matters: Integer 2 and Long
        // 2 make two unequal properties.
        return Objects.equals(name, that.name) && Objects.equals(propValue, that.propValue);
    }

    @Override
    public int hashCode() {
        // Built from the same two values as equals, so equal properties always share a hash code.
        return Objects.hash(name, propValue);
    }

    @Override
    public String toString() {
        return "DataModelFieldPropCfg{name='" + name + "', propValue=" + propValue + '}';
    }
}
