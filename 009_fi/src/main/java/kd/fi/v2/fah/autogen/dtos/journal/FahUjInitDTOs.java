/*
 * Gives column-indexed, typed access to rows of the t_fah_uj_init table on top of
 * AbstractBaseDTOCollection. Every getter and setter looks up a column position through a
 * FahUjInitEnum constant's getDBFieldIndex and reads or writes that position through the base
 * class's _getParamBufferColumnValue and _setParamBufferColumnValue. The static dtoMeta, the table
 * and entity names, and the default-row factory tell the base class how the table is shaped.
 * createViewDTO builds a second collection from this one's table storage through a private
 * constructor. Getters carry both fastjson and Jackson exclusion annotations, so neither library
 * serializes them.
 */
package kd.fi.v2.fah.autogen.dtos.journal;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.math.BigDecimal;
import java.util.Date;

import kd.fi.v2.fah.autogen.enums.journal.FahUjInitEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;
import kd.fi.v2.fah.storage.tables.IDataTableStorage;

/**
 * 初始化DTO集合
 */
public class FahUjInitDTOs extends AbstractBaseDTOCollection  {
    /**
     * Built once when the class loads and shared by every instance, since getDtoMeta returns this
     * same field. The table name passed here must stay equal to the one returned by getTableName,
     * because both describe the same table.
     */
    public static final SimpleBaseDTOMeta dtoMeta = buildDtoMeta("t_fah_uj_init", FahUjInitEnum.class);

    /**
     * Builds an empty collection through the base class's no-argument constructor.
     */
    public FahUjInitDTOs() {
    }

    /**
     * The size is handed to the base class unchanged, and nothing here checks it for zero or
     * negative values.
     */
    public FahUjInitDTOs(int initialSize) {
        super(initialSize);
    }

    /**
     * Private, so the only way to get a collection backed by existing storage is through
     * createViewDTO.
     */
    private FahUjInitDTOs(IDataTableStorage srcSqlParamStorage){
        super(srcSqlParamStorage);
    }

