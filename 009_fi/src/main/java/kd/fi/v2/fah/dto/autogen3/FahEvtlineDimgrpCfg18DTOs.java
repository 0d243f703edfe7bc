/*
 * Describes the t_fah_evtline_dimgrp_cfg table to the column-indexed AbstractBaseDTOCollection. A
 * static SimpleBaseDTOMeta pairs six column names with their value types by array position, and
 * the IDX_ constants record those positions. Each typed getter or setter passes its IDX_ constant
 * to the inherited _getParamBufferColumnValue or _setParamBufferColumnValue. Getters cast the
 * returned object to Long, or to Integer for seq. Both name getters and every typed getter are
 * annotated so that fastjson and Jackson leave them out of serialized output.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/***
 *  dto manager for entity table <fah_evtline_dimgrp_cfg>
 */
public class FahEvtlineDimgrpCfg18DTOs extends AbstractBaseDTOCollection
{
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName()
    {
        return DTO_EntityName;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName()
    {
        return DTO_TableName;
    }

    /**
     * dtoMeta is built from this same table name, written as a literal rather than through this
     * constant.
     */
    public static final String DTO_TableName = "t_fah_evtline_dimgrp_cfg";
    public static final String DTO_EntityName = "fah_evtline_dimgrp_cfg";
    /**
     * Each IDX_ value is a position in both arrays given to dtoMeta. For example, IDX_Seq = 5
     * picks "seq" and DataValueTypeEnum.Int, the sixth entry of each. If either array is reordered
     * without updating these constants, the getters and setters will read and write the wrong
     * column.
     */
    public static final int IDX_DetailId = 0;
    public static final int IDX_EntryId = 1;
    public static final int IDX_DimInnerId = 2;
    public static final int IDX_SysPresetCfgId = 3;
    public static final int IDX_CustomCfgId = 4;
    public static final int IDX_Seq = 5;

    /**
     * There is one metadata instance per class, created when the class loads. The name array and
     * the type array are matched by index, and each holds six entries.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta("t_fah_evtline_dimgrp_cfg",
                                                              new String[]
                                                              {
                                                                  "detailId",
                                                                  "entryId",
                                                                  "dimInnerId",
                                                                  "sysPresetCfgId",
                                                                  "customCfgId",
                                                                  "seq"
                                                              },
                                                              new DataValueTypeEnum[]
                                                              {
                                                                  DataValueTypeEnum.BaseProp,
                                                                  DataValueTypeEnum.BaseProp,
                                                                  DataValueTypeEnum.BaseProp,
                                                                  DataValueTypeEnum.BaseProp,
                                                                  DataValueTypeEnum.BaseProp,
                                                                  DataValueTypeEnum.Int
                                                              });

    /**
     * Returns the static dtoMeta, so every instance of this collection shares one metadata object.
     */
    protected SimpleBaseDTOMeta getDtoMeta(){return dtoMeta;}

    public FahEvtlineDimgrpCfg18DTOs(){}

    /**
     * Hands initSize to the AbstractBaseDTOCollection constructor unchanged.
     */
    public FahEvtlineDimgrpCfg18DTOs(int initSize){
        super(initSize);
    }

    /**
     * Reads column 0 and casts it to Long. A null stored value comes back as null; any value that
     * is not a Long throws ClassCastException.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDetailId()
    {
        return (Long)_getParamBufferColumnValue(IDX_DetailId);
    }
    
    /**
     * Setters carry no serialization annotations, unlike the getters, and store the value at the
     * column index as given.
     */
    public void setDetailId(Long value)
    {
        _setParamBufferColumnValue(IDX_DetailId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEntryId()
    {
        return (Long)_getParamBufferColumnValue(IDX_EntryId);
    }
    
    public void setEntryId(Long value)
    {
        _setParamBufferColumnValue(IDX_EntryId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDimInnerId()
    {
        return (Long)_getParamBufferColumnValue(IDX_DimInnerId);
    }
    
    public void setDimInnerId(Long value)
    {
        _setParamBufferColumnValue(IDX_DimInnerId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSysPresetCfgId()
    {
        return (Long)_getParamBufferColumnValue(IDX_SysPresetCfgId);
    }
    
    public void setSysPresetCfgId(Long value)
    {
        _setParamBufferColumnValue(IDX_SysPresetCfgId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCustomCfgId()
    {
        return (Long)_getParamBufferColumnValue(IDX_CustomCfgId);
    }
    
    public void setCustomCfgId(Long value)
    {
        _setParamBufferColumnValue(IDX_CustomCfgId, value);
    }

    /**
     * Casts to Integer, which matches the Int type registered for seq; the other five columns are
     * BaseProp and are read as Long.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getSeq()
    {
        return (Integer)_getParamBufferColumnValue(IDX_Seq);
    }
    
    public void setSeq(Integer value)
    {
        _setParamBufferColumnValue(IDX_Seq, value);
    }

   }
