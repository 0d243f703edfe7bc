/*
 * Gives typed access to the columns of the t_fah_ae_headers_tmp table, whose values are held in a
 * column buffer run by the AbstractBaseDTOCollection base class. A static SimpleBaseDTOMeta is
 * built from the table name and two parallel arrays of 33 column names and 33 value types, and
 * each IDX_ constant is the position of one column in both arrays. Every getter and setter passes
 * its IDX_ constant to the inherited _getParamBufferColumnValue or _setParamBufferColumnValue. The
 * accessors, the index constants and the two meta arrays must therefore stay in the same order.
 * Getters cast the buffered object to the Java type matching the column's value type, except three
 * flag columns that go through ObjectConverterFactory.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * Declares no per-row fields of its own; each value lives in the inherited buffer and is found
 * only by its index, so correctness rests on the IDX_ numbering matching the meta arrays.
 */
public class FahAeHeadersTmp44DTOs extends AbstractBaseDTOCollection
{
    // ----------------------------------------
    // Constants
    // ----------------------------------------
    public static final String DTO_TableName = "t_fah_ae_headers_tmp";
    /**
     * Returned by getEntityName; it equals the table name without the leading t_, but nothing
     * derives one from the other, so a rename must change both by hand.
     */
    public static final String DTO_EntityName = "fah_ae_headers_tmp";
    
    /**
     * Each IDX_ value is a zero-based slot that must equal the position of the same column in both
     * meta arrays; for example IDX_Loc_DebitAmt is 15, and the sixteenth entries are the name
     * loc_DebitAmt and the type Amount.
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
    public static final int IDX_IsPreview = 30;
    public static final int IDX_IsError = 31;
    /**
     * The last index is 32, so each meta array holds 33 entries; appending a new column at index
     * 33 keeps existing indexes valid, while inserting one earlier would shift every later IDX_
     * constant and both arrays together.
     */
    public static final int IDX_ErrorMessage = 32;
    
    // ----------------------------------------
    // Meta Data
    // ----------------------------------------
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta( DTO_TableName
                                                                                            , new String[] { "id", "bookTypeId", "bookId", "orgId", "periodId"
                                                                                                    , "typeId", "description", "bizDate", "bookedDate", "src_SysType"
                                                                                                    , "src_SysId", "src_BillType", "src_BillId", "src_BillNo", "attachments"
                                                                                                    , "loc_DebitAmt", "loc_CreditAmt", "loc_CurrencyId", "srcEventId", "acctRuleId"
                                                                                                    , "acctRuleVersion", "acctPurposeId", "acctPurposeVersion", "creatorId", "createTime"
                                                                                                    , "requestId", "mergeGrpKey", "relateId", "reverseStatus", "mergeRuleId"
                                                                                                    , "ispreview", "iserror", "errorMessage" }
                                                                                            , new DataValueTypeEnum[] { DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp
                                                                                                    , DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp
                                                                                                    , DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Int
                                                                                                    , DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp
                                                                                                    , DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Date
                                                                                                    , DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp
                                                                                                    , DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String } );
    
    // ----------------------------------------
    // Functions
    // ----------------------------------------
    public FahAeHeadersTmp44DTOs()
    {
        // Leaves buffer setup to the base class's no-argument constructor.
        super();
    }
    
    public FahAeHeadersTmp44DTOs( int newSize )
    {
        // Passes newSize unchanged to the base constructor and checks nothing itself, so zero or
        // negative sizes reach the base class as given.
        super( newSize );
    }
    
    protected SimpleBaseDTOMeta getDtoMeta()
    {
        // Returns the single static meta rather than building one per instance, so every
        // collection of this type shares the same column names and value types.
        return dtoMeta;
    }
    
    /**
     * Both annotations keep this getter out of fastjson and Jackson serialization, so the entity
     * name is not written as a JSON property.
     */
    @JSONField( serialize = false )
    @JsonIgnore
    public String getEntityName()
    {
        return DTO_EntityName;
    }
    
    @Override
    @JSONField( serialize = false )
    @JsonIgnore
    public String getTableName()
    {
        return DTO_TableName;
    }
    
    /**
     * Like every column getter here, it is hidden from both JSON libraries by the same pair of
     * annotations.
     */
    @JSONField( serialize = false )
    @JsonIgnore
    public Long getId()
    {
        // Casts the buffered object to Long, the Java type used for every BaseProp column; an
        // empty slot yields null, while an object of another type, such as an Integer, throws
        // ClassCastException.
        return (Long)_getParamBufferColumnValue( IDX_Id );
    }
    
