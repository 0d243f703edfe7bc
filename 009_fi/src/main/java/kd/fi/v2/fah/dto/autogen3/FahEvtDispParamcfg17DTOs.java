/*
 * Wraps the t_fah_evt_disp_paramCfg columns in a collection that keeps values in an
 * index-addressed parameter buffer inherited from AbstractBaseDTOCollection. The IDX_ constants
 * fix each column's slot, and the static dtoMeta records names and value types in that same order
 * for the base class, obtained through getDtoMeta. The getters and setters only move values
 * between that buffer and callers, casting to Long or String.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtDispParamcfg17DTOs extends AbstractBaseDTOCollection {

    public final static String DTO_TableName = "t_fah_evt_disp_paramCfg";
    public final static String DTO_EntityName = "fah_evt_disp_paramCfg";

    /**
     * Slot numbers run from 0 to 5 and double as indexes into the dtoMeta arrays. For example,
     * slot 1 is "id" with BaseProp, so a new column needs an entry at the same position in both
     * arrays.
     */
    public static final int IDX_DispatchId = 0;
    public static final int IDX_Id = 1;
    public static final int IDX_ParamField = 2;
    public static final int IDX_ParamValueSource = 3;
    public static final int IDX_OrgId = 4;
    public static final int IDX_ValueZone = 5;

    /**
     * Built at class initialisation from the table name and two parallel arrays of length six;
     * position 5 is "valueZone" with type String.
     */
    public static final SimpleBaseDTOMeta dtoMeta =
            SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
                    new String[]{"dispatchId", "id", "paramField", "paramValueSource", "orgId", "valueZone",}
                    ,new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String,});

    public FahEvtDispParamcfg17DTOs() {
    }

    /**
     * initialSize is forwarded unchanged to the base collection constructor.
     */
    public FahEvtDispParamcfg17DTOs(int initialSize) {
        super(initialSize);
    }

    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Excluded from fastjson and Jackson serialisation, so callers must request the entity name
     * directly rather than read it from JSON.
     */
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




    /**
     * 事件调度配置id
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDispatchId() {
        return (Long)_getParamBufferColumnValue(IDX_DispatchId);
    }

    public void setDispatchId(Long dispatchId) {
        this._setParamBufferColumnValue(IDX_DispatchId, dispatchId);
    }

    /**
     * id
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        // Casts the slot at IDX_Id to Long. A null slot returns null, and any other type throws
        // ClassCastException.
        return (Long)_getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long id) {
        this._setParamBufferColumnValue(IDX_Id, id);
    }

    /**
     * 字段名称
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getParamField() {
        return (String)_getParamBufferColumnValue(IDX_ParamField);
    }

    public void setParamField(String paramField) {
        this._setParamBufferColumnValue(IDX_ParamField, paramField);
    }

    /**
     * 参数取值范围
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getParamValueSource() {
        return (String)_getParamBufferColumnValue(IDX_ParamValueSource);
    }

    public void setParamValueSource(String paramValueSource) {
        this._setParamBufferColumnValue(IDX_ParamValueSource, paramValueSource);
    }

    /**
     * 所属组织
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() {
        return (Long)_getParamBufferColumnValue(IDX_OrgId);
    }

    public void setOrgId(Long orgId) {
        this._setParamBufferColumnValue(IDX_OrgId, orgId);
    }

    /**
     * 参数取值区
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getValueZone() {
        // Reads slot 5 as a String, matching the String type given to "valueZone" in dtoMeta.
        return (String)_getParamBufferColumnValue(IDX_ValueZone);
    }

    public void setValueZone(String valueZone) {
        this._setParamBufferColumnValue(IDX_ValueZone, valueZone);
    }

}
