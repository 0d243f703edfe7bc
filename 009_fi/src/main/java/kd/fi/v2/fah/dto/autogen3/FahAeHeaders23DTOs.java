/*
 * Gives typed access to the 31 columns of the t_fah_ae_headers table, which are kept in an
 * AbstractBaseDTOCollection. Each IDX_ constant is a slot position, and dtoMeta lists the field
 * names and value types in that same order. Each getter/setter pair reads or writes one slot
 * through the inherited _getParamBufferColumnValue and _setParamBufferColumnValue methods. Getters
 * cast the slot value to the Java type that matches its declared value type, except the two
 * Character status fields, which go through ObjectConverterFactory. All property getters, plus
 * getEntityName and getTableName, are marked so fastjson and Jackson skip them when serializing.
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
 * Adds no instance fields of its own: every column value lives in the inherited collection and is
 * reached only by slot index.
 */
public class FahAeHeaders23DTOs extends AbstractBaseDTOCollection
{
	/**
	 * Used both as the table name given to the meta builder and as the result of getTableName, so
	 * the two always agree.
	 */
	public static final String DTO_TableName = "t_fah_ae_headers";
	/**
	 * Returned by getEntityName only; dtoMeta is built from the table name, not from this one.
	 */
	public static final String DTO_EntityName = "fah_ae_headers";
			
	/**
	 * Each IDX value is a position from 0 to 30 in both arrays of dtoMeta. For example,
	 * IDX_Loc_DebitAmt = 15 pairs with "loc_DebitAmt" and DataValueTypeEnum.Amount, the sixteenth
	 * entry of each array. A new column needs a constant, a name and a type at the same position,
	 * or the getters after it read the wrong slot.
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
	 * The name and type arrays both hold 31 entries in IDX order. The getters map BaseProp to
	 * Long, String to String, Date to Date, Int to Integer and Amount to BigDecimal. Indices 28
	 * and 30 are the exception: they are declared String but read and written as Character.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
		DTO_TableName,
		new String[] {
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
            "voucherStatus" },
		new DataValueTypeEnum[] {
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
            DataValueTypeEnum.String }
	);

	public FahAeHeaders23DTOs() {
	}
	/**
	 * n is passed unchanged to the base collection constructor, which decides what it controls.
	 */
	public FahAeHeaders23DTOs(int n) {
		super(n);
	}
	
