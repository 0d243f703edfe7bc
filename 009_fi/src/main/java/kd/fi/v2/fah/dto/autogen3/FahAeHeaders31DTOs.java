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
 * Typed view over the parameter buffer held by AbstractBaseDTOCollection for rows of
 * t_fah_ae_headers. Each column is reached through a fixed IDX_ slot, and the accessors only read
 * or write that slot. All layout knowledge therefore sits in dtoMeta and the IDX_ constants.
 */
public class FahAeHeaders31DTOs extends AbstractBaseDTOCollection {

    /**
     * Public no-argument form, so the type can be created reflectively. Buffer sizing is left to
     * the base class default.
     */
    public FahAeHeaders31DTOs(){}

    /**
     * initialSize is passed unchanged to the base class, which decides how it is used and what a
     * zero or negative value does.
     */
    public FahAeHeaders31DTOs(int initialSize){
        super(initialSize);
    }

	/**
	 * Physical table name, returned by getTableName and passed to dtoMeta. It differs from
	 * DTO_EntityName only by the t_ prefix, so a rename must touch both.
	 */
	public final static String DTO_TableName = "t_fah_ae_headers";
    /**
     * Logical entity name returned by getEntityName, without the table prefix.
     */
    public final static String DTO_EntityName = "fah_ae_headers";

    // 0
    public final static int IDX_Id = 0;

    // 1
    public final static int IDX_BookTypeId = 1;

    // 2
    public final static int IDX_BookId = 2;

    // 3
    public final static int IDX_OrgId = 3;

    // 4
    public final static int IDX_PeriodId = 4;

    // 5
    public final static int IDX_TypeId = 5;

    // 6
    public final static int IDX_Description = 6;

    // 7
    public final static int IDX_BizDate = 7;

    // 8
    public final static int IDX_BookedDate = 8;

    // 9
    public final static int IDX_Src_SysType = 9;

    // 10
    public final static int IDX_Src_SysId = 10;

    // 11
    public final static int IDX_Src_BillType = 11;

    // 12
    public final static int IDX_Src_BillId = 12;

    // 13
    public final static int IDX_Src_BillNo = 13;

    // 14
    public final static int IDX_Attachments = 14;

    // 15
    public final static int IDX_Loc_DebitAmt = 15;

    // 16
    public final static int IDX_Loc_CreditAmt = 16;

    // 17
    public final static int IDX_Loc_CurrencyId = 17;

    // 18
    public final static int IDX_SrcEventId = 18;

    // 19
    public final static int IDX_AcctRuleId = 19;

    // 20
    public final static int IDX_AcctRuleVersion = 20;

    // 21
    public final static int IDX_AcctPurposeId = 21;

    // 22
    public final static int IDX_AcctPurposeVersion = 22;

    // 23
    public final static int IDX_CreatorId = 23;

    // 24
    public final static int IDX_CreateTime = 24;

    // 25
    public final static int IDX_RequestId = 25;

    // 26
    public final static int IDX_MergeGrpKey = 26;

    // 27
    public final static int IDX_RelateId = 27;

    // 28
    public final static int IDX_ReverseStatus = 28;

    // 29
    public final static int IDX_MergeRuleId = 29;

    // 30
    public final static int IDX_VoucherStatus = 30;

