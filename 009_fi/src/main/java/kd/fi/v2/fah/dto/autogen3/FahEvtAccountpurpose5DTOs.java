/*
 * Stores and reads the id value of the fah_evt_accountpurpose entity through the value buffer
 * inherited from AbstractBaseDTOCollection, addressing it by column index. The static dtoMeta
 * lists column names and value types in index order. getDtoMeta hands that shared metadata to the
 * parent, so index 0 lines up with the "id" column and the BaseProp type.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtAccountpurpose5DTOs extends AbstractBaseDTOCollection {

    public static final String DTO_TableName = "t_fah_evt_accountpurpose";
    public static final String DTO_EntityName = "fah_evt_accountpurpose";

    public static final int IDX_Id = 0;

    /**
     * The literal table name here must stay equal to DTO_TableName, or the metadata and
     * getTableName would name different tables.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta("t_fah_evt_accountpurpose",
            new String[] { "id" },
            new DataValueTypeEnum[] { DataValueTypeEnum.BaseProp });

    public FahEvtAccountpurpose5DTOs() {
        super();
    }

    public FahEvtAccountpurpose5DTOs(int estimatedSize) {
        super(estimatedSize);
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


    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long id) {
        _setParamBufferColumnValue(IDX_Id, id);
    }

}
