/*
 * Typed view over a buffered collection of fah_evt_acctgroup rows in t_fah_evt_acctgroup, exposing
 * id, acctRuleId, seq and acctPurposeId. The single static dtoMeta holds names and value kinds for
 * all four columns and reaches the inherited collection code through getDtoMeta. Getters and
 * setters delegate to the inherited buffer by IDX_ constants, so each constant must equal its
 * name's index in dtoMeta's arrays.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtAcctgroup8DTOs extends AbstractBaseDTOCollection {
    public static final String DTO_TableName = "t_fah_evt_acctgroup";
	public static final String DTO_EntityName = "fah_evt_acctgroup"; 
    /**
     * Buffer positions that mirror the name order in dtoMeta: id 0, acctRuleId 1, seq 2,
     * acctPurposeId 3. The kind array uses the same order, with only position 2 marked Int.
     */
    public static final int IDX_Id = 0; 
    public static final int IDX_AcctRuleId = 1; 
    public static final int IDX_Seq = 2; 
    public static final int IDX_AcctPurposeId = 3; 
    
	public static final SimpleBaseDTOMeta dtoMeta =  SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName, new String[]{"id","acctRuleId","seq","acctPurposeId"}, new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.BaseProp});
    public FahEvtAcctgroup8DTOs() {
		super();
	}

	public FahEvtAcctgroup8DTOs(int initialCount) {
		super(initialCount);
	}
    
    protected SimpleBaseDTOMeta getDtoMeta() {
   	    return dtoMeta;
   	}
	/**
	 * The fastjson and Jackson annotations keep this and the column getters below out of JSON
	 * output; setters stay unannotated.
	 */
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
    	// Plain cast of the stored value: null is returned as null, and a non-Long object throws
    	// ClassCastException.
    	return (Long)_getParamBufferColumnValue(IDX_Id);
	}

    public void setId(Long id) {
    	_setParamBufferColumnValue(IDX_Id, id); 
    }

	@JSONField(serialize = false)
	@JsonIgnore
    public Long getAcctRuleId() {
    	return (Long)_getParamBufferColumnValue(IDX_AcctRuleId);
	}

    public void setAcctRuleId(Long acctRuleId) {
    	_setParamBufferColumnValue(IDX_AcctRuleId, acctRuleId); 
    }

	@JSONField(serialize = false)
	@JsonIgnore
    public Integer getSeq() {
    	return (Integer)_getParamBufferColumnValue(IDX_Seq);
	}

    public void setSeq(Integer seq) {
    	_setParamBufferColumnValue(IDX_Seq, seq); 
    }

	@JSONField(serialize = false)
	@JsonIgnore
    public Long getAcctPurposeId() {
    	return (Long)_getParamBufferColumnValue(IDX_AcctPurposeId);
	}

    public void setAcctPurposeId(Long acctPurposeId) {
    	_setParamBufferColumnValue(IDX_AcctPurposeId, acctPurposeId); 
    }
 
}
