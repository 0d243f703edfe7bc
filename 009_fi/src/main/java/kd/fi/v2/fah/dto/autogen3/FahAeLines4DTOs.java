/*
 * Holds rows for the table t_fah_ae_lines as a collection whose column values live in a buffer
 * owned by AbstractBaseDTOCollection, not in fields of this class. Each IDX_ constant is a column
 * index, and the static dtoMeta lists the column names and value types in the same index order.
 * Every getter reads the buffer through _getParamBufferColumnValue with its index and casts or
 * converts the result. Every setter writes through _setParamBufferColumnValue with that same
 * index. The getters carry both fastjson and Jackson ignore annotations, so neither library writes
 * these properties as JSON fields.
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
 * <pre>自动生成的 DTO 集合:</pre>
 * <pre> 属性值按 IDX_xxx 下标, 通过 _getParamBufferColumnValue 和 _setParamBufferColumnValue 方法存取</pre>
 *
 * @see   AbstractBaseDTOCollection
 * <br/>
 */
public class FahAeLines4DTOs extends AbstractBaseDTOCollection {

	/**
	 * Table name passed to buildSimpleBaseDTOMeta and also returned by getTableName, so renaming
	 * it changes the metadata as well as that getter.
	 */
	public final static String DTO_TableName  = "t_fah_ae_lines";
	/**
	 * Entity name, used in this class only by getEntityName; it is not part of dtoMeta.
	 */
	public final static String DTO_EntityName = "fah_ae_lines";

	// 属性下标常量 (始于0)
	public final static int IDX_Id                  =  0;
	/**
	 * Indexes must stay dense from 0 and match the position of the same column in both arrays of
	 * dtoMeta. For example, IDX_EntryId = 1 selects "entryId" and BaseProp, the second entry of
	 * each array. Adding a column means adding a constant here and an entry at the same position
	 * in both arrays.
	 */
	public final static int IDX_EntryId             =  1;
	public final static int IDX_Seq                 =  2;
	public final static int IDX_AccountId           =  3;
	public final static int IDX_CurrencyId          =  4;
	public final static int IDX_MeasureUnitId       =  5;
	public final static int IDX_AssGrpId            =  6;
	/**
	 * Indexes 7 to 13 are all declared as Amount in dtoMeta, including exchange rate, quantity and
	 * price, and each of their getters returns BigDecimal.
	 */
	public final static int IDX_Ori_Debit           =  7;
	public final static int IDX_Ori_Credit          =  8;
	public final static int IDX_Local_Debit         =  9;
	public final static int IDX_Local_Credit        = 10;
	public final static int IDX_Local_ExchangeRate  = 11;
	public final static int IDX_Quantity            = 12;
	public final static int IDX_Price               = 13;
	public final static int IDX_Description         = 14;
	public final static int IDX_MainCF_ItemId       = 15;
	public final static int IDX_MainCF_Amount       = 16;
	public final static int IDX_SupCF_ItemId        = 17;
	public final static int IDX_SupCF_Amount        = 18;
	/**
	 * The only Date-typed column in dtoMeta; getExpire_Date casts the stored value to
	 * java.util.Date.
	 */
	public final static int IDX_Expire_Date         = 19;
	public final static int IDX_BusinessNum         = 20;
	public final static int IDX_Src_EventLineId     = 21;
	public final static int IDX_SourceEntry         = 22;
	public final static int IDX_Src_BillentryId     = 23;
	public final static int IDX_MainCF_AssGrpId     = 24;
	public final static int IDX_LineTypeId          = 25;
	public final static int IDX_Entrydc             = 26;
	/**
	 * Declared as String in dtoMeta, while its getter returns Character and its setter takes
	 * Character; see getNeedMerge for how reads are handled.
	 */
	public final static int IDX_NeedMerge           = 27;
	/**
	 * Highest index is 28, so the name array and the type array in dtoMeta each hold 29 entries.
	 */
	public final static int IDX_DimGrpValId         = 28;

