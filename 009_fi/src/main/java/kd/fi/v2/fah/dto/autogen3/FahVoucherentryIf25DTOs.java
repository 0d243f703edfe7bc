/*
 * Gives typed, per-column access to rows of the t_fah_voucherentry_if table (entity
 * fah_voucherentry_if), with the values themselves held by AbstractBaseDTOCollection. One static
 * SimpleBaseDTOMeta, built from the table name plus parallel arrays of 28 column names and 28
 * value types, links each IDX_ constant to a name and type, and getDtoMeta gives it to the base
 * class. Each getter and setter calls the base class's indexed buffer accessors with its IDX_
 * constant. Getters cast to the Java type matching the declared value type, apart from IsMerge,
 * which is converted. Every public getter is excluded from fastjson and Jackson serialization.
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
 * Has no instance fields of its own. All column data lives in the base collection and is reached
 * through the indexed accessors, so only the static constants and metadata below belong to this
 * class.
 */
public class FahVoucherentryIf25DTOs extends AbstractBaseDTOCollection {
    /**
     * Used both as getTableName's result and as the first argument to buildSimpleBaseDTOMeta,
     * keeping the reported table name and the metadata consistent.
     */
    public final static String DTO_TableName = "t_fah_voucherentry_if";
    /**
     * Returned by getEntityName. It is the table name without the t_ prefix and plays no part in
     * the metadata.
     */
    public final static String DTO_EntityName = "fah_voucherentry_if";

    /**
     * Positions 0 to 27. Each constant must match the position of its entry in both arrays passed
     * to buildSimpleBaseDTOMeta, since accessors address values by these numbers. Inserting a
     * column shifts every later constant and both arrays together.
     */
    public static final int IDX_EntryId = 0;
    public static final int IDX_Id = 1;
    public static final int IDX_AccountId = 2;
    public static final int IDX_CurrencyId = 3;
    /**
     * Typed Amount in the metadata, hence BigDecimal accessors, while positions 3 and 5 are
     * BaseProp and use Long.
     */
    public static final int IDX_LocalExchangeRate = 4;
    public static final int IDX_MeasureunitId = 5;
    public static final int IDX_AssgrpId = 6;
    public static final int IDX_OriginalDebit = 7;
    public static final int IDX_OriginalCredit = 8;
    public static final int IDX_LocalDebit = 9;
    public static final int IDX_LocalCredit = 10;
    public static final int IDX_Quantity = 11;
    public static final int IDX_Price = 12;
    /**
     * The only Int entry in the type array, which is why Seq alone has Integer accessors.
     */
    public static final int IDX_Seq = 13;
    public static final int IDX_Description = 14;
    public static final int IDX_EntryDC = 15;
    public static final int IDX_MaincfItemId = 16;
    public static final int IDX_MaincfAssgrpId = 17;
    public static final int IDX_SuppcfItemId = 18;
    public static final int IDX_SuppcfAmount = 19;
    public static final int IDX_MaincfAmount = 20;
    /**
     * The only Date entry in the type array; its accessors use java.util.Date.
     */
    public static final int IDX_ExpireDate = 21;
    public static final int IDX_BusinessNum = 22;
    public static final int IDX_OrgId = 23;
    public static final int IDX_PeriodId = 24;
    public static final int IDX_GrpKeyHash = 25;
    public static final int IDX_LineTypeId = 26;
    /**
     * Final position. Its metadata name is the lower-case "ismerge" and its declared type is
     * String, while the accessors work with Character.
     */
    public static final int IDX_IsMerge = 27;

