/*
 * Holds rows for the t_fah_ae_lines table as a column-indexed collection whose values live in a
 * parameter buffer inherited from AbstractBaseDTOCollection. The static dtoMeta gives each column
 * position a property name and a DataValueTypeEnum, and getDtoMeta hands that metadata to the base
 * class. Each typed getter reads the buffer slot for its IDX constant and casts it to a Java type.
 * Each setter writes that slot. Every getter is hidden from both fastjson and Jackson
 * serialization.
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
 * Adds no state of its own, so all column data sits in the base class buffer and is reached
 * through the IDX positions below.
 */
public class FahAeLines24DTOs
		extends AbstractBaseDTOCollection{

	  /**
	   * getTableName returns this same text as a separate literal, so renaming the table means
	   * changing both places.
	   */
	  public static final String DTO_TableName = "t_fah_ae_lines";
	
	  /**
	   * getEntityName repeats this text as its own literal rather than reading the constant, so
	   * the two must be kept equal by hand.
	   */
	  public static final String DTO_EntityName = "fah_ae_lines";
	
	 /**
	  * Each IDX constant is a column position in dtoMeta. The accessors below pass the constant
	  * as the column number. Reordering or inserting a column therefore means changing the
	  * constant and both dtoMeta arrays together.
	  */
	 public static final int IDX_Id = 0;
	
	 public static final int IDX_EntryId = 1;
	
	 /**
	  * Seq is the only column typed Int in dtoMeta, which is why its accessors use Integer rather
	  * than Long or BigDecimal.
	  */
	 public static final int IDX_Seq = 2;
	
	 public static final int IDX_AccountId = 3;
	
	 public static final int IDX_CurrencyId = 4;
	
	 public static final int IDX_MeasureUnitId = 5;
	
	 public static final int IDX_AssGrpId = 6;
	
	 /**
	  * Positions 7 through 13 are all typed Amount in dtoMeta, and their accessors cast to
	  * BigDecimal.
	  */
	 public static final int IDX_Ori_Debit = 7;
	
	 public static final int IDX_Ori_Credit = 8;
	
	 public static final int IDX_Local_Debit = 9;
	
	 public static final int IDX_Local_Credit = 10;
	
	 public static final int IDX_Local_ExchangeRate = 11;
	
	 public static final int IDX_Quantity = 12;
	
	 public static final int IDX_Price = 13;
	
	 /**
	  * Description sits between the Amount block and the cash-flow columns, so any column inserted
	  * before it shifts every later index.
	  */
	 public static final int IDX_Description = 14;
	
	 public static final int IDX_MainCF_ItemId = 15;
	
	 public static final int IDX_MainCF_Amount = 16;
	
	 public static final int IDX_SupCF_ItemId = 17;
	
	 public static final int IDX_SupCF_Amount = 18;
	
	 /**
	  * Expire_Date is the single Date column, read back as java.util.Date.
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
	  * dtoMeta types this column as String, but its accessors expose it as a Character.
	  */
	 public static final int IDX_NeedMerge = 27;
	
	 /**
	  * The highest index, 28, means 29 columns, and both arrays in dtoMeta hold exactly 29 entries
	  * in the same order.
	  */
	 public static final int IDX_DimGrpValId = 28;

  /**
   * Built once when the class loads and shared by every instance; names[i] and types[i] describe
   * column i, so index 12 resolves to "quantity" with type Amount.
   */
  public static final SimpleBaseDTOMeta dtoMeta = 
    SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
      DTO_TableName,
   new String[] {
        "id","entryId","seq","accountId","currencyId","measureUnitId","assGrpId","ori_Debit","ori_Credit","local_Debit","local_Credit","local_ExchangeRate","quantity","price","description","mainCF_ItemId","mainCF_Amount","supCF_ItemId","supCF_Amount","expire_Date","businessNum","src_EventLineId","sourceEntry","src_BillentryId","mainCF_AssGrpId","lineTypeId","entrydc","needMerge","dimGrpValId"
      },
      new DataValueTypeEnum[]{
        DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Amount,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Amount,DataValueTypeEnum.Date,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp
      }
    );
  
  /**
   * Leaves buffer setup to the base class default constructor.
   */
  public FahAeLines24DTOs() {
  	super();
  }
	  
  /**
   * The meaning of size, such as an initial capacity, is decided by the base class.
   */
  public FahAeLines24DTOs(int size) {
    super(size);
  }

  /**
   * Every instance returns the same static metadata, so all collections of this type report
   * identical columns and types.
   */
  @Override
  protected SimpleBaseDTOMeta getDtoMeta() {
     return dtoMeta;
  }
  
  	/**
  	 * Marked non-serializable so the entity name is not written as a JSON property next to the
  	 * column data.
  	 */
  	@JSONField(
				serialize = false
			)
	@JsonIgnore
	 public String getEntityName(){
	    return "fah_ae_lines";
	}
  
  	/**
  	 * Overrides the base lookup with a fixed literal, and is kept out of JSON output like the
  	 * column getters.
  	 */
  	@JSONField(
				serialize = false
			)
	@JsonIgnore
  	@Override
	 public String getTableName(){
	    return "t_fah_ae_lines";
	}
    
  	/**
  	 * The cast assumes the slot holds a Long; an empty slot yields null, while a value of another
  	 * type raises ClassCastException.
  	 */
  	@JSONField(
				serialize = false
			)
	@JsonIgnore
  	public Long getId(){
		return (Long)_getParamBufferColumnValue(IDX_Id);
	}
	/**
	 * Stores the value as given with no range or null check, so null clears the column as far as
	 * this class is concerned.
	 */
	public void setId(Long _longVal){
		_setParamBufferColumnValue(IDX_Id, _longVal);	
	}	
  	@JSONField(
				serialize = false
			)
	@JsonIgnore
  	public Long getEntryId(){
		return (Long)_getParamBufferColumnValue(IDX_EntryId);
	}
	public void setEntryId(Long _longVal){
		_setParamBufferColumnValue(IDX_EntryId, _longVal);	
	}	
  	/**
  	 * Reads position 2, whose dtoMeta type Int matches the Integer cast.
  	 */
  	@JSONField(
				serialize = false
			)
	@JsonIgnore
  	public Integer getSeq(){
		return (Integer)_getParamBufferColumnValue(IDX_Seq);
	}
	public void setSeq(Integer _intVal){
		_setParamBufferColumnValue(IDX_Seq, _intVal);	
	}	
  	@JSONField(
				serialize = false
			)
	@JsonIgnore
  	public Long getAccountId(){
		return (Long)_getParamBufferColumnValue(IDX_AccountId);
	}
	public void setAccountId(Long _longVal){
		_setParamBufferColumnValue(IDX_AccountId, _longVal);	
	}	
  	@JSONField(
				serialize = false
			)
	@JsonIgnore
  	public Long getCurrencyId(){
		return (Long)_getParamBufferColumnValue(IDX_CurrencyId);
	}
	public void setCurrencyId(Long _longVal){
		_setParamBufferColumnValue(IDX_CurrencyId, _longVal);	
	}	
  	@JSONField(
				serialize = false
			)
	@JsonIgnore
  	public Long getMeasureUnitId(){
		return (Long)_getParamBufferColumnValue(IDX_MeasureUnitId);
	}
	public void setMeasureUnitId(Long _longVal){
		_setParamBufferColumnValue(IDX_MeasureUnitId, _longVal);	
	}	
  	@JSONField(
				serialize = false
			)
	@JsonIgnore
  	public Long getAssGrpId(){
		return (Long)_getParamBufferColumnValue(IDX_AssGrpId);
	}
	public void setAssGrpId(Long _longVal){
		_setParamBufferColumnValue(IDX_AssGrpId, _longVal);	
	}	
  	/**
  	 * The BigDecimal cast requires the buffer to hold that exact class, so a Double or Long stored
  	 * in this slot would fail here.
  	 */
  	@JSONField(
				serialize = false
			)
	@JsonIgnore
  	public BigDecimal getOri_Debit(){
		return (BigDecimal)_getParamBufferColumnValue(IDX_Ori_Debit);
	}
	public void setOri_Debit(BigDecimal _bigDeciVal){
		_setParamBufferColumnValue(IDX_Ori_Debit, _bigDeciVal);	
	}	
  	@JSONField(
				serialize = false
			)
	@JsonIgnore
  	public BigDecimal getOri_Credit(){
		return (BigDecimal)_getParamBufferColumnValue(IDX_Ori_Credit);
	}
	public void setOri_Credit(BigDecimal _bigDeciVal){
		_setParamBufferColumnValue(IDX_Ori_Credit, _bigDeciVal);	
	}	
  	@JSONField(
				serialize = false
			)
	@JsonIgnore
  	public BigDecimal getLocal_Debit(){
		return (BigDecimal)_getParamBufferColumnValue(IDX_Local_Debit);
	}
	public void setLocal_Debit(BigDecimal _bigDeciVal){
		_setParamBufferColumnValue(IDX_Local_Debit, _bigDeciVal);	
	}	
  	@JSONField(
				serialize = false
			)
	@JsonIgnore
  	public BigDecimal getLocal_Credit(){
		return (BigDecimal)_getParamBufferColumnValue(IDX_Local_Credit);
	}
	public void setLocal_Credit(BigDecimal _bigDeciVal){
		_setParamBufferColumnValue(IDX_Local_Credit, _bigDeciVal);	
	}	
  	@JSONField(
				serialize = false
			)
	@JsonIgnore
  	public BigDecimal getLocal_ExchangeRate(){
		return (BigDecimal)_getParamBufferColumnValue(IDX_Local_ExchangeRate);
	}
	public void setLocal_ExchangeRate(BigDecimal _bigDeciVal){
		_setParamBufferColumnValue(IDX_Local_ExchangeRate, _bigDeciVal);	
	}	
  	@JSONField(
				serialize = false
			)
	@JsonIgnore
  	public BigDecimal getQuantity(){
		return (BigDecimal)_getParamBufferColumnValue(IDX_Quantity);
	}
	public void setQuantity(BigDecimal _bigDeciVal){
		_setParamBufferColumnValue(IDX_Quantity, _bigDeciVal);	
	}	
  	@JSONField(
				serialize = false
			)
	@JsonIgnore
  	public BigDecimal getPrice(){
		return (BigDecimal)_getParamBufferColumnValue(IDX_Price);
	}
	public void setPrice(BigDecimal _bigDeciVal){
		_setParamBufferColumnValue(IDX_Price, _bigDeciVal);	
	}	
  	/**
  	 * A String cast; the text is returned exactly as stored, without trimming or length checks.
  	 */
  	@JSONField(
				serialize = false
			)
	@JsonIgnore
  	public String getDescription(){
		return (String)_getParamBufferColumnValue(IDX_Description);
	}
	public void setDescription(String _stringVal){
		_setParamBufferColumnValue(IDX_Description, _stringVal);	
	}	
  	@JSONField(
				serialize = false
			)
	@JsonIgnore
  	public Long getMainCF_ItemId(){
		return (Long)_getParamBufferColumnValue(IDX_MainCF_ItemId);
	}
	public void setMainCF_ItemId(Long _longVal){
		_setParamBufferColumnValue(IDX_MainCF_ItemId, _longVal);	
	}	
  	@JSONField(
				serialize = false
			)
	@JsonIgnore
  	public BigDecimal getMainCF_Amount(){
		return (BigDecimal)_getParamBufferColumnValue(IDX_MainCF_Amount);
	}
	public void setMainCF_Amount(BigDecimal _bigDeciVal){
		_setParamBufferColumnValue(IDX_MainCF_Amount, _bigDeciVal);	
	}	
  	@JSONField(
				serialize = false
			)
	@JsonIgnore
  	public Long getSupCF_ItemId(){
		return (Long)_getParamBufferColumnValue(IDX_SupCF_ItemId);
	}
	public void setSupCF_ItemId(Long _longVal){
		_setParamBufferColumnValue(IDX_SupCF_ItemId, _longVal);	
	}	
  	@JSONField(
				serialize = false
			)
	@JsonIgnore
  	public BigDecimal getSupCF_Amount(){
		return (BigDecimal)_getParamBufferColumnValue(IDX_SupCF_Amount);
	}
	public void setSupCF_Amount(BigDecimal _bigDeciVal){
		_setParamBufferColumnValue(IDX_SupCF_Amount, _bigDeciVal);	
	}	
  	/**
  	 * The value is returned as the stored Date object, so callers see whatever instant was put in,
  	 * unconverted.
  	 */
  	@JSONField(
				serialize = false
			)
	@JsonIgnore
  	public Date getExpire_Date(){
		return (Date)_getParamBufferColumnValue(IDX_Expire_Date);
	}
	public void setExpire_Date(Date _dateVal){
		_setParamBufferColumnValue(IDX_Expire_Date, _dateVal);	
	}	
  	@JSONField(
				serialize = false
			)
	@JsonIgnore
  	public String getBusinessNum(){
		return (String)_getParamBufferColumnValue(IDX_BusinessNum);
	}
	public void setBusinessNum(String _stringVal){
		_setParamBufferColumnValue(IDX_BusinessNum, _stringVal);	
	}	
  	@JSONField(
				serialize = false
			)
	@JsonIgnore
  	public Long getSrc_EventLineId(){
		return (Long)_getParamBufferColumnValue(IDX_Src_EventLineId);
	}
	public void setSrc_EventLineId(Long _longVal){
		_setParamBufferColumnValue(IDX_Src_EventLineId, _longVal);	
	}	
  	/**
  	 * SourceEntry is typed String in dtoMeta, unlike the neighbouring id columns, which are Long.
  	 */
  	@JSONField(
				serialize = false
			)
	@JsonIgnore
  	public String getSourceEntry(){
		return (String)_getParamBufferColumnValue(IDX_SourceEntry);
	}
	public void setSourceEntry(String _stringVal){
		_setParamBufferColumnValue(IDX_SourceEntry, _stringVal);	
	}	
  	@JSONField(
				serialize = false
			)
	@JsonIgnore
  	public Long getSrc_BillentryId(){
		return (Long)_getParamBufferColumnValue(IDX_Src_BillentryId);
	}
	public void setSrc_BillentryId(Long _longVal){
		_setParamBufferColumnValue(IDX_Src_BillentryId, _longVal);	
	}	
  	@JSONField(
				serialize = false
			)
	@JsonIgnore
  	public Long getMainCF_AssGrpId(){
		return (Long)_getParamBufferColumnValue(IDX_MainCF_AssGrpId);
	}
	public void setMainCF_AssGrpId(Long _longVal){
		_setParamBufferColumnValue(IDX_MainCF_AssGrpId, _longVal);	
	}	
  	@JSONField(
				serialize = false
			)
	@JsonIgnore
  	public Long getLineTypeId(){
		return (Long)_getParamBufferColumnValue(IDX_LineTypeId);
	}
	public void setLineTypeId(Long _longVal){
		_setParamBufferColumnValue(IDX_LineTypeId, _longVal);	
	}	
  	/**
  	 * Entrydc is read as a String, matching its String type in dtoMeta.
  	 */
  	@JSONField(
				serialize = false
			)
	@JsonIgnore
  	public String getEntrydc(){
		return (String)_getParamBufferColumnValue(IDX_Entrydc);
	}
	public void setEntrydc(String _stringVal){
		_setParamBufferColumnValue(IDX_Entrydc, _stringVal);	
	}	
  	/**
  	 * Unlike the other getters, this one does no cast. It passes the raw slot value through
  	 * ObjectConverterFactory.getCharacter, so a stored value that is not already a Character is
  	 * converted on read.
  	 */
  	@JSONField(
				serialize = false
			)
	@JsonIgnore
  	public Character getNeedMerge(){
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_NeedMerge));
	}
	/**
	 * Writes the Character itself into the slot; reading it back goes through the converter in
	 * getNeedMerge.
	 */
	public void setNeedMerge(Character _charVal){
		_setParamBufferColumnValue(IDX_NeedMerge, _charVal);	
	}	
  	/**
  	 * DimGrpValId occupies the last position, 28, so a new column appended after it takes index 29
  	 * in both dtoMeta arrays.
  	 */
  	@JSONField(
				serialize = false
			)
	@JsonIgnore
  	public Long getDimGrpValId(){
		return (Long)_getParamBufferColumnValue(IDX_DimGrpValId);
	}
	public void setDimGrpValId(Long _longVal){
		_setParamBufferColumnValue(IDX_DimGrpValId, _longVal);	
	}	

}
