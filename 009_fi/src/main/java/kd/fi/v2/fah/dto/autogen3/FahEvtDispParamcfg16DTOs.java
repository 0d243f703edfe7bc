/*
 * Stores dynamic parameter settings for event dispatch as six columns in a buffer owned by
 * AbstractBaseDTOCollection. Typed accessors address that buffer by the IDX_ constants. The static
 * dtoMeta names each column and its DataValueTypeEnum in index order, and getDtoMeta supplies it
 * to the base class. Long columns use BaseProp and text columns use String, and every getter casts
 * to match.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * 事件调度的动态参数配置
 */
public class FahEvtDispParamcfg16DTOs extends AbstractBaseDTOCollection {

    public final static String DTO_TableName = "t_fah_evt_disp_paramCfg";
    public final static String DTO_EntityName = "fah_evt_disp_paramCfg";

    /**
     * These positions must match the order of the name and type arrays in dtoMeta. For example,
     * slot 3 is "paramValueSource" typed String, and the getter at that slot casts to String.
     */
    public static final int IDX_DispatchId = 0;
    public static final int IDX_Id = 1;
    public static final int IDX_ParamField = 2;
    public static final int IDX_ParamValueSource = 3;
    public static final int IDX_OrgId = 4;
    public static final int IDX_ValueZone = 5;

    /**
     * Created once per class load and shared by every instance; the name array and the type array
     * both have six entries, aligned by index.
     */
    public static final SimpleBaseDTOMeta dtoMeta =
            SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
                    new String[]{"dispatchId", "id", "paramField", "paramValueSource", "orgId", "valueZone",}
                    ,new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String,});

    public FahEvtDispParamcfg16DTOs() {
    }

    public FahEvtDispParamcfg16DTOs(int initialSize) {
        super(initialSize);
    }

    /**
     * Hands the static meta to the base class, which uses the same instance for every object of
     * this type.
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
     * Marked non-serializable for fastjson and Jackson, so the table name does not appear in JSON
     * written for this collection.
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
     * Passes the boxed value, null included, straight to the base buffer at slot 0.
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
        // The slot is cast to String, so a value of another type stored at IDX_ParamField throws
        // ClassCastException here.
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
     * 参数取值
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
