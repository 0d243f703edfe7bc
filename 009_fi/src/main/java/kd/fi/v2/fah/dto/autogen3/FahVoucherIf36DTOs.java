/*
 * Gives typed access to the 26 columns of one flat record layout for table t_fah_voucher_if. Each
 * column has a fixed index. The static dtoMeta pairs each index with a column name and a
 * value-type tag. Every getter and setter passes its IDX constant to the inherited
 * _getParamBufferColumnValue or _setParamBufferColumnValue, so the IDX constants, the name array
 * and the type array must stay aligned by position. Getters either cast the stored Object to the
 * declared Java type or, for the two Character columns, hand it to
 * ObjectConverterFactory.getCharacter. Every instance shares the same metadata object.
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
 * 自动生成的DTO的集合类(Collection)
*/
@SuppressWarnings("all")
public class FahVoucherIf36DTOs extends AbstractBaseDTOCollection {

	/**
	 * Neither constructor sets any column value; the column layout comes from the static dtoMeta
	 * that getDtoMeta returns.
	 */
	public FahVoucherIf36DTOs() {
		super();
	}

	/**
	 * initialCap is forwarded unchanged, with no range check in this class.
	 */
	public FahVoucherIf36DTOs(int initialCap) {
		super(initialCap);
	}

    /**
     * The same constant is given to buildSimpleBaseDTOMeta and returned by getTableName, so the
     * metadata and the reported table name cannot drift apart.
     */
    static public final String DTO_TableName = "t_fah_voucher_if";
    /**
     * Read only by getEntityName in this file; it differs from DTO_TableName only by the missing
     * t_ prefix.
     */
    static public final String DTO_EntityName = "fah_voucher_if";

    //autogen-- 对应于底层buffer存储的列下标 --
    static public final int IDX_Id = 0;
    /**
     * The indexes run from 0 to 25 without gaps, one per column of dtoMeta, 26 columns
     * in all. The accessors below pass these constants, so renumbering a constant here
     * also moves its getter and setter.
     */
    static public final int IDX_Number = 1;
    static public final int IDX_BookTypeId = 2;
    static public final int IDX_BookId = 3;
    static public final int IDX_OrgId = 4;
    static public final int IDX_PeriodId = 5;
    static public final int IDX_TypeId = 6;
    static public final int IDX_BillStatus = 7;
    static public final int IDX_Description = 8;
    static public final int IDX_BizDate = 9;
    static public final int IDX_BookedDate = 10;
    static public final int IDX_CreatorId = 11;
    static public final int IDX_CreateTime = 12;
    static public final int IDX_SourceType = 13;
    static public final int IDX_SourceSys = 14;
    static public final int IDX_Attachments = 15;
    static public final int IDX_SourcebillType = 16;
    static public final int IDX_SourcebillId = 17;
    static public final int IDX_VDescription = 18;
    /**
     * Indexes 19 and 20 are the only Amount-tagged columns in dtoMeta, and the only columns whose
     * accessors use BigDecimal.
     */
    static public final int IDX_DebitlocAmount = 19;
    static public final int IDX_CreditlocAmount = 20;
    static public final int IDX_Loccurrency = 21;
    static public final int IDX_RequestId = 22;
    static public final int IDX_MergeGrpKey = 23;
    /**
     * Tagged BaseProp in dtoMeta like the id-style columns, and read back with a Long cast.
     */
    static public final int IDX_GrpKeyHash = 24;
    static public final int IDX_SourceBillNo = 25;


