/*
 * Base of configuration models with an id, number, name and description; these four fields are
 * also what equality and hashing use. The base validation insists only on the number. It returns a
 * mutable error list, so overrides or callers can append their own findings.
 */
package kd.fi.v2.fah.models.modeling.base;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.storage.IDataItemKey;

/**
 * 配置模型的基础属性：id、编码、名称、描述
 *
 * @param <ID>  id类型
 * @param <KEY> 模型索引Key类型（IDataItemKey）
 */
public abstract class AbstractBasePropModelCfg<ID, KEY> implements IDataItemKey<KEY>, Serializable {

    /**
     * Ordinals 1 to 4 put these four properties first in fastjson output; the subclasses shown use
     * higher ordinals for their own properties.
     */
    @JSONField(ordinal = 1)
    protected ID id;
    @JSONField(ordinal = 2)
    protected String number;
    @JSONField(ordinal = 3)
    protected String name;
    @JSONField(ordinal = 4)
    protected String description;

    protected AbstractBasePropModelCfg() {
    }

    protected AbstractBasePropModelCfg(ID id, String number, String name) {
        this.id = id;
        this.number = number;
        this.name = name;
    }

    public ID getId() {
        return id;
    }

    public void setId(ID id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * 校验配置，返回错误列表（错误信息, 出错对象）；无错误时为空列表（可追加）
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public List<PairTuple<String, Object>> isValidConfig() {
        // A fresh list is made on every call, so it may be appended to; an empty list means valid,
        // and the result is never null.
        List<PairTuple<String, Object>> error = new ArrayList<>(2);
        // When isBlank reports the number blank, one pair is added with this object as the
        // offending item; id and name are never checked.
        if (StringUtils.isBlank(this.number)) {
            error.add(new PairTuple<>("Number is Null", this));
        }
        return error;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // This compares getClass rather than using instanceof, so objects of two different
        // subclasses are never equal even when their base fields match. Fields added by a subclass
        // take no part unless that subclass overrides equals.
        if (o == null || getClass() != o.getClass()) return false;
        AbstractBasePropModelCfg<?, ?> that = (AbstractBasePropModelCfg<?, ?>) o;
        return Objects.equals(id, that.id) && Objects.equals(number, that.number)
                && Objects.equals(name, that.name) && Objects.equals(description, that.description);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, number, name, description);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{id=" + id + ", number='" + number + "', name='" + name
                + "', description='" + description + "'}";
    }
}
