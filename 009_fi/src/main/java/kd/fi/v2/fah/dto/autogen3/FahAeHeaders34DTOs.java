/*
 * Keeps the values of the t_fah_ae_headers table in a buffer, one slot per column, which the base
 * collection class manages. Each typed getter and setter reads or writes one slot through an IDX_
 * constant. The static dtoMeta pairs each column name with a DataValueTypeEnum in the same index
 * order, and getDtoMeta hands it to the base class. Getters are hidden from both fastjson and
 * Jackson serialization, while setters carry no annotation. The two status columns are read back
 * through ObjectConverterFactory.getCharacter, and every other getter uses a plain cast.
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
 * t_fah_ae_headers的DTO 不要手工修改此文件，该文件由生成工具生成。如果表结构有变更，直接重新生成即可
 */
public class FahAeHeaders34DTOs extends AbstractBaseDTOCollection {

    /**
     * Delegates to the base no-arg constructor, so the buffer setup is whatever the base class
     * does by default.
     */
    public FahAeHeaders34DTOs() {
        super();
    }

    /**
     * Passes initialSize straight to the base class, which decides how the number is used.
     */
    public FahAeHeaders34DTOs(int initialSize) {
        super(initialSize);
    }

    /**
     * The same constant goes to buildSimpleBaseDTOMeta and is returned by getTableName, so the
     * metadata and the instance always report the same table.
     */
    public static final String DTO_TableName = "t_fah_ae_headers";

    /**
     * 对应的实体对象标识
     */
    public static final String DTO_EntityName = "fah_ae_headers";

    /**
     * Every instance returns the one static dtoMeta, so all instances of this class share a single
     * column layout.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Excluded from fastjson and Jackson output, so the entity name is never written as a JSON
     * property even though it is a public getter.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Marked like getEntityName, so the table name is never serialized as a property.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    /**
     * Each IDX_ value is a position in both arrays of dtoMeta. For example, IDX_Loc_DebitAmt = 15
     * selects the sixteenth name "loc_DebitAmt" and the sixteenth type Amount. Reordering a
     * constant without reordering both arrays would make the accessors read and write the wrong
     * column.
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
     * Both arrays hold 31 entries, indexes 0 to 30, one per IDX_ constant. The type at each index
     * matches the Java type its getter casts to: Date at 7, 8 and 24, Int at 14, 20 and 22, and
     * Amount at 15 and 16. The reverseStatus and voucherStatus columns (28 and 30) are typed
     * String here, and their getters convert to Character.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
            new String[] {"id", "bookTypeId", "bookId", "orgId", "periodId", "typeId", "description", "bizDate", "bookedDate", "src_SysType", "src_SysId", "src_BillType", "src_BillId", "src_BillNo", "attachments", "loc_DebitAmt", "loc_CreditAmt", "loc_CurrencyId", "srcEventId", "acctRuleId", "acctRuleVersion", "acctPurposeId", "acctPurposeVersion", "creatorId", "createTime", "requestId", "mergeGrpKey", "relateId", "reverseStatus", "mergeRuleId", "voucherStatus"},
            new DataValueTypeEnum[] {DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Int, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String});

    /**
     * 主键
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        // Casts the raw slot value to Long. A null slot returns null, and a slot holding any other
        // type throws ClassCastException here rather than at the setter.
        return (Long)_getParamBufferColumnValue(IDX_Id);
    }

    /**
     * 主键
     */
    public void setId(Long id) {
        // Stores the Long as given. There is no conversion or check, so null clears the slot.
        _setParamBufferColumnValue(IDX_Id, id);
    }

    /**
     * 账簿类型
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookTypeId() {
        // Same cast-based read as getId, using slot 1 (typed BaseProp in dtoMeta).
        return (Long)_getParamBufferColumnValue(IDX_BookTypeId);
    }

    /**
     * 账簿类型
     */
    public void setBookTypeId(Long bookTypeId) {
        _setParamBufferColumnValue(IDX_BookTypeId, bookTypeId);
    }

    /**
     * 核算维度组合
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookId() {
        return (Long)_getParamBufferColumnValue(IDX_BookId);
    }

    /**
     * 核算维度组合
     */
    public void setBookId(Long bookId) {
        _setParamBufferColumnValue(IDX_BookId, bookId);
    }

    /**
     * 核算主体
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() {
        // Reads slot 3 by cast. Like the other Long getters, it depends on the slot having been
        // set with a Long.
        return (Long)_getParamBufferColumnValue(IDX_OrgId);
    }

    /**
     * 核算主体
     */
    public void setOrgId(Long orgId) {
        _setParamBufferColumnValue(IDX_OrgId, orgId);
    }

    /**
     * 会计期间
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getPeriodId() {
        return (Long)_getParamBufferColumnValue(IDX_PeriodId);
    }

    /**
     * 会计期间
     */
    public void setPeriodId(Long periodId) {
        _setParamBufferColumnValue(IDX_PeriodId, periodId);
    }

