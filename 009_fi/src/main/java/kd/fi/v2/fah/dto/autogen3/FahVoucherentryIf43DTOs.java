/*
 * Wraps rows of t_fah_voucherentry_if, the same table and entity that FahVoucherentryIf42DTOs
 * uses, with identical column layout and accessors. A static dtoMeta holds 28 parallel column
 * names and value kinds, indexed by the IDX_ constants. Each accessor delegates to the inherited
 * parameter-buffer methods with its own index, and getters cast or convert the stored object to a
 * fixed Java type. The base class learns the layout through getDtoMeta, and getters are excluded
 * from fastjson and Jackson serialization.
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
 * 
 * @功能描述:中间表数据集合,由工具自动生成,请勿手动修改。
 */
@SuppressWarnings("serial")
public class FahVoucherentryIf43DTOs extends AbstractBaseDTOCollection {

	/**
	 * Serves as both the table name baked into dtoMeta and the value getTableName reports.
	 */
	public final static String DTO_TableName = "t_fah_voucherentry_if";
	/**
	 * Reported by getEntityName only; the metadata builder never receives it.
	 */
	public final static String DTO_EntityName = "fah_voucherentry_if";

	/**
	 * Indexes 0 through 27 into the buffer. Each must match the slot of the same column in both
	 * dtoMeta arrays, or a getter reads a neighbouring column and its cast may throw
	 * ClassCastException.
	 */
	public final static int IDX_EntryId = 0 ;
	public final static int IDX_Id = 1 ;
	public final static int IDX_AccountId = 2 ;
	public final static int IDX_CurrencyId = 3 ;
	/**
	 * First Amount column; Amount kinds are read and written as BigDecimal, BaseProp kinds as
	 * Long.
	 */
	public final static int IDX_LocalExchangeRate = 4 ;
	public final static int IDX_MeasureunitId = 5 ;
	public final static int IDX_AssgrpId = 6 ;
	public final static int IDX_OriginalDebit = 7 ;
	public final static int IDX_OriginalCredit = 8 ;
	public final static int IDX_LocalDebit = 9 ;
	public final static int IDX_LocalCredit = 10 ;
	public final static int IDX_Quantity = 11 ;
	public final static int IDX_Price = 12 ;
	public final static int IDX_Seq = 13 ;
	public final static int IDX_Description = 14 ;
	public final static int IDX_EntryDC = 15 ;
	public final static int IDX_MaincfItemId = 16 ;
	public final static int IDX_MaincfAssgrpId = 17 ;
	public final static int IDX_SuppcfItemId = 18 ;
	public final static int IDX_SuppcfAmount = 19 ;
	public final static int IDX_MaincfAmount = 20 ;
	public final static int IDX_ExpireDate = 21 ;
	public final static int IDX_BusinessNum = 22 ;
	public final static int IDX_OrgId = 23 ;
	public final static int IDX_PeriodId = 24 ;
	public final static int IDX_GrpKeyHash = 25 ;
	public final static int IDX_LineTypeId = 26 ;
	/**
	 * Highest index. A new column needs index 28 and a name and kind appended at position 28 of
	 * both arrays.
	 */
	public final static int IDX_IsMerge = 27 ;

	/**
	 * Shared by every instance and built at class load. The arrays are read by position, so for
	 * instance index 4 pairs "localExchangeRate" with Amount, matching the BigDecimal accessors
	 * for that slot.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
			new String[]{
					"entryId"
					,"id"
					,"accountId"
					,"currencyId"
					,"localExchangeRate"
					,"measureunitId"
					,"assgrpId"
					,"originalDebit"
					,"originalCredit"
					,"localDebit"
					,"localCredit"
					,"quantity"
					,"price"
					,"seq"
					,"description"
					,"entryDC"
					,"maincfItemId"
					,"maincfAssgrpId"
					,"suppcfItemId"
					,"suppcfAmount"
					,"maincfAmount"
					,"expireDate"
					,"businessNum"
					,"orgId"
					,"periodId"
					,"grpKeyHash"
					,"lineTypeId"
					,"ismerge"
			},
			new DataValueTypeEnum[]{
					DataValueTypeEnum.BaseProp 
					,DataValueTypeEnum.BaseProp 
					,DataValueTypeEnum.BaseProp 
					,DataValueTypeEnum.BaseProp 
					,DataValueTypeEnum.Amount 
					,DataValueTypeEnum.BaseProp 
					,DataValueTypeEnum.BaseProp 
					,DataValueTypeEnum.Amount 
					,DataValueTypeEnum.Amount 
					,DataValueTypeEnum.Amount 
					,DataValueTypeEnum.Amount 
					,DataValueTypeEnum.Amount 
					,DataValueTypeEnum.Amount 
					,DataValueTypeEnum.Int 
					,DataValueTypeEnum.String 
					,DataValueTypeEnum.String 
					,DataValueTypeEnum.BaseProp 
					,DataValueTypeEnum.BaseProp 
					,DataValueTypeEnum.BaseProp 
					,DataValueTypeEnum.Amount 
					,DataValueTypeEnum.Amount 
					,DataValueTypeEnum.Date 
					,DataValueTypeEnum.String 
					,DataValueTypeEnum.BaseProp 
					,DataValueTypeEnum.BaseProp 
					,DataValueTypeEnum.BaseProp 
					,DataValueTypeEnum.BaseProp 
					,DataValueTypeEnum.String 
			});

	/**
	 * Relies on the base class's no-argument constructor for all setup.
	 */
	public FahVoucherentryIf43DTOs() {
	}

