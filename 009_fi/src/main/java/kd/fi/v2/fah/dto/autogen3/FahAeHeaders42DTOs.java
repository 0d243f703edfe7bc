/*
 * Holds rows of voucher header data for table t_fah_ae_headers as a column-indexed collection,
 * exposing each of the 31 columns through a typed getter and setter pair. Each accessor passes its
 * IDX_ constant to the inherited _getParamBufferColumnValue or _setParamBufferColumnValue, so the
 * buffer lookup itself lives in AbstractBaseDTOCollection. The static dtoMeta pairs every index
 * with a field name and a DataValueTypeEnum, and getDtoMeta hands that same object to the
 * superclass. Each IDX_ value must equal the position of its name and type in the two meta arrays,
 * so adding or reordering a column means changing all three together.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.math.BigDecimal;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

@SuppressWarnings({"UnnecessaryModifier", "unused"})
public class FahAeHeaders42DTOs extends AbstractBaseDTOCollection {

    // Used both to build dtoMeta and as the value returned by getTableName, so the two always
    // report the same table.
    public static final String DTO_TableName = "t_fah_ae_headers";//Table Name: t_fah_ae_headers

    // Returned only by getEntityName; it is kept separate from DTO_TableName, which carries the t_
    // prefix this one lacks.
    public static final String DTO_EntityName = "fah_ae_headers";//Real Entity Name: fah_ae_headers

    //编码,编码 column index
    public static final int IDX_Id = 0; //编码
    //核算账簿类型,核算账簿类型 column index
    public static final int IDX_BookTypeId = 1; //核算账簿类型
    //核算账簿,核算账簿 column index
    public static final int IDX_BookId = 2; //核算账簿
    //组织,组织 column index
    public static final int IDX_OrgId = 3; //组织
    //会计期间,会计期间 column index
    public static final int IDX_PeriodId = 4; //会计期间
    //凭证类型,凭证类型 column index
    public static final int IDX_TypeId = 5; //凭证类型
    //摘要,摘要 column index
    public static final int IDX_Description = 6; //摘要
    //业务日期,业务日期 column index
    public static final int IDX_BizDate = 7; //业务日期
    //记账日期,记账日期 column index
    public static final int IDX_BookedDate = 8; //记账日期
    //交易系统类型,交易系统类型 column index
    public static final int IDX_Src_SysType = 9; //交易系统类型
    //组合事件源,组合事件源 column index
    public static final int IDX_Src_SysId = 10; //组合事件源
    //来源单据类型,来源单据类型 column index
    public static final int IDX_Src_BillType = 11; //来源单据类型
    //来源单据单据ID,来源单据单据ID column index
    public static final int IDX_Src_BillId = 12; //来源单据单据ID
    //来源单据单据编号(前端可选),来源单据单据编号(前端可选) column index
    public static final int IDX_Src_BillNo = 13; //来源单据单据编号(前端可选)
    //附单据数,附单据数 column index
    public static final int IDX_Attachments = 14; //附单据数
    //借方原币金额,借方原币金额 column index
    public static final int IDX_Loc_DebitAmt = 15; //借方原币金额
    //贷方原币金额,贷方原币金额 column index
    public static final int IDX_Loc_CreditAmt = 16; //贷方原币金额
    //原币币别,原币币别 column index
    public static final int IDX_Loc_CurrencyId = 17; //原币币别
    //事件ID,事件ID column index
    public static final int IDX_SrcEventId = 18; //事件ID
    //核算规则（快照）,核算规则（快照） column index
    public static final int IDX_AcctRuleId = 19; //核算规则（快照）
    //核算规则版本（快照）,核算规则版本（快照） column index
    public static final int IDX_AcctRuleVersion = 20; //核算规则版本（快照）
    //核算用途（快照）,核算用途（快照） column index
    public static final int IDX_AcctPurposeId = 21; //核算用途（快照）
    //核算用途版本（快照）,核算用途版本（快照） column index
    public static final int IDX_AcctPurposeVersion = 22; //核算用途版本（快照）
    //创建人,创建人 column index
    public static final int IDX_CreatorId = 23; //创建人
    //创建时间,创建时间 column index
    public static final int IDX_CreateTime = 24; //创建时间
    //请求标识,请求标识 column index
    public static final int IDX_RequestId = 25; //请求标识
    //合并分组标识,合并分组标识 column index
    public static final int IDX_MergeGrpKey = 26; //合并分组标识
    //关联凭证,关联凭证 column index
    public static final int IDX_RelateId = 27; //关联凭证
    //冲销状态,冲销状态 column index
    public static final int IDX_ReverseStatus = 28; //冲销状态
    //合并规则,合并规则 column index
    public static final int IDX_MergeRuleId = 29; //合并规则
    //凭证状态,凭证状态 column index
    public static final int IDX_VoucherStatus = 30; //凭证状态

    //DTO Meta (keep as static,because all of dto can share this object)
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
            new String[]{
                    "id",
                    "bookTypeId",
                    "bookId",
                    "orgId",
                    "periodId",
                    "typeId",
                    "description",
                    "bizDate",
                    "bookedDate",
                    "src_SysType",
                    "src_SysId",
                    "src_BillType",
                    "src_BillId",
                    "src_BillNo",
                    "attachments",
                    "loc_DebitAmt",
                    "loc_CreditAmt",
                    "loc_CurrencyId",
                    "srcEventId",
                    "acctRuleId",
                    "acctRuleVersion",
                    "acctPurposeId",
                    "acctPurposeVersion",
                    "creatorId",
                    "createTime",
                    "requestId",
                    "mergeGrpKey",
                    "relateId",
                    "reverseStatus",
                    "mergeRuleId",
                    "voucherStatus",
            },
            new DataValueTypeEnum[]{
                    DataValueTypeEnum.BaseProp,//編碼
                    DataValueTypeEnum.BaseProp,//核算账簿类型
                    DataValueTypeEnum.BaseProp,//核算账簿
                    DataValueTypeEnum.BaseProp,//组织
                    DataValueTypeEnum.BaseProp,//会计期间
                    DataValueTypeEnum.BaseProp,//凭证类型
                    DataValueTypeEnum.String,//摘要
                    DataValueTypeEnum.Date,//业务日期
                    DataValueTypeEnum.Date,//记账日期
                    DataValueTypeEnum.BaseProp,//交易系统类型
                    DataValueTypeEnum.BaseProp,//组合事件源
                    DataValueTypeEnum.String,//来源单据类型
                    DataValueTypeEnum.BaseProp,//来源单据单据ID
                    DataValueTypeEnum.String,//来源单据单据编号(前端可选)
                    DataValueTypeEnum.Int,//附单据数
                    DataValueTypeEnum.Amount,//借方原币金额
                    DataValueTypeEnum.Amount,//贷方原币金额
                    DataValueTypeEnum.BaseProp,//原币币别
                    DataValueTypeEnum.BaseProp,//事件ID
                    DataValueTypeEnum.BaseProp,//核算规则（快照）
                    DataValueTypeEnum.Int,//核算规则版本（快照）
                    DataValueTypeEnum.BaseProp,//核算用途（快照）
                    DataValueTypeEnum.Int,//核算用途版本（快照）
                    DataValueTypeEnum.BaseProp,//创建人
                    DataValueTypeEnum.Date,//创建时间
                    DataValueTypeEnum.BaseProp,//请求标识
                    DataValueTypeEnum.String,//合并分组标识
                    DataValueTypeEnum.BaseProp,//关联凭证
                    DataValueTypeEnum.String,//冲销状态
                    DataValueTypeEnum.BaseProp,//合并规则
                    DataValueTypeEnum.String,//凭证状态
            });


    // Leaves the choice of initial row storage to the no-argument AbstractBaseDTOCollection
    // constructor.
    public FahAeHeaders42DTOs() {
        super();
    }

    // Hands rowCount to the matching superclass constructor unchanged; no range check is made
    // here, so zero or negative counts are whatever the superclass accepts.
    public FahAeHeaders42DTOs(int rowCount) {
        super(rowCount);
    }

    // Returns the one static meta shared by every instance, so all collections of this class agree
    // on column order and value types without each building its own copy.
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    // Both the fastjson and the Jackson annotation are needed to keep the entity name out of JSON
    // output, because each library reads only its own annotation.
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    // Overrides the superclass table name; it is likewise hidden from both JSON libraries, so
    // serialized output carries row data rather than this constant.
    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    public String getTableName() {
        return DTO_TableName;
    }

    //编码
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        // Column 0 is the first entry, "id", typed BaseProp in dtoMeta; the cast means any
        // non-Long object stored there, such as an Integer, throws ClassCastException here, while
        // null passes through as null.
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }

    // The Long parameter is what keeps the getter's cast valid; the setter itself does no
    // conversion or null check before storing.
    public void setId(final Long value) {
        _setParamBufferColumnValue(IDX_Id, value);
    }

    //核算账簿类型
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookTypeId() {
        // Reads column 1, "bookTypeId"; like the other BaseProp columns it is read back as a Long
        // identifier.
        return (Long) _getParamBufferColumnValue(IDX_BookTypeId);
    }

    public void setBookTypeId(final Long value) {
        _setParamBufferColumnValue(IDX_BookTypeId, value);
    }

    //核算账簿
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookId() {
        // Column 2 matches "bookId" in the name array; an index mismatch here would silently
        // return another column's value.
        return (Long) _getParamBufferColumnValue(IDX_BookId);
    }

    public void setBookId(final Long value) {
        _setParamBufferColumnValue(IDX_BookId, value);
    }

    //组织
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() {
        // Column 3 holds the organisation identifier as a Long.
        return (Long) _getParamBufferColumnValue(IDX_OrgId);
    }

    public void setOrgId(final Long value) {
        _setParamBufferColumnValue(IDX_OrgId, value);
    }

    //会计期间
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getPeriodId() {
        // Column 4 holds the accounting period identifier as a Long.
        return (Long) _getParamBufferColumnValue(IDX_PeriodId);
    }

    public void setPeriodId(final Long value) {
        _setParamBufferColumnValue(IDX_PeriodId, value);
    }

    //凭证类型
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getTypeId() {
        // Column 5 is declared BaseProp, so the voucher type is kept as a Long identifier rather
        // than a code string.
        return (Long) _getParamBufferColumnValue(IDX_TypeId);
    }

    public void setTypeId(final Long value) {
        _setParamBufferColumnValue(IDX_TypeId, value);
    }

    //摘要
    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription() {
        // Column 6 is the first String-typed column in dtoMeta, so this getter casts to String
        // instead of Long.
        return (String) _getParamBufferColumnValue(IDX_Description);
    }

    public void setDescription(final String value) {
        _setParamBufferColumnValue(IDX_Description, value);
    }

    //业务日期
    @JSONField(serialize = false)
    @JsonIgnore
    public java.util.Date getBizDate() {
        // Columns 7, 8 and 24 are declared Date in dtoMeta and surface as java.util.Date, not a
        // newer time type.
        return (java.util.Date) _getParamBufferColumnValue(IDX_BizDate);
    }

    public void setBizDate(final java.util.Date value) {
        _setParamBufferColumnValue(IDX_BizDate, value);
    }

    //记账日期
    @JSONField(serialize = false)
    @JsonIgnore
    public java.util.Date getBookedDate() {
        // Column 8, the booked date, is a separate value from the business date in column 7;
        // neither setter derives one from the other.
        return (java.util.Date) _getParamBufferColumnValue(IDX_BookedDate);
    }

    public void setBookedDate(final java.util.Date value) {
        _setParamBufferColumnValue(IDX_BookedDate, value);
    }

    //交易系统类型
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysType() {
        // Column 9 is BaseProp, so the source system type is a Long identifier.
        return (Long) _getParamBufferColumnValue(IDX_Src_SysType);
    }

    public void setSrc_SysType(final Long value) {
        _setParamBufferColumnValue(IDX_Src_SysType, value);
    }

    //组合事件源
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysId() {
        return (Long) _getParamBufferColumnValue(IDX_Src_SysId);
    }

    public void setSrc_SysId(final Long value) {
        _setParamBufferColumnValue(IDX_Src_SysId, value);
    }

    //来源单据类型
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillType() {
        // Unlike the neighbouring source columns, column 11 is declared String in dtoMeta, so the
        // bill type is read back as a String.
        return (String) _getParamBufferColumnValue(IDX_Src_BillType);
    }

    public void setSrc_BillType(final String value) {
        _setParamBufferColumnValue(IDX_Src_BillType, value);
    }

    //来源单据单据ID
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_BillId() {
        // Column 12 stores the source bill's identifier as a Long, separate from the bill number
        // string in column 13.
        return (Long) _getParamBufferColumnValue(IDX_Src_BillId);
    }

    public void setSrc_BillId(final Long value) {
        _setParamBufferColumnValue(IDX_Src_BillId, value);
    }

    //来源单据单据编号(前端可选)
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillNo() {
        // Column 13 is a String; null comes back unchanged when no number was set.
        return (String) _getParamBufferColumnValue(IDX_Src_BillNo);
    }

    public void setSrc_BillNo(final String value) {
        _setParamBufferColumnValue(IDX_Src_BillNo, value);
    }

    //附单据数
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAttachments() {
        // Column 14 is declared Int, so the attachment count is boxed as Integer and a null return
        // is possible.
        return (Integer) _getParamBufferColumnValue(IDX_Attachments);
    }

    public void setAttachments(final Integer value) {
        _setParamBufferColumnValue(IDX_Attachments, value);
    }

    //借方原币金额
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLoc_DebitAmt() {
        // Column 15 is declared Amount, which maps to BigDecimal; for example getLoc_DebitAmt
        // reads index 15, the sixteenth entry "loc_DebitAmt".
        return (BigDecimal) _getParamBufferColumnValue(IDX_Loc_DebitAmt);
    }

    public void setLoc_DebitAmt(final BigDecimal value) {
        _setParamBufferColumnValue(IDX_Loc_DebitAmt, value);
    }

    //贷方原币金额
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLoc_CreditAmt() {
        // Column 16 is the seventeenth meta entry, "loc_CreditAmt", also Amount; debit and credit
        // are held apart, and nothing here checks that they balance.
        return (BigDecimal) _getParamBufferColumnValue(IDX_Loc_CreditAmt);
    }

    public void setLoc_CreditAmt(final BigDecimal value) {
        _setParamBufferColumnValue(IDX_Loc_CreditAmt, value);
    }

    //原币币别
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getLoc_CurrencyId() {
        // Column 17 identifies the currency that the two amounts in columns 15 and 16 are
        // expressed in.
        return (Long) _getParamBufferColumnValue(IDX_Loc_CurrencyId);
    }

    public void setLoc_CurrencyId(final Long value) {
        _setParamBufferColumnValue(IDX_Loc_CurrencyId, value);
    }

    //事件ID
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrcEventId() {
        // Column 18 holds the source event identifier as a Long.
        return (Long) _getParamBufferColumnValue(IDX_SrcEventId);
    }

    public void setSrcEventId(final Long value) {
        _setParamBufferColumnValue(IDX_SrcEventId, value);
    }

    //核算规则（快照）
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctRuleId() {
        // Columns 19 to 22 pair a rule or purpose identifier with its version, so the id and
        // version setters are called separately to record one snapshot.
        return (Long) _getParamBufferColumnValue(IDX_AcctRuleId);
    }

    public void setAcctRuleId(final Long value) {
        _setParamBufferColumnValue(IDX_AcctRuleId, value);
    }

    //核算规则版本（快照）
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAcctRuleVersion() {
        // Column 20 is declared Int, so the version is an Integer rather than a Long.
        return (Integer) _getParamBufferColumnValue(IDX_AcctRuleVersion);
    }

    public void setAcctRuleVersion(final Integer value) {
        _setParamBufferColumnValue(IDX_AcctRuleVersion, value);
    }

    //核算用途（快照）
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctPurposeId() {
        return (Long) _getParamBufferColumnValue(IDX_AcctPurposeId);
    }

    public void setAcctPurposeId(final Long value) {
        _setParamBufferColumnValue(IDX_AcctPurposeId, value);
    }

    //核算用途版本（快照）
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAcctPurposeVersion() {
        // Column 22 is declared Int, matching the rule version in column 20.
        return (Integer) _getParamBufferColumnValue(IDX_AcctPurposeVersion);
    }

    public void setAcctPurposeVersion(final Integer value) {
        _setParamBufferColumnValue(IDX_AcctPurposeVersion, value);
    }

    //创建人
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorId() {
        // Column 23 holds the creating user's identifier as a Long.
        return (Long) _getParamBufferColumnValue(IDX_CreatorId);
    }

    public void setCreatorId(final Long value) {
        _setParamBufferColumnValue(IDX_CreatorId, value);
    }

    //创建时间
    @JSONField(serialize = false)
    @JsonIgnore
    public java.util.Date getCreateTime() {
        return (java.util.Date) _getParamBufferColumnValue(IDX_CreateTime);
    }

    public void setCreateTime(final java.util.Date value) {
        _setParamBufferColumnValue(IDX_CreateTime, value);
    }

    //请求标识
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId() {
        // Column 25 is declared BaseProp, so the request identifier is a Long, not a string.
        return (Long) _getParamBufferColumnValue(IDX_RequestId);
    }

    public void setRequestId(final Long value) {
        _setParamBufferColumnValue(IDX_RequestId, value);
    }

    //合并分组标识
    @JSONField(serialize = false)
    @JsonIgnore
    public String getMergeGrpKey() {
        // Column 26 is declared String, so the merge group key is held as text.
        return (String) _getParamBufferColumnValue(IDX_MergeGrpKey);
    }

    public void setMergeGrpKey(final String value) {
        _setParamBufferColumnValue(IDX_MergeGrpKey, value);
    }

    //关联凭证
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRelateId() {
        // Column 27 holds the identifier of a related voucher as a Long; null comes back when none
        // was set.
        return (Long) _getParamBufferColumnValue(IDX_RelateId);
    }

    public void setRelateId(final Long value) {
        _setParamBufferColumnValue(IDX_RelateId, value);
    }

    //冲销状态
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getReverseStatus() {
        // Unlike the casting getters, this one passes the raw column 28 value to
        // ObjectConverterFactory.getCharacter, while dtoMeta declares the column as String and the
        // setter stores a Character.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseStatus));
    }

    // Stores the Character as given; reading it back goes through the converter in the getter
    // rather than a cast.
    public void setReverseStatus(final Character value) {
        _setParamBufferColumnValue(IDX_ReverseStatus, value);
    }

    //合并规则
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMergeRuleId() {
        // Column 29 holds the merge rule identifier as a Long, alongside the merge group key in
        // column 26.
        return (Long) _getParamBufferColumnValue(IDX_MergeRuleId);
    }

    public void setMergeRuleId(final Long value) {
        _setParamBufferColumnValue(IDX_MergeRuleId, value);
    }

    //凭证状态
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getVoucherStatus() {
        // Column 30, the last index, is read like column 28: converted through
        // ObjectConverterFactory.getCharacter, though dtoMeta types it as String.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_VoucherStatus));
    }

    // Takes a Character and stores it unconverted at index 30; adding a column after this one
    // needs index 31 and a new entry at the end of both meta arrays.
    public void setVoucherStatus(final Character value) {
        _setParamBufferColumnValue(IDX_VoucherStatus, value);
    }

}
