/*
 * Keeps rows of the t_fah_voucherentry_if interface table in a column-indexed collection derived
 * from AbstractBaseDTOCollection. The IDX_ constants fix each column's slot, and the static
 * dtoMeta records names and DataValueTypeEnum types in matching order, which getDtoMeta passes to
 * the base class. Typed accessors read and write only through the inherited
 * _getParamBufferColumnValue and _setParamBufferColumnValue, so all row data lives in the base
 * buffer. Every public getter is excluded from fastjson and Jackson serialization, and the entity
 * and table names are constant.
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
 * Adds no instance fields, only static constants, so the buffer owned by the base collection holds
 * everything an instance stores.
 */
public class FahVoucherentryIf49DTOs extends AbstractBaseDTOCollection {

    /**
     * These are the values getEntityName and getTableName return. The table name also appears as a
     * literal in dtoMeta, so both must change together.
     */
    public static final String DTO_TableName = "t_fah_voucherentry_if";
    public static final String DTO_EntityName = "fah_voucherentry_if";

    /**
     * There are 28 column slots, numbered 0 to 27, and each must match its name's position in
     * dtoMeta. For example, IDX_LocalCredit = 10 lines up with names[10] = "localCredit" and
     * types[10] = Amount. Adding or moving a column means shifting every later constant along with
     * both arrays.
     */
    public static final int IDX_EntryId = 0;
    public static final int IDX_Id = 1;
    public static final int IDX_AccountId = 2;
    public static final int IDX_CurrencyId = 3;
    public static final int IDX_LocalExchangeRate = 4;
    public static final int IDX_MeasureunitId = 5;
    public static final int IDX_AssgrpId = 6;
    public static final int IDX_OriginalDebit = 7;
    public static final int IDX_OriginalCredit = 8;
    public static final int IDX_LocalDebit = 9;
    public static final int IDX_LocalCredit = 10;
    public static final int IDX_Quantity = 11;
    public static final int IDX_Price = 12;
    public static final int IDX_Seq = 13;
    public static final int IDX_Description = 14;
    public static final int IDX_EntryDC = 15;
    public static final int IDX_MaincfItemId = 16;
    public static final int IDX_MaincfAssgrpId = 17;
    public static final int IDX_SuppcfItemId = 18;
    public static final int IDX_SuppcfAmount = 19;
    public static final int IDX_MaincfAmount = 20;
    public static final int IDX_ExpireDate = 21;
    public static final int IDX_BusinessNum = 22;
    public static final int IDX_OrgId = 23;
    public static final int IDX_PeriodId = 24;
    public static final int IDX_GrpKeyHash = 25;
    public static final int IDX_LineTypeId = 26;
    public static final int IDX_IsMerge = 27;

    /**
     * Created once when the class loads and shared by every instance. The names and types arrays
     * have 28 entries each and are read side by side. BaseProp columns are the ids read as Long;
     * Amount covers the rate, money, quantity and price columns read as BigDecimal; seq is Int;
     * expireDate is Date; and description, entryDC and businessNum are String. The final column is
     * spelled ismerge here, against IsMerge in its constant and accessors.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta("t_fah_voucherentry_if",
            new String[]{"entryId", "id", "accountId", "currencyId", "localExchangeRate", "measureunitId", "assgrpId", "originalDebit", "originalCredit", "localDebit", "localCredit", "quantity", "price", "seq", "description", "entryDC", "maincfItemId", "maincfAssgrpId", "suppcfItemId", "suppcfAmount", "maincfAmount", "expireDate", "businessNum", "orgId", "periodId",
                    "grpKeyHash", "lineTypeId", "ismerge"},
            new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Int, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Date, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String});

    /**
     * Relies entirely on the base class's no-argument constructor.
     */
    public FahVoucherentryIf49DTOs() {
    }

    /**
     * Forwards size as-is to the base collection, which decides what that number controls.
     */
    public FahVoucherentryIf49DTOs(int size) {
        super(size);
    }

