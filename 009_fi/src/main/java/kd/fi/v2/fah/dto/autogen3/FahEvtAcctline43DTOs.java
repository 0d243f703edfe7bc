/*
 * Column-indexed accessors for rows of the t_fah_evt_acctline table, layered over the parameter
 * buffer held by AbstractBaseDTOCollection. Each IDX_ constant is a slot position, and the static
 * dtoMeta pairs the same positions with a column name and a DataValueTypeEnum, so the three lists
 * must stay in step. Getters read a slot with _getParamBufferColumnValue and cast it to the
 * field's Java type. Setters hand the value to _setParamBufferColumnValue unchanged. Every getter
 * is hidden from fastjson and Jackson serialization, while setters carry no such marks.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * FahEvtAcctline43的DTO的集合类（自动生成类）
 */
public class FahEvtAcctline43DTOs extends AbstractBaseDTOCollection
{

	/**
	 * 表名常量定义
	 */
	public static final String DTO_TableName = "t_fah_evt_acctline";
	/**
	 * Returned by getEntityName; it is the table name without its t_ prefix.
	 */
	public static final String DTO_EntityName = "fah_evt_acctline";

	/**
	 * Slot indexes run 0 to 20 without gaps and must equal the position of the matching entry in
	 * both dtoMeta arrays; inserting a column means renumbering every later constant and both
	 * arrays together.
	 */
	public static final int IDX_Id = 0; //主键id
	public static final int IDX_Seq = 1; //分录行号
	public static final int IDX_AcctRuleId = 2; //核算规则id
	public static final int IDX_AcctGroupId = 3; //核算规则组id
	public static final int IDX_EventLineRuleid = 4; //事件分录规则内码
	public static final int IDX_AcctDirection = 5; //借贷方向
	public static final int IDX_Amount = 6; //发生额
	public static final int IDX_Currency = 7; //币别
	public static final int IDX_Exchangerate = 8; //汇率
	public static final int IDX_Account = 9; //科目
	public static final int IDX_AssGrp = 10; //辅助核算项目组合
	public static final int IDX_Summary = 11; //摘要
	public static final int IDX_CashFlowItem = 12; //现金流量
	public static final int IDX_CashFlowsUpItem = 13; //现金流量上级项目
	public static final int IDX_CashFlowItemAssGrp = 14; //现金流量项目辅助核算项目组合
	public static final int IDX_Quantity = 15; //数量
	public static final int IDX_Measurement = 16; //计量单位
	public static final int IDX_UnitPrice = 17; //标准单价
	public static final int IDX_BizNumber = 18; //业务编码
	public static final int IDX_ExpireDate = 19; //过期时间
	public static final int IDX_IsNeedMerge = 20; //是否需要合并分录
	/**
	 * Built once when the class loads and shared by all instances through getDtoMeta. Both arrays
	 * hold 21 entries in IDX_ order: index 1 pairs "seq" with Int, matching getSeq's Integer cast,
	 * and index 5 pairs "acctDirection" with String. Only indexes 1, 5 and 20 are not BaseProp.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
			DTO_TableName,
			new String[] {"id","seq","acctRuleId","acctGroupId","eventLineRuleid","acctDirection","amount","currency","exchangerate","account","assGrp","summary","cashFlowItem","cashFlowsUpItem","cashFlowItemAssGrp","quantity","measurement","unitPrice","bizNumber","expireDate","isneedMerge" },
			new DataValueTypeEnum[] { 
				DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String
			}
		);


	public FahEvtAcctline43DTOs(){}
	/**
	 * Forwards size unchanged to the AbstractBaseDTOCollection constructor; this class adds no
	 * check on it.
	 */
	public FahEvtAcctline43DTOs(int size)
	{
		super(size);
	}
	/**
	 * Hands the base class the shared static layout rather than a per-instance one, so column
	 * names and types are the same for every collection of this class.
	 */
	protected SimpleBaseDTOMeta getDtoMeta()
	{
		return dtoMeta;
	}

	/**
	 * Excluded from fastjson and Jackson output, so the entity name is not written as a property
	 * when the collection is serialized.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName()
	{
		return DTO_EntityName;
	}

	/**
	 * 记录创建时的表名
	 */
	@Override
	@JSONField(serialize = false)
	@JsonIgnore
	public String getTableName()
	{
		return DTO_TableName;
	}

