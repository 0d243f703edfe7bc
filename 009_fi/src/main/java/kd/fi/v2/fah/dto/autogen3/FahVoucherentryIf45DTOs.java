/*
 * Stores voucher-entry interface rows for table t_fah_voucherentry_if as an indexed column
 * collection with 28 fields. Typed getters fetch one slot with the inherited
 * _getParamBufferColumnValue and cast or convert it. Setters store one slot with
 * _setParamBufferColumnValue, so all row data is kept by the base class. The static dtoMeta pairs
 * field names with DataValueTypeEnum values in IDX order, and the base class gets it through
 * getDtoMeta. Field getters, getEntityName and getTableName all carry fastjson and Jackson
 * annotations that exclude them from serialization.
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
 * Adds no instance state; it supplies only the schema (names, indexes, metadata) and the typed
 * accessors over the base class's storage.
 */
public class FahVoucherentryIf45DTOs extends AbstractBaseDTOCollection {
    //表名
    public final static String DTO_TableName = "t_fah_voucherentry_if";
    /**
     * Value returned by getEntityName: the table name with its t_ prefix dropped.
     */
    public final static String DTO_EntityName = "fah_voucherentry_if";

    //index 位置，方便检索
    public final static int IDX_EntryId = 0;
    /**
     * Index constants are positions in the dtoMeta arrays: IDX_Id = 1 points at "id" and BaseProp,
     * and the accessor matches that with Long.
     */
    public final static int IDX_Id = 1;
    public final static int IDX_AccountId = 2;
    public final static int IDX_CurrencyId = 3;
    /**
     * Position 4 pairs "localExchangeRate" with Amount, so the rate is handled as BigDecimal.
     */
    public final static int IDX_LocalExchangeRate = 4;
    public final static int IDX_MeasureunitId = 5;
    public final static int IDX_AssgrpId = 6;
    public final static int IDX_OriginalDebit = 7;
    public final static int IDX_OriginalCredit = 8;
    public final static int IDX_LocalDebit = 9;
    public final static int IDX_LocalCredit = 10;
    public final static int IDX_Quantity = 11;
    public final static int IDX_Price = 12;
    /**
     * Position 13 pairs "seq" with Int, which the accessor exposes as Integer.
     */
    public final static int IDX_Seq = 13;
    public final static int IDX_Description = 14;
    public final static int IDX_EntryDC = 15;
    public final static int IDX_MaincfItemId = 16;
    public final static int IDX_MaincfAssgrpId = 17;
    public final static int IDX_SuppcfItemId = 18;
    public final static int IDX_SuppcfAmount = 19;
    public final static int IDX_MaincfAmount = 20;
    /**
     * Position 21 pairs "expireDate" with Date, matching the java.util.Date accessor.
     */
    public final static int IDX_ExpireDate = 21;
    public final static int IDX_BusinessNum = 22;
    public final static int IDX_OrgId = 23;
    public final static int IDX_PeriodId = 24;
    public final static int IDX_GrpKeyHash = 25;
    public final static int IDX_LineTypeId = 26;
    /**
     * Highest index: positions 0 to 27 give 28 columns, as many as there are names and types in
     * dtoMeta. Appending a column means adding index 28 and extending both arrays at their ends.
     */
    public final static int IDX_IsMerge = 27;

    /**
     * Empty collection; sizing is left to the base class's no-argument constructor.
     */
    public FahVoucherentryIf45DTOs() {
    }

    /**
     * initialSize goes to the base constructor unchanged and is not validated here.
     */
    public FahVoucherentryIf45DTOs(int initialSize) {
        super(initialSize);
    }