    public void setId( Long Id )
    {
        // Stores the given value, including null, at slot 0; this class validates no setter
        // argument.
        _setParamBufferColumnValue( IDX_Id , Id );
    }
    
    @JSONField( serialize = false )
    @JsonIgnore
    public Long getBookTypeId()
    {
        return (Long)_getParamBufferColumnValue( IDX_BookTypeId );
    }
    
    public void setBookTypeId( Long BookTypeId )
    {
        _setParamBufferColumnValue( IDX_BookTypeId , BookTypeId );
    }
    
    @JSONField( serialize = false )
    @JsonIgnore
    public Long getBookId()
    {
        return (Long)_getParamBufferColumnValue( IDX_BookId );
    }
    
    public void setBookId( Long BookId )
    {
        _setParamBufferColumnValue( IDX_BookId , BookId );
    }
    
    @JSONField( serialize = false )
    @JsonIgnore
    public Long getOrgId()
    {
        return (Long)_getParamBufferColumnValue( IDX_OrgId );
    }
    
    public void setOrgId( Long OrgId )
    {
        _setParamBufferColumnValue( IDX_OrgId , OrgId );
    }
    
    @JSONField( serialize = false )
    @JsonIgnore
    public Long getPeriodId()
    {
        return (Long)_getParamBufferColumnValue( IDX_PeriodId );
    }
    
    public void setPeriodId( Long PeriodId )
    {
        _setParamBufferColumnValue( IDX_PeriodId , PeriodId );
    }
    
    @JSONField( serialize = false )
    @JsonIgnore
    public Long getTypeId()
    {
        return (Long)_getParamBufferColumnValue( IDX_TypeId );
    }
    
    public void setTypeId( Long TypeId )
    {
        _setParamBufferColumnValue( IDX_TypeId , TypeId );
    }
    
    @JSONField( serialize = false )
    @JsonIgnore
    public java.lang.String getDescription()
    {
        // description is typed String in the meta (index 6), so the slot is cast to String; any
        // other object there throws ClassCastException.
        return (java.lang.String)_getParamBufferColumnValue( IDX_Description );
    }
    
    public void setDescription( java.lang.String Description )
    {
        _setParamBufferColumnValue( IDX_Description , Description );
    }
    
    @JSONField( serialize = false )
    @JsonIgnore
    public java.util.Date getBizDate()
    {
        // Date columns such as bizDate (index 7) are read as java.util.Date; a java.sql.Timestamp
        // also passes this cast because it extends java.util.Date.
        return (java.util.Date)_getParamBufferColumnValue( IDX_BizDate );
    }
    
    public void setBizDate( java.util.Date BizDate )
    {
        _setParamBufferColumnValue( IDX_BizDate , BizDate );
    }
    
    @JSONField( serialize = false )
    @JsonIgnore
    public java.util.Date getBookedDate()
    {
        return (java.util.Date)_getParamBufferColumnValue( IDX_BookedDate );
    }
    
    public void setBookedDate( java.util.Date BookedDate )
    {
        _setParamBufferColumnValue( IDX_BookedDate , BookedDate );
    }
    
    @JSONField( serialize = false )
    @JsonIgnore
    public Long getSrc_SysType()
    {
        return (Long)_getParamBufferColumnValue( IDX_Src_SysType );
    }
    
    public void setSrc_SysType( Long Src_SysType )
    {
        _setParamBufferColumnValue( IDX_Src_SysType , Src_SysType );
    }
    
    @JSONField( serialize = false )
    @JsonIgnore
    public Long getSrc_SysId()
    {
        return (Long)_getParamBufferColumnValue( IDX_Src_SysId );
    }
    
    public void setSrc_SysId( Long Src_SysId )
    {
        _setParamBufferColumnValue( IDX_Src_SysId , Src_SysId );
    }
    
    @JSONField( serialize = false )
    @JsonIgnore
    public java.lang.String getSrc_BillType()
    {
        return (java.lang.String)_getParamBufferColumnValue( IDX_Src_BillType );
    }
    
    public void setSrc_BillType( java.lang.String Src_BillType )
    {
        _setParamBufferColumnValue( IDX_Src_BillType , Src_BillType );
    }
    
    @JSONField( serialize = false )
    @JsonIgnore
    public Long getSrc_BillId()
    {
        return (Long)_getParamBufferColumnValue( IDX_Src_BillId );
    }
    
    public void setSrc_BillId( Long Src_BillId )
    {
        _setParamBufferColumnValue( IDX_Src_BillId , Src_BillId );
    }
    
