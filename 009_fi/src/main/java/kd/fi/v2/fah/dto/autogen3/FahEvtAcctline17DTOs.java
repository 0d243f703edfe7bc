/*
 * Exposes the 21 columns of a t_fah_evt_acctline record as typed properties over the parameter
 * buffer kept by AbstractBaseDTOCollection. A setter stores its value in the slot given by its IDX
 * constant and the paired getter reads that slot and casts or converts it. The static dtoMeta
 * lists the slot names and value types in the same order and reaches the superclass through
 * getDtoMeta. The class keeps no instance fields of its own, so every value lives in the inherited
 * buffer.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * The fastjson and Jackson exclusion annotations sit on every column getter, so neither serializer
 * reads these properties through them.
 */
public class FahEvtAcctline17DTOs extends AbstractBaseDTOCollection{
	
	//table & entity names
	public static final String DTO_TableName       = "t_fah_evt_acctline";
	/**
	 * The table name also appears as a literal in dtoMeta rather than through DTO_TableName, so
	 * the two strings have to be kept identical by hand.
	 */
	public static final String DTO_EntityName      = "fah_evt_acctline";

	//indexes of columns in a buffer
	public static final int IDX_Id                         = 0;
	/**
	 * Slots are numbered 0 to 20 without gaps, and each number is also the entry position in both
	 * metadata arrays; adding or removing a column shifts every later constant and both arrays at
	 * once.
	 */
	public static final int IDX_Seq                        = 1;
	public static final int IDX_AcctRuleId                 = 2;
	public static final int IDX_AcctGroupId                = 3;
	public static final int IDX_EventLineRuleid            = 4;
	public static final int IDX_AcctDirection              = 5;
	public static final int IDX_Amount                     = 6;
	public static final int IDX_Currency                   = 7;
	public static final int IDX_Exchangerate               = 8;
	public static final int IDX_Account                    = 9;
	public static final int IDX_AssGrp                     = 10;
	public static final int IDX_Summary                    = 11;
	public static final int IDX_CashFlowItem               = 12;
	public static final int IDX_CashFlowsUpItem            = 13;
	public static final int IDX_CashFlowItemAssGrp         = 14;
	public static final int IDX_Quantity                   = 15;
	public static final int IDX_Measurement                = 16;
	public static final int IDX_UnitPrice                  = 17;
	public static final int IDX_BizNumber                  = 18;
	public static final int IDX_ExpireDate                 = 19;
	public static final int IDX_IsNeedMerge                = 20;

