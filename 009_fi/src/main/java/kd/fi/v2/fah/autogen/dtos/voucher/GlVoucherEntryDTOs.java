/*
 * Typed row accessors over a collection bound to the table t_gl_voucherentry, built on
 * AbstractBaseDTOCollection. A static meta object is built once from the table name and
 * GlVoucherEntryEnum, and each property getter or setter turns its enum constant into a column
 * index with getDBFieldIndex. It then reads or writes that slot through the inherited
 * parameter-buffer methods, so the enum's index mapping fixes where every value sits. New rows
 * take their defaults from the same enum, and createViewDTO wraps this instance's storage object
 * in a fresh collection. Getters are marked to be skipped by both fastjson and Jackson
 * serialization, while setters carry no such marks.
 */
package kd.fi.v2.fah.autogen.dtos.voucher;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.math.BigDecimal;
import java.util.Date;

import kd.fi.v2.fah.autogen.enums.voucher.GlVoucherEntryEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;
import kd.fi.v2.fah.storage.tables.IDataTableStorage;

public class GlVoucherEntryDTOs extends AbstractBaseDTOCollection {
    /**
     * Built once at class load and returned by getDtoMeta for every instance, so all collections
     * of this type share one meta object pairing the table name with the enum that supplies column
     * indexes.
     */
    public static final SimpleBaseDTOMeta dtoMeta = buildDtoMeta("t_gl_voucherentry", GlVoucherEntryEnum.class);

    public GlVoucherEntryDTOs() {
        super();
    }

    /**
     * initialSize goes straight to the parent constructor, which decides how it is used.
     */
    public GlVoucherEntryDTOs(int initialSize) {
        super(initialSize);
    }

    /**
     * Private, so outside code cannot pick the storage; only createViewDTO builds an instance over
     * an existing storage object.
     */
    private GlVoucherEntryDTOs(IDataTableStorage srcSqlParamStorage) {
        super(srcSqlParamStorage);
    }

    /**
     * createViewDTO hands the storage returned by __getSqlParmaTableStorage to the private
     * constructor, so the new object is built on that same storage reference instead of starting
     * empty.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    public GlVoucherEntryDTOs createViewDTO() {
        return new GlVoucherEntryDTOs(this.__getSqlParmaTableStorage());
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * The entity name is the table name without its "t_" prefix; both are fixed literals, so
     * renaming the table means editing this method, getTableName and the string passed to
     * buildDtoMeta together.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return "gl_voucherentry";
    }

    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    public String getTableName() {
        return "t_gl_voucherentry";
    }

    /**
     * Builds a new array on each call, so a caller that changes it cannot affect later calls; it
     * names column index 0 as the single key column.
     */
    public int[] getPKColumn() {
        return new int[]{0};
    }

    /**
     * Delegates to the enum so a fresh row has the same slot layout that every getDBFieldIndex
     * lookup below assumes.
     */
    @JSONField(
        serialize = false
    )
    @JsonIgnore
    protected Object[] createNewRowWithDefaultValue() {
        return GlVoucherEntryEnum.createNewRowWithDefaultValue();
    }

