/*
 * Describes one six-column record layout for table t_fah_evtline_dimgrp_cfg and gives typed access
 * to it. The static dtoMeta pairs each field name with a value type, and each IDX_ constant gives
 * that column's position in those arrays. Every getter and setter passes its IDX_ constant to the
 * base class's _getParamBufferColumnValue or _setParamBufferColumnValue, so the constants, the
 * name array and the type array must stay in the same order. Getters are hidden from fastjson and
 * Jackson output; setters carry no such marks.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtlineDimgrpCfg22DTOs extends AbstractBaseDTOCollection {

    public static final String DTO_TableName = "t_fah_evtline_dimgrp_cfg";
    public static final String DTO_EntityName = "fah_evtline_dimgrp_cfg";
    // 会计事件类型分录行id
    public static final int IDX_DetailId = 0;
    // 会计事件类型维度组id
    public static final int IDX_EntryId = 1;
    // 维度内核id
    public static final int IDX_DimInnerId = 2;
    // 系统预置配置
    public static final int IDX_SysPresetCfgId = 3;
    // 自定义维度配置
    public static final int IDX_CustomCfgId = 4;
    // 序号
    public static final int IDX_Seq = 5;

    /**
     * Built once when the class loads and shared by every instance through getDtoMeta. Position i
     * in both arrays must match IDX_ value i: for example "seq" sits at 5 with type Int, matching
     * IDX_Seq and the Integer cast in getSeq.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName
            , new String[] {
                    /* 会计事件类型分录行id  */ "detailId"
                    /* 会计事件类型维度组id  */ , "entryId"
                    /* 维度内核id  */ , "dimInnerId"
                    /* 系统预置配置  */ , "sysPresetCfgId"
                    /* 自定义维度配置  */ , "customCfgId"
                    /* 序号  */ , "seq"

            }
            , new DataValueTypeEnum[] {
                    /* 会计事件类型分录行id  */ DataValueTypeEnum.BaseProp
                    /* 会计事件类型维度组id  */ , DataValueTypeEnum.BaseProp
                    /* 维度内核id  */ , DataValueTypeEnum.BaseProp
                    /* 系统预置配置  */ , DataValueTypeEnum.BaseProp
                    /* 自定义维度配置  */ , DataValueTypeEnum.BaseProp
                    /* 序号  */ , DataValueTypeEnum.Int

            }
    );

    public FahEvtlineDimgrpCfg22DTOs() {
        super();
    }

    public FahEvtlineDimgrpCfg22DTOs(int size) {
        // Hands size straight to the base constructor; nothing here checks it.
        super(size);
    }

    /**
     * Gives the base class the static layout above, so an edit to dtoMeta changes every instance
     * at once.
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

    // 会计事件类型分录行id
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDetailId() {
        // Casts the stored value at index 0 to Long. A value of another type there throws
        // ClassCastException, while a null passes through as null because casting null never
        // throws.
        return (Long) _getParamBufferColumnValue(IDX_DetailId);
    }

    public void setDetailId(Long detailId) {
        _setParamBufferColumnValue(IDX_DetailId, detailId);
    }

    // 会计事件类型维度组id
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEntryId() {
        return (Long) _getParamBufferColumnValue(IDX_EntryId);
    }

    public void setEntryId(Long entryId) {
        _setParamBufferColumnValue(IDX_EntryId, entryId);
    }

    // 维度内核id
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDimInnerId() {
        return (Long) _getParamBufferColumnValue(IDX_DimInnerId);
    }

    public void setDimInnerId(Long dimInnerId) {
        _setParamBufferColumnValue(IDX_DimInnerId, dimInnerId);
    }

    // 系统预置配置
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSysPresetCfgId() {
        return (Long) _getParamBufferColumnValue(IDX_SysPresetCfgId);
    }

    public void setSysPresetCfgId(Long sysPresetCfgId) {
        _setParamBufferColumnValue(IDX_SysPresetCfgId, sysPresetCfgId);
    }

    // 自定义维度配置
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCustomCfgId() {
        return (Long) _getParamBufferColumnValue(IDX_CustomCfgId);
    }

    public void setCustomCfgId(Long customCfgId) {
        _setParamBufferColumnValue(IDX_CustomCfgId, customCfgId);
    }

    // 序号
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getSeq() {
        // Casts to Integer, not Long, in line with the Int type given to "seq" in dtoMeta; a Long
        // stored at index 5 would make this cast fail.
        return (Integer) _getParamBufferColumnValue(IDX_Seq);
    }

    public void setSeq(Integer seq) {
        // The Integer parameter keeps the stored type in step with the cast in getSeq.
        _setParamBufferColumnValue(IDX_Seq, seq);
    }

}
