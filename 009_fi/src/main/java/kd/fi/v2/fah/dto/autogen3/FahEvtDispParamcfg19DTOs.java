/*
 * Represents dispatch parameter configuration columns as slots in a parameter buffer managed by
 * AbstractBaseDTOCollection. Each IDX_ constant names a slot, and dtoMeta lists the matching
 * column names and value types in that order for the base class through getDtoMeta. Accessors read
 * and write single slots: BaseProp columns are cast to Long and String columns to String.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtDispParamcfg19DTOs extends AbstractBaseDTOCollection {

    public final static String DTO_TableName = "t_fah_evt_disp_paramCfg";
    public final static String DTO_EntityName = "fah_evt_disp_paramCfg";

    /**
     * The six slots, numbered 0 to 5, are aligned with the dtoMeta arrays. For example, slot 0 is
     * "dispatchId" with BaseProp and slot 5 is "valueZone" with String, so a mismatch makes
     * getters cast the wrong value.
     */
    public static final int IDX_DispatchId = 0;
    public static final int IDX_Id = 1;
    public static final int IDX_ParamField = 2;
    public static final int IDX_ParamValueSource = 3;
    public static final int IDX_OrgId = 4;
    public static final int IDX_ValueZone = 5;

    /**
     * Built once on class load; the name and type arrays must stay the same length, currently six
     * each.
     */
    public static final SimpleBaseDTOMeta dtoMeta =
            SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
                    new String[]{"dispatchId", "id", "paramField", "paramValueSource", "orgId", "valueZone",}
                    ,new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String,});

    public FahEvtDispParamcfg19DTOs() {
    }

    public FahEvtDispParamcfg19DTOs(int initialSize) {
        super(initialSize);
    }

    /**
     * Supplies the shared static meta to the base class for every instance.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Suppressed for fastjson and Jackson, so the entity name is absent from serialised JSON of
     * this collection.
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
        return (Long)_getParamBufferColumnValue(IDX_Id);
    }

    /**
     * Sends the boxed id, null included, directly to the base buffer at slot 1.
     */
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
        // Reads slot 3 as a String. A value of another type stored there throws ClassCastException
        // at this cast, and a null slot returns null.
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
        return (String)_getParamBufferColumnValue(IDX_ValueZone);
    }

    public void setValueZone(String valueZone) {
        this._setParamBufferColumnValue(IDX_ValueZone, valueZone);
    }

}
