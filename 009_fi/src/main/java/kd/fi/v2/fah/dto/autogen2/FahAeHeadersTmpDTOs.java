/*
 * Holds the column values of rows for the t_fah_ae_headers_tmp table and exposes them through
 * typed getters and setters over an inherited column buffer. The static dtoMeta pairs each column
 * name with a DataValueTypeEnum. Each IDX_ constant is that column's position in both arrays, from
 * IDX_Id at 0 for "id" to IDX_ErrorMessage at 32 for "errorMessage", 33 columns in all. Every
 * accessor passes its IDX_ constant to _getParamBufferColumnValue or _setParamBufferColumnValue,
 * so the constants, the name array, the type array and the accessors must stay in the same order.
 * Getters are hidden from fastjson and Jackson output.
 */
package kd.fi.v2.fah.dto.autogen2;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.math.BigDecimal;
import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * 业务凭证 fah_ae_headers_tmp
 * 表headers  临时表
 */
public class FahAeHeadersTmpDTOs extends AbstractBaseDTOCollection {
    /**
     * Physical table name. It is also the first argument to buildSimpleBaseDTOMeta, so the shared
     * meta is built for this table.
     */
    public static final String DTO_TableName = "t_fah_ae_headers_tmp";
    /**
     * Entity name returned by getEntityName. It differs from DTO_TableName only by the t_ prefix.
     */
    public static final String DTO_EntityName = "fah_ae_headers_tmp";

    /**
     * Column positions. Each value indexes the name array and the type array of dtoMeta, and the
     * same value is passed to the buffer accessors. A new column needs a new IDX_ value plus a
     * name and a type at that same array position; a 34th column would take 33.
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
    /**
     * Src_SysType (9) and Src_SysId (10) are BaseProp values exposed as Long, while Src_BillType
     * (11) is a String column.
     */
    public static final int IDX_Src_SysType = 9;
    public static final int IDX_Src_SysId = 10;
    public static final int IDX_Src_BillType = 11;
    public static final int IDX_Src_BillId = 12;
    public static final int IDX_Src_BillNo = 13;
    public static final int IDX_Attachments = 14;
    /**
     * Positions 15 and 16 are typed Amount in the meta and exposed as BigDecimal, which keeps
     * decimal amounts exact instead of rounding them through floating point.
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
     * ReverseStatus (28), IsPreview (30) and IsError (31) are declared String in the meta but are
     * read back as Character through ObjectConverterFactory.getCharacter.
     */
    public static final int IDX_ReverseStatus = 28;
    public static final int IDX_MergeRuleId = 29;
    public static final int IDX_IsPreview = 30;
    public static final int IDX_IsError = 31;
    public static final int IDX_ErrorMessage = 32;



