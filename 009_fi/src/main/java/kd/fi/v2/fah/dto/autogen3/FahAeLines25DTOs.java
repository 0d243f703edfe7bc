/*
 * Gives typed get and set access to the 29 columns of table t_fah_ae_lines without keeping any
 * fields of its own. Every value lives in the parameter buffer of AbstractBaseDTOCollection,
 * addressed by the IDX_ constants. The static dtoMeta lists each column's property name and
 * DataValueTypeEnum in that same index order, and the protected getDtoMeta override hands it to
 * the base class. Each setter writes straight into its slot, and each getter reads the slot back
 * and casts it to the Java type paired with that column's kind. The one exception is needMerge,
 * which is converted through ObjectConverterFactory instead of cast.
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
 * <pre>
 * 分录DTO
 * 记录凭证中分录信息明细,对应的是同一个单据的分录行的Table
 * </pre>
 *
 * auto gen and don't touch it!
 */
public class FahAeLines25DTOs extends AbstractBaseDTOCollection 
{
	
	/**
	 * The table name is used twice: it is the first argument to buildSimpleBaseDTOMeta, and
	 * getTableName returns it, so the metadata and the reported table always agree. DTO_EntityName
	 * is only returned by getEntityName.
	 */
	public static final String DTO_TableName = "t_fah_ae_lines";
	public static final String DTO_EntityName = "fah_ae_lines";
	
	/**
	 * Each IDX_ value is a column position, and it must equal the position of the same field in
	 * both arrays passed to dtoMeta. For example, IDX_Local_ExchangeRate is 11, and entry 11 of
	 * the names array is "local_ExchangeRate" and entry 11 of the types array is Amount. The
	 * values run from 0 to 28 with no gaps. Renumbering or inserting one without shifting both
	 * arrays misaligns every later getter and setter.
	 */
	public static final int  IDX_Id = 0 ;// 主键
	public static final int  IDX_EntryId = 1 ;// 分录实体ID
	public static final int  IDX_Seq = 2 ;// 行号
	public static final int  IDX_AccountId = 3 ;// 科目ID
	public static final int  IDX_CurrencyId = 4 ;// 币种ID
	public static final int  IDX_MeasureUnitId = 5 ;// 计量单位ID
	public static final int  IDX_AssGrpId = 6 ;// 辅助组ID
	public static final int  IDX_Ori_Debit = 7 ;// 原币借方发生额
	public static final int  IDX_Ori_Credit = 8 ;// 原币贷方发生额
	public static final int  IDX_Local_Debit = 9 ;// 本位币借方发生额
	public static final int  IDX_Local_Credit = 10 ;// 本位币贷方发生额
	public static final int  IDX_Local_ExchangeRate = 11 ;// 折算率
	public static final int  IDX_Quantity = 12 ;// 数量
	public static final int  IDX_Price = 13 ;// 单价
	public static final int  IDX_Description = 14 ;// 摘要
	public static final int  IDX_MainCF_ItemId = 15 ;// 现金流量主项目
	public static final int  IDX_MainCF_Amount = 16 ;// 现金流量主项目金额
	public static final int  IDX_SupCF_ItemId = 17 ;// 现金流量补充项目
	public static final int  IDX_SupCF_Amount = 18 ;// 现金流量补充项目金额
	public static final int  IDX_Expire_Date = 19 ;// 失效日期
	public static final int  IDX_BusinessNum = 20 ;// 业务编号
	public static final int  IDX_Src_EventLineId = 21 ;// 业务事件分录ID
	public static final int  IDX_SourceEntry = 22 ;// 来源分录
	public static final int  IDX_Src_BillentryId = 23 ;// 来源单据分录ID
	public static final int  IDX_MainCF_AssGrpId = 24 ;// 现金流量主项目辅助组ID
	public static final int  IDX_LineTypeId = 25 ;// 分录类型ID
	public static final int  IDX_Entrydc = 26 ;// 借贷方向码
	public static final int  IDX_NeedMerge = 27 ;// 合并标识
	public static final int  IDX_DimGrpValId = 28 ;// 分析维值组
	
