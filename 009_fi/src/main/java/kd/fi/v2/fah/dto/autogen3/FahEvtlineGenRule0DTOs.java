/*
 * Holds rows for t_fah_evtline_gen_rule with a single id column, which is stored and read at index
 * 0 through the column accessors inherited from AbstractBaseDTOCollection. The static dtoMeta
 * names that one column with type BaseProp, and getDtoMeta gives the base class this shared object
 * for every instance.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * 事件行生成规则 for t_fah_evtline_gen_rule
 */
public class FahEvtlineGenRule0DTOs extends AbstractBaseDTOCollection {
    public static final String DTO_TableName = "t_fah_evtline_gen_rule";
    public static final String DTO_EntityName = "fah_evtline_gen_rule";

    /**
     * Index 0 is the position of "id", the only name in the dtoMeta array below.
     */
    public static final int IDX_Id = 0;  //主键ID

    public final static SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
            DTO_TableName,
            new String[]{"id"},
            new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp});

    public FahEvtlineGenRule0DTOs() {

    }

    /**
     * @param initialSize 设置要存的对象个数，可以一定程度减少扩容的资源开销
     */
    public FahEvtlineGenRule0DTOs(int initialSize) {
       super(initialSize);
    }

    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    /**
     * 主键ID
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        // Casts the value at IDX_Id to Long. A null value passes through as null, and any other
        // stored type makes the cast throw ClassCastException.
        return (Long) this._getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long id) {
        this._setParamBufferColumnValue(IDX_Id, id);
    }

}
