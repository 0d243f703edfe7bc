/*
 * Keeps the t_fah_voucherentry_if columns in 28 numbered slots owned by the base
 * AbstractBaseDTOCollection and exposes each slot through a typed getter and setter. Writes go
 * through the inherited _setParamBufferColumnValue, keyed by an IDX_ constant. Reads use
 * _getParamBufferColumnValue with the same constant, then a cast to the type that matches the
 * slot's DataValueTypeEnum in dtoMeta. All constants and the schema are static and shared by all
 * instances. Its layout, names and table match FahVoucherentryIf6DTOs exactly.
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

/**
 * Adds no instance state; the only per-instance data is what the base class keeps behind the
 * buffer calls.
 */
public class FahVoucherentryIf7DTOs extends AbstractBaseDTOCollection {

		

	/**
	 * Table name given to buildSimpleBaseDTOMeta and returned by getTableName; it equals the
	 * entity name prefixed with "t_".
	 */
	public final static String DTO_TableName = "t_fah_voucherentry_if";

	/**
	 * Used only by getEntityName and not passed into the schema.
	 */
	public final static String DTO_EntityName = "fah_voucherentry_if";

		

	/**
	 * Positions 0 to 27 must follow the order of the names and types in dtoMeta;
	 * the accessors pass these constants. Adding or removing a column moves every
	 * later index in the arrays and here.
	 */
	public final static int IDX_EntryId = 0;

	public final static int IDX_Id = 1;

	public final static int IDX_AccountId = 2;

	public final static int IDX_CurrencyId = 3;

	/**
	 * Typed Amount in dtoMeta, so it is read as BigDecimal although it sits among Long id columns.
	 */
	public final static int IDX_LocalExchangeRate = 4;

	public final static int IDX_MeasureunitId = 5;

	public final static int IDX_AssgrpId = 6;

	public final static int IDX_OriginalDebit = 7;

	public final static int IDX_OriginalCredit = 8;

	public final static int IDX_LocalDebit = 9;

	public final static int IDX_LocalCredit = 10;

	public final static int IDX_Quantity = 11;

	public final static int IDX_Price = 12;

	/**
	 * Position 13 is the single Int slot, so getSeq is the only getter that casts to Integer.
	 */
	public final static int IDX_Seq = 13;

	public final static int IDX_Description = 14;

	public final static int IDX_EntryDC = 15;

	public final static int IDX_MaincfItemId = 16;

	public final static int IDX_MaincfAssgrpId = 17;

	public final static int IDX_SuppcfItemId = 18;

	public final static int IDX_SuppcfAmount = 19;

	public final static int IDX_MaincfAmount = 20;

	/**
	 * Position 21 is the single Date slot.
	 */
	public final static int IDX_ExpireDate = 21;

	public final static int IDX_BusinessNum = 22;

	public final static int IDX_OrgId = 23;

	public final static int IDX_PeriodId = 24;

	public final static int IDX_GrpKeyHash = 25;

	public final static int IDX_LineTypeId = 26;

	/**
	 * dtoMeta lists this slot as "ismerge" with type String, yet the accessors use Character.
	 */
	public final static int IDX_IsMerge = 27;

	
	/**
	 * Two arrays of 28 entries run in step: names[i] and types[i] describe slot i, so names[20]
	 * "maincfAmount" pairs with Amount and matches IDX_MaincfAmount = 20. Getters map BaseProp to
	 * Long, Amount to BigDecimal, Int to Integer and Date to Date, and String to String except
	 * slot 27. The schema is created once at class load.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName
			, new String[]{"entryId", "id", "accountId", "currencyId", "localExchangeRate", "measureunitId", "assgrpId", "originalDebit", "originalCredit", "localDebit", "localCredit", "quantity", "price", "seq", "description", "entryDC", "maincfItemId", "maincfAssgrpId", "suppcfItemId", "suppcfAmount", "maincfAmount", "expireDate", "businessNum", "orgId", "periodId", "grpKeyHash", "lineTypeId", "ismerge"}
			, new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Int, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Date, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String});

	
	/**
	 * An empty body, which implicitly calls the base no-argument constructor.
	 */
	public FahVoucherentryIf7DTOs(){
		
	}
	
	/**
	 * Forwards capacity to the base class without storing or checking it here.
	 */
	public FahVoucherentryIf7DTOs(int capacity){
		super(capacity);
	}
	
	/**
	 * Every instance returns the same static schema, so any change to dtoMeta applies to all
	 * collections of this class at once.
	 */
	protected SimpleBaseDTOMeta getDtoMeta(){
		return dtoMeta;
	}
	
	
	/**
	 * Kept out of fastjson and Jackson output by the two annotations.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public String getEntityName(){
		return DTO_EntityName;
	}
	
	/**
	 * Overrides the base table-name accessor; the annotations keep it out of JSON output.
	 */
	@Override
	@JSONField(serialize=false)
	@JsonIgnore
	public String getTableName(){
		return DTO_TableName;
	}

	
	

