/*
 * Holds two-column rows of dimension group values, an id and a group type id, indexed by
 * FahPGDimGrpValueLoadEnum. Alongside the rows it carries a map from Long keys to
 * FahBizDimGrpTypeToCKDimGrpMapCache entries. The static meta names the table t_fah_dimgrp_values,
 * but getTableName reports whatever the SQL builder holds. createViewDTO passes the same map on to
 * each view.
 */
package kd.fi.vla.fah.dto.bizdim;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.List;
import java.util.Map;

import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;
import kd.fi.vla.fah.models.regdim.FahBizDimGrpTypeToCKDimGrpMapCache;

public class FahPGDimGrpValueLoadDTOs extends AbstractBaseDTOCollection {

    public static final SimpleBaseDTOMeta dtoMeta = buildDtoMeta(
            "t_fah_dimgrp_values", FahPGDimGrpValueLoadEnum.class);

    /**
     * Null until setBizDimGrpToCkDimMap runs. The setter stores the reference itself, so this
     * collection and all its views see any change made to the one map.
     */
    protected Map<Long, FahBizDimGrpTypeToCKDimGrpMapCache> bizDimGrpToCkDimMap;

    public FahPGDimGrpValueLoadDTOs() {
    }

    public FahPGDimGrpValueLoadDTOs(int initialSize) {
        super(initialSize);
    }

    private FahPGDimGrpValueLoadDTOs(List<Object[]> srcRows) {
        super(srcRows);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    public FahPGDimGrpValueLoadDTOs createViewDTO() {
        // The view reuses this instance's map reference, not a copy.
        return new FahPGDimGrpValueLoadDTOs(this.__getSqlParams(false))
                .setBizDimGrpToCkDimMap(this.bizDimGrpToCkDimMap);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return "fah_dimgrp_values";
    }

    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    public String getTableName() {
        // Reads the SQL builder's table name rather than the number in dtoMeta.
        return this.__sqlBuilder.getTableName();
    }

    public int[] getPKColumn() {
        return new int[]{0};
    }

    @JSONField(serialize = false)
    @JsonIgnore
    protected Object[] createNewRowWithDefaultValue() {
        return FahPGDimGrpValueLoadEnum.createNewRowWithDefaultValue();
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getid() {
        return (Long) _getParamBufferColumnValue(FahPGDimGrpValueLoadEnum.id.getDBFieldIndex());
    }

    public void setid(Long _id) {
        _setParamBufferColumnValue(FahPGDimGrpValueLoadEnum.id.getDBFieldIndex(), _id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDimGrpTypeId() {
        return (Long) _getParamBufferColumnValue(FahPGDimGrpValueLoadEnum.DimGrpTypeId.getDBFieldIndex());
    }

    public void setDimGrpTypeId(Long _dimGrpTypeId) {
        _setParamBufferColumnValue(FahPGDimGrpValueLoadEnum.DimGrpTypeId.getDBFieldIndex(), _dimGrpTypeId);
    }

    public Map<Long, FahBizDimGrpTypeToCKDimGrpMapCache> getBizDimGrpToCkDimMap() {
        return this.bizDimGrpToCkDimMap;
    }

    /**
     * Returns this so the call can chain onto a constructor, as createViewDTO does.
     */
    public FahPGDimGrpValueLoadDTOs setBizDimGrpToCkDimMap(Map<Long, FahBizDimGrpTypeToCKDimGrpMapCache> bizDimGrpToCkDimMap) {
        this.bizDimGrpToCkDimMap = bizDimGrpToCkDimMap;
        return this;
    }
}
