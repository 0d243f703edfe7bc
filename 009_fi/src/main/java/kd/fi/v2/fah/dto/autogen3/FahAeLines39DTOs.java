/*
 * Gives typed, named access to the 29 columns of one row shape for the t_fah_ae_lines table, whose
 * entity name is fah_ae_lines, on top of the parameter buffer kept by AbstractBaseDTOCollection.
 * The IDX constants, the name array and the type array in dtoMeta line up by position, so each
 * index names one field and one DataValueTypeEnum. Every accessor hands its IDX constant to the
 * parent's _getParamBufferColumnValue or _setParamBufferColumnValue. Getters cast the returned
 * Object to the field's Java type, and only needMerge goes through a converter. Getters are
 * excluded from fastjson and Jackson serialization.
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
 * The column layout is fixed by the static constants and dtoMeta below. Subclasses or callers that
 * read by raw index depend on these positions staying as they are.
 */
public class FahAeLines39DTOs extends AbstractBaseDTOCollection {

    /**
     * Used twice: as the table name given to buildSimpleBaseDTOMeta and as the value of
     * getTableName. Editing it changes both together.
     */
    public static final String DTO_TableName = "t_fah_ae_lines";

    /**
     * Only getEntityName returns this. It is not passed into dtoMeta.
     */
    public static final String DTO_EntityName = "fah_ae_lines";

    // Param buffer 的列索引
    public static final int IDX_Id = 0 ;
    /**
     * Each IDX value is the position of the same field in the dtoMeta name array and type array
     * below. Adding or reordering a field means shifting every later IDX and both arrays
     * together; the accessors pass the IDX values.
     */
    public static final int IDX_EntryId = 1 ;
    /**
     * Seq is the only column typed Int in dtoMeta, and getSeq casts its value to Integer rather
     * than Long.
     */
    public static final int IDX_Seq = 2 ;
    /**
     * Indexes 3 to 6 are all BaseProp in dtoMeta, and their getters cast to Long, as id and
     * entryId do at 0 and 1.
     */
    public static final int IDX_AccountId = 3 ;
    public static final int IDX_CurrencyId = 4 ;
    public static final int IDX_MeasureUnitId = 5 ;
    public static final int IDX_AssGrpId = 6 ;
    /**
     * Indexes 7 to 13 form a run of seven Amount columns in dtoMeta. Their getters cast to
     * BigDecimal.
     */
    public static final int IDX_Ori_Debit = 7 ;
    public static final int IDX_Ori_Credit = 8 ;
    public static final int IDX_Local_Debit = 9 ;
    public static final int IDX_Local_Credit = 10 ;
    public static final int IDX_Local_ExchangeRate = 11 ;
    public static final int IDX_Quantity = 12 ;
    public static final int IDX_Price = 13 ;
    /**
     * Index 14 is the first String column. Indexes 20, 22, 26 and 27 are also String in dtoMeta.
     */
    public static final int IDX_Description = 14 ;
    public static final int IDX_MainCF_ItemId = 15 ;
    /**
     * The cash-flow fields alternate in dtoMeta: item ids at 15 and 17 are BaseProp (Long), and
     * amounts at 16 and 18 are Amount (BigDecimal).
     */
    public static final int IDX_MainCF_Amount = 16 ;
    public static final int IDX_SupCF_ItemId = 17 ;
    public static final int IDX_SupCF_Amount = 18 ;
    /**
     * Worked example: IDX_Expire_Date is 19, the name array holds "expire_Date" at position 19,
     * and the type array holds DataValueTypeEnum.Date there. This is the only Date column, read
     * back as java.util.Date.
     */
    public static final int IDX_Expire_Date = 19 ;
    public static final int IDX_BusinessNum = 20 ;
    public static final int IDX_Src_EventLineId = 21 ;
    public static final int IDX_SourceEntry = 22 ;
    public static final int IDX_Src_BillentryId = 23 ;
    public static final int IDX_MainCF_AssGrpId = 24 ;
    public static final int IDX_LineTypeId = 25 ;
    public static final int IDX_Entrydc = 26 ;
    /**
     * The type array marks position 27 as String, but getNeedMerge returns a Character through
     * ObjectConverterFactory instead of a plain cast.
     */
    public static final int IDX_NeedMerge = 27 ;
    /**
     * This is the highest index, so both dtoMeta arrays have 29 entries. A new trailing field
     * would take index 29 and one more entry in each array.
     */
    public static final int IDX_DimGrpValId = 28 ;


