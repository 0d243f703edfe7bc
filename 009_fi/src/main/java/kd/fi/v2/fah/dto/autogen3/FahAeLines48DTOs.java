/*
 * Holds accounting entry line data for table t_fah_ae_lines as a column-indexed collection of 29
 * fields. The static dtoMeta pairs each column position with a field name and a DataValueTypeEnum,
 * and getDtoMeta hands that shared instance to the AbstractBaseDTOCollection base. Each typed
 * getter and setter reads or writes one column through the inherited _getParamBufferColumnValue
 * and _setParamBufferColumnValue, using that column's IDX constant. Getters carry fastjson and
 * Jackson ignore annotations, so these columns are not written out as bean properties.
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
 * 分录行数据集合，数据库表名 t_fah_ae_lines
 *
 */
public class FahAeLines48DTOs extends AbstractBaseDTOCollection {

    // 数据库表名
    public static final String DTO_TableName = "t_fah_ae_lines";
    // 对应的元数据实体标识
    public static final String DTO_EntityName = "fah_ae_lines";

    // 各字段的列序号（从0开始）
    public static final int IDX_Id = 0;
    /**
     * Each IDX value must equal the position of the same column in both dtoMeta arrays; for
     * example, IDX_Seq = 2 selects "seq" in the name array and Int in the type array. Inserting or
     * removing a column means shifting every later index and both arrays together, or getters will
     * read a neighbouring column and fail their cast.
     */
    public static final int IDX_EntryId = 1;
    public static final int IDX_Seq = 2;
    public static final int IDX_AccountId = 3;
    public static final int IDX_CurrencyId = 4;
    public static final int IDX_MeasureUnitId = 5;
    public static final int IDX_AssGrpId = 6;
    /**
     * Indices 7 through 13 are all declared Amount in dtoMeta, and their getters cast to
     * BigDecimal, so exchange rate, quantity and price use the same decimal type as the debit and
     * credit amounts.
     */
    public static final int IDX_Ori_Debit = 7;
    public static final int IDX_Ori_Credit = 8;
    public static final int IDX_Local_Debit = 9;
    public static final int IDX_Local_Credit = 10;
    public static final int IDX_Local_ExchangeRate = 11;
    public static final int IDX_Quantity = 12;
    public static final int IDX_Price = 13;
    public static final int IDX_Description = 14;
    public static final int IDX_MainCF_ItemId = 15;
    public static final int IDX_MainCF_Amount = 16;
    public static final int IDX_SupCF_ItemId = 17;
    public static final int IDX_SupCF_Amount = 18;
    /**
     * Index 19 is the only column declared Date in dtoMeta; getExpire_Date casts the stored value
     * to java.util.Date.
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
     * dtoMeta lists needMerge as String, while its accessors take and return Character;
     * getNeedMerge converts through ObjectConverterFactory instead of casting directly.
     */
    public static final int IDX_NeedMerge = 27;
    /**
     * The last index is 28, so there are 29 columns, and both dtoMeta arrays hold 29 entries
     * ending with "dimGrpValId" and BaseProp.
     */
    public static final int IDX_DimGrpValId = 28;

