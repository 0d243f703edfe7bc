/*
 * Gives typed, row-level access to the columns of an accounting entry header record held in a
 * buffer inherited from AbstractBaseDTOCollection. Each column has a fixed integer index, and the
 * static dtoMeta lists column names and value types in that same order, so index N pairs with the
 * Nth name and the Nth type. Every getter reads through _getParamBufferColumnValue with its index
 * and casts or converts the result. Every setter writes through _setParamBufferColumnValue with
 * the same index. The getters, plus getEntityName and getTableName, carry fastjson and Jackson
 * annotations that leave them out of JSON output.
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
 * 分录头DTO
 */
public class FahAeHeaders1DTOs extends AbstractBaseDTOCollection {

    // 表名
    public final static String DTO_TableName = "t_fah_ae_headers";
    /**
     * The entity name is returned by getEntityName, and the table name by getTableName; the table
     * name string is repeated literally as the first argument of dtoMeta, so changing one without
     * the other would split them.
     */
    public final static String DTO_EntityName = "fah_ae_headers";

    // 列索引
    public final static int IDX_Id = 0;
    /**
     * Each index is a position in both dtoMeta arrays and in the buffer, so the numbers must stay
     * contiguous and in the same order as the names; for example IDX_BookTypeId = 1 selects the
     * second name "bookTypeId" and the second type BaseProp.
     */
    public final static int IDX_BookTypeId = 1;
    public final static int IDX_BookId = 2;
    public final static int IDX_OrgId = 3;
    public final static int IDX_PeriodId = 4;
    public final static int IDX_TypeId = 5;
    public final static int IDX_Description = 6;
    public final static int IDX_BizDate = 7;
    public final static int IDX_BookedDate = 8;
    /**
     * The src_ indexes 9 to 13 interleave BaseProp and String types: 9 and 10 are BaseProp (Long
     * accessors), 11 is String, 12 is BaseProp, 13 is String, matching the getter return types
     * below.
     */
    public final static int IDX_Src_SysType = 9;
    public final static int IDX_Src_SysId = 10;
    public final static int IDX_Src_BillType = 11;
    public final static int IDX_Src_BillId = 12;
    public final static int IDX_Src_BillNo = 13;
    /**
     * Index 14 pairs with the 15th type entry, Int, which is why getAttachments casts to Integer
     * rather than Long.
     */
    public final static int IDX_Attachments = 14;
    /**
     * Indexes 15 and 16 are the only Amount columns, and their accessors use BigDecimal; index 17
     * returns to BaseProp and a Long accessor.
     */
    public final static int IDX_Loc_DebitAmt = 15;
    public final static int IDX_Loc_CreditAmt = 16;
    public final static int IDX_Loc_CurrencyId = 17;
    public final static int IDX_SrcEventId = 18;
    public final static int IDX_AcctRuleId = 19;
    /**
     * The version columns at 20 and 22 are declared Int and read as Integer, while the
     * neighbouring ids at 19 and 21 are BaseProp and read as Long.
     */
    public final static int IDX_AcctRuleVersion = 20;
    public final static int IDX_AcctPurposeId = 21;
    public final static int IDX_AcctPurposeVersion = 22;
    public final static int IDX_CreatorId = 23;
    public final static int IDX_CreateTime = 24;
    public final static int IDX_RequestId = 25;
    public final static int IDX_MergeGrpKey = 26;
    public final static int IDX_RelateId = 27;
    public final static int IDX_ReverseStatus = 28;
    public final static int IDX_MergeRuleId = 29;
    /**
     * The highest index is 30, so the record has 31 columns, and both dtoMeta arrays hold 31
     * entries each; adding a column means appending a new index here, a name and a type at the
     * matching position, and a getter/setter pair using the new index.
     */
    public final static int IDX_VoucherStatus = 30;