    /**
     * 元信息持有对象
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
            new String[] {"id", "entryId", "seq", "accountId", "currencyId", "measureUnitId", "assGrpId", "ori_Debit", "ori_Credit", "local_Debit", "local_Credit", "local_ExchangeRate", "quantity", "price", "description", "mainCF_ItemId", "mainCF_Amount", "supCF_ItemId", "supCF_Amount", "expire_Date", "businessNum", "src_EventLineId", "sourceEntry", "src_BillentryId", "mainCF_AssGrpId", "lineTypeId", "entrydc", "needMerge", "dimGrpValId"}, 
            new DataValueTypeEnum[] {DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount, DataValueTypeEnum.Date, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp});

    /**
     * Returns the single static dtoMeta, so every instance of this class shares one metadata
     * object rather than building its own.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Delegates to the parent's no-argument constructor. Any buffer setup happens there.
     */
    public FahAeLines39DTOs() {
        super();
    }
    
    /**
     * Passes initialSize on to the parent constructor unchanged. This class does no checks on it.
     */
    public FahAeLines39DTOs(int initialSize) {
        super(initialSize);
    }

    /**
     * Both annotations keep an entityName property out of fastjson and Jackson output. The value
     * is a constant, so it carries no per-row data.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Overrides the parent's table name with DTO_TableName, the same string dtoMeta was built
     * with, so both report one table.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    /**
     * 主键 getter
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        // Reads column IDX_Id. The cast throws ClassCastException if column 0
        // holds anything other than a Long.
        return (Long) super._getParamBufferColumnValue(IDX_Id);
    }

    /**
     * 主键 setter
     */
    public void setId(Long value) {
        // Setters carry no serialization annotations and pass the value, null included, straight
        // to the parent. They do no type or null checks of their own.
        super._setParamBufferColumnValue(IDX_Id, value);
    }
    
    /**
     * 分录内码 getter
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEntryId() {
        // The cast to Long matches the BaseProp type dtoMeta gives entryId. Other BaseProp getters
        // in this class use the same Long cast.
        return (Long) super._getParamBufferColumnValue(IDX_EntryId);
    }

    /**
     * 分录内码 setter
     */
    public void setEntryId(Long value) {
        super._setParamBufferColumnValue(IDX_EntryId, value);
    }
    
    /**
     * 分录排序号 getter
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getSeq() {
        // Casts to Integer, so a Long stored at index 2 would fail here with ClassCastException.
        return (Integer) super._getParamBufferColumnValue(IDX_Seq);
    }

    /**
     * 分录排序号 setter
     */
    public void setSeq(Integer value) {
        super._setParamBufferColumnValue(IDX_Seq, value);
    }
    
    /**
     * 科目 getter
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAccountId() {
        return (Long) super._getParamBufferColumnValue(IDX_AccountId);
    }

    /**
     * 科目 setter
     */
    public void setAccountId(Long value) {
        super._setParamBufferColumnValue(IDX_AccountId, value);
    }
    
    /**
     * 币种 getter
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCurrencyId() {
        return (Long) super._getParamBufferColumnValue(IDX_CurrencyId);
    }

    /**
     * 币种 setter
     */
    public void setCurrencyId(Long value) {
        super._setParamBufferColumnValue(IDX_CurrencyId, value);
    }
    
    /**
     * 计量单位 getter
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMeasureUnitId() {
        return (Long) super._getParamBufferColumnValue(IDX_MeasureUnitId);
    }

    /**
     * 计量单位 setter
     */
    public void setMeasureUnitId(Long value) {
        super._setParamBufferColumnValue(IDX_MeasureUnitId, value);
    }
    
    /**
     * 辅助账组合 getter
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAssGrpId() {
        return (Long) super._getParamBufferColumnValue(IDX_AssGrpId);
    }

    /**
     * 辅助账组合 setter
     */
    public void setAssGrpId(Long value) {
        super._setParamBufferColumnValue(IDX_AssGrpId, value);
    }
    
