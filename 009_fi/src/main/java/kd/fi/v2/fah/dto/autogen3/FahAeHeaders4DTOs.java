/*
 * Holds rows of the accounting-engine voucher event header table as a column-indexed DTO
 * collection. Each of the 31 fields has a fixed integer index, and every typed getter and setter
 * reads or writes that index through the base class's column-value helpers. The static dtoMeta
 * pairs each index with a field name and a DataValueTypeEnum, and getDtoMeta hands that one shared
 * object to the base class. Getters cast the stored object to the field's Java type, except the
 * two status fields, which go through ObjectConverterFactory.getCharacter. Every getter carries
 * the fastjson and Jackson ignore annotations, so neither library serializes these values as bean
 * properties of this class.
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
 * AeHeaders: 核算引擎凭证事件单头表，记录凭证事件的基本信息 <P/>
 * Entity Name: fah_ae_headers
 * Table Name: t_fah_ae_headers 
 */
public class FahAeHeaders4DTOs extends AbstractBaseDTOCollection {

    /**
     * DTO_TableName is passed to dtoMeta. Both constants repeat the literals returned by
     * getTableName and getEntityName, so each pair has to be kept equal by hand.
     */
    public static final String DTO_TableName = "t_fah_ae_headers";
    public static final String DTO_EntityName = "fah_ae_headers";

    /**
     * Column positions run from 0 to 30 without gaps. Each one is the field's position in both
     * arrays given to dtoMeta. For example, IDX_Loc_DebitAmt is 15, which selects the name
     * "loc_DebitAmt" and the type Amount, and getLoc_DebitAmt casts that slot to BigDecimal.
     * Inserting a column means renumbering every later index and both arrays together.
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
    /**
     * Indexes 28 and 30 are typed String in dtoMeta, yet their accessors take and return
     * Character.
     */
    public static final int IDX_ReverseStatus = 28;
    public static final int IDX_MergeRuleId = 29;
    public static final int IDX_VoucherStatus = 30;


    /**
     * Built once when the class loads and shared by every instance. The name array and the type
     * array each hold 31 entries in IDX order, and a shifted entry would pair a field with the
     * wrong name or type. Id-like fields use BaseProp, the two amounts use Amount, and the
     * attachment count and both version numbers use Int.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
            new String[]{"id","bookTypeId","bookId","orgId","periodId","typeId","description","bizDate","bookedDate","src_SysType","src_SysId","src_BillType","src_BillId","src_BillNo","attachments","loc_DebitAmt","loc_CreditAmt","loc_CurrencyId","srcEventId","acctRuleId","acctRuleVersion","acctPurposeId","acctPurposeVersion","creatorId","createTime","requestId","mergeGrpKey","relateId","reverseStatus","mergeRuleId","voucherStatus"},
            new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.Date,DataValueTypeEnum.Date,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.Int,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Date,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String}
    );

    /**
     * Relies on the base class's no-argument constructor for the initial state.
     */
    public FahAeHeaders4DTOs() {
    }

    public FahAeHeaders4DTOs(int initialSize) {
        // Passes the requested initial size straight through to the base collection.
        super(initialSize);
    }

    /**
     * Lets the base class find column names and types through the single static dtoMeta, so every
     * instance shares one layout.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * FahAeHeaders4DTOs 实体名称
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public String getEntityName() {
        // Returns the same text as DTO_EntityName.
        return "fah_ae_headers";
    }

    /**
     * FahAeHeaders4DTOs 数据库表名称
     */
    @Override
    @JSONField(serialize=false)
    @JsonIgnore
    public String getTableName() {
        // Returns the same text as DTO_TableName, which is also the table name given to dtoMeta.
        return "t_fah_ae_headers";
    }

