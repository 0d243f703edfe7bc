/*
 * Exposes rows of the fah_voucherentry_if table as a DTO collection addressed by column index:
 * each getter and setter reads or writes one slot of the parameter buffer inherited from
 * AbstractBaseDTOCollection, chosen by an IDX_ constant. The static dtoMeta lists 28 property
 * names and 28 value types in the same positions as those constants, and getDtoMeta hands that one
 * shared schema to the base class. Getters are marked to be skipped by fastjson and Jackson, so
 * those serializers do not treat them as bean properties. Values come back through plain casts,
 * except the merge flag, which passes through ObjectConverterFactory.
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
 * 会计凭证分录信息 DTO 集合 <br>
 */
public class FahVoucherentryIf34DTOs extends AbstractBaseDTOCollection {
	
	/**
	 * Physical table name returned by getTableName and passed to buildSimpleBaseDTOMeta; it is the
	 * entity name below with a t_ prefix.
	 */
	public static final String DTO_TableName = "t_fah_voucherentry_if";
	/**
	 * Entity name returned by getEntityName, kept apart from the table name.
	 */
	public static final String DTO_EntityName = "fah_voucherentry_if";

	/**
	 * Column slots 0 to 27; each value must equal the position of the matching entry in both
	 * arrays of dtoMeta, so inserting or reordering a column means shifting every later constant
	 * and both arrays together.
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
	/**
	 * Slot 13 is the only Int column: names[13] is seq and types[13] is Int, which is why getSeq
	 * casts to Integer rather than Long.
	 */
	public static final int IDX_Seq = 13; 
	public static final int IDX_Description = 14; 
	public static final int IDX_EntryDC = 15; 
	public static final int IDX_MaincfItemId = 16; 
	public static final int IDX_MaincfAssgrpId = 17; 
	public static final int IDX_SuppcfItemId = 18; 
	public static final int IDX_SuppcfAmount = 19; 
	public static final int IDX_MaincfAmount = 20; 
	/**
	 * Slot 21 is the only Date column in dtoMeta, and getExpireDate casts it to java.util.Date.
	 */
	public static final int IDX_ExpireDate = 21; 
	public static final int IDX_BusinessNum = 22; 
	public static final int IDX_OrgId = 23; 
	public static final int IDX_PeriodId = 24; 
	public static final int IDX_GrpKeyHash = 25; 
	public static final int IDX_LineTypeId = 26; 
	/**
	 * Last slot, 27; both arrays in dtoMeta hold 28 entries, so indexes 0 through 27 are all
	 * covered.
	 */
	public static final int IDX_IsMerge = 27; 


