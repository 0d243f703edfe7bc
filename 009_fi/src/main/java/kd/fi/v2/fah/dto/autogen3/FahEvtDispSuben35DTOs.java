/*
 * Typed view over the id, entryId, seq and evtGenRuleId columns of t_fah_evt_disp_suben, with
 * values kept in the inherited parameter buffer of AbstractBaseDTOCollection. Accessors locate
 * columns by constant indexes. The static dtoMeta states the same column order and types, so the
 * indexes and the metadata must agree.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtDispSuben35DTOs extends AbstractBaseDTOCollection {

    public static final String DTO_TableName = "t_fah_evt_disp_suben";
    public static final String DTO_EntityName = "fah_evt_disp_suben";
    /**
     * Each index must match the position of its name in dtoMeta; index 2, for instance, is seq,
     * the third name and the third type.
     */
    public static final int IDX_Id = 0;
    public static final int IDX_EntryId = 1;
    public static final int IDX_Seq = 2;
    public static final int IDX_EvtGenRuleId = 3;
    
    /**
     * Built once when the class loads and shared by all instances. seq is typed Int, and the other
     * three columns are typed BaseProp.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
        new String[] { "id", "entryId", "seq", "evtGenRuleId" },
        new DataValueTypeEnum[] { DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp });

    public FahEvtDispSuben35DTOs() {
		super();
    }

	public FahEvtDispSuben35DTOs(int size) {
		super(size);
	}
    
    protected SimpleBaseDTOMeta getDtoMeta() {
    	return dtoMeta;
	}

    /**
     * This getter and every column getter are excluded from fastjson and Jackson output.
     */
    @JSONField(serialize=false)
	@JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }
    
	@Override
	@JSONField(serialize=false)
	@JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

	@JSONField(serialize=false)
	@JsonIgnore
    public java.lang.Long getId() {
        // The cast yields null for a null buffer value and throws ClassCastException when the
        // value is not a Long.
        return (java.lang.Long)_getParamBufferColumnValue(IDX_Id);
    }

    public void setId(java.lang.Long id) {
        _setParamBufferColumnValue(IDX_Id,  id);
    }
    
	@JSONField(serialize=false)
	@JsonIgnore
    public java.lang.Long getEntryId() {
        return (java.lang.Long)_getParamBufferColumnValue(IDX_EntryId);
    }

    public void setEntryId(java.lang.Long entryId) {
        _setParamBufferColumnValue(IDX_EntryId,  entryId);
    }
    
	@JSONField(serialize=false)
	@JsonIgnore
    public java.lang.Integer getSeq() {
        // This getter casts to Integer, which corresponds to the Int type that dtoMeta gives seq.
        return (java.lang.Integer)_getParamBufferColumnValue(IDX_Seq);
    }

    public void setSeq(java.lang.Integer seq) {
        _setParamBufferColumnValue(IDX_Seq,  seq);
    }
    
	@JSONField(serialize=false)
	@JsonIgnore
    public java.lang.Long getEvtGenRuleId() {
        return (java.lang.Long)_getParamBufferColumnValue(IDX_EvtGenRuleId);
    }

    public void setEvtGenRuleId(java.lang.Long evtGenRuleId) {
        _setParamBufferColumnValue(IDX_EvtGenRuleId,  evtGenRuleId);
    }
    

}
