/*
 * Gives typed access to the 33 columns of the t_fah_ae_headers_tmp table, on top of the buffer
 * kept by AbstractBaseDTOCollection. A static SimpleBaseDTOMeta lists the column names and their
 * DataValueTypeEnum kinds in one fixed order, and the IDX_ constants give each column's position
 * in that order. Each getter reads the slot at its index through _getParamBufferColumnValue and
 * turns it into a Java type. Each setter writes to the same index through
 * _setParamBufferColumnValue. The base class gets the layout from getDtoMeta and the table name
 * from getTableName, so the constants, the name array and the kind array must stay in step.
 */
package kd.fi.v2.fah.dto.autogen3;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * Declares no instance fields of its own: every column value lives in the inherited buffer and is
 * reached only by the index constants below, so two accessors that share an index would share one
 * value.
 */
public class FahAeHeadersTmp41DTOs extends AbstractBaseDTOCollection {
    //region SIMPLE META INFO(INNER USE)
    public static final String DTO_TableName = "t_fah_ae_headers_tmp"; 
    /**
     * Returned by getEntityName. It lacks the "t_" prefix of DTO_TableName, so the two strings
     * cannot stand in for each other.
     */
    public static final String DTO_EntityName = "fah_ae_headers_tmp";
    
    //BaseDTO.colOffset -- internal use, affected by the column order
    public static final int IDX_Id = 0;
    /**
     * Each value is the position of the matching entry in both dtoMeta arrays. For example,
     * IDX_BookTypeId = 1 selects name "bookTypeId" and kind BaseProp. Adding or removing a column
     * means renumbering every later constant and editing both arrays at the same position.
     */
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
    /**
     * Index 15 lines up with "loc_DebitAmt" in the name array and Amount in the kind array, and
     * the getter below casts that slot to BigDecimal; all three must move together.
     */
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
     * Index 28 is kind String in the meta, yet the accessors expose it as Character, and the
     * getter uses a converter instead of a cast.
     */
    public static final int IDX_ReverseStatus = 28;
    public static final int IDX_MergeRuleId = 29;
    /**
     * The meta spells this column "ispreview" and the next one "iserror", all lowercase, unlike
     * the camelCase of the other names; the constant and accessor names do not follow that
     * spelling.
     */
    public static final int IDX_IsPreview = 30;
    public static final int IDX_IsError = 31;
    /**
     * Last slot: with indexes 0 through 32 there are 33 columns, the same as the length of both
     * dtoMeta arrays.
     */
    public static final int IDX_ErrorMessage = 32;
    
