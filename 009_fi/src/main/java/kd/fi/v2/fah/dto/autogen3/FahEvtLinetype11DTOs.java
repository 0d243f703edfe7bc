/*
 * Provides typed access to a single id column of table t_fah_evt_linetype held in the buffer
 * inherited from AbstractBaseDTOCollection. dtoMeta fixes that column at position 0, which IDX_Id
 * names. getId casts the slot to Long, setId writes it back, and the getters carry fastjson and
 * Jackson exclusion annotations.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtLinetype11DTOs extends AbstractBaseDTOCollection {

    public final static String DTO_TableName = "t_fah_evt_linetype";
    public final static String DTO_EntityName = "fah_evt_linetype";

    public final static int IDX_Id = 0;

    /**
     * Both arrays hold exactly one entry at index 0. Any new column needs matching entries in both
     * arrays plus its own IDX constant.
     */
    public final static SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
            DTO_TableName,
            new String[]{
                    "id"
            },
            new DataValueTypeEnum[]{
                    DataValueTypeEnum.BaseProp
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

    public FahEvtLinetype11DTOs() {
    }

    public FahEvtLinetype11DTOs(int initialSize) {
        super(initialSize);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId(){
        // A null slot returns null; a stored value that is not a Long makes the cast throw
        // ClassCastException.
        return (Long)_getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long param){
        _setParamBufferColumnValue(IDX_Id, param);
    }

}
