/*
 * Contract for field metadata: identity (id and number), display text, position, data type and
 * referenced entity, keyed by number through IDataItemKey. It also decides when two metas describe
 * the same field, and it names the read and write index kinds.
 */
package kd.fi.v2.fah.models.valueset;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;
import java.io.Serializable;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.storage.IDataItemKey;
import kd.fi.v2.fah.utils.ICommonDataValueUtil;

/**
 * 字段元数据的基础定义：id、编码、名称、描述、序号、数据类型、参照实体；以编码为索引Key
 */
public interface IBaseFieldMeta extends IDataItemKey<String>, Serializable {
    Long getId();

    void setId(Long id);

    String getNumber();

    void setNumber(String number);

    String getName();

    void setName(String name);

    String getDescription();

    void setDescription(String description);

    /**
     * 字段序号（列位置）
     */
    Integer getSeq();

    DataValueTypeEnum getDataType();

    /**
     * 参照的实体编码（基础资料等），无参照时为null
     */
    String getRefEntity();

    /**
     * 别名，默认为编码
     */
    @JSONField(serialize = false)
    @JsonIgnore
    default String getAlias() {
        // Implementers that keep no separate alias answer with their number.
        return getNumber();
    }

    /**
     * 比较id、编码、数据类型、参照实体是否一致
     */
    default <T extends IBaseFieldMeta> boolean isSameMeta(T cmpTarget) {
        // A null target never matches. Name, description and seq are left out, so two metas that
        // differ only in seq or name still count as the same.
        if (cmpTarget == null) return false;
        return ICommonDataValueUtil.isEquals(this.getId(), cmpTarget.getId())
                && ICommonDataValueUtil.isEquals(this.getNumber(), cmpTarget.getNumber())
                && ICommonDataValueUtil.isEquals(this.getDataType(), cmpTarget.getDataType())
                && ICommonDataValueUtil.isEquals(this.getRefEntity(), cmpTarget.getRefEntity());
    }

    /**
     * 字段数据访问的索引位置类型
     */
    enum DataAccessIndexType {
        Read_Index(0),
        Write_Index(1);

        private final int code;

        DataAccessIndexType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
