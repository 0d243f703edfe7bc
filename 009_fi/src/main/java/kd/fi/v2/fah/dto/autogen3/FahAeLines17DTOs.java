/*
 * Holds the columns of one accounting entry-lines table in an index-addressed buffer inherited
 * from AbstractBaseDTOCollection, with one typed getter/setter pair per column. The static dtoMeta
 * describes the schema: it pairs each column name with a DataValueTypeEnum, in the same order as
 * the IDX_ constants. Each accessor passes its IDX_ constant to the inherited
 * _getParamBufferColumnValue or _setParamBufferColumnValue, so the constants, the two meta arrays
 * and the accessors must stay aligned. Getters are hidden from both fastjson and Jackson
 * serialization.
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
 * The base class handles buffer storage; this subclass only supplies the schema through getDtoMeta
 * and the named, typed access to each slot.
 */
public class FahAeLines17DTOs extends AbstractBaseDTOCollection {

    /**
     * Physical table name; it is passed into dtoMeta and returned by getTableName.
     */
    public static final String DTO_TableName = "t_fah_ae_lines";
    /**
     * Logical entity name, kept separate from the table name and returned only by getEntityName.
     */
    public static final String DTO_EntityName = "fah_ae_lines";

    /**
     * Each constant equals the position of its column in both dtoMeta arrays; for example,
     * IDX_Ori_Debit = 7 selects "ori_Debit" and DataValueTypeEnum.Amount. A new column would take
     * index 29 and be appended at the end of both arrays.
     */
    public static final int IDX_Id = 0, IDX_EntryId = 1, IDX_Seq = 2, IDX_AccountId = 3, IDX_CurrencyId = 4,
            IDX_MeasureUnitId = 5, IDX_AssGrpId = 6, IDX_Ori_Debit = 7, IDX_Ori_Credit = 8,
            IDX_Local_Debit = 9, IDX_Local_Credit = 10, IDX_Local_ExchangeRate = 11, IDX_Quantity = 12,
            IDX_Price = 13, IDX_Description = 14, IDX_MainCF_ItemId = 15, IDX_MainCF_Amount = 16,
            IDX_SupCF_ItemId = 17, IDX_SupCF_Amount = 18, IDX_Expire_Date = 19, IDX_BusinessNum = 20,
            IDX_Src_EventLineId = 21, IDX_SourceEntry = 22, IDX_Src_BillentryId = 23, IDX_MainCF_AssGrpId = 24,
            IDX_LineTypeId = 25, IDX_Entrydc = 26, IDX_NeedMerge = 27, IDX_DimGrpValId = 28;

    /**
     * The name array and the type array each have 29 entries, one per IDX_ constant from 0 to 28.
     * A shift in either array would pair an accessor with the wrong column name or type. Being
     * static, this one meta object is shared by every instance.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
            new String[]{"id", "entryId", "seq", "accountId", "currencyId", "measureUnitId", "assGrpId",
                    "ori_Debit", "ori_Credit", "local_Debit", "local_Credit", "local_ExchangeRate", "quantity",
                    "price", "description", "mainCF_ItemId", "mainCF_Amount", "supCF_ItemId", "supCF_Amount",
                    "expire_Date", "businessNum", "src_EventLineId", "sourceEntry", "src_BillentryId",
                    "mainCF_AssGrpId", "lineTypeId", "entrydc", "needMerge", "dimGrpValId"},
            new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int,
                    DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount,
                    DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.String,
                    DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount,
                    DataValueTypeEnum.Date, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String,
                    DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String,
                    DataValueTypeEnum.String, DataValueTypeEnum.BaseProp});

    /**
     * Builds an instance with the base class's default setup.
     */
    public FahAeLines17DTOs() {
        super();
    }

    /**
     * Passes the requested size unchanged to the base constructor.
     */
    public FahAeLines17DTOs(int size) {
        super(size);
    }

