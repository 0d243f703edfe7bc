/*
 * Holds voucher entry interface rows for table t_fah_voucherentry_if as a column collection. Every
 * typed getter and setter reads or writes one column of the inherited parameter buffer, addressed
 * by an IDX_ constant. The static dtoMeta pairs 28 column names with DataValueTypeEnum types in
 * the same positions as those constants, and getDtoMeta hands that layout to the base class.
 * Getters cast the stored object to the column's Java type, except getIsMerge, which converts
 * through ObjectConverterFactory. All getters, including getEntityName and getTableName, are
 * hidden from fastjson and Jackson output.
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
 * 凭证行接口模型DTO集合
 */
public class FahVoucherentryIf40DTOs extends AbstractBaseDTOCollection {
    /**
     * 物理表名
     */
    public static final String DTO_TableName = "t_fah_voucherentry_if";
    /**
     * 实体标识
     */
    public static final String DTO_EntityName = "fah_voucherentry_if";

    /**
     * 下标映射，对应EntryId属性的数组下标
     */
    public static final int IDX_EntryId = 0;
    /**
     * 下标映射，对应Id属性的数组下标
     */
    public static final int IDX_Id = 1;
    /**
     * 下标映射，对应AccountId属性的数组下标
     */
    public static final int IDX_AccountId = 2;
    /**
     * 下标映射，对应CurrencyId属性的数组下标
     */
    public static final int IDX_CurrencyId = 3;
    /**
     * 下标映射，对应LocalExchangeRate属性的数组下标
     */
    public static final int IDX_LocalExchangeRate = 4;
    /**
     * 下标映射，对应MeasureunitId属性的数组下标
     */
    public static final int IDX_MeasureunitId = 5;
    /**
     * 下标映射，对应AssgrpId属性的数组下标
     */
    public static final int IDX_AssgrpId = 6;
    /**
     * 下标映射，对应OriginalDebit属性的数组下标
     */
    public static final int IDX_OriginalDebit = 7;
    /**
     * 下标映射，对应OriginalCredit属性的数组下标
     */
    public static final int IDX_OriginalCredit = 8;
    /**
     * 下标映射，对应LocalDebit属性的数组下标
     */
    public static final int IDX_LocalDebit = 9;
    /**
     * 下标映射，对应LocalCredit属性的数组下标
     */
    public static final int IDX_LocalCredit = 10;
    /**
     * 下标映射，对应Quantity属性的数组下标
     */
    public static final int IDX_Quantity = 11;
    /**
     * 下标映射，对应Price属性的数组下标
     */
    public static final int IDX_Price = 12;
    /**
     * 下标映射，对应Seq属性的数组下标
     */
    public static final int IDX_Seq = 13;
    /**
     * 下标映射，对应Description属性的数组下标
     */
    public static final int IDX_Description = 14;
    /**
     * 下标映射，对应EntryDC属性的数组下标
     */
    public static final int IDX_EntryDC = 15;
    /**
     * 下标映射，对应MaincfItemId属性的数组下标
     */
    public static final int IDX_MaincfItemId = 16;
    /**
     * 下标映射，对应MaincfAssgrpId属性的数组下标
     */
    public static final int IDX_MaincfAssgrpId = 17;
    /**
     * 下标映射，对应SuppcfItemId属性的数组下标
     */
    public static final int IDX_SuppcfItemId = 18;
    /**
     * 下标映射，对应SuppcfAmount属性的数组下标
     */
    public static final int IDX_SuppcfAmount = 19;
    /**
     * 下标映射，对应MaincfAmount属性的数组下标
     */
    public static final int IDX_MaincfAmount = 20;
    /**
     * 下标映射，对应ExpireDate属性的数组下标
     */
    public static final int IDX_ExpireDate = 21;
    /**
     * 下标映射，对应BusinessNum属性的数组下标
     */
    public static final int IDX_BusinessNum = 22;
    /**
     * 下标映射，对应OrgId属性的数组下标
     */
    public static final int IDX_OrgId = 23;
    /**
     * 下标映射，对应PeriodId属性的数组下标
     */
    public static final int IDX_PeriodId = 24;
    /**
     * 下标映射，对应GrpKeyHash属性的数组下标
     */
    public static final int IDX_GrpKeyHash = 25;
    /**
     * 下标映射，对应LineTypeId属性的数组下标
     */
    public static final int IDX_LineTypeId = 26;
    /**
     * 下标映射，是否合并属性数组的下标
     */
    public static final int IDX_IsMerge = 27;

