/*
 * Maps the t_fah_ae_headers table onto a typed DTO collection. A shared metadata object lists 31
 * column names and their value types in one fixed order, and the IDX_ constants give each column's
 * position in that order. Each property getter reads the value held at its index through the
 * inherited buffer accessor and casts or converts it to a Java type, and each setter writes its
 * argument at the same index. The getters and the entity and table name accessors are hidden from
 * fastjson and Jackson serialization; the setters carry no such annotation. Adding, removing or
 * moving a column means changing the index constants and both metadata arrays together.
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
 * DTOCollection对象
 * 
 */
public class FahAeHeaders46DTOs extends AbstractBaseDTOCollection
{
	// region 常数


	public static final String DTO_TableName                           ="t_fah_ae_headers";

	/**
	 * Returned by getEntityName. DTO_TableName serves twice: it is the table handed to the
	 * metadata builder and the value getTableName returns. The two strings differ only by the
	 * leading t_.
	 */
	public static final String DTO_EntityName                          ="fah_ae_headers";


	//region 字段索引定义
              public static final int IDX_Id                              =0;
              /**
               * Each index must equal the position of its column in both arrays passed to
               * buildSimpleBaseDTOMeta. For example, index 1 picks "bookTypeId" from the name
               * array and BaseProp from the type array, and getBookTypeId returns that slot as
               * Long.
               */
              public static final int IDX_BookTypeId                      =1;
              public static final int IDX_BookId                          =2;
              public static final int IDX_OrgId                           =3;
              public static final int IDX_PeriodId                        =4;
              public static final int IDX_TypeId                          =5;
              public static final int IDX_Description                     =6;
              public static final int IDX_BizDate                         =7;
              public static final int IDX_BookedDate                      =8;
              public static final int IDX_Src_SysType                     =9;
              public static final int IDX_Src_SysId                       =10;
              public static final int IDX_Src_BillType                    =11;
              public static final int IDX_Src_BillId                      =12;
              public static final int IDX_Src_BillNo                      =13;
              public static final int IDX_Attachments                     =14;
              /**
               * Index 15 picks "loc_DebitAmt" and the Amount type, and getLoc_DebitAmt casts that
               * slot to BigDecimal. Index 16 pairs the credit amount with Amount in the same way.
               */
              public static final int IDX_Loc_DebitAmt                    =15;
              public static final int IDX_Loc_CreditAmt                   =16;
              public static final int IDX_Loc_CurrencyId                  =17;
              public static final int IDX_SrcEventId                      =18;
              public static final int IDX_AcctRuleId                      =19;
              public static final int IDX_AcctRuleVersion                 =20;
              public static final int IDX_AcctPurposeId                   =21;
              public static final int IDX_AcctPurposeVersion              =22;
              public static final int IDX_CreatorId                       =23;
              public static final int IDX_CreateTime                      =24;
              public static final int IDX_RequestId                       =25;
              public static final int IDX_MergeGrpKey                     =26;
              public static final int IDX_RelateId                        =27;
              /**
               * The metadata declares this column as String, yet getReverseStatus exposes it as
               * Character through a converter rather than a plain cast.
               */
              public static final int IDX_ReverseStatus                   =28;
              public static final int IDX_MergeRuleId                     =29;
              /**
               * The highest index is 30, so there are 31 columns. This matches the 31 entries in
               * each metadata array; an index past that range would point outside the layout.
               */
              public static final int IDX_VoucherStatus                   =30;
	//endregion 字段索引定义

	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
				DTO_TableName
				,new String[]{"id","bookTypeId","bookId","orgId","periodId","typeId","description","bizDate","bookedDate","src_SysType","src_SysId","src_BillType","src_BillId","src_BillNo","attachments","loc_DebitAmt","loc_CreditAmt","loc_CurrencyId","srcEventId","acctRuleId","acctRuleVersion","acctPurposeId","acctPurposeVersion","creatorId","createTime","requestId","mergeGrpKey","relateId","reverseStatus","mergeRuleId","voucherStatus"}
				,new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.Date,DataValueTypeEnum.Date,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.Int,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Date,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String}
			);
	// endregion 常数


	// region 构造函数

	public FahAeHeaders46DTOs(){
		// Passes no arguments to the base class. The class declares no instance fields of its own,
		// so all per-instance state lives in the base.
		super();
	}

	public FahAeHeaders46DTOs(int size){
		// The size value is handed to the base constructor unchanged, with no range check here.
		super(size);
	}
	// endregion 构造函数

	// region 重载方法

	protected SimpleBaseDTOMeta getDtoMeta(){
		// Returns the single static dtoMeta, so every instance of this collection shares one
		// metadata object and one column order.
		return dtoMeta;
	}




	/**
	 * These annotations stop both fastjson and Jackson from writing entityName as a property when
	 * the collection is serialized.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName(){
		return DTO_EntityName;
	}

	/**
	 * Overrides the base accessor to report the physical table name. Like getEntityName, it is
	 * hidden from both JSON libraries.
	 */
	@Override
	@JSONField(serialize = false)
	@JsonIgnore
	public String getTableName(){
		return DTO_TableName;
	}

	// endregion


	//region Property
		
		