    /**
     * Supplies the shared static schema to the base class, so every instance reports the same
     * columns and types.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Both annotations keep this derived value out of fastjson and Jackson output. The same pair
     * appears on every getter below.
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


    /**
     * A plain cast of the slot value. A null slot returns null. A slot holding a non-Long value,
     * such as an Integer, throws ClassCastException here rather than being converted.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long val) {
        _setParamBufferColumnValue(IDX_Id, val);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEntryId() {
        return (Long) _getParamBufferColumnValue(IDX_EntryId);
    }

    public void setEntryId(Long val) {
        _setParamBufferColumnValue(IDX_EntryId, val);
    }


    /**
     * The meta declares this column as Int, so the slot is read as Integer, unlike the Long id
     * columns.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getSeq() {
        return (Integer) _getParamBufferColumnValue(IDX_Seq);
    }

    public void setSeq(Integer val) {
        _setParamBufferColumnValue(IDX_Seq, val);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAccountId() {
        return (Long) _getParamBufferColumnValue(IDX_AccountId);
    }

    public void setAccountId(Long val) {
        _setParamBufferColumnValue(IDX_AccountId, val);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCurrencyId() {
        return (Long) _getParamBufferColumnValue(IDX_CurrencyId);
    }

    public void setCurrencyId(Long val) {
        _setParamBufferColumnValue(IDX_CurrencyId, val);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMeasureUnitId() {
        return (Long) _getParamBufferColumnValue(IDX_MeasureUnitId);
    }

    public void setMeasureUnitId(Long val) {
        _setParamBufferColumnValue(IDX_MeasureUnitId, val);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAssGrpId() {
        return (Long) _getParamBufferColumnValue(IDX_AssGrpId);
    }

    public void setAssGrpId(Long val) {
        _setParamBufferColumnValue(IDX_AssGrpId, val);
    }


    /**
     * Each column typed Amount in the meta (debit, credit, rate, quantity, price and the cash-flow
     * amounts) is read and written as BigDecimal by a direct cast.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getOri_Debit() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_Ori_Debit);
    }

    /**
     * Stores the value as given; no scaling or rounding is applied here.
     */
    public void setOri_Debit(BigDecimal val) {
        _setParamBufferColumnValue(IDX_Ori_Debit, val);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getOri_Credit() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_Ori_Credit);
    }

    public void setOri_Credit(BigDecimal val) {
        _setParamBufferColumnValue(IDX_Ori_Credit, val);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLocal_Debit() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_Local_Debit);
    }

    public void setLocal_Debit(BigDecimal val) {
        _setParamBufferColumnValue(IDX_Local_Debit, val);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLocal_Credit() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_Local_Credit);
    }

    public void setLocal_Credit(BigDecimal val) {
        _setParamBufferColumnValue(IDX_Local_Credit, val);
    }


    /**
     * The exchange rate shares the Amount type, so it goes through the same BigDecimal cast as the
     * monetary columns.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLocal_ExchangeRate() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_Local_ExchangeRate);
    }

    public void setLocal_ExchangeRate(BigDecimal val) {
        _setParamBufferColumnValue(IDX_Local_ExchangeRate, val);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getQuantity() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_Quantity);
    }

    public void setQuantity(BigDecimal val) {
        _setParamBufferColumnValue(IDX_Quantity, val);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getPrice() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_Price);
    }

    public void setPrice(BigDecimal val) {
        _setParamBufferColumnValue(IDX_Price, val);
    }


    /**
     * Typed String in the meta; the slot is cast directly to String.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription() {
        return (String) _getParamBufferColumnValue(IDX_Description);
    }

    public void setDescription(String val) {
        _setParamBufferColumnValue(IDX_Description, val);
    }


    /**
     * The meta types this column BaseProp, so, like the other id columns, it is handled as a Long.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMainCF_ItemId() {
        return (Long) _getParamBufferColumnValue(IDX_MainCF_ItemId);
    }

    public void setMainCF_ItemId(Long val) {
        _setParamBufferColumnValue(IDX_MainCF_ItemId, val);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getMainCF_Amount() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_MainCF_Amount);
    }

    public void setMainCF_Amount(BigDecimal val) {
        _setParamBufferColumnValue(IDX_MainCF_Amount, val);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSupCF_ItemId() {
        return (Long) _getParamBufferColumnValue(IDX_SupCF_ItemId);
    }

    public void setSupCF_ItemId(Long val) {
        _setParamBufferColumnValue(IDX_SupCF_ItemId, val);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getSupCF_Amount() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_SupCF_Amount);
    }

    public void setSupCF_Amount(BigDecimal val) {
        _setParamBufferColumnValue(IDX_SupCF_Amount, val);
    }


    /**
     * The only Date-typed column; the cast expects a java.util.Date in the slot.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getExpire_Date() {
        return (Date) _getParamBufferColumnValue(IDX_Expire_Date);
    }

    public void setExpire_Date(Date val) {
        _setParamBufferColumnValue(IDX_Expire_Date, val);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public String getBusinessNum() {
        return (String) _getParamBufferColumnValue(IDX_BusinessNum);
    }

    public void setBusinessNum(String val) {
        _setParamBufferColumnValue(IDX_BusinessNum, val);
    }


    /**
     * Typed BaseProp in the meta, so it is read and written as Long.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_EventLineId() {
        return (Long) _getParamBufferColumnValue(IDX_Src_EventLineId);
    }

    public void setSrc_EventLineId(Long val) {
        _setParamBufferColumnValue(IDX_Src_EventLineId, val);
    }


    /**
     * Unlike the other source columns, this one is typed String in the meta, so it is cast to
     * String rather than Long.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceEntry() {
        return (String) _getParamBufferColumnValue(IDX_SourceEntry);
    }

    public void setSourceEntry(String val) {
        _setParamBufferColumnValue(IDX_SourceEntry, val);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_BillentryId() {
        return (Long) _getParamBufferColumnValue(IDX_Src_BillentryId);
    }

    public void setSrc_BillentryId(Long val) {
        _setParamBufferColumnValue(IDX_Src_BillentryId, val);
    }


    /**
     * A BaseProp column placed at index 24, after the source columns, not beside the other
     * cash-flow fields at 15–18.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMainCF_AssGrpId() {
        return (Long) _getParamBufferColumnValue(IDX_MainCF_AssGrpId);
    }

    public void setMainCF_AssGrpId(Long val) {
        _setParamBufferColumnValue(IDX_MainCF_AssGrpId, val);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Long getLineTypeId() {
        return (Long) _getParamBufferColumnValue(IDX_LineTypeId);
    }

    public void setLineTypeId(Long val) {
        _setParamBufferColumnValue(IDX_LineTypeId, val);
    }


    /**
     * Typed String in the meta, so whatever text the caller stores is returned as is.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntrydc() {
        return (String) _getParamBufferColumnValue(IDX_Entrydc);
    }

    public void setEntrydc(String val) {
        _setParamBufferColumnValue(IDX_Entrydc, val);
    }


    /**
     * The only getter that converts instead of casting. ObjectConverterFactory.getCharacter turns
     * the raw slot value into a Character, so a slot holding a value of another type, such as the
     * String type the meta declares, does not fail on a cast.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getNeedMerge() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_NeedMerge));
    }

    /**
     * Stores the Character directly; no conversion to the String type declared in the meta happens
     * here.
     */
    public void setNeedMerge(Character val) {
        _setParamBufferColumnValue(IDX_NeedMerge, val);
    }


    /**
     * Last column, index 28; it matches the final entry of both meta arrays.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDimGrpValId() {
        return (Long) _getParamBufferColumnValue(IDX_DimGrpValId);
    }

    public void setDimGrpValId(Long val) {
        _setParamBufferColumnValue(IDX_DimGrpValId, val);
    }


}
