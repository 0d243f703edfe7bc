/*
 * Gives typed, named access to the columns of an accounting-header record that the inherited
 * collection keeps in a positional parameter buffer. The metadata pairs each IDX_ constant with a
 * column name and a value type, both kept in the same index order. Each getter reads one column by
 * its index through the inherited buffer accessor and casts it to a Java type. Each setter writes
 * the value back at the same index. Getters, the entity name and the table name are hidden from
 * fastjson and Jackson, so serialization goes through the base class rather than these bean
 * properties.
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
 * FahAeHeaders2DTO对象集合类(总账组织数据会计头)，参数缓存格式
 */
public class FahAeHeaders2DTOs extends AbstractBaseDTOCollection {

    /** 表名:t_fah_ae_headers */
    public final static String DTO_TableName = "t_fah_ae_headers";
    /** 实体:fah_ae_headers */
    public final static String DTO_EntityName = "fah_ae_headers";
    /** 属性下标:会计数据头主键 */
    public final static int IDX_Id = 0;
    /** 属性下标:账簿类型 */
    public final static int IDX_BookTypeId = 1;
    /** 属性下标:原币账簿 */
    public final static int IDX_BookId = 2;
    /** 属性下标:总账组织 */
    public final static int IDX_OrgId = 3;
    /** 属性下标:会计期间 */
    public final static int IDX_PeriodId = 4;
    /** 属性下标:会计事项分类 */
    public final static int IDX_TypeId = 5;
    /** 属性下标:摘要 */
    public final static int IDX_Description = 6;
    /** 属性下标:业务日期 */
    public final static int IDX_BizDate = 7;
    /** 属性下标:记账日期 */
    public final static int IDX_BookedDate = 8;
    /** 属性下标:来源系统类型 */
    public final static int IDX_Src_SysType = 9;
    /** 属性下标:来源系统 */
    public final static int IDX_Src_SysId = 10;
    /** 属性下标:来源单据类型 */
    public final static int IDX_Src_BillType = 11;
    /** 属性下标:来源单据ID */
    public final static int IDX_Src_BillId = 12;
    /** 属性下标:来源单据编号 */
    public final static int IDX_Src_BillNo = 13;
    /** 属性下标:附件数量 */
    public final static int IDX_Attachments = 14;
    /** 属性下标:本位币借方金额 */
    public final static int IDX_Loc_DebitAmt = 15;
    /** 属性下标:本位币贷方金额 */
    public final static int IDX_Loc_CreditAmt = 16;
    /** 属性下标:本位币 */
    public final static int IDX_Loc_CurrencyId = 17;
    /** 属性下标:来源事件ID */
    public final static int IDX_SrcEventId = 18;
    /** 属性下标:会计规则ID */
    public final static int IDX_AcctRuleId = 19;
    /** 属性下标:会计规则版本 */
    public final static int IDX_AcctRuleVersion = 20;
    /** 属性下标:会计要点ID */
    public final static int IDX_AcctPurposeId = 21;
    /** 属性下标:会计要点版本 */
    public final static int IDX_AcctPurposeVersion = 22;
    /** 属性下标:创建人 */
    public final static int IDX_CreatorId = 23;
    /** 属性下标:创建时间 */
    public final static int IDX_CreateTime = 24;
    /** 属性下标:请求ID */
    public final static int IDX_RequestId = 25;
    /** 属性下标:合并分组键 */
    public final static int IDX_MergeGrpKey = 26;
    /** 属性下标:关联ID */
    public final static int IDX_RelateId = 27;
    /** 属性下标:反向分录状态 */
    public final static int IDX_ReverseStatus = 28;
    /** 属性下标:合并规则 */
    public final static int IDX_MergeRuleId = 29;
    /** 属性下标:凭证状态 */
    public final static int IDX_VoucherStatus = 30;