    /**
     * Gives the base class its column layout. Since the static object is returned, all collections
     * of this type share one meta instance.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Both annotations keep the fixed entity name out of fastjson and Jackson output for every
     * serialized collection.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Overrides the base class with the same table name used to build dtoMeta.
     */
    @JSONField(serialize = false) // disable fastjson serialization
    @JsonIgnore // disable jackson  serialization
    @Override
    public String getTableName() {
        return DTO_TableName;
    }

    /**
     * Each column getter fetches the buffer value at its index and casts it to the declared type.
     * A null slot gives null, and a slot of a different type throws ClassCastException. The
     * repeated annotations keep every column out of bean serialization.
     */
    @JSONField(serialize = false)
    @JsonIgnore // disable jackson  serialization
    public Long getEntryId() {
        return (Long) _getParamBufferColumnValue(IDX_EntryId);
    }

    /**
     * Setters put the value straight into its slot without any conversion or check in this method.
     * Callers must pass the type the matching getter casts to; the boxed parameter also lets null
     * be stored.
     */
    public void setEntryId(Long entryId) {
        _setParamBufferColumnValue(IDX_EntryId, entryId);
    }

    @JSONField(serialize = false)
    @JsonIgnore // disable jackson  serialization
    public Long getId() {
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long id) {
        _setParamBufferColumnValue(IDX_Id, id);
    }

    /**
     * Account, currency, measure unit and assgrp ids are at indices 2, 3, 5 and 6, typed BaseProp
     * and returned as Long.
     */
    @JSONField(serialize = false)
    @JsonIgnore // disable jackson  serialization
    public Long getAccountId() {
        return (Long) _getParamBufferColumnValue(IDX_AccountId);
    }

    public void setAccountId(Long accountId) {
        _setParamBufferColumnValue(IDX_AccountId, accountId);
    }

    @JSONField(serialize = false)
    @JsonIgnore // disable jackson  serialization
    public Long getCurrencyId() {
        return (Long) _getParamBufferColumnValue(IDX_CurrencyId);
    }

    public void setCurrencyId(Long currencyId) {
        _setParamBufferColumnValue(IDX_CurrencyId, currencyId);
    }

