/*
 * Maps the single id column of table t_fah_ae_lines_tmp onto storage inherited from
 * AbstractBaseDTOCollection. A static one-entry dtoMeta gives the name and BaseProp kind at
 * position 0, getId casts that slot to Long and setId writes it, while the fastjson and Jackson
 * markers keep the getters out of serialized output.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahAeLinesTmp0DTOs extends AbstractBaseDTOCollection {
    public static final String DTO_TableName = "t_fah_ae_lines_tmp";
    public static final String DTO_EntityName = "fah_ae_lines_tmp";
    public static final int IDX_Id = 0;
    /**
     * The name and kind arrays hold one entry each, so IDX_Id = 0 is the only position in this
     * layout.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
            new String[]{"id"},
            new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp}
    );

    public FahAeLinesTmp0DTOs() {
    }

    public FahAeLinesTmp0DTOs(int initialCapacity) {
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
