/*
 * Gives typed, column-by-column access to rows of the t_fah_uj_main table, whose values sit in the
 * row storage that AbstractBaseDTOCollection manages. Every getter looks up a column position
 * through a FahUjMainEnum constant's getDBFieldIndex, reads the value at that position from the
 * inherited param buffer and casts it to the column's Java type. Every setter writes through the
 * same lookup. The table name, entity name, primary-key position and default row are handed to the
 * base class by small methods here. One metadata object, built when the class loads, is shared by
 * all instances. createViewDTO is the only route to the private storage constructor.
 */
package kd.fi.v2.fah.autogen.dtos.journal;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.math.BigDecimal;
import java.util.Date;

import kd.fi.v2.fah.autogen.enums.journal.FahUjMainEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;
import kd.fi.v2.fah.storage.tables.IDataTableStorage;

/**
 * Columns have no Java fields of their own; the base collection holds the values, and each
 * accessor pair needs a FahUjMainEnum constant to take its column index from.
 */
public class FahUjMainDTOs extends AbstractBaseDTOCollection {
    /**
     * Built once when the class is initialised, from the table-name literal and the enum class,
     * and returned by getDtoMeta for every instance. It uses the same literal that getTableName
     * returns, so renaming the table means changing both places.
     */
    public static final kd.fi.v2.fah.meta.SimpleBaseDTOMeta dtoMeta=kd.fi.v2.fah.autogen.dtos.journal.FahUjMainDTOs.buildDtoMeta("t_fah_uj_main",FahUjMainEnum.class);
    public FahUjMainDTOs() {
        super();
    }

    /**
     * initialSize is passed unchanged to the base constructor.
     */
    public FahUjMainDTOs(int initialSize) {
        super(initialSize);
    }
    /**
     * Private, so an instance over an existing storage object can only be obtained through
     * createViewDTO.
     */
    private FahUjMainDTOs(IDataTableStorage srcSqlParamStorage) {
        super(srcSqlParamStorage);
    }

    /**
     * Builds a second collection of this type from the storage reference returned by
     * __getSqlParmaTableStorage. No copy is made here. Whether writes through the view reach this
     * collection depends on what the base constructor does with that reference.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public FahUjMainDTOs createViewDTO() {
        return new FahUjMainDTOs(__getSqlParmaTableStorage());
    }

    /**
     * Returns the shared static dtoMeta, so every instance reports the same metadata object. The
     * two annotations keep this getter out of both fastjson and Jackson output.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public SimpleBaseDTOMeta getDtoMeta() {
        return kd.fi.v2.fah.autogen.dtos.journal.FahUjMainDTOs.dtoMeta;
    }

    /**
     * The entity name lacks the "t_" prefix that the table name carries. The two are separate
     * literals, so renaming one does not change the other.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return "fah_uj_main";
    }
    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    public String getTableName() {
        return "t_fah_uj_main";
    }

    /**
     * Returns a fresh one-element array on each call, so a caller that modifies it cannot affect
     * later calls. Its single entry 0 names the column at position 0 as the whole primary key.
     */
    public int[] getPKColumn() {
        return new int[] {0};
    }

    /**
     * Returns whatever FahUjMainEnum.createNewRowWithDefaultValue builds, so column defaults are
     * kept in the enum rather than here.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    protected Object[] createNewRowWithDefaultValue() {
        return FahUjMainEnum.createNewRowWithDefaultValue();
    }

    /**
     * Each getter resolves its column position with getDBFieldIndex and casts the buffered Object.
     * A null column comes back as null. A value of another type at that position, for example an
     * Integer stored where a Long is expected, throws ClassCastException at the cast.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEntryId() {
        return (Long) _getParamBufferColumnValue(FahUjMainEnum.EntryId.getDBFieldIndex());
    }
    /**
     * Setters take boxed types, so null can be written to a column. No check is made on the value;
     * it goes straight to _setParamBufferColumnValue at the constant's index.
     */
    public void setEntryId(Long _entryId) {
         _setParamBufferColumnValue(FahUjMainEnum.EntryId.getDBFieldIndex(), _entryId);
    }

