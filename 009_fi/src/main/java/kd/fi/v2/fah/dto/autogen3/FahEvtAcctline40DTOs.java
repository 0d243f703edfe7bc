/*
 * Maps column values of table t_fah_evt_acctline into typed getters and setters. The storage is a
 * buffer owned by AbstractBaseDTOCollection, and the fixed index constants here address it. The
 * table name, entity name, 21 column names, their types and the index numbering match
 * FahEvtAcctline3DTOs. A static SimpleBaseDTOMeta built from DTO_TableName describes the layout to
 * the base class. Each accessor pair reads or writes one buffer slot. All getters are hidden from
 * fastjson and Jackson serialization.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtAcctline40DTOs extends AbstractBaseDTOCollection
{
	/**
	 * dtoMeta is built from this constant, so editing it changes the reported table name and the
	 * meta together.
	 */
	public static final java.lang.String DTO_TableName = "t_fah_evt_acctline";
	public static final java.lang.String DTO_EntityName = "fah_evt_acctline";
	/**
	 * Every IDX_ value must equal the position of its column in the name and type arrays of
	 * dtoMeta. For example, IDX_Seq = 1 points at "seq" and DataValueTypeEnum.Int. Adding or
	 * reordering a column requires renumbering every following constant.
	 */
	public static final int IDX_Id = 0;
	public static final int IDX_Seq = 1;
	public static final int IDX_AcctRuleId = 2;
	public static final int IDX_AcctGroupId = 3;
	public static final int IDX_EventLineRuleid = 4;
	public static final int IDX_AcctDirection = 5;
	public static final int IDX_Amount = 6;
	public static final int IDX_Currency = 7;
	public static final int IDX_Exchangerate = 8;
	public static final int IDX_Account = 9;
	public static final int IDX_AssGrp = 10;
	public static final int IDX_Summary = 11;
	public static final int IDX_CashFlowItem = 12;
	public static final int IDX_CashFlowsUpItem = 13;
	public static final int IDX_CashFlowItemAssGrp = 14;
	public static final int IDX_Quantity = 15;
	public static final int IDX_Measurement = 16;
	public static final int IDX_UnitPrice = 17;
	public static final int IDX_BizNumber = 18;
	public static final int IDX_ExpireDate = 19;
	public static final int IDX_IsNeedMerge = 20;
	/**
	 * The two arrays run in parallel with 21 entries each, so the last index, 20, pairs
	 * "isneedMerge" with DataValueTypeEnum.String. The meta is created once at class load and
	 * shared by all instances.
	 */
	public final static SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
			new String[] { "id", "seq","acctRuleId", "acctGroupId", "eventLineRuleid","acctDirection",
				"amount", "currency", "exchangerate", "account", "assGrp", "summary", "cashFlowItem", "cashFlowsUpItem", "cashFlowItemAssGrp", "quantity", "measurement", "unitPrice", "bizNumber", "expireDate", "isneedMerge" },
			new DataValueTypeEnum[] { DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, 
				DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String });

	/**
	 * Relies on the base class's default construction for the initial buffer size.
	 */
	public FahEvtAcctline40DTOs()
	{
	}

	/**
	 * Forwards the size hint directly to the base class.
	 */
	public FahEvtAcctline40DTOs(int initialSize)
	{
		super(initialSize);
	}

	/**
	 * Hands the single static meta to the base class, so all instances use one column layout.
	 */
	protected SimpleBaseDTOMeta getDtoMeta()
	{
		return dtoMeta;
	}

	/**
	 * Kept out of both fastjson and Jackson output, so serializing an instance does not emit this
	 * value.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.String getEntityName()
	{
		return DTO_EntityName;
	}
	
	/**
	 * Returns the constant that dtoMeta was also built from.
	 */
	@Override
	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.String getTableName()
	{
		return DTO_TableName;
	}

	/**
	 * The getters read their slot and cast it. A null slot yields null, while a slot holding
	 * another type fails with ClassCastException at the cast.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getId()
	{
		return ((java.lang.Long) this._getParamBufferColumnValue(IDX_Id));
	}

	/**
	 * The value goes into the slot as given, with no type or null check.
	 */
	public void setId(java.lang.Long _id)
	{
		this._setParamBufferColumnValue(IDX_Id, _id);
	}

	/**
	 * Uses Integer because seq is the column declared as Int in dtoMeta.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Integer getSeq()
	{
		return ((java.lang.Integer) this._getParamBufferColumnValue(IDX_Seq));
	}

	public void setSeq(java.lang.Integer seq)
	{
		this._setParamBufferColumnValue(IDX_Seq, seq);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getAcctRuleId()
	{
		return ((java.lang.Long) this._getParamBufferColumnValue(IDX_AcctRuleId));
	}

	public void setAcctRuleId(java.lang.Long acctRuleId)
	{
		this._setParamBufferColumnValue(IDX_AcctRuleId, acctRuleId);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getAcctGroupId()
	{
		return ((java.lang.Long) this._getParamBufferColumnValue(IDX_AcctGroupId));
	}

	public void setAcctGroupId(java.lang.Long acctGroupId)
	{
		this._setParamBufferColumnValue(IDX_AcctGroupId, acctGroupId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getEventLineRuleid()
	{
		return ((java.lang.Long) this._getParamBufferColumnValue(IDX_EventLineRuleid));
	}

	public void setEventLineRuleid(java.lang.Long eventLineRuleid)
	{
		this._setParamBufferColumnValue(IDX_EventLineRuleid, eventLineRuleid);
	}
	/**
	 * acctDirection is declared String in dtoMeta and is read with a plain String cast.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.String getAcctDirection()
	{
		return ((java.lang.String) this._getParamBufferColumnValue(IDX_AcctDirection));
	}

	public void setAcctDirection(java.lang.String acctDirection)
	{
		this._setParamBufferColumnValue(IDX_AcctDirection, acctDirection);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getAmount()
	{
		return ((java.lang.Long) this._getParamBufferColumnValue(IDX_Amount));
	}

	public void setAmount(java.lang.Long amount)
	{
		this._setParamBufferColumnValue(IDX_Amount, amount);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getCurrency()
	{
		return ((java.lang.Long) this._getParamBufferColumnValue(IDX_Currency));
	}

	public void setCurrency(java.lang.Long currency)
	{
		this._setParamBufferColumnValue(IDX_Currency, currency);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getExchangerate()
	{
		return ((java.lang.Long) this._getParamBufferColumnValue(IDX_Exchangerate));
	}

	public void setExchangerate(java.lang.Long exchangerate)
	{
		this._setParamBufferColumnValue(IDX_Exchangerate, exchangerate);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getAccount()
	{
		return ((java.lang.Long) this._getParamBufferColumnValue(IDX_Account));
	}

	public void setAccount(java.lang.Long account)
	{
		this._setParamBufferColumnValue(IDX_Account, account);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getAssGrp()
	{
		return ((java.lang.Long) this._getParamBufferColumnValue(IDX_AssGrp));
	}

	public void setAssGrp(java.lang.Long assGrp)
	{
		this._setParamBufferColumnValue(IDX_AssGrp, assGrp);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getSummary()
	{
		return ((java.lang.Long) this._getParamBufferColumnValue(IDX_Summary));
	}

	public void setSummary(java.lang.Long summary)
	{
		this._setParamBufferColumnValue(IDX_Summary, summary);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getCashFlowItem()
	{
		return ((java.lang.Long) this._getParamBufferColumnValue(IDX_CashFlowItem));
	}

	public void setCashFlowItem(java.lang.Long cashFlowItem)
	{
		this._setParamBufferColumnValue(IDX_CashFlowItem, cashFlowItem);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getCashFlowsUpItem()
	{
		return ((java.lang.Long) this._getParamBufferColumnValue(IDX_CashFlowsUpItem));
	}

	public void setCashFlowsUpItem(java.lang.Long cashFlowsUpItem)
	{
		this._setParamBufferColumnValue(IDX_CashFlowsUpItem, cashFlowsUpItem);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getCashFlowItemAssGrp()
	{
		return ((java.lang.Long) this._getParamBufferColumnValue(IDX_CashFlowItemAssGrp));
	}

	public void setCashFlowItemAssGrp(java.lang.Long cashFlowItemAssGrp)
	{
		this._setParamBufferColumnValue(IDX_CashFlowItemAssGrp, cashFlowItemAssGrp);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getQuantity()
	{
		return ((java.lang.Long) this._getParamBufferColumnValue(IDX_Quantity));
	}

	public void setQuantity(java.lang.Long quantity)
	{
		this._setParamBufferColumnValue(IDX_Quantity, quantity);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getMeasurement()
	{
		return ((java.lang.Long) this._getParamBufferColumnValue(IDX_Measurement));
	}

	public void setMeasurement(java.lang.Long measurement)
	{
		this._setParamBufferColumnValue(IDX_Measurement, measurement);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getUnitPrice()
	{
		return ((java.lang.Long) this._getParamBufferColumnValue(IDX_UnitPrice));
	}

	public void setUnitPrice(java.lang.Long unitPrice)
	{
		this._setParamBufferColumnValue(IDX_UnitPrice, unitPrice);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getBizNumber()
	{
		return ((java.lang.Long) this._getParamBufferColumnValue(IDX_BizNumber));
	}

	public void setBizNumber(java.lang.Long bizNumber)
	{
		this._setParamBufferColumnValue(IDX_BizNumber, bizNumber);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getExpireDate()
	{
		return ((java.lang.Long) this._getParamBufferColumnValue(IDX_ExpireDate));
	}

	public void setExpireDate(java.lang.Long expireDate)
	{
		this._setParamBufferColumnValue(IDX_ExpireDate, expireDate);
	}
	
	/**
	 * The raw slot value goes through ObjectConverterFactory.getCharacter instead of a cast, so
	 * that factory decides how the stored object is turned into a Character.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Character getIsNeedMerge()
	{
		return (ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_IsNeedMerge)));
	}

	/**
	 * Stores the Character directly, and reads of this slot pass through getCharacter.
	 */
	public void setIsNeedMerge(java.lang.Character isneedMerge)
	{
		this._setParamBufferColumnValue(IDX_IsNeedMerge, isneedMerge);
	}

}
