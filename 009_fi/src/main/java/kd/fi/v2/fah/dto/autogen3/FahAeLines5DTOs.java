/*
 * Gives typed access to one accounting-entry line record held in the column buffer that
 * AbstractBaseDTOCollection manages. The static metadata lists 29 column names and their value
 * kinds in one fixed order, and each IDX_ constant is its column's position in those arrays. Each
 * getter reads the buffer slot at its index and casts it to a Java type, and each setter writes
 * the value into that slot as given. Only the NeedMerge getter converts instead of casting, and
 * all getters carry annotations that keep fastjson and Jackson from serializing them as bean
 * properties.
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
 * The raw-type suppression covers extending AbstractBaseDTOCollection without type arguments.
 */
@SuppressWarnings("rawtypes")
public class FahAeLines5DTOs extends AbstractBaseDTOCollection {

	/**
	 * Passed as the first argument to the metadata builder and also returned by getTableName, so
	 * both report the same table.
	 */
	public static final String DTO_TableName = "t_fah_ae_lines";

	/**
	 * Returned only by getEntityName; the metadata is built from the table name, not from this
	 * entity name.
	 */
	public static final String DTO_EntityName = "fah_ae_lines";
	/**
	 * Index rule: each IDX_ value must equal the position of its name in the dtoMeta name array
	 * and of its kind in the type array. For example, IDX_Description is 14, and entry 14 is
	 * "description" with kind String. A new column needs a name, a kind and an index added at the
	 * same position.
	 */
	public static final int IDX_Id = 0;
	public static final int IDX_EntryId = 1;
	public static final int IDX_Seq = 2;
	public static final int IDX_AccountId = 3;
	public static final int IDX_CurrencyId = 4;
	public static final int IDX_MeasureUnitId = 5;
	public static final int IDX_AssGrpId = 6;
	public static final int IDX_Ori_Debit = 7;
	public static final int IDX_Ori_Credit = 8;
	public static final int IDX_Local_Debit = 9;
	public static final int IDX_Local_Credit = 10;
	public static final int IDX_Local_ExchangeRate = 11;
	public static final int IDX_Quantity = 12;
	public static final int IDX_Price = 13;
	public static final int IDX_Description = 14;
	public static final int IDX_MainCF_ItemId = 15;
	public static final int IDX_MainCF_Amount = 16;
	public static final int IDX_SupCF_ItemId = 17;
	public static final int IDX_SupCF_Amount = 18;
	public static final int IDX_Expire_Date = 19;
	public static final int IDX_BusinessNum = 20;
	public static final int IDX_Src_EventLineId = 21;
	public static final int IDX_SourceEntry = 22;
	public static final int IDX_Src_BillentryId = 23;
	public static final int IDX_MainCF_AssGrpId = 24;
	public static final int IDX_LineTypeId = 25;
	public static final int IDX_Entrydc = 26;
	public static final int IDX_NeedMerge = 27;
	public static final int IDX_DimGrpValId = 28;

	/**
	 * Built once when the class loads and shared by every instance through getDtoMeta. The two
	 * arrays are matched by position and both have 29 entries. Reordering one array without the
	 * other, or without the IDX_ constants, would pair a column with the wrong kind or slot.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
			new String[] { "id", "entryId", "seq", "accountId", "currencyId", "measureUnitId", "assGrpId",
					"ori_Debit", "ori_Credit", "local_Debit", "local_Credit", "local_ExchangeRate", "quantity",
					"price", "description", "mainCF_ItemId", "mainCF_Amount", "supCF_ItemId", "supCF_Amount",
					"expire_Date", "businessNum", "src_EventLineId", "sourceEntry", "src_BillentryId",
					"mainCF_AssGrpId", "lineTypeId", "entrydc", "needMerge", "dimGrpValId" },
			new DataValueTypeEnum[] { DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int,
					DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
					DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount,
					DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount,
					DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.String,
					DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount, DataValueTypeEnum.BaseProp,
					DataValueTypeEnum.Amount, DataValueTypeEnum.Date, DataValueTypeEnum.String,
					DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp,
					DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String,
					DataValueTypeEnum.String, DataValueTypeEnum.BaseProp });

	/**
	 * Relies on the superclass for the initial buffer setup.
	 */
	public FahAeLines5DTOs() {
		super();
	}

