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
 * Typed view over a column buffer for voucher entry rows of t_fah_voucherentry_if. Every accessor
 * addresses its column by a fixed position, which has to stay in step with the IDX constant and
 * the dtoMeta entry for that column.
 */
public class FahVoucherentryIf7DTOs extends AbstractBaseDTOCollection {

		

	public final static String DTO_TableName = "t_fah_voucherentry_if";

	public final static String DTO_EntityName = "fah_voucherentry_if";

		

	/**
	 * Positions 0 to 27 must follow the order of the names and types in dtoMeta and the hard-coded
	 * indexes in the accessors. Adding or removing a column moves every later index in all three
	 * places.
	 */
	public final static int IDX_EntryId = 0;

	public final static int IDX_Id = 1;

	public final static int IDX_AccountId = 2;

	public final static int IDX_CurrencyId = 3;

	public final static int IDX_LocalExchangeRate = 4;

	public final static int IDX_MeasureunitId = 5;

	public final static int IDX_AssgrpId = 6;

	public final static int IDX_OriginalDebit = 7;

	public final static int IDX_OriginalCredit = 8;

	public final static int IDX_LocalDebit = 9;

	public final static int IDX_LocalCredit = 10;

	public final static int IDX_Quantity = 11;

	public final static int IDX_Price = 12;

	public final static int IDX_Seq = 13;

	public final static int IDX_Description = 14;

	public final static int IDX_EntryDC = 15;

	public final static int IDX_MaincfItemId = 16;

	public final static int IDX_MaincfAssgrpId = 17;

	public final static int IDX_SuppcfItemId = 18;

	public final static int IDX_SuppcfAmount = 19;

	public final static int IDX_MaincfAmount = 20;

	public final static int IDX_ExpireDate = 21;

	public final static int IDX_BusinessNum = 22;

	public final static int IDX_OrgId = 23;

	public final static int IDX_PeriodId = 24;

	public final static int IDX_GrpKeyHash = 25;

	public final static int IDX_LineTypeId = 26;

	public final static int IDX_IsMerge = 27;

	
	/**
	 * Both arrays are read side by side: entry i gives the name and the type of column i, so they
	 * need equal length (28) and the same order. For example, index 21 is "expireDate" with type
	 * Date, and getExpireDate reads it back as a Date.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName
			, new String[]{"entryId", "id", "accountId", "currencyId", "localExchangeRate", "measureunitId", "assgrpId", "originalDebit", "originalCredit", "localDebit", "localCredit", "quantity", "price", "seq", "description", "entryDC", "maincfItemId", "maincfAssgrpId", "suppcfItemId", "suppcfAmount", "maincfAmount", "expireDate", "businessNum", "orgId", "periodId", "grpKeyHash", "lineTypeId", "ismerge"}
			, new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Int, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Date, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String});

	
	/**
	 * Leaves sizing to the superclass default.
	 */
	public FahVoucherentryIf7DTOs(){
		
	}
	
	/**
	 * The capacity is handed unchanged to the superclass.
	 */
	public FahVoucherentryIf7DTOs(int capacity){
		super(capacity);
	}
	
	/**
	 * Returns the single static meta object, so every instance shares one column description.
	 */
	protected SimpleBaseDTOMeta getDtoMeta(){
		return dtoMeta;
	}
	
	
	/**
	 * Hidden from fastjson and Jackson so the entity name does not appear as a property in
	 * serialized output.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public String getEntityName(){
		return DTO_EntityName;
	}
	
	/**
	 * Hidden from serialization like the entity name.
	 */
	@Override
	@JSONField(serialize=false)
	@JsonIgnore
	public String getTableName(){
		return DTO_TableName;
	}

	
	

	/**
	 * The column getters carry the same serialization exclusions, so row values are not written as
	 * bean properties. A value of another type at position 0 makes this cast throw
	 * ClassCastException, and null passes through as null.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	 public Long getEntryId() {
		return (Long)_getParamBufferColumnValue(0);
	}
	
	/**
	 * Only a Long belongs here, or getEntryId will fail on its cast.
	 */
	public void setEntryId(Long entryId) {
		_setParamBufferColumnValue(0, entryId);
	}
	