//		region Id 主键

			@JSONField(serialize = false)
			@JsonIgnore
			public Long getId(){
				// Casts the value at index 0 to Long. A null passes through as null, but a stored
				// value of any other type throws ClassCastException at this cast.
				return (Long) _getParamBufferColumnValue(IDX_Id);
			}

			public void setId(Long id){
				// Writes the argument at index 0 exactly as given, with no type or null check in
				// this class. The getter and setter of a property must use the same index
				// constant.
				_setParamBufferColumnValue(IDX_Id,id);
			}


		//endregion Id
		
//		region BookTypeId 账簿类型

			@JSONField(serialize = false)
			@JsonIgnore
			public Long getBookTypeId(){
				return (Long) _getParamBufferColumnValue(IDX_BookTypeId);
			}

			public void setBookTypeId(Long bookTypeId){
				_setParamBufferColumnValue(IDX_BookTypeId,bookTypeId);
			}


		//endregion BookTypeId
		
//		region BookId 账簿

			@JSONField(serialize = false)
			@JsonIgnore
			public Long getBookId(){
				// The value at index 2 is cast to Long, matching the BaseProp type that the
				// metadata lists for "bookId".
				return (Long) _getParamBufferColumnValue(IDX_BookId);
			}

			public void setBookId(Long bookId){
				_setParamBufferColumnValue(IDX_BookId,bookId);
			}


		//endregion BookId
		
//		region OrgId 组织

			@JSONField(serialize = false)
			@JsonIgnore
			public Long getOrgId(){
				return (Long) _getParamBufferColumnValue(IDX_OrgId);
			}

			public void setOrgId(Long orgId){
				_setParamBufferColumnValue(IDX_OrgId,orgId);
			}


		//endregion OrgId
		
//		region PeriodId 会计期间

			@JSONField(serialize = false)
			@JsonIgnore
			public Long getPeriodId(){
				// Reads the period column at index 4, which the metadata lists as BaseProp, so the
				// value is returned as Long.
				return (Long) _getParamBufferColumnValue(IDX_PeriodId);
			}

			public void setPeriodId(Long periodId){
				_setParamBufferColumnValue(IDX_PeriodId,periodId);
			}


		//endregion PeriodId
		
//		region TypeId 凭证字

			@JSONField(serialize = false)
			@JsonIgnore
			public Long getTypeId(){
				return (Long) _getParamBufferColumnValue(IDX_TypeId);
			}

			public void setTypeId(Long typeId){
				_setParamBufferColumnValue(IDX_TypeId,typeId);
			}


		//endregion TypeId
		
