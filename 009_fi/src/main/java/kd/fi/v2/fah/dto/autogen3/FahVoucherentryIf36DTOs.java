/*
 * Gives typed access to a column buffer held by AbstractBaseDTOCollection, shaped for the
 * t_fah_voucherentry_if table. The IDX constants name column positions, dtoMeta maps each position
 * to a column name and a DataValueTypeEnum, and the base class fetches that map via getDtoMeta.
 * Reads go through _getParamBufferColumnValue and writes through _setParamBufferColumnValue using
 * the same IDX value, so the constants, metadata arrays and accessors have to stay in step. All
 * getters are excluded from fastjson and Jackson serialization; setters are unannotated.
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

public class FahVoucherentryIf36DTOs extends AbstractBaseDTOCollection {
    /**
     * Passed to buildSimpleBaseDTOMeta as the table name and also returned by getTableName, so one
     * edit affects both.
     */
    public final static String DTO_TableName = "t_fah_voucherentry_if";
    /**
     * Only getEntityName returns this; the metadata builder never receives it.
     */
    public final static String DTO_EntityName = "fah_voucherentry_if";
    /**
     * Positions are contiguous from 0 to 27 and must match array order in dtoMeta. For example,
     * IDX_ExpireDate is 21, where the name array has "expireDate" and the type array has Date.
     */
    public final static int IDX_EntryId = 0;
    public final static int IDX_Id = 1;
    public final static int IDX_AccountId = 2;
    public final static int IDX_CurrencyId = 3;
    public final static int IDX_LocalExchangeRate = 4;
    public final static int IDX_MeasureunitId = 5;
    public final static int IDX_AssgrpId = 6;
    /**
     * Positions 7 to 12 are all Amount in dtoMeta and all use BigDecimal accessors.
     */
    public final static int IDX_OriginalDebit = 7;
    public final static int IDX_OriginalCredit = 8;
    public final static int IDX_LocalDebit = 9;
    public final static int IDX_LocalCredit = 10;
    public final static int IDX_Quantity = 11;
    public final static int IDX_Price = 12;
    public final static int IDX_Seq = 13;
    public final static int IDX_Description = 14;
    public final static int IDX_EntryDC = 15;
    public final static int IDX_MaincfItemId = 16;
    public final static int IDX_MaincfAssgrpId = 17;
    public final static int IDX_SuppcfItemId = 18;
    public final static int IDX_SuppcfAmount = 19;
    public final static int IDX_MaincfAmount = 20;
    public final static int IDX_ExpireDate = 21;
    public final static int IDX_BusinessNum = 22;
    public final static int IDX_OrgId = 23;
    public final static int IDX_PeriodId = 24;
    /**
     * A BaseProp column read and written as Long, like the id columns around it.
     */
    public final static int IDX_GrpKeyHash = 25;
    public final static int IDX_LineTypeId = 26;
    /**
     * Final position. dtoMeta records it as "ismerge" in lowercase with type String, though the
     * accessors take and return Character.
     */
    public final static int IDX_IsMerge = 27;
    /**
     * Static, so it is built once at class load and every instance shares it. The two arrays are
     * parallel, with 28 entries each, and are matched by position; for example, entry 13 is "seq"
     * with type Int. A new column needs entries appended to both arrays, IDX constant 28 and its
     * accessors. Inserting anywhere but the end would push every later entry off its IDX constant.
     */
    public final static SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName
            , new String[]{
            "entryId",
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
            "ismerge"

        }, new DataValueTypeEnum[]{
            DataValueTypeEnum.BaseProp,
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
            DataValueTypeEnum.String
        });

    /**
     * All initialisation happens in the base class; the layout is supplied afterwards through
     * getDtoMeta.
     */
    public FahVoucherentryIf36DTOs() {
        super();

    }

    /**
     * Hands initialSize straight to the base constructor.
     */
    public FahVoucherentryIf36DTOs(int initialSize) {
        super(initialSize);

    }

    /**
     * Always returns the same static dtoMeta, so instances of this class never differ in column
     * layout.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Kept out of fastjson and Jackson output by the two annotations.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Overrides the base method; serializers skip it like the other getters.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    /**
     * All column getters here have both annotations, so output from either library includes none
     * of these column values via getters.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEntryId() {
        // This is a cast, not a conversion: the slot must contain a Long or null, or
        // ClassCastException is thrown.
        return (Long) _getParamBufferColumnValue(IDX_EntryId);
    }

    /**
     * Each setter passes its boxed argument on as is, with null allowed; this class adds no
     * conversion or validation.
     */
    public void setEntryId(Long entryId) {
        _setParamBufferColumnValue(IDX_EntryId, entryId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long id) {
        _setParamBufferColumnValue(IDX_Id, id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAccountId() {
        return (Long) _getParamBufferColumnValue(IDX_AccountId);
    }

    public void setAccountId(Long accountId) {
        _setParamBufferColumnValue(IDX_AccountId, accountId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCurrencyId() {
        return (Long) _getParamBufferColumnValue(IDX_CurrencyId);
    }

    public void setCurrencyId(Long currencyId) {
        _setParamBufferColumnValue(IDX_CurrencyId, currencyId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLocalExchangeRate() {
        // The rate is cast to BigDecimal, matching its Amount type in dtoMeta; a Double in the
        // slot would make the cast throw.
        return (BigDecimal) _getParamBufferColumnValue(IDX_LocalExchangeRate);
    }

    public void setLocalExchangeRate(BigDecimal localExchangeRate) {
        _setParamBufferColumnValue(IDX_LocalExchangeRate, localExchangeRate);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMeasureunitId() {
        return (Long) _getParamBufferColumnValue(IDX_MeasureunitId);
    }

    public void setMeasureunitId(Long measureunitId) {
        _setParamBufferColumnValue(IDX_MeasureunitId, measureunitId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAssgrpId() {
        return (Long) _getParamBufferColumnValue(IDX_AssgrpId);
    }

    public void setAssgrpId(Long assgrpId) {
        _setParamBufferColumnValue(IDX_AssgrpId, assgrpId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getOriginalDebit() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_OriginalDebit);
    }

    public void setOriginalDebit(BigDecimal originalDebit) {
        _setParamBufferColumnValue(IDX_OriginalDebit, originalDebit);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getOriginalCredit() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_OriginalCredit);
    }

    public void setOriginalCredit(BigDecimal originalCredit) {
        _setParamBufferColumnValue(IDX_OriginalCredit, originalCredit);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLocalDebit() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_LocalDebit);
    }

    public void setLocalDebit(BigDecimal localDebit) {
        _setParamBufferColumnValue(IDX_LocalDebit, localDebit);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLocalCredit() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_LocalCredit);
    }

    public void setLocalCredit(BigDecimal localCredit) {
        _setParamBufferColumnValue(IDX_LocalCredit, localCredit);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getQuantity() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_Quantity);
    }

    public void setQuantity(BigDecimal quantity) {
        _setParamBufferColumnValue(IDX_Quantity, quantity);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getPrice() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_Price);
    }

    public void setPrice(BigDecimal price) {
        _setParamBufferColumnValue(IDX_Price, price);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getSeq() {
        // Seq is typed Int in dtoMeta and cast to Integer here, so a Long stored at position 13
        // fails on read.
        return (Integer) _getParamBufferColumnValue(IDX_Seq);
    }

    public void setSeq(Integer seq) {
        _setParamBufferColumnValue(IDX_Seq, seq);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription() {
        return (String) _getParamBufferColumnValue(IDX_Description);
    }

    public void setDescription(String description) {
        _setParamBufferColumnValue(IDX_Description, description);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntryDC() {
        // Plain String cast; this class puts no limit on which strings are stored.
        return (String) _getParamBufferColumnValue(IDX_EntryDC);
    }

    public void setEntryDC(String entryDC) {
        _setParamBufferColumnValue(IDX_EntryDC, entryDC);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMaincfItemId() {
        return (Long) _getParamBufferColumnValue(IDX_MaincfItemId);
    }

    public void setMaincfItemId(Long maincfItemId) {
        _setParamBufferColumnValue(IDX_MaincfItemId, maincfItemId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMaincfAssgrpId() {
        return (Long) _getParamBufferColumnValue(IDX_MaincfAssgrpId);
    }

    public void setMaincfAssgrpId(Long maincfAssgrpId) {
        _setParamBufferColumnValue(IDX_MaincfAssgrpId, maincfAssgrpId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSuppcfItemId() {
        return (Long) _getParamBufferColumnValue(IDX_SuppcfItemId);
    }

    public void setSuppcfItemId(Long suppcfItemId) {
        _setParamBufferColumnValue(IDX_SuppcfItemId, suppcfItemId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getSuppcfAmount() {
        // Positions 19 and 20 hold the same type, so swapping IDX_SuppcfAmount and
        // IDX_MaincfAmount would not throw; it would silently read the other column.
        return (BigDecimal) _getParamBufferColumnValue(IDX_SuppcfAmount);
    }

    public void setSuppcfAmount(BigDecimal suppcfAmount) {
        _setParamBufferColumnValue(IDX_SuppcfAmount, suppcfAmount);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getMaincfAmount() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_MaincfAmount);
    }

    public void setMaincfAmount(BigDecimal maincfAmount) {
        _setParamBufferColumnValue(IDX_MaincfAmount, maincfAmount);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getExpireDate() {
        // Cast to java.util.Date, the type dtoMeta records as Date for this position.
        return (Date) _getParamBufferColumnValue(IDX_ExpireDate);
    }

    public void setExpireDate(Date expireDate) {
        _setParamBufferColumnValue(IDX_ExpireDate, expireDate);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getBusinessNum() {
        return (String) _getParamBufferColumnValue(IDX_BusinessNum);
    }

    public void setBusinessNum(String businessNum) {
        _setParamBufferColumnValue(IDX_BusinessNum, businessNum);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() {
        return (Long) _getParamBufferColumnValue(IDX_OrgId);
    }

    public void setOrgId(Long orgId) {
        _setParamBufferColumnValue(IDX_OrgId, orgId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getPeriodId() {
        return (Long) _getParamBufferColumnValue(IDX_PeriodId);
    }

    public void setPeriodId(Long periodId) {
        _setParamBufferColumnValue(IDX_PeriodId, periodId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getGrpKeyHash() {
        return (Long) _getParamBufferColumnValue(IDX_GrpKeyHash);
    }

    public void setGrpKeyHash(Long grpKeyHash) {
        _setParamBufferColumnValue(IDX_GrpKeyHash, grpKeyHash);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getLineTypeId() {
        return (Long) _getParamBufferColumnValue(IDX_LineTypeId);
    }

    public void setLineTypeId(Long lineTypeId) {
        _setParamBufferColumnValue(IDX_LineTypeId, lineTypeId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getIsMerge() {
        // The only getter without a cast. The raw value goes through
        // ObjectConverterFactory.getCharacter, letting a slot typed String in dtoMeta be returned
        // as a Character.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsMerge));
    }

    public void setIsMerge(Character ismerge) {
        // Stores the Character as given; every read of it goes back through the converter in
        // getIsMerge.
        _setParamBufferColumnValue(IDX_IsMerge, ismerge);
    }

}