    /**
     * Id is a separate column from EntryId. getPKColumn names position 0 as the key, and which of
     * the two sits there is decided by the index FahUjMainEnum assigns.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        return (Long) _getParamBufferColumnValue(FahUjMainEnum.Id.getDBFieldIndex());
    }
    public void setId(Long _id) {
         _setParamBufferColumnValue(FahUjMainEnum.Id.getDBFieldIndex(), _id);
    }

    /**
     * BookTypeId, BookId, OrgId, PeriodId and TypeId are all Long columns read with a (Long) cast.
     * Any code that fills the buffer by another route must store Long, not Integer or String, at
     * these positions.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookTypeId() {
        return (Long) _getParamBufferColumnValue(FahUjMainEnum.BookTypeId.getDBFieldIndex());
    }
    public void setBookTypeId(Long _bookTypeId) {
         _setParamBufferColumnValue(FahUjMainEnum.BookTypeId.getDBFieldIndex(), _bookTypeId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookId() {
        return (Long) _getParamBufferColumnValue(FahUjMainEnum.BookId.getDBFieldIndex());
    }
    public void setBookId(Long _bookId) {
         _setParamBufferColumnValue(FahUjMainEnum.BookId.getDBFieldIndex(), _bookId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() {
        return (Long) _getParamBufferColumnValue(FahUjMainEnum.OrgId.getDBFieldIndex());
    }
    public void setOrgId(Long _orgId) {
         _setParamBufferColumnValue(FahUjMainEnum.OrgId.getDBFieldIndex(), _orgId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getPeriodId() {
        return (Long) _getParamBufferColumnValue(FahUjMainEnum.PeriodId.getDBFieldIndex());
    }
    public void setPeriodId(Long _periodId) {
         _setParamBufferColumnValue(FahUjMainEnum.PeriodId.getDBFieldIndex(), _periodId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getTypeId() {
        return (Long) _getParamBufferColumnValue(FahUjMainEnum.TypeId.getDBFieldIndex());
    }
    public void setTypeId(Long _typeId) {
         _setParamBufferColumnValue(FahUjMainEnum.TypeId.getDBFieldIndex(), _typeId);
    }

    /**
     * Description_Hdr and Description further down are two separate String columns, each with its
     * own enum constant and index lookup.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription_Hdr() {
        return (String) _getParamBufferColumnValue(FahUjMainEnum.Description_Hdr.getDBFieldIndex());
    }
    public void setDescription_Hdr(String _description_Hdr) {
         _setParamBufferColumnValue(FahUjMainEnum.Description_Hdr.getDBFieldIndex(), _description_Hdr);
    }

    /**
     * Date getters cast to java.util.Date. A java.sql.Timestamp or java.sql.Date at this position
     * passes the cast because both extend java.util.Date, while a String or a LocalDate fails it.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBizDate() {
        return (Date) _getParamBufferColumnValue(FahUjMainEnum.BizDate.getDBFieldIndex());
    }
    public void setBizDate(Date _bizDate) {
         _setParamBufferColumnValue(FahUjMainEnum.BizDate.getDBFieldIndex(), _bizDate);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBookedDate() {
        return (Date) _getParamBufferColumnValue(FahUjMainEnum.BookedDate.getDBFieldIndex());
    }
    public void setBookedDate(Date _bookedDate) {
         _setParamBufferColumnValue(FahUjMainEnum.BookedDate.getDBFieldIndex(), _bookedDate);
    }

    /**
     * Src_SysType is typed Long, whereas Src_BillType below is a String. The cast follows each
     * declared type, so the two must be filled with different kinds of value.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysType() {
        return (Long) _getParamBufferColumnValue(FahUjMainEnum.Src_SysType.getDBFieldIndex());
    }
    public void setSrc_SysType(Long _src_SysType) {
         _setParamBufferColumnValue(FahUjMainEnum.Src_SysType.getDBFieldIndex(), _src_SysType);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysId() {
        return (Long) _getParamBufferColumnValue(FahUjMainEnum.Src_SysId.getDBFieldIndex());
    }
    public void setSrc_SysId(Long _src_SysId) {
         _setParamBufferColumnValue(FahUjMainEnum.Src_SysId.getDBFieldIndex(), _src_SysId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillType() {
        return (String) _getParamBufferColumnValue(FahUjMainEnum.Src_BillType.getDBFieldIndex());
    }
    public void setSrc_BillType(String _src_BillType) {
         _setParamBufferColumnValue(FahUjMainEnum.Src_BillType.getDBFieldIndex(), _src_BillType);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_BillId() {
        return (Long) _getParamBufferColumnValue(FahUjMainEnum.Src_BillId.getDBFieldIndex());
    }
    public void setSrc_BillId(Long _src_BillId) {
         _setParamBufferColumnValue(FahUjMainEnum.Src_BillId.getDBFieldIndex(), _src_BillId);
    }

    /**
     * Src_BillNo is a String while Src_BillId is a Long. Because the setters are typed, passing a
     * Long to setSrc_BillNo fails at compile time. Only values placed in the buffer by other
     * routes reach the cast unchecked.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillNo() {
        return (String) _getParamBufferColumnValue(FahUjMainEnum.Src_BillNo.getDBFieldIndex());
    }
    public void setSrc_BillNo(String _src_BillNo) {
         _setParamBufferColumnValue(FahUjMainEnum.Src_BillNo.getDBFieldIndex(), _src_BillNo);
    }

    /**
     * Attachments is one of seven Integer columns, with AcctRuleVersion, AcctPurposeVersion, Seq,
     * RuleVersion, DispatchVersion and EvtLineCnt. A Long at any of these positions fails the
     * (Integer) cast even when it fits in 32 bits; Long 3 is not Integer 3.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAttachments() {
        return (Integer) _getParamBufferColumnValue(FahUjMainEnum.Attachments.getDBFieldIndex());
    }
    public void setAttachments(Integer _attachments) {
         _setParamBufferColumnValue(FahUjMainEnum.Attachments.getDBFieldIndex(), _attachments);
    }

    /**
     * Amounts are BigDecimal and keep their scale; for example, new BigDecimal("100.00") has scale
     * 2. A Double stored at this position fails the cast rather than being converted.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLoc_DebitAmt() {
        return (BigDecimal) _getParamBufferColumnValue(FahUjMainEnum.Loc_DebitAmt.getDBFieldIndex());
    }
    public void setLoc_DebitAmt(BigDecimal _loc_DebitAmt) {
         _setParamBufferColumnValue(FahUjMainEnum.Loc_DebitAmt.getDBFieldIndex(), _loc_DebitAmt);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLoc_CreditAmt() {
        return (BigDecimal) _getParamBufferColumnValue(FahUjMainEnum.Loc_CreditAmt.getDBFieldIndex());
    }
    public void setLoc_CreditAmt(BigDecimal _loc_CreditAmt) {
         _setParamBufferColumnValue(FahUjMainEnum.Loc_CreditAmt.getDBFieldIndex(), _loc_CreditAmt);
    }

    /**
     * Loc_CurrencyId here and CurrencyId further down are separate Long columns, each read through
     * its own enum constant.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getLoc_CurrencyId() {
        return (Long) _getParamBufferColumnValue(FahUjMainEnum.Loc_CurrencyId.getDBFieldIndex());
    }
    public void setLoc_CurrencyId(Long _loc_CurrencyId) {
         _setParamBufferColumnValue(FahUjMainEnum.Loc_CurrencyId.getDBFieldIndex(), _loc_CurrencyId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrcEventId() {
        return (Long) _getParamBufferColumnValue(FahUjMainEnum.SrcEventId.getDBFieldIndex());
    }
    public void setSrcEventId(Long _srcEventId) {
         _setParamBufferColumnValue(FahUjMainEnum.SrcEventId.getDBFieldIndex(), _srcEventId);
    }

    /**
     * AcctRuleId pairs with AcctRuleVersion below, and AcctPurposeId with AcctPurposeVersion. In
     * each pair the id is a Long and the version an Integer, so the two halves take different
     * boxed types.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctRuleId() {
        return (Long) _getParamBufferColumnValue(FahUjMainEnum.AcctRuleId.getDBFieldIndex());
    }
    public void setAcctRuleId(Long _acctRuleId) {
         _setParamBufferColumnValue(FahUjMainEnum.AcctRuleId.getDBFieldIndex(), _acctRuleId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAcctRuleVersion() {
        return (Integer) _getParamBufferColumnValue(FahUjMainEnum.AcctRuleVersion.getDBFieldIndex());
    }
    public void setAcctRuleVersion(Integer _acctRuleVersion) {
         _setParamBufferColumnValue(FahUjMainEnum.AcctRuleVersion.getDBFieldIndex(), _acctRuleVersion);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctPurposeId() {
        return (Long) _getParamBufferColumnValue(FahUjMainEnum.AcctPurposeId.getDBFieldIndex());
    }
    public void setAcctPurposeId(Long _acctPurposeId) {
         _setParamBufferColumnValue(FahUjMainEnum.AcctPurposeId.getDBFieldIndex(), _acctPurposeId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAcctPurposeVersion() {
        return (Integer) _getParamBufferColumnValue(FahUjMainEnum.AcctPurposeVersion.getDBFieldIndex());
    }
    public void setAcctPurposeVersion(Integer _acctPurposeVersion) {
         _setParamBufferColumnValue(FahUjMainEnum.AcctPurposeVersion.getDBFieldIndex(), _acctPurposeVersion);
    }

    /**
     * CreatorId and CreateTime are different columns from Evt_CreatorId and Evt_CreateTime later
     * on. Each setter writes only at its own constant's index, so setting one pair leaves the
     * other untouched.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorId() {
        return (Long) _getParamBufferColumnValue(FahUjMainEnum.CreatorId.getDBFieldIndex());
    }
    public void setCreatorId(Long _creatorId) {
         _setParamBufferColumnValue(FahUjMainEnum.CreatorId.getDBFieldIndex(), _creatorId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime() {
        return (Date) _getParamBufferColumnValue(FahUjMainEnum.CreateTime.getDBFieldIndex());
    }
    public void setCreateTime(Date _createTime) {
         _setParamBufferColumnValue(FahUjMainEnum.CreateTime.getDBFieldIndex(), _createTime);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId() {
        return (Long) _getParamBufferColumnValue(FahUjMainEnum.RequestId.getDBFieldIndex());
    }
    public void setRequestId(Long _requestId) {
         _setParamBufferColumnValue(FahUjMainEnum.RequestId.getDBFieldIndex(), _requestId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRelateId() {
        return (Long) _getParamBufferColumnValue(FahUjMainEnum.RelateId.getDBFieldIndex());
    }
    public void setRelateId(Long _relateId) {
         _setParamBufferColumnValue(FahUjMainEnum.RelateId.getDBFieldIndex(), _relateId);
    }

    /**
     * ReverseStatus, VoucherStatus, NeedMerge, AmountReverse, Entrydc and Deleted_Flag_CK are
     * String columns. Their setters pass any String, empty or null, on to the buffer without
     * checking it.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getReverseStatus() {
        return (String) _getParamBufferColumnValue(FahUjMainEnum.ReverseStatus.getDBFieldIndex());
    }
    public void setReverseStatus(String _reverseStatus) {
         _setParamBufferColumnValue(FahUjMainEnum.ReverseStatus.getDBFieldIndex(), _reverseStatus);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMergeRuleId() {
        return (Long) _getParamBufferColumnValue(FahUjMainEnum.MergeRuleId.getDBFieldIndex());
    }
    public void setMergeRuleId(Long _mergeRuleId) {
         _setParamBufferColumnValue(FahUjMainEnum.MergeRuleId.getDBFieldIndex(), _mergeRuleId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getVoucherStatus() {
        return (String) _getParamBufferColumnValue(FahUjMainEnum.VoucherStatus.getDBFieldIndex());
    }
    public void setVoucherStatus(String _voucherStatus) {
         _setParamBufferColumnValue(FahUjMainEnum.VoucherStatus.getDBFieldIndex(), _voucherStatus);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getNumber() {
        return (String) _getParamBufferColumnValue(FahUjMainEnum.Number.getDBFieldIndex());
    }
    public void setNumber(String _number) {
         _setParamBufferColumnValue(FahUjMainEnum.Number.getDBFieldIndex(), _number);
    }

    /**
     * Seq is a boxed Integer. Unboxing a null result into an int throws NullPointerException, so
     * callers that need a primitive must check for null first.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getSeq() {
        return (Integer) _getParamBufferColumnValue(FahUjMainEnum.Seq.getDBFieldIndex());
    }
    public void setSeq(Integer _seq) {
         _setParamBufferColumnValue(FahUjMainEnum.Seq.getDBFieldIndex(), _seq);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAccountId() {
        return (Long) _getParamBufferColumnValue(FahUjMainEnum.AccountId.getDBFieldIndex());
    }
    public void setAccountId(Long _accountId) {
         _setParamBufferColumnValue(FahUjMainEnum.AccountId.getDBFieldIndex(), _accountId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCurrencyId() {
        return (Long) _getParamBufferColumnValue(FahUjMainEnum.CurrencyId.getDBFieldIndex());
    }
    public void setCurrencyId(Long _currencyId) {
         _setParamBufferColumnValue(FahUjMainEnum.CurrencyId.getDBFieldIndex(), _currencyId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMeasureUnitId() {
        return (Long) _getParamBufferColumnValue(FahUjMainEnum.MeasureUnitId.getDBFieldIndex());
    }
    public void setMeasureUnitId(Long _measureUnitId) {
         _setParamBufferColumnValue(FahUjMainEnum.MeasureUnitId.getDBFieldIndex(), _measureUnitId);
    }

    /**
     * AssGrpId and MainCF_AssGrpId further down are distinct Long columns with distinct enum
     * constants.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAssGrpId() {
        return (Long) _getParamBufferColumnValue(FahUjMainEnum.AssGrpId.getDBFieldIndex());
    }
    public void setAssGrpId(Long _assGrpId) {
         _setParamBufferColumnValue(FahUjMainEnum.AssGrpId.getDBFieldIndex(), _assGrpId);
    }

    /**
     * Ori_Debit, Ori_Credit, Local_Debit and Local_Credit are four separate BigDecimal columns.
     * Nothing in these accessors derives one from another, so a caller that sets one amount must
     * set any related amount itself.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getOri_Debit() {
        return (BigDecimal) _getParamBufferColumnValue(FahUjMainEnum.Ori_Debit.getDBFieldIndex());
    }
    public void setOri_Debit(BigDecimal _ori_Debit) {
         _setParamBufferColumnValue(FahUjMainEnum.Ori_Debit.getDBFieldIndex(), _ori_Debit);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getOri_Credit() {
        return (BigDecimal) _getParamBufferColumnValue(FahUjMainEnum.Ori_Credit.getDBFieldIndex());
    }
    public void setOri_Credit(BigDecimal _ori_Credit) {
         _setParamBufferColumnValue(FahUjMainEnum.Ori_Credit.getDBFieldIndex(), _ori_Credit);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLocal_Debit() {
        return (BigDecimal) _getParamBufferColumnValue(FahUjMainEnum.Local_Debit.getDBFieldIndex());
    }
    public void setLocal_Debit(BigDecimal _local_Debit) {
         _setParamBufferColumnValue(FahUjMainEnum.Local_Debit.getDBFieldIndex(), _local_Debit);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLocal_Credit() {
        return (BigDecimal) _getParamBufferColumnValue(FahUjMainEnum.Local_Credit.getDBFieldIndex());
    }
    public void setLocal_Credit(BigDecimal _local_Credit) {
         _setParamBufferColumnValue(FahUjMainEnum.Local_Credit.getDBFieldIndex(), _local_Credit);
    }

    /**
     * Setting Local_ExchangeRate does not recompute any amount. A rate of 7.1 with Ori_Debit 10
     * does not put 71 into Local_Debit; the caller has to multiply and store the result.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLocal_ExchangeRate() {
        return (BigDecimal) _getParamBufferColumnValue(FahUjMainEnum.Local_ExchangeRate.getDBFieldIndex());
    }
    public void setLocal_ExchangeRate(BigDecimal _local_ExchangeRate) {
         _setParamBufferColumnValue(FahUjMainEnum.Local_ExchangeRate.getDBFieldIndex(), _local_ExchangeRate);
    }

    /**
     * Quantity and Price are likewise independent. Setting Quantity 3 and Price 2.50 produces no
     * 7.50 in any column through these methods.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getQuantity() {
        return (BigDecimal) _getParamBufferColumnValue(FahUjMainEnum.Quantity.getDBFieldIndex());
    }
    public void setQuantity(BigDecimal _quantity) {
         _setParamBufferColumnValue(FahUjMainEnum.Quantity.getDBFieldIndex(), _quantity);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getPrice() {
        return (BigDecimal) _getParamBufferColumnValue(FahUjMainEnum.Price.getDBFieldIndex());
    }
    public void setPrice(BigDecimal _price) {
         _setParamBufferColumnValue(FahUjMainEnum.Price.getDBFieldIndex(), _price);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription() {
        return (String) _getParamBufferColumnValue(FahUjMainEnum.Description.getDBFieldIndex());
    }
    public void setDescription(String _description) {
         _setParamBufferColumnValue(FahUjMainEnum.Description.getDBFieldIndex(), _description);
    }

    /**
     * MainCF_ItemId with MainCF_Amount, and SupCF_ItemId with SupCF_Amount, form two parallel
     * Long/BigDecimal pairs, each read through its own constant.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMainCF_ItemId() {
        return (Long) _getParamBufferColumnValue(FahUjMainEnum.MainCF_ItemId.getDBFieldIndex());
    }
    public void setMainCF_ItemId(Long _mainCF_ItemId) {
         _setParamBufferColumnValue(FahUjMainEnum.MainCF_ItemId.getDBFieldIndex(), _mainCF_ItemId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getMainCF_Amount() {
        return (BigDecimal) _getParamBufferColumnValue(FahUjMainEnum.MainCF_Amount.getDBFieldIndex());
    }
    public void setMainCF_Amount(BigDecimal _mainCF_Amount) {
         _setParamBufferColumnValue(FahUjMainEnum.MainCF_Amount.getDBFieldIndex(), _mainCF_Amount);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSupCF_ItemId() {
        return (Long) _getParamBufferColumnValue(FahUjMainEnum.SupCF_ItemId.getDBFieldIndex());
    }
    public void setSupCF_ItemId(Long _supCF_ItemId) {
         _setParamBufferColumnValue(FahUjMainEnum.SupCF_ItemId.getDBFieldIndex(), _supCF_ItemId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getSupCF_Amount() {
        return (BigDecimal) _getParamBufferColumnValue(FahUjMainEnum.SupCF_Amount.getDBFieldIndex());
    }
    public void setSupCF_Amount(BigDecimal _supCF_Amount) {
         _setParamBufferColumnValue(FahUjMainEnum.SupCF_Amount.getDBFieldIndex(), _supCF_Amount);
    }

    /**
     * A null result here only means the buffer holds null at Expire_Date's position; the getter
     * supplies no fallback date.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getExpire_Date() {
        return (Date) _getParamBufferColumnValue(FahUjMainEnum.Expire_Date.getDBFieldIndex());
    }
    public void setExpire_Date(Date _expire_Date) {
         _setParamBufferColumnValue(FahUjMainEnum.Expire_Date.getDBFieldIndex(), _expire_Date);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getBusinessNum() {
        return (String) _getParamBufferColumnValue(FahUjMainEnum.BusinessNum.getDBFieldIndex());
    }
    public void setBusinessNum(String _businessNum) {
         _setParamBufferColumnValue(FahUjMainEnum.BusinessNum.getDBFieldIndex(), _businessNum);
    }

    /**
     * Src_EventLineId and Src_BillentryId are Long columns, whereas SourceEntry between them is a
     * String.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_EventLineId() {
        return (Long) _getParamBufferColumnValue(FahUjMainEnum.Src_EventLineId.getDBFieldIndex());
    }
    public void setSrc_EventLineId(Long _src_EventLineId) {
         _setParamBufferColumnValue(FahUjMainEnum.Src_EventLineId.getDBFieldIndex(), _src_EventLineId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceEntry() {
        return (String) _getParamBufferColumnValue(FahUjMainEnum.SourceEntry.getDBFieldIndex());
    }
    public void setSourceEntry(String _sourceEntry) {
         _setParamBufferColumnValue(FahUjMainEnum.SourceEntry.getDBFieldIndex(), _sourceEntry);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_BillentryId() {
        return (Long) _getParamBufferColumnValue(FahUjMainEnum.Src_BillentryId.getDBFieldIndex());
    }
    public void setSrc_BillentryId(Long _src_BillentryId) {
         _setParamBufferColumnValue(FahUjMainEnum.Src_BillentryId.getDBFieldIndex(), _src_BillentryId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMainCF_AssGrpId() {
        return (Long) _getParamBufferColumnValue(FahUjMainEnum.MainCF_AssGrpId.getDBFieldIndex());
    }
    public void setMainCF_AssGrpId(Long _mainCF_AssGrpId) {
         _setParamBufferColumnValue(FahUjMainEnum.MainCF_AssGrpId.getDBFieldIndex(), _mainCF_AssGrpId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getLineTypeId() {
        return (Long) _getParamBufferColumnValue(FahUjMainEnum.LineTypeId.getDBFieldIndex());
    }
    public void setLineTypeId(Long _lineTypeId) {
         _setParamBufferColumnValue(FahUjMainEnum.LineTypeId.getDBFieldIndex(), _lineTypeId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntrydc() {
        return (String) _getParamBufferColumnValue(FahUjMainEnum.Entrydc.getDBFieldIndex());
    }
    public void setEntrydc(String _entrydc) {
         _setParamBufferColumnValue(FahUjMainEnum.Entrydc.getDBFieldIndex(), _entrydc);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getNeedMerge() {
        return (String) _getParamBufferColumnValue(FahUjMainEnum.NeedMerge.getDBFieldIndex());
    }
    public void setNeedMerge(String _needMerge) {
         _setParamBufferColumnValue(FahUjMainEnum.NeedMerge.getDBFieldIndex(), _needMerge);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getAmountReverse() {
        return (String) _getParamBufferColumnValue(FahUjMainEnum.AmountReverse.getDBFieldIndex());
    }
    public void setAmountReverse(String _amountReverse) {
         _setParamBufferColumnValue(FahUjMainEnum.AmountReverse.getDBFieldIndex(), _amountReverse);
    }

    /**
     * ComAssist1ID and ComAssist2ID differ only by the digit in their constant names, so check
     * which constant a change touches. Both are Long.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getComAssist1ID() {
        return (Long) _getParamBufferColumnValue(FahUjMainEnum.ComAssist1ID.getDBFieldIndex());
    }
    public void setComAssist1ID(Long _comAssist1ID) {
         _setParamBufferColumnValue(FahUjMainEnum.ComAssist1ID.getDBFieldIndex(), _comAssist1ID);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getComAssist2ID() {
        return (Long) _getParamBufferColumnValue(FahUjMainEnum.ComAssist2ID.getDBFieldIndex());
    }
    public void setComAssist2ID(Long _comAssist2ID) {
         _setParamBufferColumnValue(FahUjMainEnum.ComAssist2ID.getDBFieldIndex(), _comAssist2ID);
    }

    /**
     * Evt_Number is a String, unlike the Long Evt_OrgId after it. Nothing in this class links the
     * Evt_ columns to the unprefixed columns such as Number or OrgId; each has its own index.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEvt_Number() {
        return (String) _getParamBufferColumnValue(FahUjMainEnum.Evt_Number.getDBFieldIndex());
    }
    public void setEvt_Number(String _evt_Number) {
         _setParamBufferColumnValue(FahUjMainEnum.Evt_Number.getDBFieldIndex(), _evt_Number);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEvt_OrgId() {
        return (Long) _getParamBufferColumnValue(FahUjMainEnum.Evt_OrgId.getDBFieldIndex());
    }
    public void setEvt_OrgId(Long _evt_OrgId) {
         _setParamBufferColumnValue(FahUjMainEnum.Evt_OrgId.getDBFieldIndex(), _evt_OrgId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEvtClassId() {
        return (Long) _getParamBufferColumnValue(FahUjMainEnum.EvtClassId.getDBFieldIndex());
    }
    public void setEvtClassId(Long _evtClassId) {
         _setParamBufferColumnValue(FahUjMainEnum.EvtClassId.getDBFieldIndex(), _evtClassId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEvtTypeId() {
        return (Long) _getParamBufferColumnValue(FahUjMainEnum.EvtTypeId.getDBFieldIndex());
    }
    public void setEvtTypeId(Long _evtTypeId) {
         _setParamBufferColumnValue(FahUjMainEnum.EvtTypeId.getDBFieldIndex(), _evtTypeId);
    }

    /**
     * RuleId with RuleVersion, and DispatchId with DispatchVersion, follow the same Long id plus
     * Integer version pattern as the AcctRule and AcctPurpose pairs.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRuleId() {
        return (Long) _getParamBufferColumnValue(FahUjMainEnum.RuleId.getDBFieldIndex());
    }
    public void setRuleId(Long _ruleId) {
         _setParamBufferColumnValue(FahUjMainEnum.RuleId.getDBFieldIndex(), _ruleId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getRuleVersion() {
        return (Integer) _getParamBufferColumnValue(FahUjMainEnum.RuleVersion.getDBFieldIndex());
    }
    public void setRuleVersion(Integer _ruleVersion) {
         _setParamBufferColumnValue(FahUjMainEnum.RuleVersion.getDBFieldIndex(), _ruleVersion);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDispatchId() {
        return (Long) _getParamBufferColumnValue(FahUjMainEnum.DispatchId.getDBFieldIndex());
    }
    public void setDispatchId(Long _dispatchId) {
         _setParamBufferColumnValue(FahUjMainEnum.DispatchId.getDBFieldIndex(), _dispatchId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getDispatchVersion() {
        return (Integer) _getParamBufferColumnValue(FahUjMainEnum.DispatchVersion.getDBFieldIndex());
    }
    public void setDispatchVersion(Integer _dispatchVersion) {
         _setParamBufferColumnValue(FahUjMainEnum.DispatchVersion.getDBFieldIndex(), _dispatchVersion);
    }

    /**
     * EvtLineCnt is an Integer, so a long count must be narrowed before calling setEvtLineCnt. A
     * plain (int) cast of 2147483648L wraps to -2147483648.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getEvtLineCnt() {
        return (Integer) _getParamBufferColumnValue(FahUjMainEnum.EvtLineCnt.getDBFieldIndex());
    }
    public void setEvtLineCnt(Integer _evtLineCnt) {
         _setParamBufferColumnValue(FahUjMainEnum.EvtLineCnt.getDBFieldIndex(), _evtLineCnt);
    }

    /**
     * Evt_CreateTime and Evt_ModifyTime use the same java.util.Date cast as the other date
     * columns, so java.sql timestamp values pass it.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getEvt_CreateTime() {
        return (Date) _getParamBufferColumnValue(FahUjMainEnum.Evt_CreateTime.getDBFieldIndex());
    }
    public void setEvt_CreateTime(Date _evt_CreateTime) {
         _setParamBufferColumnValue(FahUjMainEnum.Evt_CreateTime.getDBFieldIndex(), _evt_CreateTime);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getEvt_ModifyTime() {
        return (Date) _getParamBufferColumnValue(FahUjMainEnum.Evt_ModifyTime.getDBFieldIndex());
    }
    public void setEvt_ModifyTime(Date _evt_ModifyTime) {
         _setParamBufferColumnValue(FahUjMainEnum.Evt_ModifyTime.getDBFieldIndex(), _evt_ModifyTime);
    }

    /**
     * Evt_CreatorId and Evt_ModifierId are Long columns, separate from CreatorId earlier in the
     * class.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEvt_CreatorId() {
        return (Long) _getParamBufferColumnValue(FahUjMainEnum.Evt_CreatorId.getDBFieldIndex());
    }
    public void setEvt_CreatorId(Long _evt_CreatorId) {
         _setParamBufferColumnValue(FahUjMainEnum.Evt_CreatorId.getDBFieldIndex(), _evt_CreatorId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEvt_ModifierId() {
        return (Long) _getParamBufferColumnValue(FahUjMainEnum.Evt_ModifierId.getDBFieldIndex());
    }
    public void setEvt_ModifierId(Long _evt_ModifierId) {
         _setParamBufferColumnValue(FahUjMainEnum.Evt_ModifierId.getDBFieldIndex(), _evt_ModifierId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEvt_SrcLineRuleId() {
        return (Long) _getParamBufferColumnValue(FahUjMainEnum.Evt_SrcLineRuleId.getDBFieldIndex());
    }
    public void setEvt_SrcLineRuleId(Long _evt_SrcLineRuleId) {
         _setParamBufferColumnValue(FahUjMainEnum.Evt_SrcLineRuleId.getDBFieldIndex(), _evt_SrcLineRuleId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEvt_DimGrpValId() {
        return (Long) _getParamBufferColumnValue(FahUjMainEnum.Evt_DimGrpValId.getDBFieldIndex());
    }
    public void setEvt_DimGrpValId(Long _evt_DimGrpValId) {
         _setParamBufferColumnValue(FahUjMainEnum.Evt_DimGrpValId.getDBFieldIndex(), _evt_DimGrpValId);
    }

    /**
     * GL_Header_Id and GL_Line_Id are Long, while GL_Number below is a String. The setter
     * parameters use a lowercase gl_ prefix, but the enum constants keep GL_.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getGL_Header_Id() {
        return (Long) _getParamBufferColumnValue(FahUjMainEnum.GL_Header_Id.getDBFieldIndex());
    }
    public void setGL_Header_Id(Long _gl_Header_Id) {
         _setParamBufferColumnValue(FahUjMainEnum.GL_Header_Id.getDBFieldIndex(), _gl_Header_Id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getGL_Line_Id() {
        return (Long) _getParamBufferColumnValue(FahUjMainEnum.GL_Line_Id.getDBFieldIndex());
    }
    public void setGL_Line_Id(Long _gl_Line_Id) {
         _setParamBufferColumnValue(FahUjMainEnum.GL_Line_Id.getDBFieldIndex(), _gl_Line_Id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getGL_Number() {
        return (String) _getParamBufferColumnValue(FahUjMainEnum.GL_Number.getDBFieldIndex());
    }
    public void setGL_Number(String _gl_Number) {
         _setParamBufferColumnValue(FahUjMainEnum.GL_Number.getDBFieldIndex(), _gl_Number);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCDCTaskId() {
        return (Long) _getParamBufferColumnValue(FahUjMainEnum.CDCTaskId.getDBFieldIndex());
    }
    public void setCDCTaskId(Long _cdcTaskId) {
         _setParamBufferColumnValue(FahUjMainEnum.CDCTaskId.getDBFieldIndex(), _cdcTaskId);
    }

    /**
     * Like every getter in the class, this one is left out of fastjson and Jackson output by its
     * two annotations. The setter below carries neither annotation.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getDeleted_Flag_CK() {
        return (String) _getParamBufferColumnValue(FahUjMainEnum.Deleted_Flag_CK.getDBFieldIndex());
    }
    public void setDeleted_Flag_CK(String _deleted_Flag_CK) {
         _setParamBufferColumnValue(FahUjMainEnum.Deleted_Flag_CK.getDBFieldIndex(), _deleted_Flag_CK);
    }

}
