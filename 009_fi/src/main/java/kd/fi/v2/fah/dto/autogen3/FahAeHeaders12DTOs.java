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
 * constants, the two arrays in dtoMeta and the accessor literals all share.
 */
public class FahAeHeaders12DTOs extends AbstractBaseDTOCollection {
    /**
     * Also returned by getTableName, which overrides the base class.
     */
    public static final String DTO_TableName = "t_fah_ae_headers";
    public static final String DTO_EntityName = "fah_ae_headers";
    /**
     * These indices must equal each name's position in the dtoMeta arrays: 0 for "id" up to 30 for
     * "voucherStatus", 31 columns in all. Inserting one in the middle shifts every later index, so
     * add new columns at the end.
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
    public static final int IDX_ReverseStatus = 28;
    public static final int IDX_MergeRuleId = 29;
    public static final int IDX_VoucherStatus = 30;
    /**
     * The name array and the value-type array are read side by side. They must stay the same
     * length and in the same order as the IDX constants. Every instance shares this one static
     * meta.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName, new String[]{"id", "bookTypeId", "bookId", "orgId", "periodId", "typeId", "description", "bizDate", "bookedDate", "src_SysType", "src_SysId", "src_BillType", "src_BillId", "src_BillNo", "attachments", "loc_DebitAmt", "loc_CreditAmt", "loc_CurrencyId", "srcEventId", "acctRuleId", "acctRuleVersion", "acctPurposeId", "acctPurposeVersion", "creatorId", "createTime", "requestId", "mergeGrpKey", "relateId", "reverseStatus", "mergeRuleId", "voucherStatus"}, new kd.fi.v2.fah.constant.enums.DataValueTypeEnum[]{kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.String, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.Date, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.Date, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.String, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.String, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.Int, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.Amount, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.Amount, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.Int, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.Int, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.Date, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.String, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.String, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.String});

    /**
     * Leaves sizing to the no-argument constructor of the base class.
     */
    public FahAeHeaders12DTOs() {
    }

    /**
     * Hands the initial size to the base class unchanged.
     */
    public FahAeHeaders12DTOs(int initialSize) {
        super(initialSize);
    }

