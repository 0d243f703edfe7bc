/*
 * Gives typed, named get and set access to the columns of rows of t_fah_ae_lines, which are held
 * in the row buffer of AbstractBaseDTOCollection. Each IDX constant is a fixed column position.
 * The static dtoMeta lists the column names and value types in that same order. Every getter reads
 * the value at its position through _getParamBufferColumnValue and casts it to the Java type.
 * Every setter writes through _setParamBufferColumnValue. The base class reaches the column layout
 * through getDtoMeta, so all instances share one layout.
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
* DataBuffer of fah_ae_lines
*/
public class FahAeLines10DTOs extends AbstractBaseDTOCollection{
	
	/**
	 * The no-argument constructor leaves all sizing to the base collection.
	 */
	public FahAeLines10DTOs(){super();}
	/**
	 * initSize is passed unchanged to the base constructor; this class does not check its range.
	 */
	public FahAeLines10DTOs(int initSize){ super(initSize); }
	
	/**
	 * DTO_TableName names the physical table and DTO_EntityName names the entity. The literal
	 * passed when building dtoMeta below repeats DTO_TableName, so a change to one must be made to
	 * both.
	 */
	public static final String DTO_TableName = "t_fah_ae_lines";
	public static final String DTO_EntityName = "fah_ae_lines";
	/**
	 * The IDX constants must stay contiguous from 0 to 28 and match the order of both arrays in
	 * dtoMeta. For example, IDX_Seq = 2 selects "seq" in the names array and Int in the types
	 * array. A new column needs a new constant, plus a new entry at the same position in each
	 * array.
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
	 * The two parallel arrays have 29 entries each, one per IDX constant, and entry i in both
	 * describes column i. For example, position 19 pairs "expire_Date" with Date, and position 27
	 * pairs "needMerge" with String. Inserting into or reordering either array alone would shift
	 * every later column and break the casts in the getters.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta("t_fah_ae_lines",
				new String[]{"id","entryId","seq","accountId","currencyId","measureUnitId","assGrpId","ori_Debit","ori_Credit","local_Debit","local_Credit","local_ExchangeRate","quantity","price","description","mainCF_ItemId","mainCF_Amount","supCF_ItemId","supCF_Amount","expire_Date","businessNum","src_EventLineId","sourceEntry","src_BillentryId","mainCF_AssGrpId","lineTypeId","entrydc","needMerge","dimGrpValId"},
				new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Amount,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Amount,DataValueTypeEnum.Date,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp});
	
	/**
	 * Returns the shared static layout, so the base class sees the same column metadata for every
	 * instance.
	 */
	@Override
	protected SimpleBaseDTOMeta getDtoMeta(){ return dtoMeta; }
	
	/**
	 * Excluded from both fastjson and Jackson output, so the entity name is not written as a JSON
	 * property.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public String getEntityName(){ return DTO_EntityName; }
	
	/**
	 * Overrides the base method and is likewise hidden from JSON, so only the buffer's own data
	 * gets serialized.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	@Override
	public String getTableName(){ return DTO_TableName; }
	
    /**
     * Each typed getter is hidden from both JSON libraries, so the same value is not emitted a
     * second time as a named property. The cast throws ClassCastException when the stored object
     * is not a Long. Setters carry no annotations and store their argument without checking it.
     */
    @JSONField(serialize=false)
	@JsonIgnore
	public Long getId(){return (Long)_getParamBufferColumnValue(IDX_Id);}
	public void setId(Long id){_setParamBufferColumnValue(IDX_Id, id);}
	
    @JSONField(serialize=false)
	@JsonIgnore
	public Long getEntryId(){return (Long)_getParamBufferColumnValue(IDX_EntryId);}
	public void setEntryId(Long entryId){_setParamBufferColumnValue(IDX_EntryId, entryId);}
	
    /**
     * The Integer cast matches the Int type that dtoMeta declares at position 2; seq is the only
     * Int column.
     */
    @JSONField(serialize=false)
	@JsonIgnore
	public Integer getSeq(){return (Integer)_getParamBufferColumnValue(IDX_Seq);}
	public void setSeq(Integer seq){_setParamBufferColumnValue(IDX_Seq, seq);}
	
    @JSONField(serialize=false)
	@JsonIgnore
	public Long getAccountId(){return (Long)_getParamBufferColumnValue(IDX_AccountId);}
	public void setAccountId(Long accountId){_setParamBufferColumnValue(IDX_AccountId, accountId);}
	
