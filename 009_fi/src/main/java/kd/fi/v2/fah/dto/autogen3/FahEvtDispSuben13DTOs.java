/*
 * Gives typed access to the four columns of the t_fah_evt_disp_suben table over the index-based
 * storage inherited from AbstractBaseDTOCollection. The IDX_ constants, the parallel name and type
 * arrays in dtoMeta, and the getter/setter pairs all use the same positions 0 to 3. Getters cast
 * the stored value and are excluded from fastjson and Jackson output.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtDispSuben13DTOs extends AbstractBaseDTOCollection {

    public static final String DTO_TableName = "t_fah_evt_disp_suben";
    public static final String DTO_EntityName = "fah_evt_disp_suben";

    public FahEvtDispSuben13DTOs() {

    }

    public FahEvtDispSuben13DTOs(int size) {
        super(size);
    }

    /**
     * Positions 0 to 3 must match the order of both dtoMeta arrays. For example, IDX_Id is 0, the
     * first entry, which is "id" typed BaseProp.
     */
    public static final int IDX_Id = 0;
    public static final int IDX_EntryId = 1;
    public static final int IDX_Seq = 2;
    public static final int IDX_EvtGenRuleId = 3;


    /**
     * Created once at class load and shared by all instances; both arrays must keep four entries
     * in IDX_ order.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
            DTO_TableName,
            new String[]{"id","entryId","seq","evtGenRuleId"},
            new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.BaseProp});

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
    public Long getId() {
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long value) {
        _setParamBufferColumnValue(IDX_Id, value);
    } 
	@JSONField(serialize = false)
	@JsonIgnore
    public Long getEntryId() {
        return (Long) _getParamBufferColumnValue(IDX_EntryId);
    }

    public void setEntryId(Long value) {
        _setParamBufferColumnValue(IDX_EntryId, value);
    } 
	/**
	 * A direct (Integer) cast: a Long or another type stored in this slot throws
	 * ClassCastException, and null returns null.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
    public Integer getSeq() {
        return (Integer) _getParamBufferColumnValue(IDX_Seq);
    }

    public void setSeq(Integer value) {
        _setParamBufferColumnValue(IDX_Seq, value);
    } 
	@JSONField(serialize = false)
	@JsonIgnore
    public Long getEvtGenRuleId() {
        return (Long) _getParamBufferColumnValue(IDX_EvtGenRuleId);
    }

    public void setEvtGenRuleId(Long value) {
        _setParamBufferColumnValue(IDX_EvtGenRuleId, value);
    } 
}