    /**
     * Returns the shared static meta, so every instance reports the same column layout.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Excluded from both fastjson and Jackson output, so the entity name never appears as a JSON
     * property.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Hidden from JSON like getEntityName. It returns the same constant used to build dtoMeta.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    /**
     * Every getter is hidden from fastjson and Jackson serialization. The setters carry no such
     * annotation. Each accessor uses a literal index that must match its IDX constant, here IDX_Id
     * = 0.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        // Casting null yields null. A stored value of another type makes this cast throw
        // ClassCastException.
        return (Long) this._getParamBufferColumnValue(0);
    }

    public void setId(Long id) {
        this._setParamBufferColumnValue(0, id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookTypeId() {
        return (Long) this._getParamBufferColumnValue(1);
    }

    public void setBookTypeId(Long bookTypeId) {
        this._setParamBufferColumnValue(1, bookTypeId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookId() {
        return (Long) this._getParamBufferColumnValue(2);
    }

    public void setBookId(Long bookId) {
        this._setParamBufferColumnValue(2, bookId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() {
        return (Long) this._getParamBufferColumnValue(3);
    }

    public void setOrgId(Long orgId) {
        this._setParamBufferColumnValue(3, orgId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getPeriodId() {
        return (Long) this._getParamBufferColumnValue(4);
    }

    public void setPeriodId(Long periodId) {
        this._setParamBufferColumnValue(4, periodId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getTypeId() {
        return (Long) this._getParamBufferColumnValue(5);
    }

    public void setTypeId(Long typeId) {
        this._setParamBufferColumnValue(5, typeId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription() {
        return (String) this._getParamBufferColumnValue(6);
    }

    public void setDescription(String description) {
        this._setParamBufferColumnValue(6, description);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBizDate() {
        return (Date) this._getParamBufferColumnValue(7);
    }

    public void setBizDate(Date bizDate) {
        this._setParamBufferColumnValue(7, bizDate);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBookedDate() {
        return (Date) this._getParamBufferColumnValue(8);
    }

    public void setBookedDate(Date bookedDate) {
        this._setParamBufferColumnValue(8, bookedDate);
    }

    /**
     * Typed as Long here, while the meta entry for this column is BaseProp.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysType() {
        return (Long) this._getParamBufferColumnValue(9);
    }

    public void setSrc_SysType(Long src_SysType) {
        this._setParamBufferColumnValue(9, src_SysType);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysId() {
        return (Long) this._getParamBufferColumnValue(10);
    }

    public void setSrc_SysId(Long src_SysId) {
        this._setParamBufferColumnValue(10, src_SysId);
    }

    /**
     * A String, unlike the other Src_ id columns next to it, which are Long.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillType() {
        return (String) this._getParamBufferColumnValue(11);
    }

    public void setSrc_BillType(String src_BillType) {
        this._setParamBufferColumnValue(11, src_BillType);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_BillId() {
        return (Long) this._getParamBufferColumnValue(12);
    }

    public void setSrc_BillId(Long src_BillId) {
        this._setParamBufferColumnValue(12, src_BillId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillNo() {
        return (String) this._getParamBufferColumnValue(13);
    }

    public void setSrc_BillNo(String src_BillNo) {
        this._setParamBufferColumnValue(13, src_BillNo);
    }

    /**
     * The meta lists this column as Int, so the value is read back as an Integer.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAttachments() {
        return (Integer) this._getParamBufferColumnValue(14);
    }

    public void setAttachments(Integer attachments) {
        this._setParamBufferColumnValue(14, attachments);
    }

    /**
     * The meta lists this column as Amount, held as BigDecimal. It pairs with loc_CreditAmt at
     * index 16.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLoc_DebitAmt() {
        return (BigDecimal) this._getParamBufferColumnValue(15);
    }

    public void setLoc_DebitAmt(BigDecimal loc_DebitAmt) {
        this._setParamBufferColumnValue(15, loc_DebitAmt);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLoc_CreditAmt() {
        return (BigDecimal) this._getParamBufferColumnValue(16);
    }

    public void setLoc_CreditAmt(BigDecimal loc_CreditAmt) {
        this._setParamBufferColumnValue(16, loc_CreditAmt);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getLoc_CurrencyId() {
        return (Long) this._getParamBufferColumnValue(17);
    }

    public void setLoc_CurrencyId(Long loc_CurrencyId) {
        this._setParamBufferColumnValue(17, loc_CurrencyId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrcEventId() {
        return (Long) this._getParamBufferColumnValue(18);
    }

    public void setSrcEventId(Long srcEventId) {
        this._setParamBufferColumnValue(18, srcEventId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctRuleId() {
        return (Long) this._getParamBufferColumnValue(19);
    }

    public void setAcctRuleId(Long acctRuleId) {
        this._setParamBufferColumnValue(19, acctRuleId);
    }

    /**
     * Index 20 is the Int version that goes with acctRuleId at 19.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAcctRuleVersion() {
        return (Integer) this._getParamBufferColumnValue(20);
    }

    public void setAcctRuleVersion(Integer acctRuleVersion) {
        this._setParamBufferColumnValue(20, acctRuleVersion);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctPurposeId() {
        return (Long) this._getParamBufferColumnValue(21);
    }

    public void setAcctPurposeId(Long acctPurposeId) {
        this._setParamBufferColumnValue(21, acctPurposeId);
    }

    /**
     * Index 22 is the Int version that goes with acctPurposeId at 21.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAcctPurposeVersion() {
        return (Integer) this._getParamBufferColumnValue(22);
    }

    public void setAcctPurposeVersion(Integer acctPurposeVersion) {
        this._setParamBufferColumnValue(22, acctPurposeVersion);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorId() {
        return (Long) this._getParamBufferColumnValue(23);
    }

    public void setCreatorId(Long creatorId) {
        this._setParamBufferColumnValue(23, creatorId);
    }

    /**
     * The meta lists this column as Date.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime() {
        return (Date) this._getParamBufferColumnValue(24);
    }

    public void setCreateTime(Date createTime) {
        this._setParamBufferColumnValue(24, createTime);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId() {
        return (Long) this._getParamBufferColumnValue(25);
    }

    public void setRequestId(Long requestId) {
        this._setParamBufferColumnValue(25, requestId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getMergeGrpKey() {
        return (String) this._getParamBufferColumnValue(26);
    }

    public void setMergeGrpKey(String mergeGrpKey) {
        this._setParamBufferColumnValue(26, mergeGrpKey);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRelateId() {
        return (Long) this._getParamBufferColumnValue(27);
    }

    public void setRelateId(Long relateId) {
        this._setParamBufferColumnValue(27, relateId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getReverseStatus() {
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(28));
    }

    public void setReverseStatus(Character reverseStatus) {
        this._setParamBufferColumnValue(28, reverseStatus);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMergeRuleId() {
        return (Long) this._getParamBufferColumnValue(29);
    }

    public void setMergeRuleId(Long mergeRuleId) {
        this._setParamBufferColumnValue(29, mergeRuleId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getVoucherStatus() {
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(30));
    }

    /**
     * Index 30 is the last column. A new column would take index 31 and must be appended to both
     * dtoMeta arrays.
     */
    public void setVoucherStatus(Character voucherStatus) {
        this._setParamBufferColumnValue(30, voucherStatus);
    }
}
