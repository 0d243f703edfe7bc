/*
 * Holds voucher-header column values for table t_fah_voucher_if behind typed accessors over the
 * base collection's parameter buffer. Each property has an IDX_ constant giving its slot. Its
 * getter reads that slot through _getParamBufferColumnValue and casts or converts the value, and
 * its setter writes the slot through _setParamBufferColumnValue. The static dtoMeta at the end
 * lists the 26 column names and value types in the same slot order and reaches the base class
 * through getDtoMeta, so the constants and both arrays must stay aligned. Every getter is kept out
 * of fastjson and Jackson output.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * 凭证表头
 */
public class FahVoucherIf1DTOs extends AbstractBaseDTOCollection {

    /**
     * Relies on the implicit no-argument base constructor. No column setup happens here, because
     * the layout comes from the static dtoMeta through getDtoMeta.
     */
    public FahVoucherIf1DTOs() {
    }

    /**
     * Passes initialSize straight to the base collection, which decides what it pre-sizes.
     */
    public FahVoucherIf1DTOs(int initialSize) {
        super(initialSize);
    }


    /**
     * This is the first argument to buildSimpleBaseDTOMeta below, so changing it changes the table
     * that the meta describes. As a compile-time constant it is ready before the dtoMeta
     * initializer runs.
     */
    public static final String DTO_TableName = "t_fah_voucher_if";
    /**
     * Kept apart from DTO_TableName because getEntityName and getTableName each return their own
     * constant.
     */
    public static final String DTO_EntityName = "fah_voucher_if";