	/**
	 * Passes the size hint to the superclass; what the hint sizes is decided there.
	 */
	public FahAeLines5DTOs(int initialSize) {
		super(initialSize);
	}

	/**
	 * Hands the base class the shared static metadata, which it uses to learn the column layout of
	 * this record type.
	 */
	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName() {
		return DTO_EntityName;
	}

	/**
	 * Returns the same constant that dtoMeta was built from.
	 */
	@Override
	@JSONField(serialize = false)
	@JsonIgnore
	public String getTableName() {
		return DTO_TableName;
	}

	/**
	 * Casts rather than converts, so a slot holding a value of another type, for example an
	 * Integer, throws ClassCastException here. A null slot returns null.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getId() {
		return (Long)_getParamBufferColumnValue(IDX_Id);
	}
	/**
	 * Setters carry no serialization annotations and store the argument directly, with null
	 * allowed and no check against the column kind.
	 */
	public void setId(Long val) {
		_setParamBufferColumnValue(IDX_Id, val);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getEntryId() {
		return (Long)_getParamBufferColumnValue(IDX_EntryId);
	}
	public void setEntryId(Long val) {
		_setParamBufferColumnValue(IDX_EntryId, val);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getSeq() {
		return (Integer)_getParamBufferColumnValue(IDX_Seq);
	}
	public void setSeq(Integer val) {
		_setParamBufferColumnValue(IDX_Seq, val);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getAccountId() {
		return (Long)_getParamBufferColumnValue(IDX_AccountId);
	}
	public void setAccountId(Long val) {
		_setParamBufferColumnValue(IDX_AccountId, val);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getCurrencyId() {
		return (Long)_getParamBufferColumnValue(IDX_CurrencyId);
	}
	public void setCurrencyId(Long val) {
		_setParamBufferColumnValue(IDX_CurrencyId, val);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getMeasureUnitId() {
		return (Long)_getParamBufferColumnValue(IDX_MeasureUnitId);
	}
	public void setMeasureUnitId(Long val) {
		_setParamBufferColumnValue(IDX_MeasureUnitId, val);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getAssGrpId() {
		return (Long)_getParamBufferColumnValue(IDX_AssGrpId);
	}
	public void setAssGrpId(Long val) {
		_setParamBufferColumnValue(IDX_AssGrpId, val);
	}
	/**
	 * Columns 7 to 13 all have kind Amount and are all read and written as BigDecimal, including
	 * the exchange rate, quantity and price.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getOri_Debit() {
		return (BigDecimal)_getParamBufferColumnValue(IDX_Ori_Debit);
	}
	public void setOri_Debit(BigDecimal val) {
		_setParamBufferColumnValue(IDX_Ori_Debit, val);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getOri_Credit() {
		return (BigDecimal)_getParamBufferColumnValue(IDX_Ori_Credit);
	}
	public void setOri_Credit(BigDecimal val) {
		_setParamBufferColumnValue(IDX_Ori_Credit, val);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getLocal_Debit() {
		return (BigDecimal)_getParamBufferColumnValue(IDX_Local_Debit);
	}
	public void setLocal_Debit(BigDecimal val) {
		_setParamBufferColumnValue(IDX_Local_Debit, val);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getLocal_Credit() {
		return (BigDecimal)_getParamBufferColumnValue(IDX_Local_Credit);
	}
	public void setLocal_Credit(BigDecimal val) {
		_setParamBufferColumnValue(IDX_Local_Credit, val);
	}
	/**
	 * Stored and returned as given; nothing here applies scale or rounding to the rate.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getLocal_ExchangeRate() {
		return (BigDecimal)_getParamBufferColumnValue(IDX_Local_ExchangeRate);
	}
	public void setLocal_ExchangeRate(BigDecimal val) {
		_setParamBufferColumnValue(IDX_Local_ExchangeRate, val);
	}
	/**
	 * Quantity and price are independent slots; nothing here derives one value from another, such
	 * as an amount from quantity times price.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getQuantity() {
		return (BigDecimal)_getParamBufferColumnValue(IDX_Quantity);
	}
	public void setQuantity(BigDecimal val) {
		_setParamBufferColumnValue(IDX_Quantity, val);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getPrice() {
		return (BigDecimal)_getParamBufferColumnValue(IDX_Price);
	}
	public void setPrice(BigDecimal val) {
		_setParamBufferColumnValue(IDX_Price, val);
	}
	/**
	 * Index 14 is the first String-kind column. A value stored in this slot as another type fails
	 * the cast.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getDescription() {
		return (String)_getParamBufferColumnValue(IDX_Description);
	}
	public void setDescription(String val) {
		_setParamBufferColumnValue(IDX_Description, val);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getMainCF_ItemId() {
		return (Long)_getParamBufferColumnValue(IDX_MainCF_ItemId);
	}
	public void setMainCF_ItemId(Long val) {
		_setParamBufferColumnValue(IDX_MainCF_ItemId, val);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getMainCF_Amount() {
		return (BigDecimal)_getParamBufferColumnValue(IDX_MainCF_Amount);
	}
	public void setMainCF_Amount(BigDecimal val) {
		_setParamBufferColumnValue(IDX_MainCF_Amount, val);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSupCF_ItemId() {
		return (Long)_getParamBufferColumnValue(IDX_SupCF_ItemId);
	}
	public void setSupCF_ItemId(Long val) {
		_setParamBufferColumnValue(IDX_SupCF_ItemId, val);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getSupCF_Amount() {
		return (BigDecimal)_getParamBufferColumnValue(IDX_SupCF_Amount);
	}
	public void setSupCF_Amount(BigDecimal val) {
		_setParamBufferColumnValue(IDX_SupCF_Amount, val);
	}
	/**
	 * Index 19 is the only Date-kind column, and it is returned as java.util.Date.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Date getExpire_Date() {
		return (Date)_getParamBufferColumnValue(IDX_Expire_Date);
	}
	public void setExpire_Date(Date val) {
		_setParamBufferColumnValue(IDX_Expire_Date, val);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public String getBusinessNum() {
		return (String)_getParamBufferColumnValue(IDX_BusinessNum);
	}
	public void setBusinessNum(String val) {
		_setParamBufferColumnValue(IDX_BusinessNum, val);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSrc_EventLineId() {
		return (Long)_getParamBufferColumnValue(IDX_Src_EventLineId);
	}
	public void setSrc_EventLineId(Long val) {
		_setParamBufferColumnValue(IDX_Src_EventLineId, val);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public String getSourceEntry() {
		return (String)_getParamBufferColumnValue(IDX_SourceEntry);
	}
	public void setSourceEntry(String val) {
		_setParamBufferColumnValue(IDX_SourceEntry, val);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSrc_BillentryId() {
		return (Long)_getParamBufferColumnValue(IDX_Src_BillentryId);
	}
	public void setSrc_BillentryId(Long val) {
		_setParamBufferColumnValue(IDX_Src_BillentryId, val);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getMainCF_AssGrpId() {
		return (Long)_getParamBufferColumnValue(IDX_MainCF_AssGrpId);
	}
	public void setMainCF_AssGrpId(Long val) {
		_setParamBufferColumnValue(IDX_MainCF_AssGrpId, val);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getLineTypeId() {
		return (Long)_getParamBufferColumnValue(IDX_LineTypeId);
	}
	public void setLineTypeId(Long val) {
		_setParamBufferColumnValue(IDX_LineTypeId, val);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntrydc() {
		return (String)_getParamBufferColumnValue(IDX_Entrydc);
	}
	public void setEntrydc(String val) {
		_setParamBufferColumnValue(IDX_Entrydc, val);
	}
	/**
	 * NeedMerge is declared with kind String in dtoMeta, while its accessors use Character.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getNeedMerge() {
		// Unlike the other getters, this one passes the raw slot value through
		// ObjectConverterFactory.getCharacter instead of casting it. That lets the slot hold a
		// non-Character value, such as one read in as a String, without a ClassCastException here.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_NeedMerge));
	}
	/**
	 * Writes the Character as is. The read side converts again on each call, so the stored and
	 * returned objects may differ in type.
	 */
	public void setNeedMerge(Character val) {
		_setParamBufferColumnValue(IDX_NeedMerge, val);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getDimGrpValId() {
		return (Long)_getParamBufferColumnValue(IDX_DimGrpValId);
	}
	/**
	 * Index 28 is the last column; it matches the final entries of both dtoMeta arrays.
	 */
	public void setDimGrpValId(Long val) {
		_setParamBufferColumnValue(IDX_DimGrpValId, val);
	}
}
