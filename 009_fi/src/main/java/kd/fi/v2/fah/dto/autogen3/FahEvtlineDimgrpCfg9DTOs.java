/*
 * Holds a set of rows for the table t_fah_evtline_dimgrp_cfg, six columns each, read and written
 * by position through the column accessors inherited from AbstractBaseDTOCollection. The static
 * dtoMeta lists the column names and value types in the same order as the IDX_ constants, and
 * getDtoMeta hands that one shared object to the base class for every instance. Each getter passes
 * its index to _getParamBufferColumnValue and casts the result, and each setter passes its index
 * and value to _setParamBufferColumnValue. The getters carry fastjson and Jackson ignore
 * annotations, so JSON written by either library leaves them out.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * 事件行维度组配置 for t_fah_evtline_dimgrp_cfg
 */
public class FahEvtlineDimgrpCfg9DTOs extends AbstractBaseDTOCollection {
    public static final String DTO_TableName = "t_fah_evtline_dimgrp_cfg";
    public static final String DTO_EntityName = "fah_evtline_dimgrp_cfg";

    /**
     * Each IDX_ value is the position of its column in the names array of dtoMeta; for example,
     * IDX_Seq = 5 points at "seq", the sixth name.
     */
    public static final int IDX_DetailId = 0;  //维度细节id
    public static final int IDX_EntryId = 1;  //分录id
    public static final int IDX_DimInnerId = 2;  //维度id
    public static final int IDX_SysPresetCfgId = 3;  //系统预置来源配置
    public static final int IDX_CustomCfgId = 4;  //自定义来源配置
    public static final int IDX_Seq = 5;  //序号

    /**
     * The first five columns are typed BaseProp and the last, seq, is Int, which is why the
     * getters below cast five values to Long and seq to Integer.
     */
    public final static SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
            DTO_TableName,
            new String[]{"detailId", "entryId", "dimInnerId", "sysPresetCfgId", "customCfgId", "seq"},
            new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int});

    public FahEvtlineDimgrpCfg9DTOs() {

    }

    /**
     * @param initialSize 设置要存的对象个数，可以一定程度减少扩容的资源开销
     */
    public FahEvtlineDimgrpCfg9DTOs(int initialSize) {
       super(initialSize);
    }

    /**
     * Returns the static meta, so every instance of this class shares one metadata object.
     */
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

    /**
     * 维度细节id
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDetailId() {
        // A null value comes back as null through the cast, while a stored value that is not a
        // Long makes the cast throw ClassCastException.
        return (Long) this._getParamBufferColumnValue(IDX_DetailId);
    }

    public void setDetailId(Long detailId) {
        this._setParamBufferColumnValue(IDX_DetailId, detailId);
    }

    /**
     * 分录id
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEntryId() {
        return (Long) this._getParamBufferColumnValue(IDX_EntryId);
    }

    public void setEntryId(Long entryId) {
        this._setParamBufferColumnValue(IDX_EntryId, entryId);
    }

    /**
     * 维度id
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDimInnerId() {
        return (Long) this._getParamBufferColumnValue(IDX_DimInnerId);
    }

    public void setDimInnerId(Long dimInnerId) {
        this._setParamBufferColumnValue(IDX_DimInnerId, dimInnerId);
    }

    /**
     * 系统预置来源配置
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSysPresetCfgId() {
        return (Long) this._getParamBufferColumnValue(IDX_SysPresetCfgId);
    }

    public void setSysPresetCfgId(Long sysPresetCfgId) {
        this._setParamBufferColumnValue(IDX_SysPresetCfgId, sysPresetCfgId);
    }

    /**
     * 自定义来源配置
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCustomCfgId() {
        return (Long) this._getParamBufferColumnValue(IDX_CustomCfgId);
    }

    public void setCustomCfgId(Long customCfgId) {
        this._setParamBufferColumnValue(IDX_CustomCfgId, customCfgId);
    }

    /**
     * 序号
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getSeq() {
        // Unlike the other getters, this casts to Integer, in line with the Int type that dtoMeta
        // gives seq.
        return (Integer) this._getParamBufferColumnValue(IDX_Seq);
    }

    public void setSeq(Integer seq) {
        this._setParamBufferColumnValue(IDX_Seq, seq);
    }

}