    /** 数据传输对象元数据 */
    public final static SimpleBaseDTOMeta dtoMeta =  SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
            new String[]{"id", "bookTypeId", "bookId", "orgId", "periodId", "typeId", "description", "bizDate",
                    "bookedDate", "src_SysType", "src_SysId", "src_BillType", "src_BillId", "src_BillNo", "attachments",
                    "loc_DebitAmt", "loc_CreditAmt", "loc_CurrencyId", "srcEventId", "acctRuleId", "acctRuleVersion",
                    "acctPurposeId", "acctPurposeVersion", "creatorId", "createTime", "requestId", "mergeGrpKey",
                    "relateId", "reverseStatus", "mergeRuleId", "voucherStatus"}, 
            new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Date,
                    DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Int,
                    DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String,
                    DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String});

    /**
     * 构造函数,使用默认的集合初始化参数值
     */
    public FahAeHeaders2DTOs() {
        // Uses the base class's default initial capacity; nothing specific to header rows is set
        // up here.
        super();
    }

    /**
     * 构造函数
     * 
     * @param initialSize 集合初始大小
     */
    public FahAeHeaders2DTOs(int initialSize) {
        // Passes initialSize straight to the base collection, so sizing rules and any check on
        // zero or negative values are decided there.
        super(initialSize);
    }

    /**
     * 获得数据传输对象元数据
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        // The base class reaches the shared static metadata through this hook, so every instance
        // sees the same 31 column names and types. Position i in the name array must match
        // position i in the type array and the IDX_ constant with value i. Inserting a column in
        // the middle of either array would shift every later index and break the casts in the
        // accessors.
        return dtoMeta;
    }

    /**
     * 实体名称
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public String getEntityName() {
        // Returns the constant entity name. Because the getter is excluded from both JSON
        // libraries, the name never appears in serialized output.
        return DTO_EntityName;
    }

    /**
     * 表名称
     */
    @Override
    @JSONField(serialize=false)
    @JsonIgnore
    public String getTableName() {
        // Returns the same table name that was passed to buildSimpleBaseDTOMeta, which keeps the
        // metadata and this override in agreement.
        return DTO_TableName;
    }

    /**
     * 会计数据头主键getter
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getId() {
        // Column 0 is declared BaseProp in the metadata and cast to Long here. If the buffer held
        // a value of another type at that index, the cast would throw ClassCastException instead
        // of converting it.
        return (Long)this._getParamBufferColumnValue(IDX_Id);
    }

    /**
     * 会计数据头主键setter
     */
    public void setId(Long value) {
        // Stores the value unchanged at index 0, and null is passed through as given. The setter
        // has no serialization annotations, unlike the getter.
        this._setParamBufferColumnValue(IDX_Id, value);
    }

    /**
     * 账簿类型getter
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getBookTypeId() {
        return (Long)this._getParamBufferColumnValue(IDX_BookTypeId);
    }

    /**
     * 账簿类型setter
     */
    public void setBookTypeId(Long value) {
        this._setParamBufferColumnValue(IDX_BookTypeId, value);
    }

    /**
     * 原币账簿getter
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getBookId() {
        return (Long)this._getParamBufferColumnValue(IDX_BookId);
    }

    /**
     * 原币账簿setter
     */
    public void setBookId(Long value) {
        this._setParamBufferColumnValue(IDX_BookId, value);
    }

    /**
     * 总账组织getter
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getOrgId() {
        return (Long)this._getParamBufferColumnValue(IDX_OrgId);
    }

    /**
     * 总账组织setter
     */
    public void setOrgId(Long value) {
        this._setParamBufferColumnValue(IDX_OrgId, value);
    }

    /**
     * 会计期间getter
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getPeriodId() {
        return (Long)this._getParamBufferColumnValue(IDX_PeriodId);
    }

    /**
     * 会计期间setter
     */
    public void setPeriodId(Long value) {
        this._setParamBufferColumnValue(IDX_PeriodId, value);
    }

    /**
     * 会计事项分类getter
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getTypeId() {
        return (Long)this._getParamBufferColumnValue(IDX_TypeId);
    }

    /**
     * 会计事项分类setter
     */
    public void setTypeId(Long value) {
        this._setParamBufferColumnValue(IDX_TypeId, value);
    }

    /**
     * 摘要getter
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public String getDescription() {
        // Column 6 is typed String in the metadata, so a plain String cast matches the declared
        // type.
        return (String)this._getParamBufferColumnValue(IDX_Description);
    }

    /**
     * 摘要setter
     */
    public void setDescription(String value) {
        this._setParamBufferColumnValue(IDX_Description, value);
    }

    /**
     * 业务日期getter
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Date getBizDate() {
        // Column 7 is declared Date and is cast to java.util.Date. Setting a different temporal
        // type here would make this read fail with ClassCastException.
        return (Date)this._getParamBufferColumnValue(IDX_BizDate);
    }

    /**
     * 业务日期setter
     */
    public void setBizDate(Date value) {
        this._setParamBufferColumnValue(IDX_BizDate, value);
    }

    /**
     * 记账日期getter
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Date getBookedDate() {
        return (Date)this._getParamBufferColumnValue(IDX_BookedDate);
    }

    /**
     * 记账日期setter
     */
    public void setBookedDate(Date value) {
        this._setParamBufferColumnValue(IDX_BookedDate, value);
    }

    /**
     * 来源系统类型getter
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getSrc_SysType() {
        // Index 9 sits between the two date columns and the source-bill columns. It is declared
        // BaseProp and therefore read as Long.
        return (Long)this._getParamBufferColumnValue(IDX_Src_SysType);
    }

    /**
     * 来源系统类型setter
     */
    public void setSrc_SysType(Long value) {
        this._setParamBufferColumnValue(IDX_Src_SysType, value);
    }

    /**
     * 来源系统getter
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getSrc_SysId() {
        return (Long)this._getParamBufferColumnValue(IDX_Src_SysId);
    }

    /**
     * 来源系统setter
     */
    public void setSrc_SysId(Long value) {
        this._setParamBufferColumnValue(IDX_Src_SysId, value);
    }

    /**
     * 来源单据类型getter
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public String getSrc_BillType() {
        // Index 11 is declared String, unlike the neighbouring BaseProp indexes 10 and 12, so it
        // is cast to String rather than Long.
        return (String)this._getParamBufferColumnValue(IDX_Src_BillType);
    }

    /**
     * 来源单据类型setter
     */
    public void setSrc_BillType(String value) {
        this._setParamBufferColumnValue(IDX_Src_BillType, value);
    }

    /**
     * 来源单据IDgetter
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getSrc_BillId() {
        return (Long)this._getParamBufferColumnValue(IDX_Src_BillId);
    }

    /**
     * 来源单据IDsetter
     */
    public void setSrc_BillId(Long value) {
        this._setParamBufferColumnValue(IDX_Src_BillId, value);
    }

    /**
     * 来源单据编号getter
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public String getSrc_BillNo() {
        return (String)this._getParamBufferColumnValue(IDX_Src_BillNo);
    }

    /**
     * 来源单据编号setter
     */
    public void setSrc_BillNo(String value) {
        this._setParamBufferColumnValue(IDX_Src_BillNo, value);
    }

    /**
     * 附件数量getter
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Integer getAttachments() {
        // Column 14 is declared Int and surfaces as Integer. A null stored value is returned as
        // null, because a cast to a wrapper type does not unbox it.
        return (Integer)this._getParamBufferColumnValue(IDX_Attachments);
    }

    /**
     * 附件数量setter
     */
    public void setAttachments(Integer value) {
        this._setParamBufferColumnValue(IDX_Attachments, value);
    }

    /**
     * 本位币借方金额getter
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public BigDecimal getLoc_DebitAmt() {
        // Indexes 15 and 16 are declared Amount and map to BigDecimal. The value is returned
        // exactly as stored, with no scale or rounding applied here.
        return (BigDecimal)this._getParamBufferColumnValue(IDX_Loc_DebitAmt);
    }

    /**
     * 本位币借方金额setter
     */
    public void setLoc_DebitAmt(BigDecimal value) {
        // The BigDecimal is stored at index 15 without any rounding. Any precision handling for
        // the debit amount has to happen before this call.
        this._setParamBufferColumnValue(IDX_Loc_DebitAmt, value);
    }

    /**
     * 本位币贷方金额getter
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public BigDecimal getLoc_CreditAmt() {
        return (BigDecimal)this._getParamBufferColumnValue(IDX_Loc_CreditAmt);
    }

    /**
     * 本位币贷方金额setter
     */
    public void setLoc_CreditAmt(BigDecimal value) {
        this._setParamBufferColumnValue(IDX_Loc_CreditAmt, value);
    }

    /**
     * 本位币getter
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getLoc_CurrencyId() {
        // Column 17 is declared BaseProp and read as Long, following the same pattern as the other
        // identifier columns.
        return (Long)this._getParamBufferColumnValue(IDX_Loc_CurrencyId);
    }

    /**
     * 本位币setter
     */
    public void setLoc_CurrencyId(Long value) {
        this._setParamBufferColumnValue(IDX_Loc_CurrencyId, value);
    }

    /**
     * 来源事件IDgetter
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getSrcEventId() {
        return (Long)this._getParamBufferColumnValue(IDX_SrcEventId);
    }

    /**
     * 来源事件IDsetter
     */
    public void setSrcEventId(Long value) {
        this._setParamBufferColumnValue(IDX_SrcEventId, value);
    }

    /**
     * 会计规则IDgetter
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getAcctRuleId() {
        return (Long)this._getParamBufferColumnValue(IDX_AcctRuleId);
    }

    /**
     * 会计规则IDsetter
     */
    public void setAcctRuleId(Long value) {
        this._setParamBufferColumnValue(IDX_AcctRuleId, value);
    }

    /**
     * 会计规则版本getter
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Integer getAcctRuleVersion() {
        // Index 20 is declared Int, whereas the rule ID beside it at index 19 is BaseProp. The
        // version is therefore read as Integer and the ID as Long.
        return (Integer)this._getParamBufferColumnValue(IDX_AcctRuleVersion);
    }

    /**
     * 会计规则版本setter
     */
    public void setAcctRuleVersion(Integer value) {
        this._setParamBufferColumnValue(IDX_AcctRuleVersion, value);
    }

    /**
     * 会计要点IDgetter
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getAcctPurposeId() {
        return (Long)this._getParamBufferColumnValue(IDX_AcctPurposeId);
    }

    /**
     * 会计要点IDsetter
     */
    public void setAcctPurposeId(Long value) {
        this._setParamBufferColumnValue(IDX_AcctPurposeId, value);
    }

    /**
     * 会计要点版本getter
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Integer getAcctPurposeVersion() {
        return (Integer)this._getParamBufferColumnValue(IDX_AcctPurposeVersion);
    }

    /**
     * 会计要点版本setter
     */
    public void setAcctPurposeVersion(Integer value) {
        this._setParamBufferColumnValue(IDX_AcctPurposeVersion, value);
    }

    /**
     * 创建人getter
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getCreatorId() {
        return (Long)this._getParamBufferColumnValue(IDX_CreatorId);
    }

    /**
     * 创建人setter
     */
    public void setCreatorId(Long value) {
        this._setParamBufferColumnValue(IDX_CreatorId, value);
    }

    /**
     * 创建时间getter
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Date getCreateTime() {
        return (Date)this._getParamBufferColumnValue(IDX_CreateTime);
    }

    /**
     * 创建时间setter
     */
    public void setCreateTime(Date value) {
        this._setParamBufferColumnValue(IDX_CreateTime, value);
    }

    /**
     * 请求IDgetter
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getRequestId() {
        return (Long)this._getParamBufferColumnValue(IDX_RequestId);
    }

    /**
     * 请求IDsetter
     */
    public void setRequestId(Long value) {
        this._setParamBufferColumnValue(IDX_RequestId, value);
    }

    /**
     * 合并分组键getter
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public String getMergeGrpKey() {
        // Column 26 is declared String and is returned as stored.
        return (String)this._getParamBufferColumnValue(IDX_MergeGrpKey);
    }

    /**
     * 合并分组键setter
     */
    public void setMergeGrpKey(String value) {
        this._setParamBufferColumnValue(IDX_MergeGrpKey, value);
    }

    /**
     * 关联IDgetter
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getRelateId() {
        return (Long)this._getParamBufferColumnValue(IDX_RelateId);
    }

    /**
     * 关联IDsetter
     */
    public void setRelateId(Long value) {
        this._setParamBufferColumnValue(IDX_RelateId, value);
    }

    /**
     * 反向分录状态getter
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Character getReverseStatus() {
        // Index 28 is declared String in the metadata, yet the getter exposes a Character. It
        // therefore passes the raw value through ObjectConverterFactory.getCharacter rather than
        // casting, so a String stored at this index does not trigger ClassCastException.
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_ReverseStatus));
    }

    /**
     * 反向分录状态setter
     */
    public void setReverseStatus(Character value) {
        // The setter stores the Character as is, while the getter converts on every read. Values
        // arriving from other sources that fill the buffer can thus be String or Character and
        // still read back as Character.
        this._setParamBufferColumnValue(IDX_ReverseStatus, value);
    }

    /**
     * 合并规则getter
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getMergeRuleId() {
        return (Long)this._getParamBufferColumnValue(IDX_MergeRuleId);
    }

    /**
     * 合并规则setter
     */
    public void setMergeRuleId(Long value) {
        this._setParamBufferColumnValue(IDX_MergeRuleId, value);
    }

    /**
     * 凭证状态getter
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Character getVoucherStatus() {
        // Like index 28, index 30 is declared String, so this getter also goes through
        // ObjectConverterFactory.getCharacter instead of a direct cast.
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_VoucherStatus));
    }

    /**
     * 凭证状态setter
     */
    public void setVoucherStatus(Character value) {
        // Writes index 30, the last position in both metadata arrays. Adding a column would mean
        // appending index 31 to the name and type arrays together with a new IDX_ constant.
        this._setParamBufferColumnValue(IDX_VoucherStatus, value);
    }


}
