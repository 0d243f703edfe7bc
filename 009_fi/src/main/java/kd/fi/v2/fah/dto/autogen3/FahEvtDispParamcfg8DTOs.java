/*
 * Gives typed access to a six-column parameter-configuration record stored in table
 * t_fah_evt_disp_paramCfg. A static SimpleBaseDTOMeta is built once when the class loads and pairs
 * each column name with a DataValueTypeEnum. The inherited base class receives it through
 * getDtoMeta. Every getter and setter goes through the inherited _getParamBufferColumnValue or
 * _setParamBufferColumnValue using one of the IDX_ constants. Each constant must therefore equal
 * the position of its column in the meta arrays.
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
public class FahEvtDispParamcfg8DTOs extends AbstractBaseDTOCollection {

    public final static String DTO_TableName = "t_fah_evt_disp_paramCfg";
    public final static String DTO_EntityName = "fah_evt_disp_paramCfg";

    /**
     * Column positions: each value is the index of the matching entry in both dtoMeta arrays. For
     * example, IDX_OrgId = 4 selects "orgId" with type BaseProp. Reordering either side without
     * the other would send reads and writes to the wrong column.
     */
    public final static int IDX_DispatchId = 0;
    public final static int IDX_Id = 1;
    public final static int IDX_ParamField = 2;
    public final static int IDX_ParamValueSource = 3;
    public final static int IDX_OrgId = 4;
    public final static int IDX_ValueZone = 5;

    /**
     * Built during static initialisation. The name array and the type array are parallel, so both
     * must keep the same length (six here) and the same order.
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

    public FahEvtDispParamcfg8DTOs() {
    }

    public FahEvtDispParamcfg8DTOs(int initSize) {
        super(initSize);
    }

    /**
     * These two annotations keep this getter and every typed getter below out of fastjson and
     * Jackson serialization, so none of them becomes a JSON property.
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
        // A direct cast of whatever is stored at this index. A stored value that is not a Long
        // throws ClassCastException, and null is returned as null. The other getters behave the
        // same way with their own types.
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