    /**
     * t_fah_ae_headers DTO元信息
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
        "t_fah_ae_headers",
        new String[]{"id", "bookTypeId", "bookId", "orgId", "periodId", "typeId", "description", "bizDate",
            "bookedDate", "src_SysType", "src_SysId", "src_BillType", "src_BillId", "src_BillNo", "attachments",
            "loc_DebitAmt", "loc_CreditAmt", "loc_CurrencyId", "srcEventId", "acctRuleId", "acctRuleVersion",
            "acctPurposeId", "acctPurposeVersion", "creatorId", "createTime", "requestId", "mergeGrpKey", "relateId",
            "reverseStatus", "mergeRuleId", "voucherStatus"},
        new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.String,
            DataValueTypeEnum.Date,
            DataValueTypeEnum.Date,
            DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.String,
            DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.String,
            DataValueTypeEnum.Int,
            DataValueTypeEnum.Amount,
            DataValueTypeEnum.Amount,
            DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.Int,
            DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.Int,
            DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.Date,
            DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.String,
            DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.String,
            DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.String}  // 与列名顺序一致
    );

    /**
     * Builds an empty collection using the superclass's default setup.
     */
    public FahAeHeaders1DTOs() {
        super();
    }

    /**
     * Passes initialSize straight to the superclass constructor; nothing here checks or adjusts
     * the value.
     */
    public FahAeHeaders1DTOs(int initialSize) {
        super(initialSize);
    }

    /**
     * Returns the one static dtoMeta instance, so every object of this class reports the same
     * 31-column layout.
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
     * Overrides the superclass method to return the constant table name, and carries the same pair
     * of annotations so no tableName property appears in JSON output.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    // 主键ID
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        // The cast is unchecked at compile time: a null slot returns null, but a slot holding a
        // non-Long value fails with ClassCastException at this line.
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }

    /**
     * Stores the value as given, null included, with no check against the BaseProp type declared
     * in dtoMeta.
     */
    public void setId(Long id) {
        _setParamBufferColumnValue(IDX_Id, id);
    }

    // 账簿类型
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookTypeId() {
        return (Long) _getParamBufferColumnValue(IDX_BookTypeId);
    }

    public void setBookTypeId(Long bookTypeId) {
        _setParamBufferColumnValue(IDX_BookTypeId, bookTypeId);
    }

    // 账簿
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookId() {
        return (Long) _getParamBufferColumnValue(IDX_BookId);
    }

    public void setBookId(Long bookId) {
        _setParamBufferColumnValue(IDX_BookId, bookId);
    }

    // 组织
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() {
        return (Long) _getParamBufferColumnValue(IDX_OrgId);
    }

    public void setOrgId(Long orgId) {
        _setParamBufferColumnValue(IDX_OrgId, orgId);
    }

    // 会计期间
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getPeriodId() {
        return (Long) _getParamBufferColumnValue(IDX_PeriodId);
    }

    public void setPeriodId(Long periodId) {
        _setParamBufferColumnValue(IDX_PeriodId, periodId);
    }

    // 类型
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getTypeId() {
        return (Long) _getParamBufferColumnValue(IDX_TypeId);
    }

    public void setTypeId(Long typeId) {
        _setParamBufferColumnValue(IDX_TypeId, typeId);
    }

    // 摘要
    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription() {
        // Description is one of the String-typed columns (indexes 6, 11, 13, 26, 28 and 30), but
        // only the first four of those have String accessors; 28 and 30 are exposed as Character.
        return (String) _getParamBufferColumnValue(IDX_Description);
    }

    public void setDescription(String description) {
        _setParamBufferColumnValue(IDX_Description, description);
    }

    // 业务日期
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBizDate() {
        // Casts to java.util.Date, the Java type this class uses for every Date-typed column
        // (indexes 7, 8 and 24).
        return (Date) _getParamBufferColumnValue(IDX_BizDate);
    }