    /**
     * 原币借方 getter
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getOri_Debit() {
        // Amount columns are read back as BigDecimal. A null in the buffer comes back as null,
        // since casting null never throws.
        return (BigDecimal) super._getParamBufferColumnValue(IDX_Ori_Debit);
    }

    /**
     * 原币借方 setter
     */
    public void setOri_Debit(BigDecimal value) {
        super._setParamBufferColumnValue(IDX_Ori_Debit, value);
    }
    
    /**
     * 原币贷方 getter
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getOri_Credit() {
        return (BigDecimal) super._getParamBufferColumnValue(IDX_Ori_Credit);
    }

    /**
     * 原币贷方 setter
     */
    public void setOri_Credit(BigDecimal value) {
        super._setParamBufferColumnValue(IDX_Ori_Credit, value);
    }
    
    /**
     * 本位币借方 getter
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLocal_Debit() {
        return (BigDecimal) super._getParamBufferColumnValue(IDX_Local_Debit);
    }

    /**
     * 本位币借方 setter
     */
    public void setLocal_Debit(BigDecimal value) {
        super._setParamBufferColumnValue(IDX_Local_Debit, value);
    }
    
    /**
     * 本位币贷方 getter
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLocal_Credit() {
        return (BigDecimal) super._getParamBufferColumnValue(IDX_Local_Credit);
    }

    /**
     * 本位币贷方 setter
     */
    public void setLocal_Credit(BigDecimal value) {
        super._setParamBufferColumnValue(IDX_Local_Credit, value);
    }
    
    /**
     * 本位币汇率 getter
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLocal_ExchangeRate() {
        return (BigDecimal) super._getParamBufferColumnValue(IDX_Local_ExchangeRate);
    }

    /**
     * 本位币汇率 setter
     */
    public void setLocal_ExchangeRate(BigDecimal value) {
        super._setParamBufferColumnValue(IDX_Local_ExchangeRate, value);
    }
    
    /**
     * 数量 getter
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getQuantity() {
        return (BigDecimal) super._getParamBufferColumnValue(IDX_Quantity);
    }

    /**
     * 数量 setter
     */
    public void setQuantity(BigDecimal value) {
        super._setParamBufferColumnValue(IDX_Quantity, value);
    }
    
    /**
     * 单价 getter
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getPrice() {
        return (BigDecimal) super._getParamBufferColumnValue(IDX_Price);
    }

    /**
     * 单价 setter
     */
    public void setPrice(BigDecimal value) {
        super._setParamBufferColumnValue(IDX_Price, value);
    }
    
    /**
     * 摘要 getter
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription() {
        // The description column is read back with a String cast.
        return (String) super._getParamBufferColumnValue(IDX_Description);
    }

    /**
     * 摘要 setter
     */
    public void setDescription(String value) {
        super._setParamBufferColumnValue(IDX_Description, value);
    }
    
    /**
     * 主现金流量科目 getter
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMainCF_ItemId() {
        return (Long) super._getParamBufferColumnValue(IDX_MainCF_ItemId);
    }

    /**
     * 主现金流量科目 setter
     */
    public void setMainCF_ItemId(Long value) {
        super._setParamBufferColumnValue(IDX_MainCF_ItemId, value);
    }
    
    /**
     * 主现金流量金额 getter
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getMainCF_Amount() {
        return (BigDecimal) super._getParamBufferColumnValue(IDX_MainCF_Amount);
    }

    /**
     * 主现金流量金额 setter
     */
    public void setMainCF_Amount(BigDecimal value) {
        super._setParamBufferColumnValue(IDX_MainCF_Amount, value);
    }
    
    /**
     * 副现金流量科目 getter
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSupCF_ItemId() {
        return (Long) super._getParamBufferColumnValue(IDX_SupCF_ItemId);
    }

    /**
     * 副现金流量科目 setter
     */
    public void setSupCF_ItemId(Long value) {
        super._setParamBufferColumnValue(IDX_SupCF_ItemId, value);
    }
    
