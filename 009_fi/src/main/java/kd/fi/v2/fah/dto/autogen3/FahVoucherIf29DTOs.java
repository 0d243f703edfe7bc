/*
 * Keeps rows for the same t_fah_voucher_if table with the same 26-column layout as
 * FahVoucherIf28DTOs, on top of AbstractBaseDTOCollection. The static dtoMeta gives the order and
 * value type of each column, and the IDX_ constants are positions into that order. Getters fetch a
 * column through the inherited _getParamBufferColumnValue and cast it, or convert it for the two
 * Character columns. Setters hand the value to _setParamBufferColumnValue at the matching index.
 * Getters carry fastjson and Jackson ignore annotations, so they never appear in serialized JSON.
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
 * VoucherDTOs定义
 */
public class FahVoucherIf29DTOs extends AbstractBaseDTOCollection {
    /**
     * Serves as both the metadata table name and the getTableName result. DTO_EntityName is the
     * same text minus the t_ prefix.
     */
    public final static String DTO_TableName="t_fah_voucher_if";
    public final static String DTO_EntityName="fah_voucher_if";

    /**
     * Each index must equal the position of its column in both dtoMeta arrays. For example, 20 is
     * "creditlocAmount", typed Amount. Shifting one column means renumbering the constants after
     * it and both arrays in step.
     */
    public final static int IDX_Id = 0;
    public final static int IDX_Number = 1;
    public final static int IDX_BookTypeId = 2;
    public final static int IDX_BookId = 3;
    public final static int IDX_OrgId = 4;
    public final static int IDX_PeriodId = 5;
    public final static int IDX_TypeId = 6;
    public final static int IDX_BillStatus = 7;
    public final static int IDX_Description = 8;
    public final static int IDX_BizDate = 9;
    public final static int IDX_BookedDate = 10;
    public final static int IDX_CreatorId = 11;
    public final static int IDX_CreateTime = 12;
    public final static int IDX_SourceType = 13;
    public final static int IDX_SourceSys = 14;
    public final static int IDX_Attachments = 15;
    public final static int IDX_SourcebillType = 16;
    public final static int IDX_SourcebillId = 17;
    public final static int IDX_VDescription = 18;
    public final static int IDX_DebitlocAmount = 19;
    public final static int IDX_CreditlocAmount = 20;
    public final static int IDX_Loccurrency = 21;
    public final static int IDX_RequestId = 22;
    public final static int IDX_MergeGrpKey = 23;
    public final static int IDX_GrpKeyHash = 24;
    public final static int IDX_SourceBillNo = 25;




