/*
 * Defines the column layout of table t_fah_voucherentry_if and gives typed getters and setters
 * over it. A static block builds one SimpleBaseDTOMeta from two parallel arrays, 28 column names
 * and 28 DataValueTypeEnum types, and getDtoMeta hands that shared instance to the
 * AbstractBaseDTOCollection base. Each getX/setX pair passes its IDX_ constant to the base methods
 * _getParamBufferColumnValue and _setParamBufferColumnValue, so the constants, the name positions
 * and the type positions must all agree. Most getters cast the raw Object to the Java type that
 * matches the column's metadata type, while getIsMerge converts it.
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
 * 总账分录接口 DTOs  
 * 源映射表名字-fah_voucherentry_if  
 */
public class FahVoucherentryIf11DTOs extends AbstractBaseDTOCollection
{
	/**
	 * Returned by getTableName and also passed as the first argument to buildSimpleBaseDTOMeta, so
	 * the metadata and the reported table name come from one constant.
	 */
	public static final String DTO_TableName="t_fah_voucherentry_if";
	/**
	 * Returned by getEntityName. It is kept as a separate constant from DTO_TableName, so changing
	 * one does not change the other.
	 */
	public static final String DTO_EntityName="fah_voucherentry_if";
	
	/**
	 * Column positions run from 0 to 27. Each value is the index of the matching entry in both
	 * arrays of the static block: IDX_Seq = 13 picks "seq" and DataValueTypeEnum.Int. To add or
	 * reorder a column, shift these constants and both arrays together, or an accessor will read a
	 * different column and will probably fail its cast.
	 */
	public static final int IDX_EntryId=0;
	public static final int IDX_Id=1;
	public static final int IDX_AccountId=2;
	public static final int IDX_CurrencyId=3;
	public static final int IDX_LocalExchangeRate=4;
	public static final int IDX_MeasureunitId=5;
	public static final int IDX_AssgrpId=6;
	public static final int IDX_OriginalDebit=7;
	public static final int IDX_OriginalCredit=8;
	public static final int IDX_LocalDebit=9;
	public static final int IDX_LocalCredit=10;
	public static final int IDX_Quantity=11;
	public static final int IDX_Price=12;
	public static final int IDX_Seq=13;
	public static final int IDX_Description=14;
	public static final int IDX_EntryDC=15;
	public static final int IDX_MaincfItemId=16;
	public static final int IDX_MaincfAssgrpId=17;
	public static final int IDX_SuppcfItemId=18;
	public static final int IDX_SuppcfAmount=19;
	public static final int IDX_MaincfAmount=20;
	public static final int IDX_ExpireDate=21;
	public static final int IDX_BusinessNum=22;
	public static final int IDX_OrgId=23;
	public static final int IDX_PeriodId=24;
	public static final int IDX_GrpKeyHash=25;
	public static final int IDX_LineTypeId=26;
	/**
	 * This is the highest index. 27 + 1 gives 28 columns, which is the length of the names array
	 * and of the types array.
	 */
	public static final int IDX_IsMerge=27;
	
	/**
	 * Built once when the class is initialised and shared by every instance through getDtoMeta.
	 * Because it is final, it cannot be replaced afterwards.
	 */
	public static final SimpleBaseDTOMeta dtoMeta;
	