    public void setBizDate(Date bizDate) {
        // The Date reference is stored as passed, with no copy made here.
        _setParamBufferColumnValue(IDX_BizDate, bizDate);
    }

    // 记账日期
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBookedDate() {
        return (Date) _getParamBufferColumnValue(IDX_BookedDate);
    }

    public void setBookedDate(Date bookedDate) {
        _setParamBufferColumnValue(IDX_BookedDate, bookedDate);
    }

    // 来源系统类型
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysType() {
        return (Long) _getParamBufferColumnValue(IDX_Src_SysType);
    }

    public void setSrc_SysType(Long src_SysType) {
        _setParamBufferColumnValue(IDX_Src_SysType, src_SysType);
    }

    // 来源系统ID
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysId() {
        return (Long) _getParamBufferColumnValue(IDX_Src_SysId);
    }

    public void setSrc_SysId(Long src_SysId) {
        _setParamBufferColumnValue(IDX_Src_SysId, src_SysId);
    }

    // 来源单据类型
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillType() {
        return (String) _getParamBufferColumnValue(IDX_Src_BillType);
    }

    public void setSrc_BillType(String src_BillType) {
        _setParamBufferColumnValue(IDX_Src_BillType, src_BillType);
    }

    // 来源单据ID
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_BillId() {
        return (Long) _getParamBufferColumnValue(IDX_Src_BillId);
    }

    public void setSrc_BillId(Long src_BillId) {
        _setParamBufferColumnValue(IDX_Src_BillId, src_BillId);
    }

    // 来源单据编号
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillNo() {
        return (String) _getParamBufferColumnValue(IDX_Src_BillNo);
    }

    public void setSrc_BillNo(String src_BillNo) {
        _setParamBufferColumnValue(IDX_Src_BillNo, src_BillNo);
    }

    // 附件数量
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAttachments() {
        // Reads the 15th slot as Integer; if the buffer held a Long there, this cast would fail.
        return (Integer) _getParamBufferColumnValue(IDX_Attachments);
    }

    public void setAttachments(Integer attachments) {
        _setParamBufferColumnValue(IDX_Attachments, attachments);
    }

    // 借方金额(本位币）
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLoc_DebitAmt() {
        // Reads the debit amount as BigDecimal; scale and rounding are not touched in this class.
        return (BigDecimal) _getParamBufferColumnValue(IDX_Loc_DebitAmt);
    }

    public void setLoc_DebitAmt(BigDecimal loc_DebitAmt) {
        _setParamBufferColumnValue(IDX_Loc_DebitAmt, loc_DebitAmt);
    }

    // 贷方金额(本位币）
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLoc_CreditAmt() {
        // Same access pattern as the debit amount, one index higher at 16.
        return (BigDecimal) _getParamBufferColumnValue(IDX_Loc_CreditAmt);
    }

    public void setLoc_CreditAmt(BigDecimal loc_CreditAmt) {
        _setParamBufferColumnValue(IDX_Loc_CreditAmt, loc_CreditAmt);
    }

    // 本位币
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getLoc_CurrencyId() {
        return (Long) _getParamBufferColumnValue(IDX_Loc_CurrencyId);
    }

    public void setLoc_CurrencyId(Long loc_CurrencyId) {
        _setParamBufferColumnValue(IDX_Loc_CurrencyId, loc_CurrencyId);
    }

    // 事件ID
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrcEventId() {
        return (Long) _getParamBufferColumnValue(IDX_SrcEventId);
    }

    public void setSrcEventId(Long srcEventId) {
        _setParamBufferColumnValue(IDX_SrcEventId, srcEventId);
    }

    // 会计规则ID
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctRuleId() {
        return (Long) _getParamBufferColumnValue(IDX_AcctRuleId);
    }

    public void setAcctRuleId(Long acctRuleId) {
        _setParamBufferColumnValue(IDX_AcctRuleId, acctRuleId);
    }