    // 字段的数据类型 Field Meta SimpleBaseDTOMeta
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
            DTO_TableName,
            new String[]{"id","bookTypeId",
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
                    "errorMessage"
            },
            new DataValueTypeEnum[]{    DataValueTypeEnum.BaseProp,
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
                    DataValueTypeEnum.String
            });
    // Field End

    public FahAeHeadersTmpDTOs(){
        // Creates an empty collection and leaves all setup to the base class.
        super();
    }

    public FahAeHeadersTmpDTOs(int capciaty){
        // capciaty is passed unchanged to the base constructor.
        super(capciaty);
    }

    protected SimpleBaseDTOMeta getDtoMeta() {
        // Every instance returns the same static dtoMeta, so column names and types cannot differ
        // between collections of this class.
        return dtoMeta;
    }

    /**
     * Excluded from fastjson serialization and ignored by Jackson, so the entity name is not
     * written out as a data property.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName(){
        return DTO_EntityName;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        // Returns the same constant that was used to build dtoMeta, so the reported table and the
        // meta's table match.
        return DTO_TableName;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId(){
        // Reads buffer column 0. Plain getters like this one apply no conversion of their own and
        // hand back what the inherited buffer holds at that index.
        return _getParamBufferColumnValue(IDX_Id);
    }
    public void setId(Long Id){
      // Setters carry no serialization annotations and write at the same index their getter reads.
      // A mismatched IDX_ constant here would silently store the value in another column.
      _setParamBufferColumnValue(IDX_Id,Id);
    }
    @JSONField(serialize = false)
    @JsonIgnore

    public Long getBookTypeId(){
        // Position 1 is typed BaseProp, like the other Long identifier columns such as book, org
        // and period.
        return _getParamBufferColumnValue(IDX_BookTypeId);
    }
    public void setBookTypeId(Long BookTypeId){
      _setParamBufferColumnValue(IDX_BookTypeId,BookTypeId);
    }
    @JSONField(serialize = false)
    @JsonIgnore

    public Long getBookId(){
        return _getParamBufferColumnValue(IDX_BookId);
    }
    public void setBookId(Long BookId){
      _setParamBufferColumnValue(IDX_BookId,BookId);
    }
    @JSONField(serialize = false)
    @JsonIgnore


    public Long getOrgId(){
        return _getParamBufferColumnValue(IDX_OrgId);
    }
    public void setOrgId(Long OrgId){
      _setParamBufferColumnValue(IDX_OrgId,OrgId);
    }
    @JSONField(serialize = false)
    @JsonIgnore

    public Long getPeriodId(){
        return _getParamBufferColumnValue(IDX_PeriodId);
    }
    public void setPeriodId(Long PeriodId){
      _setParamBufferColumnValue(IDX_PeriodId,PeriodId);
    }
    @JSONField(serialize = false)
    @JsonIgnore


    public Long getTypeId(){
        return _getParamBufferColumnValue(IDX_TypeId);
    }
    public void setTypeId(Long TypeId){
      _setParamBufferColumnValue(IDX_TypeId,TypeId);
    }
    @JSONField(serialize = false)
    @JsonIgnore

    public String getDescription(){
        // Position 6 is the first String column in the meta.
        return _getParamBufferColumnValue(IDX_Description);
    }
    public void setDescription(String Description){
      _setParamBufferColumnValue(IDX_Description,Description);
    }
    @JSONField(serialize = false)
    @JsonIgnore

    public Date getBizDate(){
        // Positions 7 and 8 are the two Date columns before createTime.
        return _getParamBufferColumnValue(IDX_BizDate);
    }
    public void setBizDate(Date BizDate){
      _setParamBufferColumnValue(IDX_BizDate,BizDate);
    }
    @JSONField(serialize = false)
    @JsonIgnore

    public Date getBookedDate(){
        return _getParamBufferColumnValue(IDX_BookedDate);
    }
    public void setBookedDate(Date date){
      // The parameter is named date but is written to IDX_BookedDate, position 8.
      _setParamBufferColumnValue(IDX_BookedDate,date);
    }
    @JSONField(serialize = false)
    @JsonIgnore


    public Long getSrc_SysType(){
        return _getParamBufferColumnValue(IDX_Src_SysType);
    }
    public void setSrc_SysType(Long Src_SysType){
      _setParamBufferColumnValue(IDX_Src_SysType,Src_SysType);
    }
    @JSONField(serialize = false)
    @JsonIgnore


    public Long getSrc_SysId(){
        return _getParamBufferColumnValue(IDX_Src_SysId);
    }
    public void setSrc_SysId(Long Src_SysId){
      _setParamBufferColumnValue(IDX_Src_SysId,Src_SysId);
    }
    @JSONField(serialize = false)
    @JsonIgnore

    public String getSrc_BillType(){
        // Position 11 is String, not BaseProp, so the getter and setter use String rather than
        // Long.
        return _getParamBufferColumnValue(IDX_Src_BillType);
    }

    public void setSrc_BillType(String Src_BillType){
      _setParamBufferColumnValue(IDX_Src_BillType,Src_BillType);
    }
    @JSONField(serialize = false)
    @JsonIgnore

    public Long getSrc_BillId(){
        return _getParamBufferColumnValue(IDX_Src_BillId);
    }
    public void setSrc_BillId(Long Src_BillId){
      _setParamBufferColumnValue(IDX_Src_BillId,Src_BillId);
    }
    @JSONField(serialize = false)
    @JsonIgnore

    public String getSrc_BillNo(){
        return _getParamBufferColumnValue(IDX_Src_BillNo);
    }
    public void setSrc_BillNo(String Src_BillNo){
      _setParamBufferColumnValue(IDX_Src_BillNo,Src_BillNo);
    }
    @JSONField(serialize = false)
    @JsonIgnore

    public Integer getAttachments(){
        // Position 14 is the first Int column and is exposed as Integer.
        return _getParamBufferColumnValue(IDX_Attachments);
    }
    public void setAttachments(Integer Attachments){
      _setParamBufferColumnValue(IDX_Attachments,Attachments);
    }
    @JSONField(serialize = false)
    @JsonIgnore

    public BigDecimal getLoc_DebitAmt(){
        // Debit and credit are read independently. No balance between them is checked in this
        // class.
        return _getParamBufferColumnValue(IDX_Loc_DebitAmt);
    }
    public void setLoc_DebitAmt(BigDecimal Loc_DebitAmt){
      _setParamBufferColumnValue(IDX_Loc_DebitAmt,Loc_DebitAmt);
    }
    @JSONField(serialize = false)
    @JsonIgnore

    public BigDecimal getLoc_CreditAmt(){
        return _getParamBufferColumnValue(IDX_Loc_CreditAmt);
    }
    public void setLoc_CreditAmt(BigDecimal Loc_CreditAmt){
      _setParamBufferColumnValue(IDX_Loc_CreditAmt,Loc_CreditAmt);
    }
    @JSONField(serialize = false)
    @JsonIgnore

    public Long getLoc_CurrencyId(){
        // Position 17 is a BaseProp column exposed as Long.
        return _getParamBufferColumnValue(IDX_Loc_CurrencyId);
    }
    public void setLoc_CurrencyId(Long Loc_CurrencyId){
      _setParamBufferColumnValue(IDX_Loc_CurrencyId,Loc_CurrencyId);
    }
    @JSONField(serialize = false)
    @JsonIgnore

    public Long getSrcEventId(){
        return _getParamBufferColumnValue(IDX_SrcEventId);
    }
    public void setSrcEventId(Long SrcEventId){
      _setParamBufferColumnValue(IDX_SrcEventId,SrcEventId);
    }
    @JSONField(serialize = false)
    @JsonIgnore

    public Long getAcctRuleId(){
        return _getParamBufferColumnValue(IDX_AcctRuleId);
    }
    public void setAcctRuleId(Long AcctRuleId){
      _setParamBufferColumnValue(IDX_AcctRuleId,AcctRuleId);
    }
    @JSONField(serialize = false)
    @JsonIgnore

    public Integer getAcctRuleVersion(){
        // The rule version at 20 is an Int column kept apart from the rule id at 19. The purpose
        // id and version at 21 and 22 follow the same pattern.
        return _getParamBufferColumnValue(IDX_AcctRuleVersion);
    }
    public void setAcctRuleVersion(Integer AcctRuleVersion){
      _setParamBufferColumnValue(IDX_AcctRuleVersion,AcctRuleVersion);
    }
    @JSONField(serialize = false)
    @JsonIgnore

    public Long getAcctPurposeId(){
        return _getParamBufferColumnValue(IDX_AcctPurposeId);
    }
    public void setAcctPurposeId(Long AcctPurposeId){
      _setParamBufferColumnValue(IDX_AcctPurposeId,AcctPurposeId);
    }
    @JSONField(serialize = false)
    @JsonIgnore

    public Integer getAcctPurposeVersion(){
        return _getParamBufferColumnValue(IDX_AcctPurposeVersion);
    }
    public void setAcctPurposeVersion(Integer AcctPurposeVersion){
      _setParamBufferColumnValue(IDX_AcctPurposeVersion,AcctPurposeVersion);
    }
    @JSONField(serialize = false)
    @JsonIgnore

    public Long getCreatorId(){
        // Position 23 is a BaseProp column returned as Long.
        return _getParamBufferColumnValue(IDX_CreatorId);
    }
    public void setCreatorId(Long CreatorId){
      _setParamBufferColumnValue(IDX_CreatorId,CreatorId);
    }
    @JSONField(serialize = false)
    @JsonIgnore

    public Date getCreateTime(){
        // Position 24 is the third Date column.
        return _getParamBufferColumnValue(IDX_CreateTime);
    }
    public void setCreateTime(Date CreateTime){
      _setParamBufferColumnValue(IDX_CreateTime,CreateTime);
    }
    @JSONField(serialize = false)
    @JsonIgnore



    public Long getRequestId(){
        // Position 25 is a BaseProp column returned as Long.
        return _getParamBufferColumnValue(IDX_RequestId);
    }
    public void setRequestId(Long RequestId){
      _setParamBufferColumnValue(IDX_RequestId,RequestId);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public String getMergeGrpKey(){
        // Position 26 is a String column, so the key is text rather than an id.
        return _getParamBufferColumnValue(IDX_MergeGrpKey);
    }

    public void setMergeGrpKey(String MergeGrpKey){
      _setParamBufferColumnValue(IDX_MergeGrpKey,MergeGrpKey);
    }
    @JSONField(serialize = false)
    @JsonIgnore

    public Long getRelateId(){
        // Position 27 is a BaseProp column returned as Long.
        return _getParamBufferColumnValue(IDX_RelateId);
    }
    public void setRelateId(Long RelateId){
      _setParamBufferColumnValue(IDX_RelateId,RelateId);
    }
    @JSONField(serialize = false)
    @JsonIgnore

    public Character getReverseStatus(){
        // The value held at 28 is passed through ObjectConverterFactory.getCharacter before it is
        // returned. The setter stores the Character exactly as given.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseStatus));
    }
    public void setReverseStatus(Character ReverseStatus){
      _setParamBufferColumnValue(IDX_ReverseStatus,ReverseStatus);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMergeRuleId(){
        // Position 29 is a BaseProp column returned as Long, although it lies between the
        // Character-typed columns at 28 and 30.
        return _getParamBufferColumnValue(IDX_MergeRuleId);
    }
    public void setMergeRuleId(Long MergeRuleId){
      _setParamBufferColumnValue(IDX_MergeRuleId,MergeRuleId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getIsPreview(){
    	// Reads position 30, declared String in the meta, and converts it to a Character the same
    	// way as getReverseStatus.
    	return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsPreview));
    }
    
    public void setIsPreview(Character ispreview) {
    	// Stores the Character as given at position 30. Conversion happens only on read.
    	_setParamBufferColumnValue(IDX_IsPreview, ispreview);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getIsError() {
    	// Position 31 is converted to a Character on read, like position 30.
    	return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsError));
    }
    public void setIsError(Character iserror) {
    	_setParamBufferColumnValue(IDX_IsError, iserror);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public String getErrorMessage() {
    	// Position 32 is the last column and a String column. Appending a column means starting
    	// again at 33.
    	return _getParamBufferColumnValue(IDX_ErrorMessage);
    }

    public void setErrorMessage(String ErrorMessage) {
    	// Writes the String unchanged to the final buffer column.
    	_setParamBufferColumnValue(IDX_ErrorMessage, ErrorMessage);
    }
    
    // DTO Methods End
}
