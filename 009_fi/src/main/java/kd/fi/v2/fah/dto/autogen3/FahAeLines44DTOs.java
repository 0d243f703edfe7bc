/*
 * Represents one accounting-entry line record for table t_fah_ae_lines as a row of values
 * addressed by column position, built on AbstractBaseDTOCollection. A static metadata object lists
 * 29 column names and their value types in the same order as the IDX constants, so an index picks
 * both a name and a type. Each typed getter reads its slot through the inherited
 * _getParamBufferColumnValue and converts the result, and each setter writes through
 * _setParamBufferColumnValue with the same index. The property getters and the entity and table
 * name getters are marked so that neither fastjson nor Jackson emits them.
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

@SuppressWarnings("unused")
public class FahAeLines44DTOs extends AbstractBaseDTOCollection {

    //region Constants definition

    public static final String DTO_TableName = "t_fah_ae_lines";
    /**
     * The entity name differs from the table name only by the leading "t_" and is what
     * getEntityName reports, while getTableName reports the table constant above.
     */
    public static final String DTO_EntityName = "fah_ae_lines";
    /**
     * Each IDX value is a position in both arrays passed to dtoMeta, so the name and type at that
     * position describe the slot. For example, IDX_Ori_Debit = 7 selects "ori_Debit" and Amount.
     * Renumbering a constant without reordering both arrays makes accessors read and write under
     * another column's name and type.
     */
    public static final int IDX_Id = 0;
    public static final int IDX_EntryId = 1;
    public static final int IDX_Seq = 2;
    public static final int IDX_AccountId = 3;
    public static final int IDX_CurrencyId = 4;
    public static final int IDX_MeasureUnitId = 5;
    public static final int IDX_AssGrpId = 6;
    /**
     * Positions 7 to 10 hold debit and credit amounts, first in the original currency and then in
     * local currency, all typed Amount in the metadata.
     */
    public static final int IDX_Ori_Debit = 7;
    public static final int IDX_Ori_Credit = 8;
    public static final int IDX_Local_Debit = 9;
    public static final int IDX_Local_Credit = 10;
    /**
     * The exchange rate, quantity and price share the Amount type with the money columns, so they
     * are held as BigDecimal like the amounts.
     */
    public static final int IDX_Local_ExchangeRate = 11;
    public static final int IDX_Quantity = 12;
    public static final int IDX_Price = 13;
    /**
     * Description is the first String-typed column. The String slots are at 14, 20, 22, 26 and 27.
     */
    public static final int IDX_Description = 14;
    /**
     * The main and supplementary cash-flow columns come in pairs: an item id typed BaseProp
     * followed by its amount typed Amount (15/16 and 17/18).
     */
    public static final int IDX_MainCF_ItemId = 15;
    public static final int IDX_MainCF_Amount = 16;
    public static final int IDX_SupCF_ItemId = 17;
    public static final int IDX_SupCF_Amount = 18;
    public static final int IDX_Expire_Date = 19;
    public static final int IDX_BusinessNum = 20;
    public static final int IDX_Src_EventLineId = 21;
    /**
     * sourceEntry is typed String, unlike the neighbouring Src_* ids, which are BaseProp and
     * exposed as Long.
     */
    public static final int IDX_SourceEntry = 22;
    public static final int IDX_Src_BillentryId = 23;
    public static final int IDX_MainCF_AssGrpId = 24;
    public static final int IDX_LineTypeId = 25;
    /**
     * The debit/credit direction is stored as a String rather than a numeric code, matching its
     * String type in the metadata.
     */
    public static final int IDX_Entrydc = 26;
    /**
     * needMerge is typed String in the metadata but exposed as Character by its accessors. That is
     * why its getter converts instead of casting.
     */
    public static final int IDX_NeedMerge = 27;
    public static final int IDX_DimGrpValId = 28;
    /**
     * Built once when the class loads and shared by every instance. Both arrays must stay 29
     * entries long and in IDX order: the last index, IDX_DimGrpValId = 28, is the final entry of
     * each array.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
            new String[]{"id", "entryId", "seq", "accountId", "currencyId", "measureUnitId", "assGrpId", "ori_Debit", "ori_Credit", "local_Debit", "local_Credit", "local_ExchangeRate", "quantity", "price", "description", "mainCF_ItemId", "mainCF_Amount", "supCF_ItemId", "supCF_Amount", "expire_Date", "businessNum", "src_EventLineId", "sourceEntry", "src_BillentryId", "mainCF_AssGrpId", "lineTypeId", "entrydc", "needMerge", "dimGrpValId"},
            new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount, DataValueTypeEnum.Date, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp}
    );

    //endregion Constants definition

    //region Methods override

    public FahAeLines44DTOs() {
    }

    public FahAeLines44DTOs(int initialSize) {
        super(initialSize);
    }

    /**
     * Returns the shared static metadata, so every instance reports the same column layout
     * regardless of which constructor created it.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Marked for both fastjson and Jackson, so the entity name is not written out as a property
     * when the object is serialized.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Like getEntityName, this is excluded from both serializers. It returns the physical table
     * name held in dtoMeta's first argument.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    //endregion Methods override

    //region Property accessor methods

    /**
     * 分录id
     *
     * @return id
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        // A cast rather than a conversion. A null slot yields null, but a slot holding a different
        // type, such as an Integer, throws ClassCastException here. The setters below keep each
        // slot to its declared Java type.
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }

    /**
     * 分录id
     *
     * @param id
     */
    public void setId(Long id) {
        // Writes to the same index the getter reads. Passing null stores null, which getId then
        // returns as null.
        _setParamBufferColumnValue(IDX_Id, id);
    }

    /**
     * 凭证id
     *
     * @return entryId
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEntryId() {
        return (Long) _getParamBufferColumnValue(IDX_EntryId);
    }

    /**
     * 凭证id
     *
     * @param entryId
     */
    public void setEntryId(Long entryId) {
        _setParamBufferColumnValue(IDX_EntryId, entryId);
    }

    /**
     * 分录序号
     *
     * @return seq
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getSeq() {
        // seq is the only column typed Int, so it is read back as Integer. Storing a Long here
        // would make this cast fail.
        return (Integer) _getParamBufferColumnValue(IDX_Seq);
    }

    /**
     * 分录序号
     *
     * @param seq
     */
    public void setSeq(Integer seq) {
        _setParamBufferColumnValue(IDX_Seq, seq);
    }

    /**
     * 科目id
     *
     * @return accountId
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAccountId() {
        // The BaseProp columns are all exposed as Long ids, read with a direct cast like getId.
        return (Long) _getParamBufferColumnValue(IDX_AccountId);
    }

    /**
     * 科目id
     *
     * @param accountId
     */
    public void setAccountId(Long accountId) {
        _setParamBufferColumnValue(IDX_AccountId, accountId);
    }

    /**
     * 币别id
     *
     * @return currencyId
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCurrencyId() {
        return (Long) _getParamBufferColumnValue(IDX_CurrencyId);
    }

    /**
     * 币别id
     *
     * @param currencyId
     */
    public void setCurrencyId(Long currencyId) {
        _setParamBufferColumnValue(IDX_CurrencyId, currencyId);
    }

    /**
     * 数量单位id
     *
     * @return measureUnitId
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMeasureUnitId() {
        return (Long) _getParamBufferColumnValue(IDX_MeasureUnitId);
    }

    /**
     * 数量单位id
     *
     * @param measureUnitId
     */
    public void setMeasureUnitId(Long measureUnitId) {
        _setParamBufferColumnValue(IDX_MeasureUnitId, measureUnitId);
    }

    /**
     * 核算项目id （核算项目维度引用）
     *
     * @return assGrpId
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAssGrpId() {
        return (Long) _getParamBufferColumnValue(IDX_AssGrpId);
    }

    /**
     * 核算项目id （核算项目维度引用）
     *
     * @param assGrpId
     */
    public void setAssGrpId(Long assGrpId) {
        _setParamBufferColumnValue(IDX_AssGrpId, assGrpId);
    }

    /**
     * 原位借方金额
     *
     * @return ori_Debit
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getOri_Debit() {
        // Amounts are returned exactly as stored. No scale or rounding is applied in this class,
        // so any normalization must happen before calling the setter.
        return (BigDecimal) _getParamBufferColumnValue(IDX_Ori_Debit);
    }

    /**
     * 原位借方金额
     *
     * @param ori_Debit
     */
    public void setOri_Debit(BigDecimal ori_Debit) {
        // The original-currency debit is stored independently of the local debit. Nothing here
        // derives one from the other through the exchange rate.
        _setParamBufferColumnValue(IDX_Ori_Debit, ori_Debit);
    }

    /**
     * 原位贷方金额
     *
     * @return ori_Credit
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getOri_Credit() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_Ori_Credit);
    }

    /**
     * 原位贷方金额
     *
     * @param ori_Credit
     */
    public void setOri_Credit(BigDecimal ori_Credit) {
        _setParamBufferColumnValue(IDX_Ori_Credit, ori_Credit);
    }

    /**
     * 本位币借方金额
     *
     * @return local_Debit
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLocal_Debit() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_Local_Debit);
    }

    /**
     * 本位币借方金额
     *
     * @param local_Debit
     */
    public void setLocal_Debit(BigDecimal local_Debit) {
        _setParamBufferColumnValue(IDX_Local_Debit, local_Debit);
    }

    /**
     * 本位币贷方金额
     *
     * @return local_Credit
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLocal_Credit() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_Local_Credit);
    }

    /**
     * 本位币贷方金额
     *
     * @param local_Credit
     */
    public void setLocal_Credit(BigDecimal local_Credit) {
        _setParamBufferColumnValue(IDX_Local_Credit, local_Credit);
    }

    /**
     * 汇率
     *
     * @return local_ExchangeRate
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLocal_ExchangeRate() {
        // The rate is read and written alone. If a caller wants local amounts consistent with
        // original ones, it must set all of them, since no setter here touches another column.
        return (BigDecimal) _getParamBufferColumnValue(IDX_Local_ExchangeRate);
    }

    /**
     * 汇率
     *
     * @param local_ExchangeRate
     */
    public void setLocal_ExchangeRate(BigDecimal local_ExchangeRate) {
        _setParamBufferColumnValue(IDX_Local_ExchangeRate, local_ExchangeRate);
    }

    /**
     * 数量
     *
     * @return quantity
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getQuantity() {
        // Quantity is kept as BigDecimal, so fractional quantities are held as given rather than
        // truncated to an integer.
        return (BigDecimal) _getParamBufferColumnValue(IDX_Quantity);
    }

    /**
     * 数量
     *
     * @param quantity
     */
    public void setQuantity(BigDecimal quantity) {
        _setParamBufferColumnValue(IDX_Quantity, quantity);
    }

    /**
     * 单价
     *
     * @return price
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getPrice() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_Price);
    }

    /**
     * 单价
     *
     * @param price
     */
    public void setPrice(BigDecimal price) {
        _setParamBufferColumnValue(IDX_Price, price);
    }

    /**
     * 摘要
     *
     * @return description
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription() {
        // Returns the stored String or null. A non-String value in this slot would fail the cast.
        return (String) _getParamBufferColumnValue(IDX_Description);
    }

    /**
     * 摘要
     *
     * @param description
     */
    public void setDescription(String description) {
        _setParamBufferColumnValue(IDX_Description, description);
    }

    /**
     * 主要现金流量项目id
     *
     * @return mainCF_ItemId
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMainCF_ItemId() {
        return (Long) _getParamBufferColumnValue(IDX_MainCF_ItemId);
    }

    /**
     * 主要现金流量项目id
     *
     * @param mainCF_ItemId
     */
    public void setMainCF_ItemId(Long mainCF_ItemId) {
        _setParamBufferColumnValue(IDX_MainCF_ItemId, mainCF_ItemId);
    }

    /**
     * 主要现金流量金额
     *
     * @return mainCF_Amount
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getMainCF_Amount() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_MainCF_Amount);
    }

    /**
     * 主要现金流量金额
     *
     * @param mainCF_Amount
     */
    public void setMainCF_Amount(BigDecimal mainCF_Amount) {
        _setParamBufferColumnValue(IDX_MainCF_Amount, mainCF_Amount);
    }

    /**
     * 补充现金流量项目id
     *
     * @return supCF_ItemId
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSupCF_ItemId() {
        return (Long) _getParamBufferColumnValue(IDX_SupCF_ItemId);
    }

    /**
     * 补充现金流量项目id
     *
     * @param supCF_ItemId
     */
    public void setSupCF_ItemId(Long supCF_ItemId) {
        _setParamBufferColumnValue(IDX_SupCF_ItemId, supCF_ItemId);
    }

    /**
     * 补充现金流量金额
     *
     * @return supCF_Amount
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getSupCF_Amount() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_SupCF_Amount);
    }

    /**
     * 补充现金流量金额
     *
     * @param supCF_Amount
     */
    public void setSupCF_Amount(BigDecimal supCF_Amount) {
        _setParamBufferColumnValue(IDX_SupCF_Amount, supCF_Amount);
    }

    /**
     * 到期日
     *
     * @return expire_Date
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getExpire_Date() {
        // The only Date-typed column, typed Date in the metadata at position 19, returned by
        // direct cast.
        return (Date) _getParamBufferColumnValue(IDX_Expire_Date);
    }

    /**
     * 到期日
     *
     * @param expire_Date
     */
    public void setExpire_Date(Date expire_Date) {
        _setParamBufferColumnValue(IDX_Expire_Date, expire_Date);
    }

    /**
     * 单据业务号
     *
     * @return businessNum
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getBusinessNum() {
        // The business number is a String column at position 20, so it is read back as given,
        // without being parsed into a number.
        return (String) _getParamBufferColumnValue(IDX_BusinessNum);
    }

    /**
     * 单据业务号
     *
     * @param businessNum
     */
    public void setBusinessNum(String businessNum) {
        _setParamBufferColumnValue(IDX_BusinessNum, businessNum);
    }

    /**
     * 源事件分录id
     *
     * @return src_EventLineId
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_EventLineId() {
        return (Long) _getParamBufferColumnValue(IDX_Src_EventLineId);
    }

    /**
     * 源事件分录id
     *
     * @param src_EventLineId
     */
    public void setSrc_EventLineId(Long src_EventLineId) {
        _setParamBufferColumnValue(IDX_Src_EventLineId, src_EventLineId);
    }

    /**
     * 分录标识
     *
     * @return sourceEntry
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceEntry() {
        // Read as String with a direct cast, matching its String type at position 22.
        return (String) _getParamBufferColumnValue(IDX_SourceEntry);
    }

    /**
     * 分录标识
     *
     * @param sourceEntry
     */
    public void setSourceEntry(String sourceEntry) {
        _setParamBufferColumnValue(IDX_SourceEntry, sourceEntry);
    }

    /**
     * 源业务数据分录id
     *
     * @return src_BillentryId
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_BillentryId() {
        return (Long) _getParamBufferColumnValue(IDX_Src_BillentryId);
    }

    /**
     * 源业务数据分录id
     *
     * @param src_BillentryId
     */
    public void setSrc_BillentryId(Long src_BillentryId) {
        _setParamBufferColumnValue(IDX_Src_BillentryId, src_BillentryId);
    }

    /**
     * 主要现金流量核算项目组合
     *
     * @return mainCF_AssGrpId
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMainCF_AssGrpId() {
        return (Long) _getParamBufferColumnValue(IDX_MainCF_AssGrpId);
    }

    /**
     * 主要现金流量核算项目组合
     *
     * @param mainCF_AssGrpId
     */
    public void setMainCF_AssGrpId(Long mainCF_AssGrpId) {
        _setParamBufferColumnValue(IDX_MainCF_AssGrpId, mainCF_AssGrpId);
    }

    /**
     * 分录类型
     *
     * @return lineTypeId
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getLineTypeId() {
        // The line type is a BaseProp id exposed as Long, like the other reference columns.
        return (Long) _getParamBufferColumnValue(IDX_LineTypeId);
    }

    /**
     * 分录类型
     *
     * @param lineTypeId
     */
    public void setLineTypeId(Long lineTypeId) {
        _setParamBufferColumnValue(IDX_LineTypeId, lineTypeId);
    }

    /**
     * 分录借贷方向
     *
     * @return entrydc
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntrydc() {
        // Returned as the stored String. Which values denote debit or credit is not checked in
        // this class.
        return (String) _getParamBufferColumnValue(IDX_Entrydc);
    }

    /**
     * 分录借贷方向
     *
     * @param entrydc
     */
    public void setEntrydc(String entrydc) {
        _setParamBufferColumnValue(IDX_Entrydc, entrydc);
    }

    /**
     * 分录汇总标识
     *
     * @return needMerge
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getNeedMerge() {
        // Unlike every other getter, this hands the raw slot value to
        // ObjectConverterFactory.getCharacter instead of casting, because the metadata types this
        // column as String while the accessor exposes Character.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_NeedMerge));
    }

    /**
     * 分录汇总标识
     *
     * @param needMerge
     */
    public void setNeedMerge(Character needMerge) {
        // Stores the Character as given. Reading it back therefore still passes through the
        // converter in getNeedMerge.
        _setParamBufferColumnValue(IDX_NeedMerge, needMerge);
    }

    /**
     * 维度组合id
     *
     * @return dimGrpValId
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDimGrpValId() {
        // The last slot, at index 28. Adding a column means extending both metadata arrays and
        // adding an IDX constant of 29.
        return (Long) _getParamBufferColumnValue(IDX_DimGrpValId);
    }

    /**
     * 维度组合id
     *
     * @param dimGrpValId
     */
    public void setDimGrpValId(Long dimGrpValId) {
        // Writes the final slot. Like every setter here, it does no validation and simply replaces
        // the previous value at that index.
        _setParamBufferColumnValue(IDX_DimGrpValId, dimGrpValId);
    }

    //endregion Property accessor methods
}
