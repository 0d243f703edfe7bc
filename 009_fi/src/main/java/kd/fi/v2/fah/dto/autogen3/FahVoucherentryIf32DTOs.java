/*
 * Maps rows of the t_fah_voucherentry_if table onto an index-addressed column buffer, giving each
 * column a typed getter and setter. A static block builds a single SimpleBaseDTOMeta from the
 * table name, 28 field names and 28 value types held in parallel arrays, and getDtoMeta exposes it
 * to the inherited collection base. Every accessor pair reaches its column through the base
 * class's _getParamBufferColumnValue and _setParamBufferColumnValue, using the position from its
 * IDX_ constant. Keeping constants, array order and accessor types aligned is the maintainer's
 * job, as no code here cross-checks them.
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
 * Holds no instance state of its own. Reads and writes all go through inherited buffer methods,
 * and this class adds only the fixed column layout and casts.
 */
public class FahVoucherentryIf32DTOs extends AbstractBaseDTOCollection {

    /**
     * Delegates directly to the base constructor.
     */
    public FahVoucherentryIf32DTOs() {
        super();
    }

    /**
     * The entryCount argument is forwarded untouched and is not validated in this class.
     */
    public FahVoucherentryIf32DTOs(int entryCount) {
        super(entryCount);
    }

    /**
     * The table name feeds both the metadata built in the static block and the getTableName
     * result. The entity name is used only by getEntityName.
     */
    public static final String DTO_TableName = "t_fah_voucherentry_if";
    public static final String DTO_EntityName = "fah_voucherentry_if";
    /**
     * Each constant is the column's position in both static arrays, from 0 to 27. If one entry is
     * added, removed or moved, every later constant and both arrays must shift together. Otherwise
     * getters cast their neighbour's value and may throw ClassCastException.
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
     * Created once during class initialization and shared by all instances of this class.
     */
    public static final SimpleBaseDTOMeta dtoMeta;

