/*
 * Stores rows of the t_fah_voucher_if table column by column and exposes each column as a typed
 * getter and setter pair. Each accessor passes a fixed IDX_ index to the inherited
 * _getParamBufferColumnValue or _setParamBufferColumnValue, and the storage itself belongs to
 * AbstractBaseDTOCollection. The static dtoMeta holds 26 property names and 26 value types in the
 * same order as the IDX_ constants, and getDtoMeta supplies it to the base class, so one index
 * identifies one column. All getters carry fastjson and Jackson ignore annotations, so these typed
 * views are not emitted as JSON properties by those libraries.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * DTO typeDto类型集合
DTO集合实现：使用paramBufferInside自动实现DTO相关属性
 */
public class FahVoucherIf16DTOs extends AbstractBaseDTOCollection
{
    /**
     * Serves as the table argument to buildSimpleBaseDTOMeta and as the return value of
     * getTableName.
     */
    public static final String DTO_TableName = "t_fah_voucher_if";
    /**
     * Returned only by getEntityName; dtoMeta does not receive it, so it has no effect on the
     * column layout.
     */
    public static final String DTO_EntityName = "fah_voucher_if";

    /**
     * Delegates implicitly to the superclass no-argument constructor, which decides the initial
     * storage.
     */
    public FahVoucherIf16DTOs() {
    }

    /**
     * Passes initCapacity straight to AbstractBaseDTOCollection, which owns the buffer the
     * accessors index into.
     */
    public FahVoucherIf16DTOs(int initCapacity) {
        super(initCapacity);
    }

    /**
     * Every instance returns the same static dtoMeta; the base class looks up column names and
     * types for an index through this object.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Ignored by fastjson and Jackson, so the fixed entity name is not written out alongside
     * column values.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Kept out of serialized output like getEntityName, since it is a class-level constant rather
     * than row data.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    /**
     * 列值：Id
     * 对应DTO属性名：id
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getId() {
        // Position 0 is "id" with BaseProp in dtoMeta; the Long type is inferred from the declared
        // return, and no conversion happens in this class.
        return _getParamBufferColumnValue(IDX_Id);
    }

    /**
     * 设置列值：Id
     * 对应DTO属性名：id
     */
    public void setId(java.lang.Long id) {
        // Uses the same IDX_Id as getId, so a value written here is exactly what that getter reads
        // back.
        _setParamBufferColumnValue(IDX_Id, id);
    }

    /**
     * 列值：Number
     * 对应DTO属性名：number
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getNumber() {
        return _getParamBufferColumnValue(IDX_Number);
    }

    /**
     * 设置列值：Number
     * 对应DTO属性名：number
     */
    public void setNumber(String number) {
        _setParamBufferColumnValue(IDX_Number, number);
    }

    /**
     * 列值：BookTypeId
     * 对应DTO属性名：bookTypeId
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getBookTypeId() {
        return _getParamBufferColumnValue(IDX_BookTypeId);
    }

    /**
     * 设置列值：BookTypeId
     * 对应DTO属性名：bookTypeId
     */
    public void setBookTypeId(java.lang.Long bookTypeId) {
        // The Long goes to index 2, which dtoMeta marks BaseProp, like the other id-style columns.
        _setParamBufferColumnValue(IDX_BookTypeId, bookTypeId);
    }

    /**
     * 列值：BookId
     * 对应DTO属性名：bookId
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getBookId() {
        return _getParamBufferColumnValue(IDX_BookId);
    }

    /**
     * 设置列值：BookId
     * 对应DTO属性名：bookId
     */
    public void setBookId(java.lang.Long bookId) {
        _setParamBufferColumnValue(IDX_BookId, bookId);
    }

    /**
     * 列值：OrgId
     * 对应DTO属性名：orgId
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getOrgId() {
        return _getParamBufferColumnValue(IDX_OrgId);
    }

    /**
     * 设置列值：OrgId
     * 对应DTO属性名：orgId
     */
    public void setOrgId(java.lang.Long orgId) {
        _setParamBufferColumnValue(IDX_OrgId, orgId);
    }

