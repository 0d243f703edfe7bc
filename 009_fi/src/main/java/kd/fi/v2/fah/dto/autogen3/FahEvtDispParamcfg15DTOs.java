/*
 * Holds the six column values of the t_fah_evt_disp_paramCfg table in a parameter buffer kept by
 * AbstractBaseDTOCollection, and exposes each value through a typed getter and setter. The static
 * dtoMeta lists the column names and value types in the same order as the IDX_ constants, and
 * getDtoMeta hands it to the base class. Each accessor reads or writes one slot by its IDX_
 * constant and casts the value to Long or String.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtDispParamcfg15DTOs extends AbstractBaseDTOCollection {

    public final static String DTO_TableName = "t_fah_evt_disp_paramCfg";
    public final static String DTO_EntityName = "fah_evt_disp_paramCfg";

    /**
     * Each IDX_ value is both a slot in the parameter buffer and a position in the two dtoMeta
     * arrays. For example, IDX_OrgId = 4 pairs with "orgId" and BaseProp, so reordering only one
     * side sends accessors to the wrong column.
     */
    public static final int IDX_DispatchId = 0;
    public static final int IDX_Id = 1;
    public static final int IDX_ParamField = 2;
    public static final int IDX_ParamValueSource = 3;
    public static final int IDX_OrgId = 4;
    public static final int IDX_ValueZone = 5;

    /**
     * Built once when the class loads; both arrays hold six entries in matching order, so index 2
     * gives the name "paramField" with type String.
     */
    public static final SimpleBaseDTOMeta dtoMeta =
            SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
                    new String[]{"dispatchId", "id", "paramField", "paramValueSource", "orgId", "valueZone",}
                    ,new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String,});

    public FahEvtDispParamcfg15DTOs() {
    }

    public FahEvtDispParamcfg15DTOs(int initialSize) {
        super(initialSize);
    }

    /**
     * Returns the single static meta, so all instances share one column layout.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Hidden from fastjson and Jackson output, so the entity name is not written as a property of
     * the collection.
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
        // A null slot returns null; a value that is not a Long makes this cast throw
        // ClassCastException.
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
     * 组织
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
