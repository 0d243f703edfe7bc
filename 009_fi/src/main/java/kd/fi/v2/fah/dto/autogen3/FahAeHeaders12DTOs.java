/*
 * Exposes the columns of the fah_ae_headers entity, stored in table t_fah_ae_headers, as typed
 * properties read and written through the inherited _getParamBufferColumnValue and
 * _setParamBufferColumnValue methods, so this class declares no instance fields of its own. Each
 * getter reads the slot at a fixed index and turns it into a Java type, and each setter writes
 * that slot. The static dtoMeta pairs every index with a column name and a DataValueTypeEnum, and
 * getDtoMeta hands that one shared object to the parent. Adding, removing or reordering a column
 * means changing the IDX constant, both dtoMeta arrays and the accessor pair together.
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
 * Column collection for the table named below. Each column has a fixed position that the index
 * constants, which the accessors pass, and the two arrays in dtoMeta share.
 */
public class FahAeHeaders12DTOs extends AbstractBaseDTOCollection {
    /**
     * Returned by getTableName and also passed as the first argument when dtoMeta is built, so the
     * metadata and the table name reported to callers come from the same constant.
     */
    public static final String DTO_TableName = "t_fah_ae_headers";
    /**
     * Read only by getEntityName; nothing else in this class uses it.
     */
    public static final String DTO_EntityName = "fah_ae_headers";
    /**
     * The indices run without gaps from 0 to 30, giving 31 columns, which matches the 31 names and
     * the 31 types in dtoMeta; appending a column at 31 leaves existing positions intact, while
     * inserting one shifts every later constant and array entry.
     */
    public static final int IDX_Id = 0;
    public static final int IDX_BookTypeId = 1;
    public static final int IDX_BookId = 2;
    public static final int IDX_OrgId = 3;
    public static final int IDX_PeriodId = 4;
    public static final int IDX_TypeId = 5;
    public static final int IDX_Description = 6;
    public static final int IDX_BizDate = 7;
    public static final int IDX_BookedDate = 8;
    public static final int IDX_Src_SysType = 9;
    public static final int IDX_Src_SysId = 10;
    public static final int IDX_Src_BillType = 11;
    public static final int IDX_Src_BillId = 12;
    public static final int IDX_Src_BillNo = 13;
    public static final int IDX_Attachments = 14;
    /**
     * Index 15 selects "loc_DebitAmt" and DataValueTypeEnum.Amount in dtoMeta, and getLoc_DebitAmt
     * casts that slot to BigDecimal; index 16 lines up the same way for the credit amount.
     */
    public static final int IDX_Loc_DebitAmt = 15;
    public static final int IDX_Loc_CreditAmt = 16;
    public static final int IDX_Loc_CurrencyId = 17;
    public static final int IDX_SrcEventId = 18;
    public static final int IDX_AcctRuleId = 19;
    public static final int IDX_AcctRuleVersion = 20;
    public static final int IDX_AcctPurposeId = 21;
    public static final int IDX_AcctPurposeVersion = 22;
    public static final int IDX_CreatorId = 23;
    public static final int IDX_CreateTime = 24;
    public static final int IDX_RequestId = 25;
    public static final int IDX_MergeGrpKey = 26;
    public static final int IDX_RelateId = 27;
    /**
     * Positions 28 and 30 are typed String in dtoMeta, yet their getters return Character by
     * passing the slot value through ObjectConverterFactory.getCharacter instead of casting it.
     */
    public static final int IDX_ReverseStatus = 28;
    public static final int IDX_MergeRuleId = 29;
    public static final int IDX_VoucherStatus = 30;
    /**
     * Built once when the class initializes and shared by every instance. The two arrays match by
     * position, so names[i] and types[i] describe the column whose IDX constant is i; for example
     * index 14 is "attachments" with type Int, which getAttachments reads as Integer. Across the
     * table, BaseProp columns have Long accessors, String has String, Date has Date, Int has
     * Integer and Amount has BigDecimal, except the two Character status columns.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName, new String[]{"id", "bookTypeId", "bookId", "orgId", "periodId", "typeId", "description", "bizDate", "bookedDate", "src_SysType", "src_SysId", "src_BillType", "src_BillId", "src_BillNo", "attachments", "loc_DebitAmt", "loc_CreditAmt", "loc_CurrencyId", "srcEventId", "acctRuleId", "acctRuleVersion", "acctPurposeId", "acctPurposeVersion", "creatorId", "createTime", "requestId", "mergeGrpKey", "relateId", "reverseStatus", "mergeRuleId", "voucherStatus"}, new kd.fi.v2.fah.constant.enums.DataValueTypeEnum[]{kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.String, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.Date, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.Date, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.String, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.String, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.Int, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.Amount, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.Amount, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.Int, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.Int, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.Date, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.String, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.String, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.String});

    /**
     * Uses the parent's no-argument construction; the column layout comes from dtoMeta, not from
     * anything set here.
     */
    public FahAeHeaders12DTOs() {
    }

