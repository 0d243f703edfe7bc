/*
 * Handles rows of the t_fah_evt_disp_paramCfg table as a typed collection derived from
 * AbstractBaseDTOCollection. The static dtoMeta pairs six column names with value types by
 * position, and the IDX_ constants give those positions. Accessors pass their index to the
 * inherited buffer getter or setter and cast reads to Long or String. The getters carry fastjson
 * and Jackson annotations that leave them out of serialized output.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtDispParamcfg14DTOs extends AbstractBaseDTOCollection {

    public static final String DTO_TableName = "t_fah_evt_disp_paramCfg";
    public static final String DTO_EntityName = "fah_evt_disp_paramCfg";

    /**
     * Each value is an index into the dtoMeta arrays. Reordering those arrays without changing
     * these indexes makes reads and writes use the wrong column.
     */
    public static final int IDX_DispatchId = 0;
    public static final int IDX_Id = 1;
    public static final int IDX_ParamField = 2;
    public static final int IDX_ParamValueSource = 3;
    public static final int IDX_OrgId = 4;
    public static final int IDX_ValueZone = 5;
    
    /**
     * The order of names and types here defines the columns. BaseProp columns are read back as
     * Long and String columns as String.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName, new String[]{"dispatchId", "id", "paramField", "paramValueSource", "orgId", "valueZone"}, new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String});
    
    /**
     * Hands the shared static layout to the base class so that instances cannot differ.
     */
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

    public FahEvtDispParamcfg14DTOs() {
        super();
    }

    public FahEvtDispParamcfg14DTOs(int rows) {
        // Passes the row count unchanged to the superclass.
        super(rows);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDispatchId() {
        return (Long)_getParamBufferColumnValue(IDX_DispatchId);
    }

    public void setDispatchId(Long dispatchId) {
        this._setParamBufferColumnValue(IDX_DispatchId, dispatchId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        // Casts index 1 to Long; a stored value of any other type makes this throw
        // ClassCastException.
        return (Long)_getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long id) {
        this._setParamBufferColumnValue(IDX_Id, id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getParamField() {
        return (String)_getParamBufferColumnValue(IDX_ParamField);
    }

    public void setParamField(String paramField) {
        this._setParamBufferColumnValue(IDX_ParamField, paramField);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getParamValueSource() {
        return (String)_getParamBufferColumnValue(IDX_ParamValueSource);
    }

    public void setParamValueSource(String paramValueSource) {
        this._setParamBufferColumnValue(IDX_ParamValueSource, paramValueSource);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() {
        return (Long)_getParamBufferColumnValue(IDX_OrgId);
    }

    public void setOrgId(Long orgId) {
        this._setParamBufferColumnValue(IDX_OrgId, orgId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getValueZone() {
        return (String)_getParamBufferColumnValue(IDX_ValueZone);
    }

    public void setValueZone(String valueZone) {
        // Uses index 5, the last column in dtoMeta, to choose the slot it writes.
        this._setParamBufferColumnValue(IDX_ValueZone, valueZone);
    }
}
