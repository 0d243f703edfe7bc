/*
 * Gives typed, named access to the 33 columns of rows held by AbstractBaseDTOCollection, mapped
 * onto the t_fah_ae_headers_tmp table. A static SimpleBaseDTOMeta describes the column layout. It
 * is built once from three positional inputs: the table name, the property names and the value
 * types. The IDX_ constants are the positions that tie each getter and setter pair to one entry in
 * those arrays. Each getter passes its index to the inherited _getParamBufferColumnValue and casts
 * or converts the result, and each setter hands its index and value to _setParamBufferColumnValue.
 * All getters carry both the fastjson and the Jackson ignore annotations, so those libraries leave
 * them out of JSON output.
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
 * 日记账分录头缓存\TMP(*) - 日记账分录头缓存
存储生成的会计事件的分录索引头
 */

public class FahAeHeadersTmp22DTOs extends AbstractBaseDTOCollection {
	
	/**
	 * The same constant feeds both the meta built below and getTableName, so changing it here
	 * changes both at once.
	 */
	public static final String DTO_TableName = "t_fah_ae_headers_tmp";
	public static final String DTO_EntityName = "fah_ae_headers_tmp";
    /**
     * Each IDX_ value is a position shared by the name array and the type array in dtoMeta.
     * Inserting or reordering a column means shifting every later constant and both arrays
     * together, or accessors will hit a neighbouring column. For example, IDX_Loc_DebitAmt is 15,
     * which selects "loc_DebitAmt" and DataValueTypeEnum.Amount at position 15 of the two arrays.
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
     * IDX_ErrorMessage at 32 is the highest position, so both arrays hold exactly 33 entries and
     * every constant from 0 to 32 resolves to one name and one type.
     */
    public static final int IDX_ErrorMessage = 32;
    
    
    /**
     * Built once when the class loads and shared by all instances. The type at each position
     * matches the Java type its getter returns: BaseProp columns are read as Long, Int as Integer,
     * Amount as BigDecimal, Date as Date and String as String. The exceptions are the three String
     * columns at 28, 30 and 31, whose getters convert to Character.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
     	DTO_TableName,
        new String[]{
                "id", 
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
                "errorMessage"
        },
        new DataValueTypeEnum[]{
                DataValueTypeEnum.BaseProp, 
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
        }
    ); 

    /**
     * Leaves all buffer setup to the superclass; no column is filled here.
     */
    public FahAeHeadersTmp22DTOs() {
        super();
    }

    /**
     * Forwards initialSize unchanged to the superclass constructor.
     */
    public FahAeHeadersTmp22DTOs(int initialSize) {
        super(initialSize);
    }
    
    /**
     * Returns the class-wide static meta rather than building a new one, so every instance reports
     * the same column layout.
     */
    protected SimpleBaseDTOMeta getDtoMeta(){
    	return dtoMeta;
    }