    /**
     * 列值：PeriodId
     * 对应DTO属性名：periodId
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getPeriodId() {
        return _getParamBufferColumnValue(IDX_PeriodId);
    }

    /**
     * 设置列值：PeriodId
     * 对应DTO属性名：periodId
     */
    public void setPeriodId(java.lang.Long periodId) {
        _setParamBufferColumnValue(IDX_PeriodId, periodId);
    }

    /**
     * 列值：TypeId
     * 对应DTO属性名：typeId
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getTypeId() {
        return _getParamBufferColumnValue(IDX_TypeId);
    }

    /**
     * 设置列值：TypeId
     * 对应DTO属性名：typeId
     */
    public void setTypeId(java.lang.Long typeId) {
        _setParamBufferColumnValue(IDX_TypeId, typeId);
    }

    /**
     * 列值：BillStatus
     * 对应DTO属性名：billStatus
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Character getBillStatus() {
        // Read through ObjectConverterFactory.getCharacter because dtoMeta declares position 7
        // ("billStatus") as String; the helper turns the stored value into a Character.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_BillStatus));
    }

    /**
     * 设置列值：BillStatus
     * 对应DTO属性名：billStatus
     */
    public void setBillStatus(java.lang.Character billStatus) {
        // Stores the Character unchanged; conversion is applied only when reading.
        _setParamBufferColumnValue(IDX_BillStatus, billStatus);
    }

    /**
     * 列值：Description
     * 对应DTO属性名：description
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription() {
        return _getParamBufferColumnValue(IDX_Description);
    }

    /**
     * 设置列值：Description
     * 对应DTO属性名：description
     */
    public void setDescription(String description) {
        _setParamBufferColumnValue(IDX_Description, description);
    }

    /**
     * 列值：BizDate
     * 对应DTO属性名：bizDate
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.util.Date getBizDate() {
        // Position 9 is "bizDate" typed Date, and the value is returned as java.util.Date without
        // change.
        return _getParamBufferColumnValue(IDX_BizDate);
    }

    /**
     * 设置列值：BizDate
     * 对应DTO属性名：bizDate
     */
    public void setBizDate(java.util.Date bizDate) {
        _setParamBufferColumnValue(IDX_BizDate, bizDate);
    }

    /**
     * 列值：BookedDate
     * 对应DTO属性名：bookedDate
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.util.Date getBookedDate() {
        return _getParamBufferColumnValue(IDX_BookedDate);
    }

    /**
     * 设置列值：BookedDate
     * 对应DTO属性名：bookedDate
     */
    public void setBookedDate(java.util.Date bookedDate) {
        _setParamBufferColumnValue(IDX_BookedDate, bookedDate);
    }

    /**
     * 列值：CreatorId
     * 对应DTO属性名：creatorId
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getCreatorId() {
        return _getParamBufferColumnValue(IDX_CreatorId);
    }

    /**
     * 设置列值：CreatorId
     * 对应DTO属性名：creatorId
     */
    public void setCreatorId(java.lang.Long creatorId) {
        _setParamBufferColumnValue(IDX_CreatorId, creatorId);
    }

    /**
     * 列值：CreateTime
     * 对应DTO属性名：createTime
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.util.Date getCreateTime() {
        // Position 12 ("createTime") is typed Date, the same as bizDate and bookedDate at 9 and
        // 10.
        return _getParamBufferColumnValue(IDX_CreateTime);
    }

    /**
     * 设置列值：CreateTime
     * 对应DTO属性名：createTime
     */
    public void setCreateTime(java.util.Date createTime) {
        _setParamBufferColumnValue(IDX_CreateTime, createTime);
    }

    /**
     * 列值：SourceType
     * 对应DTO属性名：sourceType
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Character getSourceType() {
        // Converted with getCharacter on read, as with billStatus, because position 13
        // ("sourceType") is listed as String in dtoMeta.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_SourceType));
    }

    /**
     * 设置列值：SourceType
     * 对应DTO属性名：sourceType
     */
    public void setSourceType(java.lang.Character sourceType) {
        _setParamBufferColumnValue(IDX_SourceType, sourceType);
    }

