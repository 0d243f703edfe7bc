/*
 * Exposes the twenty-six columns of table t_fah_voucher_if as typed getters and setters over the
 * buffer inherited from AbstractBaseDTOCollection. The class keeps no fields of its own. Each
 * accessor reads or writes one buffer slot chosen by an IDX_ constant, and getters cast the stored
 * object to the declared Java type. The static dtoMeta lists column names and value types in the
 * same order as those constants, and getDtoMeta supplies it to the base class. Every public getter
 * is excluded from fastjson and Jackson output, while setters are left unannotated.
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
 * Instances differ only in their inherited buffer contents; names, types and positions all come
 * from the static members at the end of the class.
 */
public class FahVoucherIf30DTOs extends AbstractBaseDTOCollection {
    public FahVoucherIf30DTOs() {
        super();
    }

    /**
     * Forwards iniSize to the base constructor with no checks of its own.
     */
    public FahVoucherIf30DTOs(int iniSize) {
        super(iniSize);
    }

    /**
     * Every instance returns the same static metadata, so changing it affects all of them and must
     * stay aligned with the IDX_ slots.
     */
    @Override
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * The entity name is a constant, and the JSONField and JsonIgnore pair keeps it out of
     * fastjson and Jackson output, as on all getters here.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName()
    {
        return DTO_EntityName;
    }