    /**
     * Returns the constant entity name, which is the table name without its "t_" prefix; the
     * annotations keep it from being written out as a JSON property.
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public String getEntityName(){
      return DTO_EntityName;
    }

    /**
     * Excluded from JSON output in the same way as getEntityName, so the constant table name does
     * not appear among the serialized properties.
     */
    @JSONField(serialize=false)
    @JsonIgnore
    @Override
    public String getTableName(){
      return DTO_TableName;
    }
    
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getId(){
    	 // The cast is from Object, so a value of another type stored at this position
    	 // compiles without complaint and fails with ClassCastException only when this getter
    	 // reads it. A null in the buffer comes back as null, since casting null never fails. The
    	 // other column getters follow the same pattern.
    	 return (Long)_getParamBufferColumnValue(IDX_Id);
    }
    public void setId(Long value){
  	   // Setters take the boxed type that matches the getter, so a value set through them already
  	   // has the type the matching cast expects; null is passed on unchanged.
  	   _setParamBufferColumnValue(IDX_Id,value);
    }
   
    
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getBookTypeId(){
    	 return (Long)_getParamBufferColumnValue(IDX_BookTypeId);
    }
    public void setBookTypeId(Long value){
  	   _setParamBufferColumnValue(IDX_BookTypeId,value);
    }
   
    
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getBookId(){
    	 return (Long)_getParamBufferColumnValue(IDX_BookId);
    }
    public void setBookId(Long value){
  	   _setParamBufferColumnValue(IDX_BookId,value);
    }
   
    
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getOrgId(){
    	 return (Long)_getParamBufferColumnValue(IDX_OrgId);
    }
    public void setOrgId(Long value){
  	   _setParamBufferColumnValue(IDX_OrgId,value);
    }
   
    
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getPeriodId(){
    	 return (Long)_getParamBufferColumnValue(IDX_PeriodId);
    }
    public void setPeriodId(Long value){
  	   _setParamBufferColumnValue(IDX_PeriodId,value);
    }
   
    
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getTypeId(){
    	 return (Long)_getParamBufferColumnValue(IDX_TypeId);
    }
    public void setTypeId(Long value){
  	   _setParamBufferColumnValue(IDX_TypeId,value);
    }
   
    
    @JSONField(serialize=false)
    @JsonIgnore
    public String getDescription(){
    	 return (String)_getParamBufferColumnValue(IDX_Description);
    }
    public void setDescription(String value){
  	   _setParamBufferColumnValue(IDX_Description,value);
    }
   
    
    @JSONField(serialize=false)
    @JsonIgnore
    public Date getBizDate(){
    	 return (Date)_getParamBufferColumnValue(IDX_BizDate);
    }
    public void setBizDate(Date value){
  	   _setParamBufferColumnValue(IDX_BizDate,value);
    }
   
    
    @JSONField(serialize=false)
    @JsonIgnore
    public Date getBookedDate(){
    	 return (Date)_getParamBufferColumnValue(IDX_BookedDate);
    }
    public void setBookedDate(Date value){
  	   _setParamBufferColumnValue(IDX_BookedDate,value);
    }
   
    
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getSrc_SysType(){
    	 // Src_SysType is read as Long because its meta entry at position 9 is BaseProp; the
    	 // getter's Java type follows the meta type, not the name.
    	 return (Long)_getParamBufferColumnValue(IDX_Src_SysType);
    }
    public void setSrc_SysType(Long value){
  	   _setParamBufferColumnValue(IDX_Src_SysType,value);
    }
   
    
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getSrc_SysId(){
    	 return (Long)_getParamBufferColumnValue(IDX_Src_SysId);
    }
    public void setSrc_SysId(Long value){
  	   _setParamBufferColumnValue(IDX_Src_SysId,value);
    }
   
    
    @JSONField(serialize=false)
    @JsonIgnore
    public String getSrc_BillType(){
    	 // Src_BillType at position 11 is declared String, so unlike its neighbour Src_SysType at
    	 // 9 it comes back as a String.
    	 return (String)_getParamBufferColumnValue(IDX_Src_BillType);
    }
    public void setSrc_BillType(String value){
  	   _setParamBufferColumnValue(IDX_Src_BillType,value);
    }
   
    
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getSrc_BillId(){
    	 return (Long)_getParamBufferColumnValue(IDX_Src_BillId);
    }
    public void setSrc_BillId(Long value){
  	   _setParamBufferColumnValue(IDX_Src_BillId,value);
    }
   
    
    @JSONField(serialize=false)
    @JsonIgnore
    public String getSrc_BillNo(){
    	 return (String)_getParamBufferColumnValue(IDX_Src_BillNo);
    }
    public void setSrc_BillNo(String value){
  	   _setParamBufferColumnValue(IDX_Src_BillNo,value);
    }
   
    
    /**
     * The Int columns (14, 20 and 22) use Integer, not Long, so callers must set and expect
     * Integer values at these positions.
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Integer getAttachments(){
    	 return (Integer)_getParamBufferColumnValue(IDX_Attachments);
    }
    public void setAttachments(Integer value){
  	   _setParamBufferColumnValue(IDX_Attachments,value);
    }
   
    
    @JSONField(serialize=false)
    @JsonIgnore
    public BigDecimal getLoc_DebitAmt(){
    	 // Debit and credit amounts sit in two separate Amount columns at 15 and 16, with the
    	 // currency id beside them at 17; each is read back as BigDecimal.
    	 return (BigDecimal)_getParamBufferColumnValue(IDX_Loc_DebitAmt);
    }
    public void setLoc_DebitAmt(BigDecimal value){
  	   _setParamBufferColumnValue(IDX_Loc_DebitAmt,value);
    }
   
    
    @JSONField(serialize=false)
    @JsonIgnore
    public BigDecimal getLoc_CreditAmt(){
    	 return (BigDecimal)_getParamBufferColumnValue(IDX_Loc_CreditAmt);
    }
    public void setLoc_CreditAmt(BigDecimal value){
  	   _setParamBufferColumnValue(IDX_Loc_CreditAmt,value);
    }
   
    
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getLoc_CurrencyId(){
    	 return (Long)_getParamBufferColumnValue(IDX_Loc_CurrencyId);
    }
    public void setLoc_CurrencyId(Long value){
  	   _setParamBufferColumnValue(IDX_Loc_CurrencyId,value);
    }
   
    
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getSrcEventId(){
    	 return (Long)_getParamBufferColumnValue(IDX_SrcEventId);
    }
    public void setSrcEventId(Long value){
  	   _setParamBufferColumnValue(IDX_SrcEventId,value);
    }
   
    
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getAcctRuleId(){
    	 return (Long)_getParamBufferColumnValue(IDX_AcctRuleId);
    }
    public void setAcctRuleId(Long value){
  	   _setParamBufferColumnValue(IDX_AcctRuleId,value);
    }
   
    
    @JSONField(serialize=false)
    @JsonIgnore
    public Integer getAcctRuleVersion(){
    	 // Pairs with getAcctRuleId at position 19; the version is an Int column at 20, while the
    	 // id is a BaseProp read as Long.
    	 return (Integer)_getParamBufferColumnValue(IDX_AcctRuleVersion);
    }
    public void setAcctRuleVersion(Integer value){
  	   _setParamBufferColumnValue(IDX_AcctRuleVersion,value);
    }
   
    
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getAcctPurposeId(){
    	 return (Long)_getParamBufferColumnValue(IDX_AcctPurposeId);
    }
    public void setAcctPurposeId(Long value){
  	   _setParamBufferColumnValue(IDX_AcctPurposeId,value);
    }
   
    
    @JSONField(serialize=false)
    @JsonIgnore
    public Integer getAcctPurposeVersion(){
    	 // Same pairing as the rule version: acctPurposeId at 21 is Long, and its version at 22 is
    	 // Integer.
    	 return (Integer)_getParamBufferColumnValue(IDX_AcctPurposeVersion);
    }
    public void setAcctPurposeVersion(Integer value){
  	   _setParamBufferColumnValue(IDX_AcctPurposeVersion,value);
    }
   
    
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getCreatorId(){
    	 return (Long)_getParamBufferColumnValue(IDX_CreatorId);
    }
    public void setCreatorId(Long value){
  	   _setParamBufferColumnValue(IDX_CreatorId,value);
    }
   
    
    @JSONField(serialize=false)
    @JsonIgnore
    public Date getCreateTime(){
    	 // CreateTime at position 24 is one of three Date columns, with bizDate and bookedDate at
    	 // 7 and 8.
    	 return (Date)_getParamBufferColumnValue(IDX_CreateTime);
    }
    public void setCreateTime(Date value){
  	   _setParamBufferColumnValue(IDX_CreateTime,value);
    }
   
    
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getRequestId(){
    	 return (Long)_getParamBufferColumnValue(IDX_RequestId);
    }
    public void setRequestId(Long value){
  	   _setParamBufferColumnValue(IDX_RequestId,value);
    }
   
    
    @JSONField(serialize=false)
    @JsonIgnore
    public String getMergeGrpKey(){
    	 return (String)_getParamBufferColumnValue(IDX_MergeGrpKey);
    }
    public void setMergeGrpKey(String value){
  	   _setParamBufferColumnValue(IDX_MergeGrpKey,value);
    }
   
    
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getRelateId(){
    	 return (Long)_getParamBufferColumnValue(IDX_RelateId);
    }
    public void setRelateId(Long value){
  	   _setParamBufferColumnValue(IDX_RelateId,value);
    }
   
    
    @JSONField(serialize=false)
    @JsonIgnore
    public Character getReverseStatus(){
    	 // The meta declares position 28 as String, yet this getter returns Character. It calls
    	 // ObjectConverterFactory.getCharacter instead of a cast, because a direct (Character)
    	 // cast would throw if the buffer held a String here.
    	 return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseStatus));
    }
    /**
     * Stores a Character, while the meta type for this column is String. Reading back does not
     * cast; it goes through the same converter as any other value held at position 28.
     */
    public void setReverseStatus(Character value){
  	   _setParamBufferColumnValue(IDX_ReverseStatus,value);
    }
   
    
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getMergeRuleId(){
    	 return (Long)_getParamBufferColumnValue(IDX_MergeRuleId);
    }
    public void setMergeRuleId(Long value){
  	   _setParamBufferColumnValue(IDX_MergeRuleId,value);
    }
   
    
    @JSONField(serialize=false)
    @JsonIgnore
    public Character getIsPreview(){
    	 // Converted the same way as getReverseStatus, for position 30. The meta spells this
    	 // property "ispreview", unlike the getter name; this accessor reaches the column through
    	 // IDX_IsPreview, not through that name.
    	 return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsPreview));
    }
    public void setIsPreview(Character value){
  	   _setParamBufferColumnValue(IDX_IsPreview,value);
    }
   
    
    @JSONField(serialize=false)
    @JsonIgnore
    public Character getIsError(){
    	 // Position 31, spelled "iserror" in the meta, goes through the same Character conversion.
    	 // It sits next to the error message column at 32.
    	 return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsError));
    }
    public void setIsError(Character value){
  	   _setParamBufferColumnValue(IDX_IsError,value);
    }
   
    
    @JSONField(serialize=false)
    @JsonIgnore
    public String getErrorMessage(){
    	 // The last column, a plain String cast like the other String columns that are not
    	 // converted to Character.
    	 return (String)_getParamBufferColumnValue(IDX_ErrorMessage);
    }
    public void setErrorMessage(String value){
  	   _setParamBufferColumnValue(IDX_ErrorMessage,value);
    }
}
