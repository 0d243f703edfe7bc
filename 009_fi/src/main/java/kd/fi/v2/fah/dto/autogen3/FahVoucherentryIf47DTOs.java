/*
 * Holds rows of the voucher entry interface table t_fah_voucherentry_if as an indexed DTO
 * collection on top of AbstractBaseDTOCollection, using the same table, constants and meta layout
 * as FahVoucherentryIf46DTOs. Twenty-eight IDX_ constants address the columns, and dtoMeta records
 * their names and value types in the same order, so constant, meta entry and accessor must move
 * together. Getters fetch a slot via _getParamBufferColumnValue and cast it, except the merge
 * flag, which is converted through ObjectConverterFactory. Setters store through
 * _setParamBufferColumnValue, so no field state lives in this class.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * 凭证分录接口表 t_fah_voucherentry_if 的 DTO 集合
 */
@SuppressWarnings("all")
public class FahVoucherentryIf47DTOs extends AbstractBaseDTOCollection
{
	/**
	 * Used both by getTableName and as the table argument to buildSimpleBaseDTOMeta, so the two
	 * can never disagree.
	 */
	public static final String DTO_TableName = "t_fah_voucherentry_if";
	/**
	 * Read only by getEntityName inside this class.
	 */
	public static final String DTO_EntityName = "fah_voucherentry_if";

	/**
	 * Indexes are contiguous from 0 to 27. Each one is also the position of its column in the name
	 * and type arrays of dtoMeta, so inserting a column shifts every later constant and both
	 * arrays together.
	 */
	public static final int IDX_EntryId = 0; // 分录主键
	public static final int IDX_Id = 1; // 凭证主键
	public static final int IDX_AccountId = 2; // 科目
	public static final int IDX_CurrencyId = 3; // 币别
	public static final int IDX_LocalExchangeRate = 4; // 汇率
	public static final int IDX_MeasureunitId = 5; // 辅助计量单位
	public static final int IDX_AssgrpId = 6; // 辅助核算组合Id
	public static final int IDX_OriginalDebit = 7; // 原币金额_借方
	public static final int IDX_OriginalCredit = 8; // 原币金额_贷方
	public static final int IDX_LocalDebit = 9; // 本位币金额_借方
	public static final int IDX_LocalCredit = 10; // 本位币金额_贷方
	public static final int IDX_Quantity = 11; // 数量
	public static final int IDX_Price = 12; // 单价
	public static final int IDX_Seq = 13; // 凭证分录号
	public static final int IDX_Description = 14; // 摘要
	public static final int IDX_EntryDC = 15; // 本币借贷方向
	public static final int IDX_MaincfItemId = 16; // 主分析项ID
	public static final int IDX_MaincfAssgrpId = 17; // 主分析项辅助核算组合Id
	public static final int IDX_SuppcfItemId = 18; // 辅助分析项ID
	public static final int IDX_SuppcfAmount = 19; // 辅助分析项金额
	public static final int IDX_MaincfAmount = 20; // 主分析项金额
	public static final int IDX_ExpireDate = 21; // 到期日
	public static final int IDX_BusinessNum = 22; // 数据业务唯一业务单号
	public static final int IDX_OrgId = 23; // 公司
	public static final int IDX_PeriodId = 24; // 期间
	public static final int IDX_GrpKeyHash = 25; // 分组关键字hash值
	public static final int IDX_LineTypeId = 26; // 行类型id
	/**
	 * Index 27 is the final column; its meta field name is the lower-case "ismerge", which differs
	 * in case from the accessor names.
	 */
	public static final int IDX_IsMerge = 27; // 是否提交合并