	/**
	 * Built once when the class loads and shared by every instance. The name array and the type
	 * array run in parallel with the IDX_ constants. Position 0 is "id" typed BaseProp, position
	 * 15 is "loc_DebitAmt" typed Amount, and so on up to position 30, "voucherStatus" typed
	 * String. Both arrays hold 31 entries, matching IDX_Id 0 through IDX_VoucherStatus 30. Adding,
	 * removing or reordering a column means changing both arrays and the IDX_ constants together.
	 * A mismatch makes an accessor read or write the wrong column with no compile-time error.
	 */
	public final static SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
			DTO_TableName
			,new String[]{"id","bookTypeId","bookId","orgId","periodId","typeId","description","bizDate","bookedDate","src_SysType","src_SysId","src_BillType","src_BillId","src_BillNo","attachments","loc_DebitAmt","loc_CreditAmt","loc_CurrencyId","srcEventId","acctRuleId","acctRuleVersion","acctPurposeId","acctPurposeVersion","creatorId","createTime","requestId","mergeGrpKey","relateId","reverseStatus","mergeRuleId","voucherStatus"},
			new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.Date,DataValueTypeEnum.Date,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.Int,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Date,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String}
	);

	/**
	 * Overrides the base-class hook for column names and types. Returning the static dtoMeta keeps
	 * a single metadata object for all collections of this type.
	 */
	@Override
	protected SimpleBaseDTOMeta getDtoMeta(){
		// Returns the shared instance rather than building one, so no per-instance metadata is
		// created.
		return dtoMeta;
	}

    @JSONField(serialize=false)
    @JsonIgnore
    public String getEntityName(){
        return DTO_EntityName;
    }

    /**
     * Same serializer exclusion as getEntityName, applied to the base-class override.
     */
    @Override
    @JSONField(serialize=false)
    @JsonIgnore
    public String getTableName(){
        return DTO_TableName;
    }
    
    /**
     * Get part of server predefine DB ordinary column parameters
     *
     * @return {@link Long}
     * */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getId(){
        // Reads slot IDX_Id and casts it. If the slot holds null, null is returned. If it holds
        // something other than a Long, the cast throws ClassCastException here, at read time, not
        // when the value was stored. Every getter below follows this rule with its own type.
        return (Long)_getParamBufferColumnValue(IDX_Id);
    }

    /**
     * Set part of server predefine DB ordinary column parameters
     *
     * @param id id with type {@link Long}
     * */
    public void setId(Long id){
        // The parameter is the boxed type, so null is accepted and handed to the buffer. What a
        // null means for the column is left to the base class. Every setter below does the same
        // for its own slot.
        _setParamBufferColumnValue(IDX_Id, id);
    }

    /**
     * Get part of server predefine DB ordinary column parameters
     *
     * @return {@link Long}
     * */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getBookTypeId(){
        return (Long)_getParamBufferColumnValue(IDX_BookTypeId);
    }

    /**
     * Set part of server predefine DB ordinary column parameters
     *
     * @param bookTypeId bookTypeId with type {@link Long}
     * */
    public void setBookTypeId(Long bookTypeId){
        _setParamBufferColumnValue(IDX_BookTypeId, bookTypeId);
    }

    /**
     * Get part of server predefine DB ordinary column parameters
     *
     * @return {@link Long}
     * */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getBookId(){
        return (Long)_getParamBufferColumnValue(IDX_BookId);
    }

    /**
     * Set part of server predefine DB ordinary column parameters
     *
     * @param bookId bookId with type {@link Long}
     * */
    public void setBookId(Long bookId){
        _setParamBufferColumnValue(IDX_BookId, bookId);
    }

    /**
     * Get part of server predefine DB ordinary column parameters
     *
     * @return {@link Long}
     * */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getOrgId(){
        return (Long)_getParamBufferColumnValue(IDX_OrgId);
    }

    /**
     * Set part of server predefine DB ordinary column parameters
     *
     * @param orgId orgId with type {@link Long}
     * */
    public void setOrgId(Long orgId){
        _setParamBufferColumnValue(IDX_OrgId, orgId);
    }

    /**
     * Get part of server predefine DB ordinary column parameters
     *
     * @return {@link Long}
     * */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getPeriodId(){
        return (Long)_getParamBufferColumnValue(IDX_PeriodId);
    }

    /**
     * Set part of server predefine DB ordinary column parameters
     *
     * @param periodId periodId with type {@link Long}
     * */
    public void setPeriodId(Long periodId){
        _setParamBufferColumnValue(IDX_PeriodId, periodId);
    }

    /**
     * Get part of server predefine DB ordinary column parameters
     *
     * @return {@link Long}
     * */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getTypeId(){
        return (Long)_getParamBufferColumnValue(IDX_TypeId);
    }

    /**
     * Set part of server predefine DB ordinary column parameters
     *
     * @param typeId typeId with type {@link Long}
     * */
    public void setTypeId(Long typeId){
        _setParamBufferColumnValue(IDX_TypeId, typeId);
    }

    /**
     * Get part of server predefine DB ordinary column parameters
     *
     * @return {@link String}
     * */
    @JSONField(serialize=false)
    @JsonIgnore
    public String getDescription(){
        return (String)_getParamBufferColumnValue(IDX_Description);
    }

    /**
     * Set part of server predefine DB ordinary column parameters
     *
     * @param description description with type {@link String}
     * */
    public void setDescription(String description){
        _setParamBufferColumnValue(IDX_Description, description);
    }

    /**
     * Get part of server predefine DB ordinary column parameters
     *
     * @return {@link Date}
     * */
    @JSONField(serialize=false)
    @JsonIgnore
    public Date getBizDate(){
        // Slot 7 is typed Date in dtoMeta. This method returns the object held in the buffer and
        // makes no copy of its own.
        return (Date)_getParamBufferColumnValue(IDX_BizDate);
    }

    /**
     * Set part of server predefine DB ordinary column parameters
     *
     * @param bizDate bizDate with type {@link Date}
     * */
    public void setBizDate(Date bizDate){
        _setParamBufferColumnValue(IDX_BizDate, bizDate);
    }

    /**
     * Get part of server predefine DB ordinary column parameters
     *
     * @return {@link Date}
     * */
    @JSONField(serialize=false)
    @JsonIgnore
    public Date getBookedDate(){
        return (Date)_getParamBufferColumnValue(IDX_BookedDate);
    }

    /**
     * Set part of server predefine DB ordinary column parameters
     *
     * @param bookedDate bookedDate with type {@link Date}
     * */
    public void setBookedDate(Date bookedDate){
        _setParamBufferColumnValue(IDX_BookedDate, bookedDate);
    }

    /**
     * Get part of server predefine DB ordinary column parameters
     *
     * @return {@link Long}
     * */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getSrc_SysType(){
        return (Long)_getParamBufferColumnValue(IDX_Src_SysType);
    }

    /**
     * Set part of server predefine DB ordinary column parameters
     *
     * @param src_SysType src_SysType with type {@link Long}
     * */
    public void setSrc_SysType(Long src_SysType){
        _setParamBufferColumnValue(IDX_Src_SysType, src_SysType);
    }

    /**
     * Get part of server predefine DB ordinary column parameters
     *
     * @return {@link Long}
     * */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getSrc_SysId(){
        return (Long)_getParamBufferColumnValue(IDX_Src_SysId);
    }

    /**
     * Set part of server predefine DB ordinary column parameters
     *
     * @param src_SysId src_SysId with type {@link Long}
     * */
    public void setSrc_SysId(Long src_SysId){
        _setParamBufferColumnValue(IDX_Src_SysId, src_SysId);
    }

    /**
     * Get part of server predefine DB ordinary column parameters
     *
     * @return {@link String}
     * */
    @JSONField(serialize=false)
    @JsonIgnore
    public String getSrc_BillType(){
        return (String)_getParamBufferColumnValue(IDX_Src_BillType);
    }

    /**
     * Set part of server predefine DB ordinary column parameters
     *
     * @param src_BillType src_BillType with type {@link String}
     * */
    public void setSrc_BillType(String src_BillType){
        _setParamBufferColumnValue(IDX_Src_BillType, src_BillType);
    }

    /**
     * Get part of server predefine DB ordinary column parameters
     *
     * @return {@link Long}
     * */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getSrc_BillId(){
        return (Long)_getParamBufferColumnValue(IDX_Src_BillId);
    }

    /**
     * Set part of server predefine DB ordinary column parameters
     *
     * @param src_BillId src_BillId with type {@link Long}
     * */
    public void setSrc_BillId(Long src_BillId){
        _setParamBufferColumnValue(IDX_Src_BillId, src_BillId);
    }

    /**
     * Get part of server predefine DB ordinary column parameters
     *
     * @return {@link String}
     * */
    @JSONField(serialize=false)
    @JsonIgnore
    public String getSrc_BillNo(){
        return (String)_getParamBufferColumnValue(IDX_Src_BillNo);
    }

    /**
     * Set part of server predefine DB ordinary column parameters
     *
     * @param src_BillNo src_BillNo with type {@link String}
     * */
    public void setSrc_BillNo(String src_BillNo){
        _setParamBufferColumnValue(IDX_Src_BillNo, src_BillNo);
    }

    /**
     * Get part of server predefine DB ordinary column parameters
     *
     * @return {@link Integer}
     * */
    @JSONField(serialize=false)
    @JsonIgnore
    public Integer getAttachments(){
        // Slot 14 is typed Int in dtoMeta, so the stored value must be an Integer. A Long placed
        // here would fail this cast.
        return (Integer)_getParamBufferColumnValue(IDX_Attachments);
    }

    /**
     * Set part of server predefine DB ordinary column parameters
     *
     * @param attachments attachments with type {@link Integer}
     * */
    public void setAttachments(Integer attachments){
        _setParamBufferColumnValue(IDX_Attachments, attachments);
    }

    /**
     * Get part of server predefine DB ordinary column parameters
     *
     * @return {@link BigDecimal}
     * */
    @JSONField(serialize=false)
    @JsonIgnore
    public BigDecimal getLoc_DebitAmt(){
        // Slot 15 is typed Amount in dtoMeta. This getter applies no rounding or scale change of
        // its own.
        return (BigDecimal)_getParamBufferColumnValue(IDX_Loc_DebitAmt);
    }

    /**
     * Set part of server predefine DB ordinary column parameters
     *
     * @param loc_DebitAmt loc_DebitAmt with type {@link BigDecimal}
     * */
    public void setLoc_DebitAmt(BigDecimal loc_DebitAmt){
        // Stores the amount as given. Any scale or rounding is up to the caller or the base class,
        // not this method.
        _setParamBufferColumnValue(IDX_Loc_DebitAmt, loc_DebitAmt);
    }

    /**
     * Get part of server predefine DB ordinary column parameters
     *
     * @return {@link BigDecimal}
     * */
    @JSONField(serialize=false)
    @JsonIgnore
    public BigDecimal getLoc_CreditAmt(){
        // Slot 16, the credit-side Amount. Like the debit getter, it applies no scale change here.
        return (BigDecimal)_getParamBufferColumnValue(IDX_Loc_CreditAmt);
    }

    /**
     * Set part of server predefine DB ordinary column parameters
     *
     * @param loc_CreditAmt loc_CreditAmt with type {@link BigDecimal}
     * */
    public void setLoc_CreditAmt(BigDecimal loc_CreditAmt){
        _setParamBufferColumnValue(IDX_Loc_CreditAmt, loc_CreditAmt);
    }

    /**
     * Get part of server predefine DB ordinary column parameters
     *
     * @return {@link Long}
     * */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getLoc_CurrencyId(){
        return (Long)_getParamBufferColumnValue(IDX_Loc_CurrencyId);
    }

    /**
     * Set part of server predefine DB ordinary column parameters
     *
     * @param loc_CurrencyId loc_CurrencyId with type {@link Long}
     * */
    public void setLoc_CurrencyId(Long loc_CurrencyId){
        _setParamBufferColumnValue(IDX_Loc_CurrencyId, loc_CurrencyId);
    }

    /**
     * Get part of server predefine DB ordinary column parameters
     *
     * @return {@link Long}
     * */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getSrcEventId(){
        return (Long)_getParamBufferColumnValue(IDX_SrcEventId);
    }

    /**
     * Set part of server predefine DB ordinary column parameters
     *
     * @param srcEventId srcEventId with type {@link Long}
     * */
    public void setSrcEventId(Long srcEventId){
        _setParamBufferColumnValue(IDX_SrcEventId, srcEventId);
    }

    /**
     * Get part of server predefine DB ordinary column parameters
     *
     * @return {@link Long}
     * */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getAcctRuleId(){
        return (Long)_getParamBufferColumnValue(IDX_AcctRuleId);
    }

    /**
     * Set part of server predefine DB ordinary column parameters
     *
     * @param acctRuleId acctRuleId with type {@link Long}
     * */
    public void setAcctRuleId(Long acctRuleId){
        _setParamBufferColumnValue(IDX_AcctRuleId, acctRuleId);
    }

    /**
     * Get part of server predefine DB ordinary column parameters
     *
     * @return {@link Integer}
     * */
    @JSONField(serialize=false)
    @JsonIgnore
    public Integer getAcctRuleVersion(){
        // Slot 20 is typed Int in dtoMeta. The cast requires an Integer even though the rule id at
        // slot 19 is a Long.
        return (Integer)_getParamBufferColumnValue(IDX_AcctRuleVersion);
    }

    /**
     * Set part of server predefine DB ordinary column parameters
     *
     * @param acctRuleVersion acctRuleVersion with type {@link Integer}
     * */
    public void setAcctRuleVersion(Integer acctRuleVersion){
        _setParamBufferColumnValue(IDX_AcctRuleVersion, acctRuleVersion);
    }

    /**
     * Get part of server predefine DB ordinary column parameters
     *
     * @return {@link Long}
     * */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getAcctPurposeId(){
        return (Long)_getParamBufferColumnValue(IDX_AcctPurposeId);
    }

    /**
     * Set part of server predefine DB ordinary column parameters
     *
     * @param acctPurposeId acctPurposeId with type {@link Long}
     * */
    public void setAcctPurposeId(Long acctPurposeId){
        _setParamBufferColumnValue(IDX_AcctPurposeId, acctPurposeId);
    }

    /**
     * Get part of server predefine DB ordinary column parameters
     *
     * @return {@link Integer}
     * */
    @JSONField(serialize=false)
    @JsonIgnore
    public Integer getAcctPurposeVersion(){
        // Slot 22 is typed Int in dtoMeta, so the stored value must be an Integer, not a Long.
        return (Integer)_getParamBufferColumnValue(IDX_AcctPurposeVersion);
    }

    /**
     * Set part of server predefine DB ordinary column parameters
     *
     * @param acctPurposeVersion acctPurposeVersion with type {@link Integer}
     * */
    public void setAcctPurposeVersion(Integer acctPurposeVersion){
        _setParamBufferColumnValue(IDX_AcctPurposeVersion, acctPurposeVersion);
    }

    /**
     * Get part of server predefine DB ordinary column parameters
     *
     * @return {@link Long}
     * */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getCreatorId(){
        return (Long)_getParamBufferColumnValue(IDX_CreatorId);
    }

    /**
     * Set part of server predefine DB ordinary column parameters
     *
     * @param creatorId creatorId with type {@link Long}
     * */
    public void setCreatorId(Long creatorId){
        _setParamBufferColumnValue(IDX_CreatorId, creatorId);
    }

    /**
     * Get part of server predefine DB ordinary column parameters
     *
     * @return {@link Date}
     * */
    @JSONField(serialize=false)
    @JsonIgnore
    public Date getCreateTime(){
        return (Date)_getParamBufferColumnValue(IDX_CreateTime);
    }

    /**
     * Set part of server predefine DB ordinary column parameters
     *
     * @param createTime createTime with type {@link Date}
     * */
    public void setCreateTime(Date createTime){
        _setParamBufferColumnValue(IDX_CreateTime, createTime);
    }

    /**
     * Get part of server predefine DB ordinary column parameters
     *
     * @return {@link Long}
     * */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getRequestId(){
        return (Long)_getParamBufferColumnValue(IDX_RequestId);
    }

    /**
     * Set part of server predefine DB ordinary column parameters
     *
     * @param requestId requestId with type {@link Long}
     * */
    public void setRequestId(Long requestId){
        _setParamBufferColumnValue(IDX_RequestId, requestId);
    }

    /**
     * Get part of server predefine DB ordinary column parameters
     *
     * @return {@link String}
     * */
    @JSONField(serialize=false)
    @JsonIgnore
    public String getMergeGrpKey(){
        return (String)_getParamBufferColumnValue(IDX_MergeGrpKey);
    }

    /**
     * Set part of server predefine DB ordinary column parameters
     *
     * @param mergeGrpKey mergeGrpKey with type {@link String}
     * */
    public void setMergeGrpKey(String mergeGrpKey){
        _setParamBufferColumnValue(IDX_MergeGrpKey, mergeGrpKey);
    }

    /**
     * Get part of server predefine DB ordinary column parameters
     *
     * @return {@link Long}
     * */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getRelateId(){
        return (Long)_getParamBufferColumnValue(IDX_RelateId);
    }

    /**
     * Set part of server predefine DB ordinary column parameters
     *
     * @param relateId relateId with type {@link Long}
     * */
    public void setRelateId(Long relateId){
        _setParamBufferColumnValue(IDX_RelateId, relateId);
    }

    /**
     * Get part of server predefine DB ordinary column parameters
     *
     * @return {@link Character}
     * */
    @JSONField(serialize=false)
    @JsonIgnore
    public Character getReverseStatus(){
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseStatus));
    }

    /**
     * Set part of server predefine DB ordinary column parameters
     *
     * @param reverseStatus reverseStatus with type {@link Character}
     * */
    public void setReverseStatus(Character reverseStatus){
        _setParamBufferColumnValue(IDX_ReverseStatus, reverseStatus);
    }

    /**
     * Get part of server predefine DB ordinary column parameters
     *
     * @return {@link Long}
     * */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getMergeRuleId(){
        return (Long)_getParamBufferColumnValue(IDX_MergeRuleId);
    }

    /**
     * Set part of server predefine DB ordinary column parameters
     *
     * @param mergeRuleId mergeRuleId with type {@link Long}
     * */
    public void setMergeRuleId(Long mergeRuleId){
        _setParamBufferColumnValue(IDX_MergeRuleId, mergeRuleId);
    }

    /**
     * Get part of server predefine DB ordinary column parameters
     *
     * @return {@link Character}
     * */
    @JSONField(serialize=false)
    @JsonIgnore
    public Character getVoucherStatus(){
        // Last slot, IDX_VoucherStatus 30. A new column would take index 31 and need entries at
        // the end of both dtoMeta arrays.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_VoucherStatus));
    }

    /**
     * Set part of server predefine DB ordinary column parameters
     *
     * @param voucherStatus voucherStatus with type {@link Character}
     * */
    public void setVoucherStatus(Character voucherStatus){
        _setParamBufferColumnValue(IDX_VoucherStatus, voucherStatus);
    }

}
