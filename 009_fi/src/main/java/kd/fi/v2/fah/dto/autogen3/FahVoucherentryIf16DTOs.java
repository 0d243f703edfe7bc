/*
 * Exposes the 28 columns of t_fah_voucherentry_if as typed properties over the column-indexed
 * buffer inherited from AbstractBaseDTOCollection. The static dtoMeta lists column names and their
 * DataValueTypeEnum in matching order, and each IDX_ constant is the position that a getter and
 * setter pair uses with _getParamBufferColumnValue and _setParamBufferColumnValue. Reads cast the
 * stored Object to the property's type, apart from the merge flag, which is converted by
 * ObjectConverterFactory. All public getters carry annotations that hide them from fastjson and
 * Jackson serialization.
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
 * Keeps no fields of its own; column values are stored by the base collection, and this class
 * supplies the slot numbers, the metadata and the typed wrappers around them.
 */
public class FahVoucherentryIf16DTOs extends AbstractBaseDTOCollection {

    public FahVoucherentryIf16DTOs() {
        super();
    }

    /**
     * The size is passed straight to the base constructor; the no-argument constructor above lets
     * the base class choose its default.
     */
    public FahVoucherentryIf16DTOs(int initSize) {
        super(initSize);
    }

    /**
     * These positions must match the order of both arrays in dtoMeta, covering 0 through 27
     * without gaps; changing one column's place without the others makes a getter cast the wrong
     * column's value.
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
     * The entity name equals the table name with the t_ prefix removed; neither is changed at run
     * time.
     */
    public static final String DTO_TableName = "t_fah_voucherentry_if";
    public static final String DTO_EntityName = "fah_voucherentry_if";