	@JSONField(serialize=false)
	@JsonIgnore
	 public Long getId() {
		return (Long)_getParamBufferColumnValue(1);
	}
	
	public void setId(Long id) {
		_setParamBufferColumnValue(1, id);
	}
	
	@JSONField(serialize=false)
	@JsonIgnore
	 public Long getAccountId() {
		return (Long)_getParamBufferColumnValue(2);
	}
	
	public void setAccountId(Long accountId) {
		_setParamBufferColumnValue(2, accountId);
	}
	
	@JSONField(serialize=false)
	@JsonIgnore
	 public Long getCurrencyId() {
		return (Long)_getParamBufferColumnValue(3);
	}
	
	public void setCurrencyId(Long currencyId) {
		_setParamBufferColumnValue(3, currencyId);
	}
	
	@JSONField(serialize=false)
	@JsonIgnore
	 public BigDecimal getLocalExchangeRate() {
		return (BigDecimal)_getParamBufferColumnValue(4);
	}
	
	public void setLocalExchangeRate(BigDecimal localExchangeRate) {
		_setParamBufferColumnValue(4, localExchangeRate);
	}
	
	@JSONField(serialize=false)
	@JsonIgnore
	 public Long getMeasureunitId() {
		return (Long)_getParamBufferColumnValue(5);
	}
	
	public void setMeasureunitId(Long measureunitId) {
		_setParamBufferColumnValue(5, measureunitId);
	}
	
	@JSONField(serialize=false)
	@JsonIgnore
	 public Long getAssgrpId() {
		return (Long)_getParamBufferColumnValue(6);
	}
	
	public void setAssgrpId(Long assgrpId) {
		_setParamBufferColumnValue(6, assgrpId);
	}
	
	@JSONField(serialize=false)
	@JsonIgnore
	 public BigDecimal getOriginalDebit() {
		return (BigDecimal)_getParamBufferColumnValue(7);
	}
	
	public void setOriginalDebit(BigDecimal originalDebit) {
		_setParamBufferColumnValue(7, originalDebit);
	}
	
	@JSONField(serialize=false)
	@JsonIgnore
	 public BigDecimal getOriginalCredit() {
		return (BigDecimal)_getParamBufferColumnValue(8);
	}
	
	public void setOriginalCredit(BigDecimal originalCredit) {
		_setParamBufferColumnValue(8, originalCredit);
	}
	
	@JSONField(serialize=false)
	@JsonIgnore
	 public BigDecimal getLocalDebit() {
		return (BigDecimal)_getParamBufferColumnValue(9);
	}
	
	public void setLocalDebit(BigDecimal localDebit) {
		_setParamBufferColumnValue(9, localDebit);
	}
	
	@JSONField(serialize=false)
	@JsonIgnore
	 public BigDecimal getLocalCredit() {
		return (BigDecimal)_getParamBufferColumnValue(10);
	}
	
	public void setLocalCredit(BigDecimal localCredit) {
		_setParamBufferColumnValue(10, localCredit);
	}
	
	@JSONField(serialize=false)
	@JsonIgnore
	 public BigDecimal getQuantity() {
		return (BigDecimal)_getParamBufferColumnValue(11);
	}
	
	public void setQuantity(BigDecimal quantity) {
		_setParamBufferColumnValue(11, quantity);
	}
	
	@JSONField(serialize=false)
	@JsonIgnore
	 public BigDecimal getPrice() {
		return (BigDecimal)_getParamBufferColumnValue(12);
	}
	
	public void setPrice(BigDecimal price) {
		_setParamBufferColumnValue(12, price);
	}
	
	@JSONField(serialize=false)
	@JsonIgnore
	 public Integer getSeq() {
		return (Integer)_getParamBufferColumnValue(13);
	}
	
	public void setSeq(Integer seq) {
		_setParamBufferColumnValue(13, seq);
	}
	