    @Override
    @JSONField(serialize=false)
    @JsonIgnore
    public FahUjInitDTOs createViewDTO() {
        // The view is constructed from the object returned by __getSqlParmaTableStorage rather
        // than from new storage. The return type is narrowed to this class so that callers get the
        // typed accessors without a cast.
        return new FahUjInitDTOs(this.__getSqlParmaTableStorage());
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public SimpleBaseDTOMeta getDtoMeta() {
        // Returns the shared static metadata, not a per-instance copy, so every collection of this
        // type reports the same object.
        return dtoMeta;
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public String getEntityName() {
        // Equals the table name without its t_ prefix: fah_uj_init against t_fah_uj_init. Keep the
        // two in step if either is renamed.
        return "fah_uj_init";
    }

    @Override
    @JSONField(serialize=false)
    @JsonIgnore
    public String getTableName() {
        // Must match the table name used to build dtoMeta.
        return "t_fah_uj_init";
    }

    public int[] getPKColumn() {
        // Reports column position 0 as the only key column. A new array is made on each call, so a
        // caller that changes the result does not affect later calls.
        return new int[]{0};
    }

    @JSONField(serialize=false)
    @JsonIgnore
    protected Object[] createNewRowWithDefaultValue() {
        // Default values come from FahUjInitEnum, so column defaults are kept next to the column
        // definitions instead of in this class.
        return FahUjInitEnum.createNewRowWithDefaultValue();
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Long getId() {
        // The column position comes from the enum at call time, so reordering the enum's indexes
        // moves every accessor with it. The cast passes a null through, but any non-Long value
        // stored at that position throws ClassCastException here.
        return (Long)_getParamBufferColumnValue(FahUjInitEnum.Id.getDBFieldIndex());
    }

    public void setId(Long _id) {
        // Writes to the same position that getId reads, with no null or range check at this level.
        _setParamBufferColumnValue(FahUjInitEnum.Id.getDBFieldIndex(), _id);
    }

    /**
     * 期初原币借方金额
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public BigDecimal getBeginDebit_Ori() {
        // The opening debit in the original currency. Like the other three opening amounts, it is
        // read as a BigDecimal with no rounding or scale applied here.
        return (BigDecimal)_getParamBufferColumnValue(FahUjInitEnum.BeginDebit_Ori.getDBFieldIndex());
    }

    public void setBeginDebit_Ori(BigDecimal _beginDebit_Ori) {
        // Stored independently of the local-currency debit: nothing in this class converts one
        // into the other.
        _setParamBufferColumnValue(FahUjInitEnum.BeginDebit_Ori.getDBFieldIndex(), _beginDebit_Ori);
    }

    /**
     * 期初本位币借方金额
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public BigDecimal getBeginDebit_Local() {
        // Returned exactly as stored. This class does not compute it from the original-currency
        // debit and the exchange rate.
        return (BigDecimal)_getParamBufferColumnValue(FahUjInitEnum.BeginDebit_Local.getDBFieldIndex());
    }

    public void setBeginDebit_Local(BigDecimal _beginDebit_Local) {
        _setParamBufferColumnValue(FahUjInitEnum.BeginDebit_Local.getDBFieldIndex(), _beginDebit_Local);
    }

    /**
     * 期初原币贷方金额
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public BigDecimal getBeginCredit_Ori() {
        // The original-currency credit is kept in its own column. No netting against the debit
        // column happens in this class.
        return (BigDecimal)_getParamBufferColumnValue(FahUjInitEnum.BeginCredit_Ori.getDBFieldIndex());
    }

    public void setBeginCredit_Ori(BigDecimal _beginCredit_Ori) {
        _setParamBufferColumnValue(FahUjInitEnum.BeginCredit_Ori.getDBFieldIndex(), _beginCredit_Ori);
    }

    /**
     * 期初本位币贷方金额
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public BigDecimal getBeginCredit_Local() {
        // Read independently of the original-currency credit. Any consistency between the two
        // columns through Local_ExchangeRate has to be kept by callers.
        return (BigDecimal)_getParamBufferColumnValue(FahUjInitEnum.BeginCredit_Local.getDBFieldIndex());
    }

    public void setBeginCredit_Local(BigDecimal _beginCredit_Local) {
        _setParamBufferColumnValue(FahUjInitEnum.BeginCredit_Local.getDBFieldIndex(), _beginCredit_Local);
    }

    /**
     * 本位币汇率
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public BigDecimal getLocal_ExchangeRate() {
        // The rate is only carried here and is never applied inside this collection.
        return (BigDecimal)_getParamBufferColumnValue(FahUjInitEnum.Local_ExchangeRate.getDBFieldIndex());
    }

    public void setLocal_ExchangeRate(BigDecimal _local_ExchangeRate) {
        _setParamBufferColumnValue(FahUjInitEnum.Local_ExchangeRate.getDBFieldIndex(), _local_ExchangeRate);
    }

    /**
     * 账簿用途
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getAcctPurposeId() {
        // Like the other reference fields, this is a Long identifier rather than a loaded object,
        // so nothing resolves it when it is read.
        return (Long)_getParamBufferColumnValue(FahUjInitEnum.AcctPurposeId.getDBFieldIndex());
    }

    public void setAcctPurposeId(Long _acctPurposeId) {
        _setParamBufferColumnValue(FahUjInitEnum.AcctPurposeId.getDBFieldIndex(), _acctPurposeId);
    }

    /**
     * 账簿核算主体
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getOrgId() {
        // Read from its own column position, independently of the account-book type and purpose
        // columns.
        return (Long)_getParamBufferColumnValue(FahUjInitEnum.OrgId.getDBFieldIndex());
    }

    public void setOrgId(Long _orgId) {
        _setParamBufferColumnValue(FahUjInitEnum.OrgId.getDBFieldIndex(), _orgId);
    }

    /**
     * 账簿核算账簿类型
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getBookTypeId() {
        // Holds the account-book type as a Long identifier.
        return (Long)_getParamBufferColumnValue(FahUjInitEnum.BookTypeId.getDBFieldIndex());
    }

    public void setBookTypeId(Long _bookTypeId) {
        _setParamBufferColumnValue(FahUjInitEnum.BookTypeId.getDBFieldIndex(), _bookTypeId);
    }

    /**
     * 初始化类型
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getTypeId() {
        // The initialization type is held as a Long here, while the log collection keeps its type
        // as a String.
        return (Long)_getParamBufferColumnValue(FahUjInitEnum.TypeId.getDBFieldIndex());
    }

    public void setTypeId(Long _typeId) {
        _setParamBufferColumnValue(FahUjInitEnum.TypeId.getDBFieldIndex(), _typeId);
    }

    /**
     * 期初会计日期
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Date getBookedDate() {
        // Returned as a java.util.Date, the same type used by the business date, expire date and
        // create time columns.
        return (Date)_getParamBufferColumnValue(FahUjInitEnum.BookedDate.getDBFieldIndex());
    }

    public void setBookedDate(Date _bookedDate) {
        _setParamBufferColumnValue(FahUjInitEnum.BookedDate.getDBFieldIndex(), _bookedDate);
    }

    /**
     * 业务日期
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Date getBizDate() {
        // Kept in a column separate from the booked date, and this class does not compare the two.
        return (Date)_getParamBufferColumnValue(FahUjInitEnum.BizDate.getDBFieldIndex());
    }

    public void setBizDate(Date _bizDate) {
        _setParamBufferColumnValue(FahUjInitEnum.BizDate.getDBFieldIndex(), _bizDate);
    }

    /**
     * 科目
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getAccountId() {
        // A Long identifier for the account, with no lookup done on read.
        return (Long)_getParamBufferColumnValue(FahUjInitEnum.AccountId.getDBFieldIndex());
    }

    public void setAccountId(Long _accountId) {
        _setParamBufferColumnValue(FahUjInitEnum.AccountId.getDBFieldIndex(), _accountId);
    }

    /**
     * 币别
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getCurrencyId() {
        // The transaction currency is kept apart from the local currency in Loc_CurrencyId. The
        // two may hold the same value, and nothing here forbids that.
        return (Long)_getParamBufferColumnValue(FahUjInitEnum.CurrencyId.getDBFieldIndex());
    }

    public void setCurrencyId(Long _currencyId) {
        _setParamBufferColumnValue(FahUjInitEnum.CurrencyId.getDBFieldIndex(), _currencyId);
    }

    /**
     * 本位币
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getLoc_CurrencyId() {
        // The counterpart of CurrencyId for local-currency amounts.
        return (Long)_getParamBufferColumnValue(FahUjInitEnum.Loc_CurrencyId.getDBFieldIndex());
    }

    public void setLoc_CurrencyId(Long _loc_CurrencyId) {
        _setParamBufferColumnValue(FahUjInitEnum.Loc_CurrencyId.getDBFieldIndex(), _loc_CurrencyId);
    }

    /**
     * 事务分类
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getEvtClassId() {
        // Event class and event type are kept in separate columns, and this class does not check
        // that they belong together.
        return (Long)_getParamBufferColumnValue(FahUjInitEnum.EvtClassId.getDBFieldIndex());
    }

    public void setEvtClassId(Long _evtClassId) {
        _setParamBufferColumnValue(FahUjInitEnum.EvtClassId.getDBFieldIndex(), _evtClassId);
    }

    /**
     * 事务类型
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getEvtTypeId() {
        // Held as an independent Long, just as the event class is.
        return (Long)_getParamBufferColumnValue(FahUjInitEnum.EvtTypeId.getDBFieldIndex());
    }

    public void setEvtTypeId(Long _evtTypeId) {
        _setParamBufferColumnValue(FahUjInitEnum.EvtTypeId.getDBFieldIndex(), _evtTypeId);
    }

    /**
     * 分录类型
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getLineTypeId() {
        // The line type identifier, read like the other Long references.
        return (Long)_getParamBufferColumnValue(FahUjInitEnum.LineTypeId.getDBFieldIndex());
    }

    public void setLineTypeId(Long _lineTypeId) {
        _setParamBufferColumnValue(FahUjInitEnum.LineTypeId.getDBFieldIndex(), _lineTypeId);
    }

    /**
     * 来源单据类型
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public String getSrc_BillType() {
        // The source bill type is text, unlike the Long identifiers above, so it is cast to
        // String.
        return (String)_getParamBufferColumnValue(FahUjInitEnum.Src_BillType.getDBFieldIndex());
    }

    public void setSrc_BillType(String _src_BillType) {
        _setParamBufferColumnValue(FahUjInitEnum.Src_BillType.getDBFieldIndex(), _src_BillType);
    }

    /**
     * 来源单据编号
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public String getSrc_BillNo() {
        // Read together with Src_BillType by callers that need both, but each is stored at its own
        // position.
        return (String)_getParamBufferColumnValue(FahUjInitEnum.Src_BillNo.getDBFieldIndex());
    }

    public void setSrc_BillNo(String _src_BillNo) {
        _setParamBufferColumnValue(FahUjInitEnum.Src_BillNo.getDBFieldIndex(), _src_BillNo);
    }

    /**
     * 行摘要
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public String getDescription_Line() {
        // The line-level description, stored separately from the header description.
        return (String)_getParamBufferColumnValue(FahUjInitEnum.Description_Line.getDBFieldIndex());
    }

    public void setDescription_Line(String _description_Line) {
        _setParamBufferColumnValue(FahUjInitEnum.Description_Line.getDBFieldIndex(), _description_Line);
    }

    /**
     * 单据摘要
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public String getDescription_Header() {
        // The header-level description. Text is not truncated or validated at this level.
        return (String)_getParamBufferColumnValue(FahUjInitEnum.Description_Header.getDBFieldIndex());
    }

    public void setDescription_Header(String _description_Header) {
        _setParamBufferColumnValue(FahUjInitEnum.Description_Header.getDBFieldIndex(), _description_Header);
    }

    /**
     * 过期日期
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Date getExpire_Date() {
        // The expiry date has no ordering check against the booked or business date here.
        return (Date)_getParamBufferColumnValue(FahUjInitEnum.Expire_Date.getDBFieldIndex());
    }

    public void setExpire_Date(Date _expire_Date) {
        _setParamBufferColumnValue(FahUjInitEnum.Expire_Date.getDBFieldIndex(), _expire_Date);
    }

    /**
     * 业务编号
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public String getBusinessNum() {
        // Returned as the stored String.
        return (String)_getParamBufferColumnValue(FahUjInitEnum.BusinessNum.getDBFieldIndex());
    }

    public void setBusinessNum(String _businessNum) {
        _setParamBufferColumnValue(FahUjInitEnum.BusinessNum.getDBFieldIndex(), _businessNum);
    }

    /**
     * 计量单位
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getMeasureUnitId() {
        // The unit applies to Quantity, but the two are set independently.
        return (Long)_getParamBufferColumnValue(FahUjInitEnum.MeasureUnitId.getDBFieldIndex());
    }

    public void setMeasureUnitId(Long _measureUnitId) {
        _setParamBufferColumnValue(FahUjInitEnum.MeasureUnitId.getDBFieldIndex(), _measureUnitId);
    }

    /**
     * 期初数量
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public BigDecimal getQuantity() {
        // Quantity and Price are separate columns. This class does not multiply them into an
        // amount, so a quantity of 2 and a price of 3 do not produce 6 anywhere here.
        return (BigDecimal)_getParamBufferColumnValue(FahUjInitEnum.Quantity.getDBFieldIndex());
    }

    public void setQuantity(BigDecimal _quantity) {
        _setParamBufferColumnValue(FahUjInitEnum.Quantity.getDBFieldIndex(), _quantity);
    }

    /**
     * 单价
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public BigDecimal getPrice() {
        // Stored as given, with no link to the opening amounts enforced by this class.
        return (BigDecimal)_getParamBufferColumnValue(FahUjInitEnum.Price.getDBFieldIndex());
    }

    public void setPrice(BigDecimal _price) {
        _setParamBufferColumnValue(FahUjInitEnum.Price.getDBFieldIndex(), _price);
    }

    /**
     * 主要现金流量项目
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getMainCF_ItemId() {
        // Paired with MainCF_Amount and MainCF_AssGrpId, but each of the three is read and written
        // on its own.
        return (Long)_getParamBufferColumnValue(FahUjInitEnum.MainCF_ItemId.getDBFieldIndex());
    }

    public void setMainCF_ItemId(Long _mainCF_ItemId) {
        _setParamBufferColumnValue(FahUjInitEnum.MainCF_ItemId.getDBFieldIndex(), _mainCF_ItemId);
    }

    /**
     * 主要现金流量项目金额
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public BigDecimal getMainCF_Amount() {
        // The amount for the main cash-flow item, kept apart from the supplementary cash-flow
        // amount.
        return (BigDecimal)_getParamBufferColumnValue(FahUjInitEnum.MainCF_Amount.getDBFieldIndex());
    }

    public void setMainCF_Amount(BigDecimal _mainCF_Amount) {
        _setParamBufferColumnValue(FahUjInitEnum.MainCF_Amount.getDBFieldIndex(), _mainCF_Amount);
    }

    /**
     * 辅助现金流量项目
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getSupCF_ItemId() {
        // The supplementary cash-flow item follows the same pattern as the main item, but it has
        // no assistant-group column in this class.
        return (Long)_getParamBufferColumnValue(FahUjInitEnum.SupCF_ItemId.getDBFieldIndex());
    }

    public void setSupCF_ItemId(Long _supCF_ItemId) {
        _setParamBufferColumnValue(FahUjInitEnum.SupCF_ItemId.getDBFieldIndex(), _supCF_ItemId);
    }

    /**
     * 辅助现金流量项目金额
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public BigDecimal getSupCF_Amount() {
        // Nothing here requires this amount to add up with MainCF_Amount.
        return (BigDecimal)_getParamBufferColumnValue(FahUjInitEnum.SupCF_Amount.getDBFieldIndex());
    }

    public void setSupCF_Amount(BigDecimal _supCF_Amount) {
        _setParamBufferColumnValue(FahUjInitEnum.SupCF_Amount.getDBFieldIndex(), _supCF_Amount);
    }

    /**
     * 核算项目组ID
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getAssGrpId() {
        // The assistant-group identifier for the line itself, as opposed to MainCF_AssGrpId.
        return (Long)_getParamBufferColumnValue(FahUjInitEnum.AssGrpId.getDBFieldIndex());
    }

    public void setAssGrpId(Long _assGrpId) {
        _setParamBufferColumnValue(FahUjInitEnum.AssGrpId.getDBFieldIndex(), _assGrpId);
    }

    /**
     * 主要现金流量项目核算项目组
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getMainCF_AssGrpId() {
        // Used only for the main cash-flow item.
        return (Long)_getParamBufferColumnValue(FahUjInitEnum.MainCF_AssGrpId.getDBFieldIndex());
    }

    public void setMainCF_AssGrpId(Long _mainCF_AssGrpId) {
        _setParamBufferColumnValue(FahUjInitEnum.MainCF_AssGrpId.getDBFieldIndex(), _mainCF_AssGrpId);
    }

    /**
     * 维度值组合ID
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getDimGrpValId() {
        // A single Long standing for a combination of dimension values.
        return (Long)_getParamBufferColumnValue(FahUjInitEnum.DimGrpValId.getDBFieldIndex());
    }

    public void setDimGrpValId(Long _dimGrpValId) {
        _setParamBufferColumnValue(FahUjInitEnum.DimGrpValId.getDBFieldIndex(), _dimGrpValId);
    }

    /**
     * 通用辅助属性1ID
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getComAssist1ID() {
        // ComAssist1ID and ComAssist2ID are two independent Long columns.
        return (Long)_getParamBufferColumnValue(FahUjInitEnum.ComAssist1ID.getDBFieldIndex());
    }

    public void setComAssist1ID(Long _comAssist1ID) {
        _setParamBufferColumnValue(FahUjInitEnum.ComAssist1ID.getDBFieldIndex(), _comAssist1ID);
    }

    /**
     * 通用辅助属性2ID
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getComAssist2ID() {
        // Read at its own enum index, exactly like ComAssist1ID.
        return (Long)_getParamBufferColumnValue(FahUjInitEnum.ComAssist2ID.getDBFieldIndex());
    }

    public void setComAssist2ID(Long _comAssist2ID) {
        _setParamBufferColumnValue(FahUjInitEnum.ComAssist2ID.getDBFieldIndex(), _comAssist2ID);
    }

    /**
     * CDC任务ID
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getCDCTaskId() {
        // The task identifier is stored like any other Long column.
        return (Long)_getParamBufferColumnValue(FahUjInitEnum.CDCTaskId.getDBFieldIndex());
    }

    public void setCDCTaskId(Long _cdcTaskId) {
        _setParamBufferColumnValue(FahUjInitEnum.CDCTaskId.getDBFieldIndex(), _cdcTaskId);
    }

    /**
     * 创建时间
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Date getCreateTime() {
        // Not filled in automatically here, so the value depends on the default row or on a caller
        // setting it.
        return (Date)_getParamBufferColumnValue(FahUjInitEnum.CreateTime.getDBFieldIndex());
    }

    public void setCreateTime(Date _createTime) {
        _setParamBufferColumnValue(FahUjInitEnum.CreateTime.getDBFieldIndex(), _createTime);
    }

    /**
     * 是否被删除
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public String getDeleted_Flag_CK() {
        // The deletion marker is text rather than a boolean, so callers compare String values.
        return (String)_getParamBufferColumnValue(FahUjInitEnum.Deleted_Flag_CK.getDBFieldIndex());
    }

    public void setDeleted_Flag_CK(String _deleted_Flag_CK) {
        // Accepts any String, and no check limits the value to particular flags.
        _setParamBufferColumnValue(FahUjInitEnum.Deleted_Flag_CK.getDBFieldIndex(), _deleted_Flag_CK);
    }

}