	/**
	 * Each getter reads its slot and casts. A null slot yields null, while a value of the wrong
	 * class, for example a String in slot 0, throws ClassCastException at this cast.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	 public Long getEntryId() {
		return (Long)_getParamBufferColumnValue(IDX_EntryId);
	}
	
	/**
	 * Each setter writes the value as given, null included, with no validation; the parameter type
	 * is the only guard on the slot's contents.
	 */
	public void setEntryId(Long entryId) {
		_setParamBufferColumnValue(IDX_EntryId, entryId);
	}
	
	@JSONField(serialize=false)
	@JsonIgnore
	 public Long getId() {
		return (Long)_getParamBufferColumnValue(IDX_Id);
	}
	
	public void setId(Long id) {
		_setParamBufferColumnValue(IDX_Id, id);
	}
	
	@JSONField(serialize=false)
	@JsonIgnore
	 public Long getAccountId() {
		return (Long)_getParamBufferColumnValue(IDX_AccountId);
	}
	
	public void setAccountId(Long accountId) {
		_setParamBufferColumnValue(IDX_AccountId, accountId);
	}
	
	@JSONField(serialize=false)
	@JsonIgnore
	 public Long getCurrencyId() {
		return (Long)_getParamBufferColumnValue(IDX_CurrencyId);
	}
	
	public void setCurrencyId(Long currencyId) {
		_setParamBufferColumnValue(IDX_CurrencyId, currencyId);
	}
	
	@JSONField(serialize=false)
	@JsonIgnore
	 public BigDecimal getLocalExchangeRate() {
		return (BigDecimal)_getParamBufferColumnValue(IDX_LocalExchangeRate);
	}
	
	public void setLocalExchangeRate(BigDecimal localExchangeRate) {
		_setParamBufferColumnValue(IDX_LocalExchangeRate, localExchangeRate);
	}
	
	@JSONField(serialize=false)
	@JsonIgnore
	 public Long getMeasureunitId() {
		return (Long)_getParamBufferColumnValue(IDX_MeasureunitId);
	}
	
	public void setMeasureunitId(Long measureunitId) {
		_setParamBufferColumnValue(IDX_MeasureunitId, measureunitId);
	}
	
	@JSONField(serialize=false)
	@JsonIgnore
	 public Long getAssgrpId() {
		return (Long)_getParamBufferColumnValue(IDX_AssgrpId);
	}
	
	public void setAssgrpId(Long assgrpId) {
		_setParamBufferColumnValue(IDX_AssgrpId, assgrpId);
	}
	
