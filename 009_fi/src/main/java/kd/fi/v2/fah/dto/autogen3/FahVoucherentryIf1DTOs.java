/*
 * Keeps rows of the t_fah_voucherentry_if table in a position-indexed collection with the same 28
 * columns, index constants, names and value types as FahVoucherentryIf19DTOs. It builds its own
 * dtoMeta field through a separate buildSimpleBaseDTOMeta call. Typed accessors turn each IDX_
 * constant into a read or write of one buffer slot through the base class helpers. The meta arrays
 * and the constants must stay in step, since the index is all that ties a getter to its column
 * description.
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
 * Adds to AbstractBaseDTOCollection only the column layout and typed accessors; storage lives in
 * the base class.
 */
public class FahVoucherentryIf1DTOs extends AbstractBaseDTOCollection {
    public FahVoucherentryIf1DTOs() {}

    /**
     * The capacity goes to the superclass untouched; any sizing behaviour belongs to the base
     * class.
     */
    public FahVoucherentryIf1DTOs(int listCapacity) {
        super(listCapacity);
    }

    /**
     * Used by getTableName and again when dtoMeta is built, so both always report the same table.
     */
    public static final String DTO_TableName = "t_fah_voucherentry_if";
    /**
     * Returned by getEntityName; it equals the table name with the t_ prefix dropped.
     */
    public static final String DTO_EntityName = "fah_voucherentry_if";

