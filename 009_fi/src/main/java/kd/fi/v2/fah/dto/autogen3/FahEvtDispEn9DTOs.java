/*
 * Holds t_fah_evt_disp_en rows as six indexed columns in the buffer it inherits from
 * AbstractBaseDTOCollection. The static dtoMeta gives the column names and value types in slot
 * order, and getDtoMeta hands it to the base class. Each accessor reaches its slot through its
 * IDX_ constant with _getParamBufferColumnValue or _setParamBufferColumnValue, so these constants
 * must agree with dtoMeta.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtDispEn9DTOs extends AbstractBaseDTOCollection {

    public FahEvtDispEn9DTOs() {
    }

    /**
     * Passes the desired initial row capacity to the base class.
     */
    public FahEvtDispEn9DTOs(int initialSize) {
        super(initialSize);
    }

    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    public static final String DTO_TableName = "t_fah_evt_disp_en";
    public static final String DTO_EntityName = "fah_evt_disp_en";

    /**
     * Like the annotations on each getter that follows, these keep the property out of fastjson
     * and Jackson serialized output.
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
     * Each constant is the position of its column in dtoMeta's name array; moving or adding a
     * column means updating both.
     */
    public static final int IDX_DispatchId = 0;
    public static final int IDX_Id = 1;
    public static final int IDX_Number = 2;
    public static final int IDX_FullNumber = 3;
    public static final int IDX_OrgId = 4;
    public static final int IDX_ValueZone = 5;

    /**
     * Each name takes the type at its index: slot 0 "dispatchId" is BaseProp and read as Long, and
     * slot 5 "valueZone" is String.
     */
    public static final SimpleBaseDTOMeta dtoMeta =
            SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
                    new String[]{"dispatchId","id","number","fullNumber","orgId","valueZone"},
                    new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String}
            );

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDispatchId() {
        // The cast accepts a Long or null in the slot; any other type stored there throws
        // ClassCastException.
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
    public String getNumber() {
        return (String) _getParamBufferColumnValue(IDX_Number);
    }

    public void setNumber(String number) {
        _setParamBufferColumnValue(IDX_Number, number);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getFullNumber() {
        return (String) _getParamBufferColumnValue(IDX_FullNumber);
    }

    public void setFullNumber(String fullNumber) {
        _setParamBufferColumnValue(IDX_FullNumber, fullNumber);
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

    /**
     * Any value, even null, is written to slot 5 as given; no check happens in this class.
     */
    public void setValueZone(String valueZone) {
        _setParamBufferColumnValue(IDX_ValueZone, valueZone);
    }

}