//		region Description 摘要

			@JSONField(serialize = false)
			@JsonIgnore
			public String getDescription(){
				// Index 6 is one of five columns the metadata types as String, so this getter
				// casts to String rather than Long.
				return (String) _getParamBufferColumnValue(IDX_Description);
			}

			public void setDescription(String description){
				_setParamBufferColumnValue(IDX_Description,description);
			}


		//endregion Description
		
//		region BizDate 业务日期

			@JSONField(serialize = false)
			@JsonIgnore
			public Date getBizDate(){
				// Business date and booked date are separate Date columns at indexes 7 and 8. Each
				// getter reads only its own slot.
				return (Date) _getParamBufferColumnValue(IDX_BizDate);
			}

			public void setBizDate(Date bizDate){
				_setParamBufferColumnValue(IDX_BizDate,bizDate);
			}


		//endregion BizDate
		
//		region BookedDate 记账日期

			@JSONField(serialize = false)
			@JsonIgnore
			public Date getBookedDate(){
				return (Date) _getParamBufferColumnValue(IDX_BookedDate);
			}

			public void setBookedDate(Date bookedDate){
				_setParamBufferColumnValue(IDX_BookedDate,bookedDate);
			}


		//endregion BookedDate
		
//		region Src_SysType 源系统类型

			@JSONField(serialize = false)
			@JsonIgnore
			public Long getSrc_SysType(){
				return (Long) _getParamBufferColumnValue(IDX_Src_SysType);
			}

			public void setSrc_SysType(Long src_SysType){
				_setParamBufferColumnValue(IDX_Src_SysType,src_SysType);
			}


		//endregion Src_SysType
		
//		region Src_SysId 源系统

			@JSONField(serialize = false)
			@JsonIgnore
			public Long getSrc_SysId(){
				// Source system id at index 10 is BaseProp and read as Long. The source bill type
				// just after it, at index 11, is a String column.
				return (Long) _getParamBufferColumnValue(IDX_Src_SysId);
			}

			public void setSrc_SysId(Long src_SysId){
				_setParamBufferColumnValue(IDX_Src_SysId,src_SysId);
			}


		//endregion Src_SysId
		
//		region Src_BillType 源单据类型

			@JSONField(serialize = false)
			@JsonIgnore
			public String getSrc_BillType(){
				return (String) _getParamBufferColumnValue(IDX_Src_BillType);
			}

			public void setSrc_BillType(String src_BillType){
				_setParamBufferColumnValue(IDX_Src_BillType,src_BillType);
			}


		//endregion Src_BillType
		
//		region Src_BillId 源单据id

			@JSONField(serialize = false)
			@JsonIgnore
			public Long getSrc_BillId(){
				return (Long) _getParamBufferColumnValue(IDX_Src_BillId);
			}

			public void setSrc_BillId(Long src_BillId){
				_setParamBufferColumnValue(IDX_Src_BillId,src_BillId);
			}


		//endregion Src_BillId
		
//		region Src_BillNo 源单据编号

			@JSONField(serialize = false)
			@JsonIgnore
			public String getSrc_BillNo(){
				return (String) _getParamBufferColumnValue(IDX_Src_BillNo);
			}

			public void setSrc_BillNo(String src_BillNo){
				_setParamBufferColumnValue(IDX_Src_BillNo,src_BillNo);
			}


		//endregion Src_BillNo
		
//		region Attachments 附件数量

			@JSONField(serialize = false)
			@JsonIgnore
			public Integer getAttachments(){
				// Attachments at index 14 has the Int type in the metadata, which this getter
				// reads back with an Integer cast.
				return (Integer) _getParamBufferColumnValue(IDX_Attachments);
			}

			public void setAttachments(Integer attachments){
				_setParamBufferColumnValue(IDX_Attachments,attachments);
			}


		//endregion Attachments
		
