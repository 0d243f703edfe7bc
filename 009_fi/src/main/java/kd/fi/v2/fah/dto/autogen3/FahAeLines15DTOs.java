/*
 * Defines the 29 columns of the t_fah_ae_lines table and exposes each one as a typed property over
 * the parameter buffer inherited from AbstractBaseDTOCollection. Every column has an IDX_ constant
 * and an entry at that same position in both arrays of the shared dtoMeta. It also has a
 * getter/setter pair that passes the constant to _getParamBufferColumnValue or
 * _setParamBufferColumnValue. The base class reads the layout through getDtoMeta, so the
 * constants, the name array and the type array must stay in the same order. A new column goes in
 * at the same index in all three.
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

public class FahAeLines15DTOs extends AbstractBaseDTOCollection {

    /**
     * Physical table name, used both by getTableName and as the table passed into dtoMeta, so the
     * two always agree.
     */
    public static final String DTO_TableName = "t_fah_ae_lines";
    /**
     * Entity name, the table name without its "t_" prefix, returned by getEntityName.
     */
    public static final String DTO_EntityName = "fah_ae_lines";

    /**
     * Column positions shared by the buffer and by dtoMeta's arrays. They run from 0 to 28 with no
     * gaps, which gives 29 columns. Each must equal the index of its entry in the arrays below:
     * IDX_Description, 14, lines up with "description" and DataValueTypeEnum.String, both at index
     * 14.
     */
    public static final int IDX_Id = 0;
    public static final int IDX_EntryId = 1;               //分录
    public static final int IDX_Seq = 2;                   //行号
    public static final int IDX_AccountId = 3;             //核算科目
    public static final int IDX_CurrencyId = 4;            //币别
    public static final int IDX_MeasureUnitId = 5;         //计量单位
    public static final int IDX_AssGrpId = 6;              //核算项目组合
    public static final int IDX_Ori_Debit = 7;             //原币借方金额
    public static final int IDX_Ori_Credit = 8;            //原币贷方金额
    public static final int IDX_Local_Debit = 9;           //本位币借方金额
    public static final int IDX_Local_Credit = 10;          //本位币贷方金额
    public static final int IDX_Local_ExchangeRate = 11;    //汇率
    public static final int IDX_Quantity = 12;              //数量
    public static final int IDX_Price = 13;                 //单价
    public static final int IDX_Description = 14;           //摘要
    public static final int IDX_MainCF_ItemId = 15;         //主现金流量项目
    public static final int IDX_MainCF_Amount = 16;         //主现金流量项目金额
    public static final int IDX_SupCF_ItemId = 17;          //辅助现金流量项目
    public static final int IDX_SupCF_Amount = 18;          //辅助现金流量项目金额
    public static final int IDX_Expire_Date = 19;           //到期日
    public static final int IDX_BusinessNum = 20;           //业务单号
    public static final int IDX_Src_EventLineId = 21;       //来源事件分录Id
    public static final int IDX_SourceEntry = 22;           //来源分录
    public static final int IDX_Src_BillentryId = 23;        //来源单据分录行
    public static final int IDX_MainCF_AssGrpId = 24;        //主现金流量项目核算组合
    public static final int IDX_LineTypeId = 25;             //核算类型，核算策略
    public static final int IDX_Entrydc = 26;               //方向
    public static final int IDX_NeedMerge = 27;             //需要合并
    public static final int IDX_DimGrpValId = 28;             //维度组合值



    /**
     * Built once when the class loads and shared by every instance. Both arrays hold 29 entries,
     * read by position, and entry i of each describes buffer slot i. All Long properties are
     * BaseProp, seq is Int, and all BigDecimal properties are Amount, including exchange rate,
     * quantity and price. expire_Date is Date, and description, businessNum, sourceEntry, entrydc
     * and needMerge are String.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName, new String[]{
                    "id", "entryId", "seq", "accountId", "currencyId", "measureUnitId", "assGrpId",
                "ori_Debit", "ori_Credit", "local_Debit", "local_Credit", "local_ExchangeRate",
                    "quantity", "price", "description",
                    "mainCF_ItemId", "mainCF_Amount", "supCF_ItemId", "supCF_Amount",
                    "expire_Date", "businessNum", "src_EventLineId", "sourceEntry", "src_BillentryId",
                    "mainCF_AssGrpId", "lineTypeId", "entrydc", "needMerge" ,"dimGrpValId"

            },
            new DataValueTypeEnum[]{
                    DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int,
                    DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount,
                    DataValueTypeEnum.Amount, DataValueTypeEnum.Amount,
                    DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.String,
                    DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount, DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.Amount, DataValueTypeEnum.Date, DataValueTypeEnum.String,
                    DataValueTypeEnum.BaseProp, DataValueTypeEnum.String,
                    DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.BaseProp, DataValueTypeEnum.String,
                    DataValueTypeEnum.String, DataValueTypeEnum.BaseProp

            });

    /**
     * Hands the base class the single static metadata object rather than a new one, so every
     * instance reports the same column layout.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    public FahAeLines15DTOs() {
        super();
    }

    /**
     * initSize is passed to the base collection unchanged; this class adds nothing to
     * construction.
     */
    public FahAeLines15DTOs(int initSize) {
        super(initSize);
    }

    /**
     * The two annotations keep fastjson and Jackson from writing the entity name out as a JSON
     * property.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Supplies the base class with the same constant that was used to build dtoMeta, and is hidden
     * from JSON like getEntityName.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    //行id
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        // Reads slot 0 and casts it to Long. A null in the slot comes back as null, while an
        // object of another type at this index throws ClassCastException. Each property getter
        // below is hidden from fastjson and Jackson in the same way, but no setter carries these
        // annotations.
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long id) {
        // Stores the argument in slot 0 as given. No type or null check is made here, so the slot
        // holds whatever the caller passes, null included.
        _setParamBufferColumnValue(IDX_Id, id);
    }

    //分录
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEntryId() {
        return (Long) _getParamBufferColumnValue(IDX_EntryId);
    }

    public void setEntryId(Long entryId) {
        _setParamBufferColumnValue(IDX_EntryId, entryId);
    }

    //行号
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getSeq() {
        // seq is the one Integer column, matching DataValueTypeEnum.Int in dtoMeta. If a Long were
        // placed in this slot, this cast would fail.
        return (Integer) _getParamBufferColumnValue(IDX_Seq);
    }

    public void setSeq(Integer seq) {
        _setParamBufferColumnValue(IDX_Seq, seq);
    }

    //核算科目
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAccountId() {
        return (Long) _getParamBufferColumnValue(IDX_AccountId);
    }

    public void setAccountId(Long accountId) {
        _setParamBufferColumnValue(IDX_AccountId, accountId);
    }

    //币别
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCurrencyId() {
        return (Long) _getParamBufferColumnValue(IDX_CurrencyId);
    }

    public void setCurrencyId(Long currencyId) {
        _setParamBufferColumnValue(IDX_CurrencyId, currencyId);
    }

    //计量单位
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMeasureUnitId() {
        return (Long) _getParamBufferColumnValue(IDX_MeasureUnitId);
    }

    public void setMeasureUnitId(Long measureUnitId) {
        _setParamBufferColumnValue(IDX_MeasureUnitId, measureUnitId);
    }

    //核算项目组合
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAssGrpId() {
        return (Long) _getParamBufferColumnValue(IDX_AssGrpId);
    }

    public void setAssGrpId(Long assGrpId) {
        _setParamBufferColumnValue(IDX_AssGrpId, assGrpId);
    }

    //原币借方金额
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getOri_Debit() {
        // Amount columns come back as the stored BigDecimal; no scale or rounding is applied in
        // this getter.
        return (BigDecimal) _getParamBufferColumnValue(IDX_Ori_Debit);
    }

    public void setOri_Debit(BigDecimal ori_Debit) {
        _setParamBufferColumnValue(IDX_Ori_Debit, ori_Debit);
    }

    //原币贷方金额
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getOri_Credit() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_Ori_Credit);
    }

    public void setOri_Credit(BigDecimal ori_Credit) {
        _setParamBufferColumnValue(IDX_Ori_Credit, ori_Credit);
    }

    //本位币借方金额
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLocal_Debit() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_Local_Debit);
    }

    public void setLocal_Debit(BigDecimal local_Debit) {
        _setParamBufferColumnValue(IDX_Local_Debit, local_Debit);
    }

    //本位币贷方金额
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLocal_Credit() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_Local_Credit);
    }

    public void setLocal_Credit(BigDecimal local_Credit) {
        _setParamBufferColumnValue(IDX_Local_Credit, local_Credit);
    }

    //汇率
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLocal_ExchangeRate() {
        // The exchange rate shares the Amount value type with the debit and credit columns, so
        // dtoMeta treats it like them.
        return (BigDecimal) _getParamBufferColumnValue(IDX_Local_ExchangeRate);
    }

    public void setLocal_ExchangeRate(BigDecimal local_ExchangeRate) {
        _setParamBufferColumnValue(IDX_Local_ExchangeRate, local_ExchangeRate);
    }

    //数量
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getQuantity() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_Quantity);
    }

    public void setQuantity(BigDecimal quantity) {
        _setParamBufferColumnValue(IDX_Quantity, quantity);
    }

    //单价
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getPrice() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_Price);
    }

    public void setPrice(BigDecimal price) {
        _setParamBufferColumnValue(IDX_Price, price);
    }

    //摘要
    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription() {
        // Casts slot 14 to String; a missing value is returned as null, not as an empty string.
        return (String) _getParamBufferColumnValue(IDX_Description);
    }

    public void setDescription(String description) {
        _setParamBufferColumnValue(IDX_Description, description);
    }

    //主现金流量项目
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMainCF_ItemId() {
        return (Long) _getParamBufferColumnValue(IDX_MainCF_ItemId);
    }

    public void setMainCF_ItemId(Long mainCF_ItemId) {
        _setParamBufferColumnValue(IDX_MainCF_ItemId, mainCF_ItemId);
    }

    //主现金流量项目金额
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getMainCF_Amount() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_MainCF_Amount);
    }

    public void setMainCF_Amount(BigDecimal mainCF_Amount) {
        _setParamBufferColumnValue(IDX_MainCF_Amount, mainCF_Amount);
    }

    //辅助现金流量项目
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSupCF_ItemId() {
        return (Long) _getParamBufferColumnValue(IDX_SupCF_ItemId);
    }

    public void setSupCF_ItemId(Long supCF_ItemId) {
        _setParamBufferColumnValue(IDX_SupCF_ItemId, supCF_ItemId);
    }

    //辅助现金流量项目金额
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getSupCF_Amount() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_SupCF_Amount);
    }

    public void setSupCF_Amount(BigDecimal supCF_Amount) {
        _setParamBufferColumnValue(IDX_SupCF_Amount, supCF_Amount);
    }

    //到期日
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getExpire_Date() {
        // expire_Date is the only column typed Date in dtoMeta, and the slot value is cast
        // straight to java.util.Date.
        return (Date) _getParamBufferColumnValue(IDX_Expire_Date);
    }

    public void setExpire_Date(Date expire_Date) {
        _setParamBufferColumnValue(IDX_Expire_Date, expire_Date);
    }

    //业务单号
    @JSONField(serialize = false)
    @JsonIgnore
    public String getBusinessNum() {
        return (String) _getParamBufferColumnValue(IDX_BusinessNum);
    }

    public void setBusinessNum(String businessNum) {
        _setParamBufferColumnValue(IDX_BusinessNum, businessNum);
    }

    //来源事件分录Id
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_EventLineId() {
        // Slot 21 is typed BaseProp in dtoMeta, the same as the other Long identifier columns.
        return (Long) _getParamBufferColumnValue(IDX_Src_EventLineId);
    }

    public void setSrc_EventLineId(Long src_EventLineId) {
        _setParamBufferColumnValue(IDX_Src_EventLineId, src_EventLineId);
    }

    //来源分录
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceEntry() {
        // sourceEntry sits between two Long identifier columns but is stored and typed as a
        // String.
        return (String) _getParamBufferColumnValue(IDX_SourceEntry);
    }

    public void setSourceEntry(String sourceEntry) {
        _setParamBufferColumnValue(IDX_SourceEntry, sourceEntry);
    }

    //来源单据分录
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_BillentryId() {
        return (Long) _getParamBufferColumnValue(IDX_Src_BillentryId);
    }

    public void setSrc_BillentryId(Long src_BillentryId) {
        _setParamBufferColumnValue(IDX_Src_BillentryId, src_BillentryId);
    }

    //主现金流量项目核算组合
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMainCF_AssGrpId() {
        return (Long) _getParamBufferColumnValue(IDX_MainCF_AssGrpId);
    }

    public void setMainCF_AssGrpId(Long mainCF_AssGrpId) {
        _setParamBufferColumnValue(IDX_MainCF_AssGrpId, mainCF_AssGrpId);
    }

    //核算类型，核算策略
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getLineTypeId() {
        // lineTypeId is a BaseProp column read back as Long, like the other identifiers.
        return (Long) _getParamBufferColumnValue(IDX_LineTypeId);
    }

    public void setLineTypeId(Long lineTypeId) {
        _setParamBufferColumnValue(IDX_LineTypeId, lineTypeId);
    }

    //行方向
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntrydc() {
        // entrydc is held as a String, and this getter does not check which values appear in it.
        return (String) _getParamBufferColumnValue(IDX_Entrydc);
    }

    public void setEntrydc(String entrydc) {
        _setParamBufferColumnValue(IDX_Entrydc, entrydc);
    }

    //是否需要合并
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getNeedMerge() {
        // Unlike every other getter, this one does not cast: the raw slot value goes to
        // ObjectConverterFactory.getCharacter and its result is returned. dtoMeta lists this
        // column as String, while the property type here is Character.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_NeedMerge));
    }

    public void setNeedMerge(Character needMerge) {
        // Stores the Character as given, so after this call the slot holds a Character even though
        // dtoMeta types the column as String.
        _setParamBufferColumnValue(IDX_NeedMerge, needMerge);
    }

    //维度组合值
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDimGrpValId() {
        // Index 28 is the last slot and matches the final entry of both dtoMeta arrays. A new
        // column would take index 29 here and at the end of both arrays.
        return (Long) _getParamBufferColumnValue(IDX_DimGrpValId);
    }

    public void setDimGrpValId(Long dimGrpValId) {
        _setParamBufferColumnValue(IDX_DimGrpValId, dimGrpValId);
    }

}
