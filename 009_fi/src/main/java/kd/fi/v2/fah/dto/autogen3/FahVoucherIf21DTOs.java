/*
 * Exposes 26 column values kept by the inherited base collection as typed getter and setter pairs,
 * for the table and entity named by the two string constants. Each IDX constant is a position
 * shared by the accessors and by dtoMeta's name and type arrays, so the three must stay in step.
 * Reads go through _getParamBufferColumnValue and are cast, except for two Character columns that
 * go through ObjectConverterFactory. Writes go through _setParamBufferColumnValue unchanged. Every
 * public getter is annotated so that fastjson and Jackson leave it out of serialized output.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;

/**
 * Inherits buffer storage, the slot read and write helpers and both constructors from
 * AbstractBaseDTOCollection, and supplies the column layout for them.
 */
public class FahVoucherIf21DTOs extends kd.fi.v2.fah.dto.AbstractBaseDTOCollection
{
    /**
     * Used both to build dtoMeta and as the getTableName result.
     */
    public static final String DTO_TableName = "t_fah_voucher_if";
    /**
     * Returned by getEntityName only; dtoMeta is built from the table name, not from this one.
     */
    public static final String DTO_EntityName = "fah_voucher_if";
    /**
     * Positions 0 to 25, one per column in dtoMeta order. If one constant changed alone, its
     * getter would read a slot whose name and type in dtoMeta belong to another column. For
     * example, IDX_Attachments is 15, and dtoMeta entry 15 is attachments, typed Int.
     */
    public static final int IDX_Id = 0;
    public static final int IDX_Number = 1;
    public static final int IDX_BookTypeId = 2;
    public static final int IDX_BookId = 3;
    public static final int IDX_OrgId = 4;
    public static final int IDX_PeriodId = 5;
    public static final int IDX_TypeId = 6;
    /**
     * Index 7 pairs with billStatus, whose dtoMeta type is String although its accessors use
     * Character.
     */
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
     * Indexes 19 and 20 are the two Amount columns in dtoMeta.
     */
    public static final int IDX_DebitlocAmount = 19;
    public static final int IDX_CreditlocAmount = 20;
    public static final int IDX_Loccurrency = 21;
    public static final int IDX_RequestId = 22;
    public static final int IDX_MergeGrpKey = 23;
    public static final int IDX_GrpKeyHash = 24;
    /**
     * Last index; both dtoMeta arrays end with the sourceBillNo entry at this position.
     */
    public static final int IDX_SourceBillNo = 25;
    /**
     * Created once at class load and returned to every caller by getDtoMeta. The name and type
     * arrays each have 26 entries, in IDX order. Getter return types follow the declared types:
     * BaseProp columns are read as Long, Date as java.util.Date, Int as Integer, Amount as
     * BigDecimal, and String columns as String except billStatus and sourceType, which are read as
     * Character.
     */
    public static final kd.fi.v2.fah.meta.SimpleBaseDTOMeta dtoMeta = kd.fi.v2.fah.meta.SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName
                                                                                                                                                       ,new String[]{"id"
                                                                                                                                                                        ,"number"
                                                                                                                                                                        ,"bookTypeId"
                                                                                                                                                                        ,"bookId"
                                                                                                                                                                        ,"orgId"
                                                                                                                                                                        ,"periodId"
                                                                                                                                                                        ,"typeId"
                                                                                                                                                                        ,"billStatus"
                                                                                                                                                                        ,"description"
                                                                                                                                                                        ,"bizDate"
                                                                                                                                                                        ,"bookedDate"
                                                                                                                                                                        ,"creatorId"
                                                                                                                                                                        ,"createTime"
                                                                                                                                                                        ,"sourceType"
                                                                                                                                                                        ,"sourceSys"
                                                                                                                                                                        ,"attachments"
                                                                                                                                                                        ,"sourcebillType"
                                                                                                                                                                        ,"sourcebillId"
                                                                                                                                                                        ,"vdescription"
                                                                                                                                                                        ,"debitlocAmount"
                                                                                                                                                                        ,"creditlocAmount"
                                                                                                                                                                        ,"loccurrency"
                                                                                                                                                                        ,"requestId"
                                                                                                                                                                        ,"mergeGrpKey"
                                                                                                                                                                        ,"grpKeyHash"
                                                                                                                                                                        ,"sourceBillNo"}
                                                                                                                                                       ,new kd.fi.v2.fah.constant.enums.DataValueTypeEnum[]{kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp
                                                                                                                                                                                                           ,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.String
                                                                                                                                                                                                           ,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp
                                                                                                                                                                                                           ,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp
                                                                                                                                                                                                           ,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp
                                                                                                                                                                                                           ,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp
                                                                                                                                                                                                           ,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp
                                                                                                                                                                                                           ,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.String
                                                                                                                                                                                                           ,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.String
                                                                                                                                                                                                           ,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.Date
                                                                                                                                                                                                           ,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.Date
                                                                                                                                                                                                           ,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp
                                                                                                                                                                                                           ,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.Date
                                                                                                                                                                                                           ,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.String
                                                                                                                                                                                                           ,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.String
                                                                                                                                                                                                           ,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.Int
                                                                                                                                                                                                           ,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.String
                                                                                                                                                                                                           ,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp
                                                                                                                                                                                                           ,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.String
                                                                                                                                                                                                           ,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.Amount
                                                                                                                                                                                                           ,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.Amount
                                                                                                                                                                                                           ,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp
                                                                                                                                                                                                           ,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp
                                                                                                                                                                                                           ,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.String
                                                                                                                                                                                                           ,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp
                                                                                                                                                                                                           ,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.String});
    /**
     * Relies wholly on the base class's no-argument constructor.
     */
    public FahVoucherIf21DTOs()
    {
    }

    /**
     * Passes count straight to the base constructor, with no check here.
     */
    public FahVoucherIf21DTOs(final int count)
    {
        super(count);
    }

    /**
     * Hands back the one static dtoMeta, so all instances share one column description.
     */
    protected kd.fi.v2.fah.meta.SimpleBaseDTOMeta getDtoMeta()
    {
        return dtoMeta;
    }

    /**
     * Hidden from fastjson and Jackson serialization, so the entity name is not written out
     * through this getter.
     */
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public String getEntityName()
    {
        return DTO_EntityName;
    }

    /**
     * Shares its constant with dtoMeta, so the reported table and the metadata's table match.
     */
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    @Override
    public String getTableName()
    {
        return DTO_TableName;
    }

    /**
     * Casts slot 0 to Long, in line with its BaseProp type. A null slot returns null; any non-Long
     * object in the slot throws ClassCastException.
     */
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Long getId()
    {
        return (Long)_getParamBufferColumnValue(IDX_Id);
    }

    /**
     * Writes the argument into slot 0 unchecked; null is stored like any other value.
     */
    public void setId(Long id)
    {
        _setParamBufferColumnValue(IDX_Id,id);
    }

    /**
     * Slot 1, typed String, cast directly.
     */
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public String getNumber()
    {
        return (String)_getParamBufferColumnValue(IDX_Number);
    }

    public void setNumber(String number)
    {
        _setParamBufferColumnValue(IDX_Number,number);
    }

    /**
     * Slot 2 begins a run of five BaseProp columns (slots 2 to 6), each read with a Long cast.
     */
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Long getBookTypeId()
    {
        return (Long)_getParamBufferColumnValue(IDX_BookTypeId);
    }

    public void setBookTypeId(Long bookTypeId)
    {
        _setParamBufferColumnValue(IDX_BookTypeId,bookTypeId);
    }

    /**
     * Slot 3, Long cast; an Integer in the slot would fail rather than widen.
     */
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Long getBookId()
    {
        return (Long)_getParamBufferColumnValue(IDX_BookId);
    }

    public void setBookId(Long bookId)
    {
        _setParamBufferColumnValue(IDX_BookId,bookId);
    }

    /**
     * Slot 4, BaseProp, returned as Long.
     */
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Long getOrgId()
    {
        return (Long)_getParamBufferColumnValue(IDX_OrgId);
    }

    public void setOrgId(Long orgId)
    {
        _setParamBufferColumnValue(IDX_OrgId,orgId);
    }

    /**
     * Slot 5, BaseProp, returned as Long.
     */
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Long getPeriodId()
    {
        return (Long)_getParamBufferColumnValue(IDX_PeriodId);
    }

    public void setPeriodId(Long periodId)
    {
        _setParamBufferColumnValue(IDX_PeriodId,periodId);
    }

    /**
     * Slot 6 ends the run of BaseProp columns before billStatus.
     */
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Long getTypeId()
    {
        return (Long)_getParamBufferColumnValue(IDX_TypeId);
    }

    public void setTypeId(Long typeId)
    {
        _setParamBufferColumnValue(IDX_TypeId,typeId);
    }

    /**
     * dtoMeta types slot 7 as String, yet this returns Character.
     * ObjectConverterFactory.getCharacter receives the raw value in place of a cast, and its rules
     * decide the result for whatever the slot holds.
     */
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Character getBillStatus()
    {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_BillStatus));
    }

    /**
     * Stores the Character as given; dtoMeta's String type for this slot is left unchanged.
     */
    public void setBillStatus(Character billStatus)
    {
        _setParamBufferColumnValue(IDX_BillStatus,billStatus);
    }

    /**
     * Slot 8, String, cast directly.
     */
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public String getDescription()
    {
        return (String)_getParamBufferColumnValue(IDX_Description);
    }

    public void setDescription(String description)
    {
        _setParamBufferColumnValue(IDX_Description,description);
    }

    /**
     * Slot 9, typed Date, cast to java.util.Date and returned as held.
     */
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public java.util.Date getBizDate()
    {
        return (java.util.Date)_getParamBufferColumnValue(IDX_BizDate);
    }

    public void setBizDate(java.util.Date bizDate)
    {
        _setParamBufferColumnValue(IDX_BizDate,bizDate);
    }

    /**
     * Slot 10, the second Date column.
     */
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public java.util.Date getBookedDate()
    {
        return (java.util.Date)_getParamBufferColumnValue(IDX_BookedDate);
    }

    public void setBookedDate(java.util.Date bookedDate)
    {
        _setParamBufferColumnValue(IDX_BookedDate,bookedDate);
    }

    /**
     * Slot 11 sits between date columns but is BaseProp, so it is read as Long.
     */
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Long getCreatorId()
    {
        return (Long)_getParamBufferColumnValue(IDX_CreatorId);
    }

    public void setCreatorId(Long creatorId)
    {
        _setParamBufferColumnValue(IDX_CreatorId,creatorId);
    }

    /**
     * Slot 12, the third Date column, with the same java.util.Date cast.
     */
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public java.util.Date getCreateTime()
    {
        return (java.util.Date)_getParamBufferColumnValue(IDX_CreateTime);
    }

    public void setCreateTime(java.util.Date createTime)
    {
        _setParamBufferColumnValue(IDX_CreateTime,createTime);
    }

    /**
     * Uses the same converter path as getBillStatus on slot 13, which dtoMeta also types as
     * String.
     */
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Character getSourceType()
    {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_SourceType));
    }

    /**
     * Stores the Character unchanged; getSourceType converts it again when reading.
     */
    public void setSourceType(Character sourceType)
    {
        _setParamBufferColumnValue(IDX_SourceType,sourceType);
    }

    /**
     * Slot 14, String, cast directly.
     */
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public String getSourceSys()
    {
        return (String)_getParamBufferColumnValue(IDX_SourceSys);
    }

    public void setSourceSys(String sourceSys)
    {
        _setParamBufferColumnValue(IDX_SourceSys,sourceSys);
    }

    /**
     * Slot 15, the only Int column, cast to Integer. Storing a Long here would make this cast
     * throw instead of narrowing the value.
     */
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Integer getAttachments()
    {
        return (Integer)_getParamBufferColumnValue(IDX_Attachments);
    }

    /**
     * Stores the Integer as passed, null included.
     */
    public void setAttachments(Integer attachments)
    {
        _setParamBufferColumnValue(IDX_Attachments,attachments);
    }

    /**
     * Slot 16, String.
     */
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public String getSourcebillType()
    {
        return (String)_getParamBufferColumnValue(IDX_SourcebillType);
    }

    public void setSourcebillType(String sourcebillType)
    {
        _setParamBufferColumnValue(IDX_SourcebillType,sourcebillType);
    }

    /**
     * Slot 17 is BaseProp, so its value is read as Long, while its neighbour at slot 16 is a
     * String.
     */
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Long getSourcebillId()
    {
        return (Long)_getParamBufferColumnValue(IDX_SourcebillId);
    }

    public void setSourcebillId(Long sourcebillId)
    {
        _setParamBufferColumnValue(IDX_SourcebillId,sourcebillId);
    }

    /**
     * Slot 18, String. The dtoMeta name is the lower-case vdescription, while the accessors are
     * spelled VDescription.
     */
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public String getVDescription()
    {
        return (String)_getParamBufferColumnValue(IDX_VDescription);
    }

    public void setVDescription(String vdescription)
    {
        _setParamBufferColumnValue(IDX_VDescription,vdescription);
    }

    /**
     * Slot 19, typed Amount, cast to BigDecimal with no rounding or scale change.
     */
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public java.math.BigDecimal getDebitlocAmount()
    {
        return (java.math.BigDecimal)_getParamBufferColumnValue(IDX_DebitlocAmount);
    }

    /**
     * Stores the amount as given; it is not compared with or balanced against creditlocAmount
     * here.
     */
    public void setDebitlocAmount(java.math.BigDecimal debitlocAmount)
    {
        _setParamBufferColumnValue(IDX_DebitlocAmount,debitlocAmount);
    }

    /**
     * Slot 20, the second Amount column, read like debitlocAmount.
     */
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public java.math.BigDecimal getCreditlocAmount()
    {
        return (java.math.BigDecimal)_getParamBufferColumnValue(IDX_CreditlocAmount);
    }

    public void setCreditlocAmount(java.math.BigDecimal creditlocAmount)
    {
        _setParamBufferColumnValue(IDX_CreditlocAmount,creditlocAmount);
    }

    /**
     * Slot 21, BaseProp, returned as Long.
     */
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Long getLoccurrency()
    {
        return (Long)_getParamBufferColumnValue(IDX_Loccurrency);
    }

    public void setLoccurrency(Long loccurrency)
    {
        _setParamBufferColumnValue(IDX_Loccurrency,loccurrency);
    }

    /**
     * Slot 22, BaseProp, returned as Long.
     */
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Long getRequestId()
    {
        return (Long)_getParamBufferColumnValue(IDX_RequestId);
    }

    public void setRequestId(Long requestId)
    {
        _setParamBufferColumnValue(IDX_RequestId,requestId);
    }

    /**
     * Slot 23, String, cast directly.
     */
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public String getMergeGrpKey()
    {
        return (String)_getParamBufferColumnValue(IDX_MergeGrpKey);
    }

    public void setMergeGrpKey(String mergeGrpKey)
    {
        _setParamBufferColumnValue(IDX_MergeGrpKey,mergeGrpKey);
    }

    /**
     * Slot 24, BaseProp, read as Long. This class does not compute it from mergeGrpKey, so the
     * setter of each slot decides its value separately.
     */
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Long getGrpKeyHash()
    {
        return (Long)_getParamBufferColumnValue(IDX_GrpKeyHash);
    }

    public void setGrpKeyHash(Long grpKeyHash)
    {
        _setParamBufferColumnValue(IDX_GrpKeyHash,grpKeyHash);
    }

    /**
     * Slot 25, the final String column.
     */
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public String getSourceBillNo()
    {
        return (String)_getParamBufferColumnValue(IDX_SourceBillNo);
    }

    /**
     * Writes the highest slot, 25; a column added after it would take index 26.
     */
    public void setSourceBillNo(String sourceBillNo)
    {
        _setParamBufferColumnValue(IDX_SourceBillNo,sourceBillNo);
    }

}