    /**
     * 构建DTO模板
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
        new String[]{"entryId",
            "id",
            "accountId",
            "currencyId",
            "localExchangeRate",
            "measureunitId",
            "assgrpId",
            "originalDebit",
            "originalCredit",
            "localDebit",
            "localCredit",
            "quantity",
            "price",
            "seq",
            "description",
            "entryDC",
            "maincfItemId",
            "maincfAssgrpId",
            "suppcfItemId",
            "suppcfAmount",
            "maincfAmount",
            "expireDate",
            "businessNum",
            "orgId",
            "periodId",
            "grpKeyHash",
            "lineTypeId",
            "ismerge"},
        new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.Amount,
            DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.Amount,
            DataValueTypeEnum.Amount,
            DataValueTypeEnum.Amount,
            DataValueTypeEnum.Amount,
            DataValueTypeEnum.Amount,
            DataValueTypeEnum.Amount,
            DataValueTypeEnum.Int,
            DataValueTypeEnum.String,
            DataValueTypeEnum.String,
            DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.Amount,
            DataValueTypeEnum.Amount,
            DataValueTypeEnum.Date,
            DataValueTypeEnum.String,
            DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.String});

    /**
     * Every instance returns the same static dtoMeta, so all collections of this class share one
     * column layout. Its name and type arrays are positional and must stay in the order of the
     * IDX_ constants, which the accessors pass.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        // The same reference comes back on every call, and it is built once when the class
        // initializes, before any constructor can run.
        return dtoMeta;
    }

    /**
     * 构造函数
     */
    public FahVoucherentryIf40DTOs() {
        // Leaves buffer setup to the no-argument AbstractBaseDTOCollection constructor.
        super();
    }

    /**
     * Presizing constructor for callers that know the row count in advance.
     */
    public FahVoucherentryIf40DTOs(int size) {
        // The size goes straight to the base constructor; this class does no range check, so zero
        // or negative values reach the base class as given.
        super(size);
    }

    /**
     * Both annotations keep this getter out of fastjson and Jackson output, so the entity
     * identifier is not written as a property of the serialized collection.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        // Returns fah_voucherentry_if, which differs from DTO_TableName only by the t_ prefix.
        return DTO_EntityName;
    }

    /**
     * Marked as an override and, like getEntityName, hidden from both serializers.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        // Returns the same constant that dtoMeta was built with, so the table name reported here
        // and the one in the meta stay identical.
        return DTO_TableName;
    }

    /**
     * 获取凭证分录id
     *
     * @return 凭证分录id
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEntryId() {
        // Reads column IDX_EntryId (0) of the parameter buffer. The constant must equal the
        // position of "entryId" in dtoMeta. If those arrays are reordered, the IDX_ constants
        // these accessors pass must move with them, or values land in the wrong column.
        return (Long)_getParamBufferColumnValue(IDX_EntryId);
    }

    /**
     * 设置凭证分录id
     *
     * @param entryId 凭证分录id
     */
    public void setEntryId(Long entryId) {
        // Writes column 0, the slot getEntryId casts back to Long; there is no null check here.
        _setParamBufferColumnValue(IDX_EntryId, entryId);
    }

    /**
     * 获取id
     *
     * @return id
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        // Column 1, typed BaseProp in dtoMeta; casting a null slot yields null, while a stored
        // object that is not a Long throws ClassCastException.
        return (Long)_getParamBufferColumnValue(IDX_Id);
    }

    /**
     * 设置id
     *
     * @param id id
     */
    public void setId(Long id) {
        // The Long parameter type keeps values written here castable by getId.
        _setParamBufferColumnValue(IDX_Id, id);
    }

    /**
     * 获取科目id
     *
     * @return 科目id
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAccountId() {
        // Position 2 in both dtoMeta arrays: the name accountId and the type BaseProp, matching
        // IDX_AccountId = 2.
        return (Long)_getParamBufferColumnValue(IDX_AccountId);
    }

    /**
     * 设置科目id
     *
     * @param accountId 科目id
     */
    public void setAccountId(Long accountId) {
        // Overwrites whatever column 2 held; old and new values are not compared.
        _setParamBufferColumnValue(IDX_AccountId, accountId);
    }

    /**
     * 获取币别id
     *
     * @return 币别id
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCurrencyId() {
        // Column 3; the result is a boxed Long, so callers must handle null before unboxing to
        // long.
        return (Long)_getParamBufferColumnValue(IDX_CurrencyId);
    }

    /**
     * 设置币别id
     *
     * @param currencyId 币别id
     */
    public void setCurrencyId(Long currencyId) {
        // Stores the currency id in column 3 without checking it against any currency data.
        _setParamBufferColumnValue(IDX_CurrencyId, currencyId);
    }

