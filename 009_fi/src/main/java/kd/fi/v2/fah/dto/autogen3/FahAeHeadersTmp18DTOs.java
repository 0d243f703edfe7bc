/*
 * Gives typed access to the 33 columns of the t_fah_ae_headers_tmp table, holding the values in a
 * column buffer inherited from AbstractBaseDTOCollection. Each getter and setter pair passes one
 * fixed IDX_ column index to the inherited buffer methods, and the getter turns the stored Object
 * into its Java type by a cast or a converter. The static dtoMeta at the end lists column names
 * and value types in the same order as those indexes, and getDtoMeta hands it to the base class,
 * so each index, name and type must stay aligned. Every public getter carries the fastjson and
 * Jackson exclusion annotations, which keeps it out of the JSON that those libraries build from
 * bean properties.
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
 * Declares no instance fields of its own, so every value lives in the base collection's buffer.
 * Adding a column means adding an index constant, an accessor pair, and entries at the same
 * position in both dtoMeta arrays.
 */
public class FahAeHeadersTmp18DTOs extends AbstractBaseDTOCollection {


    /**
     * Physical table name, returned by getTableName and also passed as the first argument to
     * buildSimpleBaseDTOMeta.
     */
    public final static String DTO_TableName = "t_fah_ae_headers_tmp";
    /**
     * Entity name returned by getEntityName; the metadata below is built from the table name, not
     * from this one.
     */
    public final static String DTO_EntityName = "fah_ae_headers_tmp";

    public FahAeHeadersTmp18DTOs() {
        super();
    }

    public FahAeHeadersTmp18DTOs(int initSize) {
        super(initSize);
    }

