/*
 * Gives typed, per-column access to rows of the voucher entry interface table
 * t_fah_voucherentry_if, built on the row storage inherited from AbstractBaseDTOCollection.
 * FahVoucherEntryIfEnum is the single mapping between each property and its column position, and
 * it also builds default rows. Getters fetch the column value with _getParamBufferColumnValue and
 * cast it to Long, BigDecimal, Integer, String or Date. Setters store the value unchanged with
 * _setParamBufferColumnValue. The metadata is static and shared, and all getters are kept out of
 * fastjson and Jackson bean serialization by their annotations.
 */
package kd.fi.v2.fah.autogen.dtos.voucher;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.math.BigDecimal;
import java.util.Date;

import kd.fi.v2.fah.autogen.enums.voucher.FahVoucherEntryIfEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;
import kd.fi.v2.fah.storage.tables.IDataTableStorage;

/**
 * 凭证分录接口表
 */
public class FahVoucherEntryIfDTOs extends AbstractBaseDTOCollection {

	/**
	 * Created once when the class loads, from the same table literal that getTableName returns;
	 * renaming the table means changing both literals.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = buildDtoMeta("t_fah_voucherentry_if", FahVoucherEntryIfEnum.class);

	public FahVoucherEntryIfDTOs() {
		super();
	}

	public FahVoucherEntryIfDTOs(int initialSize) {
		super(initialSize);
	}

	/**
	 * Only createViewDTO reaches this constructor, handing it the storage already held by an
	 * existing instance.
	 */
	private FahVoucherEntryIfDTOs(IDataTableStorage srcSqlParamStorage) {
		super(srcSqlParamStorage);
	}

	/**
	 * Builds a new instance of this class around the object returned by __getSqlParmaTableStorage,
	 * with no new storage of its own.
	 */
	@Override
	@JSONField(serialize = false)
	@JsonIgnore
	public FahVoucherEntryIfDTOs createViewDTO() {
		return new FahVoucherEntryIfDTOs(__getSqlParmaTableStorage());
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}

	/**
	 * Entity name equals the table name with its "t_" prefix removed.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName() {
		return "fah_voucherentry_if";
	}

	@Override
	@JSONField(serialize = false)
	@JsonIgnore
	public String getTableName() {
		return "t_fah_voucherentry_if";
			}

	/**
	 * A new array is created on every call, so callers may keep or change it freely; column
	 * position 0 is reported as the primary key.
	 */
	public int[] getPKColumn() {
			return new int[]{0};
			}

