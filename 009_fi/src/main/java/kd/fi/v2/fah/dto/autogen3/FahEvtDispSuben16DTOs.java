/*
 * Maps the four columns id, entryId, seq and evtGenRuleId of table t_fah_evt_disp_suben to typed
 * getters and setters over the buffer held by AbstractBaseDTOCollection. dtoMeta records each
 * column's name and value type at the index given by the matching IDX_ constant. getDtoMeta
 * exposes that record to the parent, and each accessor passes its constant to the parent's buffer
 * methods.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtDispSuben16DTOs extends AbstractBaseDTOCollection {



    /*dto_tablename*/public static final String DTO_TableName  = "t_fah_evt_disp_suben";
    /*dto_entityname*/public static final String DTO_EntityName = "fah_evt_disp_suben";

    // ColIdx定义
    /*dto_colidx*/public static final int IDX_Id = 0;
    /*dto_colidx*/public static final int IDX_EntryId = 1;
    /*dto_colidx*/public static final int IDX_Seq = 2;
    /*dto_colidx*/public static final int IDX_EvtGenRuleId = 3;

    /**
     * The type array gives BaseProp for the three id-like columns and Int for seq. Each getter's
     * cast follows from this: Long for BaseProp, Integer for Int.
     */
    public static final SimpleBaseDTOMeta dtoMeta = /*dto_meta*/SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(

      // TableName
      DTO_TableName,

      // FieldNames
      new String[] {
        /*idx=0*/"id",
        /*idx=1*/"entryId",
        /*idx=2*/"seq",
        /*idx=3*/"evtGenRuleId",
      },

      // FieldTypes
      new DataValueTypeEnum[] {
        /*idx=0*/DataValueTypeEnum.BaseProp,
        /*idx=1*/DataValueTypeEnum.BaseProp,
        /*idx=2*/DataValueTypeEnum.Int,
        /*idx=3*/DataValueTypeEnum.BaseProp,
      }
    );

    public FahEvtDispSuben16DTOs(){
    }

    public FahEvtDispSuben16DTOs(int initialSize){
        super(initialSize);
    }

    /**
     * Returns the shared static description rather than building one per instance.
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

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId(){
        // The @JSONField(serialize = false) and @JsonIgnore annotations keep this getter out of
        // both fastjson and Jackson output.
        return (Long)_getParamBufferColumnValue(/*idx=*/IDX_Id);
    }

    public void setId(Long id){
        _setParamBufferColumnValue(/*idx=*/IDX_Id, id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEntryId(){
        return (Long)_getParamBufferColumnValue(/*idx=*/IDX_EntryId);
    }

    public void setEntryId(Long entryId){
        _setParamBufferColumnValue(/*idx=*/IDX_EntryId, entryId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getSeq(){
        return (Integer)_getParamBufferColumnValue(/*idx=*/IDX_Seq);
    }

    public void setSeq(Integer seq){
        _setParamBufferColumnValue(/*idx=*/IDX_Seq, seq);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEvtGenRuleId(){
        return (Long)_getParamBufferColumnValue(/*idx=*/IDX_EvtGenRuleId);
    }

    public void setEvtGenRuleId(Long evtGenRuleId){
        // Unlike the getters, this setter has no JSON annotations. It writes evtGenRuleId into
        // column 3 through the parent's buffer.
        _setParamBufferColumnValue(/*idx=*/IDX_EvtGenRuleId, evtGenRuleId);
    }
}
