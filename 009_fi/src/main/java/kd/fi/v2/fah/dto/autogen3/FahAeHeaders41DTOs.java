/*
 * Holds rows of the t_fah_ae_headers table as a typed column collection, where each header
 * property lives in a numbered column slot of a buffer inherited from AbstractBaseDTOCollection.
 * The static dtoMeta records each column's name and value type, in the order set by the IDX
 * constants. Every getter passes its constant to _getParamBufferColumnValue and casts or converts
 * the result, and every setter passes it to _setParamBufferColumnValue. Getters carry both
 * fastjson and Jackson ignore annotations, so neither library writes these properties out through
 * the getters.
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

public class FahAeHeaders41DTOs extends AbstractBaseDTOCollection {

	/**
	 * Used both as the first argument when building dtoMeta and as the value of getTableName, so
	 * changing it changes both.
	 */
	public static final String DTO_TableName = "t_fah_ae_headers";
	/**
	 * Read only by getEntityName in this class.
	 */
	public static final String DTO_EntityName = "fah_ae_headers";
		
	
	// 属性索引:
	public static final int IDX_Id = 0;	
	/**
	 * Each IDX value must equal the position of its column in both arrays passed to
	 * buildSimpleBaseDTOMeta; for example, IDX_Loc_DebitAmt = 15 picks the sixteenth name
	 * "loc_DebitAmt" and the sixteenth type Amount.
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
	/**
	 * Typed Int in dtoMeta, so getAttachments casts the slot to Integer.
	 */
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
	/**
	 * Typed String in dtoMeta, yet read and written through Character accessors.
	 */
	public static final int IDX_ReverseStatus = 28;	
	public static final int IDX_MergeRuleId = 29;	
	/**
	 * The highest index is 30, so there are 31 columns, matching the 31 names and 31 types in
	 * dtoMeta.
	 */
	public static final int IDX_VoucherStatus = 30;	
			
	/**
	 * Built once when the class loads and shared by every instance; the name and type arrays are
	 * parallel, so adding a column means appending a name, a type, a new IDX constant and a getter
	 * and setter pair, all at the same position.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
			 DTO_TableName
			,new String[] {
				"id", "bookTypeId", "bookId", "orgId", "periodId", 
				"typeId", "description", "bizDate", "bookedDate", "src_SysType", 
				"src_SysId", "src_BillType", "src_BillId", "src_BillNo", "attachments", 
				"loc_DebitAmt", "loc_CreditAmt", "loc_CurrencyId", "srcEventId", "acctRuleId", 
				"acctRuleVersion", "acctPurposeId", "acctPurposeVersion", "creatorId", "createTime", 
				"requestId", "mergeGrpKey", "relateId", "reverseStatus", "mergeRuleId", 
				"voucherStatus"}
			,new DataValueTypeEnum[] {
				DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, 
				DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, 
				DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Int, 
				DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, 
				DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Date, 
				DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, 
				DataValueTypeEnum.String}
			);

	/**
	 * Leaves setup to the no-argument constructor of AbstractBaseDTOCollection.
	 */
	public FahAeHeaders41DTOs() {
	}

	/**
	 * Forwards initialSize unchanged to the base constructor.
	 */
	public FahAeHeaders41DTOs(int initialSize) {
		super(initialSize);
	}
		
	/**
	 * Returns the one static instance, so all collections of this class report the same column
	 * layout.
	 */
	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}

	/**
	 * Both annotations keep the entity name out of fastjson and Jackson output.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
    public String getEntityName(){
		return DTO_EntityName;
	}
    
    /**
     * Overrides the base method and returns the same constant that was given to dtoMeta, so the
     * two stay in step.
     */
    @Override
    @JSONField(serialize=false)
	@JsonIgnore
    public String getTableName(){
		return DTO_TableName;
	}

	/**
	 * The raw slot value is cast straight to Long, so a slot holding any other type, such as an
	 * Integer, throws ClassCastException; a null slot returns null.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
    public Long getId(){
		return (Long) this._getParamBufferColumnValue(IDX_Id);
	}

	/**
	 * Stores the value with no type or null check, so null is written into the slot as is.
	 */
	public void setId(Long _pValue){
		this._setParamBufferColumnValue(IDX_Id, _pValue);
	}
			
	@JSONField(serialize=false)
	@JsonIgnore
    public Long getBookTypeId(){
		return (Long) this._getParamBufferColumnValue(IDX_BookTypeId);
	}

	public void setBookTypeId(Long _pValue){
		this._setParamBufferColumnValue(IDX_BookTypeId, _pValue);
	}
			
	@JSONField(serialize=false)
	@JsonIgnore
    public Long getBookId(){
		return (Long) this._getParamBufferColumnValue(IDX_BookId);
	}

	public void setBookId(Long _pValue){
		this._setParamBufferColumnValue(IDX_BookId, _pValue);
	}
			
	@JSONField(serialize=false)
	@JsonIgnore
    public Long getOrgId(){
		return (Long) this._getParamBufferColumnValue(IDX_OrgId);
	}

	public void setOrgId(Long _pValue){
		this._setParamBufferColumnValue(IDX_OrgId, _pValue);
	}
			
	@JSONField(serialize=false)
	@JsonIgnore
    public Long getPeriodId(){
		return (Long) this._getParamBufferColumnValue(IDX_PeriodId);
	}

	public void setPeriodId(Long _pValue){
		this._setParamBufferColumnValue(IDX_PeriodId, _pValue);
	}
			
	@JSONField(serialize=false)
	@JsonIgnore
    public Long getTypeId(){
		return (Long) this._getParamBufferColumnValue(IDX_TypeId);
	}

	public void setTypeId(Long _pValue){
		this._setParamBufferColumnValue(IDX_TypeId, _pValue);
	}
			
	@JSONField(serialize=false)
	@JsonIgnore
    public String getDescription(){
		return (String) this._getParamBufferColumnValue(IDX_Description);
	}

	public void setDescription(String _pValue){
		this._setParamBufferColumnValue(IDX_Description, _pValue);
	}
			
	/**
	 * BizDate is typed Date in dtoMeta, and the slot is cast to java.util.Date.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
    public Date getBizDate(){
		return (Date) this._getParamBufferColumnValue(IDX_BizDate);
	}

	public void setBizDate(Date _pValue){
		this._setParamBufferColumnValue(IDX_BizDate, _pValue);
	}
			
	@JSONField(serialize=false)
	@JsonIgnore
    public Date getBookedDate(){
		return (Date) this._getParamBufferColumnValue(IDX_BookedDate);
	}

	public void setBookedDate(Date _pValue){
		this._setParamBufferColumnValue(IDX_BookedDate, _pValue);
	}
			
	@JSONField(serialize=false)
	@JsonIgnore
    public Long getSrc_SysType(){
		return (Long) this._getParamBufferColumnValue(IDX_Src_SysType);
	}

	public void setSrc_SysType(Long _pValue){
		this._setParamBufferColumnValue(IDX_Src_SysType, _pValue);
	}
			
	@JSONField(serialize=false)
	@JsonIgnore
    public Long getSrc_SysId(){
		return (Long) this._getParamBufferColumnValue(IDX_Src_SysId);
	}

	public void setSrc_SysId(Long _pValue){
		this._setParamBufferColumnValue(IDX_Src_SysId, _pValue);
	}
			
	/**
	 * Src_BillType is typed String, unlike the Long system type and system id columns around it.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
    public String getSrc_BillType(){
		return (String) this._getParamBufferColumnValue(IDX_Src_BillType);
	}

	public void setSrc_BillType(String _pValue){
		this._setParamBufferColumnValue(IDX_Src_BillType, _pValue);
	}
			
	@JSONField(serialize=false)
	@JsonIgnore
    public Long getSrc_BillId(){
		return (Long) this._getParamBufferColumnValue(IDX_Src_BillId);
	}

	public void setSrc_BillId(Long _pValue){
		this._setParamBufferColumnValue(IDX_Src_BillId, _pValue);
	}
			
	@JSONField(serialize=false)
	@JsonIgnore
    public String getSrc_BillNo(){
		return (String) this._getParamBufferColumnValue(IDX_Src_BillNo);
	}

	public void setSrc_BillNo(String _pValue){
		this._setParamBufferColumnValue(IDX_Src_BillNo, _pValue);
	}
			
	@JSONField(serialize=false)
	@JsonIgnore
    public Integer getAttachments(){
		return (Integer) this._getParamBufferColumnValue(IDX_Attachments);
	}

	public void setAttachments(Integer _pValue){
		this._setParamBufferColumnValue(IDX_Attachments, _pValue);
	}
			
	/**
	 * Loc_DebitAmt is typed Amount in dtoMeta and read back by casting to BigDecimal.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
    public BigDecimal getLoc_DebitAmt(){
		return (BigDecimal) this._getParamBufferColumnValue(IDX_Loc_DebitAmt);
	}

	public void setLoc_DebitAmt(BigDecimal _pValue){
		this._setParamBufferColumnValue(IDX_Loc_DebitAmt, _pValue);
	}
			
	/**
	 * Loc_CreditAmt follows the same Amount to BigDecimal cast as the debit column.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
    public BigDecimal getLoc_CreditAmt(){
		return (BigDecimal) this._getParamBufferColumnValue(IDX_Loc_CreditAmt);
	}

	public void setLoc_CreditAmt(BigDecimal _pValue){
		this._setParamBufferColumnValue(IDX_Loc_CreditAmt, _pValue);
	}
			
	@JSONField(serialize=false)
	@JsonIgnore
    public Long getLoc_CurrencyId(){
		return (Long) this._getParamBufferColumnValue(IDX_Loc_CurrencyId);
	}

	public void setLoc_CurrencyId(Long _pValue){
		this._setParamBufferColumnValue(IDX_Loc_CurrencyId, _pValue);
	}
			
	@JSONField(serialize=false)
	@JsonIgnore
    public Long getSrcEventId(){
		return (Long) this._getParamBufferColumnValue(IDX_SrcEventId);
	}

	public void setSrcEventId(Long _pValue){
		this._setParamBufferColumnValue(IDX_SrcEventId, _pValue);
	}
			
	@JSONField(serialize=false)
	@JsonIgnore
    public Long getAcctRuleId(){
		return (Long) this._getParamBufferColumnValue(IDX_AcctRuleId);
	}

	public void setAcctRuleId(Long _pValue){
		this._setParamBufferColumnValue(IDX_AcctRuleId, _pValue);
	}
			
	/**
	 * The rule version is typed Int in dtoMeta and cast to Integer, while the rule id beside it is
	 * a Long.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
    public Integer getAcctRuleVersion(){
		return (Integer) this._getParamBufferColumnValue(IDX_AcctRuleVersion);
	}

	public void setAcctRuleVersion(Integer _pValue){
		this._setParamBufferColumnValue(IDX_AcctRuleVersion, _pValue);
	}
			
	@JSONField(serialize=false)
	@JsonIgnore
    public Long getAcctPurposeId(){
		return (Long) this._getParamBufferColumnValue(IDX_AcctPurposeId);
	}

	public void setAcctPurposeId(Long _pValue){
		this._setParamBufferColumnValue(IDX_AcctPurposeId, _pValue);
	}
			
	@JSONField(serialize=false)
	@JsonIgnore
    public Integer getAcctPurposeVersion(){
		return (Integer) this._getParamBufferColumnValue(IDX_AcctPurposeVersion);
	}

	public void setAcctPurposeVersion(Integer _pValue){
		this._setParamBufferColumnValue(IDX_AcctPurposeVersion, _pValue);
	}
			
	@JSONField(serialize=false)
	@JsonIgnore
    public Long getCreatorId(){
		return (Long) this._getParamBufferColumnValue(IDX_CreatorId);
	}

	public void setCreatorId(Long _pValue){
		this._setParamBufferColumnValue(IDX_CreatorId, _pValue);
	}
			
	/**
	 * CreateTime is typed Date like BizDate and BookedDate, so all three getters cast to
	 * java.util.Date.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
    public Date getCreateTime(){
		return (Date) this._getParamBufferColumnValue(IDX_CreateTime);
	}

	public void setCreateTime(Date _pValue){
		this._setParamBufferColumnValue(IDX_CreateTime, _pValue);
	}
			
	@JSONField(serialize=false)
	@JsonIgnore
    public Long getRequestId(){
		return (Long) this._getParamBufferColumnValue(IDX_RequestId);
	}

	public void setRequestId(Long _pValue){
		this._setParamBufferColumnValue(IDX_RequestId, _pValue);
	}
			
	/**
	 * MergeGrpKey is typed String in dtoMeta and cast to String.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
    public String getMergeGrpKey(){
		return (String) this._getParamBufferColumnValue(IDX_MergeGrpKey);
	}

	public void setMergeGrpKey(String _pValue){
		this._setParamBufferColumnValue(IDX_MergeGrpKey, _pValue);
	}
			
	@JSONField(serialize=false)
	@JsonIgnore
    public Long getRelateId(){
		return (Long) this._getParamBufferColumnValue(IDX_RelateId);
	}

	public void setRelateId(Long _pValue){
		this._setParamBufferColumnValue(IDX_RelateId, _pValue);
	}
			
	/**
	 * Unlike the other getters, this passes the raw value to ObjectConverterFactory.getCharacter
	 * instead of casting, because dtoMeta types the column as String while the accessor exposes a
	 * Character.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
    public Character getReverseStatus(){
		return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_ReverseStatus));
	}

	/**
	 * Stores the Character as given; the getter turns the raw value back into a Character through
	 * getCharacter.
	 */
	public void setReverseStatus(Character _pValue){
		this._setParamBufferColumnValue(IDX_ReverseStatus, _pValue);
	}
			
	@JSONField(serialize=false)
	@JsonIgnore
    public Long getMergeRuleId(){
		return (Long) this._getParamBufferColumnValue(IDX_MergeRuleId);
	}

	public void setMergeRuleId(Long _pValue){
		this._setParamBufferColumnValue(IDX_MergeRuleId, _pValue);
	}
			
	/**
	 * Converts through getCharacter in the same way as getReverseStatus, because this column is
	 * also typed String in dtoMeta.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
    public Character getVoucherStatus(){
		return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_VoucherStatus));
	}

	/**
	 * Writes the Character into the last column, index 30.
	 */
	public void setVoucherStatus(Character _pValue){
		this._setParamBufferColumnValue(IDX_VoucherStatus, _pValue);
	}
			
}
