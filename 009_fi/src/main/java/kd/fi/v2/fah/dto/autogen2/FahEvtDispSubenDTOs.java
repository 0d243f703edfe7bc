/*
 * Holds rows for the table t_fah_evt_disp_suben as four indexed column slots in
 * AbstractBaseDTOCollection: id, entryId, seq and evtGenRuleId. The static dtoMeta lists the names
 * and types in IDX_ order, and getDtoMeta supplies it to the base class. Each getter casts the
 * slot value returned by _getParamBufferColumnValue, and each setter stores its argument unchanged
 * through _setParamBufferColumnValue.
 */
package kd.fi.v2.fah.dto.autogen2;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtDispSubenDTOs extends AbstractBaseDTOCollection{

    public static final String DTO_TableName = "t_fah_evt_disp_suben";
    public static final String DTO_EntityName = "fah_evt_disp_suben";

    /**
     * Positions must match the dtoMeta arrays. For example, IDX_Seq is 2, the entry "seq" with
     * type DataValueTypeEnum.Int.
     */
    public static final int IDX_Id = 0;
    public static final int IDX_EntryId = 1;
    public static final int IDX_Seq = 2;
    public static final int IDX_EvtGenRuleId = 3;

    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
            new String[]{
                    "id"
                    ,"entryId"
                    ,"seq"
                    ,"evtGenRuleId"
            },
            new DataValueTypeEnum[]{
                     DataValueTypeEnum.BaseProp//id
                    ,DataValueTypeEnum.BaseProp//entryId
                    ,DataValueTypeEnum.Int//seq
                    ,DataValueTypeEnum.BaseProp//evtGenRuleId
            }
    );

    protected SimpleBaseDTOMeta getDtoMeta(){
        return this.dtoMeta;
    }

    public FahEvtDispSubenDTOs(){
        super();
    }

    public FahEvtDispSubenDTOs(int capacity) {
        super(capacity);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Long getId() {
        return (Long) this._getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long id) {
        this._setParamBufferColumnValue(IDX_Id, id);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Long getEntryId() {
        return (Long) this._getParamBufferColumnValue(IDX_EntryId);
    }

    public void setEntryId(Long entryId) {
        this._setParamBufferColumnValue(IDX_EntryId, entryId);
    }

    /**
     * Casts index 2 to Integer. A null slot returns null, and a Long stored there throws
     * ClassCastException.
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Integer getSeq() {
        return (Integer) this._getParamBufferColumnValue(IDX_Seq);
    }

    public void setSeq(Integer seq) {
        this._setParamBufferColumnValue(IDX_Seq, seq);
    }

    /**
     * Index 3, the last column, read as Long like the other BaseProp columns.
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getEvtGenRuleId() {
        return (Long) this._getParamBufferColumnValue(IDX_EvtGenRuleId);
    }

    public void setEvtGenRuleId(Long evtGenRuleId) {
        this._setParamBufferColumnValue(IDX_EvtGenRuleId, evtGenRuleId);
    }

}
