/*
 * Represents rows of t_fah_evt_disp_paramCfg as a column-indexed collection whose six columns are
 * laid out by one static SimpleBaseDTOMeta. The superclass gets that layout through getDtoMeta.
 * Each typed accessor reads or writes its column in the inherited param buffer by passing the
 * matching IDX_ constant. All getters, including those for the entity and table names, carry
 * fastjson serialize=false and Jackson @JsonIgnore; the setters carry neither.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtDispParamcfg40DTOs extends AbstractBaseDTOCollection {

    /**
     * Also passed as the first argument when building dtoMeta, so getTableName and the meta report
     * the same table.
     */
    public static final String DTO_TableName = "t_fah_evt_disp_paramCfg";
    /**
     * Returned by getEntityName only; unlike the table name it is not part of dtoMeta.
     */
    public static final String DTO_EntityName = "fah_evt_disp_paramCfg";

    /**
     * These must match the order of the name and type arrays in dtoMeta. The accessors pass
     * these constants, so a reorder means editing the arrays and the constants.
     */
    public static final int IDX_DispatchId = 0;
    public static final int IDX_Id = 1;
    public static final int IDX_ParamField = 2;
    public static final int IDX_ParamValueSource = 3;
    public static final int IDX_OrgId = 4;
    public static final int IDX_ValueZone = 5;

    /**
     * Position i of the names array and of the types array describe the same column. BaseProp at
     * 0, 1 and 4 pairs with the Long accessors, and String at 2, 3 and 5 pairs with the String
     * accessors.
     */
    public final static SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
        DTO_TableName,
        new String[]{"dispatchId", "id", "paramField", "paramValueSource", "orgId", "valueZone"},
        new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String});

    public FahEvtDispParamcfg40DTOs() {

    }

    /**
     * iniCapacity is handed unchanged to the superclass; the no-argument constructor relies on the
     * superclass's implicit no-argument constructor instead.
     */
    public FahEvtDispParamcfg40DTOs(int iniCapacity) {
        super(iniCapacity);
    }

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

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDispatchId() {
        return (Long) _getParamBufferColumnValue(IDX_DispatchId);
    }

    public void setDispatchId(Long dispatchId) {
        _setParamBufferColumnValue(IDX_DispatchId, dispatchId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long id) {
        _setParamBufferColumnValue(IDX_Id, id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getParamField() {
        // The cast throws ClassCastException if the buffer holds something other than a String at
        // index 2; a null passes the cast and is returned as null.
        return (String) _getParamBufferColumnValue(IDX_ParamField);
    }

    public void setParamField(String paramField) {
        _setParamBufferColumnValue(IDX_ParamField, paramField);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getParamValueSource() {
        return (String) _getParamBufferColumnValue(IDX_ParamValueSource);
    }

    public void setParamValueSource(String paramValueSource) {
        _setParamBufferColumnValue(IDX_ParamValueSource, paramValueSource);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() {
        return (Long) _getParamBufferColumnValue(IDX_OrgId);
    }

    public void setOrgId(Long orgId) {
        _setParamBufferColumnValue(IDX_OrgId, orgId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getValueZone() {
        return (String) _getParamBufferColumnValue(IDX_ValueZone);
    }

    public void setValueZone(String valueZone) {
        _setParamBufferColumnValue(IDX_ValueZone, valueZone);
    }

}