	/**
	 * Two parallel arrays of 29 entries each, one of property names and one of value kinds, are
	 * built once when the class loads and are shared by every instance. Throughout this class,
	 * BaseProp columns are read as Long, Amount as BigDecimal, Int as Integer, Date as
	 * java.util.Date and String as String. The exception is needMerge, which is listed as String
	 * but exposed as Character.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,new String[] 
	{
		"id",
		"entryId",
		"seq",
		"accountId",
		"currencyId",
		"measureUnitId",
		"assGrpId",
		"ori_Debit",
		"ori_Credit",
		"local_Debit",
		"local_Credit",
		"local_ExchangeRate",
		"quantity",
		"price",
		"description",
		"mainCF_ItemId",
		"mainCF_Amount",
		"supCF_ItemId",
		"supCF_Amount",
		"expire_Date",
		"businessNum",
		"src_EventLineId",
		"sourceEntry",
		"src_BillentryId",
		"mainCF_AssGrpId",
		"lineTypeId",
		"entrydc",
		"needMerge",
		"dimGrpValId",
	},new DataValueTypeEnum[] 
    {
		DataValueTypeEnum.BaseProp,
		DataValueTypeEnum.BaseProp,
		DataValueTypeEnum.Int,
		DataValueTypeEnum.BaseProp,
		DataValueTypeEnum.BaseProp,
		DataValueTypeEnum.BaseProp,
		DataValueTypeEnum.BaseProp,
		DataValueTypeEnum.Amount,
		DataValueTypeEnum.Amount,
		DataValueTypeEnum.Amount,
		DataValueTypeEnum.Amount,
		DataValueTypeEnum.Amount,
		DataValueTypeEnum.Amount,
		DataValueTypeEnum.Amount,
		DataValueTypeEnum.String,
		DataValueTypeEnum.BaseProp,
		DataValueTypeEnum.Amount,
		DataValueTypeEnum.BaseProp,
		DataValueTypeEnum.Amount,
		DataValueTypeEnum.Date,
		DataValueTypeEnum.String,
		DataValueTypeEnum.BaseProp,
		DataValueTypeEnum.String,
		DataValueTypeEnum.BaseProp,
		DataValueTypeEnum.BaseProp,
		DataValueTypeEnum.BaseProp,
		DataValueTypeEnum.String,
		DataValueTypeEnum.String,
		DataValueTypeEnum.BaseProp,
    });
	
	/**
	 * Adds nothing beyond the base class's no-argument constructor.
	 */
	public FahAeLines25DTOs() 
	{
		
	}
	
	/**
	 * Passes initialSize through unchanged; any zero or negative value is left to
	 * AbstractBaseDTOCollection to handle.
	 */
	public FahAeLines25DTOs(int initialSize) 
	{
		super(initialSize);
	}
	
	/**
	 * Returns the single static dtoMeta reference, not a per-instance object, so every
	 * FahAeLines25DTOs shares one column layout.
	 */
	@Override
	protected SimpleBaseDTOMeta getDtoMeta()
	{
		return dtoMeta ;
	}
	
	/**
	 * serialize=false for fastjson and JsonIgnore for Jackson keep this constant out of serialized
	 * output, so no "entityName" property is written next to the column data.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	@Override
	public String getEntityName()
    {
    	return DTO_EntityName ;
    }
	
	/**
	 * Hidden from fastjson and Jackson output in the same way as getEntityName.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	@Override
	public String getTableName()
    {
    	return DTO_TableName ;
    }
	
	// 主键
	
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getId() 
	{
		// Reads the raw slot at IDX_Id and casts it to Long. If some other type was stored there,
		// such as an Integer, the cast throws ClassCastException. A null passes through the cast
		// and is returned as null. Every other getter follows this pattern except getNeedMerge.
		return (Long)_getParamBufferColumnValue(IDX_Id);
	}
	
	/**
	 * <pre>
	 * 主键
	 * </pre>
	 * 
	 * Long
	 */
	public void setId(Long id)
	{
		// Writes the value into slot 0 with no checks here, and null is accepted. Because the
		// parameter type is Long, the cast in getId stays valid for values set through this
		// method.
		_setParamBufferColumnValue(IDX_Id, id);
	}
	
	// 分录实体ID
	
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getEntryId() 
	{
		return (Long)_getParamBufferColumnValue(IDX_EntryId);
	}
	
	/**
	 * <pre>
	 * 分录实体ID
	 * </pre>
	 * 
	 * Long
	 */
	public void setEntryId(Long entryId)
	{
		_setParamBufferColumnValue(IDX_EntryId, entryId);
	}
	
	// 行号
	
	@JSONField(serialize=false)
	@JsonIgnore
	public Integer getSeq() 
	{
		// Column 2 is the only one typed Int in dtoMeta, so it is cast to Integer rather than to
		// Long.
		return (Integer)_getParamBufferColumnValue(IDX_Seq);
	}
	
	/**
	 * <pre>
	 * 行号
	 * </pre>
	 * 
	 * Integer
	 */
	public void setSeq(Integer seq)
	{
		_setParamBufferColumnValue(IDX_Seq, seq);
	}
	
