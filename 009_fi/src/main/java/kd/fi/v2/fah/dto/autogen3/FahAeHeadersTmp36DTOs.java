/*
 * Holds rows for the t_fah_ae_headers_tmp table as a column-indexed collection, where each typed
 * getter and setter reads or writes one column through the inherited _getParamBufferColumnValue
 * and _setParamBufferColumnValue calls, keyed by an IDX_ constant. The static dtoMeta pairs each
 * of the 33 property names with a DataValueTypeEnum, and the base class reaches it through
 * getDtoMeta, while getTableName and getEntityName expose the two name constants. Index constants,
 * the name array and the type array are positional and must stay in step. Getters cast to the Java
 * type that fits the enum, except three Character columns that go through ObjectConverterFactory.
 * Every getter carries fastjson and Jackson annotations that keep it out of JSON output.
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
 * The base class supplies the column buffer accessors and the default and sized constructors that
 * this class calls.
 */
public class FahAeHeadersTmp36DTOs extends AbstractBaseDTOCollection {
    /**
     * Both annotations keep this getter out of JSON written by fastjson and Jackson, so
     * serializing a collection does not emit the entity name as a property.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Returns the same constant that builds dtoMeta, so the table reported here and the table in
     * the metadata cannot drift apart.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    /**
     * Returns the one static meta object, so every instance of this collection shares the same
     * property names and types.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * A compile-time constant, so it already holds its value when the static dtoMeta initializer
     * below reads it.
     */
    public static final String DTO_TableName = "t_fah_ae_headers_tmp";
    public static final String DTO_EntityName = "fah_ae_headers_tmp";
    //-----------------------property map start----------------------//
    /**
    * Property:id
    */
    public static final int IDX_Id = 0;
    /**
    * Property:bookTypeId
    */
    public static final int IDX_BookTypeId = 1;
    /**
    * Property:bookId
    */
    public static final int IDX_BookId = 2;
    /**
    * Property:orgId
    */
    public static final int IDX_OrgId = 3;
    /**
    * Property:periodId
    */
    public static final int IDX_PeriodId = 4;
    /**
    * Property:typeId
    */
    public static final int IDX_TypeId = 5;
    /**
    * Property:description
    */
    public static final int IDX_Description = 6;
    /**
    * Property:bizDate
    */
    public static final int IDX_BizDate = 7;
    /**
    * Property:bookedDate
    */
    public static final int IDX_BookedDate = 8;
    /**
    * Property:src_SysType
    */
    public static final int IDX_Src_SysType = 9;
    /**
    * Property:src_SysId
    */
    public static final int IDX_Src_SysId = 10;
    /**
    * Property:src_BillType
    */
    public static final int IDX_Src_BillType = 11;
    /**
    * Property:src_BillId
    */
    public static final int IDX_Src_BillId = 12;
    /**
    * Property:src_BillNo
    */
    public static final int IDX_Src_BillNo = 13;
    /**
    * Property:attachments
    */
    public static final int IDX_Attachments = 14;
    /**
    * Property:loc_DebitAmt
    */
    public static final int IDX_Loc_DebitAmt = 15;
    /**
    * Property:loc_CreditAmt
    */
    public static final int IDX_Loc_CreditAmt = 16;
    /**
    * Property:loc_CurrencyId
    */
    public static final int IDX_Loc_CurrencyId = 17;
    /**
    * Property:srcEventId
    */
    public static final int IDX_SrcEventId = 18;
    /**
    * Property:acctRuleId
    */
    public static final int IDX_AcctRuleId = 19;
    /**
    * Property:acctRuleVersion
    */
    public static final int IDX_AcctRuleVersion = 20;
    /**
    * Property:acctPurposeId
    */
    public static final int IDX_AcctPurposeId = 21;
    /**
    * Property:acctPurposeVersion
    */
    public static final int IDX_AcctPurposeVersion = 22;
    /**
    * Property:creatorId
    */
    public static final int IDX_CreatorId = 23;
    /**
    * Property:createTime
    */
    public static final int IDX_CreateTime = 24;
    /**
    * Property:requestId
    */
    public static final int IDX_RequestId = 25;
    /**
    * Property:mergeGrpKey
    */
    public static final int IDX_MergeGrpKey = 26;
    /**
    * Property:relateId
    */
    public static final int IDX_RelateId = 27;
    /**
    * Property:reverseStatus
    */
    public static final int IDX_ReverseStatus = 28;
    /**
    * Property:mergeRuleId
    */
    public static final int IDX_MergeRuleId = 29;
    /**
    * Property:ispreview
    */
    public static final int IDX_IsPreview = 30;
    /**
    * Property:iserror
    */
    public static final int IDX_IsError = 31;
    /**
    * Property:errorMessage
    */
    public static final int IDX_ErrorMessage = 32;