	/**
	 * Built once at class load from the table name plus the 28 names and 28 types, paired by
	 * position: for example index 4 is localExchangeRate typed Amount, matching
	 * IDX_LocalExchangeRate = 4 and its BigDecimal getter. Id columns use BaseProp, and money,
	 * rate, quantity and price columns use Amount.
	 */
	public static final SimpleBaseDTOMeta dtoMeta =  SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
    		new String[] {"entryId", "id", "accountId", "currencyId", "localExchangeRate", "measureunitId", "assgrpId", "originalDebit", "originalCredit", "localDebit", "localCredit", "quantity", "price", "seq", "description", "entryDC", "maincfItemId", "maincfAssgrpId", "suppcfItemId", "suppcfAmount", "maincfAmount", "expireDate", "businessNum", "orgId", "periodId", "grpKeyHash", "lineTypeId", "ismerge"},
    		new DataValueTypeEnum[] {DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Int, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Date, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String});

    /**
     * Empty collection; any storage setup happens in the base constructor.
     */
    public FahVoucherentryIf34DTOs(){
    	super();
    }
    
    /**
     * Passes the size hint straight to the base class; no check on the value is made here.
     */
    public FahVoucherentryIf34DTOs(int initialSize) {
    	super(initialSize);
    }
    
	/**
	 * Returns the static schema instead of building one, so every instance shares the same name
	 * and type layout.
	 */
	protected SimpleBaseDTOMeta getDtoMeta(){
		return FahVoucherentryIf34DTOs.dtoMeta;
	}
    
	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName() {
    	return DTO_EntityName;
    }

    /**
     * Overrides the base accessor with the fixed table name, and is likewise hidden from both
     * serializers.
     */
    @Override
	@JSONField(serialize = false)
	@JsonIgnore
    public String getTableName(){
    	return DTO_TableName;
    }
    
	/**
	 * Casts the raw slot value: a null slot yields null, while a stored value of another type
	 * would raise ClassCastException at this cast.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getEntryId(){
  		return (Long)this._getParamBufferColumnValue(IDX_EntryId);
    }
    
	/**
	 * Setters carry no serializer annotations and pass the argument unchanged to the base class,
	 * with no conversion or null check in this class.
	 */
	public void setEntryId(Long entryId){
		this._setParamBufferColumnValue(IDX_EntryId, entryId);
    }   

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getId(){
  		return (Long)this._getParamBufferColumnValue(IDX_Id);
    }
    
	public void setId(Long id){
		this._setParamBufferColumnValue(IDX_Id, id);
    }   

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getAccountId(){
  		return (Long)this._getParamBufferColumnValue(IDX_AccountId);
    }
    
	public void setAccountId(Long accountId){
		this._setParamBufferColumnValue(IDX_AccountId, accountId);
    }   

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getCurrencyId(){
  		return (Long)this._getParamBufferColumnValue(IDX_CurrencyId);
    }
    
	public void setCurrencyId(Long currencyId){
		this._setParamBufferColumnValue(IDX_CurrencyId, currencyId);
    }   

	/**
	 * The rate is typed Amount in dtoMeta and held as BigDecimal, the same as the debit, credit,
	 * quantity and price columns.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getLocalExchangeRate(){
  		return (BigDecimal)this._getParamBufferColumnValue(IDX_LocalExchangeRate);
    }
    
	public void setLocalExchangeRate(BigDecimal localExchangeRate){
		this._setParamBufferColumnValue(IDX_LocalExchangeRate, localExchangeRate);
    }   

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getMeasureunitId(){
  		return (Long)this._getParamBufferColumnValue(IDX_MeasureunitId);
    }
    
	public void setMeasureunitId(Long measureunitId){
		this._setParamBufferColumnValue(IDX_MeasureunitId, measureunitId);
    }   

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getAssgrpId(){
  		return (Long)this._getParamBufferColumnValue(IDX_AssgrpId);
    }
    
	public void setAssgrpId(Long assgrpId){
		this._setParamBufferColumnValue(IDX_AssgrpId, assgrpId);
    }   

	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getOriginalDebit(){
  		return (BigDecimal)this._getParamBufferColumnValue(IDX_OriginalDebit);
    }
    
	public void setOriginalDebit(BigDecimal originalDebit){
		this._setParamBufferColumnValue(IDX_OriginalDebit, originalDebit);
    }   

	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getOriginalCredit(){
  		return (BigDecimal)this._getParamBufferColumnValue(IDX_OriginalCredit);
    }
    
	public void setOriginalCredit(BigDecimal originalCredit){
		this._setParamBufferColumnValue(IDX_OriginalCredit, originalCredit);
    }   

	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getLocalDebit(){
  		return (BigDecimal)this._getParamBufferColumnValue(IDX_LocalDebit);
    }
    
	public void setLocalDebit(BigDecimal localDebit){
		this._setParamBufferColumnValue(IDX_LocalDebit, localDebit);
    }   

	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getLocalCredit(){
  		return (BigDecimal)this._getParamBufferColumnValue(IDX_LocalCredit);
    }
    
	public void setLocalCredit(BigDecimal localCredit){
		this._setParamBufferColumnValue(IDX_LocalCredit, localCredit);
    }   

	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getQuantity(){
  		return (BigDecimal)this._getParamBufferColumnValue(IDX_Quantity);
    }
    
	public void setQuantity(BigDecimal quantity){
		this._setParamBufferColumnValue(IDX_Quantity, quantity);
    }   

	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getPrice(){
  		return (BigDecimal)this._getParamBufferColumnValue(IDX_Price);
    }
    
	public void setPrice(BigDecimal price){
		this._setParamBufferColumnValue(IDX_Price, price);
    }   

	/**
	 * Integer cast here must agree with types[13] being Int; storing a Long in this slot would
	 * make this getter throw ClassCastException.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getSeq(){
  		return (Integer)this._getParamBufferColumnValue(IDX_Seq);
    }
    
	public void setSeq(Integer seq){
		this._setParamBufferColumnValue(IDX_Seq, seq);
    }   

	@JSONField(serialize = false)
	@JsonIgnore
	public String getDescription(){
  		return (String)this._getParamBufferColumnValue(IDX_Description);
    }
    
	public void setDescription(String description){
		this._setParamBufferColumnValue(IDX_Description, description);
    }   

	/**
	 * Kept as a plain String, types[15], so this accessor enforces no set of allowed flag values.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntryDC(){
  		return (String)this._getParamBufferColumnValue(IDX_EntryDC);
    }
    
	public void setEntryDC(String entryDC){
		this._setParamBufferColumnValue(IDX_EntryDC, entryDC);
    }   

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getMaincfItemId(){
  		return (Long)this._getParamBufferColumnValue(IDX_MaincfItemId);
    }
    
	public void setMaincfItemId(Long maincfItemId){
		this._setParamBufferColumnValue(IDX_MaincfItemId, maincfItemId);
    }   

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getMaincfAssgrpId(){
  		return (Long)this._getParamBufferColumnValue(IDX_MaincfAssgrpId);
    }
    
	public void setMaincfAssgrpId(Long maincfAssgrpId){
		this._setParamBufferColumnValue(IDX_MaincfAssgrpId, maincfAssgrpId);
    }   

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSuppcfItemId(){
  		return (Long)this._getParamBufferColumnValue(IDX_SuppcfItemId);
    }
    
	public void setSuppcfItemId(Long suppcfItemId){
		this._setParamBufferColumnValue(IDX_SuppcfItemId, suppcfItemId);
    }   

	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getSuppcfAmount(){
  		return (BigDecimal)this._getParamBufferColumnValue(IDX_SuppcfAmount);
    }
    
	public void setSuppcfAmount(BigDecimal suppcfAmount){
		this._setParamBufferColumnValue(IDX_SuppcfAmount, suppcfAmount);
    }   

	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getMaincfAmount(){
  		return (BigDecimal)this._getParamBufferColumnValue(IDX_MaincfAmount);
    }
    
	public void setMaincfAmount(BigDecimal maincfAmount){
		this._setParamBufferColumnValue(IDX_MaincfAmount, maincfAmount);
    }   

	/**
	 * Cast to java.util.Date, matching the Date type at position 21 of dtoMeta.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Date getExpireDate(){
  		return (Date)this._getParamBufferColumnValue(IDX_ExpireDate);
    }
    
	public void setExpireDate(Date expireDate){
		this._setParamBufferColumnValue(IDX_ExpireDate, expireDate);
    }   

	@JSONField(serialize = false)
	@JsonIgnore
	public String getBusinessNum(){
  		return (String)this._getParamBufferColumnValue(IDX_BusinessNum);
    }
    
	public void setBusinessNum(String businessNum){
		this._setParamBufferColumnValue(IDX_BusinessNum, businessNum);
    }   

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getOrgId(){
  		return (Long)this._getParamBufferColumnValue(IDX_OrgId);
    }
    
	public void setOrgId(Long orgId){
		this._setParamBufferColumnValue(IDX_OrgId, orgId);
    }   

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getPeriodId(){
  		return (Long)this._getParamBufferColumnValue(IDX_PeriodId);
    }
    
	public void setPeriodId(Long periodId){
		this._setParamBufferColumnValue(IDX_PeriodId, periodId);
    }   

	/**
	 * The grouping hash sits in a BaseProp slot, 25, and is read as Long like the id columns.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getGrpKeyHash(){
  		return (Long)this._getParamBufferColumnValue(IDX_GrpKeyHash);
    }
    
	public void setGrpKeyHash(Long grpKeyHash){
		this._setParamBufferColumnValue(IDX_GrpKeyHash, grpKeyHash);
    }   

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getLineTypeId(){
  		return (Long)this._getParamBufferColumnValue(IDX_LineTypeId);
    }
    
	public void setLineTypeId(Long lineTypeId){
		this._setParamBufferColumnValue(IDX_LineTypeId, lineTypeId);
    }   

	/**
	 * Unlike every other getter, the raw value goes through ObjectConverterFactory.getCharacter
	 * instead of a cast, since dtoMeta declares slot 27 as String while this accessor exposes a
	 * Character.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getIsMerge(){
  		return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_IsMerge));
    }
    
	/**
	 * Writes the Character without conversion; only the getter runs the stored value through the
	 * converter when it is read back.
	 */
	public void setIsMerge(Character ismerge){
		this._setParamBufferColumnValue(IDX_IsMerge, ismerge);
    }   
}