    /**
     * Returns the single static metadata object shared by every instance, rather than building one
     * for each object.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }



    /**
     * The value is a constant, and the annotations keep it from being written as a JSON property.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Overrides the base class accessor and, like getEntityName, is kept out of fastjson and
     * Jackson output.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    /**
     * Reads slot IDX_Id (0) from the inherited buffer and casts it to Long. An empty slot holding
     * null comes back as null, but a stored value of another boxed type, such as Integer, would
     * throw ClassCastException at this cast. The Long, String, Date, Integer and BigDecimal
     * getters below follow the same pattern with their own slots.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        return (Long)  _getParamBufferColumnValue(IDX_Id);
    }

    /**
     * Writes to slot 0, the same slot the getter reads. This pair and metadata entry 0 ("id",
     * BaseProp) must all refer to one column.
     */
    public void setId(Long newValue) {
        _setParamBufferColumnValue(IDX_Id,newValue);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookTypeId() {
        return (Long)  _getParamBufferColumnValue(IDX_BookTypeId);
    }

    public void setBookTypeId(Long newValue) {
        _setParamBufferColumnValue(IDX_BookTypeId,newValue);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookId() {
        return (Long)  _getParamBufferColumnValue(IDX_BookId);
    }

    public void setBookId(Long newValue) {
        _setParamBufferColumnValue(IDX_BookId,newValue);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() {
        return (Long)  _getParamBufferColumnValue(IDX_OrgId);
    }

    public void setOrgId(Long newValue) {
        _setParamBufferColumnValue(IDX_OrgId,newValue);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Long getPeriodId() {
        return (Long)  _getParamBufferColumnValue(IDX_PeriodId);
    }

    public void setPeriodId(Long newValue) {
        _setParamBufferColumnValue(IDX_PeriodId,newValue);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Long getTypeId() {
        return (Long)  _getParamBufferColumnValue(IDX_TypeId);
    }

    public void setTypeId(Long newValue) {
        _setParamBufferColumnValue(IDX_TypeId,newValue);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription() {
        return (String)  _getParamBufferColumnValue(IDX_Description);
    }

    public void setDescription(String newValue) {
        _setParamBufferColumnValue(IDX_Description,newValue);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBizDate() {
        // BizDate and BookedDate at slots 7 and 8 are Date columns in the metadata, as is
        // CreateTime at 24.
        return (Date)  _getParamBufferColumnValue(IDX_BizDate);
    }

    public void setBizDate(Date newValue) {
        _setParamBufferColumnValue(IDX_BizDate,newValue);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBookedDate() {
        return (Date)  _getParamBufferColumnValue(IDX_BookedDate);
    }

    public void setBookedDate(Date newValue) {
        _setParamBufferColumnValue(IDX_BookedDate,newValue);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysType() {
        // The Src_ columns at 9 to 13 mix types: slots 9, 10 and 12 are BaseProp and come back as
        // Long, while bill type and bill number at 11 and 13 are String.
        return (Long)  _getParamBufferColumnValue(IDX_Src_SysType);
    }

    public void setSrc_SysType(Long newValue) {
        _setParamBufferColumnValue(IDX_Src_SysType,newValue);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysId() {
        return (Long)  _getParamBufferColumnValue(IDX_Src_SysId);
    }

    public void setSrc_SysId(Long newValue) {
        _setParamBufferColumnValue(IDX_Src_SysId,newValue);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillType() {
        return (String)  _getParamBufferColumnValue(IDX_Src_BillType);
    }

    public void setSrc_BillType(String newValue) {
        _setParamBufferColumnValue(IDX_Src_BillType,newValue);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_BillId() {
        return (Long)  _getParamBufferColumnValue(IDX_Src_BillId);
    }

    public void setSrc_BillId(Long newValue) {
        _setParamBufferColumnValue(IDX_Src_BillId,newValue);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillNo() {
        return (String)  _getParamBufferColumnValue(IDX_Src_BillNo);
    }

    public void setSrc_BillNo(String newValue) {
        _setParamBufferColumnValue(IDX_Src_BillNo,newValue);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAttachments() {
        // Slot 14 is typed Int in the metadata, so this getter casts to Integer, whereas BaseProp
        // columns come back as Long.
        return (Integer)  _getParamBufferColumnValue(IDX_Attachments);
    }

    public void setAttachments(Integer newValue) {
        _setParamBufferColumnValue(IDX_Attachments,newValue);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLoc_DebitAmt() {
        // Amount columns 15 and 16 are the only ones exposed as BigDecimal. Debit and credit are
        // kept in two separate columns, not combined into one signed value.
        return (BigDecimal)  _getParamBufferColumnValue(IDX_Loc_DebitAmt);
    }

    public void setLoc_DebitAmt(BigDecimal newValue) {
        _setParamBufferColumnValue(IDX_Loc_DebitAmt,newValue);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLoc_CreditAmt() {
        return (BigDecimal)  _getParamBufferColumnValue(IDX_Loc_CreditAmt);
    }

    public void setLoc_CreditAmt(BigDecimal newValue) {
        _setParamBufferColumnValue(IDX_Loc_CreditAmt,newValue);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Long getLoc_CurrencyId() {
        return (Long)  _getParamBufferColumnValue(IDX_Loc_CurrencyId);
    }

    public void setLoc_CurrencyId(Long newValue) {
        _setParamBufferColumnValue(IDX_Loc_CurrencyId,newValue);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrcEventId() {
        return (Long)  _getParamBufferColumnValue(IDX_SrcEventId);
    }

    public void setSrcEventId(Long newValue) {
        _setParamBufferColumnValue(IDX_SrcEventId,newValue);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctRuleId() {
        return (Long)  _getParamBufferColumnValue(IDX_AcctRuleId);
    }

    public void setAcctRuleId(Long newValue) {
        _setParamBufferColumnValue(IDX_AcctRuleId,newValue);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAcctRuleVersion() {
        // The version columns at 20 and 22 are Int in the metadata and return Integer, while the
        // rule and purpose ids beside them at 19 and 21 are BaseProp and return Long.
        return (Integer)  _getParamBufferColumnValue(IDX_AcctRuleVersion);
    }

    public void setAcctRuleVersion(Integer newValue) {
        _setParamBufferColumnValue(IDX_AcctRuleVersion,newValue);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctPurposeId() {
        return (Long)  _getParamBufferColumnValue(IDX_AcctPurposeId);
    }

    public void setAcctPurposeId(Long newValue) {
        _setParamBufferColumnValue(IDX_AcctPurposeId,newValue);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAcctPurposeVersion() {
        return (Integer)  _getParamBufferColumnValue(IDX_AcctPurposeVersion);
    }

    public void setAcctPurposeVersion(Integer newValue) {
        _setParamBufferColumnValue(IDX_AcctPurposeVersion,newValue);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorId() {
        return (Long)  _getParamBufferColumnValue(IDX_CreatorId);
    }

    public void setCreatorId(Long newValue) {
        _setParamBufferColumnValue(IDX_CreatorId,newValue);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime() {
        return (Date)  _getParamBufferColumnValue(IDX_CreateTime);
    }

    public void setCreateTime(Date newValue) {
        _setParamBufferColumnValue(IDX_CreateTime,newValue);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId() {
        return (Long)  _getParamBufferColumnValue(IDX_RequestId);
    }

    public void setRequestId(Long newValue) {
        _setParamBufferColumnValue(IDX_RequestId,newValue);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public String getMergeGrpKey() {
        // Slot 26 is a String column.
        return (String)  _getParamBufferColumnValue(IDX_MergeGrpKey);
    }

    public void setMergeGrpKey(String newValue) {
        _setParamBufferColumnValue(IDX_MergeGrpKey,newValue);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRelateId() {
        return (Long)  _getParamBufferColumnValue(IDX_RelateId);
    }

    public void setRelateId(Long newValue) {
        _setParamBufferColumnValue(IDX_RelateId,newValue);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Character getReverseStatus() {
        // Uses no cast: the raw value goes through ObjectConverterFactory.getCharacter, because
        // the metadata types this column as String while the accessor exposes Character. A direct
        // (Character) cast would throw ClassCastException on a stored String. IsPreview (30) and
        // IsError (31) read their slots the same way.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseStatus));
    }

    public void setReverseStatus(Character newValue) {
        // Stores the Character as given; reads of this column always go back through the converter
        // in the getter above.
        _setParamBufferColumnValue(IDX_ReverseStatus,newValue);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMergeRuleId() {
        return (Long)  _getParamBufferColumnValue(IDX_MergeRuleId);
    }

    public void setMergeRuleId(Long newValue) {
        _setParamBufferColumnValue(IDX_MergeRuleId,newValue);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Character getIsPreview() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsPreview));
    }

    public void setIsPreview(Character newValue) {
        _setParamBufferColumnValue(IDX_IsPreview,newValue);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Character getIsError() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsError));
    }

    public void setIsError(Character newValue) {
        _setParamBufferColumnValue(IDX_IsError,newValue);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public String getErrorMessage() {
        // Slot 32 is the last index and matches the final entry of both metadata arrays.
        return (String)  _getParamBufferColumnValue(IDX_ErrorMessage);
    }

    public void setErrorMessage(String newValue) {
        _setParamBufferColumnValue(IDX_ErrorMessage,newValue);
    }



    /**
     * Column positions 0 to 32 in the buffer. Each one must equal the position of its matching
     * name and type in the dtoMeta arrays. For example, IDX_Loc_DebitAmt = 15 pairs with
     * "loc_DebitAmt" and DataValueTypeEnum.Amount at index 15 of the two arrays. Renumbering a
     * constant without reordering the arrays would make its accessors read and write a different
     * column.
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
     * Index 28 pairs with a String type in the metadata, which is why getReverseStatus converts
     * instead of casting.
     */
    public static final int IDX_ReverseStatus = 28;
    public static final int IDX_MergeRuleId = 29;
    public static final int IDX_IsPreview = 30;
    public static final int IDX_IsError = 31;
    public static final int IDX_ErrorMessage = 32;


    /**
     * Built once during class initialization from the table name, 33 column names and 33 value
     * types, matched position by position. Both arrays must keep the same length and order as the
     * IDX_ constants. BaseProp entries back the Long accessors, Int the Integer ones, Amount the
     * BigDecimal ones and Date the Date ones. String backs both the String accessors and the three
     * Character accessors at 28, 30 and 31.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
                                                                new String[]{"id","bookTypeId","bookId","orgId","periodId","typeId","description","bizDate","bookedDate","src_SysType","src_SysId","src_BillType","src_BillId","src_BillNo","attachments","loc_DebitAmt","loc_CreditAmt","loc_CurrencyId","srcEventId","acctRuleId","acctRuleVersion","acctPurposeId","acctPurposeVersion","creatorId","createTime","requestId","mergeGrpKey","relateId","reverseStatus","mergeRuleId","ispreview","iserror","errorMessage"},
                                                                new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.Date,DataValueTypeEnum.Date,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.Int,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Date,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String});

}