	/**
	 * Forwards the size hint to the base constructor untouched.
	 */
	public FahVoucherentryIf43DTOs(int initialSize) {
		super(initialSize);
	}

	/**
	 * Hook through which the base class learns column names and kinds; returning metadata whose
	 * order differs from the IDX_ constants would misalign every accessor.
	 */
	@Override
	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}

	/**
	 * Plain method rather than an override; excluded from JSON so the constant is not serialized
	 * alongside the column data.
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
	 * Getters do an unchecked cast of the slot value: null passes through as null, and a stored
	 * value of the wrong class raises ClassCastException here.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getEntryId(){
		return (Long) _getParamBufferColumnValue(IDX_EntryId);
	}
	/**
	 * Setters write the argument into the slot unchanged, so the stored class is whatever the
	 * caller passed.
	 */
	public void setEntryId(Long val) {
		_setParamBufferColumnValue(IDX_EntryId, val);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getId(){
		return (Long) _getParamBufferColumnValue(IDX_Id);
	}
	public void setId(Long val) {
		_setParamBufferColumnValue(IDX_Id, val);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getAccountId(){
		return (Long) _getParamBufferColumnValue(IDX_AccountId);
	}
	public void setAccountId(Long val) {
		_setParamBufferColumnValue(IDX_AccountId, val);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getCurrencyId(){
		return (Long) _getParamBufferColumnValue(IDX_CurrencyId);
	}
	public void setCurrencyId(Long val) {
		_setParamBufferColumnValue(IDX_CurrencyId, val);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getLocalExchangeRate(){
		return (BigDecimal) _getParamBufferColumnValue(IDX_LocalExchangeRate);
	}
	public void setLocalExchangeRate(BigDecimal val) {
		_setParamBufferColumnValue(IDX_LocalExchangeRate, val);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getMeasureunitId(){
		return (Long) _getParamBufferColumnValue(IDX_MeasureunitId);
	}
	public void setMeasureunitId(Long val) {
		_setParamBufferColumnValue(IDX_MeasureunitId, val);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getAssgrpId(){
		return (Long) _getParamBufferColumnValue(IDX_AssgrpId);
	}
	public void setAssgrpId(Long val) {
		_setParamBufferColumnValue(IDX_AssgrpId, val);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getOriginalDebit(){
		return (BigDecimal) _getParamBufferColumnValue(IDX_OriginalDebit);
	}
	public void setOriginalDebit(BigDecimal val) {
		_setParamBufferColumnValue(IDX_OriginalDebit, val);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getOriginalCredit(){
		return (BigDecimal) _getParamBufferColumnValue(IDX_OriginalCredit);
	}
	public void setOriginalCredit(BigDecimal val) {
		_setParamBufferColumnValue(IDX_OriginalCredit, val);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getLocalDebit(){
		return (BigDecimal) _getParamBufferColumnValue(IDX_LocalDebit);
	}
	/**
	 * Example: setLocalDebit(new BigDecimal("100.00")) fills slot 9, and getLocalDebit later
	 * returns that same object from slot 9.
	 */
	public void setLocalDebit(BigDecimal val) {
		_setParamBufferColumnValue(IDX_LocalDebit, val);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getLocalCredit(){
		return (BigDecimal) _getParamBufferColumnValue(IDX_LocalCredit);
	}
	public void setLocalCredit(BigDecimal val) {
		_setParamBufferColumnValue(IDX_LocalCredit, val);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getQuantity(){
		return (BigDecimal) _getParamBufferColumnValue(IDX_Quantity);
	}
	public void setQuantity(BigDecimal val) {
		_setParamBufferColumnValue(IDX_Quantity, val);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getPrice(){
		return (BigDecimal) _getParamBufferColumnValue(IDX_Price);
	}
	public void setPrice(BigDecimal val) {
		_setParamBufferColumnValue(IDX_Price, val);
	}

	/**
	 * Only column of kind Int, so its slot must hold an Integer for this cast to succeed.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getSeq(){
		return (Integer) _getParamBufferColumnValue(IDX_Seq);
	}
	public void setSeq(Integer val) {
		_setParamBufferColumnValue(IDX_Seq, val);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getDescription(){
		return (String) _getParamBufferColumnValue(IDX_Description);
	}
	public void setDescription(String val) {
		_setParamBufferColumnValue(IDX_Description, val);
	}

	/**
	 * String kind in dtoMeta, as are description, businessNum and ismerge.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntryDC(){
		return (String) _getParamBufferColumnValue(IDX_EntryDC);
	}
	public void setEntryDC(String val) {
		_setParamBufferColumnValue(IDX_EntryDC, val);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getMaincfItemId(){
		return (Long) _getParamBufferColumnValue(IDX_MaincfItemId);
	}
	public void setMaincfItemId(Long val) {
		_setParamBufferColumnValue(IDX_MaincfItemId, val);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getMaincfAssgrpId(){
		return (Long) _getParamBufferColumnValue(IDX_MaincfAssgrpId);
	}
	public void setMaincfAssgrpId(Long val) {
		_setParamBufferColumnValue(IDX_MaincfAssgrpId, val);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSuppcfItemId(){
		return (Long) _getParamBufferColumnValue(IDX_SuppcfItemId);
	}
	public void setSuppcfItemId(Long val) {
		_setParamBufferColumnValue(IDX_SuppcfItemId, val);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getSuppcfAmount(){
		return (BigDecimal) _getParamBufferColumnValue(IDX_SuppcfAmount);
	}
	public void setSuppcfAmount(BigDecimal val) {
		_setParamBufferColumnValue(IDX_SuppcfAmount, val);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getMaincfAmount(){
		return (BigDecimal) _getParamBufferColumnValue(IDX_MaincfAmount);
	}
	public void setMaincfAmount(BigDecimal val) {
		_setParamBufferColumnValue(IDX_MaincfAmount, val);
	}

	/**
	 * Slot 21, the single Date column, cast directly to java.util.Date.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Date getExpireDate(){
		return (Date) _getParamBufferColumnValue(IDX_ExpireDate);
	}
	public void setExpireDate(Date val) {
		_setParamBufferColumnValue(IDX_ExpireDate, val);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getBusinessNum(){
		return (String) _getParamBufferColumnValue(IDX_BusinessNum);
	}
	public void setBusinessNum(String val) {
		_setParamBufferColumnValue(IDX_BusinessNum, val);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getOrgId(){
		return (Long) _getParamBufferColumnValue(IDX_OrgId);
	}
	public void setOrgId(Long val) {
		_setParamBufferColumnValue(IDX_OrgId, val);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getPeriodId(){
		return (Long) _getParamBufferColumnValue(IDX_PeriodId);
	}
	public void setPeriodId(Long val) {
		_setParamBufferColumnValue(IDX_PeriodId, val);
	}

	/**
	 * BaseProp kind, so read through a Long cast like the id columns.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getGrpKeyHash(){
		return (Long) _getParamBufferColumnValue(IDX_GrpKeyHash);
	}
	public void setGrpKeyHash(Long val) {
		_setParamBufferColumnValue(IDX_GrpKeyHash, val);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getLineTypeId(){
		return (Long) _getParamBufferColumnValue(IDX_LineTypeId);
	}
	public void setLineTypeId(Long val) {
		_setParamBufferColumnValue(IDX_LineTypeId, val);
	}

	/**
	 * The one getter that converts instead of casting: ObjectConverterFactory.getCharacter turns
	 * the stored object into a Character, while dtoMeta types the column as String.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getIsMerge(){
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsMerge));
	}
	/**
	 * Stores the Character as given; conversion happens only on read.
	 */
	public void setIsMerge(Character val) {
		_setParamBufferColumnValue(IDX_IsMerge, val);
	}

}