    /**
     * 分录类型
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getTypeId() {
        return (Long)_getParamBufferColumnValue(IDX_TypeId);
    }

    /**
     * 分录类型
     */
    public void setTypeId(Long typeId) {
        _setParamBufferColumnValue(IDX_TypeId, typeId);
    }

    /**
     * 摘要描述
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription() {
        // Casts slot 6 to String; a null slot yields null.
        return (String)_getParamBufferColumnValue(IDX_Description);
    }

    /**
     * 摘要描述
     */
    public void setDescription(String description) {
        _setParamBufferColumnValue(IDX_Description, description);
    }

    /**
     * 业务日期
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBizDate() {
        // Casts slot 7 to java.util.Date, matching the Date type at index 7 of dtoMeta.
        return (Date)_getParamBufferColumnValue(IDX_BizDate);
    }

    /**
     * 业务日期
     */
    public void setBizDate(Date bizDate) {
        // Stores the Date reference itself. Changing the Date object afterwards changes what
        // getBizDate returns.
        _setParamBufferColumnValue(IDX_BizDate, bizDate);
    }

    /**
     * 入账日期
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBookedDate() {
        return (Date)_getParamBufferColumnValue(IDX_BookedDate);
    }

    /**
     * 入账日期
     */
    public void setBookedDate(Date bookedDate) {
        _setParamBufferColumnValue(IDX_BookedDate, bookedDate);
    }

    /**
     * 来源系统类型
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysType() {
        // Slot 9 is BaseProp in dtoMeta and read as Long, like the other id-style columns.
        return (Long)_getParamBufferColumnValue(IDX_Src_SysType);
    }

    /**
     * 来源系统类型
     */
    public void setSrc_SysType(Long src_SysType) {
        _setParamBufferColumnValue(IDX_Src_SysType, src_SysType);
    }

    /**
     * 来源系统
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysId() {
        return (Long)_getParamBufferColumnValue(IDX_Src_SysId);
    }

    /**
     * 来源系统
     */
    public void setSrc_SysId(Long src_SysId) {
        _setParamBufferColumnValue(IDX_Src_SysId, src_SysId);
    }

    /**
     * 来源单据类型
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillType() {
        // Unlike its neighbouring source columns, slot 11 is String in dtoMeta, so it is cast to
        // String rather than Long.
        return (String)_getParamBufferColumnValue(IDX_Src_BillType);
    }

    /**
     * 来源单据类型
     */
    public void setSrc_BillType(String src_BillType) {
        _setParamBufferColumnValue(IDX_Src_BillType, src_BillType);
    }

    /**
     * 来源单据ID
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_BillId() {
        return (Long)_getParamBufferColumnValue(IDX_Src_BillId);
    }

    /**
     * 来源单据ID
     */
    public void setSrc_BillId(Long src_BillId) {
        _setParamBufferColumnValue(IDX_Src_BillId, src_BillId);
    }

    /**
     * 来源单据号
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillNo() {
        // Slot 13 is a String column, so the bill number is kept as text and not as an id.
        return (String)_getParamBufferColumnValue(IDX_Src_BillNo);
    }

    /**
     * 来源单据号
     */
    public void setSrc_BillNo(String src_BillNo) {
        _setParamBufferColumnValue(IDX_Src_BillNo, src_BillNo);
    }

    /**
     * 附件数
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAttachments() {
        // Casts slot 14 to Integer, matching the Int type at index 14 of dtoMeta.
        return (Integer)_getParamBufferColumnValue(IDX_Attachments);
    }

    /**
     * 附件数
     */
    public void setAttachments(Integer attachments) {
        _setParamBufferColumnValue(IDX_Attachments, attachments);
    }

    /**
     * 本币借方金额
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLoc_DebitAmt() {
        // Casts slot 15 to BigDecimal, the Java type used for the Amount column type.
        return (BigDecimal)_getParamBufferColumnValue(IDX_Loc_DebitAmt);
    }

    /**
     * 本币借方金额
     */
    public void setLoc_DebitAmt(BigDecimal loc_DebitAmt) {
        _setParamBufferColumnValue(IDX_Loc_DebitAmt, loc_DebitAmt);
    }

    /**
     * 本币贷方金额
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLoc_CreditAmt() {
        // Slot 16 is the other Amount column. It is read the same way as the debit amount, with no
        // check that it matches the debit side.
        return (BigDecimal)_getParamBufferColumnValue(IDX_Loc_CreditAmt);
    }

    /**
     * 本币贷方金额
     */
    public void setLoc_CreditAmt(BigDecimal loc_CreditAmt) {
        _setParamBufferColumnValue(IDX_Loc_CreditAmt, loc_CreditAmt);
    }

    /**
     * 本位币
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getLoc_CurrencyId() {
        return (Long)_getParamBufferColumnValue(IDX_Loc_CurrencyId);
    }

    /**
     * 本位币
     */
    public void setLoc_CurrencyId(Long loc_CurrencyId) {
        _setParamBufferColumnValue(IDX_Loc_CurrencyId, loc_CurrencyId);
    }

