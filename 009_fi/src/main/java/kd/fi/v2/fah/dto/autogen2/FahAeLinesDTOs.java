/*
 * Describes the 29 columns of table t_fah_ae_lines and gives typed access to their values, which
 * are kept by index in the base class's parameter buffer. Each IDX constant is a position in the
 * two parallel arrays, field names and field types, that build the static dtoMeta. Every instance
 * shares that one dtoMeta and hands it to the base class through getDtoMeta. Each getter passes
 * its IDX constant to _getParamBufferColumnValue and casts the result, and each setter passes the
 * index and value to _setParamBufferColumnValue. So an IDX value, its array position and its
 * accessor type must always agree.
 */
package kd.fi.v2.fah.dto.autogen2;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.math.BigDecimal;
import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 *  凭证分录表 DTO
 *
 */
public class FahAeLinesDTOs extends AbstractBaseDTOCollection
{
	
	/**
	 * Used twice: as the return value of getTableName and as the first argument when dtoMeta is
	 * built. Changing it changes both.
	 */
	public static final String DTO_TableName="t_fah_ae_lines";
	/**
	 * Returned only by getEntityName in this class. It is the table name without the "t_" prefix.
	 */
	public static final String DTO_EntityName="fah_ae_lines";
	
	/**
	 * 为DTO中的字段设置索引，方便使用索引直接取值
	 */
	// 列信息 - 索引值开始
	//columnMetas=id,entryId,seq,accountId,currencyId,measureUnitId,assGrpId,ori_Debit,ori_Credit,local_Debit,local_Credit,local_ExchangeRate,quantity,price,description,mainCF_ItemId,mainCF_Amount,supCF_ItemId,supCF_Amount,expire_Date,businessNum,src_EventLineId,sourceEntry,src_BillentryId,mainCF_AssGrpId,lineTypeId,entrydc,needMerge,dimGrpValId,
	public static final int IDX_Id = 0;
	/**
	 * Each IDX value selects the same slot in both metadata arrays; for example, 1 selects
	 * "entryId" and BaseProp. To insert a column, renumber every later constant and add the name
	 * and type at the matching position in both arrays.
	 */
	public static final int IDX_EntryId = 1;
	/**
	 * The only column whose metadata type is Int, which is why getSeq and setSeq use Integer
	 * instead of Long.
	 */
	public static final int IDX_Seq = 2;
	public static final int IDX_AccountId = 3;
	public static final int IDX_CurrencyId = 4;
	public static final int IDX_MeasureUnitId = 5;
	public static final int IDX_AssGrpId = 6;
	/**
	 * Indexes 7 through 13 are all declared Amount in the type array, including exchange rate,
	 * quantity and price, and all are read and written as BigDecimal.
	 */
	public static final int IDX_Ori_Debit = 7;
	public static final int IDX_Ori_Credit = 8;
	public static final int IDX_Local_Debit = 9;
	public static final int IDX_Local_Credit = 10;
	public static final int IDX_Local_ExchangeRate = 11;
	public static final int IDX_Quantity = 12;
	public static final int IDX_Price = 13;
	/**
	 * String-typed columns are at indexes 14, 20, 22, 26 and 27.
	 */
	public static final int IDX_Description = 14;
	public static final int IDX_MainCF_ItemId = 15;
	public static final int IDX_MainCF_Amount = 16;
	public static final int IDX_SupCF_ItemId = 17;
	public static final int IDX_SupCF_Amount = 18;
	/**
	 * The only column declared Date; its accessor uses java.util.Date.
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
	 * The metadata declares this column as String, but its accessors expose it as Character; the
	 * setter and getter convert between the two.
	 */
	public static final int IDX_NeedMerge = 27;
	/**
	 * The highest index, 28, is one less than the 29 entries in each metadata array.
	 */
	public static final int IDX_DimGrpValId = 28;
	// 列信息 - 索引值结束
	