    /**
     * 副现金流量金额 getter
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getSupCF_Amount() {
        return (BigDecimal) super._getParamBufferColumnValue(IDX_SupCF_Amount);
    }

    /**
     * 副现金流量金额 setter
     */
    public void setSupCF_Amount(BigDecimal value) {
        super._setParamBufferColumnValue(IDX_SupCF_Amount, value);
    }
    
    /**
     * 有效期 getter
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getExpire_Date() {
        // The cast is to java.util.Date, the type imported at the top, matching the Date type at
        // index 19.
        return (Date) super._getParamBufferColumnValue(IDX_Expire_Date);
    }

    /**
     * 有效期 setter
     */
    public void setExpire_Date(Date value) {
        super._setParamBufferColumnValue(IDX_Expire_Date, value);
    }
    
    /**
     * 业务号 getter
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getBusinessNum() {
        return (String) super._getParamBufferColumnValue(IDX_BusinessNum);
    }

    /**
     * 业务号 setter
     */
    public void setBusinessNum(String value) {
        super._setParamBufferColumnValue(IDX_BusinessNum, value);
    }
    
    /**
     * 源事件分录号 getter
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_EventLineId() {
        return (Long) super._getParamBufferColumnValue(IDX_Src_EventLineId);
    }

    /**
     * 源事件分录号 setter
     */
    public void setSrc_EventLineId(Long value) {
        super._setParamBufferColumnValue(IDX_Src_EventLineId, value);
    }
    
    /**
     * 源分录 getter
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceEntry() {
        return (String) super._getParamBufferColumnValue(IDX_SourceEntry);
    }

    /**
     * 源分录 setter
     */
    public void setSourceEntry(String value) {
        super._setParamBufferColumnValue(IDX_SourceEntry, value);
    }
    
    /**
     * 源单据分录内码 getter
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_BillentryId() {
        return (Long) super._getParamBufferColumnValue(IDX_Src_BillentryId);
    }

    /**
     * 源单据分录内码 setter
     */
    public void setSrc_BillentryId(Long value) {
        super._setParamBufferColumnValue(IDX_Src_BillentryId, value);
    }
    
    /**
     * 主现金流量辅助项 getter
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMainCF_AssGrpId() {
        return (Long) super._getParamBufferColumnValue(IDX_MainCF_AssGrpId);
    }

    /**
     * 主现金流量辅助项 setter
     */
    public void setMainCF_AssGrpId(Long value) {
        super._setParamBufferColumnValue(IDX_MainCF_AssGrpId, value);
    }
    
    /**
     * 科目分录类型 getter
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getLineTypeId() {
        return (Long) super._getParamBufferColumnValue(IDX_LineTypeId);
    }

    /**
     * 科目分录类型 setter
     */
    public void setLineTypeId(Long value) {
        super._setParamBufferColumnValue(IDX_LineTypeId, value);
    }
    
    /**
     * 分录标志 getter
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntrydc() {
        return (String) super._getParamBufferColumnValue(IDX_Entrydc);
    }

    /**
     * 分录标志 setter
     */
    public void setEntrydc(String value) {
        super._setParamBufferColumnValue(IDX_Entrydc, value);
    }
    
    /**
     *  是否需合并 getter
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getNeedMerge() {
        // Hands the raw stored Object to ObjectConverterFactory.getCharacter instead of casting
        // it. The result depends on that converter, not on the value being a Character instance.
        return ObjectConverterFactory.getCharacter(super._getParamBufferColumnValue(IDX_NeedMerge));
    }

    /**
     *  是否需合并 setter
     */
    public void setNeedMerge(Character value) {
        // Stores a single Character.
        super._setParamBufferColumnValue(IDX_NeedMerge, value);
    }
    
    /**
     * 多维度值分组 getter
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDimGrpValId() {
        // The last column, index 28, is BaseProp in dtoMeta and is read back as Long.
        return (Long) super._getParamBufferColumnValue(IDX_DimGrpValId);
    }

    /**
     * 多维度值分组 setter
     */
    public void setDimGrpValId(Long value) {
        // Writes index 28, the final position in both dtoMeta arrays.
        super._setParamBufferColumnValue(IDX_DimGrpValId, value);
    }
    
}// class end