    /**
     * Hands the base class the shared static metadata, so every instance returns the same object
     * and anything that changed it would affect all instances of this type.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Overrides the base accessor with the constant table name and, like the other getters, stays
     * out of fastjson and Jackson output.
     */
    @Override
    @JSONField(serialize=false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    /**
     * Slot 0 of the parameter buffer matches position 0 of both arrays in dtoMeta. Every IDX_
     * value below follows the same rule, running without gaps up to 25.
     */
    public static final int IDX_Id = 0;
    /**
     * ID
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getId() {
        // A direct cast passes a null slot through as null, but a value of another type in this
        // slot, such as an Integer, throws ClassCastException here.
        return (Long)_getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long val) {
        _setParamBufferColumnValue(IDX_Id, val);
    }

    public static final int IDX_Number = 1;
    /**
     * 凭证编码
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public String getNumber() {
        return (String)_getParamBufferColumnValue(IDX_Number);
    }

    public void setNumber(String val) {
        _setParamBufferColumnValue(IDX_Number, val);
    }

    public static final int IDX_BookTypeId = 2;
    /**
     * 账簿类型
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getBookTypeId() {
        return (Long)_getParamBufferColumnValue(IDX_BookTypeId);
    }

    public void setBookTypeId(Long val) {
        _setParamBufferColumnValue(IDX_BookTypeId, val);
    }

    public static final int IDX_BookId = 3;
    /**
     * 核算账簿
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getBookId() {
        return (Long)_getParamBufferColumnValue(IDX_BookId);
    }

    public void setBookId(Long val) {
        _setParamBufferColumnValue(IDX_BookId, val);
    }

    public static final int IDX_OrgId = 4;
    /**
     * 业务组织
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getOrgId() {
        return (Long)_getParamBufferColumnValue(IDX_OrgId);
    }

    public void setOrgId(Long val) {
        _setParamBufferColumnValue(IDX_OrgId, val);
    }

    public static final int IDX_PeriodId = 5;
    /**
     * 期间
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getPeriodId() {
        return (Long)_getParamBufferColumnValue(IDX_PeriodId);
    }

    public void setPeriodId(Long val) {
        _setParamBufferColumnValue(IDX_PeriodId, val);
    }

    public static final int IDX_TypeId = 6;
    /**
     * 凭证字
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getTypeId() {
        return (Long)_getParamBufferColumnValue(IDX_TypeId);
    }

    public void setTypeId(Long val) {
        _setParamBufferColumnValue(IDX_TypeId, val);
    }

    /**
     * Slot 7 is read as a Character, although dtoMeta declares it String.
     */
    public static final int IDX_BillStatus = 7;
    /**
     * 单据状态
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Character getBillStatus() {
        // This getter converts through ObjectConverterFactory.getCharacter rather than casting
        // like most other getters, which fits dtoMeta typing slot 7 as String while the accessor
        // exposes a Character.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_BillStatus));
    }

    /**
     * Stores the Character exactly as given, because the getter's conversion runs only on read.
     */
    public void setBillStatus(Character val) {
        _setParamBufferColumnValue(IDX_BillStatus, val);
    }

    public static final int IDX_Description = 8;
    /**
     * 摘要
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public String getDescription() {
        return (String)_getParamBufferColumnValue(IDX_Description);
    }

    public void setDescription(String val) {
        _setParamBufferColumnValue(IDX_Description, val);
    }

    public static final int IDX_BizDate = 9;
    /**
     * 业务日期
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Date getBizDate() {
        // Slots 9, 10 and 12 are the Date-typed entries in dtoMeta, and each of their getters
        // casts to java.util.Date.
        return (Date)_getParamBufferColumnValue(IDX_BizDate);
    }

    public void setBizDate(Date val) {
        _setParamBufferColumnValue(IDX_BizDate, val);
    }

    public static final int IDX_BookedDate = 10;
    /**
     * 记账日期
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Date getBookedDate() {
        return (Date)_getParamBufferColumnValue(IDX_BookedDate);
    }

    public void setBookedDate(Date val) {
        _setParamBufferColumnValue(IDX_BookedDate, val);
    }

    public static final int IDX_CreatorId = 11;
    /**
     * 创建人
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getCreatorId() {
        return (Long)_getParamBufferColumnValue(IDX_CreatorId);
    }

    public void setCreatorId(Long val) {
        _setParamBufferColumnValue(IDX_CreatorId, val);
    }

    public static final int IDX_CreateTime = 12;
    /**
     * 创建时间
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Date getCreateTime() {
        return (Date)_getParamBufferColumnValue(IDX_CreateTime);
    }

    public void setCreateTime(Date val) {
        _setParamBufferColumnValue(IDX_CreateTime, val);
    }

    public static final int IDX_SourceType = 13;
    /**
     * 来源类型
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Character getSourceType() {
        // Uses the same conversion as getBillStatus, for slot 13, which dtoMeta also types as
        // String.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_SourceType));
    }

    public void setSourceType(Character val) {
        _setParamBufferColumnValue(IDX_SourceType, val);
    }

    public static final int IDX_SourceSys = 14;
    /**
     * 来源系统
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public String getSourceSys() {
        return (String)_getParamBufferColumnValue(IDX_SourceSys);
    }

    public void setSourceSys(String val) {
        _setParamBufferColumnValue(IDX_SourceSys, val);
    }

    public static final int IDX_Attachments = 15;
    /**
     * 附件数
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Integer getAttachments() {
        // The Integer cast matches the Int type at position 15 in dtoMeta, and a Long stored in
        // this slot would fail the cast.
        return (Integer)_getParamBufferColumnValue(IDX_Attachments);
    }

    public void setAttachments(Integer val) {
        _setParamBufferColumnValue(IDX_Attachments, val);
    }

    public static final int IDX_SourcebillType = 16;
    /**
     * 源单类型
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public String getSourcebillType() {
        return (String)_getParamBufferColumnValue(IDX_SourcebillType);
    }

    public void setSourcebillType(String val) {
        _setParamBufferColumnValue(IDX_SourcebillType, val);
    }

    public static final int IDX_SourcebillId = 17;
    /**
     * 源单ID
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getSourcebillId() {
        return (Long)_getParamBufferColumnValue(IDX_SourcebillId);
    }

    public void setSourcebillId(Long val) {
        _setParamBufferColumnValue(IDX_SourcebillId, val);
    }

    /**
     * Slot 18 is separate from the description at slot 8 even though both carry the same label.
     * The meta spells it vdescription while the accessor uses VDescription.
     */
    public static final int IDX_VDescription = 18;
    /**
     * 摘要
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public String getVDescription() {
        return (String)_getParamBufferColumnValue(IDX_VDescription);
    }

    public void setVDescription(String val) {
        _setParamBufferColumnValue(IDX_VDescription, val);
    }

    public static final int IDX_DebitlocAmount = 19;
    /**
     * 借方本位币合计
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public java.math.BigDecimal getDebitlocAmount() {
        // Casts the debit total at slot 19 to BigDecimal, which dtoMeta declares as Amount.
        // Nothing here compares it with creditlocAmount at slot 20.
        return (java.math.BigDecimal)_getParamBufferColumnValue(IDX_DebitlocAmount);
    }

    public void setDebitlocAmount(java.math.BigDecimal val) {
        _setParamBufferColumnValue(IDX_DebitlocAmount, val);
    }

    public static final int IDX_CreditlocAmount = 20;
    /**
     * 贷方本位币合计
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public java.math.BigDecimal getCreditlocAmount() {
        return (java.math.BigDecimal)_getParamBufferColumnValue(IDX_CreditlocAmount);
    }

    public void setCreditlocAmount(java.math.BigDecimal val) {
        _setParamBufferColumnValue(IDX_CreditlocAmount, val);
    }

    public static final int IDX_Loccurrency = 21;
    /**
     * 本位币
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getLoccurrency() {
        return (Long)_getParamBufferColumnValue(IDX_Loccurrency);
    }

    public void setLoccurrency(Long val) {
        _setParamBufferColumnValue(IDX_Loccurrency, val);
    }

    public static final int IDX_RequestId = 22;
    /**
     * 请求ID
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getRequestId() {
        return (Long)_getParamBufferColumnValue(IDX_RequestId);
    }

    public void setRequestId(Long val) {
        _setParamBufferColumnValue(IDX_RequestId, val);
    }

    public static final int IDX_MergeGrpKey = 23;
    /**
     * 合并分组KEY
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public String getMergeGrpKey() {
        return (String)_getParamBufferColumnValue(IDX_MergeGrpKey);
    }

    /**
     * Writes only slot 23, and the value at slot 24 is neither derived from nor updated with this
     * key here.
     */
    public void setMergeGrpKey(String val) {
        _setParamBufferColumnValue(IDX_MergeGrpKey, val);
    }

    public static final int IDX_GrpKeyHash = 24;
    /**
     * KEY哈希
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getGrpKeyHash() {
        // Read back as Long, while dtoMeta declares slot 24 as BaseProp, the same type as the id
        // columns.
        return (Long)_getParamBufferColumnValue(IDX_GrpKeyHash);
    }

    public void setGrpKeyHash(Long val) {
        _setParamBufferColumnValue(IDX_GrpKeyHash, val);
    }

    public static final int IDX_SourceBillNo = 25;
    /**
     * 源单编号
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public String getSourceBillNo() {
        return (String)_getParamBufferColumnValue(IDX_SourceBillNo);
    }

    public void setSourceBillNo(String val) {
        _setParamBufferColumnValue(IDX_SourceBillNo, val);
    }


    /**
     * Built once at class initialization from DTO_TableName, 26 column names and 26 value types.
     * Each position is the slot number used by the IDX_ constants: index 19 is debitlocAmount with
     * type Amount, read by getDebitlocAmount through IDX_DebitlocAmount = 19. A new column needs
     * an entry in both arrays at the same position plus a matching constant and accessor pair.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
            new String[]{"id",
                         "number",
                         "bookTypeId",
                         "bookId",
                         "orgId",
                         "periodId",
                         "typeId",
                         "billStatus",
                         "description",
                         "bizDate",
                         "bookedDate",
                         "creatorId",
                         "createTime",
                         "sourceType",
                         "sourceSys",
                         "attachments",
                         "sourcebillType",
                         "sourcebillId",
                         "vdescription",
                         "debitlocAmount",
                         "creditlocAmount",
                         "loccurrency",
                         "requestId",
                         "mergeGrpKey",
                         "grpKeyHash",
                         "sourceBillNo"},
            new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp,         // 0 id
                                    DataValueTypeEnum.String,           // 1 number
                                    DataValueTypeEnum.BaseProp,         // 2 bookTypeId
                                    DataValueTypeEnum.BaseProp,         // 3 bookId
                                    DataValueTypeEnum.BaseProp,         // 4 orgId
                                    DataValueTypeEnum.BaseProp,         // 5 periodId
                                    DataValueTypeEnum.BaseProp,         // 6 typeId
                                    DataValueTypeEnum.String,           // 7 billStatus
                                    DataValueTypeEnum.String,           // 8 description
                                    DataValueTypeEnum.Date,             // 9 bizDate
                                    DataValueTypeEnum.Date,             // 10 bookedDate
                                    DataValueTypeEnum.BaseProp,         // 11 creatorId
                                    DataValueTypeEnum.Date,             // 12 createTime
                                    DataValueTypeEnum.String,           // 13 sourceType
                                    DataValueTypeEnum.String,           // 14 sourceSys
                                    DataValueTypeEnum.Int,              // 15 attachments
                                    DataValueTypeEnum.String,           // 16 sourcebillType
                                    DataValueTypeEnum.BaseProp,         // 17 sourcebillId
                                    DataValueTypeEnum.String,           // 18 vdescription
                                    DataValueTypeEnum.Amount,           // 19 debitlocAmount
                                    DataValueTypeEnum.Amount,           // 20 creditlocAmount
                                    DataValueTypeEnum.BaseProp,         // 21 loccurrency
                                    DataValueTypeEnum.BaseProp,         // 22 requestId
                                    DataValueTypeEnum.String,           // 23 mergeGrpKey
                                    DataValueTypeEnum.BaseProp,         // 24 grpKeyHash
                                    DataValueTypeEnum.String   // 25 sourceBillNo
            });
}
