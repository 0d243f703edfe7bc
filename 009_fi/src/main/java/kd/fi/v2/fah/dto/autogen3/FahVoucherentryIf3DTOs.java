/*
 * Exposes the 28 columns of table t_fah_voucherentry_if as typed accessors over
 * AbstractBaseDTOCollection, with the same column names, IDX_ positions and value types as
 * FahVoucherentryIf39DTOs. A static SimpleBaseDTOMeta is built once from the table name and two
 * parallel arrays, and getDtoMeta supplies it to the base class. Column getters read a slot
 * through the inherited _getParamBufferColumnValue using an IDX_ constant, and setters write
 * through _setParamBufferColumnValue with the same constant. All column getters but getIsMerge
 * cast the slot value to their return type, and the getters are annotated so fastjson and Jackson
 * skip them when serializing.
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
 * 表：t_fah_voucherentry_if
 * 
 * 表描述：凭证分录表
 * 
 */
public class FahVoucherentryIf3DTOs extends AbstractBaseDTOCollection
{

    /**
     * 物理表名：t_fah_voucherentry_if
     */
    public static final String DTO_TableName = "t_fah_voucherentry_if";

    /**
     * getEntityName returns a separate literal with the same text, so this constant and that
     * method must be edited together to stay in step.
     */
    public static final String DTO_EntityName = "fah_voucherentry_if";

    /**
     * Each IDX_ value doubles as the slot number for the accessors and as the position of the
     * column in the name and type arrays below. For example IDX_Seq is 13, the fourteenth name is
     * "seq" and the fourteenth type is Int, matching the Integer accessor. Inserting a column
     * shifts every later index, so constants and arrays must be renumbered together.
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
    /**
     * The highest index is 27, so the name and type arrays each need exactly 28 entries.
     */
    public static final int IDX_IsMerge = 27;

    /**
     * Created once during class initialisation and shared by all instances. BaseProp columns map
     * to Long accessors, Amount to BigDecimal, Int to Integer and Date to Date. The String columns
     * map to String accessors, except ismerge, which is read and written as Character.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
            new String[] { "entryId", "id", "accountId", "currencyId", "localExchangeRate", "measureunitId",
                    "assgrpId", "originalDebit", "originalCredit", "localDebit", "localCredit", "quantity", "price",
                    "seq", "description", "entryDC", "maincfItemId", "maincfAssgrpId", "suppcfItemId", "suppcfAmount",
                    "maincfAmount", "expireDate", "businessNum", "orgId", "periodId", "grpKeyHash", "lineTypeId",
                    "ismerge" },
            new DataValueTypeEnum[] { DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount,
                    DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount,
                    DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount,
                    DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Int,
                    DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount,
                    DataValueTypeEnum.Amount, DataValueTypeEnum.Date, DataValueTypeEnum.String,
                    DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.BaseProp, DataValueTypeEnum.String });

    /**
     * 构造函数
     */
    public FahVoucherentryIf3DTOs()
    {
        // Only calls the base constructor; the class keeps no fields of its own beyond static
        // constants.
        super();
    }

    /**
     * 构造函数
     * 
     * @param _size <pre>
    *    集合初始大小
    * </pre>
     */
    public FahVoucherentryIf3DTOs(int _size)
    {
        // _size goes to the base constructor without any check here, so zero or negative values
        // are handled, or not, by the base class.
        super(_size);
    }

    /**
     * Hands back the single static dtoMeta, so each instance gives the base class the identical
     * metadata object instead of a fresh one.
     */
    protected SimpleBaseDTOMeta getDtoMeta()
    {
        return dtoMeta;
    }

