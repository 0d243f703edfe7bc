/*
 * Maps rows of the t_fah_evt_acctline table into a DTO collection that addresses each value by
 * column index. A static dtoMeta lists 21 column names beside 21 value types, and getDtoMeta
 * supplies it to the parent class. The IDX_ constants give each column's position in both arrays.
 * Each typed accessor calls the parent's _getParamBufferColumnValue or _setParamBufferColumnValue
 * with such an index, so the constants and both arrays have to stay aligned entry for entry.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * Each getter casts the buffered value at its index, so setters and getters must use the Java type
 * noted next to the matching IDX constant.
 */
public class FahEvtAcctline26DTOs extends AbstractBaseDTOCollection
{
	/**
	 * getTableName returns this, and dtoMeta repeats the same text as a literal; the two must be
	 * kept equal by hand.
	 */
	public static final String DTO_TableName = "t_fah_evt_acctline";
	/**
	 * getEntityName returns this value, which is the table name minus its t_ prefix.
	 */
	public static final String DTO_EntityName = "fah_evt_acctline";

	/**
	 * The 21 indexes run from 0 to 20 with no gaps. For example, IDX_Seq = 1 selects the name seq
	 * and the type Int in dtoMeta.
	 */
	public static final int IDX_Id = 0;// Long
	public static final int IDX_Seq = 1;// Integer
	public static final int IDX_AcctRuleId = 2;// Long
	public static final int IDX_AcctGroupId = 3;// Long
	public static final int IDX_EventLineRuleid = 4;// Long
	public static final int IDX_AcctDirection = 5;// String
	/**
	 * Each trailing note is the getter's Java type. For example, IDX_Amount = 6 is read as Long,
	 * though its meta type is BaseProp.
	 */
	public static final int IDX_Amount = 6;// Long
	public static final int IDX_Currency = 7;// Long
	public static final int IDX_Exchangerate = 8;// Long
	public static final int IDX_Account = 9;// Long
	public static final int IDX_AssGrp = 10;// Long
	public static final int IDX_Summary = 11;// Long
	public static final int IDX_CashFlowItem = 12;// Long
	public static final int IDX_CashFlowsUpItem = 13;// Long
	public static final int IDX_CashFlowItemAssGrp = 14;// Long
	public static final int IDX_Quantity = 15;// Long
	public static final int IDX_Measurement = 16;// Long
	public static final int IDX_UnitPrice = 17;// Long
	public static final int IDX_BizNumber = 18;// Long
	public static final int IDX_ExpireDate = 19;// Long
	/**
	 * The final position, 20, is named isneedMerge and typed String in the meta, while its
	 * accessors take and return Character.
	 */
	public static final int IDX_IsNeedMerge = 20;// Character

	/**
	 * Created once at class load and shared across instances. The names and types arrays each have
	 * 21 entries. Only seq is Int, only acctDirection and isneedMerge are String, and the
	 * remaining 18 are BaseProp.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
			"t_fah_evt_acctline",
			new String[] { "id","seq","acctRuleId","acctGroupId","eventLineRuleid","acctDirection","amount","currency","exchangerate","account","assGrp","summary","cashFlowItem","cashFlowsUpItem","cashFlowItemAssGrp","quantity","measurement","unitPrice","bizNumber","expireDate","isneedMerge" },
			new DataValueTypeEnum[] { DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String });

	public FahEvtAcctline26DTOs()
	{
		super();
	}

	/**
	 * Forwards count unchanged to the parent constructor.
	 */
	public FahEvtAcctline26DTOs(int count)
	{
		super(count);
	}

	/**
	 * Every instance returns this same static dtoMeta.
	 */
	protected SimpleBaseDTOMeta getDtoMeta()
	{
		return dtoMeta;
	}

