/*
 * Gives typed, named access to one accounting-entry line row of table t_fah_ae_lines, stored in a
 * column buffer inherited from AbstractBaseDTOCollection. The IDX constants fix each column's
 * zero-based position. The static dtoMeta lists property names and value types in that same order,
 * and getDtoMeta hands it to the base class. Each getter and setter pair reads or writes one
 * column by passing its IDX constant to the inherited _getParamBufferColumnValue or
 * _setParamBufferColumnValue, then casts the value to the Java type. Every public getter is
 * annotated so that fastjson and Jackson leave it out of JSON output.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.math.BigDecimal;
import java.util.Date;

import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;

/** <pre>
 * 从《凭证分录(t_fah_ae_lines)》实体元数据自动构造的 DTO
 * 功能：凭证分录
 * </pre>
 */
public class FahAeLines18DTOs extends AbstractBaseDTOCollection {

    //region <fah_ae_lines>
    public static final String DTO_TableName = "t_fah_ae_lines";
    /**
     * getEntityName returns this name. The table name on the line above is both passed into
     * dtoMeta and returned by getTableName, so those two uses always agree.
     */
    public static final String DTO_EntityName = "fah_ae_lines";
    
    /**
     * Column positions run contiguously from 0 to 28, and each must equal the position of the same
     * property in dtoMeta's name and type arrays. For example, IDX_Ori_Debit = 7 selects the
     * eighth name "ori_Debit" and the eighth type Amount. Inserting or renumbering a column means
     * editing both arrays in the same order.
     */
    public static final int IDX_Id = 0;	//主键
    public static final int IDX_EntryId = 1;	//所属凭证
    /**
     * Seq is the only column typed Int in dtoMeta, which is why its accessors use Integer rather
     * than Long.
     */
    public static final int IDX_Seq = 2;	//序号
    /**
     * Columns typed BaseProp in dtoMeta, such as this one and indexes 0, 1 and 3 to 6, are exposed
     * as Long identifiers.
     */
    public static final int IDX_AccountId = 3;	//会计科目
    public static final int IDX_CurrencyId = 4;	//币别
    public static final int IDX_MeasureUnitId = 5;	//计量单位
    public static final int IDX_AssGrpId = 6;	//辅助核算组
    public static final int IDX_Ori_Debit = 7;	//原币借方金额
    public static final int IDX_Ori_Credit = 8;	//原币贷方金额
    public static final int IDX_Local_Debit = 9;	//本位币借方金额
    public static final int IDX_Local_Credit = 10;	//本位币贷方金额
    /**
     * The exchange rate is typed Amount in dtoMeta, like the debit and credit columns at 7 to 10,
     * so it is held and read as BigDecimal.
     */
    public static final int IDX_Local_ExchangeRate = 11;	//汇率
    /**
     * Quantity and Price at 13 are also typed Amount, so they use BigDecimal rather than an
     * integer type. Positions 7 through 13 form one run of seven Amount entries in the type array.
     */
    public static final int IDX_Quantity = 12;	//数量
    public static final int IDX_Price = 13;	//单价
    public static final int IDX_Description = 14;	//摘要
    public static final int IDX_MainCF_ItemId = 15;	//现金流量项目
    public static final int IDX_MainCF_Amount = 16;	//本位币主表现金流金额
    public static final int IDX_SupCF_ItemId = 17;	//补充资料项目
    public static final int IDX_SupCF_Amount = 18;	//附表补充资料的金额(本位币)
    /**
     * This is the only Date-typed column, and its accessors use java.util.Date.
     */
    public static final int IDX_Expire_Date = 19;	//失效日期
    public static final int IDX_BusinessNum = 20;	//业务编号
    public static final int IDX_Src_EventLineId = 21;	//源事件行
    public static final int IDX_SourceEntry = 22;	//源分录层次标识
    public static final int IDX_Src_BillentryId = 23;	//源单分录
    public static final int IDX_MainCF_AssGrpId = 24;	//现金流量账簿分录辅助核算组
    public static final int IDX_LineTypeId = 25;	//分录类型
    /**
     * Entrydc is typed String and uses String accessors. NeedMerge on the next line is also typed
     * String in dtoMeta, but its accessors use Character.
     */
    public static final int IDX_Entrydc = 26;	//借贷方向
    public static final int IDX_NeedMerge = 27;	//已更正待合并
    /**
     * The last index is 28, giving 29 columns, which matches the length of both the name array and
     * the type array in dtoMeta.
     */
    public static final int IDX_DimGrpValId = 28;	//维度值组对象
    //endregion

