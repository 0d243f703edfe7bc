/*
 * Holds rows with six columns for table t_fah_evtline_dimgrp_cfg, as a typed collection on top of
 * AbstractBaseDTOCollection. The static dtoMeta lists the column names and value types in one
 * fixed order, and each IDX_ constant is the position of its column in both arrays. Every getter
 * and setter passes its IDX_ constant to the inherited _getParamBufferColumnValue or
 * _setParamBufferColumnValue. All column data therefore lives in the base class buffer, and this
 * class only fixes positions and Java types.
 */
package kd.fi.v2.fah.dto.autogen2;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

@SuppressWarnings({"WeakerAccess"})
public class FahEvtlineDimgrpCfgDTOs extends AbstractBaseDTOCollection {
    public static final String DTO_TableName="t_fah_evtline_dimgrp_cfg";
    public static final String DTO_EntityName="fah_evtline_dimgrp_cfg";

    public static final int IDX_DetailId = 0;
    public static final int IDX_EntryId = 1;
    public static final int IDX_DimInnerId = 2;
    public static final int IDX_SysPresetCfgId = 3;
    public static final int IDX_CustomCfgId = 4;
    public static final int IDX_Seq = 5;
    // Both arrays must keep the same length and order as the IDX_ constants. IDX_Seq is 5, so
    // "seq" is the sixth name and Int the sixth type, while the five id columns use BaseProp and
    // are read back as Long. Moving one entry without changing its constant makes the accessors
    // read another column.
    public static final SimpleBaseDTOMeta dtoMeta =SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,new String[]{"detailId","entryId","dimInnerId","sysPresetCfgId","customCfgId","seq"},new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int});

    public FahEvtlineDimgrpCfgDTOs(){
    super();
    }
    public FahEvtlineDimgrpCfgDTOs(int initialSize){
    super(initialSize);
    }
    // Returns the shared static meta, not one built per instance, so every instance of this
    // collection describes the same column layout.
    protected SimpleBaseDTOMeta getDtoMeta() {
    return  dtoMeta;
    }

    // Each getter carries both the fastjson and the Jackson ignore annotation, so these values are
    // left out when either library serializes the object; the setters carry neither.
    @JSONField(serialize=false)
    @JsonIgnore
    public String getEntityName() {
        return  DTO_EntityName;
    }

    @JSONField(serialize=false)
    @JsonIgnore
   @Override
    public String getTableName() {
        return  DTO_TableName;
    }
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getDetailId(){
       // The column value is cast to Long, so it must be a Long or null; any other stored type
       // makes the cast throw ClassCastException.
       return (Long) _getParamBufferColumnValue(IDX_DetailId);
    }

    public void setDetailId(Long detailId){
        _setParamBufferColumnValue(IDX_DetailId,detailId);
    }
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getEntryId(){
       return (Long) _getParamBufferColumnValue(IDX_EntryId);
    }

    public void setEntryId(Long entryId){
        _setParamBufferColumnValue(IDX_EntryId,entryId);
    }
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getDimInnerId(){
       return (Long) _getParamBufferColumnValue(IDX_DimInnerId);
    }

    public void setDimInnerId(Long dimInnerId){
        _setParamBufferColumnValue(IDX_DimInnerId,dimInnerId);
    }
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getSysPresetCfgId(){
       return (Long) _getParamBufferColumnValue(IDX_SysPresetCfgId);
    }

    public void setSysPresetCfgId(Long sysPresetCfgId){
        _setParamBufferColumnValue(IDX_SysPresetCfgId,sysPresetCfgId);
    }
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getCustomCfgId(){
       return (Long) _getParamBufferColumnValue(IDX_CustomCfgId);
    }

    public void setCustomCfgId(Long customCfgId){
        _setParamBufferColumnValue(IDX_CustomCfgId,customCfgId);
    }
    @JSONField(serialize=false)
    @JsonIgnore
    public Integer getSeq(){
       // The Integer cast matches the Int type that dtoMeta declares at position 5.
       return (Integer) _getParamBufferColumnValue(IDX_Seq);
    }

    public void setSeq(Integer seq){
        _setParamBufferColumnValue(IDX_Seq,seq);
    }

}
