/*
 * Exposes voucher-entry interface rows for table t_fah_voucherentry_if as typed accessors over
 * storage inherited from AbstractBaseDTOCollection. A static SimpleBaseDTOMeta holds 28 column
 * names and value types, and each IDX_ constant gives one column's position in both arrays.
 * Getters read a column by that index and cast to the Java type matching its declared value type,
 * except getIsMerge, which converts. Setters store by the same index. The getters are hidden from
 * fastjson and Jackson, so the columns never appear as serialized bean properties.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahVoucherentryIf9DTOs extends AbstractBaseDTOCollection {

	/**
	 * Table name handed to the metadata builder and returned by getTableName; the entity name
	 * below drops the leading t_.
	 */
	public static final String DTO_TableName = "t_fah_voucherentry_if";
	public static final String DTO_EntityName = "fah_voucherentry_if";
	/**
	 * Positions 0 to 27, one per column. Each must match the index of its name and its value type
	 * in dtoMeta's two arrays; for example IDX_IsMerge = 27 selects "ismerge" and
	 * DataValueTypeEnum.String. Changing a number without moving both array entries sends
	 * accessors to another column.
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
	 * Created once at class load and shared by all instances. The two arrays hold 28 entries in
	 * IDX_ order. BaseProp columns read back as Long, Amount columns (rate, amounts, quantity,
	 * price) as BigDecimal, the Int column seq as Integer, and the Date column expireDate as
	 * java.util.Date. The name at position 27 is lower-case "ismerge" and typed String, while its
	 * accessors expose Character.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
			new String[] { "entryId", "id", "accountId", "currencyId", "localExchangeRate", "measureunitId",
					"assgrpId", "originalDebit", "originalCredit", "localDebit", "localCredit", "quantity", "price",
					"seq", "description", "entryDC", "maincfItemId", "maincfAssgrpId", "suppcfItemId", "suppcfAmount",
					"maincfAmount", "expireDate", "businessNum", "orgId", "periodId", "grpKeyHash", "lineTypeId",
					"ismerge" }, new DataValueTypeEnum[] { DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
							DataValueTypeEnum.Amount, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
							DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount,
							DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Int,
							DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp,
							DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount,
							DataValueTypeEnum.Amount, DataValueTypeEnum.Date, DataValueTypeEnum.String,
							DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
							DataValueTypeEnum.BaseProp, DataValueTypeEnum.String });

	public FahVoucherentryIf9DTOs() {
		super();
	}

	/**
	 * num is forwarded as is to the base constructor.
	 */
	public FahVoucherentryIf9DTOs(int num) {
		super(num);
	}

	/**
	 * Returns the single static layout rather than building metadata per instance.
	 */
	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}

	/**
	 * Hidden from fastjson and Jackson so this class constant is not serialized as though it were
	 * column data.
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
	 * Every casting getter works like this one: the stored Object is cast to the column's Java
	 * type, a value of another type at slot 0 throws ClassCastException, and a stored null comes
	 * back as null. Serializers skip it because of the two annotations.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getEntryId() {
		return (Long) _getParamBufferColumnValue(IDX_EntryId);
	}

	/**
	 * Setters are not annotated and write to the same index their getter reads, so each pair stays
	 * aligned only while both refer to one IDX_ constant.
	 */
	public void setEntryId(Long entryId) {
		_setParamBufferColumnValue(IDX_EntryId, entryId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getId() {
		return (Long) _getParamBufferColumnValue(IDX_Id);
	}

	public void setId(Long id) {
		_setParamBufferColumnValue(IDX_Id, id);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getAccountId() {
		return (Long) _getParamBufferColumnValue(IDX_AccountId);
	}

	public void setAccountId(Long accountId) {
		_setParamBufferColumnValue(IDX_AccountId, accountId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getCurrencyId() {
		return (Long) _getParamBufferColumnValue(IDX_CurrencyId);
	}

	public void setCurrencyId(Long currencyId) {
		_setParamBufferColumnValue(IDX_CurrencyId, currencyId);
	}

	/**
	 * Index 4 is declared Amount, so the rate is read back as BigDecimal just like the money
	 * columns.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public java.math.BigDecimal getLocalExchangeRate() {
		return (java.math.BigDecimal) _getParamBufferColumnValue(IDX_LocalExchangeRate);
	}

	public void setLocalExchangeRate(java.math.BigDecimal localExchangeRate) {
		_setParamBufferColumnValue(IDX_LocalExchangeRate, localExchangeRate);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getMeasureunitId() {
		return (Long) _getParamBufferColumnValue(IDX_MeasureunitId);
	}

	public void setMeasureunitId(Long measureunitId) {
		_setParamBufferColumnValue(IDX_MeasureunitId, measureunitId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getAssgrpId() {
		return (Long) _getParamBufferColumnValue(IDX_AssgrpId);
	}

	public void setAssgrpId(Long assgrpId) {
		_setParamBufferColumnValue(IDX_AssgrpId, assgrpId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.math.BigDecimal getOriginalDebit() {
		return (java.math.BigDecimal) _getParamBufferColumnValue(IDX_OriginalDebit);
	}

	public void setOriginalDebit(java.math.BigDecimal originalDebit) {
		_setParamBufferColumnValue(IDX_OriginalDebit, originalDebit);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.math.BigDecimal getOriginalCredit() {
		return (java.math.BigDecimal) _getParamBufferColumnValue(IDX_OriginalCredit);
	}

	public void setOriginalCredit(java.math.BigDecimal originalCredit) {
		_setParamBufferColumnValue(IDX_OriginalCredit, originalCredit);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.math.BigDecimal getLocalDebit() {
		return (java.math.BigDecimal) _getParamBufferColumnValue(IDX_LocalDebit);
	}

	public void setLocalDebit(java.math.BigDecimal localDebit) {
		_setParamBufferColumnValue(IDX_LocalDebit, localDebit);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.math.BigDecimal getLocalCredit() {
		return (java.math.BigDecimal) _getParamBufferColumnValue(IDX_LocalCredit);
	}

	public void setLocalCredit(java.math.BigDecimal localCredit) {
		_setParamBufferColumnValue(IDX_LocalCredit, localCredit);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.math.BigDecimal getQuantity() {
		return (java.math.BigDecimal) _getParamBufferColumnValue(IDX_Quantity);
	}

	public void setQuantity(java.math.BigDecimal quantity) {
		_setParamBufferColumnValue(IDX_Quantity, quantity);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.math.BigDecimal getPrice() {
		return (java.math.BigDecimal) _getParamBufferColumnValue(IDX_Price);
	}

	public void setPrice(java.math.BigDecimal price) {
		_setParamBufferColumnValue(IDX_Price, price);
	}

	/**
	 * Seq at index 13 is the single Int column, which is why this cast is to Integer.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getSeq() {
		return (Integer) _getParamBufferColumnValue(IDX_Seq);
	}

	public void setSeq(Integer seq) {
		_setParamBufferColumnValue(IDX_Seq, seq);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getDescription() {
		return (String) _getParamBufferColumnValue(IDX_Description);
	}

	public void setDescription(String description) {
		_setParamBufferColumnValue(IDX_Description, description);
	}

	/**
	 * Stored as a String rather than a Character, in line with the String type at index 15.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntryDC() {
		return (String) _getParamBufferColumnValue(IDX_EntryDC);
	}

	public void setEntryDC(String entryDC) {
		_setParamBufferColumnValue(IDX_EntryDC, entryDC);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getMaincfItemId() {
		return (Long) _getParamBufferColumnValue(IDX_MaincfItemId);
	}

	public void setMaincfItemId(Long maincfItemId) {
		_setParamBufferColumnValue(IDX_MaincfItemId, maincfItemId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getMaincfAssgrpId() {
		return (Long) _getParamBufferColumnValue(IDX_MaincfAssgrpId);
	}

	public void setMaincfAssgrpId(Long maincfAssgrpId) {
		_setParamBufferColumnValue(IDX_MaincfAssgrpId, maincfAssgrpId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSuppcfItemId() {
		return (Long) _getParamBufferColumnValue(IDX_SuppcfItemId);
	}

	public void setSuppcfItemId(Long suppcfItemId) {
		_setParamBufferColumnValue(IDX_SuppcfItemId, suppcfItemId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.math.BigDecimal getSuppcfAmount() {
		return (java.math.BigDecimal) _getParamBufferColumnValue(IDX_SuppcfAmount);
	}

	public void setSuppcfAmount(java.math.BigDecimal suppcfAmount) {
		_setParamBufferColumnValue(IDX_SuppcfAmount, suppcfAmount);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.math.BigDecimal getMaincfAmount() {
		return (java.math.BigDecimal) _getParamBufferColumnValue(IDX_MaincfAmount);
	}

	public void setMaincfAmount(java.math.BigDecimal maincfAmount) {
		_setParamBufferColumnValue(IDX_MaincfAmount, maincfAmount);
	}

	/**
	 * Index 21 is the single Date column, returned as java.util.Date.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public java.util.Date getExpireDate() {
		return (java.util.Date) _getParamBufferColumnValue(IDX_ExpireDate);
	}

	public void setExpireDate(java.util.Date expireDate) {
		_setParamBufferColumnValue(IDX_ExpireDate, expireDate);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getBusinessNum() {
		return (String) _getParamBufferColumnValue(IDX_BusinessNum);
	}

	public void setBusinessNum(String businessNum) {
		_setParamBufferColumnValue(IDX_BusinessNum, businessNum);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getOrgId() {
		return (Long) _getParamBufferColumnValue(IDX_OrgId);
	}

	public void setOrgId(Long orgId) {
		_setParamBufferColumnValue(IDX_OrgId, orgId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getPeriodId() {
		return (Long) _getParamBufferColumnValue(IDX_PeriodId);
	}

	public void setPeriodId(Long periodId) {
		_setParamBufferColumnValue(IDX_PeriodId, periodId);
	}

	/**
	 * Declared BaseProp at index 25, so it is read as Long like the identifier columns.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getGrpKeyHash() {
		return (Long) _getParamBufferColumnValue(IDX_GrpKeyHash);
	}

	public void setGrpKeyHash(Long grpKeyHash) {
		_setParamBufferColumnValue(IDX_GrpKeyHash, grpKeyHash);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getLineTypeId() {
		return (Long) _getParamBufferColumnValue(IDX_LineTypeId);
	}

	public void setLineTypeId(Long lineTypeId) {
		_setParamBufferColumnValue(IDX_LineTypeId, lineTypeId);
	}

	/**
	 * This getter alone does not cast. It passes the raw slot 27 value to
	 * ObjectConverterFactory.getCharacter, because the metadata declares the column as String
	 * while the accessor returns Character.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getIsMerge() {
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsMerge));
	}

	/**
	 * The Character is stored unchanged, and reads go back through the converter in getIsMerge.
	 */
	public void setIsMerge(Character isMerge) {
		_setParamBufferColumnValue(IDX_IsMerge, isMerge);
	}

}
