/*
 * Exposes thirty-three typed columns of a row buffer held by AbstractBaseDTOCollection, under a
 * fixed table name and entity name. A static SimpleBaseDTOMeta is built once from two parallel
 * arrays, one of column names and one of value types, and describes every column. The IDX_
 * constants give each column's position in those arrays. Each getter reads its slot through
 * _getParamBufferColumnValue and then casts or converts the value, and each setter writes its slot
 * through _setParamBufferColumnValue unchanged. Every getter is excluded from fastjson and Jackson
 * serialization, so neither library emits these columns as bean properties.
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
 * The buffer access methods come from the base class; this subclass supplies the metadata and
 * names and fixes the Java type that each index is read back as.
 */
public class FahAeHeadersTmp43DTOs
    extends AbstractBaseDTOCollection
{
    
    /**
     * Physical table name, returned by getTableName and also passed to buildSimpleBaseDTOMeta as
     * the metadata's table name.
     */
    public final static String DTO_TableName = "t_fah_ae_headers_tmp";
    /**
     * Entity name returned by getEntityName; it is the table name without the t_ prefix.
     */
    public final static String DTO_EntityName = "fah_ae_headers_tmp";
    /**
     * Column positions run from 0 through 32. Each must equal the position of the matching name in
     * the dtoMeta name array and of its type in the type array, so inserting or reordering a
     * column means shifting every later constant and both arrays together. For example,
     * IDX_Loc_DebitAmt is 15, and entry 15 of the names is "loc_DebitAmt" with type Amount.
     */
    public final static int IDX_Id = 0;
    public final static int IDX_BookTypeId = 1;
    public final static int IDX_BookId = 2;
    public final static int IDX_OrgId = 3;
    public final static int IDX_PeriodId = 4;
    public final static int IDX_TypeId = 5;
    public final static int IDX_Description = 6;
    public final static int IDX_BizDate = 7;
    public final static int IDX_BookedDate = 8;
    public final static int IDX_Src_SysType = 9;
    public final static int IDX_Src_SysId = 10;
    public final static int IDX_Src_BillType = 11;
    public final static int IDX_Src_BillId = 12;
    public final static int IDX_Src_BillNo = 13;
    public final static int IDX_Attachments = 14;
    public final static int IDX_Loc_DebitAmt = 15;
    public final static int IDX_Loc_CreditAmt = 16;
    public final static int IDX_Loc_CurrencyId = 17;
    public final static int IDX_SrcEventId = 18;
    public final static int IDX_AcctRuleId = 19;
    public final static int IDX_AcctRuleVersion = 20;
    public final static int IDX_AcctPurposeId = 21;
    public final static int IDX_AcctPurposeVersion = 22;
    public final static int IDX_CreatorId = 23;
    public final static int IDX_CreateTime = 24;
    public final static int IDX_RequestId = 25;
    public final static int IDX_MergeGrpKey = 26;
    public final static int IDX_RelateId = 27;
    public final static int IDX_ReverseStatus = 28;
    public final static int IDX_MergeRuleId = 29;
    public final static int IDX_IsPreview = 30;
    public final static int IDX_IsError = 31;
    public final static int IDX_ErrorMessage = 32;
    /**
     * Built once when the class loads and shared by every instance. Both arrays hold thirty-three
     * entries: BaseProp columns are read back as Long, Amount as BigDecimal, Date as Date, Int as
     * Integer and String as String. The exceptions are entries 28, 30 and 31, which are declared
     * String but read back as Character. The names "ispreview" and "iserror" are all lower case,
     * while their accessors use mixed case.
     */
    public final static SimpleBaseDTOMeta dtoMeta =SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,new String[]{"id","bookTypeId","bookId","orgId","periodId","typeId","description","bizDate","bookedDate","src_SysType","src_SysId","src_BillType","src_BillId","src_BillNo","attachments","loc_DebitAmt","loc_CreditAmt","loc_CurrencyId","srcEventId","acctRuleId","acctRuleVersion","acctPurposeId","acctPurposeVersion","creatorId","createTime","requestId","mergeGrpKey","relateId","reverseStatus","mergeRuleId","ispreview","iserror","errorMessage"},new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.Date,DataValueTypeEnum.Date,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.Int,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Date,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String});

    /**
     * Creates an empty collection through the base class's no-argument constructor.
     */
    public FahAeHeadersTmp43DTOs() {
    }

    /**
     * Passes initialSize straight to the base constructor; no check on its value is made here.
     */
    public FahAeHeadersTmp43DTOs(int initialSize) {
        super(initialSize);
    }
    /**
     * Hands the base class the shared static metadata, so every instance of this class uses the
     * same column layout.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    
    /**
     * Hidden from fastjson and Jackson serialization, like every getter here, so the entity name
     * is not written out as a property.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Overrides the base accessor to return the fixed table constant rather than anything stored
     * in the buffer.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    /**
     * Reads slot 0 and casts it to Long. A null slot gives null, while a value of any other type
     * stored there throws ClassCastException at the cast. The same holds for every other
     * cast-based getter below.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        return ((Long) _getParamBufferColumnValue(IDX_Id));
    }

    /**
     * Writes the value into slot 0 as given, null included; nothing is converted, so the cast in
     * getId depends on a Long being stored there.
     */
    public void setId(Long id) {
        _setParamBufferColumnValue(IDX_Id, id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookTypeId() {
        return ((Long) _getParamBufferColumnValue(IDX_BookTypeId));
    }

    public void setBookTypeId(Long bookTypeId) {
        _setParamBufferColumnValue(IDX_BookTypeId, bookTypeId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookId() {
        return ((Long) _getParamBufferColumnValue(IDX_BookId));
    }

    public void setBookId(Long bookId) {
        _setParamBufferColumnValue(IDX_BookId, bookId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() {
        return ((Long) _getParamBufferColumnValue(IDX_OrgId));
    }

    public void setOrgId(Long orgId) {
        _setParamBufferColumnValue(IDX_OrgId, orgId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getPeriodId() {
        return ((Long) _getParamBufferColumnValue(IDX_PeriodId));
    }

    public void setPeriodId(Long periodId) {
        _setParamBufferColumnValue(IDX_PeriodId, periodId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getTypeId() {
        return ((Long) _getParamBufferColumnValue(IDX_TypeId));
    }

    public void setTypeId(Long typeId) {
        _setParamBufferColumnValue(IDX_TypeId, typeId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription() {
        return ((String) _getParamBufferColumnValue(IDX_Description));
    }

    public void setDescription(String description) {
        _setParamBufferColumnValue(IDX_Description, description);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBizDate() {
        return ((Date) _getParamBufferColumnValue(IDX_BizDate));
    }

    public void setBizDate(Date bizDate) {
        _setParamBufferColumnValue(IDX_BizDate, bizDate);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBookedDate() {
        return ((Date) _getParamBufferColumnValue(IDX_BookedDate));
    }

    public void setBookedDate(Date bookedDate) {
        _setParamBufferColumnValue(IDX_BookedDate, bookedDate);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysType() {
        return ((Long) _getParamBufferColumnValue(IDX_Src_SysType));
    }

    public void setSrc_SysType(Long src_SysType) {
        _setParamBufferColumnValue(IDX_Src_SysType, src_SysType);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysId() {
        return ((Long) _getParamBufferColumnValue(IDX_Src_SysId));
    }

    public void setSrc_SysId(Long src_SysId) {
        _setParamBufferColumnValue(IDX_Src_SysId, src_SysId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillType() {
        return ((String) _getParamBufferColumnValue(IDX_Src_BillType));
    }

    public void setSrc_BillType(String src_BillType) {
        _setParamBufferColumnValue(IDX_Src_BillType, src_BillType);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_BillId() {
        return ((Long) _getParamBufferColumnValue(IDX_Src_BillId));
    }

    public void setSrc_BillId(Long src_BillId) {
        _setParamBufferColumnValue(IDX_Src_BillId, src_BillId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillNo() {
        return ((String) _getParamBufferColumnValue(IDX_Src_BillNo));
    }

    public void setSrc_BillNo(String src_BillNo) {
        _setParamBufferColumnValue(IDX_Src_BillNo, src_BillNo);
    }

    /**
     * Column 14 is declared Int in the metadata and is read back as Integer, as are the rule and
     * purpose version columns at 20 and 22.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAttachments() {
        return ((Integer) _getParamBufferColumnValue(IDX_Attachments));
    }

    public void setAttachments(Integer attachments) {
        _setParamBufferColumnValue(IDX_Attachments, attachments);
    }

    /**
     * The local debit and credit amounts at 15 and 16 are the only Amount columns, and both are
     * read back as BigDecimal.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLoc_DebitAmt() {
        return ((BigDecimal) _getParamBufferColumnValue(IDX_Loc_DebitAmt));
    }

    public void setLoc_DebitAmt(BigDecimal loc_DebitAmt) {
        _setParamBufferColumnValue(IDX_Loc_DebitAmt, loc_DebitAmt);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLoc_CreditAmt() {
        return ((BigDecimal) _getParamBufferColumnValue(IDX_Loc_CreditAmt));
    }

    public void setLoc_CreditAmt(BigDecimal loc_CreditAmt) {
        _setParamBufferColumnValue(IDX_Loc_CreditAmt, loc_CreditAmt);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getLoc_CurrencyId() {
        return ((Long) _getParamBufferColumnValue(IDX_Loc_CurrencyId));
    }

    public void setLoc_CurrencyId(Long loc_CurrencyId) {
        _setParamBufferColumnValue(IDX_Loc_CurrencyId, loc_CurrencyId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrcEventId() {
        return ((Long) _getParamBufferColumnValue(IDX_SrcEventId));
    }

    public void setSrcEventId(Long srcEventId) {
        _setParamBufferColumnValue(IDX_SrcEventId, srcEventId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctRuleId() {
        return ((Long) _getParamBufferColumnValue(IDX_AcctRuleId));
    }

    public void setAcctRuleId(Long acctRuleId) {
        _setParamBufferColumnValue(IDX_AcctRuleId, acctRuleId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAcctRuleVersion() {
        return ((Integer) _getParamBufferColumnValue(IDX_AcctRuleVersion));
    }

    public void setAcctRuleVersion(Integer acctRuleVersion) {
        _setParamBufferColumnValue(IDX_AcctRuleVersion, acctRuleVersion);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctPurposeId() {
        return ((Long) _getParamBufferColumnValue(IDX_AcctPurposeId));
    }

    public void setAcctPurposeId(Long acctPurposeId) {
        _setParamBufferColumnValue(IDX_AcctPurposeId, acctPurposeId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAcctPurposeVersion() {
        return ((Integer) _getParamBufferColumnValue(IDX_AcctPurposeVersion));
    }

    public void setAcctPurposeVersion(Integer acctPurposeVersion) {
        _setParamBufferColumnValue(IDX_AcctPurposeVersion, acctPurposeVersion);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorId() {
        return ((Long) _getParamBufferColumnValue(IDX_CreatorId));
    }

    public void setCreatorId(Long creatorId) {
        _setParamBufferColumnValue(IDX_CreatorId, creatorId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime() {
        return ((Date) _getParamBufferColumnValue(IDX_CreateTime));
    }

    public void setCreateTime(Date createTime) {
        _setParamBufferColumnValue(IDX_CreateTime, createTime);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId() {
        return ((Long) _getParamBufferColumnValue(IDX_RequestId));
    }

    public void setRequestId(Long requestId) {
        _setParamBufferColumnValue(IDX_RequestId, requestId);
    }

    /**
     * mergeGrpKey is one of the String columns; null and empty strings are stored as given, with
     * no trimming or checking here.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getMergeGrpKey() {
        return ((String) _getParamBufferColumnValue(IDX_MergeGrpKey));
    }

    public void setMergeGrpKey(String mergeGrpKey) {
        _setParamBufferColumnValue(IDX_MergeGrpKey, mergeGrpKey);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRelateId() {
        return ((Long) _getParamBufferColumnValue(IDX_RelateId));
    }

    public void setRelateId(Long relateId) {
        _setParamBufferColumnValue(IDX_RelateId, relateId);
    }

    /**
     * Unlike the cast-based getters, reads slot 28 through ObjectConverterFactory.getCharacter,
     * because the metadata declares this column String and a plain cast to Character would throw
     * on a stored String. How null or multi-character values come out is decided by that factory.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getReverseStatus() {
        return (ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseStatus)));
    }

    /**
     * Stores the Character as given, even though the metadata types column 28 as String; reads go
     * back through the converter rather than a cast.
     */
    public void setReverseStatus(Character reverseStatus) {
        _setParamBufferColumnValue(IDX_ReverseStatus, reverseStatus);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMergeRuleId() {
        return ((Long) _getParamBufferColumnValue(IDX_MergeRuleId));
    }

    public void setMergeRuleId(Long mergeRuleId) {
        _setParamBufferColumnValue(IDX_MergeRuleId, mergeRuleId);
    }

    /**
     * Follows the same converter path as getReverseStatus, for slot 30, whose metadata name is the
     * lower-case "ispreview".
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getIsPreview() {
        return (ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsPreview)));
    }

    /**
     * The parameter keeps the lower-case metadata spelling, and the value is stored as a Character
     * without conversion.
     */
    public void setIsPreview(Character ispreview) {
        _setParamBufferColumnValue(IDX_IsPreview, ispreview);
    }

    /**
     * Slot 31 also uses the converter; these three Character columns are the only ones not read by
     * a plain cast.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getIsError() {
        return (ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsError)));
    }

    public void setIsError(Character iserror) {
        _setParamBufferColumnValue(IDX_IsError, iserror);
    }

    /**
     * Slot 32 is the highest index, so both metadata arrays end with this column; a new column
     * would take index 33 and be appended to both arrays.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getErrorMessage() {
        return ((String) _getParamBufferColumnValue(IDX_ErrorMessage));
    }

    /**
     * Writes the message string into the last slot unchanged; its length is not checked here.
     */
    public void setErrorMessage(String errorMessage) {
        _setParamBufferColumnValue(IDX_ErrorMessage, errorMessage);
    }


}