    /**
     * Created once at class initialisation and shared by every instance via getDtoMeta. Names and
     * types line up by position. For example, index 21 is "expireDate" with Date, matching
     * IDX_ExpireDate and the Date cast in getExpireDate. Index 19 is "suppcfAmount" with Amount,
     * matching the BigDecimal cast in getSuppcfAmount. Each array has 28 entries, one per IDX_
     * constant.
     */
    public final static SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName
            , new String[]{"entryId", "id", "accountId", "currencyId", "localExchangeRate", "measureunitId", "assgrpId", "originalDebit", "originalCredit", "localDebit", "localCredit", "quantity", "price", "seq", "description", "entryDC", "maincfItemId", "maincfAssgrpId", "suppcfItemId", "suppcfAmount", "maincfAmount", "expireDate", "businessNum", "orgId", "periodId", "grpKeyHash", "lineTypeId", "ismerge"}
            , new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Int, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Date, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String}
    );

    public FahVoucherentryIf25DTOs() {
    }

    /**
     * Passes initialSize straight to the base constructor; no sizing happens in this class.
     */
    public FahVoucherentryIf25DTOs(int initialSize) {
        super(initialSize);
    }

    /**
     * This is the base class's only route to the names and types behind each index, so swapping
     * dtoMeta here changes how every accessor's index is read.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Excluded from both serializers, like getEntityName. It returns the same constant that
     * dtoMeta was built with.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    /**
     * 标准行ID, column:ENTRYID
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEntryId() {
        // The Long cast lets null through unchanged. A value of another type at index 0 makes it
        // throw ClassCastException here, on read, rather than when the value was stored.
        return (Long) _getParamBufferColumnValue(IDX_EntryId);
    }

    public void setEntryId(Long entryId) {
        // No validation or conversion happens here; the value, including null, is passed to the
        // base accessor as given.
        _setParamBufferColumnValue(IDX_EntryId, entryId);
    }

    /**
     * ID, column:ID
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long id) {
        _setParamBufferColumnValue(IDX_Id, id);
    }

    /**
     * 科目ID, column:ACCOUNTID
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAccountId() {
        return (Long) _getParamBufferColumnValue(IDX_AccountId);
    }

    public void setAccountId(Long accountId) {
        _setParamBufferColumnValue(IDX_AccountId, accountId);
    }

    /**
     * 币别ID, column:CURRENCYID
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCurrencyId() {
        return (Long) _getParamBufferColumnValue(IDX_CurrencyId);
    }

    public void setCurrencyId(Long currencyId) {
        _setParamBufferColumnValue(IDX_CurrencyId, currencyId);
    }

    /**
     * 汇率, column:LOCALEXCHANGERATE
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLocalExchangeRate() {
        // Casts to BigDecimal to match the Amount type at index 4, applying no scale or rounding.
        return (BigDecimal) _getParamBufferColumnValue(IDX_LocalExchangeRate);
    }

    public void setLocalExchangeRate(BigDecimal localExchangeRate) {
        _setParamBufferColumnValue(IDX_LocalExchangeRate, localExchangeRate);
    }

    /**
     * 计量单位ID, column:MEASUREUNITID
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMeasureunitId() {
        return (Long) _getParamBufferColumnValue(IDX_MeasureunitId);
    }

    public void setMeasureunitId(Long measureunitId) {
        _setParamBufferColumnValue(IDX_MeasureunitId, measureunitId);
    }

    /**
     * 辅助组ID, column:ASSGRPID
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAssgrpId() {
        return (Long) _getParamBufferColumnValue(IDX_AssgrpId);
    }

    public void setAssgrpId(Long assgrpId) {
        _setParamBufferColumnValue(IDX_AssgrpId, assgrpId);
    }

    /**
     * 原币借方, column:ORIGINALDEBIT
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getOriginalDebit() {
        // The amount getters at positions 7 to 10 cast to BigDecimal without substituting zero, so
        // an amount that was never set returns whatever the base accessor yields.
        return (BigDecimal) _getParamBufferColumnValue(IDX_OriginalDebit);
    }

    public void setOriginalDebit(BigDecimal originalDebit) {
        _setParamBufferColumnValue(IDX_OriginalDebit, originalDebit);
    }

    /**
     * 原币贷方, column:ORIGINALCREDIT
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getOriginalCredit() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_OriginalCredit);
    }

    public void setOriginalCredit(BigDecimal originalCredit) {
        _setParamBufferColumnValue(IDX_OriginalCredit, originalCredit);
    }

    /**
     * 记账本位币借方, column:LOCALDEBIT
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLocalDebit() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_LocalDebit);
    }

    public void setLocalDebit(BigDecimal localDebit) {
        _setParamBufferColumnValue(IDX_LocalDebit, localDebit);
    }

    /**
     * 记账本位币贷方, column:LOCALCREDIT
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLocalCredit() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_LocalCredit);
    }

    public void setLocalCredit(BigDecimal localCredit) {
        _setParamBufferColumnValue(IDX_LocalCredit, localCredit);
    }

    /**
     * 数量, column:QUANTITY
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getQuantity() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_Quantity);
    }

    public void setQuantity(BigDecimal quantity) {
        _setParamBufferColumnValue(IDX_Quantity, quantity);
    }

    /**
     * 价格, column:PRICE
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getPrice() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_Price);
    }

    public void setPrice(BigDecimal price) {
        _setParamBufferColumnValue(IDX_Price, price);
    }

    /**
     * 序号, column:SEQ
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getSeq() {
        // Even if the number fits, a Long or other non-Integer value stored at index 13 fails this
        // cast.
        return (Integer) _getParamBufferColumnValue(IDX_Seq);
    }

    public void setSeq(Integer seq) {
        _setParamBufferColumnValue(IDX_Seq, seq);
    }

    /**
     * 摘要, column:DESCRIPTION
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription() {
        return (String) _getParamBufferColumnValue(IDX_Description);
    }

    public void setDescription(String description) {
        _setParamBufferColumnValue(IDX_Description, description);
    }

    /**
     * 借贷方向, column:ENTRYDC
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntryDC() {
        // A plain String; nothing in these accessors restricts which direction values are allowed.
        return (String) _getParamBufferColumnValue(IDX_EntryDC);
    }

    public void setEntryDC(String entryDC) {
        _setParamBufferColumnValue(IDX_EntryDC, entryDC);
    }

    /**
     * 第一主现金项目ID, column:MAINCFITEMID
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMaincfItemId() {
        return (Long) _getParamBufferColumnValue(IDX_MaincfItemId);
    }

    public void setMaincfItemId(Long maincfItemId) {
        _setParamBufferColumnValue(IDX_MaincfItemId, maincfItemId);
    }

    /**
     * 第一主现金必要辅助组ID, column:MAINCFASSGRPID
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMaincfAssgrpId() {
        return (Long) _getParamBufferColumnValue(IDX_MaincfAssgrpId);
    }

    public void setMaincfAssgrpId(Long maincfAssgrpId) {
        _setParamBufferColumnValue(IDX_MaincfAssgrpId, maincfAssgrpId);
    }

    /**
     * 第一补充现金项目ID, column:SUPPCFITEMID
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSuppcfItemId() {
        return (Long) _getParamBufferColumnValue(IDX_SuppcfItemId);
    }

    public void setSuppcfItemId(Long suppcfItemId) {
        _setParamBufferColumnValue(IDX_SuppcfItemId, suppcfItemId);
    }

    /**
     * 第一补充现金金额, column:SUPPCFAMOUNT
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getSuppcfAmount() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_SuppcfAmount);
    }

    public void setSuppcfAmount(BigDecimal suppcfAmount) {
        _setParamBufferColumnValue(IDX_SuppcfAmount, suppcfAmount);
    }

    /**
     * 第一主现金金额, column:MAINCFAMOUNT
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getMaincfAmount() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_MaincfAmount);
    }

    public void setMaincfAmount(BigDecimal maincfAmount) {
        _setParamBufferColumnValue(IDX_MaincfAmount, maincfAmount);
    }

    /**
     * 失效日期, column:EXPIREDATE
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getExpireDate() {
        // java.sql.Timestamp values also pass this cast, since that class extends java.util.Date.
        return (Date) _getParamBufferColumnValue(IDX_ExpireDate);
    }

    public void setExpireDate(Date expireDate) {
        _setParamBufferColumnValue(IDX_ExpireDate, expireDate);
    }

    /**
     * 业务流水号, column:BUSINESSNUM
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getBusinessNum() {
        return (String) _getParamBufferColumnValue(IDX_BusinessNum);
    }

    public void setBusinessNum(String businessNum) {
        _setParamBufferColumnValue(IDX_BusinessNum, businessNum);
    }

    /**
     * 核算组织ID, column:ORGID
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() {
        return (Long) _getParamBufferColumnValue(IDX_OrgId);
    }

    public void setOrgId(Long orgId) {
        _setParamBufferColumnValue(IDX_OrgId, orgId);
    }

    /**
     * 记帐期间ID, column:PERIODID
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getPeriodId() {
        return (Long) _getParamBufferColumnValue(IDX_PeriodId);
    }

    public void setPeriodId(Long periodId) {
        _setParamBufferColumnValue(IDX_PeriodId, periodId);
    }

    /**
     * 分组key, column:GRPKEYHASH
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getGrpKeyHash() {
        // BaseProp in the metadata and Long here, the same pairing as the ID columns.
        return (Long) _getParamBufferColumnValue(IDX_GrpKeyHash);
    }

    public void setGrpKeyHash(Long grpKeyHash) {
        _setParamBufferColumnValue(IDX_GrpKeyHash, grpKeyHash);
    }

    /**
     * 凭证行类型, column:LINETYPEID
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getLineTypeId() {
        return (Long) _getParamBufferColumnValue(IDX_LineTypeId);
    }

    public void setLineTypeId(Long lineTypeId) {
        _setParamBufferColumnValue(IDX_LineTypeId, lineTypeId);
    }

    /**
     * 是否合并, column:ISMERGE
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getIsMerge() {
        // The only getter that does not cast. The raw value goes to
        // ObjectConverterFactory.getCharacter, so it need not already be a Character, which
        // matters because the metadata declares this column as String.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsMerge));
    }

    public void setIsMerge(Character ismerge) {
        // Stores the Character unchanged, without converting it to the String type in the
        // metadata; getIsMerge does the conversion on read.
        _setParamBufferColumnValue(IDX_IsMerge, ismerge);
    }


}