    /**
     * Created once at class load and shared across instances; names and types are matched by
     * index, each array having 28 entries. For example slot 19 is "suppcfAmount" with type Amount,
     * read back by getSuppcfAmount as BigDecimal, and slot 23 is "orgId" with type BaseProp, read
     * back as Long.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
        new String[] {"entryId", "id", "accountId", "currencyId", "localExchangeRate", "measureunitId", "assgrpId", "originalDebit", "originalCredit", "localDebit", "localCredit", "quantity", "price", "seq", "description", "entryDC", "maincfItemId", "maincfAssgrpId", "suppcfItemId", "suppcfAmount", "maincfAmount", "expireDate", "businessNum", "orgId", "periodId", "grpKeyHash", "lineTypeId", "ismerge"},
        new DataValueTypeEnum[] {DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Int, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Date, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String}
    );

    /**
     * Hands the single static metadata object to the base class instead of building one per
     * instance, so all instances share one column layout.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Marked so that neither fastjson nor Jackson writes the entity name into serialized output.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Supplies the fixed table name in place of the base implementation; the same constant also
     * keys the metadata built above.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    /**
     * Casts the Object held in slot 0 to Long; null passes through as null, and any other stored
     * type makes the cast fail with ClassCastException.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEntryId() {
        return (Long) _getParamBufferColumnValue(IDX_EntryId);
    }

    /**
     * Puts the value into slot 0 as given; nothing here validates it, and a null argument is
     * allowed by the boxed parameter type.
     */
    public void setEntryId(Long value) {
        _setParamBufferColumnValue(IDX_EntryId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long value) {
        _setParamBufferColumnValue(IDX_Id, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAccountId() {
        return (Long) _getParamBufferColumnValue(IDX_AccountId);
    }

    public void setAccountId(Long value) {
        _setParamBufferColumnValue(IDX_AccountId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCurrencyId() {
        return (Long) _getParamBufferColumnValue(IDX_CurrencyId);
    }

    public void setCurrencyId(Long value) {
        _setParamBufferColumnValue(IDX_CurrencyId, value);
    }

    /**
     * Column 4 is typed Amount in the metadata, so this getter casts to BigDecimal, like the
     * debit, credit, quantity, price and cash-flow amount getters.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLocalExchangeRate() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_LocalExchangeRate);
    }

    public void setLocalExchangeRate(BigDecimal value) {
        _setParamBufferColumnValue(IDX_LocalExchangeRate, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMeasureunitId() {
        return (Long) _getParamBufferColumnValue(IDX_MeasureunitId);
    }

    public void setMeasureunitId(Long value) {
        _setParamBufferColumnValue(IDX_MeasureunitId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAssgrpId() {
        return (Long) _getParamBufferColumnValue(IDX_AssgrpId);
    }

    public void setAssgrpId(Long value) {
        _setParamBufferColumnValue(IDX_AssgrpId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getOriginalDebit() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_OriginalDebit);
    }

    public void setOriginalDebit(BigDecimal value) {
        _setParamBufferColumnValue(IDX_OriginalDebit, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getOriginalCredit() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_OriginalCredit);
    }

    public void setOriginalCredit(BigDecimal value) {
        _setParamBufferColumnValue(IDX_OriginalCredit, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLocalDebit() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_LocalDebit);
    }

    public void setLocalDebit(BigDecimal value) {
        _setParamBufferColumnValue(IDX_LocalDebit, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLocalCredit() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_LocalCredit);
    }

    public void setLocalCredit(BigDecimal value) {
        _setParamBufferColumnValue(IDX_LocalCredit, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getQuantity() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_Quantity);
    }

    public void setQuantity(BigDecimal value) {
        _setParamBufferColumnValue(IDX_Quantity, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getPrice() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_Price);
    }

    public void setPrice(BigDecimal value) {
        _setParamBufferColumnValue(IDX_Price, value);
    }

    /**
     * Column 13 is the single Int entry in the metadata, matching the Integer cast here.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getSeq() {
        return (Integer) _getParamBufferColumnValue(IDX_Seq);
    }

    public void setSeq(Integer value) {
        _setParamBufferColumnValue(IDX_Seq, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription() {
        return (String) _getParamBufferColumnValue(IDX_Description);
    }

    public void setDescription(String value) {
        _setParamBufferColumnValue(IDX_Description, value);
    }

    /**
     * Typed String in the metadata like description and businessNum; the value is returned with a
     * plain cast and no parsing.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntryDC() {
        return (String) _getParamBufferColumnValue(IDX_EntryDC);
    }

    public void setEntryDC(String value) {
        _setParamBufferColumnValue(IDX_EntryDC, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMaincfItemId() {
        return (Long) _getParamBufferColumnValue(IDX_MaincfItemId);
    }

    public void setMaincfItemId(Long value) {
        _setParamBufferColumnValue(IDX_MaincfItemId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMaincfAssgrpId() {
        return (Long) _getParamBufferColumnValue(IDX_MaincfAssgrpId);
    }

    public void setMaincfAssgrpId(Long value) {
        _setParamBufferColumnValue(IDX_MaincfAssgrpId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSuppcfItemId() {
        return (Long) _getParamBufferColumnValue(IDX_SuppcfItemId);
    }

    public void setSuppcfItemId(Long value) {
        _setParamBufferColumnValue(IDX_SuppcfItemId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getSuppcfAmount() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_SuppcfAmount);
    }

    public void setSuppcfAmount(BigDecimal value) {
        _setParamBufferColumnValue(IDX_SuppcfAmount, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getMaincfAmount() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_MaincfAmount);
    }

    public void setMaincfAmount(BigDecimal value) {
        _setParamBufferColumnValue(IDX_MaincfAmount, value);
    }

    /**
     * Column 21 is the single Date entry; the stored java.util.Date is returned as is.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getExpireDate() {
        return (Date) _getParamBufferColumnValue(IDX_ExpireDate);
    }

    public void setExpireDate(Date value) {
        _setParamBufferColumnValue(IDX_ExpireDate, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getBusinessNum() {
        return (String) _getParamBufferColumnValue(IDX_BusinessNum);
    }

    public void setBusinessNum(String value) {
        _setParamBufferColumnValue(IDX_BusinessNum, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() {
        return (Long) _getParamBufferColumnValue(IDX_OrgId);
    }

    public void setOrgId(Long value) {
        _setParamBufferColumnValue(IDX_OrgId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getPeriodId() {
        return (Long) _getParamBufferColumnValue(IDX_PeriodId);
    }

    public void setPeriodId(Long value) {
        _setParamBufferColumnValue(IDX_PeriodId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getGrpKeyHash() {
        return (Long) _getParamBufferColumnValue(IDX_GrpKeyHash);
    }

    public void setGrpKeyHash(Long value) {
        _setParamBufferColumnValue(IDX_GrpKeyHash, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getLineTypeId() {
        return (Long) _getParamBufferColumnValue(IDX_LineTypeId);
    }

    public void setLineTypeId(Long value) {
        _setParamBufferColumnValue(IDX_LineTypeId, value);
    }

    /**
     * The only getter without a cast: slot 27 is passed through
     * ObjectConverterFactory.getCharacter, so values that converter can turn into a Character are
     * readable here, while dtoMeta lists this column as "ismerge" with type String.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getIsMerge() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsMerge));
    }

    /**
     * Stores the Character unchanged in slot 27; conversion happens only on the read side in
     * getIsMerge.
     */
    public void setIsMerge(Character value) {
        _setParamBufferColumnValue(IDX_IsMerge, value);
    }

}