    /**
     * Forwards initialSize unchanged to the parent constructor; what it sizes is decided by
     * AbstractBaseDTOCollection.
     */
    public FahAeHeaders12DTOs(int initialSize) {
        super(initialSize);
    }

    /**
     * Returns the static dtoMeta rather than building a new one, so every instance of this
     * collection reports the same column layout object.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Hidden from fastjson and Jackson serialization, so the entity name is not written out as a
     * property when the collection is serialized.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Overrides the parent's table name lookup with the fixed t_fah_ae_headers constant, and is
     * likewise hidden from both JSON libraries.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    /**
     * Every getter is hidden from fastjson and Jackson serialization. The setters
     * carry no such annotation. Each accessor passes its IDX constant as the
     * column index, here IDX_Id = 0.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        return (Long) this._getParamBufferColumnValue(IDX_Id);
    }

    /**
     * The Long parameter matches the cast in getId, so a value stored here reads back without a
     * ClassCastException; a null slot value comes back as null because casting null succeeds.
     */
    public void setId(Long id) {
        this._setParamBufferColumnValue(IDX_Id, id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookTypeId() {
        // Like every Long getter, this casts the Object from its slot straight to Long, with no
        // conversion, so only a Long or null in slot 1 can be returned.
        return (Long) this._getParamBufferColumnValue(IDX_BookTypeId);
    }

    public void setBookTypeId(Long bookTypeId) {
        this._setParamBufferColumnValue(IDX_BookTypeId, bookTypeId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookId() {
        return (Long) this._getParamBufferColumnValue(IDX_BookId);
    }

    public void setBookId(Long bookId) {
        this._setParamBufferColumnValue(IDX_BookId, bookId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() {
        return (Long) this._getParamBufferColumnValue(IDX_OrgId);
    }

    public void setOrgId(Long orgId) {
        this._setParamBufferColumnValue(IDX_OrgId, orgId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getPeriodId() {
        return (Long) this._getParamBufferColumnValue(IDX_PeriodId);
    }

    public void setPeriodId(Long periodId) {
        this._setParamBufferColumnValue(IDX_PeriodId, periodId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getTypeId() {
        return (Long) this._getParamBufferColumnValue(IDX_TypeId);
    }

    public void setTypeId(Long typeId) {
        this._setParamBufferColumnValue(IDX_TypeId, typeId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription() {
        return (String) this._getParamBufferColumnValue(IDX_Description);
    }

    public void setDescription(String description) {
        this._setParamBufferColumnValue(IDX_Description, description);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBizDate() {
        // Index 7 is typed Date in dtoMeta, as are bookedDate at 8 and createTime at 24, and all
        // three getters cast to java.util.Date.
        return (Date) this._getParamBufferColumnValue(IDX_BizDate);
    }

    public void setBizDate(Date bizDate) {
        this._setParamBufferColumnValue(IDX_BizDate, bizDate);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBookedDate() {
        return (Date) this._getParamBufferColumnValue(IDX_BookedDate);
    }

    public void setBookedDate(Date bookedDate) {
        this._setParamBufferColumnValue(IDX_BookedDate, bookedDate);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysType() {
        return (Long) this._getParamBufferColumnValue(IDX_Src_SysType);
    }

    public void setSrc_SysType(Long src_SysType) {
        this._setParamBufferColumnValue(IDX_Src_SysType, src_SysType);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysId() {
        return (Long) this._getParamBufferColumnValue(IDX_Src_SysId);
    }

    public void setSrc_SysId(Long src_SysId) {
        this._setParamBufferColumnValue(IDX_Src_SysId, src_SysId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillType() {
        return (String) this._getParamBufferColumnValue(IDX_Src_BillType);
    }

    public void setSrc_BillType(String src_BillType) {
        this._setParamBufferColumnValue(IDX_Src_BillType, src_BillType);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_BillId() {
        return (Long) this._getParamBufferColumnValue(IDX_Src_BillId);
    }

    public void setSrc_BillId(Long src_BillId) {
        this._setParamBufferColumnValue(IDX_Src_BillId, src_BillId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillNo() {
        return (String) this._getParamBufferColumnValue(IDX_Src_BillNo);
    }

    public void setSrc_BillNo(String src_BillNo) {
        this._setParamBufferColumnValue(IDX_Src_BillNo, src_BillNo);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAttachments() {
        // Casts to Integer to match the Int type at index 14; a slot holding a Long or any other
        // Number would make this cast throw ClassCastException rather than convert.
        return (Integer) this._getParamBufferColumnValue(IDX_Attachments);
    }

    public void setAttachments(Integer attachments) {
        this._setParamBufferColumnValue(IDX_Attachments, attachments);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLoc_DebitAmt() {
        return (BigDecimal) this._getParamBufferColumnValue(IDX_Loc_DebitAmt);
    }

    public void setLoc_DebitAmt(BigDecimal loc_DebitAmt) {
        this._setParamBufferColumnValue(IDX_Loc_DebitAmt, loc_DebitAmt);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLoc_CreditAmt() {
        return (BigDecimal) this._getParamBufferColumnValue(IDX_Loc_CreditAmt);
    }

    public void setLoc_CreditAmt(BigDecimal loc_CreditAmt) {
        this._setParamBufferColumnValue(IDX_Loc_CreditAmt, loc_CreditAmt);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getLoc_CurrencyId() {
        // loc_CurrencyId at index 17 is a BaseProp column read as Long, sitting right after the
        // two Amount columns at 15 and 16.
        return (Long) this._getParamBufferColumnValue(IDX_Loc_CurrencyId);
    }

    public void setLoc_CurrencyId(Long loc_CurrencyId) {
        this._setParamBufferColumnValue(IDX_Loc_CurrencyId, loc_CurrencyId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrcEventId() {
        return (Long) this._getParamBufferColumnValue(IDX_SrcEventId);
    }

    public void setSrcEventId(Long srcEventId) {
        this._setParamBufferColumnValue(IDX_SrcEventId, srcEventId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctRuleId() {
        return (Long) this._getParamBufferColumnValue(IDX_AcctRuleId);
    }

    public void setAcctRuleId(Long acctRuleId) {
        this._setParamBufferColumnValue(IDX_AcctRuleId, acctRuleId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAcctRuleVersion() {
        // acctRuleVersion and acctPurposeVersion at indices 20 and 22 are Int columns read as
        // Integer, while their ids at 19 and 21 are BaseProp columns read as Long.
        return (Integer) this._getParamBufferColumnValue(IDX_AcctRuleVersion);
    }

    public void setAcctRuleVersion(Integer acctRuleVersion) {
        this._setParamBufferColumnValue(IDX_AcctRuleVersion, acctRuleVersion);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctPurposeId() {
        return (Long) this._getParamBufferColumnValue(IDX_AcctPurposeId);
    }

    public void setAcctPurposeId(Long acctPurposeId) {
        this._setParamBufferColumnValue(IDX_AcctPurposeId, acctPurposeId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAcctPurposeVersion() {
        return (Integer) this._getParamBufferColumnValue(IDX_AcctPurposeVersion);
    }

    public void setAcctPurposeVersion(Integer acctPurposeVersion) {
        this._setParamBufferColumnValue(IDX_AcctPurposeVersion, acctPurposeVersion);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorId() {
        return (Long) this._getParamBufferColumnValue(IDX_CreatorId);
    }

    public void setCreatorId(Long creatorId) {
        this._setParamBufferColumnValue(IDX_CreatorId, creatorId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime() {
        return (Date) this._getParamBufferColumnValue(IDX_CreateTime);
    }

    public void setCreateTime(Date createTime) {
        this._setParamBufferColumnValue(IDX_CreateTime, createTime);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId() {
        return (Long) this._getParamBufferColumnValue(IDX_RequestId);
    }

    public void setRequestId(Long requestId) {
        this._setParamBufferColumnValue(IDX_RequestId, requestId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getMergeGrpKey() {
        // mergeGrpKey at index 26 is one of the String columns whose getter casts directly to
        // String, unlike the String-typed status columns at 28 and 30.
        return (String) this._getParamBufferColumnValue(IDX_MergeGrpKey);
    }

    public void setMergeGrpKey(String mergeGrpKey) {
        this._setParamBufferColumnValue(IDX_MergeGrpKey, mergeGrpKey);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRelateId() {
        return (Long) this._getParamBufferColumnValue(IDX_RelateId);
    }

    public void setRelateId(Long relateId) {
        this._setParamBufferColumnValue(IDX_RelateId, relateId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getReverseStatus() {
        // Unlike the Long, String, Date, Integer and BigDecimal getters, this one does not cast;
        // it hands the raw slot value to ObjectConverterFactory.getCharacter and returns its
        // result, so the conversion rules are defined there.
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_ReverseStatus));
    }

    public void setReverseStatus(Character reverseStatus) {
        // Writes the Character as given; reading it back goes through the converter in
        // getReverseStatus, not through a cast.
        this._setParamBufferColumnValue(IDX_ReverseStatus, reverseStatus);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMergeRuleId() {
        return (Long) this._getParamBufferColumnValue(IDX_MergeRuleId);
    }

    public void setMergeRuleId(Long mergeRuleId) {
        this._setParamBufferColumnValue(IDX_MergeRuleId, mergeRuleId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getVoucherStatus() {
        // Same conversion path as getReverseStatus, applied to index 30, the last column.
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_VoucherStatus));
    }

    public void setVoucherStatus(Character voucherStatus) {
        // Index 30 is the highest position, so this setter writes the final slot of the 31-column
        // layout.
        this._setParamBufferColumnValue(IDX_VoucherStatus, voucherStatus);
    }
}