//		region Loc_DebitAmt 本位币借方金额

			@JSONField(serialize = false)
			@JsonIgnore
			public BigDecimal getLoc_DebitAmt(){
				return (BigDecimal) _getParamBufferColumnValue(IDX_Loc_DebitAmt);
			}

			public void setLoc_DebitAmt(BigDecimal loc_DebitAmt){
				_setParamBufferColumnValue(IDX_Loc_DebitAmt,loc_DebitAmt);
			}


		//endregion Loc_DebitAmt
		
//		region Loc_CreditAmt 本位币贷方金额

			@JSONField(serialize = false)
			@JsonIgnore
			public BigDecimal getLoc_CreditAmt(){
				// The credit amount at index 16 is read independently of the debit amount at index
				// 15. This class does not compare the two.
				return (BigDecimal) _getParamBufferColumnValue(IDX_Loc_CreditAmt);
			}

			public void setLoc_CreditAmt(BigDecimal loc_CreditAmt){
				_setParamBufferColumnValue(IDX_Loc_CreditAmt,loc_CreditAmt);
			}


		//endregion Loc_CreditAmt
		
//		region Loc_CurrencyId 本位币币别

			@JSONField(serialize = false)
			@JsonIgnore
			public Long getLoc_CurrencyId(){
				return (Long) _getParamBufferColumnValue(IDX_Loc_CurrencyId);
			}

			public void setLoc_CurrencyId(Long loc_CurrencyId){
				_setParamBufferColumnValue(IDX_Loc_CurrencyId,loc_CurrencyId);
			}


		//endregion Loc_CurrencyId
		
//		region SrcEventId 事件ID

			@JSONField(serialize = false)
			@JsonIgnore
			public Long getSrcEventId(){
				return (Long) _getParamBufferColumnValue(IDX_SrcEventId);
			}

			public void setSrcEventId(Long srcEventId){
				_setParamBufferColumnValue(IDX_SrcEventId,srcEventId);
			}


		//endregion SrcEventId
		
//		region AcctRuleId 核算规则

			@JSONField(serialize = false)
			@JsonIgnore
			public Long getAcctRuleId(){
				return (Long) _getParamBufferColumnValue(IDX_AcctRuleId);
			}

			public void setAcctRuleId(Long acctRuleId){
				_setParamBufferColumnValue(IDX_AcctRuleId,acctRuleId);
			}


		//endregion AcctRuleId
		
//		region AcctRuleVersion 核算规则版本号

			@JSONField(serialize = false)
			@JsonIgnore
			public Integer getAcctRuleVersion(){
				// The rule version at index 20 is an Int column read as Integer, while the rule id
				// beside it at index 19 is a Long.
				return (Integer) _getParamBufferColumnValue(IDX_AcctRuleVersion);
			}

			public void setAcctRuleVersion(Integer acctRuleVersion){
				_setParamBufferColumnValue(IDX_AcctRuleVersion,acctRuleVersion);
			}


		//endregion AcctRuleVersion
		
//		region AcctPurposeId 核算用途

			@JSONField(serialize = false)
			@JsonIgnore
			public Long getAcctPurposeId(){
				return (Long) _getParamBufferColumnValue(IDX_AcctPurposeId);
			}

			public void setAcctPurposeId(Long acctPurposeId){
				_setParamBufferColumnValue(IDX_AcctPurposeId,acctPurposeId);
			}


		//endregion AcctPurposeId
		
//		region AcctPurposeVersion 核算用途版本号

			@JSONField(serialize = false)
			@JsonIgnore
			public Integer getAcctPurposeVersion(){
				// The purpose version at index 22 follows the same Int-to-Integer pairing as the
				// rule version at index 20.
				return (Integer) _getParamBufferColumnValue(IDX_AcctPurposeVersion);
			}

			public void setAcctPurposeVersion(Integer acctPurposeVersion){
				_setParamBufferColumnValue(IDX_AcctPurposeVersion,acctPurposeVersion);
			}


		//endregion AcctPurposeVersion
		