	/**
	 * Created once at class load and shared by all instances. The 21 names and 21 types are
	 * positional: IDX_Seq is 1, so the second name is "seq" and the second type is Int, which is
	 * why getSeq casts to Integer. The final name is stored as "isneedMerge" and is the spelling
	 * the metadata carries.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
		/* tableName */ "t_fah_evt_acctline",	
		/* properies names */ new String[] { "id", "seq", "acctRuleId", "acctGroupId", "eventLineRuleid", "acctDirection", "amount", "currency", "exchangerate", "account", "assGrp", "summary", "cashFlowItem", "cashFlowsUpItem", "cashFlowItemAssGrp", "quantity", "measurement", "unitPrice", "bizNumber", "expireDate", "isneedMerge" }, 
		new DataValueTypeEnum[] {DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String });

	
	/**
	 * Neither constructor adds logic; the int form forwards its argument unchanged to the
	 * superclass.
	 */
	public FahEvtAcctline17DTOs() { super();}
	public FahEvtAcctline17DTOs(int initialSize) { super(initialSize); }
	
	/**
	 * All instances return the same static metadata object to the superclass.
	 */
	protected SimpleBaseDTOMeta getDtoMeta() { return dtoMeta; }
	@JSONField(serialize=false) @JsonIgnore	public String getEntityName() {	  return DTO_EntityName; }
	@Override @JSONField(serialize=false) @JsonIgnore public String getTableName() { return DTO_TableName; }
	
	/**
	 * A getter's cast returns null for an empty slot and throws ClassCastException when the slot
	 * holds a different type; setters store whatever they receive, null included.
	 */
	@JSONField(serialize=false) @JsonIgnore public Long                  getId() { return (Long)_getParamBufferColumnValue(IDX_Id); }
	public void setId(Long id) { _setParamBufferColumnValue(IDX_Id, id);	}
	@JSONField(serialize=false) @JsonIgnore public Integer                  getSeq() { return (Integer)_getParamBufferColumnValue(IDX_Seq); }
	public void setSeq(Integer seq) { _setParamBufferColumnValue(IDX_Seq, seq);	}
	@JSONField(serialize=false) @JsonIgnore public Long                  getAcctRuleId() { return (Long)_getParamBufferColumnValue(IDX_AcctRuleId); }
	public void setAcctRuleId(Long acctRuleId) { _setParamBufferColumnValue(IDX_AcctRuleId, acctRuleId);	}
	@JSONField(serialize=false) @JsonIgnore public Long                  getAcctGroupId() { return (Long)_getParamBufferColumnValue(IDX_AcctGroupId); }
	public void setAcctGroupId(Long acctGroupId) { _setParamBufferColumnValue(IDX_AcctGroupId, acctGroupId);	}
	@JSONField(serialize=false) @JsonIgnore public Long                  getEventLineRuleid() { return (Long)_getParamBufferColumnValue(IDX_EventLineRuleid); }
	public void setEventLineRuleid(Long eventLineRuleid) { _setParamBufferColumnValue(IDX_EventLineRuleid, eventLineRuleid);	}
	/**
	 * Account direction is a String slot, type index 5 in the metadata.
	 */
	@JSONField(serialize=false) @JsonIgnore public String                  getAcctDirection() { return (String)_getParamBufferColumnValue(IDX_AcctDirection); }
	public void setAcctDirection(String acctDirection) { _setParamBufferColumnValue(IDX_AcctDirection, acctDirection);	}
	/**
	 * The remaining BaseProp columns are all read as Long, so code filling the buffer must put
	 * Long objects in these slots or the getters fail on the cast.
	 */
	@JSONField(serialize=false) @JsonIgnore public Long                  getAmount() { return (Long)_getParamBufferColumnValue(IDX_Amount); }
	public void setAmount(Long amount) { _setParamBufferColumnValue(IDX_Amount, amount);	}
	@JSONField(serialize=false) @JsonIgnore public Long                  getCurrency() { return (Long)_getParamBufferColumnValue(IDX_Currency); }
	public void setCurrency(Long currency) { _setParamBufferColumnValue(IDX_Currency, currency);	}
	@JSONField(serialize=false) @JsonIgnore public Long                  getExchangerate() { return (Long)_getParamBufferColumnValue(IDX_Exchangerate); }
	public void setExchangerate(Long exchangerate) { _setParamBufferColumnValue(IDX_Exchangerate, exchangerate);	}
	@JSONField(serialize=false) @JsonIgnore public Long                  getAccount() { return (Long)_getParamBufferColumnValue(IDX_Account); }
	public void setAccount(Long account) { _setParamBufferColumnValue(IDX_Account, account);	}
	@JSONField(serialize=false) @JsonIgnore public Long                  getAssGrp() { return (Long)_getParamBufferColumnValue(IDX_AssGrp); }
	public void setAssGrp(Long assGrp) { _setParamBufferColumnValue(IDX_AssGrp, assGrp);	}
	@JSONField(serialize=false) @JsonIgnore public Long                  getSummary() { return (Long)_getParamBufferColumnValue(IDX_Summary); }
	public void setSummary(Long summary) { _setParamBufferColumnValue(IDX_Summary, summary);	}
	@JSONField(serialize=false) @JsonIgnore public Long                  getCashFlowItem() { return (Long)_getParamBufferColumnValue(IDX_CashFlowItem); }
	public void setCashFlowItem(Long cashFlowItem) { _setParamBufferColumnValue(IDX_CashFlowItem, cashFlowItem);	}
	@JSONField(serialize=false) @JsonIgnore public Long                  getCashFlowsUpItem() { return (Long)_getParamBufferColumnValue(IDX_CashFlowsUpItem); }
	public void setCashFlowsUpItem(Long cashFlowsUpItem) { _setParamBufferColumnValue(IDX_CashFlowsUpItem, cashFlowsUpItem);	}
	@JSONField(serialize=false) @JsonIgnore public Long                  getCashFlowItemAssGrp() { return (Long)_getParamBufferColumnValue(IDX_CashFlowItemAssGrp); }
	public void setCashFlowItemAssGrp(Long cashFlowItemAssGrp) { _setParamBufferColumnValue(IDX_CashFlowItemAssGrp, cashFlowItemAssGrp);	}
	@JSONField(serialize=false) @JsonIgnore public Long                  getQuantity() { return (Long)_getParamBufferColumnValue(IDX_Quantity); }
	public void setQuantity(Long quantity) { _setParamBufferColumnValue(IDX_Quantity, quantity);	}
	@JSONField(serialize=false) @JsonIgnore public Long                  getMeasurement() { return (Long)_getParamBufferColumnValue(IDX_Measurement); }
	public void setMeasurement(Long measurement) { _setParamBufferColumnValue(IDX_Measurement, measurement);	}
	@JSONField(serialize=false) @JsonIgnore public Long                  getUnitPrice() { return (Long)_getParamBufferColumnValue(IDX_UnitPrice); }
	public void setUnitPrice(Long unitPrice) { _setParamBufferColumnValue(IDX_UnitPrice, unitPrice);	}
	@JSONField(serialize=false) @JsonIgnore public Long                  getBizNumber() { return (Long)_getParamBufferColumnValue(IDX_BizNumber); }
	public void setBizNumber(Long bizNumber) { _setParamBufferColumnValue(IDX_BizNumber, bizNumber);	}
	@JSONField(serialize=false) @JsonIgnore public Long                  getExpireDate() { return (Long)_getParamBufferColumnValue(IDX_ExpireDate); }
	public void setExpireDate(Long expireDate) { _setParamBufferColumnValue(IDX_ExpireDate, expireDate);	}
	/**
	 * This getter alone avoids a cast, returning whatever ObjectConverterFactory.getCharacter
	 * makes of the raw slot value; the metadata types this column as String.
	 */
	@JSONField(serialize=false) @JsonIgnore public Character                  getIsNeedMerge() { return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsNeedMerge)); }
	/**
	 * Writes the given Character, unchanged, to the slot that getIsNeedMerge reads.
	 */
	public void setIsNeedMerge(Character isneedMerge) { _setParamBufferColumnValue(IDX_IsNeedMerge, isneedMerge);	}
}