    /**
     * Gives the base class the table name that also opens the buildSimpleBaseDTOMeta call.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }
    /**
     * Reads slot 0 with a direct Long cast; a stored object of any other type fails with
     * ClassCastException rather than being converted.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId()
    {
        return (Long) this._getParamBufferColumnValue(IDX_Id);
    }

    /**
     * Writes slot 0 without validation; null is passed through to the buffer as is.
     */
    public void setId(Long id)
    {
        this._setParamBufferColumnValue(IDX_Id, id);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public String getNumber()
    {
        return (String) this._getParamBufferColumnValue(IDX_Number);
    }

    public void setNumber(String number)
    {
        this._setParamBufferColumnValue(IDX_Number, number);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookTypeId()
    {
        return (Long) this._getParamBufferColumnValue(IDX_BookTypeId);
    }

    public void setBookTypeId(Long bookTypeId)
    {
        this._setParamBufferColumnValue(IDX_BookTypeId, bookTypeId);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookId()
    {
        return (Long) this._getParamBufferColumnValue(IDX_BookId);
    }

    public void setBookId(Long bookId)
    {
        this._setParamBufferColumnValue(IDX_BookId, bookId);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId()
    {
        return (Long) this._getParamBufferColumnValue(IDX_OrgId);
    }

    public void setOrgId(Long orgId)
    {
        this._setParamBufferColumnValue(IDX_OrgId, orgId);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getPeriodId()
    {
        return (Long) this._getParamBufferColumnValue(IDX_PeriodId);
    }

    public void setPeriodId(Long periodId)
    {
        this._setParamBufferColumnValue(IDX_PeriodId, periodId);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getTypeId()
    {
        return (Long) this._getParamBufferColumnValue(IDX_TypeId);
    }

    public void setTypeId(Long typeId)
    {
        this._setParamBufferColumnValue(IDX_TypeId, typeId);
    }
    /**
     * Since slot 7 is typed String in the metadata, the raw value goes through
     * ObjectConverterFactory.getCharacter rather than a cast to Character.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getBillStatus()
    {
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_BillStatus));
    }

    /**
     * Puts the Character object itself into slot 7, and getBillStatus reads it back through the
     * converter.
     */
    public void setBillStatus(Character billStatus)
    {
        this._setParamBufferColumnValue(IDX_BillStatus, billStatus);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription()
    {
        return (String) this._getParamBufferColumnValue(IDX_Description);
    }

    public void setDescription(String description)
    {
        this._setParamBufferColumnValue(IDX_Description, description);
    }
    /**
     * bizDate, bookedDate and createTime (slots 9, 10 and 12) carry Date metadata and are cast to
     * java.util.Date.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBizDate()
    {
        return (Date) this._getParamBufferColumnValue(IDX_BizDate);
    }

    public void setBizDate(Date bizDate)
    {
        this._setParamBufferColumnValue(IDX_BizDate, bizDate);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBookedDate()
    {
        return (Date) this._getParamBufferColumnValue(IDX_BookedDate);
    }

    public void setBookedDate(Date bookedDate)
    {
        this._setParamBufferColumnValue(IDX_BookedDate, bookedDate);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorId()
    {
        return (Long) this._getParamBufferColumnValue(IDX_CreatorId);
    }

    public void setCreatorId(Long creatorId)
    {
        this._setParamBufferColumnValue(IDX_CreatorId, creatorId);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime()
    {
        return (Date) this._getParamBufferColumnValue(IDX_CreateTime);
    }

    public void setCreateTime(Date createTime)
    {
        this._setParamBufferColumnValue(IDX_CreateTime, createTime);
    }
    /**
     * Slot 13 has String metadata like billStatus, so it is read through getCharacter as well.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getSourceType()
    {
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_SourceType));
    }

    public void setSourceType(Character sourceType)
    {
        this._setParamBufferColumnValue(IDX_SourceType, sourceType);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceSys()
    {
        return (String) this._getParamBufferColumnValue(IDX_SourceSys);
    }

    public void setSourceSys(String sourceSys)
    {
        this._setParamBufferColumnValue(IDX_SourceSys, sourceSys);
    }
    /**
     * The single Int-typed column; the slot value is cast to Integer.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAttachments()
    {
        return (Integer) this._getParamBufferColumnValue(IDX_Attachments);
    }

    public void setAttachments(Integer attachments)
    {
        this._setParamBufferColumnValue(IDX_Attachments, attachments);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourcebillType()
    {
        return (String) this._getParamBufferColumnValue(IDX_SourcebillType);
    }

    public void setSourcebillType(String sourcebillType)
    {
        this._setParamBufferColumnValue(IDX_SourcebillType, sourcebillType);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSourcebillId()
    {
        return (Long) this._getParamBufferColumnValue(IDX_SourcebillId);
    }

    public void setSourcebillId(Long sourcebillId)
    {
        this._setParamBufferColumnValue(IDX_SourcebillId, sourcebillId);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public String getVDescription()
    {
        return (String) this._getParamBufferColumnValue(IDX_VDescription);
    }

    public void setVDescription(String vdescription)
    {
        this._setParamBufferColumnValue(IDX_VDescription, vdescription);
    }
    /**
     * Slots 19 and 20 are the Amount columns and are cast to BigDecimal on read.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getDebitlocAmount()
    {
        return (BigDecimal) this._getParamBufferColumnValue(IDX_DebitlocAmount);
    }

    public void setDebitlocAmount(BigDecimal debitlocAmount)
    {
        this._setParamBufferColumnValue(IDX_DebitlocAmount, debitlocAmount);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getCreditlocAmount()
    {
        return (BigDecimal) this._getParamBufferColumnValue(IDX_CreditlocAmount);
    }

    public void setCreditlocAmount(BigDecimal creditlocAmount)
    {
        this._setParamBufferColumnValue(IDX_CreditlocAmount, creditlocAmount);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getLoccurrency()
    {
        return (Long) this._getParamBufferColumnValue(IDX_Loccurrency);
    }

    public void setLoccurrency(Long loccurrency)
    {
        this._setParamBufferColumnValue(IDX_Loccurrency, loccurrency);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId()
    {
        return (Long) this._getParamBufferColumnValue(IDX_RequestId);
    }

    public void setRequestId(Long requestId)
    {
        this._setParamBufferColumnValue(IDX_RequestId, requestId);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public String getMergeGrpKey()
    {
        return (String) this._getParamBufferColumnValue(IDX_MergeGrpKey);
    }

    public void setMergeGrpKey(String mergeGrpKey)
    {
        this._setParamBufferColumnValue(IDX_MergeGrpKey, mergeGrpKey);
    }
    /**
     * Slot 24 is typed BaseProp and read as Long; nothing in this class ties its value to
     * mergeGrpKey in slot 23.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getGrpKeyHash()
    {
        return (Long) this._getParamBufferColumnValue(IDX_GrpKeyHash);
    }

    public void setGrpKeyHash(Long grpKeyHash)
    {
        this._setParamBufferColumnValue(IDX_GrpKeyHash, grpKeyHash);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceBillNo()
    {
        return (String) this._getParamBufferColumnValue(IDX_SourceBillNo);
    }

    public void setSourceBillNo(String sourceBillNo)
    {
        this._setParamBufferColumnValue(IDX_SourceBillNo, sourceBillNo);
    }

    /**
     * Returned by getTableName and passed to buildSimpleBaseDTOMeta, so both views of the table
     * name stay identical.
     */
    public static final String DTO_TableName = "t_fah_voucher_if";
    public static final String DTO_EntityName = "fah_voucher_if";

    /**
     * Fixed slot numbers 0 through 25, one per entry in the dtoMeta arrays. For example,
     * IDX_Attachments = 15 selects "attachments", the sixteenth name, whose type is Int.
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
     * Created during class initialization from the table name plus parallel arrays of 26 names and
     * 26 types; the length and order of both arrays must match the IDX_ constants. Every BaseProp
     * column here is read as Long by its getter, and String columns are read as String except
     * billStatus and sourceType.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.
            buildSimpleBaseDTOMeta(DTO_TableName,
                new String[]{"id","number","bookTypeId","bookId","orgId","periodId","typeId","billStatus","description","bizDate","bookedDate","creatorId","createTime","sourceType","sourceSys","attachments","sourcebillType","sourcebillId","vdescription","debitlocAmount","creditlocAmount","loccurrency","requestId","mergeGrpKey","grpKeyHash","sourceBillNo"}
                ,new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.Date,DataValueTypeEnum.Date,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Date,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.Int,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String});
}
