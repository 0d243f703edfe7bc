/*
 * Maps the six columns of table t_fah_evtline_dimgrp_cfg, entity fah_evtline_dimgrp_cfg, onto a
 * positional buffer held by the base collection. The static dtoMeta fixes the column order and
 * value kinds, and the IDX_ constants point into that order. Getters read a slot through
 * _getParamBufferColumnValue and cast it. Setters write a slot through _setParamBufferColumnValue.
 * Every getter carries annotations that stop fastjson and Jackson from serializing it.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtlineDimgrpCfg44DTOs extends AbstractBaseDTOCollection {
    public static final String DTO_TableName = "t_fah_evtline_dimgrp_cfg";
    public static final String DTO_EntityName = "fah_evtline_dimgrp_cfg";
    /**
     * The accessors use these indexes directly. Reordering the names in dtoMeta without
     * renumbering these constants would make the getters read the wrong columns.
     */
    public static final int IDX_DetailId = 0;
    public static final int IDX_EntryId = 1;
    public static final int IDX_DimInnerId = 2;
    public static final int IDX_SysPresetCfgId = 3;
    public static final int IDX_CustomCfgId = 4;
    public static final int IDX_Seq = 5;
    /**
     * One metadata object serves every instance via getDtoMeta. The five BaseProp entries line up
     * with the Long accessors, and the final Int entry lines up with seq.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
            DTO_TableName,
            new String[] {
                    "detailId",
                    "entryId",
                    "dimInnerId",
                    "sysPresetCfgId",
                    "customCfgId",
                    "seq"},
            new DataValueTypeEnum[] {
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.Int});


    public FahEvtlineDimgrpCfg44DTOs() {
        super();
    }

    /**
     * The requested size goes unchanged to the base class constructor.
     */
    public FahEvtlineDimgrpCfg44DTOs(int initialSize) {
        super(initialSize);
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
    public Long getDetailId() {
        // The result is cast to Long. Null comes back as null, and any other type at index 0
        // throws ClassCastException.
        return (Long)_getParamBufferColumnValue(IDX_DetailId);
    }

    public void setDetailId(Long detailId) {
        _setParamBufferColumnValue(IDX_DetailId, detailId);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEntryId() {
        return (Long)_getParamBufferColumnValue(IDX_EntryId);
    }

    public void setEntryId(Long entryId) {
        _setParamBufferColumnValue(IDX_EntryId, entryId);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDimInnerId() {
        return (Long)_getParamBufferColumnValue(IDX_DimInnerId);
    }

    public void setDimInnerId(Long dimInnerId) {
        _setParamBufferColumnValue(IDX_DimInnerId, dimInnerId);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSysPresetCfgId() {
        return (Long)_getParamBufferColumnValue(IDX_SysPresetCfgId);
    }

    public void setSysPresetCfgId(Long sysPresetCfgId) {
        _setParamBufferColumnValue(IDX_SysPresetCfgId, sysPresetCfgId);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCustomCfgId() {
        return (Long)_getParamBufferColumnValue(IDX_CustomCfgId);
    }

    public void setCustomCfgId(Long customCfgId) {
        _setParamBufferColumnValue(IDX_CustomCfgId, customCfgId);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getSeq() {
        return (Integer)_getParamBufferColumnValue(IDX_Seq);
    }

    public void setSeq(Integer seq) {
        // The setter does no type check. getSeq later casts slot 5 to Integer, so only Integer
        // values read back cleanly.
        _setParamBufferColumnValue(IDX_Seq, seq);
    }
    
}
