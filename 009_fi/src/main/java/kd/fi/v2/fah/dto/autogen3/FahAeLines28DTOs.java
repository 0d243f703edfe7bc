/*
 * Models rows of table t_fah_ae_lines as a column-indexed collection. A static metadata object
 * fixes 29 column names and value types, and each accessor pair reads or writes one column through
 * the base class's param-buffer methods, using a fixed index constant. Each getter hands back the
 * stored object as the Java type that matches its column's metadata type, mostly by a plain cast.
 * Every instance returns the same static metadata, so the column layout is identical across
 * instances.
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
 * Declares no instance fields; every column value is kept by the inherited
 * AbstractBaseDTOCollection and addressed by the IDX constants.
 */
public class FahAeLines28DTOs extends AbstractBaseDTOCollection {

    //region 数据表、实体相关信息
    public static final String DTO_TableName = "t_fah_ae_lines";
    /**
     * The entity name is kept apart from the table name: only getEntityName returns it, while
     * getTableName and the metadata builder both use the table name.
     */
    public static final String DTO_EntityName = "fah_ae_lines";
    //endregion

    //region metadata
    public static final int IDX_Id = 0;
    /**
     * The indices run from 0 to 28 without gaps, one per name in dtoMeta, so each
     * row has 29 columns. For example, IDX_Description is 14, which is the 15th
     * name, "description", typed String. The accessors pass these constants, so
     * renumbering here moves them too.
     */
    public static final int IDX_EntryId = 1;
    /**
     * Seq is the only column typed Int in the metadata, which is why its accessors use Integer
     * while the other id-like columns use Long.
     */
    public static final int IDX_Seq = 2;
    /**
     * Indices 3 to 6 are BaseProp columns; every BaseProp column in this class, from id at 0 to
     * dimGrpValId at 28, is read and written as a Long.
     */
    public static final int IDX_AccountId = 3;
    public static final int IDX_CurrencyId = 4;
    public static final int IDX_MeasureUnitId = 5;
    public static final int IDX_AssGrpId = 6;
    /**
     * Indices 7 through 13 form one contiguous block of Amount columns, covering the exchange
     * rate, quantity and price as well as the debits and credits, and all of them use BigDecimal
     * accessors.
     */
    public static final int IDX_Ori_Debit = 7;
    public static final int IDX_Ori_Credit = 8;
    public static final int IDX_Local_Debit = 9;
    public static final int IDX_Local_Credit = 10;
    public static final int IDX_Local_ExchangeRate = 11;
    public static final int IDX_Quantity = 12;
    public static final int IDX_Price = 13;
    /**
     * Description is one of five columns typed String in the metadata, at 14, 20, 22, 26 and 27;
     * four of them have String accessors, and needMerge at 27 does not.
     */
    public static final int IDX_Description = 14;
    /**
     * Indices 15 to 18 pair a BaseProp item id with an Amount in the next column, once for mainCF
     * and once for supCF.
     */
    public static final int IDX_MainCF_ItemId = 15;
    public static final int IDX_MainCF_Amount = 16;
    public static final int IDX_SupCF_ItemId = 17;
    public static final int IDX_SupCF_Amount = 18;
    /**
     * Expire_Date is the only Date column, and its getter casts the stored object to
     * java.util.Date.
     */
    public static final int IDX_Expire_Date = 19;
    public static final int IDX_BusinessNum = 20;
    public static final int IDX_Src_EventLineId = 21;
    public static final int IDX_SourceEntry = 22;
    public static final int IDX_Src_BillentryId = 23;
    public static final int IDX_MainCF_AssGrpId = 24;
    public static final int IDX_LineTypeId = 25;
    public static final int IDX_Entrydc = 26;
    /**
     * NeedMerge is typed String in the metadata but its accessors use Character, and getNeedMerge
     * converts the stored value through ObjectConverterFactory.getCharacter rather than casting
     * it.
     */
    public static final int IDX_NeedMerge = 27;
    /**
     * Index 28 is the last one, matching the 29th entry in both the names array and the types
     * array.
     */
    public static final int IDX_DimGrpValId = 28;

