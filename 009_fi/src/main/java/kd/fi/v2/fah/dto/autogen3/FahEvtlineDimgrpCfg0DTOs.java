/*
 * Gives a typed view over the six columns of t_fah_evtline_dimgrp_cfg: five Long identifiers and
 * an Integer sequence. A static metadata object is built from parallel name and type arrays, and
 * getDtoMeta hands it to the base class. Each accessor reads or writes one inherited slot chosen
 * by its IDX constant, so the constants and both arrays must stay in the same order. Public
 * getters are hidden from fastjson and Jackson output.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * 事件行维度组合配置明细
 */
public class FahEvtlineDimgrpCfg0DTOs extends AbstractBaseDTOCollection {

    public static final String DTO_TableName = "t_fah_evtline_dimgrp_cfg";
    public static final String DTO_EntityName = "fah_evtline_dimgrp_cfg";
    /**
     * Slots run from 0 to 5 without gaps; for example, IDX_Seq = 5 is the sixth name, "seq", and
     * the sixth type, Int.
     */
    public static final int IDX_DetailId = 0;
    public static final int IDX_EntryId = 1;
    public static final int IDX_DimInnerId = 2;
    public static final int IDX_SysPresetCfgId = 3;
    public static final int IDX_CustomCfgId = 4;
    public static final int IDX_Seq = 5;

    /**
     * Created once at class load and shared by all instances. The five id columns are typed
     * BaseProp, and only seq is Int.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName, new String[]{"detailId",
            "entryId", "dimInnerId", "sysPresetCfgId", "customCfgId", "seq"}, new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int});

    public FahEvtlineDimgrpCfg0DTOs() {
        super();
    }

    public FahEvtlineDimgrpCfg0DTOs(int initialCapacity) {
        super(initialCapacity);
    }

    /**
     * Every instance returns this same static object, so the base class sees one layout.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }




    @JSONField(serialize=false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    @JSONField(serialize=false)
    @JsonIgnore
    @Override
    public String getTableName() {
        return DTO_TableName;
    }

    /**
     * Reads slot 0 and casts it to Long; a null passes through the cast unchanged.
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public java.lang.Long getDetailId() {return (java.lang.Long)_getParamBufferColumnValue(IDX_DetailId);}

    public void setDetailId(java.lang.Long detailId) {_setParamBufferColumnValue(IDX_DetailId, detailId);}


    @JSONField(serialize=false)
    @JsonIgnore
    public java.lang.Long getEntryId() {return (java.lang.Long)_getParamBufferColumnValue(IDX_EntryId);}

    public void setEntryId(java.lang.Long entryId) {_setParamBufferColumnValue(IDX_EntryId, entryId);}


    @JSONField(serialize=false)
    @JsonIgnore
    public java.lang.Long getDimInnerId() {return (java.lang.Long)_getParamBufferColumnValue(IDX_DimInnerId);}

    public void setDimInnerId(java.lang.Long dimInnerId) {_setParamBufferColumnValue(IDX_DimInnerId, dimInnerId);}


    @JSONField(serialize=false)
    @JsonIgnore
    public java.lang.Long getSysPresetCfgId() {return (java.lang.Long)_getParamBufferColumnValue(IDX_SysPresetCfgId);}

    public void setSysPresetCfgId(java.lang.Long sysPresetCfgId) {_setParamBufferColumnValue(IDX_SysPresetCfgId, sysPresetCfgId);}


    @JSONField(serialize=false)
    @JsonIgnore
    public java.lang.Long getCustomCfgId() {return (java.lang.Long)_getParamBufferColumnValue(IDX_CustomCfgId);}

    public void setCustomCfgId(java.lang.Long customCfgId) {_setParamBufferColumnValue(IDX_CustomCfgId, customCfgId);}


    /**
     * This getter casts rather than converts: a non-Integer object in slot 5 throws
     * ClassCastException, and a null value returns null.
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public java.lang.Integer getSeq() {return (java.lang.Integer)_getParamBufferColumnValue(IDX_Seq);}

    /**
     * Stores the given Integer as is, null included, with no range check on the sequence.
     */
    public void setSeq(java.lang.Integer seq) {_setParamBufferColumnValue(IDX_Seq, seq);}



}
