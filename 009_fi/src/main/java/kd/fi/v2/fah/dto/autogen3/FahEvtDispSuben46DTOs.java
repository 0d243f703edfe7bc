/*
 * Gives typed access to four columns of the t_fah_evt_disp_suben table. Each getter and setter
 * passes a fixed column index to the base collection's parameter buffer helpers. getDtoMeta
 * returns the static dtoMeta, which holds the column names and their value types. The index
 * constants, the name array and the type array must keep the same order.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtDispSuben46DTOs extends AbstractBaseDTOCollection {

    public static final String DTO_TableName = "t_fah_evt_disp_suben";
    public static final String DTO_EntityName = "fah_evt_disp_suben";

    /**
     * These are positions into both dtoMeta arrays. For example, IDX_EntryId = 1 selects "entryId"
     * with DataValueTypeEnum.BaseProp.
     */
    public static final int IDX_Id = 0;
    public static final int IDX_EntryId = 1;
    public static final int IDX_Seq = 2;
    public static final int IDX_EvtGenRuleId = 3;

    /**
     * Built once when the class loads, and shared by all instances. The two arrays are matched by
     * position, so reordering one without the other misaligns the accessors.
     */
    public final static SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
    	new String[]{"id","entryId","seq","evtGenRuleId"},
        new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.BaseProp});

    public FahEvtDispSuben46DTOs() {
    }

    public FahEvtDispSuben46DTOs(int initialSize) {
        super(initialSize);
    }

    protected SimpleBaseDTOMeta getDtoMeta() {
    	return dtoMeta;
    }




	/**
	 * The two annotations keep this constant out of both fastjson and Jackson output.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName() {
		return DTO_EntityName;
	}

	@JSONField(serialize = false)
	@JsonIgnore
	@Override
	public String getTableName() {
		return DTO_TableName;
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getId() { 
		return (Long)this._getParamBufferColumnValue(IDX_Id);
	}

	public void setId(Long id) {
		this._setParamBufferColumnValue(IDX_Id, id);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getEntryId() { 
		return (Long)this._getParamBufferColumnValue(IDX_EntryId);
	}

	public void setEntryId(Long entryId) {
		this._setParamBufferColumnValue(IDX_EntryId, entryId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getSeq() { 
		// The cast succeeds when the stored value is null or an Integer. Any other stored type
		// throws ClassCastException.
		return (Integer)this._getParamBufferColumnValue(IDX_Seq);
	}

	public void setSeq(Integer seq) {
		this._setParamBufferColumnValue(IDX_Seq, seq);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getEvtGenRuleId() { 
		return (Long)this._getParamBufferColumnValue(IDX_EvtGenRuleId);
	}

	public void setEvtGenRuleId(Long evtGenRuleId) {
		this._setParamBufferColumnValue(IDX_EvtGenRuleId, evtGenRuleId);
	}
}
