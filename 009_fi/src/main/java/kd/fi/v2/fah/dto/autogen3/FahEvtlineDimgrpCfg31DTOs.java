/*
 * Holds rows of the t_fah_evtline_dimgrp_cfg table as a column-indexed collection built on
 * AbstractBaseDTOCollection, described by one static SimpleBaseDTOMeta of six columns. Each typed
 * getter or setter passes an IDX_ constant to the base class's buffer read or write. The constant,
 * the position in the meta arrays and the getter's cast must therefore agree column by column. The
 * annotations on every getter keep it out of fastjson and Jackson output.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * 对应表：[t_fah_evtline_dimgrp_cfg]的DTO集合类
 * 描述：核算模型事件行分录引用维度组合配置信息(Buffer封装)集合类
 */
@SuppressWarnings("unchecked")
public class FahEvtlineDimgrpCfg31DTOs extends AbstractBaseDTOCollection {

    public static final String DTO_TableName = "t_fah_evtline_dimgrp_cfg";
    public static final String DTO_EntityName = "fah_evtline_dimgrp_cfg";
    /**
     * These positions must match the order of the arrays in dtoMeta, since the
     * accessors below pass these constants.
     */
    public static final int IDX_DetailId = 0;
    public static final int IDX_EntryId = 1;
    public static final int IDX_DimInnerId = 2;
    public static final int IDX_SysPresetCfgId = 3;
    public static final int IDX_CustomCfgId = 4;
    /**
     * Indices 0 to 4 are typed BaseProp in dtoMeta and are read back as Long. Index 5 alone is
     * typed Int and is read back as Integer.
     */
    public static final int IDX_Seq = 5;

    /**
     * Built once when the class loads and shared by all instances. The name array and the type
     * array are parallel, so a new column needs an entry in both plus an IDX_ constant for the
     * next position, 6.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
            DTO_TableName
            , new String[]{
                    "detailId",
                    "entryId",
                    "dimInnerId",
                    "sysPresetCfgId",
                    "customCfgId",
                    "seq",
            }
            , new DataValueTypeEnum[]{
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.Int,
            });

    public FahEvtlineDimgrpCfg31DTOs() {

    }

    /**
     * Forwards cap to the base constructor, which decides how the value is used.
     */
    public FahEvtlineDimgrpCfg31DTOs(int cap) {
        super(cap);
    }



    @Override
    protected SimpleBaseDTOMeta getDtoMeta() {
        // Returns the static meta, so every instance of this class reports the same six columns to
        // the base class.
        return dtoMeta;
    }



    //region common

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

    //endregion




    //region DetailId

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDetailId() {
        // Casting null yields null, so an unset column reads as null. A stored value of any type
        // other than Long would throw ClassCastException at this cast.
        return (Long) this._getParamBufferColumnValue(IDX_DetailId);
    }

    public void setDetailId(Long detailId) {
        this._setParamBufferColumnValue(IDX_DetailId, detailId);
    }
    //endregion

    //region EntryId

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEntryId() {
        return (Long) this._getParamBufferColumnValue(IDX_EntryId);
    }

    public void setEntryId(Long entryId) {
        this._setParamBufferColumnValue(IDX_EntryId, entryId);
    }
    //endregion

    //region DimInnerId

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDimInnerId() {
        return (Long) this._getParamBufferColumnValue(IDX_DimInnerId);
    }

    public void setDimInnerId(Long dimInnerId) {
        this._setParamBufferColumnValue(IDX_DimInnerId, dimInnerId);
    }
    //endregion

    //region SysPresetCfgId

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSysPresetCfgId() {
        return (Long) this._getParamBufferColumnValue(IDX_SysPresetCfgId);
    }

    public void setSysPresetCfgId(Long sysPresetCfgId) {
        this._setParamBufferColumnValue(IDX_SysPresetCfgId, sysPresetCfgId);
    }
    //endregion

    //region CustomCfgId

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCustomCfgId() {
        return (Long) this._getParamBufferColumnValue(IDX_CustomCfgId);
    }

    public void setCustomCfgId(Long customCfgId) {
        this._setParamBufferColumnValue(IDX_CustomCfgId, customCfgId);
    }
    //endregion

    //region Seq

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getSeq() {
        // The Integer cast matches the Int type that dtoMeta declares for index 5, the only column
        // not read as Long.
        return (Integer) this._getParamBufferColumnValue(IDX_Seq);
    }

    public void setSeq(Integer seq) {
        this._setParamBufferColumnValue(IDX_Seq, seq);
    }
    //endregion


}
