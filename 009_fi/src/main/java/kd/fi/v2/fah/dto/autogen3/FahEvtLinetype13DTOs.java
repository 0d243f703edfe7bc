/*
 * Gives typed access to the id column of table t_fah_evt_linetype stored in the buffer that
 * AbstractBaseDTOCollection provides. dtoMeta pairs "id" with BaseProp at position 0, and IDX_Id
 * is that position. getId and setId read and write the slot, and getters are kept out of fastjson
 * and Jackson output.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtLinetype13DTOs extends AbstractBaseDTOCollection {

    public final static String DTO_TableName = "t_fah_evt_linetype";
    public final static String DTO_EntityName = "fah_evt_linetype";

    public final static int IDX_Id = 0;

    /**
     * The single name and type sit at index 0, matched by IDX_Id. Adding a column needs an entry
     * in each array at the same new position.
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

    public FahEvtLinetype13DTOs() {
    }

    public FahEvtLinetype13DTOs(int initialSize) {
        super(initialSize);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId(){
        // A null slot gives null; any non-Long value makes this cast throw ClassCastException.
        return (Long)_getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long param){
        _setParamBufferColumnValue(IDX_Id, param);
    }

}