	/**
	 * Created once when the class loads and returned by getDtoMeta for every instance. The two
	 * arrays run in parallel with 28 entries each, indexed by the IDX constants. For example,
	 * IDX_Price = 12 gives the name "price" and the type Amount, matching the BigDecimal cast in
	 * getPrice.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
			new String[] { "entryId", "id", "accountId", "currencyId", "localExchangeRate", "measureunitId",
					"assgrpId", "originalDebit", "originalCredit", "localDebit", "localCredit", "quantity", "price",
					"seq", "description", "entryDC", "maincfItemId", "maincfAssgrpId", "suppcfItemId", "suppcfAmount",
					"maincfAmount", "expireDate", "businessNum", "orgId", "periodId", "grpKeyHash", "lineTypeId",
					"ismerge" },
			new DataValueTypeEnum[] { DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
					DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount,
					DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount,
					DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount,
					DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Int,
					DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp,
					DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount,
					DataValueTypeEnum.Amount, DataValueTypeEnum.Date, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp,
					DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
					DataValueTypeEnum.String });

	/**
	 * Calls the no-argument base constructor and sets no column values.
	 */
	public FahVoucherentryIf47DTOs()
	{
		super();
	}

	/**
	 * Forwards initialSize to the base constructor without validating it here.
	 */
	public FahVoucherentryIf47DTOs(int initialSize)
	{
		super(initialSize);
	}

	/**
	 * Supplies the shared static meta to the base class, so all instances use one definition of
	 * column names and types.
	 */
	protected SimpleBaseDTOMeta getDtoMeta()
	{
		return dtoMeta;
	}

	/**
	 * Hidden from both fastjson and Jackson, so the fixed entity name is not emitted when an
	 * instance is serialized.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName()
	{
		return DTO_EntityName;
	}

	/**
	 * Overrides the base method with the fixed table name and, like every getter in the class, is
	 * kept out of JSON output.
	 */
	@Override
	@JSONField(serialize = false)
	@JsonIgnore
	public String getTableName()
	{
		return DTO_TableName;
	}