    //SimpleBaseDTOMeta
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta("t_fah_ae_headers_tmp", 
        new String[]{"id", "bookTypeId", "bookId", "orgId", "periodId", "typeId", "description", "bizDate", "bookedDate", "src_SysType", "src_SysId", "src_BillType", "src_BillId", "src_BillNo", "attachments", "loc_DebitAmt", "loc_CreditAmt", "loc_CurrencyId", "srcEventId", "acctRuleId", "acctRuleVersion", "acctPurposeId", "acctPurposeVersion", "creatorId", "createTime", "requestId", "mergeGrpKey", "relateId", "reverseStatus", "mergeRuleId", "ispreview", "iserror", "errorMessage"}, 
        new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Int, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String});
    //endregion
    
    public FahAeHeadersTmp41DTOs(){
        // Leaves the starting capacity to the base class's no-argument constructor.
        super();
    }
    
    /** 构造指定初始大小的DTOs容器 */
    public FahAeHeadersTmp41DTOs(int initialSize){
        // Passes initialSize to the base class unchanged; nothing here checks for zero or negative
        // values.
        super(initialSize);
    }
    
    //---------------------------------------------------------------------------
    protected SimpleBaseDTOMeta getDtoMeta(){
        // Returns the one static meta, so every instance of this class shares a single column
        // layout. This is the only link in the class from buffer indexes to column names and
        // kinds.
        return dtoMeta;
    }
    /**
     * These two annotations, repeated on every getter below, keep the property out of fastjson and
     * Jackson serialization. The setters carry neither annotation.
     */
    @com.alibaba.fastjson.annotation.JSONField(serialize=false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public String getEntityName(){
        return DTO_EntityName;
    }
    /**
     * Returns the same table-name literal that dtoMeta was built with, so changing only one of
     * them would leave the meta and this method naming different tables.
     */
    @Override
    @com.alibaba.fastjson.annotation.JSONField(serialize=false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public String getTableName(){
        return DTO_TableName;
    }
    // ----------------------------------------------
    
    @com.alibaba.fastjson.annotation.JSONField(serialize=false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Long getId(){
        // Pattern for the plain getters: the slot value is cast directly. A null slot comes back
        // as null, and a value of any other type in the slot throws ClassCastException at this
        // cast.
        return (Long)_getParamBufferColumnValue(IDX_Id);
    }
    public void setId(Long id){
        // Pattern for every setter: the argument goes to _setParamBufferColumnValue unchanged at
        // the same index the getter reads, and nothing here checks it for null.
        _setParamBufferColumnValue(IDX_Id, id);
    }

    @com.alibaba.fastjson.annotation.JSONField(serialize=false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Long getBookTypeId(){
        return (Long)_getParamBufferColumnValue(IDX_BookTypeId);
    }
    public void setBookTypeId(Long bookTypeId){
        _setParamBufferColumnValue(IDX_BookTypeId, bookTypeId);
    }

    @com.alibaba.fastjson.annotation.JSONField(serialize=false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Long getBookId(){
        return (Long)_getParamBufferColumnValue(IDX_BookId);
    }
    public void setBookId(Long bookId){
        _setParamBufferColumnValue(IDX_BookId, bookId);
    }

    @com.alibaba.fastjson.annotation.JSONField(serialize=false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Long getOrgId(){
        return (Long)_getParamBufferColumnValue(IDX_OrgId);
    }
    public void setOrgId(Long orgId){
        _setParamBufferColumnValue(IDX_OrgId, orgId);
    }

    @com.alibaba.fastjson.annotation.JSONField(serialize=false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Long getPeriodId(){
        return (Long)_getParamBufferColumnValue(IDX_PeriodId);
    }
    public void setPeriodId(Long periodId){
        _setParamBufferColumnValue(IDX_PeriodId, periodId);
    }

    @com.alibaba.fastjson.annotation.JSONField(serialize=false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Long getTypeId(){
        return (Long)_getParamBufferColumnValue(IDX_TypeId);
    }
    public void setTypeId(Long typeId){
        _setParamBufferColumnValue(IDX_TypeId, typeId);
    }

    @com.alibaba.fastjson.annotation.JSONField(serialize=false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public String getDescription(){
        // String-kind columns (description, src_BillType, src_BillNo, mergeGrpKey, errorMessage)
        // are read with a plain String cast.
        return (String)_getParamBufferColumnValue(IDX_Description);
    }
    public void setDescription(String description){
        _setParamBufferColumnValue(IDX_Description, description);
    }

    @com.alibaba.fastjson.annotation.JSONField(serialize=false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public java.util.Date getBizDate(){
        // Date-kind columns (bizDate at 7, bookedDate at 8, createTime at 24) are cast to
        // java.util.Date.
        return (java.util.Date)_getParamBufferColumnValue(IDX_BizDate);
    }
    public void setBizDate(java.util.Date bizDate){
        _setParamBufferColumnValue(IDX_BizDate, bizDate);
    }

    @com.alibaba.fastjson.annotation.JSONField(serialize=false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public java.util.Date getBookedDate(){
        return (java.util.Date)_getParamBufferColumnValue(IDX_BookedDate);
    }
    public void setBookedDate(java.util.Date bookedDate){
        _setParamBufferColumnValue(IDX_BookedDate, bookedDate);
    }

    @com.alibaba.fastjson.annotation.JSONField(serialize=false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Long getSrc_SysType(){
        // src_SysType has kind BaseProp and is read as Long, like the other id columns, while its
        // neighbour src_BillType at 11 has kind String.
        return (Long)_getParamBufferColumnValue(IDX_Src_SysType);
    }
    public void setSrc_SysType(Long src_SysType){
        _setParamBufferColumnValue(IDX_Src_SysType, src_SysType);
    }

    @com.alibaba.fastjson.annotation.JSONField(serialize=false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Long getSrc_SysId(){
        return (Long)_getParamBufferColumnValue(IDX_Src_SysId);
    }
    public void setSrc_SysId(Long src_SysId){
        _setParamBufferColumnValue(IDX_Src_SysId, src_SysId);
    }

    @com.alibaba.fastjson.annotation.JSONField(serialize=false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public String getSrc_BillType(){
        return (String)_getParamBufferColumnValue(IDX_Src_BillType);
    }
    public void setSrc_BillType(String src_BillType){
        _setParamBufferColumnValue(IDX_Src_BillType, src_BillType);
    }

    @com.alibaba.fastjson.annotation.JSONField(serialize=false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Long getSrc_BillId(){
        // src_BillId (12) and src_BillNo (13) are separate slots: one is cast to Long, the other
        // to String, and neither is derived from the other here.
        return (Long)_getParamBufferColumnValue(IDX_Src_BillId);
    }
    public void setSrc_BillId(Long src_BillId){
        _setParamBufferColumnValue(IDX_Src_BillId, src_BillId);
    }

    @com.alibaba.fastjson.annotation.JSONField(serialize=false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public String getSrc_BillNo(){
        return (String)_getParamBufferColumnValue(IDX_Src_BillNo);
    }
    public void setSrc_BillNo(String src_BillNo){
        _setParamBufferColumnValue(IDX_Src_BillNo, src_BillNo);
    }

    @com.alibaba.fastjson.annotation.JSONField(serialize=false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Integer getAttachments(){
        // Int-kind columns are cast to Integer, not Long. Besides attachments at 14, this holds
        // for acctRuleVersion at 20 and acctPurposeVersion at 22.
        return (Integer)_getParamBufferColumnValue(IDX_Attachments);
    }
    public void setAttachments(Integer attachments){
        _setParamBufferColumnValue(IDX_Attachments, attachments);
    }

    @com.alibaba.fastjson.annotation.JSONField(serialize=false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public java.math.BigDecimal getLoc_DebitAmt(){
        // Amount-kind columns are cast to BigDecimal. Debit (15) and credit (16) are stored
        // independently, and nothing in this class checks that they balance.
        return (java.math.BigDecimal)_getParamBufferColumnValue(IDX_Loc_DebitAmt);
    }
    public void setLoc_DebitAmt(java.math.BigDecimal loc_DebitAmt){
        _setParamBufferColumnValue(IDX_Loc_DebitAmt, loc_DebitAmt);
    }

    @com.alibaba.fastjson.annotation.JSONField(serialize=false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public java.math.BigDecimal getLoc_CreditAmt(){
        return (java.math.BigDecimal)_getParamBufferColumnValue(IDX_Loc_CreditAmt);
    }
    public void setLoc_CreditAmt(java.math.BigDecimal loc_CreditAmt){
        _setParamBufferColumnValue(IDX_Loc_CreditAmt, loc_CreditAmt);
    }

    @com.alibaba.fastjson.annotation.JSONField(serialize=false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Long getLoc_CurrencyId(){
        // The currency id at 17 sits next to the two amounts, but each is read and written on its
        // own.
        return (Long)_getParamBufferColumnValue(IDX_Loc_CurrencyId);
    }
    public void setLoc_CurrencyId(Long loc_CurrencyId){
        _setParamBufferColumnValue(IDX_Loc_CurrencyId, loc_CurrencyId);
    }

    @com.alibaba.fastjson.annotation.JSONField(serialize=false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Long getSrcEventId(){
        return (Long)_getParamBufferColumnValue(IDX_SrcEventId);
    }
    public void setSrcEventId(Long srcEventId){
        _setParamBufferColumnValue(IDX_SrcEventId, srcEventId);
    }

    @com.alibaba.fastjson.annotation.JSONField(serialize=false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Long getAcctRuleId(){
        return (Long)_getParamBufferColumnValue(IDX_AcctRuleId);
    }
    public void setAcctRuleId(Long acctRuleId){
        _setParamBufferColumnValue(IDX_AcctRuleId, acctRuleId);
    }

    @com.alibaba.fastjson.annotation.JSONField(serialize=false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Integer getAcctRuleVersion(){
        // Uses the Integer cast of an Int-kind column, while acctRuleId at 19 just before it is a
        // Long.
        return (Integer)_getParamBufferColumnValue(IDX_AcctRuleVersion);
    }
    public void setAcctRuleVersion(Integer acctRuleVersion){
        _setParamBufferColumnValue(IDX_AcctRuleVersion, acctRuleVersion);
    }

    @com.alibaba.fastjson.annotation.JSONField(serialize=false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Long getAcctPurposeId(){
        return (Long)_getParamBufferColumnValue(IDX_AcctPurposeId);
    }
    public void setAcctPurposeId(Long acctPurposeId){
        _setParamBufferColumnValue(IDX_AcctPurposeId, acctPurposeId);
    }

    @com.alibaba.fastjson.annotation.JSONField(serialize=false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Integer getAcctPurposeVersion(){
        return (Integer)_getParamBufferColumnValue(IDX_AcctPurposeVersion);
    }
    public void setAcctPurposeVersion(Integer acctPurposeVersion){
        _setParamBufferColumnValue(IDX_AcctPurposeVersion, acctPurposeVersion);
    }

    @com.alibaba.fastjson.annotation.JSONField(serialize=false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Long getCreatorId(){
        return (Long)_getParamBufferColumnValue(IDX_CreatorId);
    }
    public void setCreatorId(Long creatorId){
        _setParamBufferColumnValue(IDX_CreatorId, creatorId);
    }

    @com.alibaba.fastjson.annotation.JSONField(serialize=false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public java.util.Date getCreateTime(){
        // createTime at index 24 is kind Date, so it is cast to java.util.Date like bizDate and
        // bookedDate.
        return (java.util.Date)_getParamBufferColumnValue(IDX_CreateTime);
    }
    public void setCreateTime(java.util.Date createTime){
        _setParamBufferColumnValue(IDX_CreateTime, createTime);
    }

    @com.alibaba.fastjson.annotation.JSONField(serialize=false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Long getRequestId(){
        return (Long)_getParamBufferColumnValue(IDX_RequestId);
    }
    public void setRequestId(Long requestId){
        _setParamBufferColumnValue(IDX_RequestId, requestId);
    }

    @com.alibaba.fastjson.annotation.JSONField(serialize=false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public String getMergeGrpKey(){
        // mergeGrpKey at 26 is a String-kind column, while the mergeRuleId accessor at 29 reads a
        // Long.
        return (String)_getParamBufferColumnValue(IDX_MergeGrpKey);
    }
    public void setMergeGrpKey(String mergeGrpKey){
        _setParamBufferColumnValue(IDX_MergeGrpKey, mergeGrpKey);
    }

    @com.alibaba.fastjson.annotation.JSONField(serialize=false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Long getRelateId(){
        return (Long)_getParamBufferColumnValue(IDX_RelateId);
    }
    public void setRelateId(Long relateId){
        _setParamBufferColumnValue(IDX_RelateId, relateId);
    }

    @com.alibaba.fastjson.annotation.JSONField(serialize=false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Character getReverseStatus(){
        // Unlike the cast getters, this passes the raw slot value to
        // ObjectConverterFactory.getCharacter. Because the meta declares the column as String, the
        // stored value is not assumed to already be a Character.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseStatus));
    }
    public void setReverseStatus(Character reverseStatus){
        // Writes the Character as given, while reads go through getCharacter, so a value set here
        // comes back through the converter rather than a cast.
        _setParamBufferColumnValue(IDX_ReverseStatus, reverseStatus);
    }

    @com.alibaba.fastjson.annotation.JSONField(serialize=false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Long getMergeRuleId(){
        // mergeRuleId at 29 is a plain Long cast and sits between the two converter-read Character
        // columns at 28 and 30.
        return (Long)_getParamBufferColumnValue(IDX_MergeRuleId);
    }
    public void setMergeRuleId(Long mergeRuleId){
        _setParamBufferColumnValue(IDX_MergeRuleId, mergeRuleId);
    }

    @com.alibaba.fastjson.annotation.JSONField(serialize=false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Character getIsPreview(){
        // Same converter path as getReverseStatus, for index 30, which the meta names "ispreview"
        // with kind String.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsPreview));
    }
    public void setIsPreview(Character ispreview){
        _setParamBufferColumnValue(IDX_IsPreview, ispreview);
    }

    @com.alibaba.fastjson.annotation.JSONField(serialize=false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Character getIsError(){
        // Index 31, which the meta names "iserror" with kind String, read through getCharacter. It
        // sits next to errorMessage at 32, but nothing here links the two.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsError));
    }
    public void setIsError(Character iserror){
        _setParamBufferColumnValue(IDX_IsError, iserror);
    }

    @com.alibaba.fastjson.annotation.JSONField(serialize=false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public String getErrorMessage(){
        // Final column, index 32, read with a plain String cast to match its String kind.
        return (String)_getParamBufferColumnValue(IDX_ErrorMessage);
    }
    public void setErrorMessage(String errorMessage){
        _setParamBufferColumnValue(IDX_ErrorMessage, errorMessage);
    }

}