    /**
     * Built once when the class loads, from parallel arrays that are matched by position. For
     * example, index 19 pairs the name debitlocAmount with DataValueTypeEnum.Amount, matching
     * IDX_DebitlocAmount = 19 and the BigDecimal accessors. The trailing commas inside both array
     * initializers are legal Java and add no element, so each array holds 26 entries.
     */
    static public final SimpleBaseDTOMeta dtoMeta =
        SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
                DTO_TableName,
                new String[]{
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
                    "sourceBillNo",
                },
                new DataValueTypeEnum[] {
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
                    DataValueTypeEnum.String,
                }
            );

    /**
     * Returns the shared static object, so every instance reports the same metadata instance.
     */
    protected SimpleBaseDTOMeta getDtoMeta(){
        return dtoMeta;
    }


    /**
     * Like every getter here, it is marked to be skipped by both fastjson and Jackson when an
     * instance is serialized, so none of these values appear as JSON properties. The setters carry
     * no such annotation.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName(){
        return DTO_EntityName;
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName(){
        return DTO_TableName;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId(){
        // A stored null passes through the cast and is returned as null. A stored value of another
        // type makes the cast throw ClassCastException.
        return (Long)_getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long id) {
        // The argument is stored without conversion or checks. Because the parameter is typed
        // Long, a value written through this setter satisfies the cast in getId.
        _setParamBufferColumnValue(IDX_Id, id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getNumber(){
        return (String)_getParamBufferColumnValue(IDX_Number);
    }

    public void setNumber(String number) {
        _setParamBufferColumnValue(IDX_Number, number);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookTypeId(){
        return (Long)_getParamBufferColumnValue(IDX_BookTypeId);
    }

    public void setBookTypeId(Long bookTypeId) {
        _setParamBufferColumnValue(IDX_BookTypeId, bookTypeId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookId(){
        return (Long)_getParamBufferColumnValue(IDX_BookId);
    }

    public void setBookId(Long bookId) {
        _setParamBufferColumnValue(IDX_BookId, bookId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId(){
        return (Long)_getParamBufferColumnValue(IDX_OrgId);
    }

    public void setOrgId(Long orgId) {
        _setParamBufferColumnValue(IDX_OrgId, orgId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getPeriodId(){
        return (Long)_getParamBufferColumnValue(IDX_PeriodId);
    }

    public void setPeriodId(Long periodId) {
        _setParamBufferColumnValue(IDX_PeriodId, periodId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getTypeId(){
        return (Long)_getParamBufferColumnValue(IDX_TypeId);
    }

    public void setTypeId(Long typeId) {
        _setParamBufferColumnValue(IDX_TypeId, typeId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getBillStatus(){
        // Unlike most getters, this one does not cast. The raw stored value goes to
        // ObjectConverterFactory.getCharacter, so a value that is not a Character reaches the
        // converter instead of failing at a cast. What comes back for such values is decided
        // there.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_BillStatus));
    }

    public void setBillStatus(Character billStatus) {
        _setParamBufferColumnValue(IDX_BillStatus, billStatus);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription(){
        return (String)_getParamBufferColumnValue(IDX_Description);
    }

    public void setDescription(String description) {
        _setParamBufferColumnValue(IDX_Description, description);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBizDate(){
        // Column 9 is tagged Date in dtoMeta, and the value comes back as java.util.Date through a
        // plain cast.
        return (Date)_getParamBufferColumnValue(IDX_BizDate);
    }

    public void setBizDate(Date bizDate) {
        _setParamBufferColumnValue(IDX_BizDate, bizDate);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBookedDate(){
        return (Date)_getParamBufferColumnValue(IDX_BookedDate);
    }

    public void setBookedDate(Date bookedDate) {
        _setParamBufferColumnValue(IDX_BookedDate, bookedDate);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorId(){
        return (Long)_getParamBufferColumnValue(IDX_CreatorId);
    }

    public void setCreatorId(Long creatorId) {
        _setParamBufferColumnValue(IDX_CreatorId, creatorId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime(){
        return (Date)_getParamBufferColumnValue(IDX_CreateTime);
    }

    public void setCreateTime(Date createTime) {
        _setParamBufferColumnValue(IDX_CreateTime, createTime);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getSourceType(){
        // Uses the same converter path as getBillStatus rather than a cast.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_SourceType));
    }

    public void setSourceType(Character sourceType) {
        _setParamBufferColumnValue(IDX_SourceType, sourceType);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceSys(){
        return (String)_getParamBufferColumnValue(IDX_SourceSys);
    }

    public void setSourceSys(String sourceSys) {
        _setParamBufferColumnValue(IDX_SourceSys, sourceSys);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAttachments(){
        // Matches the single Int-tagged column in dtoMeta. A stored Long or other number here
        // would fail the Integer cast.
        return (Integer)_getParamBufferColumnValue(IDX_Attachments);
    }

    public void setAttachments(Integer attachments) {
        _setParamBufferColumnValue(IDX_Attachments, attachments);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourcebillType(){
        return (String)_getParamBufferColumnValue(IDX_SourcebillType);
    }

    public void setSourcebillType(String sourcebillType) {
        _setParamBufferColumnValue(IDX_SourcebillType, sourcebillType);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSourcebillId(){
        return (Long)_getParamBufferColumnValue(IDX_SourcebillId);
    }

    public void setSourcebillId(Long sourcebillId) {
        _setParamBufferColumnValue(IDX_SourcebillId, sourcebillId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getVDescription(){
        return (String)_getParamBufferColumnValue(IDX_VDescription);
    }

    public void setVDescription(String vdescription) {
        _setParamBufferColumnValue(IDX_VDescription, vdescription);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getDebitlocAmount(){
        // Both amount getters return the stored BigDecimal object itself, with no scaling or
        // rounding in this class.
        return (BigDecimal)_getParamBufferColumnValue(IDX_DebitlocAmount);
    }

    public void setDebitlocAmount(BigDecimal debitlocAmount) {
        _setParamBufferColumnValue(IDX_DebitlocAmount, debitlocAmount);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getCreditlocAmount(){
        return (BigDecimal)_getParamBufferColumnValue(IDX_CreditlocAmount);
    }

    public void setCreditlocAmount(BigDecimal creditlocAmount) {
        _setParamBufferColumnValue(IDX_CreditlocAmount, creditlocAmount);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getLoccurrency(){
        return (Long)_getParamBufferColumnValue(IDX_Loccurrency);
    }

    public void setLoccurrency(Long loccurrency) {
        _setParamBufferColumnValue(IDX_Loccurrency, loccurrency);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId(){
        return (Long)_getParamBufferColumnValue(IDX_RequestId);
    }

    public void setRequestId(Long requestId) {
        _setParamBufferColumnValue(IDX_RequestId, requestId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getMergeGrpKey(){
        return (String)_getParamBufferColumnValue(IDX_MergeGrpKey);
    }

    public void setMergeGrpKey(String mergeGrpKey) {
        _setParamBufferColumnValue(IDX_MergeGrpKey, mergeGrpKey);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getGrpKeyHash(){
        // Stored and returned as Long; this class does not derive it from mergeGrpKey.
        return (Long)_getParamBufferColumnValue(IDX_GrpKeyHash);
    }

    public void setGrpKeyHash(Long grpKeyHash) {
        _setParamBufferColumnValue(IDX_GrpKeyHash, grpKeyHash);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceBillNo(){
        // Index 25 is the last column. Adding a column means appending to both dtoMeta arrays and
        // adding a new IDX constant plus an accessor pair that use that index.
        return (String)_getParamBufferColumnValue(IDX_SourceBillNo);
    }

    public void setSourceBillNo(String sourceBillNo) {
        _setParamBufferColumnValue(IDX_SourceBillNo, sourceBillNo);
    }

}