    //静态元数据：字段-取值类型
    public final static SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
            DTO_TableName, new String[]{"entryId", "id", "accountId"
            , "currencyId", "localExchangeRate", "measureunitId"
            , "assgrpId", "originalDebit", "originalCredit"
            , "localDebit", "localCredit", "quantity"
            , "price", "seq", "description"
            , "entryDC", "maincfItemId", "maincfAssgrpId"
            , "suppcfItemId", "suppcfAmount", "maincfAmount"
            , "expireDate", "businessNum", "orgId"
            , "periodId", "grpKeyHash", "lineTypeId"
            , "ismerge"},
            new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp
            , DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount, DataValueTypeEnum.BaseProp
            , DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount
            , DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount
            , DataValueTypeEnum.Amount, DataValueTypeEnum.Int, DataValueTypeEnum.String
            , DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp
            , DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount
            , DataValueTypeEnum.Date, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp
            , DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp
            , DataValueTypeEnum.String});

    /**
     * Every instance returns the same static dtoMeta. Because buildSimpleBaseDTOMeta matches names
     * to types by position, reordering either array without moving the IDX constants would change
     * which type each column carries.
     */
    @Override
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Uses DTO_TableName, the constant also given to buildSimpleBaseDTOMeta, so both report one
     * table.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() { return DTO_TableName;}

    /**
    * 凭证分录(单据体)
    **/
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEntryId() {
            // A direct cast: null comes back as null, and a non-Long value in this slot throws
            // ClassCastException.
            return (Long) _getParamBufferColumnValue(IDX_EntryId);
    }
    /**
     * The parameter type equals the getter's cast type, so values written through this setter
     * always read back cleanly; null is stored as passed.
     */
    public void setEntryId(Long entryId) {
            _setParamBufferColumnValue(IDX_EntryId, entryId);
    }

    /**
    * 主键
    **/
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
            return (Long) _getParamBufferColumnValue(IDX_Id);
    }
    public void setId(Long id) {
            _setParamBufferColumnValue(IDX_Id, id);
    }

    /**
    * 科目
    **/
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAccountId() {
            return (Long) _getParamBufferColumnValue(IDX_AccountId);
    }
    public void setAccountId(Long accountId) {
            _setParamBufferColumnValue(IDX_AccountId, accountId);
    }

    /**
    * 币别
    **/
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCurrencyId() {
            return (Long) _getParamBufferColumnValue(IDX_CurrencyId);
    }
    public void setCurrencyId(Long currencyId) {
            _setParamBufferColumnValue(IDX_CurrencyId, currencyId);
    }

    /**
    * 汇率
    **/
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLocalExchangeRate() {
            // Amount values come back as BigDecimal with no rounding or scale change here.
            return (BigDecimal) _getParamBufferColumnValue(IDX_LocalExchangeRate);
    }
    public void setLocalExchangeRate(BigDecimal localExchangeRate) {
            _setParamBufferColumnValue(IDX_LocalExchangeRate, localExchangeRate);
    }

    /**
    * 计量单位
    **/
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMeasureunitId() {
            return (Long) _getParamBufferColumnValue(IDX_MeasureunitId);
    }
    public void setMeasureunitId(Long measureunitId) {
            _setParamBufferColumnValue(IDX_MeasureunitId, measureunitId);
    }

    /**
    * 辅助项目
    **/
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAssgrpId() {
            return (Long) _getParamBufferColumnValue(IDX_AssgrpId);
    }
    public void setAssgrpId(Long assgrpId) {
            _setParamBufferColumnValue(IDX_AssgrpId, assgrpId);
    }

    /**
    * 原币借方金额
    **/
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getOriginalDebit() {
            return (BigDecimal) _getParamBufferColumnValue(IDX_OriginalDebit);
    }
    /**
     * Original and local debit and credit use four separate slots (7 to 10); this class does not
     * derive any of them from the exchange rate.
     */
    public void setOriginalDebit(BigDecimal originalDebit) {
            _setParamBufferColumnValue(IDX_OriginalDebit, originalDebit);
    }

    /**
    * 原币贷方金额
    **/
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getOriginalCredit() {
            return (BigDecimal) _getParamBufferColumnValue(IDX_OriginalCredit);
    }
    public void setOriginalCredit(BigDecimal originalCredit) {
            _setParamBufferColumnValue(IDX_OriginalCredit, originalCredit);
    }

    /**
    * 本位币借方金额
    **/
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLocalDebit() {
            return (BigDecimal) _getParamBufferColumnValue(IDX_LocalDebit);
    }
    public void setLocalDebit(BigDecimal localDebit) {
            _setParamBufferColumnValue(IDX_LocalDebit, localDebit);
    }

    /**
    * 本位币贷方金额
    **/
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLocalCredit() {
            return (BigDecimal) _getParamBufferColumnValue(IDX_LocalCredit);
    }
    public void setLocalCredit(BigDecimal localCredit) {
            _setParamBufferColumnValue(IDX_LocalCredit, localCredit);
    }

    /**
    * 数量
    **/
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getQuantity() {
            return (BigDecimal) _getParamBufferColumnValue(IDX_Quantity);
    }
    public void setQuantity(BigDecimal quantity) {
            _setParamBufferColumnValue(IDX_Quantity, quantity);
    }

    /**
    * 单价
    **/
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getPrice() {
            return (BigDecimal) _getParamBufferColumnValue(IDX_Price);
    }
    public void setPrice(BigDecimal price) {
            _setParamBufferColumnValue(IDX_Price, price);
    }

    /**
    * 序号
    **/
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getSeq() {
            // Typed Int in dtoMeta and cast to Integer; a Long stored in this slot by another path
            // would not survive the cast.
            return (Integer) _getParamBufferColumnValue(IDX_Seq);
    }
    public void setSeq(Integer seq) {
            _setParamBufferColumnValue(IDX_Seq, seq);
    }

    /**
    * 摘要
    **/
    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription() {
            return (String) _getParamBufferColumnValue(IDX_Description);
    }
    public void setDescription(String description) {
            _setParamBufferColumnValue(IDX_Description, description);
    }

    /**
    * 借贷方向
    **/
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntryDC() {
            // Stored as a String column, typed String in dtoMeta, and returned by a plain cast.
            return (String) _getParamBufferColumnValue(IDX_EntryDC);
    }
    public void setEntryDC(String entryDC) {
            _setParamBufferColumnValue(IDX_EntryDC, entryDC);
    }

    /**
    * 主现金流量项目
    **/
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMaincfItemId() {
            return (Long) _getParamBufferColumnValue(IDX_MaincfItemId);
    }
    public void setMaincfItemId(Long maincfItemId) {
            _setParamBufferColumnValue(IDX_MaincfItemId, maincfItemId);
    }

    /**
    * 主现金流量辅助项
    **/
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMaincfAssgrpId() {
            return (Long) _getParamBufferColumnValue(IDX_MaincfAssgrpId);
    }
    public void setMaincfAssgrpId(Long maincfAssgrpId) {
            _setParamBufferColumnValue(IDX_MaincfAssgrpId, maincfAssgrpId);
    }

    /**
    * 第二现金流量项目
    **/
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSuppcfItemId() {
            return (Long) _getParamBufferColumnValue(IDX_SuppcfItemId);
    }
    public void setSuppcfItemId(Long suppcfItemId) {
            _setParamBufferColumnValue(IDX_SuppcfItemId, suppcfItemId);
    }

    /**
    * 第二现金流量金额
    **/
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getSuppcfAmount() {
            return (BigDecimal) _getParamBufferColumnValue(IDX_SuppcfAmount);
    }
    public void setSuppcfAmount(BigDecimal suppcfAmount) {
            _setParamBufferColumnValue(IDX_SuppcfAmount, suppcfAmount);
    }

    /**
    * 主现金流量金额
    **/
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getMaincfAmount() {
            return (BigDecimal) _getParamBufferColumnValue(IDX_MaincfAmount);
    }
    public void setMaincfAmount(BigDecimal maincfAmount) {
            _setParamBufferColumnValue(IDX_MaincfAmount, maincfAmount);
    }

    /**
    * 现金流量行到期日期
    **/
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getExpireDate() {
            // Cast to java.util.Date, consistent with the Date entry for index 21.
            return (Date) _getParamBufferColumnValue(IDX_ExpireDate);
    }
    public void setExpireDate(Date expireDate) {
            _setParamBufferColumnValue(IDX_ExpireDate, expireDate);
    }

    /**
    * 业务编号
    **/
    @JSONField(serialize = false)
    @JsonIgnore
    public String getBusinessNum() {
            return (String) _getParamBufferColumnValue(IDX_BusinessNum);
    }
    public void setBusinessNum(String businessNum) {
            _setParamBufferColumnValue(IDX_BusinessNum, businessNum);
    }

    /**
    * 核算组织
    **/
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() {
            // Organization and period are plain Long columns typed BaseProp, read and written with
            // no lookup.
            return (Long) _getParamBufferColumnValue(IDX_OrgId);
    }
    public void setOrgId(Long orgId) {
            _setParamBufferColumnValue(IDX_OrgId, orgId);
    }

    /**
    * 会计期间
    **/
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getPeriodId() {
            return (Long) _getParamBufferColumnValue(IDX_PeriodId);
    }
    public void setPeriodId(Long periodId) {
            _setParamBufferColumnValue(IDX_PeriodId, periodId);
    }

    /**
    * 合并Hash字段
    **/
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getGrpKeyHash() {
            // The grouping hash is stored and returned only; nothing in this class computes it.
            return (Long) _getParamBufferColumnValue(IDX_GrpKeyHash);
    }
    public void setGrpKeyHash(Long grpKeyHash) {
            _setParamBufferColumnValue(IDX_GrpKeyHash, grpKeyHash);
    }

    /**
    * 行类型
    **/
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getLineTypeId() {
            return (Long) _getParamBufferColumnValue(IDX_LineTypeId);
    }
    public void setLineTypeId(Long lineTypeId) {
            _setParamBufferColumnValue(IDX_LineTypeId, lineTypeId);
    }

    /**
    * 是否合并分录
    **/
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getIsMerge() {
            // Passes the raw slot to ObjectConverterFactory.getCharacter instead of casting, since
            // dtoMeta types ismerge as String while this accessor returns Character.
            return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsMerge));
    }
    /**
     * Stores the Character unchanged; it is turned back into a Character on read by the getter's
     * converter, not by a cast.
     */
    public void setIsMerge(Character ismerge) {
            _setParamBufferColumnValue(IDX_IsMerge, ismerge);
    }



}
