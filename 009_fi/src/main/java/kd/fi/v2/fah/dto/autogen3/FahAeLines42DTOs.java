/*
 * Gives typed, per-column read and write access to accounting line records for table
 * t_fah_ae_lines, kept in the buffer that AbstractBaseDTOCollection manages. When the class loads,
 * a static metadata object is built once from the 29 column names and value types, in the same
 * order as the IDX_ constants, and getDtoMeta hands it to the base class. Most getters read the
 * raw value at their column index through the inherited accessor and cast it (BaseProp to Long,
 * Amount to BigDecimal, Int to Integer, String to String, Date to Date); needMerge's getter
 * converts instead. Setters write to the same index, and the getters are skipped by both fastjson
 * and Jackson serialization.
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
 * FahAeLines的DTO 批量操作版本
 */
public class FahAeLines42DTOs extends AbstractBaseDTOCollection {

	///////////////////  数据库表、实体、参数映射常量  ///////////////////////////////////////

	/** 数据库表名 */
    public static final String DTO_TableName = "t_fah_ae_lines";
    
    /** 实体名称 */
    public static final String DTO_EntityName = "fah_ae_lines";

    
    //字段下标常量
    /** Id 下标 */
    public static final int IDX_Id = 	0		;
    /** 分录Id 下标 */
    public static final int IDX_EntryId = 	1		;
    /** 序号 下标 */
    public static final int IDX_Seq = 	2		;
    /** 科目Id 下标 */
    public static final int IDX_AccountId = 	3		;
    /** 币种ID 下标 */
    public static final int IDX_CurrencyId = 	4		;
    /** 计量单位 下标 */
    public static final int IDX_MeasureUnitId = 	5		;
    /** 辅助项组合ID 下标 */
    public static final int IDX_AssGrpId = 	6		;
    /** 原币借方金额 下标 */
    public static final int IDX_Ori_Debit = 	7		;
    /** 原币贷方金额 下标 */
    public static final int IDX_Ori_Credit = 	8		;
    /** 本位币借方金额 下标 */
    public static final int IDX_Local_Debit = 	9		;
    /** 本位币贷方金额 下标 */
    public static final int IDX_Local_Credit = 	10		;
    /** 本位币汇率 下标 */
    public static final int IDX_Local_ExchangeRate = 	11		;
    /** 数量 下标 */
    public static final int IDX_Quantity = 	12		;
    /** 单价 下标 */
    public static final int IDX_Price = 	13		;
    /** 摘要 下标 */
    public static final int IDX_Description = 	14		;
    /** 主现金流量项ID 下标 */
    public static final int IDX_MainCF_ItemId = 	15		;
    /** 主现金流量行金额 下标 */
    public static final int IDX_MainCF_Amount = 	16		;
    /** 补充现金流量项ID 下标 */
    public static final int IDX_SupCF_ItemId = 	17		;
    /** 补充现金流量行金额 下标 */
    public static final int IDX_SupCF_Amount = 	18		;
    /** 过期日期 下标 */
    public static final int IDX_Expire_Date = 	19		;
    /** 业务单号 下标 */
    public static final int IDX_BusinessNum = 	20		;
    /** 源事件行Id 下标 */
    public static final int IDX_Src_EventLineId = 	21		;
    /** 源单分录 下标 */
    public static final int IDX_SourceEntry = 	22		;
    /** 源单分录Id 下标 */
    public static final int IDX_Src_BillentryId = 	23		;
    /** 主现金流量辅助项组合ID 下标 */
    public static final int IDX_MainCF_AssGrpId = 	24		;
    /** 行分录类型 下标 */
    public static final int IDX_LineTypeId = 	25		;
    /** 借贷方向 下标 */
    public static final int IDX_Entrydc = 	26		;
    /** 同元素行 下标 */
    public static final int IDX_NeedMerge = 	27		;
    /** 核算维度成员组合 下标 */
    public static final int IDX_DimGrpValId = 	28		;

    //元数据定义缓存
    public static final SimpleBaseDTOMeta dtoMeta ;
    
