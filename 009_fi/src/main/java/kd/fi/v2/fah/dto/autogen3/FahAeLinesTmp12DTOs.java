/*
 * Wraps the inherited column storage with Long access to the single id column of
 * t_fah_ae_lines_tmp. One static dtoMeta with one entry (id, BaseProp) serves every instance, the
 * accessors use IDX_Id = 0, and the getters carry fastjson and Jackson ignore markers.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahAeLinesTmp12DTOs extends AbstractBaseDTOCollection {
    public static final String DTO_TableName = "t_fah_ae_lines_tmp";
    public static final String DTO_EntityName = "fah_ae_lines_tmp";
    public static final int IDX_Id = 0;
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
            new String[]{"id"},
            new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp}
    );

    public FahAeLinesTmp12DTOs() {
    }

    /**
     * Forwards the capacity hint unchanged to the inherited constructor; the no-argument form
     * leaves sizing to the base.
     */
    public FahAeLinesTmp12DTOs(int initialCapacity) {
        super(initialCapacity);
    }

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
    public Long getId() {
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long id) {
        _setParamBufferColumnValue(IDX_Id, id);
    }

}