	/**
	 * Returns the one static meta shared by every instance, so any change made to it is seen by
	 * all of them.
	 */
	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}
	
	/**
	 * Returns a constant and is hidden from fastjson and Jackson output, so the entity name is not
	 * written as a property.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public String getEntityName() {
		return DTO_EntityName;
	}

	@Override
	@JSONField(serialize=false)
	@JsonIgnore
	public String getTableName() {
		return DTO_TableName;
	}

    /**
     * This getter and each getter below except the two status fields cast the slot value directly.
     * If slot 0 held an Integer, for example, getId would throw ClassCastException, while a null
     * from the accessor comes back as null.
     */
    @JsonIgnore
	@JSONField(serialize=false)
    public Long getId() {
        return (Long)_getParamBufferColumnValue(IDX_Id);
    }
    /**
     * Stores the argument as given. The typed parameter is what keeps the slot content in line
     * with the cast its getter performs.
     */
    public void setId(Long id) {
        _setParamBufferColumnValue(IDX_Id, id);
    }


    @JsonIgnore
	@JSONField(serialize=false)
    public Long getBookTypeId() {
        return (Long)_getParamBufferColumnValue(IDX_BookTypeId);
    }
    public void setBookTypeId(Long bookTypeId) {
        _setParamBufferColumnValue(IDX_BookTypeId, bookTypeId);
    }


    @JsonIgnore
	@JSONField(serialize=false)
    public Long getBookId() {
        return (Long)_getParamBufferColumnValue(IDX_BookId);
    }
    public void setBookId(Long bookId) {
        _setParamBufferColumnValue(IDX_BookId, bookId);
    }


    @JsonIgnore
	@JSONField(serialize=false)
    public Long getOrgId() {
        return (Long)_getParamBufferColumnValue(IDX_OrgId);
    }
    public void setOrgId(Long orgId) {
        _setParamBufferColumnValue(IDX_OrgId, orgId);
    }


    @JsonIgnore
	@JSONField(serialize=false)
    public Long getPeriodId() {
        return (Long)_getParamBufferColumnValue(IDX_PeriodId);
    }
    public void setPeriodId(Long periodId) {
        _setParamBufferColumnValue(IDX_PeriodId, periodId);
    }


    @JsonIgnore
	@JSONField(serialize=false)
    public Long getTypeId() {
        return (Long)_getParamBufferColumnValue(IDX_TypeId);
    }
    public void setTypeId(Long typeId) {
        _setParamBufferColumnValue(IDX_TypeId, typeId);
    }


    @JsonIgnore
	@JSONField(serialize=false)
    public String getDescription() {
        return (String)_getParamBufferColumnValue(IDX_Description);
    }
    public void setDescription(String description) {
        _setParamBufferColumnValue(IDX_Description, description);
    }


    @JsonIgnore
	@JSONField(serialize=false)
    public Date getBizDate() {
        // bizDate, bookedDate and createTime (indices 7, 8 and 24) are the three Date columns, and
        // all are read as java.util.Date.
        return (Date)_getParamBufferColumnValue(IDX_BizDate);
    }
    public void setBizDate(Date bizDate) {
        _setParamBufferColumnValue(IDX_BizDate, bizDate);
    }


    @JsonIgnore
	@JSONField(serialize=false)
    public Date getBookedDate() {
        return (Date)_getParamBufferColumnValue(IDX_BookedDate);
    }
    public void setBookedDate(Date bookedDate) {
        _setParamBufferColumnValue(IDX_BookedDate, bookedDate);
    }


    @JsonIgnore
	@JSONField(serialize=false)
    public Long getSrc_SysType() {
        return (Long)_getParamBufferColumnValue(IDX_Src_SysType);
    }
    public void setSrc_SysType(Long src_SysType) {
        _setParamBufferColumnValue(IDX_Src_SysType, src_SysType);
    }


    @JsonIgnore
	@JSONField(serialize=false)
    public Long getSrc_SysId() {
        return (Long)_getParamBufferColumnValue(IDX_Src_SysId);
    }
    public void setSrc_SysId(Long src_SysId) {
        _setParamBufferColumnValue(IDX_Src_SysId, src_SysId);
    }


    @JsonIgnore
	@JSONField(serialize=false)
    public String getSrc_BillType() {
        // Declared String at index 11, although the neighbouring source fields at 9, 10 and 12 are
        // BaseProp and read as Long.
        return (String)_getParamBufferColumnValue(IDX_Src_BillType);
    }
    public void setSrc_BillType(String src_BillType) {
        _setParamBufferColumnValue(IDX_Src_BillType, src_BillType);
    }


    @JsonIgnore
	@JSONField(serialize=false)
    public Long getSrc_BillId() {
        return (Long)_getParamBufferColumnValue(IDX_Src_BillId);
    }
    public void setSrc_BillId(Long src_BillId) {
        _setParamBufferColumnValue(IDX_Src_BillId, src_BillId);
    }


    @JsonIgnore
	@JSONField(serialize=false)
    public String getSrc_BillNo() {
        return (String)_getParamBufferColumnValue(IDX_Src_BillNo);
    }
    public void setSrc_BillNo(String src_BillNo) {
        _setParamBufferColumnValue(IDX_Src_BillNo, src_BillNo);
    }


    @JsonIgnore
	@JSONField(serialize=false)
    public Integer getAttachments() {
        // attachments, acctRuleVersion and acctPurposeVersion (indices 14, 20 and 22) are the Int
        // columns, read as Integer rather than Long.
        return (Integer)_getParamBufferColumnValue(IDX_Attachments);
    }
    public void setAttachments(Integer attachments) {
        _setParamBufferColumnValue(IDX_Attachments, attachments);
    }


    @JsonIgnore
	@JSONField(serialize=false)
    public BigDecimal getLoc_DebitAmt() {
        // Amount slots 15 and 16 are cast straight to BigDecimal, so a Double stored in either
        // slot would make the getter throw.
        return (BigDecimal)_getParamBufferColumnValue(IDX_Loc_DebitAmt);
    }
    public void setLoc_DebitAmt(BigDecimal loc_DebitAmt) {
        _setParamBufferColumnValue(IDX_Loc_DebitAmt, loc_DebitAmt);
    }


    @JsonIgnore
	@JSONField(serialize=false)
    public BigDecimal getLoc_CreditAmt() {
        return (BigDecimal)_getParamBufferColumnValue(IDX_Loc_CreditAmt);
    }
    public void setLoc_CreditAmt(BigDecimal loc_CreditAmt) {
        _setParamBufferColumnValue(IDX_Loc_CreditAmt, loc_CreditAmt);
    }


    @JsonIgnore
	@JSONField(serialize=false)
    public Long getLoc_CurrencyId() {
        return (Long)_getParamBufferColumnValue(IDX_Loc_CurrencyId);
    }
    public void setLoc_CurrencyId(Long loc_CurrencyId) {
        _setParamBufferColumnValue(IDX_Loc_CurrencyId, loc_CurrencyId);
    }


    @JsonIgnore
	@JSONField(serialize=false)
    public Long getSrcEventId() {
        return (Long)_getParamBufferColumnValue(IDX_SrcEventId);
    }
    public void setSrcEventId(Long srcEventId) {
        _setParamBufferColumnValue(IDX_SrcEventId, srcEventId);
    }


    @JsonIgnore
	@JSONField(serialize=false)
    public Long getAcctRuleId() {
        return (Long)_getParamBufferColumnValue(IDX_AcctRuleId);
    }
    public void setAcctRuleId(Long acctRuleId) {
        _setParamBufferColumnValue(IDX_AcctRuleId, acctRuleId);
    }


    @JsonIgnore
	@JSONField(serialize=false)
    public Integer getAcctRuleVersion() {
        return (Integer)_getParamBufferColumnValue(IDX_AcctRuleVersion);
    }
    public void setAcctRuleVersion(Integer acctRuleVersion) {
        _setParamBufferColumnValue(IDX_AcctRuleVersion, acctRuleVersion);
    }


    @JsonIgnore
	@JSONField(serialize=false)
    public Long getAcctPurposeId() {
        return (Long)_getParamBufferColumnValue(IDX_AcctPurposeId);
    }
    public void setAcctPurposeId(Long acctPurposeId) {
        _setParamBufferColumnValue(IDX_AcctPurposeId, acctPurposeId);
    }


    @JsonIgnore
	@JSONField(serialize=false)
    public Integer getAcctPurposeVersion() {
        return (Integer)_getParamBufferColumnValue(IDX_AcctPurposeVersion);
    }
    public void setAcctPurposeVersion(Integer acctPurposeVersion) {
        _setParamBufferColumnValue(IDX_AcctPurposeVersion, acctPurposeVersion);
    }


    @JsonIgnore
	@JSONField(serialize=false)
    public Long getCreatorId() {
        return (Long)_getParamBufferColumnValue(IDX_CreatorId);
    }
    public void setCreatorId(Long creatorId) {
        _setParamBufferColumnValue(IDX_CreatorId, creatorId);
    }


    @JsonIgnore
	@JSONField(serialize=false)
    public Date getCreateTime() {
        return (Date)_getParamBufferColumnValue(IDX_CreateTime);
    }
    public void setCreateTime(Date createTime) {
        _setParamBufferColumnValue(IDX_CreateTime, createTime);
    }


    @JsonIgnore
	@JSONField(serialize=false)
    public Long getRequestId() {
        return (Long)_getParamBufferColumnValue(IDX_RequestId);
    }
    public void setRequestId(Long requestId) {
        _setParamBufferColumnValue(IDX_RequestId, requestId);
    }


    @JsonIgnore
	@JSONField(serialize=false)
    public String getMergeGrpKey() {
        // mergeGrpKey is a String column at index 26 and, like the other strings, comes back as
        // stored with no trimming or conversion.
        return (String)_getParamBufferColumnValue(IDX_MergeGrpKey);
    }
    public void setMergeGrpKey(String mergeGrpKey) {
        _setParamBufferColumnValue(IDX_MergeGrpKey, mergeGrpKey);
    }


    @JsonIgnore
	@JSONField(serialize=false)
    public Long getRelateId() {
        return (Long)_getParamBufferColumnValue(IDX_RelateId);
    }
    public void setRelateId(Long relateId) {
        _setParamBufferColumnValue(IDX_RelateId, relateId);
    }


    @JsonIgnore
	@JSONField(serialize=false)
    public Character getReverseStatus() {
        // dtoMeta declares this column as String, but the setter stores a Character, so the slot
        // can hold either kind of object. ObjectConverterFactory.getCharacter is therefore used
        // here instead of the direct cast the other getters use.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseStatus));
    }
    public void setReverseStatus(Character reverseStatus) {
        // Stores the Character object itself in a slot whose meta type is String; reading it back
        // depends on the converter in the getter.
        _setParamBufferColumnValue(IDX_ReverseStatus, reverseStatus);
    }


    @JsonIgnore
	@JSONField(serialize=false)
    public Long getMergeRuleId() {
        return (Long)_getParamBufferColumnValue(IDX_MergeRuleId);
    }
    public void setMergeRuleId(Long mergeRuleId) {
        _setParamBufferColumnValue(IDX_MergeRuleId, mergeRuleId);
    }


    @JsonIgnore
	@JSONField(serialize=false)
    public Character getVoucherStatus() {
        // Same handling as reverseStatus: index 30 is declared String in dtoMeta, so the value
        // goes through ObjectConverterFactory.getCharacter rather than a cast.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_VoucherStatus));
    }
    public void setVoucherStatus(Character voucherStatus) {
        // Like setReverseStatus, writes a Character into a slot typed String in dtoMeta, and only
        // the getter's conversion reconciles the two.
        _setParamBufferColumnValue(IDX_VoucherStatus, voucherStatus);
    }


}
