/*
 * Presents t_fah_evt_disp_paramCfg rows as named fields over the base collection's buffer. The
 * static dtoMeta lists six columns, whose positions are the IDX_ constants and whose value types
 * decide the getter casts. Each setter writes, and each getter reads, through the inherited buffer
 * methods at one fixed index. Getters are left out of JSON by both fastjson and Jackson.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtDispParamcfg6DTOs extends AbstractBaseDTOCollection {
    public static final String DTO_TableName = "t_fah_evt_disp_paramCfg";
    public static final String DTO_EntityName = "fah_evt_disp_paramCfg";
    /**
     * Must match each name's position in dtoMeta. The accessors pass these constants, so a
     * reorder must change the constants and the arrays.
     */
    public static final int IDX_DispatchId = 0;
    public static final int IDX_Id = 1;
    public static final int IDX_ParamField = 2;
    public static final int IDX_ParamValueSource = 3;
    public static final int IDX_OrgId = 4;
    public static final int IDX_ValueZone = 5;
    /**
     * Position i in the names array and position i in the types array describe the same column.
     * The BaseProp entries at 0, 1 and 4 are read as Long, and the String entries at 2, 3 and 5
     * are read as String.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta("t_fah_evt_disp_paramCfg", new String[]{"dispatchId", "id", "paramField", "paramValueSource", "orgId", "valueZone"}, new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String});

    public FahEvtDispParamcfg6DTOs() {
    }

    /**
     * Forwards the capacity as is to AbstractBaseDTOCollection.
     */
    public FahEvtDispParamcfg6DTOs(int capacity) {
        super(capacity);
    }

    /**
     * Returns the one static meta, so every instance shares this layout.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return "fah_evt_disp_paramCfg";
    }

    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    public String getTableName() {
        return DTO_TableName;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDispatchId() {
        return (Long) _getParamBufferColumnValue(IDX_DispatchId);
    }

    public void setDispatchId(Long dispatchId) {
        _setParamBufferColumnValue(IDX_DispatchId, dispatchId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        // Column 1 is BaseProp, and the cast expects a Long there; any other stored type throws
        // ClassCastException, while null is returned as null.
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long id) {
        _setParamBufferColumnValue(IDX_Id, id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getParamField() {
        return (String) _getParamBufferColumnValue(IDX_ParamField);
    }

    public void setParamField(String paramField) {
        _setParamBufferColumnValue(IDX_ParamField, paramField);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getParamValueSource() {
        return (String) _getParamBufferColumnValue(IDX_ParamValueSource);
    }

    public void setParamValueSource(String paramValueSource) {
        _setParamBufferColumnValue(IDX_ParamValueSource, paramValueSource);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() {
        return (Long) _getParamBufferColumnValue(IDX_OrgId);
    }

    /**
     * Writes index 4 without checking the value; getOrgId later casts it to Long.
     */
    public void setOrgId(Long orgId) {
        _setParamBufferColumnValue(IDX_OrgId, orgId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getValueZone() {
        return (String) _getParamBufferColumnValue(IDX_ValueZone);
    }

    public void setValueZone(String valueZone) {
        _setParamBufferColumnValue(IDX_ValueZone, valueZone);
    }
}
