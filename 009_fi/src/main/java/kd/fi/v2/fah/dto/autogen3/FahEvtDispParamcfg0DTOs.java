/*
 * Holds rows of the t_fah_evt_disp_paramCfg table as a typed collection built on
 * AbstractBaseDTOCollection. A static metadata object lists six column names with their value
 * types, and the IDX_ constants give each column's position in those arrays. Typed getters and
 * setters pass those positions to the inherited buffer accessors and cast the results to Long or
 * String. The column getters and the entity and table name getters are hidden from both fastjson
 * and Jackson serialization.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtDispParamcfg0DTOs extends AbstractBaseDTOCollection {

    public static final String DTO_TableName = "t_fah_evt_disp_paramCfg";
    public static final String DTO_EntityName = "fah_evt_disp_paramCfg";

    /**
     * Each index must equal its column's position in the dtoMeta name and type arrays below; if
     * they drift apart, a getter reads another column and its cast can throw ClassCastException.
     */
    public static final int IDX_DispatchId = 0;
    public static final int IDX_Id = 1;
    public static final int IDX_ParamField = 2;
    public static final int IDX_ParamValueSource = 3;
    public static final int IDX_OrgId = 4;
    public static final int IDX_ValueZone = 5;
    
    /**
     * Names and types pair by position: dispatchId, id and orgId are BaseProp and are read back as
     * Long, while paramField, paramValueSource and valueZone are String. A new column needs an
     * entry in both arrays plus a matching index.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName, new String[]{"dispatchId", "id", "paramField", "paramValueSource", "orgId", "valueZone"}, new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String});
    
    /**
     * Returns the one static metadata object, so every instance of this class shares the same
     * column layout.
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

    public FahEvtDispParamcfg0DTOs() {
        super();
    }

    public FahEvtDispParamcfg0DTOs(int rows) {
        // The row count goes straight to the base constructor, which decides what it reserves.
        super(rows);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDispatchId() {
        // The stored object is cast to Long, so a value of any other type at index 0 throws
        // ClassCastException here.
        return (Long)_getParamBufferColumnValue(IDX_DispatchId);
    }

    public void setDispatchId(Long dispatchId) {
        this._setParamBufferColumnValue(IDX_DispatchId, dispatchId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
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
        this._setParamBufferColumnValue(IDX_ValueZone, valueZone);
    }
}
