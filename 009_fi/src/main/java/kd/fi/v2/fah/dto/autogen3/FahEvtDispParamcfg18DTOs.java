/*
 * Keeps event dispatch parameter configuration columns in a parameter buffer held by
 * AbstractBaseDTOCollection, with one getter and setter pair per column. Slots are fixed by the
 * IDX_ constants. dtoMeta describes the same slots by name and DataValueTypeEnum, and getDtoMeta
 * returns it to the base class. Getters cast the stored Object to Long for BaseProp columns and to
 * String for String columns.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtDispParamcfg18DTOs extends AbstractBaseDTOCollection {

    public final static String DTO_TableName = "t_fah_evt_disp_paramCfg";
    public final static String DTO_EntityName = "fah_evt_disp_paramCfg";

    /**
     * Each constant indexes the buffer and both dtoMeta arrays at once. For example,
     * IDX_ParamField = 2 lines up with "paramField" and String, so inserting a column means
     * shifting every later constant and array entry together.
     */
    public static final int IDX_DispatchId = 0;
    public static final int IDX_Id = 1;
    public static final int IDX_ParamField = 2;
    public static final int IDX_ParamValueSource = 3;
    public static final int IDX_OrgId = 4;
    public static final int IDX_ValueZone = 5;

    /**
     * A single static instance, built on class load from six names and six types in the same order
     * as the IDX_ constants.
     */
    public static final SimpleBaseDTOMeta dtoMeta =
            SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
                    new String[]{"dispatchId", "id", "paramField", "paramValueSource", "orgId", "valueZone",}
                    ,new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String,});

    public FahEvtDispParamcfg18DTOs() {
    }

    public FahEvtDispParamcfg18DTOs(int initialSize) {
        super(initialSize);
    }

    /**
     * Always returns the shared static dtoMeta, never a per-instance copy.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Kept out of fastjson and Jackson output, so the table name is not emitted when this
     * collection is serialised.
     */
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

    /**
     * Hands the boxed value, including null, to the base buffer at slot IDX_DispatchId.
     */
    public void setDispatchId(Long dispatchId) {
        this._setParamBufferColumnValue(IDX_DispatchId, dispatchId);
    }

    /**
     * id
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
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
        // Casts slot 4 to Long, matching its BaseProp type in dtoMeta; a stored value of another
        // type throws ClassCastException.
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
        return (String)_getParamBufferColumnValue(IDX_ValueZone);
    }

    public void setValueZone(String valueZone) {
        this._setParamBufferColumnValue(IDX_ValueZone, valueZone);
    }

}
