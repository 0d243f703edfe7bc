/*
 * Presents rows of the fah_evt_acctline entity as a typed collection built on
 * AbstractBaseDTOCollection, with one getter and setter pair per column. The IDX_ constants give
 * each column's position. dtoMeta lists the column names and value types in that same order, so an
 * index, a name and a type always line up. Each getter reads its slot through the inherited
 * _getParamBufferColumnValue and casts it to the Java type, except the merge flag, which goes
 * through ObjectConverterFactory.getCharacter. Each setter writes its value unchanged through
 * _setParamBufferColumnValue, and the getters carry fastjson and Jackson annotations that keep
 * them out of serialized output.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtAcctline5DTOs extends AbstractBaseDTOCollection {

	/**
	 * Used both to build dtoMeta and as the result of getTableName, so changing it moves both at
	 * once.
	 */
	public static final String DTO_TableName = "t_fah_evt_acctline";
	public static final String DTO_EntityName = "fah_evt_acctline";

	/**
	 * Positions run from 0 to 20 with no gaps, and each must equal the position of the matching
	 * entry in both dtoMeta arrays. For example, IDX_AcctDirection = 5 selects "acctDirection",
	 * the sixth name, and String, the sixth type.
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
	/**
	 * The last index, so a new column would take 21 and must be appended to both dtoMeta arrays at
	 * that same place.
	 */
	public static final int IDX_IsNeedMerge = 20;

	/**
	 * Built once when the class loads and shared by every instance. The name array and the type
	 * array each hold 21 entries, one per IDX_ constant. seq is declared Int, acctDirection and
	 * isneedMerge String, and the other 18 columns BaseProp.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
			new String[] { "id", "seq", "acctRuleId", "acctGroupId", "eventLineRuleid", "acctDirection", "amount",
					"currency", "exchangerate", "account", "assGrp", "summary", "cashFlowItem", "cashFlowsUpItem",
					"cashFlowItemAssGrp", "quantity", "measurement", "unitPrice", "bizNumber", "expireDate",
					"isneedMerge" },
			new DataValueTypeEnum[] { DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp,
					DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String,
					DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
					DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
					DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
					DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
					DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String });

	/**
	 * Both constructors only delegate to the base class; this one takes its default sizing.
	 */
	public FahEvtAcctline5DTOs() {
		super();
	}

	/**
	 * Passes the initial capacity straight to the base class.
	 */
	public FahEvtAcctline5DTOs(int initiCapacity) {
		super(initiCapacity);
	}

	/**
	 * Hands the base class this type's static dtoMeta, so every instance shares one column layout.
	 */
	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}

	/**
	 * Returns the constant entity name, which differs from the table name only by its t_ prefix.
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

	/**
	 * Each typed getter follows this pattern: read the slot at its IDX_ constant, then cast. An
	 * empty slot yields null, and a slot holding another type makes the cast throw
	 * ClassCastException.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getId() {
		return (Long) (_getParamBufferColumnValue(IDX_Id));
	}

	/**
	 * Setters carry no serialization annotations and store the boxed value as given, null
	 * included, at the column's index.
	 */
	public void setId(Long newValue) {
		_setParamBufferColumnValue(IDX_Id, newValue);
	}


	/**
	 * seq is the one Integer column, matching its Int type in dtoMeta.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getSeq() {
		return (Integer) (_getParamBufferColumnValue(IDX_Seq));
	}

	public void setSeq(Integer newValue) {
		_setParamBufferColumnValue(IDX_Seq, newValue);
	}


	@JSONField(serialize = false)
	@JsonIgnore
	public Long getAcctRuleId() {
		return (Long) (_getParamBufferColumnValue(IDX_AcctRuleId));
	}

	public void setAcctRuleId(Long newValue) {
		_setParamBufferColumnValue(IDX_AcctRuleId, newValue);
	}


	@JSONField(serialize = false)
	@JsonIgnore
	public Long getAcctGroupId() {
		return (Long) (_getParamBufferColumnValue(IDX_AcctGroupId));
	}

	public void setAcctGroupId(Long newValue) {
		_setParamBufferColumnValue(IDX_AcctGroupId, newValue);
	}


	@JSONField(serialize = false)
	@JsonIgnore
	public Long getEventLineRuleid() {
		return (Long) (_getParamBufferColumnValue(IDX_EventLineRuleid));
	}

	public void setEventLineRuleid(Long newValue) {
		_setParamBufferColumnValue(IDX_EventLineRuleid, newValue);
	}


	/**
	 * acctDirection is one of the two columns declared String in dtoMeta, so this getter casts to
	 * String.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getAcctDirection() {
		return (String) (_getParamBufferColumnValue(IDX_AcctDirection));
	}

	public void setAcctDirection(String newValue) {
		_setParamBufferColumnValue(IDX_AcctDirection, newValue);
	}


	@JSONField(serialize = false)
	@JsonIgnore
	public Long getAmount() {
		return (Long) (_getParamBufferColumnValue(IDX_Amount));
	}

	public void setAmount(Long newValue) {
		_setParamBufferColumnValue(IDX_Amount, newValue);
	}


	@JSONField(serialize = false)
	@JsonIgnore
	public Long getCurrency() {
		return (Long) (_getParamBufferColumnValue(IDX_Currency));
	}

	public void setCurrency(Long newValue) {
		_setParamBufferColumnValue(IDX_Currency, newValue);
	}


	@JSONField(serialize = false)
	@JsonIgnore
	public Long getExchangerate() {
		return (Long) (_getParamBufferColumnValue(IDX_Exchangerate));
	}

	public void setExchangerate(Long newValue) {
		_setParamBufferColumnValue(IDX_Exchangerate, newValue);
	}


	@JSONField(serialize = false)
	@JsonIgnore
	public Long getAccount() {
		return (Long) (_getParamBufferColumnValue(IDX_Account));
	}

	public void setAccount(Long newValue) {
		_setParamBufferColumnValue(IDX_Account, newValue);
	}


	@JSONField(serialize = false)
	@JsonIgnore
	public Long getAssGrp() {
		return (Long) (_getParamBufferColumnValue(IDX_AssGrp));
	}

	public void setAssGrp(Long newValue) {
		_setParamBufferColumnValue(IDX_AssGrp, newValue);
	}


	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSummary() {
		return (Long) (_getParamBufferColumnValue(IDX_Summary));
	}

	public void setSummary(Long newValue) {
		_setParamBufferColumnValue(IDX_Summary, newValue);
	}


	@JSONField(serialize = false)
	@JsonIgnore
	public Long getCashFlowItem() {
		return (Long) (_getParamBufferColumnValue(IDX_CashFlowItem));
	}

	public void setCashFlowItem(Long newValue) {
		_setParamBufferColumnValue(IDX_CashFlowItem, newValue);
	}


	@JSONField(serialize = false)
	@JsonIgnore
	public Long getCashFlowsUpItem() {
		return (Long) (_getParamBufferColumnValue(IDX_CashFlowsUpItem));
	}

	public void setCashFlowsUpItem(Long newValue) {
		_setParamBufferColumnValue(IDX_CashFlowsUpItem, newValue);
	}


	@JSONField(serialize = false)
	@JsonIgnore
	public Long getCashFlowItemAssGrp() {
		return (Long) (_getParamBufferColumnValue(IDX_CashFlowItemAssGrp));
	}

	public void setCashFlowItemAssGrp(Long newValue) {
		_setParamBufferColumnValue(IDX_CashFlowItemAssGrp, newValue);
	}


	@JSONField(serialize = false)
	@JsonIgnore
	public Long getQuantity() {
		return (Long) (_getParamBufferColumnValue(IDX_Quantity));
	}

	public void setQuantity(Long newValue) {
		_setParamBufferColumnValue(IDX_Quantity, newValue);
	}


	@JSONField(serialize = false)
	@JsonIgnore
	public Long getMeasurement() {
		return (Long) (_getParamBufferColumnValue(IDX_Measurement));
	}

	public void setMeasurement(Long newValue) {
		_setParamBufferColumnValue(IDX_Measurement, newValue);
	}


	@JSONField(serialize = false)
	@JsonIgnore
	public Long getUnitPrice() {
		return (Long) (_getParamBufferColumnValue(IDX_UnitPrice));
	}

	public void setUnitPrice(Long newValue) {
		_setParamBufferColumnValue(IDX_UnitPrice, newValue);
	}


	@JSONField(serialize = false)
	@JsonIgnore
	public Long getBizNumber() {
		return (Long) (_getParamBufferColumnValue(IDX_BizNumber));
	}

	public void setBizNumber(Long newValue) {
		_setParamBufferColumnValue(IDX_BizNumber, newValue);
	}


	@JSONField(serialize = false)
	@JsonIgnore
	public Long getExpireDate() {
		return (Long) (_getParamBufferColumnValue(IDX_ExpireDate));
	}

	public void setExpireDate(Long newValue) {
		_setParamBufferColumnValue(IDX_ExpireDate, newValue);
	}


	/**
	 * Unlike the other getters, this one converts the stored value with
	 * ObjectConverterFactory.getCharacter instead of a plain cast. The column is declared String
	 * in dtoMeta, while the setter stores a Character.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getIsNeedMerge() {
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsNeedMerge));
	}

	/**
	 * Stores the Character as given; reading it back goes through the converter in the getter.
	 */
	public void setIsNeedMerge(Character newValue) {
		_setParamBufferColumnValue(IDX_IsNeedMerge, newValue);
	}


}
