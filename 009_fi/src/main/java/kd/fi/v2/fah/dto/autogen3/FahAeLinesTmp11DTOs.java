/*
 * Gives typed access to a single id column of t_fah_ae_lines_tmp held in the storage inherited
 * from AbstractBaseDTOCollection. getDtoMeta supplies a static one-column layout (id, BaseProp),
 * getId and setId work on slot 0, and the getters are excluded from fastjson and Jackson output.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahAeLinesTmp11DTOs extends AbstractBaseDTOCollection {
    public static final String DTO_TableName = "t_fah_ae_lines_tmp";
    public static final String DTO_EntityName = "fah_ae_lines_tmp";
    public static final int IDX_Id = 0;
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
            new String[]{"id"},
            new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp}
    );

    public FahAeLinesTmp11DTOs() {
    }

    public FahAeLinesTmp11DTOs(int initialCapacity) {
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

    /**
     * Returns the same constant that built dtoMeta, so the layout and this override name one
     * table, the same one FahAeLinesTmp0DTOs uses.
     */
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