	//*********************************** 元 数 据 定 义 *************************************************
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta
	(
		DTO_TableName,
		new String[] {
			"id",                     //            0	IDX_Id
			"entryId",                //            1	IDX_EntryId
			"seq",                    //            2	IDX_Seq
			"accountId",              //            3	IDX_AccountId
			"currencyId",             //            4	IDX_CurrencyId
			"measureUnitId",          //            5	IDX_MeasureUnitId
			"assGrpId",               //            6	IDX_AssGrpId
			"ori_Debit",              //            7	IDX_Ori_Debit
			"ori_Credit",             //            8	IDX_Ori_Credit
			"local_Debit",            //            9	IDX_Local_Debit
			"local_Credit",           //           10	IDX_Local_Credit
			"local_ExchangeRate",     //           11	IDX_Local_ExchangeRate
			"quantity",               //           12	IDX_Quantity
			"price",                  //           13	IDX_Price
			"description",            //           14	IDX_Description
			"mainCF_ItemId",          //           15	IDX_MainCF_ItemId
			"mainCF_Amount",          //           16	IDX_MainCF_Amount
			"supCF_ItemId",           //           17	IDX_SupCF_ItemId
			"supCF_Amount",           //           18	IDX_SupCF_Amount
			"expire_Date",            //           19	IDX_Expire_Date
			"businessNum",            //           20	IDX_BusinessNum
			"src_EventLineId",        //           21	IDX_Src_EventLineId
			"sourceEntry",            //           22	IDX_SourceEntry
			"src_BillentryId",        //           23	IDX_Src_BillentryId
			"mainCF_AssGrpId",        //           24	IDX_MainCF_AssGrpId
			"lineTypeId",             //           25	IDX_LineTypeId
			"entrydc",                //           26	IDX_Entrydc
			"needMerge",              //           27	IDX_NeedMerge
			"dimGrpValId",            //           28	IDX_DimGrpValId
		}, 
		new DataValueTypeEnum[] {
			DataValueTypeEnum.BaseProp,     //            0	IDX_Id
			DataValueTypeEnum.BaseProp,     //            1	IDX_EntryId
			DataValueTypeEnum.Int,          //            2	IDX_Seq
			DataValueTypeEnum.BaseProp,     //            3	IDX_AccountId
			DataValueTypeEnum.BaseProp,     //            4	IDX_CurrencyId
			DataValueTypeEnum.BaseProp,     //            5	IDX_MeasureUnitId
			DataValueTypeEnum.BaseProp,     //            6	IDX_AssGrpId
			DataValueTypeEnum.Amount,       //            7	IDX_Ori_Debit
			DataValueTypeEnum.Amount,       //            8	IDX_Ori_Credit
			DataValueTypeEnum.Amount,       //            9	IDX_Local_Debit
			DataValueTypeEnum.Amount,       //           10	IDX_Local_Credit
			DataValueTypeEnum.Amount,       //           11	IDX_Local_ExchangeRate
			DataValueTypeEnum.Amount,       //           12	IDX_Quantity
			DataValueTypeEnum.Amount,       //           13	IDX_Price
			DataValueTypeEnum.String,       //           14	IDX_Description
			DataValueTypeEnum.BaseProp,     //           15	IDX_MainCF_ItemId
			DataValueTypeEnum.Amount,       //           16	IDX_MainCF_Amount
			DataValueTypeEnum.BaseProp,     //           17	IDX_SupCF_ItemId
			DataValueTypeEnum.Amount,       //           18	IDX_SupCF_Amount
			DataValueTypeEnum.Date,         //           19	IDX_Expire_Date
			DataValueTypeEnum.String,       //           20	IDX_BusinessNum
			DataValueTypeEnum.BaseProp,     //           21	IDX_Src_EventLineId
			DataValueTypeEnum.String,       //           22	IDX_SourceEntry
			DataValueTypeEnum.BaseProp,     //           23	IDX_Src_BillentryId
			DataValueTypeEnum.BaseProp,     //           24	IDX_MainCF_AssGrpId
			DataValueTypeEnum.BaseProp,     //           25	IDX_LineTypeId
			DataValueTypeEnum.String,       //           26	IDX_Entrydc
			DataValueTypeEnum.String,       //           27	IDX_NeedMerge
			DataValueTypeEnum.BaseProp,     //           28	IDX_DimGrpValId
		}
	);