	static
	{
		// The two arrays are positional pairs: the n-th name, the n-th type and the IDX_ constant
		// with value n all describe the same column. The getters below read Amount columns as
		// BigDecimal, BaseProp as Long, Int as Integer, Date as Date and String as String. ismerge
		// is the one String column that is read back as a Character.
		dtoMeta=SimpleBaseDTOMeta.buildSimpleBaseDTOMeta( 
				 DTO_TableName
				,new String[] {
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
				new DataValueTypeEnum[] {
				 DataValueTypeEnum.BaseProp //entryId
				,DataValueTypeEnum.BaseProp //id
				,DataValueTypeEnum.BaseProp //accountId
				,DataValueTypeEnum.BaseProp //currencyId
				,DataValueTypeEnum.Amount //localExchangeRate
				,DataValueTypeEnum.BaseProp //measureunitId
				,DataValueTypeEnum.BaseProp //assgrpId
				,DataValueTypeEnum.Amount //originalDebit
				,DataValueTypeEnum.Amount //originalCredit
				,DataValueTypeEnum.Amount //localDebit
				,DataValueTypeEnum.Amount //localCredit
				,DataValueTypeEnum.Amount //quantity
				,DataValueTypeEnum.Amount //price
				,DataValueTypeEnum.Int //seq
				,DataValueTypeEnum.String //description
				,DataValueTypeEnum.String //entryDC
				,DataValueTypeEnum.BaseProp //maincfItemId
				,DataValueTypeEnum.BaseProp //maincfAssgrpId
				,DataValueTypeEnum.BaseProp //suppcfItemId
				,DataValueTypeEnum.Amount //suppcfAmount
				,DataValueTypeEnum.Amount //maincfAmount
				,DataValueTypeEnum.Date //expireDate
				,DataValueTypeEnum.String //businessNum
				,DataValueTypeEnum.BaseProp //orgId
				,DataValueTypeEnum.BaseProp //periodId
				,DataValueTypeEnum.BaseProp //grpKeyHash
				,DataValueTypeEnum.BaseProp //lineTypeId
				,DataValueTypeEnum.String //ismerge
				}
			);
	}
	
	/**
	 * Calls the base collection constructor with no arguments.
	 */
	public FahVoucherentryIf11DTOs()
	{
		super();
	}
	
	/**
	 * Passes initSize unchanged to the base constructor.
	 */
	public FahVoucherentryIf11DTOs( int initSize )
	{
		super( initSize );
	}
	
	/**
	 * The base class calls this to reach the column metadata. It returns the single static
	 * dtoMeta, so every instance reports the same layout.
	 */
	protected SimpleBaseDTOMeta getDtoMeta()
	{ return dtoMeta; }
	
	/**
	 * Hidden from fastjson and Jackson serialization, so the entity name is not written out as a
	 * data property.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName()
	{ return DTO_EntityName; }
	
	/**
	 * Overrides the base table-name accessor. Like the column getters, it is hidden from both JSON
	 * libraries.
	 */
	@Override
	@JSONField(serialize = false)
	@JsonIgnore
	public String getTableName()
	{ return DTO_TableName; }
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getEntryId()
	{ return (Long)_getParamBufferColumnValue( IDX_EntryId ); }
	public void setEntryId( Long val )
	{ _setParamBufferColumnValue( IDX_EntryId , val ); }
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getId()
	{ return (Long)_getParamBufferColumnValue( IDX_Id ); }
	public void setId( Long val )
	{ _setParamBufferColumnValue( IDX_Id , val ); }
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getAccountId()
	{ return (Long)_getParamBufferColumnValue( IDX_AccountId ); }
	public void setAccountId( Long val )
	{ _setParamBufferColumnValue( IDX_AccountId , val ); }
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getCurrencyId()
	{ return (Long)_getParamBufferColumnValue( IDX_CurrencyId ); }
	public void setCurrencyId( Long val )
	{ _setParamBufferColumnValue( IDX_CurrencyId , val ); }
	
	/**
	 * Index 4 is typed Amount in the metadata, which is why this getter casts to BigDecimal and
	 * not to Long like the id columns around it.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getLocalExchangeRate()
	{ return (BigDecimal)_getParamBufferColumnValue( IDX_LocalExchangeRate ); }
	public void setLocalExchangeRate( BigDecimal val )
	{ _setParamBufferColumnValue( IDX_LocalExchangeRate , val ); }
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getMeasureunitId()
	{ return (Long)_getParamBufferColumnValue( IDX_MeasureunitId ); }
	public void setMeasureunitId( Long val )
	{ _setParamBufferColumnValue( IDX_MeasureunitId , val ); }
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getAssgrpId()
	{ return (Long)_getParamBufferColumnValue( IDX_AssgrpId ); }
	public void setAssgrpId( Long val )
	{ _setParamBufferColumnValue( IDX_AssgrpId , val ); }
	
	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getOriginalDebit()
	{ return (BigDecimal)_getParamBufferColumnValue( IDX_OriginalDebit ); }
	public void setOriginalDebit( BigDecimal val )
	{ _setParamBufferColumnValue( IDX_OriginalDebit , val ); }
	
	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getOriginalCredit()
	{ return (BigDecimal)_getParamBufferColumnValue( IDX_OriginalCredit ); }
	public void setOriginalCredit( BigDecimal val )
	{ _setParamBufferColumnValue( IDX_OriginalCredit , val ); }
	
	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getLocalDebit()
	{ return (BigDecimal)_getParamBufferColumnValue( IDX_LocalDebit ); }
	public void setLocalDebit( BigDecimal val )
	{ _setParamBufferColumnValue( IDX_LocalDebit , val ); }
	
	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getLocalCredit()
	{ return (BigDecimal)_getParamBufferColumnValue( IDX_LocalCredit ); }
	public void setLocalCredit( BigDecimal val )
	{ _setParamBufferColumnValue( IDX_LocalCredit , val ); }
	
	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getQuantity()
	{ return (BigDecimal)_getParamBufferColumnValue( IDX_Quantity ); }
	public void setQuantity( BigDecimal val )
	{ _setParamBufferColumnValue( IDX_Quantity , val ); }
	
	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getPrice()
	{ return (BigDecimal)_getParamBufferColumnValue( IDX_Price ); }
	public void setPrice( BigDecimal val )
	{ _setParamBufferColumnValue( IDX_Price , val ); }
	
	/**
	 * Index 13 is the only Int column, so this is the only getter that casts to Integer.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getSeq()
	{ return (Integer)_getParamBufferColumnValue( IDX_Seq ); }
	public void setSeq( Integer val )
	{ _setParamBufferColumnValue( IDX_Seq , val ); }
	
	@JSONField(serialize = false)
	@JsonIgnore
	public String getDescription()
	{ return (String)_getParamBufferColumnValue( IDX_Description ); }
	public void setDescription( String val )
	{ _setParamBufferColumnValue( IDX_Description , val ); }
	
	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntryDC()
	{ return (String)_getParamBufferColumnValue( IDX_EntryDC ); }
	public void setEntryDC( String val )
	{ _setParamBufferColumnValue( IDX_EntryDC , val ); }
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getMaincfItemId()
	{ return (Long)_getParamBufferColumnValue( IDX_MaincfItemId ); }
	public void setMaincfItemId( Long val )
	{ _setParamBufferColumnValue( IDX_MaincfItemId , val ); }
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getMaincfAssgrpId()
	{ return (Long)_getParamBufferColumnValue( IDX_MaincfAssgrpId ); }
	public void setMaincfAssgrpId( Long val )
	{ _setParamBufferColumnValue( IDX_MaincfAssgrpId , val ); }
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSuppcfItemId()
	{ return (Long)_getParamBufferColumnValue( IDX_SuppcfItemId ); }
	public void setSuppcfItemId( Long val )
	{ _setParamBufferColumnValue( IDX_SuppcfItemId , val ); }
	
	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getSuppcfAmount()
	{ return (BigDecimal)_getParamBufferColumnValue( IDX_SuppcfAmount ); }
	public void setSuppcfAmount( BigDecimal val )
	{ _setParamBufferColumnValue( IDX_SuppcfAmount , val ); }
	
	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getMaincfAmount()
	{ return (BigDecimal)_getParamBufferColumnValue( IDX_MaincfAmount ); }
	public void setMaincfAmount( BigDecimal val )
	{ _setParamBufferColumnValue( IDX_MaincfAmount , val ); }
	
	/**
	 * Index 21 is the only Date column, matching DataValueTypeEnum.Date in the metadata, and this
	 * getter casts to java.util.Date.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Date getExpireDate()
	{ return (Date)_getParamBufferColumnValue( IDX_ExpireDate ); }
	public void setExpireDate( Date val )
	{ _setParamBufferColumnValue( IDX_ExpireDate , val ); }
	
	@JSONField(serialize = false)
	@JsonIgnore
	public String getBusinessNum()
	{ return (String)_getParamBufferColumnValue( IDX_BusinessNum ); }
	public void setBusinessNum( String val )
	{ _setParamBufferColumnValue( IDX_BusinessNum , val ); }
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getOrgId()
	{ return (Long)_getParamBufferColumnValue( IDX_OrgId ); }
	public void setOrgId( Long val )
	{ _setParamBufferColumnValue( IDX_OrgId , val ); }
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getPeriodId()
	{ return (Long)_getParamBufferColumnValue( IDX_PeriodId ); }
	public void setPeriodId( Long val )
	{ _setParamBufferColumnValue( IDX_PeriodId , val ); }
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getGrpKeyHash()
	{ return (Long)_getParamBufferColumnValue( IDX_GrpKeyHash ); }
	public void setGrpKeyHash( Long val )
	{ _setParamBufferColumnValue( IDX_GrpKeyHash , val ); }
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getLineTypeId()
	{ return (Long)_getParamBufferColumnValue( IDX_LineTypeId ); }
	public void setLineTypeId( Long val )
	{ _setParamBufferColumnValue( IDX_LineTypeId , val ); }
	
	/**
	 * This getter converts the value instead of casting it. The raw value at index 27, which the
	 * metadata declares as String, goes through ObjectConverterFactory.getCharacter, so the stored
	 * object does not have to be a Character already.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getIsMerge()
	{ return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue( IDX_IsMerge )); }
	/**
	 * Stores the Character as given. Reads of this column always go back through getCharacter.
	 */
	public void setIsMerge( Character val )
	{ _setParamBufferColumnValue( IDX_IsMerge , val ); }
	
	
}