    static {
        // Position in this array is the column index. For example, "expireDate" sits at 21, the
        // value of IDX_ExpireDate, and "ismerge" at 27, spelled in lowercase unlike its accessors.
        String[] dTO_FIELD_NAMES = new String[]{
                "entryId", "id", "accountId", "currencyId", "localExchangeRate", "measureunitId", "assgrpId",
                "originalDebit", "originalCredit", "localDebit", "localCredit", "quantity", "price", "seq",
                "description", "entryDC", "maincfItemId", "maincfAssgrpId", "suppcfItemId", "suppcfAmount", "maincfAmount",
                "expireDate", "businessNum", "orgId", "periodId", "grpKeyHash", "lineTypeId", "ismerge"
        };
        // The entries line up one to one with the field names, 28 each. Tracing position 15 gives
        // "entryDC" with type String, matching the String cast in getEntryDC. Position 4 gives
        // "localExchangeRate" with type Amount, matching its BigDecimal cast.
        DataValueTypeEnum[] dTO_DATATYPES = new DataValueTypeEnum[] {
                DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
                DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
                DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount,
                DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Int, DataValueTypeEnum.String,
                DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
                DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Date, DataValueTypeEnum.String,
                DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
                DataValueTypeEnum.String
        };
        // Runs after both arrays are filled, and it must run inside this static block because
        // dtoMeta is final and assigned exactly once here.
        dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName, dTO_FIELD_NAMES, dTO_DATATYPES);
    }

    /**
     * Returns the static instance, so the base class receives identical metadata from every object
     * of this type.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Both annotations exclude the table name from fastjson and Jackson serialization, as they do
     * for every column getter in this class.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    public String getTableName() {
        return DTO_TableName;
    }

    /**
     * 分录内码
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEntryId() {
        // Fetches column 0 from the inherited buffer and casts it to Long. An unset or null column
        // returns null, while a value of any other type fails with ClassCastException at the cast.
        return (Long) _getParamBufferColumnValue(IDX_EntryId);
    }

    /**
     * Stores the value at column 0 without checks, so null or any Long is accepted as is.
     */
    public void setEntryId(Long value) {
        _setParamBufferColumnValue(IDX_EntryId, value);
    }

    /**
     * 凭证内码
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long value) {
        _setParamBufferColumnValue(IDX_Id, value);
    }

    /**
     * 会计科目
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAccountId() {
        return (Long) _getParamBufferColumnValue(IDX_AccountId);
    }

    public void setAccountId(Long value) {
        _setParamBufferColumnValue(IDX_AccountId, value);
    }

    /**
     * 业务币种
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCurrencyId() {
        return (Long) _getParamBufferColumnValue(IDX_CurrencyId);
    }

    public void setCurrencyId(Long value) {
        _setParamBufferColumnValue(IDX_CurrencyId, value);
    }

    /**
     * 汇率
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLocalExchangeRate() {
        // Declared Amount in the metadata, so the value is read back as a BigDecimal with no
        // rounding or scaling in this class.
        return (BigDecimal) _getParamBufferColumnValue(IDX_LocalExchangeRate);
    }

    public void setLocalExchangeRate(BigDecimal value) {
        _setParamBufferColumnValue(IDX_LocalExchangeRate, value);
    }

    /**
     * 计量单位
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMeasureunitId() {
        return (Long) _getParamBufferColumnValue(IDX_MeasureunitId);
    }

    public void setMeasureunitId(Long value) {
        _setParamBufferColumnValue(IDX_MeasureunitId, value);
    }

    /**
     * 核算项目
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAssgrpId() {
        return (Long) _getParamBufferColumnValue(IDX_AssgrpId);
    }

    public void setAssgrpId(Long value) {
        _setParamBufferColumnValue(IDX_AssgrpId, value);
    }

    /**
     * 原币借方金额
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getOriginalDebit() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_OriginalDebit);
    }

    public void setOriginalDebit(BigDecimal value) {
        _setParamBufferColumnValue(IDX_OriginalDebit, value);
    }

    /**
     * 原币贷方金额
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getOriginalCredit() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_OriginalCredit);
    }

    public void setOriginalCredit(BigDecimal value) {
        _setParamBufferColumnValue(IDX_OriginalCredit, value);
    }

    /**
     * 本位币借方金额
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLocalDebit() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_LocalDebit);
    }

    public void setLocalDebit(BigDecimal value) {
        _setParamBufferColumnValue(IDX_LocalDebit, value);
    }

    /**
     * 本位币贷方金额
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLocalCredit() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_LocalCredit);
    }

    public void setLocalCredit(BigDecimal value) {
        _setParamBufferColumnValue(IDX_LocalCredit, value);
    }

    /**
     * 数量
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getQuantity() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_Quantity);
    }

    public void setQuantity(BigDecimal value) {
        _setParamBufferColumnValue(IDX_Quantity, value);
    }

    /**
     * 单价
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getPrice() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_Price);
    }

    public void setPrice(BigDecimal value) {
        _setParamBufferColumnValue(IDX_Price, value);
    }

    /**
     * 排序
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getSeq() {
        // Declared Int at position 13, hence the Integer cast rather than the Long used for the
        // id-like columns.
        return (Integer) _getParamBufferColumnValue(IDX_Seq);
    }

    public void setSeq(Integer value) {
        _setParamBufferColumnValue(IDX_Seq, value);
    }

    /**
     * 摘要
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription() {
        return (String) _getParamBufferColumnValue(IDX_Description);
    }

    public void setDescription(String value) {
        _setParamBufferColumnValue(IDX_Description, value);
    }

    /**
     * 借贷方向
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntryDC() {
        return (String) _getParamBufferColumnValue(IDX_EntryDC);
    }

    public void setEntryDC(String value) {
        _setParamBufferColumnValue(IDX_EntryDC, value);
    }

    /**
     * 主现金流量分析项目
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMaincfItemId() {
        return (Long) _getParamBufferColumnValue(IDX_MaincfItemId);
    }

    public void setMaincfItemId(Long value) {
        _setParamBufferColumnValue(IDX_MaincfItemId, value);
    }

    /**
     * 主现金流量核算维度
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMaincfAssgrpId() {
        return (Long) _getParamBufferColumnValue(IDX_MaincfAssgrpId);
    }

    public void setMaincfAssgrpId(Long value) {
        _setParamBufferColumnValue(IDX_MaincfAssgrpId, value);
    }

    /**
     * 辅助现金流量分析项目
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSuppcfItemId() {
        return (Long) _getParamBufferColumnValue(IDX_SuppcfItemId);
    }

    public void setSuppcfItemId(Long value) {
        _setParamBufferColumnValue(IDX_SuppcfItemId, value);
    }

    /**
     * 辅助现金流量分析项目金额
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getSuppcfAmount() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_SuppcfAmount);
    }

    public void setSuppcfAmount(BigDecimal value) {
        _setParamBufferColumnValue(IDX_SuppcfAmount, value);
    }

    /**
     * 主现金流量金额
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getMaincfAmount() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_MaincfAmount);
    }

    public void setMaincfAmount(BigDecimal value) {
        _setParamBufferColumnValue(IDX_MaincfAmount, value);
    }

    /**
     * 到期日
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getExpireDate() {
        // Position 21 is the only column declared Date, and this getter is the only one casting to
        // java.util.Date.
        return (Date) _getParamBufferColumnValue(IDX_ExpireDate);
    }

    public void setExpireDate(Date value) {
        _setParamBufferColumnValue(IDX_ExpireDate, value);
    }

    /**
     * 关联业务单据编码
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getBusinessNum() {
        return (String) _getParamBufferColumnValue(IDX_BusinessNum);
    }

    public void setBusinessNum(String value) {
        _setParamBufferColumnValue(IDX_BusinessNum, value);
    }

    /**
     * 业务组织
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() {
        return (Long) _getParamBufferColumnValue(IDX_OrgId);
    }

    public void setOrgId(Long value) {
        _setParamBufferColumnValue(IDX_OrgId, value);
    }

    /**
     * 期间
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getPeriodId() {
        return (Long) _getParamBufferColumnValue(IDX_PeriodId);
    }

    public void setPeriodId(Long value) {
        _setParamBufferColumnValue(IDX_PeriodId, value);
    }

    /**
     * 分录关键字
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getGrpKeyHash() {
        return (Long) _getParamBufferColumnValue(IDX_GrpKeyHash);
    }

    public void setGrpKeyHash(Long value) {
        _setParamBufferColumnValue(IDX_GrpKeyHash, value);
    }

    /**
     * 分录类型
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getLineTypeId() {
        return (Long) _getParamBufferColumnValue(IDX_LineTypeId);
    }

    public void setLineTypeId(Long value) {
        _setParamBufferColumnValue(IDX_LineTypeId, value);
    }

    /**
     * 是否合并
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getIsMerge() {
        // This is the only getter without a direct cast. The raw value at position 27 is passed to
        // ObjectConverterFactory.getCharacter and its result is returned.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsMerge));
    }

    /**
     * Writes the Character as given, so any conversion of this column happens only when it is read
     * back.
     */
    public void setIsMerge(Character value) {
        _setParamBufferColumnValue(IDX_IsMerge, value);
    }

}