    /**
     * 获取汇率
     *
     * @return 汇率
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLocalExchangeRate() {
        // IDX_LocalExchangeRate is 4, so this reads the fifth entry, localExchangeRate, which
        // dtoMeta types as Amount rather than BaseProp; hence the BigDecimal cast.
        return (BigDecimal)_getParamBufferColumnValue(IDX_LocalExchangeRate);
    }

    /**
     * 设置汇率
     *
     * @param localExchangeRate 汇率
     */
    public void setLocalExchangeRate(BigDecimal localExchangeRate) {
        // The BigDecimal is passed on as given; this class applies no rounding or scale.
        _setParamBufferColumnValue(IDX_LocalExchangeRate, localExchangeRate);
    }

    /**
     * 获取计量单位id
     *
     * @return 计量单位id
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMeasureunitId() {
        // Column 5, typed BaseProp like the other id columns.
        return (Long)_getParamBufferColumnValue(IDX_MeasureunitId);
    }

    /**
     * 设置计量单位id
     *
     * @param measureunitId 计量单位id
     */
    public void setMeasureunitId(Long measureunitId) {
        // Each setter writes only its own column, so setting the unit does not touch quantity or
        // price at 11 and 12.
        _setParamBufferColumnValue(IDX_MeasureunitId, measureunitId);
    }

    /**
     * 获取核算组id
     *
     * @return 核算组id
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAssgrpId() {
        // Column 6, a separate slot from MaincfAssgrpId at 17; the two are read and written
        // independently.
        return (Long)_getParamBufferColumnValue(IDX_AssgrpId);
    }

    /**
     * 设置核算组id
     *
     * @param assgrpId 核算组id
     */
    public void setAssgrpId(Long assgrpId) {
        // Stores into column 6 only.
        _setParamBufferColumnValue(IDX_AssgrpId, assgrpId);
    }

    /**
     * 获取原币借方金额
     *
     * @return 原币借方金额
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getOriginalDebit() {
        // Column 7, first of four adjacent Amount columns, 7 to 10, holding debit and credit in
        // original and local form.
        return (BigDecimal)_getParamBufferColumnValue(IDX_OriginalDebit);
    }

    /**
     * 设置原币借方金额
     *
     * @param originalDebit 原币借方金额
     */
    public void setOriginalDebit(BigDecimal originalDebit) {
        // Setting the debit neither clears nor adjusts the credit in column 8; each side is stored
        // on its own.
        _setParamBufferColumnValue(IDX_OriginalDebit, originalDebit);
    }

    /**
     * 获取原币贷方金额
     *
     * @return 原币贷方金额
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getOriginalCredit() {
        // Column 8; no zero default is substituted here, so a null slot comes back as null.
        return (BigDecimal)_getParamBufferColumnValue(IDX_OriginalCredit);
    }

    /**
     * 设置原币贷方金额
     *
     * @param originalCredit 原币贷方金额
     */
    public void setOriginalCredit(BigDecimal originalCredit) {
        // No check ties this value to EntryDC or to the debit in column 7.
        _setParamBufferColumnValue(IDX_OriginalCredit, originalCredit);
    }

    /**
     * 获取本位币借方金额
     *
     * @return 本位币借方金额
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLocalDebit() {
        // Column 9; this class never derives it from OriginalDebit and LocalExchangeRate, so
        // callers must set both amounts themselves.
        return (BigDecimal)_getParamBufferColumnValue(IDX_LocalDebit);
    }

    /**
     * 设置本位币借方金额
     *
     * @param localDebit 本位币借方金额
     */
    public void setLocalDebit(BigDecimal localDebit) {
        // Stored as given: an original debit of 100 at rate 7 yields 700 here only if the caller
        // writes 700.
        _setParamBufferColumnValue(IDX_LocalDebit, localDebit);
    }

    /**
     * 获取本位币贷方金额
     *
     * @return 本位币贷方金额
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLocalCredit() {
        // Column 10, the last of the debit and credit block; IDX_Quantity follows at 11.
        return (BigDecimal)_getParamBufferColumnValue(IDX_LocalCredit);
    }

    /**
     * 设置本位币贷方金额
     *
     * @param localCredit 本位币贷方金额
     */
    public void setLocalCredit(BigDecimal localCredit) {
        // Writes column 10 independently of the original credit in column 8.
        _setParamBufferColumnValue(IDX_LocalCredit, localCredit);
    }