    /**
     * Positions in the name array and the type array match the IDX_ constants above. For example,
     * IDX_ReverseStatus is 28, the name at position 28 is reverseStatus, and the type there is
     * String. Adding, removing or reordering a property means changing all three together, because
     * a shift in one would make a getter read another column or cast its value to the wrong type.
     * The getters map BaseProp to Long, Amount to BigDecimal, Int to Integer, Date to Date, and
     * String to String or Character.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
        DTO_TableName
        , new String[] { "id",
        "bookTypeId",
        "bookId",
        "orgId",
        "periodId",
        "typeId",
        "description",
        "bizDate",
        "bookedDate",
        "src_SysType",
        "src_SysId",
        "src_BillType",
        "src_BillId",
        "src_BillNo",
        "attachments",
        "loc_DebitAmt",
        "loc_CreditAmt",
        "loc_CurrencyId",
        "srcEventId",
        "acctRuleId",
        "acctRuleVersion",
        "acctPurposeId",
        "acctPurposeVersion",
        "creatorId",
        "createTime",
        "requestId",
        "mergeGrpKey",
        "relateId",
        "reverseStatus",
        "mergeRuleId",
        "ispreview",
        "iserror",
        "errorMessage" }
        , new DataValueTypeEnum[] { DataValueTypeEnum.BaseProp,
        DataValueTypeEnum.BaseProp,
        DataValueTypeEnum.BaseProp,
        DataValueTypeEnum.BaseProp,
        DataValueTypeEnum.BaseProp,
        DataValueTypeEnum.BaseProp,
        DataValueTypeEnum.String,
        DataValueTypeEnum.Date,
        DataValueTypeEnum.Date,
        DataValueTypeEnum.BaseProp,
        DataValueTypeEnum.BaseProp,
        DataValueTypeEnum.String,
        DataValueTypeEnum.BaseProp,
        DataValueTypeEnum.String,
        DataValueTypeEnum.Int,
        DataValueTypeEnum.Amount,
        DataValueTypeEnum.Amount,
        DataValueTypeEnum.BaseProp,
        DataValueTypeEnum.BaseProp,
        DataValueTypeEnum.BaseProp,
        DataValueTypeEnum.Int,
        DataValueTypeEnum.BaseProp,
        DataValueTypeEnum.Int,
        DataValueTypeEnum.BaseProp,
        DataValueTypeEnum.Date,
        DataValueTypeEnum.BaseProp,
        DataValueTypeEnum.String,
        DataValueTypeEnum.BaseProp,
        DataValueTypeEnum.String,
        DataValueTypeEnum.BaseProp,
        DataValueTypeEnum.String,
        DataValueTypeEnum.String,
        DataValueTypeEnum.String }
	);
    //-----------------------property map end----------------------//

    public FahAeHeadersTmp36DTOs() { 
        // Leaves all buffer setup to the base class.
        super();
    }

    public FahAeHeadersTmp36DTOs(int initsize) { 
        // Passes initsize to the base constructor unchanged, and this class does nothing else with
        // it.
        super(initsize);
    }

    /**
    * [Property:id]
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        // The cast expects a Long or null at index 0. A null comes back as null, while a value of
        // any other type, such as an Integer, throws ClassCastException here rather than when it
        // was set.
        return (Long)_getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long value) {
        // Hands the value to the inherited buffer setter with no conversion in this class, so it
        // should already be a Long for getId to read it back.
        _setParamBufferColumnValue(IDX_Id, value);
    }

    /**
    * [Property:bookTypeId]
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookTypeId() {
        // Index 1 is BaseProp in the meta, which these getters read as Long, the same as the other
        // id columns at 0 to 5.
        return (Long)_getParamBufferColumnValue(IDX_BookTypeId);
    }

    public void setBookTypeId(Long value) {
        _setParamBufferColumnValue(IDX_BookTypeId, value);
    }

    /**
    * [Property:bookId]
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookId() {
        // Same cast rule as getId, applied at index 2.
        return (Long)_getParamBufferColumnValue(IDX_BookId);
    }

    public void setBookId(Long value) {
        _setParamBufferColumnValue(IDX_BookId, value);
    }

    /**
    * [Property:orgId]
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() {
        // Index 3, read with a plain Long cast.
        return (Long)_getParamBufferColumnValue(IDX_OrgId);
    }

    public void setOrgId(Long value) {
        _setParamBufferColumnValue(IDX_OrgId, value);
    }

    /**
    * [Property:periodId]
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getPeriodId() {
        // Index 4, read with a plain Long cast.
        return (Long)_getParamBufferColumnValue(IDX_PeriodId);
    }

    public void setPeriodId(Long value) {
        _setParamBufferColumnValue(IDX_PeriodId, value);
    }

    /**
    * [Property:typeId]
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getTypeId() {
        // Index 5, the last of the leading BaseProp columns before description switches to String.
        return (Long)_getParamBufferColumnValue(IDX_TypeId);
    }

    public void setTypeId(Long value) {
        _setParamBufferColumnValue(IDX_TypeId, value);
    }

    /**
    * [Property:description]
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription() {
        // Index 6 is typed String in the meta, so a stored non-String value fails this cast.
        return (String)_getParamBufferColumnValue(IDX_Description);
    }

    public void setDescription(String value) {
        _setParamBufferColumnValue(IDX_Description, value);
    }

    /**
    * [Property:bizDate]
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBizDate() {
        // Index 7 is Date in the meta and is cast to java.util.Date. bookedDate at 8 and
        // createTime at 24 follow the same rule.
        return (Date)_getParamBufferColumnValue(IDX_BizDate);
    }

    public void setBizDate(Date value) {
        _setParamBufferColumnValue(IDX_BizDate, value);
    }

    /**
    * [Property:bookedDate]
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBookedDate() {
        return (Date)_getParamBufferColumnValue(IDX_BookedDate);
    }

    public void setBookedDate(Date value) {
        _setParamBufferColumnValue(IDX_BookedDate, value);
    }

    /**
    * [Property:src_SysType]
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysType() {
        // src_SysType at 9 is BaseProp and read as Long, even though the name suggests a type
        // code.
        return (Long)_getParamBufferColumnValue(IDX_Src_SysType);
    }

    public void setSrc_SysType(Long value) {
        _setParamBufferColumnValue(IDX_Src_SysType, value);
    }

    /**
    * [Property:src_SysId]
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysId() {
        return (Long)_getParamBufferColumnValue(IDX_Src_SysId);
    }

    public void setSrc_SysId(Long value) {
        _setParamBufferColumnValue(IDX_Src_SysId, value);
    }

    /**
    * [Property:src_BillType]
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillType() {
        // Index 11 is String, while its neighbours src_SysType, src_SysId and src_BillId are
        // BaseProp read as Long, so this column needs care if the type array is edited.
        return (String)_getParamBufferColumnValue(IDX_Src_BillType);
    }

    public void setSrc_BillType(String value) {
        _setParamBufferColumnValue(IDX_Src_BillType, value);
    }

    /**
    * [Property:src_BillId]
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_BillId() {
        return (Long)_getParamBufferColumnValue(IDX_Src_BillId);
    }

    /**
     * Index 12 goes back to BaseProp and a Long cast.
     */
    public void setSrc_BillId(Long value) {
        _setParamBufferColumnValue(IDX_Src_BillId, value);
    }

