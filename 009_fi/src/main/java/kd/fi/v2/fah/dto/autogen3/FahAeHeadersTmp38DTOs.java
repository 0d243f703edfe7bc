/*
 * Gives typed, named access to the 33 columns of the t_fah_ae_headers_tmp table on top of the
 * column-indexed storage held by AbstractBaseDTOCollection. The IDX_ constants are the shared key.
 * Each one is a position in both arrays of dtoMeta, and it is also the slot that the matching
 * getter reads through _getParamBufferColumnValue and the matching setter writes through
 * _setParamBufferColumnValue. dtoMeta is built once when the class loads and is returned by
 * getDtoMeta, so every instance reports the same column layout. Getters cast the stored object to
 * their declared Java type, except the three Character columns, which convert through
 * ObjectConverterFactory.getCharacter. Every public getter is hidden from both fastjson and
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

public class FahAeHeadersTmp38DTOs extends AbstractBaseDTOCollection {
    /**
     * The same literal is passed to buildSimpleBaseDTOMeta and returned by getTableName.
     * getTableName holds its own copy of the string rather than reading this constant, so a rename
     * has to change both places.
     */
    public static final String DTO_TableName = "t_fah_ae_headers_tmp";
    /**
     * getEntityName returns its own copy of this literal rather than reading the constant, so the
     * two must be changed together.
     */
    public static final String DTO_EntityName = "fah_ae_headers_tmp";
    /**
     * These are column positions 0 to 32, matching the order of the name and type arrays in
     * dtoMeta. For example, IDX_Loc_DebitAmt = 15 picks "loc_DebitAmt" and
     * DataValueTypeEnum.Amount at position 15, and it is the slot that getLoc_DebitAmt casts to
     * BigDecimal. Inserting or removing a column means renumbering every later constant and moving
     * both arrays in step; otherwise accessors would land on a neighbouring column.
     */
    public static final int IDX_Id               = 0;
    public static final int IDX_BookTypeId       = 1;
    public static final int IDX_BookId           = 2;
    public static final int IDX_OrgId            = 3;
    public static final int IDX_PeriodId         = 4;
    public static final int IDX_TypeId           = 5;
    public static final int IDX_Description      = 6;
    public static final int IDX_BizDate          = 7;
    public static final int IDX_BookedDate       = 8;
    /**
     * Positions 9 to 13 hold the source fields. Their types alternate: the SysType, SysId and
     * BillId slots are Long, while BillType and BillNo are String, as the type array shows at the
     * same positions.
     */
    public static final int IDX_Src_SysType      = 9;
    public static final int IDX_Src_SysId        = 10;
    public static final int IDX_Src_BillType     = 11;
    public static final int IDX_Src_BillId       = 12;
    public static final int IDX_Src_BillNo       = 13;
    public static final int IDX_Attachments      = 14;
    /**
     * Positions 15 and 16 are the only columns of the Amount value type, and their accessors carry
     * BigDecimal.
     */
    public static final int IDX_Loc_DebitAmt     = 15;
    public static final int IDX_Loc_CreditAmt    = 16;
    public static final int IDX_Loc_CurrencyId   = 17;
    public static final int IDX_SrcEventId       = 18;
    public static final int IDX_AcctRuleId       = 19;
    public static final int IDX_AcctRuleVersion  = 20;
    public static final int IDX_AcctPurposeId    = 21;
    public static final int IDX_AcctPurposeVersion= 22;
    public static final int IDX_CreatorId        = 23;
    public static final int IDX_CreateTime       = 24;
    public static final int IDX_RequestId        = 25;
    public static final int IDX_MergeGrpKey      = 26;
    public static final int IDX_RelateId         = 27;
    /**
     * Positions 28, 30 and 31 are the Character columns. Their dtoMeta entries use
     * DataValueTypeEnum.String, which is why their getters convert instead of casting.
     */
    public static final int IDX_ReverseStatus    = 28;
    public static final int IDX_MergeRuleId      = 29;
    public static final int IDX_IsPreview        = 30;
    public static final int IDX_IsError          = 31;
    /**
     * This is the highest index, so both arrays in dtoMeta must hold exactly 33 entries for every
     * IDX_ value to be in range.
     */
    public static final int IDX_ErrorMessage     = 32;

    /**
     * The layout is built once from the table name plus two parallel arrays. The field name and
     * the DataValueTypeEnum at position i describe the column at IDX value i. The inline type
     * comments give the Java type the getter uses: BaseProp appears as Long, Int as Integer,
     * Amount as BigDecimal and Date as Date. The String kind covers both String and Character
     * columns.
     */
    public static final SimpleBaseDTOMeta dtoMeta =
            SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
                                                     new String[] {
                                                         "id"                   ,
                                                         "bookTypeId"           ,
                                                         "bookId"               ,
                                                         "orgId"                ,
                                                         "periodId"             ,
                                                         "typeId"               ,
                                                         "description"          ,
                                                         "bizDate"              ,
                                                         "bookedDate"           ,
                                                         "src_SysType"          ,
                                                         "src_SysId"            ,
                                                         "src_BillType"         ,
                                                         "src_BillId"           ,
                                                         "src_BillNo"           ,
                                                         "attachments"          ,
                                                         "loc_DebitAmt"         ,
                                                         "loc_CreditAmt"        ,
                                                         "loc_CurrencyId"       ,
                                                         "srcEventId"           ,
                                                         "acctRuleId"           ,
                                                         "acctRuleVersion"      ,
                                                         "acctPurposeId"        ,
                                                         "acctPurposeVersion"   ,
                                                         "creatorId"            ,
                                                         "createTime"           ,
                                                         "requestId"            ,
                                                         "mergeGrpKey"          ,
                                                         "relateId"             ,
                                                         "reverseStatus"        ,
                                                         "mergeRuleId"          ,
                                                         "ispreview"            ,
                                                         "iserror"              ,
                                                         "errorMessage"          },
                                                     new DataValueTypeEnum[] {
                                                         DataValueTypeEnum.BaseProp,   /* Long        */
                                                         DataValueTypeEnum.BaseProp,   /* Long        */
                                                         DataValueTypeEnum.BaseProp,   /* Long        */
                                                         DataValueTypeEnum.BaseProp,   /* Long        */
                                                         DataValueTypeEnum.BaseProp,   /* Long        */
                                                         DataValueTypeEnum.BaseProp,   /* Long        */
                                                         DataValueTypeEnum.String,     /* String      */
                                                         DataValueTypeEnum.Date,       /* Date        */
                                                         DataValueTypeEnum.Date,       /* Date        */
                                                         DataValueTypeEnum.BaseProp,   /* Long        */
                                                         DataValueTypeEnum.BaseProp,   /* Long        */
                                                         DataValueTypeEnum.String,     /* String      */
                                                         DataValueTypeEnum.BaseProp,   /* Long        */
                                                         DataValueTypeEnum.String,     /* String      */
                                                         DataValueTypeEnum.Int,        /* Integer     */
                                                         DataValueTypeEnum.Amount,     /* BigDecimal  */
                                                         DataValueTypeEnum.Amount,     /* BigDecimal  */
                                                         DataValueTypeEnum.BaseProp,   /* Long        */
                                                         DataValueTypeEnum.BaseProp,   /* Long        */
                                                         DataValueTypeEnum.BaseProp,   /* Long        */
                                                         DataValueTypeEnum.Int,        /* Integer     */
                                                         DataValueTypeEnum.BaseProp,   /* Long        */
                                                         DataValueTypeEnum.Int,        /* Integer     */
                                                         DataValueTypeEnum.BaseProp,   /* Long        */
                                                         DataValueTypeEnum.Date,       /* Date        */
                                                         DataValueTypeEnum.BaseProp,   /* Long        */
                                                         DataValueTypeEnum.String,     /* String      */
                                                         DataValueTypeEnum.BaseProp,   /* Long        */
                                                         DataValueTypeEnum.String,     /* Character   */
                                                         DataValueTypeEnum.BaseProp,   /* Long        */
                                                         DataValueTypeEnum.String,     /* Character   */
                                                         DataValueTypeEnum.String,     /* Character   */
                                                         DataValueTypeEnum.String      /* String      */ });

    /**
     * This constructor adds nothing of its own, so sizing is left entirely to the base class's
     * default.
     */
    public FahAeHeadersTmp38DTOs() { }

    /**
     * initialSize is forwarded unchanged; this class puts no range check on it.
     */
    public FahAeHeadersTmp38DTOs(final int initialSize) {
        super(initialSize);
    }

    /**
     * This is the hook through which the base class obtains the column layout. It always returns
     * the one static instance, so it needs no allocation per call.
     */
    protected SimpleBaseDTOMeta getDtoMeta() { return dtoMeta; }
    /**
     * Both the fastjson and the Jackson ignore annotations are present, so the constant name stays
     * out of output whichever library serializes the object. The same pair sits on getTableName
     * and on every column getter below.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() { return "fah_ae_headers_tmp"; }
    /**
     * This returns the literal rather than DTO_TableName, so the two stay equal only while both
     * are edited together.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() { return "t_fah_ae_headers_tmp"; }

    /**
     * Each column getter follows one pattern: fetch slot IDX_x from the base class buffer and cast
     * it to the declared type. If the slot held an object of another type, such as an Integer in
     * this Long column, the cast would throw ClassCastException.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() { return (Long)_getParamBufferColumnValue(IDX_Id); }
    /**
     * Setters pass the index and the value straight to _setParamBufferColumnValue and add no
     * checking of their own, so the declared parameter type is the only guard on what the slot
     * receives.
     */
    public void setId(final Long id) { _setParamBufferColumnValue(IDX_Id,id); }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookTypeId() { return (Long)_getParamBufferColumnValue(IDX_BookTypeId); }
    public void setBookTypeId(final Long bookTypeId) { _setParamBufferColumnValue(IDX_BookTypeId,bookTypeId); }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookId() { return (Long)_getParamBufferColumnValue(IDX_BookId); }
    public void setBookId(final Long bookId) { _setParamBufferColumnValue(IDX_BookId,bookId); }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() { return (Long)_getParamBufferColumnValue(IDX_OrgId); }
    public void setOrgId(final Long orgId) { _setParamBufferColumnValue(IDX_OrgId,orgId); }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getPeriodId() { return (Long)_getParamBufferColumnValue(IDX_PeriodId); }
    public void setPeriodId(final Long periodId) { _setParamBufferColumnValue(IDX_PeriodId,periodId); }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getTypeId() { return (Long)_getParamBufferColumnValue(IDX_TypeId); }
    public void setTypeId(final Long typeId) { _setParamBufferColumnValue(IDX_TypeId,typeId); }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription() { return (String)_getParamBufferColumnValue(IDX_Description); }
    public void setDescription(final String description) { _setParamBufferColumnValue(IDX_Description,description); }

    /**
     * bizDate and bookedDate are separate Date slots, 7 and 8. Both use the Date value type in
     * dtoMeta.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBizDate() { return (Date)_getParamBufferColumnValue(IDX_BizDate); }
    public void setBizDate(final Date bizDate) { _setParamBufferColumnValue(IDX_BizDate,bizDate); }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBookedDate() { return (Date)_getParamBufferColumnValue(IDX_BookedDate); }
    public void setBookedDate(final Date bookedDate) { _setParamBufferColumnValue(IDX_BookedDate,bookedDate); }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysType() { return (Long)_getParamBufferColumnValue(IDX_Src_SysType); }
    public void setSrc_SysType(final Long src_SysType) { _setParamBufferColumnValue(IDX_Src_SysType,src_SysType); }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysId() { return (Long)_getParamBufferColumnValue(IDX_Src_SysId); }
    public void setSrc_SysId(final Long src_SysId) { _setParamBufferColumnValue(IDX_Src_SysId,src_SysId); }

    /**
     * Unlike the neighbouring source columns, the bill type is read as a String. This matches the
     * String entry at position 11 in the type array.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillType() { return (String)_getParamBufferColumnValue(IDX_Src_BillType); }
    public void setSrc_BillType(final String src_BillType) { _setParamBufferColumnValue(IDX_Src_BillType,src_BillType); }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_BillId() { return (Long)_getParamBufferColumnValue(IDX_Src_BillId); }
    public void setSrc_BillId(final Long src_BillId) { _setParamBufferColumnValue(IDX_Src_BillId,src_BillId); }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillNo() { return (String)_getParamBufferColumnValue(IDX_Src_BillNo); }
    public void setSrc_BillNo(final String src_BillNo) { _setParamBufferColumnValue(IDX_Src_BillNo,src_BillNo); }

    /**
     * attachments is a count-like Integer column, tied to the Int value type at position 14.
     * Reading a Long stored here would fail the cast.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAttachments() { return (Integer)_getParamBufferColumnValue(IDX_Attachments); }
    public void setAttachments(final Integer attachments) { _setParamBufferColumnValue(IDX_Attachments,attachments); }

    /**
     * The amount is returned exactly as stored; no scale, rounding or currency conversion happens
     * here. The currency it belongs to is kept separately in slot 17.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLoc_DebitAmt() { return (BigDecimal)_getParamBufferColumnValue(IDX_Loc_DebitAmt); }
    public void setLoc_DebitAmt(final BigDecimal loc_DebitAmt) { _setParamBufferColumnValue(IDX_Loc_DebitAmt,loc_DebitAmt); }

    /**
     * The credit amount occupies slot 16, next to the debit slot 15. Both are read independently,
     * and no balancing between them is done in this class.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLoc_CreditAmt() { return (BigDecimal)_getParamBufferColumnValue(IDX_Loc_CreditAmt); }
    public void setLoc_CreditAmt(final BigDecimal loc_CreditAmt) { _setParamBufferColumnValue(IDX_Loc_CreditAmt,loc_CreditAmt); }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getLoc_CurrencyId() { return (Long)_getParamBufferColumnValue(IDX_Loc_CurrencyId); }
    public void setLoc_CurrencyId(final Long loc_CurrencyId) { _setParamBufferColumnValue(IDX_Loc_CurrencyId,loc_CurrencyId); }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrcEventId() { return (Long)_getParamBufferColumnValue(IDX_SrcEventId); }
    public void setSrcEventId(final Long srcEventId) { _setParamBufferColumnValue(IDX_SrcEventId,srcEventId); }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctRuleId() { return (Long)_getParamBufferColumnValue(IDX_AcctRuleId); }
    public void setAcctRuleId(final Long acctRuleId) { _setParamBufferColumnValue(IDX_AcctRuleId,acctRuleId); }

    /**
     * The version columns, 20 here and 22 for the purpose version, are Integer, while the ids
     * beside them are Long. Mixing the two types up would throw on the cast.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAcctRuleVersion() { return (Integer)_getParamBufferColumnValue(IDX_AcctRuleVersion); }
    public void setAcctRuleVersion(final Integer acctRuleVersion) { _setParamBufferColumnValue(IDX_AcctRuleVersion,acctRuleVersion); }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctPurposeId() { return (Long)_getParamBufferColumnValue(IDX_AcctPurposeId); }
    public void setAcctPurposeId(final Long acctPurposeId) { _setParamBufferColumnValue(IDX_AcctPurposeId,acctPurposeId); }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAcctPurposeVersion() { return (Integer)_getParamBufferColumnValue(IDX_AcctPurposeVersion); }
    public void setAcctPurposeVersion(final Integer acctPurposeVersion) { _setParamBufferColumnValue(IDX_AcctPurposeVersion,acctPurposeVersion); }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorId() { return (Long)_getParamBufferColumnValue(IDX_CreatorId); }
    public void setCreatorId(final Long creatorId) { _setParamBufferColumnValue(IDX_CreatorId,creatorId); }

    /**
     * createTime is stored and returned as java.util.Date under the Date value type, the same as
     * the two business dates.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime() { return (Date)_getParamBufferColumnValue(IDX_CreateTime); }
    public void setCreateTime(final Date createTime) { _setParamBufferColumnValue(IDX_CreateTime,createTime); }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId() { return (Long)_getParamBufferColumnValue(IDX_RequestId); }
    public void setRequestId(final Long requestId) { _setParamBufferColumnValue(IDX_RequestId,requestId); }

    /**
     * mergeGrpKey is a String slot, position 26. The related and merge-rule ids around it are
     * Long.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getMergeGrpKey() { return (String)_getParamBufferColumnValue(IDX_MergeGrpKey); }
    public void setMergeGrpKey(final String mergeGrpKey) { _setParamBufferColumnValue(IDX_MergeGrpKey,mergeGrpKey); }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRelateId() { return (Long)_getParamBufferColumnValue(IDX_RelateId); }
    public void setRelateId(final Long relateId) { _setParamBufferColumnValue(IDX_RelateId,relateId); }

    /**
     * The meta declares this column as String, so the value is passed through
     * ObjectConverterFactory.getCharacter instead of being cast. A plain (Character) cast would
     * throw if the slot held a String.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getReverseStatus() { return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseStatus)); }
    /**
     * The setter stores the Character as given. The getter's conversion lets reads work whether
     * the slot holds that Character or a value of the column's declared String kind.
     */
    public void setReverseStatus(final Character reverseStatus) { _setParamBufferColumnValue(IDX_ReverseStatus,reverseStatus); }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMergeRuleId() { return (Long)_getParamBufferColumnValue(IDX_MergeRuleId); }
    public void setMergeRuleId(final Long mergeRuleId) { _setParamBufferColumnValue(IDX_MergeRuleId,mergeRuleId); }

    /**
     * ispreview is spelled in lower case in dtoMeta but maps to this getter through IDX_IsPreview
     * = 30. It is read with the same getCharacter conversion as reverseStatus.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getIsPreview() { return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsPreview)); }
    /**
     * This stores the Character unchanged in slot 30, with no restriction on which character is
     * allowed.
     */
    public void setIsPreview(final Character ispreview) { _setParamBufferColumnValue(IDX_IsPreview,ispreview); }

    /**
     * iserror, at slot 31, is the third Character column read through getCharacter. Its dtoMeta
     * entry is also DataValueTypeEnum.String.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getIsError() { return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsError)); }
    public void setIsError(final Character iserror) { _setParamBufferColumnValue(IDX_IsError,iserror); }

    /**
     * errorMessage is the last column at index 32, which is why the arrays in dtoMeta end with its
     * name and the String type.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getErrorMessage() { return (String)_getParamBufferColumnValue(IDX_ErrorMessage); }
    /**
     * Like every setter here, this accepts whatever String it is given and passes it on without
     * trimming or length checks.
     */
    public void setErrorMessage(final String errorMessage) { _setParamBufferColumnValue(IDX_ErrorMessage,errorMessage); }
}