    /**
     * Each getter follows this shape: look up the column index from the enum constant, read that
     * slot, and cast. A null slot returns null, while a value of another type stored in the slot
     * throws ClassCastException at this cast.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEntryId() {
        return (Long)this._getParamBufferColumnValue(GlVoucherEntryEnum.EntryId.getDBFieldIndex());
    }

    /**
     * Each setter writes into the slot the matching getter reads, because both use the same enum
     * constant; the value is passed on as given, with no checks in this class.
     */
    public void setEntryId(Long _entryId) {
        this._setParamBufferColumnValue(GlVoucherEntryEnum.EntryId.getDBFieldIndex(), _entryId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        return (Long)this._getParamBufferColumnValue(GlVoucherEntryEnum.Id.getDBFieldIndex());
    }

    public void setId(Long _id) {
        this._setParamBufferColumnValue(GlVoucherEntryEnum.Id.getDBFieldIndex(), _id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAccountId() {
        return (Long)this._getParamBufferColumnValue(GlVoucherEntryEnum.AccountId.getDBFieldIndex());
    }

    public void setAccountId(Long _accountId) {
        this._setParamBufferColumnValue(GlVoucherEntryEnum.AccountId.getDBFieldIndex(), _accountId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCurrencyId() {
        return (Long)this._getParamBufferColumnValue(GlVoucherEntryEnum.CurrencyId.getDBFieldIndex());
    }

    public void setCurrencyId(Long _currencyId) {
        this._setParamBufferColumnValue(GlVoucherEntryEnum.CurrencyId.getDBFieldIndex(), _currencyId);
    }

    /**
     * The rate is a BigDecimal returned exactly as stored; no scale or rounding is applied in this
     * class.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLocalExchangeRate() {
        return (BigDecimal)this._getParamBufferColumnValue(GlVoucherEntryEnum.LocalExchangeRate.getDBFieldIndex());
    }

    public void setLocalExchangeRate(BigDecimal _localExchangeRate) {
        this._setParamBufferColumnValue(GlVoucherEntryEnum.LocalExchangeRate.getDBFieldIndex(), _localExchangeRate);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMeasureUnitId() {
        return (Long)this._getParamBufferColumnValue(GlVoucherEntryEnum.MeasureUnitId.getDBFieldIndex());
    }

    public void setMeasureUnitId(Long _measureUnitId) {
        this._setParamBufferColumnValue(GlVoucherEntryEnum.MeasureUnitId.getDBFieldIndex(), _measureUnitId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAssgrpId() {
        return (Long)this._getParamBufferColumnValue(GlVoucherEntryEnum.AssgrpId.getDBFieldIndex());
    }

    public void setAssgrpId(Long _assgrpId) {
        this._setParamBufferColumnValue(GlVoucherEntryEnum.AssgrpId.getDBFieldIndex(), _assgrpId);
    }

    /**
     * The original and local debit and credit amounts each have their own slot, and this class
     * does not compute one from another or check that they agree.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getOriginalDebit() {
        return (BigDecimal)this._getParamBufferColumnValue(GlVoucherEntryEnum.OriginalDebit.getDBFieldIndex());
    }

    public void setOriginalDebit(BigDecimal _originalDebit) {
        this._setParamBufferColumnValue(GlVoucherEntryEnum.OriginalDebit.getDBFieldIndex(), _originalDebit);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getOriginalCredit() {
        return (BigDecimal)this._getParamBufferColumnValue(GlVoucherEntryEnum.OriginalCredit.getDBFieldIndex());
    }

    public void setOriginalCredit(BigDecimal _originalCredit) {
        this._setParamBufferColumnValue(GlVoucherEntryEnum.OriginalCredit.getDBFieldIndex(), _originalCredit);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLocalDebit() {
        return (BigDecimal)this._getParamBufferColumnValue(GlVoucherEntryEnum.LocalDebit.getDBFieldIndex());
    }

    public void setLocalDebit(BigDecimal _localDebit) {
        this._setParamBufferColumnValue(GlVoucherEntryEnum.LocalDebit.getDBFieldIndex(), _localDebit);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLocalCredit() {
        return (BigDecimal)this._getParamBufferColumnValue(GlVoucherEntryEnum.LocalCredit.getDBFieldIndex());
    }

    public void setLocalCredit(BigDecimal _localCredit) {
        this._setParamBufferColumnValue(GlVoucherEntryEnum.LocalCredit.getDBFieldIndex(), _localCredit);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getQuantity() {
        return (BigDecimal)this._getParamBufferColumnValue(GlVoucherEntryEnum.Quantity.getDBFieldIndex());
    }

    public void setQuantity(BigDecimal _quantity) {
        this._setParamBufferColumnValue(GlVoucherEntryEnum.Quantity.getDBFieldIndex(), _quantity);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getPrice() {
        return (BigDecimal)this._getParamBufferColumnValue(GlVoucherEntryEnum.Price.getDBFieldIndex());
    }

    public void setPrice(BigDecimal _price) {
        this._setParamBufferColumnValue(GlVoucherEntryEnum.Price.getDBFieldIndex(), _price);
    }

    /**
     * Seq is cast to Integer rather than Long, so the slot must hold an Integer object for this
     * getter to succeed.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getSeq() {
        return (Integer)this._getParamBufferColumnValue(GlVoucherEntryEnum.Seq.getDBFieldIndex());
    }

    public void setSeq(Integer _seq) {
        this._setParamBufferColumnValue(GlVoucherEntryEnum.Seq.getDBFieldIndex(), _seq);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription() {
        return (String)this._getParamBufferColumnValue(GlVoucherEntryEnum.Description.getDBFieldIndex());
    }

    public void setDescription(String _description) {
        this._setParamBufferColumnValue(GlVoucherEntryEnum.Description.getDBFieldIndex(), _description);
    }

    /**
     * The direction marker is kept as a free String; this class does not restrict which values it
     * may take.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntryDC() {
        return (String)this._getParamBufferColumnValue(GlVoucherEntryEnum.EntryDC.getDBFieldIndex());
    }

    public void setEntryDC(String _entryDC) {
        this._setParamBufferColumnValue(GlVoucherEntryEnum.EntryDC.getDBFieldIndex(), _entryDC);
    }

    /**
     * The main and supplementary cash-flow item, group and amount fields are independent slots;
     * setting one does not touch the others.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMainCfItemId() {
        return (Long)this._getParamBufferColumnValue(GlVoucherEntryEnum.MainCfItemId.getDBFieldIndex());
    }

    public void setMainCfItemId(Long _mainCfItemId) {
        this._setParamBufferColumnValue(GlVoucherEntryEnum.MainCfItemId.getDBFieldIndex(), _mainCfItemId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMainCfAssGrpId() {
        return (Long)this._getParamBufferColumnValue(GlVoucherEntryEnum.MainCfAssGrpId.getDBFieldIndex());
    }

    public void setMainCfAssGrpId(Long _mainCfAssGrpId) {
        this._setParamBufferColumnValue(GlVoucherEntryEnum.MainCfAssGrpId.getDBFieldIndex(), _mainCfAssGrpId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSuppCfItemId() {
        return (Long)this._getParamBufferColumnValue(GlVoucherEntryEnum.SuppCfItemId.getDBFieldIndex());
    }

    public void setSuppCfItemId(Long _suppCfItemId) {
        this._setParamBufferColumnValue(GlVoucherEntryEnum.SuppCfItemId.getDBFieldIndex(), _suppCfItemId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getSuppCfAmount() {
        return (BigDecimal)this._getParamBufferColumnValue(GlVoucherEntryEnum.SuppCfAmount.getDBFieldIndex());
    }

    public void setSuppCfAmount(BigDecimal _suppCfAmount) {
        this._setParamBufferColumnValue(GlVoucherEntryEnum.SuppCfAmount.getDBFieldIndex(), _suppCfAmount);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getMainCfAmount() {
        return (BigDecimal)this._getParamBufferColumnValue(GlVoucherEntryEnum.MainCfAmount.getDBFieldIndex());
    }

    public void setMainCfAmount(BigDecimal _mainCfAmount) {
        this._setParamBufferColumnValue(GlVoucherEntryEnum.MainCfAmount.getDBFieldIndex(), _mainCfAmount);
    }

    /**
     * The slot is cast to java.util.Date, so another date type stored there would fail at this
     * cast.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getExpireDate() {
        return (Date)this._getParamBufferColumnValue(GlVoucherEntryEnum.ExpireDate.getDBFieldIndex());
    }

    public void setExpireDate(Date _expireDate) {
        this._setParamBufferColumnValue(GlVoucherEntryEnum.ExpireDate.getDBFieldIndex(), _expireDate);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getBusinessNum() {
        return (String)this._getParamBufferColumnValue(GlVoucherEntryEnum.BusinessNum.getDBFieldIndex());
    }

    public void setBusinessNum(String _businessNum) {
        this._setParamBufferColumnValue(GlVoucherEntryEnum.BusinessNum.getDBFieldIndex(), _businessNum);
    }

    /**
     * IsDap is stored and returned as a String, not a Boolean, so callers compare text values.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getIsDap() {
        return (String)this._getParamBufferColumnValue(GlVoucherEntryEnum.IsDap.getDBFieldIndex());
    }

    public void setIsDap(String _isdap) {
        this._setParamBufferColumnValue(GlVoucherEntryEnum.IsDap.getDBFieldIndex(), _isdap);
    }

    /**
     * Organization and period ids are plain Long slots like the other ids, with no lookup or
     * validation done here.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() {
        return (Long)this._getParamBufferColumnValue(GlVoucherEntryEnum.OrgId.getDBFieldIndex());
    }

    public void setOrgId(Long _orgId) {
        this._setParamBufferColumnValue(GlVoucherEntryEnum.OrgId.getDBFieldIndex(), _orgId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getPeriodId() {
        return (Long)this._getParamBufferColumnValue(GlVoucherEntryEnum.PeriodId.getDBFieldIndex());
    }

    public void setPeriodId(Long _periodId) {
        this._setParamBufferColumnValue(GlVoucherEntryEnum.PeriodId.getDBFieldIndex(), _periodId);
    }

    /**
     * Comassist1id and Comassist2id follow the same index-lookup, read and cast pattern as every
     * other Long accessor.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getComassist1id() {
        return (Long)this._getParamBufferColumnValue(GlVoucherEntryEnum.Comassist1id.getDBFieldIndex());
    }

    public void setComassist1id(Long _comassist1id) {
        this._setParamBufferColumnValue(GlVoucherEntryEnum.Comassist1id.getDBFieldIndex(), _comassist1id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getComassist2id() {
        return (Long)this._getParamBufferColumnValue(GlVoucherEntryEnum.Comassist2id.getDBFieldIndex());
    }

    /**
     * Last setter: like the rest, it changes only its own slot and leaves every other column
     * untouched.
     */
    public void setComassist2id(Long _comassist2id) {
        this._setParamBufferColumnValue(GlVoucherEntryEnum.Comassist2id.getDBFieldIndex(), _comassist2id);
    }
}