//		region CreatorId 创建人

			@JSONField(serialize = false)
			@JsonIgnore
			public Long getCreatorId(){
				return (Long) _getParamBufferColumnValue(IDX_CreatorId);
			}

			public void setCreatorId(Long creatorId){
				_setParamBufferColumnValue(IDX_CreatorId,creatorId);
			}


		//endregion CreatorId
		
//		region CreateTime 创建时间

			@JSONField(serialize = false)
			@JsonIgnore
			public Date getCreateTime(){
				// Creation time at index 24 is the third Date column, after the business and
				// booked dates.
				return (Date) _getParamBufferColumnValue(IDX_CreateTime);
			}

			public void setCreateTime(Date createTime){
				_setParamBufferColumnValue(IDX_CreateTime,createTime);
			}


		//endregion CreateTime
		
//		region RequestId 请求ID

			@JSONField(serialize = false)
			@JsonIgnore
			public Long getRequestId(){
				return (Long) _getParamBufferColumnValue(IDX_RequestId);
			}

			public void setRequestId(Long requestId){
				_setParamBufferColumnValue(IDX_RequestId,requestId);
			}


		//endregion RequestId
		
//		region MergeGrpKey 合并分组Key

			@JSONField(serialize = false)
			@JsonIgnore
			public String getMergeGrpKey(){
				// The merge group key at index 26 is a String column. It is returned exactly as
				// stored.
				return (String) _getParamBufferColumnValue(IDX_MergeGrpKey);
			}

			public void setMergeGrpKey(String mergeGrpKey){
				_setParamBufferColumnValue(IDX_MergeGrpKey,mergeGrpKey);
			}


		//endregion MergeGrpKey
		
//		region RelateId 关联单据

			@JSONField(serialize = false)
			@JsonIgnore
			public Long getRelateId(){
				return (Long) _getParamBufferColumnValue(IDX_RelateId);
			}

			public void setRelateId(Long relateId){
				_setParamBufferColumnValue(IDX_RelateId,relateId);
			}


		//endregion RelateId
		
//		region ReverseStatus 冲销状态

			@JSONField(serialize = false)
			@JsonIgnore
			public Character getReverseStatus(){
				// Uses ObjectConverterFactory.getCharacter instead of a cast, so the stored value
				// at index 28 need not already be a Character object. How other types are turned
				// into a Character is decided by that factory.
				return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseStatus));
			}

			public void setReverseStatus(Character reverseStatus){
				// Stores the Character object itself at index 28, even though the metadata lists
				// the column as String. Reading it back goes through the converter above, not a
				// cast.
				_setParamBufferColumnValue(IDX_ReverseStatus,reverseStatus);
			}


		//endregion ReverseStatus
		
//		region MergeRuleId 合并规则

			@JSONField(serialize = false)
			@JsonIgnore
			public Long getMergeRuleId(){
				// The merge rule id at index 29 is a BaseProp column read as Long, unlike the two
				// status columns on either side of it.
				return (Long) _getParamBufferColumnValue(IDX_MergeRuleId);
			}

			public void setMergeRuleId(Long mergeRuleId){
				_setParamBufferColumnValue(IDX_MergeRuleId,mergeRuleId);
			}


		//endregion MergeRuleId
		
//		region VoucherStatus 凭证语义化状态

			@JSONField(serialize = false)
			@JsonIgnore
			public Character getVoucherStatus(){
				// The voucher status at index 30 is read the same way as the reverse status: a
				// String column in the metadata, exposed as Character through the converter.
				return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_VoucherStatus));
			}

			public void setVoucherStatus(Character voucherStatus){
				// Writes the last column, at index 30. Like every setter here, it stores the
				// argument without conversion, so the type of the stored value is whatever the
				// caller passed.
				_setParamBufferColumnValue(IDX_VoucherStatus,voucherStatus);
			}


		//endregion VoucherStatus
	//endregion Property


}
