/*
 * Holds rows of table t_fah_evt_acctgroup as four typed columns over AbstractBaseDTOCollection.
 * The static dtoMeta lists column names and value kinds, and getDtoMeta returns it to the base
 * class. Each getter or setter targets one slot by IDX_ position in the base buffer, so the
 * constants must track the order of the dtoMeta arrays.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * 表（t_fah_evt_acctgroup）的集合类定义.<br>
 */
@SuppressWarnings({"unused", "UnusedDeclaration"})
public class FahEvtAcctgroup34DTOs extends AbstractBaseDTOCollection{
	public static final String DTO_TableName = "t_fah_evt_acctgroup";
	public static final String DTO_EntityName = "fah_evt_acctgroup";//集合名称
	//属性顺序定义
	public static final int IDX_Id = 0;
	public static final int IDX_AcctRuleId = 1;
	public static final int IDX_Seq = 2;
	public static final int IDX_AcctPurposeId = 3;

	// Names and kinds align by index. "seq" at index 2 is the single Int column and the others are
	// BaseProp. Change both arrays and the IDX_ constants together.
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta("t_fah_evt_acctgroup",
			new String[] {"id", "acctRuleId", "seq", "acctPurposeId"},
			new DataValueTypeEnum[] {DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int,
			DataValueTypeEnum.BaseProp});
	public FahEvtAcctgroup34DTOs() {
		super();
	}

	public FahEvtAcctgroup34DTOs(int initialSize) {
		super(initialSize);
	}
	
	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}
	
	@JSONField(serialize=false)
	@JsonIgnore 
	public String getEntityName() {
		return "fah_evt_acctgroup";
	}

	@Override
	@JSONField(serialize=false)
    @JsonIgnore 
	public String getTableName() {
		return "t_fah_evt_acctgroup";
	}

	@JSONField(serialize=false)
    @JsonIgnore 
	public Long getId() {
		// An empty slot returns null. Storing anything but a Long in this slot makes the cast
		// throw ClassCastException.
		return (Long)_getParamBufferColumnValue(IDX_Id);
    }

	public void setId(Long id) {
		_setParamBufferColumnValue(IDX_Id,id);
	}

	@JSONField(serialize=false)
    @JsonIgnore 
	public Long getAcctRuleId() {
		return (Long)_getParamBufferColumnValue(IDX_AcctRuleId);
    }

	public void setAcctRuleId(Long acctRuleId) {
		_setParamBufferColumnValue(IDX_AcctRuleId,acctRuleId);
	}

	@JSONField(serialize=false)
    @JsonIgnore 
	public Integer getSeq() {
		// The Integer cast follows the Int kind that dtoMeta declares for seq.
		return (Integer)_getParamBufferColumnValue(IDX_Seq);
    }

	public void setSeq(Integer seq) {
		_setParamBufferColumnValue(IDX_Seq,seq);
	}

	@JSONField(serialize=false)
    @JsonIgnore 
	public Long getAcctPurposeId() {
		return (Long)_getParamBufferColumnValue(IDX_AcctPurposeId);
    }

	public void setAcctPurposeId(Long acctPurposeId) {
		_setParamBufferColumnValue(IDX_AcctPurposeId,acctPurposeId);
	}

}