    /**
     * Created once at class load and shared by all instances. The name and type arrays run in
     * parallel with 26 entries each. billStatus and sourceType are typed String here, though their
     * accessors use Character.
     */
    public final static SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
            DTO_TableName,
            new String[] { "id","number","bookTypeId","bookId","orgId","periodId","typeId","billStatus","description","bizDate","bookedDate","creatorId","createTime","sourceType","sourceSys","attachments","sourcebillType","sourcebillId","vdescription","debitlocAmount","creditlocAmount","loccurrency","requestId","mergeGrpKey","grpKeyHash","sourceBillNo" },
            new DataValueTypeEnum[] { DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Date, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.Int, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String } );



    // override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        // Returns the constant as is. The serialize = false and @JsonIgnore annotations stop
        // entityName from being written as JSON.
        return DTO_EntityName;
    }

    /**
     * Reads the constant that dtoMeta was also built with, so the metadata and this result cannot
     * differ.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    /**
     * All setup is done by the base class's no-argument constructor.
     */
    public FahVoucherIf29DTOs() {
    }

    /**
     * Passes initSize straight to AbstractBaseDTOCollection, which decides what it means.
     */
    public FahVoucherIf29DTOs(int initSize) {
        super(initSize);
    }

    /**
     * Every instance shares this one static layout.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }


    /**
     * Every accessor pair works on a single index. A null at the index is returned as null. An
     * object of another type, such as a String in this Long column, makes the cast throw
     * ClassCastException.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }
    public void setId(Long  value) {
        _setParamBufferColumnValue(IDX_Id, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getNumber() {
        return (String) _getParamBufferColumnValue(IDX_Number);
    }
    public void setNumber(String  value) {
        _setParamBufferColumnValue(IDX_Number, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookTypeId() {
        return (Long) _getParamBufferColumnValue(IDX_BookTypeId);
    }
    public void setBookTypeId(Long  value) {
        _setParamBufferColumnValue(IDX_BookTypeId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookId() {
        return (Long) _getParamBufferColumnValue(IDX_BookId);
    }
    public void setBookId(Long  value) {
        _setParamBufferColumnValue(IDX_BookId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() {
        return (Long) _getParamBufferColumnValue(IDX_OrgId);
    }
    public void setOrgId(Long  value) {
        _setParamBufferColumnValue(IDX_OrgId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getPeriodId() {
        return (Long) _getParamBufferColumnValue(IDX_PeriodId);
    }
    public void setPeriodId(Long  value) {
        _setParamBufferColumnValue(IDX_PeriodId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getTypeId() {
        return (Long) _getParamBufferColumnValue(IDX_TypeId);
    }
    public void setTypeId(Long  value) {
        _setParamBufferColumnValue(IDX_TypeId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getBillStatus() {
        // Reads through ObjectConverterFactory.getCharacter rather than a cast, so the returned
        // Character is whatever that converter yields for the stored object.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_BillStatus));
    }
    public void setBillStatus(Character  value) {
        _setParamBufferColumnValue(IDX_BillStatus, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription() {
        return (String) _getParamBufferColumnValue(IDX_Description);
    }
    public void setDescription(String  value) {
        _setParamBufferColumnValue(IDX_Description, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBizDate() {
        return (Date) _getParamBufferColumnValue(IDX_BizDate);
    }
    public void setBizDate(Date  value) {
        _setParamBufferColumnValue(IDX_BizDate, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBookedDate() {
        return (Date) _getParamBufferColumnValue(IDX_BookedDate);
    }
    public void setBookedDate(Date  value) {
        _setParamBufferColumnValue(IDX_BookedDate, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorId() {
        return (Long) _getParamBufferColumnValue(IDX_CreatorId);
    }
    public void setCreatorId(Long  value) {
        _setParamBufferColumnValue(IDX_CreatorId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime() {
        return (Date) _getParamBufferColumnValue(IDX_CreateTime);
    }
    public void setCreateTime(Date  value) {
        _setParamBufferColumnValue(IDX_CreateTime, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getSourceType() {
        // Index 13 is handled the same way as billStatus: declared String in dtoMeta and read back
        // through the Character converter.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_SourceType));
    }
    public void setSourceType(Character  value) {
        _setParamBufferColumnValue(IDX_SourceType, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceSys() {
        return (String) _getParamBufferColumnValue(IDX_SourceSys);
    }
    public void setSourceSys(String  value) {
        _setParamBufferColumnValue(IDX_SourceSys, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAttachments() {
        // Index 15 is the only Int column in dtoMeta, matching this Integer cast. A Long stored
        // here would make the cast fail.
        return (Integer) _getParamBufferColumnValue(IDX_Attachments);
    }
    public void setAttachments(Integer  value) {
        _setParamBufferColumnValue(IDX_Attachments, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourcebillType() {
        return (String) _getParamBufferColumnValue(IDX_SourcebillType);
    }
    public void setSourcebillType(String  value) {
        _setParamBufferColumnValue(IDX_SourcebillType, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSourcebillId() {
        return (Long) _getParamBufferColumnValue(IDX_SourcebillId);
    }
    public void setSourcebillId(Long  value) {
        _setParamBufferColumnValue(IDX_SourcebillId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getVDescription() {
        return (String) _getParamBufferColumnValue(IDX_VDescription);
    }
    public void setVDescription(String  value) {
        _setParamBufferColumnValue(IDX_VDescription, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getDebitlocAmount() {
        // Worked case: after setDebitlocAmount(new BigDecimal("250.50")), index 19 holds the value
        // that dtoMeta names debitlocAmount with type Amount, and this getter casts it back to
        // BigDecimal.
        return (BigDecimal) _getParamBufferColumnValue(IDX_DebitlocAmount);
    }
    public void setDebitlocAmount(BigDecimal  value) {
        _setParamBufferColumnValue(IDX_DebitlocAmount, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getCreditlocAmount() {
        // Credit is at 20 and debit at 19. Both are Amount columns set independently, and no check
        // ties them together in this class.
        return (BigDecimal) _getParamBufferColumnValue(IDX_CreditlocAmount);
    }
    public void setCreditlocAmount(BigDecimal  value) {
        _setParamBufferColumnValue(IDX_CreditlocAmount, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getLoccurrency() {
        return (Long) _getParamBufferColumnValue(IDX_Loccurrency);
    }
    public void setLoccurrency(Long  value) {
        _setParamBufferColumnValue(IDX_Loccurrency, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId() {
        return (Long) _getParamBufferColumnValue(IDX_RequestId);
    }
    public void setRequestId(Long  value) {
        _setParamBufferColumnValue(IDX_RequestId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getMergeGrpKey() {
        return (String) _getParamBufferColumnValue(IDX_MergeGrpKey);
    }
    public void setMergeGrpKey(String  value) {
        _setParamBufferColumnValue(IDX_MergeGrpKey, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getGrpKeyHash() {
        // A Long BaseProp column kept apart from the String mergeGrpKey at 23. Nothing here
        // computes one from the other.
        return (Long) _getParamBufferColumnValue(IDX_GrpKeyHash);
    }
    public void setGrpKeyHash(Long  value) {
        _setParamBufferColumnValue(IDX_GrpKeyHash, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceBillNo() {
        // 25 is the highest index. Adding a column means index 26 plus a matching name, type and
        // accessor pair.
        return (String) _getParamBufferColumnValue(IDX_SourceBillNo);
    }
    public void setSourceBillNo(String  value) {
        _setParamBufferColumnValue(IDX_SourceBillNo, value);
    }


}