    /**
     * The arrays are read by position: entry i of the names and entry i of the types both
     * belong to column i. The IDX constants, which the accessors below pass, must name that
     * same position. Adding, removing or moving a column means changing all of them
     * together, or values land in the wrong field under the wrong type. This metadata is
     * built once and shared by every instance.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
            new String[]{"id", "entryId", "seq", "accountId", "currencyId", "measureUnitId", "assGrpId", "ori_Debit", "ori_Credit", "local_Debit", "local_Credit", "local_ExchangeRate", "quantity", "price", "description", "mainCF_ItemId", "mainCF_Amount", "supCF_ItemId", "supCF_Amount", "expire_Date", "businessNum", "src_EventLineId", "sourceEntry", "src_BillentryId", "mainCF_AssGrpId", "lineTypeId", "entrydc", "needMerge", "dimGrpValId"},
            new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount, DataValueTypeEnum.Date, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp});
    //endregion

    protected SimpleBaseDTOMeta getDtoMeta() {
        // Returns the shared static metadata rather than building a new one, so each call and each
        // instance sees the same names and types.
        return dtoMeta;
    }

    //region 构造函数
    public FahAeLines28DTOs() {
        // Leaves all buffer setup to the base class's no-argument constructor.
        super();
    }

    public FahAeLines28DTOs(int capacityHint) {
        // Passes the capacity hint straight to the base class; this class does nothing else with
        // it.
        super(capacityHint);
    }

    //endregion

    //region 数据表、实体相关信息
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        // Both annotations keep the entity name out of the JSON that fastjson or Jackson write for
        // this object.
        return DTO_EntityName;
    }

    /**
     * Returns the same constant that was passed into buildSimpleBaseDTOMeta, so the table name
     * reported here and the one held by the metadata cannot disagree.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }
    //endregion

    //region getter/setter方法
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        // Every getter carries the same two annotations, so no column value is written to fastjson
        // or Jackson output through these getters. The cast to Long lets null through and throws
        // ClassCastException if the slot holds any other type, for example an Integer.
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }

    /*
     * 主键 - 设置
     */
    public void setId(Long id) {
        // Setters take boxed types and add no null check, so null goes straight to the base
        // class's setter.
        _setParamBufferColumnValue(IDX_Id, id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEntryId() {
        return (Long) _getParamBufferColumnValue(IDX_EntryId);
    }

    /*
     * 分录id - 设置
     */
    public void setEntryId(Long entryId) {
        _setParamBufferColumnValue(IDX_EntryId, entryId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getSeq() {
        // A stored Long in this slot would fail the Integer cast, since Seq is the one column read
        // as Integer.
        return (Integer) _getParamBufferColumnValue(IDX_Seq);
    }

    /*
     * 序号 - 设置
     */
    public void setSeq(Integer seq) {
        // Passing a primitive int autoboxes to Integer here, so the stored object matches what
        // getSeq casts to.
        _setParamBufferColumnValue(IDX_Seq, seq);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAccountId() {
        return (Long) _getParamBufferColumnValue(IDX_AccountId);
    }

    /*
     * 科目 - 设置
     */
    public void setAccountId(Long accountId) {
        _setParamBufferColumnValue(IDX_AccountId, accountId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCurrencyId() {
        return (Long) _getParamBufferColumnValue(IDX_CurrencyId);
    }

    /*
     * 原币 - 设置
     */
    public void setCurrencyId(Long currencyId) {
        _setParamBufferColumnValue(IDX_CurrencyId, currencyId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMeasureUnitId() {
        return (Long) _getParamBufferColumnValue(IDX_MeasureUnitId);
    }

    /*
     * 计量单位 - 设置
     */
    public void setMeasureUnitId(Long measureUnitId) {
        _setParamBufferColumnValue(IDX_MeasureUnitId, measureUnitId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAssGrpId() {
        return (Long) _getParamBufferColumnValue(IDX_AssGrpId);
    }

    /*
     * 辅助核算组 - 设置
     */
    public void setAssGrpId(Long assGrpId) {
        _setParamBufferColumnValue(IDX_AssGrpId, assGrpId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getOri_Debit() {
        // The getter neither rounds nor substitutes a default, so an unset amount slot comes back
        // as null rather than zero.
        return (BigDecimal) _getParamBufferColumnValue(IDX_Ori_Debit);
    }

    /*
     * 原币借方 - 设置
     */
    public void setOri_Debit(BigDecimal ori_Debit) {
        _setParamBufferColumnValue(IDX_Ori_Debit, ori_Debit);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getOri_Credit() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_Ori_Credit);
    }

    /*
     * 原币贷方 - 设置
     */
    public void setOri_Credit(BigDecimal ori_Credit) {
        _setParamBufferColumnValue(IDX_Ori_Credit, ori_Credit);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLocal_Debit() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_Local_Debit);
    }

    /*
     * 本位币借方 - 设置
     */
    public void setLocal_Debit(BigDecimal local_Debit) {
        // Each setter writes one column only; setting the local debit leaves the local credit and
        // exchange rate untouched, so keeping the amounts consistent is up to the caller.
        _setParamBufferColumnValue(IDX_Local_Debit, local_Debit);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLocal_Credit() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_Local_Credit);
    }

    /*
     * 本位币贷方 - 设置
     */
    public void setLocal_Credit(BigDecimal local_Credit) {
        _setParamBufferColumnValue(IDX_Local_Credit, local_Credit);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLocal_ExchangeRate() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_Local_ExchangeRate);
    }

    /*
     * 本位币汇率 - 设置
     */
    public void setLocal_ExchangeRate(BigDecimal local_ExchangeRate) {
        _setParamBufferColumnValue(IDX_Local_ExchangeRate, local_ExchangeRate);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getQuantity() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_Quantity);
    }

    /*
     * 数量 - 设置
     */
    public void setQuantity(BigDecimal quantity) {
        _setParamBufferColumnValue(IDX_Quantity, quantity);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getPrice() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_Price);
    }

    /*
     * 单价 - 设置
     */
    public void setPrice(BigDecimal price) {
        _setParamBufferColumnValue(IDX_Price, price);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription() {
        return (String) _getParamBufferColumnValue(IDX_Description);
    }

    /*
     * 分录摘要 - 设置
     */
    public void setDescription(String description) {
        _setParamBufferColumnValue(IDX_Description, description);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMainCF_ItemId() {
        // The item id and its amount in column 16 are set through separate calls, and nothing here
        // ties one to the other.
        return (Long) _getParamBufferColumnValue(IDX_MainCF_ItemId);
    }

    /*
     * 主现金流项目 - 设置
     */
    public void setMainCF_ItemId(Long mainCF_ItemId) {
        _setParamBufferColumnValue(IDX_MainCF_ItemId, mainCF_ItemId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getMainCF_Amount() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_MainCF_Amount);
    }

    /*
     * 本位币现金流量金额 - 设置
     */
    public void setMainCF_Amount(BigDecimal mainCF_Amount) {
        _setParamBufferColumnValue(IDX_MainCF_Amount, mainCF_Amount);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSupCF_ItemId() {
        return (Long) _getParamBufferColumnValue(IDX_SupCF_ItemId);
    }

    /*
     * 补充现金流项目 - 设置
     */
    public void setSupCF_ItemId(Long supCF_ItemId) {
        _setParamBufferColumnValue(IDX_SupCF_ItemId, supCF_ItemId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getSupCF_Amount() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_SupCF_Amount);
    }

    /*
     * 补充现金流量金额 - 设置
     */
    public void setSupCF_Amount(BigDecimal supCF_Amount) {
        _setParamBufferColumnValue(IDX_SupCF_Amount, supCF_Amount);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getExpire_Date() {
        return (Date) _getParamBufferColumnValue(IDX_Expire_Date);
    }

    /*
     * 有效期至 - 设置
     */
    public void setExpire_Date(Date expire_Date) {
        // Any subclass of java.util.Date, such as java.sql.Date, also passes the cast in
        // getExpire_Date.
        _setParamBufferColumnValue(IDX_Expire_Date, expire_Date);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getBusinessNum() {
        return (String) _getParamBufferColumnValue(IDX_BusinessNum);
    }

    /*
     * 业务编号 - 设置
     */
    public void setBusinessNum(String businessNum) {
        _setParamBufferColumnValue(IDX_BusinessNum, businessNum);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_EventLineId() {
        return (Long) _getParamBufferColumnValue(IDX_Src_EventLineId);
    }

    /*
     * 上游会计事件行id - 设置
     */
    public void setSrc_EventLineId(Long src_EventLineId) {
        _setParamBufferColumnValue(IDX_Src_EventLineId, src_EventLineId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceEntry() {
        return (String) _getParamBufferColumnValue(IDX_SourceEntry);
    }

    /*
     * 源分录标识 - 设置
     */
    public void setSourceEntry(String sourceEntry) {
        _setParamBufferColumnValue(IDX_SourceEntry, sourceEntry);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_BillentryId() {
        return (Long) _getParamBufferColumnValue(IDX_Src_BillentryId);
    }

    /*
     * 单据体id - 设置
     */
    public void setSrc_BillentryId(Long src_BillentryId) {
        _setParamBufferColumnValue(IDX_Src_BillentryId, src_BillentryId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMainCF_AssGrpId() {
        return (Long) _getParamBufferColumnValue(IDX_MainCF_AssGrpId);
    }

    /*
     * 现金流辅助项组合 - 设置
     */
    public void setMainCF_AssGrpId(Long mainCF_AssGrpId) {
        _setParamBufferColumnValue(IDX_MainCF_AssGrpId, mainCF_AssGrpId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getLineTypeId() {
        return (Long) _getParamBufferColumnValue(IDX_LineTypeId);
    }

    /*
     * 分类 - 设置
     */
    public void setLineTypeId(Long lineTypeId) {
        _setParamBufferColumnValue(IDX_LineTypeId, lineTypeId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntrydc() {
        // Entrydc is stored and returned as a plain String; this class places no limit on which
        // strings are accepted.
        return (String) _getParamBufferColumnValue(IDX_Entrydc);
    }

    /*
     * 借贷方向 - 设置
     */
    public void setEntrydc(String entrydc) {
        _setParamBufferColumnValue(IDX_Entrydc, entrydc);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getNeedMerge() {
        // Unlike the other getters, this one does not cast the raw slot value;
        // ObjectConverterFactory.getCharacter decides what comes back for null or for values that
        // are not already a Character.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_NeedMerge));
    }

    /*
     * 是否合并 - 设置
     */
    public void setNeedMerge(Character needMerge) {
        // The setter stores the Character as given, with no conversion; only the getter converts.
        _setParamBufferColumnValue(IDX_NeedMerge, needMerge);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDimGrpValId() {
        return (Long) _getParamBufferColumnValue(IDX_DimGrpValId);
    }

    /*
     * 分析维度组合 - 设置
     */
    public void setDimGrpValId(Long dimGrpValId) {
        // Which column an accessor touches is decided by the IDX constant it passes, not by where
        // the pair sits in the file.
        _setParamBufferColumnValue(IDX_DimGrpValId, dimGrpValId);
    }
    //endregion
}
