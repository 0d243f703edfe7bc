/*
 * Gives typed getters and setters over column values kept by AbstractBaseDTOCollection for four
 * columns of t_fah_evt_acctgroup. Each accessor reaches its column through an IDX_ constant. For
 * every instance, getDtoMeta returns the one static dtoMeta, which is built from parallel name and
 * type arrays. Getters are marked so fastjson and Jackson skip them when serializing.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * DTO Collection<br>
 * T_FAH_EVT_ACCTGROUP
 */
public class FahEvtAcctgroup15DTOs extends AbstractBaseDTOCollection {
	
	public FahEvtAcctgroup15DTOs() {
		super();
	}

	public FahEvtAcctgroup15DTOs(int size) {
		super(size);
	}

	public static final String DTO_TableName = "t_fah_evt_acctgroup";

	public static final String DTO_EntityName = "fah_evt_acctgroup";
	
	protected SimpleBaseDTOMeta getDtoMeta() {
		return FahEvtAcctgroup15DTOs.dtoMeta;
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public String getEntityName() {
		return DTO_EntityName;
	}
	
	/**
	 * Each IDX_ value must equal its column's position in both dtoMeta arrays. IDX_AcctRuleId = 1
	 * picks "acctRuleId" and DataValueTypeEnum.BaseProp, which matches the Long cast in
	 * getAcctRuleId. Renumbering one side alone breaks the accessors.
	 */
	public static final int IDX_Id = 0;

	public static final int IDX_AcctRuleId = 1;

	public static final int IDX_Seq = 2;

	public static final int IDX_AcctPurposeId = 3;
	
	/**
	 * DTO_TableName is a compile-time constant, so it already holds its value when this static
	 * initializer runs.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
				new String[]{
					"id",
					"acctRuleId",
					"seq",
					"acctPurposeId"
				},
				new DataValueTypeEnum[]{
					DataValueTypeEnum.BaseProp,
					DataValueTypeEnum.BaseProp,
					DataValueTypeEnum.Int,
					DataValueTypeEnum.BaseProp
				}	
	);

	@Override
	@JSONField(serialize=false)
	@JsonIgnore
	public String getTableName() {
		return DTO_TableName;
	}
	
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getId() {
		// A null stored value casts to null. A stored value of any type other than Long makes this
		// cast throw ClassCastException.
		return (Long)_getParamBufferColumnValue(IDX_Id);
	}
	
	public void setId(Long value) {
		_setParamBufferColumnValue(IDX_Id, value);
	}
	
	
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getAcctRuleId() {
		return (Long)_getParamBufferColumnValue(IDX_AcctRuleId);
	}
	
	public void setAcctRuleId(Long value) {
		_setParamBufferColumnValue(IDX_AcctRuleId, value);
	}
	
	
	@JSONField(serialize=false)
	@JsonIgnore
	public Integer getSeq() {
		return (Integer)_getParamBufferColumnValue(IDX_Seq);
	}
	
	public void setSeq(Integer value) {
		_setParamBufferColumnValue(IDX_Seq, value);
	}
	
	
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getAcctPurposeId() {
		return (Long)_getParamBufferColumnValue(IDX_AcctPurposeId);
	}
	
	public void setAcctPurposeId(Long value) {
		_setParamBufferColumnValue(IDX_AcctPurposeId, value);
	}

}
