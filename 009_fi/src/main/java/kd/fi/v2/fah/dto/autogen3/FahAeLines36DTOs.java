/*
 * Presents rows of the accounting-entry line table as typed properties on a collection that
 * inherits its value storage from AbstractBaseDTOCollection. Each IDX constant is a column
 * position. The static dtoMeta lists field names and value types in that same order. Every getter
 * passes its constant to the inherited _getParamBufferColumnValue and casts or converts the
 * result. Every setter hands the value to _setParamBufferColumnValue at the same position. The
 * getters carry both fastjson and Jackson annotations that keep them out of serialized output.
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
 * <br><strong>DTO集合</strong>
 */
public class FahAeLines36DTOs extends AbstractBaseDTOCollection {
	/**
	 * Equal to the first argument of buildSimpleBaseDTOMeta below, and returned by getTableName. A
	 * rename has to change both places to stay consistent.
	 */
	public final static String DTO_TableName = "t_fah_ae_lines";
	public final static String DTO_EntityName = "fah_ae_lines";
	/**
	 * Each index must equal the position of its field in both arrays of dtoMeta. For example,
	 * IDX_Ori_Debit = 7 selects the eighth name "ori_Debit" and the eighth type Amount. Inserting
	 * a column means renumbering every later constant and both arrays together.
	 */
	public final static int IDX_Id = 0;
	public final static int IDX_EntryId = 1;
	public final static int IDX_Seq = 2;
	public final static int IDX_AccountId = 3;
	public final static int IDX_CurrencyId = 4;
	public final static int IDX_MeasureUnitId = 5;
	public final static int IDX_AssGrpId = 6;
	/**
	 * The seven columns from index 7 to 13 are typed Amount in dtoMeta, and their getters cast to
	 * BigDecimal.
	 */
	public final static int IDX_Ori_Debit = 7;
	public final static int IDX_Ori_Credit = 8;
	public final static int IDX_Local_Debit = 9;
	public final static int IDX_Local_Credit = 10;
	public final static int IDX_Local_ExchangeRate = 11;
	public final static int IDX_Quantity = 12;
	public final static int IDX_Price = 13;
	public final static int IDX_Description = 14;
	public final static int IDX_MainCF_ItemId = 15;
	public final static int IDX_MainCF_Amount = 16;
	public final static int IDX_SupCF_ItemId = 17;
	public final static int IDX_SupCF_Amount = 18;
	/**
	 * Typed Date in dtoMeta, and read back as java.util.Date.
	 */
	public final static int IDX_Expire_Date = 19;
	public final static int IDX_BusinessNum = 20;
	public final static int IDX_Src_EventLineId = 21;
	public final static int IDX_SourceEntry = 22;
	public final static int IDX_Src_BillentryId = 23;
	public final static int IDX_MainCF_AssGrpId = 24;
	public final static int IDX_LineTypeId = 25;
	public final static int IDX_Entrydc = 26;
	/**
	 * Typed String in dtoMeta, although its accessors use Character; see getNeedMerge.
	 */
	public final static int IDX_NeedMerge = 27;
	public final static int IDX_DimGrpValId = 28;
 
	/**
	 * One static instance shared by every object of this class, built from the table name and two
	 * parallel arrays of 29 entries each (indices 0 to 28). BaseProp columns are read as Long, the
	 * single Int column (seq) as Integer, and String and Date columns by their own types.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
			"t_fah_ae_lines",
			new String[] {"id","entryId","seq","accountId","currencyId","measureUnitId","assGrpId","ori_Debit","ori_Credit","local_Debit","local_Credit","local_ExchangeRate","quantity","price","description","mainCF_ItemId","mainCF_Amount","supCF_ItemId","supCF_Amount","expire_Date","businessNum","src_EventLineId","sourceEntry","src_BillentryId","mainCF_AssGrpId","lineTypeId","entrydc","needMerge","dimGrpValId"},
			new DataValueTypeEnum[] {DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Amount,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Amount,DataValueTypeEnum.Date,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp}
			);
 
	/**
	 * Leaves all setup to the base default constructor.
	 */
	public FahAeLines36DTOs() {
		super(); 
	}
 
	/**
	 * Passes initialSize unchanged to the base constructor.
	 */
	public FahAeLines36DTOs(int initialSize) {
		super(initialSize); 
	}
 
	/**
	 * Returns the shared static dtoMeta, so every instance reports the same layout.
	 */
	protected SimpleBaseDTOMeta getDtoMeta(){
		return dtoMeta;
	}
 
	/**
	 * Both annotations exclude this getter from fastjson and Jackson serialization. The entity
	 * name is a constant and is not written out as data.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName(){
		return DTO_EntityName; 
	}
 
	/**
	 * Overrides the base version and returns the same constant string used to build dtoMeta.
	 */
	@Override
	@JSONField(serialize = false)
	@JsonIgnore
	public String getTableName(){
		return DTO_TableName; 
	}
 
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getId(){
		// The cast passes null through as null. A stored value that is not a Long throws
		// ClassCastException here, at read time rather than when it was set.
		return (Long) _getParamBufferColumnValue(IDX_Id);
	}
	