    /**
     * Index 4 is typed Amount in dtoMeta, like the money columns, and is cast to BigDecimal.
     */
    @JSONField(serialize = false)
    @JsonIgnore // disable jackson  serialization
    public BigDecimal getLocalExchangeRate() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_LocalExchangeRate);
    }

    public void setLocalExchangeRate(BigDecimal localExchangeRate) {
        _setParamBufferColumnValue(IDX_LocalExchangeRate, localExchangeRate);
    }

    @JSONField(serialize = false)
    @JsonIgnore // disable jackson  serialization
    public Long getMeasureunitId() {
        return (Long) _getParamBufferColumnValue(IDX_MeasureunitId);
    }

    public void setMeasureunitId(Long measureunitId) {
        _setParamBufferColumnValue(IDX_MeasureunitId, measureunitId);
    }

    @JSONField(serialize = false)
    @JsonIgnore // disable jackson  serialization
    public Long getAssgrpId() {
        return (Long) _getParamBufferColumnValue(IDX_AssgrpId);
    }

    public void setAssgrpId(Long assgrpId) {
        _setParamBufferColumnValue(IDX_AssgrpId, assgrpId);
    }

    /**
     * Indices 7 to 10 hold original and local debit and credit, all Amount. Each is set on its
     * own, and this class does not check them against one another.
     */
    @JSONField(serialize = false)
    @JsonIgnore // disable jackson  serialization
    public BigDecimal getOriginalDebit() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_OriginalDebit);
    }

    public void setOriginalDebit(BigDecimal originalDebit) {
        _setParamBufferColumnValue(IDX_OriginalDebit, originalDebit);
    }

    @JSONField(serialize = false)
    @JsonIgnore // disable jackson  serialization
    public BigDecimal getOriginalCredit() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_OriginalCredit);
    }

    public void setOriginalCredit(BigDecimal originalCredit) {
        _setParamBufferColumnValue(IDX_OriginalCredit, originalCredit);
    }

    @JSONField(serialize = false)
    @JsonIgnore // disable jackson  serialization
    public BigDecimal getLocalDebit() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_LocalDebit);
    }

    public void setLocalDebit(BigDecimal localDebit) {
        _setParamBufferColumnValue(IDX_LocalDebit, localDebit);
    }

    @JSONField(serialize = false)
    @JsonIgnore // disable jackson  serialization
    public BigDecimal getLocalCredit() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_LocalCredit);
    }

    public void setLocalCredit(BigDecimal localCredit) {
        _setParamBufferColumnValue(IDX_LocalCredit, localCredit);
    }

    /**
     * Quantity and price are at indices 11 and 12, typed Amount and read as BigDecimal.
     */
    @JSONField(serialize = false)
    @JsonIgnore // disable jackson  serialization
    public BigDecimal getQuantity() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_Quantity);
    }

    public void setQuantity(BigDecimal quantity) {
        _setParamBufferColumnValue(IDX_Quantity, quantity);
    }

    @JSONField(serialize = false)
    @JsonIgnore // disable jackson  serialization
    public BigDecimal getPrice() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_Price);
    }

    public void setPrice(BigDecimal price) {
        _setParamBufferColumnValue(IDX_Price, price);
    }

    /**
     * Seq at index 13 is the single Int column and is cast to Integer, so a Long stored here would
     * make the getter throw.
     */
    @JSONField(serialize = false)
    @JsonIgnore // disable jackson  serialization
    public Integer getSeq() {
        return (Integer) _getParamBufferColumnValue(IDX_Seq);
    }

    public void setSeq(Integer seq) {
        _setParamBufferColumnValue(IDX_Seq, seq);
    }

    @JSONField(serialize = false)
    @JsonIgnore // disable jackson  serialization
    public String getDescription() {
        return (String) _getParamBufferColumnValue(IDX_Description);
    }

    public void setDescription(String description) {
        _setParamBufferColumnValue(IDX_Description, description);
    }

    /**
     * EntryDC is a String at index 15, while the merge flag at index 27 is accessed as a
     * Character.
     */
    @JSONField(serialize = false)
    @JsonIgnore // disable jackson  serialization
    public String getEntryDC() {
        return (String) _getParamBufferColumnValue(IDX_EntryDC);
    }

    public void setEntryDC(String entryDC) {
        _setParamBufferColumnValue(IDX_EntryDC, entryDC);
    }

    /**
     * Indices 16 to 18 hold the main cf item id, main cf assgrp id and supplementary cf item id,
     * all BaseProp and read as Long.
     */
    @JSONField(serialize = false)
    @JsonIgnore // disable jackson  serialization
    public Long getMaincfItemId() {
        return (Long) _getParamBufferColumnValue(IDX_MaincfItemId);
    }

    public void setMaincfItemId(Long maincfItemId) {
        _setParamBufferColumnValue(IDX_MaincfItemId, maincfItemId);
    }

    @JSONField(serialize = false)
    @JsonIgnore // disable jackson  serialization
    public Long getMaincfAssgrpId() {
        return (Long) _getParamBufferColumnValue(IDX_MaincfAssgrpId);
    }

    public void setMaincfAssgrpId(Long maincfAssgrpId) {
        _setParamBufferColumnValue(IDX_MaincfAssgrpId, maincfAssgrpId);
    }

    @JSONField(serialize = false)
    @JsonIgnore // disable jackson  serialization
    public Long getSuppcfItemId() {
        return (Long) _getParamBufferColumnValue(IDX_SuppcfItemId);
    }

    public void setSuppcfItemId(Long suppcfItemId) {
        _setParamBufferColumnValue(IDX_SuppcfItemId, suppcfItemId);
    }

    /**
     * The supplementary and main cf amounts are Amount columns at indices 19 and 20, separate from
     * debit and credit.
     */
    @JSONField(serialize = false)
    @JsonIgnore // disable jackson  serialization
    public BigDecimal getSuppcfAmount() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_SuppcfAmount);
    }

    public void setSuppcfAmount(BigDecimal suppcfAmount) {
        _setParamBufferColumnValue(IDX_SuppcfAmount, suppcfAmount);
    }

    @JSONField(serialize = false)
    @JsonIgnore // disable jackson  serialization
    public BigDecimal getMaincfAmount() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_MaincfAmount);
    }

    public void setMaincfAmount(BigDecimal maincfAmount) {
        _setParamBufferColumnValue(IDX_MaincfAmount, maincfAmount);
    }

    /**
     * ExpireDate at index 21 is the only Date column in dtoMeta.
     */
    @JSONField(serialize = false)
    @JsonIgnore // disable jackson  serialization
    public Date getExpireDate() {
        return (Date) _getParamBufferColumnValue(IDX_ExpireDate);
    }

    public void setExpireDate(Date expireDate) {
        _setParamBufferColumnValue(IDX_ExpireDate, expireDate);
    }

    /**
     * BusinessNum at index 22 is typed String and read with a plain cast.
     */
    @JSONField(serialize = false)
    @JsonIgnore // disable jackson  serialization
    public String getBusinessNum() {
        return (String) _getParamBufferColumnValue(IDX_BusinessNum);
    }

    public void setBusinessNum(String businessNum) {
        _setParamBufferColumnValue(IDX_BusinessNum, businessNum);
    }

    /**
     * Org and period ids at indices 23 and 24 are BaseProp columns returned as Long.
     */
    @JSONField(serialize = false)
    @JsonIgnore // disable jackson  serialization
    public Long getOrgId() {
        return (Long) _getParamBufferColumnValue(IDX_OrgId);
    }

    public void setOrgId(Long orgId) {
        _setParamBufferColumnValue(IDX_OrgId, orgId);
    }

    @JSONField(serialize = false)
    @JsonIgnore // disable jackson  serialization
    public Long getPeriodId() {
        return (Long) _getParamBufferColumnValue(IDX_PeriodId);
    }

    public void setPeriodId(Long periodId) {
        _setParamBufferColumnValue(IDX_PeriodId, periodId);
    }

    /**
     * GrpKeyHash at index 25 is held as a Long and typed BaseProp in dtoMeta, alongside the id
     * columns.
     */
    @JSONField(serialize = false)
    @JsonIgnore // disable jackson  serialization
    public Long getGrpKeyHash() {
        return (Long) _getParamBufferColumnValue(IDX_GrpKeyHash);
    }

    public void setGrpKeyHash(Long grpKeyHash) {
        _setParamBufferColumnValue(IDX_GrpKeyHash, grpKeyHash);
    }

    @JSONField(serialize = false)
    @JsonIgnore // disable jackson  serialization
    public Long getLineTypeId() {
        return (Long) _getParamBufferColumnValue(IDX_LineTypeId);
    }

    public void setLineTypeId(Long lineTypeId) {
        _setParamBufferColumnValue(IDX_LineTypeId, lineTypeId);
    }

    /**
     * This is the one getter without a direct cast. The raw value at index 27 goes through
     * ObjectConverterFactory.getCharacter, and that method's conversion determines the Character
     * returned.
     */
    @JSONField(serialize = false)
    @JsonIgnore // disable jackson  serialization
    public Character getIsMerge() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsMerge));
    }

    /**
     * Stores the given Character unchanged, while reads pass through the converter. dtoMeta
     * records this column as String under the name ismerge.
     */
    public void setIsMerge(Character ismerge) {
        _setParamBufferColumnValue(IDX_IsMerge, ismerge);
    }
}
