/*
 * Provides the lone id column of t_fah_rule_change_his through slot 0 of the inherited parameter
 * buffer. The static dtoMeta names and types that slot, getId and setId work on it directly, and
 * serialization annotations keep the getters out of fastjson and Jackson output.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahRuleChangeHis11DTOs extends AbstractBaseDTOCollection {

    public FahRuleChangeHis11DTOs() {
    }

    public FahRuleChangeHis11DTOs(int initialSize) {
        super(initialSize);
    }

    public final static String DTO_TableName = "t_fah_rule_change_his";
    public final static String DTO_EntityName = "fah_rule_change_his";

    public final static int IDX_Id = 0;

    /**
     * Built once at class load; its single name and type entry must stay at position 0 to match
     * IDX_Id.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
        DTO_TableName,
        new String[] {
            "id",
        },
        new DataValueTypeEnum[] {
            DataValueTypeEnum.BaseProp,
        }
    );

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

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {return (Long)_getParamBufferColumnValue(IDX_Id);}

    public void setId(Long value) {_setParamBufferColumnValue(IDX_Id, value);}
}
