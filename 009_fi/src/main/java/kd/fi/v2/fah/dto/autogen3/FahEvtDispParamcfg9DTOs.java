/*
 * Gives typed access to the same six-column record of table t_fah_evt_disp_paramCfg as
 * FahEvtDispParamcfg8DTOs, with the same entity name, column order and value types. A static
 * SimpleBaseDTOMeta built when the class loads is handed to the base class through getDtoMeta.
 * Each accessor reads or writes through the inherited _getParamBufferColumnValue or
 * _setParamBufferColumnValue by an IDX_ constant. Those constants must stay aligned with the
 * positions in the meta arrays.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * 分录: 参数配置
 * 
 */
@SuppressWarnings("unused")
public class FahEvtDispParamcfg9DTOs extends AbstractBaseDTOCollection {

    public final static String DTO_TableName = "t_fah_evt_disp_paramCfg";
    public final static String DTO_EntityName = "fah_evt_disp_paramCfg";

    /**
     * Each index must match its entry in both meta arrays. For example, IDX_ParamValueSource = 3
     * selects "paramValueSource" with type String. A mismatch would make a getter return another
     * column's value or fail its cast.
     */
    public final static int IDX_DispatchId = 0;
    public final static int IDX_Id = 1;
    public final static int IDX_ParamField = 2;
    public final static int IDX_ParamValueSource = 3;
    public final static int IDX_OrgId = 4;
    public final static int IDX_ValueZone = 5;

    /**
     * The name array and the type array are parallel, with six entries each. Adding a column means
     * appending to both arrays and adding a matching IDX_ constant with its getter and setter.
     */
    public final static SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
            DTO_TableName,
            new String[]{"dispatchId", "id", "paramField", "paramValueSource", "orgId",
                    "valueZone",},
            new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.String,});

    @Override
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    public FahEvtDispParamcfg9DTOs() {
    }

    /**
     * Passes initSize unchanged to the superclass constructor.
     */
    public FahEvtDispParamcfg9DTOs(int initSize) {
        super(initSize);
    }

    /**
     * Excluded from fastjson and Jackson serialization, as is every typed getter below, so the
     * accessors add no JSON properties.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    public String getTableName() {
        return DTO_TableName;
    }

    /**
     * 调度资源
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDispatchId() {
        // Casts the stored object directly. A non-Long value throws ClassCastException, while null
        // comes back as null.
        return (Long) _getParamBufferColumnValue(IDX_DispatchId);
    }

    public void setDispatchId(Long dispatchId) {
        _setParamBufferColumnValue(IDX_DispatchId, dispatchId);
    }

    /**
     * 参数ID
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long id) {
        _setParamBufferColumnValue(IDX_Id, id);
    }

    /**
     * 参数字段
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getParamField() {
        return (String) _getParamBufferColumnValue(IDX_ParamField);
    }

    public void setParamField(String paramField) {
        _setParamBufferColumnValue(IDX_ParamField, paramField);
    }

    /**
     * 参数取值来源
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getParamValueSource() {
        return (String) _getParamBufferColumnValue(IDX_ParamValueSource);
    }

    public void setParamValueSource(String paramValueSource) {
        _setParamBufferColumnValue(IDX_ParamValueSource, paramValueSource);
    }

    /**
     * 组织
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() {
        return (Long) _getParamBufferColumnValue(IDX_OrgId);
    }

    public void setOrgId(Long orgId) {
        _setParamBufferColumnValue(IDX_OrgId, orgId);
    }

    /**
     * 价值区间
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getValueZone() {
        return (String) _getParamBufferColumnValue(IDX_ValueZone);
    }

    public void setValueZone(String valueZone) {
        _setParamBufferColumnValue(IDX_ValueZone, valueZone);
    }

}
