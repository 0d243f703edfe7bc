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
 * 分录头数据结构定义
 */
@SuppressWarnings("serial")
public class FahAeHeaders29DTOs extends AbstractBaseDTOCollection {
	/**
	 * The same table and entity names are also passed as a literal to buildSimpleBaseDTOMeta and
	 * returned as literals by getTableName and getEntityName. A rename must touch every one of
	 * these places.
	 */
	public final static String DTO_TableName="t_fah_ae_headers";
	public final static String DTO_EntityName="fah_ae_headers";
	/**
	 * Each constant is a position in the meta arrays and the value buffer. The accessors pass the
	 * same numbers as literals, so changing a constant alone moves no accessor.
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
	public final static int IDX_VoucherStatus = 30;
	/**
	 * Both arrays are read by position, so entry i of the names, entry i of the types and IDX
	 * constant i all describe one column: 31 entries each, positions 0 to 30. The trailing comma
	 * adds no element. Inserting or reordering a column means shifting every later IDX value and
	 * every literal index in the accessors below.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
		"t_fah_ae_headers",
		new String[]{"id","bookTypeId","bookId","orgId","periodId","typeId","description","bizDate","bookedDate","src_SysType","src_SysId","src_BillType","src_BillId","src_BillNo","attachments","loc_DebitAmt","loc_CreditAmt","loc_CurrencyId","srcEventId","acctRuleId","acctRuleVersion","acctPurposeId","acctPurposeVersion","creatorId","createTime","requestId","mergeGrpKey","relateId","reverseStatus","mergeRuleId","voucherStatus",},
		new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.Date,DataValueTypeEnum.Date,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.Int,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Date,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,});
	public FahAeHeaders29DTOs(){
		
	}
	public FahAeHeaders29DTOs(int initCapacity){
		super(initCapacity);
	}
	/**
	 * Returns the single static meta shared by every instance, so any change made to it is seen by
	 * all collections of this type.
	 */
	protected SimpleBaseDTOMeta getDtoMeta(){
		return dtoMeta;
	}


