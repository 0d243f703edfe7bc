/*
 * Holds rows of the fah_ae_headers_tmp table as a column collection. Each of the 33 columns has a
 * fixed index constant, a name and a value type, and these are gathered into one static metadata
 * object built at class load. Each typed getter and setter reads or writes its column through the
 * inherited parameter buffer at that column's index. Getters cast the stored value to the property
 * type, except the three Character columns, which go through ObjectConverterFactory.getCharacter.
 * The class adds no state of its own beyond the static metadata.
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

public class FahAeHeadersTmp11DTOs extends AbstractBaseDTOCollection {
    /**
     * Used both to build dtoMeta and as the value returned by getTableName, so changing it changes
     * both.
     */
    public final static String DTO_TableName = "t_fah_ae_headers_tmp";
	/**
	 * Differs from the table name only by the missing "t_" prefix and is returned by
	 * getEntityName.
	 */
	public final static String DTO_EntityName = "fah_ae_headers_tmp";
	/**
	 * Each IDX_ constant is a position into both parallel arrays of dtoMeta and into the row
	 * buffer. For example, IDX_Loc_DebitAmt = 15 picks "loc_DebitAmt" and
	 * DataValueTypeEnum.Amount. Adding or removing a column means renumbering every later constant
	 * and both arrays together, or accessors will read the wrong slot.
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
	 * Built once when the class loads and shared by every instance. The name array and the type
	 * array must each hold 33 entries in IDX_ order. Two names, "ispreview" and "iserror", are all
	 * lower case, unlike their IDX_ constants.
	 */
	public final static SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName, new String[]{
			"id","bookTypeId","bookId","orgId","periodId","typeId","description","bizDate","bookedDate","src_SysType","src_SysId","src_BillType","src_BillId","src_BillNo","attachments","loc_DebitAmt","loc_CreditAmt","loc_CurrencyId","srcEventId","acctRuleId","acctRuleVersion","acctPurposeId","acctPurposeVersion","creatorId","createTime","requestId","mergeGrpKey","relateId","reverseStatus","mergeRuleId","ispreview","iserror","errorMessage"
	}, new DataValueTypeEnum[] {
			DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.Date,DataValueTypeEnum.Date,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.Int,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Date,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String
	});
	
	/**
	 * Creates an empty collection through the base constructor, with no sizing hint.
	 */
	public FahAeHeadersTmp11DTOs() {
		super();
	}

	/**
	 * Passes initialSize straight to the base constructor. This class does no sizing or validation
	 * of its own.
	 */
	public FahAeHeadersTmp11DTOs(int initialSize) {
		super(initialSize);
	}
	 /**
	  * Overrides the protected hook so that every instance returns the single static dtoMeta, so
	  * no metadata is held per instance.
	  */
	 protected SimpleBaseDTOMeta getDtoMeta(){
        return dtoMeta;
    }

    @JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName() {
		return DTO_EntityName;
	}

	/**
	 * Returns the same constant that was passed when dtoMeta was built, so the metadata and this
	 * accessor agree on the table name.
	 */
	@Override
	@JSONField(serialize = false)
	@JsonIgnore
	public String getTableName() {
		return DTO_TableName;
	}
	//get
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getId() { return (Long)_getParamBufferColumnValue(IDX_Id); }
	
	/**
	 * Each setter stores its argument unchanged at its IDX_ slot, including null, with no
	 * conversion. The matching getter casts the slot back, so a wrong-typed value surfaces only at
	 * read time, as a ClassCastException. For example, an Integer in slot 0 fails in getId.
	 * Getters carry both serializer-ignore annotations and setters carry none.
	 */
	public void setId(Long id) { _setParamBufferColumnValue(IDX_Id,id); }
	
	//get
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getBookTypeId() { return (Long)_getParamBufferColumnValue(IDX_BookTypeId); }
	
	/**
	 * The column at index 1, declared BaseProp in dtoMeta, is read back as a Long.
	 */
	public void setBookTypeId(Long bookTypeId) { _setParamBufferColumnValue(IDX_BookTypeId,bookTypeId); }
	
	//get
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getBookId() { return (Long)_getParamBufferColumnValue(IDX_BookId); }
	
	public void setBookId(Long bookId) { _setParamBufferColumnValue(IDX_BookId,bookId); }
	
	//get
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getOrgId() { return (Long)_getParamBufferColumnValue(IDX_OrgId); }
	
	public void setOrgId(Long orgId) { _setParamBufferColumnValue(IDX_OrgId,orgId); }
	
	//get
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getPeriodId() { return (Long)_getParamBufferColumnValue(IDX_PeriodId); }
	
	public void setPeriodId(Long periodId) { _setParamBufferColumnValue(IDX_PeriodId,periodId); }
	
	//get
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getTypeId() { return (Long)_getParamBufferColumnValue(IDX_TypeId); }
	
	public void setTypeId(Long typeId) { _setParamBufferColumnValue(IDX_TypeId,typeId); }
	
	//get
	@JSONField(serialize = false)
	@JsonIgnore
	public String getDescription() { return (String)_getParamBufferColumnValue(IDX_Description); }
	
	/**
	 * Index 6 is declared String in dtoMeta, so the getter's String cast matches the metadata
	 * type.
	 */
	public void setDescription(String description) { _setParamBufferColumnValue(IDX_Description,description); }
	
	//get
	@JSONField(serialize = false)
	@JsonIgnore
	public Date getBizDate() { return (Date)_getParamBufferColumnValue(IDX_BizDate); }
	
	/**
	 * Index 7 is declared Date, so the value is stored and returned as a java.util.Date, with no
	 * time zone handling here.
	 */
	public void setBizDate(Date bizDate) { _setParamBufferColumnValue(IDX_BizDate,bizDate); }
	
	//get
	@JSONField(serialize = false)
	@JsonIgnore
	public Date getBookedDate() { return (Date)_getParamBufferColumnValue(IDX_BookedDate); }
	
	public void setBookedDate(Date bookedDate) { _setParamBufferColumnValue(IDX_BookedDate,bookedDate); }
	
	//get
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSrc_SysType() { return (Long)_getParamBufferColumnValue(IDX_Src_SysType); }
	
	public void setSrc_SysType(Long src_SysType) { _setParamBufferColumnValue(IDX_Src_SysType,src_SysType); }
	
	//get
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSrc_SysId() { return (Long)_getParamBufferColumnValue(IDX_Src_SysId); }
	
	public void setSrc_SysId(Long src_SysId) { _setParamBufferColumnValue(IDX_Src_SysId,src_SysId); }
	
	//get
	@JSONField(serialize = false)
	@JsonIgnore
	public String getSrc_BillType() { return (String)_getParamBufferColumnValue(IDX_Src_BillType); }
	
	/**
	 * Unlike the other src_ columns, index 11 is declared String, so the bill type is kept as text
	 * rather than a Long.
	 */
	public void setSrc_BillType(String src_BillType) { _setParamBufferColumnValue(IDX_Src_BillType,src_BillType); }
	
	//get
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSrc_BillId() { return (Long)_getParamBufferColumnValue(IDX_Src_BillId); }
	
	public void setSrc_BillId(Long src_BillId) { _setParamBufferColumnValue(IDX_Src_BillId,src_BillId); }
	
	//get
	@JSONField(serialize = false)
	@JsonIgnore
	public String getSrc_BillNo() { return (String)_getParamBufferColumnValue(IDX_Src_BillNo); }
	
	public void setSrc_BillNo(String src_BillNo) { _setParamBufferColumnValue(IDX_Src_BillNo,src_BillNo); }
	
	//get
	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getAttachments() { return (Integer)_getParamBufferColumnValue(IDX_Attachments); }
	
	/**
	 * Index 14 is declared Int in dtoMeta and accessed as Integer. A Long placed here by other
	 * code would fail the getter's cast.
	 */
	public void setAttachments(Integer attachments) { _setParamBufferColumnValue(IDX_Attachments,attachments); }
	
	//get
	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getLoc_DebitAmt() { return (BigDecimal)_getParamBufferColumnValue(IDX_Loc_DebitAmt); }
	
	/**
	 * Index 15 is declared Amount and accessed as BigDecimal. Scale and rounding are left to the
	 * caller, since the value is stored as given.
	 */
	public void setLoc_DebitAmt(BigDecimal loc_DebitAmt) { _setParamBufferColumnValue(IDX_Loc_DebitAmt,loc_DebitAmt); }
	
	//get
	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getLoc_CreditAmt() { return (BigDecimal)_getParamBufferColumnValue(IDX_Loc_CreditAmt); }
	
	/**
	 * The credit amount sits at index 16, next to the debit amount at 15. Each is written
	 * independently, and nothing here checks that they balance.
	 */
	public void setLoc_CreditAmt(BigDecimal loc_CreditAmt) { _setParamBufferColumnValue(IDX_Loc_CreditAmt,loc_CreditAmt); }
	
	//get
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getLoc_CurrencyId() { return (Long)_getParamBufferColumnValue(IDX_Loc_CurrencyId); }
	
	public void setLoc_CurrencyId(Long loc_CurrencyId) { _setParamBufferColumnValue(IDX_Loc_CurrencyId,loc_CurrencyId); }
	
	//get
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSrcEventId() { return (Long)_getParamBufferColumnValue(IDX_SrcEventId); }
	
	public void setSrcEventId(Long srcEventId) { _setParamBufferColumnValue(IDX_SrcEventId,srcEventId); }
	
	//get
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getAcctRuleId() { return (Long)_getParamBufferColumnValue(IDX_AcctRuleId); }
	
	public void setAcctRuleId(Long acctRuleId) { _setParamBufferColumnValue(IDX_AcctRuleId,acctRuleId); }
	
	//get
	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getAcctRuleVersion() { return (Integer)_getParamBufferColumnValue(IDX_AcctRuleVersion); }
	
	/**
	 * Index 20 is declared Int, so the rule version is an Integer, while the rule id at 19 is a
	 * Long.
	 */
	public void setAcctRuleVersion(Integer acctRuleVersion) { _setParamBufferColumnValue(IDX_AcctRuleVersion,acctRuleVersion); }
	
	//get
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getAcctPurposeId() { return (Long)_getParamBufferColumnValue(IDX_AcctPurposeId); }
	
	public void setAcctPurposeId(Long acctPurposeId) { _setParamBufferColumnValue(IDX_AcctPurposeId,acctPurposeId); }
	
	//get
	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getAcctPurposeVersion() { return (Integer)_getParamBufferColumnValue(IDX_AcctPurposeVersion); }
	
	/**
	 * Index 22 mirrors the rule pair: an Integer version alongside the Long purpose id at 21.
	 */
	public void setAcctPurposeVersion(Integer acctPurposeVersion) { _setParamBufferColumnValue(IDX_AcctPurposeVersion,acctPurposeVersion); }
	
	//get
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getCreatorId() { return (Long)_getParamBufferColumnValue(IDX_CreatorId); }
	
	public void setCreatorId(Long creatorId) { _setParamBufferColumnValue(IDX_CreatorId,creatorId); }
	
	//get
	@JSONField(serialize = false)
	@JsonIgnore
	public Date getCreateTime() { return (Date)_getParamBufferColumnValue(IDX_CreateTime); }
	
	/**
	 * Index 24 is declared Date, the third Date column after bizDate and bookedDate.
	 */
	public void setCreateTime(Date createTime) { _setParamBufferColumnValue(IDX_CreateTime,createTime); }
	
	//get
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getRequestId() { return (Long)_getParamBufferColumnValue(IDX_RequestId); }
	
	public void setRequestId(Long requestId) { _setParamBufferColumnValue(IDX_RequestId,requestId); }
	
	//get
	@JSONField(serialize = false)
	@JsonIgnore
	public String getMergeGrpKey() { return (String)_getParamBufferColumnValue(IDX_MergeGrpKey); }
	
	/**
	 * Index 26 is declared String and holds the merge group key as text.
	 */
	public void setMergeGrpKey(String mergeGrpKey) { _setParamBufferColumnValue(IDX_MergeGrpKey,mergeGrpKey); }
	
	//get
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getRelateId() { return (Long)_getParamBufferColumnValue(IDX_RelateId); }
	
	public void setRelateId(Long relateId) { _setParamBufferColumnValue(IDX_RelateId,relateId); }
	
	//get
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getReverseStatus() { return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseStatus)); }
	
	/**
	 * Index 28 is declared String in dtoMeta. The setter stores the Character as given, while the
	 * getter passes the stored value through ObjectConverterFactory.getCharacter instead of
	 * casting, so whatever the buffer holds there goes through that converter.
	 */
	public void setReverseStatus(Character reverseStatus) { _setParamBufferColumnValue(IDX_ReverseStatus,reverseStatus); }
	
	//get
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getMergeRuleId() { return (Long)_getParamBufferColumnValue(IDX_MergeRuleId); }
	
	/**
	 * Index 29 holds a Long id, placed between the Character-typed reverse status and preview
	 * columns.
	 */
	public void setMergeRuleId(Long mergeRuleId) { _setParamBufferColumnValue(IDX_MergeRuleId,mergeRuleId); }
	
	//get
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getIsPreview() { return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsPreview)); }
	
	/**
	 * Index 30 uses the metadata name "ispreview". As with reverse status, the value is written as
	 * a Character and read back through getCharacter.
	 */
	public void setIsPreview(Character ispreview) { _setParamBufferColumnValue(IDX_IsPreview,ispreview); }
	
	//get
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getIsError() { return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsError)); }
	
	/**
	 * Index 31 ("iserror") follows the same Character write and converter read pattern as the two
	 * columns before it.
	 */
	public void setIsError(Character iserror) { _setParamBufferColumnValue(IDX_IsError,iserror); }
	
	//get
	@JSONField(serialize = false)
	@JsonIgnore
	public String getErrorMessage() { return (String)_getParamBufferColumnValue(IDX_ErrorMessage); }
	
	/**
	 * Index 32 is the last column, declared String. A new column would take index 33 and need
	 * entries appended to both dtoMeta arrays.
	 */
	public void setErrorMessage(String errorMessage) { _setParamBufferColumnValue(IDX_ErrorMessage,errorMessage); }
	
}