    /**
     * 列值：SourceSys
     * 对应DTO属性名：sourceSys
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceSys() {
        return _getParamBufferColumnValue(IDX_SourceSys);
    }

    /**
     * 设置列值：SourceSys
     * 对应DTO属性名：sourceSys
     */
    public void setSourceSys(String sourceSys) {
        _setParamBufferColumnValue(IDX_SourceSys, sourceSys);
    }

    /**
     * 列值：Attachments
     * 对应DTO属性名：attachments
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAttachments() {
        // "attachments" at 15 is the only Int column in dtoMeta and is returned as Integer
        // unchanged.
        return _getParamBufferColumnValue(IDX_Attachments);
    }

    /**
     * 设置列值：Attachments
     * 对应DTO属性名：attachments
     */
    public void setAttachments(Integer attachments) {
        _setParamBufferColumnValue(IDX_Attachments, attachments);
    }

    /**
     * 列值：SourcebillType
     * 对应DTO属性名：sourcebillType
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourcebillType() {
        return _getParamBufferColumnValue(IDX_SourcebillType);
    }

    /**
     * 设置列值：SourcebillType
     * 对应DTO属性名：sourcebillType
     */
    public void setSourcebillType(String sourcebillType) {
        _setParamBufferColumnValue(IDX_SourcebillType, sourcebillType);
    }

    /**
     * 列值：SourcebillId
     * 对应DTO属性名：sourcebillId
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getSourcebillId() {
        return _getParamBufferColumnValue(IDX_SourcebillId);
    }

    /**
     * 设置列值：SourcebillId
     * 对应DTO属性名：sourcebillId
     */
    public void setSourcebillId(java.lang.Long sourcebillId) {
        _setParamBufferColumnValue(IDX_SourcebillId, sourcebillId);
    }

    /**
     * 列值：VDescription
     * 对应DTO属性名：vdescription
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getVDescription() {
        // Position 18 holds the property key "vdescription" in lowercase, so serialization or
        // lookup by name uses that spelling, not the method's capitalisation.
        return _getParamBufferColumnValue(IDX_VDescription);
    }

    /**
     * 设置列值：VDescription
     * 对应DTO属性名：vdescription
     */
    public void setVDescription(String vdescription) {
        _setParamBufferColumnValue(IDX_VDescription, vdescription);
    }

    /**
     * 列值：DebitlocAmount
     * 对应DTO属性名：debitlocAmount
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.math.BigDecimal getDebitlocAmount() {
        // Position 19 is "debitlocAmount" with type Amount; the BigDecimal comes back as stored.
        return _getParamBufferColumnValue(IDX_DebitlocAmount);
    }

    /**
     * 设置列值：DebitlocAmount
     * 对应DTO属性名：debitlocAmount
     */
    public void setDebitlocAmount(java.math.BigDecimal debitlocAmount) {
        _setParamBufferColumnValue(IDX_DebitlocAmount, debitlocAmount);
    }

    /**
     * 列值：CreditlocAmount
     * 对应DTO属性名：creditlocAmount
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.math.BigDecimal getCreditlocAmount() {
        // Index 20 is the credit counterpart of index 19; both are Amount, and no check here ties
        // their values together.
        return _getParamBufferColumnValue(IDX_CreditlocAmount);
    }

    /**
     * 设置列值：CreditlocAmount
     * 对应DTO属性名：creditlocAmount
     */
    public void setCreditlocAmount(java.math.BigDecimal creditlocAmount) {
        _setParamBufferColumnValue(IDX_CreditlocAmount, creditlocAmount);
    }

    /**
     * 列值：Loccurrency
     * 对应DTO属性名：loccurrency
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getLoccurrency() {
        return _getParamBufferColumnValue(IDX_Loccurrency);
    }

    /**
     * 设置列值：Loccurrency
     * 对应DTO属性名：loccurrency
     */
    public void setLoccurrency(java.lang.Long loccurrency) {
        _setParamBufferColumnValue(IDX_Loccurrency, loccurrency);
    }

    /**
     * 列值：RequestId
     * 对应DTO属性名：requestId
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getRequestId() {
        return _getParamBufferColumnValue(IDX_RequestId);
    }

    /**
     * 设置列值：RequestId
     * 对应DTO属性名：requestId
     */
    public void setRequestId(java.lang.Long requestId) {
        _setParamBufferColumnValue(IDX_RequestId, requestId);
    }