	/**
	 * Hidden from JSON like the column getters, so the entity and table names are not written out
	 * with the data.
	 */
	@JsonIgnore
	@JSONField(serialize=false)
	public String getEntityName(){
		return "fah_ae_headers";
	}
	@Override
	@JsonIgnore
	@JSONField(serialize=false)
	public String getTableName(){
		return "t_fah_ae_headers";
	}
	/**
	 * Getters are hidden from both Jackson and fastjson serialization, so column values are not
	 * written out as bean properties. Each getter casts the buffered value, so the value at that
	 * position must be exactly the boxed type cast to. For example, an Integer stored at position
	 * 0 makes getId throw ClassCastException.
	 */
	@JsonIgnore
	@JSONField(serialize=false)
	public Long getId(){
		return (Long)_getParamBufferColumnValue(0);
	}
	/**
	 * Setters write straight into the buffer position with no check, so a null argument is stored
	 * and later read back as null.
	 */
	public void setId(Long id){
		_setParamBufferColumnValue(0,id);
		return;
	}
	@JsonIgnore
	@JSONField(serialize=false)
	public Long getBookTypeId(){
		return (Long)_getParamBufferColumnValue(1);
	}
	public void setBookTypeId(Long bookTypeId){
		_setParamBufferColumnValue(1,bookTypeId);
		return;
	}
	@JsonIgnore
	@JSONField(serialize=false)
	public Long getBookId(){
		return (Long)_getParamBufferColumnValue(2);
	}
	public void setBookId(Long bookId){
		_setParamBufferColumnValue(2,bookId);
		return;
	}
	@JsonIgnore
	@JSONField(serialize=false)
	public Long getOrgId(){
		return (Long)_getParamBufferColumnValue(3);
	}
	public void setOrgId(Long orgId){
		_setParamBufferColumnValue(3,orgId);
		return;
	}
	@JsonIgnore
	@JSONField(serialize=false)
	public Long getPeriodId(){
		return (Long)_getParamBufferColumnValue(4);
	}
	public void setPeriodId(Long periodId){
		_setParamBufferColumnValue(4,periodId);
		return;
	}
	@JsonIgnore
	@JSONField(serialize=false)
	public Long getTypeId(){
		return (Long)_getParamBufferColumnValue(5);
	}
	public void setTypeId(Long typeId){
		_setParamBufferColumnValue(5,typeId);
		return;
	}
	@JsonIgnore
	@JSONField(serialize=false)
	public String getDescription(){
		return (String)_getParamBufferColumnValue(6);
	}
	public void setDescription(String description){
		_setParamBufferColumnValue(6,description);
		return;
	}
	@JsonIgnore
	@JSONField(serialize=false)
	public Date getBizDate(){
		return (Date)_getParamBufferColumnValue(7);
	}
	public void setBizDate(Date bizDate){
		_setParamBufferColumnValue(7,bizDate);
		return;
	}
	@JsonIgnore
	@JSONField(serialize=false)
	public Date getBookedDate(){
		return (Date)_getParamBufferColumnValue(8);
	}
	public void setBookedDate(Date bookedDate){
		_setParamBufferColumnValue(8,bookedDate);
		return;
	}
	@JsonIgnore
	@JSONField(serialize=false)
	public Long getSrc_SysType(){
		return (Long)_getParamBufferColumnValue(9);
	}
	public void setSrc_SysType(Long src_SysType){
		_setParamBufferColumnValue(9,src_SysType);
		return;
	}
	@JsonIgnore
	@JSONField(serialize=false)
	public Long getSrc_SysId(){
		return (Long)_getParamBufferColumnValue(10);
	}
	public void setSrc_SysId(Long src_SysId){
		_setParamBufferColumnValue(10,src_SysId);
		return;
	}
	@JsonIgnore
	@JSONField(serialize=false)
	public String getSrc_BillType(){
		return (String)_getParamBufferColumnValue(11);
	}
	public void setSrc_BillType(String src_BillType){
		_setParamBufferColumnValue(11,src_BillType);
		return;
	}
	@JsonIgnore
	@JSONField(serialize=false)
	public Long getSrc_BillId(){
		return (Long)_getParamBufferColumnValue(12);
	}
	public void setSrc_BillId(Long src_BillId){
		_setParamBufferColumnValue(12,src_BillId);
		return;
	}
	@JsonIgnore
	@JSONField(serialize=false)
	public String getSrc_BillNo(){
		return (String)_getParamBufferColumnValue(13);
	}
	public void setSrc_BillNo(String src_BillNo){
		_setParamBufferColumnValue(13,src_BillNo);
		return;
	}
	@JsonIgnore
	@JSONField(serialize=false)
	public Integer getAttachments(){
		return (Integer)_getParamBufferColumnValue(14);
	}
	public void setAttachments(Integer attachments){
		_setParamBufferColumnValue(14,attachments);
		return;
	}
	@JsonIgnore
	@JSONField(serialize=false)
	public BigDecimal getLoc_DebitAmt(){
		return (BigDecimal)_getParamBufferColumnValue(15);
	}
	public void setLoc_DebitAmt(BigDecimal loc_DebitAmt){
		_setParamBufferColumnValue(15,loc_DebitAmt);
		return;
	}
	@JsonIgnore
	@JSONField(serialize=false)
	public BigDecimal getLoc_CreditAmt(){
		return (BigDecimal)_getParamBufferColumnValue(16);
	}
	public void setLoc_CreditAmt(BigDecimal loc_CreditAmt){
		_setParamBufferColumnValue(16,loc_CreditAmt);
		return;
	}
	@JsonIgnore
	@JSONField(serialize=false)
	public Long getLoc_CurrencyId(){
		return (Long)_getParamBufferColumnValue(17);
	}
	public void setLoc_CurrencyId(Long loc_CurrencyId){
		_setParamBufferColumnValue(17,loc_CurrencyId);
		return;
	}
	@JsonIgnore
	@JSONField(serialize=false)
	public Long getSrcEventId(){
		return (Long)_getParamBufferColumnValue(18);
	}
	public void setSrcEventId(Long srcEventId){
		_setParamBufferColumnValue(18,srcEventId);
		return;
	}
	@JsonIgnore
	@JSONField(serialize=false)
	public Long getAcctRuleId(){
		return (Long)_getParamBufferColumnValue(19);
	}
	public void setAcctRuleId(Long acctRuleId){
		_setParamBufferColumnValue(19,acctRuleId);
		return;
	}
	@JsonIgnore
	@JSONField(serialize=false)
	public Integer getAcctRuleVersion(){
		return (Integer)_getParamBufferColumnValue(20);
	}
	public void setAcctRuleVersion(Integer acctRuleVersion){
		_setParamBufferColumnValue(20,acctRuleVersion);
		return;
	}
	@JsonIgnore
	@JSONField(serialize=false)
	public Long getAcctPurposeId(){
		return (Long)_getParamBufferColumnValue(21);
	}
	public void setAcctPurposeId(Long acctPurposeId){
		_setParamBufferColumnValue(21,acctPurposeId);
		return;
	}
	@JsonIgnore
	@JSONField(serialize=false)
	public Integer getAcctPurposeVersion(){
		return (Integer)_getParamBufferColumnValue(22);
	}
	public void setAcctPurposeVersion(Integer acctPurposeVersion){
		_setParamBufferColumnValue(22,acctPurposeVersion);
		return;
	}
	@JsonIgnore
	@JSONField(serialize=false)
	public Long getCreatorId(){
		return (Long)_getParamBufferColumnValue(23);
	}
	public void setCreatorId(Long creatorId){
		_setParamBufferColumnValue(23,creatorId);
		return;
	}
	@JsonIgnore
	@JSONField(serialize=false)
	public Date getCreateTime(){
		return (Date)_getParamBufferColumnValue(24);
	}
	public void setCreateTime(Date createTime){
		_setParamBufferColumnValue(24,createTime);
		return;
	}
	@JsonIgnore
	@JSONField(serialize=false)
	public Long getRequestId(){
		return (Long)_getParamBufferColumnValue(25);
	}
	public void setRequestId(Long requestId){
		_setParamBufferColumnValue(25,requestId);
		return;
	}
	@JsonIgnore
	@JSONField(serialize=false)
	public String getMergeGrpKey(){
		return (String)_getParamBufferColumnValue(26);
	}
	public void setMergeGrpKey(String mergeGrpKey){
		_setParamBufferColumnValue(26,mergeGrpKey);
		return;
	}
	@JsonIgnore
	@JSONField(serialize=false)
	public Long getRelateId(){
		return (Long)_getParamBufferColumnValue(27);
	}
	public void setRelateId(Long relateId){
		_setParamBufferColumnValue(27,relateId);
		return;
	}
	@JsonIgnore
	@JSONField(serialize=false)
	public Character getReverseStatus(){
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(28));
	}
	public void setReverseStatus(Character reverseStatus){
		_setParamBufferColumnValue(28,reverseStatus);
		return;
	}
	@JsonIgnore
	@JSONField(serialize=false)
	public Long getMergeRuleId(){
		return (Long)_getParamBufferColumnValue(29);
	}
	public void setMergeRuleId(Long mergeRuleId){
		_setParamBufferColumnValue(29,mergeRuleId);
		return;
	}
	@JsonIgnore
	@JSONField(serialize=false)
	public Character getVoucherStatus(){
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(30));
	}
	public void setVoucherStatus(Character voucherStatus){
		_setParamBufferColumnValue(30,voucherStatus);
		return;
	}
}
