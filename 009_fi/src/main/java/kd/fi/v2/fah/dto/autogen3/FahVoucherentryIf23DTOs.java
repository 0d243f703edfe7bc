/*
 * Collects rows of the t_fah_voucherentry_if table, keeping each field in a slot of an inherited
 * row buffer rather than in instance fields. The getters and setters reach that buffer only
 * through _getParamBufferColumnValue and _setParamBufferColumnValue, keyed by IDX_ constants. One
 * class-level SimpleBaseDTOMeta, returned by getDtoMeta, pairs each of the 28 slots with a column
 * name and a DataValueTypeEnum. The constants and both metadata arrays are ordered alike, and that
 * order is what ties each accessor to its column. The public getters carry annotations that keep
 * them out of fastjson and Jackson serialization.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.math.BigDecimal;
import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahVoucherentryIf23DTOs extends AbstractBaseDTOCollection {

	/**
	 * Table name shared by getTableName and the dtoMeta builder call.
	 */
	public static final String DTO_TableName = "t_fah_voucherentry_if";
	/**
	 * Name returned by getEntityName; it equals the table name with its "t_" prefix dropped.
	 */
	public static final String DTO_EntityName = "fah_voucherentry_if";

	/**
	 * Slot indexes 0 to 27. The value of each constant is also its position in the metadata name
	 * and type arrays, so these three lists must be changed together and kept in step.
	 */
	public static final int IDX_EntryId = 0;
	public static final int IDX_Id = 1;
	public static final int IDX_AccountId = 2;
	public static final int IDX_CurrencyId = 3;
	public static final int IDX_LocalExchangeRate = 4;
	public static final int IDX_MeasureunitId = 5;
	public static final int IDX_AssgrpId = 6;
	public static final int IDX_OriginalDebit = 7;
	public static final int IDX_OriginalCredit = 8;
	public static final int IDX_LocalDebit = 9;
	public static final int IDX_LocalCredit = 10;
	public static final int IDX_Quantity = 11;
	public static final int IDX_Price = 12;
	public static final int IDX_Seq = 13;
	public static final int IDX_Description = 14;
	public static final int IDX_EntryDC = 15;
	public static final int IDX_MaincfItemId = 16;
	public static final int IDX_MaincfAssgrpId = 17;
	public static final int IDX_SuppcfItemId = 18;
	public static final int IDX_SuppcfAmount = 19;
	public static final int IDX_MaincfAmount = 20;
	public static final int IDX_ExpireDate = 21;
	public static final int IDX_BusinessNum = 22;
	public static final int IDX_OrgId = 23;
	public static final int IDX_PeriodId = 24;
	public static final int IDX_GrpKeyHash = 25;
	public static final int IDX_LineTypeId = 26;
	public static final int IDX_IsMerge = 27;

	/**
	 * Created during class initialisation and shared across all instances. The arrays are read by
	 * position. IDX_OriginalDebit is 7, and entry 7 of the names is "originalDebit" with type
	 * Amount, matching its BigDecimal getter. IDX_ExpireDate is 21, entry 21 is "expireDate" with
	 * type Date. The columns typed BaseProp are the ones exposed as Long, and the final entry
	 * "ismerge" is typed String.
	 */
	public final static SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName, new String[]{
			"entryId","id","accountId","currencyId","localExchangeRate","measureunitId","assgrpId","originalDebit",
			"originalCredit","localDebit","localCredit","quantity","price","seq","description","entryDC","maincfItemId",
			"maincfAssgrpId","suppcfItemId","suppcfAmount","maincfAmount","expireDate",	"businessNum","orgId",
			"periodId","grpKeyHash","lineTypeId","ismerge"},
		new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,
				DataValueTypeEnum.Amount,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,
				DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,
				DataValueTypeEnum.Int,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,
				DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.Date,
				DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
				DataValueTypeEnum.BaseProp,DataValueTypeEnum.String});


	/**
	 * Hands back the single static metadata object, so no instance builds or holds its own.
	 */
	protected SimpleBaseDTOMeta getDtoMeta(){
		return dtoMeta;
	}

	/**
	 * Declares no work of its own; construction falls to the base class's no-argument constructor.
	 */
	public FahVoucherentryIf23DTOs() {
	}

	/**
	 * Forwards initialSize to the base-class constructor without any check here.
	 */
	public FahVoucherentryIf23DTOs(int initialSize) {
		super(initialSize);
	}

	/**
	 * Constant result independent of row data; both annotations stop it being emitted as a
	 * property by fastjson or Jackson.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName() {
		return DTO_EntityName;
	}

	/**
	 * Reuses DTO_TableName, the constant also given to buildSimpleBaseDTOMeta, so both sources
	 * report one table name.
	 */
	@Override
	@JSONField(serialize = false)
	@JsonIgnore
	public String getTableName() {
		return DTO_TableName;
	}

	/**
	 * Pattern shared by every column getter: read the untyped value at the IDX_ slot and cast it.
	 * Null comes back as null, and a value of a different runtime type causes ClassCastException.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
    public Long getEntryId() {
		return (Long) _getParamBufferColumnValue(IDX_EntryId);
	}

	/**
	 * Pattern shared by every setter: hand the boxed value to the base buffer at the IDX_ slot,
	 * without validating it here and with null passed through.
	 */
	public void setEntryId(Long entryId) {
		this._setParamBufferColumnValue(IDX_EntryId, entryId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
    public Long getId() {
		return (Long) _getParamBufferColumnValue(IDX_Id);
	}

	public void setId(Long id) {
		this._setParamBufferColumnValue(IDX_Id, id);
	}

	@JSONField(serialize = false)
	@JsonIgnore
    public Long getAccountId() {
		return (Long) _getParamBufferColumnValue(IDX_AccountId);
	}

	public void setAccountId(Long accountId) {
		this._setParamBufferColumnValue(IDX_AccountId, accountId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
    public Long getCurrencyId() {
		return (Long) _getParamBufferColumnValue(IDX_CurrencyId);
	}

	public void setCurrencyId(Long currencyId) {
		this._setParamBufferColumnValue(IDX_CurrencyId, currencyId);
	}

	/**
	 * An Amount column read as BigDecimal, as are the original and local debit and credit,
	 * quantity, price and both cf amount columns.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
    public BigDecimal getLocalExchangeRate() {
		return (BigDecimal) _getParamBufferColumnValue(IDX_LocalExchangeRate);
	}

	public void setLocalExchangeRate(BigDecimal localExchangeRate) {
		this._setParamBufferColumnValue(IDX_LocalExchangeRate, localExchangeRate);
	}

	@JSONField(serialize = false)
	@JsonIgnore
    public Long getMeasureunitId() {
		return (Long) _getParamBufferColumnValue(IDX_MeasureunitId);
	}

	public void setMeasureunitId(Long measureunitId) {
		this._setParamBufferColumnValue(IDX_MeasureunitId, measureunitId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
    public Long getAssgrpId() {
		return (Long) _getParamBufferColumnValue(IDX_AssgrpId);
	}

	public void setAssgrpId(Long assgrpId) {
		this._setParamBufferColumnValue(IDX_AssgrpId, assgrpId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
    public BigDecimal getOriginalDebit() {
		return (BigDecimal) _getParamBufferColumnValue(IDX_OriginalDebit);
	}

	public void setOriginalDebit(BigDecimal originalDebit) {
		this._setParamBufferColumnValue(IDX_OriginalDebit, originalDebit);
	}

	@JSONField(serialize = false)
	@JsonIgnore
    public BigDecimal getOriginalCredit() {
		return (BigDecimal) _getParamBufferColumnValue(IDX_OriginalCredit);
	}

	public void setOriginalCredit(BigDecimal originalCredit) {
		this._setParamBufferColumnValue(IDX_OriginalCredit, originalCredit);
	}

	@JSONField(serialize = false)
	@JsonIgnore
    public BigDecimal getLocalDebit() {
		return (BigDecimal) _getParamBufferColumnValue(IDX_LocalDebit);
	}

	public void setLocalDebit(BigDecimal localDebit) {
		this._setParamBufferColumnValue(IDX_LocalDebit, localDebit);
	}

	@JSONField(serialize = false)
	@JsonIgnore
    public BigDecimal getLocalCredit() {
		return (BigDecimal) _getParamBufferColumnValue(IDX_LocalCredit);
	}

	public void setLocalCredit(BigDecimal localCredit) {
		this._setParamBufferColumnValue(IDX_LocalCredit, localCredit);
	}

	@JSONField(serialize = false)
	@JsonIgnore
    public BigDecimal getQuantity() {
		return (BigDecimal) _getParamBufferColumnValue(IDX_Quantity);
	}

	public void setQuantity(BigDecimal quantity) {
		this._setParamBufferColumnValue(IDX_Quantity, quantity);
	}

	@JSONField(serialize = false)
	@JsonIgnore
    public BigDecimal getPrice() {
		return (BigDecimal) _getParamBufferColumnValue(IDX_Price);
	}

	public void setPrice(BigDecimal price) {
		this._setParamBufferColumnValue(IDX_Price, price);
	}

	/**
	 * The lone Int column in the metadata and the lone Integer accessor; any other numeric box
	 * stored in this slot breaks the cast.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
    public Integer getSeq() {
		return (Integer) _getParamBufferColumnValue(IDX_Seq);
	}

	public void setSeq(Integer seq) {
		this._setParamBufferColumnValue(IDX_Seq, seq);
	}

	@JSONField(serialize = false)
	@JsonIgnore
    public String getDescription() {
		return (String) _getParamBufferColumnValue(IDX_Description);
	}

	public void setDescription(String description) {
		this._setParamBufferColumnValue(IDX_Description, description);
	}

	/**
	 * Declared as a String column and cast to String on read, the same handling given to
	 * description and businessNum.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
    public String getEntryDC() {
		return (String) _getParamBufferColumnValue(IDX_EntryDC);
	}

	public void setEntryDC(String entryDC) {
		this._setParamBufferColumnValue(IDX_EntryDC, entryDC);
	}

	@JSONField(serialize = false)
	@JsonIgnore
    public Long getMaincfItemId() {
		return (Long) _getParamBufferColumnValue(IDX_MaincfItemId);
	}

	public void setMaincfItemId(Long maincfItemId) {
		this._setParamBufferColumnValue(IDX_MaincfItemId, maincfItemId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
    public Long getMaincfAssgrpId() {
		return (Long) _getParamBufferColumnValue(IDX_MaincfAssgrpId);
	}

	public void setMaincfAssgrpId(Long maincfAssgrpId) {
		this._setParamBufferColumnValue(IDX_MaincfAssgrpId, maincfAssgrpId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
    public Long getSuppcfItemId() {
		return (Long) _getParamBufferColumnValue(IDX_SuppcfItemId);
	}

	public void setSuppcfItemId(Long suppcfItemId) {
		this._setParamBufferColumnValue(IDX_SuppcfItemId, suppcfItemId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
    public BigDecimal getSuppcfAmount() {
		return (BigDecimal) _getParamBufferColumnValue(IDX_SuppcfAmount);
	}

	public void setSuppcfAmount(BigDecimal suppcfAmount) {
		this._setParamBufferColumnValue(IDX_SuppcfAmount, suppcfAmount);
	}

	@JSONField(serialize = false)
	@JsonIgnore
    public BigDecimal getMaincfAmount() {
		return (BigDecimal) _getParamBufferColumnValue(IDX_MaincfAmount);
	}

	public void setMaincfAmount(BigDecimal maincfAmount) {
		this._setParamBufferColumnValue(IDX_MaincfAmount, maincfAmount);
	}

	/**
	 * Sole Date-typed column; the getter casts the slot to java.util.Date.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
    public Date getExpireDate() {
		return (Date) _getParamBufferColumnValue(IDX_ExpireDate);
	}

	public void setExpireDate(Date expireDate) {
		this._setParamBufferColumnValue(IDX_ExpireDate, expireDate);
	}

	@JSONField(serialize = false)
	@JsonIgnore
    public String getBusinessNum() {
		return (String) _getParamBufferColumnValue(IDX_BusinessNum);
	}

	public void setBusinessNum(String businessNum) {
		this._setParamBufferColumnValue(IDX_BusinessNum, businessNum);
	}

	@JSONField(serialize = false)
	@JsonIgnore
    public Long getOrgId() {
		return (Long) _getParamBufferColumnValue(IDX_OrgId);
	}

	public void setOrgId(Long orgId) {
		this._setParamBufferColumnValue(IDX_OrgId, orgId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
    public Long getPeriodId() {
		return (Long) _getParamBufferColumnValue(IDX_PeriodId);
	}

	public void setPeriodId(Long periodId) {
		this._setParamBufferColumnValue(IDX_PeriodId, periodId);
	}

	/**
	 * Kept and returned as a plain Long; producing the value is left to callers, since nothing in
	 * this class derives it.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
    public Long getGrpKeyHash() {
		return (Long) _getParamBufferColumnValue(IDX_GrpKeyHash);
	}

	public void setGrpKeyHash(Long grpKeyHash) {
		this._setParamBufferColumnValue(IDX_GrpKeyHash, grpKeyHash);
	}

	@JSONField(serialize = false)
	@JsonIgnore
    public Long getLineTypeId() {
		return (Long) _getParamBufferColumnValue(IDX_LineTypeId);
	}

	public void setLineTypeId(Long lineTypeId) {
		this._setParamBufferColumnValue(IDX_LineTypeId, lineTypeId);
	}

	/**
	 * The one getter without a cast: the raw slot value goes through
	 * ObjectConverterFactory.getCharacter and that result is returned. The metadata lists this
	 * column as String, whereas this accessor returns a Character.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
    public Character getIsMerge() {
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsMerge));
	}

	/**
	 * Writes the Character directly into the slot; conversion happens only when getIsMerge reads
	 * it back.
	 */
	public void setIsMerge(Character ismerge) {
		this._setParamBufferColumnValue(IDX_IsMerge, ismerge);
	}
}
