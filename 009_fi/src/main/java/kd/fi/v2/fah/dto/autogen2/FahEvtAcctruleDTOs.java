/*
 * Holds rows for table t_fah_evt_acctrule as a collection with one column, "id", typed BaseProp.
 * The static SimpleBaseDTOMeta describing it is returned by getDtoMeta for the
 * AbstractBaseDTOCollection superclass. getId and setId read and write column 0 of the inherited
 * param buffer.
 */
package kd.fi.v2.fah.dto.autogen2;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * FahEvtAcctruleDTOs
 * 会计过账规则集合DTO
 */
public class FahEvtAcctruleDTOs extends AbstractBaseDTOCollection {

    public static final String DTO_TableName = "t_fah_evt_acctrule";
    public static final String DTO_EntityName = "fah_evt_acctrule";

    /**
     * This constant must match the position of "id" in the arrays given to buildSimpleBaseDTOMeta.
     */
    public static final int IDX_Id = 0;

    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName
        ,new String[]{"id"}
        , new DataValueTypeEnum[]{ DataValueTypeEnum.BaseProp });

    public FahEvtAcctruleDTOs() {
        super();
    }

    public FahEvtAcctruleDTOs(int defCapacity) {
        super(defCapacity);
    }

    /**
     * Every instance returns the one static metadata object.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
          return DTO_EntityName;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    public String getTableName() {
          return DTO_TableName;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId(){
        // The value at index 0 must be a Long, or this cast throws ClassCastException.
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long param){
        _setParamBufferColumnValue(IDX_Id, param);
    }

}