    /**
     * Annotated like the column getters so the fixed entity name is left out of fastjson and
     * Jackson output.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName()
    {
        return "fah_voucherentry_if";
    }

    /**
     * The returned literal matches DTO_TableName, which is also the name passed to
     * buildSimpleBaseDTOMeta; a table rename has to update all of them.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName()
    {
        return "t_fah_voucherentry_if";
    }

    /**
     * <pre>
     * 字段：entryId，原始字段名：entryId，字段描述：entryId
     * </pre>
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEntryId()
    {
        // Casts slot 0 to Long. A null slot comes back as null, and any non-Long object makes the
        // cast throw ClassCastException. The other Long getters work the same way on their own
        // indexes.
        return (Long) _getParamBufferColumnValue(IDX_EntryId);
    }

    public void setEntryId(Long entryId)
    {
        // The value reaches the inherited method as given, with no null check or conversion in
        // this class; all setters here follow this pattern.
        _setParamBufferColumnValue(IDX_EntryId, entryId);
    }

    /**
     * <pre>
     * 字段：id，原始字段名：id，字段描述：id
     * </pre>
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId()
    {
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long id)
    {
        _setParamBufferColumnValue(IDX_Id, id);
    }

    /**
     * <pre>
     * 字段：accountId，原始字段名：accountId，字段描述：accountId
     * </pre>
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAccountId()
    {
        return (Long) _getParamBufferColumnValue(IDX_AccountId);
    }

    public void setAccountId(Long accountId)
    {
        _setParamBufferColumnValue(IDX_AccountId, accountId);
    }

    /**
     * <pre>
     * 字段：currencyId，原始字段名：currencyId，字段描述：currencyId
     * </pre>
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCurrencyId()
    {
        return (Long) _getParamBufferColumnValue(IDX_CurrencyId);
    }

    public void setCurrencyId(Long currencyId)
    {
        _setParamBufferColumnValue(IDX_CurrencyId, currencyId);
    }

    /**
     * <pre>
     * 字段：localExchangeRate，原始字段名：localExchangeRate，字段描述：localExchangeRate
     * </pre>
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLocalExchangeRate()
    {
        // localExchangeRate is the Amount column at index 4, and the getter assumes a BigDecimal
        // there, the type its setter takes.
        return (BigDecimal) _getParamBufferColumnValue(IDX_LocalExchangeRate);
    }

    public void setLocalExchangeRate(BigDecimal localExchangeRate)
    {
        _setParamBufferColumnValue(IDX_LocalExchangeRate, localExchangeRate);
    }

    /**
     * <pre>
     * 字段：measureunitId，原始字段名：measureunitId，字段描述：measureunitId
     * </pre>
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMeasureunitId()
    {
        return (Long) _getParamBufferColumnValue(IDX_MeasureunitId);
    }

    public void setMeasureunitId(Long measureunitId)
    {
        _setParamBufferColumnValue(IDX_MeasureunitId, measureunitId);
    }

    /**
     * <pre>
     * 字段：assgrpId，原始字段名：assgrpId，字段描述：assgrpId
     * </pre>
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAssgrpId()
    {
        return (Long) _getParamBufferColumnValue(IDX_AssgrpId);
    }

    public void setAssgrpId(Long assgrpId)
    {
        _setParamBufferColumnValue(IDX_AssgrpId, assgrpId);
    }

    /**
     * <pre>
     * 字段：originalDebit，原始字段名：originalDebit，字段描述：originalDebit
     * </pre>
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getOriginalDebit()
    {
        return (BigDecimal) _getParamBufferColumnValue(IDX_OriginalDebit);
    }

    public void setOriginalDebit(BigDecimal originalDebit)
    {
        _setParamBufferColumnValue(IDX_OriginalDebit, originalDebit);
    }

    /**
     * <pre>
     * 字段：originalCredit，原始字段名：originalCredit，字段描述：originalCredit
     * </pre>
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getOriginalCredit()
    {
        return (BigDecimal) _getParamBufferColumnValue(IDX_OriginalCredit);
    }

    public void setOriginalCredit(BigDecimal originalCredit)
    {
        _setParamBufferColumnValue(IDX_OriginalCredit, originalCredit);
    }

    /**
     * <pre>
     * 字段：localDebit，原始字段名：localDebit，字段描述：localDebit
     * </pre>
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLocalDebit()
    {
        return (BigDecimal) _getParamBufferColumnValue(IDX_LocalDebit);
    }

    public void setLocalDebit(BigDecimal localDebit)
    {
        _setParamBufferColumnValue(IDX_LocalDebit, localDebit);
    }

    /**
     * <pre>
     * 字段：localCredit，原始字段名：localCredit，字段描述：localCredit
     * </pre>
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLocalCredit()
    {
        // The four amount slots at 7 through 10 are independent; this class does not balance debit
        // against credit or tie original amounts to local ones.
        return (BigDecimal) _getParamBufferColumnValue(IDX_LocalCredit);
    }

    public void setLocalCredit(BigDecimal localCredit)
    {
        _setParamBufferColumnValue(IDX_LocalCredit, localCredit);
    }

    /**
     * <pre>
     * 字段：quantity，原始字段名：quantity，字段描述：quantity
     * </pre>
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getQuantity()
    {
        return (BigDecimal) _getParamBufferColumnValue(IDX_Quantity);
    }

    public void setQuantity(BigDecimal quantity)
    {
        _setParamBufferColumnValue(IDX_Quantity, quantity);
    }

    /**
     * <pre>
     * 字段：price，原始字段名：price，字段描述：price
     * </pre>
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getPrice()
    {
        return (BigDecimal) _getParamBufferColumnValue(IDX_Price);
    }

    public void setPrice(BigDecimal price)
    {
        _setParamBufferColumnValue(IDX_Price, price);
    }

    /**
     * <pre>
     * 字段：seq，原始字段名：seq，字段描述：seq
     * </pre>
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getSeq()
    {
        // Index 13 is the only Int column. The Integer cast means any other numeric type in this
        // slot fails instead of being converted.
        return (Integer) _getParamBufferColumnValue(IDX_Seq);
    }

    public void setSeq(Integer seq)
    {
        _setParamBufferColumnValue(IDX_Seq, seq);
    }

    /**
     * <pre>
     * 字段：description，原始字段名：description，字段描述：description
     * </pre>
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription()
    {
        return (String) _getParamBufferColumnValue(IDX_Description);
    }

    public void setDescription(String description)
    {
        _setParamBufferColumnValue(IDX_Description, description);
    }

    /**
     * <pre>
     * 字段：entryDC，原始字段名：entryDC，字段描述：entryDC
     * </pre>
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntryDC()
    {
        // The String at index 15 is stored exactly as passed; no set of allowed values is enforced
        // here.
        return (String) _getParamBufferColumnValue(IDX_EntryDC);
    }

    public void setEntryDC(String entryDC)
    {
        _setParamBufferColumnValue(IDX_EntryDC, entryDC);
    }

    /**
     * <pre>
     * 字段：maincfItemId，原始字段名：maincfItemId，字段描述：maincfItemId
     * </pre>
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMaincfItemId()
    {
        return (Long) _getParamBufferColumnValue(IDX_MaincfItemId);
    }

    public void setMaincfItemId(Long maincfItemId)
    {
        _setParamBufferColumnValue(IDX_MaincfItemId, maincfItemId);
    }

    /**
     * <pre>
     * 字段：maincfAssgrpId，原始字段名：maincfAssgrpId，字段描述：maincfAssgrpId
     * </pre>
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMaincfAssgrpId()
    {
        return (Long) _getParamBufferColumnValue(IDX_MaincfAssgrpId);
    }

    public void setMaincfAssgrpId(Long maincfAssgrpId)
    {
        _setParamBufferColumnValue(IDX_MaincfAssgrpId, maincfAssgrpId);
    }

    /**
     * <pre>
     * 字段：suppcfItemId，原始字段名：suppcfItemId，字段描述：suppcfItemId
     * </pre>
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSuppcfItemId()
    {
        return (Long) _getParamBufferColumnValue(IDX_SuppcfItemId);
    }

    public void setSuppcfItemId(Long suppcfItemId)
    {
        _setParamBufferColumnValue(IDX_SuppcfItemId, suppcfItemId);
    }

    /**
     * <pre>
     * 字段：suppcfAmount，原始字段名：suppcfAmount，字段描述：suppcfAmount
     * </pre>
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getSuppcfAmount()
    {
        // suppcfAmount at 19 and maincfAmount at 20 are BigDecimal slots kept apart from the item
        // ids at 16 and 18; neither is computed from the other here.
        return (BigDecimal) _getParamBufferColumnValue(IDX_SuppcfAmount);
    }

    public void setSuppcfAmount(BigDecimal suppcfAmount)
    {
        _setParamBufferColumnValue(IDX_SuppcfAmount, suppcfAmount);
    }

    /**
     * <pre>
     * 字段：maincfAmount，原始字段名：maincfAmount，字段描述：maincfAmount
     * </pre>
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getMaincfAmount()
    {
        return (BigDecimal) _getParamBufferColumnValue(IDX_MaincfAmount);
    }

    public void setMaincfAmount(BigDecimal maincfAmount)
    {
        _setParamBufferColumnValue(IDX_MaincfAmount, maincfAmount);
    }

    /**
     * <pre>
     * 字段：expireDate，原始字段名：expireDate，字段描述：expireDate
     * </pre>
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getExpireDate()
    {
        // Index 21 is the single Date column in dtoMeta, and the getter casts to java.util.Date.
        return (Date) _getParamBufferColumnValue(IDX_ExpireDate);
    }

    public void setExpireDate(Date expireDate)
    {
        _setParamBufferColumnValue(IDX_ExpireDate, expireDate);
    }

    /**
     * <pre>
     * 字段：businessNum，原始字段名：businessNum，字段描述：businessNum
     * </pre>
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getBusinessNum()
    {
        return (String) _getParamBufferColumnValue(IDX_BusinessNum);
    }

    public void setBusinessNum(String businessNum)
    {
        _setParamBufferColumnValue(IDX_BusinessNum, businessNum);
    }

    /**
     * <pre>
     * 字段：orgId，原始字段名：orgId，字段描述：orgId
     * </pre>
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId()
    {
        return (Long) _getParamBufferColumnValue(IDX_OrgId);
    }

    public void setOrgId(Long orgId)
    {
        _setParamBufferColumnValue(IDX_OrgId, orgId);
    }

    /**
     * <pre>
     * 字段：periodId，原始字段名：periodId，字段描述：periodId
     * </pre>
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getPeriodId()
    {
        return (Long) _getParamBufferColumnValue(IDX_PeriodId);
    }

    public void setPeriodId(Long periodId)
    {
        _setParamBufferColumnValue(IDX_PeriodId, periodId);
    }

    /**
     * <pre>
     * 字段：grpKeyHash，原始字段名：grpKeyHash，字段描述：grpKeyHash
     * </pre>
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getGrpKeyHash()
    {
        // grpKeyHash is stored as a plain Long in slot 25 and typed BaseProp like the id columns;
        // no hashing happens in this class.
        return (Long) _getParamBufferColumnValue(IDX_GrpKeyHash);
    }

    public void setGrpKeyHash(Long grpKeyHash)
    {
        _setParamBufferColumnValue(IDX_GrpKeyHash, grpKeyHash);
    }

    /**
     * <pre>
     * 字段：lineTypeId，原始字段名：lineTypeId，字段描述：lineTypeId
     * </pre>
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getLineTypeId()
    {
        return (Long) _getParamBufferColumnValue(IDX_LineTypeId);
    }

    public void setLineTypeId(Long lineTypeId)
    {
        _setParamBufferColumnValue(IDX_LineTypeId, lineTypeId);
    }

    /**
     * <pre>
     * 字段：ismerge，原始字段名：ismerge，字段描述：ismerge
     * </pre>
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getIsMerge()
    {
        // This getter passes the raw value of slot 27 to ObjectConverterFactory.getCharacter
        // rather than casting it, the only column getter here that does so. dtoMeta declares the
        // column as String, whereas this accessor returns Character.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsMerge));
    }

    public void setIsMerge(Character ismerge)
    {
        // Writes the Character as given; only the getter runs the value through getCharacter.
        _setParamBufferColumnValue(IDX_IsMerge, ismerge);
    }

}
