/*
 * Gives typed access to rows of the t_fah_evt_disp_paramCfg table through
 * AbstractBaseDTOCollection. A static dtoMeta sets out six columns as parallel name and type
 * arrays, and the IDX_ constants are positions in those arrays. Every getter casts what the
 * inherited buffer reader returns for its index, and every setter passes its value to the
 * inherited writer. Annotations on the getters keep them out of fastjson and Jackson output.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtDispParamcfg13DTOs extends AbstractBaseDTOCollection {

    public static final String DTO_TableName = "t_fah_evt_disp_paramCfg";
    public static final String DTO_EntityName = "fah_evt_disp_paramCfg";

    /**
     * These positions must stay in step with the order of names in dtoMeta; a mismatch sends
     * values into another column.
     */
    public static final int IDX_DispatchId = 0;
    public static final int IDX_Id = 1;
    public static final int IDX_ParamField = 2;
    public static final int IDX_ParamValueSource = 3;
    public static final int IDX_OrgId = 4;
    public static final int IDX_ValueZone = 5;
    
    /**
     * Three BaseProp columns, read back as Long, and three String columns. The ith name goes with
     * the ith type.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName, new String[]{"dispatchId", "id", "paramField", "paramValueSource", "orgId", "valueZone"}, new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String});
    
    /**
     * The base class gets its column layout from this one static object, which all instances
     * share.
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

    public FahEvtDispParamcfg13DTOs() {
        super();
    }

    public FahEvtDispParamcfg13DTOs(int rows) {
        // Hands the requested row count to AbstractBaseDTOCollection without any check of its own.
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
        // The Long cast throws ClassCastException if the base class holds a value of another type
        // at index 1.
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
        // Index 3 is a String column in dtoMeta, which matches this cast.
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
