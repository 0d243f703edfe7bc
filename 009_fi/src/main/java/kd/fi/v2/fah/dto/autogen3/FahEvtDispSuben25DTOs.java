/*
 * Gives typed access to four columns of t_fah_evt_disp_suben held in a buffer owned by the
 * inherited collection base. Each getter and setter hands its fixed IDX slot to the base's buffer
 * methods. dtoMeta, returned by getDtoMeta, describes the same columns in that slot order. Every
 * getter is marked to be left out of fastjson and Jackson serialization.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtDispSuben25DTOs extends AbstractBaseDTOCollection {
    public static final String DTO_TableName = "t_fah_evt_disp_suben";

    public static final String DTO_EntityName = "fah_evt_disp_suben";

    public static final int IDX_Id = 0;

    public static final int IDX_EntryId = 1;

    public static final int IDX_Seq = 2;

    public static final int IDX_EvtGenRuleId = 3;

    /**
     * Column order sets the buffer slots: id 0, entryId 1, seq 2, evtGenRuleId 3. It must match
     * the IDX constants, which the accessors pass, so reorder both together.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName, new String[] { "id", "entryId", "seq", "evtGenRuleId" }, new DataValueTypeEnum[] {  DataValueTypeEnum.BaseProp,  DataValueTypeEnum.BaseProp,  DataValueTypeEnum.Int,  DataValueTypeEnum.BaseProp });

    public FahEvtDispSuben25DTOs() {}

    public FahEvtDispSuben25DTOs(int size) {
        super(size);
    }

    /**
     * Returns the one static layout, so every instance of this class shares a single column
     * definition.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        // Returns a literal equal to DTO_EntityName rather than the constant, so a rename must
        // edit both.
        return "fah_evt_disp_suben";
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return "t_fah_evt_disp_suben";
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        // Casts the slot 0 value to Long. A value of another type stored there throws
        // ClassCastException, and null comes back as null.
        return (Long)_getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long id) {
        _setParamBufferColumnValue(IDX_Id, id);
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
    public Integer getSeq() {
        // The Integer cast matches the Int type dtoMeta gives seq, while the three BaseProp
        // columns are read as Long.
        return (Integer)_getParamBufferColumnValue(IDX_Seq);
    }

    public void setSeq(Integer seq) {
        _setParamBufferColumnValue(IDX_Seq, seq);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEvtGenRuleId() {
        return (Long)_getParamBufferColumnValue(IDX_EvtGenRuleId);
    }

    public void setEvtGenRuleId(Long evtGenRuleId) {
        _setParamBufferColumnValue(IDX_EvtGenRuleId, evtGenRuleId);
    }
}
