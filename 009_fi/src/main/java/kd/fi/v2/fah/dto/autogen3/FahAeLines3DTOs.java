/*
 * Typed read and write access to the columns of one row of the t_fah_ae_lines table, stored in the
 * parameter buffer that the superclass manages. Each getter and setter calls
 * _getParamBufferColumnValue or _setParamBufferColumnValue with one fixed IDX_ position. The
 * shared static dtoMeta ties each position to a column name and a DataValueTypeEnum. The IDX_
 * constants, the name array and the type array are matched only by position, so they must stay in
 * the same order. Every getter is hidden from both fastjson and Jackson serialization, so plain
 * JSON output of this object leaves out its column values.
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
 * Binds the generic column buffer of AbstractBaseDTOCollection to this table's 29 columns.
 */
public class FahAeLines3DTOs extends AbstractBaseDTOCollection {

	/**
	 * Physical table name. It is passed to buildSimpleBaseDTOMeta and returned by getTableName, so
	 * both always report the same table.
	 */
	public static final String DTO_TableName = "t_fah_ae_lines";
	/**
	 * Entity name, which differs from the table name by its missing "t_" prefix. Only
	 * getEntityName returns it.
	 */
	public static final String DTO_EntityName= "fah_ae_lines";
	
	
	/**
	 * Leaves all setup to the superclass no-arg constructor; the column layout comes from
	 * getDtoMeta.
	 */
	public FahAeLines3DTOs(){
	}
	
	/**
	 * Passes initialSize to the superclass unchanged.
	 */
	public FahAeLines3DTOs(int initialSize) {
		super(initialSize); 
	}
	
	
	