	@JSONField(serialize=false)
	@JsonIgnore
	 public String getDescription() {
		return (String)_getParamBufferColumnValue(14);
	}
	
	public void setDescription(String description) {
		_setParamBufferColumnValue(14, description);
	}
	
	@JSONField(serialize=false)
	@JsonIgnore
	 public String getEntryDC() {
		return (String)_getParamBufferColumnValue(15);
	}
	
	public void setEntryDC(String entryDC) {
		_setParamBufferColumnValue(15, entryDC);
	}
	
	@JSONField(serialize=false)
	@JsonIgnore
	 public Long getMaincfItemId() {
		return (Long)_getParamBufferColumnValue(16);
	}
	
	public void setMaincfItemId(Long maincfItemId) {
		_setParamBufferColumnValue(16, maincfItemId);
	}
	
	@JSONField(serialize=false)
	@JsonIgnore
	 public Long getMaincfAssgrpId() {
		return (Long)_getParamBufferColumnValue(17);
	}
	
	public void setMaincfAssgrpId(Long maincfAssgrpId) {
		_setParamBufferColumnValue(17, maincfAssgrpId);
	}
	
	@JSONField(serialize=false)
	@JsonIgnore
	 public Long getSuppcfItemId() {
		return (Long)_getParamBufferColumnValue(18);
	}
	
	public void setSuppcfItemId(Long suppcfItemId) {
		_setParamBufferColumnValue(18, suppcfItemId);
	}
	
	@JSONField(serialize=false)
	@JsonIgnore
	 public BigDecimal getSuppcfAmount() {
		return (BigDecimal)_getParamBufferColumnValue(19);
	}
	
	public void setSuppcfAmount(BigDecimal suppcfAmount) {
		_setParamBufferColumnValue(19, suppcfAmount);
	}
	
	@JSONField(serialize=false)
	@JsonIgnore
	 public BigDecimal getMaincfAmount() {
		return (BigDecimal)_getParamBufferColumnValue(20);
	}
	
	public void setMaincfAmount(BigDecimal maincfAmount) {
		_setParamBufferColumnValue(20, maincfAmount);
	}
	
	@JSONField(serialize=false)
	@JsonIgnore
	 public Date getExpireDate() {
		return (Date)_getParamBufferColumnValue(21);
	}
	
	public void setExpireDate(Date expireDate) {
		_setParamBufferColumnValue(21, expireDate);
	}
	
	@JSONField(serialize=false)
	@JsonIgnore
	 public String getBusinessNum() {
		return (String)_getParamBufferColumnValue(22);
	}
	
	public void setBusinessNum(String businessNum) {
		_setParamBufferColumnValue(22, businessNum);
	}
	
	@JSONField(serialize=false)
	@JsonIgnore
	 public Long getOrgId() {
		return (Long)_getParamBufferColumnValue(23);
	}
	
	public void setOrgId(Long orgId) {
		_setParamBufferColumnValue(23, orgId);
	}
	
	@JSONField(serialize=false)
	@JsonIgnore
	 public Long getPeriodId() {
		return (Long)_getParamBufferColumnValue(24);
	}
	
	public void setPeriodId(Long periodId) {
		_setParamBufferColumnValue(24, periodId);
	}
	
	@JSONField(serialize=false)
	@JsonIgnore
	 public Long getGrpKeyHash() {
		return (Long)_getParamBufferColumnValue(25);
	}
	
	public void setGrpKeyHash(Long grpKeyHash) {
		_setParamBufferColumnValue(25, grpKeyHash);
	}
	
	@JSONField(serialize=false)
	@JsonIgnore
	 public Long getLineTypeId() {
		return (Long)_getParamBufferColumnValue(26);
	}
	
	public void setLineTypeId(Long lineTypeId) {
		_setParamBufferColumnValue(26, lineTypeId);
	}
	
	@JSONField(serialize=false)
	@JsonIgnore
	 public Character getIsMerge() {
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(27));
	}
	
	public void setIsMerge(Character ismerge) {
		_setParamBufferColumnValue(27, ismerge);
	}
}