	// 科目ID
	
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getAccountId() 
	{
		return (Long)_getParamBufferColumnValue(IDX_AccountId);
	}
	
	/**
	 * <pre>
	 * 科目ID
	 * </pre>
	 * 
	 * Long
	 */
	public void setAccountId(Long accountId)
	{
		_setParamBufferColumnValue(IDX_AccountId, accountId);
	}
	
	// 币种ID
	
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getCurrencyId() 
	{
		return (Long)_getParamBufferColumnValue(IDX_CurrencyId);
	}
	
	/**
	 * <pre>
	 * 币种ID
	 * </pre>
	 * 
	 * Long
	 */
	public void setCurrencyId(Long currencyId)
	{
		_setParamBufferColumnValue(IDX_CurrencyId, currencyId);
	}
	
	// 计量单位ID
	
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getMeasureUnitId() 
	{
		return (Long)_getParamBufferColumnValue(IDX_MeasureUnitId);
	}
	
	/**
	 * <pre>
	 * 计量单位ID
	 * </pre>
	 * 
	 * Long
	 */
	public void setMeasureUnitId(Long measureUnitId)
	{
		_setParamBufferColumnValue(IDX_MeasureUnitId, measureUnitId);
	}
	
	// 辅助组ID
	
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getAssGrpId() 
	{
		return (Long)_getParamBufferColumnValue(IDX_AssGrpId);
	}
	
	/**
	 * <pre>
	 * 辅助组ID
	 * </pre>
	 * 
	 * Long
	 */
	public void setAssGrpId(Long assGrpId)
	{
		_setParamBufferColumnValue(IDX_AssGrpId, assGrpId);
	}
	
	// 原币借方发生额
	
	@JSONField(serialize=false)
	@JsonIgnore
	public BigDecimal getOri_Debit() 
	{
		// Amount columns, which are indexes 7 to 13 plus 16 and 18, are cast to BigDecimal. For
		// example, IDX_Ori_Debit is 7, and entry 7 of the types array is Amount.
		return (BigDecimal)_getParamBufferColumnValue(IDX_Ori_Debit);
	}
	
	/**
	 * <pre>
	 * 原币借方发生额
	 * </pre>
	 * 
	 * BigDecimal
	 */
	public void setOri_Debit(BigDecimal ori_Debit)
	{
		_setParamBufferColumnValue(IDX_Ori_Debit, ori_Debit);
	}
	
	// 原币贷方发生额
	
	@JSONField(serialize=false)
	@JsonIgnore
	public BigDecimal getOri_Credit() 
	{
		return (BigDecimal)_getParamBufferColumnValue(IDX_Ori_Credit);
	}
	
	/**
	 * <pre>
	 * 原币贷方发生额
	 * </pre>
	 * 
	 * BigDecimal
	 */
	public void setOri_Credit(BigDecimal ori_Credit)
	{
		_setParamBufferColumnValue(IDX_Ori_Credit, ori_Credit);
	}
	
	// 本位币借方发生额
	
	@JSONField(serialize=false)
	@JsonIgnore
	public BigDecimal getLocal_Debit() 
	{
		return (BigDecimal)_getParamBufferColumnValue(IDX_Local_Debit);
	}
	
	/**
	 * <pre>
	 * 本位币借方发生额
	 * </pre>
	 * 
	 * BigDecimal
	 */
	public void setLocal_Debit(BigDecimal local_Debit)
	{
		_setParamBufferColumnValue(IDX_Local_Debit, local_Debit);
	}
	
	// 本位币贷方发生额
	
	@JSONField(serialize=false)
	@JsonIgnore
	public BigDecimal getLocal_Credit() 
	{
		return (BigDecimal)_getParamBufferColumnValue(IDX_Local_Credit);
	}
	
	/**
	 * <pre>
	 * 本位币贷方发生额
	 * </pre>
	 * 
	 * BigDecimal
	 */
	public void setLocal_Credit(BigDecimal local_Credit)
	{
		_setParamBufferColumnValue(IDX_Local_Credit, local_Credit);
	}
	
	// 折算率
	
	@JSONField(serialize=false)
	@JsonIgnore
	public BigDecimal getLocal_ExchangeRate() 
	{
		// The exchange rate shares the Amount kind with the money columns, so it is stored and
		// read as BigDecimal like them.
		return (BigDecimal)_getParamBufferColumnValue(IDX_Local_ExchangeRate);
	}
	