    @JSONField(serialize=false)
	@JsonIgnore
	public Long getCurrencyId(){return (Long)_getParamBufferColumnValue(IDX_CurrencyId);}
	public void setCurrencyId(Long currencyId){_setParamBufferColumnValue(IDX_CurrencyId, currencyId);}
	
    @JSONField(serialize=false)
	@JsonIgnore
	public Long getMeasureUnitId(){return (Long)_getParamBufferColumnValue(IDX_MeasureUnitId);}
	public void setMeasureUnitId(Long measureUnitId){_setParamBufferColumnValue(IDX_MeasureUnitId, measureUnitId);}
	
    @JSONField(serialize=false)
	@JsonIgnore
	public Long getAssGrpId(){return (Long)_getParamBufferColumnValue(IDX_AssGrpId);}
	public void setAssGrpId(Long assGrpId){_setParamBufferColumnValue(IDX_AssGrpId, assGrpId);}
	
    /**
     * Every column typed Amount in dtoMeta is read as BigDecimal. Ori_Debit and the other amount
     * columns therefore expect BigDecimal values to have been stored.
     */
    @JSONField(serialize=false)
	@JsonIgnore
	public BigDecimal getOri_Debit(){return (BigDecimal)_getParamBufferColumnValue(IDX_Ori_Debit);}
	public void setOri_Debit(BigDecimal ori_Debit){_setParamBufferColumnValue(IDX_Ori_Debit, ori_Debit);}
	
    @JSONField(serialize=false)
	@JsonIgnore
	public BigDecimal getOri_Credit(){return (BigDecimal)_getParamBufferColumnValue(IDX_Ori_Credit);}
	public void setOri_Credit(BigDecimal ori_Credit){_setParamBufferColumnValue(IDX_Ori_Credit, ori_Credit);}
	
    @JSONField(serialize=false)
	@JsonIgnore
	public BigDecimal getLocal_Debit(){return (BigDecimal)_getParamBufferColumnValue(IDX_Local_Debit);}
	public void setLocal_Debit(BigDecimal local_Debit){_setParamBufferColumnValue(IDX_Local_Debit, local_Debit);}
	
    @JSONField(serialize=false)
	@JsonIgnore
	public BigDecimal getLocal_Credit(){return (BigDecimal)_getParamBufferColumnValue(IDX_Local_Credit);}
	public void setLocal_Credit(BigDecimal local_Credit){_setParamBufferColumnValue(IDX_Local_Credit, local_Credit);}
	
    /**
     * The exchange rate is typed Amount, not a separate rate type, so it goes through the same
     * BigDecimal cast as the money columns.
     */
    @JSONField(serialize=false)
	@JsonIgnore
	public BigDecimal getLocal_ExchangeRate(){return (BigDecimal)_getParamBufferColumnValue(IDX_Local_ExchangeRate);}
	public void setLocal_ExchangeRate(BigDecimal local_ExchangeRate){_setParamBufferColumnValue(IDX_Local_ExchangeRate, local_ExchangeRate);}
	
    @JSONField(serialize=false)
	@JsonIgnore
	public BigDecimal getQuantity(){return (BigDecimal)_getParamBufferColumnValue(IDX_Quantity);}
	public void setQuantity(BigDecimal quantity){_setParamBufferColumnValue(IDX_Quantity, quantity);}
	
    @JSONField(serialize=false)
	@JsonIgnore
	public BigDecimal getPrice(){return (BigDecimal)_getParamBufferColumnValue(IDX_Price);}
	public void setPrice(BigDecimal price){_setParamBufferColumnValue(IDX_Price, price);}
	
    /**
     * String columns such as description are returned by a plain cast, so a null stored value
     * comes back as null.
     */
    @JSONField(serialize=false)
	@JsonIgnore
	public String getDescription(){return (String)_getParamBufferColumnValue(IDX_Description);}
	public void setDescription(String description){_setParamBufferColumnValue(IDX_Description, description);}
	
    @JSONField(serialize=false)
	@JsonIgnore
	public Long getMainCF_ItemId(){return (Long)_getParamBufferColumnValue(IDX_MainCF_ItemId);}
	public void setMainCF_ItemId(Long mainCF_ItemId){_setParamBufferColumnValue(IDX_MainCF_ItemId, mainCF_ItemId);}
	
    @JSONField(serialize=false)
	@JsonIgnore
	public BigDecimal getMainCF_Amount(){return (BigDecimal)_getParamBufferColumnValue(IDX_MainCF_Amount);}
	public void setMainCF_Amount(BigDecimal mainCF_Amount){_setParamBufferColumnValue(IDX_MainCF_Amount, mainCF_Amount);}
	