    /**
    * [Property:src_BillNo]
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillNo() {
        // src_BillNo at 13 is a String column, unlike src_BillId at 12.
        return (String)_getParamBufferColumnValue(IDX_Src_BillNo);
    }

    public void setSrc_BillNo(String value) {
        _setParamBufferColumnValue(IDX_Src_BillNo, value);
    }

    /**
    * [Property:attachments]
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAttachments() {
        // Index 14 is Int and is cast to Integer, so a count stored as a Long would throw here.
        return (Integer)_getParamBufferColumnValue(IDX_Attachments);
    }

    public void setAttachments(Integer value) {
        _setParamBufferColumnValue(IDX_Attachments, value);
    }

    /**
    * [Property:loc_DebitAmt]
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLoc_DebitAmt() {
        // Index 15 is Amount and is cast to BigDecimal. No scale or rounding is applied in this
        // class, and loc_CreditAmt at 16 behaves the same.
        return (BigDecimal)_getParamBufferColumnValue(IDX_Loc_DebitAmt);
    }

    public void setLoc_DebitAmt(BigDecimal value) {
        _setParamBufferColumnValue(IDX_Loc_DebitAmt, value);
    }

    /**
    * [Property:loc_CreditAmt]
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLoc_CreditAmt() {
        return (BigDecimal)_getParamBufferColumnValue(IDX_Loc_CreditAmt);
    }

    public void setLoc_CreditAmt(BigDecimal value) {
        _setParamBufferColumnValue(IDX_Loc_CreditAmt, value);
    }

    /**
    * [Property:loc_CurrencyId]
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getLoc_CurrencyId() {
        // Index 17, BaseProp read as Long.
        return (Long)_getParamBufferColumnValue(IDX_Loc_CurrencyId);
    }

    public void setLoc_CurrencyId(Long value) {
        _setParamBufferColumnValue(IDX_Loc_CurrencyId, value);
    }

    /**
    * [Property:srcEventId]
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrcEventId() {
        // Index 18, BaseProp read as Long.
        return (Long)_getParamBufferColumnValue(IDX_SrcEventId);
    }

    public void setSrcEventId(Long value) {
        _setParamBufferColumnValue(IDX_SrcEventId, value);
    }

    /**
    * [Property:acctRuleId]
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctRuleId() {
        return (Long)_getParamBufferColumnValue(IDX_AcctRuleId);
    }

    public void setAcctRuleId(Long value) {
        _setParamBufferColumnValue(IDX_AcctRuleId, value);
    }

    /**
    * [Property:acctRuleVersion]
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAcctRuleVersion() {
        // Index 20 is Int and read as Integer, while the paired acctRuleId at 19 is a Long, so the
        // rule id and its version use different wrapper types.
        return (Integer)_getParamBufferColumnValue(IDX_AcctRuleVersion);
    }

    public void setAcctRuleVersion(Integer value) {
        _setParamBufferColumnValue(IDX_AcctRuleVersion, value);
    }

    /**
    * [Property:acctPurposeId]
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctPurposeId() {
        return (Long)_getParamBufferColumnValue(IDX_AcctPurposeId);
    }

    public void setAcctPurposeId(Long value) {
        _setParamBufferColumnValue(IDX_AcctPurposeId, value);
    }

    /**
    * [Property:acctPurposeVersion]
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAcctPurposeVersion() {
        // Index 22 is Int and read as Integer, like acctRuleVersion, while acctPurposeId at 21 is
        // a Long.
        return (Integer)_getParamBufferColumnValue(IDX_AcctPurposeVersion);
    }

    public void setAcctPurposeVersion(Integer value) {
        _setParamBufferColumnValue(IDX_AcctPurposeVersion, value);
    }

    /**
    * [Property:creatorId]
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorId() {
        // Index 23, BaseProp read as Long.
        return (Long)_getParamBufferColumnValue(IDX_CreatorId);
    }

    public void setCreatorId(Long value) {
        _setParamBufferColumnValue(IDX_CreatorId, value);
    }

    /**
    * [Property:createTime]
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime() {
        return (Date)_getParamBufferColumnValue(IDX_CreateTime);
    }

    public void setCreateTime(Date value) {
        _setParamBufferColumnValue(IDX_CreateTime, value);
    }

    /**
    * [Property:requestId]
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId() {
        // Index 25, BaseProp read as Long.
        return (Long)_getParamBufferColumnValue(IDX_RequestId);
    }

    public void setRequestId(Long value) {
        _setParamBufferColumnValue(IDX_RequestId, value);
    }

    /**
    * [Property:mergeGrpKey]
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getMergeGrpKey() {
        // Index 26 is String in the meta and is cast directly.
        return (String)_getParamBufferColumnValue(IDX_MergeGrpKey);
    }

    public void setMergeGrpKey(String value) {
        _setParamBufferColumnValue(IDX_MergeGrpKey, value);
    }

    /**
    * [Property:relateId]
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRelateId() {
        // Index 27, BaseProp read as Long.
        return (Long)_getParamBufferColumnValue(IDX_RelateId);
    }

    public void setRelateId(Long value) {
        _setParamBufferColumnValue(IDX_RelateId, value);
    }

    /**
    * [Property:reverseStatus]
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getReverseStatus() {
        // Index 28 is String in the meta, but this getter returns a Character by routing the
        // stored value through ObjectConverterFactory.getCharacter instead of casting it. The
        // buffer may therefore hold a value that is not a Character.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseStatus));
    }

    public void setReverseStatus(Character value) {
        // Passes the Character to the buffer setter as is, even though the meta lists this column
        // as String.
        _setParamBufferColumnValue(IDX_ReverseStatus, value);
    }

    /**
    * [Property:mergeRuleId]
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMergeRuleId() {
        // Index 29, BaseProp read as Long.
        return (Long)_getParamBufferColumnValue(IDX_MergeRuleId);
    }

    public void setMergeRuleId(Long value) {
        _setParamBufferColumnValue(IDX_MergeRuleId, value);
    }

    /**
    * [Property:ispreview]
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getIsPreview() {
        // Index 30 follows the same converter pattern as reverseStatus. The meta records the
        // lower-case name ispreview, not the IsPreview form used in the constant and methods.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsPreview));
    }

    public void setIsPreview(Character value) {
        _setParamBufferColumnValue(IDX_IsPreview, value);
    }

    /**
    * [Property:iserror]
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getIsError() {
        // Index 31 uses the converter, like reverseStatus and ispreview, and the meta records the
        // name as iserror.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsError));
    }

    public void setIsError(Character value) {
        _setParamBufferColumnValue(IDX_IsError, value);
    }

    /**
    * [Property:errorMessage]
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getErrorMessage() {
        // Index 32 is the last column. A new property would take index 33 and be appended at the
        // end of both meta arrays.
        return (String)_getParamBufferColumnValue(IDX_ErrorMessage);
    }

    public void setErrorMessage(String value) {
        // Writes the final column through the same inherited setter as all the others.
        _setParamBufferColumnValue(IDX_ErrorMessage, value);
    }

    
    
    
    
}
