/*
 * Maps one column, id, of table t_fah_evt_linetype onto the inherited column buffer. The static
 * dtoMeta lists that name and its BaseProp type at position 0, and IDX_Id is the index the
 * accessors pass to the base read and write helpers. Getters are excluded from fastjson and
 * Jackson serialization.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtLinetype12DTOs extends AbstractBaseDTOCollection {

    public final static String DTO_TableName = "t_fah_evt_linetype";
    public final static String DTO_EntityName = "fah_evt_linetype";

    public final static int IDX_Id = 0;

    /**
     * Index 0 in both arrays is the only entry and must line up with IDX_Id. Extending the layout
     * means growing both arrays in step.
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

    public FahEvtLinetype12DTOs() {
    }

    public FahEvtLinetype12DTOs(int initialSize) {
        super(initialSize);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId(){
        // The cast throws ClassCastException if slot 0 holds anything but a Long or null.
        return (Long)_getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long param){
        _setParamBufferColumnValue(IDX_Id, param);
    }

}
