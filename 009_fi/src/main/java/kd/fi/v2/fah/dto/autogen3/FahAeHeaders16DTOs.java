/*
 * Typed accessors over a one-row, column-indexed value store kept by AbstractBaseDTOCollection,
 * describing one record of t_fah_ae_headers. Every getter and setter passes a fixed IDX_ constant
 * to the base-class buffer methods, and the static dtoMeta maps that same position to a column
 * name and a DataValueTypeEnum. Index, name array and type array must stay in step: position 15 is
 * IDX_Loc_DebitAmt, "loc_DebitAmt", Amount and a BigDecimal accessor. All getters are hidden from
 * fastjson and Jackson serialization, and the setters carry no such annotation.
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
 * The table and entity names are fixed here, so every instance reports the same pair.
 */
public class FahAeHeaders16DTOs extends AbstractBaseDTOCollection {

    /**
     * Physical table name; it is both the table argument to the metadata builder and the value of
     * getTableName.
     */
    public static final String DTO_TableName = "t_fah_ae_headers";
    /**
     * Entity name, the table name without its "t_" prefix; only getEntityName returns it.
     */
    public static final String DTO_EntityName = "fah_ae_headers";

    /**
     * Column positions, 0 to 30, so 31 in all; each value is the slot an accessor reads and writes
     * and the offset into both dtoMeta arrays.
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
    /**
     * The two Amount columns at 15 and 16 are read and written as BigDecimal.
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
     * Positions 28 and 30 use Character accessors, while dtoMeta types these columns as String.
     */
    public static final int IDX_ReverseStatus = 28;
    public static final int IDX_MergeRuleId = 29;
    public static final int IDX_VoucherStatus = 30;

    /**
     * Built once and shared by every instance; both arrays hold 31 entries in IDX_ order, and
     * inserting or removing an entry shifts every later column unless the constants are renumbered
     * to match.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
            DTO_TableName,
            new String[]  {    "id"
                    , "bookTypeId"
                    , "bookId"
                    , "orgId"
                    , "periodId"
                    , "typeId"
                    , "description"
                    , "bizDate"
                    , "bookedDate"
                    , "src_SysType"
                    , "src_SysId"
                    , "src_BillType"
                    , "src_BillId"
                    , "src_BillNo"
                    , "attachments"
                    , "loc_DebitAmt"
                    , "loc_CreditAmt"
                    , "loc_CurrencyId"
                    , "srcEventId"
                    , "acctRuleId"
                    , "acctRuleVersion"
                    , "acctPurposeId"
                    , "acctPurposeVersion"
                    , "creatorId"
                    , "createTime"
                    , "requestId"
                    , "mergeGrpKey"
                    , "relateId"
                    , "reverseStatus"
                    , "mergeRuleId"
                    , "voucherStatus"
            },
            new DataValueTypeEnum[]{   DataValueTypeEnum.BaseProp
                    ,DataValueTypeEnum.BaseProp
                    ,DataValueTypeEnum.BaseProp
                    ,DataValueTypeEnum.BaseProp
                    ,DataValueTypeEnum.BaseProp
                    ,DataValueTypeEnum.BaseProp
                    ,DataValueTypeEnum.String
                    ,DataValueTypeEnum.Date
                    ,DataValueTypeEnum.Date
                    ,DataValueTypeEnum.BaseProp
                    ,DataValueTypeEnum.BaseProp
                    ,DataValueTypeEnum.String
                    ,DataValueTypeEnum.BaseProp
                    ,DataValueTypeEnum.String
                    ,DataValueTypeEnum.Int
                    ,DataValueTypeEnum.Amount
                    ,DataValueTypeEnum.Amount
                    ,DataValueTypeEnum.BaseProp
                    ,DataValueTypeEnum.BaseProp
                    ,DataValueTypeEnum.BaseProp
                    ,DataValueTypeEnum.Int
                    ,DataValueTypeEnum.BaseProp
                    ,DataValueTypeEnum.Int
                    ,DataValueTypeEnum.BaseProp
                    ,DataValueTypeEnum.Date
                    ,DataValueTypeEnum.BaseProp
                    ,DataValueTypeEnum.String
                    ,DataValueTypeEnum.BaseProp
                    ,DataValueTypeEnum.String
                    ,DataValueTypeEnum.BaseProp
                    ,DataValueTypeEnum.String
            });


    /**
     * Relies on the base class's default setup; no columns are set here.
     */
    public FahAeHeaders16DTOs() {

    }
    /**
     * The size is handed unchanged to the base-class constructor.
     */
    public FahAeHeaders16DTOs(int initialSize) {
        super(initialSize);
    }