    static {
    	// 构建 dtoMeta：字段名及其对应的数据类型，顺序与字段下标常量一致
	   	dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
	   			DTO_TableName , 
	            new String[]{  	// 字段名
	                    "id", "entryId", "seq", "accountId", "currencyId", "measureUnitId", "assGrpId", "ori_Debit", 
	                    "ori_Credit", "local_Debit", "local_Credit", "local_ExchangeRate", "quantity", "price", 
	                    "description", "mainCF_ItemId", "mainCF_Amount", "supCF_ItemId", "supCF_Amount", "expire_Date", 
	                    "businessNum", "src_EventLineId", "sourceEntry", "src_BillentryId", "mainCF_AssGrpId", 
	                    "lineTypeId", "entrydc", "needMerge", "dimGrpValId"
	            },	
	            
	            // 字段数据类型定义
	            new DataValueTypeEnum[]{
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
	                    DataValueTypeEnum.BaseProp
	            }
	    );
    }
    
    ///////////////////  构建函数  ///////////////////////////////////////
    
    /**
     *  默认构造函数
     *  用于构造 FahAeLines42DTOs 的默认初始化
     */
    public FahAeLines42DTOs() {
        // Passes straight to the base no-arg constructor, so how the storage is first sized is
        // decided entirely by AbstractBaseDTOCollection.
        super();
    }

    /**
     * 创建指定大小的存储空间
     * @param paramCounts 初始大小
     */
    public FahAeLines42DTOs(int paramCounts) {
        // The count reaches the base unchanged; no check for zero or negative values is made here,
        // and the column layout still comes only from getDtoMeta.
        super(paramCounts);
    }

    /**  继承关系系统方法  ***************************************************************************************/

    /**
     * 获取 DTO 的元数据定义
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        // Returns the one static instance that every FahAeLines42DTOs object shares, so the base
        // class sees the same column names and types for all of them. It is non-null once class
        // initialization has run the static block.
        return dtoMeta;
    }

    /**  用框架 JSON 转换特性时，不需要处理的  ****************************************************/

    /**
     * 得到实体名称
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName(){
        // Returns the entity name, which differs from the table name. Both annotations keep this
        // constant out of serialized JSON, so it is not emitted as an entityName property.
        return DTO_EntityName;
    }
    
    /**
     * 得到数据库表名
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String  getTableName(){
        // The @Override shows that a supertype declares this method. Returning DTO_TableName keeps
        // the result equal to the table name passed into buildSimpleBaseDTOMeta in the static
        // block.
        return DTO_TableName;
    }
        
    ///////////////  映射到 数据库字段 的对外使用方法 ////////////////////////////////////////////////////////////
                 
    /**
     *  取得  Id | Id
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long  getId(){
        // Reads column index 0. A null value passes through the cast as null, but a stored object
        // of any type other than Long makes the cast throw ClassCastException.
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }

    /**
     *  设置  Id | Id
     */
    public void setId(Long id){
        // Stores the value at index 0 as given; the Long parameter type is the only type check
        // made at this level.
        _setParamBufferColumnValue(IDX_Id, id);
    }

                 
    /**
     *  取得  EntryId | 分录Id
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long  getEntryId(){
        // Reads index 1, declared BaseProp in the metadata, so it is cast to Long like the other
        // id columns.
        return (Long) _getParamBufferColumnValue(IDX_EntryId);
    }

    /**
     *  设置  EntryId | 分录Id
     */
    public void setEntryId(Long entryId){
        // Writes index 1; the getter's Long cast relies on values here being stored only through
        // this setter or in Long form.
        _setParamBufferColumnValue(IDX_EntryId, entryId);
    }

                 
    /**
     *  取得  Seq | 序号
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer  getSeq(){
        // Index 2 is the only column declared Int, so this getter casts to Integer; a Long stored
        // here would fail the cast.
        return (Integer) _getParamBufferColumnValue(IDX_Seq);
    }

    /**
     *  设置  Seq | 序号
     */
    public void setSeq(Integer seq){
        // Writes index 2, which keeps the stored type Integer and matches the getter's cast.
        _setParamBufferColumnValue(IDX_Seq, seq);
    }

                 
    /**
     *  取得  AccountId | 科目
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long  getAccountId(){
        // Reads index 3, a BaseProp column cast to Long.
        return (Long) _getParamBufferColumnValue(IDX_AccountId);
    }

    /**
     *  设置  AccountId | 科目
     */
    public void setAccountId(Long accountId){
        // Writes the account id at index 3 without any lookup or validation.
        _setParamBufferColumnValue(IDX_AccountId, accountId);
    }

                 
    /**
     *  取得  CurrencyId | 币种ID
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long  getCurrencyId(){
        // Reads index 4 as Long.
        return (Long) _getParamBufferColumnValue(IDX_CurrencyId);
    }

    /**
     *  设置  CurrencyId | 币种ID
     */
    public void setCurrencyId(Long currencyId){
        // Writes index 4; the value is not checked here against the amount columns.
        _setParamBufferColumnValue(IDX_CurrencyId, currencyId);
    }

                 
    /**
     *  取得  MeasureUnitId | 计量单位
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long  getMeasureUnitId(){
        // Reads index 5 as Long.
        return (Long) _getParamBufferColumnValue(IDX_MeasureUnitId);
    }

    /**
     *  设置  MeasureUnitId | 计量单位
     */
    public void setMeasureUnitId(Long measureUnitId){
        // Writes index 5.
        _setParamBufferColumnValue(IDX_MeasureUnitId, measureUnitId);
    }

                 
    /**
     *  取得  AssGrpId | 辅助项组合ID
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long  getAssGrpId(){
        // Reads index 6, the line's assistant-group id, as Long; the cash-flow group at index 24
        // is a separate column.
        return (Long) _getParamBufferColumnValue(IDX_AssGrpId);
    }

    /**
     *  设置  AssGrpId | 辅助项组合ID
     */
    public void setAssGrpId(Long assGrpId){
        // Writes index 6 only; it does not touch index 24.
        _setParamBufferColumnValue(IDX_AssGrpId, assGrpId);
    }

                 
    /**
     *  取得  Ori_Debit | 原币借方金额
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal  getOri_Debit(){
        // Reads index 7, the first of seven consecutive Amount columns (indexes 7 to 13), all cast
        // to BigDecimal.
        return (BigDecimal) _getParamBufferColumnValue(IDX_Ori_Debit);
    }

    /**
     *  设置  Ori_Debit | 原币借方金额
     */
    public void setOri_Debit(BigDecimal oriDebit){
        // Writes index 7 alone; nothing here derives the local amounts from it or from the
        // exchange rate.
        _setParamBufferColumnValue(IDX_Ori_Debit, oriDebit);
    }

                 
    /**
     *  取得  Ori_Credit | 原币贷方金额
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal  getOri_Credit(){
        // Reads index 8 as BigDecimal.
        return (BigDecimal) _getParamBufferColumnValue(IDX_Ori_Credit);
    }

    /**
     *  设置  Ori_Credit | 原币贷方金额
     */
    public void setOri_Credit(BigDecimal oriCredit){
        // Writes index 8; debit and credit are separate columns, and no rule here clears one when
        // the other is set.
        _setParamBufferColumnValue(IDX_Ori_Credit, oriCredit);
    }

                 
    /**
     *  取得  Local_Debit | 本位币借方金额
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal  getLocal_Debit(){
        // Reads index 9 as BigDecimal.
        return (BigDecimal) _getParamBufferColumnValue(IDX_Local_Debit);
    }

    /**
     *  设置  Local_Debit | 本位币借方金额
     */
    public void setLocal_Debit(BigDecimal localDebit){
        // Writes index 9 as given, with no rounding or scale change in this class.
        _setParamBufferColumnValue(IDX_Local_Debit, localDebit);
    }

                 
    /**
     *  取得  Local_Credit | 本位币贷方金额
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal  getLocal_Credit(){
        // Reads index 10. For example, IDX_Local_Credit is 10, so dtoMeta's name array holds
        // "local_Credit" and its type array holds Amount at that position.
        return (BigDecimal) _getParamBufferColumnValue(IDX_Local_Credit);
    }

    /**
     *  设置  Local_Credit | 本位币贷方金额
     */
    public void setLocal_Credit(BigDecimal localCredit){
        // Writes index 10 independently of index 9.
        _setParamBufferColumnValue(IDX_Local_Credit, localCredit);
    }

                 
    /**
     *  取得  Local_ExchangeRate | 本位币汇率
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal  getLocal_ExchangeRate(){
        // Reads index 11; the rate is declared Amount like the money columns, so it also comes
        // back as BigDecimal.
        return (BigDecimal) _getParamBufferColumnValue(IDX_Local_ExchangeRate);
    }

    /**
     *  设置  Local_ExchangeRate | 本位币汇率
     */
    public void setLocal_ExchangeRate(BigDecimal localExchangeRate){
        // Writes index 11; the stored local amounts are not recalculated when this changes.
        _setParamBufferColumnValue(IDX_Local_ExchangeRate, localExchangeRate);
    }

                 
    /**
     *  取得  Quantity | 数量
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal  getQuantity(){
        // Reads index 12 as BigDecimal.
        return (BigDecimal) _getParamBufferColumnValue(IDX_Quantity);
    }

    /**
     *  设置  Quantity | 数量
     */
    public void setQuantity(BigDecimal quantity){
        // Writes index 12; no price or amount is derived from it here.
        _setParamBufferColumnValue(IDX_Quantity, quantity);
    }

                 
    /**
     *  取得  Price | 单价
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal  getPrice(){
        // Reads index 13, the last of the seven Amount columns that start at index 7.
        return (BigDecimal) _getParamBufferColumnValue(IDX_Price);
    }

    /**
     *  设置  Price | 单价
     */
    public void setPrice(BigDecimal price){
        // Writes index 13; quantity times price is not computed or checked against any amount
        // here.
        _setParamBufferColumnValue(IDX_Price, price);
    }

                 
    /**
     *  取得  Description | 摘要
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String  getDescription(){
        // Reads index 14, the first String column, cast to String.
        return (String) _getParamBufferColumnValue(IDX_Description);
    }

    /**
     *  设置  Description | 摘要
     */
    public void setDescription(String description){
        // Writes index 14 with no length or empty-string handling.
        _setParamBufferColumnValue(IDX_Description, description);
    }

                 
    /**
     *  取得  MainCF_ItemId | 主现金流量项ID
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long  getMainCF_ItemId(){
        // Reads index 15 as Long.
        return (Long) _getParamBufferColumnValue(IDX_MainCF_ItemId);
    }

    /**
     *  设置  MainCF_ItemId | 主现金流量项ID
     */
    public void setMainCF_ItemId(Long mainCFItemId){
        // Writes index 15; the matching amount at index 16 is set separately.
        _setParamBufferColumnValue(IDX_MainCF_ItemId, mainCFItemId);
    }

                 
    /**
     *  取得  MainCF_Amount | 主现金流量行金额
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal  getMainCF_Amount(){
        // Reads index 16 as BigDecimal.
        return (BigDecimal) _getParamBufferColumnValue(IDX_MainCF_Amount);
    }

    /**
     *  设置  MainCF_Amount | 主现金流量行金额
     */
    public void setMainCF_Amount(BigDecimal mainCFAmount){
        // Writes index 16 without checking it against the line's debit or credit.
        _setParamBufferColumnValue(IDX_MainCF_Amount, mainCFAmount);
    }

                 
    /**
     *  取得  SupCF_ItemId | 补充现金流量项ID
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long  getSupCF_ItemId(){
        // Reads index 17 as Long.
        return (Long) _getParamBufferColumnValue(IDX_SupCF_ItemId);
    }

    /**
     *  设置  SupCF_ItemId | 补充现金流量项ID
     */
    public void setSupCF_ItemId(Long supCFItemId){
        // Writes index 17.
        _setParamBufferColumnValue(IDX_SupCF_ItemId, supCFItemId);
    }

                 
    /**
     *  取得  SupCF_Amount | 补充现金流量行金额
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal  getSupCF_Amount(){
        // Reads index 18 as BigDecimal.
        return (BigDecimal) _getParamBufferColumnValue(IDX_SupCF_Amount);
    }

    /**
     *  设置  SupCF_Amount | 补充现金流量行金额
     */
    public void setSupCF_Amount(BigDecimal supCFAmount){
        // Writes index 18.
        _setParamBufferColumnValue(IDX_SupCF_Amount, supCFAmount);
    }

                 
    /**
     *  取得  Expire_Date | 过期日期
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date  getExpire_Date(){
        // Reads index 19, the only Date column. java.sql.Timestamp and java.sql.Date are
        // subclasses of java.util.Date, so they also pass this cast.
        return (Date) _getParamBufferColumnValue(IDX_Expire_Date);
    }

    /**
     *  设置  Expire_Date | 过期日期
     */
    public void setExpire_Date(Date expireDate){
        // Writes index 19 as given, without truncating the time part.
        _setParamBufferColumnValue(IDX_Expire_Date, expireDate);
    }

                 
    /**
     *  取得  BusinessNum | 业务单号
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String  getBusinessNum(){
        // Reads index 20 as String.
        return (String) _getParamBufferColumnValue(IDX_BusinessNum);
    }

    /**
     *  设置  BusinessNum | 业务单号
     */
    public void setBusinessNum(String businessNum){
        // Writes index 20.
        _setParamBufferColumnValue(IDX_BusinessNum, businessNum);
    }

                 
    /**
     *  取得  Src_EventLineId | 源事件行Id
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long  getSrc_EventLineId(){
        // Reads index 21 as Long.
        return (Long) _getParamBufferColumnValue(IDX_Src_EventLineId);
    }

    /**
     *  设置  Src_EventLineId | 源事件行Id
     */
    public void setSrc_EventLineId(Long srcEventLineId){
        // Writes index 21.
        _setParamBufferColumnValue(IDX_Src_EventLineId, srcEventLineId);
    }

                 
    /**
     *  取得  SourceEntry | 源单分录
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String  getSourceEntry(){
        // Reads index 22. Despite the entry-like name, the metadata declares it String, so it is
        // cast to String and not to Long.
        return (String) _getParamBufferColumnValue(IDX_SourceEntry);
    }

    /**
     *  设置  SourceEntry | 源单分录
     */
    public void setSourceEntry(String sourceEntry){
        // Writes index 22 as text; the numeric source entry id lives at index 23.
        _setParamBufferColumnValue(IDX_SourceEntry, sourceEntry);
    }

                 
    /**
     *  取得  Src_BillentryId | 源单分录Id
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long  getSrc_BillentryId(){
        // Reads index 23 as Long.
        return (Long) _getParamBufferColumnValue(IDX_Src_BillentryId);
    }

    /**
     *  设置  Src_BillentryId | 源单分录Id
     */
    public void setSrc_BillentryId(Long srcBillentryId){
        // Writes index 23.
        _setParamBufferColumnValue(IDX_Src_BillentryId, srcBillentryId);
    }

                 
    /**
     *  取得  MainCF_AssGrpId | 主现金流量辅助项组合ID
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long  getMainCF_AssGrpId(){
        // Reads index 24 as Long.
        return (Long) _getParamBufferColumnValue(IDX_MainCF_AssGrpId);
    }

    /**
     *  设置  MainCF_AssGrpId | 主现金流量辅助项组合ID
     */
    public void setMainCF_AssGrpId(Long mainCFAssGrpId){
        // Writes index 24.
        _setParamBufferColumnValue(IDX_MainCF_AssGrpId, mainCFAssGrpId);
    }

                 
    /**
     *  取得  LineTypeId | 行分录类型
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long  getLineTypeId(){
        // Reads index 25 as Long.
        return (Long) _getParamBufferColumnValue(IDX_LineTypeId);
    }

    /**
     *  设置  LineTypeId | 行分录类型
     */
    public void setLineTypeId(Long lineTypeId){
        // Writes index 25.
        _setParamBufferColumnValue(IDX_LineTypeId, lineTypeId);
    }

                 
    /**
     *  取得  Entrydc | 借贷方向
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String  getEntrydc(){
        // Reads index 26 as a String; no set of allowed direction values is enforced in this
        // class.
        return (String) _getParamBufferColumnValue(IDX_Entrydc);
    }

    /**
     *  设置  Entrydc | 借贷方向
     */
    public void setEntrydc(String entrydc){
        // Writes index 26 as given.
        _setParamBufferColumnValue(IDX_Entrydc, entrydc);
    }

                 
    /**
     *  取得  NeedMerge | 同元素行
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character  getNeedMerge(){
        // Index 27 is declared String in the metadata, but this getter returns Character. It
        // passes the raw buffer value to ObjectConverterFactory.getCharacter rather than casting,
        // so the result depends on that converter and not on the stored object already being a
        // Character.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_NeedMerge));
    }

    /**
     *  设置  NeedMerge | 同元素行
     */
    public void setNeedMerge(Character needMerge){
        // Stores the Character as given; reads go back through the converter in getNeedMerge.
        _setParamBufferColumnValue(IDX_NeedMerge, needMerge);
    }

                 
    /**
     *  取得  DimGrpValId | 核算维度成员组合
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long  getDimGrpValId(){
        // Reads index 28, the last column. A new column would need index 29 plus a name and a type
        // appended at the same position in both arrays of the static block.
        return (Long) _getParamBufferColumnValue(IDX_DimGrpValId);
    }

    /**
     *  设置  DimGrpValId | 核算维度成员组合
     */
    public void setDimGrpValId(Long dimGrpValId){
        // Writes index 28.
        _setParamBufferColumnValue(IDX_DimGrpValId, dimGrpValId);
    }

}