    /**
     * Id(或 id)
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getId() {
        // Reads slot IDX_Id and casts it to Long. A null slot stays null through the cast, while a
        // stored object of another type raises ClassCastException here.
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long id) {
        // Writes through the same index the getter reads. The Long parameter keeps the slot
        // compatible with the getter's cast when the value is set through this method.
        _setParamBufferColumnValue(IDX_Id, id)  ;
    }

    /**
     * 核算类型id(或 bookTypeId)
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getBookTypeId() {
        // Like every Long getter below, this one is a direct cast of its slot, matching BaseProp
        // in dtoMeta.
        return (Long) _getParamBufferColumnValue(IDX_BookTypeId);
    }

    public void setBookTypeId(Long bookTypeId) {
        _setParamBufferColumnValue(IDX_BookTypeId, bookTypeId)  ;
    }

    /**
     * 核算主体账簿(或 bookId)
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getBookId() {
        return (Long) _getParamBufferColumnValue(IDX_BookId);
    }

    public void setBookId(Long bookId) {
        _setParamBufferColumnValue(IDX_BookId, bookId)  ;
    }

    /**
     * 凭证录入组织(或 orgId)
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getOrgId() {
        return (Long) _getParamBufferColumnValue(IDX_OrgId);
    }

    public void setOrgId(Long orgId) {
        _setParamBufferColumnValue(IDX_OrgId, orgId)  ;
    }

    /**
     * 会计期间(或 periodId)
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getPeriodId() {
        return (Long) _getParamBufferColumnValue(IDX_PeriodId);
    }

    public void setPeriodId(Long periodId) {
        _setParamBufferColumnValue(IDX_PeriodId, periodId)  ;
    }

    /**
     * 凭证分录类型(或 typeId)
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getTypeId() {
        return (Long) _getParamBufferColumnValue(IDX_TypeId);
    }

    public void setTypeId(Long typeId) {
        _setParamBufferColumnValue(IDX_TypeId, typeId)  ;
    }

    /**
     * 摘要(或 description)
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public String getDescription() {
        // Cast to String matches the String type at index 6 in dtoMeta.
        return (String) _getParamBufferColumnValue(IDX_Description);
    }

    public void setDescription(String description) {
        _setParamBufferColumnValue(IDX_Description, description)  ;
    }

    /**
     * 业务日期(或 bizDate)
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Date getBizDate() {
        // Cast to java.util.Date matches the Date type given to index 7. The booked date at index
        // 8 and the create time at index 24 follow the same pattern.
        return (Date) _getParamBufferColumnValue(IDX_BizDate);
    }

    public void setBizDate(Date bizDate) {
        _setParamBufferColumnValue(IDX_BizDate, bizDate)  ;
    }

    /**
     * 入账日期(或 bookedDate)
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Date getBookedDate() {
        return (Date) _getParamBufferColumnValue(IDX_BookedDate);
    }

    public void setBookedDate(Date bookedDate) {
        _setParamBufferColumnValue(IDX_BookedDate, bookedDate)  ;
    }

    /**
     * 源业务系统分类(或 src_SysType)
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getSrc_SysType() {
        return (Long) _getParamBufferColumnValue(IDX_Src_SysType);
    }

    public void setSrc_SysType(Long src_SysType) {
        _setParamBufferColumnValue(IDX_Src_SysType, src_SysType)  ;
    }

    /**
     * 源业务系统(或 src_SysId)
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getSrc_SysId() {
        return (Long) _getParamBufferColumnValue(IDX_Src_SysId);
    }

    public void setSrc_SysId(Long src_SysId) {
        _setParamBufferColumnValue(IDX_Src_SysId, src_SysId)  ;
    }

    /**
     * 源单类型(或 src_BillType)
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public String getSrc_BillType() {
        // Read as String, matching the String type at index 11, while the neighbouring source
        // system and bill id fields are Long.
        return (String) _getParamBufferColumnValue(IDX_Src_BillType);
    }

    public void setSrc_BillType(String src_BillType) {
        _setParamBufferColumnValue(IDX_Src_BillType, src_BillType)  ;
    }

    /**
     * 源单Id(或 src_BillId)
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getSrc_BillId() {
        return (Long) _getParamBufferColumnValue(IDX_Src_BillId);
    }

    public void setSrc_BillId(Long src_BillId) {
        _setParamBufferColumnValue(IDX_Src_BillId, src_BillId)  ;
    }

    /**
     * 源单编号(或 src_BillNo)
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public String getSrc_BillNo() {
        return (String) _getParamBufferColumnValue(IDX_Src_BillNo);
    }

    public void setSrc_BillNo(String src_BillNo) {
        _setParamBufferColumnValue(IDX_Src_BillNo, src_BillNo)  ;
    }

    /**
     * 附件数(或 attachments)
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Integer getAttachments() {
        // The Int column at index 14 is read back as Integer, so a null slot returns null rather
        // than zero.
        return (Integer) _getParamBufferColumnValue(IDX_Attachments);
    }

    public void setAttachments(Integer attachments) {
        _setParamBufferColumnValue(IDX_Attachments, attachments)  ;
    }

    /**
     * 本位币借方金额(或 loc_DebitAmt)
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public BigDecimal getLoc_DebitAmt() {
        // Amount column read as BigDecimal. It pairs with loc_CreditAmt at index 16, and both are
        // in the local currency recorded at index 17.
        return (BigDecimal) _getParamBufferColumnValue(IDX_Loc_DebitAmt);
    }

    public void setLoc_DebitAmt(BigDecimal loc_DebitAmt) {
        _setParamBufferColumnValue(IDX_Loc_DebitAmt, loc_DebitAmt)  ;
    }

    /**
     * 本位币贷方金额(或 loc_CreditAmt)
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public BigDecimal getLoc_CreditAmt() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_Loc_CreditAmt);
    }

    public void setLoc_CreditAmt(BigDecimal loc_CreditAmt) {
        // Stores the credit amount in slot 16, separately from the debit amount. Nothing in this
        // class checks that the two amounts balance.
        _setParamBufferColumnValue(IDX_Loc_CreditAmt, loc_CreditAmt)  ;
    }

    /**
     * 本位币币别(或 loc_CurrencyId)
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getLoc_CurrencyId() {
        return (Long) _getParamBufferColumnValue(IDX_Loc_CurrencyId);
    }

    public void setLoc_CurrencyId(Long loc_CurrencyId) {
        _setParamBufferColumnValue(IDX_Loc_CurrencyId, loc_CurrencyId)  ;
    }

    /**
     * 会计事件(或 srcEventId)
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getSrcEventId() {
        return (Long) _getParamBufferColumnValue(IDX_SrcEventId);
    }

    public void setSrcEventId(Long srcEventId) {
        _setParamBufferColumnValue(IDX_SrcEventId, srcEventId)  ;
    }

    /**
     * 规则（或 acctRuleId）
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getAcctRuleId() {
        // The rule id here and its version at index 20 are separate slots. A rule is identified by
        // both, so callers set the two together.
        return (Long) _getParamBufferColumnValue(IDX_AcctRuleId);
    }

    public void setAcctRuleId(Long acctRuleId) {
        _setParamBufferColumnValue(IDX_AcctRuleId, acctRuleId)  ;
    }

    /**
     * 规则版本号(或 acctRuleVersion)
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Integer getAcctRuleVersion() {
        // Int column read as Integer, like acctPurposeVersion at index 22.
        return (Integer) _getParamBufferColumnValue(IDX_AcctRuleVersion);
    }

    public void setAcctRuleVersion(Integer acctRuleVersion) {
        _setParamBufferColumnValue(IDX_AcctRuleVersion, acctRuleVersion)  ;
    }

    /**
     * 核算目的(或 acctPurposeId)
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getAcctPurposeId() {
        return (Long) _getParamBufferColumnValue(IDX_AcctPurposeId);
    }

    public void setAcctPurposeId(Long acctPurposeId) {
        _setParamBufferColumnValue(IDX_AcctPurposeId, acctPurposeId)  ;
    }

    /**
     * 核算目的版本号(或 acctPurposeVersion)
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Integer getAcctPurposeVersion() {
        return (Integer) _getParamBufferColumnValue(IDX_AcctPurposeVersion);
    }

    public void setAcctPurposeVersion(Integer acctPurposeVersion) {
        _setParamBufferColumnValue(IDX_AcctPurposeVersion, acctPurposeVersion)  ;
    }

    /**
     * 创建人(或 creatorId)
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getCreatorId() {
        return (Long) _getParamBufferColumnValue(IDX_CreatorId);
    }

    public void setCreatorId(Long creatorId) {
        _setParamBufferColumnValue(IDX_CreatorId, creatorId)  ;
    }

    /**
     * 创建时间(或 createTime)
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Date getCreateTime() {
        return (Date) _getParamBufferColumnValue(IDX_CreateTime);
    }

    public void setCreateTime(Date createTime) {
        _setParamBufferColumnValue(IDX_CreateTime, createTime)  ;
    }

    /**
     * 生单请求Id(或 requestId)
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getRequestId() {
        // Long id of the generating request, stored as BaseProp at index 25.
        return (Long) _getParamBufferColumnValue(IDX_RequestId);
    }

    public void setRequestId(Long requestId) {
        _setParamBufferColumnValue(IDX_RequestId, requestId)  ;
    }

    /**
     * 合并分组Key(或 mergeGrpKey)
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public String getMergeGrpKey() {
        // String key at index 26. The merge rule that goes with it is the Long at index 29.
        return (String) _getParamBufferColumnValue(IDX_MergeGrpKey);
    }

    public void setMergeGrpKey(String mergeGrpKey) {
        _setParamBufferColumnValue(IDX_MergeGrpKey, mergeGrpKey)  ;
    }

    /**
     * 被反冲的单据ID(或 relateId)
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getRelateId() {
        // Long id of the reversed document, typed BaseProp at index 27.
        return (Long) _getParamBufferColumnValue(IDX_RelateId);
    }

    public void setRelateId(Long relateId) {
        _setParamBufferColumnValue(IDX_RelateId, relateId)  ;
    }

    /**
     * 反冲状态(或 reverseStatus)
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Character getReverseStatus() {
        // Converts through ObjectConverterFactory.getCharacter instead of casting, unlike the
        // Long, String, Date, Integer and BigDecimal getters. The column is declared String in
        // dtoMeta.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseStatus));
    }

    public void setReverseStatus(Character reverseStatus) {
        // Stores the Character as given. Reading it back goes through the converter rather than a
        // cast, so the getter and setter are not symmetric in how they handle the slot.
        _setParamBufferColumnValue(IDX_ReverseStatus, reverseStatus)  ;
    }

    /**
     * 合并规则(或 mergeRuleId)
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getMergeRuleId() {
        return (Long) _getParamBufferColumnValue(IDX_MergeRuleId);
    }

    public void setMergeRuleId(Long mergeRuleId) {
        _setParamBufferColumnValue(IDX_MergeRuleId, mergeRuleId)  ;
    }

    /**
     * 凭证状态(或 voucherStatus)
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Character getVoucherStatus() {
        // Uses the same converter path as getReverseStatus, for the String-typed column at index
        // 30.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_VoucherStatus));
    }

    public void setVoucherStatus(Character voucherStatus) {
        // Writes the Character into slot 30, the last index. Any column added after it must take
        // index 31 and extend both dtoMeta arrays.
        _setParamBufferColumnValue(IDX_VoucherStatus, voucherStatus)  ;
    }

}