    @JSONField(serialize=false)
	@JsonIgnore
	public Long getSupCF_ItemId(){return (Long)_getParamBufferColumnValue(IDX_SupCF_ItemId);}
	public void setSupCF_ItemId(Long supCF_ItemId){_setParamBufferColumnValue(IDX_SupCF_ItemId, supCF_ItemId);}
	
    @JSONField(serialize=false)
	@JsonIgnore
	public BigDecimal getSupCF_Amount(){return (BigDecimal)_getParamBufferColumnValue(IDX_SupCF_Amount);}
	public void setSupCF_Amount(BigDecimal supCF_Amount){_setParamBufferColumnValue(IDX_SupCF_Amount, supCF_Amount);}
	
    /**
     * Reads the value as java.util.Date, matching the Date type at position 19.
     */
    @JSONField(serialize=false)
	@JsonIgnore
	public Date getExpire_Date(){return (Date)_getParamBufferColumnValue(IDX_Expire_Date);}
	public void setExpire_Date(Date expire_Date){_setParamBufferColumnValue(IDX_Expire_Date, expire_Date);}
	
    @JSONField(serialize=false)
	@JsonIgnore
	public String getBusinessNum(){return (String)_getParamBufferColumnValue(IDX_BusinessNum);}
	public void setBusinessNum(String businessNum){_setParamBufferColumnValue(IDX_BusinessNum, businessNum);}
	
    @JSONField(serialize=false)
	@JsonIgnore
	public Long getSrc_EventLineId(){return (Long)_getParamBufferColumnValue(IDX_Src_EventLineId);}
	public void setSrc_EventLineId(Long src_EventLineId){_setParamBufferColumnValue(IDX_Src_EventLineId, src_EventLineId);}
	
    /**
     * sourceEntry is typed String in dtoMeta, unlike the Long-valued source id columns next to it.
     */
    @JSONField(serialize=false)
	@JsonIgnore
	public String getSourceEntry(){return (String)_getParamBufferColumnValue(IDX_SourceEntry);}
	public void setSourceEntry(String sourceEntry){_setParamBufferColumnValue(IDX_SourceEntry, sourceEntry);}
	
    @JSONField(serialize=false)
	@JsonIgnore
	public Long getSrc_BillentryId(){return (Long)_getParamBufferColumnValue(IDX_Src_BillentryId);}
	public void setSrc_BillentryId(Long src_BillentryId){_setParamBufferColumnValue(IDX_Src_BillentryId, src_BillentryId);}
	
    @JSONField(serialize=false)
	@JsonIgnore
	public Long getMainCF_AssGrpId(){return (Long)_getParamBufferColumnValue(IDX_MainCF_AssGrpId);}
	public void setMainCF_AssGrpId(Long mainCF_AssGrpId){_setParamBufferColumnValue(IDX_MainCF_AssGrpId, mainCF_AssGrpId);}
	
    @JSONField(serialize=false)
	@JsonIgnore
	public Long getLineTypeId(){return (Long)_getParamBufferColumnValue(IDX_LineTypeId);}
	public void setLineTypeId(Long lineTypeId){_setParamBufferColumnValue(IDX_LineTypeId, lineTypeId);}
	
    /**
     * entrydc is stored and returned as a String, matching its String type in dtoMeta.
     */
    @JSONField(serialize=false)
	@JsonIgnore
	public String getEntrydc(){return (String)_getParamBufferColumnValue(IDX_Entrydc);}
	public void setEntrydc(String entrydc){_setParamBufferColumnValue(IDX_Entrydc, entrydc);}
	
    /**
     * Unlike the other getters, this one passes the raw value through
     * ObjectConverterFactory.getCharacter instead of casting it. dtoMeta types this column as
     * String while the accessor works in Character, so a direct cast would fail whenever the
     * stored object is not a Character.
     */
    @JSONField(serialize=false)
	@JsonIgnore
	public Character getNeedMerge(){return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_NeedMerge));}
	/**
	 * The setter stores the Character object as given; only reading converts it.
	 */
	public void setNeedMerge(Character needMerge){_setParamBufferColumnValue(IDX_NeedMerge, needMerge);}
	
    /**
     * The last column, position 28, has the same Long cast as the other BaseProp columns and
     * closes the 29-column layout.
     */
    @JSONField(serialize=false)
	@JsonIgnore
	public Long getDimGrpValId(){return (Long)_getParamBufferColumnValue(IDX_DimGrpValId);}
	public void setDimGrpValId(Long dimGrpValId){_setParamBufferColumnValue(IDX_DimGrpValId, dimGrpValId);}
	

}