    // 该DTO对应的元数据支持类实例
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
            DTO_TableName, // 指定数据库表
            new String[] {
                    "id",
                    "entryId",
                    "seq",
                    "accountId",
                    "currencyId",
                    "measureUnitId",
                    "assGrpId",
                    "ori_Debit",
                    "ori_Credit",
                    "local_Debit",
                    "local_Credit",
                    "local_ExchangeRate",
                    "quantity",
                    "price",
                    "description",
                    "mainCF_ItemId",
                    "mainCF_Amount",
                    "supCF_ItemId",
                    "supCF_Amount",
                    "expire_Date",
                    "businessNum",
                    "src_EventLineId",
                    "sourceEntry",
                    "src_BillentryId",
                    "mainCF_AssGrpId",
                    "lineTypeId",
                    "entrydc",
                    "needMerge",
                    "dimGrpValId"
            },
            new DataValueTypeEnum[] {
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.Int,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.Amount,
                    DataValueTypeEnum.Amount,
                    DataValueTypeEnum.Amount,
                    DataValueTypeEnum.Amount,
                    DataValueTypeEnum.Amount,
                    DataValueTypeEnum.Amount,
                    DataValueTypeEnum.Amount,
                    DataValueTypeEnum.String,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.Amount,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.Amount,
                    DataValueTypeEnum.Date,
                    DataValueTypeEnum.String,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.String,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.String,
                    DataValueTypeEnum.String,
                    DataValueTypeEnum.BaseProp
            });

    /**
     * Returns the static dtoMeta, which is built once when the class loads, so every instance of
     * this collection shares one metadata object.
     */
    protected SimpleBaseDTOMeta getDtoMeta() { return dtoMeta; }
    /**
     * The ignore annotations keep the entity name constant out of JSON output even though it has a
     * public getter.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() { return DTO_EntityName; }
    /**
     * Returns the fixed table name; like getEntityName it is excluded from fastjson and Jackson
     * serialization.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    public String getTableName() { return DTO_TableName; }

    /**
     * 构造函数
     */
    public FahAeLines48DTOs() {
        // Creates an empty collection and leaves any default sizing to the base class.
        super();
    }

    /**
     * 构造函数
     */
    public FahAeLines48DTOs(final int initialSize) {
        // Passes initialSize straight to the base constructor; this class does not check it.
        super(initialSize);
    }

    // 每个字段的Getter/Setter方法
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() { return (Long)_getParamBufferColumnValue(IDX_Id); }
    /**
     * The Long parameter type means values stored here are Longs, which keeps the (Long) cast in
     * getId valid when the column is read back.
     */
    public void setId(final Long value) { _setParamBufferColumnValue(IDX_Id, value); }

    /**
     * BaseProp columns such as entryId, accountId and currencyId are all read as Long, so a value
     * of another type stored at that index would throw ClassCastException in the getter.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEntryId() { return (Long)_getParamBufferColumnValue(IDX_EntryId); }
    public void setEntryId(final Long value) { _setParamBufferColumnValue(IDX_EntryId, value); }

    /**
     * seq is the only Int column; setSeq stores an Integer, matching the (Integer) cast in this
     * getter.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getSeq() { return (Integer)_getParamBufferColumnValue(IDX_Seq); }
    public void setSeq(final Integer value) { _setParamBufferColumnValue(IDX_Seq, value); }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAccountId() { return (Long)_getParamBufferColumnValue(IDX_AccountId); }
    public void setAccountId(final Long value) { _setParamBufferColumnValue(IDX_AccountId, value); }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCurrencyId() { return (Long)_getParamBufferColumnValue(IDX_CurrencyId); }
    public void setCurrencyId(final Long value) { _setParamBufferColumnValue(IDX_CurrencyId, value); }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMeasureUnitId() { return (Long)_getParamBufferColumnValue(IDX_MeasureUnitId); }
    public void setMeasureUnitId(final Long value) { _setParamBufferColumnValue(IDX_MeasureUnitId, value); }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAssGrpId() { return (Long)_getParamBufferColumnValue(IDX_AssGrpId); }
    public void setAssGrpId(final Long value) { _setParamBufferColumnValue(IDX_AssGrpId, value); }

    /**
     * Original-currency debit; like every Amount column it is stored and returned as BigDecimal
     * with no rounding or scale applied by this class.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getOri_Debit() { return (BigDecimal)_getParamBufferColumnValue(IDX_Ori_Debit); }
    public void setOri_Debit(final BigDecimal value) { _setParamBufferColumnValue(IDX_Ori_Debit, value); }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getOri_Credit() { return (BigDecimal)_getParamBufferColumnValue(IDX_Ori_Credit); }
    public void setOri_Credit(final BigDecimal value) { _setParamBufferColumnValue(IDX_Ori_Credit, value); }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLocal_Debit() { return (BigDecimal)_getParamBufferColumnValue(IDX_Local_Debit); }
    public void setLocal_Debit(final BigDecimal value) { _setParamBufferColumnValue(IDX_Local_Debit, value); }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLocal_Credit() { return (BigDecimal)_getParamBufferColumnValue(IDX_Local_Credit); }
    public void setLocal_Credit(final BigDecimal value) { _setParamBufferColumnValue(IDX_Local_Credit, value); }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLocal_ExchangeRate() { return (BigDecimal)_getParamBufferColumnValue(IDX_Local_ExchangeRate); }
    public void setLocal_ExchangeRate(final BigDecimal value) { _setParamBufferColumnValue(IDX_Local_ExchangeRate, value); }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getQuantity() { return (BigDecimal)_getParamBufferColumnValue(IDX_Quantity); }
    public void setQuantity(final BigDecimal value) { _setParamBufferColumnValue(IDX_Quantity, value); }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getPrice() { return (BigDecimal)_getParamBufferColumnValue(IDX_Price); }
    public void setPrice(final BigDecimal value) { _setParamBufferColumnValue(IDX_Price, value); }

    /**
     * description is a String column and is returned exactly as stored, without trimming or length
     * checks.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription() { return (String)_getParamBufferColumnValue(IDX_Description); }
    public void setDescription(final String value) { _setParamBufferColumnValue(IDX_Description, value); }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMainCF_ItemId() { return (Long)_getParamBufferColumnValue(IDX_MainCF_ItemId); }
    public void setMainCF_ItemId(final Long value) { _setParamBufferColumnValue(IDX_MainCF_ItemId, value); }

    /**
     * The main cash-flow amount pairs with mainCF_ItemId at index 15 and mainCF_AssGrpId at index
     * 24; each is a separate column set independently.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getMainCF_Amount() { return (BigDecimal)_getParamBufferColumnValue(IDX_MainCF_Amount); }
    public void setMainCF_Amount(final BigDecimal value) { _setParamBufferColumnValue(IDX_MainCF_Amount, value); }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSupCF_ItemId() { return (Long)_getParamBufferColumnValue(IDX_SupCF_ItemId); }
    public void setSupCF_ItemId(final Long value) { _setParamBufferColumnValue(IDX_SupCF_ItemId, value); }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getSupCF_Amount() { return (BigDecimal)_getParamBufferColumnValue(IDX_SupCF_Amount); }
    public void setSupCF_Amount(final BigDecimal value) { _setParamBufferColumnValue(IDX_SupCF_Amount, value); }

    /**
     * Returns the stored Date object itself rather than a copy, so changing the returned Date
     * changes the value held at this index.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getExpire_Date() { return (Date)_getParamBufferColumnValue(IDX_Expire_Date); }
    public void setExpire_Date(final Date value) { _setParamBufferColumnValue(IDX_Expire_Date, value); }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getBusinessNum() { return (String)_getParamBufferColumnValue(IDX_BusinessNum); }
    public void setBusinessNum(final String value) { _setParamBufferColumnValue(IDX_BusinessNum, value); }

    /**
     * src_EventLineId and src_BillentryId are Long columns, while sourceEntry between them is a
     * String column.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_EventLineId() { return (Long)_getParamBufferColumnValue(IDX_Src_EventLineId); }
    public void setSrc_EventLineId(final Long value) { _setParamBufferColumnValue(IDX_Src_EventLineId, value); }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceEntry() { return (String)_getParamBufferColumnValue(IDX_SourceEntry); }
    public void setSourceEntry(final String value) { _setParamBufferColumnValue(IDX_SourceEntry, value); }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_BillentryId() { return (Long)_getParamBufferColumnValue(IDX_Src_BillentryId); }
    public void setSrc_BillentryId(final Long value) { _setParamBufferColumnValue(IDX_Src_BillentryId, value); }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMainCF_AssGrpId() { return (Long)_getParamBufferColumnValue(IDX_MainCF_AssGrpId); }
    public void setMainCF_AssGrpId(final Long value) { _setParamBufferColumnValue(IDX_MainCF_AssGrpId, value); }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getLineTypeId() { return (Long)_getParamBufferColumnValue(IDX_LineTypeId); }
    public void setLineTypeId(final Long value) { _setParamBufferColumnValue(IDX_LineTypeId, value); }

    /**
     * entrydc is declared String in dtoMeta and read by a direct String cast.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntrydc() { return (String)_getParamBufferColumnValue(IDX_Entrydc); }
    public void setEntrydc(final String value) { _setParamBufferColumnValue(IDX_Entrydc, value); }

    /**
     * ObjectConverterFactory.getCharacter turns whatever object sits at index 27 into a Character,
     * so this getter does not need the stored value to already be a Character the way the
     * cast-based getters do.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getNeedMerge() { return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_NeedMerge)); }
    /**
     * Stores the Character as given; the conversion happens only on read.
     */
    public void setNeedMerge(final Character value) { _setParamBufferColumnValue(IDX_NeedMerge, value); }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDimGrpValId() { return (Long)_getParamBufferColumnValue(IDX_DimGrpValId); }
    /**
     * Writes the last column, index 28; any column added after it needs a new IDX constant of 29
     * and matching entries at the end of both dtoMeta arrays.
     */
    public void setDimGrpValId(final Long value) { _setParamBufferColumnValue(IDX_DimGrpValId, value); }


}