	/**
	 * Slots 7 to 12 are all Amount in dtoMeta and are read as BigDecimal.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	 public BigDecimal getOriginalDebit() {
		return (BigDecimal)_getParamBufferColumnValue(IDX_OriginalDebit);
	}
	
	public void setOriginalDebit(BigDecimal originalDebit) {
		_setParamBufferColumnValue(IDX_OriginalDebit, originalDebit);
	}
	
	@JSONField(serialize=false)
	@JsonIgnore
	 public BigDecimal getOriginalCredit() {
		return (BigDecimal)_getParamBufferColumnValue(IDX_OriginalCredit);
	}
	
	public void setOriginalCredit(BigDecimal originalCredit) {
		_setParamBufferColumnValue(IDX_OriginalCredit, originalCredit);
	}
	
	@JSONField(serialize=false)
	@JsonIgnore
	 public BigDecimal getLocalDebit() {
		return (BigDecimal)_getParamBufferColumnValue(IDX_LocalDebit);
	}
	
	public void setLocalDebit(BigDecimal localDebit) {
		_setParamBufferColumnValue(IDX_LocalDebit, localDebit);
	}
	
	@JSONField(serialize=false)
	@JsonIgnore
	 public BigDecimal getLocalCredit() {
		return (BigDecimal)_getParamBufferColumnValue(IDX_LocalCredit);
	}
	
	public void setLocalCredit(BigDecimal localCredit) {
		_setParamBufferColumnValue(IDX_LocalCredit, localCredit);
	}
	
	@JSONField(serialize=false)
	@JsonIgnore
	 public BigDecimal getQuantity() {
		return (BigDecimal)_getParamBufferColumnValue(IDX_Quantity);
	}
	
	public void setQuantity(BigDecimal quantity) {
		_setParamBufferColumnValue(IDX_Quantity, quantity);
	}
	
	@JSONField(serialize=false)
	@JsonIgnore
	 public BigDecimal getPrice() {
		return (BigDecimal)_getParamBufferColumnValue(IDX_Price);
	}
	
	public void setPrice(BigDecimal price) {
		_setParamBufferColumnValue(IDX_Price, price);
	}
	
	/**
	 * Reads Integer to match the Int entry at position 13; storing a Long here through other paths
	 * would break this cast.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	 public Integer getSeq() {
		return (Integer)_getParamBufferColumnValue(IDX_Seq);
	}
	
	public void setSeq(Integer seq) {
		_setParamBufferColumnValue(IDX_Seq, seq);
	}
	
	@JSONField(serialize=false)
	@JsonIgnore
	 public String getDescription() {
		return (String)_getParamBufferColumnValue(IDX_Description);
	}
	
	public void setDescription(String description) {
		_setParamBufferColumnValue(IDX_Description, description);
	}
	
	/**
	 * Slot 15 is a plain String; no set of allowed values is enforced here.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	 public String getEntryDC() {
		return (String)_getParamBufferColumnValue(IDX_EntryDC);
	}
	
	public void setEntryDC(String entryDC) {
		_setParamBufferColumnValue(IDX_EntryDC, entryDC);
	}
	
	@JSONField(serialize=false)
	@JsonIgnore
	 public Long getMaincfItemId() {
		return (Long)_getParamBufferColumnValue(IDX_MaincfItemId);
	}
	
	public void setMaincfItemId(Long maincfItemId) {
		_setParamBufferColumnValue(IDX_MaincfItemId, maincfItemId);
	}
	
	@JSONField(serialize=false)
	@JsonIgnore
	 public Long getMaincfAssgrpId() {
		return (Long)_getParamBufferColumnValue(IDX_MaincfAssgrpId);
	}
	
	public void setMaincfAssgrpId(Long maincfAssgrpId) {
		_setParamBufferColumnValue(IDX_MaincfAssgrpId, maincfAssgrpId);
	}
	
	@JSONField(serialize=false)
	@JsonIgnore
	 public Long getSuppcfItemId() {
		return (Long)_getParamBufferColumnValue(IDX_SuppcfItemId);
	}
	
	public void setSuppcfItemId(Long suppcfItemId) {
		_setParamBufferColumnValue(IDX_SuppcfItemId, suppcfItemId);
	}
	
	@JSONField(serialize=false)
	@JsonIgnore
	 public BigDecimal getSuppcfAmount() {
		return (BigDecimal)_getParamBufferColumnValue(IDX_SuppcfAmount);
	}
	
	public void setSuppcfAmount(BigDecimal suppcfAmount) {
		_setParamBufferColumnValue(IDX_SuppcfAmount, suppcfAmount);
	}
	
	@JSONField(serialize=false)
	@JsonIgnore
	 public BigDecimal getMaincfAmount() {
		return (BigDecimal)_getParamBufferColumnValue(IDX_MaincfAmount);
	}
	
	public void setMaincfAmount(BigDecimal maincfAmount) {
		_setParamBufferColumnValue(IDX_MaincfAmount, maincfAmount);
	}
	
	/**
	 * Cast to java.util.Date, matching the Date entry at position 21.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	 public Date getExpireDate() {
		return (Date)_getParamBufferColumnValue(IDX_ExpireDate);
	}
	
	public void setExpireDate(Date expireDate) {
		_setParamBufferColumnValue(IDX_ExpireDate, expireDate);
	}
	
	@JSONField(serialize=false)
	@JsonIgnore
	 public String getBusinessNum() {
		return (String)_getParamBufferColumnValue(IDX_BusinessNum);
	}
	
	public void setBusinessNum(String businessNum) {
		_setParamBufferColumnValue(IDX_BusinessNum, businessNum);
	}
	
	@JSONField(serialize=false)
	@JsonIgnore
	 public Long getOrgId() {
		return (Long)_getParamBufferColumnValue(IDX_OrgId);
	}
	
	public void setOrgId(Long orgId) {
		_setParamBufferColumnValue(IDX_OrgId, orgId);
	}
	
	@JSONField(serialize=false)
	@JsonIgnore
	 public Long getPeriodId() {
		return (Long)_getParamBufferColumnValue(IDX_PeriodId);
	}
	
	public void setPeriodId(Long periodId) {
		_setParamBufferColumnValue(IDX_PeriodId, periodId);
	}
	
	@JSONField(serialize=false)
	@JsonIgnore
	 public Long getGrpKeyHash() {
		return (Long)_getParamBufferColumnValue(IDX_GrpKeyHash);
	}
	
	public void setGrpKeyHash(Long grpKeyHash) {
		_setParamBufferColumnValue(IDX_GrpKeyHash, grpKeyHash);
	}
	
	/**
	 * Slot 26, the last Long column before the Character slot.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	 public Long getLineTypeId() {
		return (Long)_getParamBufferColumnValue(IDX_LineTypeId);
	}
	
	public void setLineTypeId(Long lineTypeId) {
		_setParamBufferColumnValue(IDX_LineTypeId, lineTypeId);
	}
	
	/**
	 * Reads through ObjectConverterFactory.getCharacter instead of a cast, so the result depends
	 * on that converter. This differs from the other getters because the schema types slot 27 as
	 * String while setIsMerge writes a Character.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	 public Character getIsMerge() {
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsMerge));
	}
	
	/**
	 * Writes the Character directly; only the getter converts.
	 */
	public void setIsMerge(Character ismerge) {
		_setParamBufferColumnValue(IDX_IsMerge, ismerge);
	}
}
