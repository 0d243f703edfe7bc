/*
 * Holds voucher interface records for the table t_fah_voucher_if as a column-indexed collection.
 * Each typed getter and setter reads or writes one slot of the buffer kept by
 * AbstractBaseDTOCollection. The IDX constants, the name array and the value-type array in dtoMeta
 * share one zero-based ordering of 26 columns, so slot 3 is "bookId", typed BaseProp and reached
 * through getBookId and setBookId. The base class obtains that layout through getDtoMeta, and
 * every getter is hidden from fastjson and Jackson serialization.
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

public class FahVoucherIf47DTOs extends AbstractBaseDTOCollection {

    /**
     * Both dtoMeta and getTableName take this value, so the metadata and the reported table name
     * stay the same while both refer to this constant.
     */
    public static final String DTO_TableName = "t_fah_voucher_if";
    public static final String DTO_EntityName = "fah_voucher_if";
    /**
     * Each IDX value is a zero-based position into the name and type arrays of dtoMeta, and it is
     * also the slot index its accessors pass to the buffer. Renumbering one without moving the
     * matching array entries would make, for example, getBookId read whatever setOrgId stored.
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
     * Built once when the class loads and shared by every instance. Both arrays hold 26 entries in
     * the same order as the IDX constants; for example, position 15 is "attachments" with Int,
     * matching IDX_Attachments and the Integer accessors. The billStatus and sourceType entries
     * are typed String, while their accessors exchange Character values.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName, new String[] { "id", "number", "bookTypeId", "bookId", "orgId", "periodId", "typeId", "billStatus", "description", "bizDate", "bookedDate", "creatorId", "createTime", "sourceType", "sourceSys", "attachments", "sourcebillType", "sourcebillId", "vdescription", "debitlocAmount", "creditlocAmount", "loccurrency", "requestId", "mergeGrpKey", "grpKeyHash", "sourceBillNo" }, new DataValueTypeEnum[] { DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Date, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.Int, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String });

    public FahVoucherIf47DTOs() {
    }

    /**
     * cnt goes unchanged to the base constructor, which decides how it is used; no check is made
     * here.
     */
    public FahVoucherIf47DTOs(int cnt) {
        super(cnt);
    }

    /**
     * Returns the static dtoMeta rather than building a new one, so every instance hands the base
     * class the identical column layout.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Both annotations keep this getter out of fastjson and Jackson output, so the entity name is
     * not emitted as a property when the collection is serialized.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    /**
     * The stored object is cast straight to Long, so a slot holding another numeric type such as
     * Integer throws ClassCastException. An empty slot that yields null returns null.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long id) {
        _setParamBufferColumnValue(IDX_Id, id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getNumber() {
        return (String) _getParamBufferColumnValue(IDX_Number);
    }

    public void setNumber(String number) {
        _setParamBufferColumnValue(IDX_Number, number);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookTypeId() {
        return (Long) _getParamBufferColumnValue(IDX_BookTypeId);
    }

    public void setBookTypeId(Long bookTypeId) {
        _setParamBufferColumnValue(IDX_BookTypeId, bookTypeId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookId() {
        return (Long) _getParamBufferColumnValue(IDX_BookId);
    }

    public void setBookId(Long bookId) {
        _setParamBufferColumnValue(IDX_BookId, bookId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() {
        return (Long) _getParamBufferColumnValue(IDX_OrgId);
    }

    public void setOrgId(Long orgId) {
        _setParamBufferColumnValue(IDX_OrgId, orgId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getPeriodId() {
        return (Long) _getParamBufferColumnValue(IDX_PeriodId);
    }

    public void setPeriodId(Long periodId) {
        _setParamBufferColumnValue(IDX_PeriodId, periodId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getTypeId() {
        return (Long) _getParamBufferColumnValue(IDX_TypeId);
    }

    public void setTypeId(Long typeId) {
        _setParamBufferColumnValue(IDX_TypeId, typeId);
    }

    /**
     * Unlike the cast-based getters, this one passes the stored object through
     * ObjectConverterFactory.getCharacter. This fits the meta typing this column as String while
     * setBillStatus stores a Character.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getBillStatus() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_BillStatus));
    }

    public void setBillStatus(Character billStatus) {
        _setParamBufferColumnValue(IDX_BillStatus, billStatus);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription() {
        return (String) _getParamBufferColumnValue(IDX_Description);
    }

    public void setDescription(String description) {
        _setParamBufferColumnValue(IDX_Description, description);
    }

    /**
     * Cast to java.util.Date, so a subclass such as java.sql.Timestamp passes, but a String or
     * Long in slot 9 throws ClassCastException.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBizDate() {
        return (Date) _getParamBufferColumnValue(IDX_BizDate);
    }

    public void setBizDate(Date bizDate) {
        _setParamBufferColumnValue(IDX_BizDate, bizDate);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBookedDate() {
        return (Date) _getParamBufferColumnValue(IDX_BookedDate);
    }

    public void setBookedDate(Date bookedDate) {
        _setParamBufferColumnValue(IDX_BookedDate, bookedDate);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorId() {
        return (Long) _getParamBufferColumnValue(IDX_CreatorId);
    }

    public void setCreatorId(Long creatorId) {
        _setParamBufferColumnValue(IDX_CreatorId, creatorId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime() {
        return (Date) _getParamBufferColumnValue(IDX_CreateTime);
    }

    public void setCreateTime(Date createTime) {
        _setParamBufferColumnValue(IDX_CreateTime, createTime);
    }

    /**
     * Slot 13 follows the same pattern as billStatus: it is typed String in dtoMeta, stored as a
     * Character, and read back through the converter instead of a cast.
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
        return (String) _getParamBufferColumnValue(IDX_SourceSys);
    }

    public void setSourceSys(String sourceSys) {
        _setParamBufferColumnValue(IDX_SourceSys, sourceSys);
    }

    /**
     * Slot 15 is typed Int in dtoMeta and read back with an Integer cast, so a Long in this slot
     * throws ClassCastException on read.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAttachments() {
        return (Integer) _getParamBufferColumnValue(IDX_Attachments);
    }

    public void setAttachments(Integer attachments) {
        _setParamBufferColumnValue(IDX_Attachments, attachments);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourcebillType() {
        return (String) _getParamBufferColumnValue(IDX_SourcebillType);
    }

    public void setSourcebillType(String sourcebillType) {
        _setParamBufferColumnValue(IDX_SourcebillType, sourcebillType);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSourcebillId() {
        return (Long) _getParamBufferColumnValue(IDX_SourcebillId);
    }

    public void setSourcebillId(Long sourcebillId) {
        _setParamBufferColumnValue(IDX_SourcebillId, sourcebillId);
    }

    /**
     * Slot 18, named "vdescription" in dtoMeta, is separate from description at slot 8; writing
     * one leaves the other unchanged.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getVDescription() {
        return (String) _getParamBufferColumnValue(IDX_VDescription);
    }

    public void setVDescription(String vdescription) {
        _setParamBufferColumnValue(IDX_VDescription, vdescription);
    }

    /**
     * For example, setDebitlocAmount(new BigDecimal("100.00")) stores into slot 19, which dtoMeta
     * names "debitlocAmount" with type Amount. This getter returns the stored object cast to
     * BigDecimal, with no scale or rounding applied in this class.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getDebitlocAmount() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_DebitlocAmount);
    }

    public void setDebitlocAmount(BigDecimal debitlocAmount) {
        _setParamBufferColumnValue(IDX_DebitlocAmount, debitlocAmount);
    }

    /**
     * Slot 20 holds the credit amount; this class computes nothing between it and the debit amount
     * in slot 19.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getCreditlocAmount() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_CreditlocAmount);
    }

    public void setCreditlocAmount(BigDecimal creditlocAmount) {
        _setParamBufferColumnValue(IDX_CreditlocAmount, creditlocAmount);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getLoccurrency() {
        return (Long) _getParamBufferColumnValue(IDX_Loccurrency);
    }

    public void setLoccurrency(Long loccurrency) {
        _setParamBufferColumnValue(IDX_Loccurrency, loccurrency);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId() {
        return (Long) _getParamBufferColumnValue(IDX_RequestId);
    }

    public void setRequestId(Long requestId) {
        _setParamBufferColumnValue(IDX_RequestId, requestId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getMergeGrpKey() {
        return (String) _getParamBufferColumnValue(IDX_MergeGrpKey);
    }

    public void setMergeGrpKey(String mergeGrpKey) {
        _setParamBufferColumnValue(IDX_MergeGrpKey, mergeGrpKey);
    }

    /**
     * grpKeyHash (slot 24, Long) and mergeGrpKey (slot 23, String) are stored independently;
     * setting one does not derive or update the other.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getGrpKeyHash() {
        return (Long) _getParamBufferColumnValue(IDX_GrpKeyHash);
    }

    public void setGrpKeyHash(Long grpKeyHash) {
        _setParamBufferColumnValue(IDX_GrpKeyHash, grpKeyHash);
    }

    /**
     * Slot 25 is the last column. Adding a column means a new IDX value of 26 plus one appended
     * entry in each dtoMeta array.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceBillNo() {
        return (String) _getParamBufferColumnValue(IDX_SourceBillNo);
    }

    public void setSourceBillNo(String sourceBillNo) {
        _setParamBufferColumnValue(IDX_SourceBillNo, sourceBillNo);
    }
}
