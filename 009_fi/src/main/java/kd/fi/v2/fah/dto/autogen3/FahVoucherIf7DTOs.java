/*
 * Keeps a collection of records for the t_fah_voucher_if table and exposes its 26 columns as typed
 * getter and setter pairs. Each accessor reads or writes through the inherited
 * _getParamBufferColumnValue or _setParamBufferColumnValue, using an IDX_ constant as the column
 * position. That position must match the same slot in the dtoMeta name and type arrays. getDtoMeta
 * gives the base class one static metadata object shared by all instances. All getters are marked
 * to be skipped by both fastjson and Jackson serialization.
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
 * @description: auto generated the DTO entity collection
 */
public class FahVoucherIf7DTOs extends AbstractBaseDTOCollection {

    /**
     * This is the same table literal used by getTableName and by the dtoMeta builder. All three
     * must change together or they will name different tables.
     */
    public static final String DTO_TableName = "t_fah_voucher_if";

    /**
     * This matches the string that getEntityName returns, which is written as its own literal and
     * does not read this constant.
     */
    public static final String DTO_EntityName = "fah_voucher_if";

    /**
     * Indexes 0 to 25 each pick one column, in the order the names appear in dtoMeta. "id" comes
     * first with type BaseProp, so IDX_Id is 0 and reads as Long.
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

    /**
     * Indexes 19 and 20 are the two Amount slots in the type array, so the debit and credit
     * accessors work with BigDecimal.
     */
    public static final int IDX_DebitlocAmount = 19;

    public static final int IDX_CreditlocAmount = 20;

    public static final int IDX_Loccurrency = 21;

    public static final int IDX_RequestId = 22;

    public static final int IDX_MergeGrpKey = 23;

    public static final int IDX_GrpKeyHash = 24;

    public static final int IDX_SourceBillNo = 25;

    /**
     * Created once, when the class loads. The name array and the type array are parallel, and
     * entry i of each belongs to the column at index i. For example, "bizDate" is at position 9
     * with type Date, matching IDX_BizDate = 9 and its Date accessor. A new column must go into
     * both arrays at the same spot, and every later IDX_ value moves up by one.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta
            .buildSimpleBaseDTOMeta("t_fah_voucher_if", new String[] {
                "id",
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
                "sourceBillNo"
            }, new DataValueTypeEnum[] {
                DataValueTypeEnum.BaseProp,
                DataValueTypeEnum.String,
                DataValueTypeEnum.BaseProp,
                DataValueTypeEnum.BaseProp,
                DataValueTypeEnum.BaseProp,
                DataValueTypeEnum.BaseProp,
                DataValueTypeEnum.BaseProp,
                DataValueTypeEnum.String,
                DataValueTypeEnum.String,
                DataValueTypeEnum.Date,
                DataValueTypeEnum.Date,
                DataValueTypeEnum.BaseProp,
                DataValueTypeEnum.Date,
                DataValueTypeEnum.String,
                DataValueTypeEnum.String,
                DataValueTypeEnum.Int,
                DataValueTypeEnum.String,
                DataValueTypeEnum.BaseProp,
                DataValueTypeEnum.String,
                DataValueTypeEnum.Amount,
                DataValueTypeEnum.Amount,
                DataValueTypeEnum.BaseProp,
                DataValueTypeEnum.BaseProp,
                DataValueTypeEnum.String,
                DataValueTypeEnum.BaseProp,
                DataValueTypeEnum.String
            });

    /**
     * Calls the base default constructor and sets no columns.
     */
    public FahVoucherIf7DTOs() {
        super();
    }

    /**
     * Hands size to the base constructor unchanged, with no check in this class.
     */
    public FahVoucherIf7DTOs(int size) {
        super(size);
    }

