/*
 * Wraps rows of the t_fah_evt_disp_paramCfg table in a typed collection based on
 * AbstractBaseDTOCollection. The static dtoMeta pairs six column names with their value types, and
 * the IDX_ constants are the positions used to reach those columns. Each getter hands its index to
 * the inherited buffer reader and casts the result, and each setter writes through the matching
 * inherited method. Serialization by fastjson and Jackson skips the column getters and the entity
 * and table name getters.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtDispParamcfg10DTOs extends AbstractBaseDTOCollection {

    public static final String DTO_TableName = "t_fah_evt_disp_paramCfg";
    public static final String DTO_EntityName = "fah_evt_disp_paramCfg";

    /**
     * These values are positions in the dtoMeta arrays; if one is changed without reordering the
     * arrays, reads and writes land in the wrong column.
     */
    public static final int IDX_DispatchId = 0;
    public static final int IDX_Id = 1;
    public static final int IDX_ParamField = 2;
    public static final int IDX_ParamValueSource = 3;
    public static final int IDX_OrgId = 4;
    public static final int IDX_ValueZone = 5;
    
    /**
     * Column order here fixes the IDX_ values above. The three BaseProp columns are read back as
     * Long and the three String columns as String.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName, new String[]{"dispatchId", "id", "paramField", "paramValueSource", "orgId", "valueZone"}, new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String});
    
    /**
     * Gives the base class the shared static layout; no instance keeps its own copy.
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

    public FahEvtDispParamcfg10DTOs() {
        super();
    }

    public FahEvtDispParamcfg10DTOs(int rows) {
        // The rows argument is handed unchanged to the superclass constructor.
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
        // Casts whatever sits at index 1 to Long; storing a value of another type there through
        // the base class makes this throw.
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
        // Writes through the same inherited setter as the other columns, using index 5 to select
        // the slot.
        this._setParamBufferColumnValue(IDX_ValueZone, valueZone);
    }
}