    /**
     * Returns the one static metadata object rather than building a new one, so every instance
     * describes its columns the same way.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }


	/**
	 * Both annotations keep the name out of fastjson and Jackson output, so it is not written as a
	 * data field.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName() {
		return DTO_EntityName;
	}
	
	/**
	 * Overrides the base-class table lookup and returns the same constant that was given to the
	 * metadata builder.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
    @Override
    public String getTableName() {
        return DTO_TableName;
    }
	
	// ------------------------------------------------------------------
	// setter and getter
	// ------------------------------------------------------------------
	
    @JSONField(serialize = false)
    @JsonIgnore
	public Long getId(){
		// Casts the raw slot value; if the slot holds anything other than a Long, the cast throws
		// ClassCastException, and an unset slot, if it reads as null, comes back as null.
		return (Long)_getParamBufferColumnValue (IDX_Id);
	}
	public void setId(Long value){
		// Stores whatever reference is passed, null included, at position 0.
		_setParamBufferColumnValue(IDX_Id, value);
	}
    @JSONField(serialize = false)
    @JsonIgnore
	public Long getBookTypeId(){
		return (Long)_getParamBufferColumnValue (IDX_BookTypeId);
	}
	public void setBookTypeId(Long value){
		_setParamBufferColumnValue(IDX_BookTypeId, value);
	}
    @JSONField(serialize = false)
    @JsonIgnore
	public Long getBookId(){
		return (Long)_getParamBufferColumnValue (IDX_BookId);
	}
	public void setBookId(Long value){
		_setParamBufferColumnValue(IDX_BookId, value);
	}
    @JSONField(serialize = false)
    @JsonIgnore
	public Long getOrgId(){
		return (Long)_getParamBufferColumnValue (IDX_OrgId);
	}
	public void setOrgId(Long value){
		_setParamBufferColumnValue(IDX_OrgId, value);
	}
    @JSONField(serialize = false)
    @JsonIgnore
	public Long getPeriodId(){
		return (Long)_getParamBufferColumnValue (IDX_PeriodId);
	}
	public void setPeriodId(Long value){
		_setParamBufferColumnValue(IDX_PeriodId, value);
	}
    @JSONField(serialize = false)
    @JsonIgnore
	public Long getTypeId(){
		return (Long)_getParamBufferColumnValue (IDX_TypeId);
	}
	public void setTypeId(Long value){
		_setParamBufferColumnValue(IDX_TypeId, value);
	}
    @JSONField(serialize = false)
    @JsonIgnore
	public String getDescription(){
		// String columns at 6, 11, 13, 26, 28 and 30 are typed String in dtoMeta; this getter and
		// those for 11, 13 and 26 cast directly to String.
		return (String)_getParamBufferColumnValue (IDX_Description);
	}
	public void setDescription(String value){
		_setParamBufferColumnValue(IDX_Description, value);
	}
    @JSONField(serialize = false)
    @JsonIgnore
	public Date getBizDate(){
		// Date columns at 7, 8 and 24 share this pattern; the getter returns the stored Date
		// reference as it is.
		return (Date)_getParamBufferColumnValue (IDX_BizDate);
	}
	public void setBizDate(Date value){
		_setParamBufferColumnValue(IDX_BizDate, value);
	}
    @JSONField(serialize = false)
    @JsonIgnore
	public Date getBookedDate(){
		return (Date)_getParamBufferColumnValue (IDX_BookedDate);
	}
	public void setBookedDate(Date value){
		_setParamBufferColumnValue(IDX_BookedDate, value);
	}
    @JSONField(serialize = false)
    @JsonIgnore
	public Long getSrc_SysType(){
		return (Long)_getParamBufferColumnValue (IDX_Src_SysType);
	}
	public void setSrc_SysType(Long value){
		_setParamBufferColumnValue(IDX_Src_SysType, value);
	}
    @JSONField(serialize = false)
    @JsonIgnore
	public Long getSrc_SysId(){
		return (Long)_getParamBufferColumnValue (IDX_Src_SysId);
	}
	public void setSrc_SysId(Long value){
		_setParamBufferColumnValue(IDX_Src_SysId, value);
	}
    @JSONField(serialize = false)
    @JsonIgnore
	public String getSrc_BillType(){
		return (String)_getParamBufferColumnValue (IDX_Src_BillType);
	}
	public void setSrc_BillType(String value){
		_setParamBufferColumnValue(IDX_Src_BillType, value);
	}
    @JSONField(serialize = false)
    @JsonIgnore
	public Long getSrc_BillId(){
		return (Long)_getParamBufferColumnValue (IDX_Src_BillId);
	}
	public void setSrc_BillId(Long value){
		_setParamBufferColumnValue(IDX_Src_BillId, value);
	}
    @JSONField(serialize = false)
    @JsonIgnore
	public String getSrc_BillNo(){
		return (String)_getParamBufferColumnValue (IDX_Src_BillNo);
	}
	public void setSrc_BillNo(String value){
		_setParamBufferColumnValue(IDX_Src_BillNo, value);
	}
    @JSONField(serialize = false)
    @JsonIgnore
	public Integer getAttachments(){
		// Attachments is an Int column, so the slot is cast to Integer and not Long; storing a
		// Long here would make this cast fail.
		return (Integer)_getParamBufferColumnValue (IDX_Attachments);
	}
	public void setAttachments(Integer value){
		_setParamBufferColumnValue(IDX_Attachments, value);
	}
    @JSONField(serialize = false)
    @JsonIgnore
	public BigDecimal getLoc_DebitAmt(){
		// Debit and credit are kept in separate slots, 15 and 16; nothing in this class checks or
		// derives one from the other.
		return (BigDecimal)_getParamBufferColumnValue (IDX_Loc_DebitAmt);
	}
	public void setLoc_DebitAmt(BigDecimal value){
		_setParamBufferColumnValue(IDX_Loc_DebitAmt, value);
	}
    @JSONField(serialize = false)
    @JsonIgnore
	public BigDecimal getLoc_CreditAmt(){
		return (BigDecimal)_getParamBufferColumnValue (IDX_Loc_CreditAmt);
	}
	public void setLoc_CreditAmt(BigDecimal value){
		_setParamBufferColumnValue(IDX_Loc_CreditAmt, value);
	}
    @JSONField(serialize = false)
    @JsonIgnore
	public Long getLoc_CurrencyId(){
		// The currency id lives in its own BaseProp slot at 17, apart from the two amounts it goes
		// with.
		return (Long)_getParamBufferColumnValue (IDX_Loc_CurrencyId);
	}
	public void setLoc_CurrencyId(Long value){
		_setParamBufferColumnValue(IDX_Loc_CurrencyId, value);
	}
    @JSONField(serialize = false)
    @JsonIgnore
	public Long getSrcEventId(){
		return (Long)_getParamBufferColumnValue (IDX_SrcEventId);
	}
	public void setSrcEventId(Long value){
		_setParamBufferColumnValue(IDX_SrcEventId, value);
	}
    @JSONField(serialize = false)
    @JsonIgnore
	public Long getAcctRuleId(){
		return (Long)_getParamBufferColumnValue (IDX_AcctRuleId);
	}
	public void setAcctRuleId(Long value){
		_setParamBufferColumnValue(IDX_AcctRuleId, value);
	}
    @JSONField(serialize = false)
    @JsonIgnore
	public Integer getAcctRuleVersion(){
		// Version columns at 20 and 22 are Int typed, so they use Integer, while the rule and
		// purpose ids beside them use Long.
		return (Integer)_getParamBufferColumnValue (IDX_AcctRuleVersion);
	}
	public void setAcctRuleVersion(Integer value){
		_setParamBufferColumnValue(IDX_AcctRuleVersion, value);
	}
    @JSONField(serialize = false)
    @JsonIgnore
	public Long getAcctPurposeId(){
		return (Long)_getParamBufferColumnValue (IDX_AcctPurposeId);
	}
	public void setAcctPurposeId(Long value){
		_setParamBufferColumnValue(IDX_AcctPurposeId, value);
	}
    @JSONField(serialize = false)
    @JsonIgnore
	public Integer getAcctPurposeVersion(){
		return (Integer)_getParamBufferColumnValue (IDX_AcctPurposeVersion);
	}
	public void setAcctPurposeVersion(Integer value){
		_setParamBufferColumnValue(IDX_AcctPurposeVersion, value);
	}
    @JSONField(serialize = false)
    @JsonIgnore
	public Long getCreatorId(){
		return (Long)_getParamBufferColumnValue (IDX_CreatorId);
	}
	public void setCreatorId(Long value){
		_setParamBufferColumnValue(IDX_CreatorId, value);
	}
    @JSONField(serialize = false)
    @JsonIgnore
	public Date getCreateTime(){
		// Creation time is a Date slot like the business and booked dates, with no conversion on
		// read.
		return (Date)_getParamBufferColumnValue (IDX_CreateTime);
	}
	public void setCreateTime(Date value){
		_setParamBufferColumnValue(IDX_CreateTime, value);
	}
    @JSONField(serialize = false)
    @JsonIgnore
	public Long getRequestId(){
		return (Long)_getParamBufferColumnValue (IDX_RequestId);
	}
	public void setRequestId(Long value){
		_setParamBufferColumnValue(IDX_RequestId, value);
	}
    @JSONField(serialize = false)
    @JsonIgnore
	public String getMergeGrpKey(){
		// Merge group key is a String column at 26; the merge rule id at 29 is a separate Long
		// column.
		return (String)_getParamBufferColumnValue (IDX_MergeGrpKey);
	}
	public void setMergeGrpKey(String value){
		_setParamBufferColumnValue(IDX_MergeGrpKey, value);
	}
    @JSONField(serialize = false)
    @JsonIgnore
	public Long getRelateId(){
		return (Long)_getParamBufferColumnValue (IDX_RelateId);
	}
	public void setRelateId(Long value){
		_setParamBufferColumnValue(IDX_RelateId, value);
	}
    @JSONField(serialize = false)
    @JsonIgnore
	public Character getReverseStatus(){
		// Unlike the other getters, the raw slot value is not cast but passed through
		// ObjectConverterFactory.getCharacter, which hands back the Character result.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue (IDX_ReverseStatus));
	}
	public void setReverseStatus(Character value){
		// The setter stores the Character as given, so reads and writes of this column go through
		// different paths.
		_setParamBufferColumnValue(IDX_ReverseStatus, value);
	}
    @JSONField(serialize = false)
    @JsonIgnore
	public Long getMergeRuleId(){
		return (Long)_getParamBufferColumnValue (IDX_MergeRuleId);
	}
	public void setMergeRuleId(Long value){
		_setParamBufferColumnValue(IDX_MergeRuleId, value);
	}
    @JSONField(serialize = false)
    @JsonIgnore
	public Character getVoucherStatus(){
		// Same conversion path as getReverseStatus, applied to the last column, position 30.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue (IDX_VoucherStatus));
	}
	public void setVoucherStatus(Character value){
		// Position 30 is the final slot, so a new column would take index 31 and need a matching
		// name and type appended to dtoMeta.
		_setParamBufferColumnValue(IDX_VoucherStatus, value);
	}
}