    @JSONField( serialize = false )
    @JsonIgnore
    public java.lang.String getSrc_BillNo()
    {
        return (java.lang.String)_getParamBufferColumnValue( IDX_Src_BillNo );
    }
    
    public void setSrc_BillNo( java.lang.String Src_BillNo )
    {
        _setParamBufferColumnValue( IDX_Src_BillNo , Src_BillNo );
    }
    
    @JSONField( serialize = false )
    @JsonIgnore
    public Integer getAttachments()
    {
        // attachments is the Int column at index 14 and is read as Integer, so a Long stored here
        // would fail the cast even though most numeric columns are Long.
        return (Integer)_getParamBufferColumnValue( IDX_Attachments );
    }
    
    public void setAttachments( Integer Attachments )
    {
        _setParamBufferColumnValue( IDX_Attachments , Attachments );
    }
    
    @JSONField( serialize = false )
    @JsonIgnore
    public java.math.BigDecimal getLoc_DebitAmt()
    {
        // Amount columns map to BigDecimal, with debit at 15 and credit at 16; neither this getter
        // nor its setter rounds or rescales, so the value comes back with whatever scale it was
        // stored with.
        return (java.math.BigDecimal)_getParamBufferColumnValue( IDX_Loc_DebitAmt );
    }
    
    public void setLoc_DebitAmt( java.math.BigDecimal Loc_DebitAmt )
    {
        _setParamBufferColumnValue( IDX_Loc_DebitAmt , Loc_DebitAmt );
    }
    
    @JSONField( serialize = false )
    @JsonIgnore
    public java.math.BigDecimal getLoc_CreditAmt()
    {
        return (java.math.BigDecimal)_getParamBufferColumnValue( IDX_Loc_CreditAmt );
    }
    
    public void setLoc_CreditAmt( java.math.BigDecimal Loc_CreditAmt )
    {
        _setParamBufferColumnValue( IDX_Loc_CreditAmt , Loc_CreditAmt );
    }
    
    @JSONField( serialize = false )
    @JsonIgnore
    public Long getLoc_CurrencyId()
    {
        return (Long)_getParamBufferColumnValue( IDX_Loc_CurrencyId );
    }
    
    public void setLoc_CurrencyId( Long Loc_CurrencyId )
    {
        _setParamBufferColumnValue( IDX_Loc_CurrencyId , Loc_CurrencyId );
    }
    
    @JSONField( serialize = false )
    @JsonIgnore
    public Long getSrcEventId()
    {
        return (Long)_getParamBufferColumnValue( IDX_SrcEventId );
    }
    
    public void setSrcEventId( Long SrcEventId )
    {
        _setParamBufferColumnValue( IDX_SrcEventId , SrcEventId );
    }
    
    @JSONField( serialize = false )
    @JsonIgnore
    public Long getAcctRuleId()
    {
        return (Long)_getParamBufferColumnValue( IDX_AcctRuleId );
    }
    
    public void setAcctRuleId( Long AcctRuleId )
    {
        _setParamBufferColumnValue( IDX_AcctRuleId , AcctRuleId );
    }
    
    @JSONField( serialize = false )
    @JsonIgnore
    public Integer getAcctRuleVersion()
    {
        // acctRuleVersion is the Int column at 20 and is read as Integer, while the rule id beside
        // it at 19 is a Long; purpose id 21 and version 22 follow the same split.
        return (Integer)_getParamBufferColumnValue( IDX_AcctRuleVersion );
    }
    
    public void setAcctRuleVersion( Integer AcctRuleVersion )
    {
        _setParamBufferColumnValue( IDX_AcctRuleVersion , AcctRuleVersion );
    }
    
    @JSONField( serialize = false )
    @JsonIgnore
    public Long getAcctPurposeId()
    {
        return (Long)_getParamBufferColumnValue( IDX_AcctPurposeId );
    }
    
    public void setAcctPurposeId( Long AcctPurposeId )
    {
        _setParamBufferColumnValue( IDX_AcctPurposeId , AcctPurposeId );
    }
    
    @JSONField( serialize = false )
    @JsonIgnore
    public Integer getAcctPurposeVersion()
    {
        return (Integer)_getParamBufferColumnValue( IDX_AcctPurposeVersion );
    }
    
    public void setAcctPurposeVersion( Integer AcctPurposeVersion )
    {
        _setParamBufferColumnValue( IDX_AcctPurposeVersion , AcctPurposeVersion );
    }
    