    /**
     * 获取数量
     *
     * @return 数量
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getQuantity() {
        // Column 11 is an Amount column, so the quantity is a BigDecimal rather than an integer
        // count.
        return (BigDecimal)_getParamBufferColumnValue(IDX_Quantity);
    }

    /**
     * 设置数量
     *
     * @param quantity 数量
     */
    public void setQuantity(BigDecimal quantity) {
        // Quantity times price is not checked against any amount column here.
        _setParamBufferColumnValue(IDX_Quantity, quantity);
    }

    /**
     * 获取单价
     *
     * @return 单价
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getPrice() {
        // Column 12, typed Amount.
        return (BigDecimal)_getParamBufferColumnValue(IDX_Price);
    }

    /**
     * 设置单价
     *
     * @param price 单价
     */
    public void setPrice(BigDecimal price) {
        // Stores the unit price in column 12.
        _setParamBufferColumnValue(IDX_Price, price);
    }

    /**
     * 获取凭证分录序号
     *
     * @return 凭证分录序号
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getSeq() {
        // Column 13 is the only Int column in dtoMeta, which is why this getter is the one Integer
        // cast.
        return (Integer)_getParamBufferColumnValue(IDX_Seq);
    }

    /**
     * 设置凭证分录序号
     *
     * @param seq 凭证分录序号
     */
    public void setSeq(Integer seq) {
        // Sequence numbers are not checked for gaps or duplicates in this class.
        _setParamBufferColumnValue(IDX_Seq, seq);
    }

    /**
     * 获取凭证分录摘要
     *
     * @return 凭证分录摘要
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription() {
        // Column 14, the first String column; the others are 15, 22 and 27 in dtoMeta.
        return (String)_getParamBufferColumnValue(IDX_Description);
    }

    /**
     * 设置凭证分录摘要
     *
     * @param description 凭证分录摘要
     */
    public void setDescription(String description) {
        // No length limit is applied here.
        _setParamBufferColumnValue(IDX_Description, description);
    }

    /**
     * 获取分录的借贷方向
     *
     * @return 分录的借贷方向
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntryDC() {
        // Column 15; the direction is a plain String, and no set of allowed values is checked.
        return (String)_getParamBufferColumnValue(IDX_EntryDC);
    }

    /**
     * 设置分录的借贷方向
     *
     * @param entryDC 分录的借贷方向
     */
    public void setEntryDC(String entryDC) {
        // Stored without validation against the debit or credit amounts.
        _setParamBufferColumnValue(IDX_EntryDC, entryDC);
    }

    /**
     * 获取主费用项目id
     *
     * @return 主费用项目id
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMaincfItemId() {
        // Column 16, typed BaseProp.
        return (Long)_getParamBufferColumnValue(IDX_MaincfItemId);
    }

    /**
     * 设置主费用项目id
     *
     * @param maincfItemId 主费用项目id
     */
    public void setMaincfItemId(Long maincfItemId) {
        // Writes column 16 only.
        _setParamBufferColumnValue(IDX_MaincfItemId, maincfItemId);
    }

    /**
     * 获取主费用项目核算组id
     *
     * @return 主费用项目核算组id
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMaincfAssgrpId() {
        // Column 17, typed BaseProp.
        return (Long)_getParamBufferColumnValue(IDX_MaincfAssgrpId);
    }

    /**
     * 设置主费用项目核算组id
     *
     * @param maincfAssgrpId 主费用项目核算组id
     */
    public void setMaincfAssgrpId(Long maincfAssgrpId) {
        // Writes column 17 only.
        _setParamBufferColumnValue(IDX_MaincfAssgrpId, maincfAssgrpId);
    }

    /**
     * 获取辅费用项目id
     *
     * @return 辅费用项目id
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSuppcfItemId() {
        // Column 18, typed BaseProp.
        return (Long)_getParamBufferColumnValue(IDX_SuppcfItemId);
    }

    /**
     * 设置辅费用项目id
     *
     * @param suppcfItemId 辅费用项目id
     */
    public void setSuppcfItemId(Long suppcfItemId) {
        // Writes column 18 only.
        _setParamBufferColumnValue(IDX_SuppcfItemId, suppcfItemId);
    }

    /**
     * 获取辅费用项目金额
     *
     * @return 辅费用项目金额
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getSuppcfAmount() {
        // Column 19, typed Amount; it sits before MaincfAmount at 20, although the Maincf id
        // columns come first at 16 and 17.
        return (BigDecimal)_getParamBufferColumnValue(IDX_SuppcfAmount);
    }

    /**
     * 设置辅费用项目金额
     *
     * @param suppcfAmount 辅费用项目金额
     */
    public void setSuppcfAmount(BigDecimal suppcfAmount) {
        // Not checked against MaincfAmount or any debit or credit.
        _setParamBufferColumnValue(IDX_SuppcfAmount, suppcfAmount);
    }