	/**
	 * 列信息 - 直接保存在类中
	 */
	// 列信息 - 数组开始
	public static final SimpleBaseDTOMeta dtoMeta=SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
		// FIELD_Names
		new String[]{ 
			"id","entryId","seq","accountId","currencyId","measureUnitId","assGrpId","ori_Debit","ori_Credit","local_Debit","local_Credit","local_ExchangeRate","quantity","price","description","mainCF_ItemId","mainCF_Amount","supCF_ItemId","supCF_Amount","expire_Date","businessNum","src_EventLineId","sourceEntry","src_BillentryId","mainCF_AssGrpId","lineTypeId","entrydc","needMerge","dimGrpValId" 
		},
		// FIELD_Types
		new DataValueTypeEnum[]{ 
			DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Amount,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Amount,DataValueTypeEnum.Date,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp 
		}
	);
	// 列信息 - 数组结束
	
	protected SimpleBaseDTOMeta getDtoMeta()
	{
		// Returns the single static dtoMeta, so every instance reports the same column layout.
		return dtoMeta;
	}
	
	/**
	 * Both annotations keep fastjson and Jackson from writing an entityName property when they
	 * serialize an instance.
	 */
	@JSONField(serialize = false)
    @JsonIgnore
	public String getEntityName()
	{
		// A constant, so the result never depends on instance state.
		return DTO_EntityName;
	}
	
	/**
	 * Overrides the base method and, like getEntityName, is left out of JSON output by both
	 * libraries.
	 */
	@Override
	@JSONField(serialize = false)
    @JsonIgnore
	public String getTableName()
	{
		// Returns the same constant that dtoMeta was built with.
		return DTO_TableName;
	}
	
	/**
	 * Calls the base class's default constructor and takes no size.
	 */
	public FahAeLinesDTOs(){
	}
	
	/**
	 * Passes size to the base constructor unchanged; this class does not check it.
	 */
	public FahAeLinesDTOs(int size){
		super(size);
	}
	
	/**
	 * @return 字段名【Id】
	**/
	@JSONField(serialize = false)
	@JsonIgnore
     public Long getId()
    {
        // The cast assumes slot 0 holds a Long or null; any other type, even an Integer, throws
        // ClassCastException. Every column getter here is hidden from fastjson and Jackson
        // serialization by the same two annotations.
        return (Long)_getParamBufferColumnValue(IDX_Id);
    }
    
    /**
     * @param id 字段：【Id】
    **/	
    public void setId(Long id)
    {
        // Stores the value as given, with no null check, so null is written into the slot.
        this._setParamBufferColumnValue(IDX_Id,id);
    }
	
	/**
	 * @return 字段名【分录主表AE ID】
	**/
	@JSONField(serialize = false)
	@JsonIgnore
     public Long getEntryId()
    {
        return (Long)_getParamBufferColumnValue(IDX_EntryId);
    }
    
    /**
     * @param entryId 字段：【分录主表AE ID】
    **/	
    public void setEntryId(Long entryId)
    {
        this._setParamBufferColumnValue(IDX_EntryId,entryId);
    }
	
	/**
	 * @return 字段名【行号】
	**/
	@JSONField(serialize = false)
	@JsonIgnore
     public Integer getSeq()
    {
        // The Integer cast matches the Int type declared for this slot.
        return (Integer)_getParamBufferColumnValue(IDX_Seq);
    }
    
    /**
     * @param seq 字段：【行号】
    **/	
    public void setSeq(Integer seq)
    {
        // Stores an Integer, so the cast in getSeq succeeds on values set through this method.
        this._setParamBufferColumnValue(IDX_Seq,seq);
    }
	
	/**
	 * @return 字段名【会计科目】
	**/
	@JSONField(serialize = false)
	@JsonIgnore
     public Long getAccountId()
    {
        return (Long)_getParamBufferColumnValue(IDX_AccountId);
    }
    
    /**
     * @param accountId 字段：【会计科目】
    **/	
    public void setAccountId(Long accountId)
    {
        this._setParamBufferColumnValue(IDX_AccountId,accountId);
    }
	
	/**
	 * @return 字段名【核算币别】
	**/
	@JSONField(serialize = false)
	@JsonIgnore
     public Long getCurrencyId()
    {
        return (Long)_getParamBufferColumnValue(IDX_CurrencyId);
    }
    
    /**
     * @param currencyId 字段：【核算币别】
    **/	
    public void setCurrencyId(Long currencyId)
    {
        this._setParamBufferColumnValue(IDX_CurrencyId,currencyId);
    }
	
	/**
	 * @return 字段名【数量单位】
	**/
	@JSONField(serialize = false)
	@JsonIgnore
     public Long getMeasureUnitId()
    {
        return (Long)_getParamBufferColumnValue(IDX_MeasureUnitId);
    }
    
    /**
     * @param measureUnitId 字段：【数量单位】
    **/	
    public void setMeasureUnitId(Long measureUnitId)
    {
        this._setParamBufferColumnValue(IDX_MeasureUnitId,measureUnitId);
    }
	
	/**
	 * @return 字段名【辅助项分组】
	**/
	@JSONField(serialize = false)
	@JsonIgnore
     public Long getAssGrpId()
    {
        return (Long)_getParamBufferColumnValue(IDX_AssGrpId);
    }
    
    /**
     * @param assGrpId 字段：【辅助项分组】
    **/	
    public void setAssGrpId(Long assGrpId)
    {
        this._setParamBufferColumnValue(IDX_AssGrpId,assGrpId);
    }
	
	/**
	 * @return 字段名【原币借方金额】
	**/
	@JSONField(serialize = false)
	@JsonIgnore
     public BigDecimal getOri_Debit()
    {
        // Assumes a BigDecimal is stored; a Double or Long in this slot would fail the cast.
        return (BigDecimal)_getParamBufferColumnValue(IDX_Ori_Debit);
    }
    
    /**
     * @param ori_Debit 字段：【原币借方金额】
    **/	
    public void setOri_Debit(BigDecimal ori_Debit)
    {
        this._setParamBufferColumnValue(IDX_Ori_Debit,ori_Debit);
    }
	
	/**
	 * @return 字段名【原币贷方金额】
	**/
	@JSONField(serialize = false)
	@JsonIgnore
     public BigDecimal getOri_Credit()
    {
        return (BigDecimal)_getParamBufferColumnValue(IDX_Ori_Credit);
    }
    
    /**
     * @param ori_Credit 字段：【原币贷方金额】
    **/	
    public void setOri_Credit(BigDecimal ori_Credit)
    {
        this._setParamBufferColumnValue(IDX_Ori_Credit,ori_Credit);
    }
	
	/**
	 * @return 字段名【本位币借方金额】
	**/
	@JSONField(serialize = false)
	@JsonIgnore
     public BigDecimal getLocal_Debit()
    {
        return (BigDecimal)_getParamBufferColumnValue(IDX_Local_Debit);
    }
    
    /**
     * @param local_Debit 字段：【本位币借方金额】
    **/	
    public void setLocal_Debit(BigDecimal local_Debit)
    {
        this._setParamBufferColumnValue(IDX_Local_Debit,local_Debit);
    }
	
	/**
	 * @return 字段名【本位币贷方金额】
	**/
	@JSONField(serialize = false)
	@JsonIgnore
     public BigDecimal getLocal_Credit()
    {
        return (BigDecimal)_getParamBufferColumnValue(IDX_Local_Credit);
    }
    
    /**
     * @param local_Credit 字段：【本位币贷方金额】
    **/	
    public void setLocal_Credit(BigDecimal local_Credit)
    {
        this._setParamBufferColumnValue(IDX_Local_Credit,local_Credit);
    }
	
	/**
	 * @return 字段名【本位币汇率】
	**/
	@JSONField(serialize = false)
	@JsonIgnore
     public BigDecimal getLocal_ExchangeRate()
    {
        // Read from slot 11, which the metadata types as Amount, not as a separate rate type.
        return (BigDecimal)_getParamBufferColumnValue(IDX_Local_ExchangeRate);
    }
    
    /**
     * @param local_ExchangeRate 字段：【本位币汇率】
    **/	
    public void setLocal_ExchangeRate(BigDecimal local_ExchangeRate)
    {
        this._setParamBufferColumnValue(IDX_Local_ExchangeRate,local_ExchangeRate);
    }
	
	/**
	 * @return 字段名【数量】
	**/
	@JSONField(serialize = false)
	@JsonIgnore
     public BigDecimal getQuantity()
    {
        return (BigDecimal)_getParamBufferColumnValue(IDX_Quantity);
    }
    
    /**
     * @param quantity 字段：【数量】
    **/	
    public void setQuantity(BigDecimal quantity)
    {
        this._setParamBufferColumnValue(IDX_Quantity,quantity);
    }
	
	/**
	 * @return 字段名【单价】
	**/
	@JSONField(serialize = false)
	@JsonIgnore
     public BigDecimal getPrice()
    {
        return (BigDecimal)_getParamBufferColumnValue(IDX_Price);
    }
    
    /**
     * @param price 字段：【单价】
    **/	
    public void setPrice(BigDecimal price)
    {
        this._setParamBufferColumnValue(IDX_Price,price);
    }
	
	/**
	 * @return 字段名【摘要】
	**/
	@JSONField(serialize = false)
	@JsonIgnore
     public String getDescription()
    {
        // Returns the stored String directly, with no trimming or conversion.
        return (String)_getParamBufferColumnValue(IDX_Description);
    }
    
    /**
     * @param description 字段：【摘要】
    **/	
    public void setDescription(String description)
    {
        this._setParamBufferColumnValue(IDX_Description,description);
    }
	
	/**
	 * @return 字段名【现金流量表主要项目】
	**/
	@JSONField(serialize = false)
	@JsonIgnore
     public Long getMainCF_ItemId()
    {
        return (Long)_getParamBufferColumnValue(IDX_MainCF_ItemId);
    }
    
    /**
     * @param mainCF_ItemId 字段：【现金流量表主要项目】
    **/	
    public void setMainCF_ItemId(Long mainCF_ItemId)
    {
        this._setParamBufferColumnValue(IDX_MainCF_ItemId,mainCF_ItemId);
    }
	
	/**
	 * @return 字段名【主要项目金额】
	**/
	@JSONField(serialize = false)
	@JsonIgnore
     public BigDecimal getMainCF_Amount()
    {
        return (BigDecimal)_getParamBufferColumnValue(IDX_MainCF_Amount);
    }
    
    /**
     * @param mainCF_Amount 字段：【主要项目金额】
    **/	
    public void setMainCF_Amount(BigDecimal mainCF_Amount)
    {
        this._setParamBufferColumnValue(IDX_MainCF_Amount,mainCF_Amount);
    }
	
	/**
	 * @return 字段名【现金流补充项目】
	**/
	@JSONField(serialize = false)
	@JsonIgnore
     public Long getSupCF_ItemId()
    {
        return (Long)_getParamBufferColumnValue(IDX_SupCF_ItemId);
    }
    
    /**
     * @param supCF_ItemId 字段：【现金流补充项目】
    **/	
    public void setSupCF_ItemId(Long supCF_ItemId)
    {
        this._setParamBufferColumnValue(IDX_SupCF_ItemId,supCF_ItemId);
    }
	
	/**
	 * @return 字段名【补充项目金额】
	**/
	@JSONField(serialize = false)
	@JsonIgnore
     public BigDecimal getSupCF_Amount()
    {
        return (BigDecimal)_getParamBufferColumnValue(IDX_SupCF_Amount);
    }
    
    /**
     * @param supCF_Amount 字段：【补充项目金额】
    **/	
    public void setSupCF_Amount(BigDecimal supCF_Amount)
    {
        this._setParamBufferColumnValue(IDX_SupCF_Amount,supCF_Amount);
    }
	
	/**
	 * @return 字段名【到期日】
	**/
	@JSONField(serialize = false)
	@JsonIgnore
     public Date getExpire_Date()
    {
        // The cast to java.util.Date also accepts its subclasses, such as java.sql.Timestamp.
        return (Date)_getParamBufferColumnValue(IDX_Expire_Date);
    }
    
    /**
     * @param expire_Date 字段：【到期日】
    **/	
    public void setExpire_Date(Date expire_Date)
    {
        this._setParamBufferColumnValue(IDX_Expire_Date,expire_Date);
    }
	
	/**
	 * @return 字段名【业务单号】
	**/
	@JSONField(serialize = false)
	@JsonIgnore
     public String getBusinessNum()
    {
        return (String)_getParamBufferColumnValue(IDX_BusinessNum);
    }
    
    /**
     * @param businessNum 字段：【业务单号】
    **/	
    public void setBusinessNum(String businessNum)
    {
        this._setParamBufferColumnValue(IDX_BusinessNum,businessNum);
    }
	
	/**
	 * @return 字段名【来源事件行ID】
	**/
	@JSONField(serialize = false)
	@JsonIgnore
     public Long getSrc_EventLineId()
    {
        return (Long)_getParamBufferColumnValue(IDX_Src_EventLineId);
    }
    
    /**
     * @param src_EventLineId 字段：【来源事件行ID】
    **/	
    public void setSrc_EventLineId(Long src_EventLineId)
    {
        this._setParamBufferColumnValue(IDX_Src_EventLineId,src_EventLineId);
    }
	
	/**
	 * @return 字段名【分录ID】
	**/
	@JSONField(serialize = false)
	@JsonIgnore
     public String getSourceEntry()
    {
        // Unlike the Long ID columns nearby, this slot is a String, so numeric IDs must be stored
        // as text.
        return (String)_getParamBufferColumnValue(IDX_SourceEntry);
    }
    
    /**
     * @param sourceEntry 字段：【分录ID】
    **/	
    public void setSourceEntry(String sourceEntry)
    {
        this._setParamBufferColumnValue(IDX_SourceEntry,sourceEntry);
    }
	
	/**
	 * @return 字段名【源单据分录标识】
	**/
	@JSONField(serialize = false)
	@JsonIgnore
     public Long getSrc_BillentryId()
    {
        return (Long)_getParamBufferColumnValue(IDX_Src_BillentryId);
    }
    
    /**
     * @param src_BillentryId 字段：【源单据分录标识】
    **/	
    public void setSrc_BillentryId(Long src_BillentryId)
    {
        this._setParamBufferColumnValue(IDX_Src_BillentryId,src_BillentryId);
    }
	
	/**
	 * @return 字段名【主要项目辅助项】
	**/
	@JSONField(serialize = false)
	@JsonIgnore
     public Long getMainCF_AssGrpId()
    {
        return (Long)_getParamBufferColumnValue(IDX_MainCF_AssGrpId);
    }
    
    /**
     * @param mainCF_AssGrpId 字段：【主要项目辅助项】
    **/	
    public void setMainCF_AssGrpId(Long mainCF_AssGrpId)
    {
        this._setParamBufferColumnValue(IDX_MainCF_AssGrpId,mainCF_AssGrpId);
    }
	
	/**
	 * @return 字段名【分录类型】
	**/
	@JSONField(serialize = false)
	@JsonIgnore
     public Long getLineTypeId()
    {
        return (Long)_getParamBufferColumnValue(IDX_LineTypeId);
    }
    
    /**
     * @param lineTypeId 字段：【分录类型】
    **/	
    public void setLineTypeId(Long lineTypeId)
    {
        this._setParamBufferColumnValue(IDX_LineTypeId,lineTypeId);
    }
	
	/**
	 * @return 字段名【entrydc】
	**/
	@JSONField(serialize = false)
	@JsonIgnore
     public String getEntrydc()
    {
        return (String)_getParamBufferColumnValue(IDX_Entrydc);
    }
    
    /**
     * @param entrydc 字段：【entrydc】
    **/	
    public void setEntrydc(String entrydc)
    {
        this._setParamBufferColumnValue(IDX_Entrydc,entrydc);
    }
	
	/**
	 * @return 字段名【need_merge】
	**/
	@JSONField(serialize = false)
	@JsonIgnore
     public Character getNeedMerge()
    {
        // Unlike the other getters, this one converts instead of casting, because setNeedMerge
        // stores a String; casting that String to Character would throw.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_NeedMerge));
    }
    
    /**
     * @param needMerge 字段：【need_merge】
    **/	
    public void setNeedMerge(Character needMerge)
    {
        // Without the null check, String.valueOf would turn null into the text "null". With it,
        // null stays null and 'Y' is stored as "Y".
        this._setParamBufferColumnValue(IDX_NeedMerge,needMerge == null ? null : String.valueOf(needMerge));
    }
	
	/**
	 * @return 字段名【维度值ID】
	**/
	@JSONField(serialize = false)
	@JsonIgnore
     public Long getDimGrpValId()
    {
        // The last slot, 28, which the metadata declares as BaseProp.
        return (Long)_getParamBufferColumnValue(IDX_DimGrpValId);
    }
    
    /**
     * @param dimGrpValId 字段：【维度值ID】
    **/	
    public void setDimGrpValId(Long dimGrpValId)
    {
        // Writes the last column; nothing is stored beyond index 28.
        this._setParamBufferColumnValue(IDX_DimGrpValId,dimGrpValId);
    }

}