	/**
	 * Every getter follows this shape: fetch the slot for its IDX constant, then cast to the
	 * column's type. A null slot yields null. A slot holding an object of a different type throws
	 * ClassCastException at the cast.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getEntryId()
	{// 分录主键
		return (java.lang.Long) this._getParamBufferColumnValue(IDX_EntryId);
	}

	/**
	 * Setters have no serialization annotations and perform no validation. The value is handed as
	 * given to _setParamBufferColumnValue.
	 */
	public void setEntryId(java.lang.Long entryId)
	{// 分录主键
		this._setParamBufferColumnValue(IDX_EntryId, entryId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getId()
	{// 凭证主键
		return (java.lang.Long) this._getParamBufferColumnValue(IDX_Id);
	}

	public void setId(java.lang.Long id)
	{// 凭证主键
		this._setParamBufferColumnValue(IDX_Id, id);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getAccountId()
	{// 科目
		return (java.lang.Long) this._getParamBufferColumnValue(IDX_AccountId);
	}

	public void setAccountId(java.lang.Long accountId)
	{// 科目
		this._setParamBufferColumnValue(IDX_AccountId, accountId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getCurrencyId()
	{// 币别
		return (java.lang.Long) this._getParamBufferColumnValue(IDX_CurrencyId);
	}

	public void setCurrencyId(java.lang.Long currencyId)
	{// 币别
		this._setParamBufferColumnValue(IDX_CurrencyId, currencyId);
	}

	/**
	 * Index 4 is typed Amount in the meta. All Amount columns (4, 7 to 12, 19 and 20) are exposed
	 * as BigDecimal.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public java.math.BigDecimal getLocalExchangeRate()
	{// 汇率
		return (java.math.BigDecimal) this._getParamBufferColumnValue(IDX_LocalExchangeRate);
	}

	public void setLocalExchangeRate(java.math.BigDecimal localExchangeRate)
	{// 汇率
		this._setParamBufferColumnValue(IDX_LocalExchangeRate, localExchangeRate);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getMeasureunitId()
	{// 辅助计量单位
		return (java.lang.Long) this._getParamBufferColumnValue(IDX_MeasureunitId);
	}

	public void setMeasureunitId(java.lang.Long measureunitId)
	{// 辅助计量单位
		this._setParamBufferColumnValue(IDX_MeasureunitId, measureunitId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getAssgrpId()
	{// 辅助核算组合Id
		return (java.lang.Long) this._getParamBufferColumnValue(IDX_AssgrpId);
	}

	public void setAssgrpId(java.lang.Long assgrpId)
	{// 辅助核算组合Id
		this._setParamBufferColumnValue(IDX_AssgrpId, assgrpId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.math.BigDecimal getOriginalDebit()
	{// 原币金额_借方
		return (java.math.BigDecimal) this._getParamBufferColumnValue(IDX_OriginalDebit);
	}

	public void setOriginalDebit(java.math.BigDecimal originalDebit)
	{// 原币金额_借方
		this._setParamBufferColumnValue(IDX_OriginalDebit, originalDebit);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.math.BigDecimal getOriginalCredit()
	{// 原币金额_贷方
		return (java.math.BigDecimal) this._getParamBufferColumnValue(IDX_OriginalCredit);
	}

	public void setOriginalCredit(java.math.BigDecimal originalCredit)
	{// 原币金额_贷方
		this._setParamBufferColumnValue(IDX_OriginalCredit, originalCredit);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.math.BigDecimal getLocalDebit()
	{// 本位币金额_借方
		return (java.math.BigDecimal) this._getParamBufferColumnValue(IDX_LocalDebit);
	}

	public void setLocalDebit(java.math.BigDecimal localDebit)
	{// 本位币金额_借方
		this._setParamBufferColumnValue(IDX_LocalDebit, localDebit);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.math.BigDecimal getLocalCredit()
	{// 本位币金额_贷方
		return (java.math.BigDecimal) this._getParamBufferColumnValue(IDX_LocalCredit);
	}

	public void setLocalCredit(java.math.BigDecimal localCredit)
	{// 本位币金额_贷方
		this._setParamBufferColumnValue(IDX_LocalCredit, localCredit);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.math.BigDecimal getQuantity()
	{// 数量
		return (java.math.BigDecimal) this._getParamBufferColumnValue(IDX_Quantity);
	}

	public void setQuantity(java.math.BigDecimal quantity)
	{// 数量
		this._setParamBufferColumnValue(IDX_Quantity, quantity);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.math.BigDecimal getPrice()
	{// 单价
		return (java.math.BigDecimal) this._getParamBufferColumnValue(IDX_Price);
	}

	public void setPrice(java.math.BigDecimal price)
	{// 单价
		this._setParamBufferColumnValue(IDX_Price, price);
	}

	/**
	 * Slot 13 is the single Int column, so the getter casts to Integer; a non-Integer object in
	 * that slot makes it throw.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Integer getSeq()
	{// 凭证分录号
		return (java.lang.Integer) this._getParamBufferColumnValue(IDX_Seq);
	}

	public void setSeq(java.lang.Integer seq)
	{// 凭证分录号
		this._setParamBufferColumnValue(IDX_Seq, seq);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.String getDescription()
	{// 摘要
		return (java.lang.String) this._getParamBufferColumnValue(IDX_Description);
	}

	public void setDescription(java.lang.String description)
	{// 摘要
		this._setParamBufferColumnValue(IDX_Description, description);
	}

	/**
	 * Meta type String at index 15. The direction is held as free text, with no check on its
	 * value.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.String getEntryDC()
	{// 本币借贷方向
		return (java.lang.String) this._getParamBufferColumnValue(IDX_EntryDC);
	}

	public void setEntryDC(java.lang.String entryDC)
	{// 本币借贷方向
		this._setParamBufferColumnValue(IDX_EntryDC, entryDC);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getMaincfItemId()
	{// 主分析项ID
		return (java.lang.Long) this._getParamBufferColumnValue(IDX_MaincfItemId);
	}

	public void setMaincfItemId(java.lang.Long maincfItemId)
	{// 主分析项ID
		this._setParamBufferColumnValue(IDX_MaincfItemId, maincfItemId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getMaincfAssgrpId()
	{// 主分析项辅助核算组合Id
		return (java.lang.Long) this._getParamBufferColumnValue(IDX_MaincfAssgrpId);
	}

	public void setMaincfAssgrpId(java.lang.Long maincfAssgrpId)
	{// 主分析项辅助核算组合Id
		this._setParamBufferColumnValue(IDX_MaincfAssgrpId, maincfAssgrpId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getSuppcfItemId()
	{// 辅助分析项ID
		return (java.lang.Long) this._getParamBufferColumnValue(IDX_SuppcfItemId);
	}

	public void setSuppcfItemId(java.lang.Long suppcfItemId)
	{// 辅助分析项ID
		this._setParamBufferColumnValue(IDX_SuppcfItemId, suppcfItemId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.math.BigDecimal getSuppcfAmount()
	{// 辅助分析项金额
		return (java.math.BigDecimal) this._getParamBufferColumnValue(IDX_SuppcfAmount);
	}

	public void setSuppcfAmount(java.math.BigDecimal suppcfAmount)
	{// 辅助分析项金额
		this._setParamBufferColumnValue(IDX_SuppcfAmount, suppcfAmount);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.math.BigDecimal getMaincfAmount()
	{// 主分析项金额
		return (java.math.BigDecimal) this._getParamBufferColumnValue(IDX_MaincfAmount);
	}

	public void setMaincfAmount(java.math.BigDecimal maincfAmount)
	{// 主分析项金额
		this._setParamBufferColumnValue(IDX_MaincfAmount, maincfAmount);
	}

	/**
	 * Index 21 is the only Date column in the meta and is exposed as java.util.Date.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public java.util.Date getExpireDate()
	{// 到期日
		return (java.util.Date) this._getParamBufferColumnValue(IDX_ExpireDate);
	}

	public void setExpireDate(java.util.Date expireDate)
	{// 到期日
		this._setParamBufferColumnValue(IDX_ExpireDate, expireDate);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.String getBusinessNum()
	{// 数据业务唯一业务单号
		return (java.lang.String) this._getParamBufferColumnValue(IDX_BusinessNum);
	}

	public void setBusinessNum(java.lang.String businessNum)
	{// 数据业务唯一业务单号
		this._setParamBufferColumnValue(IDX_BusinessNum, businessNum);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getOrgId()
	{// 公司
		return (java.lang.Long) this._getParamBufferColumnValue(IDX_OrgId);
	}

	public void setOrgId(java.lang.Long orgId)
	{// 公司
		this._setParamBufferColumnValue(IDX_OrgId, orgId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getPeriodId()
	{// 期间
		return (java.lang.Long) this._getParamBufferColumnValue(IDX_PeriodId);
	}

	public void setPeriodId(java.lang.Long periodId)
	{// 期间
		this._setParamBufferColumnValue(IDX_PeriodId, periodId);
	}

	/**
	 * Typed BaseProp in the meta like the id columns, so the hash value is a Long.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getGrpKeyHash()
	{// 分组关键字hash值
		return (java.lang.Long) this._getParamBufferColumnValue(IDX_GrpKeyHash);
	}

	public void setGrpKeyHash(java.lang.Long grpKeyHash)
	{// 分组关键字hash值
		this._setParamBufferColumnValue(IDX_GrpKeyHash, grpKeyHash);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getLineTypeId()
	{// 行类型id
		return (java.lang.Long) this._getParamBufferColumnValue(IDX_LineTypeId);
	}

	public void setLineTypeId(java.lang.Long lineTypeId)
	{// 行类型id
		this._setParamBufferColumnValue(IDX_LineTypeId, lineTypeId);
	}

	/**
	 * This getter alone skips the cast and hands the slot value to
	 * ObjectConverterFactory.getCharacter, so its result follows that converter's handling of
	 * whatever object is stored.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Character getIsMerge()
	{// 是否提交合并
		return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_IsMerge));
	}

	/**
	 * Writes the Character without conversion; conversion happens only on the way out, in the
	 * getter.
	 */
	public void setIsMerge(java.lang.Character ismerge)
	{// 是否提交合并
		this._setParamBufferColumnValue(IDX_IsMerge, ismerge);
	}

}