	/**
	 * <pre>
	 * 折算率
	 * </pre>
	 * 
	 * BigDecimal
	 */
	public void setLocal_ExchangeRate(BigDecimal local_ExchangeRate)
	{
		_setParamBufferColumnValue(IDX_Local_ExchangeRate, local_ExchangeRate);
	}
	
	// 数量
	
	@JSONField(serialize=false)
	@JsonIgnore
	public BigDecimal getQuantity() 
	{
		// Quantity is also an Amount column rather than Int, so fractional quantities fit the
		// BigDecimal type.
		return (BigDecimal)_getParamBufferColumnValue(IDX_Quantity);
	}
	
	/**
	 * <pre>
	 * 数量
	 * </pre>
	 * 
	 * BigDecimal
	 */
	public void setQuantity(BigDecimal quantity)
	{
		_setParamBufferColumnValue(IDX_Quantity, quantity);
	}
	
	// 单价
	
	@JSONField(serialize=false)
	@JsonIgnore
	public BigDecimal getPrice() 
	{
		return (BigDecimal)_getParamBufferColumnValue(IDX_Price);
	}
	
	/**
	 * <pre>
	 * 单价
	 * </pre>
	 * 
	 * BigDecimal
	 */
	public void setPrice(BigDecimal price)
	{
		_setParamBufferColumnValue(IDX_Price, price);
	}
	
	// 摘要
	
	@JSONField(serialize=false)
	@JsonIgnore
	public String getDescription() 
	{
		// Column 14 is the first String column; its value is cast directly with no conversion.
		return (String)_getParamBufferColumnValue(IDX_Description);
	}
	
	/**
	 * <pre>
	 * 摘要
	 * </pre>
	 * 
	 * String
	 */
	public void setDescription(String description)
	{
		_setParamBufferColumnValue(IDX_Description, description);
	}
	
	// 现金流量主项目
	
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getMainCF_ItemId() 
	{
		return (Long)_getParamBufferColumnValue(IDX_MainCF_ItemId);
	}
	
	/**
	 * <pre>
	 * 现金流量主项目
	 * </pre>
	 * 
	 * Long
	 */
	public void setMainCF_ItemId(Long mainCF_ItemId)
	{
		_setParamBufferColumnValue(IDX_MainCF_ItemId, mainCF_ItemId);
	}
	
	// 现金流量主项目金额
	
	@JSONField(serialize=false)
	@JsonIgnore
	public BigDecimal getMainCF_Amount() 
	{
		return (BigDecimal)_getParamBufferColumnValue(IDX_MainCF_Amount);
	}
	
	/**
	 * <pre>
	 * 现金流量主项目金额
	 * </pre>
	 * 
	 * BigDecimal
	 */
	public void setMainCF_Amount(BigDecimal mainCF_Amount)
	{
		_setParamBufferColumnValue(IDX_MainCF_Amount, mainCF_Amount);
	}
	
	// 现金流量补充项目
	
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getSupCF_ItemId() 
	{
		return (Long)_getParamBufferColumnValue(IDX_SupCF_ItemId);
	}
	
	/**
	 * <pre>
	 * 现金流量补充项目
	 * </pre>
	 * 
	 * Long
	 */
	public void setSupCF_ItemId(Long supCF_ItemId)
	{
		_setParamBufferColumnValue(IDX_SupCF_ItemId, supCF_ItemId);
	}
	
	// 现金流量补充项目金额
	
	@JSONField(serialize=false)
	@JsonIgnore
	public BigDecimal getSupCF_Amount() 
	{
		return (BigDecimal)_getParamBufferColumnValue(IDX_SupCF_Amount);
	}
	
	/**
	 * <pre>
	 * 现金流量补充项目金额
	 * </pre>
	 * 
	 * BigDecimal
	 */
	public void setSupCF_Amount(BigDecimal supCF_Amount)
	{
		_setParamBufferColumnValue(IDX_SupCF_Amount, supCF_Amount);
	}
	
	// 失效日期
	
	@JSONField(serialize=false)
	@JsonIgnore
	public Date getExpire_Date() 
	{
		// Column 19 is the only Date column, and it is cast to java.util.Date.
		return (Date)_getParamBufferColumnValue(IDX_Expire_Date);
	}
	
	/**
	 * <pre>
	 * 失效日期
	 * </pre>
	 * 
	 * Date
	 */
	public void setExpire_Date(Date expire_Date)
	{
		_setParamBufferColumnValue(IDX_Expire_Date, expire_Date);
	}
	
	// 业务编号
	
	@JSONField(serialize=false)
	@JsonIgnore
	public String getBusinessNum() 
	{
		return (String)_getParamBufferColumnValue(IDX_BusinessNum);
	}
	
