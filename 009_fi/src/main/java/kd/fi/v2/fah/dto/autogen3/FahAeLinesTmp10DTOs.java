/*
 * Exposes the one id column of t_fah_ae_lines_tmp as a Long over the inherited column storage. The
 * static dtoMeta, shared by all instances, lists that column at position 0 as BaseProp, and the
 * accessors read and write that slot by IDX_Id, with getters hidden from fastjson and Jackson.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahAeLinesTmp10DTOs extends AbstractBaseDTOCollection {
    public static final String DTO_TableName = "t_fah_ae_lines_tmp";
    public static final String DTO_EntityName = "fah_ae_lines_tmp";
    public static final int IDX_Id = 0;
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
            new String[]{"id"},
            new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp}
    );

    public FahAeLinesTmp10DTOs() {
    }

    public FahAeLinesTmp10DTOs(int initialCapacity) {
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

    /**
     * Casts slot 0 to Long; a null value passes the cast as null, and any non-Long value throws
     * ClassCastException.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long id) {
        _setParamBufferColumnValue(IDX_Id, id);
    }

}