    /**
     * The constants cover positions 0 to 27 with no gaps. For example, IDX_ExpireDate is 21,
     * "expireDate" is at index 21 of the name array and Date is at index 21 of the type array.
     * Moving one column requires renumbering every constant after it and reordering both arrays
     * the same way.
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
     * The arrays are built once at class initialization and parallel each other entry for entry.
     * The Long id slots are BaseProp, the BigDecimal slots Amount, seq Int, expireDate Date, and
     * the text slots plus "ismerge" String.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
        new String[] {"entryId", "id", "accountId", "currencyId", "localExchangeRate", "measureunitId", "assgrpId","originalDebit", "originalCredit", "localDebit", "localCredit", "quantity", "price", "seq", "description","entryDC", "maincfItemId", "maincfAssgrpId", "suppcfItemId", "suppcfAmount", "maincfAmount", "expireDate","businessNum", "orgId", "periodId", "grpKeyHash", "lineTypeId", "ismerge"},
        new DataValueTypeEnum[] {DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Int, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Date,DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String});

    /**
     * Hands back the single static meta, which all instances of this class share.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Kept out of fastjson and Jackson output, like every getter here.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    public String getTableName() {
        return DTO_TableName;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    
    public Long getEntryId() {
        // A direct cast: it holds for values written by setEntryId, while a non-Long object in
        // slot 0 would throw ClassCastException.
        return (Long)_getParamBufferColumnValue(IDX_EntryId);
    }

    /**
     * Passes the argument, null included, to the buffer unchanged; no validation happens in this
     * class.
     */
    public void setEntryId(Long entryId) {
        _setParamBufferColumnValue(IDX_EntryId,entryId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    
    public Long getId() {
        return (Long)_getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long id) {
        _setParamBufferColumnValue(IDX_Id,id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    
    public Long getAccountId() {
        return (Long)_getParamBufferColumnValue(IDX_AccountId);
    }

    public void setAccountId(Long accountId) {
        _setParamBufferColumnValue(IDX_AccountId,accountId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    
    public Long getCurrencyId() {
        return (Long)_getParamBufferColumnValue(IDX_CurrencyId);
    }

    public void setCurrencyId(Long currencyId) {
        _setParamBufferColumnValue(IDX_CurrencyId,currencyId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    
    public BigDecimal getLocalExchangeRate() {
        // Typed Amount at index 4 and returned as BigDecimal; no rounding or scale is applied
        // here.
        return (BigDecimal)_getParamBufferColumnValue(IDX_LocalExchangeRate);
    }

    public void setLocalExchangeRate(BigDecimal localExchangeRate) {
        _setParamBufferColumnValue(IDX_LocalExchangeRate,localExchangeRate);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    
    public Long getMeasureunitId() {
        return (Long)_getParamBufferColumnValue(IDX_MeasureunitId);
    }

    public void setMeasureunitId(Long measureunitId) {
        _setParamBufferColumnValue(IDX_MeasureunitId,measureunitId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    
    public Long getAssgrpId() {
        return (Long)_getParamBufferColumnValue(IDX_AssgrpId);
    }

    public void setAssgrpId(Long assgrpId) {
        _setParamBufferColumnValue(IDX_AssgrpId,assgrpId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    
    public BigDecimal getOriginalDebit() {
        // The original debit and credit in slots 7 and 8 and the local pair in slots 9 and 10 are
        // stored independently. No local amount is computed from an original amount and the rate.
        return (BigDecimal)_getParamBufferColumnValue(IDX_OriginalDebit);
    }

    public void setOriginalDebit(BigDecimal originalDebit) {
        _setParamBufferColumnValue(IDX_OriginalDebit,originalDebit);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    
    public BigDecimal getOriginalCredit() {
        return (BigDecimal)_getParamBufferColumnValue(IDX_OriginalCredit);
    }

    public void setOriginalCredit(BigDecimal originalCredit) {
        _setParamBufferColumnValue(IDX_OriginalCredit,originalCredit);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    
    public BigDecimal getLocalDebit() {
        return (BigDecimal)_getParamBufferColumnValue(IDX_LocalDebit);
    }

    public void setLocalDebit(BigDecimal localDebit) {
        _setParamBufferColumnValue(IDX_LocalDebit,localDebit);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    
    public BigDecimal getLocalCredit() {
        return (BigDecimal)_getParamBufferColumnValue(IDX_LocalCredit);
    }

    public void setLocalCredit(BigDecimal localCredit) {
        _setParamBufferColumnValue(IDX_LocalCredit,localCredit);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    
    public BigDecimal getQuantity() {
        // Slots 11 and 12 hold quantity and price as separate BigDecimal values; this class does
        // not relate them to any amount.
        return (BigDecimal)_getParamBufferColumnValue(IDX_Quantity);
    }

    public void setQuantity(BigDecimal quantity) {
        _setParamBufferColumnValue(IDX_Quantity,quantity);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    
    public BigDecimal getPrice() {
        return (BigDecimal)_getParamBufferColumnValue(IDX_Price);
    }

    public void setPrice(BigDecimal price) {
        _setParamBufferColumnValue(IDX_Price,price);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    
    public Integer getSeq() {
        // Cast to Integer, matching the Int type at index 13.
        return (Integer)_getParamBufferColumnValue(IDX_Seq);
    }

    public void setSeq(Integer seq) {
        _setParamBufferColumnValue(IDX_Seq,seq);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    
    public String getDescription() {
        return (String)_getParamBufferColumnValue(IDX_Description);
    }

    public void setDescription(String description) {
        _setParamBufferColumnValue(IDX_Description,description);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    
    public String getEntryDC() {
        // A free-form String; any text, including null, is stored and returned as is.
        return (String)_getParamBufferColumnValue(IDX_EntryDC);
    }

    public void setEntryDC(String entryDC) {
        _setParamBufferColumnValue(IDX_EntryDC,entryDC);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    
    public Long getMaincfItemId() {
        return (Long)_getParamBufferColumnValue(IDX_MaincfItemId);
    }

    public void setMaincfItemId(Long maincfItemId) {
        _setParamBufferColumnValue(IDX_MaincfItemId,maincfItemId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    
    public Long getMaincfAssgrpId() {
        return (Long)_getParamBufferColumnValue(IDX_MaincfAssgrpId);
    }

    public void setMaincfAssgrpId(Long maincfAssgrpId) {
        _setParamBufferColumnValue(IDX_MaincfAssgrpId,maincfAssgrpId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    
    public Long getSuppcfItemId() {
        return (Long)_getParamBufferColumnValue(IDX_SuppcfItemId);
    }

    public void setSuppcfItemId(Long suppcfItemId) {
        _setParamBufferColumnValue(IDX_SuppcfItemId,suppcfItemId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    
    public BigDecimal getSuppcfAmount() {
        return (BigDecimal)_getParamBufferColumnValue(IDX_SuppcfAmount);
    }

    public void setSuppcfAmount(BigDecimal suppcfAmount) {
        _setParamBufferColumnValue(IDX_SuppcfAmount,suppcfAmount);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    
    public BigDecimal getMaincfAmount() {
        return (BigDecimal)_getParamBufferColumnValue(IDX_MaincfAmount);
    }

    public void setMaincfAmount(BigDecimal maincfAmount) {
        _setParamBufferColumnValue(IDX_MaincfAmount,maincfAmount);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    
    public Date getExpireDate() {
        // Returned as java.util.Date, the same type the setter accepts.
        return (Date)_getParamBufferColumnValue(IDX_ExpireDate);
    }

    public void setExpireDate(Date expireDate) {
        _setParamBufferColumnValue(IDX_ExpireDate,expireDate);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    
    public String getBusinessNum() {
        return (String)_getParamBufferColumnValue(IDX_BusinessNum);
    }

    public void setBusinessNum(String businessNum) {
        _setParamBufferColumnValue(IDX_BusinessNum,businessNum);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    
    public Long getOrgId() {
        return (Long)_getParamBufferColumnValue(IDX_OrgId);
    }

    public void setOrgId(Long orgId) {
        _setParamBufferColumnValue(IDX_OrgId,orgId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    
    public Long getPeriodId() {
        return (Long)_getParamBufferColumnValue(IDX_PeriodId);
    }

    public void setPeriodId(Long periodId) {
        _setParamBufferColumnValue(IDX_PeriodId,periodId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    
    public Long getGrpKeyHash() {
        // The Long is whatever the caller stored; nothing here computes or checks it.
        return (Long)_getParamBufferColumnValue(IDX_GrpKeyHash);
    }

    public void setGrpKeyHash(Long grpKeyHash) {
        _setParamBufferColumnValue(IDX_GrpKeyHash,grpKeyHash);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    
    public Long getLineTypeId() {
        return (Long)_getParamBufferColumnValue(IDX_LineTypeId);
    }

    public void setLineTypeId(Long lineTypeId) {
        _setParamBufferColumnValue(IDX_LineTypeId,lineTypeId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    
    public Character getIsMerge() {
        // Goes through ObjectConverterFactory.getCharacter rather than a cast, because index 27 is
        // typed String in the meta while this getter returns Character.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsMerge));
    }

    public void setIsMerge(Character ismerge) {
        // The Character is written as given, and getIsMerge converts it back on every read.
        _setParamBufferColumnValue(IDX_IsMerge,ismerge);
    }

}