	public void setId(Long id) {
		// Stores the value without any type check in this method, so the Long parameter type is
		// the only guard for this column.
		this._setParamBufferColumnValue(IDX_Id,id);
	}
 
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getEntryId(){
		return (Long) _getParamBufferColumnValue(IDX_EntryId);
	}
	
	public void setEntryId(Long entryId) {
		this._setParamBufferColumnValue(IDX_EntryId,entryId);
	}
 
	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getSeq(){
		// Integer rather than Long because dtoMeta declares seq as Int, the only column of that
		// type.
		return (Integer) _getParamBufferColumnValue(IDX_Seq);
	}
	
	public void setSeq(Integer seq) {
		this._setParamBufferColumnValue(IDX_Seq,seq);
	}
 
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getAccountId(){
		return (Long) _getParamBufferColumnValue(IDX_AccountId);
	}
	
	public void setAccountId(Long accountId) {
		this._setParamBufferColumnValue(IDX_AccountId,accountId);
	}
 
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getCurrencyId(){
		return (Long) _getParamBufferColumnValue(IDX_CurrencyId);
	}
	
	public void setCurrencyId(Long currencyId) {
		this._setParamBufferColumnValue(IDX_CurrencyId,currencyId);
	}
 
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getMeasureUnitId(){
		return (Long) _getParamBufferColumnValue(IDX_MeasureUnitId);
	}
	
	public void setMeasureUnitId(Long measureUnitId) {
		this._setParamBufferColumnValue(IDX_MeasureUnitId,measureUnitId);
	}
 
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getAssGrpId(){
		return (Long) _getParamBufferColumnValue(IDX_AssGrpId);
	}
	
	public void setAssGrpId(Long assGrpId) {
		this._setParamBufferColumnValue(IDX_AssGrpId,assGrpId);
	}
 
	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getOri_Debit(){
		// Original-currency debit, position 7. It pairs with ori_Credit at 8, just as the local
		// debit and credit sit at 9 and 10.
		return (BigDecimal) _getParamBufferColumnValue(IDX_Ori_Debit);
	}
	
	public void setOri_Debit(BigDecimal ori_Debit) {
		this._setParamBufferColumnValue(IDX_Ori_Debit,ori_Debit);
	}
 
	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getOri_Credit(){
		return (BigDecimal) _getParamBufferColumnValue(IDX_Ori_Credit);
	}
	
	public void setOri_Credit(BigDecimal ori_Credit) {
		this._setParamBufferColumnValue(IDX_Ori_Credit,ori_Credit);
	}
 
	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getLocal_Debit(){
		return (BigDecimal) _getParamBufferColumnValue(IDX_Local_Debit);
	}
	
	public void setLocal_Debit(BigDecimal local_Debit) {
		this._setParamBufferColumnValue(IDX_Local_Debit,local_Debit);
	}
 
	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getLocal_Credit(){
		return (BigDecimal) _getParamBufferColumnValue(IDX_Local_Credit);
	}
	
	public void setLocal_Credit(BigDecimal local_Credit) {
		this._setParamBufferColumnValue(IDX_Local_Credit,local_Credit);
	}
 
	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getLocal_ExchangeRate(){
		// The exchange rate uses the Amount type in dtoMeta like the money columns, so it is held
		// and returned as BigDecimal.
		return (BigDecimal) _getParamBufferColumnValue(IDX_Local_ExchangeRate);
	}
	
	public void setLocal_ExchangeRate(BigDecimal local_ExchangeRate) {
		this._setParamBufferColumnValue(IDX_Local_ExchangeRate,local_ExchangeRate);
	}
 
	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getQuantity(){
		return (BigDecimal) _getParamBufferColumnValue(IDX_Quantity);
	}
	
	public void setQuantity(BigDecimal quantity) {
		this._setParamBufferColumnValue(IDX_Quantity,quantity);
	}
 
	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getPrice(){
		return (BigDecimal) _getParamBufferColumnValue(IDX_Price);
	}
	
	public void setPrice(BigDecimal price) {
		this._setParamBufferColumnValue(IDX_Price,price);
	}
 
	@JSONField(serialize = false)
	@JsonIgnore
	public String getDescription(){
		// Description is one of the String-typed columns in dtoMeta and is cast straight to
		// String.
		return (String) _getParamBufferColumnValue(IDX_Description);
	}
	
	public void setDescription(String description) {
		this._setParamBufferColumnValue(IDX_Description,description);
	}
 
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getMainCF_ItemId(){
		// Cash-flow item id for the main flow, position 15. Its amount sits at 16 and its group id
		// at 24, not next to it.
		return (Long) _getParamBufferColumnValue(IDX_MainCF_ItemId);
	}
	