	/**
	 * <pre>
	 * 业务编号
	 * </pre>
	 * 
	 * String
	 */
	public void setBusinessNum(String businessNum)
	{
		_setParamBufferColumnValue(IDX_BusinessNum, businessNum);
	}
	
	// 业务事件分录ID
	
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getSrc_EventLineId() 
	{
		return (Long)_getParamBufferColumnValue(IDX_Src_EventLineId);
	}
	
	/**
	 * <pre>
	 * 业务事件分录ID
	 * </pre>
	 * 
	 * Long
	 */
	public void setSrc_EventLineId(Long src_EventLineId)
	{
		_setParamBufferColumnValue(IDX_Src_EventLineId, src_EventLineId);
	}
	
	// 来源分录
	
	@JSONField(serialize=false)
	@JsonIgnore
	public String getSourceEntry() 
	{
		// Unlike the Long id columns around it, sourceEntry is a String column, both in dtoMeta
		// and in this cast.
		return (String)_getParamBufferColumnValue(IDX_SourceEntry);
	}
	
	/**
	 * <pre>
	 * 来源分录
	 * </pre>
	 * 
	 * String
	 */
	public void setSourceEntry(String sourceEntry)
	{
		_setParamBufferColumnValue(IDX_SourceEntry, sourceEntry);
	}
	
	// 来源单据分录ID
	
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getSrc_BillentryId() 
	{
		return (Long)_getParamBufferColumnValue(IDX_Src_BillentryId);
	}
	
	/**
	 * <pre>
	 * 来源单据分录ID
	 * </pre>
	 * 
	 * Long
	 */
	public void setSrc_BillentryId(Long src_BillentryId)
	{
		_setParamBufferColumnValue(IDX_Src_BillentryId, src_BillentryId);
	}
	
	// 现金流量主项目辅助组ID
	
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getMainCF_AssGrpId() 
	{
		return (Long)_getParamBufferColumnValue(IDX_MainCF_AssGrpId);
	}
	
	/**
	 * <pre>
	 * 现金流量主项目辅助组ID
	 * </pre>
	 * 
	 * Long
	 */
	public void setMainCF_AssGrpId(Long mainCF_AssGrpId)
	{
		_setParamBufferColumnValue(IDX_MainCF_AssGrpId, mainCF_AssGrpId);
	}
	
	// 分录类型ID
	
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getLineTypeId() 
	{
		return (Long)_getParamBufferColumnValue(IDX_LineTypeId);
	}
	
	/**
	 * <pre>
	 * 分录类型ID
	 * </pre>
	 * 
	 * Long
	 */
	public void setLineTypeId(Long lineTypeId)
	{
		_setParamBufferColumnValue(IDX_LineTypeId, lineTypeId);
	}
	
	// 借贷方向码
	
	@JSONField(serialize=false)
	@JsonIgnore
	public String getEntrydc() 
	{
		// The direction code is kept as a String in both dtoMeta and this accessor.
		return (String)_getParamBufferColumnValue(IDX_Entrydc);
	}
	
	/**
	 * <pre>
	 * 借贷方向码
	 * </pre>
	 * 
	 * String
	 */
	public void setEntrydc(String entrydc)
	{
		_setParamBufferColumnValue(IDX_Entrydc, entrydc);
	}
	
	// 合并标识
	
	@JSONField(serialize=false)
	@JsonIgnore
	public Character getNeedMerge() 
	{
		// Unlike the other getters, this one does not cast. It passes the raw slot value to
		// ObjectConverterFactory.getCharacter, so the returned Character does not depend on the
		// slot already holding a Character. This matters because dtoMeta lists the column as
		// String.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_NeedMerge));
	}
	
	/**
	 * <pre>
	 * 合并标识
	 * </pre>
	 * 
	 * Character
	 */
	public void setNeedMerge(Character needMerge)
	{
		// Stores the Character as given; reading it back goes through the converter in
		// getNeedMerge.
		_setParamBufferColumnValue(IDX_NeedMerge, needMerge);
	}
	
	// 分析维值组
	
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getDimGrpValId() 
	{
		// Index 28 is the last column and matches the final entry of both dtoMeta arrays. A new
		// column would take IDX 29, with a name and a type appended at the end of those arrays.
		return (Long)_getParamBufferColumnValue(IDX_DimGrpValId);
	}
	
	/**
	 * <pre>
	 * 分析维值组
	 * </pre>
	 * 
	 * Long
	 */
	public void setDimGrpValId(Long dimGrpValId)
	{
		_setParamBufferColumnValue(IDX_DimGrpValId, dimGrpValId);
	}
}