    @JSONField( serialize = false )
    @JsonIgnore
    public Long getCreatorId()
    {
        return (Long)_getParamBufferColumnValue( IDX_CreatorId );
    }
    
    public void setCreatorId( Long CreatorId )
    {
        _setParamBufferColumnValue( IDX_CreatorId , CreatorId );
    }
    
    @JSONField( serialize = false )
    @JsonIgnore
    public java.util.Date getCreateTime()
    {
        // createTime is the third Date column (index 24), alongside bizDate at 7 and bookedDate at
        // 8.
        return (java.util.Date)_getParamBufferColumnValue( IDX_CreateTime );
    }
    
    public void setCreateTime( java.util.Date CreateTime )
    {
        _setParamBufferColumnValue( IDX_CreateTime , CreateTime );
    }
    
    @JSONField( serialize = false )
    @JsonIgnore
    public Long getRequestId()
    {
        return (Long)_getParamBufferColumnValue( IDX_RequestId );
    }
    
    public void setRequestId( Long RequestId )
    {
        _setParamBufferColumnValue( IDX_RequestId , RequestId );
    }
    
    @JSONField( serialize = false )
    @JsonIgnore
    public java.lang.String getMergeGrpKey()
    {
        // mergeGrpKey at index 26 is a String column cast directly, so a grouping key built from
        // other types must be turned into a String before it is set.
        return (java.lang.String)_getParamBufferColumnValue( IDX_MergeGrpKey );
    }
    
    public void setMergeGrpKey( java.lang.String MergeGrpKey )
    {
        _setParamBufferColumnValue( IDX_MergeGrpKey , MergeGrpKey );
    }
    
    @JSONField( serialize = false )
    @JsonIgnore
    public Long getRelateId()
    {
        return (Long)_getParamBufferColumnValue( IDX_RelateId );
    }
    
    public void setRelateId( Long RelateId )
    {
        _setParamBufferColumnValue( IDX_RelateId , RelateId );
    }
    
    @JSONField( serialize = false )
    @JsonIgnore
    public Character getReverseStatus()
    {
        // Unlike the cast-based getters, this converts with ObjectConverterFactory.getCharacter,
        // so reverseStatus, typed String in the meta at index 28, is returned as a Character; how
        // a null, empty or multi-character value comes out is decided by that converter.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue( IDX_ReverseStatus ));
    }
    
    public void setReverseStatus( Character ReverseStatus )
    {
        // Stores the Character as given, although the meta lists this column's type as String;
        // reading it back goes through the converter in getReverseStatus rather than a cast.
        _setParamBufferColumnValue( IDX_ReverseStatus , ReverseStatus );
    }
    
    @JSONField( serialize = false )
    @JsonIgnore
    public Long getMergeRuleId()
    {
        return (Long)_getParamBufferColumnValue( IDX_MergeRuleId );
    }
    
    public void setMergeRuleId( Long MergeRuleId )
    {
        _setParamBufferColumnValue( IDX_MergeRuleId , MergeRuleId );
    }
    
    @JSONField( serialize = false )
    @JsonIgnore
    public Character getIsPreview()
    {
        // ispreview at index 30 is another String-typed flag read through the same character
        // conversion; its meta name is all lower case, unlike most column names, so lookups by
        // name must use that spelling.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue( IDX_IsPreview ));
    }
    
    public void setIsPreview( Character ispreview )
    {
        // Like setReverseStatus, stores a Character in a column the meta types as String.
        _setParamBufferColumnValue( IDX_IsPreview , ispreview );
    }
    
    @JSONField( serialize = false )
    @JsonIgnore
    public Character getIsError()
    {
        // iserror at index 31 follows the same conversion path as ispreview and reverseStatus, and
        // its meta name is likewise all lower case.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue( IDX_IsError ));
    }
    
    public void setIsError( Character iserror )
    {
        _setParamBufferColumnValue( IDX_IsError , iserror );
    }
    
    @JSONField( serialize = false )
    @JsonIgnore
    public java.lang.String getErrorMessage()
    {
        // errorMessage, the last column at 32, is read by a plain cast, so unlike the flag before
        // it a Character stored here would throw ClassCastException.
        return (java.lang.String)_getParamBufferColumnValue( IDX_ErrorMessage );
    }
    
    public void setErrorMessage( java.lang.String ErrorMessage )
    {
        // Writes the final slot with no length or null check, so any limit on the message is not
        // enforced in this class.
        _setParamBufferColumnValue( IDX_ErrorMessage , ErrorMessage );
    }
    
}