	public void setMainCF_ItemId(Long mainCF_ItemId) {
		this._setParamBufferColumnValue(IDX_MainCF_ItemId,mainCF_ItemId);
	}
 
	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getMainCF_Amount(){
		return (BigDecimal) _getParamBufferColumnValue(IDX_MainCF_Amount);
	}
	
	public void setMainCF_Amount(BigDecimal mainCF_Amount) {
		this._setParamBufferColumnValue(IDX_MainCF_Amount,mainCF_Amount);
	}
 
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSupCF_ItemId(){
		return (Long) _getParamBufferColumnValue(IDX_SupCF_ItemId);
	}
	
	public void setSupCF_ItemId(Long supCF_ItemId) {
		this._setParamBufferColumnValue(IDX_SupCF_ItemId,supCF_ItemId);
	}
 
	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getSupCF_Amount(){
		return (BigDecimal) _getParamBufferColumnValue(IDX_SupCF_Amount);
	}
	
	public void setSupCF_Amount(BigDecimal supCF_Amount) {
		this._setParamBufferColumnValue(IDX_SupCF_Amount,supCF_Amount);
	}
 
	@JSONField(serialize = false)
	@JsonIgnore
	public Date getExpire_Date(){
		// The only Date column. The returned object is whatever was stored, cast with no
		// conversion.
		return (Date) _getParamBufferColumnValue(IDX_Expire_Date);
	}
	
	public void setExpire_Date(Date expire_Date) {
		this._setParamBufferColumnValue(IDX_Expire_Date,expire_Date);
	}
 
	@JSONField(serialize = false)
	@JsonIgnore
	public String getBusinessNum(){
		return (String) _getParamBufferColumnValue(IDX_BusinessNum);
	}
	
	public void setBusinessNum(String businessNum) {
		this._setParamBufferColumnValue(IDX_BusinessNum,businessNum);
	}
 
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSrc_EventLineId(){
		return (Long) _getParamBufferColumnValue(IDX_Src_EventLineId);
	}
	
	public void setSrc_EventLineId(Long src_EventLineId) {
		this._setParamBufferColumnValue(IDX_Src_EventLineId,src_EventLineId);
	}
 
	@JSONField(serialize = false)
	@JsonIgnore
	public String getSourceEntry(){
		// sourceEntry is typed String in dtoMeta, unlike the Long ids around it at 21 and 23.
		return (String) _getParamBufferColumnValue(IDX_SourceEntry);
	}
	
	public void setSourceEntry(String sourceEntry) {
		this._setParamBufferColumnValue(IDX_SourceEntry,sourceEntry);
	}
 
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSrc_BillentryId(){
		return (Long) _getParamBufferColumnValue(IDX_Src_BillentryId);
	}
	
	public void setSrc_BillentryId(Long src_BillentryId) {
		this._setParamBufferColumnValue(IDX_Src_BillentryId,src_BillentryId);
	}
 
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getMainCF_AssGrpId(){
		return (Long) _getParamBufferColumnValue(IDX_MainCF_AssGrpId);
	}
	
	public void setMainCF_AssGrpId(Long mainCF_AssGrpId) {
		this._setParamBufferColumnValue(IDX_MainCF_AssGrpId,mainCF_AssGrpId);
	}
 
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getLineTypeId(){
		return (Long) _getParamBufferColumnValue(IDX_LineTypeId);
	}
	
	public void setLineTypeId(Long lineTypeId) {
		this._setParamBufferColumnValue(IDX_LineTypeId,lineTypeId);
	}
 
	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntrydc(){
		// Returned as a String by direct cast, matching its String type in dtoMeta.
		return (String) _getParamBufferColumnValue(IDX_Entrydc);
	}
	
	public void setEntrydc(String entrydc) {
		this._setParamBufferColumnValue(IDX_Entrydc,entrydc);
	}
 
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getNeedMerge(){
		// This getter does not cast. It routes the raw stored value through
		// ObjectConverterFactory.getCharacter. That matters because dtoMeta declares the column
		// String while the setter stores a Character.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_NeedMerge));
	}
	
	public void setNeedMerge(Character needMerge) {
		// Stores the Character as given. Reads go through the converter in getNeedMerge rather
		// than returning the stored object directly.
		this._setParamBufferColumnValue(IDX_NeedMerge,needMerge);
	}
 
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getDimGrpValId(){
		// Last column, index 28, which is the final entry of both dtoMeta arrays.
		return (Long) _getParamBufferColumnValue(IDX_DimGrpValId);
	}
	
	public void setDimGrpValId(Long dimGrpValId) {
		this._setParamBufferColumnValue(IDX_DimGrpValId,dimGrpValId);
	}
}