    /**
     * 获取主费用项目金额
     *
     * @return 主费用项目金额
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getMaincfAmount() {
        // Column 20, the last Amount column in dtoMeta.
        return (BigDecimal)_getParamBufferColumnValue(IDX_MaincfAmount);
    }

    /**
     * 设置主费用项目金额
     *
     * @param maincfAmount 主费用项目金额
     */
    public void setMaincfAmount(BigDecimal maincfAmount) {
        // Writes column 20 only.
        _setParamBufferColumnValue(IDX_MaincfAmount, maincfAmount);
    }

    /**
     * 获取有效日期
     *
     * @return 有效日期
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getExpireDate() {
        // Column 21 is the only Date column, so this is the sole java.util.Date cast.
        return (Date)_getParamBufferColumnValue(IDX_ExpireDate);
    }

    /**
     * 设置有效日期
     *
     * @param expireDate 有效日期
     */
    public void setExpireDate(Date expireDate) {
        // Stores the date into column 21.
        _setParamBufferColumnValue(IDX_ExpireDate, expireDate);
    }

    /**
     * 获取业务编号
     *
     * @return 业务编号
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getBusinessNum() {
        // Column 22, a String column like Description.
        return (String)_getParamBufferColumnValue(IDX_BusinessNum);
    }

    /**
     * 设置业务编号
     *
     * @param businessNum 业务编号
     */
    public void setBusinessNum(String businessNum) {
        // Writes column 22 only.
        _setParamBufferColumnValue(IDX_BusinessNum, businessNum);
    }

    /**
     * 获取管理组织id
     *
     * @return 管理组织id
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() {
        // Column 23, the first of four BaseProp columns, 23 to 26.
        return (Long)_getParamBufferColumnValue(IDX_OrgId);
    }

    /**
     * 设置管理组织id
     *
     * @param orgId 管理组织id
     */
    public void setOrgId(Long orgId) {
        // Writes column 23 only.
        _setParamBufferColumnValue(IDX_OrgId, orgId);
    }

    /**
     * 获取期间id
     *
     * @return 期间id
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getPeriodId() {
        // Column 24, typed BaseProp.
        return (Long)_getParamBufferColumnValue(IDX_PeriodId);
    }

    /**
     * 设置期间id
     *
     * @param periodId 期间id
     */
    public void setPeriodId(Long periodId) {
        // Writes column 24 only.
        _setParamBufferColumnValue(IDX_PeriodId, periodId);
    }

    /**
     * 获取分组键哈希
     *
     * @return 分组键哈希
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getGrpKeyHash() {
        // Column 25; the hash is held as a Long and typed BaseProp, the same type the id columns
        // use, and this class only stores it.
        return (Long)_getParamBufferColumnValue(IDX_GrpKeyHash);
    }

    /**
     * 设置分组键哈希
     *
     * @param grpKeyHash 分组键哈希
     */
    public void setGrpKeyHash(Long grpKeyHash) {
        // The caller supplies the hash; no hashing happens in this class.
        _setParamBufferColumnValue(IDX_GrpKeyHash, grpKeyHash);
    }

    /**
     * 获取行类型id
     *
     * @return 行类型id
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getLineTypeId() {
        // Column 26, the last BaseProp column before IsMerge.
        return (Long)_getParamBufferColumnValue(IDX_LineTypeId);
    }

    /**
     * 设置行类型id
     *
     * @param lineTypeId 行类型id
     */
    public void setLineTypeId(Long lineTypeId) {
        // Writes column 26 only.
        _setParamBufferColumnValue(IDX_LineTypeId, lineTypeId);
    }

    /**
     * 获取是否合并
     *
     * @return 是否合并
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getIsMerge() {
        // Index 27 is the last column, so the dtoMeta arrays hold 28 entries, indexes 0 to 27.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsMerge));
    }

    /**
     * 设置是否合并
     *
     * @param ismerge 是否合并
     */
    public void setIsMerge(Character ismerge) {
        // Stores the Character as passed into column 27, which dtoMeta lists as
        // DataValueTypeEnum.String; getIsMerge reads it back through
        // ObjectConverterFactory.getCharacter rather than a cast.
        _setParamBufferColumnValue(IDX_IsMerge, ismerge);
    }
}
