/*
 * Exposes the 29 columns of the t_fah_ae_lines table as typed getters and setters over a column
 * buffer inherited from AbstractBaseDTOCollection. Each accessor passes a fixed IDX_ constant to
 * _getParamBufferColumnValue or _setParamBufferColumnValue, so that constant is the only link
 * between a property and its slot. The static dtoMeta lists the column names and value types in
 * the same index order, and getDtoMeta hands it out. The getters and the entity and table name
 * methods are kept out of fastjson and Jackson serialization.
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

public class FahAeLines6DTOs extends AbstractBaseDTOCollection {
    /**
     * The physical table name: it is passed into dtoMeta and returned by getTableName, while
     * DTO_EntityName below is a separate value returned only by getEntityName.
     */
    public final static String DTO_TableName = "t_fah_ae_lines";
    public final static String DTO_EntityName = "fah_ae_lines";

    /**
     * Each IDX_ value is a position shared by three places: the accessor pair, the names array and
     * the types array in dtoMeta. The values run from 0 to 28 without gaps, matching the 29
     * entries in each array, so adding or reordering a column means changing all three together,
     * or a getter will read a neighbour's slot. For example, IDX_Description is 14, and entry 14
     * of the names array is description, with type String.
     */
    public final static int   IDX_Id                   = 0;
    public final static int   IDX_EntryId              = 1;
    public final static int   IDX_Seq                  = 2;
    public final static int   IDX_AccountId            = 3;
    public final static int   IDX_CurrencyId           = 4;
    public final static int   IDX_MeasureUnitId        = 5;
    public final static int   IDX_AssGrpId             = 6;
    public final static int   IDX_Ori_Debit            = 7;
    public final static int   IDX_Ori_Credit           = 8;
    public final static int   IDX_Local_Debit          = 9;
    public final static int   IDX_Local_Credit         = 10;
    public final static int   IDX_Local_ExchangeRate   = 11;
    public final static int   IDX_Quantity             = 12;
    public final static int   IDX_Price                = 13;
    public final static int   IDX_Description          = 14;
    public final static int   IDX_MainCF_ItemId        = 15;
    public final static int   IDX_MainCF_Amount        = 16;
    public final static int   IDX_SupCF_ItemId         = 17;
    public final static int   IDX_SupCF_Amount         = 18;
    public final static int   IDX_Expire_Date          = 19;
    public final static int   IDX_BusinessNum          = 20;
    public final static int   IDX_Src_EventLineId      = 21;
    public final static int   IDX_SourceEntry          = 22;
    public final static int   IDX_Src_BillentryId      = 23;
    public final static int   IDX_MainCF_AssGrpId      = 24;
    public final static int   IDX_LineTypeId           = 25;
    public final static int   IDX_Entrydc              = 26;
    public final static int   IDX_NeedMerge            = 27;
    public final static int   IDX_DimGrpValId          = 28;

    /**
     * Built once per class and shared by every instance through getDtoMeta. Going by the casts in
     * the getters, BaseProp columns are read back as Long, Amount columns (quantity, price and
     * exchange rate included) as BigDecimal, the Int column as Integer and the Date column as
     * java.util.Date.
     */
    public final static SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
            DTO_TableName,
            new String[]{"id", "entryId", "seq", "accountId", "currencyId", "measureUnitId", "assGrpId", "ori_Debit", "ori_Credit", "local_Debit", "local_Credit", "local_ExchangeRate", "quantity", "price", "description", "mainCF_ItemId", "mainCF_Amount", "supCF_ItemId", "supCF_Amount", "expire_Date", "businessNum", "src_EventLineId", "sourceEntry", "src_BillentryId", "mainCF_AssGrpId", "lineTypeId", "entrydc", "needMerge", "dimGrpValId"},
            new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount, DataValueTypeEnum.Date, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp}
    );

    /**
     * Leaves all buffer setup to the base class's no-argument constructor.
     */
    public FahAeLines6DTOs() {
    }

    /**
     * Passes initialSize to the base class unchanged; what that size governs is decided there.
     */
    public FahAeLines6DTOs(int initialSize) {
        super(initialSize);
    }

    /**
     * Returns the static dtoMeta, so all instances share one metadata object instead of each
     * building its own.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * The two annotations on this method and on every column getter keep fastjson and Jackson from
     * treating these getters as bean properties when the object is serialized.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        // Casts the raw slot value: an empty slot yields null, and a slot holding anything other
        // than a Long throws ClassCastException. The type is therefore checked only on read.
        return (Long) this._getParamBufferColumnValue(IDX_Id);
    }
    public void setId(Long id) {
        // Stores the value as given, null included; like every setter here, it adds no validation
        // or conversion.
        this._setParamBufferColumnValue(IDX_Id, id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEntryId() {
        return (Long) this._getParamBufferColumnValue(IDX_EntryId);
    }
    public void setEntryId(Long entryId) {
        this._setParamBufferColumnValue(IDX_EntryId, entryId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getSeq() {
        // Seq is the only column with type Int in dtoMeta, so it is cast to Integer rather than to
        // Long like the id-style BaseProp columns.
        return (Integer) this._getParamBufferColumnValue(IDX_Seq);
    }
    public void setSeq(Integer seq) {
        this._setParamBufferColumnValue(IDX_Seq, seq);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAccountId() {
        return (Long) this._getParamBufferColumnValue(IDX_AccountId);
    }
    public void setAccountId(Long accountId) {
        this._setParamBufferColumnValue(IDX_AccountId, accountId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCurrencyId() {
        return (Long) this._getParamBufferColumnValue(IDX_CurrencyId);
    }
    public void setCurrencyId(Long currencyId) {
        this._setParamBufferColumnValue(IDX_CurrencyId, currencyId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMeasureUnitId() {
        return (Long) this._getParamBufferColumnValue(IDX_MeasureUnitId);
    }
    public void setMeasureUnitId(Long measureUnitId) {
        this._setParamBufferColumnValue(IDX_MeasureUnitId, measureUnitId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAssGrpId() {
        return (Long) this._getParamBufferColumnValue(IDX_AssGrpId);
    }
    public void setAssGrpId(Long assGrpId) {
        this._setParamBufferColumnValue(IDX_AssGrpId, assGrpId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getOri_Debit() {
        // The four debit and credit amounts, in original and local currency, sit in their own
        // slots, 7 to 10. Each is held as a BigDecimal and read with a plain cast.
        return (BigDecimal) this._getParamBufferColumnValue(IDX_Ori_Debit);
    }
    public void setOri_Debit(BigDecimal ori_Debit) {
        this._setParamBufferColumnValue(IDX_Ori_Debit, ori_Debit);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getOri_Credit() {
        return (BigDecimal) this._getParamBufferColumnValue(IDX_Ori_Credit);
    }
    public void setOri_Credit(BigDecimal ori_Credit) {
        this._setParamBufferColumnValue(IDX_Ori_Credit, ori_Credit);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLocal_Debit() {
        return (BigDecimal) this._getParamBufferColumnValue(IDX_Local_Debit);
    }
    public void setLocal_Debit(BigDecimal local_Debit) {
        this._setParamBufferColumnValue(IDX_Local_Debit, local_Debit);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLocal_Credit() {
        return (BigDecimal) this._getParamBufferColumnValue(IDX_Local_Credit);
    }
    public void setLocal_Credit(BigDecimal local_Credit) {
        this._setParamBufferColumnValue(IDX_Local_Credit, local_Credit);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLocal_ExchangeRate() {
        // The exchange rate has the Amount type and BigDecimal storage, like the money columns;
        // quantity and price below do too.
        return (BigDecimal) this._getParamBufferColumnValue(IDX_Local_ExchangeRate);
    }
    public void setLocal_ExchangeRate(BigDecimal local_ExchangeRate) {
        this._setParamBufferColumnValue(IDX_Local_ExchangeRate, local_ExchangeRate);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getQuantity() {
        return (BigDecimal) this._getParamBufferColumnValue(IDX_Quantity);
    }
    public void setQuantity(BigDecimal quantity) {
        this._setParamBufferColumnValue(IDX_Quantity, quantity);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getPrice() {
        return (BigDecimal) this._getParamBufferColumnValue(IDX_Price);
    }
    public void setPrice(BigDecimal price) {
        this._setParamBufferColumnValue(IDX_Price, price);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription() {
        // Description, businessNum and sourceEntry are String columns, each read with a plain
        // cast.
        return (String) this._getParamBufferColumnValue(IDX_Description);
    }
    public void setDescription(String description) {
        this._setParamBufferColumnValue(IDX_Description, description);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMainCF_ItemId() {
        return (Long) this._getParamBufferColumnValue(IDX_MainCF_ItemId);
    }
    public void setMainCF_ItemId(Long mainCF_ItemId) {
        this._setParamBufferColumnValue(IDX_MainCF_ItemId, mainCF_ItemId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getMainCF_Amount() {
        return (BigDecimal) this._getParamBufferColumnValue(IDX_MainCF_Amount);
    }
    public void setMainCF_Amount(BigDecimal mainCF_Amount) {
        this._setParamBufferColumnValue(IDX_MainCF_Amount, mainCF_Amount);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSupCF_ItemId() {
        return (Long) this._getParamBufferColumnValue(IDX_SupCF_ItemId);
    }
    public void setSupCF_ItemId(Long supCF_ItemId) {
        this._setParamBufferColumnValue(IDX_SupCF_ItemId, supCF_ItemId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getSupCF_Amount() {
        return (BigDecimal) this._getParamBufferColumnValue(IDX_SupCF_Amount);
    }
    public void setSupCF_Amount(BigDecimal supCF_Amount) {
        this._setParamBufferColumnValue(IDX_SupCF_Amount, supCF_Amount);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getExpire_Date() {
        // The only Date column, at index 19, read back as java.util.Date.
        return (Date) this._getParamBufferColumnValue(IDX_Expire_Date);
    }
    public void setExpire_Date(Date expire_Date) {
        this._setParamBufferColumnValue(IDX_Expire_Date, expire_Date);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getBusinessNum() {
        return (String) this._getParamBufferColumnValue(IDX_BusinessNum);
    }
    public void setBusinessNum(String businessNum) {
        this._setParamBufferColumnValue(IDX_BusinessNum, businessNum);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_EventLineId() {
        return (Long) this._getParamBufferColumnValue(IDX_Src_EventLineId);
    }
    public void setSrc_EventLineId(Long src_EventLineId) {
        this._setParamBufferColumnValue(IDX_Src_EventLineId, src_EventLineId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceEntry() {
        return (String) this._getParamBufferColumnValue(IDX_SourceEntry);
    }
    public void setSourceEntry(String sourceEntry) {
        this._setParamBufferColumnValue(IDX_SourceEntry, sourceEntry);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_BillentryId() {
        return (Long) this._getParamBufferColumnValue(IDX_Src_BillentryId);
    }
    public void setSrc_BillentryId(Long src_BillentryId) {
        this._setParamBufferColumnValue(IDX_Src_BillentryId, src_BillentryId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMainCF_AssGrpId() {
        return (Long) this._getParamBufferColumnValue(IDX_MainCF_AssGrpId);
    }
    public void setMainCF_AssGrpId(Long mainCF_AssGrpId) {
        this._setParamBufferColumnValue(IDX_MainCF_AssGrpId, mainCF_AssGrpId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getLineTypeId() {
        return (Long) this._getParamBufferColumnValue(IDX_LineTypeId);
    }
    public void setLineTypeId(Long lineTypeId) {
        this._setParamBufferColumnValue(IDX_LineTypeId, lineTypeId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntrydc() {
        // Entrydc is a String column in dtoMeta and is read with a plain cast. This differs from
        // needMerge below, which is also a String column in dtoMeta but is read through a
        // converter.
        return (String) this._getParamBufferColumnValue(IDX_Entrydc);
    }
    public void setEntrydc(String entrydc) {
        this._setParamBufferColumnValue(IDX_Entrydc, entrydc);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getNeedMerge() {
        // Passes the raw slot value to ObjectConverterFactory.getCharacter instead of casting, so
        // this getter does not need the slot to hold a Character. What it returns for other types
        // or for null is decided by that factory.
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_NeedMerge));
    }
    public void setNeedMerge(Character needMerge) {
        // Writes the Character unchanged; only the read side converts.
        this._setParamBufferColumnValue(IDX_NeedMerge, needMerge);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDimGrpValId() {
        // The last column, at index 28, which is the final entry in both arrays of dtoMeta. A new
        // column would take index 29 and need an entry appended to each array.
        return (Long) this._getParamBufferColumnValue(IDX_DimGrpValId);
    }
    public void setDimGrpValId(Long dimGrpValId) {
        this._setParamBufferColumnValue(IDX_DimGrpValId, dimGrpValId);
    }
}