    /**
     * Gives back the static dtoMeta, so no instance builds metadata of its own.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Returns the entity literal, equal to DTO_EntityName, and is excluded from both JSON
     * serializers.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return "fah_voucher_if";
    }

    /**
     * Returns the table literal shared with DTO_TableName and dtoMeta, and both serializers skip
     * it.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return "t_fah_voucher_if";
    }

    /**
     * Reads index 0 with a direct cast to Long. A stored Integer or String would raise
     * ClassCastException, and null comes back as null.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        return (Long)_getParamBufferColumnValue(IDX_Id);
    }

    /**
     * Writes the id into index 0 as given. Null is accepted here and no check is made.
     */
    public void setId(Long id) {
        _setParamBufferColumnValue(IDX_Id, id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getNumber() {
        return (String)_getParamBufferColumnValue(IDX_Number);
    }

    public void setNumber(String number) {
        _setParamBufferColumnValue(IDX_Number, number);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookTypeId() {
        return (Long)_getParamBufferColumnValue(IDX_BookTypeId);
    }

    public void setBookTypeId(Long bookTypeId) {
        _setParamBufferColumnValue(IDX_BookTypeId, bookTypeId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookId() {
        return (Long)_getParamBufferColumnValue(IDX_BookId);
    }

    public void setBookId(Long bookId) {
        _setParamBufferColumnValue(IDX_BookId, bookId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() {
        return (Long)_getParamBufferColumnValue(IDX_OrgId);
    }

    public void setOrgId(Long orgId) {
        _setParamBufferColumnValue(IDX_OrgId, orgId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getPeriodId() {
        return (Long)_getParamBufferColumnValue(IDX_PeriodId);
    }

    public void setPeriodId(Long periodId) {
        _setParamBufferColumnValue(IDX_PeriodId, periodId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getTypeId() {
        return (Long)_getParamBufferColumnValue(IDX_TypeId);
    }

    public void setTypeId(Long typeId) {
        _setParamBufferColumnValue(IDX_TypeId, typeId);
    }

    /**
     * Goes through ObjectConverterFactory.getCharacter instead of a cast, because the metadata
     * types billStatus as String but the accessor returns Character.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getBillStatus() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_BillStatus));
    }

    /**
     * Stores the Character unchanged. The getter converts whatever is stored, so reads do not
     * depend on a cast.
     */
    public void setBillStatus(Character billStatus) {
        _setParamBufferColumnValue(IDX_BillStatus, billStatus);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription() {
        return (String)_getParamBufferColumnValue(IDX_Description);
    }

    public void setDescription(String description) {
        _setParamBufferColumnValue(IDX_Description, description);
    }

    /**
     * bizDate, bookedDate and createTime are all Date in the metadata and are read with a plain
     * cast to java.util.Date, so index 9 must hold a Date or one of its subclasses.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBizDate() {
        return (Date)_getParamBufferColumnValue(IDX_BizDate);
    }

    public void setBizDate(Date bizDate) {
        _setParamBufferColumnValue(IDX_BizDate, bizDate);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBookedDate() {
        return (Date)_getParamBufferColumnValue(IDX_BookedDate);
    }

    public void setBookedDate(Date bookedDate) {
        _setParamBufferColumnValue(IDX_BookedDate, bookedDate);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorId() {
        return (Long)_getParamBufferColumnValue(IDX_CreatorId);
    }

    public void setCreatorId(Long creatorId) {
        _setParamBufferColumnValue(IDX_CreatorId, creatorId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime() {
        return (Date)_getParamBufferColumnValue(IDX_CreateTime);
    }

    public void setCreateTime(Date createTime) {
        _setParamBufferColumnValue(IDX_CreateTime, createTime);
    }

    /**
     * Follows the same pattern as getBillStatus: the String-typed column is turned into a
     * Character by the converter.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getSourceType() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_SourceType));
    }

    public void setSourceType(Character sourceType) {
        _setParamBufferColumnValue(IDX_SourceType, sourceType);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceSys() {
        return (String)_getParamBufferColumnValue(IDX_SourceSys);
    }

    public void setSourceSys(String sourceSys) {
        _setParamBufferColumnValue(IDX_SourceSys, sourceSys);
    }

    /**
     * attachments is the single Int column, returned as Integer. Storing a Long here would make
     * this cast fail.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAttachments() {
        return (Integer)_getParamBufferColumnValue(IDX_Attachments);
    }

    public void setAttachments(Integer attachments) {
        _setParamBufferColumnValue(IDX_Attachments, attachments);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourcebillType() {
        return (String)_getParamBufferColumnValue(IDX_SourcebillType);
    }

    public void setSourcebillType(String sourcebillType) {
        _setParamBufferColumnValue(IDX_SourcebillType, sourcebillType);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSourcebillId() {
        return (Long)_getParamBufferColumnValue(IDX_SourcebillId);
    }

    public void setSourcebillId(Long sourcebillId) {
        _setParamBufferColumnValue(IDX_SourcebillId, sourcebillId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getVDescription() {
        return (String)_getParamBufferColumnValue(IDX_VDescription);
    }

    public void setVDescription(String vdescription) {
        _setParamBufferColumnValue(IDX_VDescription, vdescription);
    }

    /**
     * The Amount column is cast to BigDecimal as stored, with no rounding or scale change.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getDebitlocAmount() {
        return (BigDecimal)_getParamBufferColumnValue(IDX_DebitlocAmount);
    }

    public void setDebitlocAmount(BigDecimal debitlocAmount) {
        _setParamBufferColumnValue(IDX_DebitlocAmount, debitlocAmount);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getCreditlocAmount() {
        return (BigDecimal)_getParamBufferColumnValue(IDX_CreditlocAmount);
    }

    public void setCreditlocAmount(BigDecimal creditlocAmount) {
        _setParamBufferColumnValue(IDX_CreditlocAmount, creditlocAmount);
    }

    /**
     * loccurrency has type BaseProp, so it is handled as Long like the other id-style columns.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getLoccurrency() {
        return (Long)_getParamBufferColumnValue(IDX_Loccurrency);
    }

    public void setLoccurrency(Long loccurrency) {
        _setParamBufferColumnValue(IDX_Loccurrency, loccurrency);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId() {
        return (Long)_getParamBufferColumnValue(IDX_RequestId);
    }

    public void setRequestId(Long requestId) {
        _setParamBufferColumnValue(IDX_RequestId, requestId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getMergeGrpKey() {
        return (String)_getParamBufferColumnValue(IDX_MergeGrpKey);
    }

    public void setMergeGrpKey(String mergeGrpKey) {
        _setParamBufferColumnValue(IDX_MergeGrpKey, mergeGrpKey);
    }

    /**
     * The hash column is BaseProp and read as Long, while the group key at index 23 stays a
     * String.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getGrpKeyHash() {
        return (Long)_getParamBufferColumnValue(IDX_GrpKeyHash);
    }

    public void setGrpKeyHash(Long grpKeyHash) {
        _setParamBufferColumnValue(IDX_GrpKeyHash, grpKeyHash);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceBillNo() {
        return (String)_getParamBufferColumnValue(IDX_SourceBillNo);
    }

    /**
     * Sets index 25, the final slot in both dtoMeta arrays and the last column of the table.
     */
    public void setSourceBillNo(String sourceBillNo) {
        _setParamBufferColumnValue(IDX_SourceBillNo, sourceBillNo);
    }

}