    /**
     * 归属业务事件
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrcEventId() {
        return (Long)_getParamBufferColumnValue(IDX_SrcEventId);
    }

    /**
     * 归属业务事件
     */
    public void setSrcEventId(Long srcEventId) {
        _setParamBufferColumnValue(IDX_SrcEventId, srcEventId);
    }

    /**
     * 使用方案
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctRuleId() {
        return (Long)_getParamBufferColumnValue(IDX_AcctRuleId);
    }

    /**
     * 使用方案
     */
    public void setAcctRuleId(Long acctRuleId) {
        _setParamBufferColumnValue(IDX_AcctRuleId, acctRuleId);
    }

    /**
     * 使用方案版本号
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAcctRuleVersion() {
        // Slot 20 is Int in dtoMeta, so the rule version is an Integer while the rule itself (slot
        // 19) is a Long.
        return (Integer)_getParamBufferColumnValue(IDX_AcctRuleVersion);
    }

    /**
     * 使用方案版本号
     */
    public void setAcctRuleVersion(Integer acctRuleVersion) {
        _setParamBufferColumnValue(IDX_AcctRuleVersion, acctRuleVersion);
    }

    /**
     * 使用目的
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctPurposeId() {
        return (Long)_getParamBufferColumnValue(IDX_AcctPurposeId);
    }

    /**
     * 使用目的
     */
    public void setAcctPurposeId(Long acctPurposeId) {
        _setParamBufferColumnValue(IDX_AcctPurposeId, acctPurposeId);
    }

    /**
     * 使用目的版本号
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAcctPurposeVersion() {
        // Slot 22 is the Int version paired with the Long purpose id in slot 21.
        return (Integer)_getParamBufferColumnValue(IDX_AcctPurposeVersion);
    }

    /**
     * 使用目的版本号
     */
    public void setAcctPurposeVersion(Integer acctPurposeVersion) {
        _setParamBufferColumnValue(IDX_AcctPurposeVersion, acctPurposeVersion);
    }

    /**
     * 创建人
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorId() {
        return (Long)_getParamBufferColumnValue(IDX_CreatorId);
    }

    /**
     * 创建人
     */
    public void setCreatorId(Long creatorId) {
        _setParamBufferColumnValue(IDX_CreatorId, creatorId);
    }

    /**
     * 创建时间
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime() {
        // Reads slot 24, the third Date column, by cast.
        return (Date)_getParamBufferColumnValue(IDX_CreateTime);
    }

    /**
     * 创建时间
     */
    public void setCreateTime(Date createTime) {
        _setParamBufferColumnValue(IDX_CreateTime, createTime);
    }

    /**
     * 跟踪号
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId() {
        return (Long)_getParamBufferColumnValue(IDX_RequestId);
    }

    /**
     * 跟踪号
     */
    public void setRequestId(Long requestId) {
        _setParamBufferColumnValue(IDX_RequestId, requestId);
    }

    /**
     * 合并分组键
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getMergeGrpKey() {
        // Slot 26 is String in dtoMeta, so the grouping key is free text rather than an id.
        return (String)_getParamBufferColumnValue(IDX_MergeGrpKey);
    }

    /**
     * 合并分组键
     */
    public void setMergeGrpKey(String mergeGrpKey) {
        _setParamBufferColumnValue(IDX_MergeGrpKey, mergeGrpKey);
    }

    /**
     * 分录组关联来源分录id
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRelateId() {
        // Reads slot 27 by cast as a Long id.
        return (Long)_getParamBufferColumnValue(IDX_RelateId);
    }

    /**
     * 分录组关联来源分录id
     */
    public void setRelateId(Long relateId) {
        _setParamBufferColumnValue(IDX_RelateId, relateId);
    }

    /**
     * 反向状态(数据生命周期)
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getReverseStatus() {
        // Instead of a cast, passes the raw slot value to ObjectConverterFactory.getCharacter. The
        // result therefore depends on that converter for whatever value type the slot holds.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseStatus));
    }

    /**
     * 反向状态(数据生命周期)
     */
    public void setReverseStatus(Character reverseStatus) {
        // Stores the Character as given. No conversion happens on write, only on read through
        // getCharacter.
        _setParamBufferColumnValue(IDX_ReverseStatus, reverseStatus);
    }

    /**
     * 合并规则
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMergeRuleId() {
        // Reads slot 29, a BaseProp column, by cast as Long.
        return (Long)_getParamBufferColumnValue(IDX_MergeRuleId);
    }

    /**
     * 合并规则
     */
    public void setMergeRuleId(Long mergeRuleId) {
        _setParamBufferColumnValue(IDX_MergeRuleId, mergeRuleId);
    }

    /**
     * 凭证状态
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getVoucherStatus() {
        // Converts slot 30 through getCharacter in the same way as getReverseStatus, because this
        // column is also String in dtoMeta but exposed as Character.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_VoucherStatus));
    }

    /**
     * 凭证状态
     */
    public void setVoucherStatus(Character voucherStatus) {
        // Writes the Character as is, so the read path and not the write path decides how a stored
        // value becomes a Character.
        _setParamBufferColumnValue(IDX_VoucherStatus, voucherStatus);
    }

}