	/**
	 * Default values for a new row come from the enum, which keeps them aligned with the column
	 * indexes that the accessors use.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	protected Object[] createNewRowWithDefaultValue() {
		return FahVoucherEntryIfEnum.createNewRowWithDefaultValue();
	}

	/**
	 * 分录标识
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getEntryId() {
		// Each getter casts whatever object the buffer holds at the enum's index, so a value of
		// the wrong type fails with ClassCastException at read time, not when it was written.
		return (Long) _getParamBufferColumnValue(FahVoucherEntryIfEnum.EntryId.getDBFieldIndex());
	}

	public void setEntryId(Long _entryId) {
		_setParamBufferColumnValue(FahVoucherEntryIfEnum.EntryId.getDBFieldIndex(), _entryId);
	}

	/**
	 * 标识
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getId() {
		// A null Long column comes back as null, so callers that unbox to long must check for it
		// first.
		return (Long) _getParamBufferColumnValue(FahVoucherEntryIfEnum.Id.getDBFieldIndex());
	}

	public void setId(Long _id) {
		_setParamBufferColumnValue(FahVoucherEntryIfEnum.Id.getDBFieldIndex(), _id);
	}

	/**
	 * 科目标识
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getAccountId() {
		return (Long) _getParamBufferColumnValue(FahVoucherEntryIfEnum.AccountId.getDBFieldIndex());
	}

	public void setAccountId(Long _accountId) {
		_setParamBufferColumnValue(FahVoucherEntryIfEnum.AccountId.getDBFieldIndex(), _accountId);
	}

	/**
	 * 币别标识
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getCurrencyId() {
		return (Long) _getParamBufferColumnValue(FahVoucherEntryIfEnum.CurrencyId.getDBFieldIndex());
	}

	public void setCurrencyId(Long _currencyId) {
		_setParamBufferColumnValue(FahVoucherEntryIfEnum.CurrencyId.getDBFieldIndex(), _currencyId);
	}

	/**
	 * 本位币汇率
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getLocalExchangeRate() {
		// The exchange rate is kept as BigDecimal and nothing here converts one amount into
		// another; the local amounts are stored separately, not computed from the original amounts
		// and this rate.
		return (BigDecimal) _getParamBufferColumnValue(FahVoucherEntryIfEnum.LocalExchangeRate.getDBFieldIndex());
	}

	public void setLocalExchangeRate(BigDecimal _localExchangeRate) {
		_setParamBufferColumnValue(FahVoucherEntryIfEnum.LocalExchangeRate.getDBFieldIndex(), _localExchangeRate);
	}

	/**
	 * 计量单位标识
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getMeasureunitId() {
		return (Long) _getParamBufferColumnValue(FahVoucherEntryIfEnum.MeasureunitId.getDBFieldIndex());
	}

	public void setMeasureunitId(Long _measureunitId) {
		_setParamBufferColumnValue(FahVoucherEntryIfEnum.MeasureunitId.getDBFieldIndex(), _measureunitId);
	}

	/**
	 * 核算维度组标识
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getAssgrpId() {
		return (Long) _getParamBufferColumnValue(FahVoucherEntryIfEnum.AssgrpId.getDBFieldIndex());
	}

	public void setAssgrpId(Long _assgrpId) {
		_setParamBufferColumnValue(FahVoucherEntryIfEnum.AssgrpId.getDBFieldIndex(), _assgrpId);
	}

	/**
	 * 原币借方金额
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getOriginalDebit() {
		// The debit and credit amounts in original and local currency are four separate BigDecimal
		// columns, and no setter checks that only one side of an entry is filled.
		return (BigDecimal) _getParamBufferColumnValue(FahVoucherEntryIfEnum.OriginalDebit.getDBFieldIndex());
	}

	public void setOriginalDebit(BigDecimal _originalDebit) {
		_setParamBufferColumnValue(FahVoucherEntryIfEnum.OriginalDebit.getDBFieldIndex(), _originalDebit);
	}

	/**
	 * 原币贷方金额
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getOriginalCredit() {
		return (BigDecimal) _getParamBufferColumnValue(FahVoucherEntryIfEnum.OriginalCredit.getDBFieldIndex());
	}

	public void setOriginalCredit(BigDecimal _originalCredit) {
		_setParamBufferColumnValue(FahVoucherEntryIfEnum.OriginalCredit.getDBFieldIndex(), _originalCredit);
	}

	/**
	 * 本位币借方金额
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getLocalDebit() {
		return (BigDecimal) _getParamBufferColumnValue(FahVoucherEntryIfEnum.LocalDebit.getDBFieldIndex());
	}

	public void setLocalDebit(BigDecimal _localDebit) {
		_setParamBufferColumnValue(FahVoucherEntryIfEnum.LocalDebit.getDBFieldIndex(), _localDebit);
	}

	/**
	 * 本位币贷方金额
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getLocalCredit() {
		return (BigDecimal) _getParamBufferColumnValue(FahVoucherEntryIfEnum.LocalCredit.getDBFieldIndex());
	}

	public void setLocalCredit(BigDecimal _localCredit) {
		_setParamBufferColumnValue(FahVoucherEntryIfEnum.LocalCredit.getDBFieldIndex(), _localCredit);
	}

	/**
	 * 数量
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getQuantity() {
		// BigDecimal equality depends on scale, so 1.0 and 1.00 are not equal under equals but
		// compareTo returns 0; compare quantities and amounts with compareTo.
		return (BigDecimal) _getParamBufferColumnValue(FahVoucherEntryIfEnum.Quantity.getDBFieldIndex());
	}

	public void setQuantity(BigDecimal _quantity) {
		_setParamBufferColumnValue(FahVoucherEntryIfEnum.Quantity.getDBFieldIndex(), _quantity);
	}

	/**
	 * 单价
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getPrice() {
		return (BigDecimal) _getParamBufferColumnValue(FahVoucherEntryIfEnum.Price.getDBFieldIndex());
	}

	public void setPrice(BigDecimal _price) {
		_setParamBufferColumnValue(FahVoucherEntryIfEnum.Price.getDBFieldIndex(), _price);
	}

	/**
	 * 序号
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getSeq() {
		// Sequence is boxed Integer, so an unset value returns null and needs a check before
		// arithmetic.
		return (Integer) _getParamBufferColumnValue(FahVoucherEntryIfEnum.Seq.getDBFieldIndex());
	}

	public void setSeq(Integer _seq) {
		_setParamBufferColumnValue(FahVoucherEntryIfEnum.Seq.getDBFieldIndex(), _seq);
	}

	/**
	 * 描述
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getDescription() {
		return (String) _getParamBufferColumnValue(FahVoucherEntryIfEnum.Description.getDBFieldIndex());
	}

	public void setDescription(String _description) {
		_setParamBufferColumnValue(FahVoucherEntryIfEnum.Description.getDBFieldIndex(), _description);
	}

	/**
	 * 借贷方向
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntryDC() {
		// The debit/credit direction is a plain String, and the setter checks neither its content
		// nor its agreement with the amount columns.
		return (String) _getParamBufferColumnValue(FahVoucherEntryIfEnum.EntryDC.getDBFieldIndex());
	}

	public void setEntryDC(String _entryDC) {
		_setParamBufferColumnValue(FahVoucherEntryIfEnum.EntryDC.getDBFieldIndex(), _entryDC);
	}

	/**
	 * 主表项目标识
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getMaincfItemId() {
		return (Long) _getParamBufferColumnValue(FahVoucherEntryIfEnum.MaincfItemId.getDBFieldIndex());
	}

	public void setMaincfItemId(Long _maincfItemId) {
		_setParamBufferColumnValue(FahVoucherEntryIfEnum.MaincfItemId.getDBFieldIndex(), _maincfItemId);
	}

	/**
	 * 主表项目核算维度组标识
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getMaincfAssgrpId() {
		return (Long) _getParamBufferColumnValue(FahVoucherEntryIfEnum.MaincfAssgrpId.getDBFieldIndex());
	}

	public void setMaincfAssgrpId(Long _maincfAssgrpId) {
		_setParamBufferColumnValue(FahVoucherEntryIfEnum.MaincfAssgrpId.getDBFieldIndex(), _maincfAssgrpId);
	}

	/**
	 * 附表项目标识
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSuppcfItemId() {
		return (Long) _getParamBufferColumnValue(FahVoucherEntryIfEnum.SuppcfItemId.getDBFieldIndex());
	}

	public void setSuppcfItemId(Long _suppcfItemId) {
		_setParamBufferColumnValue(FahVoucherEntryIfEnum.SuppcfItemId.getDBFieldIndex(), _suppcfItemId);
	}

	/**
	 * 附表项目金额
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getSuppcfAmount() {
		return (BigDecimal) _getParamBufferColumnValue(FahVoucherEntryIfEnum.SuppcfAmount.getDBFieldIndex());
	}

	public void setSuppcfAmount(BigDecimal _suppcfAmount) {
		_setParamBufferColumnValue(FahVoucherEntryIfEnum.SuppcfAmount.getDBFieldIndex(), _suppcfAmount);
	}

	/**
	 * 主表项目金额
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getMaincfAmount() {
		return (BigDecimal) _getParamBufferColumnValue(FahVoucherEntryIfEnum.MaincfAmount.getDBFieldIndex());
	}

	public void setMaincfAmount(BigDecimal _maincfAmount) {
		_setParamBufferColumnValue(FahVoucherEntryIfEnum.MaincfAmount.getDBFieldIndex(), _maincfAmount);
	}

	/**
	 * 到期日期
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Date getExpireDate() {
		// Date is mutable, and the setter stores the reference it was given, so a caller that
		// later changes that Date object also changes this row's value.
		return (Date) _getParamBufferColumnValue(FahVoucherEntryIfEnum.ExpireDate.getDBFieldIndex());
	}

	public void setExpireDate(Date _expireDate) {
		_setParamBufferColumnValue(FahVoucherEntryIfEnum.ExpireDate.getDBFieldIndex(), _expireDate);
	}

	/**
	 * 业务编号
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getBusinessNum() {
		return (String) _getParamBufferColumnValue(FahVoucherEntryIfEnum.BusinessNum.getDBFieldIndex());
	}

	public void setBusinessNum(String _businessNum) {
		_setParamBufferColumnValue(FahVoucherEntryIfEnum.BusinessNum.getDBFieldIndex(), _businessNum);
	}

	/**
	 * 组织标识
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getOrgId() {
		return (Long) _getParamBufferColumnValue(FahVoucherEntryIfEnum.OrgId.getDBFieldIndex());
	}

	public void setOrgId(Long _orgId) {
		_setParamBufferColumnValue(FahVoucherEntryIfEnum.OrgId.getDBFieldIndex(), _orgId);
	}

	/**
	 * 会计期间
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getPeriodId() {
		return (Long) _getParamBufferColumnValue(FahVoucherEntryIfEnum.PeriodId.getDBFieldIndex());
	}

	public void setPeriodId(Long _periodId) {
		_setParamBufferColumnValue(FahVoucherEntryIfEnum.PeriodId.getDBFieldIndex(), _periodId);
	}

	/**
	 * 分组键hash
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getGrpKeyHash() {
		// Stored as a Long read back exactly as written; nothing in this class computes the hash
		// from other columns.
		return (Long) _getParamBufferColumnValue(FahVoucherEntryIfEnum.GrpKeyHash.getDBFieldIndex());
	}

	public void setGrpKeyHash(Long _grpKeyHash) {
		_setParamBufferColumnValue(FahVoucherEntryIfEnum.GrpKeyHash.getDBFieldIndex(), _grpKeyHash);
	}

	/**
	 * 凭证分录行类型
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getLineTypeId() {
		return (Long) _getParamBufferColumnValue(FahVoucherEntryIfEnum.LineTypeId.getDBFieldIndex());
	}

	public void setLineTypeId(Long _lineTypeId) {
		_setParamBufferColumnValue(FahVoucherEntryIfEnum.LineTypeId.getDBFieldIndex(), _lineTypeId);
	}

	/**
	 * 是否合并
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getIsMerge() {
		// Merge flag is a String rather than a Boolean, so callers compare text values; the setter
		// performs no conversion.
		return (String) _getParamBufferColumnValue(FahVoucherEntryIfEnum.IsMerge.getDBFieldIndex());
	}

	public void setIsMerge(String _ismerge) {
		_setParamBufferColumnValue(FahVoucherEntryIfEnum.IsMerge.getDBFieldIndex(), _ismerge);
	}

	/**
	 * 辅助维度1
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getComAssist1ID() {
		// The two auxiliary dimension columns are independent Long values, with the same cast and
		// null behaviour as the other Long columns.
		return (Long) _getParamBufferColumnValue(FahVoucherEntryIfEnum.ComAssist1ID.getDBFieldIndex());
	}

	public void setComAssist1ID(Long _comAssist1ID) {
		_setParamBufferColumnValue(FahVoucherEntryIfEnum.ComAssist1ID.getDBFieldIndex(), _comAssist1ID);
	}

	/**
	 * 辅助维度2
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getComAssist2ID() {
		return (Long) _getParamBufferColumnValue(FahVoucherEntryIfEnum.ComAssist2ID.getDBFieldIndex());
	}

	public void setComAssist2ID(Long _comAssist2ID) {
		_setParamBufferColumnValue(FahVoucherEntryIfEnum.ComAssist2ID.getDBFieldIndex(), _comAssist2ID);
	}

	/**
	 * 扩展字段
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getExtFields() {
		// Extension fields are one String column; any structure inside it is not parsed or checked
		// here.
		return (String) _getParamBufferColumnValue(FahVoucherEntryIfEnum.ExtFields.getDBFieldIndex());
	}

	public void setExtFields(String _extFields) {
		_setParamBufferColumnValue(FahVoucherEntryIfEnum.ExtFields.getDBFieldIndex(), _extFields);
	}

	/**
	 * 排序字段1
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getSortKey1() {
		// Sort keys are Strings, so any ordering built on them is lexicographic: "10" sorts before
		// "9".
		return (String) _getParamBufferColumnValue(FahVoucherEntryIfEnum.SortKey1.getDBFieldIndex());
	}

	public void setSortKey1(String _sortKey1) {
		_setParamBufferColumnValue(FahVoucherEntryIfEnum.SortKey1.getDBFieldIndex(), _sortKey1);
	}

	/**
	 * 排序字段2
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getSortKey2() {
		return (String) _getParamBufferColumnValue(FahVoucherEntryIfEnum.SortKey2.getDBFieldIndex());
	}

	public void setSortKey2(String _sortKey2) {
		_setParamBufferColumnValue(FahVoucherEntryIfEnum.SortKey2.getDBFieldIndex(), _sortKey2);
	}

	/**
	 * 汇总阶段
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getSummaryStage() {
		// The last column accessor, following the same read-cast and write-through pattern as
		// every other column in this class.
		return (String) _getParamBufferColumnValue(FahVoucherEntryIfEnum.SummaryStage.getDBFieldIndex());
	}

	public void setSummaryStage(String _summaryStage) {
		_setParamBufferColumnValue(FahVoucherEntryIfEnum.SummaryStage.getDBFieldIndex(), _summaryStage);
	}


}
