/*
 * Wraps the t_fah_event_line_tmp table with a single BaseProp column, id at index 0. The value is
 * held in the buffer inherited from AbstractBaseDTOCollection and accessed by index.
 */
package kd.fi.v2.fah.dto.autogen2;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEventLineTmpDTOs extends AbstractBaseDTOCollection {
    public static final String DTO_TableName = "t_fah_event_line_tmp";
    public static final String DTO_EntityName = "fah_event_line_tmp";
    public static final int IDX_Id = 0;
    /**
     * One name and one BaseProp type, both at position 0 to match IDX_Id, so the getter casts to
     * Long.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta("t_fah_event_line_tmp",
            new String[]{"id"}, new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp});


    public FahEventLineTmpDTOs() {
        super();
    }


    public FahEventLineTmpDTOs(int initialSize) {
        super(initialSize);
    }


    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }


    @JSONField(serialize = false) // fastJson convert
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }


    @Override
    @JSONField(serialize = false) // fastJson convert
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    @JSONField(serialize = false) // fastJson convert
    @JsonIgnore
    public Long getId() {
        // Casts slot 0 to Long. Null passes through, and other types raise ClassCastException.
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long value) {
        this._setParamBufferColumnValue(IDX_Id, value);
    }


}