    public static final kd.fi.v2.fah.meta.SimpleBaseDTOMeta dtoMeta = kd.fi.v2.fah.meta.SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
            kd.fi.v2.fah.dto.autogen3.FahAeLines18DTOs.DTO_TableName,
            new String[]{"id", "entryId", "seq", "accountId", "currencyId", "measureUnitId", "assGrpId", "ori_Debit", "ori_Credit", "local_Debit", "local_Credit", "local_ExchangeRate", "quantity", "price", "description", "mainCF_ItemId", "mainCF_Amount", "supCF_ItemId", "supCF_Amount", "expire_Date", "businessNum", "src_EventLineId", "sourceEntry", "src_BillentryId", "mainCF_AssGrpId", "lineTypeId", "entrydc", "needMerge", "dimGrpValId"},
            new kd.fi.v2.fah.constant.enums.DataValueTypeEnum[]{
                kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp,
                kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp,
                kd.fi.v2.fah.constant.enums.DataValueTypeEnum.Int,
                kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp,
                kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp,
                kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp,
                kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp,
                kd.fi.v2.fah.constant.enums.DataValueTypeEnum.Amount,
                kd.fi.v2.fah.constant.enums.DataValueTypeEnum.Amount,
                kd.fi.v2.fah.constant.enums.DataValueTypeEnum.Amount,
                kd.fi.v2.fah.constant.enums.DataValueTypeEnum.Amount,
                kd.fi.v2.fah.constant.enums.DataValueTypeEnum.Amount,
                kd.fi.v2.fah.constant.enums.DataValueTypeEnum.Amount,
                kd.fi.v2.fah.constant.enums.DataValueTypeEnum.Amount,
                kd.fi.v2.fah.constant.enums.DataValueTypeEnum.String,
                kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp,
                kd.fi.v2.fah.constant.enums.DataValueTypeEnum.Amount,
                kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp,
                kd.fi.v2.fah.constant.enums.DataValueTypeEnum.Amount,
                kd.fi.v2.fah.constant.enums.DataValueTypeEnum.Date,
                kd.fi.v2.fah.constant.enums.DataValueTypeEnum.String,
                kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp,
                kd.fi.v2.fah.constant.enums.DataValueTypeEnum.String,
                kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp,
                kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp,
                kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp,
                kd.fi.v2.fah.constant.enums.DataValueTypeEnum.String,
                kd.fi.v2.fah.constant.enums.DataValueTypeEnum.String,
                kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp,
            }
    );

    /**
     * Leaves initial sizing entirely to the base class's no-argument constructor.
     */
    public FahAeLines18DTOs() {
    }

    /**
     * Forwards initialSize unchanged to the base constructor. No other state is set here, because
     * all column layout comes from the static dtoMeta.
     */
    public FahAeLines18DTOs(int initialSize) {
        super(initialSize);
    }

    /**
     * Every instance returns the same static metadata object rather than building its own, so the
     * layout is identical across instances.
     */
    protected kd.fi.v2.fah.meta.SimpleBaseDTOMeta getDtoMeta() {
        return kd.fi.v2.fah.dto.autogen3.FahAeLines18DTOs.dtoMeta;
    }

    //region <fah_ae_lines>
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        // The two annotations above keep this value out of fastjson and Jackson output, so the
        // entity name never appears as a JSON property.
        return DTO_EntityName;
    }

    /**
     * Overrides the base accessor and returns the same table name that dtoMeta was built with.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    //region <fah_ae_lines.Id>
    /** <pre>
     * 实体属性: [主键]
     * 类型名称: [primarykey]
     * </pre>
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        // Reads column 0 through the base buffer accessor and casts the result to Long. A null
        // stays null, and a value of another type stored at this index makes the cast throw
        // ClassCastException.
        return ((Long) _getParamBufferColumnValue(IDX_Id));
    }

    /**
     * Writes through the same index with no type check here, so callers must pass the type that
     * the matching getter casts to.
     */
    public void setId(Long value) {
        _setParamBufferColumnValue(IDX_Id, value);
    }

    //endregion

    //region <fah_ae_lines.EntryId>
    /** <pre>
     * 实体属性: [所属凭证]
     * 类型名称: [baseproperty]
     * </pre>
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEntryId() {
        // Returns the identifier of the owning entry as a Long, using the same read-and-cast path
        // as getId.
        return ((Long) _getParamBufferColumnValue(IDX_EntryId));
    }

    public void setEntryId(Long value) {
        _setParamBufferColumnValue(IDX_EntryId, value);
    }

    //endregion

    //region <fah_ae_lines.Seq>
    /** <pre>
     * 实体属性: [序号]
     * 类型名称: [int]
     * </pre>
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getSeq() {
        // The cast is to Integer, so a Long placed in this column through some other path would
        // fail here.
        return ((Integer) _getParamBufferColumnValue(IDX_Seq));
    }

    public void setSeq(Integer value) {
        _setParamBufferColumnValue(IDX_Seq, value);
    }

    //endregion

    //region <fah_ae_lines.AccountId>
    /** <pre>
     * 实体属性: [会计科目]
     * 类型名称: [baseproperty]
     * </pre>
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAccountId() {
        // The account identifier is read from column 3 and cast to Long.
        return ((Long) _getParamBufferColumnValue(IDX_AccountId));
    }

    public void setAccountId(Long value) {
        _setParamBufferColumnValue(IDX_AccountId, value);
    }

    //endregion

    //region <fah_ae_lines.CurrencyId>
    /** <pre>
     * 实体属性: [币别]
     * 类型名称: [baseproperty]
     * </pre>
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCurrencyId() {
        return ((Long) _getParamBufferColumnValue(IDX_CurrencyId));
    }

    public void setCurrencyId(Long value) {
        _setParamBufferColumnValue(IDX_CurrencyId, value);
    }

    //endregion

    //region <fah_ae_lines.MeasureUnitId>
    /** <pre>
     * 实体属性: [计量单位]
     * 类型名称: [baseproperty]
     * </pre>
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMeasureUnitId() {
        return ((Long) _getParamBufferColumnValue(IDX_MeasureUnitId));
    }

    public void setMeasureUnitId(Long value) {
        _setParamBufferColumnValue(IDX_MeasureUnitId, value);
    }

    //endregion

    //region <fah_ae_lines.AssGrpId>
    /** <pre>
     * 实体属性: [辅助核算组]
     * 类型名称: [baseproperty]
     * </pre>
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAssGrpId() {
        return ((Long) _getParamBufferColumnValue(IDX_AssGrpId));
    }

    public void setAssGrpId(Long value) {
        _setParamBufferColumnValue(IDX_AssGrpId, value);
    }

    //endregion

    //region <fah_ae_lines.Ori_Debit>
    /** <pre>
     * 实体属性: [原币借方金额]
     * 类型名称: [amount]
     * </pre>
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getOri_Debit() {
        // Money columns are returned as stored in the buffer. No rounding or scale is applied in
        // this class.
        return ((BigDecimal) _getParamBufferColumnValue(IDX_Ori_Debit));
    }

    public void setOri_Debit(BigDecimal value) {
        _setParamBufferColumnValue(IDX_Ori_Debit, value);
    }

    //endregion

    //region <fah_ae_lines.Ori_Credit>
    /** <pre>
     * 实体属性: [原币贷方金额]
     * 类型名称: [amount]
     * </pre>
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getOri_Credit() {
        // Reads the original-currency credit from column 8. It is kept separate from the debit at
        // 7, and this class does nothing to make the two consistent.
        return ((BigDecimal) _getParamBufferColumnValue(IDX_Ori_Credit));
    }

    public void setOri_Credit(BigDecimal value) {
        _setParamBufferColumnValue(IDX_Ori_Credit, value);
    }

    //endregion

    //region <fah_ae_lines.Local_Debit>
    /** <pre>
     * 实体属性: [本位币借方金额]
     * 类型名称: [amount]
     * </pre>
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLocal_Debit() {
        // Reads the local-currency debit from column 9.
        return ((BigDecimal) _getParamBufferColumnValue(IDX_Local_Debit));
    }

    public void setLocal_Debit(BigDecimal value) {
        _setParamBufferColumnValue(IDX_Local_Debit, value);
    }

    //endregion

    //region <fah_ae_lines.Local_Credit>
    /** <pre>
     * 实体属性: [本位币贷方金额]
     * 类型名称: [amount]
     * </pre>
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLocal_Credit() {
        // Reads the local-currency credit from column 10.
        return ((BigDecimal) _getParamBufferColumnValue(IDX_Local_Credit));
    }

    public void setLocal_Credit(BigDecimal value) {
        _setParamBufferColumnValue(IDX_Local_Credit, value);
    }

    //endregion

    //region <fah_ae_lines.Local_ExchangeRate>
    /** <pre>
     * 实体属性: [汇率]
     * 类型名称: [amount]
     * </pre>
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLocal_ExchangeRate() {
        // Reads the exchange rate from column 11 as BigDecimal. Nothing here derives it from the
        // original and local amounts.
        return ((BigDecimal) _getParamBufferColumnValue(IDX_Local_ExchangeRate));
    }

    public void setLocal_ExchangeRate(BigDecimal value) {
        _setParamBufferColumnValue(IDX_Local_ExchangeRate, value);
    }

    //endregion

    //region <fah_ae_lines.Quantity>
    /** <pre>
     * 实体属性: [数量]
     * 类型名称: [amount]
     * </pre>
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getQuantity() {
        // Reads quantity as BigDecimal, so fractional quantities keep their precision.
        return ((BigDecimal) _getParamBufferColumnValue(IDX_Quantity));
    }

    public void setQuantity(BigDecimal value) {
        _setParamBufferColumnValue(IDX_Quantity, value);
    }

    //endregion

    //region <fah_ae_lines.Price>
    /** <pre>
     * 实体属性: [单价]
     * 类型名称: [amount]
     * </pre>
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getPrice() {
        return ((BigDecimal) _getParamBufferColumnValue(IDX_Price));
    }

    public void setPrice(BigDecimal value) {
        _setParamBufferColumnValue(IDX_Price, value);
    }

    //endregion

    //region <fah_ae_lines.Description>
    /** <pre>
     * 实体属性: [摘要]
     * 类型名称: [string]
     * </pre>
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription() {
        // Returns the summary text from column 14, cast to String.
        return ((String) _getParamBufferColumnValue(IDX_Description));
    }

    public void setDescription(String value) {
        _setParamBufferColumnValue(IDX_Description, value);
    }

    //endregion

    //region <fah_ae_lines.MainCF_ItemId>
    /** <pre>
     * 实体属性: [现金流量项目]
     * 类型名称: [baseproperty]
     * </pre>
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMainCF_ItemId() {
        return ((Long) _getParamBufferColumnValue(IDX_MainCF_ItemId));
    }

    public void setMainCF_ItemId(Long value) {
        _setParamBufferColumnValue(IDX_MainCF_ItemId, value);
    }

    //endregion

    //region <fah_ae_lines.MainCF_Amount>
    /** <pre>
     * 实体属性: [本位币主表现金流金额]
     * 类型名称: [amount]
     * </pre>
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getMainCF_Amount() {
        // Reads the main-table cash-flow amount from column 16. It is typed Amount, while the item
        // identifier beside it at 15 is BaseProp.
        return ((BigDecimal) _getParamBufferColumnValue(IDX_MainCF_Amount));
    }

    public void setMainCF_Amount(BigDecimal value) {
        _setParamBufferColumnValue(IDX_MainCF_Amount, value);
    }

    //endregion

    //region <fah_ae_lines.SupCF_ItemId>
    /** <pre>
     * 实体属性: [补充资料项目]
     * 类型名称: [baseproperty]
     * </pre>
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSupCF_ItemId() {
        return ((Long) _getParamBufferColumnValue(IDX_SupCF_ItemId));
    }

    public void setSupCF_ItemId(Long value) {
        _setParamBufferColumnValue(IDX_SupCF_ItemId, value);
    }

    //endregion

    //region <fah_ae_lines.SupCF_Amount>
    /** <pre>
     * 实体属性: [附表补充资料的金额(本位币)]
     * 类型名称: [amount]
     * </pre>
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getSupCF_Amount() {
        // Reads the supplementary amount from column 18, which is paired with the supplementary
        // item identifier at column 17.
        return ((BigDecimal) _getParamBufferColumnValue(IDX_SupCF_Amount));
    }

    public void setSupCF_Amount(BigDecimal value) {
        _setParamBufferColumnValue(IDX_SupCF_Amount, value);
    }

    //endregion

    //region <fah_ae_lines.Expire_Date>
    /** <pre>
     * 实体属性: [失效日期]
     * 类型名称: [date]
     * </pre>
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getExpire_Date() {
        // Returns whatever Date object the buffer holds at column 19, cast to Date.
        return ((Date) _getParamBufferColumnValue(IDX_Expire_Date));
    }

    public void setExpire_Date(Date value) {
        _setParamBufferColumnValue(IDX_Expire_Date, value);
    }

    //endregion

    //region <fah_ae_lines.BusinessNum>
    /** <pre>
     * 实体属性: [业务编号]
     * 类型名称: [string]
     * </pre>
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getBusinessNum() {
        // The business number is typed String in dtoMeta, not BaseProp, so it is text rather than
        // a Long identifier.
        return ((String) _getParamBufferColumnValue(IDX_BusinessNum));
    }

    public void setBusinessNum(String value) {
        _setParamBufferColumnValue(IDX_BusinessNum, value);
    }

    //endregion

    //region <fah_ae_lines.Src_EventLineId>
    /** <pre>
     * 实体属性: [源事件行]
     * 类型名称: [baseproperty]
     * </pre>
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_EventLineId() {
        return ((Long) _getParamBufferColumnValue(IDX_Src_EventLineId));
    }

    public void setSrc_EventLineId(Long value) {
        _setParamBufferColumnValue(IDX_Src_EventLineId, value);
    }

    //endregion

    //region <fah_ae_lines.SourceEntry>
    /** <pre>
     * 实体属性: [源分录层次标识]
     * 类型名称: [string]
     * </pre>
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceEntry() {
        // SourceEntry is a String column at 22. The source bill entry at 23 is a Long identifier.
        return ((String) _getParamBufferColumnValue(IDX_SourceEntry));
    }

    public void setSourceEntry(String value) {
        _setParamBufferColumnValue(IDX_SourceEntry, value);
    }

    //endregion

    //region <fah_ae_lines.Src_BillentryId>
    /** <pre>
     * 实体属性: [源单分录]
     * 类型名称: [baseproperty]
     * </pre>
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_BillentryId() {
        return ((Long) _getParamBufferColumnValue(IDX_Src_BillentryId));
    }

    public void setSrc_BillentryId(Long value) {
        _setParamBufferColumnValue(IDX_Src_BillentryId, value);
    }

    //endregion

    //region <fah_ae_lines.MainCF_AssGrpId>
    /** <pre>
     * 实体属性: [现金流量账簿分录辅助核算组]
     * 类型名称: [baseproperty]
     * </pre>
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMainCF_AssGrpId() {
        return ((Long) _getParamBufferColumnValue(IDX_MainCF_AssGrpId));
    }

    public void setMainCF_AssGrpId(Long value) {
        _setParamBufferColumnValue(IDX_MainCF_AssGrpId, value);
    }

    //endregion

    //region <fah_ae_lines.LineTypeId>
    /** <pre>
     * 实体属性: [分录类型]
     * 类型名称: [baseproperty]
     * </pre>
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getLineTypeId() {
        return ((Long) _getParamBufferColumnValue(IDX_LineTypeId));
    }

    public void setLineTypeId(Long value) {
        _setParamBufferColumnValue(IDX_LineTypeId, value);
    }

    //endregion

    //region <fah_ae_lines.Entrydc>
    /** <pre>
     * 实体属性: [借贷方向]
     * 类型名称: [string]
     * </pre>
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntrydc() {
        // Returns the direction value as a String. This class places no restriction on which
        // strings are allowed.
        return ((String) _getParamBufferColumnValue(IDX_Entrydc));
    }

    public void setEntrydc(String value) {
        _setParamBufferColumnValue(IDX_Entrydc, value);
    }

    //endregion

    //region <fah_ae_lines.NeedMerge>
    /** <pre>
     * 实体属性: [已更正待合并]
     * 类型名称: [string]
     * </pre>
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getNeedMerge() {
        // Unlike the other getters, this one converts with ObjectConverterFactory.getCharacter
        // instead of casting. A stored value of another type, such as a String, goes to the
        // converter rather than hitting a ClassCastException, and the converter decides the
        // result.
        return (ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_NeedMerge)));
    }

    /**
     * Stores the Character as given. Any conversion happens only when the value is read back
     * through getNeedMerge.
     */
    public void setNeedMerge(Character value) {
        _setParamBufferColumnValue(IDX_NeedMerge, value);
    }

    //endregion

    //region <fah_ae_lines.DimGrpValId>
    /** <pre>
     * 实体属性: [维度值组对象]
     * 类型名称: [baseproperty]
     * </pre>
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDimGrpValId() {
        // This is the last column, at index 28, and it is read as a Long identifier.
        return ((Long) _getParamBufferColumnValue(IDX_DimGrpValId));
    }

    public void setDimGrpValId(Long value) {
        // Writes the final column. Adding a property after it needs IDX 29 plus new entries at the
        // end of both dtoMeta arrays.
        _setParamBufferColumnValue(IDX_DimGrpValId, value);
    }

    //endregion

    //endregion
}
