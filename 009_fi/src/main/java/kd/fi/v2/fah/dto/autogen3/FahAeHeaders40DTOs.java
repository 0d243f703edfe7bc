/*
 * Exposes rows of the t_fah_ae_headers table as a typed DTO collection whose values live in a
 * column buffer held by AbstractBaseDTOCollection. Each property is addressed by a fixed IDX_
 * constant. The static dtoMeta lists column names and DataValueTypeEnum types in that same index
 * order, so constants, names and types must stay aligned. Every getter delegates to
 * _getParamBufferColumnValue and every setter to _setParamBufferColumnValue with its index, and
 * the two Character columns are converted through ObjectConverterFactory on read. Getters carry
 * fastjson and Jackson ignore annotations, which keep them out of JSON that either library
 * serializes.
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

@SuppressWarnings("unused")
public class FahAeHeaders40DTOs extends AbstractBaseDTOCollection {

    /**
     * Physical table name. It is both what getTableName reports and the name given to
     * buildSimpleBaseDTOMeta, so changing it here changes both.
     */
    public static final String DTO_TableName = "t_fah_ae_headers";
    /**
     * Entity name returned by getEntityName, kept separate from the table name, which adds a t_
     * prefix.
     */
    public static final String DTO_EntityName = "fah_ae_headers";

    /**
     * Column positions run from 0 to 30. Each value must equal the position of its column in both
     * arrays passed to buildSimpleBaseDTOMeta, and it is the slot that the matching getter and
     * setter address in the buffer. Reordering one without the others would make accessors read
     * another column's value.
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
     * Debit and credit amounts sit at 15 and 16, both typed Amount in dtoMeta and exposed as
     * BigDecimal.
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
     * ReverseStatus (28) and VoucherStatus (30) are typed String in dtoMeta, yet their accessors
     * use Character.
     */
    public static final int IDX_ReverseStatus = 28;
    public static final int IDX_MergeRuleId = 29;
    public static final int IDX_VoucherStatus = 30;
    /**
     * Built once at class load and shared by all instances. The name array and the type array each
     * have 31 entries in IDX order. For example, index 15 pairs "loc_DebitAmt" with Amount, and
     * index 14 pairs "attachments" with Int, which matches the Integer accessor. Adding a column
     * means appending to both arrays and adding an IDX_ constant with the new position.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
            new String[]{"id", "bookTypeId", "bookId", "orgId",
                    "periodId", "typeId", "description", "bizDate",
                    "bookedDate", "src_SysType", "src_SysId", "src_BillType",
                    "src_BillId", "src_BillNo", "attachments", "loc_DebitAmt",
                    "loc_CreditAmt", "loc_CurrencyId", "srcEventId", "acctRuleId",
                    "acctRuleVersion", "acctPurposeId", "acctPurposeVersion", "creatorId",
                    "createTime", "requestId", "mergeGrpKey", "relateId",
                    "reverseStatus", "mergeRuleId", "voucherStatus"},
            new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Date,
                    DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String,
                    DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Int, DataValueTypeEnum.Amount,
                    DataValueTypeEnum.Amount, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String});

    public FahAeHeaders40DTOs() {
        super();
    }

    /**
     * sizeHint is forwarded untouched, and the base class decides how it is used.
     */
    public FahAeHeaders40DTOs(int sizeHint) {
        super(sizeHint);
    }

    /**
     * Returns the static dtoMeta rather than building one, so every instance reports the same
     * column layout.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    // region property get/set
    //Entity名
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        // Returns a constant that does not depend on buffer contents, and the annotations keep it
        // out of fastjson and Jackson output.
        return DTO_EntityName;
    }

    //表名
    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    public String getTableName() {
        // Overrides the base getter with DTO_TableName, the same name dtoMeta was built with.
        return DTO_TableName;
    }

    // 主键
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        // The column read is a generic call whose result type is inferred from this return type. A
        // buffer holding a non-Long at slot 0 would therefore surface here as a
        // ClassCastException. The same holds for the non-Character getters below.
        return _getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long value) {
        // Setters carry no JSON annotations, and each writes its value to the slot named by its
        // IDX_ constant.
        _setParamBufferColumnValue(IDX_Id,value);
    }

    // 账簿类型
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookTypeId() {
        return _getParamBufferColumnValue(IDX_BookTypeId);
    }

    public void setBookTypeId(Long value) {
        _setParamBufferColumnValue(IDX_BookTypeId,value);
    }

    // 账簿
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookId() {
        return _getParamBufferColumnValue(IDX_BookId);
    }

    public void setBookId(Long value) {
        _setParamBufferColumnValue(IDX_BookId,value);
    }

    // 组织
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() {
        return _getParamBufferColumnValue(IDX_OrgId);
    }

    public void setOrgId(Long value) {
        _setParamBufferColumnValue(IDX_OrgId,value);
    }

    // 期间
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getPeriodId() {
        return _getParamBufferColumnValue(IDX_PeriodId);
    }

    public void setPeriodId(Long value) {
        _setParamBufferColumnValue(IDX_PeriodId,value);
    }

    // 业务类型
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getTypeId() {
        return _getParamBufferColumnValue(IDX_TypeId);
    }

    public void setTypeId(Long value) {
        _setParamBufferColumnValue(IDX_TypeId,value);
    }

    // 摘要
    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription() {
        // Description is registered as String at index 6 and is read back without conversion.
        return _getParamBufferColumnValue(IDX_Description);
    }

    public void setDescription(String value) {
        _setParamBufferColumnValue(IDX_Description,value);
    }

    // 业务日期
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBizDate() {
        // The Date columns (bizDate 7, bookedDate 8, createTime 24) are typed Date in dtoMeta and
        // returned as java.util.Date.
        return _getParamBufferColumnValue(IDX_BizDate);
    }

    public void setBizDate(Date value) {
        _setParamBufferColumnValue(IDX_BizDate,value);
    }

    // 记账日期
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBookedDate() {
        return _getParamBufferColumnValue(IDX_BookedDate);
    }

    public void setBookedDate(Date value) {
        _setParamBufferColumnValue(IDX_BookedDate,value);
    }

    // 来源系统类型
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysType() {
        // Registered as BaseProp at index 9, like the id columns, and therefore read as Long.
        return _getParamBufferColumnValue(IDX_Src_SysType);
    }

    public void setSrc_SysType(Long value) {
        _setParamBufferColumnValue(IDX_Src_SysType,value);
    }

    // 来源系统
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysId() {
        return _getParamBufferColumnValue(IDX_Src_SysId);
    }

    public void setSrc_SysId(Long value) {
        _setParamBufferColumnValue(IDX_Src_SysId,value);
    }

    // 来源单据类型
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillType() {
        // Src_BillType is typed String at index 11, unlike the Long source system fields beside
        // it.
        return _getParamBufferColumnValue(IDX_Src_BillType);
    }

    public void setSrc_BillType(String value) {
        _setParamBufferColumnValue(IDX_Src_BillType,value);
    }

    // 来源单据标识
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_BillId() {
        return _getParamBufferColumnValue(IDX_Src_BillId);
    }

    public void setSrc_BillId(Long value) {
        _setParamBufferColumnValue(IDX_Src_BillId,value);
    }

    // 来源单据编号
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillNo() {
        return _getParamBufferColumnValue(IDX_Src_BillNo);
    }

    public void setSrc_BillNo(String value) {
        _setParamBufferColumnValue(IDX_Src_BillNo,value);
    }

    // 附件数量
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAttachments() {
        // Attachments is an Int column at index 14 and is returned as stored, as an Integer.
        return _getParamBufferColumnValue(IDX_Attachments);
    }

    public void setAttachments(Integer value) {
        _setParamBufferColumnValue(IDX_Attachments,value);
    }

    // 本位币借方金额
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLoc_DebitAmt() {
        // Debit total at index 15. The credit total at 16 is read the same way, and no balance
        // check between the two is made here.
        return _getParamBufferColumnValue(IDX_Loc_DebitAmt);
    }

    public void setLoc_DebitAmt(BigDecimal value) {
        _setParamBufferColumnValue(IDX_Loc_DebitAmt,value);
    }

    // 本位币贷方金额
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLoc_CreditAmt() {
        return _getParamBufferColumnValue(IDX_Loc_CreditAmt);
    }

    public void setLoc_CreditAmt(BigDecimal value) {
        _setParamBufferColumnValue(IDX_Loc_CreditAmt,value);
    }

    // 本位币币别
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getLoc_CurrencyId() {
        return _getParamBufferColumnValue(IDX_Loc_CurrencyId);
    }

    public void setLoc_CurrencyId(Long value) {
        _setParamBufferColumnValue(IDX_Loc_CurrencyId,value);
    }

    // 事件
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrcEventId() {
        return _getParamBufferColumnValue(IDX_SrcEventId);
    }

    public void setSrcEventId(Long value) {
        _setParamBufferColumnValue(IDX_SrcEventId,value);
    }

    // 会计规则
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctRuleId() {
        return _getParamBufferColumnValue(IDX_AcctRuleId);
    }

    public void setAcctRuleId(Long value) {
        _setParamBufferColumnValue(IDX_AcctRuleId,value);
    }

    // 规则版本
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAcctRuleVersion() {
        // The rule and purpose versions (20 and 22) are Int columns, each paired with the Long id
        // just before it.
        return _getParamBufferColumnValue(IDX_AcctRuleVersion);
    }

    public void setAcctRuleVersion(Integer value) {
        _setParamBufferColumnValue(IDX_AcctRuleVersion,value);
    }

    // 核算目的
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctPurposeId() {
        return _getParamBufferColumnValue(IDX_AcctPurposeId);
    }

    public void setAcctPurposeId(Long value) {
        _setParamBufferColumnValue(IDX_AcctPurposeId,value);
    }

    // 目的版本
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAcctPurposeVersion() {
        return _getParamBufferColumnValue(IDX_AcctPurposeVersion);
    }

    public void setAcctPurposeVersion(Integer value) {
        _setParamBufferColumnValue(IDX_AcctPurposeVersion,value);
    }

    // 创建人
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorId() {
        return _getParamBufferColumnValue(IDX_CreatorId);
    }

    public void setCreatorId(Long value) {
        _setParamBufferColumnValue(IDX_CreatorId,value);
    }

    // 创建日期
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime() {
        return _getParamBufferColumnValue(IDX_CreateTime);
    }

    public void setCreateTime(Date value) {
        _setParamBufferColumnValue(IDX_CreateTime,value);
    }

    // 请求ID
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId() {
        return _getParamBufferColumnValue(IDX_RequestId);
    }

    public void setRequestId(Long value) {
        _setParamBufferColumnValue(IDX_RequestId,value);
    }

    // 合并组关键字
    @JSONField(serialize = false)
    @JsonIgnore
    public String getMergeGrpKey() {
        // MergeGrpKey is a String column at index 26, unlike the Long MergeRuleId at 29.
        return _getParamBufferColumnValue(IDX_MergeGrpKey);
    }

    public void setMergeGrpKey(String value) {
        _setParamBufferColumnValue(IDX_MergeGrpKey,value);
    }

    // 关联标识
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRelateId() {
        return _getParamBufferColumnValue(IDX_RelateId);
    }

    public void setRelateId(Long value) {
        _setParamBufferColumnValue(IDX_RelateId,value);
    }

    // 冲销状态
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getReverseStatus() {
        // Column 28 is registered as String in dtoMeta while this getter returns Character. The
        // raw value therefore goes through ObjectConverterFactory.getCharacter instead of the
        // direct generic cast the other getters rely on.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseStatus));
    }

    public void setReverseStatus(Character value) {
        // Stores the Character as given, and only the getter applies a conversion.
        _setParamBufferColumnValue(IDX_ReverseStatus,value);
    }

    // 合并规则
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMergeRuleId() {
        return _getParamBufferColumnValue(IDX_MergeRuleId);
    }

    public void setMergeRuleId(Long value) {
        _setParamBufferColumnValue(IDX_MergeRuleId,value);
    }

    // 生成凭证状态
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getVoucherStatus() {
        // Applies the same conversion as getReverseStatus, for the String-typed column at index
        // 30.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_VoucherStatus));
    }

    public void setVoucherStatus(Character value) {
        // Writes the last column, index 30. As with reverse status, the setter stores the
        // Character unconverted.
        _setParamBufferColumnValue(IDX_VoucherStatus,value);
    }

// endregion property get/set

}