	/**
	 * Returns the single static dtoMeta, so every instance reports the same 29-column layout
	 * through this protected hook.
	 */
	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}

	/**
	 * Relies entirely on the no-argument base constructor; this class adds no instance state of
	 * its own, only static constants.
	 */
	public FahAeLines4DTOs() {
		super();
	}

	/**
	 * Passes initialSize straight to the base constructor without checking it; its meaning and
	 * valid range are decided there.
	 */
	public FahAeLines4DTOs(int initialSize) {
		super(initialSize);
	}

	//**************************** 元 数 据 定 义 结 束 ********************************************

	//*********************************** 原 始 属 性 ***********************************************
	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName() {
		// Entity name and table name differ (fah_ae_lines versus t_fah_ae_lines), so callers that
		// need the physical table must use getTableName instead.
		return DTO_EntityName;
	}

	/**
	 * Overrides the base getter with the same constant that was used to build dtoMeta, keeping the
	 * two consistent.
	 */
	@Override
	@JSONField(serialize = false)
	@JsonIgnore
	public String getTableName() {
		return DTO_TableName;
	}
	
	/*
	*  属性名: id
	*  中文名: 主键
	*/
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getId() {
		// The cast assumes the buffer holds a Long at index 0. A value of another type stored
		// there throws ClassCastException here, while a stored null comes back as null.
		return (Long) _getParamBufferColumnValue(IDX_Id);  
	}

	/**
	 * Writes through the same index the getter reads, so a set followed by a get returns the same
	 * object.
	 */
	public void setId(Long id) {
		_setParamBufferColumnValue(IDX_Id, id);
	}

	/*
	*  属性名: entryId
	*  中文名: 分录主键
	*/
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getEntryId() {
		return (Long) _getParamBufferColumnValue(IDX_EntryId);  
	}

	public void setEntryId(Long entryId) {
		_setParamBufferColumnValue(IDX_EntryId, entryId);
	}

	/*
	*  属性名: seq
	*  中文名: 序号
	*/
	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getSeq() {
		// Seq is the only Int column in dtoMeta. The getter returns a boxed Integer, so callers
		// that unbox it must handle a stored null themselves.
		return (Integer) _getParamBufferColumnValue(IDX_Seq);  
	}

	public void setSeq(Integer seq) {
		_setParamBufferColumnValue(IDX_Seq, seq);
	}

	/*
	*  属性名: accountId
	*  中文名: 科目id
	*/
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getAccountId() {
		// Like the other BaseProp columns, the account reference is read as a Long id rather than
		// a loaded object.
		return (Long) _getParamBufferColumnValue(IDX_AccountId);  
	}

	public void setAccountId(Long accountId) {
		_setParamBufferColumnValue(IDX_AccountId, accountId);
	}

	/*
	*  属性名: currencyId
	*  中文名: 币别
	*/
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getCurrencyId() {
		return (Long) _getParamBufferColumnValue(IDX_CurrencyId);  
	}

	public void setCurrencyId(Long currencyId) {
		_setParamBufferColumnValue(IDX_CurrencyId, currencyId);
	}

	/*
	*  属性名: measureUnitId
	*  中文名: 数量单位
	*/
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getMeasureUnitId() {
		return (Long) _getParamBufferColumnValue(IDX_MeasureUnitId);  
	}

	public void setMeasureUnitId(Long measureUnitId) {
		_setParamBufferColumnValue(IDX_MeasureUnitId, measureUnitId);
	}

	/*
	*  属性名: assGrpId
	*  中文名: 辅助核算项
	*/
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getAssGrpId() {
		return (Long) _getParamBufferColumnValue(IDX_AssGrpId);  
	}

	public void setAssGrpId(Long assGrpId) {
		_setParamBufferColumnValue(IDX_AssGrpId, assGrpId);
	}

	/*
	*  属性名: ori_Debit
	*  中文名: 原币借方
	*/
	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getOri_Debit() {
		// Original-currency debit and credit are two separate columns, 7 and 8. Setting one does
		// not clear or change the other.
		return (BigDecimal) _getParamBufferColumnValue(IDX_Ori_Debit);  
	}

	public void setOri_Debit(BigDecimal ori_Debit) {
		_setParamBufferColumnValue(IDX_Ori_Debit, ori_Debit);
	}

	/*
	*  属性名: ori_Credit
	*  中文名: 原币贷方
	*/
	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getOri_Credit() {
		return (BigDecimal) _getParamBufferColumnValue(IDX_Ori_Credit);  
	}

	public void setOri_Credit(BigDecimal ori_Credit) {
		_setParamBufferColumnValue(IDX_Ori_Credit, ori_Credit);
	}

	/*
	*  属性名: local_Debit
	*  中文名: 本位币借方金额
	*/
	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getLocal_Debit() {
		// Local-currency debit at 9 and credit at 10 are stored independently of the
		// original-currency amounts at 7 and 8. Nothing in this class derives one pair from the
		// other or from the exchange rate.
		return (BigDecimal) _getParamBufferColumnValue(IDX_Local_Debit);  
	}

	public void setLocal_Debit(BigDecimal local_Debit) {
		_setParamBufferColumnValue(IDX_Local_Debit, local_Debit);
	}

	/*
	*  属性名: local_Credit
	*  中文名: 本位币贷方金额
	*/
	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getLocal_Credit() {
		return (BigDecimal) _getParamBufferColumnValue(IDX_Local_Credit);  
	}

	public void setLocal_Credit(BigDecimal local_Credit) {
		_setParamBufferColumnValue(IDX_Local_Credit, local_Credit);
	}

	/*
	*  属性名: local_ExchangeRate
	*  中文名: 本位币汇率
	*/
	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getLocal_ExchangeRate() {
		// Declared as Amount in dtoMeta like the money columns, and read back as BigDecimal.
		return (BigDecimal) _getParamBufferColumnValue(IDX_Local_ExchangeRate);  
	}

	public void setLocal_ExchangeRate(BigDecimal local_ExchangeRate) {
		_setParamBufferColumnValue(IDX_Local_ExchangeRate, local_ExchangeRate);
	}

	/*
	*  属性名: quantity
	*  中文名: 数量
	*/
	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getQuantity() {
		// Quantity at 12 and price at 13 are separate stored values; this class does not compute
		// one from the other.
		return (BigDecimal) _getParamBufferColumnValue(IDX_Quantity);  
	}

	public void setQuantity(BigDecimal quantity) {
		_setParamBufferColumnValue(IDX_Quantity, quantity);
	}

	/*
	*  属性名: price
	*  中文名: 单价
	*/
	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getPrice() {
		return (BigDecimal) _getParamBufferColumnValue(IDX_Price);  
	}

	public void setPrice(BigDecimal price) {
		_setParamBufferColumnValue(IDX_Price, price);
	}

	/*
	*  属性名: description
	*  中文名: 摘要
	*/
	@JSONField(serialize = false)
	@JsonIgnore
	public String getDescription() {
		// String column at index 14, cast directly. The setter accepts any String, including null.
		return (String) _getParamBufferColumnValue(IDX_Description);  
	}

	public void setDescription(String description) {
		_setParamBufferColumnValue(IDX_Description, description);
	}

	/*
	*  属性名: mainCF_ItemId
	*  中文名: 主要现金流量项目
	*/
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getMainCF_ItemId() {
		// The main cash-flow item id at 15 and its amount at 16 are separate columns. Setting the
		// item does not touch the amount.
		return (Long) _getParamBufferColumnValue(IDX_MainCF_ItemId);  
	}

	public void setMainCF_ItemId(Long mainCF_ItemId) {
		_setParamBufferColumnValue(IDX_MainCF_ItemId, mainCF_ItemId);
	}

	/*
	*  属性名: mainCF_Amount
	*  中文名: 主要现金流量项金额
	*/
	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getMainCF_Amount() {
		return (BigDecimal) _getParamBufferColumnValue(IDX_MainCF_Amount);  
	}

	public void setMainCF_Amount(BigDecimal mainCF_Amount) {
		_setParamBufferColumnValue(IDX_MainCF_Amount, mainCF_Amount);
	}

	/*
	*  属性名: supCF_ItemId
	*  中文名: 补充现金流量项目
	*/
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSupCF_ItemId() {
		// The supplementary cash-flow pair uses indexes 17 and 18, mirroring the main pair at 15
		// and 16.
		return (Long) _getParamBufferColumnValue(IDX_SupCF_ItemId);  
	}

	public void setSupCF_ItemId(Long supCF_ItemId) {
		_setParamBufferColumnValue(IDX_SupCF_ItemId, supCF_ItemId);
	}

	/*
	*  属性名: supCF_Amount
	*  中文名: 补充现金流量项金额
	*/
	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getSupCF_Amount() {
		return (BigDecimal) _getParamBufferColumnValue(IDX_SupCF_Amount);  
	}

	public void setSupCF_Amount(BigDecimal supCF_Amount) {
		_setParamBufferColumnValue(IDX_SupCF_Amount, supCF_Amount);
	}

	/*
	*  属性名: expire_Date
	*  中文名: 到期日
	*/
	@JSONField(serialize = false)
	@JsonIgnore
	public Date getExpire_Date() {
		// The stored value must be a java.util.Date or null; any other type fails at this cast.
		return (Date) _getParamBufferColumnValue(IDX_Expire_Date);  
	}

	public void setExpire_Date(Date expire_Date) {
		_setParamBufferColumnValue(IDX_Expire_Date, expire_Date);
	}

	/*
	*  属性名: businessNum
	*  中文名: 业务单据号
	*/
	@JSONField(serialize = false)
	@JsonIgnore
	public String getBusinessNum() {
		return (String) _getParamBufferColumnValue(IDX_BusinessNum);  
	}

	public void setBusinessNum(String businessNum) {
		_setParamBufferColumnValue(IDX_BusinessNum, businessNum);
	}

	/*
	*  属性名: src_EventLineId
	*  中文名: 来源业务事件分录ID
	*/
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSrc_EventLineId() {
		// Source references are split across index 21 (Long), 22 (String, sourceEntry) and 23
		// (Long), each with its own cast.
		return (Long) _getParamBufferColumnValue(IDX_Src_EventLineId);  
	}

	public void setSrc_EventLineId(Long src_EventLineId) {
		_setParamBufferColumnValue(IDX_Src_EventLineId, src_EventLineId);
	}

	/*
	*  属性名: sourceEntry
	*  中文名: 来源分录
	*/
	@JSONField(serialize = false)
	@JsonIgnore
	public String getSourceEntry() {
		return (String) _getParamBufferColumnValue(IDX_SourceEntry);  
	}

	public void setSourceEntry(String sourceEntry) {
		_setParamBufferColumnValue(IDX_SourceEntry, sourceEntry);
	}

	/*
	*  属性名: src_BillentryId
	*  中文名: 来源单据分录id
	*/
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSrc_BillentryId() {
		return (Long) _getParamBufferColumnValue(IDX_Src_BillentryId);  
	}

	public void setSrc_BillentryId(Long src_BillentryId) {
		_setParamBufferColumnValue(IDX_Src_BillentryId, src_BillentryId);
	}

	/*
	*  属性名: mainCF_AssGrpId
	*  中文名: 主要现金流量辅助项目
	*/
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getMainCF_AssGrpId() {
		// Index 24 sits apart from the main cash-flow pair at 15 and 16, so the three are set
		// independently.
		return (Long) _getParamBufferColumnValue(IDX_MainCF_AssGrpId);  
	}

	public void setMainCF_AssGrpId(Long mainCF_AssGrpId) {
		_setParamBufferColumnValue(IDX_MainCF_AssGrpId, mainCF_AssGrpId);
	}

	/*
	*  属性名: lineTypeId
	*  中文名: 分录行类型
	*/
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getLineTypeId() {
		return (Long) _getParamBufferColumnValue(IDX_LineTypeId);  
	}

	public void setLineTypeId(Long lineTypeId) {
		_setParamBufferColumnValue(IDX_LineTypeId, lineTypeId);
	}

	/*
	*  属性名: entrydc
	*  中文名: 借贷方向
	*/
	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntrydc() {
		// Entrydc is a String column at index 26; the getter casts the stored value without
		// parsing or validating it.
		return (String) _getParamBufferColumnValue(IDX_Entrydc);  
	}

	public void setEntrydc(String entrydc) {
		_setParamBufferColumnValue(IDX_Entrydc, entrydc);
	}

	/*
	*  属性名: needMerge
	*/
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getNeedMerge() {
		// This is the only getter here that does not cast. It passes the raw buffer value at index
		// 27 to ObjectConverterFactory.getCharacter, so the stored object need not already be a
		// Character.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_NeedMerge));  
	}

	/**
	 * Stores the Character exactly as given, even though dtoMeta declares this column as String.
	 * Reads still go through the converter in the getter.
	 */
	public void setNeedMerge(Character needMerge) {
		_setParamBufferColumnValue(IDX_NeedMerge, needMerge);
	}

	/*
	*  属性名: dimGrpValId
	*/
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getDimGrpValId() {
		// Last column, index 28, cast to Long like the other BaseProp columns.
		return (Long) _getParamBufferColumnValue(IDX_DimGrpValId);  
	}

	public void setDimGrpValId(Long dimGrpValId) {
		_setParamBufferColumnValue(IDX_DimGrpValId, dimGrpValId);
	}

	//********************************* 原 始 属 性 定 义 结 束 **********************************************

}