	/**
	 * Every instance returns the same static metadata object, so all rows of this type share one
	 * column layout.
	 */
	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}
	
	/**
	 * Excluded from fastjson and Jackson output so the entity name is not written as a data field.
	 */
	@JSONField(serialize=false) @JsonIgnore
	public String getEntityName() {
		return DTO_EntityName;
	}
	
	/**
	 * Overrides the superclass accessor and is hidden from JSON in the same way as getEntityName.
	 */
	@Override
	@JSONField(serialize=false) @JsonIgnore
	public String getTableName() {
		return DTO_TableName;
	}
	
	
	//[static-idx-begin]
	public static final int IDX_Id = 0;
	/**
	 * Each IDX_ value is the zero-based slot of a column in dtoMeta's name and type arrays. For
	 * example, IDX_Seq = 2 selects "seq" and DataValueTypeEnum.Int, which is why getSeq casts to
	 * Integer.
	 */
	public static final int IDX_EntryId = 1;
	public static final int IDX_Seq = 2;
	public static final int IDX_AccountId = 3;
	public static final int IDX_CurrencyId = 4;
	public static final int IDX_MeasureUnitId = 5;
	public static final int IDX_AssGrpId = 6;
	/**
	 * Slots 7 through 13 are typed Amount in dtoMeta, and their accessors use BigDecimal.
	 */
	public static final int IDX_Ori_Debit = 7;
	public static final int IDX_Ori_Credit = 8;
	public static final int IDX_Local_Debit = 9;
	public static final int IDX_Local_Credit = 10;
	public static final int IDX_Local_ExchangeRate = 11;
	public static final int IDX_Quantity = 12;
	public static final int IDX_Price = 13;
	/**
	 * Description is a String column at slot 14.
	 */
	public static final int IDX_Description = 14;
	public static final int IDX_MainCF_ItemId = 15;
	/**
	 * Slot 16 pairs with the item id at slot 15; slots 17 and 18 form the same kind of item and
	 * amount pair.
	 */
	public static final int IDX_MainCF_Amount = 16;
	public static final int IDX_SupCF_ItemId = 17;
	public static final int IDX_SupCF_Amount = 18;
	/**
	 * The only Date-typed column. getExpire_Date casts it to java.util.Date.
	 */
	public static final int IDX_Expire_Date = 19;
	public static final int IDX_BusinessNum = 20;
	public static final int IDX_Src_EventLineId = 21;
	public static final int IDX_SourceEntry = 22;
	public static final int IDX_Src_BillentryId = 23;
	public static final int IDX_MainCF_AssGrpId = 24;
	public static final int IDX_LineTypeId = 25;
	public static final int IDX_Entrydc = 26;
	/**
	 * dtoMeta types this slot as String, but its accessors expose a Character.
	 */
	public static final int IDX_NeedMerge = 27;
	/**
	 * The last slot, 28, so both dtoMeta arrays must hold exactly 29 entries.
	 */
	public static final int IDX_DimGrpValId = 28;
	//[static-idx-end]

	
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
			DTO_TableName, 
			//column names, in IDX_ order
			new String[] {"id", "entryId", "seq", "accountId", "currencyId", "measureUnitId", "assGrpId", "ori_Debit", "ori_Credit", "local_Debit", "local_Credit", "local_ExchangeRate", "quantity", "price", "description", "mainCF_ItemId", "mainCF_Amount", "supCF_ItemId", "supCF_Amount", "expire_Date", "businessNum", "src_EventLineId", "sourceEntry", "src_BillentryId", "mainCF_AssGrpId", "lineTypeId", "entrydc", "needMerge", "dimGrpValId"},
			new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Amount,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Amount,DataValueTypeEnum.Date,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp}
	);
	
	
	/**
	 * The getter casts the raw buffer value. If the slot holds a value of another type, the cast
	 * throws ClassCastException; a null slot comes back as null.
	 */
	@JSONField(serialize=false) @JsonIgnore
	public Long getId(){ return (Long) _getParamBufferColumnValue(IDX_Id); }
	
	/**
	 * Stores the value as given, with no conversion or null check, at the slot named by the IDX_
	 * constant.
	 */
	public void setId(Long newValue){ _setParamBufferColumnValue(IDX_Id, newValue); }
	
	@JSONField(serialize=false) @JsonIgnore
	public Long getEntryId(){ return (Long) _getParamBufferColumnValue(IDX_EntryId); }
	
	public void setEntryId(Long newValue){ _setParamBufferColumnValue(IDX_EntryId, newValue); }
	
	@JSONField(serialize=false) @JsonIgnore
	public Integer getSeq(){ return (Integer) _getParamBufferColumnValue(IDX_Seq); }
	
	public void setSeq(Integer newValue){ _setParamBufferColumnValue(IDX_Seq, newValue); }
	
	@JSONField(serialize=false) @JsonIgnore
	public Long getAccountId(){ return (Long) _getParamBufferColumnValue(IDX_AccountId); }
	
	public void setAccountId(Long newValue){ _setParamBufferColumnValue(IDX_AccountId, newValue); }
	
	@JSONField(serialize=false) @JsonIgnore
	public Long getCurrencyId(){ return (Long) _getParamBufferColumnValue(IDX_CurrencyId); }
	
	public void setCurrencyId(Long newValue){ _setParamBufferColumnValue(IDX_CurrencyId, newValue); }
	
	@JSONField(serialize=false) @JsonIgnore
	public Long getMeasureUnitId(){ return (Long) _getParamBufferColumnValue(IDX_MeasureUnitId); }
	
	public void setMeasureUnitId(Long newValue){ _setParamBufferColumnValue(IDX_MeasureUnitId, newValue); }
	
	@JSONField(serialize=false) @JsonIgnore
	public Long getAssGrpId(){ return (Long) _getParamBufferColumnValue(IDX_AssGrpId); }
	
	public void setAssGrpId(Long newValue){ _setParamBufferColumnValue(IDX_AssGrpId, newValue); }
	
	@JSONField(serialize=false) @JsonIgnore
	public BigDecimal getOri_Debit(){ return (BigDecimal) _getParamBufferColumnValue(IDX_Ori_Debit); }
	
	public void setOri_Debit(BigDecimal newValue){ _setParamBufferColumnValue(IDX_Ori_Debit, newValue); }
	
	@JSONField(serialize=false) @JsonIgnore
	public BigDecimal getOri_Credit(){ return (BigDecimal) _getParamBufferColumnValue(IDX_Ori_Credit); }
	
	public void setOri_Credit(BigDecimal newValue){ _setParamBufferColumnValue(IDX_Ori_Credit, newValue); }
	
	@JSONField(serialize=false) @JsonIgnore
	public BigDecimal getLocal_Debit(){ return (BigDecimal) _getParamBufferColumnValue(IDX_Local_Debit); }
	
	public void setLocal_Debit(BigDecimal newValue){ _setParamBufferColumnValue(IDX_Local_Debit, newValue); }
	
	@JSONField(serialize=false) @JsonIgnore
	public BigDecimal getLocal_Credit(){ return (BigDecimal) _getParamBufferColumnValue(IDX_Local_Credit); }
	
	public void setLocal_Credit(BigDecimal newValue){ _setParamBufferColumnValue(IDX_Local_Credit, newValue); }
	
	@JSONField(serialize=false) @JsonIgnore
	public BigDecimal getLocal_ExchangeRate(){ return (BigDecimal) _getParamBufferColumnValue(IDX_Local_ExchangeRate); }
	
	public void setLocal_ExchangeRate(BigDecimal newValue){ _setParamBufferColumnValue(IDX_Local_ExchangeRate, newValue); }
	
	@JSONField(serialize=false) @JsonIgnore
	public BigDecimal getQuantity(){ return (BigDecimal) _getParamBufferColumnValue(IDX_Quantity); }
	
	public void setQuantity(BigDecimal newValue){ _setParamBufferColumnValue(IDX_Quantity, newValue); }
	
	@JSONField(serialize=false) @JsonIgnore
	public BigDecimal getPrice(){ return (BigDecimal) _getParamBufferColumnValue(IDX_Price); }
	
	public void setPrice(BigDecimal newValue){ _setParamBufferColumnValue(IDX_Price, newValue); }
	
	@JSONField(serialize=false) @JsonIgnore
	public String getDescription(){ return (String) _getParamBufferColumnValue(IDX_Description); }
	
	public void setDescription(String newValue){ _setParamBufferColumnValue(IDX_Description, newValue); }
	
	@JSONField(serialize=false) @JsonIgnore
	public Long getMainCF_ItemId(){ return (Long) _getParamBufferColumnValue(IDX_MainCF_ItemId); }
	
	public void setMainCF_ItemId(Long newValue){ _setParamBufferColumnValue(IDX_MainCF_ItemId, newValue); }
	
	@JSONField(serialize=false) @JsonIgnore
	public BigDecimal getMainCF_Amount(){ return (BigDecimal) _getParamBufferColumnValue(IDX_MainCF_Amount); }
	
	public void setMainCF_Amount(BigDecimal newValue){ _setParamBufferColumnValue(IDX_MainCF_Amount, newValue); }
	
	@JSONField(serialize=false) @JsonIgnore
	public Long getSupCF_ItemId(){ return (Long) _getParamBufferColumnValue(IDX_SupCF_ItemId); }
	
	public void setSupCF_ItemId(Long newValue){ _setParamBufferColumnValue(IDX_SupCF_ItemId, newValue); }
	
	@JSONField(serialize=false) @JsonIgnore
	public BigDecimal getSupCF_Amount(){ return (BigDecimal) _getParamBufferColumnValue(IDX_SupCF_Amount); }
	
	public void setSupCF_Amount(BigDecimal newValue){ _setParamBufferColumnValue(IDX_SupCF_Amount, newValue); }
	
	@JSONField(serialize=false) @JsonIgnore
	public Date getExpire_Date(){ return (Date) _getParamBufferColumnValue(IDX_Expire_Date); }
	
	public void setExpire_Date(Date newValue){ _setParamBufferColumnValue(IDX_Expire_Date, newValue); }
	
	@JSONField(serialize=false) @JsonIgnore
	public String getBusinessNum(){ return (String) _getParamBufferColumnValue(IDX_BusinessNum); }
	
	public void setBusinessNum(String newValue){ _setParamBufferColumnValue(IDX_BusinessNum, newValue); }
	
	@JSONField(serialize=false) @JsonIgnore
	public Long getSrc_EventLineId(){ return (Long) _getParamBufferColumnValue(IDX_Src_EventLineId); }
	
	public void setSrc_EventLineId(Long newValue){ _setParamBufferColumnValue(IDX_Src_EventLineId, newValue); }
	
	@JSONField(serialize=false) @JsonIgnore
	public String getSourceEntry(){ return (String) _getParamBufferColumnValue(IDX_SourceEntry); }
	
	public void setSourceEntry(String newValue){ _setParamBufferColumnValue(IDX_SourceEntry, newValue); }
	
	@JSONField(serialize=false) @JsonIgnore
	public Long getSrc_BillentryId(){ return (Long) _getParamBufferColumnValue(IDX_Src_BillentryId); }
	
	public void setSrc_BillentryId(Long newValue){ _setParamBufferColumnValue(IDX_Src_BillentryId, newValue); }
	
	@JSONField(serialize=false) @JsonIgnore
	public Long getMainCF_AssGrpId(){ return (Long) _getParamBufferColumnValue(IDX_MainCF_AssGrpId); }
	
	public void setMainCF_AssGrpId(Long newValue){ _setParamBufferColumnValue(IDX_MainCF_AssGrpId, newValue); }
	
	@JSONField(serialize=false) @JsonIgnore
	public Long getLineTypeId(){ return (Long) _getParamBufferColumnValue(IDX_LineTypeId); }
	
	public void setLineTypeId(Long newValue){ _setParamBufferColumnValue(IDX_LineTypeId, newValue); }
	
	@JSONField(serialize=false) @JsonIgnore
	public String getEntrydc(){ return (String) _getParamBufferColumnValue(IDX_Entrydc); }
	
	public void setEntrydc(String newValue){ _setParamBufferColumnValue(IDX_Entrydc, newValue); }
	
	@JSONField(serialize=false) @JsonIgnore
	public Character getNeedMerge(){ return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_NeedMerge)); }
	
	/**
	 * Stores the Character itself, so the slot may hold either a Character or whatever else was
	 * loaded under the String type; the getter's conversion covers both.
	 */
	public void setNeedMerge(Character newValue){ _setParamBufferColumnValue(IDX_NeedMerge, newValue); }
	
	@JSONField(serialize=false) @JsonIgnore
	public Long getDimGrpValId(){ return (Long) _getParamBufferColumnValue(IDX_DimGrpValId); }
	
	/**
	 * Writes slot 28, the last column defined in dtoMeta.
	 */
	public void setDimGrpValId(Long newValue){ _setParamBufferColumnValue(IDX_DimGrpValId, newValue); }
	
	
	
	
}