    /**
     * 列值：MergeGrpKey
     * 对应DTO属性名：mergeGrpKey
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getMergeGrpKey() {
        // "mergeGrpKey" (23, String) and "grpKeyHash" (24, BaseProp/Long) are set separately, and
        // this class does not compute either from the other.
        return _getParamBufferColumnValue(IDX_MergeGrpKey);
    }

    /**
     * 设置列值：MergeGrpKey
     * 对应DTO属性名：mergeGrpKey
     */
    public void setMergeGrpKey(String mergeGrpKey) {
        _setParamBufferColumnValue(IDX_MergeGrpKey, mergeGrpKey);
    }

    /**
     * 列值：GrpKeyHash
     * 对应DTO属性名：grpKeyHash
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getGrpKeyHash() {
        return _getParamBufferColumnValue(IDX_GrpKeyHash);
    }

    /**
     * 设置列值：GrpKeyHash
     * 对应DTO属性名：grpKeyHash
     */
    public void setGrpKeyHash(java.lang.Long grpKeyHash) {
        _setParamBufferColumnValue(IDX_GrpKeyHash, grpKeyHash);
    }

    /**
     * 列值：SourceBillNo
     * 对应DTO属性名：sourceBillNo
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceBillNo() {
        return _getParamBufferColumnValue(IDX_SourceBillNo);
    }

    /**
     * 设置列值：SourceBillNo
     * 对应DTO属性名：sourceBillNo
     */
    public void setSourceBillNo(String sourceBillNo) {
        // Writes the final column, index 25, giving 26 columns to match both dtoMeta arrays.
        _setParamBufferColumnValue(IDX_SourceBillNo, sourceBillNo);
    }

    /**
     * These constants are array positions into dtoMeta. For example, IDX_Attachments = 15 selects
     * "attachments" and Int. Any column change must renumber these and edit both arrays in the
     * same order.
     */
    public static final int IDX_Id = 0;
    public static final int IDX_Number = 1;
    public static final int IDX_BookTypeId = 2;
    public static final int IDX_BookId = 3;
    public static final int IDX_OrgId = 4;
    public static final int IDX_PeriodId = 5;
    public static final int IDX_TypeId = 6;
    public static final int IDX_BillStatus = 7;
    public static final int IDX_Description = 8;
    public static final int IDX_BizDate = 9;
    public static final int IDX_BookedDate = 10;
    public static final int IDX_CreatorId = 11;
    public static final int IDX_CreateTime = 12;
    public static final int IDX_SourceType = 13;
    public static final int IDX_SourceSys = 14;
    public static final int IDX_Attachments = 15;
    public static final int IDX_SourcebillType = 16;
    public static final int IDX_SourcebillId = 17;
    public static final int IDX_VDescription = 18;
    public static final int IDX_DebitlocAmount = 19;
    public static final int IDX_CreditlocAmount = 20;
    public static final int IDX_Loccurrency = 21;
    public static final int IDX_RequestId = 22;
    public static final int IDX_MergeGrpKey = 23;
    public static final int IDX_GrpKeyHash = 24;
    public static final int IDX_SourceBillNo = 25;

    /**
     * Created once when the class initialises, after the IDX_ constants and the table name it
     * uses. Names and types are paired by position: index 20 gives "creditlocAmount" with Amount,
     * and index 13 gives "sourceType" with String, so both arrays must keep length 26 and the same
     * order.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName, new String[]{"id", "number", "bookTypeId", "bookId", "orgId", "periodId", "typeId", "billStatus", "description", "bizDate", "bookedDate", "creatorId", "createTime", "sourceType", "sourceSys", "attachments", "sourcebillType", "sourcebillId", "vdescription", "debitlocAmount", "creditlocAmount", "loccurrency", "requestId", "mergeGrpKey", "grpKeyHash", "sourceBillNo"}, new kd.fi.v2.fah.constant.enums.DataValueTypeEnum[]{kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.String, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.String, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.String, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.Date, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.Date, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.Date, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.String, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.String, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.Int, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.String, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.String, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.Amount, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.Amount, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.String, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.String});


}