	//id
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getId()
	{
		// The raw slot value is cast directly: an empty slot yields null, while a value of a type
		// other than Long stored at this index fails with ClassCastException here.
		return (Long)_getParamBufferColumnValue(IDX_Id);
	}
	//id
	public void setId(Long value)
	{
			// No null or range check is made here; whatever is passed, null included, goes
			// straight into slot 0.
			_setParamBufferColumnValue(IDX_Id,value);
	}
	//分录行号
	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getSeq()
	{
		// The Integer cast matches the Int type declared for slot 1 in dtoMeta, the only
		// integer-typed column of the row.
		return (Integer)_getParamBufferColumnValue(IDX_Seq);
	}
	//分录行号
	public void setSeq(Integer value)
	{
			_setParamBufferColumnValue(IDX_Seq,value);
	}
	//核算规则id
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getAcctRuleId()
	{
		return (Long)_getParamBufferColumnValue(IDX_AcctRuleId);
	}
	//核算规则id
	public void setAcctRuleId(Long value)
	{
			_setParamBufferColumnValue(IDX_AcctRuleId,value);
	}
	//核算规则组id
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getAcctGroupId()
	{
		return (Long)_getParamBufferColumnValue(IDX_AcctGroupId);
	}
	//核算规则组id
	public void setAcctGroupId(Long value)
	{
			_setParamBufferColumnValue(IDX_AcctGroupId,value);
	}
	//事件分录规则内码
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getEventLineRuleid()
	{
		return (Long)_getParamBufferColumnValue(IDX_EventLineRuleid);
	}
	//事件分录规则内码
	public void setEventLineRuleid(Long value)
	{
			_setParamBufferColumnValue(IDX_EventLineRuleid,value);
	}
	//借贷方向
	@JSONField(serialize = false)
	@JsonIgnore
	public String getAcctDirection()
	{
		// Returns String because slot 5 is declared String in dtoMeta; this class sets no allowed
		// values for the direction.
		return (String)_getParamBufferColumnValue(IDX_AcctDirection);
	}
	//借贷方向
	public void setAcctDirection(String value)
	{
			_setParamBufferColumnValue(IDX_AcctDirection,value);
	}
	//发生额
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getAmount()
	{
		return (Long)_getParamBufferColumnValue(IDX_Amount);
	}
	//发生额
	public void setAmount(Long value)
	{
			_setParamBufferColumnValue(IDX_Amount,value);
	}
	//币别
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getCurrency()
	{
		return (Long)_getParamBufferColumnValue(IDX_Currency);
	}
	//币别
	public void setCurrency(Long value)
	{
			_setParamBufferColumnValue(IDX_Currency,value);
	}
	//汇率
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getExchangerate()
	{
		return (Long)_getParamBufferColumnValue(IDX_Exchangerate);
	}
	//汇率
	public void setExchangerate(Long value)
	{
			_setParamBufferColumnValue(IDX_Exchangerate,value);
	}
	//科目
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getAccount()
	{
		return (Long)_getParamBufferColumnValue(IDX_Account);
	}
	//科目
	public void setAccount(Long value)
	{
			_setParamBufferColumnValue(IDX_Account,value);
	}
	//辅助核算项目组合
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getAssGrp()
	{
		return (Long)_getParamBufferColumnValue(IDX_AssGrp);
	}
	//辅助核算项目组合
	public void setAssGrp(Long value)
	{
			_setParamBufferColumnValue(IDX_AssGrp,value);
	}
	//摘要
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSummary()
	{
		return (Long)_getParamBufferColumnValue(IDX_Summary);
	}
	//摘要
	public void setSummary(Long value)
	{
			_setParamBufferColumnValue(IDX_Summary,value);
	}
	//现金流量
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getCashFlowItem()
	{
		return (Long)_getParamBufferColumnValue(IDX_CashFlowItem);
	}
	//现金流量
	public void setCashFlowItem(Long value)
	{
			_setParamBufferColumnValue(IDX_CashFlowItem,value);
	}
	//现金流量上级项目
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getCashFlowsUpItem()
	{
		return (Long)_getParamBufferColumnValue(IDX_CashFlowsUpItem);
	}
	//现金流量上级项目
	public void setCashFlowsUpItem(Long value)
	{
			_setParamBufferColumnValue(IDX_CashFlowsUpItem,value);
	}
	//现金流量项目辅助核算项目组合
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getCashFlowItemAssGrp()
	{
		return (Long)_getParamBufferColumnValue(IDX_CashFlowItemAssGrp);
	}
	//现金流量项目辅助核算项目组合
	public void setCashFlowItemAssGrp(Long value)
	{
			_setParamBufferColumnValue(IDX_CashFlowItemAssGrp,value);
	}
	//数量
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getQuantity()
	{
		return (Long)_getParamBufferColumnValue(IDX_Quantity);
	}
	//数量
	public void setQuantity(Long value)
	{
			_setParamBufferColumnValue(IDX_Quantity,value);
	}
	//计量单位
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getMeasurement()
	{
		return (Long)_getParamBufferColumnValue(IDX_Measurement);
	}
	//计量单位
	public void setMeasurement(Long value)
	{
			_setParamBufferColumnValue(IDX_Measurement,value);
	}
	//标准单价
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getUnitPrice()
	{
		return (Long)_getParamBufferColumnValue(IDX_UnitPrice);
	}
	//标准单价
	public void setUnitPrice(Long value)
	{
			_setParamBufferColumnValue(IDX_UnitPrice,value);
	}
	//业务编码
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getBizNumber()
	{
		return (Long)_getParamBufferColumnValue(IDX_BizNumber);
	}
	//业务编码
	public void setBizNumber(Long value)
	{
			_setParamBufferColumnValue(IDX_BizNumber,value);
	}
	//过期时间
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getExpireDate()
	{
		return (Long)_getParamBufferColumnValue(IDX_ExpireDate);
	}
	//过期时间
	public void setExpireDate(Long value)
	{
			_setParamBufferColumnValue(IDX_ExpireDate,value);
	}
	//是否需要合并分录
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getIsNeedMerge()
	{
		// Unlike the other getters this one does not cast: the raw slot value goes through
		// ObjectConverterFactory.getCharacter, and its result is returned as is. Slot 20 is
		// declared String in dtoMeta while this accessor pair works in Character.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsNeedMerge));
	}
	//是否需要合并分录
	public void setIsNeedMerge(Character value)
	{
			// The Character is stored as given, with no conversion to the String type declared for
			// slot 20; reads pass it through the conversion in getIsNeedMerge.
			_setParamBufferColumnValue(IDX_IsNeedMerge,value);
	}
}
