/*
 * Holds rows for the t_fah_ae_headers table as a typed collection on top of
 * AbstractBaseDTOCollection, which stores values in a parameter buffer addressed by column index.
 * The static dtoMeta lists 31 column names and their DataValueTypeEnum kinds in parallel arrays,
 * and each IDX_ constant is the position of one column in those arrays. Every property getter
 * reads its slot through _getParamBufferColumnValue and either casts it or, for the two status
 * columns, passes it through ObjectConverterFactory.getCharacter. Every setter writes its argument
 * unchanged through _setParamBufferColumnValue. All public getters are hidden from fastjson and
 * Jackson serialization.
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

public class FahAeHeaders30DTOs extends AbstractBaseDTOCollection
{
    /**
     * Same value as the table-name literal passed to buildSimpleBaseDTOMeta below, and
     * getTableName returns this constant, so both must change together if the table name changes.
     */
    public static final String DTO_TableName = "t_fah_ae_headers";
    /**
     * Returned by getEntityName; it is the table name without the t_ prefix.
     */
    public static final String DTO_EntityName = "fah_ae_headers";
    /**
     * Column positions: each IDX_ value indexes the name array, the type array in dtoMeta, and the
     * buffer slot used by the matching accessor. Inserting a column therefore means renumbering
     * every later constant and both arrays together; for example IDX_Loc_DebitAmt = 15 selects
     * "loc_DebitAmt" and DataValueTypeEnum.Amount.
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
    public static final int IDX_ReverseStatus = 28;
    public static final int IDX_MergeRuleId = 29;
    public static final int IDX_VoucherStatus = 30;

    /**
     * Built once when the class loads and shared by every instance through getDtoMeta. Both arrays
     * must have the same length, 31 here, and the same order as the IDX_ constants; index 14 pairs
     * "attachments" with Int, and index 28 pairs "reverseStatus" with String.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
            "t_fah_ae_headers",
            new String[] { "id", "bookTypeId", "bookId", "orgId", "periodId", "typeId", "description", "bizDate",
                    "bookedDate", "src_SysType", "src_SysId", "src_BillType", "src_BillId", "src_BillNo",
                    "attachments", "loc_DebitAmt", "loc_CreditAmt", "loc_CurrencyId", "srcEventId", "acctRuleId",
                    "acctRuleVersion", "acctPurposeId", "acctPurposeVersion", "creatorId", "createTime", "requestId",
                    "mergeGrpKey", "relateId", "reverseStatus", "mergeRuleId", "voucherStatus" },
            new DataValueTypeEnum[] { DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Date,
                    DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String,
                    DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Int, DataValueTypeEnum.Amount,
                    DataValueTypeEnum.Amount, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String });

    // _collectionName_ = t_fah_ae_headers

    public FahAeHeaders30DTOs()
    {
        super();
    }

    public FahAeHeaders30DTOs(int initialSize)
    {
        // initialSize is handed straight to the base class, which decides how it sizes its
        // storage.
        super(initialSize);
    }

    /**
     * Gives the base class the column metadata it uses to map indexes to names and types;
     * returning the static field means all instances share one meta object.
     */
    protected SimpleBaseDTOMeta getDtoMeta()
    {
        return dtoMeta;
    }

    /**
     * Both annotations keep this fixed value out of fastjson and Jackson output, so serialized
     * data carries no entityName property.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName()
    {
        return DTO_EntityName;
    }

    /**
     * Overrides the base class's table name with the constant and is excluded from JSON in the
     * same way as the entity name.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName()
    {
        return DTO_TableName;
    }

    /**
     * The cast lets a null slot through as null, but throws ClassCastException if the buffer holds
     * a value of another type for this column, such as an Integer.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId()
    {
        return (Long)_getParamBufferColumnValue(IDX_Id);
    }

    /**
     * Stores the value as given, including null, with no type conversion; the same holds for every
     * setter below.
     */
    public void setId(Long _id)
    {
        _setParamBufferColumnValue(IDX_Id, _id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookTypeId()
    {
        return (Long)_getParamBufferColumnValue(IDX_BookTypeId);
    }

    public void setBookTypeId(Long _bookTypeId)
    {
        _setParamBufferColumnValue(IDX_BookTypeId, _bookTypeId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookId()
    {
        return (Long)_getParamBufferColumnValue(IDX_BookId);
    }

    public void setBookId(Long _bookId)
    {
        _setParamBufferColumnValue(IDX_BookId, _bookId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId()
    {
        return (Long)_getParamBufferColumnValue(IDX_OrgId);
    }

    public void setOrgId(Long _orgId)
    {
        _setParamBufferColumnValue(IDX_OrgId, _orgId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getPeriodId()
    {
        return (Long)_getParamBufferColumnValue(IDX_PeriodId);
    }

    public void setPeriodId(Long _periodId)
    {
        _setParamBufferColumnValue(IDX_PeriodId, _periodId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getTypeId()
    {
        return (Long)_getParamBufferColumnValue(IDX_TypeId);
    }

    public void setTypeId(Long _typeId)
    {
        _setParamBufferColumnValue(IDX_TypeId, _typeId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription()
    {
        return (String)_getParamBufferColumnValue(IDX_Description);
    }

    public void setDescription(String _description)
    {
        _setParamBufferColumnValue(IDX_Description, _description);
    }

    /**
     * The date columns bizDate, bookedDate and createTime are read back by a cast to
     * java.util.Date, so a slot filled with any other type fails here.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBizDate()
    {
        return (Date)_getParamBufferColumnValue(IDX_BizDate);
    }

    public void setBizDate(Date _bizDate)
    {
        _setParamBufferColumnValue(IDX_BizDate, _bizDate);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBookedDate()
    {
        return (Date)_getParamBufferColumnValue(IDX_BookedDate);
    }

    public void setBookedDate(Date _bookedDate)
    {
        _setParamBufferColumnValue(IDX_BookedDate, _bookedDate);
    }

    /**
     * src_SysType is a BaseProp column read as Long, like the other id-style columns.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysType()
    {
        return (Long)_getParamBufferColumnValue(IDX_Src_SysType);
    }

    public void setSrc_SysType(Long _src_SysType)
    {
        _setParamBufferColumnValue(IDX_Src_SysType, _src_SysType);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysId()
    {
        return (Long)_getParamBufferColumnValue(IDX_Src_SysId);
    }

    public void setSrc_SysId(Long _src_SysId)
    {
        _setParamBufferColumnValue(IDX_Src_SysId, _src_SysId);
    }

    /**
     * src_BillType is a String column while the neighbouring src_ ids are Long, so its getter
     * casts to String.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillType()
    {
        return (String)_getParamBufferColumnValue(IDX_Src_BillType);
    }

    public void setSrc_BillType(String _src_BillType)
    {
        _setParamBufferColumnValue(IDX_Src_BillType, _src_BillType);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_BillId()
    {
        return (Long)_getParamBufferColumnValue(IDX_Src_BillId);
    }

    public void setSrc_BillId(Long _src_BillId)
    {
        _setParamBufferColumnValue(IDX_Src_BillId, _src_BillId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillNo()
    {
        return (String)_getParamBufferColumnValue(IDX_Src_BillNo);
    }

    public void setSrc_BillNo(String _src_BillNo)
    {
        _setParamBufferColumnValue(IDX_Src_BillNo, _src_BillNo);
    }

    /**
     * attachments is declared Int in dtoMeta and is read as Integer; a Long stored in this slot
     * would make the cast fail.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAttachments()
    {
        return (Integer)_getParamBufferColumnValue(IDX_Attachments);
    }

    public void setAttachments(Integer _attachments)
    {
        _setParamBufferColumnValue(IDX_Attachments, _attachments);
    }

    /**
     * The debit and credit amounts are Amount columns held as BigDecimal, so these accessors add
     * no floating-point rounding.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLoc_DebitAmt()
    {
        return (BigDecimal)_getParamBufferColumnValue(IDX_Loc_DebitAmt);
    }

    public void setLoc_DebitAmt(BigDecimal _loc_DebitAmt)
    {
        _setParamBufferColumnValue(IDX_Loc_DebitAmt, _loc_DebitAmt);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLoc_CreditAmt()
    {
        return (BigDecimal)_getParamBufferColumnValue(IDX_Loc_CreditAmt);
    }

    public void setLoc_CreditAmt(BigDecimal _loc_CreditAmt)
    {
        _setParamBufferColumnValue(IDX_Loc_CreditAmt, _loc_CreditAmt);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getLoc_CurrencyId()
    {
        return (Long)_getParamBufferColumnValue(IDX_Loc_CurrencyId);
    }

    public void setLoc_CurrencyId(Long _loc_CurrencyId)
    {
        _setParamBufferColumnValue(IDX_Loc_CurrencyId, _loc_CurrencyId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrcEventId()
    {
        return (Long)_getParamBufferColumnValue(IDX_SrcEventId);
    }

    public void setSrcEventId(Long _srcEventId)
    {
        _setParamBufferColumnValue(IDX_SrcEventId, _srcEventId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctRuleId()
    {
        return (Long)_getParamBufferColumnValue(IDX_AcctRuleId);
    }

    public void setAcctRuleId(Long _acctRuleId)
    {
        _setParamBufferColumnValue(IDX_AcctRuleId, _acctRuleId);
    }

    /**
     * The version columns at indexes 20 and 22 are Int kinds and use Integer, unlike the Long ids
     * around them.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAcctRuleVersion()
    {
        return (Integer)_getParamBufferColumnValue(IDX_AcctRuleVersion);
    }

    public void setAcctRuleVersion(Integer _acctRuleVersion)
    {
        _setParamBufferColumnValue(IDX_AcctRuleVersion, _acctRuleVersion);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctPurposeId()
    {
        return (Long)_getParamBufferColumnValue(IDX_AcctPurposeId);
    }

    public void setAcctPurposeId(Long _acctPurposeId)
    {
        _setParamBufferColumnValue(IDX_AcctPurposeId, _acctPurposeId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAcctPurposeVersion()
    {
        return (Integer)_getParamBufferColumnValue(IDX_AcctPurposeVersion);
    }

    public void setAcctPurposeVersion(Integer _acctPurposeVersion)
    {
        _setParamBufferColumnValue(IDX_AcctPurposeVersion, _acctPurposeVersion);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorId()
    {
        return (Long)_getParamBufferColumnValue(IDX_CreatorId);
    }

    public void setCreatorId(Long _creatorId)
    {
        _setParamBufferColumnValue(IDX_CreatorId, _creatorId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime()
    {
        return (Date)_getParamBufferColumnValue(IDX_CreateTime);
    }

    public void setCreateTime(Date _createTime)
    {
        _setParamBufferColumnValue(IDX_CreateTime, _createTime);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId()
    {
        return (Long)_getParamBufferColumnValue(IDX_RequestId);
    }

    public void setRequestId(Long _requestId)
    {
        _setParamBufferColumnValue(IDX_RequestId, _requestId);
    }

    /**
     * mergeGrpKey is a String column and is read by a plain cast.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getMergeGrpKey()
    {
        return (String)_getParamBufferColumnValue(IDX_MergeGrpKey);
    }

    public void setMergeGrpKey(String _mergeGrpKey)
    {
        _setParamBufferColumnValue(IDX_MergeGrpKey, _mergeGrpKey);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRelateId()
    {
        return (Long)_getParamBufferColumnValue(IDX_RelateId);
    }

    public void setRelateId(Long _relateId)
    {
        _setParamBufferColumnValue(IDX_RelateId, _relateId);
    }

    /**
     * Unlike the other getters, this one does not cast: the slot's value goes through
     * ObjectConverterFactory.getCharacter to produce the Character result, while dtoMeta types the
     * column as String.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getReverseStatus()
    {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseStatus));
    }

    /**
     * Writes the Character itself, so after this call the slot holds a Character rather than a
     * String.
     */
    public void setReverseStatus(Character _reverseStatus)
    {
        _setParamBufferColumnValue(IDX_ReverseStatus, _reverseStatus);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMergeRuleId()
    {
        return (Long)_getParamBufferColumnValue(IDX_MergeRuleId);
    }

    public void setMergeRuleId(Long _mergeRuleId)
    {
        _setParamBufferColumnValue(IDX_MergeRuleId, _mergeRuleId);
    }

    /**
     * Uses the same conversion as getReverseStatus for the String-typed voucherStatus column at
     * index 30, the last slot in dtoMeta.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getVoucherStatus()
    {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_VoucherStatus));
    }

    /**
     * Stores the Character unchanged, as setReverseStatus does.
     */
    public void setVoucherStatus(Character _voucherStatus)
    {
        _setParamBufferColumnValue(IDX_VoucherStatus, _voucherStatus);
    }
}