    // 会计规则版本号
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAcctRuleVersion() {
        // Rule version is an Integer column, unlike the Long rule id stored just before it at
        // index 19.
        return (Integer) _getParamBufferColumnValue(IDX_AcctRuleVersion);
    }

    public void setAcctRuleVersion(Integer acctRuleVersion) {
        _setParamBufferColumnValue(IDX_AcctRuleVersion, acctRuleVersion);
    }

    // 核算用途ID
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctPurposeId() {
        return (Long) _getParamBufferColumnValue(IDX_AcctPurposeId);
    }

    public void setAcctPurposeId(Long acctPurposeId) {
        _setParamBufferColumnValue(IDX_AcctPurposeId, acctPurposeId);
    }

    // 核算用途版本号
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAcctPurposeVersion() {
        return (Integer) _getParamBufferColumnValue(IDX_AcctPurposeVersion);
    }

    public void setAcctPurposeVersion(Integer acctPurposeVersion) {
        _setParamBufferColumnValue(IDX_AcctPurposeVersion, acctPurposeVersion);
    }

    // 创建人
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorId() {
        return (Long) _getParamBufferColumnValue(IDX_CreatorId);
    }

    public void setCreatorId(Long creatorId) {
        _setParamBufferColumnValue(IDX_CreatorId, creatorId);
    }

    // 创建时间
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime() {
        // Creation time uses the same Date cast as the business and booked dates.
        return (Date) _getParamBufferColumnValue(IDX_CreateTime);
    }

    public void setCreateTime(Date createTime) {
        _setParamBufferColumnValue(IDX_CreateTime, createTime);
    }

    // 请求ID
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId() {
        return (Long) _getParamBufferColumnValue(IDX_RequestId);
    }

    public void setRequestId(Long requestId) {
        _setParamBufferColumnValue(IDX_RequestId, requestId);
    }

    // 合并组Key值
    @JSONField(serialize = false)
    @JsonIgnore
    public String getMergeGrpKey() {
        // The merge group key is read back as a String by a plain cast.
        return (String) _getParamBufferColumnValue(IDX_MergeGrpKey);
    }

    public void setMergeGrpKey(String mergeGrpKey) {
        _setParamBufferColumnValue(IDX_MergeGrpKey, mergeGrpKey);
    }

    // 关联ID
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRelateId() {
        return (Long) _getParamBufferColumnValue(IDX_RelateId);
    }

    public void setRelateId(Long relateId) {
        _setParamBufferColumnValue(IDX_RelateId, relateId);
    }

    // 冲销状态
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getReverseStatus() {
        // dtoMeta declares this column as String while the accessor exposes Character. For that
        // reason the raw slot value goes through ObjectConverterFactory.getCharacter instead of a
        // direct cast, so a stored String does not cause a ClassCastException here.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseStatus));
    }

    public void setReverseStatus(Character reverseStatus) {
        // The setter stores the Character itself, so a value read back may be whatever was last
        // written here or a String placed in the slot by another path; the getter's conversion
        // covers both.
        _setParamBufferColumnValue(IDX_ReverseStatus, reverseStatus);
    }

    // 合并规则
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMergeRuleId() {
        // Merge rule id at index 29 is BaseProp and read back as a Long by a plain cast.
        return (Long) _getParamBufferColumnValue(IDX_MergeRuleId);
    }

    public void setMergeRuleId(Long mergeRuleId) {
        _setParamBufferColumnValue(IDX_MergeRuleId, mergeRuleId);
    }

    // 凭证状态
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getVoucherStatus() {
        // Uses the same converter as getReverseStatus, because index 30 is also declared String in
        // dtoMeta but exposed as Character.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_VoucherStatus));
    }

    public void setVoucherStatus(Character voucherStatus) {
        // As with the reverse status, a Character goes into a slot whose declared type is String.
        _setParamBufferColumnValue(IDX_VoucherStatus, voucherStatus);
    }

}
