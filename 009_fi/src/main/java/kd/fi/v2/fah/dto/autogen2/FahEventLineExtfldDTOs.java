/*
 * Wraps the t_fah_event_line_extfld table with two columns, id at index 0 and dynextfldId at index
 * 1. Both values are stored in the buffer inherited from AbstractBaseDTOCollection. The getters
 * are hidden from fastjson and Jackson, and the setters write by index.
 */
package kd.fi.v2.fah.dto.autogen2;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEventLineExtfldDTOs extends AbstractBaseDTOCollection {
    public static final String DTO_TableName = "t_fah_event_line_extfld";
    public static final String DTO_EntityName = "fah_event_line_extfld";
    public static final int IDX_Id = 0;
    public static final int IDX_DynextfldId = 1;
    /**
     * Both arrays have two entries, and both columns are BaseProp. This is why each getter casts
     * to Long. Entry order must match IDX_Id and IDX_DynextfldId.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta("t_fah_event_line_extfld",
            new String[]{"id", "dynextfldId"},
            new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp});


    public FahEventLineExtfldDTOs() {
        super();
    }


    public FahEventLineExtfldDTOs(int initialSize) {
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
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long value) {
        this._setParamBufferColumnValue(IDX_Id, value);
    }

    @JSONField(serialize = false) // fastJson convert
    @JsonIgnore
    public Long getDynextfldId() {
        // Reads slot 1, the second metadata entry "dynextfldId". A non-Long value in that slot
        // would raise ClassCastException here.
        return (Long) _getParamBufferColumnValue(IDX_DynextfldId);
    }

    public void setDynextfldId(Long value) {
        this._setParamBufferColumnValue(IDX_DynextfldId, value);
    }


}