	/**
	 * These annotations exclude the value from fastjson and Jackson output. Each getter below
	 * repeats them, while no setter is annotated.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName()
	{
		return DTO_EntityName;
	}

	@Override
	@JSONField(serialize = false)
	@JsonIgnore
	public String getTableName()
	{
		// Overrides the parent and returns the fixed DTO_TableName.
		return DTO_TableName;
	}

    @JSONField(serialize = false)
	@JsonIgnore
	public Long getId()
	{
		// Expects a Long at index 0. A null slot gives null, and any other type throws
		// ClassCastException at the cast.
		return (Long) _getParamBufferColumnValue(IDX_Id);
	}

	public void setId(Long id)
	{
		// Writes index 0 of the parent buffer, the slot read by getId.
		_setParamBufferColumnValue(IDX_Id, id);
	}

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getSeq()
    {
        // The Integer cast matches the single Int entry in dtoMeta.
        return (Integer) _getParamBufferColumnValue(IDX_Seq);
    }

	public void setSeq(Integer seq)
	{
		_setParamBufferColumnValue(IDX_Seq, seq);
	}

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctRuleId()
    {
        return (Long) _getParamBufferColumnValue(IDX_AcctRuleId);
    }

	public void setAcctRuleId(Long acctRuleId)
	{
		_setParamBufferColumnValue(IDX_AcctRuleId, acctRuleId);
	}

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctGroupId()
    {
        return (Long) _getParamBufferColumnValue(IDX_AcctGroupId);
    }

	public void setAcctGroupId(Long acctGroupId)
	{
		_setParamBufferColumnValue(IDX_AcctGroupId, acctGroupId);
	}

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEventLineRuleid()
    {
        return (Long) _getParamBufferColumnValue(IDX_EventLineRuleid);
    }

	public void setEventLineRuleid(Long eventLineRuleid)
	{
		_setParamBufferColumnValue(IDX_EventLineRuleid, eventLineRuleid);
	}

    @JSONField(serialize = false)
    @JsonIgnore
    public String getAcctDirection()
    {
        // Cast directly to String, matching the String type given to acctDirection in dtoMeta.
        return (String) _getParamBufferColumnValue(IDX_AcctDirection);
    }

	public void setAcctDirection(String acctDirection)
	{
		_setParamBufferColumnValue(IDX_AcctDirection, acctDirection);
	}

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAmount()
    {
        return (Long) _getParamBufferColumnValue(IDX_Amount);
    }

	public void setAmount(Long amount)
	{
		_setParamBufferColumnValue(IDX_Amount, amount);
	}

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCurrency()
    {
        return (Long) _getParamBufferColumnValue(IDX_Currency);
    }

	public void setCurrency(Long currency)
	{
		_setParamBufferColumnValue(IDX_Currency, currency);
	}

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getExchangerate()
    {
        return (Long) _getParamBufferColumnValue(IDX_Exchangerate);
    }

	public void setExchangerate(Long exchangerate)
	{
		_setParamBufferColumnValue(IDX_Exchangerate, exchangerate);
	}

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAccount()
    {
        return (Long) _getParamBufferColumnValue(IDX_Account);
    }

	public void setAccount(Long account)
	{
		_setParamBufferColumnValue(IDX_Account, account);
	}

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAssGrp()
    {
        return (Long) _getParamBufferColumnValue(IDX_AssGrp);
    }

	public void setAssGrp(Long assGrp)
	{
		_setParamBufferColumnValue(IDX_AssGrp, assGrp);
	}

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSummary()
    {
        return (Long) _getParamBufferColumnValue(IDX_Summary);
    }

	public void setSummary(Long summary)
	{
		_setParamBufferColumnValue(IDX_Summary, summary);
	}

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCashFlowItem()
    {
        return (Long) _getParamBufferColumnValue(IDX_CashFlowItem);
    }

	public void setCashFlowItem(Long cashFlowItem)
	{
		_setParamBufferColumnValue(IDX_CashFlowItem, cashFlowItem);
	}

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCashFlowsUpItem()
    {
        return (Long) _getParamBufferColumnValue(IDX_CashFlowsUpItem);
    }

	public void setCashFlowsUpItem(Long cashFlowsUpItem)
	{
		_setParamBufferColumnValue(IDX_CashFlowsUpItem, cashFlowsUpItem);
	}

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCashFlowItemAssGrp()
    {
        return (Long) _getParamBufferColumnValue(IDX_CashFlowItemAssGrp);
    }

	public void setCashFlowItemAssGrp(Long cashFlowItemAssGrp)
	{
		_setParamBufferColumnValue(IDX_CashFlowItemAssGrp, cashFlowItemAssGrp);
	}

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getQuantity()
    {
        return (Long) _getParamBufferColumnValue(IDX_Quantity);
    }

	public void setQuantity(Long quantity)
	{
		_setParamBufferColumnValue(IDX_Quantity, quantity);
	}

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMeasurement()
    {
        return (Long) _getParamBufferColumnValue(IDX_Measurement);
    }

	public void setMeasurement(Long measurement)
	{
		_setParamBufferColumnValue(IDX_Measurement, measurement);
	}

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getUnitPrice()
    {
        return (Long) _getParamBufferColumnValue(IDX_UnitPrice);
    }

	public void setUnitPrice(Long unitPrice)
	{
		_setParamBufferColumnValue(IDX_UnitPrice, unitPrice);
	}

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBizNumber()
    {
        return (Long) _getParamBufferColumnValue(IDX_BizNumber);
    }

	public void setBizNumber(Long bizNumber)
	{
		_setParamBufferColumnValue(IDX_BizNumber, bizNumber);
	}

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getExpireDate()
    {
        // A Long read like the other BaseProp columns; index 19 ends the run of 14 BaseProp
        // entries that starts at index 6.
        return (Long) _getParamBufferColumnValue(IDX_ExpireDate);
    }

	public void setExpireDate(Long expireDate)
	{
		_setParamBufferColumnValue(IDX_ExpireDate, expireDate);
	}

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getIsNeedMerge()
    {
        // The only getter that converts instead of casting: ObjectConverterFactory.getCharacter
        // turns the raw value into a Character, while the meta records this column as String.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsNeedMerge));
    }

	public void setIsNeedMerge(Character isneedMerge)
	{
		// Stores the given Character unchanged; the getter runs the conversion when the value is
		// read back.
		_setParamBufferColumnValue(IDX_IsNeedMerge, isneedMerge);
	}
}
